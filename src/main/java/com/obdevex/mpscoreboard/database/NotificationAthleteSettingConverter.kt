/*
 * Room converter that stores a List of NotificationAthleteSetting as a Gson JSON array string and
 * parses it back into a list.
 */
package com.obdevex.mpscoreboard.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.obdevex.mpscoreboard.model.favorites.NotificationAthleteSetting

class NotificationAthleteSettingConverter {
    @TypeConverter
    fun toJson(value: List<NotificationAthleteSetting>?):String{
        return if(value == null){
            "[]"
        } else{
            Gson().toJson(value)
        }
    }

    @TypeConverter
    fun toList(value: String?):List<NotificationAthleteSetting>?{
        return if(value.isNullOrEmpty()){
            arrayListOf()
        } else{
            Gson().fromJson(value, Array<NotificationAthleteSetting>::class.java).toList()
        }
    }
}
