/*
 * Gson-mapped token record holding a user id, its creation time and a source label.
 */
package com.obdevex.mpscoreboard.model

import com.google.gson.annotations.SerializedName
import java.util.Date

class MpToken(
    @SerializedName("userId") val userId: String,
    @SerializedName("createdOn") val createdOn: Date,
    @SerializedName("tokenSource") val tokenSource: String
)
