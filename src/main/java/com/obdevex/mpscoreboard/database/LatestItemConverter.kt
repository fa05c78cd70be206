/*
 * Room converter that serializes a List of LatestItem to JSON text for storage and rebuilds it on
 * read.
 */
package com.obdevex.mpscoreboard.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.obdevex.mpscoreboard.model.favorites.LatestItem

class LatestItemConverter {
    @TypeConverter
    fun latestItemToJson(value: List<LatestItem>?):String{
        // A null list is stored as "[]", so it comes back as an empty list rather than null.
        return if(value == null){
            "[]"
        } else{
            Gson().toJson(value)
        }
    }

    @TypeConverter
    fun latestItemToList(value: String?):List<LatestItem>{
        return if(value.isNullOrEmpty()){
            arrayListOf()
        } else{
            Gson().fromJson(value, Array<LatestItem>::class.java).toList()
        }
    }
}
