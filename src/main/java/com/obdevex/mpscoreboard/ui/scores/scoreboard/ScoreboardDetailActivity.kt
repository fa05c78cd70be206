/*
 * Shows one scoreboard's contests by date, with a rotating video banner that falls back to a
 * banner ad. onCreate reads the ScoreboardEntity from the intent and asks for contest dates. The
 * dates observer picks the nearest date and asks for its contests. The contests observer refills
 * the list the adapter shares and reapplies the search text. Separately, the user's favourite
 * teams are stored for follow checks and drive a video-banner request; its response starts random
 * playback. Player callbacks then drive layout by orientation, and an empty list or missing stream
 * swaps in the banner ad, whose countdown timer is cancelled in onPause and restarted in onResume.
 */
package com.obdevex.mpscoreboard.ui.scores.scoreboard

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.webkit.URLUtil
import android.widget.FrameLayout
import android.widget.MediaController
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydevia.uvpvideowrapper.IPlayVideoConfig
import com.cydevia.uvpvideowrapper.IVideoPlayer
import com.cydevia.uvpvideowrapper.SportsVideoView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ActivityScoreboardDetailBinding
import com.obdevex.mpscoreboard.databinding.ShimmerActivityScoreboardContainerBinding
import com.obdevex.mpscoreboard.model.favorites.Team
import com.obdevex.mpscoreboard.model.scoreboard.ScoreboardEntity
import com.obdevex.mpscoreboard.model.scores.ContestDate
import com.obdevex.mpscoreboard.model.scores.ScoreboardNotification
import com.obdevex.mpscoreboard.model.scores.ScoresContest
import com.obdevex.mpscoreboard.model.video.VideoDetail
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.following.FollowingViewModel
import com.obdevex.mpscoreboard.ui.nativecontest.NativeContestActivity
import com.obdevex.mpscoreboard.ui.scores.ContestDatesAdapter
import com.obdevex.mpscoreboard.ui.scores.ContestWebViewBottomSheetDialog
import com.obdevex.mpscoreboard.ui.video.PlayVideoConfigImpl
import com.obdevex.mpscoreboard.ui.video.TealiumTrackerHelper
import com.obdevex.mpscoreboard.ui.video.VideoViewModel
import com.obdevex.mpscoreboard.utils.MpConstants
import com.obdevex.mpscoreboard.utils.MpUtil
import com.obdevex.mpscoreboard.utils.showGoFanAlert
import com.obdevex.mpscoreboard.utils.showNFHSAlert
import com.obdevex.mpscoreboard.utils.showNoNativeContestAlert
import com.obdevex.mpscoreboard.utils.startMainActivityForWatchTab
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * The activity is its own video state listener: initUi registers it with the video view, so every
 * player callback below lands in these overrides.
 */
class ScoreboardDetailActivity : AppCompatActivity(), SportsVideoView.StateListener {

    companion object {
        /**
         * Extra key shared by start, which writes the entity, and onCreate, which reads it back.
         */
        private const val ARG_SCOREBOARD_ENTITY = "0"

        /**
         * with(context) makes startActivity run on the caller's context; the entity travels as a
         * parcelable extra under ARG_SCOREBOARD_ENTITY.
         */
        fun start(context: Context, scoreboardEntity: ScoreboardEntity) = with(context) {
            val intent = Intent(this, ScoreboardDetailActivity::class.java)
            intent.putExtra(ARG_SCOREBOARD_ENTITY, scoreboardEntity)
            startActivity(intent)
        }
    }

    /**
     * These injected fields are filled by the inject call at the top of onCreate and must not be
     * read before it; this one is handed only to the video config.
     */
    @Inject
    @Named("fmsSharedPrefs")
    lateinit var mFmsSharedPreferences: SharedPreferences
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    private lateinit var binding: ActivityScoreboardDetailBinding
    private var shimmerBinding: ShimmerActivityScoreboardContainerBinding? = null
    private lateinit var viewModel: ScoreboardDetailViewModel
    private lateinit var videoViewModel: VideoViewModel
    private lateinit var followingViewModel: FollowingViewModel
    /**
     * Null when the extra is missing; every read uses safe calls and falls back to an empty string
     * or null.
     */
    private var scoreboardEntity: ScoreboardEntity? = null
    /**
     * These three lists are owned here and handed by reference to the adapters; observers clear
     * and refill them in place, so the adapters see new data without being rebuilt.
     */
    private val contestDates: MutableList<ContestDate> = mutableListOf()
    private val scoreboardContests: MutableList<ScoresContest> = mutableListOf()
    private val scoreboardNotifications: MutableList<ScoreboardNotification> = mutableListOf()
    private var scoreboardDetailAdapter: ScoreboardDetailAdapter? = null
    private var contestDatesAdapter: ContestDatesAdapter? = null
    private var countDownTimer: CountDownTimer? = null
    private var isNationalScoreboard = false
    private var isNotificationEnabled = false
    /**
     * Page-view id shared by analytics, video tracking and the banner ad; it is kept across
     * recreation through onSaveInstanceState.
     */
    private var mPageViewGuid = ""
    /**
     * Contest ids of the selected date, kept so swipe-to-refresh can ask for the same contests
     * again.
     */
    private var mContestIds: List<String>? = null
    private var isPaused = false
    private var followingTeams: MutableList<Team> = mutableListOf()
    /**
     * Starts true, so the first video loaded is configured for silent autoplay in loadVideo.
     */
    private var volumeOff = true
    private var videoDetail: VideoDetail? = null
    private val videoList: MutableList<VideoDetail> = mutableListOf()
    private var mCurrentVideoPosition = 0
    /**
     * Id of the video chosen last; playRandomVideo compares against it to avoid back-to-back
     * repeats and copies it into the video view model.
     */
    private var videoId = ""
    /**
     * The current video's aspectRatioType; a value of 1 selects the portrait-shaped layouts, and
     * any other value, including null, selects the wide ones.
     */
    private var videoOrientation: Int? = 0
    private lateinit var mMediaController: MediaController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes first because later steps read the injected preferences and Gson. The
        // shimmer binding binds to the same root, so the placeholder views are part of this
        // layout.
        ObdeVexApp.mAppComponent.inject(this)
        binding = ActivityScoreboardDetailBinding.inflate(layoutInflater)
        shimmerBinding = ShimmerActivityScoreboardContainerBinding.bind(binding.root)
        setContentView(binding.root)

        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[ScoreboardDetailViewModel::class.java]
        followingViewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[FollowingViewModel::class.java]
        videoViewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[VideoViewModel::class.java]

