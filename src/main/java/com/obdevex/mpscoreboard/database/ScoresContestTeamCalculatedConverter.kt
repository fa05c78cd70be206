/*
 * Room converter that keeps a List of TeamsCalculated in one text column as Gson JSON and rebuilds
 * it on read.
 */
package com.obdevex.mpscoreboard.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.obdevex.mpscoreboard.model.scores.TeamsCalculated

class ScoresContestTeamCalculatedConverter {
    @TypeConverter
    fun scoresTeamsCalculatedToJson(value: List<TeamsCalculated>?):String{
        return if(value == null){
            "[]"
        } else{
            Gson().toJson(value)
        }
    }

    @TypeConverter
    fun scoresTeamsCalculatedToList(value: String?):List<TeamsCalculated>{
        return if(value.isNullOrEmpty()){
            arrayListOf()
        } else{
            // Parsing into an array keeps the element class at runtime, while null or empty text
            // skips Gson and gives an empty list.
            Gson().fromJson(value, Array<TeamsCalculated>::class.java).toList()
        }
    }
}
