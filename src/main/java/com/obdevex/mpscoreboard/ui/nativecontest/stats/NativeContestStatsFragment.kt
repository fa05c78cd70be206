/*
 * Shows box-score tables for one contest, one team at a time, with a selector for each of the two
 * teams read from the hosting NativeContestActivity. onViewCreated fills the selectors, subscribes
 * to this fragment's NativeContestViewModel and requests stats; each response is stored and drawn
 * through setData and addAllViews for the selected team. Each stat group is split into a fixed
 * left column of labels and a horizontally scrolling block of values, all built with
 * AsyncLayoutInflater, and a generation counter makes callbacks from a superseded render drop
 * their views. The selectors stay disabled from selectTeam until a render finishes or finds no
 * stats. For users with the checked roles, a button opens either the stats entry page or the team
 * access request for the selected team.
 */
package com.obdevex.mpscoreboard.ui.nativecontest.stats

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.FragmentNativeContestStatsBinding
import com.obdevex.mpscoreboard.databinding.ItemNativeContestStatsLinearLayoutBinding
import com.obdevex.mpscoreboard.model.WebViewModel
import com.obdevex.mpscoreboard.model.nativecontest.GroupStat
import com.obdevex.mpscoreboard.model.nativecontest.NativeContestStats
import com.obdevex.mpscoreboard.model.nativecontest.Team
import com.obdevex.mpscoreboard.model.nativecontest.TeamHeader
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.WebViewActivity
import com.obdevex.mpscoreboard.ui.gettingstarted.coachaccess.JoinTeamActivity
import com.obdevex.mpscoreboard.ui.nativecontest.NativeContestActivity
import com.obdevex.mpscoreboard.ui.nativecontest.NativeContestViewModel
import com.obdevex.mpscoreboard.ui.nativecontest.drilldowns.roster.MiniAthleteActivity
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import com.obdevex.mpscoreboard.utils.MpUtil
import com.obdevex.mpscoreboard.utils.NativeContestStatType
import java.util.Locale
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Must be hosted by NativeContestActivity: several methods cast activity to it to read team1 and
 * team2, and that cast throws under any other host or once the fragment is detached.
 */
class NativeContestStatsFragment : Fragment() {

    /**
     * Read from the CONTEST_ID argument and empty when it is missing; sent as-is to the view model
     * and to the stats entry URL.
     */
    private var contestId = ""
    var binding: FragmentNativeContestStatsBinding? = null
    /**
     * Team whose stats are drawn; empty when the chosen team has no id. It is mapped back to index
     * 0 for team1 and 1 for anything else.
     */
    private var selectedTeamId = ""
    /**
     * Bumped once per addAllViews call. Every async inflation callback compares the value it
     * captured when queued with this one and discards its view on a mismatch, so switching teams
     * or refreshing mid-render cannot mix rows from two renders.
     */
    private var renderGeneration = 0

    @Inject
    lateinit var mSharedPreferences: SharedPreferences
    /**
     * Latest non-null stats response. It stays null until the first response, and setData shows
     * the empty state while it is null.
     */
    private var nativeContestStats: NativeContestStats? = null
    private lateinit var viewModel: NativeContestViewModel
    /**
     * From the TEAM_HEADER argument; supplies the sport for analytics, the all-season id for the
     * admin check and the data for the join team request.
     */
    private var teamHeader: TeamHeader? = null

    @Inject
    lateinit var mGson: Gson

