/*
 * Runs the scores home screen: a strip of contest dates, the contests for the selected date, a row
 * of scoreboard pills, and a video banner that gives way to a display ad. Data is fetched by
 * ScoreViewModel, FollowingViewModel and VideoViewModel. Their observers copy results into list
 * fields that the adapters hold by reference, then notify the adapters. Choosing a date stores its
 * contest ids in mContestIds and refetches contests, and pull-to-refresh reuses those ids. The
 * user's favorite teams drive a video banner request, and the player callbacks keep picking random
 * videos until none remain. At that point the banner ad takes over, and its countdown timer is
 * paused and resumed with the fragment.
 */
package com.obdevex.mpscoreboard.ui.scores

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.URLUtil
import android.widget.MediaController
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.cydevia.uvpvideowrapper.IPlayVideoConfig
import com.cydevia.uvpvideowrapper.IVideoPlayer
import com.cydevia.uvpvideowrapper.SportsVideoView
import com.cydevia.uvpvideowrapper.SportsVideoView.StateListener
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.FragmentScoresBinding
import com.obdevex.mpscoreboard.databinding.ShimmerFragmentScoresContainerBinding
import com.obdevex.mpscoreboard.model.nativecontest.Team
import com.obdevex.mpscoreboard.model.scoreboard.ScoreboardEntity
import com.obdevex.mpscoreboard.model.scores.ContestDate
import com.obdevex.mpscoreboard.model.scores.ScoresContest
import com.obdevex.mpscoreboard.model.video.VideoDetail
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.MainActivity
import com.obdevex.mpscoreboard.ui.following.FollowingViewModel
import com.obdevex.mpscoreboard.ui.nativecontest.NativeContestActivity
import com.obdevex.mpscoreboard.ui.nearbygames.NearByGamesActivity
import com.obdevex.mpscoreboard.ui.profiles.GuestProfileActivity
import com.obdevex.mpscoreboard.ui.profiles.ProfileActivity
import com.obdevex.mpscoreboard.ui.scores.addscoreboard.AddScoreboardActivity
import com.obdevex.mpscoreboard.ui.scores.calendar.CalendarBottomSheetDialog
import com.obdevex.mpscoreboard.ui.scores.scoreboard.ScoreboardDetailActivity
import com.obdevex.mpscoreboard.ui.search.SearchActivity
import com.obdevex.mpscoreboard.ui.video.PlayVideoConfigImpl
import com.obdevex.mpscoreboard.ui.video.TealiumTrackerHelper
import com.obdevex.mpscoreboard.ui.video.VideoViewModel
import com.obdevex.mpscoreboard.utils.MpConstants
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import com.obdevex.mpscoreboard.utils.MpUtil
import com.obdevex.mpscoreboard.utils.showGoFanAlert
import com.obdevex.mpscoreboard.utils.showNFHSAlert
import com.obdevex.mpscoreboard.utils.showNoNativeContestAlert
import javax.inject.Inject
import javax.inject.Named
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Acts as the screen and as the SportsVideoView state listener, so player events arrive here and
 * resize the banner, update its progress bar or move on to another video.
 */
class ScoresFragment : Fragment(), SportsVideoView.StateListener {

    private lateinit var viewModel: ScoreViewModel
    private lateinit var videoViewModel: VideoViewModel
    private lateinit var scoreboardEntityPillsAdapter: ScoreboardEntityPillsAdapter
    private lateinit var contestDatesAdapter: ContestDatesAdapter
    /**
     * Single list instance shared with contestDatesAdapter and handed to the calendar dialog, so
     * it is only ever cleared and refilled in place.
     */
    private val contestDates = arrayListOf<ContestDate>()
    private lateinit var scoresContestAdapter: ScoresContestAdapter
    /**
     * Same list instance the ScoresContestAdapter renders; observers replace its contents and then
     * call notifyDataSetChanged.
     */
    private val scoresContests = arrayListOf<ScoresContest>()
    /**
     * Passed by reference to ScoresContestAdapter along with followingSchoolIds; refilled whenever
     * the view model publishes new ids.
     */
    private val followingAllSeasonIds = arrayListOf<String>()
    private val followingSchoolIds = arrayListOf<String>()
    /**
     * Contest ids of the currently selected date, reused by pull-to-refresh; while still null, a
     * refresh requests an empty id list.
     */
    private var mContestIds: List<String>? = null
    private lateinit var followingViewModel: FollowingViewModel
    private lateinit var binding: FragmentScoresBinding
    private var shimmerBinding: ShimmerFragmentScoresContainerBinding? = null
    /**
     * Created by initBannerAd; stays null until the banner ad is first set up, so the onPause and
     * onResume calls do nothing before that.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Page-view id sent with every tracking call; generated once per fresh creation and carried
     * across recreation through the saved state.
     */
    private var mPageViewGuid = ""
    @Inject
    lateinit var mGson: Gson

    @Inject
    @Named("fmsSharedPrefs")
    lateinit var mFmsSharedPreferences: SharedPreferences

    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    /**
     * Starts true, so the first video autoplays silently; setVolume and updateVideoAspectRatio
     * flip it.
     */
    private var volumeOff = true

