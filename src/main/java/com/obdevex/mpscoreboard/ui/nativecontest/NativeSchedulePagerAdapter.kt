/*
 * Supplies the fragments for a contest's tabbed pager and picks the tab count and order from two
 * flags. showFourTabs wins: when it is true there are four tabs whatever showWatchTab says.
 * Otherwise showWatchTab gives three tabs, and with neither flag there are two. createFragment
 * follows the same precedence as getItemCount, so each position maps to a tab that exists. Every
 * fragment gets the same teamHeader, and only the game tracker also gets the sport.
 */
package com.obdevex.mpscoreboard.ui.nativecontest

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obdevex.mpscoreboard.model.nativecontest.TeamHeader
import com.obdevex.mpscoreboard.ui.nativecontest.gametracker.GameTrackerFragment
import com.obdevex.mpscoreboard.ui.nativecontest.live.NativeContestWatchFragment
import com.obdevex.mpscoreboard.ui.nativecontest.matchup.MatchUpFragment
import com.obdevex.mpscoreboard.ui.nativecontest.recap.RecapFragment
import com.obdevex.mpscoreboard.ui.nativecontest.stats.NativeContestStatsFragment

class NativeSchedulePagerAdapter(
    fragmentActivity: FragmentActivity,
    private val contestId: String,
    private val sport: String,
    private val teamHeader: TeamHeader,
    private val showFourTabs: Boolean,
    private val showWatchTab: Boolean,
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        return if (showFourTabs) 4
        else if (showWatchTab) 3
        else 2
    }

    /**
     * Example: with showFourTabs false and showWatchTab true there are three pages. Position 2
     * falls to the else branch of the second when and builds the watch fragment, which takes only
     * teamHeader.
     */
    override fun createFragment(position: Int): Fragment {
        return if (showFourTabs) {
            //Recap tab, Stats Tab, Game Tracker Tab, Box Score Tab
            when (position) {
                0 -> RecapFragment.getInstance(contestId, teamHeader)
                1 -> NativeContestStatsFragment.getInstance(contestId, teamHeader)
                2 -> GameTrackerFragment.getInstance(contestId, sport, teamHeader)
                else -> MatchUpFragment.getInstance(contestId, teamHeader)
            }
        } else if (showWatchTab) {
            //Game Tracker Tab, Box Score Tab, Watch Tab
            when (position) {
                0 -> GameTrackerFragment.getInstance(contestId, sport, teamHeader)
                1 -> MatchUpFragment.getInstance(contestId, teamHeader)
                else -> NativeContestWatchFragment.getInstance(teamHeader)
            }
        } else {
            //Game Tracker Tab, Box Score Tab
            when (position) {
                0 -> GameTrackerFragment.getInstance(contestId, sport, teamHeader)
                else -> MatchUpFragment.getInstance(contestId, teamHeader)
            }
        }
    }
}