    /**
     * Analytics page view id, generated for a new fragment and restored from saved state on
     * recreation, so both analytics calls keep one id across rotation.
     */
    private lateinit var mPageViewGuid: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the @Inject fields; this has to happen before onViewCreated, where selectTeam
        // first reads mSharedPreferences and mGson.
        ObdeVexApp.mAppComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentNativeContestStatsBinding.inflate(layoutInflater)
        // Scoped to this fragment rather than to the activity, so the stats and loading state
        // belong to this fragment alone.
        viewModel = ViewModelProvider(
            this,
            defaultViewModelProviderFactory
        )[NativeContestViewModel::class.java]
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contestId = arguments?.getString(CONTEST_ID) ?: ""
        teamHeader = arguments?.getParcelable(TEAM_HEADER)
        mPageViewGuid = if (savedInstanceState == null) {
            MpUtil.genPageViewGuid()
        } else {
            // Same key as onSaveInstanceState; an empty id results if no value was stored.
            savedInstanceState.getString("state_page_view_guid") ?: ""
        }
        // initUi runs selectTeam, which renders from nativeContestStats; on the first pass that is
        // still null, so the empty state shows until the response arrives and the observer renders
        // again.
        initUi()
        observeViewModel()
        // Only this first load passes true; pull-to-refresh calls without a progress flag.
        callApi(true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("state_page_view_guid", mPageViewGuid)
    }

    /**
     * Fills both team selectors. Each side shows the mascot image when a URL is present, otherwise
     * the first letter of the team name in the school color; INVISIBLE rather than GONE keeps the
     * hidden view's space in the layout.
     */
    private fun initUi() {
        val team1 = (activity as NativeContestActivity).team1
        val team2 = (activity as NativeContestActivity).team2

        binding?.apply {
            team1MascotText.text = team1?.name?.firstOrNull()?.toString()
            team1MascotText.setTextColor(
                MpUtil.getSchoolColor(team1MascotText.context, team1?.color1)
            )
            progress.setDotColor(Color.WHITE)

            // let on a nullable value still runs for null, so a missing team and a blank mascot
            // both fall back to the no_mascot string.
            mascotName1.text = team1?.mascot.let {
                if (it.isNullOrBlank()) {
                    mascotName1.context.getString(R.string.no_mascot)
                } else {
                    it
                }
            }

            mascotName2.text = team2?.mascot.let {
                if (it.isNullOrBlank()) {
                    mascotName2.context.getString(R.string.no_mascot)
                } else {
                    it
                }
            }

            team1?.mascotUrl.let {
                if (!it.isNullOrBlank()) {
                    team1MascotImage.visibility = View.VISIBLE
                    team1MascotText.visibility = View.INVISIBLE

                    // Glide loads the mascot at its original size and crops it to a circle.
                    Glide.with(team1MascotImage.context)
                        .load(team1?.mascotUrl)
                        .circleCrop()
                        .override(Target.SIZE_ORIGINAL)
                        .into(team1MascotImage)
                } else {
                    team1MascotImage.visibility = View.INVISIBLE
                    team1MascotText.visibility = View.VISIBLE
                }
            }

            team2MascotText.text = team2?.name?.firstOrNull()?.toString()
            team2MascotText.setTextColor(
                MpUtil.getSchoolColor(team2MascotText.context, team2?.color1)
            )
            team2?.mascotUrl.let {
                if (!it.isNullOrBlank()) {
                    team2MascotImage.visibility = View.VISIBLE
                    team2MascotText.visibility = View.INVISIBLE

                    Glide.with(team1MascotImage.context)
                        .load(team2?.mascotUrl)
                        .circleCrop()
                        .override(Target.SIZE_ORIGINAL)
                        .into(team2MascotImage)
                } else {
                    team2MascotImage.visibility = View.INVISIBLE
                    team2MascotText.visibility = View.VISIBLE
                }
            }
        }
        // Team 1 is selected first. If team1 or its id is null, selectTeam still picks index 0,
        // because null equals team1?.teamId.
        selectTeam(team1?.teamId)
        setOnClickListener()
    }

