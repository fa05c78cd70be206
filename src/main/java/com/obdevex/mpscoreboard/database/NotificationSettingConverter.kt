/*
 * Room converter that maps a List of NotificationSetting to a JSON string column and back via
 * Gson.
 */
package com.obdevex.mpscoreboard.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.obdevex.mpscoreboard.model.favorites.NotificationSetting

class NotificationSettingConverter {
    @TypeConverter
    fun toJson(value: List<NotificationSetting>?):String{
        return if(value == null){
            "[]"
        } else{
            Gson().toJson(value)
        }
    }

    @TypeConverter
    fun toList(value: String?):List<NotificationSetting>?{
        return if(value.isNullOrEmpty()){
            arrayListOf()
        } else{
            Gson().fromJson(value, Array<NotificationSetting>::class.java).toList()
        }
    }
}
