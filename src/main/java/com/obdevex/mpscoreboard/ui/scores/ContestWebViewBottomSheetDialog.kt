/*
 * Shows a contest's web page in a full-screen activity and lets the user choose which scoreboard
 * alerts to get for that contest. A caller builds the launch Intent with getInstance; init reads
 * those extras back, hosts the page in a WebViewFragment and wires the share and bell buttons. The
 * ViewModel loads any saved ScoreboardNotification for the contest; the observer keeps it in
 * scoreboardNotification, and onResume refreshes isNotificationEnabled, and both fields decide the
 * bell icon. Tapping the bell leads to a settings prompt, a duplicate warning or the options
 * dialog, whose Done button saves or deletes the record and syncs each alert type's channel
 * subscription through NotificationManager.
 */
package com.obdevex.mpscoreboard.ui.scores

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.DialogContestNotificationsBinding
import com.obdevex.mpscoreboard.databinding.FragmentScoresContestWebviewBinding
import com.obdevex.mpscoreboard.model.WebViewModel
import com.obdevex.mpscoreboard.model.scores.ScoreboardNotification
import com.obdevex.mpscoreboard.ui.WebViewFragment
import com.obdevex.mpscoreboard.ui.scores.scoreboard.ScoreboardDetailViewModel
import com.obdevex.mpscoreboard.utils.MpUtil
import com.obdevex.mpscoreboard.utils.NotificationManager

/**
 * An AppCompatActivity, not a dialog fragment, so it is started with the Intent from getInstance
 * and closed by the toolbar's navigation button calling finish.
 */
class ContestWebViewBottomSheetDialog : AppCompatActivity() {

