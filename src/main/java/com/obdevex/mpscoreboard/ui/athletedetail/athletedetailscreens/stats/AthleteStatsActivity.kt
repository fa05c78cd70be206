/*
 * Shows an athlete's stats for one career, with a sport picker, a season or career dropdown, and a
 * two-column stats table. The flow runs from intent extras through viewModel.getStats, which fills
 * the sports list. Picking a sport or spinner entry then calls getCareerStats or getSeasonStats,
 * and the answer is drawn into the table. The sports, groups and statLeaders lists are shared by
 * reference with their adapters: they are changed in place, then the adapters are notified.
 * Deep-link targets (sport, year, team level) are one-shot values, cleared once matched, so later
 * user choices are not overridden.
 */
package com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.stats

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ActivityAthleteStatsBinding
import com.obdevex.mpscoreboard.model.WebViewModel
import com.obdevex.mpscoreboard.model.athletedetail.Item
import com.obdevex.mpscoreboard.model.athletedetail.StatsDeepLinkModel
import com.obdevex.mpscoreboard.model.athletedetail.StatsSports
import com.obdevex.mpscoreboard.model.athletedetail.stat.AthleteStats
import com.obdevex.mpscoreboard.model.athletedetail.stat.SeasonContestStat
import com.obdevex.mpscoreboard.model.athletedetail.stat.SeasonContestStatsGrouped
import com.obdevex.mpscoreboard.model.athletedetail.stat.Stat
import com.obdevex.mpscoreboard.model.athletedetail.stat.StatLeaderRanking
import com.obdevex.mpscoreboard.model.favorites.FollowingTeamDetail
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.WebViewActivity
import com.obdevex.mpscoreboard.ui.athletedetail.AthleteDetailFragmentCommunicateViewModel
import com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.stats.statleader.AthleteStatLeadersActivity
import com.obdevex.mpscoreboard.ui.followingdetail.FollowingTeamDetailActivity
import com.obdevex.mpscoreboard.ui.followingdetail.FollowingTeamDetailViewModel
import com.obdevex.mpscoreboard.ui.nativecontest.NativeContestActivity
import com.obdevex.mpscoreboard.utils.MpUtil

import javax.inject.Inject

class AthleteStatsActivity : AppCompatActivity() {
    /**
     * Keys for the intent extras written by start and read back in init; each key must stay
     * distinct because all share one Bundle.
     */
    companion object {
        const val CAREER_ID = "0"
        const val SCHOOL_COLOR = "1"
        const val STATE_DEEP_LINK = "2"
        const val SCHOOL_CITY = "3"
        const val SCHOOL_STATE = "4"
        const val SCHOOL_NAME = "5"

        /**
         * Launches the screen with every value packed into extras; statsDeepLinkModel may be null,
         * in which case no deep-link targets are set.
         */
        fun start(
            context: Context,
            careerId: String,
            schoolColor: String,
            statsDeepLinkModel: StatsDeepLinkModel?,
            schoolCity: String,
            schoolState: String,
            schoolName: String
        ) = with(context) {
            val intent = Intent(this, AthleteStatsActivity::class.java).apply {
                val bundle = Bundle().apply {
                    putString(CAREER_ID, careerId)
                    putString(SCHOOL_COLOR, schoolColor)
                    putParcelable(STATE_DEEP_LINK, statsDeepLinkModel)
                    putString(SCHOOL_CITY, schoolCity)
                    putString(SCHOOL_STATE, schoolState)
                    putString(SCHOOL_NAME, schoolName)
                }
                putExtras(bundle)
            }
            startActivity(intent)
        }
    }

    private lateinit var binding: ActivityAthleteStatsBinding
    private lateinit var viewModel: AthleteStatsViewModel
    private lateinit var followingTeamDetailViewModel: FollowingTeamDetailViewModel
    private lateinit var fragmentCommunicateViewModel: AthleteDetailFragmentCommunicateViewModel

