/*
 * Room converter that stores a List of StandingContainer as a JSON array string through Gson and
 * parses it on read.
 */
package com.obdevex.mpscoreboard.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.obdevex.mpscoreboard.model.latest.StandingContainer

class LatestStandingsConverter {
    @TypeConverter
    fun toJson(value: List<StandingContainer>?):String{
        return if(value == null){
            "[]"
        } else{
            Gson().toJson(value)
        }
    }

    @TypeConverter
    fun toList(value: String?):List<StandingContainer>{
        // Empty text and null both read as an empty list, which matches the "[]" that toJson
        // writes for a null input.
        return if(value.isNullOrEmpty()){
            arrayListOf()
        } else{
            Gson().fromJson(value, Array<StandingContainer>::class.java).toList()
        }
    }
}
