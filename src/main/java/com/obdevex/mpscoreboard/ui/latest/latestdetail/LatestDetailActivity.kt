/*
 * Shows one sport's detail screen: it reads a Filter and a playoff deep-link flag from the
 * launching intent, colors the toolbar, tab strip and status bar for that sport, and hosts four
 * tabs in a pager. A page-view id is made on first creation and restored after recreation. The
 * banner ad setup and the analytics call both use this id, so it is set before either runs. The
 * ad's countdown timer is cancelled in onPause and restarted in onResume. Landscape hides the ad
 * container. Other screens open this one through start.
 */
package com.obdevex.mpscoreboard.ui.latest.latestdetail

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.tabs.TabLayoutMediator
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ActivityLatestDetailedBinding
import com.obdevex.mpscoreboard.model.latest.Filter
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.utils.MpUtil
import javax.inject.Inject

class LatestDetailActivity: AppCompatActivity() {
    private var filter: Filter? = null
    private var isPlayOffTabDeepLinking = false
    private var mPageViewGuid = ""
    var binding: ActivityLatestDetailedBinding? = null
    var latestDetailAdapter: LatestDetailPagerAdapter? = null
    var countDownTimer: CountDownTimer? = null
    /**
     * Tab titles by pager position; the order must match LatestDetailPagerAdapter.createFragment,
     * because the mediator looks up a title here by each position.
     */
    private val tabNames = arrayOf("Latest", "Stats", "Rankings", "Playoffs")
    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before init, since initAd and the analytics call read the lateinit
        // mSharedPreferences and would throw if it were unset.
        ObdeVexApp.mAppComponent.inject(this)
        binding = ActivityLatestDetailedBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        init(savedInstanceState)
    }

    private fun init(savedInstanceState: Bundle?) {
        filter = intent.getParcelableExtra(FILTER)
        isPlayOffTabDeepLinking = intent.getBooleanExtra(IS_PLAYOFF_TAB_DEEP_LINKING, false)
        // A recreated activity reuses the id stored in onSaveInstanceState, so ads and analytics
        // keep one page-view id across recreation.
        mPageViewGuid = if(savedInstanceState == null) MpUtil.genPageViewGuid() else savedInstanceState.getString("state_page_view_guid")!!
        initUI()
        initAd()
        callLatestDetailOmniture()
    }

    private fun initUI() {
        setToolbar()
        setTabLayout()
    }

    private fun setToolbar() {
        val binding = this.binding ?: return
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { finish() }
        // A null filter or null field becomes an empty string, both for the title and for the
        // color lookup below.
        supportActionBar?.title = MpUtil.getSportName(filter?.sport?:"", filter?.gender?:"")
        val colorPrimary = MpUtil.getSportsColor(this, filter?.sport?:"")
        binding.toolbar.setBackgroundColor(colorPrimary)
        binding.tabLayout.setBackgroundColor(colorPrimary)
        setStatusColor(colorPrimary)
    }

    private fun setTabLayout() {
        val binding = this.binding ?: return
        latestDetailAdapter = LatestDetailPagerAdapter(this, filter)
        binding.viewPager.adapter = latestDetailAdapter
        // Swiping is off, so the page changes only when a tab is tapped.
        binding.viewPager.isUserInputEnabled = false
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabNames[position]
        }.attach()
        // Posting waits until the tab strip has laid out its attached tabs. Clearing the flag
        // means this instance jumps to the playoff tab once at most.
        this.binding?.tabLayout?.post {
            if (isPlayOffTabDeepLinking) {
                isPlayOffTabDeepLinking = false
                // The fourth tab is "Playoffs"
                this.binding?.tabLayout?.getTabAt(3)?.select()
            }
        }
    }

    private fun setStatusColor(statusBarColor: Int) {
        // The window must draw the system bar background, or the status bar color set below is not
        // shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = statusBarColor
    }

    /**
     * Hides the toolbar and tab strip together; showHeaders makes both visible again.
     */
    fun hideHeaders() {
        binding?.toolbar?.visibility = View.GONE
        binding?.tabLayout?.visibility = View.GONE
    }

    fun showHeaders() {
        binding?.toolbar?.visibility = View.VISIBLE
        binding?.tabLayout?.visibility = View.VISIBLE
    }

    private fun initAd() {
        val linearLayout = binding?.bannerAd?.adContainer
         // The timer can be null, which is why onPause and onResume use safe calls.
         countDownTimer = MpUtil.initAd(linearLayout, getString(R.string.ad_id_latest), "latest", mPageViewGuid, mSharedPreferences, this)
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("state_page_view_guid", mPageViewGuid)
    }

    override fun onPause() {
        super.onPause()
        countDownTimer?.cancel()
    }
    override fun onResume() {
        super.onResume()
        // onResume also runs right after onCreate, so the timer starts as soon as the screen first
        // shows.
        countDownTimer?.start()
    }

    private fun callLatestDetailOmniture() {
        OmnitureUtils.callOmniture(
            "sport-home", "sport_home",
            mPageViewGuid,
            "sport|sport-home|sport-home|",
            "sport-home", filter?.gender?:"", filter?.level?:"", filter?.sport?:"",
            "", filter?.state?:"", "", "", "", filter?.teamId?:"",
            "", "", "", "", "", mSharedPreferences
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Any orientation other than landscape, including undefined, shows the ad container again.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding?.bannerAd?.adContainer?.visibility = View.GONE
        } else {
            binding?.bannerAd?.adContainer?.visibility = View.VISIBLE
        }
    }

    companion object {
        const val FILTER = "0"
        const val IS_PLAYOFF_TAB_DEEP_LINKING = "1"

        /**
         * Puts the filter and the flag into the extras under the keys that init reads back; a null
         * flag is stored as false.
         */
        fun start(context: Context, filter: Filter, isPlayoffTabDeepLinking: Boolean? = false) = with(context) {
            val intent = Intent(this, LatestDetailActivity::class.java).apply {
                val bundle = Bundle()
                bundle.putParcelable(FILTER, filter)
                bundle.putBoolean(IS_PLAYOFF_TAB_DEEP_LINKING, isPlayoffTabDeepLinking?:false)
                this.putExtras(bundle)
            }

            startActivity(intent)
        }
    }
}
