/*
 * Room converter for lists of the scores Team model, written as Gson JSON text and parsed back.
 */
package com.obdevex.mpscoreboard.database

import androidx.room.TypeConverter
import com.google.gson.Gson

class ScoresContestTeamConverter {
    @TypeConverter
    fun scoresTeamToJson(value: List<com.obdevex.mpscoreboard.model.scores.Team>?):String{
        return if(value == null){
            "[]"
        } else{
            Gson().toJson(value)
        }
    }

    @TypeConverter
    fun scoresTeamToList(value: String?):List<com.obdevex.mpscoreboard.model.scores.Team>{
        return if(value.isNullOrEmpty()){
            arrayListOf()
        } else{
            Gson().fromJson(value, Array<com.obdevex.mpscoreboard.model.scores.Team>::class.java).toList()
        }
    }
}
