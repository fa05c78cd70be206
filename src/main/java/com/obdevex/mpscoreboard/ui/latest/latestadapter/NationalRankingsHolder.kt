/*
 * Row holder for national rankings: the heading comes from the first ranking's context name, and
 * the rankings themselves page through a ViewPager2 with a dots indicator.
 */
package com.obdevex.mpscoreboard.ui.latest.latestadapter

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemLatestAdapterNationalRankingsBinding
import com.obdevex.mpscoreboard.model.latest.NationalRanking
import com.obdevex.mpscoreboard.ui.latest.LatestNationalRankingAdapter

class NationalRankingsHolder(private val binding: ItemLatestAdapterNationalRankingsBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(nationalRankings: List<NationalRanking>) {
        binding.apply {
            val nationalRanking = nationalRankings.getOrNull(0)
            // With contextName "Texas" the heading reads "Texas " followed by the rankings string;
            // an empty list or a null name leaves just that string.
            binding.yourNationalRanking.text = nationalRanking?.contextName?.let { "$it " }.orEmpty() + binding.nationalRankingContainer.context.getString(R.string.rankings)
            val adapter = LatestNationalRankingAdapter(nationalRankings, true)
            this.viewPagerNationalRanking.adapter = adapter
            this.nationalRankingDotsIndicator.setDotIndicatorColor(
                ContextCompat.getColor(
                    nationalRankingDotsIndicator.context,
                    R.color.obdevex_red
                )
            )
            // The pager gets its adapter before the indicator is attached to it.
            this.nationalRankingDotsIndicator.setViewPager2(this.viewPagerNationalRanking)
            val indicatorColor = this.nationalRankingDotsIndicator.dotsColor
        }
        binding.root.requestDisallowInterceptTouchEvent(true)
    }
}
