/*
 * Adapter for the stat leaders list: each row shows a stat name and value, colors the value text
 * and an indicator with the school color, and holds a nested RecyclerView of that stat's context
 * rankings. The school color string is handed from the adapter to every holder, and each bind
 * makes a fresh AthleteStatLeaderRankingChild adapter from the stat's contextRankings.
 */
package com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.stats.statleader

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemAthleteStatLeaderRankingBinding
import com.obdevex.mpscoreboard.model.athletedetail.stat.statleaders.StatLeader
import com.obdevex.mpscoreboard.utils.MpUtil

class AthleteStatRankingsAdapter(
    private val statLeaders: List<StatLeader>,
    private val schoolColor: String?
) :
    RecyclerView.Adapter<AthleteStatRankingsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemAthleteStatLeaderRankingBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Each holder gets the same school color, so every row is colored alike.
        return ViewHolder(binding, schoolColor)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(statLeaders[position])
    }

    override fun getItemCount(): Int {
        return statLeaders.size
    }

    class ViewHolder(
        private val binding: ItemAthleteStatLeaderRankingBinding, private val schoolColor: String?
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(statLeader: StatLeader) {
            binding.apply {
                statName.text = statLeader.statName
                statValue.text = statLeader.statValue
                // The color comes from MpUtil.parseTeamColor, with R.color.obdevex_white passed as
                // the third argument, and it is applied to both the value text and the indicator
                // below.
                statValue.setTextColor(
                    MpUtil.parseTeamColor(
                        indicator.context,
                        schoolColor,
                        R.color.obdevex_white
                    )
                )
                // This tints the indicator's current background drawable in place rather than
                // setting a new background.
                indicator.background.setTint(
                    MpUtil.parseTeamColor(
                        indicator.context,
                        schoolColor,
                        R.color.obdevex_white
                    )
                )
                // Each bind swaps in a new child adapter, so a recycled row shows only the
                // rankings of the stat it is bound to now.
                recyclerView.adapter = AthleteStatLeaderRankingChild(statLeader.contextRankings)
            }
        }
    }
}
