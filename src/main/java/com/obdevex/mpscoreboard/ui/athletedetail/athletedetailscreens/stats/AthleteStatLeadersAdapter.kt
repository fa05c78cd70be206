/*
 * Shows a list of stat leader rankings, one row per StatLeaderRanking, with every row colored from
 * the same school color string. The adapter only sizes the list and hands each ranking to its view
 * holder. The holder's bind fills the stat name, the value and a rank line, then tints the value
 * text and the indicator background.
 */
package com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.stats

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemAthleteDetailStatLeadersBinding
import com.obdevex.mpscoreboard.model.athletedetail.stat.StatLeaderRanking
import com.obdevex.mpscoreboard.utils.MpUtil

class AthleteStatLeadersAdapter(
    private val statLeaderRankings: List<StatLeaderRanking>,
    private val schoolColor: String?
) : RecyclerView.Adapter<AthleteStatLeadersAdapter.SportsAdapter>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SportsAdapter {
        val binding = ItemAthleteDetailStatLeadersBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SportsAdapter(binding, schoolColor)
    }

    override fun onBindViewHolder(holder: SportsAdapter, position: Int) {
        holder.bind(statLeaderRankings[position])
    }

    override fun getItemCount(): Int {
        return statLeaderRankings.size
    }

    class SportsAdapter(private val binding: ItemAthleteDetailStatLeadersBinding,
    private val schoolColor: String?) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(statLeaderRanking: StatLeaderRanking) {
            with(binding) {
                statName.text = statLeaderRanking.statName
                statValue.text = statLeaderRanking.statValue
                // Builds the rank line as a hash sign, the rank, a bullet and the context name, so
                // rank 3 reads "#3 • " followed by the context name.
                statInfo.text =
                    "${"#"}${statLeaderRanking.rank} ${"\u2022"} ${statLeaderRanking.contextName}"
                // Same parseTeamColor call as the next line, with obdevex_white passed as the
                // fallback resource, so the value text and the indicator share one color.
                statValue.setTextColor(MpUtil.parseTeamColor(indicator.context, schoolColor, R.color.obdevex_white))
                indicator.background.setTint(MpUtil.parseTeamColor(indicator.context, schoolColor, R.color.obdevex_white))
            }
        }
    }
}
