package com.obdevex.mpscoreboard.model.notification

data class NotificationRequest(var IsEnabledForApp: Boolean,
                               var IsEnabledForEmail: Boolean,
                               val IsEnabledForSms: Boolean,
                               val IsEnabledForWeb: Boolean,
                               var Name: String,
                               var ShortName: String,
                               val SortOrder: Int,
                               var UserFavoriteTeamId: Int,
                               var UserFavoriteTeamNotificationSettingId: Int)
