/*
 * Shows team comparison stats, one row per stat, with team1's value in the left label and the
 * other team's value in the right. Each holder orders the two TeamStat entries by team1's teamId
 * and prints their raw values. It then compares the values parsed as numbers and tints the labels
 * to highlight the larger one. team1 is given once to the adapter and passed on to every holder.
 */
package com.obdevex.mpscoreboard.ui.nativecontest.recap

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemRecapTeamSummaryBinding
import com.obdevex.mpscoreboard.model.nativecontest.Team
import com.obdevex.mpscoreboard.model.nativecontest.TeamStat
import com.obdevex.mpscoreboard.model.nativecontest.TeamSummaryStat

internal class RecapTeamSummaryAdapter(
    private val teamSummaryStats: List<TeamSummaryStat>,
    private val team1: Team? = null
) : RecyclerView.Adapter<RecapTeamSummaryAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemRecapTeamSummaryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            team1
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(teamSummaryStats[position])
    }

    override fun getItemCount() = teamSummaryStats.size

    internal class ViewHolder(
        private val binding: ItemRecapTeamSummaryBinding,
        private val team1: Team? = null
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(teamSummaryStat: TeamSummaryStat) {
            binding.apply {
                statName.text = teamSummaryStat.statDisplayName
                // getOrNull stops a stat with fewer than two entries from throwing; a missing
                // entry becomes null and its label shows "--".
                val stat1 = teamSummaryStat.teamStats.getOrNull(0)
                val stat2 = teamSummaryStat.teamStats.getOrNull(1)
                // If the first entry isn't team1's, the pair is swapped so team1's value lands in
                // statLabel1. When both ids are null they compare equal and the order is kept.
                if (stat1?.teamId == team1?.teamId) {
                    setStatValue(this, stat1, stat2)
                } else {
                    setStatValue(this, stat2, stat1)
                }
            }
        }

        private fun setStatValue(
            binding: ItemRecapTeamSummaryBinding,
            stat1: TeamStat?,
            stat2: TeamStat?
        ) {
            // Text that isn't a plain number, such as "45%", parses to null and counts as missing
            // when colors are chosen. The label still shows the raw text.
            val stat1Value = stat1?.stat?.value?.toDoubleOrNull()
            val stat2Value = stat2?.stat?.value?.toDoubleOrNull()
            binding.statLabel1.text = "${stat1?.stat?.value.takeIf { it.isNullOrBlank().not() } ?: "--"}"
            binding.statLabel2.text = "${stat2?.stat?.value.takeIf { it.isNullOrBlank().not() } ?: "--"}"

            setStatLabelBackgroundTint(binding, stat1Value, stat2Value)
        }

        private fun setStatLabelBackgroundTint(
            binding: ItemRecapTeamSummaryBinding,
            stat1Value: Double?,
            stat2Value: Double?
        ) {
            when {
                // Missing values count as -10.0 here and as 0.0 in the tie test. For 5.0 against
                // null, 5.0 > -10.0, so label1 gets dark_border and white text. If both are null,
                // -10.0 > -10.0 fails and 0.0 == 0.0 makes it a tie.
                stat1Value?:-10.0 > stat2Value?:-10.0 -> {
                    binding.statLabel1.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(binding.statLabel1.context, R.color.dark_border))
                    binding.statLabel2.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(binding.statLabel1.context, R.color.light_black))
                    binding.statLabel1.setTextColor(ContextCompat.getColor(
                        binding.statLabel1.context, R.color.obdevex_white))
                    binding.statLabel2.setTextColor(ContextCompat.getColor(
                        binding.statLabel1.context, R.color.video_date_text_color))
                }
                // A tie, including two missing values, mutes both labels with light_black and
                // video_date_text_color.
                stat1Value?:0.0 == stat2Value?:0.0 -> {
                    binding.statLabel2.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(binding.statLabel1.context, R.color.light_black))
                    binding.statLabel1.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(binding.statLabel1.context, R.color.light_black))
                    binding.statLabel2.setTextColor(ContextCompat.getColor(
                        binding.statLabel2.context, R.color.video_date_text_color))
                    binding.statLabel1.setTextColor(ContextCompat.getColor(
                        binding.statLabel1.context, R.color.video_date_text_color))
                }
                else -> {
                    // Reached when the second value is larger, such as 3.0 against 7.0, so label2
                    // gets the highlight. Every branch sets all four tint and color properties, so
                    // a recycled row keeps no colors from the stat it showed before.
                    binding.statLabel2.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(binding.statLabel1.context, R.color.dark_border))
                    binding.statLabel1.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(binding.statLabel1.context, R.color.light_black))
                    binding.statLabel2.setTextColor(ContextCompat.getColor(
                        binding.statLabel2.context, R.color.obdevex_white))
                    binding.statLabel1.setTextColor(ContextCompat.getColor(
                        binding.statLabel1.context, R.color.video_date_text_color))
                }
            }
        }
    }
}
