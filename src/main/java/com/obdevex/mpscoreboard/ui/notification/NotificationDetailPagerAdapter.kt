/*
 * A ViewPager2 adapter over a fixed list of fragment and title pairs: the position picks that
 * pair's fragment, and the item count is the list size.
 */
package com.obdevex.mpscoreboard.ui.notification

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obdevex.mpscoreboard.ui.BaseFragment

class NotificationDetailPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val fragmentList: MutableList<Pair<BaseFragment, String>>
) :
    FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun createFragment(position: Int): BaseFragment {
        return fragmentList[position].first
    }
}
