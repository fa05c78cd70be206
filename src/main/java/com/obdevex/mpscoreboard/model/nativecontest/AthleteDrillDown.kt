/*
 * An immutable record of one athlete's profile: name, bio, photo, school details, social handles
 * that mostly come paired with full URLs, the sports played, and a nested list of AthleteModel
 * entries.
 */
package com.obdevex.mpscoreboard.model.nativecontest

/**
 * Being a data class, equals, hashCode, toString and copy cover every constructor property, so two
 * profiles with identical fields compare equal. All properties are read-only and non-nullable, so
 * each needs a non-null value. An update is a new instance, e.g. copy(favoriteCount =
 * favoriteCount + 1). Sports are stored twice, as sportsPlayed and sportsPlayedString, and nothing
 * here keeps them consistent.
 */
data class AthleteDrillDown (val athletes : List<AthleteModel>,
                             val bio : String,
                             val careerId : String,
                             val facebookFullUrl : String,
                             val facebookProfile : String,
                             val favoriteCount : Int,
                             val firstName : String,
                             val gameChanger : String,
                             val gameChangerFullUrl : String,
                             val gradeClass :String,
                             val graduatingClass : Int,
                             val hudl : String,
                             val hudlFullUrl : String,
                             val instagram : String,
                             val instagramFullUrl : String,
                             val lastName : String,
                             val photoUrl : String,
                             val schoolCity : String,
                             val schoolColor : String,
                             val schoolFormattedName : String,
                             val schoolId : String,
                             val schoolMascot : String,
                             val schoolMascotUrl : String,
                             val schoolName : String,
                             val schoolNameAcronym : String,
                             val schoolState : String,
                             val snapchat : String,
                             val snapchatFullUrl : String,
                             val sportsPlayed: List<String>,
                             val sportsPlayedString : String,
                             val tikTok : String,
                             val tikTokFullUrl : String,
                             val twitterFullUrl : String,
                             val twitterHandle : String
)
