package com.obdevex.mpscoreboard.notification

import android.content.Context
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.Autopilot
import com.urbanairship.UAirship

class AirshipPilot : Autopilot() {

    companion object {
        /**
         * Renaming this file or key makes every install look like a first run and re-enables
         * notifications.
         */
        const val NO_BACKUP_PREFERENCES = "com.urbanairship.sample.no_backup"
        const val FIRST_RUN_KEY = "first_run"
    }

    /**
     * Runs each time Airship becomes ready; the listener is reassigned on every launch.
     */
    override fun onAirshipReady(airship: UAirship) {
        val noBackupPreferences =
            UAirship.getApplicationContext()
                .getSharedPreferences(NO_BACKUP_PREFERENCES, Context.MODE_PRIVATE)
        // A missing key counts as first run; once cleared, a user's later opt-out survives
        // restarts.
        if (noBackupPreferences.getBoolean(FIRST_RUN_KEY, true)) {
            noBackupPreferences.edit().putBoolean(FIRST_RUN_KEY, false).apply()
            // Enable user notifications on the first run only
            airship.pushManager.userNotificationsEnabled = true
        }

        // Route notification events to PushAirshipReceiver
        airship.pushManager.notificationListener = PushAirshipReceiver()
    }

    override fun createAirshipConfigOptions(context: Context): AirshipConfigOptions {

        /**
         * If test is true then we want to be in development mode!
         */
        val settings = PreferenceManager.getDefaultSharedPreferences(context)
        // Any server value other than 2 selects production mode.
        val inProduction = MpSharedPrefs.getServer(settings) != 2

        //Make it easy to see what's going on! Check logcat for more info!
        Log.e("Server Type", "is Production: $inProduction")

        // Enabling user notifications does not prompt for permission, since that option is set
        // false below.
        return AirshipConfigOptions.Builder().setInProduction(inProduction)
            .setDevelopmentAppKey(context.getString(R.string.airship_production_key))
            .setDevelopmentAppSecret(context.getString(R.string.airship_production_secret))
            .setProductionAppKey(context.getString(R.string.airship_production_key))
            .setProductionAppSecret(context.getString(R.string.airship_production_secret))
            .setNotificationAccentColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorAccent
                )
            ) // accent color for icons
            .setNotificationIcon(R.drawable.ic_obdevex) // Notification icon
            .setNotificationChannel("customChannel") // Custom channel id
            .setIsPromptForPermissionOnUserNotificationsEnabled(false)
            .build()
    }
}