    /**
     * Copied from the intent in init; empty strings stand in for absent extras because of orEmpty.
     */
    private var careerId: String = ""
    private var schoolColor: String = ""
    private var schoolName: String = ""
    private var schoolCity: String = ""
    private var schoolState: String = ""
    /**
     * Deep-link targets taken from StatsDeepLinkModel or from fragmentCommunicateViewModel;
     * handleDeepLinkForSport and handleDeepLinkingForStats clear them once applied.
     */
    private var deepLinkYear: String = ""
    private var deepLinkSport: String = ""
    private var deepLinkTeamLevel: String = ""
    private var deepLinkIsCareer: Boolean = false
    /**
     * Set in onCreate before onResume runs, so callOmniture and initAd can read it.
     */
    private lateinit var mPageViewGuid: String
    /**
     * Created by initAd in onCreate; started on each resume and cancelled on each pause.
     */
    private var countDownTimer: CountDownTimer? = null
    private var athleteStats: AthleteStats? = null
    private var statsDeepLinkModel: StatsDeepLinkModel? = null

    /**
     * Backing lists handed to the adapters by reference; clearing and refilling them, then calling
     * notifyDataSetChanged, is how the lists on screen change.
     */
    private val sports = mutableListOf<StatsSports>()
    private val groups = mutableListOf<SeasonContestStatsGrouped>()
    private val statLeaders = mutableListOf<StatLeaderRanking>()
    /**
     * The season or career entry now shown; its sportSeasonId is sent along when an opponent name
     * is tapped.
     */
    private var selectedItem: Item? = null

    private lateinit var adapter: AthleteStatsSportsAdapter
    private lateinit var athleteStatsGroupAdapter: AthleteStatsGroupAdapter
    private lateinit var athleteStatLeadersAdapter: AthleteStatLeadersAdapter
    private lateinit var spinnerArrayAdapter: ArrayAdapter<String>

    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    /**
     * Reports a page view on every resume, so returning to this screen counts again; the ad timer
     * restarts here.
     */
    override fun onResume() {
        super.onResume()
        callOmniture()
        countDownTimer?.start()
    }

    /**
     * The timer is cancelled before super.onPause so it does not run while the screen is hidden.
     */
    override fun onPause() {
        countDownTimer?.cancel()
        super.onPause()
    }

    /**
     * Arguments are positional; only the page GUID, school name, state and city, careerId and
     * preferences carry values, and the rest are blank.
     */
    private fun callOmniture() {
        OmnitureUtils.callOmniture(
            "stats-home", "career_stats", mPageViewGuid,
            "career|stats|stats-home|", "stats-home", "", "",
            "", schoolName, schoolState, "", "", "", "",
            careerId, "", "", "", "", mSharedPreferences,
            "", schoolCity
        )
    }

