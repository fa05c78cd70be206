/*
 * Shows the notification switches for one team passed in through the arguments and keeps the
 * Airship tag subscriptions in step with them. `init` reads the team and hides every switch. It
 * then shows and sets only the switches whose short code appears in the team's notification
 * settings. Each switch click builds a request from the matching setting, passes it to
 * `ProfileViewModel` and subscribes or unsubscribes that setting's channel. `LatestViewModel`
 * supplies the followed teams. Each time they arrive or the fragment resumes, the blur overlay and
 * every followed team's subscriptions are reset to match the system notification permission, and
 * then the switches are redrawn.
 */
package com.obdevex.mpscoreboard.ui.notification

import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.FragmentAppNotificationBinding
import com.obdevex.mpscoreboard.model.favorites.NotificationSetting
import com.obdevex.mpscoreboard.model.favorites.Team
import com.obdevex.mpscoreboard.model.notification.NotificationRequest
import com.obdevex.mpscoreboard.ui.BaseFragment
import com.obdevex.mpscoreboard.ui.latest.LatestViewModel
import com.obdevex.mpscoreboard.ui.profiles.ProfileViewModel
import com.obdevex.mpscoreboard.utils.NotificationManager
import com.obdevex.mpscoreboard.utils.isPBPSport
import com.urbanairship.UAirship

class AppNotificationFragment : BaseFragment() {

    companion object {
        /**
         * The team is stored under the key "0", which is the same key `init` reads back. A null
         * team gives a screen with every switch hidden, and clicks then produce no Airship change.
         */
        fun newInstance(team: Team?): BaseFragment {
            val appNotificationFragment = AppNotificationFragment()

            val bundle = Bundle()
            bundle.putParcelable("0", team)
            appNotificationFragment.arguments = bundle

            return appNotificationFragment
        }
    }

    /**
     * Assigned in `onCreateView`. Any access before the view exists throws because of `lateinit`.
     */
    private lateinit var binding: FragmentAppNotificationBinding

    private lateinit var viewModel: ProfileViewModel

    private lateinit var latestViewModel: LatestViewModel

    private var team: Team? = null

    /**
     * Cleared and refilled from the string-array resource on every `init`, so re-creating the view
     * does not add duplicate entries.
     */
    private val channelIdentifiers: MutableList<String> = mutableListOf()

    /**
     * Replaced entirely on each favorites emission. `toggleBlurEffect` walks it to subscribe or
     * unsubscribe every followed team's channels.
     */
    private val followingTeams: MutableList<Team> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both view models are scoped to the fragment rather than its view, so they survive view
        // re-creation while the fragment is kept.
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[ProfileViewModel::class.java]
        latestViewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[LatestViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAppNotificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        // Logs the Airship channel's current tags, which are the subscriptions the toggle methods
        // add and remove.
        Log.d("NotificationManager", "channels: ${UAirship.shared().channel.tags}")
    }

    private fun init() {
        // Read on every view creation, so the team always reflects the arguments and not any state
        // edited earlier.
        team = arguments?.getParcelable("0")
        channelIdentifiers.clear()
        channelIdentifiers.addAll(resources.getStringArray(R.array.notification_channels).toList())
        // The safe call yields null when the team or its sport is null, and `== true` treats null
        // as false. For example, a null sport gives `null == true`, which is false, so the label
        // stays unchanged. Only a known sport that fails `isPBPSport` gets the relabel.
        if (team?.sport?.let { !it.isPBPSport() } == true) {
            binding.finalScore.text = "Game Start/Final Score"
        }
        handleSwitches()
        setOnClickListeners()
        // Requesting favorites before observing loses nothing, because `LiveData` hands its latest
        // value to an observer once it becomes active.
        latestViewModel.getUserFavorites()
        observeViewModels()
    }

