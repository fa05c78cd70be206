/*
 * Holds a user's profile as Gson reads it from JSON, where facebookProfile and sportTeams also
 * accept the alternate keys facebookUrl and myTeams. The computed fullName joins the career name,
 * or else the user's own name, with one space.
 */
package com.obdevex.mpscoreboard.model.profile

import com.google.gson.annotations.SerializedName

data class Profile(

        val bio: String,
        val careerId: String,
        @SerializedName(value = "facebookProfile", alternate = ["facebookUrl"]) val facebookProfile: String,
        val firstName: String?,
        val graduatingClass: Int?,
        val userFirstName: String?,
        val userLastName: String?,
        val userEmail: String?,
        val lastName: String?,
        val photoUrl: String?,
        val submittedScoreCount: Int?,
        val acceptedScoreCount: Int?,
        val calculatedScoreRating: Int?,
        val qualityGames: Int?,
        val assignedGames: Int?,
        @SerializedName(value = "sportTeams", alternate = ["myTeams"]) val sportTeams: List<SportTeam>?,
        val childrenAthletes: List<ChildrenAthletes>?,
        val adminTeams: List<AdminTeam>?,
        val athleticDirectorTeams: List<AthleticDirectorTeam>?,
        val twitterHandle: String,
        val userId: String
)
{
    /**
     * Recomputed on each read and empty when both first names are null or blank; firstName "Ana"
     * with lastName "Ruiz" gives "Ana Ruiz".
     */
    val fullName: String
        get() {
            val builder = StringBuilder()
            // Only the first names decide the branch, and the matching last name is appended
            // whatever its value.
            if (!firstName.isNullOrBlank()) {
                builder.append(firstName)
                        .append(" ")
                        .append(lastName)
            } else if (!userFirstName.isNullOrBlank()) {
                // The user's own name when the profile carries no career name.
                builder.append(userFirstName)
                        .append(" ")
                        .append(userLastName)
            }
            return builder.toString()
        }
}
