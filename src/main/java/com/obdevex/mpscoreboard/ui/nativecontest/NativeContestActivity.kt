/*
 * Runs the detail screen for one contest: a collapsing team header, a tab pager, a floating video
 * banner that can give way to a banner ad, and a per-contest push notification dialog. onCreate
 * reads the contest id and two flags from the intent, starts the game-of-the-week request and
 * registers observers. That response requests the contest header, and each header response runs
 * setData (teams, header bindings, listeners), may build the tabs and then requests video banners,
 * which pass through playRandomVideo, getVideoDetail and loadVideo to the player. The player
 * reports back through the StateListener callbacks, which move the progress bar and pick the next
 * video. The fields team1, team2, teamHeader, the two header bindings (at most one non-null) and
 * cachedCollapseState are shared by setData, setTeamData, the click handlers and the app bar
 * offset listener.
 */
package com.obdevex.mpscoreboard.ui.nativecontest

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.webkit.URLUtil
import android.widget.MediaController

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.cydevia.uvpvideowrapper.IPlayVideoConfig
import com.cydevia.uvpvideowrapper.IVideoPlayer
import com.cydevia.uvpvideowrapper.SportsVideoView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ActivityNativeContestBinding
import com.obdevex.mpscoreboard.databinding.DialogContestNotificationsDarkModeBinding
import com.obdevex.mpscoreboard.databinding.DialogTooltipsNativeContestBinding
import com.obdevex.mpscoreboard.databinding.ItemNativeContestHeaderLivegameBinding
import com.obdevex.mpscoreboard.databinding.ItemNativeContestHeaderPregameBinding
import com.obdevex.mpscoreboard.model.WebViewModel
import com.obdevex.mpscoreboard.model.nativecontest.GameTracker
import com.obdevex.mpscoreboard.model.nativecontest.Team
import com.obdevex.mpscoreboard.model.nativecontest.TeamHeader
import com.obdevex.mpscoreboard.model.scores.ScoreboardNotification
import com.obdevex.mpscoreboard.model.scores.Weather
import com.obdevex.mpscoreboard.model.video.Rendition
import com.obdevex.mpscoreboard.model.video.VideoDetail
import com.obdevex.mpscoreboard.model.watch.GameOfTheWeek
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.GuestLoginDialog
import com.obdevex.mpscoreboard.ui.WebViewActivity
import com.obdevex.mpscoreboard.ui.following.FollowingViewModel
import com.obdevex.mpscoreboard.ui.nativecontest.drilldowns.TeamContestActivity
import com.obdevex.mpscoreboard.ui.nativecontest.fanchat.FanChatActivity
import com.obdevex.mpscoreboard.ui.nativecontest.tooltips.ContestTooltipsViewPager
import com.obdevex.mpscoreboard.ui.scores.ScoreViewModel
import com.obdevex.mpscoreboard.ui.scores.scoreboard.ScoreboardDetailViewModel
import com.obdevex.mpscoreboard.ui.video.PlayVideoConfigImpl
import com.obdevex.mpscoreboard.ui.video.TealiumTrackerHelper
import com.obdevex.mpscoreboard.ui.video.VideoViewModel
import com.obdevex.mpscoreboard.utils.BranchShareLinkHelper
import com.obdevex.mpscoreboard.utils.HomeAwayNeutralType
import com.obdevex.mpscoreboard.utils.MpConstants
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import com.obdevex.mpscoreboard.utils.MpUtil
import com.obdevex.mpscoreboard.utils.NotificationManager

import java.util.Date

import javax.inject.Inject
import javax.inject.Named

import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Implements SportsVideoView.StateListener so the banner player reports readiness, ad time,
 * content progress, errors and completion back here; initUi registers this activity as the
 * listener.
 */
class NativeContestActivity : AppCompatActivity(), SportsVideoView.StateListener {

    lateinit var binding: ActivityNativeContestBinding

    /**
     * Assigned once in onCreate; every use goes through ?. so a call made while it is null does
     * nothing.
     */
    var viewModel: NativeContestViewModel? = null
    private lateinit var scoreboardDetailViewModel: ScoreboardDetailViewModel
    private lateinit var scoreViewModel: ScoreViewModel
    private lateinit var videoViewModel: VideoViewModel
    private var countDownTimer: CountDownTimer? = null
    private lateinit var followingViewModel: FollowingViewModel

    /**
     * team1 and team2 are assigned in setData from teamHeader.teams: a home team listed first is
     * moved into team2, otherwise list order is kept. They stay null, or keep earlier values, when
     * the header lists fewer than two teams, and the click handlers, title and analytics read
     * them.
     */
    var team1: Team? = null
    var team2: Team? = null
    /**
     * Taken from the CONTEST_ID extra, or empty when the extra is absent; passed to every contest
     * request, the share link, drilldowns and notification tags.
     */
    private var contestId: String = ""
    /**
     * When true and system notifications are on, the notification button shows the duplicate alert
     * instead of the settings dialog.
     */
    private var duplicateNotification: Boolean = false
    private var isPaused = false
    /**
     * Starts true, so the first video is configured for silent autoplay in loadVideo; setVolume
     * flips it, and getTrackingContextMap reports it.
     */
    private var volumeOff = true
    /**
     * Replaced by each non-null video banner response; playRandomVideo draws from it.
     */
    private val videoList = mutableListOf<VideoDetail>()
    /**
     * Id of the video most recently requested; playRandomVideo compares each new pick against it
     * so the same video is not requested twice in a row.
     */
    private var videoId = ""
    private lateinit var mMediaController: MediaController
    private var mCurrentVideoPosition: Int = 0
    private var videoDetail: VideoDetail? = null
    /**
     * Copied from the video's aspectRatioType in loadVideo; updateVideoAspectRatio uses portrait
     * guidelines when it is 1 and landscape guidelines for any other value, including null.
     */
    private var videoOrientation: Int? = 0
    /**
     * Generated on a fresh start and restored from saved state after recreation, so ads, video
     * tracking and click events keep one page-view id for the life of the screen.
     */
    private var mPageViewGuid: String = ""
    /**
     * The contest state passed in the intent, -1 when absent; it only chooses the shimmer
     * placeholder in initUi, before any header data exists.
     */
    private var dontUseContestState: Int = -1
    /**
     * Refreshed from the system on every onResume; it picks the notification icon and decides
     * whether a tap opens the settings alert.
     */
    private var isNotificationEnabled: Boolean = false
    /**
     * Replaced on each favorites response; setData checks it to hide the notification button,
     * using whatever has arrived by the time the header is set.
     */
    private val followingTeams: MutableList<com.obdevex.mpscoreboard.model.favorites.Team> = mutableListOf()
    /**
     * Saved notification settings for this contest from notificationDataResponse; non-null gives
     * the filled icon and pre-checks the switches in the dialog.
     */
    private var scoreboardNotification: ScoreboardNotification? = null
    /**
     * Set when the game-of-the-week list contains this contest id; together with contestState 3 it
     * adds the Watch tab and stops video banners from being requested.
     */
    var gameOfTheWeek: GameOfTheWeek? = null
    /**
     * schoolMascotY and fakeSchoolMascotFinalLocationY are read after layout in setTeamData and
     * are the two ends between which updateMascotPosition moves the mascots.
     */
    private var schoolMascotY = 0f
    private var fakeSchoolMascotFinalLocationY = 0f
    private var teamHeader: TeamHeader? = null
    /**
     * setData binds one of the two header layouts and nulls the other, so header code runs through
     * ?. and only the bound variant changes.
     */
    private var bindingPregameHeader: ItemNativeContestHeaderPregameBinding? = null
    private var bindingLiveGameHeader: ItemNativeContestHeaderLivegameBinding? = null
    /**
     * First value records which side of SWITCH_BOUND the last offset callback was on (0 below, 1
     * at or above); second is 1 when that callback ran the fade. Null until the first callback.
     */
    private var cachedCollapseState: Pair<Int, Int>? = null

