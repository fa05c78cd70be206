/*
 * Room converter that stores a List of Article as one Gson JSON array string and parses it back.
 */
package com.obdevex.mpscoreboard.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.obdevex.mpscoreboard.model.latest.Article

class LatestArticleConverter {
    @TypeConverter
    fun toJson(value: List<Article>?):String{
        return if(value == null){
            "[]"
        } else{
            Gson().toJson(value)
        }
    }

    @TypeConverter
    fun toList(value: String?):List<Article>{
        return if(value.isNullOrEmpty()){
            arrayListOf()
        } else{
            // Reading into Array<Article> gives Gson the element class at runtime, which erasure
            // would strip from a List type.
            Gson().fromJson(value, Array<Article>::class.java).toList()
        }
    }
}
