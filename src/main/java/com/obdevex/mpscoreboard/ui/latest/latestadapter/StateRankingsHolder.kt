/*
 * Binds state rankings into a paged row under a heading taken from the first ranking. It also
 * links a red dot indicator to the pager. This holder sets no count label and never hides its
 * container when the list is empty.
 */
package com.obdevex.mpscoreboard.ui.latest.latestadapter

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemLatestAdapterStateRankingsBinding
import com.obdevex.mpscoreboard.model.latest.NationalRanking
import com.obdevex.mpscoreboard.ui.latest.LatestNationalRankingAdapter

class StateRankingsHolder(private val binding: ItemLatestAdapterStateRankingsBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(stateRankings: List<NationalRanking>) {
        binding.apply {
            // A first ranking with the context name Texas gives "Texas " followed by the rankings
            // string. An empty list or a null name leaves only the rankings string.
            yourStateRanking.text =
                stateRankings.getOrNull(0)?.contextName?.let { "$it " }.orEmpty() +
                    yourStateRanking.context.getString(R.string.rankings)
            val adapter = LatestNationalRankingAdapter(
                stateRankings, false
            )
            viewPagerStateRanking.adapter = adapter
            stateRankingDotsIndicator.setDotIndicatorColor(
                ContextCompat.getColor(stateRankingDotsIndicator.context, R.color.obdevex_red)
            )
            stateRankingDotsIndicator.setViewPager2(viewPagerStateRanking)
        }
        // Asks the parent views not to intercept touches, so the pager receives swipes.
        binding.root.requestDisallowInterceptTouchEvent(true)
    }
}
