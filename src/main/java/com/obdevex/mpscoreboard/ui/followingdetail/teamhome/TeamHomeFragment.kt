/*
 * Shows one team's home summary for a school and sport season: its contest list, live-scoring and
 * playoff cards, season standings, stat leaders, school colors and location, and an optional
 * ad-partner banner. `newInstance` packs the inputs into arguments, and `onViewCreated` copies
 * them into fields. It then wires the adapters and click listeners, attaches `LiveData` observers
 * and asks `TeamHomeViewModel` for data; pull-to-refresh repeats that request. Each
 * `teamHomeResponse` emission refills the `groupStats` and `contests` lists the adapters were
 * built with, then notifies them. All analytics calls share one page-view id made in `onCreate`,
 * and picking the directions item loads the school record, whose emission opens maps.
 */
package com.obdevex.mpscoreboard.ui.followingdetail.teamhome

import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.FragmentTeamHomeBinding
import com.obdevex.mpscoreboard.model.WebViewModel
import com.obdevex.mpscoreboard.model.favorites.LeagueStanding
import com.obdevex.mpscoreboard.model.favorites.OverallStanding
import com.obdevex.mpscoreboard.model.schedule.Contest
import com.obdevex.mpscoreboard.model.teamhome.AdPartner
import com.obdevex.mpscoreboard.model.teamhome.GroupStat
import com.obdevex.mpscoreboard.model.teamhome.Leaders
import com.obdevex.mpscoreboard.model.teamhome.TeamHomeModel
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.WebViewActivity
import com.obdevex.mpscoreboard.ui.followingdetail.FollowingTeamDetailActivity
import com.obdevex.mpscoreboard.ui.followingdetail.standing.TeamStandingActivity
import com.obdevex.mpscoreboard.ui.search.searchschool.selectteam.SelectTeamActivity
import com.obdevex.mpscoreboard.utils.MpUtil
import com.obdevex.mpscoreboard.utils.showChromeAlertDialog
import com.obdevex.mpscoreboard.utils.showGoFanAlert
import com.obdevex.mpscoreboard.utils.showNFHSAlert
import com.obdevex.mpscoreboard.utils.startMainActivityForWatchTab
import com.obdevex.mpscoreboard.utils.openMaps

import java.util.ArrayList

import javax.inject.Inject

class TeamHomeFragment : Fragment() {

    private lateinit var viewModel: TeamHomeViewModel
    private lateinit var binding: FragmentTeamHomeBinding
    private lateinit var statsAdapter: TeamHomeStatsAdapter
    /**
     * Created in `setAdapter`; `setGameInfo` reaches it through a safe call.
     */
    private var gameInfoAdapter: TeamHomeGameInfoAdapter? = null
    /**
     * These string fields start empty and are filled by `getData` from the arguments; a missing or
     * null argument leaves them as "".
     */
    private var schoolId = ""
    private var sportSeasonId = ""
    private var schoolColor = ""
    private var schoolName = ""
    private var allSeasonId = ""
    /**
     * Shown after a literal "20" in the season labels, so a value of "24" renders as "2024".
     */
    private var year = ""
    private var sport = ""
    private var level = ""
    private var gender = ""
    private var schoolCity = ""
    private var schoolState = ""
    /**
     * Holds the first ad partner from the latest response that had one. While it is non-null, the
     * banner click opens its link and `onResume` re-sends the impression.
     */
    private var adPartner: AdPartner? = null

    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    /**
     * Public, and refreshed from each non-null response.
     */
    var teamCanonicalUrl = ""
    /**
     * Both lists are handed to the adapters at construction. They are cleared and refilled in
     * place, never reassigned, so the adapters see new data.
     */
    private val groupStats = ArrayList<GroupStat>()
    private val contests = ArrayList<Contest>()

