/*
 * Room converter that stores a List of athletedetail Video as a Gson JSON array string and parses
 * it back.
 */
package com.obdevex.mpscoreboard.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.obdevex.mpscoreboard.model.athletedetail.Video

class VideoConverter {
    @TypeConverter
    fun videoToJson(value: List<Video>?):String{
        return if(value == null){
            "[]"
        } else{
            Gson().toJson(value)
        }
    }

    @TypeConverter
    fun videoToList(value: String?):List<Video>{
        return if(value.isNullOrEmpty()){
            arrayListOf()
        } else{
            // Element order follows the JSON array, and a null list was saved as "[]" and so reads
            // back empty.
            Gson().fromJson(value, Array<Video>::class.java).toList()
        }
    }
}
