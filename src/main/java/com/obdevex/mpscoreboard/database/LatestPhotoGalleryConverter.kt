/*
 * Room converter that writes a List of PhotoGallery as Gson JSON text and reads it back into a
 * list.
 */
package com.obdevex.mpscoreboard.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.obdevex.mpscoreboard.model.latest.PhotoGallery

class LatestPhotoGalleryConverter {
    @TypeConverter
    fun toJson(value: List<PhotoGallery>?):String{
        return if(value == null){
            "[]"
        } else{
            Gson().toJson(value)
        }
    }

    @TypeConverter
    fun toList(value: String?):List<PhotoGallery>{
        return if(value.isNullOrEmpty()){
            arrayListOf()
        } else{
            // The parsed array is turned into a List by toList, keeping the element order of the
            // JSON array.
            Gson().fromJson(value, Array<PhotoGallery>::class.java).toList()
        }
    }
}
