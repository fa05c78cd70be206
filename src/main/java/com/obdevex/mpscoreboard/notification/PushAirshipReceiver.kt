/*
 * Handles Airship notification events and acts only when a notification is opened; the posted,
 * dismissed and action-button callbacks do nothing. On open it parses the message's JSON into an
 * ObdeVexPushNotification and sends an Adobe Analytics state call built from that payload and the
 * stored user data. It then builds a back stack that opens the splash screen or an in-app web
 * view. Returning false leaves the open unhandled by this listener.
 */
package com.obdevex.mpscoreboard.notification

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import androidx.core.app.TaskStackBuilder
import com.adobe.mobile.Analytics
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.model.WebViewModel
import com.obdevex.mpscoreboard.model.notification.ObdeVexPushNotification
import com.obdevex.mpscoreboard.ui.MainActivity
import com.obdevex.mpscoreboard.ui.WebViewActivity
import com.obdevex.mpscoreboard.ui.gettingstarted.splash.SplashActivity
import com.obdevex.mpscoreboard.utils.MpConstants
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import com.obdevex.mpscoreboard.utils.MpUtil
import com.orhanobut.logger.Logger
import com.urbanairship.UAirship
import com.urbanairship.push.NotificationActionButtonInfo
import com.urbanairship.push.NotificationInfo
import com.urbanairship.push.NotificationListener
import javax.inject.Inject

