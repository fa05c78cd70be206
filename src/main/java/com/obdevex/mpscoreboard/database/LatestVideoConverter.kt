/*
 * Room converter that stores a List of model.latest.Video as Gson JSON text; VideoConverter covers
 * the different athletedetail Video class, so Room can tell the two apart.
 */
package com.obdevex.mpscoreboard.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.obdevex.mpscoreboard.model.latest.Video

class LatestVideoConverter {
    @TypeConverter
    fun toJson(value: List<Video>?):String{
        // A null input writes "[]", which reads back as an empty list.
        return if(value == null){
            "[]"
        } else{
            Gson().toJson(value)
        }
    }

    @TypeConverter
    fun toList(value: String?):List<Video>{
        return if(value.isNullOrEmpty()){
            arrayListOf()
        } else{
            Gson().fromJson(value, Array<Video>::class.java).toList()
        }
    }
}
