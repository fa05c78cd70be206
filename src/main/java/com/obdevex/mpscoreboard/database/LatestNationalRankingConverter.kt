/*
 * Room converter that maps a List of NationalRanking to and from a Gson JSON array string column.
 */
package com.obdevex.mpscoreboard.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.obdevex.mpscoreboard.model.latest.NationalRanking

class LatestNationalRankingConverter {
    @TypeConverter
    fun toJson(value: List<NationalRanking>?):String{
        return if(value == null){
            "[]"
        } else{
            Gson().toJson(value)
        }
    }

    @TypeConverter
    fun toList(value: String?):List<NationalRanking>{
        // Null or empty column text returns a new empty ArrayList without calling Gson, so readers
        // never get null.
        return if(value.isNullOrEmpty()){
            arrayListOf()
        } else{
            Gson().fromJson(value, Array<NationalRanking>::class.java).toList()
        }
    }
}