    private lateinit var binding: FragmentScoresContestWebviewBinding
    /**
     * Set from the Intent in init; it is the page loaded into the web view and also the link the
     * share button sends.
     */
    private var url = ""
    private var gameInProgress = false
    private var showShare = false
    private var contestId = ""
    private var sport = ""
    /**
     * When true, the bell shows a warning instead of the options dialog, so alerts for this
     * contest cannot be edited here.
     */
    private var duplicateNotification = false
    /**
     * Read back by init with a default of 0, and getInstance stores a null date as 0L, so a
     * missing date is 0, which is always in the past.
     */
    private var contestDate: Long? = null
    private lateinit var viewModel: ScoreboardDetailViewModel
    /**
     * Null until the ViewModel reports a saved record; when non-null it pre-fills the options
     * dialog and turns the bell green or disabled.
     */
    private var scoreboardNotification: ScoreboardNotification? = null
    /**
     * Stays false until onResume reads the system setting, which happens before the user can tap
     * the bell.
     */
    private var isNotificationEnabled: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel =
            ViewModelProvider(this, defaultViewModelProviderFactory).get(ScoreboardDetailViewModel::class.java)
        binding = FragmentScoresContestWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        // Must run before the next line, because contestId is only filled in from the Intent here;
        // called earlier, the lookup would use "".
        init()
        // Starts loading the saved record; its result arrives through the observer registered on
        // the next line.
        viewModel.getNotificationData(contestId)
        observeViewModels()
    }

    private fun init() {
        // A missing or null extra becomes "", since getInstance may have stored a null url or
        // sport.
        url = intent?.getStringExtra(URL) ?: ""
        showShare = intent?.getBooleanExtra(SHOW_SHARE, false) ?: false
        contestId = intent?.getStringExtra(CONTEST_ID) ?: ""
        sport = intent?.getStringExtra(SPORT) ?: ""
        duplicateNotification = intent?.getBooleanExtra(DUPLICATE_NOTIFICATION, false) ?: false
        contestDate = intent?.getLongExtra(CONTEST_DATE, 0)
        gameInProgress = intent?.getBooleanExtra(GAME_IN_PROGRESS, false) ?: false
        val webviewFragment = WebViewFragment.newInstance(
            WebViewModel(
                "",
                url, "", getString(R.string.ad_id_scores),
                contestId = contestId
            ), ""
        )

        // After a configuration change the fragment manager restores the fragment it already
        // holds, so adding another would stack a second web view in the container.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, webviewFragment)
                .commit()
        }

        binding.share.setOnClickListener { view -> MpUtil.shareLink(view.context, url) }
        binding.share.visibility = if (showShare) View.VISIBLE else View.GONE
        // The bell hides only for a finished game: not in progress and a start time at or before
        // now. For example, gameInProgress false with contestDate 0 gives GONE, while a future
        // contestDate or a game in progress gives VISIBLE.
        binding.notification.visibility =
            if (gameInProgress.not() && (contestDate ?: 0L) <= System.currentTimeMillis()) View.GONE else View.VISIBLE

        binding.notification.setOnClickListener {
            // If the system blocks notifications, the user is sent toward settings first, and
            // neither the duplicate check nor the dialog runs.
            if (isNotificationEnabled.not()) {
                showEnableNotificationAlert()
                return@setOnClickListener
            }

            if (duplicateNotification) {
                showDuplicateNotificationAlert()
            } else {
                showDialogNotifications(sport)
            }
        }
    }

    companion object {
        /**
         * Extra keys shared by getInstance and init; URL and SHOW_SHARE are public, so other code
         * can use them, while the rest stay private.
         */
        const val URL = "0"
        const val SHOW_SHARE = "1"
        private const val CONTEST_ID = "2"
        private const val SPORT = "3"
        private const val DUPLICATE_NOTIFICATION = "4"
        private const val CONTEST_DATE = "5"
        private const val GAME_IN_PROGRESS = "6"
        const val TAG = "ContestBottomSheet"
        /**
         * Packs every launch argument into one Bundle on an explicit Intent for this activity; it
         * only builds the Intent and does not start it.
         */
        fun getInstance(
            context: Context,
            contestId: String,
            sport: String?,
            duplicateNotification: Boolean,
            contestDate: Long?,
            gameInProgress: Boolean,
            url: String?,
            showShare: Boolean
        ): Intent {
            val bundle = Bundle()
            bundle.putString(CONTEST_ID, contestId)
            bundle.putString(SPORT, sport)
            bundle.putBoolean(DUPLICATE_NOTIFICATION, duplicateNotification)
            // Extras cannot hold a null Long, so a null date is stored as 0L.
            bundle.putLong(CONTEST_DATE, contestDate ?: 0L)
            bundle.putBoolean(GAME_IN_PROGRESS, gameInProgress)
            bundle.putString(URL, url)
            bundle.putBoolean(SHOW_SHARE, showShare)
            val intent = Intent(context, ContestWebViewBottomSheetDialog::class.java)
            intent.putExtras(bundle)
            return intent
        }
    }

    override fun onResume() {
        super.onResume()
        // Read on every resume, so a change made in system settings while the activity was in the
        // background is picked up on return.
        isNotificationEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
        handleNotificationIcon()
    }

    private fun showEnableNotificationAlert() {
        // The positive button opens this app's notification settings page; Cancel only closes the
        // alert.
        MaterialAlertDialogBuilder(this, R.style.ObdeVex_AlertDialog)
            .setTitle(getString(R.string.notification_disabled))
            .setMessage(getString(R.string.contest_notification_disabled_msg))
            .setPositiveButton(R.string.app_settings) { _, _ ->
                val intent =
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                // The activity is only left for settings, not finished, so onResume re-reads the
                // permission and updates the icon when the user returns.
                startActivity(intent)
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun showDuplicateNotificationAlert() {
        MaterialAlertDialogBuilder(this, R.style.ObdeVex_AlertDialog)
            .setTitle(R.string.duplicate_scoreboard_notification)
            .setMessage(R.string.duplicate_scoreboard_notification_msg)
            .setPositiveButton(R.string.ok) { _, _ ->
            }
            .show()
    }

    private fun observeViewModels() {
        // Runs once with the ViewModel's result, and again whenever it publishes a new value, each
        // time refreshing the icon.
        viewModel.notificationDataResponse.observe(this) {
            scoreboardNotification = it
            handleNotificationIcon()
        }
    }

    /**
     * Three states: green when a record exists and notifications are allowed, the disabled bell
     * when a record exists but they are blocked, and the plain bell when no record exists.
     */
    private fun handleNotificationIcon() {
        if (scoreboardNotification != null) {
            if (isNotificationEnabled) {
                binding.notification.setImageResource(R.drawable.ic_notification_green_bell)
            } else {
                binding.notification.setImageResource(R.drawable.ic_disabled_notification_bell)
            }
        } else {
            binding.notification.setImageResource(R.drawable.ic_notification_bell)
        }
    }

    private fun showDialogNotifications(sport: String) {

        // The visible frame of this window gives the width that sizes the dialog below.
        val rect = Rect()
        window?.decorView?.getWindowVisibleDisplayFrame(rect)
        val dialog = Dialog(this)
        val dialogBinding = DialogContestNotificationsBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)

        // Basketball and football each reveal their own rows; for any other sport, each row keeps
        // the visibility its layout gives it.
        if (MpUtil.isSportBasketBall(sport)) {
            dialogBinding.apply {
                quartScoredAndOvertime.visibility = View.VISIBLE
                gameReporterStatus.visibility = View.VISIBLE
                gameStart.visibility = View.VISIBLE
                gameDelayed.visibility = View.VISIBLE
                upcomingGame.visibility = View.VISIBLE
            }
        } else if (MpUtil.isSportFootball(sport)) {
            dialogBinding.apply {
                quartScoredAndOvertime.visibility = View.VISIBLE
                allScoringUpdates.visibility = View.VISIBLE
                gameReporterStatus.visibility = View.VISIBLE
                gameStart.visibility = View.VISIBLE
                redZone.visibility = View.VISIBLE
                possessionUpdate.visibility = View.VISIBLE
                gameDelayed.visibility = View.VISIBLE
            }
        }

        // With no saved record, every box keeps the state its layout gives it.
        scoreboardNotification?.let { notification ->
            dialogBinding.apply {
                finalScore.isChecked = notification.finalScore
                quartScoredAndOvertime.isChecked = notification.qtrScore
                allScoringUpdates.isChecked = notification.allScoringUpdates
                gameReporterStatus.isChecked = notification.gameReporterStatus
                gameStart.isChecked = notification.gameStart
                redZone.isChecked = notification.redZone
                possessionUpdate.isChecked = notification.possessionUpdate
                gameDelayed.isChecked = notification.gameDelayed_Postponed
                upcomingGame.isChecked = notification.upcomingGames
            }

            // Opening the dialog re-applies the saved choices to the channel subscriptions, so
            // they match the stored record even before Done is pressed.
            handleAllNotificationSubscription(notification)
        }

        dialogBinding.done.setOnClickListener {
            dialog.dismiss()
            // Building the record also updates each channel's subscription to match the boxes,
            // before the save or delete below.
            val notification = getScoreboardNotification(dialogBinding)

            // If at least one box is checked the record is saved; if none are, every channel has
            // just been unsubscribed and the contest's record is deleted.
            if (dialogBinding.finalScore.isChecked ||
                dialogBinding.quartScoredAndOvertime.isChecked ||
                dialogBinding.allScoringUpdates.isChecked ||
                dialogBinding.gameReporterStatus.isChecked ||
                dialogBinding.gameStart.isChecked ||
                dialogBinding.redZone.isChecked ||
                dialogBinding.possessionUpdate.isChecked ||
                dialogBinding.gameDelayed.isChecked ||
                dialogBinding.upcomingGame.isChecked
            ) {
                viewModel.saveNotificationInDb(notification)
            } else {
                viewModel.deleteNotificationInDb(contestId)
            }
        }

        // The dialog takes 85% of the visible width, so a 1080-pixel frame gives 918 pixels, and
        // its height wraps its content.
        dialog.window?.setLayout((rect.width() * 0.85f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation

        dialog.show()
    }

    /**
     * Builds the record from the boxes and copies contestId and contestDate from the activity, so
     * the stored record keeps the contest's start time.
     */
    private fun getScoreboardNotification(binding: DialogContestNotificationsBinding): ScoreboardNotification {
        val notification = ScoreboardNotification(
            contestId = contestId,
            finalScore = binding.finalScore.isChecked,
            qtrScore = binding.quartScoredAndOvertime.isChecked,
            allScoringUpdates = binding.allScoringUpdates.isChecked,
            gameReporterStatus = binding.gameReporterStatus.isChecked,
            gameStart = binding.gameStart.isChecked,
            redZone = binding.redZone.isChecked,
            possessionUpdate = binding.possessionUpdate.isChecked,
            gameDelayed_Postponed = binding.gameDelayed.isChecked,
            upcomingGames = binding.upcomingGame.isChecked,
            contestDate = contestDate
        )
        // Has a side effect: every channel is subscribed or unsubscribed to match the record being
        // returned.
        handleAllNotificationSubscription(notification)
        return notification
    }

    // Subscribes or unsubscribes the Airship channel of each notification type
    private fun handleAllNotificationSubscription(notification: ScoreboardNotification) {
        toggleAirshipNotificationStatus(contestId, "FS", notification.finalScore)
        toggleAirshipNotificationStatus(contestId, "PS", notification.qtrScore)
        toggleAirshipNotificationStatus(
            contestId,
            "SC",
            notification.allScoringUpdates
        )
        toggleAirshipNotificationStatus(
            contestId,
            "LSI",
            notification.gameReporterStatus
        )
        toggleAirshipNotificationStatus(contestId, "GS", notification.gameStart)
        toggleAirshipNotificationStatus(contestId, "RZBP", notification.redZone)
        toggleAirshipNotificationStatus(contestId, "PU", notification.possessionUpdate)
        toggleAirshipNotificationStatus(
            contestId,
            "GD",
            notification.gameDelayed_Postponed
        )
        toggleAirshipNotificationStatus(contestId, "UG", notification.upcomingGames)
    }

    /**
     * createChannel is called for every type, checked or not, and the channel id it returns is the
     * one subscribed or unsubscribed.
     */
    private fun toggleAirshipNotificationStatus(contestId: String, notificationType: String, enabled: Boolean) {
        val channelId = NotificationManager.createChannel(contestId, notificationType)
        if (enabled) {
            NotificationManager.subscribeAirshipNotification(channelId)
        } else {
            NotificationManager.unSubscribeAirshipNotification(channelId)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Landscape hides the toolbar and sets the window to full screen; any other orientation
        // shows the toolbar and clears that flag.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                binding.toolbar.visibility = View.GONE
                window?.addFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            }

            else -> {
                binding.toolbar.visibility = View.VISIBLE
                window?.clearFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            }
        }
    }
}
