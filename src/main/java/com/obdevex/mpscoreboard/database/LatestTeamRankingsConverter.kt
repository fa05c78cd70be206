/*
 * Room converter that turns a List of TeamRankings into one JSON string column and back, using a
 * fresh Gson on each call.
 */
package com.obdevex.mpscoreboard.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.obdevex.mpscoreboard.model.latest.TeamRankings

class LatestTeamRankingsConverter {
    @TypeConverter
    fun toJson(value: List<TeamRankings>?):String{
        return if(value == null){
            "[]"
        } else{
            Gson().toJson(value)
        }
    }

    @TypeConverter
    fun toList(value: String?):List<TeamRankings>{
        return if(value.isNullOrEmpty()){
            arrayListOf()
        } else{
            // Array<TeamRankings> is the target type so Gson knows the element class despite
            // generic erasure.
            Gson().fromJson(value, Array<TeamRankings>::class.java).toList()
        }
    }
}