    /**
     * Generated once per fragment instance, so every tracking call from this screen carries the
     * same id until the fragment is recreated.
     */
    private var mPageViewGuid = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first, because every tracking call passes `mSharedPreferences` and
        // would fail on an uninitialized `lateinit`.
        ObdeVexApp.mAppComponent.inject(this)
        mPageViewGuid = MpUtil.genPageViewGuid()
        // Scoped to this fragment, so the view model and its `LiveData` outlive view recreation,
        // and observers re-attach in `onViewCreated`.
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[TeamHomeViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is replaced on every view creation, so listeners and observers set later
        // always target the current views.
        binding = FragmentTeamHomeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // `getData` must run before `initUi`, because `setAdapter` passes `sport` and `schoolId`
        // into the game adapter when it constructs it. Observers are attached before the first
        // load is requested.
        getData()
        initUi()
        observeViewModels()
        getTeamHome()
    }

    private fun getData() {
        // Missing arguments or keys fall back to "" through the elvis operator.
        schoolId = arguments?.getString(SCHOOL_ID) ?: ""
        sportSeasonId = arguments?.getString(SPORT_SEASON_ID) ?: ""
        schoolColor = arguments?.getString(SCHOOL_COLOR) ?: ""
        schoolName = arguments?.getString(SCHOOL_NAME) ?: ""
        allSeasonId = arguments?.getString(ALL_SEASON_ID) ?: ""
        year = arguments?.getString(YEAR) ?: ""
        sport = arguments?.getString(SPORT) ?: ""
        level = arguments?.getString(LEVEL) ?: ""
        gender = arguments?.getString(GENDER) ?: ""
        schoolCity = arguments?.getString(SCHOOL_CITY) ?: ""
        schoolState = arguments?.getString(SCHOOL_STATE) ?: ""
    }

    private fun initUi() {
        setOnClickListeners()
        setAdapter()
    }

    private fun setOnClickListeners() {
        // The reload goes through the same `loading` observer, which ends the refresh indicator
        // once loading turns false.
        binding.swiperefresh.setOnRefreshListener { getTeamHome() }
        binding.imgBsn.setOnClickListener {
            // Does nothing until a response has supplied an ad partner.
            adPartner?.let {
                requireContext().showChromeAlertDialog(
                    it.hrefApp, false,
                    requireContext().getString(R.string.bsn_ad_title),
                    requireContext().getString(R.string.bsn_ad_message)
                ) {
                    // Tracking is passed to the dialog helper as a callback rather than fired on
                    // tap.
                    callOmnitureClickEvent("team-home_bsn-button", "bsn-button", "team-home|bsn-button|bsn-button|", "team-home_bsn-button")
                }
            }
        }
    }

    private fun setAdapter() {
        statsAdapter = TeamHomeStatsAdapter(groupStats)
        binding.recyclerViewStats.adapter = statsAdapter

        // Callback branches are checked in order: a visible ticket option wins over
        // game-of-the-week, and anything else is treated as a live stream.
        gameInfoAdapter = TeamHomeGameInfoAdapter(sport, contests, schoolId) { url, isTicketVisible, isGameOfTheWeek ->
            when {
                isTicketVisible -> {
                    requireContext().showGoFanAlert(url.toString(),false){
                        callOmnitureClickEvent("team-home_buy-tickets", "team-home_buy-tickets", "team-home|buy-tickets|buy-tickets-button|", "team-home_buy-tickets")
                    }
                }

                isGameOfTheWeek -> {
                    requireActivity().startMainActivityForWatchTab()
                }

                else -> {
                    requireContext().showNFHSAlert(url.toString(),false){
                        callOmnitureClickEvent("team-home_view-live-stream", "team-home_view-live-stream", "team-home|view-live-stream|view-live-stream-button|", "team-home_view-live-stream")
                    }
                }
            }
        }
        binding.recyclerViewGameInfo.adapter = gameInfoAdapter
    }

    /**
     * Click tracking for the contest callbacks and the banner. `action` fills several slots, while
     * `h3`, `siteHier` and `pagetype` tell the events apart; sport, level and gender are sent
     * empty here.
     */
    private fun callOmnitureClickEvent(action: String, h3: String, siteHier: String, pagetype: String) {
        OmnitureUtils.callOmnitureForClickTracking(
            action, action, "contest", "click", action, h3, pagetype, mPageViewGuid, siteHier, action,
            "", "", "", schoolName, schoolState, "", "", "", schoolId,
            "", "", "", "", "", mSharedPreferences,
            city = schoolCity
        )
    }