    private var videoDetail: VideoDetail? = null
    /**
     * Set and cleared by the player's pause and resume callbacks.
     */
    private var isPaused: Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before any use of mGson or the two SharedPreferences fields, which
        // starts in onViewCreated.
        ObdeVexApp.mAppComponent.inject(this)
        // All three view models are scoped to this fragment, so they survive configuration changes
        // but not removal of the fragment.
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[ScoreViewModel::class.java]
        videoViewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[VideoViewModel::class.java]
        followingViewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[FollowingViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentScoresBinding.inflate(layoutInflater)
        // The shimmer container is looked up in the same inflated root, so both bindings share one
        // view tree.
        shimmerBinding = ShimmerFragmentScoresContainerBinding.bind(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initUi and setAdapter must come before observeViewModel, because every observer writes
        // into the adapters and binding views they set up.
        initUi(savedInstanceState)
        setAdapter()
        // The shimmer shows at once; the loading observer hides it when ScoreViewModel reports
        // loading as false.
        showShimmer()
        viewModel.getFavoritesAllSeasonIds()
        viewModel.getFavoritesSchoolIds()
        viewModel.getContestDates()
        viewModel.getScoreboardEntities()
        viewModel.getAllScoreboards()

        // Favorites feed the video banner request: the userFavoritesTeamsResponse observer turns
        // them into filters for VideoViewModel.
        followingViewModel.getUserFavorites()

        observeViewModel()

    }

    private fun initUi(savedInstanceState: Bundle?) {
        binding.toolbar.inflateMenu(R.menu.menu_scores)
        binding.toolbar.setOnMenuItemClickListener { onOptionsItemSelected(it) }

        // A fresh start gets a new guid. A recreated fragment reads the value that
        // onSaveInstanceState stored under the same key, and falls back to an empty string if it
        // is absent.
        mPageViewGuid = if (savedInstanceState == null) {
            MpUtil.genPageViewGuid()
        } else {
            savedInstanceState.getString("state_page_view_guid") ?: ""
        }

        setUserImage()
        setToolbarNavigation()
        // Refresh refetches contests for the last selected date only; the date list itself is
        // replaced by its observer only while the refresh indicator is showing.
        binding.swiperefresh.setOnRefreshListener {
            viewModel.getScoreboardContestsFromApi(mContestIds ?: emptyList())
        }

        binding.videoAd.fullScreen.setOnClickListener {
            // Toggles between landscape and portrait. The resulting configuration change reaches
            // onConfigurationChanged, which resizes the banner.
            requireActivity().requestedOrientation =
                if (this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }

            callOmnitureClickEvent(
                "score_video-banner-expanded",
                "score_video-banner-expanded",
                "score|video-banner-expanded|score-home-video-banner-expanded|",
                "score_video-banner-expanded"
            )
        }

        binding.videoAd.expand.setOnClickListener {
            // Expand reuses the full-screen handler, so both buttons rotate the screen and send
            // the same tracking event.
            binding.videoAd.fullScreen.performClick()
        }
        binding.videoAd.volume.setOnClickListener { setVolume() }
        // Closing the video gives up on the video banner and switches to the display ad.
        binding.videoAd.close.setOnClickListener { hideVideoAndStartBannerAd() }

        // Binding the player to the fragment lifecycle and registering this class as its listener
        // must happen before any play call.
        binding.videoAd.sportsVideoView.setLifecycleOwner(this)
        binding.videoAd.sportsVideoView.setStateListener(this)

        mMediaController = MediaController(requireContext())
    }

    private fun setAdapter() {
        // Selecting a date remembers its contest ids for later refreshes and fetches that date's
        // contests.
        contestDatesAdapter = ContestDatesAdapter(contestDates) { contestIds, _ ->
            mContestIds = contestIds
            viewModel.getScoreboardContestsFromApi(contestIds)
        }
        binding.recyclerViewDates.adapter = contestDatesAdapter
        (binding.recyclerViewDates.layoutManager as LinearLayoutManager).isSmoothScrollbarEnabled = false

        scoresContestAdapter = ScoresContestAdapter(
            scoresContests,
            followingAllSeasonIds,
            followingSchoolIds,
            {
                showContestWebView(it)
            },
            { canReportFinalScore, allowReportFinalScoreMsg, contestId, ssid ->
                if (canReportFinalScore.not()) {
                    showReportScoreErrorAlert(allowReportFinalScoreMsg)
                } else {
                    showReportScoreScreen(contestId, ssid)
                }
            },
            { buyTicketsUrl, isGoFanEnabled, isGameTabEnabled ->
                val url = if (buyTicketsUrl.isNullOrBlank()) "http://www.hsscores.example" else buyTicketsUrl.toString()

                // Checked in order: isGoFanEnabled wins over isGameTabEnabled, and only when both
                // are false is the showNFHSAlert dialog used.
                if (isGoFanEnabled) {
                    requireContext().showGoFanAlert(url) {
                        callOmnitureClickEvent(
                            "score_buy-tickets",
                            "score_buy-tickets",
                            "score|buy-tickets|buy-tickets-button|",
                            "score_buy-tickets"
                        )
                    }
                } else if (isGameTabEnabled) {
                    (requireActivity() as? MainActivity)?.switchTab("3")
                } else {
                    requireContext().showNFHSAlert(url) {
                        callOmnitureClickEvent(
                            "score_view-live-stream",
                            "score_view-live-stream",
                            "score|view-live-stream|view-live-stream-link|",
                            "score_view-live-stream"
                        )
                    }
                }

            }
        )
        binding.recyclerViewContests.adapter = scoresContestAdapter

        scoreboardEntityPillsAdapter = ScoreboardEntityPillsAdapter({
            // While the tooltip overlay is up, pill taps are ignored so the user has to dismiss it
            // first.
            if (binding.shadowView.isVisible) return@ScoreboardEntityPillsAdapter
            // The type values match the two placeholder entities added in the
            // scoreboardEntitiesResponse observer: "0" is the trailing add pill and "-1" the
            // leading nearby-games pill. Any other type is a real scoreboard.
            if (it.type == "0") {
                AddScoreboardActivity.start(requireContext())
            } else if (it.type == "-1") {
                NearByGamesActivity.start(requireContext())
            } else {
                ScoreboardDetailActivity.start(requireContext(), it)
            }
        }, {
            // The second callback deletes a scoreboard, but only after the user confirms in a
            // dialog.
            showDeleteScoreboardAlert(it)
        })
        binding.recyclerViewScoreboards.adapter = scoreboardEntityPillsAdapter
    }

    private fun showDeleteScoreboardAlert(scoreboardEntity: ScoreboardEntity) {
        // The delete action is wired to the negative button and cancel to the positive one, so
        // only the negative button removes the entity.
        MaterialAlertDialogBuilder(requireContext(), R.style.ObdeVex_AlertDialog)
            .setTitle(R.string.delete_scoreboard)
            .setMessage(R.string.delete_scoreboard_msg)
            .setNegativeButton(R.string.delete) { _, _ ->
                viewModel.deleteScoreboardEntity(scoreboardEntity)
            }
            .setPositiveButton(R.string.cancel, null)
            .show()
    }

    /**
     * The action string fills several tracking slots at once. The team name and id slots are
     * filled only when a team is passed; every call in this class omits it, so they go out empty.
     */
    private fun callOmnitureClickEvent(action: String, h3: String, siteHier: String, pageType: String, team: Team? = null) {
        OmnitureUtils.callOmnitureForClickTracking(
            action,
            action,
            "contest",
            "click",
            action,
            h3,
            pageType,
            mPageViewGuid,
            siteHier,
            action,
            "", "", "",
            team?.name ?: "",
            "", "", "", "",
            team?.teamId ?: "",
            "", "", "", "", "",
            mSharedPreferences
        )
    }

    private fun showContestWebView(scoresContest: ScoresContest) {
        // Reads the first and second entries of the teams list. A null list or missing entry gives
        // null, which counts as not TBA.
        val isHomeTeamTba = scoresContest.teams?.getOrNull(0)?.isTeamTBA
        val isAwayTeamTba = scoresContest.teams?.getOrNull(1)?.isTeamTBA

        // The native contest screen opens only when neither team is TBA and the contest has a
        // date. For example, a dated contest whose second team is TBA shows the alert instead.
        if (isHomeTeamTba != true && isAwayTeamTba != true && scoresContest.date != null) {
            NativeContestActivity.start(requireContext(), scoresContest.contestId, false, scoresContest.calculatedFields?.contestState)
        } else {
            context?.let { it.showNoNativeContestAlert() }
        }
    }

    private fun setToolbarNavigation() {
        binding.toolbar.setNavigationOnClickListener {
            // Guest users get the guest profile screen. Everyone else goes through the result
            // launcher, so a returned RESULT_OK reloads the toolbar photo.
            if (MpUtil.isGuestUser(mSharedPreferences)) {
                startGuestProfileActivity()
            } else {
                startProfileActivity()
            }
        }
    }

    private fun setUserImage() {
        val drawableSizeInPixels = MpUtil.getToolbarNavigationDimensions(resources)
        // Users whose only role is athlete show their career photo; everyone else shows their user
        // photo.
        val userPhotoUrl = if (MpUtil.hasOnlyAthleteRole(
                requireContext(),
                MpSharedPrefs.getUserRoles(mSharedPreferences, mGson)
            )
        ) {
            MpSharedPrefs.getCareerPhotoUrl(mSharedPreferences)
        } else {
            MpSharedPrefs.getUserPhotoUrl(mSharedPreferences)
        }

        // This one fixed user id always gets the placeholder icon, and no image load is started.
        if (MpSharedPrefs.getUserId(mSharedPreferences) == "01234567-89AB-CDEF-FEDC-BA9876543210") {
            binding.toolbar.setNavigationIcon(R.drawable.ic_profile_placeholder_24dp)
            return
        }

        // A non-null MpConstants.LOCAL_PHOTO_URI takes priority over the stored URL. Both caches
        // are bypassed so a photo changed in the profile screen is fetched fresh each time.
        Glide.with(requireContext())
            .load(MpConstants.LOCAL_PHOTO_URI ?: userPhotoUrl)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .apply(
                RequestOptions().override(
                    drawableSizeInPixels,
                    drawableSizeInPixels
                )
            )
            .circleCrop()
            .placeholder(R.drawable.ic_profile_placeholder_24dp)
            .error(R.drawable.ic_profile_placeholder_24dp)
            .into(object : CustomTarget<Drawable>() {
                // A custom target is used because the drawable goes into the toolbar's navigation
                // icon rather than an ImageView; placeholder, error and result each replace that
                // icon.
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

                // Nothing is cleared here, so the last drawable stays on the toolbar when the
                // request is released.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == R.id.action_calendar) {
            // The dialog works on the same contestDates list. A pick is forwarded to the adapter's
            // onClick, and the strip is scrolled to center the chosen date.
            CalendarBottomSheetDialog(
                contestDates
            ) {
                contestDatesAdapter.onClick(it)
                scrollContestDates(it)
            }.show(childFragmentManager, "CalendarBottomSheet")
        }

        if (item.itemId == R.id.action_search) {
            startSearchActivity()
        }

        // Both menu actions fall through to the superclass result rather than returning true.
        return super.onOptionsItemSelected(item)
    }

    private fun startSearchActivity() {
        SearchActivity.start(requireContext())
    }

    private fun observeViewModel() {
        viewModel.loading.observe(viewLifecycleOwner) {
            // During a swipe refresh, the refresh spinner is the only loading indicator, so the
            // shimmer is left alone.
            if (binding.swiperefresh.isRefreshing.not()) {
                if (it) {
                    showShimmer()
                } else {
                    hideShimmer()
                }
            }
            // The contest list is hidden for the whole load, so stale contests are never visible
            // under the shimmer.
            binding.recyclerViewContests.isVisible = it.not()

            if (it.not()) {
                binding.swiperefresh.isRefreshing = false
            }
        }


        viewModel.contestDatesResponse.observe(viewLifecycleOwner) { response ->
            if (contestDates.isEmpty() || binding.swiperefresh.isRefreshing) {
                contestDates.clear()
                contestDates.addAll(response)

                contestDatesAdapter.notifyDataSetChanged()

                // getNearestDate gives the index to preselect. If that index is out of range, the
                // first date is used instead: with 5 dates and index 7, mContestIds comes from
                // entry 0. An empty response leaves mContestIds unchanged.
                val index = MpUtil.getNearestDate(response)

                if (response.size > index) {
                    mContestIds = response[index].contestIds
                } else if (response.isNotEmpty()) {
                    mContestIds = response[0].contestIds
                }

                // Auto-scrolling happens only on the first load, not after a refresh, so a refresh
                // leaves the strip where the user left it.
                if (binding.swiperefresh.isRefreshing.not()) {
                    scrollContestDates(index)
                }

                binding.swiperefresh.isRefreshing = false
            }
        }

        viewModel.followingAllSeasonIdsResponse.observe(viewLifecycleOwner) {
            followingAllSeasonIds.clear()
            followingAllSeasonIds.addAll(it)
            scoresContestAdapter.notifyDataSetChanged()
        }

        viewModel.followingSchoolIdsResponse.observe(viewLifecycleOwner) {
            followingSchoolIds.clear()
            followingSchoolIds.addAll(it)
            scoresContestAdapter.notifyDataSetChanged()
            // The label shows only when the user follows no schools.
            if (followingSchoolIds.isEmpty()) {
                binding.noVisibleTeamsLabel.visibility = View.VISIBLE
            } else {
                binding.noVisibleTeamsLabel.visibility = View.GONE
            }
        }

        viewModel.scoreboardContestsFromApiResponse.observe(viewLifecycleOwner) {
            // A null result is treated as no contests for the chosen dates. The apology shows only
            // when the user follows schools and the device is online, and the list is left as it
            // was.
            if (it == null && followingSchoolIds.isNotEmpty() && isNetworkConnected()) {
                showNoContestBecauseOfDatesAlert()
            }

            // An empty contest list shows a "no games" popup
            if (it != null) {
                // An empty but non-null list still clears the displayed contests, after raising
                // the no-games alert when online.
                if (it.isEmpty() && isNetworkConnected()) showNoContestsAlert()

                scoresContests.clear()
                scoresContests.addAll(it)
                scoresContestAdapter.notifyDataSetChanged()
            }

        }

        viewModel.scoreboardEntitiesResponse.observe(viewLifecycleOwner) { response ->
            val entities = arrayListOf<ScoreboardEntity>()
            entities.add(
                ScoreboardEntity("-1", "", "", "", "", "", "", "")
            )
            entities.addAll(response)
            entities.add(
                ScoreboardEntity("0", "", "", "", "", "", "", "")
            )

            scoreboardEntityPillsAdapter.submitList(entities)
            // Re-evaluated whenever the pills change, so the tooltip overlay and the raised pill
            // row stay consistent with the stored flag.
            createTooltip()
        }

        followingViewModel.userFavoritesTeamsResponse.observe(viewLifecycleOwner) { teams ->
            val filters = MpUtil.getFilteredTeams(requireContext(), teams, mSharedPreferences, true)
            videoViewModel.getVideoBannersByFilters(filters)
        }

        videoViewModel.videoBannersResponse.observe(viewLifecycleOwner) { response ->
            if (response != null) {
                videoList.clear()
                videoList.addAll(response)
            }

            playRandomVideo()
        }
    }

    @Suppress("DEPRECATION")
    private fun isNetworkConnected(): Boolean {
        val cm = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Uses the deprecated activeNetworkInfo API. No active network, or one that is not
        // connected, counts as offline.
        return cm.activeNetworkInfo != null && cm.activeNetworkInfo!!.isConnected
    }

    private fun showShimmer() {
        // Both helpers use safe calls on shimmerBinding, so they do nothing if the binding is
        // null.
        shimmerBinding?.shimmerViewContainer?.visibility = View.VISIBLE
        shimmerBinding?.shimmerViewContainer?.startShimmer()
    }

    private fun hideShimmer() {
        shimmerBinding?.shimmerViewContainer?.visibility = View.GONE
        shimmerBinding?.shimmerViewContainer?.stopShimmer()
    }

    private fun showNoContestsAlert() {
        MaterialAlertDialogBuilder(requireContext(), R.style.ObdeVex_AlertDialog)
            .setTitle(getString(R.string.no_contest))
            .setMessage(getString(R.string.no_contests_msg))
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    private fun showReportScoreErrorAlert(msg: String?) {
        MaterialAlertDialogBuilder(requireContext(), R.style.ObdeVex_AlertDialog)
            .setTitle(getString(R.string.report_score_error))
            .setMessage(msg)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    private fun showNoContestBecauseOfDatesAlert() {
        MaterialAlertDialogBuilder(requireContext(), R.style.ObdeVex_AlertDialog)
            .setTitle(getString(R.string.we_re_sorry))
            .setMessage(getString(R.string.no_contest_msg))
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    private fun showReportScoreScreen(contestId: String, ssid: String) {
        // MpUtil.getUrl picks one of three report-page addresses. httpUrl then appends contestid
        // and ssid as query parameters.
        val url = httpUrl(
            MpUtil.getUrl(
                "https://dev.hsscores.example/utility/reportscore/report_final_score.aspx",
                "https://staging.hsscores.example/utility/reportscore/report_final_score.aspx",
                "https://www.hsscores.example/utility/reportscore/report_final_score.aspx"
            ),
            contestId,
            ssid
        )
        // getInstance is passed to startActivity, so it yields an Intent for the web view screen,
        // with sharing and sport details left off.
        startActivity(
            ContestWebViewBottomSheetDialog.getInstance(
                requireActivity(),
                contestId = contestId,
                sport = "",
                duplicateNotification = false,
                contestDate = null,
                gameInProgress = false,
                url = url.toString(),
                showShare = false
            )
        )
    }

    private fun httpUrl(url: String, contestId: String, ssid: String): HttpUrl? {
        // Returns null if the base address cannot be parsed; otherwise it is the same address with
        // the two parameters added and encoded.
        return url.toHttpUrlOrNull()
            ?.newBuilder()
            ?.addQueryParameter("contestid", contestId)
            ?.addQueryParameter("ssid", ssid)
            ?.build()
    }

    private fun scrollContestDates(position: Int) {
        // The first visible child's width stands in for every date item's width; 100 pixels are
        // assumed for half an item when no child is laid out yet.
        val view = binding.recyclerViewDates.getChildAt(0)
        contestDatesAdapter.updateSelectedPosition(position)
        val childCenter = view?.width?.div(2) ?: 100
        val flingCenter = binding.recyclerViewDates.width / 2
        // The offset centers the chosen item: with a 1080-pixel strip and a 200-pixel item, the
        // scroll amount is 540 − 100 = 440.
        val scrollAmount = flingCenter - childCenter

        val layoutManager =
            (binding.recyclerViewDates.layoutManager as LinearLayoutManager)
        layoutManager.scrollToPositionWithOffset(position, scrollAmount)
    }

    /**
     * Registered as a property initializer so the launcher exists before the fragment is created,
     * which registerForActivityResult requires.
     */
    private val profileActivityStartForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                setUserImage()
            }
        }

    private fun startProfileActivity() {
        profileActivityStartForResult.launch(
            ProfileActivity.getProfileIntent(requireContext())
        )
    }

    private fun startGuestProfileActivity() {
        startActivity(
            Intent(
                requireContext(),
                GuestProfileActivity::class.java
            )
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Ensures a guid is always saved, even if none was assigned yet, so the recreated fragment
        // keeps reporting under one page view.
        if (mPageViewGuid.isBlank()) {
            mPageViewGuid = MpUtil.genPageViewGuid()
        }
        outState.putString("state_page_view_guid", mPageViewGuid)
    }

    override fun onPause() {
        // Pauses the banner ad timer while the screen is not visible; onResume starts it again.
        countDownTimer?.cancel()
        super.onPause()
    }

    override fun onResume() {
        countDownTimer?.start()
        super.onResume()

        // A page-view event is sent on every resume, including returns from other screens, all
        // under the same mPageViewGuid.
        OmnitureUtils.callOmniture(
            "score_home",
            "score_home",
            mPageViewGuid,
            "score |score-home|score-home|",
            "score_home",
            "", "", "", "", "", "", "",
            "", "", "", "", "", "", "",
            mSharedPreferences
        )
    }

    private fun createTooltip() {
        // The stored flag decides between two mirrored states. The tooltip state shows the overlay
        // and shadows and lifts the pill row above the shadow on the Z axis. The other state
        // restores the normal Z, background and hidden views.
        val showTooltip = MpSharedPrefs.showScoresTabTooltip(mSharedPreferences)
        if (showTooltip) {
            binding.filterBgForShadow.isVisible = true
            binding.tooltip.isVisible = true
            binding.gotItClick.isVisible = true
            binding.shadowView.isVisible = true
            binding.recyclerViewScoreboards.background = null
            ViewCompat.setZ(binding.recyclerViewScoreboards, 40.2f)
            (activity as MainActivity).binding?.shadowView?.isVisible = true
            binding.gotItClick.setOnClickListener {
                // Clearing the flag before rerunning makes the same method take its hide branch.
                MpSharedPrefs.setScoresTabTooltip(mSharedPreferences, false)
                createTooltip()
            }
        } else {
            binding.filterBgForShadow.isVisible = false
            binding.tooltip.isVisible = false
            ViewCompat.setZ(binding.recyclerViewScoreboards, 0f)
            binding.gotItClick.isVisible = false
            binding.shadowView.isVisible = false
            binding.recyclerViewScoreboards.background = ContextCompat.getDrawable(requireContext(), R.color.background_and_modals)
            (activity as MainActivity).binding?.shadowView?.isVisible = false
        }
    }


    private fun loadVideo(video: VideoDetail) {
        videoDetail = video

        // A blank or invalid external URL makes the best rendition's streaming URL the source. If
        // neither yields a URL, the result is an empty string.
        val streamUrl = if (video.externalVideoURL.isNullOrBlank()
            || !URLUtil.isValidUrl(video.externalVideoURL)
        ) {
            MpUtil.getBestRendition(video.renditions)?.streamingUrl
        } else {
            video.externalVideoURL
        } ?: ""

        // With no playable URL the video banner is abandoned for the display ad. Exceptions while
        // starting playback are only printed.
        if (streamUrl.isNotEmpty()) {
            try {
                // Stored before playback starts because onContentStarted and
                // updateVideoAspectRatio read it; a value of 1 selects the portrait-video sizes.
                videoOrientation = video.aspectRatioType
                loadVideo(
                    guid = video.videoId,
                    title = video.title,
                    streamUrl = streamUrl,
                    mpxId = video.mpxId,
                    duration = video.duration,
                    externalPartner = video.externalPartner
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            hideVideoAndStartBannerAd()
        }

    }

    private fun loadVideo(
        guid: String,
        title: String,
        streamUrl: String,
        mpxId: String?,
        duration: Long,
        externalPartner: String?
    ) {
        // The black view covers the banner while the previous player is torn down and the new
        // stream loads; onPlayerReady hides it 500 ms later.
        binding.videoAd.blackLoadingView.isVisible = true
        binding.videoAd.sportsVideoView.destroy(true)
        val playVideoConfigImpl = PlayVideoConfigImpl.createPlayVideoConfigImpl(
            requireContext(),
            mSharedPreferences,
            mFmsSharedPreferences,
            mGson,
            title,
            streamUrl,
            mpxId,
            guid,
            duration,
            externalPartner,
            usPrivacy = MpUtil.getUsPrivacyString(mSharedPreferences, context)
        )
        // Playback is set to silent autoplay only while volumeOff is true; otherwise the player
        // config's own setting is kept.
        if (volumeOff) {
            playVideoConfigImpl.setSilentAutoPlay(true)
        }
        binding.videoAd.sportsVideoView.setMediaController(mMediaController)
        binding.videoAd.sportsVideoView.play(playVideoConfigImpl)
        // videoId has already been set by playRandomVideo to the video being loaded, so the view
        // model records the current video.
        videoViewModel.videoId = videoId
        videoViewModel.incrementVideoCount()
    }

    private fun setVolume() {
        // Flips the mute state on the player and the flag together, then updates the icon to
        // match.
        volumeOff = if (volumeOff) {
            binding.videoAd.sportsVideoView.setIsMuted(false, true)
            false
        } else {
            binding.videoAd.sportsVideoView.setIsMuted(true, true)
            true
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

    override fun onAudioFocusLost() {
    }

    override fun getObstructions(view: SportsVideoView?): MutableList<View>? {
        // Returns null when the view or its obstruction list is null. Otherwise the progress bar
        // is listed ahead of the player's own obstructions, with null entries removed.
        val obstructions = view?.coreAdObstructionList?.filterNotNull() ?: return null
        val list = arrayListOf<View>()
        list.add(binding.videoAd.videoProgress)
        list.addAll(obstructions)
        return list
    }

    override fun getTrackingContextMap(config: IPlayVideoConfig): Map<String, Any?> {
        // Sends the current mute flag, orientation and fixed banner page labels, under this
        // fragment's page-view id, with each play session's tracking data.
        return TealiumTrackerHelper().loadTrackers(
            requireContext(),
            config,
            mPageViewGuid,
            "",
            true,
            volumeOff,
            config.title,
            "score_home-video-banner",
            "",
            "",
            "",
            "score|video-banner|score-home-video-banner|",
            "score|video-banner|score-home-video-banner|",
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

    override fun onDaiAdRequested(map: MutableMap<String, String>) {
        super<StateListener>.onDaiAdRequested(map)
    }

    override fun onPrerollAdRequested(value: String?) {
        super<StateListener>.onPrerollAdRequested(value)
    }

    override fun onAdTimeUpdated(
        adLengthInMilli: Long,
        adCurrentTimeInMilli: Long,
        formattedTimeRemaining: String?
    ) {
        // Progress is a percentage of the ad: 3,000 ms into a 15,000 ms ad gives 3,000 × 100 /
        // 15,000 = 20.
        binding.videoAd.videoProgress.setProgress(((adCurrentTimeInMilli * 100) / adLengthInMilli).toInt(), true)
    }

    override fun onContentProgress(currentPositionMs: Int, durationMs: Long) {
        super<StateListener>.onContentProgress(currentPositionMs, durationMs)
        // Content progress is scaled the same way: 45,000 ms of a 90,000 ms video sets the bar to
        // 50.
        binding.videoAd.videoProgress.setProgress(((currentPositionMs * 100) / durationMs).toInt(), true)
    }

    /**
     * Videos left to rotate through; entries are removed when they fail to play.
     */
    private val videoList = arrayListOf<VideoDetail>()
    /**
     * Id of the video last chosen by playRandomVideo; used to avoid an immediate repeat and to
     * find a failed video.
     */
    private var videoId = ""
    /**
     * Copied from the video's aspectRatioType. A value of 1 is laid out with the portrait-video
     * sizes; any other value, including null, uses the wide sizes.
     */
    private var videoOrientation: Int? = 0
    private var mCurrentVideoPosition = 0

    override fun onBuffer(isBuffering: Boolean) {
    }

    override fun onContentStarted() {
        // Any aspect type other than 1 is laid out as a landscape video once content starts.
        updateVideoAspectRatio(videoOrientation != 1)
    }

    /**
     * videoId still names the video that was playing, so the removal drops exactly that video
     * before another is picked.
     */
    override fun onError(errorMsg: String?) {
        // Both errors and completion move on to another random video. A video that fails is
        // dropped from the list first.
        videoList.removeAll { it.videoId == videoId }
        playRandomVideo()
    }

    override fun onHandleCaptionCue(group: CueGroup): Boolean {
        return super<StateListener>.onHandleCaptionCue(group)
    }

    override fun onPauseVideo(userRequested: Boolean) {
        isPaused = true
    }

    override fun onPlaybackComplete() {
        playRandomVideo()
    }

    override fun onPlayerDestroyed() {
    }

    override fun onPlayerReady() {
        // Both delays run on the calling thread's looper: the loading cover lifts after 500 ms,
        // while close and expand appear only after 5 seconds.
        Looper.myLooper()?.let { Handler(it).postDelayed({ binding.videoAd.blackLoadingView.isVisible = false }, 500) }
        Looper.myLooper()?.let {
            Handler(it).postDelayed({
                binding.videoAd.close.visibility = View.VISIBLE
                binding.videoAd.expand.visibility = View.VISIBLE
            }, 5000)
        }
        binding.videoAd.adMainContainer.isVisible = true

        try {
            // The progress bar stays visible in portrait and during ads, and is hidden for content
            // in landscape. The catch handles requireContext throwing when the fragment is
            // detached.
            if ((requireContext().resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) || binding.videoAd.sportsVideoView.isAdPlaying) {
                binding.videoAd.videoProgress.isVisible = true
            } else {
                binding.videoAd.videoProgress.isVisible = false
            }
        } catch (ex: IllegalStateException) {
            ex.printStackTrace()
        }

    }

    override fun onPlayerRecreated(player: IVideoPlayer) {
    }

    override fun onResumeVideo(userRequested: Boolean) {
        isPaused = false
    }

    override fun onVideoAdStateChanged(isAdPlaying: Boolean) {
        try {
            // Same visibility rule as in onPlayerReady. An ad starting also forces the wide
            // layout.
            binding.videoAd.videoProgress.isVisible = ((requireContext().resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) || isAdPlaying)
            if (isAdPlaying) {
                updateVideoAspectRatio(true)
            }
        } catch (ex: IllegalStateException) {
            ex.printStackTrace()
        }

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Hides the media controller and reapplies the banner layout for the new orientation,
        // keeping wide sizing while an ad plays.
        mMediaController.hide()
        updateVideoAspectRatio(binding.videoAd.sportsVideoView.isAdPlaying)
    }

    private fun setVideoWithToCustomNumber() {
        // Fixed-size wide banner for portrait screens, on a white background, with the progress
        // bar shown.
        binding.videoAd.adContainer.updateLayoutParams {
            this.width =
                binding.videoAd.adContainer.context.resources.getDimension(R.dimen.banner_video_width_v2).toInt()
            this.height =
                binding.videoAd.adContainer.context.resources.getDimension(R.dimen.banner_video_height_v2).toInt()
        }
        binding.videoAd.adMainContainer.setBackgroundColor(ContextCompat.getColor(binding.videoAd.adContainer.context, R.color.obdevex_white))
        binding.videoAd.videoProgress.isVisible = true
    }

    private fun setVideoWidthToPortraitMode() {
        // Fixed-size banner for portrait videos on a portrait screen; it differs from the wide one
        // only in the dimension resources used.
        binding.videoAd.adContainer.updateLayoutParams {
            this.height =
                binding.videoAd.adContainer.context.resources.getDimension(R.dimen.banner_video_height_for_portrait_v2).toInt()
            this.width =
                binding.videoAd.adContainer.context.resources.getDimension(R.dimen.banner_video_width_for_portrait_v2).toInt()
        }
        binding.videoAd.adMainContainer.setBackgroundColor(ContextCompat.getColor(binding.videoAd.adContainer.context, R.color.obdevex_white))
        binding.videoAd.videoProgress.isVisible = true
    }

    private fun setVideoWithToMatchParent() {
        // Fills the screen in landscape on black. The progress bar shows only during an ad,
        // matching the landscape rule used in onPlayerReady.
        binding.videoAd.adContainer.updateLayoutParams {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        binding.videoAd.adMainContainer.setBackgroundColor(ContextCompat.getColor(binding.videoAd.adContainer.context, R.color.obdevex_black))
        if (binding.videoAd.sportsVideoView.isAdPlaying) {
            binding.videoAd.videoProgress.isVisible = true
        } else {
            binding.videoAd.videoProgress.isVisible = false
        }
    }

    private fun setVideoWithToMatchParentInPortraitMode() {
        binding.videoAd.adContainer.updateLayoutParams {
            // Sizes a portrait video to the full display height with width = height / 1.77; a
            // 1920-pixel height gives a 1084-pixel width.
            val height = Resources.getSystem().displayMetrics.heightPixels
            val width = (height / 1.77f).toInt()
            this.width = width
            this.height = height
        }
        binding.videoAd.adMainContainer.setBackgroundColor(ContextCompat.getColor(binding.videoAd.adContainer.context, R.color.obdevex_black))
        if (binding.videoAd.sportsVideoView.isAdPlaying) {
            binding.videoAd.videoProgress.isVisible = true
        } else {
            binding.videoAd.videoProgress.isVisible = false
        }
    }

    private fun updateVideoAspectRatio(isLandscapeVideo: Boolean) {
        // During an ad, the title reads as a notice that the video follows and the bar uses the ad
        // color; otherwise the title is the video's own and the bar is red.
        if (binding.videoAd.sportsVideoView.isAdPlaying) {
            binding.videoAd.title.text = getString(R.string.video_will_play_after_ad)
            binding.videoAd.videoProgress.setIndicatorColor(ContextCompat.getColor(requireActivity(), R.color.video_ad_progress_color))
        } else {
            binding.videoAd.title.text = videoDetail?.title
            binding.videoAd.videoProgress.setIndicatorColor(ContextCompat.getColor(requireActivity(), R.color.obdevex_red))
        }
        // Landscape hides the scores list, app bar and pill row and turns the banner into a
        // full-screen player. Portrait restores those views and the fixed banner size.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.swiperefresh.isGone = true
            binding.appBarLayout.isGone = true
            binding.recyclerViewScoreboards.isGone = true
            binding.videoAd.volume.isVisible = true
            binding.videoAd.fullScreen.isVisible = true
            binding.videoAd.videoBannerContainer.updateLayoutParams {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            // volumeOff is set here and flipped by the setVolume call at the end. Landscape
            // therefore ends unmuted with volumeOff false, and portrait ends muted with volumeOff
            // true.
            volumeOff = true
            // The inner check means isLandscapeVideo only matters when videoOrientation is 1. Such
            // a video uses portrait sizing for content but wide sizing while an ad plays, since
            // ads pass true.
            if (isLandscapeVideo) {
                setVideoWithToMatchParent()
            } else {
                if (videoOrientation != 1) {
                    setVideoWithToMatchParent()
                } else {
                    setVideoWithToMatchParentInPortraitMode()
                }
            }
        } else {
            binding.swiperefresh.isVisible = true
            binding.appBarLayout.isVisible = true
            binding.recyclerViewScoreboards.isVisible = true
            binding.videoAd.volume.isGone = true
            binding.videoAd.fullScreen.isGone = true
            binding.videoAd.videoBannerContainer.updateLayoutParams {
                this.width =
                    binding.videoAd.adContainer.context.resources.getDimension(R.dimen.banner_video_width_v2).toInt()
                this.height =
                    binding.videoAd.adContainer.context.resources.getDimension(R.dimen.banner_video_height_v2).toInt()
            }
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            volumeOff = false
            if (isLandscapeVideo) {
                setVideoWithToCustomNumber()
            } else {
                if (videoOrientation != 1) {
                    setVideoWithToCustomNumber()
                } else {
                    setVideoWidthToPortraitMode()
                }
            }
        }
        setVolume()
    }

    private fun playRandomVideo() {
        // Every pick starts by destroying the current player and hiding the progress bar. An empty
        // list ends the video banner and shows the display ad instead.
        binding.videoAd.sportsVideoView.destroy(true)
        binding.videoAd.videoProgress.isVisible = false
        if (videoList.isEmpty()) {
            hideVideoAndStartBannerAd()
            return
        }
        // The index is drawn uniformly from the whole list. For example, with three videos and
        // last id B, drawing B again triggers another draw.
        mCurrentVideoPosition = (0 until videoList.size).random()
        val video = videoList[mCurrentVideoPosition]
        // Pick another video instead of repeating the last one, when there is another to pick
        if (video.videoId == videoId && videoList.size > 1) {
            playRandomVideo()
            return
        } else {
            videoId = video.videoId
        }
        Log.e("mCurrentVideoPosition", "mCurrentVideoPosition: $mCurrentVideoPosition")
        loadVideo(video)
    }

    private fun hideVideoAndStartBannerAd() {
        // The video container is hidden and its player destroyed, the banner's timer is restarted,
        // and the banner is shown.
        binding.videoAd.adMainContainer.isVisible = false
        binding.videoAd.sportsVideoView.destroy(true)
        // Any running timer is cancelled before initBannerAd replaces the field, so the old one
        // does not keep running.
        countDownTimer?.cancel()
        initBannerAd()
        countDownTimer?.start()
        binding.bannerAd.adMainContainer.isVisible = true
        // Forces portrait so a full-screen landscape session returns to the normal layout once the
        // video is gone.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    private fun initBannerAd() {
        // MpUtil.initAd fills the banner container and returns the timer that onPause, onResume
        // and hideVideoAndStartBannerAd cancel and start.
        countDownTimer = MpUtil.initAd(
            adContainer = binding.bannerAd.adContainer,
            adUnitId = getString(R.string.ad_id_scores),
            nimbusAdName = "Scores",
            mPageViewGuid = mPageViewGuid,
            mSharedPreferences = mSharedPreferences,
            activity = requireActivity()
        )
    }

    /**
     * Created in initUi, and used by loadVideo and onConfigurationChanged; it must exist before
     * either runs.
     */
    private lateinit var mMediaController: MediaController


}
