/*
 * Adapter for the nested list of context rankings shown inside one stat row of the stat leaders
 * screen. Each row shows the rank number and the context name, gives "National" a red badge and
 * every other context a white one, and hides the bottom divider on the last row. The adapter
 * passes the list size to the holder so the holder can tell whether its row is the last one.
 */
package com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.stats.statleader

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemAthleteStatLeaderRankingChildBinding
import com.obdevex.mpscoreboard.model.athletedetail.stat.statleaders.ContextRanking

class AthleteStatLeaderRankingChild(
    private val rankings: List<ContextRanking>,
) :
    RecyclerView.Adapter<AthleteStatLeaderRankingChild.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemAthleteStatLeaderRankingChildBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The full size goes along with the item because the holder needs it for the divider
        // check.
        holder.bind(rankings[position], rankings.size)
    }

    override fun getItemCount(): Int {
        return rankings.size
    }

    class ViewHolder(private val binding: ItemAthleteStatLeaderRankingChildBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(contextRanking: ContextRanking, size: Int) {
            binding.apply {
                rank.text = "${contextRanking.rank}"
                leaderboard.text = contextRanking.contextName
                // The match ignores case, so "national" and "NATIONAL" also get the red badge with
                // white text.
                if(contextRanking.contextName.equals("National", true)){
                    rank.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            rank.context,
                            R.color.obdevex_red
                        )
                    )
                    rank.setTextColor(Color.WHITE)
                } else{
                    // Both tint and text color are set in each branch because holders are
                    // recycled, so a reused "National" row would otherwise keep its red badge.
                    rank.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            rank.context,
                            R.color.obdevex_white
                        )
                    )
                    rank.setTextColor(Color.BLACK)
                }

                // No divider below the last ranking
                rankBottomDivider.apply {
                    // For example, with size 3, positions 0 and 1 show the divider and position 2,
                    // which is not below size - 1 = 2, hides it.
                    if (bindingAdapterPosition < size - 1) {
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }
                }
            }
        }
    }
}