    private fun getTeamHome() {
        viewModel.getTeamHome(schoolId, sportSeasonId)
    }

    private fun observeViewModels() {
        viewModel.loading.observe(viewLifecycleOwner) {
            // While a pull-to-refresh is active, the loading value drives only the refresh
            // spinner; otherwise it drives the centered progress bar. For example, a refresh emits
            // true (the spinner stays on) and then false (the spinner stops), and the progress bar
            // is never touched.
            if (binding.swiperefresh.isRefreshing) binding.swiperefresh.isRefreshing = it else binding.progressBar.isVisible =
                it
            // Content is hidden whenever loading is true, whichever indicator is shown.
            binding.nestedScrollView.isVisible = !it
        }
        // A null response is ignored, leaving the previous content on screen.
        viewModel.teamHomeResponse.observe(viewLifecycleOwner) {
            // Inside `apply`, bare names such as `contests` and `teamCanonicalUrl` resolve to the
            // model's properties, not the fragment's. That is why the assignment below qualifies
            // the fragment with `this@TeamHomeFragment`.
            it?.apply {
                setGameInfo(contests ?: ArrayList())
                setLiveScoringCard(liveScoringSignupUrl)
                setPlayOffCard(tournamentName, tournamentBracketName, tournamentCanonicalUrl)
                setStandingsData(overallStanding, leagueStanding)
                setStatsData(leaders)
                setSchoolLocation(this)
                (requireActivity() as? FollowingTeamDetailActivity)?.setFollowerCount(favoriteCount)
                this@TeamHomeFragment.teamCanonicalUrl = "$teamCanonicalUrl"

                // Only the first ad partner is used; an empty or null list hides the banner.
                adPartners?.getOrNull(0)?.let { firstAdPartner ->
                    adPartner = firstAdPartner
                    Glide.with(binding.imgBsn.context)
                        .load(firstAdPartner.imageUrl)
                        .override(Target.SIZE_ORIGINAL)
                        .into(binding.imgBsn)
                    binding.imgBsn.isVisible = true
                    // Sends the impression on every response that has a partner, in addition to
                    // the one in `onResume`.
                    callOmnitureForAdPartner()
                } ?: kotlin.run {
                    binding.imgBsn.isVisible = false
                }
            }
        }
        viewModel.schoolFromDbResponse.observe(viewLifecycleOwner) {
            it?.apply {
                requireContext().openMaps(
                    latitude?.takeIf { value -> value.isNotBlank() }?.toDouble() ?: 0.0,
                    longitude?.takeIf { value -> value.isNotBlank() }?.toDouble() ?: 0.0
                )
            }
        }
    }

    private fun setGameInfo(tempContests: List<Contest>) {
        // Clear, add and notify, in that order, keep the adapter's shared list and its display in
        // step.
        contests.clear()
        contests.addAll(tempContests)
        gameInfoAdapter?.notifyDataSetChanged()
    }

    private fun setLiveScoringCard(liveScoringUrl: String?) {
        // The card is shown only for a non-blank URL. Its listener is set either way, but it can
        // only be tapped while the card is visible.
        if (liveScoringUrl.isNullOrBlank().not()) {
            binding.liveScoringContainer.isVisible = true
            binding.liveScoringIcon.imageTintList =
                ColorStateList.valueOf(MpUtil.getSchoolColor(requireContext(), schoolColor))
        } else {
            binding.liveScoringContainer.isVisible = false
        }
        binding.liveScoringContainer.setOnClickListener {
            WebViewActivity.start(
                context = requireContext(),
                WebViewModel(
                    title = requireContext().getString(R.string.live_scoring),
                    url = liveScoringUrl ?: "",
                    schoolColor = "",
                    adUnitId = getString(R.string.ad_id_following),
                ), allSeasonId = allSeasonId
            )
        }
    }

