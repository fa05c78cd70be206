/*
 * Room converter that stores a single Weather object as a Gson JSON string and turns stored text
 * back into a Weather.
 */
package com.obdevex.mpscoreboard.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.obdevex.mpscoreboard.model.scores.Weather

class ScoresWeatherConverter {
    @TypeConverter
    fun toJson(value: Weather?):String{
        // Null is written as empty text rather than "[]" because this column holds one object, and
        // empty text reads back as null.
        return if(value == null){
            ""
        } else{
            Gson().toJson(value)
        }
    }

    @TypeConverter
    fun toValue(value: String?): Weather? {
        return if(value.isNullOrEmpty()){
            null
        } else{
            Gson().fromJson(value, Weather::class.java) as Weather
        }
    }
}
