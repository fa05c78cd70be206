/*
 * Shows the user's followed athletes, each with a switch that turns app notifications for that
 * athlete on or off. onCreate injects preferences, makes a page-view id and the two view models,
 * then init builds the adapter, asks for the favourites and starts observing them. The adapter is
 * built over the `athletes` list and keeps that same list, so the observer refills it in place and
 * then notifies. A switch click sends the new state to the profile view model and to
 * NotificationManager. Each onResume checks the system notification permission again to show or
 * hide the blur overlay, and logs a page view.
 */
package com.obdevex.mpscoreboard.ui.notification

import android.os.Bundle
import android.view.View
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModelProvider
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.databinding.ActivityNotificationAthleteBinding
import com.obdevex.mpscoreboard.model.UpdateItems
import com.obdevex.mpscoreboard.model.favorites.AthleteModel
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.following.FollowingViewModel
import com.obdevex.mpscoreboard.ui.profiles.ProfileViewModel
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import com.obdevex.mpscoreboard.utils.MpUtil
import com.obdevex.mpscoreboard.utils.NotificationManager
import javax.inject.Inject

class NotificationAthleteActivity : AppCompatActivity() {
    private lateinit var binding: ActivityNotificationAthleteBinding
    private lateinit var viewModel: FollowingViewModel
    private lateinit var profileViewModel: ProfileViewModel
    /**
     * The adapter holds this same instance, so it must be changed in place, never reassigned.
     */
    private val athletes = mutableListOf<AthleteModel>()
    private var notificationAthleteAdapter: NotificationAthleteAdapter? = null

    /**
     * Set by the inject call in onCreate, which must run before the switch callback or
     * callOmniture read it.
     */
    @Inject
    lateinit var mSharedPreferences: SharedPreferences
    /**
     * Made once per onCreate, so every resume of one activity instance reports the same id.
     */
    private lateinit var mPageViewGuid: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ObdeVexApp.mAppComponent.inject(this)
        mPageViewGuid = MpUtil.genPageViewGuid()
        binding = ActivityNotificationAthleteBinding.inflate(layoutInflater)
        viewModel =
            ViewModelProvider(this, defaultViewModelProviderFactory)[FollowingViewModel::class.java]
        profileViewModel =
            ViewModelProvider(this, defaultViewModelProviderFactory)[ProfileViewModel::class.java]
        setContentView(binding.root)
        init()
    }

    private fun init() {
        // Read once and fixed in the adapter; onResume checks again, but only for the blur
        // overlay.
        val notificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
        notificationAthleteAdapter =
            NotificationAthleteAdapter(athletes, notificationsEnabled) { pos, isChecked ->
                val userProfileId = MpSharedPrefs.getUserId(mSharedPreferences)
                // pos is the holder's adapterPosition at click time, used as an index into the
                // same list the adapter shows.
                val athlete = athletes[pos]
                val updateItems = arrayListOf<UpdateItems>()
                // Only the app flag is sent, with shortName "all" rather than a specific
                // season.
                updateItems.add(UpdateItems(path = "IsEnabledForApp", value = isChecked))
                profileViewModel.updateAthleteNotificationSetting(
                    userId = userProfileId,
                    careerId = athlete.careerProfileId,
                    shortName = "all",
                    updateItems = updateItems
                )
                // Runs right after the server update, with the same career id and checked state.
                NotificationManager.toggleAirshipNotificationStatus(
                    athlete.careerProfileId,
                    isChecked
                )
            }
        binding.recyclerView.adapter = notificationAthleteAdapter
        setOnClickListeners()
        viewModel.getUserFavoritesAthletes()

        observeViewModels()
    }

    private fun setOnClickListeners() {
        binding.close.setOnClickListener { onBackPressed() }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so returning from system settings updates the overlay.
        val notificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
        toggleBlurEffect(notificationsEnabled)
        callOmniture()
    }

    private fun toggleBlurEffect(areNotificationsEnabled: Boolean) {
        // The overlay covers the list while notifications are off: false gives VISIBLE, true gives
        // GONE.
        binding.blurEffect.visibility = if (areNotificationsEnabled) View.GONE else View.VISIBLE
    }

    private fun callOmniture() {
        OmnitureUtils.callOmniture(
            "notifications-manage",
            "membership",
            mPageViewGuid,
            "membership|notifications|notifications-manage|",
            "notifications-manage",
            "", "", "", "", "", "", "",
            "", "", "", "", "", "", "",
            mSharedPreferences
        )
    }

    private fun observeViewModels() {
        viewModel.userFavoritesAthletesResponse.observe(this) {
            // Clear and refill the shared list; notifyDataSetChanged rebinds every row because no
            // diff is computed.
            athletes.clear()
            athletes.addAll(it!!)
            notificationAthleteAdapter?.notifyDataSetChanged()
        }
    }
}
