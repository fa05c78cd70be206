/*
 * Reads the athlete and school values from the launching intent and draws the header from them at
 * once. It then asks the view model for the athlete detail, the follow state, the followed-athlete
 * count and the claim eligibility, and for the career info when the photo, city or state is
 * missing. Observers write each answer back into this activity's fields. The first detail builds
 * the tabs and then runs any pending deep link; the career info fills blank header values and
 * redraws the header. The app bar's scroll offset drives the header fade and the toolbar swap, and
 * the banner-ad timer is cancelled in onPause and restarted in onResume.
 */
package com.obdevex.mpscoreboard.ui.athletedetail

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ActivityAthleteDetailsBinding
import com.obdevex.mpscoreboard.databinding.DialogClaimAthleteBinding
import com.obdevex.mpscoreboard.model.athletedetail.Athlete
import com.obdevex.mpscoreboard.model.athletedetail.StatsDeepLinkModel
import com.obdevex.mpscoreboard.model.search.athletesearch.AthleteClaimEligibility
import com.obdevex.mpscoreboard.model.search.athletesearch.AthleteClaimRequest
import com.obdevex.mpscoreboard.model.search.athletesearch.Permission
import com.obdevex.mpscoreboard.ui.BaseFragment
import com.obdevex.mpscoreboard.ui.GuestLoginDialog
import com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.awards.AthleteAwardsFragment
import com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.home.AthleteHomeFragment
import com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.news.AthleteNewsFragment
import com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.photos.AthletePhotosFragment
import com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.profile.AthleteProfileActivity
import com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.stats.AthleteStatsActivity
import com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.timeline.AthleteTimelineFragment
import com.obdevex.mpscoreboard.ui.followingdetail.teamvideo.TeamVideoActivity
import com.obdevex.mpscoreboard.utils.BranchShareLinkHelper
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import com.obdevex.mpscoreboard.utils.MpUtil
import javax.inject.Inject
import kotlin.math.abs

/**
 * The athlete page: a collapsing header with the athlete and school the caller passes, follow,
 * claim, edit and share, and one tab per section the athlete has data for. The tabs are built
 * once the athlete detail arrives, because the home tab shows that detail.
 */
