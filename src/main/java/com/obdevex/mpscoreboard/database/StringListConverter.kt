/*
 * Room converter that keeps a List of String in one column as a JSON array string, written and
 * read by Gson.
 */
package com.obdevex.mpscoreboard.database

import androidx.room.TypeConverter
import com.google.gson.Gson

class StringListConverter {
    @TypeConverter
    fun stringListToJson(value: List<String>?):String{
        return if(value == null){
            "[]"
        } else{
            Gson().toJson(value)
        }
    }

    @TypeConverter
    fun jsonToStringList(value: String?):List<String>{
        // Null or empty text reads as an empty list, and a null list, saved as "[]", also reads
        // back empty.
        return if(value.isNullOrEmpty()){
            arrayListOf()
        } else{
            Gson().fromJson(value, Array<String>::class.java).toList()
        }
    }
}
