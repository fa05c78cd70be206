/*
 * Lets the user edit a LatestDetailFilterModel (state, season, football team size and a sort-by
 * scoreboard entity) in either a stats or a rankings mode, then hands the edited model back to the
 * caller. Input arrives as intent extras built by getIntent, and a saved instance state, when
 * present, replaces the intent's filter model. Changing the state asks AddScoreboardViewModel for
 * that state's seasons, and its observer refills sportYears and selects the first season. Choosing
 * a sort-by entry launches SelectScoreboardEntityActivity and writes its result into the model.
 * The apply button and back press both set RESULT_OK through onBackPressed, while toolbar
 * navigation finishes without setting a result.
 */
package com.obdevex.mpscoreboard.ui.latest.latestdetail.filter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ActivityLatestDetailFilterBinding
import com.obdevex.mpscoreboard.model.latestdetail.LatestDetailFilterModel
import com.obdevex.mpscoreboard.model.scoreboard.ScoreboardEntity
import com.obdevex.mpscoreboard.ui.latest.latestdetail.SportYears
import com.obdevex.mpscoreboard.ui.scores.addscoreboard.AddScoreboardViewModel
import com.obdevex.mpscoreboard.ui.scores.addscoreboard.SelectScoreboardEntityActivity
import com.obdevex.mpscoreboard.utils.MpUtil
import java.util.ArrayList

class LatestDetailFilterActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLatestDetailFilterBinding
    /**
     * Null until getData runs. Every later access uses safe calls, so a missing extra leaves blank
     * labels instead of throwing.
     */
    private var filterModel: LatestDetailFilterModel? = null
    private val sportYears = ArrayList<SportYears>()
    /**
     * Overwritten in getData from the intent, where an absent extra yields false, meaning rankings
     * mode.
     */
    private var fromStats = true
    private lateinit var viewModel: AddScoreboardViewModel
    private var savedState: Bundle? = null
    /**
     * True only when the activity is recreated and the retained view model already holds a season
     * list. It lets that first redelivered list through without reselecting index 0, so the
     * restored model's season is kept.
     */
    private var restoringSeasons = false

    /**
     * Registered as a field so registration happens before the activity starts. On RESULT_OK, the
     * entity's id and name become the model's id and sortByName, and its type is mapped to a
     * context name by the stats or rankings helper. A missing entity falls back to empty strings,
     * and other result codes leave the model unchanged.
     */
    private val launchSelectScoreboardEntityActivity: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val scoreboardEntity: ScoreboardEntity? = result.data?.getParcelableExtra("4")
                filterModel?.id = scoreboardEntity?.id ?: ""
                filterModel?.contextName =
                    if (fromStats) {
                        filterModel?.getStatsFilterContextName(scoreboardEntity?.type)
                    } else {
                        filterModel?.getRankingsFilterContextName(scoreboardEntity?.type)
                    } ?: ""
                filterModel?.sortByName = scoreboardEntity?.name ?: ""
                setSortByText()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLatestDetailFilterBinding.inflate(layoutInflater)
        viewModel =
            ViewModelProvider(this, defaultViewModelProviderFactory).get(
                AddScoreboardViewModel::class.java
            )
        setContentView(binding.root)
        savedState = savedInstanceState
        // Computed before observeViewModels subscribes, because LiveData hands its held value to a
        // new observer at once and that first delivery is the one the flag has to skip.
        restoringSeasons = savedInstanceState != null && viewModel.sportSeasonResponse.value != null
        // init runs first so the model and fromStats are loaded before the season observer can
        // call setSportYear.
        init()
        observeViewModels()
    }

    private fun init() {
        getData()
        setData()
        setSupportActionBar(binding.toolbar)
        if (fromStats) {
            binding.toolbar.title = getString(R.string.stats_filter)
        } else {
            binding.toolbar.title = getString(R.string.rankings_filter)
        }
        setOnClickListeners()
    }

    private fun getData() {
        // The saved model wins, so edits made before recreation are not replaced by the caller's
        // original model. sportYears always comes from the intent here, and the observer may
        // replace it later.
        filterModel = savedState?.getParcelable<LatestDetailFilterModel>(FILTER_MODEL)
            ?: intent.getParcelableExtra<LatestDetailFilterModel>(FILTER_MODEL)
        sportYears.clear()
        sportYears.addAll(intent.getParcelableArrayListExtra<SportYears>(SPORT_YEARS) ?: ArrayList())
        fromStats = intent.getBooleanExtra(FROM_STATS, false)
    }

    private fun setData() {
        // Team size controls are shown only for football in rankings mode. The sport is parsed
        // from the model's comma-joined gender and sport string.
        if (MpUtil.isSportFootball(MpUtil.getSportFromCommaGenderSport(filterModel?.genderSport)) && !fromStats) {
            binding.teamSizeLabel.visibility = View.VISIBLE
            binding.selectTeamSize.visibility = View.VISIBLE
        } else {
            binding.teamSizeLabel.visibility = View.GONE
            binding.selectTeamSize.visibility = View.GONE
        }
        binding.selectSeason.text = filterModel?.sportYear?.fullName
        binding.selectState.text =
            if (filterModel?.stateName?.isBlank() == true) {
                if (fromStats) {
                    filterModel?.getNameWithoutStateForStats()
                } else {
                    filterModel?.getNameWithoutStateForRankings()
                }
            } else {
                filterModel?.stateName
            }

        if (MpUtil.isSportFootball(MpUtil.getSportFromCommaGenderSport(filterModel?.genderSport))) {
            // Maps the stored size to a dialog index: 11 gives index 0, and any other value,
            // including null, gives index 1, which setTeamSize then stores as 8. This runs for
            // football in both modes, even while the controls are hidden.
            if (filterModel?.teamSize == 11) {
                setTeamSize(0)
            } else {
                setTeamSize(1)
            }
        }
        setSortByText()
        handleSortBy()
    }

    private fun observeViewModels() {
        viewModel.loading.observe(this) { loading ->
            binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
            binding.container.visibility = if (loading) View.GONE else View.VISIBLE
        }

        viewModel.sportSeasonResponse.observe(this) { sportSeasonResponse ->
            sportYears.clear()
            // A null response becomes an empty list. setSportYear(0) then stores a null season and
            // sort-by is disabled.
            sportYears.addAll(sportSeasonResponse ?: ArrayList())
            // When a new season list arrives, the first entry is selected. That clears any sort-by
            // choice made against the old seasons.
            if (restoringSeasons) {
                restoringSeasons = false
            } else {
                setSportYear(0)
            }
        }
    }

    private fun setOnClickListeners() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        binding.selectState.setOnClickListener {
            showStatesDialog()
        }

        binding.selectSeason.setOnClickListener {
            showSportYearsDialog()
        }

        binding.selectSortBy.setOnClickListener {
            startScoreboardSortBy()
        }

        binding.selectTeamSize.setOnClickListener {
            showTeamSizeDialog()
        }

        // Apply reuses onBackPressed so that both exits return the result.
        binding.apply.setOnClickListener {
            onBackPressed()
        }

        binding.reset.setOnClickListener {
            resetFilters()
        }
    }

    private fun resetFilters() {
        // setState(0) switches to national and requests new seasons. setSportYear(0) at once takes
        // the first entry of the current list, and the observer selects index 0 again when the new
        // list arrives. setTeamSize(0) stores 11.
        setState(0)
        setSportYear(0)
        setTeamSize(0)
    }

    private fun showStatesDialog() {
        val states = getStatesArray()
        val dialog =
            MaterialAlertDialogBuilder(
                this,
                R.style.ObdeVex_AlertDialog
            ).apply {
                setTitle(R.string.select_a_state)
                    .setItems(states) { _, selected ->
                        setState(selected)
                    }
            }
        val alert = dialog.create()
        alert.show()
    }

    /**
     * The chosen index is used for both the states and state_codes arrays. Index 0 shows
     * "National", stores an empty stateName and takes stateCode from state_codes[0].
     */
    private fun setState(selected: Int) {
        binding.selectSortBy.text = ""
        filterModel?.id = ""
        filterModel?.contextName = ""
        filterModel?.sortByName = ""
        val states = getStatesArray()
        val stateCodes = resources?.getStringArray(R.array.state_codes)
        binding.selectState.text = states?.get(selected)
        if (selected == 0) {
            filterModel?.stateName = ""
        } else {
            filterModel?.stateName = states?.get(selected) ?: ""
        }
        filterModel?.stateCode = stateCodes?.get(selected) ?: ""
        filterModel?.contextName =
            if (fromStats) {
                LatestDetailFilterModel.getContextNameFromState(filterModel?.stateName)
            } else {
                LatestDetailFilterModel.getContextNameFromRankings(filterModel?.stateName)
            }
        // The response reaches the sportSeasonResponse observer, which selects the new first
        // season.
        viewModel.getSportSeasons(filterModel?.stateCode ?: "", filterModel?.genderSport)
        handleSortBy()
    }

    private fun showSportYearsDialog() {
        val dialog =
            MaterialAlertDialogBuilder(
                this,
                R.style.ObdeVex_AlertDialog
            ).apply {
                setTitle(R.string.select_a_season)
                    .setItems(getSportYearNames().toTypedArray()) { _, selected -> setSportYear(selected) }
            }
        val alert = dialog.create()
        alert.show()
    }

    private fun setSportYear(selected: Int) {
        binding.selectSortBy.text = ""
        filterModel?.sortByName = ""
        filterModel?.id = ""
        // getOrNull turns an empty or shorter list into a null season instead of an exception, and
        // handleSortBy then disables sort-by.
        filterModel?.sportYear = sportYears.getOrNull(selected)
        binding.selectSeason.text = filterModel?.sportYear?.fullName
        // The context name is rebuilt from the state alone, replacing any entity-specific one set
        // by the sort-by result.
        filterModel?.contextName =
            if (fromStats) {
                LatestDetailFilterModel.getContextNameFromState(filterModel?.stateName)
            } else {
                LatestDetailFilterModel.getContextNameFromRankings(filterModel?.stateName)
            }
        handleSortBy()
    }

    private fun showTeamSizeDialog() {
        val dialog =
            MaterialAlertDialogBuilder(
                this,
                R.style.ObdeVex_AlertDialog
            ).apply {
                setTitle(R.string.select_team_size)
                    .setItems(resources?.getStringArray(R.array.football_team_size)) { _, selected -> setTeamSize(selected) }
            }
        val alert = dialog.create()
        alert.show()
    }

    private fun setTeamSize(selected: Int) {
        // Index 0 means 11 and any other index means 8. The label comes from football_team_size at
        // the same index.
        filterModel?.teamSize = if (selected == 0) 11 else 8
        val teamSizes = resources?.getStringArray(R.array.football_team_size)
        binding.selectTeamSize.text = teamSizes?.get(selected) ?: ""
        handleSortBy()
    }

    private fun getStatesArray(): Array<String>? {
        val statesArray = resources?.getStringArray(R.array.states)
        statesArray?.let {
            // Entry 0 is always shown as "National" whatever the resource holds. The dialog and
            // setState both call this, so their positions match.
            it[0] = "National"
        }
        return statesArray
    }

    private fun handleSortBy() {
        // Sort-by is enabled only when contextName is not blank, is not the mode's excluded code
        // ("1" for stats, "0" for rankings), and a season is set. For example, stats mode with
        // contextName "1" is disabled, and rankings mode with "1" and a season set is enabled.
        if (filterModel?.contextName.isNullOrBlank()) {
            disableSortBy()
        } else {
            if (fromStats && (filterModel?.contextName == null || filterModel?.contextName == "1")) {
                disableSortBy()
            } else if (!fromStats && (filterModel?.contextName == null || filterModel?.contextName == "0")) {
                disableSortBy()
            } else if (filterModel?.sportYear == null) {
                disableSortBy()
            } else {
                enableSortBy()
            }
        }
    }

    private fun enableSortBy() {
        binding.sortByLabel.isEnabled = true
        binding.selectSortBy.isEnabled = true
    }

    private fun disableSortBy() {
        binding.sortByLabel.isEnabled = false
        binding.selectSortBy.isEnabled = false
    }

    private fun getSportYearNames(): ArrayList<String?> {
        val arrayList = ArrayList<String?>()
        for (sportYear in sportYears) {
            arrayList.add(sportYear.fullName)
        }
        return arrayList
    }

    /**
     * The result is set before super finishes the activity, so the caller receives it.
     */
    override fun onBackPressed() {
        setResults()
        super.onBackPressed()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the model is saved. fromStats and the season list are read again from the intent
        // and the view model on recreation.
        outState.putParcelable(FILTER_MODEL, filterModel)
    }

    private fun setResults() {
        val intent = Intent()
        val bundle = Bundle()

        bundle.putParcelable(FILTER_MODEL, filterModel)
        // The result uses the same keys as the input, so the caller reads the model and the
        // current season list under FILTER_MODEL and SPORT_YEARS.
        bundle.putSerializable(SPORT_YEARS, sportYears)

        intent.putExtras(bundle)

        setResult(Activity.RESULT_OK, intent)
    }

    private fun clearFilterModel() {
        binding.selectSortBy.text = ""
        filterModel?.id = ""
        filterModel?.contextName = ""
        filterModel?.sortByName = ""
    }

    private fun setSortByText() {
        // The label is written only when contextName is outside two mode-specific codes: stats
        // skips "1" and "2", and rankings skips "0" and "1". Otherwise the current text stays. The
        // text is the state-less name in parentheses followed by sortByName.
        if (fromStats) {
            if (filterModel?.contextName != "1" && filterModel?.contextName != "2") {
                binding.selectSortBy.text =
                    "(" + filterModel?.getNameWithoutStateForStats() + ") " + filterModel?.sortByName
            }
        } else {
            if (filterModel?.contextName != "0" && filterModel?.contextName != "1") {
                binding.selectSortBy.text =
                    "(" + filterModel?.getNameWithoutStateForRankings() + ") " + filterModel?.sortByName
            }
        }
    }

    private fun startScoreboardSortBy() {
        // Passes state name and code, the gender and sport split from genderSport, season and
        // year, and a mode-dependent last argument (2 for stats, 3 for rankings). The choice comes
        // back through launchSelectScoreboardEntityActivity.
        val intent =
            SelectScoreboardEntityActivity.getIntent(
                this,
                filterModel?.stateName,
                filterModel?.stateCode,
                MpUtil.getGenderFromCommaGenderSport(filterModel?.genderSport),
                MpUtil.getSportFromCommaGenderSport(filterModel?.genderSport),
                filterModel?.sportYear?.season,
                filterModel?.sportYear?.year,
                if (fromStats) {
                    2
                } else {
                    3
                }
            )
        launchSelectScoreboardEntityActivity.launch(intent)
    }

    companion object {
        /**
         * Builds the launch intent from which getData reads its input. The model and season list
         * travel as parcelables.
         */
        fun getIntent(
            context: Context,
            filterModel: LatestDetailFilterModel,
            sportYears: ArrayList<SportYears>,
            fromStats: Boolean
        ): Intent {
            val intent = Intent(context, LatestDetailFilterActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable(FILTER_MODEL, filterModel)
            bundle.putParcelableArrayList(SPORT_YEARS, sportYears)
            bundle.putBoolean(FROM_STATS, fromStats)
            intent.putExtras(bundle)
            return intent
        }

        /**
         * These keys are shared by the input intent, the saved state and the result bundle.
         * FROM_STATS is private because it is only used for input.
         */
        const val FILTER_MODEL = "0"
        const val SPORT_YEARS = "1"
        private const val FROM_STATS = "2"
    }
}