    /**
     * The order matters: injection must come before mSharedPreferences is used in initAd and
     * callOmniture, and the binding must exist before init touches views. The stats request is
     * sent only after adapters and observers are in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ObdeVexApp.mAppComponent.inject(this)
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[AthleteStatsViewModel::class.java]
        followingTeamDetailViewModel =
            ViewModelProvider(this, defaultViewModelProviderFactory)[FollowingTeamDetailViewModel::class.java]
        fragmentCommunicateViewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[
            AthleteDetailFragmentCommunicateViewModel::class.java
        ]
        mPageViewGuid = MpUtil.genPageViewGuid()
        binding = ActivityAthleteStatsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // init reads the extras before building adapters, because setAdapters passes schoolColor
        // into them.
        init()
        initAd()
        observeViewModel()
        viewModel.getStats(careerId)
    }

    private fun init() {
        // Missing extras become empty strings, so later code never sees null here.
        careerId = intent.getStringExtra(CAREER_ID).orEmpty()
        schoolColor = intent.getStringExtra(SCHOOL_COLOR).orEmpty()
        statsDeepLinkModel = intent.getParcelableExtra(STATE_DEEP_LINK)
        schoolCity = intent.getStringExtra(SCHOOL_CITY).orEmpty()
        schoolState = intent.getStringExtra(SCHOOL_STATE).orEmpty()
        schoolName = intent.getStringExtra(SCHOOL_NAME).orEmpty()
        // With no deep-link model, every target stays empty and deepLinkIsCareer is false, so no
        // deep-link matching happens.
        deepLinkSport = statsDeepLinkModel?.sport.orEmpty()
        deepLinkYear = statsDeepLinkModel?.year.orEmpty()
        deepLinkTeamLevel = statsDeepLinkModel?.teamLevel.orEmpty()
        deepLinkIsCareer = statsDeepLinkModel?.isCareer == true

        // setToolbar and setAdapters depend on schoolColor, which is set just above.
        setToolbar()
        setAdapters()
        binding.totalTextLabel.text = getSpannedStringForVarsityTotals()
    }

    /**
     * Wires the season spinner, the sports list, the stat groups, the stat-definition link and the
     * stat-leader list. The sport callback fills the spinner, and the spinner listener loads the
     * chosen season or career.
     */
    private fun setAdapters() {
        spinnerArrayAdapter = ArrayAdapter(this, R.layout.simple_spinner_item)
        spinnerArrayAdapter.setDropDownViewResource(R.layout.simple_spinner_item)
        binding.spinnerSelectSeason.adapter = spinnerArrayAdapter
        // The whole container forwards taps to the spinner, so the custom spinnerText label acts
        // as its face.
        binding.spinnerContainer.setOnClickListener {
            binding.spinnerSelectSeason.performClick()
        }
        // Runs when a sport is picked; a sport with no items leaves the spinner and table
        // unchanged.
        adapter = AthleteStatsSportsAdapter(sports, schoolColor) { selectedSport ->
            val items = selectedSport.items
            if (items.isNullOrEmpty()) return@AthleteStatsSportsAdapter

            // The spinner list is rebuilt from the picked sport's items, in the same order, so
            // spinner position equals item index.
            spinnerArrayAdapter.clear()
            items.forEach {
                spinnerArrayAdapter.add(it.text)
            }

            // setSelection(0) on a spinner already at 0 does not fire onItemSelected, so item 0 is
            // loaded here directly; from any other position, setSelection below fires the listener
            // instead.
            if (binding.spinnerSelectSeason.selectedItemPosition == 0) {
                selectedItem = items[0]
                // An empty athlete id marks the career entry
                if (items[0].athleteId == "00000000-0000-0000-0000-000000000000") {
                    // A career entry loads career stats and shows the totals note; any other entry
                    // loads one season and hides it.
                    viewModel.getCareerStats(items[0].careerId, items[0].genderSportId)
                    binding.totalTextLabel.visibility = View.VISIBLE
                } else {
                    viewModel.getSeasonStats(items[0].athleteId, items[0].schoolId, items[0].sportSeasonId)
                    binding.totalTextLabel.visibility = View.GONE
                }
                binding.spinnerText.text = items[0].text
            }

            // From a non-zero position this fires onItemSelected, which loads item 0 of the sport
            // at adapter.getSelectedPosition().
            binding.spinnerSelectSeason.setSelection(0)
        }
        binding.recyclerViewSports.adapter = adapter

        // Maps a spinner position back to an item of the selected sport. The size checks skip the
        // load when the sports list or its items are shorter than the selected indexes, as can
        // happen right after a refresh.
        binding.spinnerSelectSeason.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                binding.spinnerText.text = spinnerArrayAdapter.getItem(position)
                // Guards the index taken from the sports adapter before it is used on sports.
                if (sports.size > adapter.getSelectedPosition()) {
                    sports[adapter.getSelectedPosition()].items?.let { items ->
                        if (items.size > position) {
                            val item = items[position]
                            selectedItem = item
                            // The same career-or-season choice as in the sport callback, so the
                            // two paths stay in step.
                            if (item.athleteId == "00000000-0000-0000-0000-000000000000") {
                                viewModel.getCareerStats(item.careerId, item.genderSportId)
                                binding.totalTextLabel.visibility = View.VISIBLE
                            } else {
                                viewModel.getSeasonStats(
                                    item.athleteId,
                                    item.schoolId,
                                    item.sportSeasonId
                                )
                                binding.totalTextLabel.visibility = View.GONE
                            }
                        }
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                MpUtil.showShortToast(this@AthleteStatsActivity, "onNothingSelected")
            }
        }

        // Tapping a stat group redraws the table from that group; a null group is ignored.
        athleteStatsGroupAdapter = AthleteStatsGroupAdapter(groups, schoolColor) { selectedItem ->
            if (selectedItem != null) addAllViews(selectedItem)
        }
        binding.recyclerViewStatsGroup.adapter = athleteStatsGroupAdapter

        // Opens the definitions URL of the selected sport in a web view, or shows a toast if the
        // selection is out of range, for example before sports have loaded.
        binding.viewStatDefinitions.setOnClickListener {
            if (sports.size > adapter.getSelectedPosition()) {
                WebViewActivity.start(
                    this,
                    WebViewModel(
                        getString(R.string.stat_definitions),
                        sports[adapter.getSelectedPosition()].statDefinitionsUrl,
                        "",
                        it.context.getString(R.string.ad_id_athlete)
                    )
                )
            } else {
                MpUtil.showLongToast(this, getString(R.string.temporary_glitch))
            }
        }

        // Uses ids from the last stats response; before one arrives, all three ids are passed as
        // empty strings.
        binding.fullStatsLeaderClick.setOnClickListener {
            AthleteStatLeadersActivity.start(
                this, athleteStats?.athleteId.orEmpty(),
                athleteStats?.teamId.orEmpty(), athleteStats?.sportSeasonId.orEmpty(), schoolColor
            )
        }

        athleteStatLeadersAdapter = AthleteStatLeadersAdapter(statLeaders, schoolColor)
        binding.recyclerViewStatLeaders.adapter = athleteStatLeadersAdapter
    }

