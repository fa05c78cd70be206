/*
 * Hosts the team and athlete search screen: it reads launch flags from its intent, builds the
 * pager and tabs from them, and reports page views to OmnitureUtils under one page-view id
 * generated per creation. The companion's start, startForAthletes and getIntent write the extras
 * that onCreate reads; startForAthletes sets only the flag that opens the athlete page. In claim
 * mode the tabs are hidden and the pager holds one athlete page. A guest user is shown
 * GuestLoginDialog each time onCreate runs.
 */
package com.obdevex.mpscoreboard.ui.search

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ActivitySearchBinding
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.GuestLoginDialog
import com.obdevex.mpscoreboard.utils.MpUtil

import javax.inject.Inject

class SearchActivity : AppCompatActivity() {

    private var claimAthlete = false
    private var onlyParent = false
    private lateinit var binding: ActivitySearchBinding

    private lateinit var mPageViewGuid: String

    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must run first because mSharedPreferences is read by the teams report and the
        // guest check further down.
        ObdeVexApp.mAppComponent.inject(this)

        binding = ActivitySearchBinding.inflate(layoutInflater)

        // A new id is made on each onCreate, so a recreated activity reports under a different
        // one, while both tab reports within one creation share it.
        mPageViewGuid = MpUtil.genPageViewGuid()

        claimAthlete = intent.getBooleanExtra(CLAIM_ATHLETE, false)
        onlyParent = intent.getBooleanExtra(ONLY_PARENT, false)

        // initUi must come before setCurrentItem below, because the pager has no adapter until
        // initUi sets it.
        initUi()

        val startAthleteSearch = intent.getBooleanExtra(START_ATHLETES_TAB, false)

        if (startAthleteSearch) {
            // Index 1 is the athletes page, which exists only outside claim mode, where the
            // adapter has two pages.
            binding.viewPager.setCurrentItem(1, false)
        } else {
            callOmnitureForTeams()
        }

        if (MpUtil.isGuestUser(mSharedPreferences)) {
            GuestLoginDialog(this).show()
        }
    }

    private fun initUi() {
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // The default toolbar title is kept unless the screen was opened for claiming.
        if (claimAthlete) {
            binding.toolbar.title = this.getString(R.string.athlete_search)
        }
        binding.viewPager.adapter = SchoolAthletePagerAdapter(this, claimAthlete, onlyParent)
        TabLayoutMediator(
            binding.tabs,
            binding.viewPager,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.text = if (position == 0) getString(R.string.teams)
                else getString(R.string.athletes)
            }).attach()
        if (claimAthlete) {
            binding.tabs.visibility = View.GONE
        }
        binding.toolbar.setNavigationOnClickListener { this.finish() }
        // Each tab switch hides the keyboard and sends the report for the newly selected page;
        // reselecting a tab does nothing.
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                MpUtil.hideKeyboard(this@SearchActivity)
                if (tab?.position == 0) {
                    callOmnitureForTeams()
                } else if (tab?.position == 1) {
                    callOmnitureForAthletes()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    private fun callOmnitureForTeams() {
        // Both report functions pass the same argument layout and differ only in page names; the
        // empty strings fill the remaining positional parameters.
        OmnitureUtils.callOmniture(
            "search-teams", "search", mPageViewGuid,
            "search|search-home|search-teams|", "search-teams",
            "", "", "", "",
            "", "", "",
            "", "", "", "",
            "", "", "",
            mSharedPreferences
        )
    }

    private fun callOmnitureForAthletes() {
        OmnitureUtils.callOmniture(
            "search-athletes", "search", mPageViewGuid,
            "search|search-home|search-athletes|", "search-athletes",
            "", "", "", "",
            "", "", "",
            "", "", "", "",
            "", "", "",
            mSharedPreferences
        )
    }

    companion object {
        /**
         * These keys are shared by the launch helpers and onCreate, so all of them must use the
         * same constants; an absent key reads as false.
         */
        private const val CLAIM_ATHLETE = "0"
        private const val ONLY_PARENT = "1"
        private const val START_ATHLETES_TAB = "2"

        fun start(context: Context, claimAthlete: Boolean = false, onlyParent: Boolean = false) = with(context) {
            val intent = Intent(this, SearchActivity::class.java)
            intent.putExtra(CLAIM_ATHLETE, claimAthlete)
            intent.putExtra(ONLY_PARENT, onlyParent)
            startActivity(intent)
        }

        fun startForAthletes(context: Context) = with(context) {
            val intent = Intent(this, SearchActivity::class.java)
            intent.putExtra(START_ATHLETES_TAB, true)
            startActivity(intent)
        }

        /**
         * Builds the same intent as start without launching it, leaving the caller to start it; as
         * an extension declared in the companion, it needs the companion in scope to be called.
         */
        fun Context.getIntent(claimAthlete: Boolean = false, onlyParent: Boolean = false): Intent {
            val intent = Intent(this, SearchActivity::class.java)
            intent.putExtra(CLAIM_ATHLETE, claimAthlete)
            intent.putExtra(ONLY_PARENT, onlyParent)
            return intent
        }
    }
}