    /**
     * Visibility depends on the canonical URL, not on the names. The name texts are set only when
     * the card is shown, so a hidden card keeps its old texts.
     */
    private fun setPlayOffCard(tournamentName: String?, tournamentBracketName: String?, tournamentCanonicalUrl: String?) {
        if (tournamentCanonicalUrl.isNullOrBlank().not()) {
            binding.playOffContainer.isVisible = true
            binding.playoffs2.text = tournamentName
            binding.playoffs3.text = tournamentBracketName
        } else {
            binding.playOffContainer.isVisible = false
        }
        binding.playOffContainer.setOnClickListener {
            WebViewActivity.start(
                context = requireContext(),
                WebViewModel(
                    title = requireContext().getString(R.string.playoffs),
                    url = tournamentCanonicalUrl ?: "",
                    schoolColor = "",
                    adUnitId = getString(R.string.ad_id_following),
                ), allSeasonId = allSeasonId
            )
        }
    }

    private fun setStandingsData(overallStanding: OverallStanding, leagueStanding: LeagueStanding) {
        // Prefixes "20" to the stored year, so "24" gives "2024 " followed by the season label.
        binding.standingYear.text = "20$year ${requireContext().getString(R.string.season_without_date)}"
        binding.overall.text = overallStanding.overallWinLossTies
        binding.overallPercentage.text =
            "${"%.1f".format(overallStanding.winningPercentage * 100)} ${requireContext().getString(R.string.win_percent)}"
        // Each label ends with a space and is bolded by `getBoldString`; the win-loss-tie value
        // after it stays regular weight.
        binding.home.text = getBoldString("${requireContext().getString(R.string.home_semicolon)} ", overallStanding.homeWinLossTies)
        binding.neutral.text = getBoldString("${requireContext().getString(R.string.neutral_semicolon)} ", overallStanding.neutralWinLossTies)
        binding.away.text = getBoldString("${requireContext().getString(R.string.away_semicolon)} ", overallStanding.awayWinLossTies)
        binding.streak.text = getStreakString(overallStanding)
        binding.league.text = leagueStanding.conferenceWinLossTies
        binding.leaguePercentage.text = getLeagueString(leagueStanding)
        binding.leagueLabel.text = leagueStanding.leagueAlias
        // Tapping the league percentage logs a standings view and opens `TeamStandingActivity`
        // with this team's identifiers.
        binding.leaguePercentage.setOnClickListener {
            openFullLeagueStandings(leagueStanding.canonicalUrl ?: "")
        }
    }

