/*
 * Supplies the detail screen's pager with four fragments, all built from the same Filter:
 * positions 0 to 3 give the Latest, Stats, Rankings and Playoffs fragments, in the same order as
 * the activity's tab titles.
 */
package com.obdevex.mpscoreboard.ui.latest.latestdetail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obdevex.mpscoreboard.model.latest.Filter
import com.obdevex.mpscoreboard.ui.latest.LatestFragment
import com.obdevex.mpscoreboard.ui.latest.latestdetail.playoff.PlayoffsFragment
import com.obdevex.mpscoreboard.ui.latest.latestdetail.rankings.LatestDetailRankingsFragment
import com.obdevex.mpscoreboard.ui.latest.latestdetail.stats.LatestDetailStatsFragment

class LatestDetailPagerAdapter(fragmentActivity: FragmentActivity, private val filter: Filter?):
    FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int {
        // Must equal the size of the activity's tabNames array, since the tab mediator reads a
        // title for each position.
        return 4
    }

    override fun createFragment(position: Int): Fragment {
        // Any position past 2 falls to the playoffs fragment.
        return when (position) {
            0 -> LatestFragment.getInstance(filter)
            1 -> LatestDetailStatsFragment.getInstance(filter)
            2 -> LatestDetailRankingsFragment.getInstance(filter)
            else -> PlayoffsFragment.getInstance(filter)
        }
    }
}
