/*
 * Binds standings and followed teams into one feed row. Both lists go to a pager adapter, a red
 * dot indicator is linked to the pager, and a count label is filled. The container is hidden when
 * there are no standings.
 */
package com.obdevex.mpscoreboard.ui.latest.latestadapter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemLatestAdapterStandingsBinding
import com.obdevex.mpscoreboard.model.favorites.Team
import com.obdevex.mpscoreboard.model.latest.StandingContainer
import com.obdevex.mpscoreboard.ui.latest.LatestStandingAdapter

class StandingsHolder(private val binding: ItemLatestAdapterStandingsBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(standings: List<StandingContainer>, teams: List<Team>) {
        binding.apply {
            // The teams list reaches only the adapter; nothing else in this holder reads it.
            viewPagerStandings.adapter = LatestStandingAdapter(standings, teams)
            standingsDotsIndicator.setDotIndicatorColor(
                ContextCompat.getColor(
                    viewPagerStandings.context,
                    R.color.obdevex_red
                )
            )
            standingsDotsIndicator.setViewPager2(viewPagerStandings)
            // The count comes from the number of standing containers, not the number of teams. Two
            // containers put 2 in place of each "X".
            standingsFollowingTeamCount.text =
                standingsFollowingTeamCount.context.getString(R.string.following_x_teams).replace(
                    "X", "${standings.size}"
                )
            // Depends only on standings, so a non-empty teams list still hides the row when
            // standings are empty.
            standingsContainer.visibility = if (standings.isEmpty()) View.GONE else View.VISIBLE
        }
        // Asks the parent views not to intercept touches, so the pager receives horizontal swipes.
        binding.root.requestDisallowInterceptTouchEvent(true)
    }
}
