/*
 * Feeds a ViewPager2 from a fixed list of fragment and label pairs. The page count is the list
 * size, and each position returns its pre-built fragment while leaving the label unused here.
 */
package com.obdevex.mpscoreboard.ui.athletedetail

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obdevex.mpscoreboard.ui.BaseFragment

class AthleteDetailPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val fragmentList: List<Pair<BaseFragment, String>>
) :
    FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int {
        return fragmentList.count()
    }

    override fun createFragment(position: Int): BaseFragment {
        return fragmentList[position].first
    }
}
