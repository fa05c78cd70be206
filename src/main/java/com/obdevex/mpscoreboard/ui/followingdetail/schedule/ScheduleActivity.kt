/*
 * Shows one team's season schedule. Intent extras set the team identity, ScheduleViewModel fetches
 * the schedule, and the scheduleResponse observer splits it into active and deleted contests.
 * Those lists drive the list adapter, the record bar, the games-needing-attention panel, the
 * copy-schedule prompt and an optional featured video. Role "Admin" unlocks adding, editing and
 * the admin panels, while other roles see correction links instead. Box-score and deleted-games
 * screens return RESULT_OK to trigger a reload. Player state callbacks, a banner-ad timer tied to
 * resume and pause, and analytics calls all share one page-view id.
 */
package com.obdevex.mpscoreboard.ui.followingdetail.schedule

import android.app.Activity
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.URLUtil
import android.widget.LinearLayout
import android.widget.MediaController
import android.widget.RadioGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.cydevia.uvpvideowrapper.IPlayVideoConfig
import com.cydevia.uvpvideowrapper.IVideoPlayer
import com.cydevia.uvpvideowrapper.SportsVideoView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ActivityScheduleBinding
import com.obdevex.mpscoreboard.databinding.ContentAddYourScheduleBinding
import com.obdevex.mpscoreboard.databinding.ContentVideoViewBinding
import com.obdevex.mpscoreboard.databinding.DialogCalendarSyncBinding
import com.obdevex.mpscoreboard.databinding.DialogCopyGameToScheduleBinding
import com.obdevex.mpscoreboard.model.WebViewModel
import com.obdevex.mpscoreboard.model.favorites.FavoriteTeamSeason
import com.obdevex.mpscoreboard.model.favorites.FollowingTeamDetail
import com.obdevex.mpscoreboard.model.schedule.Contest
import com.obdevex.mpscoreboard.model.schedule.ContestCallout
import com.obdevex.mpscoreboard.model.schedule.FooterLink
import com.obdevex.mpscoreboard.model.schedule.LeagueStanding
import com.obdevex.mpscoreboard.model.schedule.OverallStanding
import com.obdevex.mpscoreboard.model.schedule.Team
import com.obdevex.mpscoreboard.model.video.VideoDetail
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.WebViewActivity
import com.obdevex.mpscoreboard.ui.followingdetail.FollowingTeamDetailActivity
import com.obdevex.mpscoreboard.ui.followingdetail.FollowingTeamDetailViewModel
import com.obdevex.mpscoreboard.ui.followingdetail.schedule.addschedule.AddScheduleBottomSheetDialog
import com.obdevex.mpscoreboard.ui.followingdetail.schedule.boxscore.BoxScoreActivity
import com.obdevex.mpscoreboard.ui.followingdetail.schedule.deletedschedules.DeletedSchedulesActivity
import com.obdevex.mpscoreboard.ui.followingdetail.schedule.editschedule.EditScheduleBottomSheetDialog
import com.obdevex.mpscoreboard.ui.followingdetail.schedule.scorecorrection.ScoreCorrectionActivity
import com.obdevex.mpscoreboard.ui.nativecontest.NativeContestActivity
import com.obdevex.mpscoreboard.ui.video.PlayVideoConfigImpl
import com.obdevex.mpscoreboard.ui.video.TealiumTrackerHelper
import com.obdevex.mpscoreboard.ui.video.VideoViewModel
import com.obdevex.mpscoreboard.utils.MpConstants
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import com.obdevex.mpscoreboard.utils.MpUtil
import com.obdevex.mpscoreboard.utils.VideoAutoplayEnum
import com.obdevex.mpscoreboard.utils.showNoNativeContestAlert
import java.util.ArrayList
import java.util.Calendar
import java.util.Objects
import javax.inject.Inject
import javax.inject.Named
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Implements SportsVideoView.StateListener so the embedded player reports buffering, ad,
 * content-start, error and completion events back here. Those events toggle the overlay views held
 * by contentVideoViewBinding.
 */
class ScheduleActivity : AppCompatActivity(), SportsVideoView.StateListener {

    private lateinit var binding: ActivityScheduleBinding
    private lateinit var contentVideoViewBinding: ContentVideoViewBinding
    private lateinit var calendarSyncBinding: DialogCalendarSyncBinding
    private lateinit var contentAddYourScheduleBinding: ContentAddYourScheduleBinding
    /**
     * Replaced each time the copy-schedule sheet is built. createCopyScheduleDynamicRadioButton
     * writes through this binding, so it stays null until showCopyGamesToScheduleDialog has run at
     * least once.
     */
    private var dialogCopyGameToScheduleBinding: DialogCopyGameToScheduleBinding? = null
    private var scheduleAdapter: ScheduleAdapter? = null
    private var gamesNeedAttentionAdapter: GamesNeedAttentionAdapter? = null

    /**
     * Team identity copied from the intent by getData. Any of these may be null when start was
     * called without that argument, so later uses fall back with orEmpty or ?: "".
     */
    private var schoolId: String? = null
    private var sportSeasonId: String? = null
    private var schoolName: String? = null
    private var schoolColor: String? = null
    private var year: String? = null
    private var teamLevel: String? = null
    private var role: String? = null
    private var allSeasonId: String? = null
    private var sport: String? = null
    private var gender: String? = null
    private var footerLink: FooterLink? = null
    private var state: String? = null
    private var season: String? = null
    private var schoolCity: String? = null

    /**
     * Non-deleted contests of the latest schedule response. The same list instance is handed to
     * ScheduleAdapter and to the add and edit sheets. It is therefore cleared and refilled in
     * place rather than replaced, and sorting it reorders the adapter's rows as well.
     */
    private val contests = ArrayList<Contest>()
    /**
     * Refilled in place from each response for the same sharing reason. contestCallouts is the
     * list GamesNeedAttentionAdapter shows, while deletedContests only decides whether the
     * deleted-games link appears.
     */
    private val contestTypeAliases = ArrayList<String>()
    private val contestCallouts: MutableList<ContestCallout> = ArrayList()
    private val deletedContests = ArrayList<Contest>()

    /**
     * Seasons offered as copy sources. The n-th radio button built in
     * createCopyScheduleDynamicRadioButton stands for the n-th entry here.
     */
    private val copySportSeasons: MutableList<FavoriteTeamSeason> = ArrayList()

    private lateinit var viewModel: ScheduleViewModel
    private lateinit var followingTeamDetailViewModel: FollowingTeamDetailViewModel
    private lateinit var videoViewModel: VideoViewModel
    private lateinit var fragmentCommunicateViewModel: ScheduleFragmentCommunicateViewModel

    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    @Inject
    @Named("fmsSharedPrefs")
    lateinit var mFmsSharedPreferences: SharedPreferences

    @Inject
    lateinit var mGson: Gson

    private lateinit var mConfig: PlayVideoConfigImpl
    /**
     * Page-view id shared by the ad, video tracking and analytics calls. It is restored from saved
     * state, so a recreated activity keeps the same id.
     */
    private lateinit var mPageViewGuid: String
    private var mMediaController: MediaController? = null
    /**
     * Starts muted. While true, loadVideo asks the config for silent autoplay; setVolume flips it.
     */
    private var volumeOff = true
    /**
     * Holds the aspectRatioType of the loaded video. onContentStarted treats only the value 1 as
     * portrait, and treats null or any other value as landscape.
     */
    private var videoOrientation: Int? = 0
    /**
     * Null until onCreateOptionsMenu runs, hence the safe call when the schedule arrives.
     */
    private var calendarSyncMenu: MenuItem? = null