    private fun getBoldString(string1: String, string2: String): SpannableString {
        // The bold span covers only the first string. `INCLUSIVE_EXCLUSIVE` means text inserted at
        // its start would also be bold.
        val spannableString = SpannableString("$string1$string2")
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            string1.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    private fun getStreakString(overallStanding: OverallStanding): SpannableString {
        val streakString = "${requireContext().getString(R.string.streak_semicolon)} "
        // A zero streak shows "--". Otherwise the count is joined to the result, so streak 3 with
        // result "W" gives "3W".
        val streakNum = if (overallStanding.streak != 0) "${overallStanding.streak}${overallStanding.streakResult}" else "--"
        val spannableString = SpannableString("$streakString$streakNum")
        // Checked in order W, L, T on `streakResult`; the first match sets the color, and a result
        // with none of them is gray.
        val color = when {
            overallStanding.streakResult.contains("W") -> ContextCompat.getColor(requireContext(), R.color.game_win_color)
            overallStanding.streakResult.contains("L") -> ContextCompat.getColor(requireContext(), R.color.game_lose_color)
            overallStanding.streakResult.contains("T") -> ContextCompat.getColor(requireContext(), R.color.game_tie_color)
            else -> Color.GRAY
        }
        // The color spans only the value after the label, e.g. "3W", while the bold span below
        // covers only the label.
        spannableString.setSpan(
            ForegroundColorSpan(color), streakString.length,
            streakString.length + streakNum.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            0, streakString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    private fun getLeagueString(leagueStanding: LeagueStanding): SpannableString {
        val spannableString =
            SpannableString("${leagueStanding.conferenceStandingPlacement} ${leagueStanding.leagueName}")
        // The color starts where the placement ends, so it covers the space and league name: "3rd
        // Metro" colors " Metro". A null placement gives offset 0 and colors the whole string.
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.filter_color)),
            leagueStanding.conferenceStandingPlacement?.length ?: 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    private fun openFullLeagueStandings(url: String) {
        // Tracking is sent before the standings screen starts.
        callOmnitureForStandings()
        TeamStandingActivity.start(
            requireContext(), schoolId, sportSeasonId, schoolColor, year, allSeasonId
        )
    }

    private fun callOmnitureForStandings() {
        OmnitureUtils.callOmniture(
            "standings-home", "team_standings", mPageViewGuid, "team|standings|standings-home|", "standings-home",
            gender, level, sport, schoolName, schoolState, year, "", "", schoolId,
            "", "", "", "", "", mSharedPreferences,
            city = schoolCity
        )
    }

    private fun setStatsData(leaders: Leaders?) {
        binding.seasonYear.text = "20$year ${requireContext().getString(R.string.season_without_date)}"
        groupStats.clear()
        leaders?.groupStats?.let { groupStats.addAll(it) }
        statsAdapter.notifyDataSetChanged()
        // The whole stats section is hidden when the response has no stat groups.
        binding.statsContainer.isVisible = groupStats.isNotEmpty()
        binding.fullStatLeaders.setOnClickListener {
            // The URL is read at click time from the first group, so it follows the latest refill;
            // with no groups it is "".
            openFullStatLeaders(groupStats.getOrNull(0)?.fullStatLeadersUrl ?: "")
        }
    }

    private fun openFullStatLeaders(url: String) {
        WebViewActivity.start(
            context = requireContext(),
            WebViewModel(
                title = requireContext().getString(R.string.full_stats),
                url = url,
                schoolColor = "",
                adUnitId = getString(R.string.ad_id_following),
            ), allSeasonId = allSeasonId
        )
    }

    private fun setSchoolLocation(teamHomeModel: TeamHomeModel) {
        binding.schoolName.text = teamHomeModel.schoolMascot
        // Each pill is tinted with its own color, or hidden when that color is null or blank.
        handleSchoolInfoLocation(binding.schoolPill1, teamHomeModel.schoolColor1)
        handleSchoolInfoLocation(binding.schoolPill2, teamHomeModel.schoolColor2)
        handleSchoolInfoLocation(binding.schoolPill3, teamHomeModel.schoolColor3)

        // The swatches are offset from the pills: the first gets a darkened `schoolColor1`, the
        // second `schoolColor1`, and the third `schoolColor2`.
        binding.schoolColor1.background.setColorFilter(
            MpUtil.getDarkenColor(
                requireContext(),
                teamHomeModel.schoolColor1
            )
        )
        binding.schoolColor2.background.setColorFilter(getSchoolColor(teamHomeModel.schoolColor1))
        binding.schoolColor3.background.setColorFilter(getSchoolColor(teamHomeModel.schoolColor2))
        binding.schoolLocation.text = teamHomeModel.schoolLocation
        // Opens team selection for the same school, carrying the current sport, level and gender.
        binding.schoolInfoContainer.setOnClickListener {
            SelectTeamActivity.start(requireContext(), schoolId, schoolName, sport, level, gender)
        }
        binding.schoolLocation.setOnClickListener {
            callOmnitureForMaps()
            showGoogleMapsPopup()
        }
    }

    /**
     * Blank or null colors hide the pill. Unparseable colors fall back to obdevex_red in the
     * helper call.
     */
    private fun handleSchoolInfoLocation(imageView: ImageView, color: String?) {
        if (color.isNullOrBlank().not()) {
            imageView.drawable.setColorFilter(
                MpUtil.parseTeamColorWithoutWhiteFilter(
                    requireContext(),
                    color, R.color.obdevex_red
                )
            )
            imageView.isVisible = true
        } else {
            imageView.isVisible = false
        }
    }

    private fun showGoogleMapsPopup() {
        val alertDialogBuilder = MaterialAlertDialogBuilder(requireContext(), R.style.ObdeVex_AlertDialog)
        // Only item index 0 acts: it asks the view model for the school record, and the
        // `schoolFromDbResponse` observer then opens maps. Other items just close the dialog.
        alertDialogBuilder.setTitle(R.string.get_directions).setItems(R.array.google_map) { _, which ->
            when (which) {
                0 -> viewModel.getSchoolFromDb(schoolId)
                else -> {}
            }
        }
        alertDialogBuilder.create()
        alertDialogBuilder.show()
    }

    /**
     * Private extension that tints a drawable with `SRC_IN`, which keeps the drawable's alpha and
     * replaces its color. It uses `BlendModeColorFilter` on API 29 and above, and the deprecated
     * `PorterDuff` overload below that.
     */
    private fun Drawable.setColorFilter(color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            colorFilter = BlendModeColorFilter(color, BlendMode.SRC_IN)
        } else {
            // The two-argument call resolves to the platform member `setColorFilter(int, Mode)`,
            // not back to this one-argument extension, so it does not recurse.
            @Suppress("DEPRECATION")
            setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * obdevex_red is the fallback passed for missing or unparseable team colors.
     */
    private fun getSchoolColor(color: String?): Int {
        return MpUtil.parseTeamColor(requireContext(), color, R.color.obdevex_red)
    }

    private fun callOmnitureForMaps() {
        OmnitureUtils.callOmnitureForClickTracking(
            "maps", "team-home", "team", "click", schoolName, "maps", "team_home", mPageViewGuid,
            "team|team-home|maps|", "maps",
            gender, level, sport, schoolName, schoolState, year, "", "", schoolId,
            "", "", "", "", "", mSharedPreferences,
            city = schoolCity
        )
    }

    override fun onResume() {
        super.onResume()
        // Re-sends the ad-partner impression each time the fragment resumes after a partner has
        // been loaded.
        if (adPartner != null) {
            callOmnitureForAdPartner()
        }
    }

    /**
     * Page-view tracking for the ad-partner banner; it uses the same page-view id as the other
     * events.
     */
    private fun callOmnitureForAdPartner() {
        OmnitureUtils.callOmniture(
            "bsn", "team-home_bsn", mPageViewGuid, "team-home|bsn|bsn|", "bsn",
            gender, level, sport, schoolName, schoolState, year, "", "", schoolId,
            "", "", "", "", "", mSharedPreferences,
            city = schoolCity
        )
    }

    companion object {
        /**
         * Argument keys are short numeric strings that must stay distinct; `newInstance` writes
         * them and `getData` reads them back.
         */
        private const val SCHOOL_ID = "0"
        private const val SPORT_SEASON_ID = "1"
        private const val SCHOOL_COLOR = "2"
        private const val YEAR = "3"
        private const val SPORT = "4"
        private const val LEVEL = "5"
        private const val GENDER = "6"
        private const val SCHOOL_NAME = "7"
        private const val ALL_SEASON_ID = "8"
        private const val SCHOOL_CITY = "9"
        private const val SCHOOL_STATE = "10"

        /**
         * Nullable parameters are stored as null, and `getData` turns them into "" when reading.
         */
        fun newInstance(
            schoolId: String,
            sportSeasonId: String,
            schoolColor: String,
            year: String,
            sport: String?,
            level: String?,
            gender: String?,
            schoolName: String?,
            allSeasonId: String?,
            schoolCity: String?,
            schoolState: String?,
        ) =
            TeamHomeFragment().apply {
                // The arguments are keyed, so the order of the `putString` calls does not matter.
                arguments = Bundle().apply {
                    putString(SCHOOL_ID, schoolId)
                    putString(SPORT_SEASON_ID, sportSeasonId)
                    putString(SCHOOL_COLOR, schoolColor)
                    putString(YEAR, year)
                    putString(SPORT, sport)
                    putString(LEVEL, level)
                    putString(GENDER, gender)
                    putString(SCHOOL_NAME, schoolName)
                    putString(ALL_SEASON_ID, allSeasonId)
                    putString(SCHOOL_STATE, schoolState)
                    putString(SCHOOL_CITY, schoolCity)
                }
            }
    }
}
