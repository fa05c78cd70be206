/*
 * Shows one team's email notification switches, one per notification code, and sends each change
 * to the profile view model and to a push channel. A Team passed in the fragment arguments carries
 * the notification settings. init reads it, hides every switch, then shows and pre-checks those
 * whose setting is visible for email, and only then attaches the listeners. Each listener finds
 * the setting for its code and builds a request carrying the new email flag. It passes that
 * request to ProfileViewModel, then subscribes or unsubscribes the matching push channel through
 * NotificationManager.
 */
package com.obdevex.mpscoreboard.ui.notification

import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.FragmentEmailNotificationBinding
import com.obdevex.mpscoreboard.model.favorites.NotificationSetting
import com.obdevex.mpscoreboard.model.favorites.Team
import com.obdevex.mpscoreboard.model.notification.NotificationRequest
import com.obdevex.mpscoreboard.ui.BaseFragment
import com.obdevex.mpscoreboard.ui.profiles.ProfileViewModel
import com.obdevex.mpscoreboard.utils.NotificationManager

/**
 * The binding, the team read from the arguments and the view model make up the state that the
 * setup code and the listeners share.
 */
class EmailNotificationFragment: BaseFragment() {

    /**
     * Set again in each onCreateView, so it must not be read before the view exists.
     */
    private lateinit var binding: FragmentEmailNotificationBinding
    private lateinit var viewModel: ProfileViewModel
    /**
     * Stays null when no team was passed. In that case every switch stays hidden and each listener
     * ends up with a null request.
     */
    private var team: Team? = null
    private val channelIdentifiers = mutableListOf<String>()

