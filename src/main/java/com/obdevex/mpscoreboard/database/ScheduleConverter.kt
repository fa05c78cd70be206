/*
 * Room converter that stores a List of Schedule as a Gson JSON array string; a null list is
 * written as "[]", so it reads back as an empty list.
 */
package com.obdevex.mpscoreboard.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.obdevex.mpscoreboard.model.favorites.Schedule

class ScheduleConverter {
    @TypeConverter
    fun scheduleToJson(value: List<Schedule>?):String{
        return if(value == null){
            "[]"
        } else{
            Gson().toJson(value)
        }
    }

    @TypeConverter
    fun scheduleToList(value: String?):List<Schedule>{
        return if(value.isNullOrEmpty()){
            arrayListOf()
        } else{
            Gson().fromJson(value, Array<Schedule>::class.java).toList()
        }
    }
}
