/*
 * Holds one coach entry as a Parcelable value, with a name getter that is recomputed on each read
 * and a factory for a placeholder entry.
 */
package com.obdevex.mpscoreboard.model.coachaccess

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Coach (
    val accessId1: String,
    val accessId2: String,
    val contactId: String,
    val photoUrl: String,
    val position: String,
    val roleId: String,
    val roleName: String,
    val title: String,
    var userEmail: String,
    var userFirstName: String,
    val userId: String?,
    val userIsMember: Boolean,
    var userLastName: String
) : Parcelable {

    /**
     * Joins the first and last names with one space, so later changes to either var show up here.
     */
    val fullName: String
        get() = "$userFirstName $userLastName"

    companion object {
        const val ADD_NEW_COACH = "Add New Coach"

        /**
         * Puts ADD_NEW_COACH in userFirstName (the tenth argument) and leaves userLastName empty,
         * so fullName reads "Add New Coach " with a trailing space.
         */
        fun getBlankCoach(): Coach {
            return Coach(
                "","","","", "", "", "", "", "", ADD_NEW_COACH, null, false, ""
            )
        }
    }
}
