/*
 * Shows push and email notification settings for one team in two tabs. start packs the team as a
 * Parcelable into the intent. init reads the team back, gives it to both fragments, connects the
 * ViewPager2 and the tabs, and fills the header with the school and sport. A page view is logged
 * on each resume.
 */
package com.obdevex.mpscoreboard.ui.notification

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.databinding.ActivityNotificationDetailBinding
import com.obdevex.mpscoreboard.model.favorites.Team
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.BaseFragment
import com.obdevex.mpscoreboard.ui.athletedetail.AthleteDetailPagerAdapter
import com.obdevex.mpscoreboard.utils.MpUtil
import javax.inject.Inject

class NotificationDetailActivity : AppCompatActivity() {
    private lateinit var binding: ActivityNotificationDetailBinding
    private var team: Team? = null


    companion object {
        /**
         * The extra key shared by start and init; both must use this same constant.
         */
        const val TEAM = "0"
        /**
         * with(context) makes the caller's context the receiver, so both the Intent and
         * startActivity use it.
         */
        fun start(context: Context, team: Team) = with(context) {
            val intent = Intent(this, NotificationDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable(TEAM, team)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    @Inject
    lateinit var mSharedPreferences: SharedPreferences
    private lateinit var mPageViewGuid: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ObdeVexApp.mAppComponent.inject(this)
        mPageViewGuid = MpUtil.genPageViewGuid()
        binding = ActivityNotificationDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    private fun init() {
        val fragmentList = mutableListOf<Pair<BaseFragment, String>>()
        // Null if the activity was started without the extra; both fragments then get null and the
        // header stays empty.
        team = intent.getParcelableExtra(TEAM)
        val notificationFragment = AppNotificationFragment.newInstance(team)
        // The list order sets the tab order, push at 0 and email at 1; the mediator reads its
        // titles from this same list.
        fragmentList.add(Pair(notificationFragment, "Push Notifications"))
        val emailFragment = EmailNotificationFragment.newInstance(team)
        fragmentList.add(Pair(emailFragment, "Email Notifications"))
        binding.viewPager.adapter = AthleteDetailPagerAdapter(this, fragmentList)
        // Swiping is turned off, so tapping a tab is the only way to change pages.
        binding.viewPager.isUserInputEnabled = false
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab: TabLayout.Tab, position: Int ->
            tab.text = fragmentList[position].second
        }.attach()

        team?.let {
            binding.schoolName.text = it.schoolName
            binding.schoolInfo.text = MpUtil.getSportName(it)
        }

        setOnClickListeners()
    }

    private fun setOnClickListeners() {
        binding.close.setOnClickListener { onBackPressed() }
    }

    override fun onResume() {
        super.onResume()
        callOmniture()
    }

    /**
     * Runs from onResume, so it logs again each time the screen comes back to the front, with the
     * same page-view id.
     */
    private fun callOmniture() {
        OmnitureUtils.callOmniture(
            "notifications-manage",
            "membership",
            mPageViewGuid,
            "membership|notifications|notifications-manage|",
            "notifications-manage",
            "", "", "", "", "", "", "",
            "", "", "", "", "", "", "",
            mSharedPreferences
        )
    }
}
