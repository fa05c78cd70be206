/*
 * Shows a tabbed picker of scoreboard groupings (metro, section, league, division, association)
 * for one state, gender and sport. The caller builds the launch intent with getIntent. onCreate
 * then reads those extras, sets up the toolbar, subscribes to the view model's loading and
 * grouping data, and finally asks the view model for the grouping. When a grouping arrives,
 * addTabs turns each non-empty category into an entity list paired with a tab title, and hands
 * those pairs to the pager adapter, one page per pair. The fromScreen extra removes the metro tab
 * for stats and the league tab for rankings.
 */
package com.obdevex.mpscoreboard.ui.scores.addscoreboard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ActivityScoreboardSortByBinding
import com.obdevex.mpscoreboard.model.scoreboard.ScoreboardEntity
import com.obdevex.mpscoreboard.model.scoreboard.ScoreboardGrouping
import com.obdevex.mpscoreboard.utils.MpUtil
import kotlin.Pair

class SelectScoreboardEntityActivity : AppCompatActivity() {

    private lateinit var binding: ActivityScoreboardSortByBinding

    private var season: String? = null
    private var year: String? = null
    private var state: String? = null
    private var stateCode: String? = null
    private var gender: String? = null
    private var sport: String? = null

    //1-latest scoreboards, 2-latest stats, 3-latest rankings
    private var fromScreen: Int = FROM_LATEST_SCOREBOARD

    private lateinit var viewModel: SelectScoreboardEntityViewModel

