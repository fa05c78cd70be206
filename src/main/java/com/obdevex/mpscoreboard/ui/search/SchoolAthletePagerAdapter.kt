/*
 * Supplies the pages for the search screen's ViewPager2. In claim mode there is a single
 * athlete-search page built with the claim and parent flags. Otherwise there is a teams page at
 * position 0 and a plain athlete-search page at position 1.
 */
package com.obdevex.mpscoreboard.ui.search

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.obdevex.mpscoreboard.ui.search.searchathlete.SearchAthleteFragment
import com.obdevex.mpscoreboard.ui.search.searchschool.SearchSchoolFragment

internal class SchoolAthletePagerAdapter(
    fragmentActivity: FragmentActivity,
    private val claimAthlete: Boolean,
    private val onlyParent: Boolean
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        return if (claimAthlete) 1 else 2
    }

    override fun createFragment(position: Int): Fragment {
        // Claim mode ignores position, since getItemCount reports only one page.
        return if (claimAthlete) {
            SearchAthleteFragment.newInstance(claimAthlete, onlyParent)
        } else if (position == 0) {
            SearchSchoolFragment.newInstance()
        } else {
            // For athlete
            SearchAthleteFragment.newInstance()
        }
    }
}
