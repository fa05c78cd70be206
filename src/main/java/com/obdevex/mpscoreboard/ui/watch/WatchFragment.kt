/*
 * Shows one featured "game of the week" at a time, with a video player and a collapsing score
 * header, and lets the user switch weeks, share the game, open its fan chat and choose push alerts
 * for it. After the view is created it requests the user's favorite teams and the weekly list. The
 * list observer picks the current week and asks for that contest's header, and the header observer
 * fills the header through setData and setTeamData and starts the video through loadVideo. While
 * the fragment is started, a CountDownTimer requests that header again every 30 seconds. The
 * fragment is the player's state listener, and its callbacks switch overlays, the play button and
 * the buffering spinner. Orientation changes switch between a full-screen video layout and the
 * normal scrolling page.
 */
package com.obdevex.mpscoreboard.ui.watch

import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.MediaController
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.cydevia.uvpvideowrapper.IPlayVideoConfig
import com.cydevia.uvpvideowrapper.IVideoPlayer
import com.cydevia.uvpvideowrapper.SportsVideoView
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.DialogContestNotificationsDarkModeBinding
import com.obdevex.mpscoreboard.databinding.DialogGameOfTheWeekBinding
import com.obdevex.mpscoreboard.databinding.FragmentWatchBinding
import com.obdevex.mpscoreboard.databinding.ItemWatchContestHeaderLivegameBinding
import com.obdevex.mpscoreboard.databinding.ItemWatchContestHeaderPregameBinding
import com.obdevex.mpscoreboard.model.nativecontest.Team
import com.obdevex.mpscoreboard.model.nativecontest.TeamHeader
import com.obdevex.mpscoreboard.model.scores.ScoreboardNotification
import com.obdevex.mpscoreboard.model.scores.Weather
import com.obdevex.mpscoreboard.model.watch.GameOfTheWeek
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.following.FollowingViewModel
import com.obdevex.mpscoreboard.ui.nativecontest.NativeContestActivity
import com.obdevex.mpscoreboard.ui.nativecontest.NativeContestViewModel
import com.obdevex.mpscoreboard.ui.nativecontest.fanchat.FanChatActivity
import com.obdevex.mpscoreboard.ui.profiles.GuestProfileActivity
import com.obdevex.mpscoreboard.ui.profiles.ProfileActivity
import com.obdevex.mpscoreboard.ui.scores.ScoreViewModel
import com.obdevex.mpscoreboard.ui.scores.scoreboard.ScoreboardDetailViewModel
import com.obdevex.mpscoreboard.ui.video.PlayVideoConfigImpl
import com.obdevex.mpscoreboard.ui.video.TealiumTrackerHelper
import com.obdevex.mpscoreboard.utils.BranchShareLinkHelper
import com.obdevex.mpscoreboard.utils.HomeAwayNeutralType
import com.obdevex.mpscoreboard.utils.MpConstants
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import com.obdevex.mpscoreboard.utils.MpUtil
import com.obdevex.mpscoreboard.utils.NotificationManager
import com.obdevex.mpscoreboard.utils.getGameOfTheWeekLabel
import com.obdevex.mpscoreboard.utils.hideSystemUI
import com.obdevex.mpscoreboard.utils.showAlertDialog
import com.obdevex.mpscoreboard.utils.showSystemUI
import java.util.Date
import javax.inject.Inject
import javax.inject.Named
import kotlin.math.roundToInt

/**
 * The SportsVideoView.StateListener callbacks below only change overlays, the play button and the
 * progress bar, or keep the newest player instance; none of them loads a new stream.
 */
class WatchFragment : Fragment(), SportsVideoView.StateListener {
    /**
     * Set in onCreateView and read by almost every method here, so no UI method, observer or timer
     * tick may run before onCreateView has inflated the layout.
     */
    private lateinit var binding: FragmentWatchBinding
    private lateinit var viewModel: ScoreViewModel
    private lateinit var nativeContestViewModel: NativeContestViewModel
    private lateinit var followingViewModel: FollowingViewModel

    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    @Inject
    lateinit var mGson: Gson

    @Inject
    @Named("fmsSharedPrefs")
    lateinit var mFmsSharedPreferences: SharedPreferences

    /**
     * Cleared and refilled only when the weekly list observer receives a non-empty list, so an
     * empty or null response keeps the earlier list. The timer, the header observer and the week
     * picker all index into it with selectedGameOfTheWeekPosition, so that index must stay inside
     * the list's bounds.
     */
    private val gameOfTheWeeks: MutableList<GameOfTheWeek> = mutableListOf()
    /**
     * Replaced in full by the favorites observer; setData matches each entry's schoolId against
     * both teams' teamId to decide whether the notification bell is shown.
     */
    private val followingTeams: MutableList<com.obdevex.mpscoreboard.model.favorites.Team> = mutableListOf()
    /**
     * Zero-based index into gameOfTheWeeks, while the label is one-based: index 2 shows "Week 3:".
     * The list observer sets it to the last entry flagged isCurrentWeek; if no entry is flagged it
     * keeps its earlier value, 0 at first.
     */
    private var selectedGameOfTheWeekPosition: Int = 0
    /**
     * Both header bindings stay null until setData first gets a header of their kind and binds it
     * over binding.root, so every use goes through a safe call and simply does nothing before
     * that.
     */
    private var bindingPreGameHeader: ItemWatchContestHeaderPregameBinding? = null
    private var bindingLiveGameHeader: ItemWatchContestHeaderLivegameBinding? = null
    /**
     * Filled by setData from the header's teams. When the first team's homeAwayType matches the
     * Home value, that team goes into team2 and the other into team1; otherwise the first team
     * goes into team1 and the second into team2.
     */
    private var team1: Team? = null
    private var team2: Team? = null
    /**
     * The most recent header from contestHeaderResponse. Notifications, sharing, fan chat, video
     * autoplay and the error text all read its contestId and contestState; before the first header
     * arrives, contestId falls back to "".
     */
    private var teamHeader: TeamHeader? = null

    /**
     * Created in onResume only while null, then cancelled and set back to null in onStop, so each
     * start/stop cycle has at most one running timer.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Built in initVideoPlayer, attached to the video view in each loadVideo, and hidden while the
     * app bar is part-way collapsed.
     */
    private var mMediaController: MediaController? = null
    /**
     * Restored from the saved state or newly generated in initUi, and written back in
     * onSaveInstanceState, so the page view id stays the same across recreation; it goes to the
     * page tracking call and to the video trackers.
     */
    private lateinit var mPageViewGuid: String
    /**
     * Passed as the orientation argument to the video tracking map in getTrackingContextMap.
     */
    private var videoOrientation: Int = 0

    /**
     * Holds the instance returned by createPlayerInstance, or the one handed to onPlayerRecreated.
     */
    private var iVideoPlayer: IVideoPlayer? = null
    /**
     * Built by loadVideo and replayed by the play button; while it is null, a tap on the play
     * button shows the no-stream toast instead.
     */
    private var mConfig: PlayVideoConfigImpl? = null
    /**
     * Toggled only by setVolume; it picks the volume icon and is passed to the video trackers.
     */
    private var volumeOff: Boolean = false
    /**
     * Lets onError show its dialog once per load. It is reset by loadVideo, by the play button and
     * by picking another week, so each new attempt may show one dialog again.
     */
    private var isVideoErrorShown = false

    private lateinit var scoreboardDetailViewModel: ScoreboardDetailViewModel
    /**
     * The saved alert settings for the current contest, taken from dynamicNotificationLD. Null
     * means nothing is saved: the bell shows its outline icon and the dialog opens with the
     * layout's default checkbox states.
     */
    private var scoreboardNotification: ScoreboardNotification? = null

    /**
     * Read again in every onResume from the system setting, so returning from the app notification
     * settings takes effect at once; while false, the bell opens the enable-notifications alert.
     */
    private var isNotificationEnabled = false
    /**
     * While true, a tap on the bell shows the duplicate alert instead of the settings dialog.
     */
    private var duplicateNotification = false

    /**
     * Pair of (collapsed flag, changed flag) written by updateViews. Example: first offset 0.99
     * with no cache gives (1,0); then 0.5 builds (0,0), which differs, so it stores (0,1); then
     * 0.4 builds (0,1), which matches, so it stores (0,0).
     */
    private var cachedCollapseState: Pair<Int, Int>? = null

    // To hold app bar layout height
    private var appbarLayoutHeight = 0