    companion object {
        /**
         * The private keys only need to differ from one another within this intent, because
         * getIntent writes them and getData reads them back.
         */
        private const val ARG_STATE = "0"
        private const val ARG_STATE_CODE = "1"
        private const val ARG_GENDER = "2"
        private const val ARG_SPORT = "3"
        const val ARG_SCOREBOARD_ENTITY = "4"
        private const val ARG_SEASON = "5"
        private const val ARG_YEAR = "6"
        private const val ARG_FROM_SCREEN = "7"

        const val FROM_LATEST_SCOREBOARD = 1
        const val FROM_LATEST_STATS = 2
        const val FROM_LATEST_RANKINGS = 3

        /**
         * Nullable values are stored as they are; getData reads a null back for each one, and the
         * later steps replace null with an empty string.
         */
        fun getIntent(
            context: Context,
            state: String?,
            stateCode: String?,
            gender: String?,
            sport: String?,
            season: String?,
            year: String?,
            fromScreen: Int
        ): Intent {
            return Intent(context, SelectScoreboardEntityActivity::class.java).apply {
                putExtra(ARG_STATE, state)
                putExtra(ARG_STATE_CODE, stateCode)
                putExtra(ARG_GENDER, gender)
                putExtra(ARG_SPORT, sport)
                putExtra(ARG_SEASON, season)
                putExtra(ARG_YEAR, year)
                putExtra(ARG_FROM_SCREEN, fromScreen)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScoreboardSortByBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel =
            ViewModelProvider(this, defaultViewModelProviderFactory)[SelectScoreboardEntityViewModel::class.java]

        // getData must run first, because setToolbar and the request below read the fields it
        // fills; the observers are registered before the request is issued.
        getData()
        setToolbar()
        observeViewModels()

        // Null fields are sent as empty strings and the season is lowercased, so "Fall" is sent as
        // "fall".
        viewModel.getScoreboardGrouping(
            stateCode = stateCode ?: "",
            genderSport = getGenderSport(),
            season = season?.lowercase() ?: "",
            year = year ?: ""
        )
    }

    private fun getData() {
        state = intent.getStringExtra(ARG_STATE)
        stateCode = intent.getStringExtra(ARG_STATE_CODE)
        gender = intent.getStringExtra(ARG_GENDER)
        sport = intent.getStringExtra(ARG_SPORT)
        season = intent.getStringExtra(ARG_SEASON)
        year = intent.getStringExtra(ARG_YEAR)
        // An absent extra falls back to the latest-scoreboard behaviour, which keeps every tab
        // category.
        fromScreen = intent.getIntExtra(ARG_FROM_SCREEN, FROM_LATEST_SCOREBOARD)
    }

    private fun setToolbar() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.subtitle =
            "$state ${MpUtil.getSportName(sport, getString(R.string.varsity), gender)}"
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    /**
     * Builds "gender,sport" in lowercase, so "Boys" and "Soccer" give "boys,soccer"; a null part
     * becomes the text "null", because the safe call yields null inside the template.
     */
    private fun getGenderSport(): String {
        return "${gender?.lowercase()},${sport?.lowercase()}"
    }

    private fun observeViewModels() {
        viewModel.loading.observe(this, {
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
        })

        // A null grouping is ignored; each non-null value rebuilds all tabs and replaces the pager
        // adapter.
        viewModel.scoreboardGroupingBy.observe(this, {
            it?.let {
                addTabs(it)
            }
        })
    }

    private fun addTabs(
        scoreboardGrouping: ScoreboardGrouping
    ) {
        // Each entry pairs one tab's entities with its title; the order of the checks below fixes
        // the tab order: metro, section, league, division, association.
        val scoreboardEntitiesMap = mutableListOf<Pair<ArrayList<ScoreboardEntity>, String>>()
        // The metro tab appears only when there are DMAs and the screen was not opened from latest
        // stats.
        if (!scoreboardGrouping.dmas.isNullOrEmpty() && fromScreen != FROM_LATEST_STATS) {
            scoreboardEntitiesMap.add(
                Pair(
                    ScoreboardGrouping.getScoreboardEntitiesFromDma(
                        scoreboardGrouping.dmas,
                        sport ?: "",
                        gender ?: ""
                    ),
                    getString(R.string.metro)
                )
            )
        }

        // The section tab title uses the alias from the grouping when present, otherwise the
        // default string.
        if (!scoreboardGrouping.sections.isNullOrEmpty()) {
            scoreboardEntitiesMap.add(
                Pair(
                    ScoreboardGrouping.getScoreboardEntitiesFromSection(
                        scoreboardGrouping.sections,
                        sport ?: "",
                        gender ?: ""
                    ),
                    scoreboardGrouping.aliases?.sectionAlias
                        ?: getString(R.string.section)
                )
            )
        }

        // League entities are built with the sections as well; the tab is dropped when the screen
        // was opened from latest rankings.
        if (!scoreboardGrouping.leagues.isNullOrEmpty() && fromScreen != FROM_LATEST_RANKINGS) {
            scoreboardEntitiesMap.add(
                Pair(
                    ScoreboardGrouping.getScoreboardEntitiesFromLeague(
                        scoreboardGrouping.leagues,
                        scoreboardGrouping.sections,
                        sport ?: "",
                        gender ?: ""
                    ),
                    scoreboardGrouping.aliases?.leagueAlias
                        ?: getString(R.string.league)
                )
            )
        }

        // Divisions, like leagues, also receive the sections when their entities are built.
        if (!scoreboardGrouping.divisions.isNullOrEmpty()) {
            scoreboardEntitiesMap.add(
                Pair(
                    ScoreboardGrouping.getScoreboardEntitiesFromDivision(
                        scoreboardGrouping.divisions,
                        scoreboardGrouping.sections,
                        sport ?: "",
                        gender ?: ""
                    ),
                    scoreboardGrouping.aliases?.divisionAlias
                        ?: getString(R.string.division)
                )
            )
        }

        if (!scoreboardGrouping.associations.isNullOrEmpty()) {
            scoreboardEntitiesMap.add(
                Pair(
                    ScoreboardGrouping.getScoreboardEntitiesFromAssociation(
                        scoreboardGrouping.associations,
                        sport ?: "",
                        gender ?: ""
                    ),
                    getString(R.string.association)
                )
            )
        }
        // With up to three tabs, fixed mode splits the width evenly; four or five tabs switch to
        // scrolling so the labels are not squeezed.
        if (scoreboardEntitiesMap.size < 4) {
            binding.tabLayout.tabMode = TabLayout.MODE_FIXED
        } else {
            binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        }

        // With no categories, the alert's OK button closes the screen; the adapter below is still
        // set, with zero pages.
        if (!scoreboardEntitiesMap.isNullOrEmpty()) {
            binding.tabLayout.visibility = View.VISIBLE
        } else {
            //show alert
            showNoScoreboardEntitiesAlert()
        }
        // The adapter and the mediator index the same list, so the page at position n always
        // carries the title in scoreboardEntitiesMap[n].second.
        binding.viewPager.adapter =
            SelectScoreboardEntityPagerAdapter(
                this, scoreboardEntitiesMap,
                state ?: ""
            )
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = scoreboardEntitiesMap[position].second
        }.attach()
    }

    private fun showNoScoreboardEntitiesAlert() {
        MaterialAlertDialogBuilder(
            this,
            R.style.ObdeVex_AlertDialog
        )
            .setTitle(getString(R.string.no_scoreboard_entities))
            .setMessage(getString(R.string.no_scoreboard_entities_msg))
            .setPositiveButton(R.string.ok) { _, _ ->
                finish()
            }
            .show()
    }
}
