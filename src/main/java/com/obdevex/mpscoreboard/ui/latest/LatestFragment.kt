/*
 * Shows the latest-content feed in a RecyclerView, either as the main tab or, when built through
 * getInstance, as a sport-filtered feed inside LatestDetailActivity. onViewCreated starts loading
 * from the database or the API, and the observers store the resulting Latest. The observers then
 * ask VideoViewModel for the detail of its first video. When that detail arrives, setLatestData
 * rebuilds the section list and the video is inserted at the top. latestData and followingTeams
 * are handed to LatestAdapter by reference, so the fragment changes them in place and then
 * notifies the adapter. The fragment also runs the followed-team filter strip, the chained
 * onboarding tooltips, the landscape video mode, the banner ad and the analytics page views.
 */
package com.obdevex.mpscoreboard.ui.latest

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.DialogPostVideoTooltipBinding
import com.obdevex.mpscoreboard.databinding.DialogSearchAthleteSelectSportBinding
import com.obdevex.mpscoreboard.databinding.FragmentLatestBinding
import com.obdevex.mpscoreboard.databinding.ShimmerFragmentLatestContainerBinding
import com.obdevex.mpscoreboard.model.favorites.Team
import com.obdevex.mpscoreboard.model.latest.Article
import com.obdevex.mpscoreboard.model.latest.Filter
import com.obdevex.mpscoreboard.model.latest.Latest
import com.obdevex.mpscoreboard.model.latest.LatestAdapterItems
import com.obdevex.mpscoreboard.model.latest.TeamRankings
import com.obdevex.mpscoreboard.model.latest.Video
import com.obdevex.mpscoreboard.model.video.VideoDetail
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.MainActivity
import com.obdevex.mpscoreboard.ui.latest.latestadapter.LatestAdapter
import com.obdevex.mpscoreboard.ui.latest.latestdetail.LatestDetailActivity
import com.obdevex.mpscoreboard.ui.profiles.GuestProfileActivity
import com.obdevex.mpscoreboard.ui.profiles.ProfileActivity
import com.obdevex.mpscoreboard.ui.search.SearchActivity
import com.obdevex.mpscoreboard.ui.search.searchathlete.SelectSportAdapter
import com.obdevex.mpscoreboard.ui.video.VideoViewModel
import com.obdevex.mpscoreboard.utils.MpConstants
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import com.obdevex.mpscoreboard.utils.MpUtil

import javax.inject.Inject

class LatestFragment : Fragment() {

    /**
     * Both injected fields are filled by the component injection in onCreate, so nothing may read
     * them before that call.
     */
    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    @Inject
    lateinit var mGson: Gson

