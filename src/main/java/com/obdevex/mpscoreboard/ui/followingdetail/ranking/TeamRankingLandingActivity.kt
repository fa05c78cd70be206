/*
 * Shows the ranking menu for one team and season. Callers launch it through start with four string
 * extras, which init reads into fields before the view model is asked for the menu. When the menu
 * arrives, its items fill a list; tapping an entry opens TeamRankingsActivity with the whole menu
 * and the tapped position. An empty or missing item list shows a dialog that closes the screen.
 * The banner ad timer is built once in onCreate, started on every resume and cancelled on every
 * pause.
 */
package com.obdevex.mpscoreboard.ui.followingdetail.ranking

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ActivityTeamRankingLandingBinding
import com.obdevex.mpscoreboard.model.ranking.RankingMenu
import com.obdevex.mpscoreboard.ui.followingdetail.StandingRankingsViewModel
import com.obdevex.mpscoreboard.utils.BranchShareLinkHelper
import com.obdevex.mpscoreboard.utils.MpUtil
import javax.inject.Inject

class TeamRankingLandingActivity : AppCompatActivity() {

    private lateinit var binding: ActivityTeamRankingLandingBinding

    private lateinit var viewModel: StandingRankingsViewModel
    private var teamId = ""
    private var ssId = ""
    private var schoolColor = ""
    private var year = ""
    private var rankingMenu: RankingMenu? = null
    /**
     * Returned by MpUtil.initAd and null until initAd runs. The lifecycle callbacks below use safe
     * calls so they cope with null.
     */
    private var countDownTimer: CountDownTimer? = null

    @Inject
    lateinit var mSharedPreferences: SharedPreferences
    private lateinit var mPageViewGuid: String

    override fun onResume() {
        super.onResume()
        callOmniture()
        // Runs after onCreate on first show and again after each pause, so the timer restarts
        // every time the screen returns.
        countDownTimer?.start()
    }

    override fun onPause() {
        // Cancelled on every pause, before the superclass call, so the ad timer stops whenever the
        // screen is paused.
        countDownTimer?.cancel()
        super.onPause()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initAd, which reads the lateinit mSharedPreferences; reading it earlier
        // would throw.
        ObdeVexApp.mAppComponent.inject(this)
        viewModel = ViewModelProvider(this,defaultViewModelProviderFactory)[StandingRankingsViewModel::class.java]
        mPageViewGuid = MpUtil.genPageViewGuid()
        binding = ActivityTeamRankingLandingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before getRankingMenu, because teamId and ssId are only filled from the intent
        // here. A missing extra becomes an empty string, not null.
        init()
        initAd()
        viewModel.getRankingMenu(teamId, ssId)
        observeViewModels()
    }

    private fun init() {
        teamId = intent.getStringExtra(TEAM_ID).orEmpty()
        ssId = intent.getStringExtra(SS_ID).orEmpty()
        schoolColor = intent.getStringExtra(SCHOOL_COLOR).orEmpty()
        year = intent.getStringExtra(YEAR).orEmpty()
        setToolbar()
        setOnClickListeners()
    }

    private fun initAd() {
        countDownTimer = MpUtil.initAd(binding.bannerAd.adContainer, getString(R.string.ad_id_following), "team", mPageViewGuid, mSharedPreferences, this)
    }

    private fun setToolbar() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setBackgroundColor(getSchoolColor())
        // The year extra is treated as a two-digit suffix, so "23" yields "2023 Rankings" and an
        // empty year yields "20 Rankings".
        supportActionBar?.title = "20$year Rankings"
        binding.toolbar.setNavigationOnClickListener { finish() }
        setStatusColor()
    }

    private fun setStatusColor() {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = getSchoolColor()
    }

    private fun getSchoolColor() : Int {
        return MpUtil.getSchoolColor(this, schoolColor)
    }

    private fun setOnClickListeners() {
        binding.share.setOnClickListener { MpUtil.shareLink(
            this,
            BranchShareLinkHelper.createTeamShareBranchLink(
                this,
                "team/rankings",
                teamId,
                ssId,
                ""
            )
        ) }
    }

    private fun observeViewModels() {
        // Any emission, whatever its value, shows the spinner and hides the list. INVISIBLE keeps
        // the list's space in the layout.
        viewModel.loading.observe(this) {
            binding.progressBar.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.INVISIBLE
        }
        viewModel.rankingMenuResponse.observe(this) { rankingMenu ->
            binding.progressBar.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            // A null menu hides the spinner and leaves an empty list visible, with no dialog.
            if (rankingMenu != null) {
                // Kept in the field so the click lambda passes the menu stored here to the next
                // screen.
                this.rankingMenu = rankingMenu
                if (!rankingMenu.items.isNullOrEmpty()) {
                    binding.recyclerView.adapter = RankingLandingAdapter(rankingMenu.items, schoolColor) {menuPosition->
                        TeamRankingsActivity.start(
                            this,
                            teamId,
                            ssId,
                            schoolColor,
                            year,
                            this.rankingMenu,
                            menuPosition
                        )
                    }
                } else {
                    binding.progressBar.visibility = View.GONE
                    MaterialAlertDialogBuilder(
                        this,
                        R.style.ObdeVex_AlertDialog
                    )
                        .setTitle(getString(R.string.we_re_sorry))
                        .setMessage(getString(R.string.no_ranking_error_msg))
                        .setPositiveButton(R.string.ok) { _, _ -> finish() }
                        .show()
                }
            }
        }
    }

    private fun callOmniture() {
    }

    companion object {

        /**
         * These are the intent extra keys. start writes with them and init reads with them, so
         * both must use the same constants.
         */
        const val TEAM_ID = "0"
        const val SS_ID = "1"
        const val SCHOOL_COLOR = "2"
        const val YEAR = "3"

        fun start (
            context: Context, teamId: String, ssId: String, schoolColor: String, year: String
        ) = with(context) {
            val intent = Intent(this, TeamRankingLandingActivity::class.java)
            intent.putExtra(TEAM_ID, teamId)
            intent.putExtra(SS_ID, ssId)
            intent.putExtra(SCHOOL_COLOR, schoolColor)
            intent.putExtra(YEAR, year)
            startActivity(intent)
        }

    }
}