    /**
     * MpUtil.initAd returns the timer that onResume and onPause drive.
     */
    private fun initAd() {
        countDownTimer = MpUtil.initAd(
            binding.bannerAd.adContainer,
            getString(R.string.ad_id_following),
            "following",
            mPageViewGuid,
            mSharedPreferences,
            this
        )
    }

    /**
     * Colours the toolbar and status bar with the school colour, and the back arrow closes the
     * screen.
     */
    private fun setToolbar() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setBackgroundColor(getSchoolColor())
        supportActionBar?.title = "Stats"
        binding.toolbar.setNavigationOnClickListener { finish() }
        setStatusColor()
    }

    /**
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for statusBarColor to take effect.
     */
    private fun setStatusColor() {
        with(window) {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = getSchoolColor()
        }
    }

    /**
     * Turns the schoolColor string into a colour int through MpUtil, so the toolbar and status bar
     * use the same value.
     */
    private fun getSchoolColor(): Int {
        return MpUtil.getSchoolColor(this, schoolColor)
    }

    /**
     * Connects each LiveData to the views. Sports responses drive the picker, stats and career
     * responses drive the table, and deep-link and team-info results drive navigation.
     */
    private fun observeViewModel() {
        viewModel.loading.observe(this@AthleteStatsActivity) {
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
            if (it) binding.container.visibility = View.GONE
            // The stat-leader block is hidden on every loading change, true or false; only a stats
            // response with rankings shows it again.
            binding.statsLeaderContainer.visibility = View.GONE
        }

        // Replaces the sports and fills the spinner with the first sport's items, then applies any
        // pending sport deep link. A null response leaves both lists empty.
        viewModel.athleteDetailStatsResponse.observe(this@AthleteStatsActivity) { statsSports ->
            sports.clear()
            spinnerArrayAdapter.clear()
            if (statsSports != null) {
                sports.addAll(statsSports)
                // The spinner is prefilled only from sport 0, matching the sports adapter's
                // starting selection.
                if (statsSports.isNotEmpty() && !statsSports[0].items.isNullOrEmpty()) {
                    statsSports[0].items!!.forEach {
                        spinnerArrayAdapter.add(it.text)
                    }
                }
            }
            adapter.notifyDataSetChanged()
            // Runs after sports are filled, so a deep-linked sport can be found by name.
            handleDeepLinkForSport()
            binding.sportsContainer.visibility = View.VISIBLE
        }

        // Handles a single-season result. The groups are replaced, the first group is drawn, and
        // the stat leaders are refreshed; an empty result clears the table and shows a No Stats
        // alert.
        viewModel.statsResponse.observe(this@AthleteStatsActivity) { stats ->
            groups.clear()
            athleteStats = stats
            athleteStats?.seasonContestStatsGroupeds?.let {
                groups.addAll(it)
            }
            // The first group is drawn by default; the group adapter lets the user switch to the
            // others.
            if (stats != null && !stats.seasonContestStatsGroupeds.isNullOrEmpty()) {
                addAllViews(stats.seasonContestStatsGroupeds!![0])
            } else {
                binding.fixedLinearLayout.removeAllViews()
                binding.scrollableLinearLayout.removeAllViews()
                showAlert("No Stats", "There are no stats available for this sport.")
            }
            // Season deep links are applied only after the table is redrawn, so a matching year
            // can move the spinner and trigger a new load.
            athleteStatsGroupAdapter.updateSelectedPosition()
            athleteStatsGroupAdapter.notifyDataSetChanged()
            handleDeepLinkingForStats()
            binding.container.visibility = View.VISIBLE
            // Rankings are replaced only when present; otherwise the block is just hidden and the
            // old list stays in place, unseen.
            if (athleteStats != null && !athleteStats?.statLeaderRankings.isNullOrEmpty()) {
                statLeaders.clear()
                statLeaders.addAll(athleteStats?.statLeaderRankings ?: arrayListOf())
                binding.statsLeaderContainer.visibility = View.VISIBLE
                binding.sportsIcon.setImageDrawable(
                    MpUtil.getSportImage(
                        binding.sportsIcon.context,
                        athleteStats?.sport.orEmpty()
                    )
                )
                setAthleteDetail()
            } else {
                binding.statsLeaderContainer.visibility = View.GONE
            }
            athleteStatLeadersAdapter.notifyDataSetChanged()
        }

        // Handles a career result the same way as a single-season result, but with no stat-leader
        // update.
        viewModel.careerResponse.observe(this@AthleteStatsActivity) { careerStats ->
            groups.clear()
            careerStats?.let { groups.addAll(it) }
            if (!careerStats.isNullOrEmpty()) {
                addAllViews(careerStats[0])
            } else {
                binding.fixedLinearLayout.removeAllViews()
                binding.scrollableLinearLayout.removeAllViews()
                showAlert("No Stats", "There are no stats available for this sport.")
            }
            athleteStatsGroupAdapter.updateSelectedPosition()
            athleteStatsGroupAdapter.notifyDataSetChanged()
            handleDeepLinkingForStats()
            binding.container.visibility = View.VISIBLE
        }

        // A deep link sent by the hosting screen replaces the pending targets and applies them at
        // once against the data already loaded.
        fragmentCommunicateViewModel.deepLinkStats.observe(this@AthleteStatsActivity) {
            deepLinkIsCareer = it.isCareer == true
            deepLinkSport = it.sport.orEmpty()
            deepLinkTeamLevel = it.teamLevel.orEmpty()
            deepLinkYear = it.year.orEmpty()
            handleDeepLinkForSport()
            handleDeepLinkingForStats()
        }

        // Result of tapping an opponent name; a non-null team opens its team page with the ad id
        // used for that flow.
        followingTeamDetailViewModel.teamInfoDeepLinkingResponse.observe(this@AthleteStatsActivity) {
            if (it != null) {
                FollowingTeamDetailActivity.start(
                    this@AthleteStatsActivity, FollowingTeamDetail(
                        it.allSeasonId, it.teamId, it.schoolName, it.sport,
                        it.schoolColor, it.level, it.schoolMascotUrl, it.season,
                        it.gender, "", it.schoolCity,
                        it.schoolState, getString(R.string.ad_id_latest),
                        it.year
                    ), ""
                )
            }
        }
    }

    /**
     * A one-button dialog; the OK button only dismisses it.
     */
    private fun showAlert(title: String, message: String) {
        MaterialAlertDialogBuilder(this, R.style.ObdeVex_AlertDialog)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    /**
     * Draws one group as two parallel columns: fixedLinearLayout holds year, grade and team, and
     * scrollableLinearLayout holds the stat values. Every step adds exactly one view to each
     * column, so row N on the left lines up with row N on the right.
     */
    private fun addAllViews(statsRollUp: SeasonContestStatsGrouped) {
        binding.fixedLinearLayout.removeAllViews()
        binding.scrollableLinearLayout.removeAllViews()
        addDivider()

        // Row 0 also triggers the header row, so a group with no seasonContestStats shows only
        // dividers and totals.
        statsRollUp.seasonContestStats?.forEachIndexed { index: Int, careerSeasonStat: SeasonContestStat ->
            if (index == 0) {
                addHeaders(careerSeasonStat)
                addDivider()
            }
            val container = layoutInflater.inflate(
                R.layout.item_athlete_detail_fixed_stats_linear_layout, binding.fixedLinearLayout, false
            ) as LinearLayout
            val yearText = layoutInflater.inflate(
                R.layout.item_athlete_detail_fixed_stats_text_view, container, false
            ) as TextView
            // The first cell falls back from year to date to the dash_dash string.
            yearText.text = when {
                !careerSeasonStat.year.isNullOrBlank() -> careerSeasonStat.year
                !careerSeasonStat.date.isNullOrBlank() -> careerSeasonStat.date
                else -> getString(R.string.dash_dash)
            }
            container.addView(yearText)

            val gradeText = layoutInflater.inflate(
                R.layout.item_athlete_detail_fixed_stats_text_view, container, false
            ) as TextView
            // The second cell is grade if present; otherwise it is a coloured result with score
            // that opens the game. With neither, it is the dash_dash string.
            when {
                !careerSeasonStat.grade.isNullOrBlank() -> gradeText.text = careerSeasonStat.grade
                !careerSeasonStat.result.isNullOrBlank() -> {
                    gradeText.text = getSpannedStringForResult(this@AthleteStatsActivity,
                        careerSeasonStat.result + " " + careerSeasonStat.score)
                    // A contest id opens the native game screen; without one, the box score opens
                    // in a web view using contestUrl.
                    gradeText.setOnClickListener {
                        if (!careerSeasonStat.contestId.isNullOrBlank()) {
                            NativeContestActivity.start(it.context, careerSeasonStat.contestId)
                        } else {
                            WebViewActivity.start(
                                this@AthleteStatsActivity,
                                WebViewModel(
                                    getString(R.string.box_score),
                                    careerSeasonStat.contestUrl.orEmpty(), "", getString(R.string.ad_id_athlete),
                                    isFromNativeContest = true
                                )
                            )
                        }
                    }
                }
                else -> gradeText.text = getString(R.string.dash_dash)
            }
            container.addView(gradeText)

            val teamText = layoutInflater.inflate(
                R.layout.item_athlete_detail_fixed_stats_text_view, container, false
            ) as TextView
            // The third cell is the team name, or a tappable opponent that requests that team's
            // details.
            when {
                !careerSeasonStat.team.isNullOrBlank() -> teamText.text = careerSeasonStat.team
                !careerSeasonStat.opponent.isNullOrBlank() -> {
                    teamText.text = careerSeasonStat.opponent
                    teamText.setTextColor(ContextCompat.getColor(this, R.color.filter_color))
                    // The result returns through teamInfoDeepLinkingResponse, which opens the team
                    // screen.
                    teamText.setOnClickListener {
                        followingTeamDetailViewModel.getTeamInfoDeepLinking(
                            careerSeasonStat.opponentTeamId.orEmpty(), selectedItem?.sportSeasonId.orEmpty()
                        )
                    }
                }
                else -> teamText.text = getString(R.string.dash_dash)
            }
            container.addView(teamText)

            // Odd rows get the card background and even rows white; addStatsScrollableView uses
            // the same index so the stripes match across both columns.
            if (index % 2 != 0) {
                container.setBackgroundColor(
                    ContextCompat.getColor(container.context, R.color.color_card_bg)
                )
            } else {
                container.setBackgroundColor(
                    ContextCompat.getColor(container.context, R.color.obdevex_white)
                )
            }
            binding.fixedLinearLayout.addView(container)
            // The scrollable row is added right after its fixed row to keep the columns aligned.
            addStatsScrollableView(careerSeasonStat.stats, index, false)
        }

        // The totals row is added only when the group has seasonTotalStats.
        statsRollUp.seasonTotalStats?.let {
            addTotalStatsView(it.totalText, it.stats)
        }
        // Each redraw returns the stat columns to the left edge.
        binding.horizontalScrollview.scrollTo(0, 0)
    }

    /**
     * Builds the bold header row from the first data row only. All rows are assumed to share its
     * shape, so if row 0 has a year, every row is labelled YEAR.
     */
    private fun addHeaders(careerSeasonStat: SeasonContestStat) {
        val yearLayout = layoutInflater.inflate(
            R.layout.item_athlete_detail_fixed_stats_linear_layout,
            binding.fixedLinearLayout, false
        ) as LinearLayout
        val yearText = layoutInflater.inflate(
            R.layout.item_athlete_detail_fixed_stats_text_view, yearLayout, false
        ) as TextView
        // Labels follow the same fallbacks as the data cells: no year means dates are shown.
        yearText.text = if (careerSeasonStat.year.isNullOrBlank()) "DATE" else "YEAR"
        yearText.setTypeface(null, Typeface.BOLD)
        yearLayout.addView(yearText)

        // Result or grade
        val resultText = layoutInflater.inflate(
            R.layout.item_athlete_detail_fixed_stats_text_view, yearLayout, false
        ) as TextView
        // No grade means the column holds results.
        resultText.text = if (careerSeasonStat.grade.isNullOrBlank()) "RESULT" else "GD"
        resultText.setTypeface(null, Typeface.BOLD)
        yearLayout.addView(resultText)

        // Team or opponent
        val teamText = layoutInflater.inflate(
            R.layout.item_athlete_detail_fixed_stats_text_view, yearLayout, false
        ) as TextView
        // No team means the column holds opponents.
        teamText.text = if (careerSeasonStat.team.isNullOrBlank()) "OPP" else "TEAM"
        teamText.setTypeface(null, Typeface.BOLD)
        yearLayout.addView(teamText)
        binding.fixedLinearLayout.addView(yearLayout)

        // Index 0 gives the header row the white background.
        addStatsScrollableView(careerSeasonStat.stats, 0, true)
    }

    /**
     * Adds a divider, a full-width bold totals label of fixed height with its stat row, then
     * another divider, keeping both columns even.
     */
    private fun addTotalStatsView(totalText: String, stats: List<Stat>) {
        addDivider()
        val totalTextView = layoutInflater.inflate(
            R.layout.item_athlete_detail_fixed_stats_text_view, binding.fixedLinearLayout, false
        ) as TextView
        // A blank total label shows the dash_dash string.
        totalTextView.text = totalText.ifBlank { getString(R.string.dash_dash) }
        totalTextView.setTextColor(
            ContextCompat.getColor(binding.fixedLinearLayout.context, R.color.text_gray)
        )
        totalTextView.isAllCaps = true
        totalTextView.setTypeface(null, Typeface.BOLD)
        // A fixed height keeps this label level with its stat row in the scrollable column.
        totalTextView.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            resources.getDimensionPixelOffset(R.dimen.athlete_stats_text_view)
        )
        binding.fixedLinearLayout.addView(totalTextView)
        addStatsScrollableView(stats, 0, false)
        addDivider()
    }

    /**
     * Adds one divider to each column so the row counts stay equal.
     */
    private fun addDivider() {
        val fixedDivider = layoutInflater.inflate(
            R.layout.item_athlete_detail_stats_divider,
            binding.fixedLinearLayout, false
        )
        val scrollableDivider = layoutInflater.inflate(
            R.layout.item_athlete_detail_stats_divider,
            binding.fixedLinearLayout, false
        )
        binding.fixedLinearLayout.addView(fixedDivider)
        binding.scrollableLinearLayout.addView(scrollableDivider)
    }

    /**
     * Builds one row of stat cells, in the order of the stats list, either as bold headers or as
     * values.
     */
    private fun addStatsScrollableView(stats: List<Stat>, index: Int, headers: Boolean) {
        val container = layoutInflater.inflate(
            R.layout.item_athlete_detail_scrollable_stats_linear_layout,
            binding.scrollableLinearLayout, false
        ) as LinearLayout
        stats.forEach {
            val textView = layoutInflater.inflate(
                R.layout.item_athlete_detail_scrollable_stats_text_view, container, false
            ) as TextView
            // Header rows show each stat's header; value rows show its value, or the dash_dash
            // string when it is blank.
            textView.text = when {
                headers -> it.header
                !it.value.isBlank() -> it.value
                else -> getString(R.string.dash_dash)
            }
            if (headers) textView.setTypeface(null, Typeface.BOLD)
            else textView.setTypeface(null, Typeface.NORMAL)
            container.addView(textView)
        }
        // Uses the same odd/even rule as the fixed rows so the stripes line up.
        if (index % 2 != 0) {
            container.setBackgroundColor(
                ContextCompat.getColor(container.context, R.color.color_card_bg)
            )
        } else {
            container.setBackgroundColor(
                ContextCompat.getColor(container.context, R.color.obdevex_white)
            )
        }
        binding.scrollableLinearLayout.addView(container)
    }

    /**
     * Colours and bolds only the first character of text such as "W 21-14", which contains W and
     * so gets the win colour. W is tested before L, then T, over the whole string including the
     * score; anything else is grey.
     */
    private fun getSpannedStringForResult(context: Context, resultString: String): SpannableString {
        val resultStr = SpannableString(resultString)
        val color = when {
            resultString.contains("W") -> ContextCompat.getColor(context, R.color.game_win_color)
            resultString.contains("L") -> ContextCompat.getColor(context, R.color.game_lose_color)
            resultString.contains("T") -> ContextCompat.getColor(context, R.color.game_tie_color)
            else -> Color.GRAY
        }
        // The range 0..1 is valid because callers pass only a non-blank result.
        resultStr.setSpan(
            ForegroundColorSpan(color),
            0,
            1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        resultStr.setSpan(StyleSpan(Typeface.BOLD), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return resultStr
    }

    /**
     * Bolds a fixed character range of the total_msg string shown above career totals.
     */
    private fun getSpannedStringForVarsityTotals(): SpannableString {
        val span = SpannableString(getString(R.string.total_msg))
        // Characters 16 up to 23 (end exclusive) are bolded; the string resource must be at least
        // 23 characters long for setSpan to accept this range.
        span.setSpan(
            StyleSpan(Typeface.BOLD),
            16,
            23,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return span
    }

    /**
     * Looks in the selected sport's items for the first text containing both the deep-link year
     * and MpUtil's short team level. It selects that spinner entry, which loads that season, and
     * clears the year so it applies once.
     */
    private fun handleDeepLinkingForStats() {
        // Runs only while a year is pending and the selected sport index is within range with
        // items to search.
        if (deepLinkYear.isNotBlank() && sports.size > adapter.getSelectedPosition() &&
            !sports[adapter.getSelectedPosition()].items.isNullOrEmpty()
        ) {
            sports[adapter.getSelectedPosition()].items?.forEachIndexed { index, item ->
                if (item.text.contains(deepLinkYear) && item.text.contains(
                        MpUtil.getShortTeamLevel(this, deepLinkTeamLevel)
                    )
                ) {
                    // Moving the spinner fires onItemSelected, which loads that entry's stats.
                    binding.spinnerSelectSeason.setSelection(index)
                    deepLinkYear = ""
                    return
                }
            }
        }
        // With no year left, the other targets are cleared too; after a match, the early return
        // skips this, leaving team level and sport as they were.
        if (deepLinkYear.isBlank()) {
            deepLinkYear = ""
            deepLinkTeamLevel = ""
            deepLinkSport = ""
        }
    }

    /**
     * Selects the first sport whose name equals the pending deep-link sport, then clears the
     * target. If nothing matches, the target stays for the next sports response.
     */
    private fun handleDeepLinkForSport() {
        if (deepLinkSport != "" && sports.isNotEmpty()) {
            sports.forEachIndexed { index, statsSports ->
                if (statsSports.sport == deepLinkSport) {
                    adapter.changeSelectedPosition(index)
                    // The position is changed first so onItemSelect works on the deep-linked
                    // index.
                    adapter.onItemSelect(index)
                    deepLinkSport = ""
                    return
                }
            }
        }
    }

    /**
     * Builds the athlete line, for example level "Varsity" and sport "Football" giving "Varsity
     * Football | " followed by the grade short form, " • #" with the jersey, and " • " with
     * comma-separated positions when any exist.
     */
    private fun setAthleteDetail() {
        val athleteInfo = StringBuilder().apply {
            append("${athleteStats?.level} ")
            append("${athleteStats?.sport} | ")
        }
        // Length of "level sport", which gets the dark color
        val length = (athleteStats?.level?.length ?: 0) + 1 + (athleteStats?.sport?.length ?: 0)
        athleteInfo.apply {
            append(MpUtil.getGradesShortForm(athleteStats?.grade.orEmpty()))
            append(" \u2022 #${athleteStats?.jersey}")
            athleteStats?.positions?.let {
                if (it.isNotEmpty()) {
                    append(" \u2022 ")
                    for (i in it.indices) {
                        append(it[i])
                        if ((it.size - 1) > i) append(", ")
                    }
                }
            }
        }
        // With that example, length is 7 + 1 + 8 = 16: characters 0..16 get light_black and
        // 16..18, the space and bar, get the divider colour.
        val spannableString = SpannableString.valueOf(athleteInfo)
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.light_black)),
            0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.standing_divider_color)),
            length,
            length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.athleteInfo.text = spannableString
    }
}
