/*
 * Shows one followed team's detail screen. It reads a team parcel, an analytics tag and five
 * deep-link flags, asks FollowingTeamDetailViewModel for favorite state, the favorite id, the
 * followed-team count and the school's seasons, then picks the season whose year matches the team.
 * That pick sets mCurrentSchoolId and mCurrentSsId and requests data availability. The
 * availability response builds the tab list, swaps in a fresh TeamHomeFragment and launches any
 * pending deep link once. Every tab URL gets the current ids as query parameters, so the tabs only
 * make sense once a season has been chosen. The app bar's scroll offset drives the header fades
 * and the collapsed-toolbar animation.
 */
package com.obdevex.mpscoreboard.ui.followingdetail

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ActivityFollowingTeamDetailBinding
import com.obdevex.mpscoreboard.model.WebViewModel
import com.obdevex.mpscoreboard.model.favorites.FavoriteTeamSeason
import com.obdevex.mpscoreboard.model.favorites.FollowingTeamDetail
import com.obdevex.mpscoreboard.model.favorites.Team
import com.obdevex.mpscoreboard.model.favorites.TeamDataAvailability
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.GuestLoginDialog
import com.obdevex.mpscoreboard.ui.WebViewActivity
import com.obdevex.mpscoreboard.ui.followingdetail.ranking.TeamRankingLandingActivity
import com.obdevex.mpscoreboard.ui.followingdetail.roster.RosterActivity
import com.obdevex.mpscoreboard.ui.followingdetail.schedule.ScheduleActivity
import com.obdevex.mpscoreboard.ui.followingdetail.standing.TeamStandingActivity
import com.obdevex.mpscoreboard.ui.followingdetail.teamhome.TeamHomeFragment
import com.obdevex.mpscoreboard.ui.followingdetail.teamvideo.TeamVideoActivity
import com.obdevex.mpscoreboard.ui.gettingstarted.coachaccess.JoinTeamActivity
import com.obdevex.mpscoreboard.ui.search.searchschool.selectteam.SelectTeamActivity
import com.obdevex.mpscoreboard.utils.BranchShareLinkHelper
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import com.obdevex.mpscoreboard.utils.MpUtil
import javax.inject.Inject
import kotlin.math.abs
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Silences warnings for lambda parameters that are never read, such as dialog, which and position
 * in the alert dialog handlers below.
 */
@Suppress("UNUSED_ANONYMOUS_PARAMETER")
class FollowingTeamDetailActivity : AppCompatActivity() {

    private lateinit var binding: ActivityFollowingTeamDetailBinding
    /**
     * Null when the intent carries no team extra; every read goes through ?. with empty-string
     * fallbacks, so the screen still builds with blank labels and blank ids.
     */
    private var team: FollowingTeamDetail? = null
    /**
     * The five deep-link flags are one-shot. They are read from saved state when it exists,
     * otherwise from the intent, and each is cleared just before its screen is launched. They are
     * also saved across recreation, so a link not yet acted on survives a rotation and one already
     * acted on does not fire twice.
     */
    private var isScheduleDeepLink = false
    private var isVideoDeepLink = false
    private var isRankingDeepLink = false
    private var isPhotosDeepLink = false
    private var isStandingsDeepLink = false
    /**
     * Id of the user's favorite record for this team, used only by unfollow; 0 when the view model
     * reports null.
     */
    private var userFavoriteTeamId: Int = 0
    /**
     * First value is 0 for expanded and 1 for collapsed. Second is 1 right after a state switch
     * and 0 otherwise. It is null until the first offset callback, so that callback only seeds the
     * state and never animates.
     */
    private var cachedCollapseState: Pair<Int, Int>? = null
    /**
     * Returned by MpUtil.initAd; it is cancelled in onPause and started again in onResume.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Mirrors isFavoritesResponse and decides whether the star button offers follow or unfollow.
     */
    private var isFavorite = false
    /**
     * Rebuilt on every availability response; share() reads teamCanonicalUrl from whichever
     * instance is current.
     */
    private var teamHomeFragment: TeamHomeFragment? = null
    /**
     * Count of teams the user follows, from getTeamCount; makeFavorite refuses a new follow above
     * 15.
     */
    private var teamCount = 0
    /**
     * Position of the shown season in mSeasonsList; 0 means the first listed season, and
     * RosterActivity receives that comparison as a flag.
     */
    private var mCurrentSeasonIndex: Int = 0
    private var fTag = ""
    /**
     * Seasons after the publish filter; positions in the season dialog and mCurrentSeasonIndex
     * both index this list.
     */
    private val mSeasonsList: MutableList<FavoriteTeamSeason> = mutableListOf()
    private var teamDataAvailability: TeamDataAvailability? = null
    /**
     * Current school and sport-season ids, empty until the seasons response. They are appended to
     * every tab URL and passed to each child screen.
     */
    private var mCurrentSchoolId = ""
    private var mCurrentSsId = ""
    /**
     * Kept parallel to the tabs: the tab at position i opens element i, so the list and the tabs
     * must always be rebuilt together.
     */
    private val webViewModelList: MutableList<WebViewModel> = mutableListOf()
    /**
     * Generated on a fresh start and restored after recreation, so analytics calls and the ad on
     * one visit share one id.
     */
    private var mPageViewGuid: String = ""

    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    private lateinit var viewModel: FollowingTeamDetailViewModel