    /**
     * Ad refresh timer returned by MpUtil.initAd. It is started in onResume and cancelled in
     * onPause, so it only counts while the screen is in front.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Launchers are registered as field initializers because AndroidX requires
     * registerForActivityResult before the activity reaches STARTED. A box score saved with
     * RESULT_OK reloads the schedule so the new score shows.
     */
    private val boxScoreActivityStartForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                getSchedule()
            }
        }

    /**
     * Restoring deleted games changes the active list, so RESULT_OK again triggers getSchedule.
     */
    private val deletedScheduleActivityStartForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                getSchedule()
            }
        }

    /**
     * The score-correction result is not used; this launcher only starts that screen.
     */
    private val scoreCorrectionActivityStartForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _: ActivityResult ->
        }

    /**
     * Order matters here. Injection fills the SharedPreferences and Gson fields before anything
     * reads them. getData must precede initUi, because initUi reads role, year and colour.
     * Observers are attached before the first getSchedule request goes out.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ObdeVexApp.mAppComponent.inject(this)
        binding = ActivityScheduleBinding.inflate(layoutInflater)
        // Both sub-bindings bind to the already inflated activity root, so their views are found
        // inside the main layout rather than inflated separately.
        contentVideoViewBinding = ContentVideoViewBinding.bind(binding.root)
        contentAddYourScheduleBinding = ContentAddYourScheduleBinding.bind(binding.root)
        setContentView(binding.root)
        getData()
        // Passing this lifecycle owner ties the player to the activity lifecycle; the state
        // listener routes its events to the overrides below.
        contentVideoViewBinding.sportsVideoView.setLifecycleOwner(this)
        contentVideoViewBinding.sportsVideoView.setStateListener(this)
        // All four view models come from this activity's ViewModelStore, so they outlive
        // configuration changes such as rotation.
        viewModel = ViewModelProvider(
            this,
            defaultViewModelProviderFactory
        ).get(ScheduleViewModel::class.java)
        videoViewModel = ViewModelProvider(
            this,
            defaultViewModelProviderFactory
        ).get(VideoViewModel::class.java)
        followingTeamDetailViewModel = ViewModelProvider(
            this,
            defaultViewModelProviderFactory
        ).get(FollowingTeamDetailViewModel::class.java)
        fragmentCommunicateViewModel = ViewModelProvider(
            this,
            defaultViewModelProviderFactory
        ).get(ScheduleFragmentCommunicateViewModel::class.java)
        initUi(savedInstanceState)
        observeViewModel()
        getSchedule()
    }

    override fun onResume() {
        super.onResume()
        MpUtil.hideKeyboard(this)
        //Start count down only when activity resume
        countDownTimer?.start()
    }

    /**
     * Reads each extra under the same key that start writes; a missing extra leaves its field
     * null.
     */
    private fun getData() {
        schoolId = intent.getStringExtra(ARG_SCHOOL_ID)
        sportSeasonId = intent.getStringExtra(ARG_SPORT_SEASON_ID)
        schoolName = intent.getStringExtra(ARG_SCHOOL_NAME)
        schoolColor = intent.getStringExtra(ARG_SCHOOL_COLOR)
        year = intent.getStringExtra(ARG_YEAR)
        teamLevel = intent.getStringExtra(ARG_TEAM_LEVEL)
        role = intent.getStringExtra(ARG_ROLE)
        allSeasonId = intent.getStringExtra(ARG_ALL_SEASON_ID)
        sport = intent.getStringExtra(ARG_SPORT)
        gender = intent.getStringExtra(ARG_GENDER)
        state = intent.getStringExtra(ARG_SCHOOL_STATE)
        season = intent.getStringExtra(ARG_SEASON)
        schoolCity = intent.getStringExtra(ARG_SCHOOL_CITY)
    }

    /**
     * Applies the school colour, builds the player and adapters, then picks the role layout. Only
     * the exact string "Admin" counts as admin. Any other role, including null, shows the
     * correction links and hides the add button and the advantage row.
     */
    private fun initUi(savedInstanceState: Bundle?) {
        setToolbar()
        contentAddYourScheduleBinding.copySchedule.background.setTint(getSchoolColor())
        binding.addFab.backgroundTintList = ColorStateList.valueOf(getSchoolColor())
        initVideoPlayer()
        setAdapters()
        // year is prefixed with "20", so a two-digit year such as "24" yields "2024 <level>
        // <team>". The contest count is appended later, once contests arrive.
        binding.teamLevelLabel.text = "20$year $teamLevel ${getString(R.string.team)}"
        if (role != "Admin") {
            binding.correctionContainer.visibility = View.VISIBLE
            binding.addFab.visibility = View.GONE
            binding.obdevexAdvantage.visibility = View.GONE
            binding.obdevexAdvantageBottomDivider.visibility = View.GONE
        } else {
            binding.correctionContainer.visibility = View.GONE
            binding.addFab.visibility = View.VISIBLE
            binding.obdevexAdvantage.visibility = View.VISIBLE
            binding.obdevexAdvantageBottomDivider.visibility = View.VISIBLE
        }
        setClickListeners()
        // Must be set before initAd, which passes it on. A fresh id is generated only on first
        // creation; otherwise the id saved by onSaveInstanceState is reused.
        mPageViewGuid =
            if (savedInstanceState == null) MpUtil.genPageViewGuid()
            else savedInstanceState.getString("state_page_view_guid")!!
        contentVideoViewBinding.videoProgressBar.dotsColor = Color.WHITE

        initAd()
    }

    private fun setClickListeners() {
        binding.sort.setOnClickListener {
            showSortByOptions()
        }
        binding.deletedGames.setOnClickListener {
            startDeletedContestsActivity()
        }

        // Opens the correction help page in the in-app web view, using the following-screen ad
        // unit.
        binding.scheduleCorrection.setOnClickListener {
            val webViewModel = WebViewModel(
                getString(R.string.submit_correction),
                "https://support.scorehub.example/hc/en-us/articles/4418837516443",
                "",
                getString(R.string.ad_id_following)
            )

            WebViewActivity.start(this@ScheduleActivity, webViewModel, allSeasonId.orEmpty())
        }

        binding.scoreCorrection.setOnClickListener {
            startScoreCorrectionActivity()
        }

        // Manual play. The player is torn down first, so playback restarts cleanly with the
        // mConfig built by the last loadVideo. The view count is then incremented, exactly as
        // autoplay does.
        contentVideoViewBinding.videoPlayButton.setOnClickListener {
            contentVideoViewBinding.sportsVideoView.destroy(true)
            contentVideoViewBinding.sportsVideoView.play(mConfig)
            videoViewModel.incrementVideoCount()
            showVideoTitleAndPlayButton(false)
        }

        // Starts the copy flow. The seasons arrive through schoolSeasonsResponse, whose observer
        // opens the copy sheet.
        contentAddYourScheduleBinding.copySchedule.setOnClickListener {
            viewModel.getSchoolSeasons(schoolId, allSeasonId, year, teamLevel, gender)
        }

        binding.addFab.setOnClickListener {
            showAddScheduleBottomDialog()
        }

        binding.obdevexAdvantage.setOnClickListener {
            val webViewModel = WebViewModel(
                getString(R.string.obdevex_advantage),
                "https://partner.scorehub.example/advantage",
                "",
                getString(R.string.ad_id_following)
            )
            WebViewActivity.start(this@ScheduleActivity, webViewModel, allSeasonId.orEmpty())
            callOmnitureForObdeVexAdvantage()
        }
    }

    /**
     * The sheet receives the live contest and alias lists. Its callback reloads through
     * viewModel.getSchedule directly, so, unlike getSchedule() here, it does not hide the scroll
     * view first.
     */
    private fun showAddScheduleBottomDialog() {
        callOmnitureForManage()
        val addScheduleBottomSheetDialog = AddScheduleBottomSheetDialog(
            contests,
            contestTypeAliases,
            schoolColor,
            schoolId,
            sportSeasonId,
            teamLevel
        ) {
            viewModel.getSchedule(schoolId, sportSeasonId)
        }
        addScheduleBottomSheetDialog.show(
            supportFragmentManager,
            "AddScheduleBottomSheet"
        )
    }

    /**
     * A null contest id becomes an empty string and a null canEnterStats becomes false before the
     * sheet is built. No reload callback is passed to this sheet.
     */
    private fun showEditScheduleBottomDialog(contestId: String?, canEnterStats: Boolean?) {
        callOmnitureForManage()
        val editScheduleBottomSheetDialog = EditScheduleBottomSheetDialog.getInstance(
            contests,
            contestTypeAliases,
            schoolColor,
            schoolId,
            sportSeasonId,
            contestId ?: "",
            sport,
            teamLevel,
            canEnterStats ?: false
        )
        editScheduleBottomSheetDialog.show(
            supportFragmentManager,
            "EditScheduleBottomSheet"
        )
    }

    /**
     * ScheduleAdapter gets the shared contests list and reports taps through lambdas. Contest rows
     * open the native contest page, and report-score checks allowReportFinalScore first. Edit
     * opens the edit sheet, and a school tap resolves team info whose response opens that team's
     * detail screen.
     */
    private fun setAdapters() {
        scheduleAdapter = ScheduleAdapter(
            contests = contests,
            isAdmin = role == "Admin",
            schoolColor = schoolColor,
            selectedSchoolId = schoolId,
            contestTypeAliases = contestTypeAliases,
            onContestClick = {
                showContestScreen(
                    it.calculatedFields?.canonicalUrl ?: "",
                    it.contest?.contestId ?: "",
                    it.calculatedFields?.contestState
                )
            },
            reportScoreClick = {
                val isCannotReportScore = it.calculatedFields?.allowReportFinalScore == false
                if (isCannotReportScore) {
                    // The equality check above proved calculatedFields non-null, so it is read
                    // here without a safe call. A null reason shows an empty message.
                    showReportScoreErrorAlert(it.calculatedFields.reasonWhyCannotEnterScores ?: "")
                } else {
                    // Reaching here needs only that allowReportFinalScore is not explicitly false.
                    // A null flag, or null calculatedFields, still opens the report page.
                    showReportScoreScreen(it.contest?.contestId ?: "", sportSeasonId ?: "")
                }
            },
            onEditClick = {
                showEditScheduleBottomDialog(it.contestId, it.canEnterStats)
            },
            onSchoolClick = { teamId: String, schoolSeasonId: String ->
                followingTeamDetailViewModel.getTeamInfoDeepLinking(teamId, schoolSeasonId)
            }
        )
        binding.recyclerView.adapter = scheduleAdapter

        // Callout taps branch on calloutText, compared ignoring case. "add score" opens the box
        // score, "add stats" opens the stats web page, and any other text opens the edit sheet for
        // that contest.
        gamesNeedAttentionAdapter = GamesNeedAttentionAdapter(contestCallouts) {
            if (it.calloutText.equals("add score", true)) {
                callOmnitureForGamesNeedAttention(it.calloutText)
                // The contest is matched by its nested contest.contestId. If none matches, the box
                // score still opens, with null teams, an empty date and dateCode 0.
                val contest = contests.firstOrNull { contest -> contest.contest?.contestId == it.contestId }
                var myTeam: Team? = null
                var opponentTeam: Team? = null
                val teams = contest?.contest?.teams
                if (contest != null && teams != null) {
                    // Teams are split by comparing teamId with schoolId. The match becomes myTeam
                    // and every other team overwrites opponentTeam, so with more than two teams
                    // the last non-matching one is kept.
                    for (item in teams) {
                        if (item.teamId == schoolId) {
                            myTeam = item
                        } else {
                            opponentTeam = item
                        }
                    }
                }
                startBoxScoreActivity(
                    it.contestId ?: "",
                    myTeam,
                    opponentTeam,
                    contest?.contest?.date ?: "",
                    contest?.contest?.dateCode ?: 0
                )
            } else if (it.calloutText.equals("add stats", true)) {
                callOmnitureForGamesNeedAttentionAddStats(it.calloutText)
                enterStatsWebView(it.contestId ?: "")
            } else {
                callOmnitureForGamesNeedAttention(it.calloutText)
                // This branch matches on Contest.contestId and passes true only when that
                // contest's canEnterStats is true.
                val contest = contests.firstOrNull { contest ->
                    contest.contestId == it.contestId
                }
                showEditScheduleBottomDialog(it.contestId, contest?.canEnterStats == true)
            }
        }
        binding.recyclerViewGamesAttention.adapter = gamesNeedAttentionAdapter

        // Tapping the header toggles the callout list and swaps the arrow icon to match. The
        // analytics call fires only when the list is being expanded.
        binding.gamesNeedAttensionContainer.setOnClickListener {
            if (binding.recyclerViewGamesAttention.visibility == View.VISIBLE) {
                binding.recyclerViewGamesAttention.visibility = View.GONE
                binding.gamesNeedAttentionNavigationArrow.setImageResource(R.drawable.ic_black_arrow_down_24)
            } else {
                callOmnitureForGamesNeedAttention()
                binding.recyclerViewGamesAttention.visibility = View.VISIBLE
                binding.gamesNeedAttentionNavigationArrow.setImageResource(R.drawable.ic_black_arrow_up_24)
            }
        }
    }

    private fun showReportScoreErrorAlert(msg: String) {
        MaterialAlertDialogBuilder(this, R.style.ObdeVex_AlertDialog)
            .setTitle(getString(R.string.report_score_error))
            .setMessage(msg)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    /**
     * Launched for a result, so a saved score reloads the schedule through
     * boxScoreActivityStartForResult.
     */
    private fun startBoxScoreActivity(
        contestId: String,
        myTeam: Team?,
        opponentTeam: Team?,
        date: String,
        dateCode: Int
    ) {
        val boxScoreIntent = BoxScoreActivity.getBoxScoreIntent(
            this,
            schoolId,
            sportSeasonId,
            schoolColor,
            contestId,
            myTeam,
            opponentTeam,
            date,
            dateCode,
            sport
        )
        boxScoreActivityStartForResult.launch(boxScoreIntent)
    }

    /**
     * The MediaController is created once here and attached to the player again on every
     * loadVideo.
     */
    private fun initVideoPlayer() {
        mMediaController = MediaController(this, true)

        contentVideoViewBinding.volume.setOnClickListener { setVolume() }
        // Fullscreen works by forcing the orientation. From portrait it requests landscape and
        // locks scrolling; from landscape it requests portrait and re-enables scrolling.
        // onConfigurationChanged then adjusts the toolbar, record bar and ad.
        contentVideoViewBinding.fullScreen.setOnClickListener {
            binding.nestedScrollView.setScrollingEnabled(true)
            val isCurrentPortrait = resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE
            if (isCurrentPortrait) {
                binding.nestedScrollView.setScrollingEnabled(false)
            }
            requestedOrientation =
                if (isCurrentPortrait) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // While the controller bar is attached, the overlay is shown and padded at the bottom by
        // the controller's measured height, keeping overlay content above the bar. It is hidden
        // again on detach.
        mMediaController?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {
                contentVideoViewBinding.videoOverlay.visibility = View.VISIBLE
                contentVideoViewBinding.videoOverlay
                    .setPadding(0, 0, 0, view.measuredHeight)
            }

            override fun onViewDetachedFromWindow(p0: View) {
                contentVideoViewBinding.videoOverlay.visibility = View.GONE
            }
        })
    }

    /**
     * Toggle volume
     */
    private fun setVolume() {
        // The new flag also decides silent autoplay on the next loadVideo, and the icon is
        // refreshed afterwards to match it.
        volumeOff = if (volumeOff) {
            contentVideoViewBinding.sportsVideoView.setIsMuted(false, true)
            false
        } else {
            contentVideoViewBinding.sportsVideoView.setIsMuted(true, true)
            true
        }
        setVolumeIcon()
    }

    private fun setVolumeIcon() {
        if (volumeOff) {
            contentVideoViewBinding.volume.setImageResource(R.drawable.ic_baseline_volume_off_24)
        } else {
            contentVideoViewBinding.volume.setImageResource(R.drawable.ic_baseline_volume_up_24)
        }
    }

    private fun setToolbar() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setBackgroundColor(getSchoolColor())
        // The navigation icon finishes the activity directly rather than going through up
        // navigation.
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        setStatusColor()
    }

    private fun setStatusColor() {
        window.apply {
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint the status bar, so
            // statusBarColor takes effect; it gets the same school colour as the toolbar.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = getSchoolColor()
        }
    }

    /**
     * Every observer uses this activity as owner, so they stop with it and are attached again on
     * recreation. scheduleResponse drives the main content; the rest react to side requests.
     */
    private fun observeViewModel() {

        viewModel.loading.observe(this) { loading ->
            binding.progressBar.visibility = if (loading == true) View.VISIBLE else View.GONE
        }

        // While copying, the add-your-schedule prompt is hidden; afterwards
        // setCopyScheduleVisibility recomputes it from the current contests. This observer and the
        // one above drive the same progress bar, so whichever fires last sets it.
        viewModel.copyScheduleLoading.observe(this) {
            binding.progressBar.visibility = if (it == true) View.VISIBLE else View.GONE
            if (it == true) {
                contentAddYourScheduleBinding.copyScheduleContainer.visibility = View.GONE
            } else {
                setCopyScheduleVisibility()
            }
        }

        // Any emission from the shared communicate view model reloads the schedule, whatever its
        // value.
        fragmentCommunicateViewModel.scheduleObserver.observe(this) {
            getSchedule()
        }

        // A null response is ignored, leaving the scroll view hidden as getSchedule left it.
        viewModel.scheduleResponse.observe(this) {
            if (it != null) {
                binding.nestedScrollView.visibility = View.VISIBLE
                setRecords(it.overallStanding, it.leagueStanding)
                val contests = it.contests
                // When contests is null, the previous lists, label and adapter stay as they were;
                // only the callout, video and visibility steps below still run.
                if (contests != null) {
                    this.contests.clear()
                    contestTypeAliases.clear()
                    deletedContests.clear()
                    footerLink = it.footerLinks?.firstOrNull()
                    contestTypeAliases.addAll(it.contestTypeAliases ?: arrayListOf())
                    // isDeleted == false and isDeleted == true both fail when the nested contest
                    // or its flag is null, so such a contest lands in neither list.
                    this.contests.addAll(contests.filter { contest -> contest.contest?.isDeleted == false })
                    deletedContests.addAll(contests.filter { contest -> contest.contest?.isDeleted == true })
                    if (this.contests.isNotEmpty()) {
                        // For example, year "24", level "Varsity" and 12 active contests give
                        // "2024 Varsity <team> (12)". With no active contests, the label keeps the
                        // form set in initUi.
                        binding.teamLevelLabel.text =
                            "20$year $teamLevel ${getString(R.string.team)} (${this.contests.size})"
                    }
                    // Marks the first contest dated today or later. It is recomputed in
                    // ascending-search mode on every load, because a reload replaces any order the
                    // user chose.
                    scheduleAdapter?.updateLatestContextIndex(getLatestContestIndex())
                    scheduleAdapter?.notifyDataSetChanged()
                    calendarSyncMenu?.isVisible = this.contests.isNotEmpty()
                    handleScoreCorrectionVisibility()
                }
                // Callouts show only for admins and only when the list is non-empty. Otherwise the
                // panel is hidden but contestCallouts keeps its previous content.
                if (it.contestCallouts != null && it.contestCallouts.isNotEmpty() && role == "Admin") {
                    contestCallouts.clear()
                    contestCallouts.addAll(it.contestCallouts)
                    binding.gamesNeedAttentionCount.text = "" + contestCallouts.size
                    gamesNeedAttentionAdapter?.notifyDataSetChanged()
                    setGameNeedsAttentionVisibility(true)
                } else {
                    setGameNeedsAttentionVisibility(false)
                }

                // Only the first video is featured; its details are requested and arrive in
                // videoDetailResponse. A null videos field changes nothing here, while an empty
                // list only sets the advantage divider for the role.
                it.videos?.let { videos ->
                    if (videos.isNotEmpty()) {
                        val video = videos[0]
                        contentVideoViewBinding.videoContainer.visibility = View.VISIBLE
                        binding.obdevexAdvantageTopDivider.visibility = View.GONE
                        videoViewModel.getVideoDetail(video.videoId ?: "")
                    } else {
                        if (role == "Admin") {
                            binding.obdevexAdvantageTopDivider.visibility = View.VISIBLE
                        } else {
                            binding.obdevexAdvantageTopDivider.visibility = View.GONE
                        }
                    }
                }

                // The deleted-games link needs both at least one deleted contest and the admin
                // role.
                if (deletedContests.isNotEmpty() && role == "Admin") {
                    binding.deletedGames.visibility = View.VISIBLE
                } else {
                    binding.deletedGames.visibility = View.GONE
                }

                // Runs last, so the empty-state choice reflects the lists just rebuilt.
                setCopyScheduleVisibility()
            }
        }

        // A null detail shows the no-stream toast and hides the video spinner.
        videoViewModel.videoDetailResponse.observe(this) {
            if (it != null) {
                loadVideo(it)
            } else {
                showNoVideoToast()
            }
        }

        // The downloaded calendar file is exposed through FileProvider under this app's provider
        // authority. It is opened with ACTION_VIEW and a read grant, so the receiving app can read
        // the content URI. A null file shows a retry toast.
        viewModel.downloadResponse.observe(this) {
            if (it != null) {
                val contentUri = FileProvider.getUriForFile(
                    Objects.requireNonNull(applicationContext),
                    "com.obdevex.mpscoreboard.provider", it
                )
                val intent = Intent(Intent.ACTION_VIEW, contentUri)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivity(intent)
            } else {
                MpUtil.showLongToast(
                    this,
                    "There is some issue in subscribing this calendar, please try again later."
                )
            }
        }

        // Order matters: the sheet and its binding are created first, then the season list is
        // replaced, then radio buttons are added into that binding.
        viewModel.schoolSeasonsResponse.observe(this) { schoolSeasonResponse ->
            showCopyGamesToScheduleDialog()
            copySportSeasons.clear()
            copySportSeasons.addAll(schoolSeasonResponse)
            createCopyScheduleDynamicRadioButton()
        }

        viewModel.copyScheduleErrorResponse.observe(this) {
            showCopyScheduleError()
        }

        // A non-null team-info result opens that team's detail screen. It uses the latest-screen
        // ad unit and passes empty strings for the unused fields.
        followingTeamDetailViewModel.teamInfoDeepLinkingResponse.observe(this) {
            if (it != null) {
                FollowingTeamDetailActivity.start(
                    this@ScheduleActivity,
                    FollowingTeamDetail(
                        it.allSeasonId,
                        it.teamId,
                        it.schoolName,
                        it.sport,
                        it.schoolColor,
                        it.level,
                        it.schoolMascotUrl,
                        it.season,
                        it.gender,
                        "",
                        it.schoolCity,
                        it.schoolState,
                        getString(R.string.ad_id_latest),
                        it.year
                    ),
                    ""
                )
            }
        }
    }

    private fun showNoVideoToast() {
        Toast.makeText(
            applicationContext,
            R.string.unable_to_playback_video_no_video_stream_found,
            Toast.LENGTH_LONG
        ).show()
        contentVideoViewBinding.videoProgressBar.visibility = View.GONE
    }

    /**
     * Score correction is offered only when at least one active contest has a result; otherwise
     * the schedule-correction link is centred on its own. Underlining ORs the flag into the
     * existing paint flags, so repeating it on later loads changes nothing.
     */
    private fun handleScoreCorrectionVisibility() {
        val hasResults = contests.filter { it.contest?.hasResult == true }
        if (hasResults.isEmpty()) {
            binding.scoreCorrection.visibility = View.GONE
            binding.correctionDivider.visibility = View.GONE
            binding.scheduleCorrection.gravity = Gravity.CENTER
        } else {
            binding.scoreCorrection.visibility = View.VISIBLE
            binding.correctionDivider.visibility = View.VISIBLE
            binding.scoreCorrection.paintFlags =
                binding.scoreCorrection.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }

        binding.scheduleCorrection.paintFlags =
            binding.scheduleCorrection.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    private fun showCopyScheduleError() {
        MaterialAlertDialogBuilder(this, R.style.ObdeVex_AlertDialog)
            .setTitle(getString(R.string.we_re_sorry))
            .setMessage(getString(R.string.copy_schedule_error_msg))
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    /**
     * There are three outcomes. An admin with no contests sees the add or copy prompt. A non-admin
     * with no contests sees the no-games message, with "YYYY" replaced by year, so "24" turns "...
     * YYYY ..." into "... 24 ...". Otherwise the schedule scroll view shows.
     */
    private fun setCopyScheduleVisibility() {
        if (contests.isEmpty() && role == "Admin") {
            contentAddYourScheduleBinding.copyScheduleContainer.visibility = View.VISIBLE
            binding.nestedScrollView.visibility = View.GONE
        } else {
            contentAddYourScheduleBinding.copyScheduleContainer.visibility = View.GONE
            if (contests.isEmpty()) {
                binding.noGamesContainer.visibility = View.VISIBLE
                binding.noGamesMsg.text = getString(R.string.no_games_msg).replace("YYYY", year ?: "")
                binding.nestedScrollView.visibility = View.GONE
            } else {
                binding.nestedScrollView.visibility = View.VISIBLE
            }
        }
    }

    private fun setGameNeedsAttentionVisibility(isVisible: Boolean) {
        binding.gamesNeedAttensionContainer.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.gamesNeedAttentionDivider.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.gamesNeedAttentionContainerDivider.visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Landscape hides the toolbar, record bar and banner ad, goes fullscreen, and pins the scroll
     * view at the top so the video fills the screen. Portrait restores all of these.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val newOrientation = newConfig.orientation

        if (newOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.toolbar.visibility = View.GONE
            binding.records.visibility = View.GONE
            binding.bannerAd.adMainContainer.visibility = View.GONE
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            binding.nestedScrollView.scrollTo(0, 0)
            binding.nestedScrollView.setScrollingEnabled(false)
            contentVideoViewBinding.fullScreen.setImageResource(R.drawable.ic_white_fullscreen_exit_24)
            binding.nestedScrollView.setScrollingEnabled(false)
        } else {
            binding.toolbar.visibility = View.VISIBLE
            binding.records.visibility = View.VISIBLE
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            binding.nestedScrollView.setScrollingEnabled(true)
            contentVideoViewBinding.fullScreen.setImageResource(R.drawable.ic_white_fullscreen_24)
            binding.nestedScrollView.setScrollingEnabled(true)
            binding.bannerAd.adMainContainer.visibility = View.VISIBLE
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_schedule, menu)
        // Kept so the schedule observer can hide the calendar-sync item when there are no active
        // contests.
        calendarSyncMenu = menu.findItem(R.id.action_calendar_sync)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_calendar_sync) {
            showCalendarSync()
        }
        // Other items, such as home, fall through to the default handling.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Sizes the dialog to 80% of the visible window width; for example, 1080 px gives 864 px.
     * Because it is not cancelable, back and outside taps do nothing, and only its own buttons
     * dismiss it.
     */
    private fun showCalendarSync() {
        callOmnitureForCalSync()
        val displayRectangle = Rect()
        val window: Window? = this.window
        window?.decorView?.getWindowVisibleDisplayFrame(displayRectangle)
        val dialog = Dialog(this, R.style.Dialog)
        calendarSyncBinding = DialogCalendarSyncBinding.inflate(layoutInflater)
        val width = (displayRectangle.width() * 0.8f).toInt()
        dialog.window?.setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT)

        calendarSyncBinding.close.setOnClickListener {
            dialog.dismiss()
        }

        // Subscribing downloads the team-season .ics feed, built from schoolId and sportSeasonId,
        // into the cache directory. The file comes back through downloadResponse, which opens it.
        calendarSyncBinding.subscribe.setOnClickListener {
            val url =
                "https://production.api.scorehub.example/contests/teams/$schoolId/sportseasons/$sportSeasonId/calendars/v1/calendar.ics"
            val fileName = "$schoolName-$teamLevel-${sport}schedule.ics"
            dialog.dismiss()
            val fileUrl = "${cacheDir}/$fileName"
            viewModel.download(url, fileUrl)
        }

        // Unsubscribing only shows an explanatory alert; no request is made.
        calendarSyncBinding.unsubscribe.setOnClickListener {
            dialog.dismiss()
            showUnsubscribeAlert()
        }

        dialog.setContentView(calendarSyncBinding.container)
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Loading Video
     */
    private fun loadVideo(video: VideoDetail) {
        // Prefers externalVideoURL when it is a non-blank, valid URL. A null, blank or invalid
        // value falls back to the best rendition's streaming URL.
        var streamingUrl = video.externalVideoURL
        if (streamingUrl?.isBlank() == true || URLUtil.isValidUrl(video.externalVideoURL)
                .not()
        ) {
            val rendition = MpUtil.getBestRendition(video.renditions)
            streamingUrl = rendition?.streamingUrl ?: ""
        }
        // If neither source yields a URL, the no-stream toast shows and nothing plays.
        if (streamingUrl.isNullOrEmpty()) {
            showNoVideoToast()
        } else {
            videoOrientation = video.aspectRatioType
            loadVideo(
                video.videoId, video.title, streamingUrl, video.mpxId, video.duration,
                video.externalPartner, video.thumbnailUrl
            )
        }
    }

    private fun loadVideo(
        guid: String?,
        title: String?,
        streamingUrl: String?,
        mpxId: String?,
        duration: Long,
        partner: String?,
        thumbnailUrl: String?
    ) {
        // Resets the indicators and destroys any previous player before building the new config,
        // so a new video never plays over the old one.
        hidePlaybackIndicators()
        showProgressBar(true)
        contentVideoViewBinding.sportsVideoView.destroy(true)
        mConfig = PlayVideoConfigImpl.createPlayVideoConfigImpl(
            this,
            mSharedPreferences,
            mFmsSharedPreferences,
            mGson,
            title = title.orEmpty(),
            streamingUrl = streamingUrl.orEmpty(),
            mpxId = mpxId,
            guid = guid.orEmpty(),
            duration = duration,
            partner = partner,
            usPrivacy = MpUtil.getUsPrivacyString(mSharedPreferences, this)
        )

        // The muted state carries into autoplay, so a muted player starts silently.
        if (volumeOff) {
            mConfig.setSilentAutoPlay(true)
        }
        Glide.with(contentVideoViewBinding.videoPhoto)
            .load(thumbnailUrl).placeholder(R.drawable.background_placeholder_color_flat)
            .into(contentVideoViewBinding.videoPhoto)
        mMediaController?.let {
            contentVideoViewBinding.sportsVideoView.setMediaController(it)
        }
        contentVideoViewBinding.videoTitle.text = title
        // The first matching case wins. Low battery, the never-autoplay setting, or Wi-Fi-only
        // without Wi-Fi each show the thumbnail and play button. Only when none applies does the
        // video autoplay and count a view.
        when {
            MpUtil.getBatteryPercentage() < 30 -> {
                // Low battery: show the photo and play button instead of auto playing
                showVideoTitleAndPlayButton(true)
            }
            MpSharedPrefs.getVideoAutoPlayMode(mSharedPreferences) == VideoAutoplayEnum.NeverAutoPlay.value -> {
                // Never auto play: show the photo and play button
                showVideoTitleAndPlayButton(true)
            }
            MpSharedPrefs.getVideoAutoPlayMode(mSharedPreferences) == VideoAutoplayEnum.Wifi.value
                    && !MpUtil.isWifiConnected(this) -> {
                // Auto play only on wifi and we don't have wifi
                showVideoTitleAndPlayButton(true)
            }
            else -> {
                showVideoTitleAndPlayButton(false)
                contentVideoViewBinding.sportsVideoView.play(mConfig)
                videoViewModel.incrementVideoCount()
            }
        }
    }

    /**
     * The thumbnail and play button always share one visibility.
     */
    private fun showVideoTitleAndPlayButton(show: Boolean) {
        contentVideoViewBinding.videoPlayButton.visibility = if (show) View.VISIBLE else View.GONE
        contentVideoViewBinding.videoPhoto.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Setting records
     */
    private fun setRecords(
        overallStanding: OverallStanding?,
        leagueStanding: LeagueStanding?
    ) {
        // The record bar is made visible even when the text ends up empty. The text starts with
        // "<overall> <overall label>", adds "  |  " only when both parts exist, then adds the
        // league part. For example, overall "7-2", league "North", record "3-1" and placement
        // "2nd" give "7-2 <overall label>  |  3-1 North - 2nd". With no overall, the league part
        // stands alone.
        binding.records.visibility = View.VISIBLE
        var record =
            if (overallStanding != null && overallStanding.overallWinLossTies != null
                && overallStanding.overallWinLossTies?.isNotBlank() == true
            ) {
                "${overallStanding.overallWinLossTies} ${getString(R.string.overall)}"
            } else ""
        if (record.isNotBlank() && leagueStanding != null &&
            leagueStanding.leagueName != null
            && leagueStanding.leagueName?.isNotBlank() == true
        ) {
            record += "  |  "
        }
        if (leagueStanding != null && leagueStanding.leagueName != null
            && leagueStanding.leagueName?.isNotBlank() == true
        ) {
            record += "${leagueStanding.conferenceWinLossTies} ${leagueStanding.leagueName} - ${leagueStanding.conferenceStandingPlacement}"
        }
        binding.records.text = record
        binding.records.setBackgroundColor(MpUtil.getRecordBarColor(this, schoolColor))
    }

    override fun getObstructions(view: SportsVideoView?): MutableList<View?>? {
        // Returns null when the view or its core obstruction list is null. Otherwise the ad timer
        // and ad progress views come first, followed by the player's own non-null obstructions.
        var list: List<View> = (view?.coreAdObstructionList)?.filterNotNull() ?: return null
        val mutList = ArrayList<View?>()
        mutList.add(contentVideoViewBinding.adTimeRemaining)
        mutList.add(contentVideoViewBinding.videoProgress)
        mutList.addAll(list)
        return mutList
    }

    override fun getTrackingContextMap(config: IPlayVideoConfig): Map<String, Any?> {
        // Tracking reuses mPageViewGuid and the current volumeOff, so events carry the page id
        // shared with analytics and the mute state at the moment of the call.
        val helper = TealiumTrackerHelper()
        return helper.loadTrackers(
            this,
            config,
            mPageViewGuid,
            schoolId,
            true,
            volumeOff,
            "schedule-home",
            "team_schedule",
            schoolName,
            state,
            season,
            "team|schedule|schedule-home|utility**",
            "team|schedule|||schedule-home|utility**",
            gender,
            teamLevel, sport,
            1, videoOrientation, mSharedPreferences,
            "", "", "", "", ""
        )
    }

    override fun onAdTimeUpdated(
        adLengthInMilli: Long,
        adCurrentTimeInMilli: Long,
        formattedTimeRemaining: String?
    ) {
        // Progress is a percentage. For example, 6000 ms into a 15000 ms ad gives 6000 * 100 /
        // 15000 = 40. Multiplying before dividing keeps the integer result exact to the percent.
        contentVideoViewBinding.adTimeRemaining.text =
            getString(R.string.ad_time_remaining, formattedTimeRemaining)
        contentVideoViewBinding.videoProgress.progress =
            ((adCurrentTimeInMilli * 100) / adLengthInMilli).toInt()
    }

    override fun onAudioFocusLost() {

    }

    override fun onBuffer(isBuffering: Boolean) {
        showProgressBar(isBuffering)
    }

    /**
     * When the content starts after any ad, the ad timer hides and the layout switches to the
     * video's own ratio.
     */
    override fun onContentStarted() {
        showAdTimer(false)
        showPlaybackIndicators()
        updateVideoAspectRatio(isLandscapeVideo = videoOrientation == null || videoOrientation != 1)
    }

    override fun onError(errorMsg: String?) {
        hidePlaybackIndicators()
        MpUtil.showLongToast(applicationContext, errorMsg)
    }

    override fun onPauseVideo(userRequested: Boolean) {

    }

    /**
     * After playback the thumbnail and play button return, and the screen is forced back to
     * portrait, which also leaves fullscreen.
     */
    override fun onPlaybackComplete() {
        hidePlaybackIndicators()
        showVideoTitleAndPlayButton(true)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onPlayerDestroyed() {}

    override fun onPlayerReady() {

    }

    override fun onPlayerRecreated(player: IVideoPlayer) {

    }

    override fun onResumeVideo(userRequested: Boolean) {

    }

    /**
     * Ads always play in the 16:9 layout, whatever the content's ratio.
     */
    override fun onVideoAdStateChanged(isAdPlaying: Boolean) {
        showAdTimer(isAdPlaying)
        if (isAdPlaying) {
            updateVideoAspectRatio(isLandscapeVideo = true)
        }
    }

    private fun showPlaybackIndicators() {
        showProgressBar(false)
    }

    private fun hidePlaybackIndicators() {
        showProgressBar(false)
        showAdTimer(false)
    }

    private fun showProgressBar(show: Boolean) {
        contentVideoViewBinding.videoProgressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun showAdTimer(show: Boolean) {
        contentVideoViewBinding.adTimeRemaining.visibility = if (show) View.VISIBLE else View.GONE
        contentVideoViewBinding.videoProgress.visibility = if (show) View.VISIBLE else View.GONE
    }


    /**
     * Show contest screen.
     */
    private fun showContestScreen(url: String, contestId: String, contestState: Int?) {
        // A blank canonical URL shows the no-contest alert. Otherwise only the contest id and
        // state are passed on, not the URL itself.
        if (url.isBlank()) {
            showNoNativeContestAlert()
        } else {
            NativeContestActivity.start(this, contestId, false, contestState)
        }
    }

    private fun showUnsubscribeAlert() {
        MaterialAlertDialogBuilder(this, R.style.ObdeVex_AlertDialog)
            .setTitle(getString(R.string.unsubscribe))
            .setMessage(getString(R.string.unsubscribe_calendar_msg))
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    private fun showReportScoreScreen(contestId: String, ssid: String) {
        // Picks one of three report-score addresses through MpUtil.getUrl, then appends contestid
        // and ssid as encoded query parameters.
        val url = httpUrl(
            MpUtil.getUrl(
                "https://dev.scorehub.example/utility/reportscore/report_final_score.aspx",
                "https://staging.scorehub.example/utility/reportscore/report_final_score.aspx",
                "https://www.scorehub.example/utility/reportscore/report_final_score.aspx"
            ),
            contestId,
            ssid
        )

        val webViewModel = WebViewModel(
            getString(R.string.report_score),
            url.toString(),
            "",
            getString(R.string.ad_id_following)
        )

        WebViewActivity.start(this, webViewModel, allSeasonId.orEmpty())
    }

    private fun httpUrl(url: String, contestId: String, ssid: String): HttpUrl? {
        // Returns null when the base string does not parse as an http or https URL.
        return url.toHttpUrlOrNull()?.newBuilder()
            ?.addQueryParameter("contestid", contestId)
            ?.addQueryParameter("ssid", ssid)
            ?.build()
    }

    private fun showSortByOptions() {
        val sortBy = resources.getStringArray(R.array.schedule_sort_by)
        val builder = MaterialAlertDialogBuilder(this, R.style.ObdeVex_AlertDialog)
        // Option 0 sorts by date string; any other option sorts the same way and then reverses.
        // Dates compare as text, with null dates placed first before any reversal. The
        // latest-contest index is then recomputed with the matching search direction.
        val sortByDialog = builder.setTitle(R.string.sort_games_by)
            .setItems(sortBy) { _, which ->
                if (contests.size > 1) {
                    contests.sortBy {
                        it.contest?.date
                    }
                }
                if (which != 0) {
                    contests.reverse()
                }
                scheduleAdapter?.updateLatestContextIndex(getLatestContestIndex(which != 0))
                scheduleAdapter?.notifyDataSetChanged()
            }

        sortByDialog.create()
        sortByDialog.show()
    }


    /**
     * Finds the first contest dated today or later. In ascending order it scans from the front;
     * when reversed it scans from the back, so it still finds the earliest upcoming one. For
     * example, ascending [past, past, today, future] returns 2, and reversed [future, today, past,
     * past] returns 1. Blank dates are skipped, and -1 means none.
     */
    private fun getLatestContestIndex(isReversed: Boolean = false): Int {
        if (isReversed) {
            for (i in contests.size - 1 downTo 0) {
                if (contests[i].contest?.date.isNullOrBlank().not()) {
                    val contestDate = MpConstants.CONTEST_DATE_FORMAT.parse(contests[i].contest?.date)
                    if (MpUtil.isToday(contestDate) || ((contestDate?.time ?: 0) > System.currentTimeMillis())
                    ) {
                        return i
                    }
                }
            }
            return -1
        } else {
            var index = -1
            for (contest in contests) {
                ++index
                if (contest.contest?.date.isNullOrBlank().not()) {
                    val contestDate = MpConstants.CONTEST_DATE_FORMAT.parse(contest.contest?.date)
                    if (MpUtil.isToday(contestDate) || ((contestDate?.time ?: 0) > System.currentTimeMillis())
                    ) {
                        return index
                    }
                }
            }
        }

        return -1
    }

    private fun getSchedule() {
        // Hides the content while loading. The scheduleResponse observer shows it again, and
        // setCopyScheduleVisibility decides the final state.
        binding.nestedScrollView.visibility = View.GONE
        viewModel.getSchedule(schoolId, sportSeasonId)
    }

    private fun startDeletedContestsActivity() {
        val activityIntent = DeletedSchedulesActivity.getDeletedScheduleActivityIntent(
            context = this,
            schoolId = schoolId,
            sportSeasonId = sportSeasonId,
            schoolName = schoolName,
            schoolColor = schoolColor,
            sport = sport
        )
        // Launched for a result so that restored games trigger a reload.
        deletedScheduleActivityStartForResult.launch(activityIntent)
    }

    private fun startScoreCorrectionActivity() {
        // Only contests with results can be corrected, so just those are passed on, copied into a
        // new ArrayList.
        val completedContests = contests.filter {
            it.contest?.hasResult == true
        }

        val activityIntent = ScoreCorrectionActivity.getScoreCorrectionActivityIntent(
            context = this,
            schoolId = schoolId,
            sportSeasonId = sportSeasonId,
            schoolName = schoolName,
            schoolColor = schoolColor,
            contests = ArrayList(completedContests),
            sport = sport,
            contestTypeAliases = contestTypeAliases
        )

        scoreCorrectionActivityStartForResult.launch(activityIntent)
    }

    private fun showCopyGamesToScheduleDialog() {
        // Builds a fresh sheet and binding on every call. The time picker opens at the calendar's
        // hour and minute, which start at now and then keep the last choice. The chosen time is
        // shown in TIME_FORMAT but sent in TWENTY_FOUR_HOUR_TIME_FORMAT.
        val copyGamesToScheduleDialog = BottomSheetDialog(this, R.style.BottomAlertDialog)
        dialogCopyGameToScheduleBinding = DialogCopyGameToScheduleBinding.inflate(layoutInflater)
        val binding = dialogCopyGameToScheduleBinding
        if (binding != null) {
            copyGamesToScheduleDialog.setContentView(binding.root)
            binding.close.setOnClickListener {
                copyGamesToScheduleDialog.dismiss()
            }

            binding.copySchedule.background.setTint(getSchoolColor())

            val calendar: Calendar = Calendar.getInstance()

            binding.startTime.setOnClickListener {
                val hour = calendar.get(Calendar.HOUR_OF_DAY)
                val minute = calendar.get(Calendar.MINUTE)
                TimePickerDialog(this, R.style.timePicker, { _, i, i2 ->
                    calendar.set(Calendar.HOUR_OF_DAY, i)
                    calendar.set(Calendar.MINUTE, i2)
                    binding.startTime.text = MpConstants.TIME_FORMAT.format(calendar.time)
                }, hour, minute, false).show()
            }

            binding.copySchedule.setOnClickListener {
                // Copying is refused while the start-time text is blank.
                if (binding.startTime.text.isBlank()) {
                    MpUtil.showLongToast(
                        binding.copySchedule.context,
                        getString(R.string.please_select_start_time)
                    )
                    return@setOnClickListener
                }
                // Maps the checked button back to a season by its child position. This relies on
                // the radio buttons having been added in copySportSeasons order.
                val checkedId = binding.radioGroup.checkedRadioButtonId
                val radioButton: View = binding.radioGroup.findViewById(checkedId)
                val index = binding.radioGroup.indexOfChild(radioButton)
                val sportSeason = copySportSeasons[index]
                viewModel.copySchedule(
                    schoolId,
                    sportSeasonId,
                    sportSeason.sportSeasonId,
                    MpConstants.TWENTY_FOUR_HOUR_TIME_FORMAT.format(calendar.time)
                )
                // The prompt is hidden right away; copyScheduleLoading recomputes its final state
                // when the copy finishes.
                contentAddYourScheduleBinding.copyScheduleContainer.visibility = View.GONE
                copyGamesToScheduleDialog.dismiss()
            }
            copyGamesToScheduleDialog.show()
        }
    }

    private fun createCopyScheduleDynamicRadioButton() {
        // An empty list shows the no-games message and greys out and disables the copy button.
        // Otherwise the data and the bottom overlay show and the button is enabled.
        if (copySportSeasons.isEmpty()) {
            dialogCopyGameToScheduleBinding?.noGamesFound?.visibility = View.VISIBLE
            dialogCopyGameToScheduleBinding?.dataContainer?.visibility = View.GONE
            dialogCopyGameToScheduleBinding?.copySchedule?.background?.setTint(
                ContextCompat.getColor(
                    this,
                    R.color.text_super_light_gray
                )
            )
            dialogCopyGameToScheduleBinding?.copySchedule?.isEnabled = false
        } else {
            dialogCopyGameToScheduleBinding?.noGamesFound?.visibility = View.GONE
            dialogCopyGameToScheduleBinding?.dataContainer?.visibility = View.VISIBLE
            dialogCopyGameToScheduleBinding?.bottomOverlay?.visibility = View.VISIBLE
            dialogCopyGameToScheduleBinding?.copySchedule?.isEnabled = true
        }

        val layoutParams = RadioGroup.LayoutParams(
            RadioGroup.LayoutParams.MATCH_PARENT,
            RadioGroup.LayoutParams.WRAP_CONTENT
        )

        for (i in copySportSeasons.indices) {
            val radioButton = AppCompatRadioButton(this)
            radioButton.text = getRadioButtonText(copySportSeasons[i]).toString()
            // The RadioGroup needs a unique id per button for single selection and for
            // checkedRadioButtonId to work.
            radioButton.id = View.generateViewId()
            radioButton.buttonDrawable = getDrawable(R.drawable.radio_button_background)
            radioButton.setPadding(20, 0, 0, 0)
            radioButton.gravity = Gravity.CENTER_VERTICAL
            radioButton.layoutParams = layoutParams
            radioButton.setTextColor(ContextCompat.getColor(this, R.color.text_gray))
            // The first button is pre-checked, so the copy click finds a checked id whenever any
            // season exists.
            if (i == 0) {
                radioButton.isChecked = true
            }
            dialogCopyGameToScheduleBinding?.radioGroup?.addView(radioButton)
        }
    }

    private fun getSchoolColor(): Int {
        return MpUtil.getSchoolColor(this, schoolColor)
    }

    private fun getRadioButtonText(season: FavoriteTeamSeason): StringBuilder {
        // For example, gender "Boys", level "JV", sport "Soccer", season "Fall" and year "24" give
        // "Boys JV Soccer (Fall 24)". Gender, sport and year come from this screen; the level and
        // season come from the candidate season.
        return StringBuilder()
            .append(gender)
            .append(" ")
            .append(season.teamLevel)
            .append(" ")
            .append(sport)
            .append(" (")
            .append(season.season)
            .append(" ")
            .append(year)
            .append(")")
    }

    private fun enterStatsWebView(contestId: String) {
        // Opens the stats page for a callout's contest, adding schoolid, ssid and contestid as
        // query parameters to the address chosen by MpUtil.getUrl.
        val url = getHttpUrl(
            MpUtil.getUrl(
                "https://admin-dev.scorehub.example/admin/m/apps/stats/view_team_stats.aspx",
                "https://admin-staging.scorehub.example/admin/m/apps/stats/view_team_stats.aspx",
                "https://admin.scorehub.example/admin/m/apps/stats/view_team_stats.aspx"
            ),
            schoolId,
            sportSeasonId,
            contestId
        )

        val webViewModel = WebViewModel(
            getString(R.string.stats),
            url.toString(),
            "",
            getString(R.string.ad_id_following)
        )

        WebViewActivity.start(this, webViewModel, allSeasonId.orEmpty())
    }

    private fun getHttpUrl(
        url: String,
        schoolId: String?,
        ssId: String?,
        contestId: String?
    ): HttpUrl? {
        return url.toHttpUrlOrNull()?.newBuilder()
            ?.addQueryParameter("schoolid", schoolId)
            ?.addQueryParameter("ssid", ssId)
            ?.addQueryParameter("contestid", contestId)
            ?.build()
    }

    private fun initAd() {
        // Stores the returned timer so onResume and onPause can start and cancel it. It reads
        // mPageViewGuid, so it must run after that field is set.
        countDownTimer = MpUtil.initAd(
            adContainer = binding.bannerAd.adContainer,
            adUnitId = getString(R.string.ad_id_following),
            nimbusAdName = "team",
            mPageViewGuid = mPageViewGuid,
            mSharedPreferences = mSharedPreferences,
            activity = this
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the page-view id that initUi reads back on recreation.
        outState.putString("state_page_view_guid", mPageViewGuid)
    }

    override fun onPause() {
        super.onPause()
        // Cancelling stops ad refreshes while the screen is hidden; the page-view analytics call
        // fires on every pause.
        countDownTimer?.cancel()
        callOmniture()
    }

    private fun callOmniture() {
        OmnitureUtils.callOmniture(
            "schedule-home",
            "team_schedule",
            mPageViewGuid,
            "team|schedule|schedule-home|utility**",
            "schedule-home",
            gender ?: "",
            teamLevel ?: "",
            sport ?: "",
            schoolName ?: "",
            state,
            "", "", "",
            schoolId ?: "",
            "", "", "", "", "",
            mSharedPreferences,
            city = schoolCity
        )
    }

    private fun callOmnitureForManage() {
        // Fired each time the add or edit sheet opens.
        OmnitureUtils.callOmniture(
            "schedule-manage",
            "team_schedule",
            mPageViewGuid,
            "team|schedule|schedule-manage|utility",
            "schedule-manage",
            gender ?: "",
            teamLevel ?: "",
            sport ?: "",
            schoolName ?: "",
            state,
            "", "", "",
            schoolId ?: "",
            "", "", "", "", "",
            mSharedPreferences,
            city = schoolCity
        )
    }

    private fun callOmnitureForCalSync() {
        // Fired when the calendar-sync dialog opens.
        OmnitureUtils.callOmnitureForClickTracking(
            "calendar-sync",
            "calendar-sync",
            "team_schedule",
            "impression",
            "Calendar sync",
            "calendar-sync",
            "team_schedule",
            mPageViewGuid,
            "team|schedule|calendar-sync|utility",
            "calendar-sync",
            gender ?: "",
            teamLevel ?: "",
            sport ?: "",
            schoolName ?: "",
            state ?: "",
            "", "", "",
            schoolId ?: "",
            "", "", "", "", "",
            mSharedPreferences,
            city = schoolCity
        )
    }

    private fun callOmnitureForGamesNeedAttention() {
        // Records expanding the attention panel; the overload below records a tap on a single
        // callout, together with its text.
        OmnitureUtils.callOmniture(
            "games-needs-attention",
            "team_schedule",
            mPageViewGuid,
            "team|schedule|games-needs-attention|utility",
            "games-needs-attention",
            gender ?: "",
            teamLevel ?: "",
            sport ?: "",
            schoolName ?: "",
            state,
            "", "", "",
            schoolId ?: "",
            "", "", "", "", "",
            mSharedPreferences,
            city = schoolCity
        )
    }

    private fun callOmnitureForGamesNeedAttention(clickText: String?) {
        OmnitureUtils.callOmnitureForClickTracking(
            "games-needs-attention",
            "schedule",
            "team",
            "impression",
            clickText ?: "",
            "games-needs-attention",
            "team_schedule",
            mPageViewGuid,
            "team|schedule|games-needs-attention|utility",
            "games-needs-attention",
            gender ?: "",
            teamLevel ?: "",
            sport ?: "",
            schoolName ?: "",
            state ?: "",
            "", "", "",
            schoolId ?: "",
            "", "", "", "", "",
            mSharedPreferences,
            city = schoolCity
        )
    }

    private fun callOmnitureForGamesNeedAttentionAddStats(clickText: String?) {
        // Logs the tap against the team-stats page, since "add stats" leads to the stats web view.
        OmnitureUtils.callOmnitureForClickTracking(
            "games-needs-attention",
            "games-needs-attention",
            "team_schedule",
            "click",
            clickText ?: "",
            "missing-stats",
            "team_stats",
            mPageViewGuid,
            "team|stats|missing-stats|utility",
            "missing-stats",
            gender ?: "",
            teamLevel ?: "",
            sport ?: "",
            schoolName ?: "",
            state ?: "",
            "", "", "",
            schoolId ?: "",
            "", "", "", "", "",
            mSharedPreferences,
            city = schoolCity
        )
    }

    private fun callOmnitureForObdeVexAdvantage() {
        // Fired together with opening the advantage web page.
        OmnitureUtils.callOmnitureForClickTracking(
            "team-schedule_obdevex-advantage",
            "team-schedule_obdevex-advantage",
            "team-schedule",
            "click",
            "team-schedule_obdevex-advantage",
            "team-schedule_obdevex-advantage",
            "team-schedule_obdevex-advantage",
            mPageViewGuid,
            "team-schedule|obdevex-advantage|obdevex-advantage-button|",
            "team-schedule_obdevex-advantage",
            gender ?: "",
            teamLevel ?: "",
            sport ?: "",
            schoolName ?: "",
            state ?: "",
            "", "", "",
            schoolId ?: "",
            "", "", "", "", "",
            mSharedPreferences,
            city = schoolCity
        )
    }

    private fun updateVideoAspectRatio(isLandscapeVideo: Boolean) {
        val constraintSet = ConstraintSet()
        // Clones the container's current constraints, changes only video_layout's ratio and
        // horizontal anchors, and applies the result back, so all other constraints are kept.
        constraintSet.clone(contentVideoViewBinding.videoContainer2)

        if (isLandscapeVideo) {
            // 16:9 for landscape-oriented video.
            constraintSet.setDimensionRatio(R.id.video_layout, "H,16:9")

            // Centers the video horizontally by connecting it to the start
            // and the end of the parent container.
            constraintSet.connect(R.id.video_layout, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            constraintSet.connect(R.id.video_layout, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        } else {
            // 9:16 for portrait-oriented video.
            constraintSet.setDimensionRatio(R.id.video_layout, "H,9:16")

            // Places the video between the start and end guides.
            constraintSet.connect(R.id.video_layout, ConstraintSet.START, R.id.start_guide, ConstraintSet.START)
            constraintSet.connect(R.id.video_layout, ConstraintSet.END, R.id.end_guide, ConstraintSet.END)
        }
        contentVideoViewBinding.videoContainer2.setConstraintSet(constraintSet)
    }

    companion object {
        /**
         * Extra keys only need to be distinct and to match between start and getData.
         */
        private const val ARG_SCHOOL_ID = "0"
        private const val ARG_SPORT_SEASON_ID = "1"
        private const val ARG_SCHOOL_NAME = "2"
        private const val ARG_SCHOOL_COLOR = "3"
        private const val ARG_YEAR = "4"
        private const val ARG_TEAM_LEVEL = "5"
        private const val ARG_ROLE = "6"
        private const val ARG_ALL_SEASON_ID = "7"
        private const val ARG_SPORT = "8"
        private const val ARG_GENDER = "9"
        private const val ARG_SCHOOL_STATE = "10"
        private const val ARG_SEASON = "11"
        private const val ARG_SCHOOL_CITY = "12"

        /**
         * Every argument is optional and stored as a string extra; the activity is started from
         * the given context.
         */
        fun start(
            context: Context,
            schoolId: String? = null,
            sportSeasonId: String? = null,
            schoolName: String? = null,
            schoolColor: String? = null,
            year: String? = null,
            teamLevel: String? = null,
            role: String? = null,
            allSeasonId: String? = null,
            sport: String? = null,
            gender: String? = null,
            schoolState: String? = null,
            season: String? = null,
            schoolCity: String? = null,
        ) = with(context) {
            val intent = Intent(this, ScheduleActivity::class.java)
            val bundle = Bundle().apply {
                putString(ARG_SCHOOL_ID, schoolId)
                putString(ARG_SPORT_SEASON_ID, sportSeasonId)
                putString(ARG_SCHOOL_NAME, schoolName)
                putString(ARG_SCHOOL_COLOR, schoolColor)
                putString(ARG_YEAR, year)
                putString(ARG_TEAM_LEVEL, teamLevel)
                putString(ARG_ROLE, role)
                putString(ARG_ALL_SEASON_ID, allSeasonId)
                putString(ARG_SPORT, sport)
                putString(ARG_GENDER, gender)
                putString(ARG_SCHOOL_STATE, schoolState)
                putString(ARG_SEASON, season)
                putString(ARG_SCHOOL_CITY, schoolCity)
            }
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }
}
