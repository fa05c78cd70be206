/*
 * Supplies one ScoreboardEntityListFragment per (entities, title) pair, in list order. The page
 * count equals the list size, and each tab title is passed on to its fragment as the scoreboard
 * type.
 */
package com.obdevex.mpscoreboard.ui.scores.addscoreboard

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obdevex.mpscoreboard.model.scoreboard.ScoreboardEntity
import kotlin.Pair

class SelectScoreboardEntityPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val scoreboardEntities: List<Pair<ArrayList<ScoreboardEntity>, String>>,
    private val stateName: String,
) : FragmentStateAdapter(fragmentActivity) {

    override fun createFragment(position: Int): ScoreboardEntityListFragment {
        return ScoreboardEntityListFragment.newInstance(
            scoreboardEntities[position].first,
            stateName,
            scoreboardEntities[position].second
        )
    }

    override fun getItemCount(): Int {
        return scoreboardEntities.size
    }
}