    private fun setOnClickListeners() {

        binding.info.setOnClickListener {
            showGameReporterStatusInfoAlert()
        }

        // The switch has already flipped when the click arrives, so `isChecked` is the new state
        // and is copied onto the request. If the team has no "FS" setting, the request is null:
        // the view model receives null and `toggleAirshipNotificationStatus` does nothing. The
        // listeners below follow the same pattern, each with its own short code.
        binding.finalScore.setOnClickListener {
            val notificationRequest = getNotificationRequest("FS")
            notificationRequest?.isEnabledForApp = binding.finalScore.isChecked
            viewModel.updateNotificationSetting(team, notificationRequest)
            toggleAirshipNotificationStatus(team, notificationRequest)
        }

        binding.quartScoredAndOvertime.setOnClickListener {
            val notificationRequest = getNotificationRequest("PS")
            notificationRequest?.isEnabledForApp = binding.quartScoredAndOvertime.isChecked
            viewModel.updateNotificationSetting(team, notificationRequest)
            toggleAirshipNotificationStatus(team, notificationRequest)
        }

        binding.allScoringUpdates.setOnClickListener {
            val notificationRequest = getNotificationRequest("SC")
            notificationRequest?.isEnabledForApp = binding.allScoringUpdates.isChecked
            viewModel.updateNotificationSetting(team, notificationRequest)
            toggleAirshipNotificationStatus(team, notificationRequest)
        }

        // This switch sits inside `gameReporterStatusContainer`, which is the view
        // `handleSwitches` shows or hides for "LSI".
        binding.gameReporterStatus.setOnClickListener {
            val notificationRequest = getNotificationRequest("LSI")
            notificationRequest?.isEnabledForApp = binding.gameReporterStatus.isChecked
            viewModel.updateNotificationSetting(team, notificationRequest)
            toggleAirshipNotificationStatus(team, notificationRequest)
        }

        binding.gameStart.setOnClickListener {
            val notificationRequest = getNotificationRequest("GS")
            notificationRequest?.isEnabledForApp = binding.gameStart.isChecked
            viewModel.updateNotificationSetting(team, notificationRequest)
            toggleAirshipNotificationStatus(team, notificationRequest)
        }

        binding.gameDelayed.setOnClickListener {
            val notificationRequest = getNotificationRequest("GD")
            notificationRequest?.isEnabledForApp = binding.gameDelayed.isChecked
            viewModel.updateNotificationSetting(team, notificationRequest)
            toggleAirshipNotificationStatus(team, notificationRequest)
        }

        binding.rankings.setOnClickListener {
            val notificationRequest = getNotificationRequest("RNK")
            notificationRequest?.isEnabledForApp = binding.rankings.isChecked
            viewModel.updateNotificationSetting(team, notificationRequest)
            toggleAirshipNotificationStatus(team, notificationRequest)
        }

        binding.teamStats.setOnClickListener {
            val notificationRequest = getNotificationRequest("TS")
            notificationRequest?.isEnabledForApp = binding.teamStats.isChecked
            viewModel.updateNotificationSetting(team, notificationRequest)
            toggleAirshipNotificationStatus(team, notificationRequest)
        }

        binding.videoPhotosArticles.setOnClickListener {
            val notificationRequest = getNotificationRequest("TM")
            notificationRequest?.isEnabledForApp = binding.videoPhotosArticles.isChecked
            viewModel.updateNotificationSetting(team, notificationRequest)
            toggleAirshipNotificationStatus(team, notificationRequest)
        }

        binding.upcomingGame.setOnClickListener {
            val notificationRequest = getNotificationRequest("UG")
            notificationRequest?.isEnabledForApp = binding.upcomingGame.isChecked
            viewModel.updateNotificationSetting(team, notificationRequest)
            toggleAirshipNotificationStatus(team, notificationRequest)
        }

        // "RZBP" and "PU" switches appear only if the team's settings carry those codes, so most
        // teams leave them hidden.
        binding.redZone.setOnClickListener {
            val notificationRequest = getNotificationRequest("RZBP")
            notificationRequest?.isEnabledForApp = binding.redZone.isChecked
            viewModel.updateNotificationSetting(team, notificationRequest)
            toggleAirshipNotificationStatus(team, notificationRequest)
        }

        binding.possessionUpdate.setOnClickListener {
            val notificationRequest = getNotificationRequest("PU")
            notificationRequest?.isEnabledForApp = binding.possessionUpdate.isChecked
            viewModel.updateNotificationSetting(team, notificationRequest)
            toggleAirshipNotificationStatus(team, notificationRequest)
        }
    }