    /**
     * Assigned in onCreateView; shimmerBinding is bound to the same root view, so both bindings
     * refer to one view hierarchy.
     */
    private lateinit var binding: FragmentLatestBinding
    private var shimmerBinding: ShimmerFragmentLatestContainerBinding? = null
    private lateinit var viewModel: LatestViewModel
    private lateinit var videoViewModel: VideoViewModel
    private var latestAdapter: LatestAdapter? = null
    private var latestFilterVideoAdapter: LatestFilterVideoAdapter? = null
    /**
     * Created only while the latest-tab tooltip preference is on; otherwise it stays null and the
     * submitList call on it does nothing.
     */
    private var fakeLatestFilterVideoAdapter: LatestFilterVideoAdapter? = null
    /**
     * Read from the arguments in initUi and true only for instances made by getInstance. It
     * switches loading to the API with filter instead of the database, hides the toolbar and
     * sports strip, and skips the shimmer, the upload dialog and the ad.
     */
    private var fromDetailScreen = false
    private var filter: Filter? = null
    /**
     * Generated once in onCreate and passed to the adapter and to the analytics calls; it is not
     * written to the saved instance state.
     */
    private var pageViewGuid = ""
    /**
     * Copy of the list last submitted to the filter strip, including the leading picker entry;
     * startLatestDetailActivity searches it for a matching followed-team filter.
     */
    private val filters = mutableListOf<Filter>()
    /**
     * Restored from the saved state in initUi and used only for the banner ad request.
     */
    private var mPageViewGuid: String = ""
    /**
     * The same list object is given to LatestAdapter, so every change here must be followed by a
     * notify call on the adapter. Index 0 holds the inline top video once its detail has arrived.
     */
    private val latestData = mutableListOf<LatestAdapterItems>()
    /**
     * Shared with LatestAdapter like latestData; the favorites observer refills it in place and
     * never replaces the reference.
     */
    private val followingTeams: MutableList<Team> = mutableListOf()
    /**
     * Most recent feed from either the database or the API; setLatestData builds from it only when
     * a video detail response comes in.
     */
    private var latest: Latest? = null
    /**
     * Set only by initAd, so it stays null on the detail screen; onPause cancels it and onResume
     * starts it again.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Registered as a field initializer because the result API must be registered before the
     * fragment is started. A RESULT_OK from the profile screen reloads the toolbar avatar.
     */
    private val profileActivityStartForResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                setUserImage()
            }
        }

    companion object {
        /**
         * Bundle keys for the arguments that getInstance writes and initUi reads back.
         */
        const val FROM_DETAIL_SCREEN = "0"
        const val FILTER = "1"

        /**
         * Always marks the instance as a detail-screen fragment. A fragment created without
         * arguments reads false and a null filter.
         */
        fun getInstance(filter: Filter?) = LatestFragment().apply {
            arguments = Bundle().apply {
                putBoolean(FROM_DETAIL_SCREEN, true)
                putParcelable(FILTER, filter)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before anything touches mSharedPreferences or mGson.
        ObdeVexApp.mAppComponent.inject(this)
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory).get(LatestViewModel::class.java)
        videoViewModel = ViewModelProvider(this, defaultViewModelProviderFactory).get(VideoViewModel::class.java)
        pageViewGuid = MpUtil.genPageViewGuid()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflates through the fragment's own layoutInflater without attaching to container; the
        // returned root is added by the fragment manager.
        binding = FragmentLatestBinding.inflate(layoutInflater)
        shimmerBinding = ShimmerFragmentLatestContainerBinding.bind(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initUi must run first, because it reads fromDetailScreen and filter from the arguments,
        // and both the branch below and setAdapters depend on them.
        initUi(savedInstanceState)

        // The favorites result feeds the filter strip and followingTeams, independently of the
        // feed load.
        viewModel.getUserFavorites()

        if (fromDetailScreen) {
            viewModel.getLatestFromApi(filter)
        } else {
            viewModel.getLatestData()
        }

        if (!fromDetailScreen) showShimmer()
        // Observers are attached after the load calls. LiveData delivers its current value on
        // observe, so a result posted in between is still received.
        observeViewModels()
    }

    private fun initUi(savedInstanceState: Bundle?) {

        // On recreation the GUID saved by onSaveInstanceState is reused. The non-null assertion
        // throws if that key is missing from the bundle.
        mPageViewGuid = if (savedInstanceState == null) {
            MpUtil.genPageViewGuid()
        } else {
            savedInstanceState.getString("state_page_view_guid")!!
        }
        fromDetailScreen = arguments?.getBoolean(FROM_DETAIL_SCREEN) ?: false
        filter = arguments?.getParcelable(FILTER)

        binding.toolbar.inflateMenu(R.menu.menu_latest)
        // The toolbar menu is routed through onOptionsItemSelected, so search clicks are handled
        // in one place.
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            onOptionsItemSelected(menuItem)
        }
        setUserImage()
        setAdapters()
        setToolbarNavigation()

        binding.swiperefresh.setOnRefreshListener {
            // Keep the top video (marked as refreshing) while the rest reloads
            val list = latestData.getOrNull(0)?.listType
            val topItem = list?.getOrNull(0)
            MainActivity.LATEST_TAB_REFRESH = true
            // Whatever sits at index 0 is removed. Only a VideoDetail is put back, flagged
            // isRefreshing, so that the latestDataResponse observer requests its detail again. Any
            // other top row disappears until the next rebuild.
            if (latestData.isNotEmpty()) {
                latestData.removeAt(0)
                if (topItem is VideoDetail) {
                    topItem.isRefreshing = true
                    val list1 = mutableListOf<Any>()
                    list1.add(topItem)
                    latestData.add(0, LatestAdapterItems(LatestAdapter.TYPE_INLINE_VIDEO, list1.toMutableList()))
                }
            }
            // Only row 0 is redrawn here; the full rebuild and notifyDataSetChanged come later
            // from setLatestData.
            latestAdapter?.notifyItemChanged(0)
            // The detail screen repeats the API call with the same filter, and the main screen
            // reloads through refreshDatabase.
            if (fromDetailScreen) {
                viewModel.getLatestFromApi(filter)
            } else {
                viewModel.refreshDatabase()
            }
        }

        if (fromDetailScreen) {
            binding.recyclerViewSports.visibility = View.GONE
            binding.toolbar.visibility = View.GONE
        }

        if (!fromDetailScreen) {
            // All three must hold. For example, a launch counter of 5 passes, but 4 does not. The
            // role check accepts either a claimed athlete role or a stored user type of athlete in
            // any letter case.
            if (
                MpSharedPrefs.showLatestTabVideoUploadToolTip(mSharedPreferences)
                && MpSharedPrefs.getAppLaunchCounter(mSharedPreferences) > 4
                && (MpUtil.hasClaimedAthlete(MpSharedPrefs.getUserRoles(mSharedPreferences, mGson)) || MpSharedPrefs.getUserType(mSharedPreferences).equals("athlete", ignoreCase = true))
            ) {
                showPostVideoUploadBottomSheetDialog()
            }

            initAd()
        }
    }

    private fun setToolbarNavigation() {

        binding.toolbar.setNavigationOnClickListener {

            // Guests open a plain activity, while signed-in users go through the result launcher
            // so a changed photo is reloaded.
            if (MpUtil.isGuestUser(mSharedPreferences)) {
                startGuestProfileActivity()
            } else {
                startProfileActivity()
            }
        }
    }

    private fun setAdapters() {

        // An item whose teamId is "-1" opens the sport picker; every other item opens the detail
        // screen for that filter.
        latestFilterVideoAdapter = LatestFilterVideoAdapter { it ->
            if (it.teamId == "-1") {
                showSelectSportDialog()
            } else {
                startLatestDetailActivity(it)
            }
        }
        binding.recyclerViewSports.adapter = latestFilterVideoAdapter

        // The second strip only mirrors the real one for the tooltip overlay, so its clicks do
        // nothing.
        if (MpSharedPrefs.showLatestTabTooltip(mSharedPreferences)) {
            fakeLatestFilterVideoAdapter = LatestFilterVideoAdapter { }
            binding.fakeRecyclerViewSports.adapter = fakeLatestFilterVideoAdapter
        }

        // fromDetailScreen and filter must already be read from the arguments here, since the
        // adapter receives their current values at construction.
        latestAdapter = LatestAdapter(
            latestData,
            followingTeams,
            fromDetailScreen,
            filter,
            viewLifecycleOwner,
            videoViewModel,
            {

                // Callback from the adapter when a video plays; the count is kept in
                // VideoViewModel.
                videoViewModel.incrementVideoCount()
            },
            {

                // A false value always returns to portrait and re-enables layout. A true value
                // toggles the orientation: from landscape back to portrait, otherwise to landscape
                // with layout suppressed, so the list cannot scroll away from the full-screen
                // video.
                if (!it) {
                    requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    binding.recyclerView.suppressLayout(false)
                } else {
                    if (requireActivity().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        binding.recyclerView.suppressLayout(false)
                    } else {
                        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        binding.recyclerView.suppressLayout(true)
                    }
                }
            },
            filter?.sport,
            filter?.gender,
            pageViewGuid = pageViewGuid) {

            // Trailing callback from the adapter; it switches tabs only when the host is
            // MainActivity and does nothing inside LatestDetailActivity.
            if (requireActivity() is MainActivity) {
                (requireActivity() as MainActivity).switchTab("3")
            }
        }
        binding.recyclerView.adapter = latestAdapter
    }

    private fun setUserImage() {

        // Square size used to override the loaded image so it fits the navigation icon slot.
        val size = MpUtil.getToolbarNavigationDimensions(resources)

        // A user whose only role is athlete shows the career photo; everyone else shows the
        // account photo.
        val photoUrl = if (MpUtil.hasOnlyAthleteRole(requireContext(),
                MpSharedPrefs.getUserRoles(mSharedPreferences, mGson))
        ) {
            MpSharedPrefs.getCareerPhotoUrl(mSharedPreferences)
        } else {
            MpSharedPrefs.getUserPhotoUrl(mSharedPreferences)
        }

        // For this one fixed user ID the placeholder is set directly and no image is loaded.
        if (MpSharedPrefs.getUserId(mSharedPreferences) == "01234567-89AB-CDEF-FEDC-BA9876543210") {
            binding.toolbar.setNavigationIcon(R.drawable.ic_profile_placeholder_24dp)

            binding.fakeUserProfile.setImageResource(R.drawable.ic_profile_placeholder_24dp)
        } else {
            // MpConstants.LOCAL_PHOTO_URI wins over the stored URL when it is non-null. Both
            // caches are skipped, so a photo changed under the same URL is fetched again.
            Glide.with(requireContext())
                .load(MpConstants.LOCAL_PHOTO_URI ?: photoUrl)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .apply(RequestOptions().override(size, size))
                .circleCrop()
                .placeholder(R.drawable.ic_profile_placeholder_24dp)
                .error(R.drawable.ic_profile_placeholder_24dp)
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?,
                    ) {

                        binding.toolbar.navigationIcon = resource

                        binding.fakeUserProfile.setImageDrawable(resource)
                    }

                    override fun onLoadStarted(placeholder: Drawable?) {

                        binding.toolbar.navigationIcon = placeholder

                        binding.fakeUserProfile.setImageDrawable(placeholder)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {

                        binding.toolbar.navigationIcon = errorDrawable

                        binding.fakeUserProfile.setImageDrawable(errorDrawable)
                    }
                })
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search) {
            startSearchActivity()
        }
        // The search action is still passed on to the superclass, so its result decides the
        // returned value.
        return super.onOptionsItemSelected(item)
    }

    private fun startSearchActivity() {
        SearchActivity.start(requireContext())
    }

    private fun observeViewModels() {

        // True hides the list behind the shimmer; false hides the shimmer, shows the list again
        // and stops the pull-to-refresh spinner.
        viewModel.loadingResponse.observe(viewLifecycleOwner) {

            if (it) {
                binding.recyclerView.visibility = View.GONE
                showShimmer()
            } else {
                hideShimmer()
            }
        }

        viewModel.userFavoritesTeamsResponse.observe(viewLifecycleOwner) {

            // The list is cleared and refilled rather than replaced, because LatestAdapter holds
            // this exact instance.
            followingTeams.clear()

            followingTeams.addAll(it)

            val list = MpUtil.getFilteredTeams(requireContext(), followingTeams,
                mSharedPreferences, true).toMutableList()

            // Leading entry opens the sport picker
            list.add(0, Filter("", "", "", "-1", ""))

            // filters is refreshed together with both strips so that startLatestDetailActivity
            // searches what the user sees.
            filters.clear()
            filters.addAll(list)

            latestFilterVideoAdapter?.submitList(list)

            fakeLatestFilterVideoAdapter?.submitList(list)

            // createTooltip casts the activity to MainActivity, so it is called only on this path,
            // where that cast holds.
            if (activity is MainActivity) {
                createTooltip()
            }
        }

        if (!fromDetailScreen) {
            // Video detail is requested only while latestData is empty or its top video is
            // refreshing. The sections themselves
            // are built when that detail arrives, not in this observer.
            viewModel.latestDataResponse.observe(viewLifecycleOwner) { it1: Latest? ->
                it1?.let {

                    hideShimmer()

                    latest = it1

                    val video = it1.videos?.getOrNull(0)

                    // For example, after a pull-to-refresh the top row is a VideoDetail with
                    // isRefreshing set, so a new detail request is made. A fully built list with a
                    // normal top row makes no request.
                    val topIsRefreshing = (latestData.getOrNull(0)?.listType?.getOrNull(0) as? VideoDetail)?.isRefreshing == true
                    if ((latestData.isEmpty() || topIsRefreshing) && video != null) {
                        video.videoId?.let { it2 ->
                            videoViewModel.getVideoDetail(it2)
                        }
                    }
                }
            }
        }

        // Attached in both modes. Unlike the database observer, it requests the first video's
        // detail on every non-null result.
        viewModel.latestDataFromApiResponse.observe(viewLifecycleOwner) { it: Latest? ->
            it?.let {

                latest = it

                val video = it.videos?.getOrNull(0)

                video?.videoId?.let { it2 ->
                    videoViewModel.getVideoDetail(it2)
                }
            }
        }

        // Each video detail rebuilds every section through setLatestData, which clears latestData
        // first, and only then puts the video at index 0. On the main screen the result is the
        // video (code 1), then the code 10 entry, then the remaining sections.
        videoViewModel.videoDetailResponse.observe(viewLifecycleOwner) {

            // When no Latest has arrived, nothing is rebuilt. When the detail is null, the
            // sections are rebuilt without the top video.
            latest?.let { it1 ->

                setLatestData(it1)
            }

            if (it != null) {

                val list = mutableListOf<Any>()

                // setDate is called before the detail is added to the list.
                it.setDate()

                list.add(it)

                latestData.add(0, LatestAdapterItems(LatestAdapter.TYPE_INLINE_VIDEO, list.toMutableList()))

                // Row 0 is redrawn after the notifyDataSetChanged in setLatestData so the inserted
                // video appears at the top.
                latestAdapter?.notifyItemChanged(0)
            }
        }
    }

    /**
     * Always starts from an empty latestData and ends with one notifyDataSetChanged. Every
     * date-bearing item gets setDate before it is added.
     */
    private fun setLatestData(it: Latest) {

        latestData.clear()

        if (fromDetailScreen) {

            it.videos?.let { videos: List<Video> ->

                if (videos.isNotEmpty()) {

                    videos.forEach { video -> video.setDate() }

                    // The first video is shown separately at the top
                    try {

                        (videos as MutableList<Video>).removeAt(0)
                    } catch (e: UnsupportedOperationException) {

                        e.printStackTrace()
                    }

                    // The row receives a copy, so later changes to the Latest do not reach the
                    // adapter.
                    latestData.add(LatestAdapterItems(LatestAdapter.TYPE_HORIZONTAL_VIDEOS, videos.toMutableList()))
                }
            }

            it.articles?.let { articles ->

                if (articles.isNotEmpty()) {

                    articles.forEach { article: Article -> article.setDate() }

                    // Only the first four articles are shown: ten articles give a row of four, and
                    // two give a row of two.
                    val firstArticles = articles.take(4)

                    latestData.add(LatestAdapterItems(LatestAdapter.TYPE_ARTICLE, firstArticles.toMutableList()))
                }
            }

            latestAdapter?.notifyDataSetChanged()
        } else {

            // Main-screen rows are added in a fixed order: shorts, team rankings, national
            // rankings, state rankings, photo galleries, standings, videos and articles. Each row
            // is added only when its list is non-empty.
            it.videoShorts?.let {

                if (it.isNotEmpty()) {

                    it.forEach { it1 -> it1.setDate() }

                    latestData.add(LatestAdapterItems(LatestAdapter.TYPE_SHORTS, it.toMutableList()))
                }
            }

            it.teamRankings?.let { teamRankings: List<TeamRankings> ->

                if (teamRankings.isNotEmpty()) {

                    teamRankings.forEach { it1 -> it1.setDate() }

                    latestData.add(LatestAdapterItems(LatestAdapter.TYPE_RANKINGS, teamRankings.toMutableList()))
                }
            }

            val nationalRanking = it.nationalRankings
            val stateRanking = it.stateRankings

            if (nationalRanking?.isNotEmpty() == true) {
                // National rankings are skipped only for the CAREERADMIN_FAN user type, unless the
                // state list is present but empty. For example, that user type with a null state
                // list gets no national row, while with an empty state list it does.
                if (MpUtil.getUserType(requireContext(), MpSharedPrefs.getUserRoles(mSharedPreferences, mGson)) != "CAREERADMIN_FAN" || stateRanking?.isEmpty() == true) {

                    nationalRanking.forEach { it1 -> it1.setDate() }

                    latestData.add(LatestAdapterItems(LatestAdapter.TYPE_NATIONAL_RANKINGS, nationalRanking.toMutableList()))
                }
            }

            if (stateRanking?.isNotEmpty() == true) {

                stateRanking.forEach { it1 -> it1.setDate() }

                latestData.add(LatestAdapterItems(LatestAdapter.TYPE_STATE_RANKINGS, stateRanking.toMutableList()))
            }

            it.photoGalleries?.let {

                if (it.isNotEmpty()) {

                    it.forEach { it1 -> it1.setDate() }

                    latestData.add(LatestAdapterItems(LatestAdapter.TYPE_PHOTO_GALLERY, it.toMutableList()))
                }
            }

            it.standings?.let {

                if (it.isNotEmpty()) {

                    latestData.add(LatestAdapterItems(LatestAdapter.TYPE_STANDINGS, it.toMutableList()))
                }
            }

            // Unlike the detail branch, the list is copied first, so removing the first video
            // leaves the Latest's own list intact.
            it.videos?.toMutableList()?.let { videos: List<Video> ->

                if (videos.isNotEmpty()) {

                    videos.forEach { video -> video.setDate() }

                    // The first video is shown separately at the top
                    try {

                        (videos as MutableList<Video>).removeAt(0)
                    } catch (e: UnsupportedOperationException) {

                        e.printStackTrace()
                    }

                    latestData.add(LatestAdapterItems(LatestAdapter.TYPE_HORIZONTAL_VIDEOS, videos.toMutableList()))
                }
            }

            it.articles?.let { articles ->

                if (articles.isNotEmpty()) {

                    articles.forEach { article: Article -> article.setDate() }

                    val firstArticles = articles.take(4)

                    latestData.add(LatestAdapterItems(LatestAdapter.TYPE_ARTICLE, firstArticles.toMutableList()))
                }
            }

            // The game-of-the-week row carries no items and goes in at index 0. Once the video
            // detail is inserted above it, it becomes index 1.
            latestData.add(0, LatestAdapterItems(LatestAdapter.TYPE_GAME_OF_THE_WEEK, mutableListOf()))
            latestAdapter?.notifyDataSetChanged()
        }
    }

    private fun startProfileActivity() {
        profileActivityStartForResult.launch(ProfileActivity.getProfileIntent(requireContext()))
    }

    private fun startGuestProfileActivity() =
        startActivity(Intent(requireContext(), GuestProfileActivity::class.java))

    /**
     * Landscape hides the toolbar, strip, ad and detail headers, goes full screen and disables
     * pull-to-refresh. Any other orientation reverses this.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                binding.toolbar.visibility = View.GONE
                binding.recyclerViewSports.visibility = View.GONE
                activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                binding.swiperefresh.isEnabled = false
                binding.bannerAd.adContainer.visibility = View.GONE
                if (requireActivity() is LatestDetailActivity) {
                    (requireActivity() as LatestDetailActivity).hideHeaders()
                }
            }
            else -> {
                // The detail screen keeps the toolbar and strip hidden in portrait too, as set in
                // initUi.
                if (!fromDetailScreen) {
                    binding.toolbar.visibility = View.VISIBLE
                    binding.recyclerViewSports.visibility = View.VISIBLE
                }
                activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                binding.swiperefresh.isEnabled = true
                // Layout may have been suppressed by the adapter's orientation callback, so it is
                // re-enabled here.
                binding.recyclerView.suppressLayout(false)
                binding.bannerAd.adContainer.visibility = View.VISIBLE
                if (requireActivity() is LatestDetailActivity) {
                    (requireActivity() as LatestDetailActivity).showHeaders()
                }
            }
        }
    }

    override fun onPause() {
        // The ad timer is cancelled on pause and restarted in onResume.
        countDownTimer?.cancel()
        super.onPause()
    }

    private fun showSelectSportDialog() {

        val boysSports = resources.getStringArray(R.array.scoreboard_boys_sports)
        val girlsSports = requireContext().resources.getStringArray(R.array.scoreboard_girls_sports)
        // Each girls' sport loses its "Girls " prefix for display, so "Girls Soccer" would show as
        // "Soccer". The stripped name is also what goes into the filter.
        val girlsTabName = girlsSports.map { eachSport ->
            eachSport.replace("Girls ", "")
        }.toTypedArray()

        val bottomSheetSearchAth = BottomSheetDialog(
            requireContext(),
            R.style.BottomAlertDialog
        )
        val binding = DialogSearchAthleteSelectSportBinding.inflate(
            layoutInflater
        )
        bottomSheetSearchAth.setContentView(binding.root)
        binding.close.setOnClickListener {
            bottomSheetSearchAth.dismiss()
        }
        // The adapter returns a position, which indexes the same array it was given.
        binding.recyclerViewBoys.adapter = SelectSportAdapter(boysSports) {
            bottomSheetSearchAth.dismiss()
            startLatestDetailActivity(
                getFilter("Boys", boysSports[it])
            )
        }
        binding.recyclerViewGirls.adapter = SelectSportAdapter(girlsTabName) {
            bottomSheetSearchAth.dismiss()
            startLatestDetailActivity(
                getFilter("Girls", girlsTabName[it])
            )
        }
        bottomSheetSearchAth.show()
    }

    /**
     * Builds a generic sport filter from the stored zip code; startLatestDetailActivity may
     * replace it with a followed-team filter.
     */
    private fun getFilter(gender: String, sport: String) = Filter.getSportFilter(
        requireContext(),
        MpSharedPrefs.getUserZipCode(mSharedPreferences),
        gender,
        sport
    )

    private fun startLatestDetailActivity(filter: Filter) {

        // Prefer the matching followed-team filter over the generic one
        val sportFilter: Filter = run {
            filters.forEach {
                if (it.gender.equals(filter.gender, ignoreCase = true)
                    && it.sport.equals(filter.sport, ignoreCase = true)
                ) {

                    return@run it
                }
            }

            return@run filter
        }

        // apply changes the chosen object itself. When it came from filters, that strip entry
        // keeps the cleared state and the fixed teamId afterwards.
        LatestDetailActivity.start(requireContext(),
            sportFilter.apply {
                state = ""
                teamId = "00000000-0000-0000-0000-000000000000"
            })
    }

    private fun initAd() {

        // Only the returned timer is kept; the timer's schedule is set inside MpUtil.initAd.
        countDownTimer = MpUtil.initAd(binding.bannerAd.adContainer,
            getString(R.string.ad_id_latest), "latest", mPageViewGuid,
            mSharedPreferences, requireActivity())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so that initUi can restore mPageViewGuid after recreation.
        outState.putString("state_page_view_guid", mPageViewGuid)
    }

    override fun onResume() {
        // Restarts the ad timer paused in onPause; the timer is null on the detail screen.
        countDownTimer?.start()
        super.onResume()

        if (!fromDetailScreen) {
            // Main-screen page view with fixed values; the detail screen reports through
            // callLatestDetailOmniture instead.
            OmnitureUtils.callOmniture("latest_home",
                "latest_home", pageViewGuid,
                "latest|latest-home|latest_home|",
                "latest_home", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", mSharedPreferences)
            // The activity may still be locked to landscape by the video toggle, so the strip
            // stays hidden when coming back.
            if (activity?.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                binding.recyclerViewSports.visibility = View.GONE
            }
        } else {
            callLatestDetailOmniture()
        }
    }

    /**
     * Public so that it can be called from outside this class. Missing filter fields are sent as
     * empty strings.
     */
    fun callLatestDetailOmniture() {
        OmnitureUtils.callOmniture("sport-home",
            "sport_home", pageViewGuid,
            "sport|sport-home|sport-home|",
            "sport-home",
            filter?.gender ?: "",
            filter?.level ?: "",
            filter?.sport ?: "",
            "",
            filter?.state ?: "",
            "", "", "",
            filter?.teamId ?: "",
            "", "", "", "", "",
            mSharedPreferences)
    }

    private fun createTooltip() {

        var hasUserClaimedAthlete = false
        var hasUserClaimedParent = false
        val roles = MpSharedPrefs.getUserRoles(mSharedPreferences, mGson)

        // With no roles at all, the stored user type alone decides the claimed flag.
        if (roles.isEmpty() && MpSharedPrefs.getUserType(mSharedPreferences)
                .equals("athlete", ignoreCase = true)
        ) {

            hasUserClaimedAthlete = true
        } else if (roles.isEmpty() && MpSharedPrefs.getUserType(mSharedPreferences)
                .equals("parent", ignoreCase = true)
        ) {

            hasUserClaimedParent = true
        }

        // A "Team Community" role means the profile is not claimed
        for (role in roles) {

            // For each role, the flag for the user's type is set to true, until a "Team Community"
            // role sets it to false and ends the loop. For example, an athlete with roles [Coach,
            // Team Community] ends with false.
            if (MpSharedPrefs.getUserType(mSharedPreferences)
                    .equals("athlete", ignoreCase = true)
            ) {

                if (role.roleName == "Team Community") {
                    hasUserClaimedAthlete = false
                    break
                }

                hasUserClaimedAthlete = true
            } else if (MpSharedPrefs.getUserType(mSharedPreferences)
                    .equals("parent", ignoreCase = true)
            ) {

                if (role.roleName == "Team Community") {
                    hasUserClaimedParent = false
                    break
                }

                hasUserClaimedParent = true
            }
        }

        // Only the first matching branch shows a tooltip. Each got-it handler turns its preference
        // off and calls this method again, which moves to the next tooltip or to the final branch
        // that hides everything.
        val showLatestTabTooltip = MpSharedPrefs.showLatestTabTooltip(mSharedPreferences)

        if (showLatestTabTooltip) {

            // The real strip is made invisible and the fake copy is shown above the shadow, so the
            // strip's layout space is kept.
            binding.filterBgForShadow.visibility = View.VISIBLE
            binding.tooltip.visibility = View.VISIBLE
            binding.gotItClick.visibility = View.VISIBLE

            binding.recyclerViewSports.visibility = View.INVISIBLE
            binding.fakeRecyclerViewSports.visibility = View.VISIBLE
            binding.dismissAllHintsClick.visibility = View.VISIBLE

            binding.shadowView.visibility = View.VISIBLE
            (activity as MainActivity).binding?.shadowView?.visibility = View.VISIBLE

            binding.gotItClick.setOnClickListener {
                MpSharedPrefs.setLatestTabTooltip(mSharedPreferences, false)
                createTooltip()
            }
            // Clears every tooltip preference at once, then re-runs the chain so that the final
            // branch hides all overlays.
            binding.dismissAllHintsClick.setOnClickListener {
                dismissAllTooltips()
                createTooltip()
            }
        } else if (MpSharedPrefs.getAppLaunchCounter(mSharedPreferences) > 2 &&
            MpSharedPrefs.showLatestTabAthleteToolTip(mSharedPreferences) &&
            hasUserClaimedAthlete) {

            binding.userProfileBgForShadow.visibility = View.VISIBLE
            binding.fakeUserProfile.visibility = View.VISIBLE
            binding.claimAthleteTooltip.visibility = View.VISIBLE
            binding.claimAthleteGotIt.visibility = View.VISIBLE
            binding.shadowView.visibility = View.VISIBLE
            (activity as MainActivity).binding?.shadowView?.visibility = View.VISIBLE
            binding.claimAthleteGotIt.setOnClickListener {
                MpSharedPrefs.setLatestTabAthleteToolTip(mSharedPreferences, false)
                createTooltip()
            }
        } else if (MpSharedPrefs.getAppLaunchCounter(mSharedPreferences) > 3 &&
            MpSharedPrefs.showLatestTabAthleteCompleteProfileToolTip(mSharedPreferences) &&
            MpSharedPrefs.getUserType(mSharedPreferences)
                .equals("athlete", ignoreCase = true) &&
            !hasUserClaimedAthlete) {

            binding.userProfileBgForShadow.visibility = View.VISIBLE
            binding.fakeUserProfile.visibility = View.VISIBLE
            binding.completeProfileAthleteTooltip.visibility = View.VISIBLE
            binding.completeProfileAthleteGotIt.visibility = View.VISIBLE
            binding.shadowView.visibility = View.VISIBLE
            (activity as MainActivity).binding?.shadowView?.visibility = View.VISIBLE
            binding.completeProfileAthleteGotIt.setOnClickListener {
                MpSharedPrefs.setLatestTabAthleteCompleteProfileToolTip(mSharedPreferences, false)
                createTooltip()
            }
        } else if (MpSharedPrefs.getAppLaunchCounter(mSharedPreferences) > 2 &&
            MpSharedPrefs.showLatestTabParentToolTip(mSharedPreferences) &&
            hasUserClaimedParent) {

            binding.userProfileBgForShadow.visibility = View.VISIBLE
            binding.fakeUserProfile.visibility = View.VISIBLE
            binding.claimParentTooltip.visibility = View.VISIBLE
            binding.claimParentGotIt.visibility = View.VISIBLE
            binding.shadowView.visibility = View.VISIBLE
            (activity as MainActivity).binding?.shadowView?.visibility = View.VISIBLE
            binding.claimParentGotIt.setOnClickListener {
                MpSharedPrefs.setLatestTabParentToolTip(mSharedPreferences, false)
                createTooltip()
            }
        } else if (MpSharedPrefs.getAppLaunchCounter(mSharedPreferences) > 3 &&
            MpSharedPrefs.showLatestTabParentCompleteProfileToolTip(mSharedPreferences) &&
            MpSharedPrefs.getUserType(mSharedPreferences)
                .equals("parent", ignoreCase = true) &&
            !hasUserClaimedParent) {

            binding.userProfileBgForShadow.visibility = View.VISIBLE
            binding.fakeUserProfile.visibility = View.VISIBLE
            binding.completeProfileParentTooltip.visibility = View.VISIBLE
            binding.completeProfileParentGotIt.visibility = View.VISIBLE
            binding.shadowView.visibility = View.VISIBLE
            (activity as MainActivity).binding?.shadowView?.visibility = View.VISIBLE

            binding.completeProfileParentGotIt.setOnClickListener {
                MpSharedPrefs.setLatestTabParentCompleteProfileToolTip(mSharedPreferences, false)
                createTooltip()
            }
        } else {

            // Hides every overlay and restores the real strip, including the shadow on
            // MainActivity.
            binding.filterBgForShadow.visibility = View.GONE
            binding.tooltip.visibility = View.GONE

            binding.recyclerViewSports.visibility = View.VISIBLE
            binding.fakeRecyclerViewSports.visibility = View.GONE

            binding.userProfileBgForShadow.visibility = View.GONE
            binding.fakeUserProfile.visibility = View.GONE

            binding.claimAthleteTooltip.visibility = View.GONE
            binding.claimAthleteGotIt.visibility = View.GONE

            binding.claimParentTooltip.visibility = View.GONE
            binding.claimParentGotIt.visibility = View.GONE

            binding.completeProfileAthleteTooltip.visibility = View.GONE
            binding.completeProfileAthleteGotIt.visibility = View.GONE

            binding.completeProfileParentTooltip.visibility = View.GONE
            binding.completeProfileParentGotIt.visibility = View.GONE

            binding.gotItClick.visibility = View.GONE

            binding.claimAthleteTooltip.visibility = View.GONE

            binding.dismissAllHintsClick.visibility = View.GONE

            binding.shadowView.visibility = View.GONE
            (activity as MainActivity).binding?.shadowView?.visibility = View.GONE
        }
    }

    private fun dismissAllTooltips() = MpSharedPrefs.dismissAllTooltips(mSharedPreferences)

    /**
     * Shimmer views live in the same root as the list, so showing them is only a visibility and
     * animation change.
     */
    private fun showShimmer() {

        shimmerBinding?.shimmerViewContainer?.visibility = View.VISIBLE
        shimmerBinding?.shimmerViewContainer?.startShimmer()
    }

    private fun hideShimmer() {

        shimmerBinding?.shimmerViewContainer?.visibility = View.GONE
        shimmerBinding?.shimmerViewContainer?.stopShimmer()
        binding.recyclerView.visibility = View.VISIBLE

        // Also ends the pull-to-refresh spinner, so a finished reload and a finished load both
        // stop it.
        binding.swiperefresh.isRefreshing = false
    }

    /**
     * Clearing the preference happens only through the close and got-it buttons; dismissing the
     * sheet any other way leaves it set, so the dialog can show again.
     */
    private fun showPostVideoUploadBottomSheetDialog() {

        val bottomSheetDialog: BottomSheetDialog = BottomSheetDialog(requireContext(),
            R.style.BottomAlertDialog)

        val binding = DialogPostVideoTooltipBinding.inflate(layoutInflater)

        bottomSheetDialog.setContentView(binding.root)

        binding.close.setOnClickListener {

            MpSharedPrefs.setLatestTabVideoUploadToolTip(mSharedPreferences, false)

            bottomSheetDialog.dismiss()
        }
        // Delegates to the close button so that both buttons clear the preference and dismiss the
        // sheet.
        binding.gotIt.setOnClickListener {

            binding.close.performClick()
        }

        binding.title.text = getString(R.string.post_videos_to_your_profile)

        binding.subtitle.text = getString(R.string.show_case_your_skille)

        binding.description.text = getText(R.string.upload_team_tooltip_claimed_profile_video_bottom_sheet_description)

        bottomSheetDialog.show()
    }
}