    /**
     * Records the team, tints the chosen selector in its school color and the other in
     * special_offer_thsca, then renders that team. Both selectors are disabled here and re-enabled
     * only once a render completes or finds nothing, so taps are ignored while views are still
     * being inflated.
     */
    private fun selectTeam(selectedTeamId: String?) {
        binding?.noStatsCoachButton?.visibility = View.GONE
        this.selectedTeamId = selectedTeamId ?: ""
        val team1 = (activity as NativeContestActivity).team1
        val team2 = (activity as NativeContestActivity).team2

        binding?.apply {
            selectorMascot1.isEnabled = false
            selectorMascot2.isEnabled = false

            // Anything other than team1's id, including team2's id, chooses index 1.
            if (selectedTeamId == team1?.teamId) {
                selectorMascot2.backgroundTintList = ColorStateList.valueOf(
                    selectorMascot2.context.getColor(R.color.special_offer_thsca)
                )

                selectorMascot1.backgroundTintList = ColorStateList.valueOf(
                    MpUtil.getSchoolColor(
                        selectorMascot2.context,
                        team1?.color1
                    )
                )
                setData(0)
            } else {
                selectorMascot1.backgroundTintList = ColorStateList.valueOf(
                    selectorMascot1.context.getColor(R.color.special_offer_thsca)
                )

                selectorMascot2.backgroundTintList = ColorStateList.valueOf(
                    MpUtil.getSchoolColor(
                        selectorMascot2.context,
                        team2?.color1
                    )
                )
                setData(1)
            }

            // Lowercased with Locale.ROOT so the list does not depend on the device language.
            val psuedoSchoolIds = resources.getStringArray(R.array.pseudo_schools)
                .map { it.lowercase(Locale.ROOT) }

            val userRoles = MpSharedPrefs.getUserRoles(mSharedPreferences, mGson)
            // The button is offered only to high school or statistician user types, standard
            // admins, or athletic directors of the selected team; everyone else keeps it hidden.
            if (
                MpUtil.isHighSchoolOrStatistician(MpSharedPrefs.getUserType(mSharedPreferences)) ||
                MpUtil.isStandardAdmin(userRoles) ||
                MpUtil.isAthleticDirector(userRoles, this@NativeContestStatsFragment.selectedTeamId)
            ) {
                // Pseudo schools never get the button, even for qualified users.
                if (selectedTeamId != null && psuedoSchoolIds.contains(selectedTeamId)) {
                    noStatsCoachButton.visibility = View.GONE
                } else {
                    noStatsCoachButton.visibility = View.VISIBLE
                }
                // Only the exact string "Admin" counts as admin access for this team and season.
                val adminAccess = MpUtil.hasAdminAccess(
                    userRoles,
                    selectedTeamId,
                    teamHeader?.allSeasonId
                )
                // The button text doubles as state: the click handler compares it with enter_stats
                // to choose between the web page and the access request, so these two strings must
                // stay distinct.
                if (adminAccess == "Admin") {
                    noStatsCoachButton.text = getString(R.string.enter_stats)
                } else {
                    noStatsCoachButton.text = getString(R.string.request_team_access)
                }
            } else {
                noStatsCoachButton.visibility = View.GONE
            }
        }
    }

    /**
     * Wires refresh, the two selectors and the stats button. The selector listeners keep team1 and
     * team2 as read at this moment, while the button re-reads both teams from the activity on each
     * click.
     */
    private fun setOnClickListener() {
        binding?.apply {
            // The loading observer stops this spinner on every loading change.
            swipeRefresh.setOnRefreshListener {
                callApi()
            }
        }

        val team1 = (activity as NativeContestActivity).team1
        val team2 = (activity as NativeContestActivity).team2

        binding?.selectorMascot1?.setOnClickListener {
            selectTeam(team1?.teamId)
        }

        binding?.selectorMascot2?.setOnClickListener {
            selectTeam(team2?.teamId)
        }

        binding?.apply {
            noStatsCoachButton.setOnClickListener {
                val currentTeam1 = (activity as NativeContestActivity).team1
                val currentTeam2 = (activity as NativeContestActivity).team2
                // Same rule as selectTeam: any id other than team1's is treated as team2.
                val team =
                    if (selectedTeamId == currentTeam1?.teamId) {
                        currentTeam1
                    } else {
                        currentTeam2
                    }

                if (noStatsCoachButton.text == getString(R.string.enter_stats)) {
                    enterStatsWebView(team)
                } else {
                    startJoinTeamActivity(team)
                }
            }
        }
    }