@Suppress("UNUSED_ANONYMOUS_PARAMETER")
class AthleteDetailsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAthleteDetailsBinding
    private lateinit var viewModel: AthleteDetailsViewModel
    /**
     * Null until the first detail arrives; the detail observer relies on that null to build the
     * tabs only once, and the share button passes a null canonicalUrl until then.
     */
    private var athlete: Athlete? = null
    private var careerId = ""
    private var athleteName = ""
    private var photoUrl = ""
    private var schoolId = ""
    private var schoolName = ""
    private var schoolColor = ""
    private var schoolCity = ""
    private var schoolState = ""
    /**
     * Handed on to the page-view report of every non-home tab when it is selected.
     */
    private var fTag = ""
    /**
     * These three one-shot deep-link values are read from the intent and cleared by
     * handleDeepLinks as each is used.
     */
    private var isVideoDeepLink = false
    private var notificationItemType = ""
    private var statsDeepLinkModel: StatsDeepLinkModel? = null
    /**
     * Stays null for guests, who never request eligibility, and until the answer arrives; while it
     * is null, showClaimAthleteDialog returns without showing anything.
     */
    private var claimEligibility: AthleteClaimEligibility? = null
    /**
     * Fragment and title pairs in display order. The pager adapter, the tab titles, the page
     * callback and switchTabByTimelineClick all index this one list, so a position means the same
     * tab everywhere.
     */
    private val tabs: MutableList<Pair<BaseFragment, String>> = mutableListOf()
    /**
     * Set only by the isFavoritesResponse observer; it decides whether the follow button offers to
     * follow or to unfollow.
     */
    private var isFavorite = false
    /**
     * Count of followed athletes, 0 until athleteCountResponse delivers; followUnfollow checks it
     * against the follow limit.
     */
    private var athleteCount = 0
    /**
     * First value is 0 when expanded and 1 when collapsed past 80%. The second is 1 only right
     * after a change has been animated. It is null before the first offset callback, so that
     * callback only records the state.
     */
    private var cachedCollapseState: Pair<Int, Int>? = null
    /**
     * Returned by MpUtil.initAd; onPause cancels it and onResume starts it.
     */
    private var countDownTimer: CountDownTimer? = null
    private var mPageViewGuid: String = ""

    /**
     * Both injected fields are unset until ObdeVexApp.mAppComponent.inject runs in onCreate.
     */
    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before initUi reads mSharedPreferences and mGson.
        ObdeVexApp.mAppComponent.inject(this)

        binding = ActivityAthleteDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[AthleteDetailsViewModel::class.java]

        // Each string extra falls back to an empty string when it is absent or null, which start()
        // stores for omitted values; later code therefore tests isBlank rather than null.
        careerId = intent.getStringExtra(ARG_CAREER_ID) ?: ""
        athleteName = intent.getStringExtra(ARG_NAME) ?: ""
        photoUrl = intent.getStringExtra(ARG_PHOTO_URL) ?: ""
        schoolId = intent.getStringExtra(ARG_SCHOOL_ID) ?: ""
        schoolName = intent.getStringExtra(ARG_SCHOOL_NAME) ?: ""
        schoolColor = intent.getStringExtra(ARG_SCHOOL_COLOR) ?: ""
        schoolCity = intent.getStringExtra(ARG_SCHOOL_CITY) ?: ""
        schoolState = intent.getStringExtra(ARG_SCHOOL_STATE) ?: ""
        fTag = intent.getStringExtra(ARG_FTAG) ?: ""
        isVideoDeepLink = intent.getBooleanExtra(ARG_IS_VIDEO_DEEPLINK, false)
        notificationItemType = intent.getStringExtra(ARG_NOTIFICATION_ITEM_TYPE) ?: ""
        // Null when the caller passed no stats deep link; handleDeepLinks consumes it.
        statsDeepLinkModel = intent.getParcelableExtra(ARG_STATS_DEEPLINK)

        initUi(savedInstanceState)

        // isFavoriteAthlete and getAthleteCount create the LiveData that observeViewModels reads,
        // so they must run first.
        viewModel.isFavoriteAthlete(careerId)
        viewModel.getAthleteCount()
        observeViewModels()
        // The fetches start last, after every observer is attached.
        callApis()
    }

    private fun initUi(savedInstanceState: Bundle?) {
        setHeader()
        setStatusColor()

        // verticalOffset runs from 0 when fully expanded to -totalScrollRange when fully
        // collapsed, so the ratio runs from 0 to 1; for example -150 of a 300 range gives 0.5.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            updateViews(abs(verticalOffset.toFloat() / appBarLayout.totalScrollRange))
        })
        binding.back.setOnClickListener { finish() }
        // The tab indicator, status bar, header and collapsed background all take the school color
        // from getSchoolColor.
        binding.tabLayout.setSelectedTabIndicatorColor(getSchoolColor())

        // The same GUID is kept across recreation so analytics and ad calls share one page-view
        // id.
        mPageViewGuid = if (savedInstanceState == null) {
            MpUtil.genPageViewGuid()
        } else {
            // A saved bundle that lacks the key still gets a fresh GUID.
            savedInstanceState.getString("state_page_view_guid") ?: MpUtil.genPageViewGuid()
        }

        // Guests lose the follow button and see the login dialog every time the activity is
        // created, rotation included.
        if (MpUtil.isGuestUser(mSharedPreferences)) {
            binding.follow.visibility = View.GONE
            GuestLoginDialog(this).show()
        } else {
            binding.follow.visibility = View.VISIBLE
        }
        // Only the athlete or parent who claimed this career can edit it.
        binding.edit.visibility = if (MpUtil.isUserClaimedAthlete(
                MpSharedPrefs.getUserRoles(mSharedPreferences, mGson), careerId
            )
        ) View.VISIBLE else View.GONE
        // Claim and claimed badge start hidden; the eligibility and detail observers decide
        // whether they show.
        binding.claimAthlete.visibility = View.GONE
        binding.profileClaimed.visibility = View.GONE

        binding.follow.setOnClickListener { followUnfollow() }
        // The lambda reads the fields when clicked, so a city and state filled in later by the
        // career info are the ones passed.
        binding.edit.setOnClickListener {
            AthleteProfileActivity.start(
                this, careerId, schoolColor, schoolName, schoolId, athleteName, schoolCity, schoolState
            )
        }
        binding.imgMoreOptions.setOnClickListener {
            MpUtil.shareLink(
                it.context,
                BranchShareLinkHelper.createCareerShareBranchLink(this, careerId, athlete?.canonicalUrl)
            )
        }
        binding.claimAthlete.setOnClickListener { showClaimAthleteDialog() }

        // getOrNull ignores positions for which no tab exists in the list.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The home tab reports its own page view when it resumes.
                val fragment = tabs.getOrNull(position)?.first
                if (fragment != null && fragment !is AthleteHomeFragment) {
                    fragment.callOmnitureAthleteDetail(
                        careerId, athleteName, schoolId, schoolName, mSharedPreferences, fTag,
                        schoolState, schoolCity
                    )
                }
            }
        })

        // Must come after mPageViewGuid is set, because the ad request is given that GUID.
        initAd()
    }

    private fun callApis() {
        viewModel.getAthleteDetail(careerId)
        // Skipping this for guests leaves claimEligibility null, so the claim button never shows
        // for them.
        if (!MpUtil.isGuestUser(mSharedPreferences)) {
            viewModel.careerClaimEligibility(careerId)
        }
        // Callers such as the athlete search pass no photo, and some pass no city or state; the
        // career info fills them in.
        if (photoUrl.isBlank() || schoolCity.isBlank() || schoolState.isBlank()) {
            viewModel.getAthleteInfoDeepLinking(careerId)
        }
    }

    /**
     * Called once from initUi and again when the career info arrives. Each call fills the expanded
     * header and the collapsed toolbar with the same name, school line and photo.
     */
    private fun setHeader() {
        binding.athleteName.text = athleteName
        binding.toolbarAthleteName.text = athleteName
        // For example "Central High (Springfield, IL)"; without a city and state only the name.
        val schoolInfo = if (schoolCity.isNotBlank() && schoolState.isNotBlank()) {
            "$schoolName ($schoolCity, $schoolState)"
        } else schoolName
        binding.athleteInfo.text = schoolInfo
        binding.toolbarAthleteInfo.text = schoolInfo
        binding.collapsingToolbar.setBackgroundColor(getSchoolColor())
        Glide.with(this).load(photoUrl)
            .placeholder(R.drawable.ic_profile_placeholder)
            .circleCrop()
            .into(binding.athleteImage)
        Glide.with(this).load(photoUrl)
            .placeholder(R.drawable.ic_profile_placeholder)
            .circleCrop()
            .into(binding.toolbarAthleteImage)
    }

    /**
     * offset is the collapse ratio from the app-bar listener, 0 when fully expanded and 1 when
     * fully collapsed.
     */
    private fun updateViews(offset: Float) {
        // From 15% to full collapse the header fades out; below 15% it is fully opaque.
        if (offset in 0.15f..1.0f) {
            binding.athleteNameContainer.apply {
                if (visibility != View.VISIBLE) visibility = View.VISIBLE
                // For example offset 0.5 gives (1 - 0.5) × 0.35 = 0.175. Crossing 0.15 drops the
                // alpha from 1 to about 0.30, and full collapse gives 0.
                alpha = (ALPHA_MULTIPLIER - offset) * INITIAL_ALPHA
            }
            binding.athleteImage.apply {
                if (visibility != View.VISIBLE) visibility = View.VISIBLE
                alpha = (ALPHA_MULTIPLIER - offset) * INITIAL_ALPHA
            }
        } else if (offset in 0f..0.15f) {
            binding.athleteNameContainer.alpha = ALPHA_MULTIPLIER
            binding.athleteImage.alpha = ALPHA_MULTIPLIER
        }

        // The first value is 1 once the bar is at least 80% collapsed. Only a change in it
        // animates the toolbar in or out.
        val newCollapseState =
            if (offset < 0.8f) Pair(0, cachedCollapseState?.second ?: 0)
            else Pair(1, cachedCollapseState?.second ?: 0)

        // The new pair always copies the cached second value, so this comparison is decided by the
        // first value alone: a crossing of the 80% line animates once, and further scrolling on
        // the same side does not.
        cachedCollapseState?.let {
            if (it != newCollapseState) {
                when (newCollapseState.first) {
                    // Expanded again: the background turns transparent, and the toolbar goes
                    // INVISIBLE so it keeps its space.
                    0 -> {
                        binding.flBackground.setBackgroundColor(
                            ContextCompat.getColor(this, R.color.color_transparent)
                        )
                        binding.toolbarAthletedetails.visibility = View.INVISIBLE
                    }

                    // Collapsed: the school-colored background fades in over 250 ms and the
                    // toolbar fades in over 500 ms.
                    1 -> {
                        binding.flBackground.apply {
                            alpha = 0f
                            setBackgroundColor(getSchoolColor())
                            animate().setDuration(DURATION_MILLI_SECS_250).alpha(ALPHA_MULTIPLIER)
                        }
                        binding.toolbarAthletedetails.apply {
                            visibility = View.VISIBLE
                            alpha = 0f
                            animate().setDuration(DURATION_MILLI_SECS_500).alpha(ALPHA_MULTIPLIER)
                        }
                    }
                }
                // The 1 marks a change that was just animated; the next callback copies it into
                // its new pair, compares equal, and falls through to reset it to 0.
                cachedCollapseState = Pair(newCollapseState.first, 1)
                return
            }
        }

        cachedCollapseState = Pair(newCollapseState.first, 0)
    }

    private fun setFollowerCount(count: Int?) {
        // No count, zero or negative hides the label but keeps its space.
        if (count == null || count < 1) {
            binding.followerCount.visibility = View.INVISIBLE
            return
        }
        binding.followerCount.visibility = View.VISIBLE

        // For example count 1 gives "1 Follower" and 2 gives "2 Followers". The plural depends on
        // the raw count, not on the text prettyCount returns.
        val prettyCount = MpUtil.prettyCount(count)
        val followingCount = "$prettyCount ${if (count == 1) "Follower" else "Followers"}"
        val spannableString = SpannableString(followingCount)
        // The number is bold and black; the word keeps the default style.
        val color = ContextCompat.getColor(binding.followerCount.context, R.color.obdevex_black)
        // The spans end at prettyCount.length, so they cover only the number before the space.
        spannableString.setSpan(ForegroundColorSpan(color), 0, prettyCount.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, prettyCount.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.followerCount.text = spannableString
    }

    private fun setStatusColor() {
        // statusBarColor only takes effect while the window draws its system bar backgrounds, so
        // the flag is set first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = getSchoolColor()
    }

    private fun getSchoolColor(): Int {
        // Every school-colored view reads through here, and obdevex_red is handed over as the
        // default color.
        return MpUtil.parseTeamColor(this, schoolColor, R.color.obdevex_red)
    }

    /**
     * Home and timeline are always shown; the other tabs only when the athlete has that data. The
     * String in each pair is the tab title, which switchTabByTimelineClick looks tabs up by. Stats
     * open in their own screen, AthleteStatsActivity.
     */
    private fun setTabs(athlete: Athlete) {
        // Clearing first keeps the list from growing if this runs again.
        tabs.clear()
        tabs.add(Pair(AthleteHomeFragment.newInstance(athlete, schoolColor, schoolId, schoolCity, schoolState), getString(R.string.home)))
        if (athlete.dataAvailability.hasArticles)
            tabs.add(Pair(AthleteNewsFragment.newInstance(careerId, schoolColor), getString(R.string.tab_news)))
        tabs.add(Pair(AthleteTimelineFragment.newInstance(careerId, schoolColor), getString(R.string.timeline)))
        if (athlete.dataAvailability.hasPhotos)
            tabs.add(Pair(AthletePhotosFragment.newInstance(careerId, schoolColor), getString(R.string.photos)))
        if (athlete.dataAvailability.hasAwards)
            tabs.add(Pair(AthleteAwardsFragment.newInstance(careerId, schoolColor, schoolCity, schoolState), getString(R.string.awards)))

        // Five is the most tabs possible, so the bar scrolls only when every optional tab is
        // present; home and timeline alone stay fixed.
        binding.tabLayout.tabMode = if (tabs.size < 5) TabLayout.MODE_FIXED else TabLayout.MODE_SCROLLABLE
        binding.viewPager.adapter = AthleteDetailPagerAdapter(this, tabs)
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabs[position].second
        }.attach()
    }

    /**
     * Opens the section a timeline row or a home card leads to. index is one of the TAB_ numbers
     * below; videos open the career video center and stats the stats screen, where a stats deep
     * link picks the sport and season. An index with no tab for this athlete does nothing.
     */
    fun switchTabByTimelineClick(index: Int, statsDeepLinkModel: StatsDeepLinkModel?) {
        when (index) {
            TAB_VIDEOS -> startCareerVideos()
            TAB_STATS -> AthleteStatsActivity.start(
                this, careerId, schoolColor, statsDeepLinkModel, schoolCity, schoolState, schoolName
            )
            else -> {
                // Any index not listed, such as 2, maps to the home title and so moves to the home
                // tab.
                val title = when (index) {
                    TAB_NEWS -> getString(R.string.tab_news)
                    TAB_PHOTOS -> getString(R.string.photos)
                    TAB_AWARDS -> getString(R.string.awards)
                    else -> getString(R.string.home)
                }
                // Tabs are found by title rather than by number because optional tabs shift
                // positions; for example, without news the timeline sits at 1 and photos at 2.
                val position = tabs.indexOfFirst { it.second == title }
                if (position >= 0) binding.viewPager.currentItem = position
            }
        }
    }

    private fun startCareerVideos() {
        TeamVideoActivity.startWithCareer(
            this,
            schoolId = schoolId,
            careerId = careerId,
            schoolColor = schoolColor,
            athleteName = athleteName,
            athletePhoto = photoUrl,
            athleteSchoolFormat = binding.athleteInfo.text.toString(),
            state = schoolState,
            city = schoolCity,
            schoolName = schoolName
        )
    }

    /**
     * Runs once, after the tabs exist: a stats deep link from the caller, a video deep link, or a
     * career notification's item type opens the matching section.
     */
    private fun handleDeepLinks() {
        statsDeepLinkModel?.let {
            // Cleared before use, so later calls find nothing to replay.
            statsDeepLinkModel = null
            switchTabByTimelineClick(TAB_STATS, it)
        }
        if (isVideoDeepLink) {
            isVideoDeepLink = false
            startCareerVideos()
        }
        // The item type is matched ignoring case; any other value, including an empty one, opens
        // nothing.
        val itemType = notificationItemType
        notificationItemType = ""
        when {
            itemType.equals("Video", true) -> startCareerVideos()
            itemType.equals("Stats", true) -> switchTabByTimelineClick(TAB_STATS, null)
            itemType.equals("Article", true) -> switchTabByTimelineClick(TAB_NEWS, null)
            itemType.equals("PhotoGallery", true) -> switchTabByTimelineClick(TAB_PHOTOS, null)
        }
    }

    private fun followUnfollow() {
        // 16 or more followed athletes block a new follow; unfollowing is always allowed.
        if (!isFavorite && athleteCount > 15) {
            MaterialAlertDialogBuilder(this, R.style.ObdeVex_AlertDialog)
                .setTitle(R.string.athlete_limit_title)
                .setMessage(R.string.athlete_limit_msg)
                .setPositiveButton(R.string.ok, null)
                .show()
            return
        }
        // The confirm button only calls the view model. isFavorite, the star and athleteCount
        // change here only when their observers next deliver.
        MaterialAlertDialogBuilder(this, R.style.ObdeVex_AlertDialog)
            .setTitle(if (isFavorite) R.string.unfollow_athlete else R.string.follow_athlete)
            .setMessage(if (isFavorite) R.string.unfollow_athlete_msg else R.string.follow_athlete_msg)
            .setPositiveButton(if (isFavorite) R.string.unfollow else R.string.follow) { dialog, which ->
                if (isFavorite) viewModel.unfollowFavoriteAthlete(careerId)
                else viewModel.followFavoriteAthlete(careerId)
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * Offers only the claims the eligibility check allowed: "Yes, this is me" for an athlete claim
     * and "This is my child" for a parent claim.
     */
    private fun showClaimAthleteDialog() {
        val eligibility = claimEligibility ?: return
        val displayRectangle = Rect()
        // The dialog is sized from this window's visible frame to 80% of its width, for example
        // 864 px on a 1080 px frame.
        window.decorView.getWindowVisibleDisplayFrame(displayRectangle)
        val dialog = Dialog(this)
        val dialogBinding = DialogClaimAthleteBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.container)
        // The literal "athleteName" in the string resource is replaced with the athlete's name.
        dialogBinding.confirmationMsg.text = getString(
            if (eligibility.isEligibleForAthleteClaim) R.string.confirmation_msg
            else R.string.only_parent_confirmation_msg
        ).replace("athleteName", athleteName)
        dialogBinding.close.setOnClickListener { dialog.dismiss() }
        dialogBinding.yesThisIsMe.visibility = if (eligibility.isEligibleForAthleteClaim) View.VISIBLE else View.GONE
        dialogBinding.thisIsMyChild.visibility = if (eligibility.isEligibleForParentClaim) View.VISIBLE else View.GONE
        dialogBinding.yesThisIsMe.setOnClickListener {
            // The dialog closes before the request is sent; the result shows up through
            // claimAthleteResponse.
            dialog.dismiss()
            viewModel.claimAthlete(getClaimRequest(eligibility, ATHLETE_PERMISSION_ID, "Athlete"))
        }
        dialogBinding.thisIsMyChild.setOnClickListener {
            dialog.dismiss()
            viewModel.claimAthlete(getClaimRequest(eligibility, PARENT_PERMISSION_ID, "Parent"))
        }
        dialog.window?.setLayout((displayRectangle.width() * 0.8f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog.show()
    }

    /**
     * Both claim kinds use the same role id and the user and career from the eligibility answer.
     * Only the single permission id and the position text, "Athlete" or "Parent", differ.
     */
    private fun getClaimRequest(
        eligibility: AthleteClaimEligibility,
        permissionId: String,
        position: String
    ): AthleteClaimRequest {
        return AthleteClaimRequest(
            eligibility.careerId, listOf(Permission(permissionId)), position, CLAIM_ROLE_ID, eligibility.userId
        )
    }

    private fun observeViewModels() {
        viewModel.loading.observe(this) { isLoading ->
            binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
        viewModel.athleteDetailResponse.observe(this) {
            // Only the first detail builds the tabs; the home tab refreshes its own copy after an
            // edit.
            if (it != null && athlete == null) {
                athlete = it
                // The claimed badge comes from the detail; it is also forced visible after a claim
                // response.
                binding.profileClaimed.visibility = if (it.isClaimed) View.VISIBLE else View.GONE
                setFollowerCount(it.favoriteCount)
                setTabs(it)
                // This must follow setTabs, because switchTabByTimelineClick looks tabs up in the
                // list setTabs fills.
                handleDeepLinks()
            }
        }
        viewModel.isFavoritesResponse.observe(this) { favoriteIds ->
            isFavorite = (favoriteIds ?: 0) > 0
            binding.follow.setImageResource(if (isFavorite) R.drawable.ic_star_24 else R.drawable.ic_star_border_24)
        }
        viewModel.athleteCountResponse.observe(this) {
            athleteCount = it ?: 0
        }
        viewModel.careerClaimEligibilityResponse.observe(this) {
            claimEligibility = it
            // A null answer, or one that allows neither claim kind, hides the claim button.
            binding.claimAthlete.visibility =
                if (it != null && (it.isEligibleForAthleteClaim || it.isEligibleForParentClaim)) View.VISIBLE
                else View.GONE
        }
        // The response value is ignored. Any delivery shows the badge and recomputes edit access
        // from the roles stored in preferences.
        viewModel.claimAthleteResponse.observe(this) {
            binding.profileClaimed.visibility = View.VISIBLE
            binding.edit.visibility = if (MpUtil.isUserClaimedAthlete(
                    MpSharedPrefs.getUserRoles(mSharedPreferences, mGson), careerId
                )
            ) View.VISIBLE else View.GONE
        }
        viewModel.athleteInfoDeepLinkingResponse.observe(this) {
            // Only blank values are filled, so values from the intent win. Tab fragments already
            // built by setTabs keep the city and state they were given.
            it?.let { info ->
                if (photoUrl.isBlank()) photoUrl = info.photoUrl
                if (schoolCity.isBlank()) schoolCity = info.schoolCity
                if (schoolState.isBlank()) schoolState = info.schoolState
                setHeader()
            }
        }
    }

    private fun initAd() {
        countDownTimer = MpUtil.initAd(
            binding.bannerAd.adContainer,
            getString(R.string.ad_id_athlete),
            "athlete",
            mPageViewGuid,
            mSharedPreferences,
            this
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Same key that initUi reads back on recreation.
        outState.putString("state_page_view_guid", mPageViewGuid)
    }

    override fun onPause() {
        super.onPause()
        countDownTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // start() on a CountDownTimer counts again from its full length, so each resume restarts
        // the countdown.
        countDownTimer?.start()
    }

    companion object {
        /**
         * These keys only need to be distinct within this activity's extras.
         */
        private const val ARG_CAREER_ID = "0"
        private const val ARG_NAME = "1"
        private const val ARG_PHOTO_URL = "2"
        private const val ARG_SCHOOL_ID = "3"
        private const val ARG_SCHOOL_NAME = "4"
        private const val ARG_SCHOOL_COLOR = "5"
        private const val ARG_SCHOOL_CITY = "6"
        private const val ARG_SCHOOL_STATE = "7"
        private const val ARG_FTAG = "8"
        private const val ARG_IS_VIDEO_DEEPLINK = "9"
        private const val ARG_NOTIFICATION_ITEM_TYPE = "10"
        private const val ARG_STATS_DEEPLINK = "11"

        /**
         * Section numbers passed to switchTabByTimelineClick by the timeline rows (news 1, videos
         * 3, stats 4, awards 8) and the home tab's stats cards (4). Photos (6) is used only for a
         * photo-gallery notification.
         */
        const val TAB_NEWS = 1
        const val TAB_VIDEOS = 3
        const val TAB_STATS = 4
        const val TAB_PHOTOS = 6
        const val TAB_AWARDS = 8

        /**
         * The same role and permission ids the athlete search uses for its claims.
         */
        private const val CLAIM_ROLE_ID = "35D1CA54-4CA9-4C17-81A5-70FDE642D3A1"
        private const val ATHLETE_PERMISSION_ID = "D400AB66-AF4D-40B8-AA2B-F3C8BE736446"
        private const val PARENT_PERMISSION_ID = "D2495E20-0C41-4409-8811-C85B360AD96E"

        private const val INITIAL_ALPHA = 0.35f
        /**
         * ALPHA_MULTIPLIER also serves as full opacity. INITIAL_ALPHA scales the fade, so the
         * header never exceeds 0.35 times the remaining expansion while it fades.
         */
        private const val ALPHA_MULTIPLIER = 1f
        private const val DURATION_MILLI_SECS_250 = 250L
        private const val DURATION_MILLI_SECS_500 = 500L

        /**
         * Only careerId must be non-null. Other omitted values are stored as null and read back as
         * empty strings, and fTag defaults to an empty string.
         */
        fun start(
            context: Context,
            careerId: String,
            name: String?,
            photoUrl: String?,
            schoolId: String?,
            schoolName: String?,
            schoolColor: String?,
            schoolCity: String? = null,
            schoolState: String? = null,
            fTag: String? = "",
            isVideoDeepLink: Boolean = false,
            notificationItemType: String? = null,
            statsDeepLinkModel: StatsDeepLinkModel? = null
        ) {
            context.startActivity(
                Intent(context, AthleteDetailsActivity::class.java).apply {
                    putExtras(Bundle().apply {
                        putString(ARG_CAREER_ID, careerId)
                        putString(ARG_NAME, name)
                        putString(ARG_PHOTO_URL, photoUrl)
                        putString(ARG_SCHOOL_ID, schoolId)
                        putString(ARG_SCHOOL_NAME, schoolName)
                        putString(ARG_SCHOOL_COLOR, schoolColor)
                        putString(ARG_SCHOOL_CITY, schoolCity)
                        putString(ARG_SCHOOL_STATE, schoolState)
                        putString(ARG_FTAG, fTag)
                        putBoolean(ARG_IS_VIDEO_DEEPLINK, isVideoDeepLink)
                        putString(ARG_NOTIFICATION_ITEM_TYPE, notificationItemType)
                        putParcelable(ARG_STATS_DEEPLINK, statsDeepLinkModel)
                    })
                }
            )
        }
    }
}