    companion object {
        // The team is stored under the key "0", which init reads back. A null team is allowed and
        // gives an empty screen.
        fun newInstance(team: Team?): BaseFragment {
            val fragment = EmailNotificationFragment()
            val args =Bundle()
            args.putParcelable("0", team)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing this fragment as the owner gives the view model the fragment's own lifetime, so
        // it is not shared with the activity.
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[ProfileViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEmailNotificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
        // Must run before handleSwitches, which reads the team to decide which switches to show.
        team = arguments?.getParcelable("0")
        channelIdentifiers.clear()
        channelIdentifiers.addAll(resources.getStringArray(R.array.notification_channels))
        // Runs before setOnClickListeners, so setting isChecked here does not fire any listener
        // and send an update for a value the user never changed.
        handleSwitches()
        setOnClickListeners()
    }

    private fun setOnClickListeners() {

        // The info button only explains the game reporter setting; it changes nothing.
        binding.info.setOnClickListener {
            showGameReporterStatusInfoAlert()
        }

        // Every switch listener follows the same steps: look up the request for its code, copy the
        // new checked state into the email flag, send it to the view model, then update the push
        // channel. When no setting matches the code the request is null, so the flag is not set
        // and no channel changes, but the view model still receives the null.
        binding.finalScore.setOnCheckedChangeListener { _, isChecked ->
            val notificationRequest = getNotificationRequest("FS")
            // Only the email flag changes. The app flag keeps the value that
            // getNotificationRequest copied from the setting.
            notificationRequest?.isEnabledForEmail = isChecked
            viewModel.updateNotificationSetting(team, notificationRequest)
            // This uses the same request object, so the channel action follows the email flag just
            // set. For example, unchecking FS unsubscribes the FS channel for this team.
            toggleAirshipNotificationStatus(notificationRequest)
        }

        binding.quartScoredAndOvertime.setOnCheckedChangeListener { _, isChecked ->
            val notificationRequest = getNotificationRequest("PS")
            notificationRequest?.isEnabledForEmail = isChecked
            viewModel.updateNotificationSetting(team, notificationRequest)
            toggleAirshipNotificationStatus(notificationRequest)
        }

        binding.allScoringUpdates.setOnCheckedChangeListener { _, isChecked ->
            val notificationRequest = getNotificationRequest("SC")
            notificationRequest?.isEnabledForEmail = isChecked
            viewModel.updateNotificationSetting(team, notificationRequest)
            toggleAirshipNotificationStatus(notificationRequest)
        }

        binding.gameReporterStatus.setOnCheckedChangeListener { _, isChecked ->
            val notificationRequest = getNotificationRequest("LSI")
            notificationRequest?.isEnabledForEmail = isChecked
            viewModel.updateNotificationSetting(team, notificationRequest)
            toggleAirshipNotificationStatus(notificationRequest)
        }

        binding.gameStart.setOnCheckedChangeListener { _, isChecked ->
            val notificationRequest = getNotificationRequest("GS")
            notificationRequest?.isEnabledForEmail = isChecked
            viewModel.updateNotificationSetting(team, notificationRequest)
            toggleAirshipNotificationStatus(notificationRequest)
        }

        binding.gameDelayed.setOnCheckedChangeListener { _, isChecked ->
            val notificationRequest = getNotificationRequest("GD")
            notificationRequest?.isEnabledForEmail = isChecked
            viewModel.updateNotificationSetting(team, notificationRequest)
            toggleAirshipNotificationStatus(notificationRequest)
        }

        binding.rankings.setOnCheckedChangeListener { _, isChecked ->
            val notificationRequest = getNotificationRequest("RNK")
            notificationRequest?.isEnabledForEmail = isChecked
            viewModel.updateNotificationSetting(team, notificationRequest)
            toggleAirshipNotificationStatus(notificationRequest)
        }

        binding.teamStats.setOnCheckedChangeListener { _, isChecked ->
            val notificationRequest = getNotificationRequest("TS")
            notificationRequest?.isEnabledForEmail = isChecked
            viewModel.updateNotificationSetting(team, notificationRequest)
            toggleAirshipNotificationStatus(notificationRequest)
        }

        binding.videoPhotosArticles.setOnCheckedChangeListener { _, isChecked ->
            val notificationRequest = getNotificationRequest("TM")
            notificationRequest?.isEnabledForEmail = isChecked
            viewModel.updateNotificationSetting(team, notificationRequest)
            toggleAirshipNotificationStatus(notificationRequest)
        }

        binding.upcomingGame.setOnCheckedChangeListener { _, isChecked ->
            val notificationRequest = getNotificationRequest("UG")
            notificationRequest?.isEnabledForEmail = isChecked
            viewModel.updateNotificationSetting(team, notificationRequest)
            toggleAirshipNotificationStatus(notificationRequest)
        }

        // The red zone and possession update listeners follow the same steps, with codes RZBP and
        // PU.
        binding.redZone.setOnCheckedChangeListener { _, isChecked ->
            val notificationRequest = getNotificationRequest("RZBP")
            notificationRequest?.isEnabledForEmail = isChecked
            viewModel.updateNotificationSetting(team, notificationRequest)
            toggleAirshipNotificationStatus(notificationRequest)
        }

        binding.possessionUpdate.setOnCheckedChangeListener { _, isChecked ->
            val notificationRequest = getNotificationRequest("PU")
            notificationRequest?.isEnabledForEmail = isChecked
            viewModel.updateNotificationSetting(team, notificationRequest)
            toggleAirshipNotificationStatus(notificationRequest)
        }
    }

    // The last setting matching the code wins
    private fun getNotificationRequest(notificationCode: String): NotificationRequest? {
        // Stays null if there is no team, the team has no settings, or no setting's shortName
        // equals the code.
        var request: NotificationRequest? = null
        team?.let {
            it.notificationSettings?.forEach { setting ->
                if (setting.shortName == notificationCode) {
                    // The team id falls back to 0 when the team has none. The request takes both
                    // the app and email flags from the matched setting, so callers only need to
                    // change the flag they are interested in.
                    request = NotificationSetting.getNotificationRequest(setting, team?.userFavoriteTeamId ?: 0, setting.isEnabledForApp, setting.isEnabledForEmail)
                }
            }
        }
        return request
    }

    /**
     * This reset means only the settings found in handleSwitches become visible. A code missing
     * from the team's settings keeps its switch hidden.
     */
    private fun hideSwitches() {
        binding.finalScore.visibility = View.GONE
        binding.quartScoredAndOvertime.visibility = View.GONE
        binding.allScoringUpdates.visibility = View.GONE
        // For the game reporter row, the whole container is hidden rather than the switch alone.
        // handleSwitches shows that container and checks the switch inside it.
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

    private fun handleSwitches() {
        // Hiding everything first prevents a switch from staying visible when the team does not
        // list its code or marks it as not visible for email.
        hideSwitches()
        team?.let {
            it.notificationSettings?.forEach { setting ->
                if (setting.isVisibleForEmail) {
                    // Codes not listed here are ignored. If a code appears twice, its switch stays
                    // visible and the later setting decides whether it is checked.
                    when(setting.shortName) {
                        "FS" -> {
                            binding.finalScore.visibility = View.VISIBLE
                            binding.finalScore.isChecked = setting.isEnabledForEmail
                        }
                        "PS" -> {
                            binding.quartScoredAndOvertime.visibility = View.VISIBLE
                            binding.quartScoredAndOvertime.isChecked = setting.isEnabledForEmail
                        }
                        "SC" -> {
                            binding.allScoringUpdates.visibility = View.VISIBLE
                            binding.allScoringUpdates.isChecked = setting.isEnabledForEmail
                        }
                        "LSI" -> {
                            // LSI is the one code that shows a container instead of the switch it
                            // checks.
                            binding.gameReporterStatusContainer.visibility = View.VISIBLE
                            binding.gameReporterStatus.isChecked = setting.isEnabledForEmail
                        }
                        "GS" -> {
                            binding.gameStart.visibility = View.VISIBLE
                            binding.gameStart.isChecked = setting.isEnabledForEmail
                        }
                        "RZBP" -> {
                            binding.redZone.visibility = View.VISIBLE
                            binding.redZone.isChecked = setting.isEnabledForEmail
                        }
                        "PU" -> {
                            binding.possessionUpdate.visibility = View.VISIBLE
                            binding.possessionUpdate.isChecked = setting.isEnabledForEmail
                        }
                        "GD" -> {
                            binding.gameDelayed.visibility = View.VISIBLE
                            binding.gameDelayed.isChecked = setting.isEnabledForEmail
                        }
                        "RNK" -> {
                            binding.rankings.visibility = View.VISIBLE
                            binding.rankings.isChecked = setting.isEnabledForEmail
                        }
                        "TS" -> {
                            binding.teamStats.visibility = View.VISIBLE
                            binding.teamStats.isChecked = setting.isEnabledForEmail
                        }
                        "TM" -> {
                            binding.videoPhotosArticles.visibility = View.VISIBLE
                            binding.videoPhotosArticles.isChecked = setting.isEnabledForEmail
                        }
                        "UG" -> {
                            binding.upcomingGame.visibility = View.VISIBLE
                            binding.upcomingGame.isChecked = setting.isEnabledForEmail
                        }
                    }
                }
            }
        }
    }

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
    }

    /**
     * A null request does nothing here, so a code the team lacks never touches a channel.
     */
    private fun toggleAirshipNotificationStatus(notificationRequest: NotificationRequest?) {
        notificationRequest?.let {
            // The channel is built from the team and the request's shortName, so each code has its
            // own channel for each team.
            val channel = NotificationManager.createChannel(team, notificationRequest.shortName)
            Log.d("AirshipNotification", "channel: $channel")
            // The push subscription follows the email flag on the request, not the app flag.
            if (notificationRequest.isEnabledForEmail) {
                NotificationManager.subscribeAirshipNotification(channel)
            } else {
                NotificationManager.unSubscribeAirshipNotification(channel)
            }
        }
    }

    private fun showGameReporterStatusInfoAlert() {
        // The positive button's empty handler only lets the button close the dialog; nothing else
        // happens when it is pressed.
        MaterialAlertDialogBuilder(requireContext(), R.style.ObdeVex_AlertDialog)
            .setTitle(R.string.game_reporter_status)
            .setMessage(R.string.game_reporter_status_msg)
            .setPositiveButton(R.string.ok) { _, _ ->
            }.show()
    }
}