    /**
     * Launches the join team flow for the selected team; a RESULT_OK comes back through
     * joinTeamActivityStartForResult, which reruns selectTeam so the button reflects any newly
     * granted access.
     */
    private fun startJoinTeamActivity(team: Team?) {
        joinTeamActivityStartForResult.launch(
            JoinTeamActivity.getIntent(
                requireContext(),
                com.obdevex.mpscoreboard.model.favorites.Team.getFollowingTeam(teamHeader, team)
            )
        )
    }

    /**
     * Opens the stats entry page only when this team's entry in the response has canEnterStats
     * true; no response, no entry for the team or a false flag all lead to the dialog about the
     * missing roster.
     */
    private fun enterStatsWebView(team: Team?) {
        if (nativeContestStats
            ?.teamContestAthleteStats
            ?.find {
                it.teamId == team?.teamId
            }?.canEnterStats == true
        ) {
            // MpUtil.getUrl picks one of the three base URLs; schoolid, ssid and contestid are
            // then appended as encoded query parameters.
            val string = MpUtil.getUrl(
                "https://admin-dev.statsapp.example/admin/m/apps/stats/view_team_stats.aspx",
                "https://admin-staging.statsapp.example/admin/m/apps/stats/view_team_stats.aspx",
                "https://admin.statsapp.example/admin/m/apps/stats/view_team_stats.aspx"
            )

            val httpUrl = string.toHttpUrlOrNull()
                ?.newBuilder()
                ?.addQueryParameter("schoolid", team?.teamId)
                ?.addQueryParameter("ssid", team?.sportSeasonId)
                ?.addQueryParameter("contestid", contestId)
                ?.build()

            // The click analytics event is sent before the web view starts.
            callOmnitureForClickStats(team)

            WebViewActivity.start(
                requireContext(),
                WebViewModel(
                    getString(R.string.stats),
                    httpUrl.toString(),
                    "",
                    requireContext().getString(R.string.ad_id_following)
                )
            )
        } else {
            MaterialAlertDialogBuilder(
                requireContext(),
                R.style.Dark_ObdeVex_AlertDialog
            ).setTitle(getString(R.string.we_re_sorry))
                .setMessage(getString(R.string.enter_stats_not_allowed_because_no_roster))
                .setPositiveButton(
                    R.string.ok,
                    null
                ).show()
        }
    }

    /**
     * Sends the stats-manage click event with the clicked team's name, city, state and id; missing
     * values go as empty strings.
     */
    private fun callOmnitureForClickStats(team: Team?) {
        OmnitureUtils.callOmniture(
            screenNameOrH3InDoc = "stats-manage",
            pageType = "team_stats",
            pageViewGuid = mPageViewGuid,
            siteHier = "team|stats|stats-manage|utility",
            pageName = "stats-manage",
            sportGender = "",
            sportLevel = "",
            sportName = teamHeader?.sport ?: "",
            schoolName = team?.name ?: "",
            city = team?.city ?: "",
            schoolState = team?.state ?: "",
            schoolYear = "",
            season = "",
            careerName = "",
            teamId = team?.teamId ?: "",
            playerId = "",
            articleId = "",
            articleTitle = "",
            articleType = "",
            filtersApplied = "",
            sharedPrefs = mSharedPreferences
        )
    }

    /**
     * Only forwards to the view model; results come back through the observers set in
     * observeViewModel.
     */
    private fun callApi(showProgress: Boolean = false) {
        viewModel.getStatsData(
            contestId,
            showProgress
        )
    }