        scoreboardEntity = intent.getParcelableExtra(ARG_SCOREBOARD_ENTITY)
        // Case-sensitive substring test on the name; the flag is passed to every contest request
        // and to the adapter.
        isNationalScoreboard = scoreboardEntity?.name?.contains("Top National") ?: false

        // initUi creates the adapters before any observer is attached, so responses always find an
        // adapter to update.
        initUi(savedInstanceState)
        viewModel.getAllScoreboardNotifications()
        followingViewModel.getUserFavorites()
        observeViewModels()

        var id = scoreboardEntity?.id ?: ""
        // An empty id, or "all states" in any letter case, is replaced by a fixed id; for example
        // "All States" is sent as "25".
        if (id.isEmpty() || id.equals("all states", true)) {
            id = "25"
        }
        val type = scoreboardEntity?.type ?: ""
        // The filter joins gender and sport with a comma, e.g. "Boys" and "Soccer" give
        // "Boys,Soccer"; a null part is written as the text "null" by string interpolation.
        viewModel.getScoreboardDates(type, id, "${scoreboardEntity?.gender},${scoreboardEntity?.sport}")
    }

    private fun initUi(savedInstanceState: Bundle?) {
        setToolbar()
        setAdapter()
        addSearchTextWatcher()
        // A new activity gets a fresh id; a recreated one needs the key written in
        // onSaveInstanceState, since the !! throws if it is absent.
        mPageViewGuid = if (savedInstanceState == null) MpUtil.genPageViewGuid() else savedInstanceState.getString("state_page_view_guid")!!
        binding.videoAd.fullScreen.setOnClickListener {
            // Toggles the requested orientation; the resulting configuration change reaches
            // onConfigurationChanged, which redoes the video layout.
            requestedOrientation = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            callOmnitureClickEvent("scoreboard_video-banner-expanded", "scoreboard_video-banner-expanded", "scoreboard|video-banner-expanded|scoreboard-video-banner-expanded|", "scoreboard_video-banner-expanded", null)
        }
        binding.videoAd.expand.setOnClickListener {
            // Expand reuses the full-screen button's listener, so both share the orientation
            // toggle and the analytics event.
            binding.videoAd.fullScreen.performClick()
        }
        binding.videoAd.volume.setOnClickListener {
            setVolume()
        }
        binding.videoAd.close.setOnClickListener {
            hideVideoAndStartBannerAd()
        }
        // The lifecycle owner lets the video view follow this activity's lifecycle; the state
        // listener routes its callbacks to the overrides below.
        binding.videoAd.sportsVideoView.setLifecycleOwner(this)
        binding.videoAd.sportsVideoView.setStateListener(this)
        // One controller is reused for every video loaded and is hidden on each configuration
        // change.
        mMediaController = MediaController(this)
    }

    private fun setToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = scoreboardEntity?.name
        supportActionBar?.subtitle = scoreboardEntity?.let { MpUtil.getSportName(it.sport, getString(R.string.varsity), it.gender) }
        // Both toolbar navigation and system back simply finish the activity.
        binding.toolbar.setNavigationOnClickListener { finish() }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    private fun setAdapter() {
        // Tapping a date remembers its contest ids for refresh and requests that date's contests.
        contestDatesAdapter = ContestDatesAdapter(contestDates) { contestIds, _ ->
            mContestIds = contestIds
            viewModel.getScoreboardContest(isNationalScoreboard, contestIds)
        }
        binding.recyclerViewDates.adapter = contestDatesAdapter

        scoreboardDetailAdapter = ScoreboardDetailAdapter(
            scoreboardContests,
            scoreboardNotifications,
            { activeContest ->
                MpUtil.hideKeyboard(binding.recyclerViewScoreboards)
                // The contest opens 300 ms after the keyboard is asked to hide; if the current
                // thread has no looper, myLooper is null and nothing opens.
                Looper.myLooper()?.let { loop ->
                    Handler(loop).postDelayed({
                        showContestWebView(activeContest)
                    }, 300)
                }
            },
            { finalScoreContest ->
                MpUtil.hideKeyboard(binding.recyclerViewScoreboards)
                // Reporting is allowed only when the flag is exactly true; a null flag shows the
                // refusal alert, with an empty message when no reason is given.
                if (finalScoreContest.calculatedFields?.allowReportFinalScore == true) {
                    val ssid = finalScoreContest.sportSeasonId ?: ""
                    showReportScoreScreen(finalScoreContest, ssid)
                } else {
                    showReportScoreErrorAlert(finalScoreContest.calculatedFields?.reasonWhyCannotEnterScores ?: "")
                }
            },
            { count, searchTerm ->
                if (count == 0 && searchTerm.isNotBlank()) {
                    binding.noSearchResult.text = "No search results for “$searchTerm”"
                    binding.noSearchResult.visibility = View.VISIBLE
                } else {
                    binding.noSearchResult.visibility = View.GONE
                }
            },
            isNationalScoreboard,
            { url, isGoFan, isWatchTab ->
                val videoUrl = url?.ifBlank { "http://www.sportsite.example" } ?: "http://www.sportsite.example"
                // The ticket flag wins over the watch-tab flag, and the live-stream alert is the
                // fallback; each alert is given its analytics call as a callback.
                if (isGoFan) {
                    showGoFanAlert(videoUrl) {
                        callOmnitureClickEvent("scoreboard__buy-tickets", "scoreboard__buy-tickets", "scoreboard_|buy-tickets|buy-tickets-button|", "scoreboard__buy-tickets", null)
                    }
                } else if (isWatchTab) {
                    startMainActivityForWatchTab()
                } else {
                    showNFHSAlert(videoUrl) {
                        callOmnitureClickEvent("scoreboard_view-live-stream", "scoreboard_view-live-stream", "scoreboard|view-live-stream|view-live-stream-button|", "scoreboard_view-live-stream", null)
                    }
                }
            }
        )
        binding.recyclerViewScoreboards.adapter = scoreboardDetailAdapter
        // Refresh repeats the last request, with an empty id list before any date is chosen; the
        // spinner is stopped by the contests observer.
        binding.swiperefresh.setOnRefreshListener {
            viewModel.getScoreboardContest(isNationalScoreboard, mContestIds ?: listOf())
        }
    }

    /**
     * linkName fills several positional slots, and a null team sends empty name and id; every call
     * in this class passes null.
     */
    private fun callOmnitureClickEvent(linkName: String, h3: String, siteHierarchy: String, pageName: String, team: com.obdevex.mpscoreboard.model.nativecontest.Team?) {
        val teamName = team?.name ?: ""
        val teamId = team?.teamId ?: ""
        OmnitureUtils.callOmnitureForClickTracking(
            linkName,
            linkName,
            "contest",
            "click",
            linkName,
            h3,
            pageName,
            mPageViewGuid,
            siteHierarchy,
            linkName,
            "",
            "",
            "",
            teamName,
            "",
            "",
            "",
            "",
            teamId,
            "",
            "",
            "",
            "",
            "",
            mSharedPreferences
        )
    }

    private fun addSearchTextWatcher() {
        binding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            // The adapter's stored search text is cleared before filtering with the trimmed input;
            // the filter's result reaches the count callback set up in setAdapter.
            override fun afterTextChanged(p0: Editable?) {
                scoreboardDetailAdapter?.setSearchText("")
                scoreboardDetailAdapter?.filter?.filter(p0.toString().trim())
            }
        })
    }

    private fun showReportScoreErrorAlert(msg: String) {
        MaterialAlertDialogBuilder(this, R.style.ObdeVex_AlertDialog)
            .setTitle(getString(R.string.not_allowed))
            .setMessage(msg)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    /**
     * OK closes the activity, since with no dates there is nothing to show.
     */
    private fun showNoContestAlert() {
        MaterialAlertDialogBuilder(this, R.style.ObdeVex_AlertDialog)
            .setTitle(R.string.we_re_sorry)
            .setMessage(R.string.no_scoreboard_game_scheduled_msg)
            .setPositiveButton(R.string.ok) { _, _ ->
                finish()
            }
            .show()
    }

    private fun showContestWebView(scoresContest: ScoresContest) {
        // A contest with no canonical URL never opens natively and gets the no-contest alert
        // instead.
        if (!scoresContest.calculatedFields?.canonicalUrl.isNullOrBlank()) {
            val teamId1 = scoresContest.teams?.getOrNull(0)?.teamId ?: "00000000-0000-0000-0000-000000000000"
            val teamId2 = scoresContest.teams?.getOrNull(1)?.teamId ?: "00000000-0000-0000-0000-000000000000"

            val endsOnTimeMillis = try {
                MpConstants.CONTEST_DATE_FORMAT.parse(scoresContest.calculatedFields?.endsOn ?: "").time
            } catch (e: Exception) {
                System.currentTimeMillis()
            }

            val team1 = scoresContest.teams?.getOrNull(0)
            val team2 = scoresContest.teams?.getOrNull(1)
            // Opens natively only when neither team is flagged TBA and the contest has a date; a
            // missing team counts as not TBA.
            val canOpenNativeContest = team1?.isTeamTBA != true && team2?.isTeamTBA != true && scoresContest.date != null

            if (canOpenNativeContest) {
                // A followed team matches when its schoolId equals either team's id and its sport,
                // gender and level equal the entity's, ignoring case. A null on both sides
                // compares equal, e.g. null level with null level.
                val isFollowingGame = followingTeams.any {
                    (it.schoolId == teamId1 &&
                            it.sport?.lowercase(Locale.ROOT) == scoreboardEntity?.sport?.lowercase(Locale.ROOT) &&
                            it.gender?.lowercase(Locale.ROOT) == scoreboardEntity?.gender?.lowercase(Locale.ROOT) &&
                            it.level?.lowercase(Locale.ROOT) == scoreboardEntity?.level?.lowercase(Locale.ROOT)) ||
                            (it.schoolId == teamId2 &&
                                    it.sport?.lowercase(Locale.ROOT) == scoreboardEntity?.sport?.lowercase(Locale.ROOT) &&
                                    it.gender?.lowercase(Locale.ROOT) == scoreboardEntity?.gender?.lowercase(Locale.ROOT) &&
                                    it.level?.lowercase(Locale.ROOT) == scoreboardEntity?.level?.lowercase(Locale.ROOT))
                }
                // The follow flag and contest state go to the native contest screen along with the
                // id.
                NativeContestActivity.start(
                    this,
                    scoresContest.contestId,
                    isFollowingGame,
                    scoresContest.calculatedFields?.contestState
                )
            } else {
                showNoNativeContestAlert()
            }
        } else {
            showNoNativeContestAlert()
        }
    }

    private fun showReportScoreScreen(scoresContest: ScoresContest, ssid: String) {
        // The report page address gets contestid and ssid query parameters added to one of three
        // base addresses chosen by MpUtil.getUrl.
        val url = httpUrl(
            MpUtil.getUrl(
                "https://dev.sportsite.example/utility/reportscore/report_final_score.aspx",
                "https://staging.sportsite.example/utility/reportscore/report_final_score.aspx",
                "https://www.sportsite.example/utility/reportscore/report_final_score.aspx"
            ),
            scoresContest.contestId,
            ssid
        )

        val teamId1 = scoresContest.teams?.getOrNull(0)?.teamId ?: "00000000-0000-0000-0000-000000000000"
        val teamId2 = scoresContest.teams?.getOrNull(1)?.teamId ?: "00000000-0000-0000-0000-000000000000"

        // A missing or unparsable endsOn falls back to the current time.
        val endsOnTimeMillis = try {
            MpConstants.CONTEST_DATE_FORMAT.parse(scoresContest.calculatedFields?.endsOn ?: "").time
        } catch (e: Exception) {
            System.currentTimeMillis()
        }

        // True when the user follows either team, using the same matching as showContestWebView,
        // or when the contest is in progress.
        val isHtmlPageGame = scoresContest.let { contest ->
            followingTeams.any {
                (it.schoolId == teamId1 &&
                        it.sport?.lowercase(Locale.ROOT) == scoreboardEntity?.sport?.lowercase(Locale.ROOT) &&
                        it.gender?.lowercase(Locale.ROOT) == scoreboardEntity?.gender?.lowercase(Locale.ROOT) &&
                        it.level?.lowercase(Locale.ROOT) == scoreboardEntity?.level?.lowercase(Locale.ROOT)) ||
                        (it.schoolId == teamId2 &&
                                it.sport?.lowercase(Locale.ROOT) == scoreboardEntity?.sport?.lowercase(Locale.ROOT) &&
                                it.gender?.lowercase(Locale.ROOT) == scoreboardEntity?.gender?.lowercase(Locale.ROOT) &&
                                it.level?.lowercase(Locale.ROOT) == scoreboardEntity?.level?.lowercase(Locale.ROOT))
            } || contest.calculatedFields?.contestState == ScoreboardDetailAdapter.CONTEST_IN_PROGRESS
        }

        // If the base address failed to parse, httpUrl returns null and url.toString() passes the
        // text "null".
        startActivity(
            ContestWebViewBottomSheetDialog.getInstance(
                this,
                scoresContest.contestId,
                scoreboardEntity?.sport,
                isHtmlPageGame,
                endsOnTimeMillis,
                scoresContest.calculatedFields?.contestState == ScoreboardDetailAdapter.CONTEST_IN_PROGRESS,
                url.toString(),
                false
            )
        )
    }

    /**
     * toHttpUrlOrNull returns null for an invalid address, and the safe calls carry that null
     * through; OkHttp encodes the added parameter values.
     */
    private fun httpUrl(url: String, contestId: String?, ssid: String): HttpUrl? {
        return url.toHttpUrlOrNull()?.newBuilder()
            ?.addQueryParameter("contestid", contestId)
            ?.addQueryParameter("ssid", ssid)
            ?.build()
    }

    private fun observeViewModels() {
        // While loading, the shimmer replaces the contest list and the no-result message; the date
        // strip is shown in both states.
        viewModel.loading.observe(this) { loading ->
            if (loading) {
                showShimmer()
                binding.recyclerViewScoreboards.visibility = View.GONE
                binding.noSearchResult.visibility = View.GONE
            } else {
                hideShimmer()
            }
            binding.recyclerViewDates.visibility = View.VISIBLE
        }

        // All favourites are kept for follow checks, while only the subset returned by
        // MpUtil.getFilteredTeams asks for video banners, so playback waits for favourites to
        // arrive.
        followingViewModel.userFavoritesTeamsResponse.observe(this) { list ->
            followingTeams.clear()
            followingTeams.addAll(list)
            val followingTeams = MpUtil.getFilteredTeams(this, list, mSharedPreferences, true)
            videoViewModel.getVideoBannersByFilters(followingTeams)
        }

        // A null list is ignored. Each date gets setDate before being stored, and an empty list
        // shows the alert that finishes the activity.
        viewModel.scoreboardDatesResponse.observe(this) { list ->
            list?.let {
                contestDates.clear()
                it.forEach { contest ->
                    contest.setDate()
                    contestDates.add(contest)
                }
                contestDatesAdapter?.notifyDataSetChanged()
                if (contestDates.isNotEmpty()) {
                    // The index is computed on contestDates but read from list; both hold the same
                    // items in the same order, because every item was copied across.
                    val index = MpUtil.getNearestDate(contestDates)
                    mContestIds = list.get(index).contestIds
                    viewModel.getScoreboardContest(isNationalScoreboard, mContestIds ?: listOf())
                    scrollContestDates(index)
                } else {
                    showNoContestAlert()
                }
            }
        }

        // Notifications are replaced wholesale and the contest list is redrawn so rows can reflect
        // them.
        viewModel.allNotificationsResponse.observe(this) {
            scoreboardNotifications.clear()
            scoreboardNotifications.addAll(it)
            scoreboardDetailAdapter?.notifyDataSetChanged()
        }

        viewModel.scoreboardContestResponse.observe(this) { list ->
            binding.swiperefresh.isRefreshing = false
            list?.let {
                scoreboardContests.clear()
                scoreboardContests.addAll(it)
                // A page-view event is sent each time contests arrive, including after a refresh
                // or a date change.
                callOmniture()
                scoreboardDetailAdapter?.updateList(scoreboardContests)
                // The current search text is reapplied so a new date's contests stay filtered.
                scoreboardDetailAdapter?.filter?.filter(binding.search.text.toString().trim())
                scoreboardDetailAdapter?.notifyDataSetChanged()
            }
        }

        // A null response keeps the previous list but still starts playback; an empty list leads
        // to the banner ad.
        videoViewModel.videoBannersResponse.observe(this) { response ->
            response?.let {
                videoList.clear()
                videoList.addAll(it)
            }
            playRandomVideo()
        }
    }

    /**
     * Centres the chosen date. itemWidth is half the first visible child's width, or 100 if
     * nothing is laid out. With a width of 1080 and a child of 200, the offset is 540 - 100 = 440,
     * so the item's centre lands at 540.
     */
    private fun scrollContestDates(index: Int) {
        val childAt = binding.recyclerViewDates.getChildAt(0)
        contestDatesAdapter?.updateSelectedPosition(index)
        val itemWidth = childAt?.width?.div(2) ?: 100
        val layoutManager = binding.recyclerViewDates.layoutManager as LinearLayoutManager
        val offset = binding.recyclerViewDates.width / 2 - itemWidth
        layoutManager.scrollToPositionWithOffset(index, offset)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("state_page_view_guid", mPageViewGuid)
    }

    override fun onPause() {
        super.onPause()
        // The banner timer is null until initBannerAd runs; it is stopped while paused and started
        // again in onResume.
        countDownTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Notification permission can change while the activity is in the background, so it is
        // reread on every resume and passed to the adapter.
        isNotificationEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
        countDownTimer?.start()
        scoreboardDetailAdapter?.updateNotificationStatue(isNotificationEnabled)
    }

    /**
     * Page-view analytics carry the entity's gender, level, sport and code, with empty strings
     * where the entity or field is null.
     */
    private fun callOmniture() {
        val gender = scoreboardEntity?.gender ?: ""
        val level = scoreboardEntity?.level ?: ""
        val sport = scoreboardEntity?.sport ?: ""
        val code = scoreboardEntity?.code ?: ""
        OmnitureUtils.callOmniture(
            "scoreboard",
            "score_scoreboard",
            mPageViewGuid,
            "score|scoreboard|scoreboard|",
            "scoreboard",
            gender,
            level,
            sport,
            "",
            code,
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            mSharedPreferences
        )
    }

    private fun showShimmer() {
        shimmerBinding?.shimmerViewContainer?.visibility = View.VISIBLE
        shimmerBinding?.shimmerViewContainer?.startShimmer()
    }

    private fun hideShimmer() {
        // Runs only on a thread with a looper. Showing the list again also reapplies the search
        // text so reloaded data is filtered.
        Looper.myLooper()?.let {
            shimmerBinding?.shimmerViewContainer?.visibility = View.GONE
            shimmerBinding?.shimmerViewContainer?.stopShimmer()
            binding.recyclerViewScoreboards.visibility = View.VISIBLE
            scoreboardDetailAdapter?.setSearchText("")
            scoreboardDetailAdapter?.filter?.filter(binding.search.text.toString().trim())
        }
    }

    /**
     * A valid external URL is preferred; otherwise the best rendition's streaming URL is used. An
     * empty result switches to the banner ad, and exceptions from player setup are caught and
     * printed.
     */
    private fun loadVideo(video: VideoDetail) {
        videoDetail = video
        val streamUrl: String = if (!video.externalVideoURL.isNullOrBlank() && URLUtil.isValidUrl(video.externalVideoURL)) {
            video.externalVideoURL.toString()
        } else {
            MpUtil.getBestRendition(video.renditions)?.streamingUrl ?: ""
        }
        if (streamUrl.isNotEmpty()) {
            try {
                videoOrientation = video.aspectRatioType
                loadVideo(
                    video.videoId,
                    video.title,
                    streamUrl,
                    video.mpxId,
                    video.duration,
                    video.externalPartner
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            hideVideoAndStartBannerAd()
        }
    }

    private fun loadVideo(guid: String, title: String, streamingUrl: String, mpxID: String?, durationMills: Long, externalPartner: String?) {
        // The black view covers the player until onPlayerReady hides it 500 ms after readiness;
        // the previous playback is destroyed before the new config is built.
        binding.videoAd.blackLoadingView.visibility = View.VISIBLE
        binding.videoAd.sportsVideoView.destroy(true)
        val mIPlayVideoConfig: IPlayVideoConfig = PlayVideoConfigImpl.createPlayVideoConfigImpl(
            this,
            mSharedPreferences,
            mFmsSharedPreferences,
            mGson,
            title,
            streamingUrl,
            mpxID,
            guid,
            durationMills,
            externalPartner,
            MpUtil.getUsPrivacyString(mSharedPreferences, this)
        )
        // Silent autoplay is set only while volumeOff is true.
        if (volumeOff) {
            (mIPlayVideoConfig as PlayVideoConfigImpl).setSilentAutoPlay(true)
        }
        binding.videoAd.sportsVideoView.setMediaController(mMediaController)
        binding.videoAd.sportsVideoView.play(mIPlayVideoConfig)
        // videoId was already set to this video by playRandomVideo, so the view model gets the new
        // id before its count goes up.
        videoViewModel.videoId = videoId
        videoViewModel.incrementVideoCount()
    }

    /**
     * Flips both the player's mute state and volumeOff, then redraws the icon to match.
     */
    private fun setVolume() {
        if (volumeOff) {
            binding.videoAd.sportsVideoView.setIsMuted(false, true)
            volumeOff = false
        } else {
            binding.videoAd.sportsVideoView.setIsMuted(true, true)
            volumeOff = true
        }
        setVolumeIcon()
    }

    private fun setVolumeIcon() {
        if (volumeOff) {
            binding.videoAd.volume.setImageResource(R.drawable.ic_baseline_volume_off_24)
        } else {
            binding.videoAd.volume.setImageResource(R.drawable.ic_baseline_volume_up_24)
        }
    }

    override fun onBuffer(isBuffering: Boolean) {

    }

    override fun onPauseVideo(isUserInitiated: Boolean) {
        isPaused = true
    }

    override fun onResumeVideo(isUserInitiated: Boolean) {
        isPaused = false
    }

    override fun onError(errorMessage: String?) {
        // A playback error moves on to another random video, or to the banner ad if the list is
        // empty.
        playRandomVideo()
    }

    override fun onAdTimeUpdated(adLengthInMillis: Long, adCurrentTimeMillis: Long, formattedTimeRemaining: String?) {
        // Progress is a percentage, e.g. 15000 ms of a 30000 ms ad gives 50.
        binding.videoAd.videoProgress.setProgress((((adCurrentTimeMillis) * 100) / adLengthInMillis).toInt(), true)
    }

    override fun getTrackingContextMap(config: IPlayVideoConfig): Map<String, Any?> {
        return TealiumTrackerHelper().loadTrackers(
            this, config, mPageViewGuid, "",
            true, volumeOff, config.title, "score_scoreboard-video-banner",
            "", "", "", "score|video-banner|score-scoreboard-video-banner|", "score|video-banner|score-scoreboard-video-banner|",
            "", "", "", 1, videoOrientation, mSharedPreferences, "", "", "", "", ""
        )
    }

    override fun getObstructions(sportsVideoView: SportsVideoView?): List<View?>? {
        // Returns null when the view or its list is missing; otherwise the progress bar is listed
        // ahead of the view's own obstructions.
        val defaultObstructions = sportsVideoView?.coreAdObstructionList?.filterNotNull() ?: return null
        val obstructions: MutableList<View> = mutableListOf()
        obstructions.add(binding.videoAd.videoProgress)
        obstructions.addAll(defaultObstructions)
        return obstructions
    }

    override fun onContentStarted() {
        // Content uses the wide layout unless the video's aspectRatioType is 1.
        updateVideoAspectRatio(videoOrientation == null || videoOrientation != 1)
    }

    override fun onPlaybackComplete() {
        playRandomVideo()
    }

    override fun onAudioFocusLost() {

    }

    override fun onPlayerReady() {
        // The black cover lifts 500 ms after readiness, and close and expand appear after 5 s.
        Looper.myLooper()?.let { loop ->
            Handler(loop).postDelayed({
                binding.videoAd?.blackLoadingView?.visibility = View.GONE
            }, 500)
            Handler(loop).postDelayed({
                binding.videoAd?.close?.visibility = View.VISIBLE
                binding.videoAd?.expand?.visibility = View.VISIBLE
            }, 5000)
        }
        binding?.videoAd?.adMainContainer?.visibility = View.VISIBLE
        // Outside portrait, the progress bar is shown only while an ad plays.
        if (resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT && !binding.videoAd.sportsVideoView.isAdPlaying) {
            binding.videoAd.videoProgress.visibility = View.GONE
        } else {
            binding.videoAd.videoProgress.visibility = View.VISIBLE
        }
    }

    override fun onContentProgress(currentPositionMillis: Int, durationMillis: Long) {
        super.onContentProgress(currentPositionMillis, durationMillis)
        // Same percentage as for ads, e.g. 45000 of 90000 ms gives 50.
        binding.videoAd.videoProgress.setProgress((((currentPositionMillis) * 100) / durationMillis).toInt(), true)
    }

    override fun onVideoAdStateChanged(isAdPlaying: Boolean) {
        // Same visibility rule as in onPlayerReady; a starting ad also forces the wide layout.
        binding.videoAd.videoProgress.visibility = if (resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT && !isAdPlaying) View.GONE else View.VISIBLE
        if (isAdPlaying) {
            updateVideoAspectRatio(true)
        }
    }

    override fun onPlayerDestroyed() {

    }

    override fun onPlayerRecreated(player: IVideoPlayer) {

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mMediaController.hide()
        // Passing isAdPlaying as the shape flag makes ads use the wide sizes, while content falls
        // back to the videoOrientation check.
        updateVideoAspectRatio(binding.videoAd.sportsVideoView.isAdPlaying)
    }

    /**
     * Fixed banner size on a white background, used for wide videos outside landscape.
     */
    private fun setVideoWithToCustomNumber() {
        val params = binding.videoAd.adContainer.layoutParams
        params.width = binding.videoAd.adContainer.context.resources.getDimension(R.dimen.banner_video_width_v2).toInt()
        params.height = binding.videoAd.adContainer.context.resources.getDimension(R.dimen.banner_video_height_v2).toInt()
        binding.videoAd.adContainer.layoutParams = params
        binding.videoAd.adMainContainer.setBackgroundColor(binding.videoAd.adContainer.context.getColor(R.color.obdevex_white))
        binding.videoAd.videoProgress.visibility = View.VISIBLE
    }

    /**
     * Portrait-shaped banner size, used outside landscape when videoOrientation is 1.
     */
    private fun setVideoWidthToPortraitMode() {
        val params = binding.videoAd.adContainer.layoutParams
        params.height = binding.videoAd.adContainer.context.resources.getDimension(R.dimen.banner_video_height_for_portrait_v2).toInt()
        params.width = binding.videoAd.adContainer.context.resources.getDimension(R.dimen.banner_video_width_for_portrait_v2).toInt()
        binding.videoAd.adContainer.layoutParams = params
        binding.videoAd.adMainContainer.setBackgroundColor(binding.videoAd.adContainer.context.getColor(R.color.obdevex_white))
        binding.videoAd.videoProgress.visibility = View.VISIBLE
    }

    /**
     * Fills the screen on black; outside an ad the progress bar is hidden.
     */
    private fun setVideoWithToMatchParent() {
        val params = binding.videoAd.adContainer.layoutParams
        params.height = ConstraintLayout.LayoutParams.MATCH_PARENT
        params.width = ConstraintLayout.LayoutParams.MATCH_PARENT
        binding.videoAd.adContainer.layoutParams = params
        binding.videoAd.adMainContainer.setBackgroundColor(binding.videoAd.adContainer.context.getColor(R.color.obdevex_black))
        if (binding.videoAd.sportsVideoView.isAdPlaying) {
            binding.videoAd.videoProgress.visibility = View.VISIBLE
        } else {
            binding.videoAd.videoProgress.visibility = View.GONE
        }
    }

    /**
     * The height is the display's full pixel height, and the width is that divided by 1.77, e.g.
     * 1920 gives 1084.
     */
    private fun setVideoWithToMatchParentInPortraitMode() {
        val params = binding.videoAd.adContainer.layoutParams
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels
        params.height = screenHeight
        params.width = (screenHeight / 1.77F).toInt()
        binding.videoAd.adContainer.layoutParams = params
        binding.videoAd.adMainContainer.setBackgroundColor(binding.videoAd.adContainer.context.getColor(R.color.obdevex_black))
        if (binding.videoAd.sportsVideoView.isAdPlaying) {
            binding.videoAd.videoProgress.visibility = View.VISIBLE
        } else {
            binding.videoAd.videoProgress.visibility = View.GONE
        }
    }

    /**
     * The title and bar colour follow ad state. In landscape the list and toolbar hide and the
     * banner fills the window at full screen; otherwise they return at fixed size. The final
     * setVolume flips the volumeOff just set, so landscape ends unmuted and any other orientation
     * ends muted.
     */
    private fun updateVideoAspectRatio(isOrientationLandscape: Boolean) {
        if (binding.videoAd.sportsVideoView.isAdPlaying) {
            binding.videoAd.title.text = getString(R.string.video_will_play_after_ad)
            binding.videoAd.videoProgress.setIndicatorColor(
                ContextCompat.getColor(
                    this,
                    R.color.video_ad_progress_color
                )
            )
        } else {
            binding.videoAd.title.text = videoDetail?.title
            binding.videoAd.videoProgress.setIndicatorColor(
                ContextCompat.getColor(
                    this,
                    R.color.obdevex_red
                )
            )
        }
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.swiperefresh.visibility = View.GONE
            binding.appBar.visibility = View.GONE
            binding.recyclerViewScoreboards.visibility = View.GONE
            binding.videoAd.volume.visibility = View.VISIBLE
            binding.videoAd.fullScreen.visibility = View.VISIBLE
            val params = binding.videoAd.videoBannerContainer.layoutParams
            params.height = FrameLayout.LayoutParams.MATCH_PARENT
            params.width = FrameLayout.LayoutParams.MATCH_PARENT
            binding.videoAd.videoBannerContainer.layoutParams = params
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            volumeOff = true
            if (isOrientationLandscape) {
                setVideoWithToMatchParent()
            } else {
                if (videoOrientation != null && videoOrientation == 1) {
                    setVideoWithToMatchParentInPortraitMode()
                } else {
                    setVideoWithToMatchParent()
                }
            }
        } else {
            binding.swiperefresh.visibility = View.VISIBLE
            binding.appBar.visibility = View.VISIBLE
            binding.recyclerViewScoreboards.visibility = View.VISIBLE
            binding.videoAd.volume.visibility = View.GONE
            binding.videoAd.fullScreen.visibility = View.GONE
            val params = binding.videoAd.videoBannerContainer.layoutParams
            params.width = binding.videoAd.adContainer.context.resources.getDimension(R.dimen.banner_video_width_v2).toInt()
            params.height = binding.videoAd.adContainer.context.resources.getDimension(R.dimen.banner_video_height_v2).toInt()
            binding.videoAd.videoBannerContainer.layoutParams = params
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            volumeOff = false
            if (isOrientationLandscape) {
                setVideoWithToCustomNumber()
            } else {
                if (videoOrientation != null && videoOrientation == 1) {
                    setVideoWidthToPortraitMode()
                } else {
                    setVideoWithToCustomNumber()
                }
            }
        }
        setVolume()
    }

    private fun playRandomVideo() {
        // The current player is torn down and the progress bar hidden before choosing, so nothing
        // from the previous video remains visible.
        binding.videoAd.sportsVideoView.destroy(true)
        binding.videoAd.videoProgress.visibility = View.GONE
        if (videoList.isNotEmpty()) {
            // A random index is drawn. If it hits the video that played last and there is another
            // to pick, the method tries again, so the same video is not repeated back to back.
            mCurrentVideoPosition = (0 until videoList.size).random()
            val video = videoList[mCurrentVideoPosition]
            if (video.videoId == videoId && videoList.size > 1) {
                playRandomVideo()
                return
            }
            // Stored before loading so the next call can skip this video and loadVideo can pass it
            // to the view model.
            videoId = video.videoId
            Log.e("mCurrentVideoPosition", "mCurrentVideoPosition: $mCurrentVideoPosition")
            loadVideo(video)
        } else {
            // With no videos, the banner ad replaces the video container.
            hideVideoAndStartBannerAd()
        }
    }

    /**
     * Hides and destroys the video, builds the banner ad with its timer, starts the timer, shows
     * the banner and locks the screen to portrait.
     */
    private fun hideVideoAndStartBannerAd() {
        binding.videoAd.adMainContainer.visibility = View.GONE
        binding.videoAd.sportsVideoView.destroy(true)
        initBannerAd()
        countDownTimer?.start()
        binding.bannerAd.adMainContainer.visibility = View.VISIBLE
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    private fun initBannerAd() {
        // MpUtil.initAd returns the timer that onPause and onResume cancel and restart.
        countDownTimer = MpUtil.initAd(
            binding.bannerAd.adContainer,
            getString(R.string.ad_id_scores),
            "Scores",
            mPageViewGuid,
            mSharedPreferences,
            this
        )
    }
}