    /**
     * Scans every setting and keeps the last one whose short name matches, so a duplicated code
     * resolves to its final entry. The request carries the setting's current app and email flags.
     * Callers then overwrite the app flag with the switch state. A null favorite id becomes 0.
     */
    private fun getNotificationRequest(notificationCode: String): NotificationRequest? {
        var notificationRequest: NotificationRequest? = null
        team?.notificationSettings?.forEach {
            if (it.shortName == notificationCode) {
                notificationRequest = NotificationSetting.getNotificationRequest(
                    it,
                    team?.userFavoriteTeamId ?: 0,
                    it.isEnabledForApp,
                    it.isEnabledForEmail
                )
            }
        }
        return notificationRequest
    }

    /**
     * Resets all twelve controls to `GONE` so that only codes present in the current settings
     * reappear. The reporter-status switch is hidden through its container.
     */
    private fun hideSwitches() {
        binding.finalScore.visibility = View.GONE
        binding.quartScoredAndOvertime.visibility = View.GONE
        binding.allScoringUpdates.visibility = View.GONE
        binding.gameReporterStatusContainer.visibility = View.GONE
        binding.gameStart.visibility = View.GONE
        binding.redZone.visibility = View.GONE
        binding.possessionUpdate.visibility = View.GONE
        binding.gameDelayed.visibility = View.GONE
        binding.rankings.visibility = View.GONE
        binding.teamStats.visibility = View.GONE
        binding.videoPhotosArticles.visibility = View.GONE
        binding.upcomingGame.visibility = View.GONE
    }

    /**
     * A switch is checked only when the system permits notifications and the setting is enabled
     * for the app. For example, `isEnabledForApp` = true with system notifications off gives a
     * visible but unchecked switch. Codes not listed in the `when` are ignored, and a repeated
     * code is applied twice, so the last entry wins.
     */
    private fun handleSwitches() {
        hideSwitches()
        team?.notificationSettings?.forEach {
            when (it.shortName) {
                "FS" -> {
                    binding.finalScore.visibility = View.VISIBLE
                    binding.finalScore.isChecked =
                        NotificationManagerCompat.from(requireContext()).areNotificationsEnabled() && it.isEnabledForApp
                }

                "PS" -> {
                    binding.quartScoredAndOvertime.visibility = View.VISIBLE
                    binding.quartScoredAndOvertime.isChecked =
                        NotificationManagerCompat.from(requireContext()).areNotificationsEnabled() && it.isEnabledForApp
                }

                "SC" -> {
                    binding.allScoringUpdates.visibility = View.VISIBLE
                    binding.allScoringUpdates.isChecked =
                        NotificationManagerCompat.from(requireContext()).areNotificationsEnabled() && it.isEnabledForApp
                }

                "LSI" -> {
                    binding.gameReporterStatusContainer.visibility = View.VISIBLE
                    binding.gameReporterStatus.isChecked =
                        NotificationManagerCompat.from(requireContext()).areNotificationsEnabled() && it.isEnabledForApp
                }

                "GS" -> {
                    binding.gameStart.visibility = View.VISIBLE
                    binding.gameStart.isChecked =
                        NotificationManagerCompat.from(requireContext()).areNotificationsEnabled() && it.isEnabledForApp
                }

                "GD" -> {
                    binding.gameDelayed.visibility = View.VISIBLE
                    binding.gameDelayed.isChecked =
                        NotificationManagerCompat.from(requireContext()).areNotificationsEnabled() && it.isEnabledForApp
                }

                "RNK" -> {
                    binding.rankings.visibility = View.VISIBLE
                    binding.rankings.isChecked =
                        NotificationManagerCompat.from(requireContext()).areNotificationsEnabled() && it.isEnabledForApp
                }

                "TS" -> {
                    binding.teamStats.visibility = View.VISIBLE
                    binding.teamStats.isChecked =
                        NotificationManagerCompat.from(requireContext()).areNotificationsEnabled() && it.isEnabledForApp
                }

                "TM" -> {
                    binding.videoPhotosArticles.visibility = View.VISIBLE
                    binding.videoPhotosArticles.isChecked =
                        NotificationManagerCompat.from(requireContext()).areNotificationsEnabled() && it.isEnabledForApp
                }

                "UG" -> {
                    binding.upcomingGame.visibility = View.VISIBLE
                    binding.upcomingGame.isChecked =
                        NotificationManagerCompat.from(requireContext()).areNotificationsEnabled() && it.isEnabledForApp
                }

                "RZBP" -> {
                    binding.redZone.visibility = View.VISIBLE
                    binding.redZone.isChecked =
                        NotificationManagerCompat.from(requireContext()).areNotificationsEnabled() && it.isEnabledForApp
                }

                "PU" -> {
                    binding.possessionUpdate.visibility = View.VISIBLE
                    binding.possessionUpdate.isChecked =
                        NotificationManagerCompat.from(requireContext()).areNotificationsEnabled() && it.isEnabledForApp
                }
            }
        }
    }

