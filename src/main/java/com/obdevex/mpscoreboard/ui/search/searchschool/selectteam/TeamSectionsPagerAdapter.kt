/*
 * Provides three pager tabs, each a SelectTeamFragment built from its own sport list while sharing
 * the origin flag, city and state. Tab count and titles come from TAB_TITLES, so positions 0, 1
 * and 2 map to varsity, JV and freshman lists in that order.
 */
package com.obdevex.mpscoreboard.ui.search.searchschool.selectteam

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.obdevex.mpscoreboard.model.search.schoolsearch.AllSeasonSport

class TeamSectionsPagerAdapter(private val context: Context, private val varsitySports: ArrayList<AllSeasonSport>, private val jvSports: ArrayList<AllSeasonSport>, private val freshmanSports: ArrayList<AllSeasonSport>, private val fromNativeHome: Boolean, private val schoolCity: String? = "", private val schoolState: String? = "", fm: FragmentManager) : FragmentPagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> SelectTeamFragment.newInstance(varsitySports, fromNativeHome, schoolCity, schoolState)
            1 -> SelectTeamFragment.newInstance(jvSports, fromNativeHome, schoolCity, schoolState)
            else -> SelectTeamFragment.newInstance(freshmanSports, fromNativeHome, schoolCity, schoolState)
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        // Titles are looked up by the same index, so the order of TAB_TITLES must match the order
        // of lists in getItem.
        return context.resources.getString(TAB_TITLES[position])
    }

    override fun getCount(): Int {
        return TAB_TITLES.size
    }
}