    private fun observeViewModel() {
        // The refresh spinner stops on every loading change, but the progress bar is only shown
        // here; hiding it is left to setData, addAllViews and addStatsScrollableView.
        viewModel.loading.observe(viewLifecycleOwner) {
            binding?.swipeRefresh?.isRefreshing = false
            if (it) {
                binding?.progressBar?.visibility = View.VISIBLE
            }
        }
        // A null response is ignored, so the previous stats stay on screen. Each new response is
        // drawn for the currently selected team.
        viewModel.statsResponse.observe(viewLifecycleOwner) {
            if (it != null) {
                this.nativeContestStats = it
                val team1 = (activity as NativeContestActivity).team1
                // Same mapping as selectTeam: an empty selected id matches a team1 that has no id.
                setData(if (selectedTeamId == (team1?.teamId ?: "")) 0 else 1)
            }
        }
    }

    /**
     * Index 0 is team1 and 1 is team2, used as a position in teamContestAthleteStats, so the
     * response lists the teams in that order. No response, an out-of-range index or null
     * groupStats all show the empty state and unlock the selectors.
     */
    private fun setData(index: Int) {
        binding?.progressBar?.visibility = View.VISIBLE
        // addAllViews returns Unit, never null, so the run block executes only when a value in the
        // chain is null.
        nativeContestStats?.teamContestAthleteStats?.getOrNull(index)?.groupStats?.let { groupStats ->
            addAllViews(groupStats, index)
        } ?: run {
            binding?.progressBar?.visibility = View.GONE
            binding?.noStatsContainer?.visibility = View.VISIBLE

            binding?.selectorMascot1?.isEnabled = true
            binding?.selectorMascot2?.isEnabled = true
        }
    }

