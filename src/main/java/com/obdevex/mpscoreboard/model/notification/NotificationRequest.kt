package com.obdevex.mpscoreboard.model.notification

import com.google.gson.annotations.SerializedName

// The server reads these keys capitalized, e.g. "IsEnabledForApp".
data class NotificationRequest(@SerializedName("IsEnabledForApp") var isEnabledForApp: Boolean,
                               @SerializedName("IsEnabledForEmail") var isEnabledForEmail: Boolean,
                               @SerializedName("IsEnabledForSms") val isEnabledForSms: Boolean,
                               @SerializedName("IsEnabledForWeb") val isEnabledForWeb: Boolean,
                               @SerializedName("Name") var name: String,
                               @SerializedName("ShortName") var shortName: String,
                               @SerializedName("SortOrder") val sortOrder: Int,
                               @SerializedName("UserFavoriteTeamId") var userFavoriteTeamId: Int,
                               @SerializedName("UserFavoriteTeamNotificationSettingId") var userFavoriteTeamNotificationSettingId: Int)