    /**
     * verticalOffset runs from 0 (expanded) to -totalScrollRange (collapsed), so the fraction runs
     * 0 to 1; for example -150 with a range of 300 gives 0.5. setTeamData removes and re-adds this
     * same instance, so repeated header responses keep one registration.
     */
    private val appBarOffsetListener =
        AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            updateViews(abs(verticalOffset.toFloat() / appBarLayout.totalScrollRange))
        }

    /**
     * The three injected fields are filled by ObdeVexApp.mAppComponent.inject in onCreate and must
     * not be read before that call.
     */
    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    /**
     * This second preferences instance is only handed to PlayVideoConfigImpl together with the
     * default one.
     */
    @Inject
    @Named("fmsSharedPrefs")
    lateinit var mFmsSharedPreferences: SharedPreferences

    @Inject
    lateinit var mGson: Gson

    /**
     * Registered while the activity is being constructed, as the Activity Result API requires;
     * only RESULT_OK from fan chat refreshes the counter.
     */
    private val fanChatActivityStartForResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                callFanChatCountApi()
            }
        }

    /**
     * Whatever the web page returns, the header is fetched again with true as the second argument,
     * unlike the call made from the game-of-the-week observer, so score changes made there show
     * up.
     */
    private val startWebViewActivityForResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { _: ActivityResult ->
            viewModel?.getContestHeader(contestId, true)
        }

    /**
     * The order matters: injection before anything touches the preferences, the intent extras
     * before initUi reads dontUseContestState, and observers after the requests. LiveData hands an
     * observer its latest value when it starts observing, so a response that arrives early is
     * still delivered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ObdeVexApp.mAppComponent.inject(this)
        binding = ActivityNativeContestBinding.inflate(layoutInflater)

        viewModel = ViewModelProvider(this).get(NativeContestViewModel::class.java)
        scoreboardDetailViewModel = ViewModelProvider(this).get(ScoreboardDetailViewModel::class.java)
        scoreViewModel = ViewModelProvider(this).get(ScoreViewModel::class.java)
        videoViewModel = ViewModelProvider(this).get(VideoViewModel::class.java)
        followingViewModel = ViewModelProvider(this).get(FollowingViewModel::class.java)
        // Requested early so followingTeams can fill before the header arrives; its result only
        // feeds that list.
        followingViewModel.getUserFavorites()
        contestId = intent.getStringExtra(CONTEST_ID) ?: ""
        // Missing extras fall back to false and -1.
        duplicateNotification = intent?.getBooleanExtra(DUPLICATE_NOTIFICATION, false) ?: false
        dontUseContestState = intent?.getIntExtra(CONTEST_STATE, -1) ?: -1
        initUi(savedInstanceState)
        // Saved notification settings for this contest; the observer stores them and updates the
        // notification icon.
        scoreboardDetailViewModel.getNotificationData(contestId)
        observeViewModel()
        // Only the game-of-the-week request starts here; its observer then asks for the contest
        // header, so gameOfTheWeek is already decided when the header drives the tabs.
        callApis()
    }

    /**
     * Stops the banner ad countdown while the screen is not visible; onResume starts it again.
     * Before initBannerAd has run the timer is null and both calls do nothing.
     */
    override fun onPause() {
        super.onPause()
        countDownTimer?.cancel()
    }

    /**
     * Notification permission is read again on every resume because the settings alert sends the
     * user out to change it, and the icon must match on return.
     */
    override fun onResume() {
        super.onResume()
        countDownTimer?.start()
        isNotificationEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
        handleNotificationIcon()
    }

    private fun callApis(dontCallVideoBanner: Boolean? = false) {
        scoreViewModel.getGameOfTheWeek()
    }

    /**
     * Called from setData and after fan chat returns RESULT_OK; the response observer updates the
     * counter.
     */
    fun callFanChatCountApi() {
        viewModel?.getFanChatCount(contestId)
    }

    /**
     * Sets up views that do not depend on contest data; everything tied to the header waits for
     * setData.
     */
    private fun initUi(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            mPageViewGuid = MpUtil.genPageViewGuid()
        } else {
            // When the key is missing, the field keeps its initial value.
            savedInstanceState.getString("state_page_view_guid")?.let {
                mPageViewGuid = it
            }
        }
        setContentView(binding.root)
        // State 2 gets one placeholder image; every other value, including the -1 default, gets
        // the live placeholder.
        if (dontUseContestState == 2) {
            binding.progressBar.setImageResource(R.drawable.ic_shimmer_contest_header)
        } else {
            binding.progressBar.setImageResource(R.drawable.ic_shimmer_contest_header_live)
        }
        initToolbar()
        // Giving the player this activity as lifecycle owner ties its playback to the screen's
        // lifecycle, and the state listener routes its events to the overrides below.
        binding.sportsVideoView2.setLifecycleOwner(this)
        binding.sportsVideoView2.setStateListener(this)
        mMediaController = MediaController(this)
        // Swipes are disabled, so pages change only through tab taps and the currentItem values
        // set in the tab methods.
        binding.viewPager.isUserInputEnabled = false
        // The video container starts pushed 400 pixels down; onAdTimeUpdated and onContentProgress
        // slide it up to 0 once playback reports progress.
        binding.adMainContainer.animate().translationY(400f)
    }

    /**
     * Stored under the same key initUi reads back, keeping mPageViewGuid across recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("state_page_view_guid", mPageViewGuid)
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        // The toolbar navigation tap finishes the screen only in portrait; in landscape the tap is
        // consumed without any action.
        binding.toolbar.setNavigationOnClickListener {
            when {
                resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE -> {

                }
                else -> {
                    finish()
                }
            }
        }
    }

    /**
     * Runs at the end of every setData, because the header listeners need the binding setData has
     * just created; listeners on the main binding are simply set again each time.
     */
    private fun setOnClickListener() {
        // The share link is built from contestId and the header's contest URL, or an empty URL
        // when no header has been set.
        binding.share.setOnClickListener {
            MpUtil.shareLink(
                context = it.context,
                link = BranchShareLinkHelper.createContestShareBranchLink(
                    context = it.context,
                    contestId = contestId,
                    canonicalUrl = teamHeader?.contestUrl ?: ""
                )
            )
        }
        binding.fanchat.setOnClickListener {
            startFanChatActivity()
        }
        // Requests the opposite orientation explicitly, which keeps the screen in that orientation
        // until tapped again, and logs an expand event.
        binding.fullScreen.setOnClickListener {
            requestedOrientation = when (resources.configuration.orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                else -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
            callOmnitureClickEvent(
                omnitureEvent = "contest_video-banner-expanded",
                pagename = "contest_video-banner-expanded",
                siteHier = "contest|video-banner-expanded|contest-video-banner-expanded|",
                pageNameEvent = "contest_video-banner-expanded"
            )
        }
        binding.volume.setOnClickListener {
            setVolume()
        }
        binding.close.setOnClickListener {
            hideVideoAndStartBannerAd()
        }
        // Tracks the video container's MotionLayout transition between its collapsed and expanded
        // states.
        binding.adMainContainer.setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {}

            // Hides the media controller while the container moves so it does not stay drawn over
            // a moving video.
            override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
                if (mMediaController.isShowing) {
                    mMediaController.hide()
                }
            }

            // In the end state the expand button shows a down arrow and the progress bar stays
            // only while an ad plays; any other state shows the fullscreen icon and the progress
            // bar. The same analytics event is sent whichever way the transition went.
            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {

                binding.expand.setImageResource(
                    when (motionLayout?.currentState) {
                        motionLayout?.endState -> {
                            if (binding.sportsVideoView2.isAdPlaying) {
                                binding.videoProgress.visibility = View.VISIBLE
                            } else {
                                binding.videoProgress.visibility = View.GONE
                            }
                            R.drawable.ic_down_arrow
                        }
                        else -> {
                            binding.videoProgress.visibility = View.VISIBLE
                            R.drawable.ic_fullscreen_v2
                        }
                    }
                )
                callOmnitureClickEvent(
                    omnitureEvent = "contest_video-banner-expanded",
                    pagename = "contest_video-banner-expanded",
                    siteHier = "contest|video-banner-expanded|contest-video-banner-expanded|",
                    pageNameEvent = "contest_video-banner-expanded"
                )
            }

            override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {}
        })
        // Three outcomes: notifications off sends the user to system settings, a duplicate flag
        // shows an explanation, and otherwise the per-contest settings dialog opens for the
        // header's sport.
        binding.notification.setOnClickListener {
            if (!isNotificationEnabled) {
                showEnableNotificationAlert()
            } else if (!duplicateNotification) {
                showDialogNotifications(teamHeader?.sport ?: "")
            } else {
                showDuplicateNotificationAlert()
            }
        }
        // When the video container is expanded, back simulates a tap on expand instead of leaving;
        // otherwise it finishes the screen.
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (binding.adMainContainer.currentState == binding.adMainContainer.endState) {
                        binding.expand.performClick()
                    } else {
                        finish()
                    }
                }
            }
        )
        // Guests get the login dialog; signed-in users open a score page in a web view for this
        // contest, and the header is fetched again on return.
        bindingLiveGameHeader?.updateScore?.setOnClickListener { view ->
            if (MpUtil.isGuestUser(mSharedPreferences)) {
                GuestLoginDialog(this).show()
            } else {
                // The team that is home when team1 is marked Home, otherwise team2; only its
                // sportSeasonId is used in the URL.
                val team =
                    if (team1?.homeAwayType == HomeAwayNeutralType.Home.value) {
                        this.team1
                    } else {
                        this.team2
                    }
                // ContestState 5 builds the final-score report page and every other state the live
                // score page; MpUtil.getUrl chooses among the three environment variants.
                val finalUrl =
                    if (teamHeader?.contestState == 5) {
                        val finalReportScoreUrl =
                            MpUtil.getUrl(
                                "https://dev.scoreboard.example/utility/reportscore/report_final_score.aspx",
                                "https://staging.scoreboard.example/utility/reportscore/report_final_score.aspx",
                                "https://www.scoreboard.example/utility/reportscore/report_final_score.aspx"
                            )
                        MpUtil.httpUrlForContest(finalReportScoreUrl, contestId, team?.sportSeasonId ?: "")
                    } else {
                        val playByPlayUrl =
                            MpUtil.getUrl(
                                "https://dev.scoreboard.example/utility/reportscore/live_score.aspx",
                                "https://staging.scoreboard.example/utility/reportscore/live_score.aspx",
                                "https://www.scoreboard.example/utility/reportscore/live_score.aspx"
                            )
                        MpUtil.httpUrlForContest(playByPlayUrl, contestId, team?.sportSeasonId ?: "")
                    }
                when {
                    finalUrl.toString().contains("report_final_score") -> {
                        callOmnitureClickEvent(
                            omnitureEvent = "contest_provide-final-score-header",
                            pagename = "contest_provide-final-score-header",
                            siteHier = "contest|provide-final-score-header|provide-final-score-header-button|",
                            pageNameEvent = "contest_provide-final-score-header"
                        )
                    }
                    finalUrl.toString().contains("play_by_play_signup") -> {
                        callOmnitureClickEvent(
                            omnitureEvent = "contest_scorekeeper-signup",
                            pagename = "contest_scorekeeper-signup",
                            siteHier = "contest|scorekeeper-signup|scorekeeper-signup-button|",
                            pageNameEvent = "contest_scorekeeper-signup"
                        )
                    }
                    else -> {
                        callOmnitureClickEvent(
                            omnitureEvent = "contest_update-score-header",
                            pagename = "contest_update-score-header",
                            siteHier = "contest|update-score-header|update-score-header-button|",
                            pageNameEvent = "contest_update-score-header"
                        )
                    }
                }
                // The page title follows the same substring test as the analytics branch:
                // report_score for the final-score page, update_score otherwise.
                val webViewModel =
                    WebViewModel(
                        if (finalUrl.toString().contains("report_final_score")) {
                            getString(R.string.report_score)
                        } else {
                            getString(R.string.update_score)
                        },
                        finalUrl.toString(),
                        "",
                        "",
                        false,
                        false,
                        null,
                        true
                    )
                openWebViewActivityForResult(webViewModel)
            }
        }
        // The underline and the toolbar button forward to updateScore, so all three share one
        // handler and its guest check.
        bindingLiveGameHeader?.updateScoreUnderline?.setOnClickListener {
            bindingLiveGameHeader?.updateScore?.performClick()
        }
        bindingLiveGameHeader?.toolbarUpdateScore?.setOnClickListener {
            bindingLiveGameHeader?.updateScore?.performClick()
        }

        // Tapping a team's background image in either header opens the drilldown for that team.
        bindingPregameHeader?.bgTeam1Image?.setOnClickListener {
            startTeamActivity(team1)
        }
        bindingPregameHeader?.bgTeam2Image?.setOnClickListener {
            startTeamActivity(team2)
        }
        bindingLiveGameHeader?.liveGameBgTeam1Image?.setOnClickListener {
            startTeamActivity(team1)
        }
        bindingLiveGameHeader?.liveGameBgTeam2Image?.setOnClickListener {
            startTeamActivity(team2)
        }
    }

    /**
     * Passes the header's contestState, or -1 before any header is set; launched for a result so a
     * RESULT_OK refreshes the fan chat count.
     */
    private fun startFanChatActivity() {
        fanChatActivityStartForResult.launch(
            FanChatActivity.getIntent(
                context = this,
                contestId = contestId,
                contestState = teamHeader?.contestState ?: -1
            )
        )
    }

    /**
     * The team's teamId is sent as opponentId, null when the team is unknown, together with the
     * header's sportSeasonId.
     */
    private fun startTeamActivity(team: Team?) {
        TeamContestActivity.start(
            context = this,
            contestId = contestId,
            opponentId = team?.teamId,
            ssId = teamHeader?.sportSeasonId
        )
    }

    /**
     * Offers the app's notification settings page; onResume re-reads the permission when the user
     * comes back.
     */
    private fun showEnableNotificationAlert() {
        MaterialAlertDialogBuilder(
            this,
            R.style.Dark_ObdeVex_AlertDialog
        )
            .setTitle(getString(R.string.notification_disabled))
            .setMessage(getString(R.string.contest_notification_disabled_msg))
            .setPositiveButton(R.string.app_settings) { _, _ ->
                val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("android.provider.extra.APP_PACKAGE", packageName)
                // FLAG_ACTIVITY_NEW_TASK opens settings as its own task, and the package extra
                // selects this app's page.
                startActivity(intent)
            }.setNegativeButton(R.string.cancel, null).show()
    }

    /**
     * Informational only; the OK button just closes the dialog.
     */
    private fun showDuplicateNotificationAlert() {
        MaterialAlertDialogBuilder(
            this,
            R.style.Dark_ObdeVex_AlertDialog
        )
            .setTitle(R.string.duplicate_scoreboard_notification)
            .setMessage(R.string.duplicate_scoreboard_notification_msg)
            .setPositiveButton(R.string.ok) { _, _
              -> }.show()
    }

    /**
     * Called when no video can play or the user closes the video: the container is hidden, the
     * player released, and a banner ad takes the slot.
     */
    private fun hideVideoAndStartBannerAd() {
        binding.adMainContainer.visibility = View.GONE
        binding.sportsVideoView2.destroy(true)
        initBannerAd()
        countDownTimer?.start()
    }

    /**
     * MpUtil.initAd returns the refresh timer, which is stored so onPause and onResume can cancel
     * and restart it.
     */
    private fun initBannerAd() {
        countDownTimer = MpUtil.initAd(
            binding.bannerAd.adContainer,
            getString(R.string.ad_id_scores),
            "web",
            mPageViewGuid,
            mSharedPreferences,
            this
        )
    }

    /**
     * Shimmer is shown when either loading source reports true; false is ignored, and only setData
     * hides the shimmer, once two teams are present.
     */
    private fun observeViewModel() {
        viewModel?.loadingContainer?.observe(this) { show ->
            if (show) {
                showShimmer()
            }
        }
        scoreViewModel.loading.observe(this) { show ->
            if (show) {
                showShimmer()
            }
        }
        // Takes the first entry whose contestId matches; with no match, or a null list,
        // gameOfTheWeek keeps its previous value. The header is requested on every emission, so
        // each game-of-the-week response loads the header again.
        scoreViewModel.gameOfTheWeekResponse.observe(this) { list ->
            list?.let {
                for (week in it) {
                    if (week.contestId == contestId) {
                        gameOfTheWeek = week
                        break
                    }
                }
            }
            viewModel?.getContestHeader(contestId)
        }
        followingViewModel.userFavoritesTeamsResponse.observe(this) {
            followingTeams.clear()
            followingTeams.addAll(it)
        }
        // A null response keeps the old list, but a new video is picked either way; an empty list
        // goes straight to the banner ad.
        videoViewModel.videoBannersResponse.observe(this) {
            it?.let {
                videoList.clear()
                videoList.addAll(it)
            }
            playRandomVideo()
        }
        // A non-null detail is loaded into the player; a null detail leaves the current state as
        // it is.
        videoViewModel.videoDetailResponse.observe(this) {
            it?.let { video ->
                loadVideo(video)
            }
        }
        // setData runs for every header response; tabs and the tooltip dialog are built only when
        // refreshGameTracker is exactly false, so null or true responses update the header without
        // rebuilding the pager.
        viewModel?.contestHeaderResponse?.observe(this) { response ->
            response?.let { data ->
                setData(data.teamHeader, data.gameTracker)
                if (data.refreshGameTracker == false) {
                    showTwoOrFourTabs(data.teamHeader, data.gameTracker)
                    if (MpSharedPrefs.showNativeContestTooltip(mSharedPreferences)) {
                        showTooltips()
                    }
                }
            }
            // For a game of the week with contestState 3 no video banners are requested; otherwise
            // every header response, refreshes included, requests them and restarts random
            // playback.
            if (gameOfTheWeek != null && teamHeader?.contestState == 3) {
                return@observe
            }
            videoViewModel.getVideoBanners(contestId)
        }
        // A positive count shows the counter and forces the fan chat button visible, even where
        // setData hid it; a zero count hides only the counter and leaves the button as setData
        // left it.
        viewModel?.fanChatCountResponse?.observe(this) { response ->
            response?.let { fanChatCountData ->
                if (fanChatCountData.totalCount > 0) {
                    binding.fanChatCounter.text = "" + fanChatCountData.totalCount
                    binding.fanChatCounter.visibility = View.VISIBLE
                    binding.fanchat.visibility = View.VISIBLE
                } else {
                    binding.fanChatCounter.visibility = View.GONE
                }
            }
        }
        // A null value means no saved settings for this contest, which gives the outline icon.
        scoreboardDetailViewModel.notificationDataResponse.observe(this) {
            scoreboardNotification = it
            handleNotificationIcon()
        }
    }

    private fun showShimmer() {
        binding.progressBarContainer.visibility = View.VISIBLE
        binding.shimmerViewContainer.visibility = View.VISIBLE
        binding.shimmerViewContainer.startShimmer()
    }

    private fun hideShimmer() {
        binding.progressBarContainer.visibility = View.GONE
        binding.shimmerViewContainer.visibility = View.GONE
        binding.shimmerViewContainer.stopShimmer()
    }

    private fun getVideoDetail() {
        videoViewModel.getVideoDetail(videoId)
    }

    /**
     * Applies one header response: fan chat visibility, which header binding is active, team order
     * and title, team views, date and weather, notification button, and finally the click
     * listeners. Order matters, because setTeamData runs before the state branch below and that
     * branch can hide what setTeamData shows.
     */
    private fun setData(teamHeader: TeamHeader, gameTracker: GameTracker) {
        this.teamHeader = teamHeader
        // && binds tighter than ||, so this reads as state 3, or state 2 with a minute difference
        // under 11 between now and the contest date as MpUtil computes it.
        if (teamHeader.contestState == 3 || teamHeader.contestState == 2 && MpUtil.minuteDifferenceBetweenDates(currentDate = MpUtil.getUtcTime(), earlierDate = teamHeader.utcContestDate) < 11) {
            binding.fanchat.visibility = View.VISIBLE
        } else {
            binding.fanchat.visibility = View.GONE
        }
        callFanChatCountApi()
        // bind on the root picks up the header views already inflated in the layout. State 2 uses
        // the pregame header and every other state the live one; the unused toolbar is hidden and
        // its binding dropped, keeping only one binding non-null for setTeamData and updateViews.
        if (teamHeader.contestState == 2) {
            bindingPregameHeader = ItemNativeContestHeaderPregameBinding.bind(binding.root)
            bindingPregameHeader?.pregameCollapsingToolbar?.visibility = View.VISIBLE
            bindingLiveGameHeader?.liveGameCollapsingToolbar?.visibility = View.GONE
            bindingLiveGameHeader = null
        } else {
            bindingLiveGameHeader = ItemNativeContestHeaderLivegameBinding.bind(binding.root)
            bindingLiveGameHeader?.liveGameCollapsingToolbar?.visibility = View.VISIBLE
            bindingPregameHeader?.pregameCollapsingToolbar?.visibility = View.GONE
            bindingPregameHeader = null
        }
        // With fewer than two teams, team1 and team2 keep their old values, the title is not set,
        // setTeamData is skipped and the shimmer stays on screen.
        if (teamHeader.teams.size > 1) {
            when (teamHeader.teams[0].homeAwayType) {
                HomeAwayNeutralType.Home.value -> {
                    team2 = teamHeader.teams[0]
                    team1 = teamHeader.teams[1]
                }
                else -> {
                    team2 = teamHeader.teams[1]
                    team1 = teamHeader.teams[0]
                }
            }
            // Title reads as team1 acronym, then the at_the_rate or vs string from
            // getHomeAwayType, then team2 acronym.
            binding.toolbar.title = team1?.schoolNameAcronym + " " + getHomeAwayType() + " " + team2?.schoolNameAcronym
            setTeamData(gameTracker)
            hideShimmer()
        }

        // These pregame lines do nothing while the live header is bound.
        bindingPregameHeader?.sports?.text = MpUtil.getSportName(teamHeader.sport, level = teamHeader.level, genderAbbr = teamHeader.gender)
        bindingPregameHeader?.sportImage?.setImageDrawable(MpUtil.getSportImage(this, teamHeader.sport, true))
        // With weather present, the date line takes the combined day and time format and the time
        // view is left to setWeather, which hides it. Without weather the else branch first fills
        // the time view (TBA or time) and then yields the shorter date text. A null parse result
        // falls back to the current Date.
        teamHeader.date?.let { dateString ->
            val date = MpConstants.CONTEST_DATE_FORMAT.parse(dateString)
            bindingPregameHeader?.date?.text =
                if (teamHeader.weather != null) {
                    MpConstants.EE_MM_DD_HH_MM_DATE_FORMAT.format(date ?: Date())
                } else {
                    bindingPregameHeader?.time?.text =
                        if (MpUtil.isTimeTBA(teamHeader.dateCode)) {
                            getString(R.string.tba)
                        } else {
                            MpConstants.TIME_FORMAT.format(date ?: Date())
                        }
                    MpConstants.EE_DOT_MM_DD_DATE_FORMAT.format(date ?: Date())
                }
        }
        // States 2 and 3 show weather and the toolbar date and time; every other state reuses the
        // live header slots for a full date, the sport icon and the sport name, and hides the live
        // animations that setTeamData has just started.
        when (teamHeader.contestState) {
            2, 3 -> {
                setWeather(teamHeader.weather)
                teamHeader.date?.let {
                    val date = MpConstants.CONTEST_DATE_FORMAT.parse(it)
                    bindingPregameHeader?.toolbarDate?.text =
                        if (teamHeader.weather != null) {
                            MpConstants.EE_MM_DD_HH_MM_DATE_FORMAT.format(date ?: Date())
                        } else {
                            bindingPregameHeader?.toolbarTime?.text =
                                if (MpUtil.isTimeTBA(teamHeader.dateCode)) {
                                    getString(R.string.tba)
                                } else {
                                    MpConstants.TIME_FORMAT.format(date ?: Date())
                                }
                            MpConstants.EE_DOT_MM_DD_DATE_FORMAT.format(date ?: Date())
                        }
                    // The live header time shows TBA when the date code says so, otherwise the
                    // formatted start time.
                    bindingLiveGameHeader?.liveGameTime?.text =
                        if (MpUtil.isTimeTBA(teamHeader.dateCode)) {
                            getString(R.string.tba)
                        } else {
                            MpConstants.TIME_FORMAT.format(date ?: Date())
                        }
                }
                bindingLiveGameHeader?.liveGameSportIcon?.setImageDrawable(MpUtil.getSportImage(this, teamHeader.sport, true))
                bindingLiveGameHeader?.liveGameSport?.text = MpUtil.getSportName(teamHeader.sport, level = teamHeader.level, genderAbbr = teamHeader.gender)
            }
            else -> {
                teamHeader.date?.let {
                    val date = MpConstants.CONTEST_DATE_FORMAT.parse(it)
                    // In these states the temperature icon and weather text slots hold the sport
                    // icon and sport name.
                    bindingLiveGameHeader?.liveGameTime?.text = MpConstants.EEE_MMM_D_YYYY_DATE_FORMAT.format(date ?: Date())
                    bindingLiveGameHeader?.liveGameTemperatureIcon?.setImageDrawable(MpUtil.getSportImage(this, teamHeader.sport, true))
                    bindingLiveGameHeader?.liveGameWeather?.text = MpUtil.getSportName(teamHeader.sport, level = teamHeader.level, genderAbbr = teamHeader.gender)
                }
                bindingLiveGameHeader?.live?.visibility = View.GONE
                bindingLiveGameHeader?.liveAnimation?.visibility = View.GONE
                bindingLiveGameHeader?.toolbarLiveAnimation?.visibility = View.GONE
            }
        }
        // Hidden when either team's id matches a followed school id; otherwise shown only in
        // states 2 and 3.
        binding.notification.visibility =
            if (followingTeams.any { it.schoolId in arrayOf(team1?.teamId, team2?.teamId) }) {
                View.GONE
            } else {
                if (teamHeader.contestState == 3 || teamHeader.contestState == 2) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        // Runs last so the listeners attach to the header binding set above.
        setOnClickListener()
    }

    /**
     * States 2, 3 and 5 always get two tabs; any other state gets two tabs if either team has
     * forfeited and four tabs otherwise.
     */
    private fun showTwoOrFourTabs(teamHeader: TeamHeader, gameTracker: GameTracker) {
        if (teamHeader.contestState == 2 || teamHeader.contestState == 3 || teamHeader.contestState == 5) {
            showTwoTabs(teamHeader)
        } else {
            for (team in teamHeader.teams) {
                if (team.isForfeit == true) {
                    showTwoTabs(teamHeader)
                    return
                }
            }
            showFourTabs(teamHeader, gameTracker)
        }
    }

    /**
     * For a game of the week in state 3 the Watch tab variant replaces the plain two tabs and the
     * root content loses its padding.
     */
    private fun showTwoTabs(teamHeader: TeamHeader) {
        if (gameOfTheWeek != null && teamHeader.contestState == 3) {
            showTwoTabsWithWatchTab(teamHeader)
            binding.clRootContent.setPadding(0, 0, 0, 0)
        } else {
            binding.viewPager.adapter =
                NativeSchedulePagerAdapter(
                    this,
                    contestId,
                    teamHeader.sport,
                    teamHeader,
                    showFourTabs = false,
                    showWatchTab = false
                )
            // Position 0 is labelled Game Tracker and every other position Matchup.
            TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                tab.text = if (position == 0) "Game Tracker" else "Matchup"
            }.attach()
            // Posted so the adapter has its pages before currentItem is set; state 2 opens on
            // Matchup, and a page limit of 2 keeps both pages alive.
            binding.viewPager.post {
                if (teamHeader.contestState == 2) {
                    binding.viewPager.currentItem = 1
                }
                binding.viewPager.offscreenPageLimit = 2
            }
        }
    }

    /**
     * Three tabs with Watch last; the posted block opens on Watch at index 2 and keeps all three
     * pages alive.
     */
    private fun showTwoTabsWithWatchTab(teamHeader: TeamHeader) {
        binding.viewPager.adapter =
            NativeSchedulePagerAdapter(
                this,
                contestId,
                teamHeader.sport,
                teamHeader,
                showFourTabs = false,
                showWatchTab = true
            )
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text =
                when {
                    position == 0 -> {
                        "Game Tracker"
                    }
                    position == 1 -> {
                        "Matchup"
                    }
                    else -> {
                        "Watch"
                    }
                }
        }.attach()
        binding.viewPager.post {
            binding.viewPager.currentItem = 2
            binding.viewPager.offscreenPageLimit = 3
        }
    }

    /**
     * Four tabs in order Recap, Stats, Game Tracker, Matchup.
     */
    private fun showFourTabs(teamHeader: TeamHeader, gameTracker: GameTracker) {
        binding.viewPager.adapter =
            NativeSchedulePagerAdapter(
                this,
                contestId,
                teamHeader.sport,
                teamHeader,
                showFourTabs = true,
                showWatchTab = false
            )
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text =
                when {
                    position == 0 -> {
                        "Recap"
                    }
                    position == 1 -> {
                        "Stats"
                    }
                    position == 2 -> {
                        "Game Tracker"
                    }
                    else -> {
                        "Matchup"
                    }
                }
        }.attach()
        // State 2 opens Matchup (3) and state 3 opens Game Tracker (2); any other state stays on
        // Recap and keeps all four pages alive with a limit of 4.
        binding.viewPager.post {
            when (teamHeader.contestState) {
                2 -> {
                    binding.viewPager.currentItem = 3
                }
                3 -> {
                    binding.viewPager.currentItem = 2
                }
                else -> {
                    binding.viewPager.offscreenPageLimit = 4
                }
            }
        }
    }

    /**
     * The at_the_rate string when team2 is home, and vs for any other value, including a null
     * team2.
     */
    private fun getHomeAwayType(): String {
        return when (team2?.homeAwayType) {
            HomeAwayNeutralType.Home.value -> getString(R.string.at_the_rate)
            else -> getString(R.string.vs)
        }
    }

    /**
     * With weather data the temperature is rounded and suffixed, so 71.6 shows as 72°F, and the
     * separate time views are hidden because the date line already carries the time. Without it
     * the weather blocks are hidden and the time views shown.
     */
    private fun setWeather(weatherData: Weather?) {
        if (weatherData != null) {
            bindingPregameHeader?.weather?.text = weatherData.temperatureFahrenheit.roundToInt().toString() + "°F"
            bindingLiveGameHeader?.liveGameWeather?.text = weatherData.temperatureFahrenheit.roundToInt().toString() + "°F"
            bindingPregameHeader?.toolbarWeather?.text = weatherData.temperatureFahrenheit.roundToInt().toString() + "°F"
            bindingPregameHeader?.time?.visibility = View.GONE
            bindingPregameHeader?.toolbarTime?.visibility = View.GONE
            // Condition codes are grouped onto icons; three groups pick a day or night variant
            // from isDaylight, and any code not listed falls back to the sun icon.
            val temperatureIcon = when (weatherData.weatherCondition) {
                1, 10, 11, 33, 34 -> {
                    R.drawable.ic_wind
                }
                2, 20, 22 -> {
                    if (weatherData.isDaylight) {
                        R.drawable.ic_sun
                    } else {
                        R.drawable.ic_moon_filled
                    }
                }
                3, 7 -> {
                    if (weatherData.isDaylight) {
                        R.drawable.ic_cloud
                    } else {
                        R.drawable.ic_cloud_filled_moon
                    }
                }
                4, 5, 9 -> {
                    R.drawable.ic_fog
                }
                6, 8 -> {
                    if (weatherData.isDaylight) {
                        R.drawable.ic_cloud_sun
                    } else {
                        R.drawable.ic_cloud_filled_moon
                    }
                }
                12, 13, 15, 16, 18, 21, 30, 31 -> R.drawable.ic_rain
                14, 17, 19 -> R.drawable.ic_cloud_thunder
                23, 24, 25, 26, 27, 28, 29, 32 -> R.drawable.ic_snow
                else -> {
                    R.drawable.ic_sun
                }
            }
            // Glide loads the drawable resource into each temperature icon view that exists in the
            // bound header.
            bindingPregameHeader?.temperatureIcon?.let {
                Glide.with(it.context)
                    .load(temperatureIcon)
                    .into(it)
            }
            bindingLiveGameHeader?.liveGameTemperatureIcon?.let {
                Glide.with(it.context)
                    .load(temperatureIcon)
                    .into(it)
            }
            bindingPregameHeader?.toolbarTemperatureIcon?.let {
                Glide.with(this)
                    .load(temperatureIcon)
                    .into(bindingPregameHeader?.toolbarTemperatureIcon ?: return)
            }
        } else {
            bindingPregameHeader?.weatherContainer?.visibility = View.GONE
            bindingPregameHeader?.toolbarWeatherContainer?.visibility = View.GONE
            bindingPregameHeader?.time?.visibility = View.VISIBLE
            bindingPregameHeader?.toolbarTime?.visibility = View.VISIBLE
        }
    }

    /**
     * Fills the bound header's team views from team1 and team2. The pregame path also shows the
     * large mascot containers that updateViews scales and moves; the live path hides them and
     * instead sets scores, game info, winner marks, the live animation and the update-score
     * controls.
     */
    private fun setTeamData(gameTracker: GameTracker) {
        bindingPregameHeader?.let { header ->
            team1?.let { teamOne ->
                header.team1Name.text = (if (teamOne.name?.length ?: 0 < 20) teamOne.name else teamOne.schoolNameAcronym)
                header.team1Standings.text = teamOne.standings
                header.bgTeam1Image.imageTintList = ColorStateList.valueOf(MpUtil.getSchoolColor(header.bgTeam1Image.context, teamOne.color1))
                header.toolbarBgTeam1Image.imageTintList = ColorStateList.valueOf(MpUtil.getSchoolColor(header.bgTeam1Image.context, teamOne.color1))
                // The fallback mascot is the first letter of the name in the school colour, or
                // empty text when there is no name; it shows only when mascotUrl is blank.
                binding.team1MascotText.text = teamOne.name?.firstOrNull()?.toString().orEmpty()
                binding.team1MascotText.setTextColor(MpUtil.getSchoolColor(binding.team1MascotText.context, teamOne.color1))
                if (teamOne.mascotUrl.isNullOrBlank()) {
                    binding.team1MascotImage.visibility = View.INVISIBLE
                    binding.team1MascotText.visibility = View.VISIBLE
                } else {
                    binding.team1MascotImage.visibility = View.VISIBLE
                    binding.team1MascotText.visibility = View.INVISIBLE
                    // A mascot URL loads a circle-cropped image at original size and hides the
                    // letter.
                    Glide.with(binding.team1MascotImage.context)
                        .load(teamOne.mascotUrl)
                        .circleCrop()
                        .override(Target.SIZE_ORIGINAL)
                        .into(binding.team1MascotImage)
                }
            }
            team2?.let { teamTwo ->
                header.team2Name.text = (if (teamTwo.name?.length ?: 0 < 20) teamTwo.name else teamTwo.schoolNameAcronym)
                header.team2Standings.text = teamTwo.standings
                header.bgTeam2Image.imageTintList = ColorStateList.valueOf(MpUtil.getSchoolColor(header.bgTeam2Image.context, teamTwo.color1))
                header.toolbarBgTeam2Image.imageTintList = ColorStateList.valueOf(MpUtil.getSchoolColor(header.bgTeam2Image.context, teamTwo.color1))

                binding.team2MascotText.text = teamTwo.name?.firstOrNull()?.toString().orEmpty()
                binding.team2MascotText.setTextColor(MpUtil.getSchoolColor(binding.team2MascotText.context, teamTwo.color1))
                if (teamTwo.mascotUrl.isNullOrBlank()) {
                    binding.team2MascotImage.visibility = View.INVISIBLE
                    binding.team2MascotText.visibility = View.VISIBLE
                } else {
                    binding.team2MascotImage.visibility = View.VISIBLE
                    binding.team2MascotText.visibility = View.INVISIBLE
                    Glide.with(binding.team2MascotImage.context)
                        .load(teamTwo.mascotUrl)
                        .circleCrop()
                        .override(Target.SIZE_ORIGINAL)
                        .into(binding.team2MascotImage)
                }
            }
            // Positions are read in a posted runnable so that layout has placed the views first.
            // Until it runs, both values stay 0, and updateMascotPosition would move the mascots from y 0.
            binding.team1MascotContainer.post {
                schoolMascotY = binding.team1MascotContainer.y
                fakeSchoolMascotFinalLocationY = binding.fakeViewForMascotAnimation.y
            }
            // The main layout's mascot containers are visible only for the pregame header.
            binding.team1MascotContainer.visibility = View.VISIBLE
            binding.team2MascotContainer.visibility = View.VISIBLE
        }
        bindingLiveGameHeader?.let { header ->
            team1?.let { teamOne ->
                header.liveGameTeam1Name.text = (if (teamOne.name?.length ?: 0 < 20) teamOne.name else teamOne.schoolNameAcronym)

                header.liveGameBgTeam1Image.imageTintList = ColorStateList.valueOf(MpUtil.getSchoolColor(header.liveGameBgTeam1Image.context, teamOne.color1))

                header.liveGameToolbarBgTeam1Image.imageTintList = ColorStateList.valueOf(MpUtil.getSchoolColor(header.liveGameBgTeam1Image.context, teamOne.color1))
                header.liveGameTeam1Standings.text = teamOne.standings

                // State 3 shows currentLiveScore and any other state score; a null value leaves
                // the text as it was, blank on first bind.
                when (teamHeader?.contestState) {
                    3 -> {
                        teamOne.currentLiveScore?.let {
                            header.score1.text = "" + it
                            header.toolbarScore1.text = "" + it
                        }
                    }
                    else -> {
                        teamOne.score?.let {
                            header.score1.text = "" + it
                            header.toolbarScore1.text = "" + it
                        }
                    }
                }
                header.liveGameTeam1MascotText.text = teamOne.name?.firstOrNull()?.toString().orEmpty()
                header.liveGameTeam1MascotText.setTextColor(MpUtil.getSchoolColor(header.liveGameTeam1MascotText.context, teamOne.color1))
                header.toolbarLiveGameTeam1MascotText.text = teamOne.name?.firstOrNull()?.toString().orEmpty()
                header.toolbarLiveGameTeam1MascotText.setTextColor(MpUtil.getSchoolColor(header.toolbarLiveGameTeam1MascotText.context, teamOne.color1))
                if (teamOne.mascotUrl.isNullOrBlank()) {
                    header.liveGameTeam1MascotImage.visibility = View.INVISIBLE
                    header.liveGameTeam1MascotText.visibility = View.VISIBLE
                    header.toolbarLiveGameTeam1MascotImage.visibility = View.INVISIBLE
                    header.toolbarLiveGameTeam1MascotText.visibility = View.VISIBLE
                } else {
                    header.liveGameTeam1MascotImage.visibility = View.VISIBLE
                    header.liveGameTeam1MascotText.visibility = View.INVISIBLE
                    Glide.with(header.liveGameTeam1MascotImage.context)
                        .load(teamOne.mascotUrl)
                        .circleCrop()
                        .override(Target.SIZE_ORIGINAL)
                        .into(header.liveGameTeam1MascotImage)
                    header.toolbarLiveGameTeam1MascotImage.visibility = View.VISIBLE
                    header.toolbarLiveGameTeam1MascotText.visibility = View.INVISIBLE
                    Glide.with(header.toolbarLiveGameTeam1MascotImage.context)
                        .load(teamOne.mascotUrl)
                        .circleCrop()
                        .override(Target.SIZE_ORIGINAL)
                        .into(header.toolbarLiveGameTeam1MascotImage)
                }
            }
            team2?.let { teamTwo ->
                header.liveGameTeam2Name.text = (if (teamTwo.name?.length ?: 0 < 20) teamTwo.name else teamTwo.schoolNameAcronym)

                header.liveGameBgTeam2Image.imageTintList = ColorStateList.valueOf(MpUtil.getSchoolColor(header.liveGameBgTeam2Image.context, teamTwo.color1))

                header.liveGameToolbarBgTeam2Image.imageTintList =
                    ColorStateList.valueOf(MpUtil.getSchoolColor(header.liveGameToolbarBgTeam2Image.context, teamTwo.color1))
                header.liveGameTeam2Standings.text = teamTwo.standings
                when (teamHeader?.contestState) {
                    3 -> {
                        teamTwo.currentLiveScore?.let {
                            header.score2.text = "" + it
                            header.toolbarScore2.text = "" + it
                        }
                    }
                    else -> {
                        teamTwo.score?.let {
                            header.score2.text = "" + it
                            header.toolbarScore2.text = "" + it
                        }
                    }
                }
                // Team 2 follows the same rules as team 1: name or acronym, school colour tints,
                // letter or image mascot for both header and toolbar.
                header.liveGameTeam2MascotText.text = teamTwo.name?.firstOrNull()?.toString().orEmpty()
                bindingLiveGameHeader?.liveGameTeam2MascotText?.setTextColor(MpUtil.getSchoolColor(header.liveGameTeam2MascotText.context, teamTwo.color1))
                header.toolbarLiveGameTeam2MascotText.text = teamTwo.name?.firstOrNull()?.toString().orEmpty()
                header.toolbarLiveGameTeam2MascotText.setTextColor(MpUtil.getSchoolColor(header.toolbarLiveGameTeam2MascotText.context, teamTwo.color1))
                if (teamTwo.mascotUrl.isNullOrBlank()) {
                    header.liveGameTeam2MascotImage.visibility = View.INVISIBLE
                    header.liveGameTeam2MascotText.visibility = View.VISIBLE
                    header.toolbarLiveGameTeam2MascotImage.visibility = View.INVISIBLE
                    header.toolbarLiveGameTeam2MascotText.visibility = View.VISIBLE
                } else {
                    header.liveGameTeam2MascotImage.visibility = View.VISIBLE
                    header.liveGameTeam2MascotText.visibility = View.INVISIBLE
                    Glide.with(header.liveGameTeam2MascotImage.context)
                        .load(teamTwo.mascotUrl)
                        .circleCrop()
                        .override(Target.SIZE_ORIGINAL)
                        .into(header.liveGameTeam2MascotImage)
                    header.toolbarLiveGameTeam2MascotImage.visibility = View.VISIBLE
                    header.toolbarLiveGameTeam2MascotText.visibility = View.INVISIBLE
                    Glide.with(header.toolbarLiveGameTeam2MascotImage.context)
                        .load(teamTwo.mascotUrl)
                        .circleCrop()
                        .override(Target.SIZE_ORIGINAL)
                        .into(header.toolbarLiveGameTeam2MascotImage)
                }
            }
            // The line break is added only when the time part is not blank, so a time of 4:32 and
            // a period of Q2 give two lines.
            val builder = StringBuilder()
            builder.append(teamHeader?.currentLiveTime)
            if (builder.isNotBlank()) {
                builder.append("\n")
            }
            builder.append(teamHeader?.currentLivePeriod)

            // In state 4 a double forfeit appends /DFF and greys every score, while a single
            // forfeit appends /FF.
            if (teamHeader?.contestState == 4 && team1?.isForfeit == true && team2?.isForfeit == true) {
                builder.append("/DFF")
                header.score1.setTextColor(ContextCompat.getColor(this, R.color.text_super_light_gray))
                header.score2.setTextColor(ContextCompat.getColor(this, R.color.text_super_light_gray))
                header.toolbarScore1.setTextColor(ContextCompat.getColor(this, R.color.text_super_light_gray))
                header.toolbarScore2.setTextColor(ContextCompat.getColor(this, R.color.text_super_light_gray))
            } else if (teamHeader?.contestState == 4 && (team1?.isForfeit == true || team2?.isForfeit == true)) {
                builder.append("/FF")
            }
            // Header and toolbar show the same game info text.
            header.gameInfo.text = builder.toString()
            header.toolbarGameInfo.text = builder.toString()

            // or(0) leaves a score unchanged, so these compare the two scores with null counted as
            // 0: 21 against 14 marks team 1 as winner and whitens its score. A tie matches neither
            // branch, leaving indicators and colours as they were.
            if (teamHeader?.contestState == 4) {
                if (team1?.score?.or(0) ?: 0 > (team2?.score) ?: 0) {
                    header.win1Indicator.visibility = View.VISIBLE
                    header.win2Indicator.visibility = View.GONE
                    header.toolbarWin1Indicator.visibility = View.VISIBLE
                    header.toolbarWin2Indicator.visibility = View.GONE
                    header.score1.setTextColor(ContextCompat.getColor(this, R.color.obdevex_white))
                    header.score2.setTextColor(ContextCompat.getColor(this, R.color.text_super_light_gray))
                    header.toolbarScore1.setTextColor(ContextCompat.getColor(this, R.color.obdevex_white))
                    header.toolbarScore2.setTextColor(ContextCompat.getColor(this, R.color.text_super_light_gray))
                } else if (team2?.score?.or(0) ?: 0 > (team1?.score) ?: 0) {
                    header.win1Indicator.visibility = View.GONE
                    header.win2Indicator.visibility = View.VISIBLE
                    header.toolbarWin1Indicator.visibility = View.GONE
                    header.toolbarWin2Indicator.visibility = View.VISIBLE
                    header.score1.setTextColor(ContextCompat.getColor(this, R.color.text_super_light_gray))
                    header.score2.setTextColor(ContextCompat.getColor(this, R.color.obdevex_white))
                    header.toolbarScore1.setTextColor(ContextCompat.getColor(this, R.color.text_super_light_gray))
                    header.toolbarScore2.setTextColor(ContextCompat.getColor(this, R.color.obdevex_white))
                }
            }
            // The live bar slides 280 pixels each side of its spot, 1400 ms per pass, reversing
            // forever; fillAfter keeps the last frame. The toolbar copy runs the same motion.
            val anim = TranslateAnimation(-280.0F, 280.0F, 0.0F, 0.0F)
            anim.duration = 1400
            anim.repeatCount = Animation.INFINITE
            anim.repeatMode = Animation.REVERSE
            anim.fillAfter = true
            header.liveAnimation.startAnimation(anim)
            header.liveAnimation.visibility = View.VISIBLE
            val toolbarAnim = TranslateAnimation(-280.0F, 280.0F, 0.0F, 0.0F)
            toolbarAnim.duration = 1400
            toolbarAnim.repeatCount = Animation.INFINITE
            toolbarAnim.repeatMode = Animation.REVERSE
            toolbarAnim.fillAfter = true
            header.toolbarLiveAnimation.startAnimation(toolbarAnim)
            header.toolbarLiveAnimation.visibility = View.VISIBLE
            // Becomes true when any team log reports an assigned scorer; a null log list leaves it
            // false.
            var isAnyTeamAssigned: Boolean? = false
            gameTracker.teamLiveGameLogs?.forEach {
                if (it.hasAssignedScorer == true) {
                    isAnyTeamAssigned = it.hasAssignedScorer
                }
            }
            // Both scores blank shows the update button in place of game info. With scores but no
            // assigned scorer, game info shows and, in state 3, the underline link. With an
            // assigned scorer only game info shows.
            if (header.score1.text.isBlank() && header.score2.text.isBlank()) {
                header.updateScore.visibility = View.VISIBLE
                header.toolbarUpdateScore.visibility = View.VISIBLE
                header.gameInfo.visibility = View.INVISIBLE
                header.toolbarGameInfo.visibility = View.INVISIBLE
                header.updateScoreUnderline.visibility = View.GONE
            } else if (isAnyTeamAssigned == false) {
                if (teamHeader?.contestState == 3) {
                    header.updateScoreUnderline.visibility = View.VISIBLE
                }
                header.updateScore.visibility = View.GONE
                header.toolbarUpdateScore.visibility = View.GONE
                header.gameInfo.visibility = View.VISIBLE
                header.toolbarGameInfo.visibility = View.VISIBLE
            } else {
                header.updateScore.visibility = View.GONE
                header.toolbarUpdateScore.visibility = View.GONE
                header.gameInfo.visibility = View.VISIBLE
                header.toolbarGameInfo.visibility = View.VISIBLE
                header.updateScoreUnderline.visibility = View.GONE
            }
            // State 5 overrides the rules above: the button reads provide_final_score and game
            // info is hidden.
            if (teamHeader?.contestState == 5) {
                header.updateScore.text = getString(R.string.provide_final_score)
                header.toolbarUpdateScore.text = getString(R.string.provide_final_score)
                header.updateScore.visibility = View.VISIBLE
                header.toolbarUpdateScore.visibility = View.VISIBLE
                header.gameInfo.visibility = View.INVISIBLE
                header.toolbarGameInfo.visibility = View.INVISIBLE
                header.updateScoreUnderline.visibility = View.GONE
            }
            binding.team1MascotContainer.visibility = View.GONE
            binding.team2MascotContainer.visibility = View.GONE
        }
        // Removing before adding keeps one registration of appBarOffsetListener however many times
        // setTeamData runs.
        binding.appBarLayout.removeOnOffsetChangedListener(appBarOffsetListener)
        binding.appBarLayout.addOnOffsetChangedListener(appBarOffsetListener)
    }

    /**
     * Flags the model as coming from this screen and launches it for a result, so the header is
     * fetched again when the web view closes.
     */
    private fun openWebViewActivityForResult(webViewModel: WebViewModel) {
        webViewModel.isFromNativeContest = true
        val intent: Intent =
            WebViewActivity.getIntent(
                this,
                webViewModel,
                ""
            )
        startWebViewActivityForResult.launch(intent)
    }

    /**
     * Releases the current player, then picks a random video different from videoId and requests
     * its detail; the videoDetailResponse observer plays it. Called when banners arrive, on player
     * error and on completion, so with one video that just played, or none, the slot falls back to
     * the banner ad.
     */
    private fun playRandomVideo() {
        binding.sportsVideoView2.destroy(true)
        binding.videoProgress.visibility = View.GONE
        if (videoList.isEmpty()) {
            hideVideoAndStartBannerAd()
        } else {
            // Uniform pick from 0 to size - 1; with three videos, one of which just played, each
            // draw repeats it with chance 1/3 and is then drawn again.
            mCurrentVideoPosition = (0 until videoList.size).random()
            when (videoList[mCurrentVideoPosition].videoId) {
                videoId -> {
                    // Pick again only when another video is available
                    if (videoList.size > 1) {
                        playRandomVideo()
                    } else {
                        hideVideoAndStartBannerAd()
                    }
                }
                else -> {
                    videoId = videoList[mCurrentVideoPosition].videoId
                    Log.e("mCurrentVideoPosition", "mCurrentVideoPosition: $mCurrentVideoPosition")
                    getVideoDetail()
                }
            }
        }
    }

    /**
     * offset is the collapse fraction, 0 expanded and 1 collapsed.
     */
    private fun updateViews(offset: Float) {
        // Only one header binding is non-null at a time, because setData nulls the other. So only
        // one of these blocks runs, and the two can share cachedCollapseState.
        bindingPregameHeader?.let { header ->
            if (0.15f <= offset && offset <= 1f) {
                header.dateContainer?.apply {
                    if (visibility != View.VISIBLE) visibility = View.VISIBLE
                    alpha = 0.95f * (1 - offset)
                }
                header.team1Name.apply {
                    if (visibility != View.VISIBLE) visibility = View.VISIBLE
                    alpha = 0.35f * (1 - offset)
                }
                header.team2Name.apply {
                    if (visibility != View.VISIBLE) visibility = View.VISIBLE
                    alpha = 0.35f * (1 - offset)
                }
                header.team1Standings.apply {
                    if (visibility != View.VISIBLE) visibility = View.VISIBLE
                    alpha = 0.35f * (1 - offset)
                }
                header.team2Standings.apply {
                    if (visibility != View.VISIBLE) visibility = View.VISIBLE
                    alpha = 0.35f * (1 - offset)
                }
                updateMascotScale(offset)
                updateMascotPosition(offset)
            } else if (0.0f <= offset && offset <= 0.15f) {
                header.dateContainer?.apply {
                    alpha = 1.0f
                }
                header.team1Name.apply {
                    alpha = 1.0f
                }
                header.team2Name.apply {
                    alpha = 1.0f
                }
                header.team1Standings.apply {
                    alpha = 1.0f
                }
                header.team2Standings.apply {
                    alpha = 1.0f
                }
                updateMascotScale(offset)
                updateMascotPosition(offset)
            }
            val newCollapsState =
                if (offset < SWITCH_BOUND) {
                    (0) to (cachedCollapseState?.second ?: 0)
                } else {
                    (1) to (cachedCollapseState?.second ?: 0)
                }
            // The new pair copies the old second value, so it differs from cachedCollapseState only
            // when first flips between 0 (below SWITCH_BOUND) and 1. The first callback finds null
            // and only records the side. Nothing animates until the offset later crosses 0.98:
            // going from 0.97 to 0.99 fades the toolbar details in over 300 ms.
            if (cachedCollapseState != null && cachedCollapseState != newCollapsState) {
                when (newCollapsState.first) {
                    1 -> {
                        header.toolbarAthletedetails.apply {
                            visibility = View.VISIBLE
                            alpha = 0f
                            animate().setDuration(300).alpha(1f)
                        }
                        binding.divider.apply {
                            visibility = View.VISIBLE
                            alpha = 0f
                            animate().setDuration(300).alpha(1f)
                        }
                    }
                    0 -> {
                        header.toolbarAthletedetails.visibility = View.INVISIBLE
                        binding.divider.visibility = View.INVISIBLE
                    }
                }
                cachedCollapseState = (newCollapsState.first to 1)
            } else {
                // A callback that does not flip sides stores its side with second set to 0.
                cachedCollapseState = (newCollapsState.first to 0)
            }
        }
        // The live header fades as a whole, 0.99 × (1 − offset), with the same toolbar switch at
        // SWITCH_BOUND.
        bindingLiveGameHeader?.let { header ->
            if (0.15f <= offset && offset <= 1f) {
                header.liveGameHeaderContainer.apply {
                    if (visibility != View.VISIBLE) visibility = View.VISIBLE
                    alpha = 0.99F * (1 - offset)
                }
            } else if (0.0f <= offset && offset <= 0.15f) {
                header.liveGameHeaderContainer.apply {
                    alpha = 1.0f
                }
            }
            val newCollapsState =
                if (offset < SWITCH_BOUND) {
                    (0) to (cachedCollapseState?.second ?: 0)
                } else {
                    (1) to (cachedCollapseState?.second ?: 0)
                }
            if (cachedCollapseState != null && cachedCollapseState != newCollapsState) {
                when (newCollapsState.first) {
                    1 -> {
                        header.liveGameToolbarAthletedetails.apply {
                            visibility = View.VISIBLE
                            alpha = 0f
                            animate().setDuration(300).alpha(1f)
                        }
                        binding.divider.apply {
                            visibility = View.VISIBLE
                            alpha = 0f
                            animate().setDuration(300).alpha(1f)
                        }
                    }
                    0 -> {
                        header.liveGameToolbarAthletedetails.visibility = View.INVISIBLE
                        binding.divider.visibility = View.INVISIBLE
                    }
                }
                cachedCollapseState = (newCollapsState.first to 1)
            } else {
                cachedCollapseState = (newCollapsState.first to 0)
            }
        }
    }

    /**
     * Both mascots shrink linearly, from scale 1 expanded to 1 − 1/2.6, about 0.62, fully
     * collapsed; at 0.5 they are about 0.81.
     */
    private fun updateMascotScale(offset: Float) {
        if (0.0f <= offset && offset <= 1f) {
            binding.team1MascotContainer.apply {
                scaleX = 1 - offset / 2.6f
                scaleY = 1 - offset / 2.6f
            }
            binding.team2MascotContainer.apply {
                scaleX = 1 - offset / 2.6f
                scaleY = 1 - offset / 2.6f
            }
        }
    }

    /**
     * Both mascots move from the saved y toward the fake view's y, overshooting by a third of
     * their height divided by 0.9. With a start of 400, an end of 100 and a height of 270, offset
     * 1 gives 0 and offset 0.5 gives 200. Before the posted read in setTeamData both ends are 0.
     */
    private fun updateMascotPosition(offset: Float) {
        if (0.0f <= offset && offset <= 1f) {
            binding.team1MascotContainer.apply {
                y =
                    schoolMascotY - offset * ((schoolMascotY - fakeSchoolMascotFinalLocationY) + (measuredHeight / 2.7f))
            }
            binding.team2MascotContainer.apply {
                y =
                    schoolMascotY - offset * ((schoolMascotY - fakeSchoolMascotFinalLocationY) + (measuredHeight / 2.7f))
            }
        }
    }

    /**
     * A valid external URL wins; otherwise the best rendition's streaming URL is used. With no
     * usable URL nothing is played and the player stays destroyed from playRandomVideo. Exceptions
     * from starting playback are caught and printed, so a bad video does not close the screen.
     */
    private fun loadVideo(video: VideoDetail) {
        videoDetail = video
        val videoUrl: String
        if (video.externalVideoURL.isNullOrBlank() || !URLUtil.isValidUrl(video.externalVideoURL)) {
            val bitrateHigh = MpUtil.getBestRendition(renditions = video.renditions)
            videoUrl = bitrateHigh?.streamingUrl ?: ""
        } else {
            videoUrl = video.externalVideoURL.orEmpty()
        }
        if (videoUrl.isNotEmpty()) {
            try {
                // Stored before playback so updateVideoAspectRatio sees this video's orientation
                // when the content starts.
                videoOrientation = video.aspectRatioType
                loadVideo(video.videoId, video.title, videoUrl, video.mpxId, video.duration, video.externalPartner)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Releases any current player, builds a config from the video fields, preferences and privacy
     * string, and starts playback muted when volumeOff is set; each start increments the video
     * count in the view model.
     */
    private fun loadVideo(
        guid: String,
        title: String,
        streamingUrl: String,
        mpxId: String?,
        duration: Long,
        partner: String?
    ) {
        binding.sportsVideoView2.destroy(true)
        val playVideoConfig =
            PlayVideoConfigImpl.createPlayVideoConfigImpl(
                this,
                mSharedPreferences,
                mFmsSharedPreferences,
                mGson,
                title,
                streamingUrl,
                mpxId,
                guid,
                duration,
                partner,
                MpUtil.getUsPrivacyString(mSharedPreferences, this)
            )
        if (volumeOff) {
            playVideoConfig.isSilentAutoPlay = true
        }
        binding.sportsVideoView2.setMediaController(mMediaController)
        binding.sportsVideoView2.play(playVideoConfig)
        videoViewModel.incrementVideoCount()
    }

    /**
     * Flips the player's mute state and volumeOff together, then redraws the icon from the new
     * value.
     */
    private fun setVolume() {
        if (volumeOff) {
            binding.sportsVideoView2.setIsMuted(false, true)
            volumeOff = false
        } else {
            binding.sportsVideoView2.setIsMuted(true, true)
            volumeOff = true
        }
        setVolumeIcon()
    }

    private fun setVolumeIcon() {
        if (volumeOff) {
            binding.volume.setBackgroundResource(R.drawable.ic_baseline_volume_off_24)
        } else {
            binding.volume.setBackgroundResource(R.drawable.ic_baseline_volume_up_24)
        }
    }

    /**
     * When the player supplies its own list, returns this screen's four overlay controls plus that
     * list's non-null entries; a null list from the player gives null.
     */
    override fun getObstructions(view: SportsVideoView?): List<View>? {
        view?.coreAdObstructionList?.filterNotNull()?.let {
            val mutableList = mutableListOf<View>()
            mutableList.add(binding.fullScreen)
            mutableList.add(binding.volume)
            mutableList.add(binding.expand)
            mutableList.add(binding.videoProgress)
            mutableList.addAll(it)
            return mutableList
        }
        return null
    }

    /**
     * Tracking data for the banner player: page-view id, mute state, title, the fixed contest
     * video banner page names and the video orientation.
     */
    override fun getTrackingContextMap(config: IPlayVideoConfig): Map<String, Any?> {
        return TealiumTrackerHelper().loadTrackers(
            this,
            config,
            mPageViewGuid,
            "",
            true,
            volumeOff,
            config.title,
            "contest-video-banner",
            "",
            "",
            "",
            "contest|video-banner|contest-video-banner|",
            "contest|video-banner|contest-video-banner|",
            "",
            "",
            "",
            1,
            videoOrientation,
            mSharedPreferences,
            "",
            "",
            "",
            "",
            ""
        )
    }

    /**
     * Progress is a percentage, so 15000 of 30000 ms gives 50. Each update shows the container and
     * slides it to its resting place over 400 ms; a new animate call on the same property replaces
     * the running one.
     */
    override fun onAdTimeUpdated(totalLengthInMs: Long, currentTimeInMs: Long, textTitle: String?) {
        binding.videoProgress.setProgress((currentTimeInMs * 100 / totalLengthInMs).toInt(), true)
        binding.adMainContainer.visibility = View.VISIBLE
        binding.adMainContainer.animate().setDuration(400).setInterpolator(LinearInterpolator()).translationY(0f)
    }

    override fun onAudioFocusLost() {}

    override fun onBuffer(isBuffering: Boolean) {}

    /**
     * Content start switches the labels and guidelines from the ad layout to the video's own.
     */
    override fun onContentStarted() {
        showPlaybackIndicators()
        updateVideoAspectRatio()
    }

    private fun showPlaybackIndicators() {}

    /**
     * A player error moves on to another random video, or to the banner ad when none is left.
     */
    override fun onError(errorMsg: String?) {
        playRandomVideo()
    }

    override fun onPauseVideo(userRequested: Boolean) {
        isPaused = true
    }

    override fun onPlaybackComplete() {
        playRandomVideo()
    }

    override fun onPlayerDestroyed() {}

    /**
     * Close and expand appear 5 seconds after the player is ready; without a looper on this thread
     * nothing is scheduled.
     */
    override fun onPlayerReady() {
        Handler(Looper.myLooper() ?: return).postDelayed(
            {
                binding.close.visibility = View.VISIBLE
                binding.expand.visibility = View.VISIBLE
            },
            5000
        )
    }

    override fun onPlayerRecreated(player: IVideoPlayer) {}

    override fun onResumeVideo(userRequested: Boolean) {
        isPaused = false
    }

    /**
     * Only the start of an ad changes the layout here; the switch back is done in
     * onContentStarted.
     */
    override fun onVideoAdStateChanged(isAdPlaying: Boolean) {
        if (isAdPlaying) {
            updateVideoAspectRatio()
        }
    }

    /**
     * Same percentage as for ads, for example 45000 of 90000 ms gives 50, and the same slide-in of
     * the container.
     */
    override fun onContentProgress(currentPositionMs: Int, totalDurationMs: Long) {
        super.onContentProgress(currentPositionMs, totalDurationMs)
        binding.videoProgress.setProgress((currentPositionMs * 100 / totalDurationMs).toInt(), true)
        binding.adMainContainer.visibility = View.VISIBLE
        binding.adMainContainer.animate().setDuration(400).setInterpolator(LinearInterpolator()).translationY(0f)
    }

    /**
     * Landscape goes fullscreen, stops MotionLayout from reacting to touch and hides expand;
     * portrait restores all three. The video layout is refreshed first for the new size.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateVideoAspectRatio()
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
            binding.adMainContainer.setInteractionEnabled(false)
            binding.expand.visibility = View.GONE
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            binding.adMainContainer.setInteractionEnabled(true)
            binding.expand.visibility = View.VISIBLE
        }
    }

    /**
     * During an ad the video spans the full width with the ad progress colour and a waiting title.
     * For content the progress bar is hidden while close is fully transparent, the subtitle is
     * dropped when it equals the title, the date falls back to now, and videoOrientation picks the
     * guidelines.
     */
    private fun updateVideoAspectRatio() {
        binding.videoProgress.visibility = View.VISIBLE
        if (binding.sportsVideoView2.isAdPlaying) {
            setLandscapeGuideline()
            binding.videoProgress.setIndicatorColor(ContextCompat.getColor(this, R.color.video_ad_progress_color))
            binding.title.text = getString(R.string.video_will_play_after_ad)
            binding.subTitle.text = ""
            binding.videoDate.text = ""
            binding.videoProgress.visibility = View.VISIBLE
        } else {
            if (binding.close.alpha == 0f) {
                binding.videoProgress.visibility = View.GONE
            }
            binding.title.text = videoDetail?.title
            if (videoDetail?.title == videoDetail?.description) {
                binding.subTitle.text = ""
            } else {
                binding.subTitle.text = videoDetail?.description
            }
            videoDetail?.setDate()
            binding.videoDate.text = MpConstants.MMM_D_YYYY_DATE_FORMAT.format(videoDetail?.date ?: Date())
            binding.videoProgress.setIndicatorColor(ContextCompat.getColor(this, R.color.obdevex_red))
            when (videoOrientation) {
                1 -> {
                    setPortraitGuideline()
                }
                else -> {
                    setLandscapeGuideline()
                }
            }
        }
    }

    /**
     * Guidelines at 35% and 65% leave the video the middle 30% of the width; assigning
     * layoutParams to itself requests a new layout so the percentages take effect.
     */
    private fun setPortraitGuideline() {
        binding.videoStartGuide.apply {
            (layoutParams as ConstraintLayout.LayoutParams).guidePercent = 0.35f
            layoutParams = layoutParams
        }
        binding.videoEndGuide.apply {
            (layoutParams as ConstraintLayout.LayoutParams).guidePercent = 0.65f
            layoutParams = layoutParams
        }
    }

    /**
     * Guidelines at 0 and 1 give the video the full width.
     */
    private fun setLandscapeGuideline() {
        binding.videoStartGuide.apply {
            (layoutParams as ConstraintLayout.LayoutParams).guidePercent = 0.0f
            layoutParams = layoutParams
        }
        binding.videoEndGuide.apply {
            (layoutParams as ConstraintLayout.LayoutParams).guidePercent = 1.0f
            layoutParams = layoutParams
        }
    }

    /**
     * Disabled icon when system notifications are off; filled when settings are saved for this
     * contest; outline otherwise.
     */
    private fun handleNotificationIcon() {
        if (isNotificationEnabled) {
            if (scoreboardNotification != null) {
                binding.notification.setImageResource(R.drawable.ic_native_android_filled_white_notification)
            } else {
                binding.notification.setImageResource(R.drawable.ic_native_android_white_notification)
            }
        } else {
            binding.notification.setImageResource(R.drawable.ic_native_android_disabled_white_notification)
        }
    }

    /**
     * The dialog is 85% of the visible window width, so 1080 pixels gives 918. Basketball shows
     * five extra switches, football seven, other sports keep the layout's defaults and relabel the
     * final score switch. Any way the dialog closes, done button included, runs saveNotifications.
     */
    private fun showDialogNotifications(sport: String) {
        val rect = Rect()
        window?.decorView?.getWindowVisibleDisplayFrame(rect)
        val dialog = Dialog(this)
        val bindingTemp = DialogContestNotificationsDarkModeBinding.inflate(layoutInflater)
        dialog.setContentView(bindingTemp.root)
        if (MpUtil.isSportBasketBall(sport)) {
            bindingTemp.quartScoredAndOvertime.visibility = View.VISIBLE
            bindingTemp.gameReporterStatus.visibility = View.VISIBLE
            bindingTemp.gameStart.visibility = View.VISIBLE
            bindingTemp.gameDelayed.visibility = View.VISIBLE
            bindingTemp.upcomingGame.visibility = View.VISIBLE
        } else if (MpUtil.isSportFootball(sport)) {
            bindingTemp.quartScoredAndOvertime.visibility = View.VISIBLE
            bindingTemp.allScoringUpdates.visibility = View.VISIBLE
            bindingTemp.gameReporterStatus.visibility = View.VISIBLE
            bindingTemp.gameStart.visibility = View.VISIBLE
            bindingTemp.redZone.visibility = View.VISIBLE
            bindingTemp.possessionUpdate.visibility = View.VISIBLE
            bindingTemp.gameDelayed.visibility = View.VISIBLE
        } else {
            bindingTemp.finalScore.text = "Game Start/Final Score"
        }
        // Saved settings pre-check the switches, and every tag subscription is sent again to match
        // them.
        scoreboardNotification?.let {
            bindingTemp.finalScore.isChecked = it.finalScore
            bindingTemp.quartScoredAndOvertime.isChecked = it.qtrScore
            bindingTemp.allScoringUpdates.isChecked = it.allScoringUpdates
            bindingTemp.gameReporterStatus.isChecked = it.gameReporterStatus
            bindingTemp.gameStart.isChecked = it.gameStart
            bindingTemp.redZone.isChecked = it.redZone
            bindingTemp.possessionUpdate.isChecked = it.possessionUpdate
            bindingTemp.gameDelayed.isChecked = it.gameDelayed_Postponed
            bindingTemp.upcomingGame.isChecked = it.upcomingGames
            handleAllNotificationSubscription(it)
        }
        bindingTemp.done.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setOnDismissListener {
            saveNotifications(bindingTemp)
        }
        dialog.window?.setLayout((rect.width() * 0.85f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog.show()
    }

    /**
     * Building the notification also updates every subscription. If any switch is checked, hidden
     * ones included, the settings are stored; otherwise the contest's stored settings are deleted.
     */
    private fun saveNotifications(bindingTemp: DialogContestNotificationsDarkModeBinding) {
        val scoreboardNotification = getScoreboardNotification(bindingTemp)
        if (bindingTemp.finalScore.isChecked ||
            bindingTemp.quartScoredAndOvertime.isChecked ||
            bindingTemp.allScoringUpdates.isChecked ||
            bindingTemp.gameReporterStatus.isChecked ||
            bindingTemp.gameStart.isChecked ||
            bindingTemp.redZone.isChecked ||
            bindingTemp.possessionUpdate.isChecked ||
            bindingTemp.gameDelayed.isChecked ||
            bindingTemp.upcomingGame.isChecked
        ) {
            scoreboardDetailViewModel.saveNotificationInDb(scoreboardNotification)
        } else {
            scoreboardDetailViewModel.deleteNotificationInDb(contestId)
        }
    }

    /**
     * Constructor arguments follow the switch order; the last is the contest date in milliseconds,
     * or null without a header. Subscriptions are applied before the object is returned.
     */
    private fun getScoreboardNotification(bindingTemp: DialogContestNotificationsDarkModeBinding): ScoreboardNotification {
        val scoreboardNotification =
            ScoreboardNotification(
                contestId,
                bindingTemp.finalScore.isChecked,
                bindingTemp.quartScoredAndOvertime.isChecked,
                bindingTemp.allScoringUpdates.isChecked,
                bindingTemp.gameReporterStatus.isChecked,
                bindingTemp.gameStart.isChecked,
                bindingTemp.redZone.isChecked,
                bindingTemp.possessionUpdate.isChecked,
                bindingTemp.gameDelayed.isChecked,
                bindingTemp.upcomingGame.isChecked,
                teamHeader?.contestDate?.time
            )
        handleAllNotificationSubscription(scoreboardNotification)
        return scoreboardNotification
    }

    /**
     * One tag per setting, nine in all; each is explicitly subscribed or unsubscribed every time,
     * so the push tags follow the switches.
     */
    private fun handleAllNotificationSubscription(scoreboardNotification: ScoreboardNotification) {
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
     * The tag is built from the contest id and short name, then subscribed or unsubscribed
     * depending on the flag.
     */
    private fun toggleAirshipNotificationStatus(contestId: String, shortName: String, subscribe: Boolean) {
        val pushTags = NotificationManager.createChannel(contestId, shortName)
        if (subscribe) {
            NotificationManager.subscribeAirshipNotification(pushTags)
        } else {
            NotificationManager.unSubscribeAirshipNotification(pushTags)
        }
    }

    /**
     * Team-related fields come from team1, with empty text when it is missing and a null city
     * allowed; the event name fills several of the slots.
     */
    private fun callOmnitureClickEvent(
        omnitureEvent: String,
        pagename: String,
        siteHier: String,
        pageNameEvent: String
    ) {
        val evar28 = team1?.name ?: ""
        val prop76 = team1?.state ?: ""
        val team1Id = team1?.teamId ?: ""
        OmnitureUtils.callOmnitureForClickTracking(
            omnitureEvent,
            omnitureEvent,
            "contest",
            "click",
            omnitureEvent,
            pagename,
            pageNameEvent,
            mPageViewGuid,
            siteHier,
            omnitureEvent,
            "",
            "",
            "",
            evar28,
            prop76,
            "",
            "",
            "",
            team1Id,
            "",
            "",
            "",
            "",
            "",
            mSharedPreferences,
            city = team1?.city
        )
    }

    /**
     * Shown after the first tab build while the preference allows it. The dialog cannot be
     * cancelled, so only the dismiss button closes it, and that button turns the preference off
     * for good.
     */
    private fun showTooltips() {
        val rect = Rect()
        window?.decorView?.getWindowVisibleDisplayFrame(rect)
        val dialog = Dialog(this, R.style.Dialog)
        val bindingTemp = DialogTooltipsNativeContestBinding.inflate(layoutInflater)
        dialog.window?.setLayout((rect.width() * 0.88f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        bindingTemp.dismiss.setOnClickListener {
            dialog.dismiss()
            MpSharedPrefs.setShowNativeContestTooltip(mSharedPreferences, false)
        }
        bindingTemp.dotsIndicator.setDotIndicatorColor(ContextCompat.getColor(this, R.color.obdevex_white))
        // The page's own action moves from page 0 to page 1, and from any other page back to page
        // 0.
        val contestTooltipsViewPager = ContestTooltipsViewPager { position ->
            if (position == 0) {
                bindingTemp.viewPager.setCurrentItem(1, true)
            } else {
                bindingTemp.viewPager.setCurrentItem(0, true)
            }
        }
        var initScroll = true
        // The first selection comes from attaching the adapter; later ones refresh the shown page
        val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (initScroll) {
                    initScroll = false
                } else {
                    contestTooltipsViewPager.notifyItemChanged(position)
                }
            }
        }
        // Registered before the adapter is set so the first selection is seen and skipped, and
        // removed when the dialog is dismissed.
        bindingTemp.viewPager.registerOnPageChangeCallback(onPageChangeCallback)
        dialog.setContentView(bindingTemp.root)
        dialog.setCancelable(false)
        bindingTemp.viewPager.adapter = contestTooltipsViewPager
        bindingTemp.dotsIndicator.setViewPager2(bindingTemp.viewPager)
        dialog.setOnDismissListener {
            bindingTemp.viewPager.unregisterOnPageChangeCallback(onPageChangeCallback)
        }
        dialog.show()
    }

    /**
     * Extra keys and the launcher; CONTEST_STATE is private, so start is the only way in this code
     * to send a contest state.
     */
    companion object {

        const val CONTEST_ID = "0"
        const val DUPLICATE_NOTIFICATION = "1"
        private const val CONTEST_STATE = "2"

        /**
         * Builds the intent from the caller's context; the contest state defaults to -1, which
         * picks the live shimmer placeholder.
         */
        fun start(context: Context, contestId: String, duplicateNotification: Boolean = false, contestState: Int? = -1) = with(context) {
            val intent =
                Intent(
                    this,
                    NativeContestActivity::class.java
                )
                    .putExtra(CONTEST_ID, contestId)
                    .putExtra(DUPLICATE_NOTIFICATION, duplicateNotification)
                    .putExtra(CONTEST_STATE, contestState)
            startActivity(intent)
        }
        /**
         * Collapse fraction at which toolbar details fade in; with a 300 pixel scroll range that
         * is about 294 pixels scrolled.
         */
        const val SWITCH_BOUND = 0.98f
    }
}
