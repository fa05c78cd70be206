/*
 * Shows career stat entries as rows in a RecyclerView, one row per entry, with a tap on a row
 * passing that entry to the callback. The adapter inflates a binding for each holder and gives
 * every holder the same callback. When a row is bound, the adapter looks up the entry by position
 * and the holder fills the views from it. Because holders are recycled, the stat slots are cleared
 * before each fill.
 */
package com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemCareerStatsBinding
import com.obdevex.mpscoreboard.model.athletedetail.CareerStat
import com.obdevex.mpscoreboard.utils.MpUtil

internal class CareerStatsAdapter(
    private val careerStats: List<CareerStat>,
    private val onClick: (CareerStat) -> Unit
) : RecyclerView.Adapter<CareerStatsAdapter.StatsHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatsHolder {
        // Passing parent with attachToRoot false gives the row its layout params, while
        // RecyclerView adds the view to the parent itself.
        val binding =
            ItemCareerStatsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StatsHolder(binding, onClick)
    }

    override fun onBindViewHolder(holder: StatsHolder, position: Int) {
        holder.bind(careerStats[position])
    }

    override fun getItemCount(): Int = careerStats.size

    internal class StatsHolder(
        private val binding: ItemCareerStatsBinding,
        private val onClick: (CareerStat) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(careerStat: CareerStat) {
            binding.sportName.text = careerStat.sport
            // A null, empty or whitespace-only position gives empty text rather than "()"; a
            // position of "QB" shows as "(QB)".
            binding.position.text =
                if (!careerStat.position.isNullOrBlank()) "(${careerStat.position})" else ""

            val context = binding.sportImage.context
            binding.sportImage.setImageDrawable(MpUtil.getSportImage(context, careerStat.sport))

            // The label joins the "full" string, the sport and the "stats" string with single
            // spaces, so sport "Soccer" gives "<full> Soccer <stats>".
            binding.viewFullSeason.text =
                "${binding.viewFullSeason.context.getString(R.string.full)} " +
                        "${careerStat.sport} " +
                        binding.viewFullSeason.context.getString(R.string.stats)

            // A recycled holder may still show stats from an earlier entry. For example, an entry
            // with three stats would otherwise leave slots four to seven from the previous row
            // visible.
            refreshStatsUI(binding)

            // The layout has slots for the first seven stats only.
            careerStat.stats.forEachIndexed { index, sportStat ->
                when (index) {
                    // An index past 6 matches no branch, so any later stats are skipped without
                    // error.
                    0 -> {
                        binding.statsName1.text = sportStat.header
                        binding.statsNameValues1.text = sportStat.value
                    }

                    1 -> {
                        binding.statsName2.text = sportStat.header
                        binding.statsNameValues2.text = sportStat.value
                    }

                    2 -> {
                        binding.statsName3.text = sportStat.header
                        binding.statsNameValues3.text = sportStat.value
                    }

                    3 -> {
                        binding.statsName4.text = sportStat.header
                        binding.statsNameValues4.text = sportStat.value
                    }

                    4 -> {
                        binding.statsName5.text = sportStat.header
                        binding.statsNameValues5.text = sportStat.value
                    }

                    5 -> {
                        binding.statsName6.text = sportStat.header
                        binding.statsNameValues6.text = sportStat.value
                    }

                    6 -> {
                        binding.statsName7.text = sportStat.header
                        binding.statsNameValues7.text = sportStat.value
                    }
                }
            }

            // The listener is replaced on every bind, so a tap reports the entry bound now and not
            // an earlier one.
            binding.root.setOnClickListener {
                onClick(careerStat)
            }
        }

        private fun refreshStatsUI(binding: ItemCareerStatsBinding) {
            binding.statsName1.text = ""
            binding.statsNameValues1.text = ""
            binding.statsName2.text = ""
            binding.statsNameValues2.text = ""
            binding.statsName3.text = ""
            binding.statsNameValues3.text = ""
            binding.statsName4.text = ""
            binding.statsNameValues4.text = ""
            binding.statsName5.text = ""
            binding.statsNameValues5.text = ""
            binding.statsName6.text = ""
            binding.statsNameValues6.text = ""
            binding.statsName7.text = ""
            binding.statsNameValues7.text = ""
        }
    }
}