    /**
     * Clears and hides both containers, then rebuilds one block per group. For each group the
     * fixed column gets a group header, one view per athlete and a team total label, while the
     * scroll block gets a row of header values, one row per athlete and a team totals row: a group
     * with 3 athletes yields 5 views on each side. The containers are shown again by the first
     * team total cell in addStatsScrollableView.
     */
    private fun addAllViews(groupStat: List<GroupStat>, index: Int) {
        binding?.fixedLinearLayout?.visibility = View.GONE
        binding?.horizontalLinearLayoutContainer?.visibility = View.GONE
        binding?.fixedLinearLayout?.removeAllViews()
        binding?.horizontalLinearLayoutContainer?.removeAllViews()
        // Incremented before anything is queued, so every callback below and in
        // addStatsScrollableView compares against this render's number.
        val generation = ++renderGeneration

        val team1 = (activity as NativeContestActivity).team1
        val team2 = (activity as NativeContestActivity).team2
        val color1 =
            if (index == 0) {
                team1?.color1
            } else {
                team2?.color1
            }
        groupStat.forEachIndexed { _, stat ->
            val asyncFixedLinearLayout = AsyncLayoutInflater(requireContext())
            // The parent only supplies layout parameters; AsyncLayoutInflater does not attach the
            // view, so the callback adds it. The fixed column fills in the order the callbacks
            // run.
            asyncFixedLinearLayout.inflate(
                R.layout.item_native_contest_header_view,
                binding?.horizontalLinearLayoutContainer
            ) { view, _, _ ->
                if (generation != renderGeneration || !isAdded) return@inflate
                // The group header is tinted in the selected team's school color.
                view.findViewById<TextView>(R.id.header_name).text = stat.groupName
                view.backgroundTintList = ColorStateList.valueOf(
                    MpUtil.getSchoolColor(
                        requireContext(),
                        color1
                    )
                )
                binding?.fixedLinearLayout?.addView(view)
            }

            // Inflated synchronously and not attached; it joins the horizontal container at the
            // end of this iteration, before any of its async rows arrive.
            val binder = ItemNativeContestStatsLinearLayoutBinding.inflate(
                layoutInflater,
                binding?.horizontalLinearLayoutContainer,
                false
            )
            // Header
            addStatsScrollableView(
                binder.scrollableLinearLayout,
                stat.groupHeaderValues,
                NativeContestStatType.HEADER.value,
                index
            )
            // Athlete
            stat.athleteStats.forEachIndexed { _, athleteStat ->
                val asyncFixedLinearLayoutAthlete = AsyncLayoutInflater(requireContext())
                asyncFixedLinearLayoutAthlete.inflate(
                    R.layout.item_native_contest_stats_athlete_view,
                    binding?.horizontalLinearLayoutContainer
                ) { view, _, _ ->
                    if (generation != renderGeneration || !isAdded) return@inflate
                    val name = view.findViewById<TextView>(R.id.name)
                    val jersey = view.findViewById<TextView>(R.id.jersey)
                    val athleteInfo = view.findViewById<TextView>(R.id.athlete_info)
                    name.text = athleteStat.fullName
                    jersey.text = athleteStat.athleteJersey
                    athleteInfo.text = athleteStat.getPositions(view.context)

                    // Tapping an athlete in the fixed column opens the mini athlete page for its
                    // careerId.
                    view.setOnClickListener {
                        MiniAthleteActivity.start(it.context, athleteStat.careerId)
                    }

                    binding?.fixedLinearLayout?.addView(view)
                }
                addStatsScrollableView(
                    binder.scrollableLinearLayout,
                    athleteStat.stats.map { it.value },
                    NativeContestStatType.ATHLETE.value,
                    index
                )
            }
            // Header Team
            AsyncLayoutInflater(requireContext()).inflate(
                R.layout.item_native_contest_header_view,
                binding?.horizontalLinearLayoutContainer
            ) { view, _, _ ->
                if (generation != renderGeneration || !isAdded) return@inflate
                view.findViewById<TextView>(R.id.header_name).text =
                    stat.teamTotalStats.totalText
                view.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.light_black
                    )
                )
                binding?.fixedLinearLayout?.addView(view)
            }
            // Team
            addStatsScrollableView(
                binder.scrollableLinearLayout,
                stat.teamTotalStats.stats.map { it.value },
                NativeContestStatType.TEAM.value,
                index
            )
            binding?.horizontalLinearLayoutContainer?.addView(binder.root)
            // Any non-empty group hides the empty state, even before its rows appear.
            binding?.noStatsContainer?.visibility = View.GONE
        }

        // An empty group list produces no team total cells to finish the render, so this branch
        // reveals the containers, hides the progress bar and unlocks the selectors itself.
        if (groupStat.isEmpty()) {
            binding?.noStatsContainer?.visibility = View.VISIBLE
            binding?.progressBar?.visibility = View.GONE
            binding?.fixedLinearLayout?.visibility = View.VISIBLE
            binding?.horizontalLinearLayoutContainer?.visibility = View.VISIBLE
            binding?.selectorMascot1?.isEnabled = true
            binding?.selectorMascot2?.isEnabled = true
        }
        // Returns the container's content to its first column, so a new team does not open at the
        // previous scroll offset.
        binding?.horizontalLinearLayoutContainer?.scrollTo(0, 0)
    }

    /**
     * Queues one row for stats inside view: first the row layout, then one cell per value.
     * statType picks the tint: HEADER uses the school color for index, ATHLETE the
     * special_offer_thsca color, anything else light_black. It reads renderGeneration without
     * changing it, so it must be called after addAllViews has bumped it for the current render.
     */
    private fun addStatsScrollableView(
        view: LinearLayout,
        stats: List<String?>,
        statType: Int,
        index: Int
    ) {
        val team1 = (activity as NativeContestActivity).team1
        val team2 = (activity as NativeContestActivity).team2
        // Captured at queue time; a later addAllViews makes the callbacks below discard their
        // views.
        val generation = renderGeneration
        val asyncHorizontalLinearLayout = AsyncLayoutInflater(requireContext())
        asyncHorizontalLinearLayout.inflate(
            R.layout.item_native_contest_stats_horizontal_linear_layout,
            view
        ) { horizontalLinearLayout, _, _ ->
            if (generation != renderGeneration || !isAdded) return@inflate
            val color =
                if (index == 0) {
                    team1?.color1
                } else {
                    team2?.color1
                }
            if (statType == NativeContestStatType.HEADER.value) {
                horizontalLinearLayout.backgroundTintList =
                    ColorStateList.valueOf(
                        MpUtil.getSchoolColor(
                            requireContext(),
                            color
                        )
                    )
            } else if (statType == NativeContestStatType.ATHLETE.value) {
                horizontalLinearLayout.backgroundTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.special_offer_thsca
                        )
                    )
            } else {
                horizontalLinearLayout.backgroundTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(requireContext(), R.color.light_black)
                    )
            }
            // Cells are queued from inside the row callback, so they arrive after the row has been
            // added at the end of that callback and are appended to it.
            stats.forEachIndexed { _, s ->
                if (statType == NativeContestStatType.ATHLETE.value) {
                    AsyncLayoutInflater(requireContext()).inflate(
                        R.layout.item_native_contest_stats_athlete_child_view,
                        view
                    ) { child, _, _ ->
                        val name = child.findViewById<TextView>(R.id.name)
                        // A null or blank value shows as "--".
                        name.text = s.takeIf { !it.isNullOrBlank() } ?: "--"
                        (horizontalLinearLayout as LinearLayout).addView(child)
                    }
                } else {
                    AsyncLayoutInflater(requireContext()).inflate(
                        R.layout.item_native_contest_stats_child,
                        view
                    ) { child, _, _ ->
                        if (generation != renderGeneration || !isAdded) return@inflate
                        val name = child.findViewById<TextView>(R.id.name)
                        name.text = s.takeIf { !it.isNullOrBlank() } ?: "--"
                        (horizontalLinearLayout as LinearLayout).addView(child)
                        // Every team total cell that lands reveals the table and unlocks the
                        // selectors; the first one ends the loading state for the whole render,
                        // even if rows of other groups are still pending.
                        if (statType == NativeContestStatType.TEAM.value) {
                            binding?.progressBar?.visibility = View.GONE
                            binding?.fixedLinearLayout?.visibility = View.VISIBLE
                            binding?.horizontalLinearLayoutContainer?.visibility =
                                View.VISIBLE
                            binding?.selectorMascot1?.isEnabled = true
                            binding?.selectorMascot2?.isEnabled = true
                        }
                    }
                }
            }
            view.addView(horizontalLinearLayout)
        }
    }

    /**
     * Sends the contest stats page view on every resume, reusing mPageViewGuid, with no team data.
     */
    override fun onResume() {
        super.onResume()
        OmnitureUtils.callOmniture(
            screenNameOrH3InDoc = "contest",
            pageType = "contest_stats",
            pageViewGuid = mPageViewGuid,
            siteHier = "contest|stats|post-game-stats|",
            pageName = "stats",
            sportGender = "",
            sportLevel = "",
            sportName = "",
            schoolName = "",
            schoolState = "",
            schoolYear = "",
            season = "",
            careerName = "",
            teamId = "",
            playerId = "",
            articleId = "",
            articleTitle = "",
            articleType = "",
            filtersApplied = "",
            sharedPrefs = mSharedPreferences
        )
    }

    /**
     * Registered in a property initializer because registerForActivityResult must be called before
     * the fragment is created. On RESULT_OK it reruns selectTeam for the current team,
     * re-evaluating the button and redrawing the stats.
     */
    private val joinTeamActivityStartForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                selectTeam(selectedTeamId)
            }
        }

    companion object {
        /**
         * Used only as bundle keys for getInstance and onViewCreated; the two must differ.
         */
        const val CONTEST_ID = "0"
        const val TEAM_HEADER = "1"

        /**
         * Creates the fragment with both arguments that onViewCreated reads; without them the
         * contest id falls back to empty and teamHeader stays null.
         */
        fun getInstance(contestId: String, teamHeader: TeamHeader) =
            NativeContestStatsFragment().apply {
                val bundle = Bundle()
                bundle.putString(CONTEST_ID, contestId)
                bundle.putParcelable(TEAM_HEADER, teamHeader)
                arguments = bundle
            }
    }
}