    /**
     * Injection runs first because initUi already reads mSharedPreferences and mGson.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ObdeVexApp.mAppComponent.inject(this)

        binding = ActivityFollowingTeamDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[FollowingTeamDetailViewModel::class.java]

        // A missing extra leaves team null rather than failing; everything downstream tolerates
        // that.
        team = intent.getParcelableExtra(ARG_TEAM)
        fTag = intent.getStringExtra(ARG_FTAG) ?: ""
        // Bundle.getBoolean returns a non-null false for a missing key, so once saved state exists
        // the intent's flag is never consulted again.
        isVideoDeepLink = savedInstanceState?.getBoolean(ARG_IS_TEAM_VIDEO_DEEPLINK) ?: intent.getBooleanExtra(ARG_IS_TEAM_VIDEO_DEEPLINK, false)
        isScheduleDeepLink = savedInstanceState?.getBoolean(ARG_IS_SCHEDULE_DEEPLINK) ?: intent.getBooleanExtra(ARG_IS_SCHEDULE_DEEPLINK, false)
        isRankingDeepLink = savedInstanceState?.getBoolean(ARG_IS_RANKING_DEEPLINK) ?: intent.getBooleanExtra(ARG_IS_RANKING_DEEPLINK, false)
        isPhotosDeepLink = savedInstanceState?.getBoolean(ARG_IS_PHOTOS_DEEPLINK) ?: intent.getBooleanExtra(ARG_IS_PHOTOS_DEEPLINK, false)
        isStandingsDeepLink = savedInstanceState?.getBoolean(ARG_IS_STANDINGS_DEEPLINK) ?: intent.getBooleanExtra(ARG_IS_STANDINGS_DEEPLINK, false)

        initUi(savedInstanceState)

        // These three requests are keyed by school id, all-season id and season; a missing team
        // sends empty strings.
        viewModel.isFavoriteTeam(team?.schoolId ?: "", team?.allSeasonId ?: "", team?.season ?: "")
        viewModel.getUserFavoriteTeamId(team?.schoolId ?: "", team?.allSeasonId ?: "", team?.season ?: "")
        viewModel.getTeamCount()

        observeViewModels()
        // Starts the seasons, availability and tabs chain; the observers registered just above
        // handle each step.
        callApis()
    }

    private fun initUi(savedInstanceState: Bundle?) {
        val userRoles= MpSharedPrefs.getUserRoles(mSharedPreferences, mGson)
        // Overwrites the parceled role with one derived from the stored user roles. It is compared
        // with "Admin" here and in the seasons filter, and passed on to the roster and schedule
        // screens.
        team?.role = MpUtil.hasAdminAccess(userRoles, team?.schoolId, team?.allSeasonId)

        setToolbar()
        setStatusColor()
        // Admins see the label as laid out. High-school or statistician users get a gray "Team
        // Access" variant with a red star. Everyone else gets no label.
        if(team?.role == "Admin"){
            binding.adminLabel.visibility = View.VISIBLE
        } else if(MpUtil.isHighSchoolOrStatistician(MpSharedPrefs.getUserType(mSharedPreferences))){
            binding.adminLabel.text = "Team Access"
            binding.adminLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_star_red,0,0,0)
            binding.adminLabel.setTextColor(ContextCompat.getColor(binding.adminLabel.context, R.color.text_light_gray))
            binding.adminLabel.visibility = View.VISIBLE
        }else{
            binding.adminLabel.visibility = View.GONE
        }

        // Only the second branch above sets this text, so only that case makes the label open the
        // team-join flow.
        if(binding.adminLabel.text.equals("Team Access")){
            binding.adminLabel.setOnClickListener{
                binding.adminLabel.context.startActivity(JoinTeamActivity.getIntent(binding.adminLabel.context, Team.getFollowingTeam(team)))
            }
        }

        binding.sportImage.setImageDrawable(
            MpUtil.getSportImage(this, team?.sport ?: "")
        )

        // Tints both action icons with the school color, which falls back to the app red when the
        // team color can't be parsed.
        binding.makeFavorite.setColorFilter(getSchoolColor())
        binding.share.setColorFilter(getSchoolColor())

        addTabListener()

        // Recreation reuses the saved id; onSaveInstanceState always writes this key, which the !!
        // depends on.
        mPageViewGuid = if (savedInstanceState == null) {
            MpUtil.genPageViewGuid()
        } else {
            savedInstanceState.getString("state_page_view_guid")!!
        }

        // Guests cannot follow teams, so the star is hidden and a login prompt is shown instead.
        if (MpUtil.isGuestUser(mSharedPreferences)) {
            binding.makeFavorite.visibility = View.GONE
            GuestLoginDialog(this).show()
        } else {
            binding.makeFavorite.visibility = View.VISIBLE
        }

        // Tapping the school name opens a team picker for the same school, seeded with this team's
        // sport, level and gender.
        binding.schoolName.setOnClickListener {
            SelectTeamActivity.start(
                this,
                team?.schoolId ?: "",
                team?.schoolName ?: "",
                team?.sport ?: "",
                team?.level ?: "",
                team?.gender ?: ""
            )
        }

        // Must stay after the guid assignment, since the ad request is tagged with mPageViewGuid.
        initAd()
    }

    private fun callApis() {
        // Null team fields become empty strings; the response lands in the schoolSeasonsResponse
        // observer.
        viewModel.getSchoolSeasons(
            team?.schoolId ?: "",
            team?.allSeasonId ?: "",
            team?.season ?: ""
        )
    }

    private fun setToolbar() {
        setSchoolMascotImage()
        binding.toolbarSchoolName.text = team?.schoolName
        // The collapsed toolbar shows level plus the sport name that MpUtil builds from sport and
        // gender.
        binding.toolbarSportName.text = "${team?.level} ${MpUtil.getSportName(team?.sport ?: "", team?.gender ?: "")}"

        binding.schoolName.text = binding.toolbarSchoolName.text
        // Soccer alone gets its season appended in parentheses. For example, sport "SOCCER" with
        // season "Fall" adds " (Fall)"; every other sport adds nothing.
        val pre = "${if(team?.sport?.lowercase() == "soccer") " (${team?.season})" else ""}"
        // The expanded header reuses the toolbar strings, so both always show the same school and
        // sport text.
        binding.sportName.text = "${binding.toolbarSportName.text}$pre"

        binding.collapsingToolbar.setBackgroundColor(getSchoolColor())

        // Maps the app bar position to 0 when fully expanded and 1 when fully collapsed. For
        // example, verticalOffset -120 with a totalScrollRange of 240 gives 0.5.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val offset = abs(verticalOffset.toFloat() / appBarLayout.totalScrollRange)

            updateViews(offset)
        })
        binding.back.setOnClickListener {
            finish()
        }
    }

    /**
     * Fades the expanded-header views as the bar collapses and switches the toolbar background and
     * details when the offset crosses 0.8.
     */
    private fun updateViews(offset: Float) {
        // At 0.15 and beyond the alpha is (1 - offset) × 0.35: 0.15 gives about 0.30 and 1.0 gives
        // 0. Below 0.15 the views snap back to full opacity. A value of exactly 0.15 takes this
        // first branch.
        if (offset in 0.15f..1.0f) {
            binding.athleteNameContainer.apply {
                if (visibility != View.VISIBLE) visibility = View.VISIBLE
                alpha = (ALPHA_MULTIPLIER - offset) * INITIAL_ALPHA
            }
            binding.sportName.apply {
                if (visibility != View.VISIBLE) visibility = View.VISIBLE
                alpha = (ALPHA_MULTIPLIER - offset) * INITIAL_ALPHA
            }
            binding.sportImage.apply {
                if (visibility != View.VISIBLE) visibility = View.VISIBLE
                alpha = (ALPHA_MULTIPLIER - offset) * INITIAL_ALPHA
            }
            binding.followerCount.apply {
                if (visibility != View.VISIBLE) visibility = View.VISIBLE
                alpha = (ALPHA_MULTIPLIER - offset) * INITIAL_ALPHA
            }
        } else if (offset in 0f..0.15f) {
            binding.athleteNameContainer.alpha = ALPHA_MULTIPLIER
            binding.sportName.alpha = ALPHA_MULTIPLIER
            binding.sportImage.alpha = ALPHA_MULTIPLIER
            binding.schoolName.alpha = ALPHA_MULTIPLIER
            binding.followerCount.alpha = ALPHA_MULTIPLIER
        }

        // The second value is carried over from the cache so that, right after a switch, the
        // comparison below still matches when the state hasn't changed.
        val newCollapseState =
            if (offset < 0.8f) Pair(0, cachedCollapseState?.second ?: 0)
            else Pair(1, cachedCollapseState?.second ?: 0)

        // No animation runs on the first callback (cache is null) or when the state is unchanged.
        // The toolbar only animates on a real expand-to-collapse or collapse-to-expand transition.
        cachedCollapseState?.let {
            if (it != newCollapseState) {
                when (newCollapseState.first) {
                    0 -> {
                        binding.schoolName.translationX = 0f
                        binding.flBackground.setBackgroundColor(
                            ContextCompat.getColor(
                                this,
                                R.color.color_transparent
                            )
                        )

                        // INVISIBLE rather than GONE keeps the toolbar's space, so the layout does
                        // not shift when it reappears.
                        binding.toolbarAthletedetails.visibility = View.INVISIBLE
                    }

                    1 -> {
                        // The background fades in over 250 ms and the toolbar details over 500 ms,
                        // each starting from alpha 0.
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

                // Marks that a switch just happened, then returns early so the reset to 0 below is
                // skipped for this call.
                cachedCollapseState = Pair(newCollapseState.first, 1)
                return
            }
        }

        // Every call that doesn't switch state clears the switch marker.
        cachedCollapseState = Pair(newCollapseState.first, 0)
    }

    /**
     * Fills both the header and toolbar mascot spots with either the mascot image or, as a
     * fallback, the school's first letter in the school color.
     */
    private fun setSchoolMascotImage() {
        // A null or empty school name leaves the letter blank.
        binding.schoolMascotText.text = team?.schoolName?.firstOrNull()?.toString() ?: ""
        binding.schoolMascotText.setTextColor(
            MpUtil.parseTeamColor(
                binding.schoolMascotText.context,
                team?.schoolColor1,
                R.color.obdevex_red
            )
        )
        binding.toolbarSchoolMascotText.text = team?.schoolName?.firstOrNull()?.toString() ?: ""
        binding.toolbarSchoolMascotText.setTextColor(
            MpUtil.parseTeamColor(
                binding.toolbarSchoolMascotText.context,
                team?.schoolColor1,
                R.color.obdevex_red
            )
        )
        // A non-blank URL shows both images and hides both letters. INVISIBLE keeps each slot's
        // size so the swap doesn't move the layout.
        if (team?.schoolMascotUrl?.isNotBlank() == true) {
            binding.schoolMascotImage.visibility = View.VISIBLE
            binding.toolbarSchoolMascot.visibility = View.VISIBLE
            binding.schoolMascotText.visibility = View.INVISIBLE
            binding.toolbarSchoolMascotText.visibility = View.INVISIBLE
            // Both targets load the same URL at its original size; Glide ties each request to this
            // activity's lifecycle.
            Glide.with(this).load(team?.schoolMascotUrl)
                .override(Target.SIZE_ORIGINAL)
                .into(binding.schoolMascotImage)
            Glide.with(this).load(team?.schoolMascotUrl)
                .override(Target.SIZE_ORIGINAL)
                .into(binding.toolbarSchoolMascot)
        } else {
            binding.schoolMascotImage.visibility = View.INVISIBLE
            binding.toolbarSchoolMascot.visibility = View.INVISIBLE
            binding.schoolMascotText.visibility = View.VISIBLE
            binding.toolbarSchoolMascotText.visibility = View.VISIBLE
        }
    }

    /**
     * A count below 1 hides the line but keeps its space. Otherwise only the number part is bold
     * black. For example, if prettyCount yields "12", the text is "12 Followers" and characters 0
     * to 2 get both spans.
     */
    fun setFollowerCount(count: Int) {
        if (count < 1) {
            binding.followerCount.visibility = View.INVISIBLE
            return
        }

        binding.followerCount.visibility = View.VISIBLE

        val prettyCount = MpUtil.prettyCount(count) ?: ""
        // Exactly 1 takes the singular word; every other count takes the plural.
        val followingCount = "$prettyCount ${if(count==1)"Follower" else "Followers"}"
        val spannableString = SpannableString(followingCount)

        val color = ContextCompat.getColor(binding.followerCount.context, R.color.obdevex_black)
        val foregroundColorSpan = ForegroundColorSpan(color)
        spannableString.setSpan(foregroundColorSpan, 0, prettyCount.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val styleSpan = StyleSpan(Typeface.BOLD)
        spannableString.setSpan(styleSpan, 0, prettyCount.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.followerCount.text = spannableString
    }

    private fun setStatusColor() {
        // The status-bar color only shows when the window draws system bar backgrounds, hence the
        // flag before the color.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = getSchoolColor()
    }

    /**
     * Rebuilds tabs and home content for the current season. Data and tabs are rebuilt together so
     * that tab position i keeps matching webViewModelList[i].
     */
    private fun setTabLayout(teamDetailAvailability: TeamDataAvailability) {
        binding.tabLayout.setSelectedTabIndicatorColor(getSchoolColor())
        binding.tabLayout.visibility = View.VISIBLE
        webViewModelList.clear()
        webViewModelList.addAll(getWebViewModelList(teamDetailAvailability))
        // The list holds 4 to 9 entries. For example, a varsity team with stats but no rankings,
        // photos or articles has Home, Roster, Schedule, Stats, Standings and Videos, which is 6
        // and therefore scrollable.
        if (webViewModelList.size < 6) {
            binding.tabLayout.tabMode = TabLayout.MODE_FIXED
        } else {
            binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        }
        // Reads the season year from the label, so the label must be updated before availability
        // is requested, as both season paths do.
        teamHomeFragment = TeamHomeFragment.newInstance(mCurrentSchoolId, mCurrentSsId, team?.schoolColor1 ?: "", binding.seasonYear.text.toString(), team?.sport, team?.level, team?.gender, team?.schoolName, team?.allSeasonId, team?.schoolCity, team?.schoolState)
        teamHomeFragment?.let { teamHomeFragment ->
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, teamHomeFragment).commit()
        }
        // Adding tabs to the cleared layout can select the first one; the listener ignores
        // position 0, so that opens nothing.
        binding.tabLayout.removeAllTabs()

        webViewModelList.forEach {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(it.title))
        }
        (binding.tabLayout.getTabAt(0)!!.view as LinearLayout).visibility = View.GONE
    }

    private fun addTabListener() {
        // Every visible tab opens another screen instead of switching content in place.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null && tab.position != 0) {
                    // Relies on the list and tabs being parallel; titles are matched against
                    // string resources to choose the destination.
                    val webViewModel = webViewModelList[tab.position]

                    if (webViewModel.title == getString(R.string.roster)) {
                        RosterActivity.start(
                            this@FollowingTeamDetailActivity,
                            mCurrentSchoolId,
                            mCurrentSsId,
                            team?.schoolName,
                            team?.schoolColor1,
                            binding.seasonYear.text.toString(),
                            team?.level,
                            team?.role,
                            mCurrentSeasonIndex == 0,
                            team?.allSeasonId,
                            team?.sport,
                            team?.gender,
                            team?.schoolCity,
                            team?.schoolState
                        )
                    } else if (webViewModel.title == getString(R.string.schedule)) {
                        openScheduleScreen(webViewModel)
                    } else if (webViewModel.title == getString(R.string.tab_news)) {
                        callOmnitureForNewsTab()
                        val newWebViewModel = WebViewModel(
                            getString(R.string.article),
                            webViewModel.url,
                            webViewModel.schoolColor,
                            webViewModel.adUnitId
                        )
                        WebViewActivity.start(
                            this@FollowingTeamDetailActivity,
                            newWebViewModel,
                            team?.allSeasonId.orEmpty()
                        )
                    } else if (webViewModel.title == getString(R.string.videos)) {
                        startTeamVideoActivity()
                    } else if (webViewModel.title == getString(R.string.standings)) {
                        startTeamStandingActivity()
                    } else if (webViewModel.title == getString(R.string.rankings)) {
                        startTeamRankingsActivity()
                    } else {
                        // Photos and stats log analytics first. Every other title not matched
                        // above goes straight to the web view with its own model.
                        when (webViewModel.title) {
                            getString(R.string.photos) -> callOmnitureForPhotos()
                            getString(R.string.stats) -> callOmnitureForStats()
                        }
                        WebViewActivity.start(
                            this@FollowingTeamDetailActivity,
                            webViewModel,
                            team?.allSeasonId.orEmpty()
                        )
                    }

                    // Going back to hidden tab 0 means the same tab fires onTabSelected again on
                    // the next tap; tapping an already selected tab would only call
                    // onTabReselected, which does nothing.
                    binding.tabLayout.getTabAt(0)?.select()
                    (binding.tabLayout.getTabAt(0)!!.view as LinearLayout).visibility = View.GONE
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * Sports in core_sport_list get the native schedule screen; any other sport gets a web page
     * built from getNoScheduleUrl.
     */
    private fun openScheduleScreen(webViewModel: WebViewModel) {
        if (resources.getStringArray(R.array.core_sport_list).contains(team?.sport)) {
            ScheduleActivity.start(
                this,
                mCurrentSchoolId,
                mCurrentSsId,
                team?.schoolName,
                team?.schoolColor1,
                binding.seasonYear.text.toString(),
                team?.level,
                team?.role,
                team?.allSeasonId,
                team?.sport,
                team?.gender,
                team?.schoolState,
                team?.season,
                team?.schoolCity
            )
        } else {
            // This writes into the model passed in, which is the list element itself, so later
            // taps reuse the replaced URL.
            webViewModel.url = getNoScheduleUrl()
            WebViewActivity.start(
                this@FollowingTeamDetailActivity,
                webViewModel,
                team?.allSeasonId.orEmpty()
            )
        }
    }

    /**
     * Logs the click first, then passes the current ids and the parceled team details to the video
     * screen.
     */
    private fun startTeamVideoActivity() {
        callOmnitureVideoClick()
        TeamVideoActivity.start(
            context = this,
            schoolId = mCurrentSchoolId,
            sportSeasonId = mCurrentSsId,
            schoolColor = team?.schoolColor1,
            allSeasonId = team?.allSeasonId,
            season = team?.season,
            schoolName = team?.schoolName,
            level = team?.level,
            gender = team?.gender,
            sport = team?.sport,
            state = team?.schoolState,
            city = team?.schoolCity
        )
    }

    /**
     * Reads mSeasonsList[mCurrentSeasonIndex], so it needs the seasons list to be filled. That
     * holds for the tab and deep-link routes, which only run after the seasons response has filled
     * it.
     */
    private fun startTeamStandingActivity(){
        callOmnitureForStandings()
        TeamStandingActivity.start(
            this,
            mCurrentSchoolId,
            mCurrentSsId,
            team?.schoolColor1 ?: "",
            mSeasonsList[mCurrentSeasonIndex].year ?: "",
            team?.allSeasonId ?: ""
        )
    }

    /**
     * Has the same non-empty seasons requirement as the standings launch, and passes the selected
     * season's year, or "" when it is null.
     */
    private fun startTeamRankingsActivity() {
        callOmnitureForRankings()
        TeamRankingLandingActivity.start(
            this,
            mCurrentSchoolId,
            mCurrentSsId,
            team?.schoolColor1 ?: "",
            mSeasonsList[mCurrentSeasonIndex].year ?: ""
        )
    }

    /**
     * The seasons, availability and tabs chain runs through these observers; each response updates
     * fields that later callbacks read.
     */
    private fun observeViewModels() {
        viewModel.loading.observe(this) { isLoading ->
            binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
        viewModel.teamCountResponse.observe(this){ teamCountResponse ->
            teamCount = teamCountResponse
        }
        viewModel.schoolSeasonsResponse.observe(this) { schoolSeasonResponse ->
            mSeasonsList.clear()
            // Admins see every season; everyone else sees only published ones. Indexes into this
            // filtered list are what the dialog and the launchers use.
            val seasons = if(team?.role == "Admin") schoolSeasonResponse else schoolSeasonResponse.filter { it.isPublished }
            mSeasonsList.addAll(seasons)
            if (mSeasonsList.isNotEmpty()) {
                // Prefers the season matching the team's year and falls back to the first. An
                // empty result leaves the ids as they were and requests no availability.
                val index = getFavoriteTeamSeasonsIndex(mSeasonsList)
                mCurrentSchoolId = mSeasonsList[index].schoolId
                mCurrentSsId = mSeasonsList[index].sportSeasonId
                mCurrentSeasonIndex = index
                binding.seasonYear.text = mSeasonsList[index].year

                // Chains the next request, whose response builds the tabs for this season.
                viewModel.getSchoolDataAvailability(mCurrentSchoolId, mCurrentSsId)
                binding.seasonContainer.visibility = View.VISIBLE
            }
        }
        // Fires on every availability response, including after a season change. The deep-link
        // flags are cleared before launching, so each link opens at most once.
        viewModel.schoolDataAvailabilityResponse.observe(this) { schoolDataAvailabilityResponse ->
            teamDataAvailability = schoolDataAvailabilityResponse
            setTabLayout(schoolDataAvailabilityResponse)
            // Several flags set together launch their screens in this order: video, schedule,
            // rankings, photos, standings.
            if (isVideoDeepLink) {
                isVideoDeepLink = false
                startTeamVideoActivity()
            }
            if (isScheduleDeepLink) {
                isScheduleDeepLink = false
                // The schedule entry is always in the list, so this finds it whenever the flag is
                // set.
                webViewModelList.firstOrNull { it.title == getString(R.string.schedule) }?.let {
                    openScheduleScreen(it)
                }
            }
            if (isRankingDeepLink) {
                isRankingDeepLink = false
                startTeamRankingsActivity()
            }
            if (isPhotosDeepLink) {
                isPhotosDeepLink = false
                // The photos entry exists only when hasProPhotos is true; otherwise the flag is
                // cleared and nothing opens.
                webViewModelList.firstOrNull { it.title == getString(R.string.photos) }?.let {
                    callOmnitureForPhotos()
                    WebViewActivity.start(
                        this,
                        it,
                        team?.allSeasonId.orEmpty()
                    )
                }
            }
            if(isStandingsDeepLink){
                isStandingsDeepLink = false
                startTeamStandingActivity()
            }
        }
        viewModel.isFavoritesResponse.observe(this) { favoriteIds ->
            isFavorite = if (favoriteIds > 0) {
                binding.makeFavorite.setImageResource(R.drawable.ic_star_24)
                true
            } else {
                binding.makeFavorite.setImageResource(R.drawable.ic_star_border_24)
                false
            }
        }
        viewModel.userFavoriteTeamIdResponse.observe(this) { id ->
            userFavoriteTeamId = id ?: 0
        }
    }

    /**
     * Appends the current school and sport-season ids like every tab URL.
     */
    private fun getNoScheduleUrl(): String =
        "https://www.teamsite.example/local/team/schedule.aspx".httpUrl().toString()

    /**
     * Single source of the school color, with the app red as fallback for a missing or unparsable
     * team color.
     */
    private fun getSchoolColor(): Int {
        return MpUtil.parseTeamColor(this, team?.schoolColor1, R.color.obdevex_red)
    }

    /**
     * Order is fixed, and it sets tab positions: Home, Roster, Schedule, optional Stats, optional
     * Rankings, Standings only for a varsity level (case-insensitive), Videos, optional Photos,
     * optional News.
     */
    private fun getWebViewModelList(teamDetailAvailabilityResponse: TeamDataAvailability): ArrayList<WebViewModel> {
        val webViewModelList = arrayListOf<WebViewModel>()
        webViewModelList.add(getHomeWebView())
        webViewModelList.add(getRosterWebView())
        webViewModelList.add(getScheduleWebView())
        if (teamDetailAvailabilityResponse.hasStats)
            webViewModelList.add(getStatsWebView())
        if (teamDetailAvailabilityResponse.hasRankings)
            webViewModelList.add(getRankingWebView())
        if (team?.level.equals(getString(R.string.varsity), true))
            webViewModelList.add(getStandingWebView())
        webViewModelList.add(getVideosWebView())
        if (teamDetailAvailabilityResponse.hasProPhotos)
            webViewModelList.add(getPhotosWebView())
        if (teamDetailAvailabilityResponse.hasArticles)
            webViewModelList.add(getArticlesWebView())
        return webViewModelList
    }

    /**
     * Each builder below picks the dev, staging or production URL with getUrl, appends the current
     * ids, and labels the entry with a string resource so the tab listener can match it.
     */
    private fun getHomeWebView(): WebViewModel {
        val url = getUrl(
            "http://dev.teamsite.example/m/team/info.aspx",
            "http://staging.teamsite.example/m/team/info.aspx",
            "http://www.teamsite.example/m/team/info.aspx"
        ).httpUrl().toString()
        // Tab titles come from these string resources, which is what the listener compares
        // against.
        return WebViewModel(getString(R.string.home), url, "", getString(R.string.ad_id_following))
    }

    private fun getArticlesWebView(): WebViewModel {
        val url = getUrl(
            "http://dev.teamsite.example/m/team/articles.aspx",
            "http://staging.teamsite.example/m/team/articles.aspx",
            "http://www.teamsite.example/m/team/articles.aspx"
        ).httpUrl()
        return WebViewModel(getString(R.string.tab_news), url.toString(), "", getString(R.string.ad_id_following))
    }

    private fun getPhotosWebView(): WebViewModel {
        val url = getUrl(
            "http://dev.teamsite.example/team/photography",
            "http://staging.teamsite.example/team/photography",
            "http://www.teamsite.example/team/photography"
        ).httpUrl()
        return WebViewModel(getString(R.string.photos), url.toString(), "", getString(R.string.ad_id_following))
    }

    private fun getVideosWebView(): WebViewModel {
        val url = getUrl(
            "http://dev.teamsite.example/m/team/videos.aspx",
            "http://staging.teamsite.example/m/team/videos.aspx",
            "http://www.teamsite.example/m/team/videos.aspx"
        ).httpUrl()
        return WebViewModel(getString(R.string.videos), url.toString(), "", getString(R.string.ad_id_following))
    }

    private fun getStandingWebView(): WebViewModel {
        val url = getUrl(
            "http://dev.teamsite.example/team/standings",
            "http://staging.teamsite.example/team/standings",
            "http://www.teamsite.example/team/standings"
        ).httpUrl()
        return WebViewModel(getString(R.string.standings), url.toString(), "", getString(R.string.ad_id_following))
    }

    private fun getRankingWebView(): WebViewModel {
        val url = getUrl(
            "http://dev.teamsite.example/team/rankings",
            "http://staging.teamsite.example/team/rankings",
            "http://www.teamsite.example/team/rankings"
        ).httpUrl()
        return WebViewModel(getString(R.string.rankings), url.toString(), "", getString(R.string.ad_id_following))
    }

    private fun getStatsWebView(): WebViewModel {
        val url = getUrl(
            "http://dev.teamsite.example/m/team/stats.aspx",
            "http://staging.teamsite.example/m/team/stats.aspx",
            "http://www.teamsite.example/m/team/stats.aspx"
        ).httpUrl()
        return WebViewModel(getString(R.string.stats), url.toString(), "", getString(R.string.ad_id_following))
    }

    private fun getScheduleWebView(): WebViewModel {
        val url = getUrl(
            "http://dev.teamsite.example/team/schedule",
            "http://staging.teamsite.example/team/schedule",
            "http://www.teamsite.example/team/schedule"
        ).httpUrl()
        return WebViewModel(getString(R.string.schedule), url.toString(), "", getString(R.string.ad_id_following))
    }

    private fun getRosterWebView(): WebViewModel {
        val url = getUrl(
            "http://dev.teamsite.example/team/roster",
            "http://staging.teamsite.example/team/roster",
            "http://www.teamsite.example/team/roster"
        ).httpUrl()
        return WebViewModel(getString(R.string.roster), url.toString(), "", getString(R.string.ad_id_following))
    }

    // Server mode 1 is staging, 2 is dev, anything else is production
    private fun getUrl(devUrl: String, stagingUrl: String, prodUrl: String): String {
        return when (MpUtil.SERVER_MODE) {
            2 -> devUrl
            1 -> stagingUrl
            else -> prodUrl
        }
    }

    /**
     * Returns null when the string isn't a valid HTTP URL. Otherwise it adds schoolid and ssid
     * from the current fields, for example ?schoolid=abc&ssid=xyz, and empty ids are still added
     * as empty values.
     */
    private fun String.httpUrl(): HttpUrl? {
        val url = toHttpUrlOrNull()
            ?: return null
        return url.newBuilder()
            .addQueryParameter("schoolid", mCurrentSchoolId)
            .addQueryParameter("ssid", mCurrentSsId)
            .build()
    }

    private fun String.httpUrl(allSeasonId: String?): HttpUrl? {
        val url = toHttpUrlOrNull()
            ?: return null
        return url.newBuilder()
            .addQueryParameter("schoolid", mCurrentSchoolId)
            .addQueryParameter("ssid", mCurrentSsId)
            .addQueryParameter("allseasonid", allSeasonId)
            .build()
    }

    /**
     * Lists season years in mSeasonsList order, so the tapped position maps straight back to the
     * matching season.
     */
    fun changeSeason(view: View) {
        val seasons = ArrayList<String?>()
        for (season in mSeasonsList) {
            seasons.add(season.year)
        }

        val builder = MaterialAlertDialogBuilder(this, R.style.ObdeVex_AlertDialog)
        // Updates the ids and the year label before requesting availability, because the new home
        // fragment reads the label.
        builder.setTitle(R.string.choose_season).setItems(seasons.toTypedArray()) { dialog, position ->
            mCurrentSchoolId = mSeasonsList[position].schoolId
            mCurrentSsId = mSeasonsList[position].sportSeasonId
            binding.seasonYear.text = mSeasonsList[position].year
            viewModel.getSchoolDataAvailability(mCurrentSchoolId, mCurrentSsId)
            mCurrentSeasonIndex = position
        }
        builder.create()
        builder.show()
    }

    fun makeFavorite(view: View) {
        // Analytics is logged on every tap, even when the limit alert blocks the follow.
        callOmnitureForFollowUnfollow()
        // Unfollowing is never blocked. A follow is refused only above 15: with 15 teams following
        // is allowed, with 16 it shows the limit alert.
        if(teamCount > 15 && !isFavorite){
            show16TeamLimitAlert()
            return
        }
        // The dialog wording is chosen now, but the confirm handler re-reads isFavorite when the
        // user presses the button.
        val followTeam = !isFavorite

        MaterialAlertDialogBuilder(this, R.style.ObdeVex_AlertDialog)
            .setTitle(getString(if (followTeam) R.string.follow_team else R.string.unfollow_team))
            .setMessage(if (followTeam) R.string.follow_team_msg else R.string.unfollow_team_msg)
            .setPositiveButton(if (followTeam) R.string.follow else R.string.unfollow) { dialog, which ->
                if (isFavorite) {
                    viewModel.unfollowFavoriteTeam(userFavoriteTeamId)
                } else viewModel.saveFavorites(team?.allSeasonId, team?.schoolId, team?.season)
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    fun share(view: View) {
        // The canonical URL comes from the current home fragment; with no fragment yet or a blank
        // value, an apology dialog shows instead of a share sheet.
        val url = teamHomeFragment?.teamCanonicalUrl

        if (url.isNullOrBlank()) {
            MaterialAlertDialogBuilder(this, R.style.ObdeVex_AlertDialog)
                .setTitle(R.string.we_re_sorry)
                .setMessage(getString(R.string.the_team_url_can_not_be_found))
                .setPositiveButton(R.string.ok, null)
                .show()
            return
        }

        MpUtil.shareLink(
            view.context,
            BranchShareLinkHelper.createTeamShareBranchLink(this,"team",mCurrentSchoolId,mCurrentSsId,teamHomeFragment?.teamCanonicalUrl)
        )
    }

    private fun show16TeamLimitAlert() {
        MaterialAlertDialogBuilder(this, R.style.ObdeVex_AlertDialog)
            .setTitle(R.string.team_limit_title)
            .setMessage(R.string.team_limit_msg)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    /**
     * Returns the position of the first season whose year equals the team's year. For example,
     * years [A, B, C] with team year B give 1. A blank team year or no match gives 0.
     */
    private fun getFavoriteTeamSeasonsIndex(sportSeasons: List<FavoriteTeamSeason>): Int {
        var index = 0
        if(!team?.year.isNullOrBlank()) {
            for (sportSeason in sportSeasons) {
                if(team?.year == sportSeason.year) {
                    return index
                }
                index += 1
            }
        }
        return 0
    }

    private fun initAd() {
        // Uses the team's ad unit when it has one, otherwise the shared following ad unit. The
        // returned timer is stored for the pause and resume handling.
        countDownTimer = MpUtil.initAd(
            binding.bannerAd.adContainer,
            team?.adUnitId ?: getString(R.string.ad_id_following),
            "team",
            mPageViewGuid,
            mSharedPreferences,
            this
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saving the flags keeps unconsumed deep links across recreation; consumed ones are
        // already false.
        outState.putString("state_page_view_guid", mPageViewGuid)
        outState.putBoolean(ARG_IS_TEAM_VIDEO_DEEPLINK, isVideoDeepLink)
        outState.putBoolean(ARG_IS_SCHEDULE_DEEPLINK, isScheduleDeepLink)
        outState.putBoolean(ARG_IS_RANKING_DEEPLINK, isRankingDeepLink)
        outState.putBoolean(ARG_IS_PHOTOS_DEEPLINK, isPhotosDeepLink)
        outState.putBoolean(ARG_IS_STANDINGS_DEEPLINK, isStandingsDeepLink)
    }

    override fun onPause() {
        super.onPause()
        // Stops the ad timer while the screen is hidden.
        countDownTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // The timer starts again on each resume, and the team-home page view is logged on each
        // resume, not just the first.
        countDownTimer?.start()
        callOmniture()
    }

    /**
     * start omniture
     */
    private fun callOmnitureForNewsTab() {
        // Logs the news page view with this visit's guid and the team's gender, level, sport,
        // school, state, year, id and city; the empty strings fill unused positional slots.
        OmnitureUtils.callOmniture(
            "articles-home",
            "team_articles",
            mPageViewGuid,
            "team|articles|articles-home|",
            "articles-home",
            team?.gender ?: "",
            team?.level ?: "",
            team?.sport ?: "",
            team?.schoolName ?: "",
            team?.schoolState,
            team?.year ?: "",
            "",
            "",
            team?.schoolId ?: "",
            "",
            "",
            "",
            "",
            "",
            mSharedPreferences,
            city = team?.schoolCity
        )
    }

    private fun callOmniture() {
        // Only this page-view call passes fTag, the tag the caller sent in the start intent.
        OmnitureUtils.callOmniture(
            "team-home",
            "team_home",
            mPageViewGuid,
            "team|team-home|team-home|",
            "team-home",
            team?.gender ?: "",
            team?.level ?: "",
            team?.sport ?: "",
            team?.schoolName ?: "",
            team?.schoolState,
            team?.year ?: "",
            "",
            "",
            team?.schoolId ?: "",
            "",
            "",
            "",
            "",
            "",
            mSharedPreferences,
            fTag,
            team?.schoolCity
        )
    }

    private fun callOmnitureForFollowUnfollow() {
        // Click event for the follow or unfollow button, sent whether or not the action goes
        // through.
        OmnitureUtils.callOmnitureForClickTracking(
            "team-follow/unfollow",
            "team-home",
            "team",
            "click",
            team?.schoolName ?: "",
            "team-follow/unfollow",
            "team_home",
            mPageViewGuid,
            "team|team-home|team-follow/unfollow|utility**",
            "team-follow/unfollow",
            team?.gender ?: "",
            team?.level ?: "",
            team?.sport ?: "",
            team?.schoolName ?: "",
            team?.schoolState ?: "",
            team?.year ?: "",
            "",
            "",
            team?.schoolId ?: "",
            "",
            "",
            "",
            "",
            "",
            mSharedPreferences,
            city = team?.schoolCity
            )
    }

    private fun callOmnitureForPhotos() {
        // Logs the photos page view, whether the photos screen was opened from a tab or from a
        // deep link.
        OmnitureUtils.callOmniture(
            "photo-galleries",
            "team_photography",
            mPageViewGuid,
            "team|photography|photo-galleries|",
            "photo-galleries",
            team?.gender ?: "",
            team?.level ?: "",
            team?.sport ?: "",
            team?.schoolName ?: "",
            team?.schoolState ?: "",
            team?.year ?: "",
            "",
            "",
            team?.schoolId ?: "",
            "",
            "",
            "",
            "",
            "",
            mSharedPreferences,
            city = team?.schoolCity
            )
    }

    private fun callOmnitureForRankings() {
        // Page view logged just before the rankings screen opens.
        OmnitureUtils.callOmniture(
            "rankings-home",
            "team_rankings",
            mPageViewGuid,
            "team|rankings|rankings-home|",
            "rankings-home",
            team?.gender ?: "",
            team?.level ?: "",
            team?.sport ?: "",
            team?.schoolName ?: "",
            team?.schoolState ?: "",
            team?.year ?: "",
            "",
            "",
            team?.schoolId ?: "",
            "",
            "",
            "",
            "",
            "",
            mSharedPreferences,
            city = team?.schoolCity
        )
    }

    private fun callOmnitureForStandings() {
        // Page view logged just before the standings screen opens.
        OmnitureUtils.callOmniture(
            "standings-home",
            "team_standings",
            mPageViewGuid,
            "team|standings|standings-home|",
            "standings-home",
            team?.gender ?: "",
            team?.level ?: "",
            team?.sport ?: "",
            team?.schoolName ?: "",
            team?.schoolState ?: "",
            team?.year ?: "",
            "",
            "",
            team?.schoolId ?: "",
            "",
            "",
            "",
            "",
            "",
            mSharedPreferences,
            city = team?.schoolCity
        )
    }

    private fun callOmnitureForStats() {
        // Page view for the stats tab, logged just before its web view opens.
        OmnitureUtils.callOmniture(
            "team-stats-home",
            "team_stats",
            mPageViewGuid,
            "team|stats|team-stats-home|",
            "team-stats-home",
            team?.gender ?: "",
            team?.level ?: "",
            team?.sport ?: "",
            team?.schoolName ?: "",
            team?.schoolState ?: "",
            team?.year ?: "",
            "",
            "",
            team?.schoolId ?: "",
            "",
            "",
            "",
            "",
            "",
            mSharedPreferences,
            city = team?.schoolCity
        )
    }

    private fun callOmnitureVideoClick() {
        // Unlike the other calls, this click event sends empty gender, level, sport and year and
        // only fills in school, state, id and city.
        OmnitureUtils.callOmnitureForClickTracking(
            "videos-home",
            "videos",
            "team",
            "click",
            "videos",
            "video-home",
            "team_videos",
            mPageViewGuid,
            "team|videos|videos-home|",
            "videos-home",
            "",
            "",
            "",
            team?.schoolName ?: "",
            team?.schoolState ?: "",
            "",
            "",
            "",
            team?.schoolId ?: "",
            "",
            "",
            "",
            "",
            "",
            mSharedPreferences,
            city = team?.schoolCity
        )
    }

    /**
     * These keys serve both the intent extras and the saved state, which is why saved flags can
     * take the place of intent flags on recreation.
     */
    companion object {
        private const val ARG_TEAM = "0"
        private const val ARG_FTAG = "1"
        private const val ARG_IS_TEAM_VIDEO_DEEPLINK = "2"
        private const val ARG_IS_SCHEDULE_DEEPLINK = "3"
        private const val ARG_IS_RANKING_DEEPLINK = "4"
        private const val ARG_IS_PHOTOS_DEEPLINK = "5"
        private const val ARG_IS_STANDINGS_DEEPLINK = "6"

        /**
         * Alpha at the fade threshold is (1 - offset) × INITIAL_ALPHA; ALPHA_MULTIPLIER also
         * serves as full opacity.
         */
        private const val INITIAL_ALPHA = 0.35f
        private const val ALPHA_MULTIPLIER = 1f

        private const val DURATION_MILLI_SECS_250 = 250L
        private const val DURATION_MILLI_SECS_500 = 500L


        /**
         * Every deep-link flag defaults to false, so plain callers pass only the team and
         * optionally the analytics tag.
         */
        fun start(
            context: Context,
            followingTeamDetail: FollowingTeamDetail,
            fTag: String = "",
            isTeamVideoDeepLink:Boolean = false,
            isScheduleDeepLink:Boolean = false,
            isRankingDeepLink:Boolean = false,
            isPhotosDeepLink:Boolean = false,
            isStandingDeepLink:Boolean = false
        ) = with(context) {
            startActivity(
                Intent(
                    this,
                    FollowingTeamDetailActivity::class.java
                ).apply {
                    putExtras(Bundle().apply {
                        putParcelable(ARG_TEAM, followingTeamDetail)
                        putString(ARG_FTAG, fTag)
                        putBoolean(ARG_IS_TEAM_VIDEO_DEEPLINK, isTeamVideoDeepLink)
                        putBoolean(ARG_IS_SCHEDULE_DEEPLINK, isScheduleDeepLink)
                        putBoolean(ARG_IS_RANKING_DEEPLINK, isRankingDeepLink)
                        putBoolean(ARG_IS_PHOTOS_DEEPLINK, isPhotosDeepLink)
                        putBoolean(ARG_IS_STANDINGS_DEEPLINK, isStandingDeepLink)
                    })
                }
            )
        }

        /**
         * Sends only the team, so fTag reads as "" and every deep-link flag as false. CLEAR_TOP
         * removes any activities above an existing instance of this screen in the task.
         */
        fun startClearTop(context: Context, followingTeamDetail: FollowingTeamDetail) = with(context) {
            startActivity(
                Intent(
                    this,
                    FollowingTeamDetailActivity::class.java
                ).apply {
                    putExtras(Bundle().apply {
                        putParcelable(ARG_TEAM, followingTeamDetail)
                    })
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
            )
        }
    }
}