class PushAirshipReceiver : NotificationListener {
    /**
     * Filled only by the inject call at the start of onNotificationOpened; reading it before then
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    companion object {
        const val TAG = "PushAirshipReceiver"
        /**
         * Same string as the bundle key used literally when passing the parsed payload to
         * SplashActivity.
         */
        const val NOTIFICATION_DATA = "notification_data"
    }

    override fun onNotificationPosted(notificationInfo: NotificationInfo) {
        // Do nothing
    }

    /**
     * Returning false means action-button taps are not handled here.
     */
    override fun onNotificationForegroundAction(
        notificationInfo: NotificationInfo, actionButtonInfo: NotificationActionButtonInfo
    ): Boolean {
        return false
    }

    override fun onNotificationBackgroundAction(
        notificationInfo: NotificationInfo, actionButtonInfo: NotificationActionButtonInfo
    ) {
        // Do nothing
    }

    override fun onNotificationOpened(notificationInfo: NotificationInfo): Boolean {
        Logger.d(
                ("Notification opened. Alert: " + notificationInfo.message
                    .alert) + ". NotificationId: "
                    .plus(notificationInfo.notificationId)
        )

        // Must run before any read of mSharedPreferences below, and it runs again on every open.
        ObdeVexApp.mAppComponent.inject(this)

        val pushMessage = notificationInfo.message

        // An empty JSON text means there is no payload to parse or route, so the open is left
        // unhandled.
        if (TextUtils.isEmpty(pushMessage.toJsonValue().toString())) {
            return false
        }

        // Only JsonSyntaxException is caught, and a parse failure stops the open unhandled. The
        // result stays nullable, so every field read below uses a safe call.
        val obdeVexPushNotification: ObdeVexPushNotification? = try {
            Log.d("Notification", "Notification data: " + pushMessage.toJsonValue())
            val gSon = Gson()
            gSon.fromJson(
                pushMessage.toJsonValue().toString(), ObdeVexPushNotification::class.java)
        } catch (e: JsonSyntaxException) {
            Logger.d("Push Ignored: Unable to parse push notification data.")
            return false
        }


        // Each missing payload field becomes an empty string. userState and userType use the same
        // test: a guest user, or a blank stored user type, gives "not authenticated" and "anon".
        // alertId falls back to id when alertId is null.
        val data =
            mutableMapOf<String, Any>(
                "siteCode" to "obdevex",
                "brandplatformid" to "obdevex_app_android",
                "pageViewGuid" to MpUtil.genPageViewGuid(),
                "siteHier" to "project|channel|feature|subFeature",
                "siteSection" to "project|channel|feature|subFeature",
                "userId" to MpSharedPrefs.getUserId(mSharedPreferences),
                "userState" to if (MpUtil.isGuestUser(mSharedPreferences) || MpSharedPrefs.getUserType(
                        mSharedPreferences
                    )
                        .isBlank()
                ) "not authenticated" else "authenticated",
                "userType" to if (MpUtil.isGuestUser(mSharedPreferences) || MpSharedPrefs.getUserType(
                        mSharedPreferences
                    )
                        .isBlank()
                ) "anon" else "registered",
                "MID" to (MpConstants.visitorId ?: ""),
                "alertType" to (obdeVexPushNotification?.type ?: ""),
                "alertText" to (obdeVexPushNotification?.text ?: ""),
                "alertId" to (obdeVexPushNotification?.alertId ?: obdeVexPushNotification?.id
                        ?: ""),
                "alertAction" to (obdeVexPushNotification?.action ?: ""),
                "alertSubType" to (obdeVexPushNotification?.subType ?: ""),
                "alertSender" to (obdeVexPushNotification?.sender ?: ""),
                "alertGender" to (obdeVexPushNotification?.gender ?: ""),
                "alertSport" to (obdeVexPushNotification?.sport ?: ""),
                "alertLevel" to (obdeVexPushNotification?.level ?: ""),
                "alertSeason" to (obdeVexPushNotification?.season ?: ""),
                "alertSchools" to (obdeVexPushNotification?.schoolIds ?: ""),
                "alertCategory" to (obdeVexPushNotification?.itemType ?: "")
            )

        // itemType is lowercased first, so "PhotoGallery" gives notification-photogallery. A null
        // or unlisted itemType gives notification-other.
        when (obdeVexPushNotification?.itemType?.lowercase()) {
            "ranking" -> data["screenName"] = "latest|latest-home|notification-rankings|notification"
            "stats" -> data["screenName"] = "latest|latest-home|notification-stats|notification"
            "photogallery" -> data["screenName"] =
                "latest|latest-home|notification-photogallery|notification"
            "video" -> data["screenName"] = "latest|latest-home|notification-video|notification"
            "article" -> data["screenName"] = "latest|latest-home|notification-article|notification"
            "contest" -> data["screenName"] = "latest|latest-home|notification-contest|notification"
            else -> data["screenName"] = "latest|latest-home|notification-other|notification"
        }
        Log.d("OmnitureUtils", "data" + data)
        // The screenName chosen above serves as the state name and is also sent inside the data
        // map.
        Analytics.trackState(data["screenName"].toString(), data)


        // Create a back stack
        val appContext = UAirship.getApplicationContext()
        // Only the URL branch puts MainActivity under the final screen, so Back from the web view
        // returns there. The other branches start only the final intent.
        val stackBuilder = TaskStackBuilder.create(appContext)

        val finalIntent: Intent

        // Send the Push notification to splash activity if the push is Career or Contest based or User clicked on Push notification associated with Contest.
        if (obdeVexPushNotification != null && ((obdeVexPushNotification.action.equals("Career"))
                    || obdeVexPushNotification.action.equals("Contest") || obdeVexPushNotification
                .itemType
                .equals("Contest"))
        ) {
            // These tests are case-sensitive, unlike the lowercased analytics match above, so
            // action "Contest" or itemType "Contest" comes here but "contest" does not.
            finalIntent = Intent(appContext, SplashActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("notification_data", obdeVexPushNotification)
            finalIntent.putExtras(bundle)
        } else if (obdeVexPushNotification != null &&
            obdeVexPushNotification.action.equals("Team") &&
            (obdeVexPushNotification.itemType.equals("Video")
                    || obdeVexPushNotification.itemType.equals("Ranking")
                    || obdeVexPushNotification.itemType.equals("Stats"))
        ) {
            // Reached only when action is "Team" and itemType is exactly "Video", "Ranking" or
            // "Stats". The payload goes to the splash screen under the same key as the branch
            // above.
            finalIntent = Intent(appContext, SplashActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("notification_data", obdeVexPushNotification)
            finalIntent.putExtras(bundle)
        } else if (obdeVexPushNotification != null && obdeVexPushNotification.hasUrl()) {
            // MainActivity is pushed before the web view so that it sits beneath it in the stack.
            stackBuilder.addNextIntent(Intent(appContext, MainActivity::class.java))
            // Update URL protocol for push notifications.
            var url = obdeVexPushNotification.url
            url = url?.replace("http://", "")
            url = url?.replace("https://", "")
            url = "https://$url"

            // Ignore the push if the rebuilt URL is not a valid web URL.
            if (!Patterns.WEB_URL.matcher(url).matches()) {
                // The push is dropped and the open is left unhandled when the rebuilt URL fails
                // Patterns.WEB_URL.
                Logger.d("Invalid url: $url")
                return false
            }

            // Only the URL slot of the model is filled; the other three arguments are empty
            // strings.
            val webViewModel = WebViewModel("", url, "", "")
            finalIntent = WebViewActivity.getIntent(appContext, webViewModel)
        } else {
            // Without a payload, or without a matching route or URL, the splash screen opens with
            // no extras.
            finalIntent = Intent(appContext, SplashActivity::class.java)
        }

        // The final intent always goes on top of the stack, whichever branch built it.
        stackBuilder.addNextIntent(finalIntent)

        // Start activities
        stackBuilder.startActivities()
        // true reports that this listener launched the activities itself.
        return true
    }

    override fun onNotificationDismissed(notificationInfo: NotificationInfo) {
        // Do nothing
    }
}