    /**
     * The `team` parameter shadows the field. The channel name comes from
     * `NotificationManager.createChannel` with this team and the request's short code. Enabled
     * means subscribe, otherwise unsubscribe.
     */
    private fun toggleAirshipNotificationStatus(team: Team?, notificationRequest: NotificationRequest?) {
        notificationRequest?.let {
            val channel: String = NotificationManager.createChannel(team, notificationRequest.shortName)
            if (notificationRequest.isEnabledForApp) {
                NotificationManager.subscribeAirshipNotification(channel)
            } else {
                NotificationManager.unSubscribeAirshipNotification(channel)
            }
        }
    }

    /**
     * The OK button has an empty handler, so pressing it only dismisses the dialog.
     */
    private fun showGameReporterStatusInfoAlert() {
        MaterialAlertDialogBuilder(requireContext(), R.style.ObdeVex_AlertDialog)
            .setTitle(R.string.game_reporter_status)
            .setMessage(R.string.game_reporter_status_msg)
            .setPositiveButton(R.string.ok) { _, _ ->
            }
            .show()
    }

    override fun onResume() {
        super.onResume()
        // Rechecking here picks up any permission change the user made in system settings while
        // the fragment was paused.
        toggleBlurEffect(NotificationManagerCompat.from(requireContext()).areNotificationsEnabled())
    }

    // The blur overlay is hidden when notifications are enabled; Airship subscriptions follow the same state.
    private fun toggleBlurEffect(areNotificationsEnabled: Boolean) {
        // With notifications allowed, each followed team's channels are restored from each
        // setting's `isEnabledForApp` flag, whether or not it was on before.
        if (areNotificationsEnabled) {
            binding.blurEffect.visibility = View.GONE
            followingTeams.forEach { followingTeam ->
                followingTeam.notificationSettings?.forEach {
                    val channel: String = NotificationManager.createChannel(followingTeam, it.shortName)
                    if (it.isEnabledForApp) {
                        NotificationManager.subscribeAirshipNotification(channel)
                    } else {
                        NotificationManager.unSubscribeAirshipNotification(channel)
                    }
                }
            }
        } else {
            // With notifications blocked, every channel of every followed team is unsubscribed
            // regardless of its stored flag. The flags themselves are left untouched, so the
            // branch above can restore them later.
            binding.blurEffect.visibility = View.VISIBLE
            followingTeams.forEach { followingTeam ->
                followingTeam.notificationSettings?.forEach {
                    val channel: String = NotificationManager.createChannel(followingTeam, it.shortName)
                    NotificationManager.unSubscribeAirshipNotification(channel)
                }
            }
        }
        // Redraws the switches so their checked state reflects the permission just read.
        handleSwitches()
    }

    private fun observeViewModels() {
        // Bound to `viewLifecycleOwner`, so emissions stop when the view is destroyed and
        // `binding` is not touched afterwards. Each emission replaces the followed list and then
        // reapplies the blur and subscriptions.
        latestViewModel.userFavoritesTeamsResponse.observe(viewLifecycleOwner, Observer {
            followingTeams.clear()
            followingTeams.addAll(it)
            toggleBlurEffect(NotificationManagerCompat.from(requireContext()).areNotificationsEnabled())
        })
    }


    /**
     * Required by `BaseFragment`. This screen has no athlete detail to report, so the override is
     * empty.
     */
    override fun callOmnitureAthleteDetail(
        careerId: String,
        athleteName: String,
        schoolId: String,
        schoolName: String,
        mSharedPreferences: SharedPreferences,
        fTag: String,
        schoolState: String?,
        schoolCity: String?
    ) {
        // Nothing to do
    }

}
