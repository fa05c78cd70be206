/*
 * Binds a list of team rankings into one feed row. It hands the list to a pager adapter, links a
 * red dot indicator to that pager, fills a count label, and hides the whole container when the
 * list is empty.
 */
package com.obdevex.mpscoreboard.ui.latest.latestadapter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemLatestAdapterRankingsBinding
import com.obdevex.mpscoreboard.model.latest.TeamRankings
import com.obdevex.mpscoreboard.ui.latest.LatestTeamRankingAdapter

class RankingsHolder(private val binding: ItemLatestAdapterRankingsBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(rankings: List<TeamRankings>) {
        binding.apply {
            val adapter = LatestTeamRankingAdapter(rankings)
            viewPagerTeamRanking.adapter = adapter
            teamRankingDotsIndicator.setDotIndicatorColor(
                ContextCompat.getColor(teamRankingDotsIndicator.context, R.color.obdevex_red)
            )
            teamRankingDotsIndicator.setViewPager2(viewPagerTeamRanking)
            // Each "X" in the string resource becomes the list size, so three rankings put 3 where
            // X was.
            followingTeamCount.text =
                teamRankingDotsIndicator.context.getString(R.string.following_x_teams).replace(
                    "X", "${rankings.size}"
                )
            teamRankingContainer.visibility = if (rankings.isEmpty()) View.GONE else View.VISIBLE
        }
        // Asks the parent views not to intercept touches, so the horizontal pager receives swipes.
        binding.root.requestDisallowInterceptTouchEvent(true)
    }
}