    /**
     * Registered in the property initializer, as the Activity Result API needs registration before
     * the fragment is created; used for signed-in users only.
     */
    private val profileActivityStartForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // On RESULT_OK the toolbar avatar is loaded again from shared preferences; any other
            // result leaves the current icon.
            if (it.resultCode == RESULT_OK) {
                setUserImage()
            }
        }

    // To get result from FanChatActivity
    private val fanChatActivityStartForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The count is requested again for the current header's contest id, or "" before any
            // header has arrived.
            if (it.resultCode == RESULT_OK) {
                callFanChatCountApi()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before anything reads mSharedPreferences, mGson or
        // mFmsSharedPreferences; the first such read is setUserImage, reached from onViewCreated.
        ObdeVexApp.mAppComponent.inject(this)
        // All four view models are scoped to this fragment through its default factory, so they
        // outlive configuration changes and keep their LiveData values.
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[ScoreViewModel::class.java]
        nativeContestViewModel =
            ViewModelProvider(this, defaultViewModelProviderFactory)[NativeContestViewModel::class.java]
        followingViewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[FollowingViewModel::class.java]
        scoreboardDetailViewModel =
            ViewModelProvider(this, defaultViewModelProviderFactory)[ScoreboardDetailViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with the fragment's own layoutInflater and not attached to container; the
        // fragment host attaches the returned root.
        binding = FragmentWatchBinding.inflate(layoutInflater)
        // Gives the video view this fragment as its lifecycle owner and registers the fragment for
        // the player state callbacks implemented below.
        binding.sportsVideoView.setLifecycleOwner(this)
        binding.sportsVideoView.setStateListener(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi(savedInstanceState)
        // Both requests go out before observers are registered; LiveData hands its latest value to
        // a new observer, so a response that arrives first is still delivered.
        followingViewModel.getUserFavorites()
        viewModel.getGameOfTheWeek()
        observeViewModels()
    }

    override fun onResume() {
        super.onResume()
        // NotificationManagerCompat reads the system-level switch for this app, so the bell icon
        // and click handling follow any change made in the settings screen.
        isNotificationEnabled = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        handleNotificationIcon()
        // Page view tracking is sent on every resume with the GUID restored or made in initUi; the
        // empty strings fill the unused arguments.
        OmnitureUtils.callOmniture(
            "watch_home",
            "watch_home",
            mPageViewGuid,
            "watch|watch-home|watch-home|",
            "watch_home",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            mSharedPreferences
        )
        if (countDownTimer == null) {
            // A total of 999999999 ms with a 30000 ms interval gives about 33,333 ticks, roughly
            // 11.6 days, so in practice the timer only ends when onStop cancels it.
            countDownTimer = object : CountDownTimer(999999999, 30000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Skipped while the list is empty and in landscape. Otherwise it refreshes the
                    // labels and asks for the selected contest's header, which goes through the
                    // header observer to setData and loadVideo; loadVideo returns early while the
                    // video is playing, so the refresh does not interrupt playback.
                    if (gameOfTheWeeks.isNotEmpty() && requireActivity().resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
                        binding.weekLabel.text = "Week ${selectedGameOfTheWeekPosition + 1}:"
                        val selectedGame = gameOfTheWeeks[selectedGameOfTheWeekPosition]
                        binding.gameOfTheWeek.text = selectedGame.getGameOfTheWeekLabel()
                        viewModel.getContestHeader(selectedGame.contestId)
                    }
                }

                override fun onFinish() {
                }

            }.start()
        }
    }

    override fun onStop() {
        // Setting the field to null lets the next onResume build and start a new timer.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onStop()
    }

    /**
     * Picks one of three icons: the disabled icon while system notifications are off, the filled
     * icon when saved settings exist, and the outline icon otherwise. It runs from onResume and
     * from the saved-settings observer.
     */
    private fun handleNotificationIcon() {
        if (isNotificationEnabled) {
            scoreboardNotification?.let {
                binding.notification.setImageResource(R.drawable.ic_native_android_filled_white_notification)
            } ?: run {
                binding.notification.setImageResource(R.drawable.ic_native_android_white_notification)
            }
        } else {
            binding.notification.setImageResource(R.drawable.ic_native_android_disabled_white_notification)
        }
    }

    override fun onPause() {
        super.onPause()
    }

    private fun initUi(savedInstanceState: Bundle?) {
        // On a first start a new GUID is generated; after recreation the saved one is reused, with
        // "" when the key is missing from the bundle.
        mPageViewGuid = if (savedInstanceState == null) {
            MpUtil.genPageViewGuid()
        } else {
            savedInstanceState.getString(STATE_PAGE_VIEW_GUID) ?: ""
        }
        // Avatar, toolbar and player are set up before the observers in onViewCreated can fire,
        // since the header observer calls loadVideo with mMediaController.
        setUserImage()
        setToolbarNavigation()
        initVideoPlayer()
        binding.progressBar.dotColor = Color.WHITE
        binding.progressBar.visibility = View.VISIBLE

        // The offset is negative while collapsing, so the absolute ratio gives the collapsed
        // fraction: an offset of -150 with a scroll range of 300 gives 0.5.
        binding.appbarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val seekPosition = Math.abs(verticalOffset / appBarLayout.totalScrollRange.toFloat())
            // Updating views
            updateViews(seekPosition)
            // Updating MediaController view
            updateMediaControllerView(seekPosition)
        })

        binding.viewBoxScore.setOnClickListener {
            startNativeContestActivity()
        }
        // Checked in order: notifications off opens the settings prompt, a duplicate shows its
        // alert, and otherwise the settings dialog opens for the header's sport, or "" before any
        // header.
        binding.notification.setOnClickListener {
            if (!isNotificationEnabled) {
                showEnableNotificationAlert()
            } else if (!duplicateNotification) {
                val sport = teamHeader?.sport ?: ""
                showDialogNotifications(sport)
            } else {
                showDuplicateNotificationAlert()
            }
        }
    }

    /**
     * Only informs the user; the OK button does nothing beyond closing the alert.
     */
    private fun showDuplicateNotificationAlert() {
        MaterialAlertDialogBuilder(requireContext(), R.style.Dark_ObdeVex_AlertDialog)
            .setTitle(R.string.duplicate_scoreboard_notification)
            .setMessage(R.string.duplicate_scoreboard_notification_msg)
            .setPositiveButton(R.string.ok) { _, _ ->
            }.show()
    }

    /**
     * Builds the per-contest alert dialog. Basketball shows five extra toggles and football seven;
     * any other sport adds none and only relabels finalScore. Saved settings fill the checkboxes,
     * and whatever state the boxes hold when the dialog closes is saved.
     */
    private fun showDialogNotifications(sport: String) {
        // The visible window frame gives the screen width used to size the dialog below.
        val rect: Rect = Rect()
        requireActivity().window?.decorView?.getWindowVisibleDisplayFrame(rect)

        val dialog = Dialog(requireActivity())
        val view = DialogContestNotificationsDarkModeBinding.inflate(layoutInflater)
        dialog.setContentView(view.root)

        when {
            MpUtil.isSportBasketBall(sport) -> {
                view.quartScoredAndOvertime.visibility = View.VISIBLE
                view.gameReporterStatus.visibility = View.VISIBLE
                view.gameStart.visibility = View.VISIBLE
                view.gameDelayed.visibility = View.VISIBLE
                view.upcomingGame.visibility = View.VISIBLE
            }

            MpUtil.isSportFootball(sport) -> {
                view.quartScoredAndOvertime.visibility = View.VISIBLE
                view.allScoringUpdates.visibility = View.VISIBLE
                view.gameReporterStatus.visibility = View.VISIBLE
                view.gameStart.visibility = View.VISIBLE
                view.redZone.visibility = View.VISIBLE
                view.possessionUpdate.visibility = View.VISIBLE
                view.gameDelayed.visibility = View.VISIBLE
            }

            else -> {
                view.finalScore.text = "Game Start/Final Score"
            }
        }

        // Besides filling the checkboxes, this sends a subscribe or unsubscribe call for every tag
        // again, matching the saved flags, each time the dialog opens.
        scoreboardNotification?.let {
            view.finalScore.isChecked = it.finalScore
            view.quartScoredAndOvertime.isChecked = it.qtrScore
            view.allScoringUpdates.isChecked = it.allScoringUpdates
            view.gameReporterStatus.isChecked = it.gameReporterStatus
            view.gameStart.isChecked = it.gameStart
            view.redZone.isChecked = it.redZone
            view.possessionUpdate.isChecked = it.possessionUpdate
            view.gameDelayed.isChecked = it.gameDelayed_Postponed
            view.upcomingGame.isChecked = it.upcomingGames
            handleAllNotificationSubscription(it)
        }

        // Done only dismisses; saving happens in the dismiss listener.
        view.done.setOnClickListener {
            dialog.dismiss()
        }

        // Saving on dismiss covers Done, back and tapping outside alike, so every way of closing
        // stores the current checkbox state.
        dialog.setOnDismissListener {
            saveNotifications(view)
        }

        // Width is 85% of the visible frame: a 1080 px frame gives 918 px; the transparent
        // background lets the layout's own shape show.
        dialog.window?.setLayout((rect.width() * 0.85f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Set dialog animation
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog.show()
    }

    /**
     * Building the settings object first also sends subscribe or unsubscribe for every tag. With
     * every box unchecked, all nine tags are unsubscribed and the row for this contest id is
     * deleted instead of saved.
     */
    private fun saveNotifications(view: DialogContestNotificationsDarkModeBinding) {
        val scoreboardNotification = getScoreboardNotification(view)

        // Covers all nine checkboxes, including hidden ones, so a hidden box that is still checked
        // counts as a selection.
        val isAnySelected = view.finalScore.isChecked || view.quartScoredAndOvertime.isChecked
                || view.allScoringUpdates.isChecked || view.gameReporterStatus.isChecked
                || view.gameStart.isChecked || view.redZone.isChecked || view.possessionUpdate.isChecked
                || view.gameDelayed.isChecked || view.upcomingGame.isChecked
        if (!isAnySelected) {
            scoreboardDetailViewModel.deleteNotificationInDb(teamHeader?.contestId ?: "")
            return
        }
        // Stored under the contest id set inside getScoreboardNotification, or "" when no header
        // has arrived.
        scoreboardDetailViewModel.saveNotificationInDb(scoreboardNotification)
    }

    /**
     * Reads all nine checkboxes, visible or not, into a ScoreboardNotification for the current
     * contest, and as a side effect pushes the matching subscription state for each tag.
     */
    private fun getScoreboardNotification(
        view: DialogContestNotificationsDarkModeBinding,
    ): ScoreboardNotification {
        val contestId = teamHeader?.contestId ?: ""
        val finalScore = view.finalScore.isChecked
        val quartScore = view.quartScoredAndOvertime.isChecked
        val allScoringUpdates = view.allScoringUpdates.isChecked
        val gameReporterStatus = view.gameReporterStatus.isChecked
        val gameStart = view.gameStart.isChecked
        val redZone = view.redZone.isChecked
        val possessionUpdate = view.possessionUpdate.isChecked
        val gameDelayed = view.gameDelayed.isChecked
        val upcomingGames = view.upcomingGame.isChecked

        // Date.time gives epoch milliseconds; the value is null when there is no header or the
        // header has no contestDate.
        val contestDate = teamHeader?.contestDate?.time
        val scoreboardNotification = ScoreboardNotification(
            contestId,
            finalScore,
            quartScore,
            allScoringUpdates,
            gameReporterStatus,
            gameStart,
            redZone,
            possessionUpdate,
            gameDelayed,
            upcomingGames,
            contestDate
        )
        // Applying subscriptions here means every save sends the current state of all nine tags,
        // whether or not any box changed.
        handleAllNotificationSubscription(scoreboardNotification)
        return scoreboardNotification
    }

    /**
     * Maps each of the nine flags to its own short tag name and calls
     * toggleAirshipNotificationStatus for it, so one call always sends nine subscribe or
     * unsubscribe requests.
     */
    private fun handleAllNotificationSubscription(scoreboardNotification: ScoreboardNotification) {
        val contestId = teamHeader?.contestId ?: ""
        toggleAirshipNotificationStatus(contestId, "FS", scoreboardNotification.finalScore)
        toggleAirshipNotificationStatus(contestId, "PS", scoreboardNotification.qtrScore)
        toggleAirshipNotificationStatus(contestId, "SC", scoreboardNotification.allScoringUpdates)
        toggleAirshipNotificationStatus(contestId, "LSI", scoreboardNotification.gameReporterStatus)
        toggleAirshipNotificationStatus(contestId, "GS", scoreboardNotification.gameStart)
        toggleAirshipNotificationStatus(contestId, "RZBP", scoreboardNotification.redZone)
        toggleAirshipNotificationStatus(contestId, "PU", scoreboardNotification.possessionUpdate)
        toggleAirshipNotificationStatus(contestId, "GD", scoreboardNotification.gameDelayed_Postponed)
        toggleAirshipNotificationStatus(contestId, "UG", scoreboardNotification.upcomingGames)
    }

    /**
     * NotificationManager.createChannel builds the tags from the contest id and the short name,
     * and the flag decides between subscribing and unsubscribing; the call runs even when the flag
     * has not changed.
     */
    private fun toggleAirshipNotificationStatus(contestId: String, shortName: String, enable: Boolean) {
        val airshipTags = NotificationManager.createChannel(contestId, shortName)
        if (enable) {
            NotificationManager.subscribeAirshipNotification(airshipTags)
        } else {
            NotificationManager.unSubscribeAirshipNotification(airshipTags)
        }
    }

    private fun showEnableNotificationAlert() {
        // The positive button opens the system's per-app notification settings, using the action
        // and package extra given as plain strings; NEW_TASK lets that screen start as its own
        // task.
        MaterialAlertDialogBuilder(requireContext(), R.style.ObdeVex_AlertDialog)
            .setTitle(getString(R.string.notification_disabled))
            .setMessage(getString(R.string.contest_notification_disabled_msg))
            .setPositiveButton(R.string.app_settings) { dialog, which ->
                val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("android.provider.extra.APP_PACKAGE", requireActivity().packageName)

                startActivity(intent)
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * Shrinks the game image and moves it right as the bar collapses: 0.5 gives translationX 25
     * and scale 1 - 0.5/2.8 ≈ 0.821, and 1.0 gives 50 and ≈ 0.643. Values outside 0..1 leave the
     * image unchanged, but the collapse state below is still updated.
     */
    private fun updateViews(verticalOffset: Float) {
        if (verticalOffset in 0f..1f) {
            binding.imgGameOfTheWeek.apply {
                translationX = (50 * verticalOffset)
                scaleX = 1 - (verticalOffset / 2.8f)
                scaleY = 1 - (verticalOffset / 2.8f)
            }
        }
        // Offsets from 0.98 up count as collapsed (flag 1), and anything lower counts as expanded
        // (flag 0). The second value of newState copies the previous second value, so newState
        // differs from cachedCollapseState only when the flag changes.
        val newState = if (verticalOffset < 0.98f) {
            0 to (cachedCollapseState?.second ?: 0)
        } else {
            1 to (cachedCollapseState?.second ?: 0)
        }
        // A null cache counts as unchanged, so the very first offset always stores a changed flag
        // of 0.
        if (cachedCollapseState != null && cachedCollapseState != newState) {
            cachedCollapseState = newState.first to 1
        } else {
            cachedCollapseState = newState.first to 0
        }
    }

    private fun updateMediaControllerView(verticalOffset: Float) {
        // Only between 10% and 90% collapse: 0.5 hides the controller, while 0.05 or 0.95 leave it
        // as it is. Each hide also writes a log line at error level.
        if (verticalOffset in 0.1f..0.9f) {
            mMediaController?.hide()
            Log.e("mMediaController", "mMediaController?.hide(): $verticalOffset")
        }
    }

    /**
     * Guests open the guest profile screen without expecting a result; signed-in users go through
     * the launcher that reloads the avatar on RESULT_OK.
     */
    private fun setToolbarNavigation() {
        binding.toolbar.setNavigationOnClickListener {
            if (MpUtil.isGuestUser(mSharedPreferences)) {
                startGuestProfileActivity()
            } else {
                startProfileActivity()
            }
        }
    }

    private fun setUserImage() {
        val navigationDimension = MpUtil.getToolbarNavigationDimensions(resources)
        val roles = MpSharedPrefs.getUserRoles(mSharedPreferences, mGson)
        // A user whose roles are only the athlete role gets the career photo URL; everyone else
        // gets the user photo URL.
        val userPhotoUrl = when {
            MpUtil.hasOnlyAthleteRole(requireContext(), roles) -> MpSharedPrefs.getCareerPhotoUrl(mSharedPreferences)
            else -> MpSharedPrefs.getUserPhotoUrl(mSharedPreferences)
        }

        // Compared against the fixed id below; any other id goes to Glide.
        val userId = MpSharedPrefs.getUserId(mSharedPreferences)
        // The placeholder user id always gets the default profile icon
        if (userId == "01234567-89AB-CDEF-FEDC-BA9876543210") {
            binding.toolbar.setNavigationIcon(R.drawable.ic_profile_placeholder_24dp)
        } else {
            // A non-null LOCAL_PHOTO_URI wins over the stored URL. Disk and memory caching are
            // both off, so each call fetches the image again, sized to the toolbar's navigation
            // icon and cropped to a circle.
            Glide.with(requireContext()).load(MpConstants.LOCAL_PHOTO_URI ?: userPhotoUrl)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .apply(
                    RequestOptions().override(
                        navigationDimension,
                        navigationDimension
                    )
                )
                .circleCrop()
                .placeholder(R.drawable.ic_profile_placeholder_24dp)
                .error(R.drawable.ic_profile_placeholder_24dp)
                .into(object : CustomTarget<Drawable>() {
                    // The custom target puts each stage of the load into the toolbar navigation
                    // icon instead of an ImageView: placeholder, then the result or the error
                    // drawable.
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        binding.toolbar.navigationIcon = resource
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        binding.toolbar.navigationIcon = errorDrawable

                    }

                    override fun onLoadStarted(placeholder: Drawable?) {
                        binding.toolbar.navigationIcon = placeholder
                    }

                    // Nothing is done on clear, so the last icon stays on the toolbar.
                    override fun onLoadCleared(placeholder: Drawable?) {

                    }
                })
        }
    }

    /**
     * Runs at the end of every setData. Each setter replaces the view's earlier listener, so
     * repeated calls leave one listener per view; the header toolbars only get one once their
     * bindings exist.
     */
    private fun setOnClickListener() {
        bindingPreGameHeader?.pregameCollapsingToolbar?.setOnClickListener {
            startNativeContestActivity()
        }
        bindingLiveGameHeader?.liveGameCollapsingToolbar?.setOnClickListener {
            startNativeContestActivity()
        }
        binding.gameOfTheWeek.setOnClickListener {
            showSelectGameOfTheWeekDialog(gameOfTheWeeks)
        }
        // Builds a share link from the current contest id and URL, using "" for both when no
        // header has arrived, and hands it to the system share flow through MpUtil.shareLink.
        binding.share.setOnClickListener {
            MpUtil.shareLink(
                it.context,
                BranchShareLinkHelper.createContestShareBranchLink(
                    it.context,
                    teamHeader?.contestId ?: "",
                    teamHeader?.contestUrl ?: "",
                )
            )
        }
        // Goes through the launcher, so returning with RESULT_OK refreshes the fan chat counter.
        binding.fanchat.setOnClickListener {
            startFanChatActivity()
        }
    }

    /**
     * Opens the full contest screen with the current id and state; before any header it passes ""
     * and 0.
     */
    private fun startNativeContestActivity() {
        NativeContestActivity.start(
            requireContext(),
            teamHeader?.contestId ?: "",
            false,
            teamHeader?.contestState ?: 0,
        )
    }

    private fun observeViewModels() {
        // The full-screen loading dots are hidden on every response, even an empty or failed one.
        viewModel.gameOfTheWeekResponse.observe(viewLifecycleOwner) {
            binding.progressBar.visibility = View.GONE
            // Only a non-empty list replaces gameOfTheWeeks and starts the header request; a null
            // or empty response keeps the earlier list.
            it?.takeIf { it.isNotEmpty() }?.apply {
                gameOfTheWeeks.clear()
                gameOfTheWeeks.addAll(this)
                // Any flagged index overwrites the earlier one, so the last current-week entry
                // wins; with none flagged the earlier position stays.
                gameOfTheWeeks.forEachIndexed { index, game ->
                    if (game.isCurrentWeek) {
                        selectedGameOfTheWeekPosition = index
                    }
                }
                binding.weekLabel.text = "Week ${selectedGameOfTheWeekPosition + 1}:"
                val selectedGame = gameOfTheWeeks[selectedGameOfTheWeekPosition]
                binding.gameOfTheWeek.text = selectedGame.getGameOfTheWeekLabel()
                viewModel.getContestHeader(selectedGame.contestId)
            }
            // Decided by the stored list rather than by this response, so an empty response after
            // a good one keeps the games on screen.
            if (gameOfTheWeeks.isEmpty()) {
                binding.noGamesToShow.visibility = View.VISIBLE
                binding.linearLayoutContainer.visibility = View.GONE
            } else {
                binding.noGamesToShow.visibility = View.GONE
                binding.linearLayoutContainer.visibility = View.VISIBLE
            }
        }

        viewModel.contestHeaderResponse.observe(viewLifecycleOwner) {
            // A null header is ignored and keeps the earlier header and video.
            it?.let { header ->
                teamHeader = header
                // Publishes the contest id to the scoreboard view model, the only place this
                // fragment feeds a contest id to it.
                scoreboardDetailViewModel.contestIdLD.value = header.contestId ?: ""
                // Looks up the game by the current position, so a header that arrives after the
                // user has picked another week is paired with that newer selection.
                val selectedGame = gameOfTheWeeks[selectedGameOfTheWeekPosition]
                setData(header)
                // Pre-game and live games play the stream URL; other states prefer a non-empty
                // recap URL and fall back to the stream. Example: state 4 with an empty recapUrl
                // plays streamUrl.
                val videoUrl = when (header.contestState) {
                    CONTEST_STATE_LIVE_GAME, CONTEST_STATE_PRE_GAME -> selectedGame.streamUrl
                    else -> selectedGame.recapUrl.takeIf { it.isNotEmpty() }
                        ?: selectedGame.streamUrl
                }
                // Loading after setData matters because loadVideo reads teamHeader's state to
                // decide whether to autoplay.
                loadVideo(selectedGame.gameTitle, videoUrl, selectedGame.trackingId)
                binding.viewBoxScore.visibility = View.VISIBLE
            }
        }

        // A count of 0 hides only the counter and leaves the fan chat icon as setData set it; a
        // null response changes nothing.
        nativeContestViewModel.fanChatCountResponse.observe(viewLifecycleOwner) { fanChatCount ->
            fanChatCount?.let {
                // If total comment count is greater than 0 then show fan chat icon
                if (it.totalCount > 0) {
                    binding.fanChatCounter.text = "" + it.totalCount
                    binding.fanChatCounter.visibility = View.VISIBLE
                    binding.fanchat.visibility = View.VISIBLE
                } else {
                    binding.fanChatCounter.visibility = View.GONE
                }
            }
        }

        // The list is replaced as given on every emission, and setData uses it the next time a
        // header arrives.
        followingViewModel.userFavoritesTeamsResponse.observe(viewLifecycleOwner) {
            followingTeams.clear()
            followingTeams.addAll(it)
        }

        // Every emission, including null, replaces the saved settings and refreshes the bell icon,
        // so deleting the settings row turns the bell back to the outline icon.
        scoreboardDetailViewModel.dynamicNotificationLD.observe(viewLifecycleOwner) {
            scoreboardNotification = it
            handleNotificationIcon()
        }
    }

    private fun startProfileActivity() {
        profileActivityStartForResult.launch(ProfileActivity.getProfileIntent(requireContext()))
    }

    private fun startGuestProfileActivity() {
        val intent = Intent(requireContext(), GuestProfileActivity::class.java)
        startActivity(intent)
    }

    /**
     * Stores the page view GUID so initUi can reuse it after the fragment is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STATE_PAGE_VIEW_GUID, mPageViewGuid)
    }

    /**
     * Passes -1 as the state when no header has arrived, unlike startNativeContestActivity, which
     * passes 0.
     */
    private fun startFanChatActivity() {
        fanChatActivityStartForResult.launch(
            FanChatActivity.getIntent(
                requireContext(),
                teamHeader?.contestId ?: "",
                teamHeader?.contestState ?: -1
            )
        )
    }

    private fun setData(teamHeader: TeamHeader) {
        // Fan chat opens for live games and for pre games starting in less than 11 minutes
        binding.fanchat.visibility =
            if (teamHeader.contestState == CONTEST_STATE_LIVE_GAME || (teamHeader.contestState == CONTEST_STATE_PRE_GAME && MpUtil.minuteDifferenceBetweenDates(
                    MpUtil.getUtcTime(),
                    teamHeader.utcContestDate
                ) < 11)
            ) View.VISIBLE
            else View.GONE
        // Asked for every time a header is applied, including timer refreshes, using the new
        // header's contest id.
        callFanChatCountApi()

        // Pre-game uses the pregame header; every other state, game over included, uses the live
        // header. Each binding is made at most once, and the other header is hidden.
        if (teamHeader.contestState == CONTEST_STATE_PRE_GAME) {
            if (bindingPreGameHeader == null) {
                bindingPreGameHeader = ItemWatchContestHeaderPregameBinding.bind(binding.root)
            }
            bindingPreGameHeader?.pregameCollapsingToolbar?.visibility = View.VISIBLE
            bindingLiveGameHeader?.liveGameCollapsingToolbar?.visibility = View.GONE
            binding.viewBoxScoreLabel.text = getString(R.string.preview_matchup)
        } else {
            if (bindingLiveGameHeader == null) {
                bindingLiveGameHeader = ItemWatchContestHeaderLivegameBinding.bind(binding.root)
            }
            bindingLiveGameHeader?.liveGameCollapsingToolbar?.visibility = View.VISIBLE
            bindingPreGameHeader?.pregameCollapsingToolbar?.visibility = View.GONE
            binding.viewBoxScoreLabel.text = getString(R.string.view_box_score)
        }

        // Clears everything the live header may hold from an earlier game before it is filled
        // again, including the looping animation and score colors.
        bindingLiveGameHeader?.apply {
            liveAnimation.visibility = View.GONE
            liveAnimation.clearAnimation()
            win1Indicator.visibility = View.GONE
            win2Indicator.visibility = View.GONE
            live.visibility = View.GONE
            score1.text = ""
            score2.text = ""
            score1.setTextColor(ContextCompat.getColor(requireContext(), R.color.obdevex_white))
            score2.setTextColor(ContextCompat.getColor(requireContext(), R.color.obdevex_white))
            liveGameTime.text = ""
            liveGameSportIcon.setImageResource(0)
            liveGameSport.text = ""
            liveGameTemperatureIcon.setImageResource(0)
            liveGameWeather.text = ""
        }

        // Only applied when there are at least two teams; with fewer, team1 and team2 keep their
        // earlier values and the team views are not updated.
        val teams = teamHeader.teams
        if (teams.size > 1) {
            // Example: teams[0] home and teams[1] away makes team2 the home team and team1 the
            // away team.
            if (teams[0].homeAwayType == HomeAwayNeutralType.Home.value) {
                team2 = teams[0]
                team1 = teams[1]
            } else {
                team2 = teams[1]
                team1 = teams[0]
            }
            setTeamData(teamHeader)
        }

        // Sport label and icon go into the pregame header whenever it is bound, even while the
        // live header is the one shown.
        bindingPreGameHeader?.sports?.text =
            MpUtil.getSportName(teamHeader.sport, teamHeader.level, teamHeader.gender)
        bindingPreGameHeader?.sportImage?.setImageDrawable(
            MpUtil.getSportImage(
                requireContext(),
                teamHeader.sport,
                true
            )
        )

        teamHeader.date?.apply {
            // The raw date string is parsed once for this block, and a null parse result falls
            // back to the current time.
            val date = MpConstants.CONTEST_DATE_FORMAT.parse(this)
            // With weather present, the pregame date line shows date and time together, because
            // setWeather hides the time field. Without weather, the else branch also writes the
            // time field, TBA or a formatted time, and the date line gets the shorter date format.
            bindingPreGameHeader?.date?.text =
                if (teamHeader.weather != null) MpConstants.EE_MM_DD_HH_MM_DATE_FORMAT.format(
                    date ?: Date()
                ) else {
                    bindingPreGameHeader?.time?.text =
                        if (MpUtil.isTimeTBA(teamHeader.dateCode)) getString(R.string.tba) else MpConstants.TIME_FORMAT.format(
                            date ?: Date()
                        )
                    MpConstants.EE_DOT_MM_DD_DATE_FORMAT.format(date ?: Date())
                }
        }

        // Pre-game and live show weather, start time and sport. Any other state puts the full date
        // in the time slot and the sport icon and name into the weather icon and text slots, and
        // hides the live markers.
        if (teamHeader.contestState == CONTEST_STATE_PRE_GAME || teamHeader.contestState == CONTEST_STATE_LIVE_GAME) {
            setWeather(teamHeader.weather)
            teamHeader.date?.apply {
                val date = MpConstants.CONTEST_DATE_FORMAT.parse(this)
                bindingLiveGameHeader?.liveGameTime?.text =
                    if (MpUtil.isTimeTBA(teamHeader.dateCode)) getString(R.string.tba) else MpConstants.TIME_FORMAT.format(
                        date ?: Date()
                    )
            }
            bindingLiveGameHeader?.liveGameSportIcon?.setImageDrawable(
                MpUtil.getSportImage(
                    requireContext(),
                    teamHeader.sport,
                    true
                )
            )
            bindingLiveGameHeader?.liveGameSport?.text =
                MpUtil.getSportName(teamHeader.sport, teamHeader.level, teamHeader.gender)
        } else {
            teamHeader.date?.apply {
                val date = MpConstants.CONTEST_DATE_FORMAT.parse(this)
                bindingLiveGameHeader?.liveGameTime?.text =
                    MpConstants.EEE_MMM_D_YYYY_DATE_FORMAT.format(date ?: Date())
                bindingLiveGameHeader?.liveGameTemperatureIcon?.setImageDrawable(
                    MpUtil.getSportImage(
                        requireContext(),
                        teamHeader.sport,
                        true
                    )
                )
                bindingLiveGameHeader?.liveGameWeather?.text =
                    MpUtil.getSportName(teamHeader.sport, teamHeader.level, teamHeader.gender)
            }
            bindingLiveGameHeader?.live?.visibility = View.GONE
            bindingLiveGameHeader?.liveAnimation?.visibility = View.GONE
        }

        binding.notification.visibility =
            when {
                // Hidden when either team is followed. Otherwise it shows only for pre-game or
                // live contests: a state-4 game between two teams the user does not follow also
                // hides it.
                followingTeams.any { it.schoolId == team1?.teamId || it.schoolId == team2?.teamId } -> View.GONE
                teamHeader.contestState == CONTEST_STATE_PRE_GAME || teamHeader.contestState == CONTEST_STATE_LIVE_GAME -> {
                    View.VISIBLE
                }

                else -> View.GONE
            }
        // Listeners are set last, after the header bindings above may have been created.
        setOnClickListener()
    }

    /**
     * Public and called both from setData and from the fan chat result, always with the current
     * header's contest id or "".
     */
    fun callFanChatCountApi() {
        nativeContestViewModel.getFanChatCount(teamHeader?.contestId ?: "")
    }

    /**
     * Fills both header layouts from team1 and team2: names, standings, tinted backgrounds and
     * mascots. The live header also gets scores, the game info line, winner markers and the live
     * animation, depending on contestState.
     */
    private fun setTeamData(teamHeader: TeamHeader?) {
        bindingPreGameHeader?.apply {
            team1?.apply {
                // Names of fewer than 20 characters are shown in full; a 25-character name shows
                // schoolNameAcronym, and a null name counts as length 0 and is shown as null.
                team1Name.text =
                    if ((this.name?.length ?: 0) < 20) this.name else this.schoolNameAcronym
                team1Standings.text = this.standings
                bgTeam1Image.imageTintList =
                    ColorStateList.valueOf(MpUtil.getSchoolColor(bgTeam1Image.context, team1?.color1))
                // The first letter of the name is the fallback mascot, shown when mascotUrl is
                // null or blank; with a URL the letter is hidden and Glide loads the image at
                // original size, cropped to a circle.
                team1MascotText.text = this.name?.firstOrNull()?.toString() ?: ""
                team1MascotText.setTextColor(MpUtil.getSchoolColor(team1MascotText.context, team1?.color1))

                if (this.mascotUrl.isNullOrBlank()) {
                    team1MascotImage.visibility = View.INVISIBLE
                    team1MascotText.visibility = View.VISIBLE
                } else {
                    team1MascotImage.visibility = View.VISIBLE
                    team1MascotText.visibility = View.INVISIBLE
                    Glide.with(team1MascotImage.context)
                        .load(team1?.mascotUrl)
                        .circleCrop()
                        .override(Target.SIZE_ORIGINAL)
                        .into(team1MascotImage)
                }
            }

            team2?.apply {
                team2Name.text =
                    if ((this.name?.length ?: 0) < 20) this.name else this.schoolNameAcronym
                team2Standings.text = this.standings
                bgTeam2Image.imageTintList =
                    ColorStateList.valueOf(MpUtil.getSchoolColor(bgTeam2Image.context, team2?.color1))
                team2MascotText.text = this.name?.firstOrNull()?.toString() ?: ""
                team2MascotText.setTextColor(MpUtil.getSchoolColor(team2MascotText.context, team2?.color1))

                if (this.mascotUrl.isNullOrBlank()) {
                    team2MascotImage.visibility = View.INVISIBLE
                    team2MascotText.visibility = View.VISIBLE
                } else {
                    team2MascotImage.visibility = View.VISIBLE
                    team2MascotText.visibility = View.INVISIBLE
                    Glide.with(team2MascotImage.context)
                        .load(team2?.mascotUrl)
                        .circleCrop()
                        .override(Target.SIZE_ORIGINAL)
                        .into(team2MascotImage)
                }
            }
            team1MascotContainer.visibility = View.VISIBLE
            team2MascotContainer.visibility = View.VISIBLE
        }

        // The live header is filled with the same fields as the pregame one, plus scores and game
        // state.
        bindingLiveGameHeader?.apply {
            team1?.apply {
                liveGameTeam1Name.text =
                    if ((this.name?.length ?: 0) < 20) this.name else this.schoolNameAcronym
                liveGameBgTeam1Image.imageTintList =
                    ColorStateList.valueOf(MpUtil.getSchoolColor(liveGameBgTeam1Image.context, team1?.color1))
                liveGameTeam1Standings.text = this.standings
                // Live games show currentLiveScore and every other state shows score; a null value
                // leaves the text empty.
                score1.text = when (teamHeader?.contestState) {
                    CONTEST_STATE_LIVE_GAME -> this.currentLiveScore?.let { "$it" }
                    else -> this.score?.let { "$it" }
                }
                liveGameTeam1MascotText.text = this.name?.firstOrNull()?.toString() ?: ""
                liveGameTeam1MascotText.setTextColor(MpUtil.getSchoolColor(liveGameTeam1MascotText.context, team1?.color1))

                if (this.mascotUrl.isNullOrBlank()) {
                    liveGameTeam1MascotImage.visibility = View.INVISIBLE
                    liveGameTeam1MascotText.visibility = View.VISIBLE
                } else {
                    liveGameTeam1MascotImage.visibility = View.VISIBLE
                    liveGameTeam1MascotText.visibility = View.INVISIBLE
                    Glide.with(liveGameTeam1MascotImage.context)
                        .load(team1?.mascotUrl)
                        .circleCrop()
                        .override(Target.SIZE_ORIGINAL)
                        .into(liveGameTeam1MascotImage)
                }
            }
            team2?.apply {
                liveGameTeam2Name.text =
                    if ((this.name?.length ?: 0) < 20) this.name else this.schoolNameAcronym
                liveGameBgTeam2Image.imageTintList =
                    ColorStateList.valueOf(MpUtil.getSchoolColor(liveGameBgTeam2Image.context, team2?.color1))
                liveGameTeam2Standings.text = this.standings
                score2.text = when (teamHeader?.contestState) {
                    CONTEST_STATE_LIVE_GAME -> this.currentLiveScore?.let { "$it" }
                    else -> this.score?.let { "$it" }
                }
                liveGameTeam2MascotText.text = this.name?.firstOrNull()?.toString() ?: ""
                liveGameTeam2MascotText.setTextColor(MpUtil.getSchoolColor(liveGameTeam2MascotText.context, team2?.color1))

                if (this.mascotUrl.isNullOrBlank()) {
                    liveGameTeam2MascotImage.visibility = View.INVISIBLE
                    liveGameTeam2MascotText.visibility = View.VISIBLE
                } else {
                    liveGameTeam2MascotImage.visibility = View.VISIBLE
                    liveGameTeam2MascotText.visibility = View.INVISIBLE
                    Glide.with(liveGameTeam2MascotImage.context)
                        .load(team2?.mascotUrl)
                        .circleCrop()
                        .override(Target.SIZE_ORIGINAL)
                        .into(liveGameTeam2MascotImage)
                }
            }

            // Joins the live clock and period with a newline only when the clock part is
            // non-blank: "4:32" and "Q3" give "4:32\nQ3", while an empty clock gives just "Q3".
            val gameInfoText = buildString {
                append(teamHeader?.currentLiveTime)

                if (isNotBlank()) {
                    append("\n")
                }
                append(teamHeader?.currentLivePeriod)

                // For finished games a forfeit adds "/FF", or "/DFF" when both teams forfeited,
                // and that double case also greys both scores.
                if (teamHeader?.contestState == CONTEST_STATE_GAME_OVER) {
                    if (this@WatchFragment.team1?.isForfeit == true && this@WatchFragment.team2?.isForfeit == true) {
                        append("/DFF")
                        score1.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.text_super_light_gray
                            )
                        )
                        score2.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.text_super_light_gray
                            )
                        )
                    } else if (this@WatchFragment.team1?.isForfeit == true) {
                        append("/FF")
                    } else if (this@WatchFragment.team2?.isForfeit == true) {
                        append("/FF")
                    }
                }
            }
            // Written before the visibility checks below, which may still hide it.
            gameInfo.text = gameInfoText

            // Only for finished games. The higher score gets the white color and its indicator: 21
            // to 14 marks team1. A tie marks neither and keeps the colors already set, and null
            // scores count as 0.
            if (teamHeader?.contestState == CONTEST_STATE_GAME_OVER) {
                // Show win indicator
                if ((this@WatchFragment.team1?.score ?: 0) > (this@WatchFragment.team2?.score
                        ?: 0)
                ) {
                    win1Indicator.visibility = View.VISIBLE
                    win2Indicator.visibility = View.GONE
                    score1.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.obdevex_white
                        )
                    )
                    score2.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.text_super_light_gray
                        )
                    )
                } else if ((this@WatchFragment.team2?.score ?: 0) > (this@WatchFragment.team1?.score
                        ?: 0)
                ) {
                    win1Indicator.visibility = View.GONE
                    win2Indicator.visibility = View.VISIBLE
                    score1.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.text_super_light_gray
                        )
                    )
                    score2.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.obdevex_white
                        )
                    )
                }
            }

            if (teamHeader?.contestState == CONTEST_STATE_LIVE_GAME) {
                // Slides the live bar 280 px to each side of its place, 1400 ms per pass,
                // reversing without end, until the next setData clears it.
                val moveAnim =
                    TranslateAnimation(-280f, 280f, 0f, 0f)
                moveAnim.duration = 1400
                moveAnim.repeatCount = Animation.INFINITE
                moveAnim.repeatMode = Animation.REVERSE
                moveAnim.fillAfter = true
                liveAnimation.startAnimation(moveAnim)
                liveAnimation.visibility = View.VISIBLE
                live.visibility = View.VISIBLE
            } else {
                liveAnimation.visibility = View.GONE
                live.visibility = View.GONE

            }
            // Hidden when both score texts are blank, and always hidden for the post-game unscored
            // state, whatever the scores are.
            if (score1.text.isBlank() && score2.text.isBlank()) {
                gameInfo.visibility = View.INVISIBLE
            } else {
                gameInfo.visibility = View.VISIBLE
            }
            if (teamHeader?.contestState == CONTEST_STATE_POST_GAME_UNSCORED) {
                gameInfo.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Shows the rounded Fahrenheit value in both headers, for example 72.6 giving "73°F", and
     * picks an icon from the condition code. A null weather hides the pregame weather box and
     * shows the time field instead.
     */
    private fun setWeather(weather: Weather?) {
        weather?.apply {
            bindingPreGameHeader?.weather?.text =
                "${this.temperatureFahrenheit.roundToInt()}\u00b0F"
            bindingLiveGameHeader?.liveGameWeather?.text =
                "${this.temperatureFahrenheit.roundToInt()}\u00b0F"
            // The time field is hidden because, in this case, setData puts the time into the date
            // line.
            bindingPreGameHeader?.time?.visibility = View.GONE
            // Icon by weather condition code; night keeps the cloud-and-moon icon where no other is given
            var id = R.drawable.ic_cloud_filled_moon
            // Codes not listed fall back to the sun icon. Codes 3, 7, 6 and 8 only change the icon
            // in daylight; at night they keep the initial cloud-and-moon icon, while 2, 20 and 22
            // pick the moon icon at night.
            when (this.weatherCondition) {
                1, 10, 11, 33, 34 -> {
                    id = R.drawable.ic_wind
                }

                2, 20, 22 -> {
                    id = if (this.isDaylight) R.drawable.ic_sun else R.drawable.ic_moon_filled
                }

                3, 7 -> {
                    if (this.isDaylight) id = R.drawable.ic_cloud
                }

                4, 5, 9 -> {
                    id = R.drawable.ic_fog
                }

                6, 8 -> {
                    if (this.isDaylight) id = R.drawable.ic_cloud_sun
                }

                12, 13, 15, 16, 18, 21, 30, 31 -> {
                    id = R.drawable.ic_rain
                }

                14, 17, 19 -> {
                    id = R.drawable.ic_cloud_thunder
                }

                23, 24, 25, 26, 27, 28, 29, 32 -> {
                    id = R.drawable.ic_snow
                }

                else -> id = R.drawable.ic_sun
            }
            // The resource id goes through Glide into whichever header icons are bound.
            bindingPreGameHeader?.temperatureIcon?.let { img ->
                Glide.with(img.context).load(id).into(img)
            }
            bindingLiveGameHeader?.liveGameTemperatureIcon?.let { img ->
                Glide.with(img.context).load(id).into(img)
            }
            bindingPreGameHeader?.weatherContainer?.visibility = View.VISIBLE
            bindingPreGameHeader?.time?.visibility = View.GONE
        } ?: kotlin.run {
            bindingPreGameHeader?.weatherContainer?.visibility = View.GONE
            bindingPreGameHeader?.time?.visibility = View.VISIBLE
        }
    }

    private fun initVideoPlayer() {
        // A single controller is made here and attached again to the video view on every
        // loadVideo.
        mMediaController = MediaController(requireContext(), true)
        if (!::mPageViewGuid.isInitialized) mPageViewGuid = MpUtil.genPageViewGuid()
        binding.volume.setOnClickListener {
            setVolume()
        }
        setVolumeIcon()
        // While the controller is attached, the overlay is shown with bottom padding equal to the
        // controller's measured height, so it sits above the controls; detaching hides it again.
        mMediaController?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                binding.videoOverlay.visibility = View.VISIBLE
                binding.videoOverlay.setPadding(0, 0, 0, v.measuredHeight)
            }

            override fun onViewDetachedFromWindow(v: View) {
                binding.videoOverlay.visibility = View.GONE
            }
        })
        // Only requests the other orientation; the layout changes themselves happen in
        // onConfigurationChanged.
        binding.fullScreen.setOnClickListener {
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }
        // Replays the last config: the old player is destroyed, a new instance is created and
        // played, and the title overlay is hidden. With no config yet, only a toast is shown.
        binding.videoPlayButton.setOnClickListener {
            isVideoErrorShown = false
            binding.sportsVideoView.destroy(true)
            mConfig?.also {
                iVideoPlayer = binding.sportsVideoView.createPlayerInstance()
                binding.sportsVideoView.play(it)
                showVideoTitleAndPlayButton(false)
            } ?: MpUtil.showLongToast(
                requireContext(),
                requireContext().getString(R.string.unable_to_playback_video_no_video_stream_found)
            )
            setVolumeIcon()
        }
    }

    /**
     * Flips volumeOff and tells the player to match, passing true as the second argument both
     * times, then updates the icon.
     */
    private fun setVolume() {
        volumeOff = if (volumeOff) {
            // mute off
            binding.sportsVideoView.setIsMuted(false, true)
            false
        } else {
            // mute on
            binding.sportsVideoView.setIsMuted(true, true)
            true
        }
        setVolumeIcon()
    }

    private fun setVolumeIcon() {
        if (volumeOff) {
            binding.volume.setImageResource(R.drawable.ic_baseline_volume_off_24)
        } else {
            binding.volume.setImageResource(R.drawable.ic_baseline_volume_up_24)
        }
    }

    /**
     * Uses a duration of 0 and a fixed partner string, and passes the tracking id on as the media
     * id.
     */
    private fun loadVideo(titleString: String, streamUrl: String, trackingId: String?) {
        loadVideo(titleString, streamUrl, trackingId, 0L, "NFHS")
    }

    private fun loadVideo(
        titleString: String,
        streamingUrl: String,
        mpxId: String?,
        duration: Long,
        partner: String,
    ) {
        // Returns without changes while the view reports it is playing, which keeps the 30-second
        // header refresh from restarting a running stream.
        if (binding.sportsVideoView.isPlaying) {
            return
        }
        hidePlaybackIndicators()
        binding.videoContainer.visibility = View.VISIBLE
        // The old player is torn down and the error flag cleared before the new config is built,
        // so errors from the earlier stream no longer count.
        binding.sportsVideoView.destroy(true)
        isVideoErrorShown = false

        // The media id is passed twice, once nullable and once with "" in place of null; the
        // privacy string is read from preferences for each load.
        mConfig = PlayVideoConfigImpl.createPlayVideoConfigImpl(
            requireContext(),
            mSharedPreferences,
            mFmsSharedPreferences,
            mGson,
            titleString,
            streamingUrl,
            mpxId,
            mpxId ?: "",
            duration,
            partner,
            MpUtil.getUsPrivacyString(mSharedPreferences, requireContext()),
        )
        // Pre-roll ads are turned off for every stream loaded here.
        mConfig?.apply {
            isPreRollAdAllowed = false
        }

        mMediaController?.let { mediaController ->
            binding.sportsVideoView.setMediaController(mediaController)
        }
        // Only live contests start playing at once; every other state shows the black cover and
        // play button and waits for a tap, which replays mConfig.
        if (teamHeader?.contestState == CONTEST_STATE_LIVE_GAME) {
            showVideoTitleAndPlayButton(false)
            iVideoPlayer = binding.sportsVideoView.createPlayerInstance()
            binding.sportsVideoView.play(mConfig!!)
        } else {
            showVideoTitleAndPlayButton(true)
        }
    }

    /**
     * true covers the video with the black_rect drawable and shows the play button and thumbnail;
     * false removes the cover and hides both.
     */
    private fun showVideoTitleAndPlayButton(show: Boolean) {
        if (show) {
            binding.sportsVideoView.foreground =
                ContextCompat.getDrawable(requireContext(), R.drawable.black_rect)
        } else {
            binding.sportsVideoView.foreground = null
        }
        binding.videoPlayButton.visibility = if (show) View.VISIBLE else View.GONE
        binding.thumbnail.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onAdTimeUpdated(
        adLengthInMilli: Long,
        adCurrentTimeInMilli: Long,
        formattedTimeRemaining: String?,
    ) {
        // no-op
    }

    /**
     * Returns the video view's ad obstruction views with nulls removed, or null when no view is
     * given.
     */
    override fun getObstructions(video: SportsVideoView?): MutableList<View>? {
        video?.let {
            return video.coreAdObstructionList?.filterNotNull()?.toMutableList()
        }
        return null
    }

    /**
     * Builds the tracking map from fixed page-name strings plus this page's GUID, the mute state
     * and videoOrientation; the blank and zero arguments fill the unused fields.
     */
    override fun getTrackingContextMap(config: IPlayVideoConfig): Map<String, Any?> {
        return TealiumTrackerHelper().loadTrackers(
            requireContext(),
            config,
            mPageViewGuid,
            "",
            false,
            volumeOff,
            "watch_home",
            "watch_home",
            "",
            "",
            "",
            "watch|watch-home|watch_home",
            "watch|watch-home|watch_home",
            "",
            "",
            "",
            0,
            videoOrientation,
            mSharedPreferences,
            "",
            "",
            "",
            "",
            ""
        )
    }

    override fun onVideoAdStateChanged(isAdPlaying: Boolean) {
        // no-op
    }

    override fun onPauseVideo(userRequested: Boolean) {
        // no-op
    }

    override fun onDaiAdRequested(daiAdTagParameters: MutableMap<String, String>) {
        super.onDaiAdRequested(daiAdTagParameters)
    }

    /**
     * The video spinner follows the buffering state directly.
     */
    override fun onBuffer(isBuffering: Boolean) {
        showProgressBar(isBuffering)
    }

    override fun onAudioFocusLost() {
        // no-op
    }

    override fun onPlayerReady() {
        // no-op
    }

    /**
     * Only hides the video spinner once content starts, the same as hidePlaybackIndicators.
     */
    override fun onContentStarted() {
        showPlaybackIndicators()
    }

    override fun onHandleCaptionCue(cueGroup: CueGroup?): Boolean {
        return super.onHandleCaptionCue(cueGroup)
    }

    /**
     * Every error hides the spinner and shows the cover and play button again. Only the first
     * error after a reset shows a dialog: pre-game and live contests get the early message, and
     * other states get the not-available message.
     */
    override fun onError(errorMessage: String?) {
        hidePlaybackIndicators()
        showVideoTitleAndPlayButton(true)
        if (!isVideoErrorShown) {
            if (teamHeader?.contestState == CONTEST_STATE_PRE_GAME || teamHeader?.contestState == CONTEST_STATE_LIVE_GAME) {
                requireContext().showAlertDialog(
                    getString(R.string.you_re_early),
                    getString(R.string.live_stream_not_available)
                )
            } else {
                requireContext().showAlertDialog(
                    getString(R.string.we_re_sorry),
                    getString(R.string.video_not_available)
                )
            }
            isVideoErrorShown = true
        }
    }

    /**
     * Shows the thumbnail and play button again, but leaves the foreground cover unset.
     */
    override fun onPlaybackComplete() {
        binding.thumbnail.visibility = View.VISIBLE
        binding.videoPlayButton.visibility = View.VISIBLE
    }

    /**
     * Puts the cover and play button back whenever the player is torn down, for example by
     * destroy(true) in loadVideo or the week picker.
     */
    override fun onPlayerDestroyed() {
        hidePlaybackIndicators()
        showVideoTitleAndPlayButton(true)
    }

    /**
     * Keeps iVideoPlayer pointing at the instance the video view now uses.
     */
    override fun onPlayerRecreated(player: IVideoPlayer) {
        iVideoPlayer = player
    }

    override fun onContentProgress(currentPositionMs: Int, durationMs: Long) {
        super.onContentProgress(currentPositionMs, durationMs)
    }

    /**
     * Both indicator helpers only hide the video progress bar; showing it is left to onBuffer.
     */
    private fun showPlaybackIndicators() {
        showProgressBar(false)
    }

    private fun hidePlaybackIndicators() {
        showProgressBar(false)
    }

    private fun showProgressBar(show: Boolean) {
        binding.videoProgressBar.visibility =
            if (show) View.VISIBLE else View.GONE
    }

    override fun onResumeVideo(userRequested: Boolean) {
        // no-op
    }

    /**
     * Landscape hides the toolbar, headers, dividers and labels, sets the window's full-screen
     * flag, folds the app bar to 0 height, stops page scrolling, narrows the video guides and
     * hides the system bars. Portrait undoes each of these.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.toolbar.visibility = View.GONE
            requireActivity().window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            binding.fullScreen.setImageResource(R.drawable.ic_white_fullscreen_exit_24)
            hideAppBar()
            bindingPreGameHeader?.pregameCollapsingToolbar?.visibility = View.GONE
            bindingLiveGameHeader?.liveGameCollapsingToolbar?.visibility = View.GONE
            binding.divider1.visibility = View.GONE
            binding.divider2.visibility = View.GONE
            binding.divider3.visibility = View.GONE
            binding.divider4.visibility = View.GONE
            binding.viewBoxScore.visibility = View.GONE
            binding.gameOfTheWeek.visibility = View.GONE
            binding.weekLabel.visibility = View.GONE
            // Scrolling is turned off so the full-screen video cannot be scrolled away.
            binding.nestedScrollView.setScrollingEnabled(false)
            setLandscapeGuideline()
            requireActivity().hideSystemUI()
        } else {
            binding.toolbar.visibility = View.VISIBLE
            requireActivity().window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            binding.fullScreen.setImageResource(R.drawable.ic_white_fullscreen_24)
            showAppBar()
            // Brings back the header that matches the contest state; every state other than
            // pre-game shows the live header, and nothing shows if its binding does not exist yet.
            if (teamHeader?.contestState == CONTEST_STATE_PRE_GAME)
                bindingPreGameHeader?.pregameCollapsingToolbar?.visibility = View.VISIBLE
            else
                bindingLiveGameHeader?.liveGameCollapsingToolbar?.visibility = View.VISIBLE
            binding.divider1.visibility = View.VISIBLE
            binding.divider2.visibility = View.VISIBLE
            binding.divider3.visibility = View.VISIBLE
            binding.divider4.visibility = View.VISIBLE
            binding.viewBoxScore.visibility = View.VISIBLE
            binding.gameOfTheWeek.visibility = View.VISIBLE
            binding.weekLabel.visibility = View.VISIBLE
            binding.nestedScrollView.setScrollingEnabled(true)
            setPortraitGuideline()
            requireActivity().showSystemUI()
        }
    }

    private fun hideAppBar() {
        // Records the expanded height so showAppBar can restore it after landscape sets the height
        // to 0. If this has not run, the stored height stays 0 and showAppBar leaves the height as is.
        appbarLayoutHeight = binding.appbarLayout.measuredHeight
        // Setting the height to 0 in the layout params folds the app bar away in landscape without
        // removing it from the coordinator.
        binding.appbarLayout.layoutParams =
            (binding.appbarLayout.layoutParams as CoordinatorLayout.LayoutParams).apply {
                height = 0
            }
    }

    private fun showAppBar() {
        // Leaves the layout alone when hideAppBar has not stored a height yet.
        if (appbarLayoutHeight == 0) return
        binding.appbarLayout.layoutParams =
            (binding.appbarLayout.layoutParams as CoordinatorLayout.LayoutParams).apply {
                height = appbarLayoutHeight
            }
    }

    /**
     * Opens a list of all weeks at 94% of the visible width, with the current position passed to
     * the adapter. Picking a week stores the position, updates both labels, stops the player,
     * resets the error flag and requests the new header.
     */
    private fun showSelectGameOfTheWeekDialog(gameOfTheWeeks: List<GameOfTheWeek>) {
        val rect: Rect = Rect()
        requireActivity().window?.decorView?.getWindowVisibleDisplayFrame(rect)
        val dialog = Dialog(requireActivity(), R.style.Dialog)
        val view = DialogGameOfTheWeekBinding.inflate(this.layoutInflater)
        dialog.window?.setLayout(
            (rect.width() * 0.94f).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window?.setBackgroundDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_game_tracker_scorekeeper_container
            )
        )
        val adapter =
            GameOfTheWeekSelectorAdapter(
                gameOfTheWeeks,
                selectedGameOfTheWeekPosition,
                { position ->
                    selectedGameOfTheWeekPosition = position
                    val selectedGame = gameOfTheWeeks[position]
                    binding.gameOfTheWeek.text = selectedGame.getGameOfTheWeekLabel()
                    // The player is destroyed first because loadVideo does nothing while the view
                    // reports it is playing, which would keep the old game's stream running.
                    binding.sportsVideoView.destroy(true)
                    isVideoErrorShown = false
                    viewModel.getContestHeader(selectedGame.contestId)
                    binding.weekLabel.text = "Week ${selectedGameOfTheWeekPosition + 1}:"
                    dialog.dismiss()
                }
            )
        view.recyclerView.adapter = adapter
        // Only the RecyclerView from the inflated binding becomes the dialog's content.
        dialog.setContentView(view.recyclerView)
        dialog.show()
    }

    /**
     * Guides at 0 and 1 let the video span the full width in portrait.
     */
    private fun setPortraitGuideline() {
        binding.videoStartGuide.apply {
            (layoutParams as ConstraintLayout.LayoutParams).apply {
                guidePercent = 0f
                binding.videoStartGuide.layoutParams = this
            }
        }
        binding.videoEndGuide.apply {
            (layoutParams as ConstraintLayout.LayoutParams).apply {
                guidePercent = 1f
                binding.videoEndGuide.layoutParams = this
            }
        }
    }

    /**
     * Guides at 6% and 94% inset the video on both sides: on a 2400 px wide screen it runs from
     * 144 px to 2256 px.
     */
    private fun setLandscapeGuideline() {
        binding.videoStartGuide.apply {
            (layoutParams as ConstraintLayout.LayoutParams).apply {
                guidePercent = 0.06f
                binding.videoStartGuide.layoutParams = this
            }
        }
        binding.videoEndGuide.apply {
            (layoutParams as ConstraintLayout.LayoutParams).apply {
                guidePercent = 0.94f
                binding.videoEndGuide.layoutParams = this
            }
        }
    }

    companion object {
        private const val STATE_PAGE_VIEW_GUID = "state_page_view_guid"
        /**
         * Contest states compared against header.contestState; any other value goes down the
         * branches meant for states other than pre-game and live.
         */
        private const val CONTEST_STATE_PRE_GAME = 2
        private const val CONTEST_STATE_LIVE_GAME = 3
        private const val CONTEST_STATE_GAME_OVER = 4
        private const val CONTEST_STATE_POST_GAME_UNSCORED = 5
    }
}
