/*
 * Shows one row per Standing, and each row holds a nested list whose adapter is a
 * StandingValueChildLayout. bind joins the items of every group into one flat list, with a blank
 * StandingItem after each group. The row is marked as the user's team when the adapter's teamId
 * equals standing.teamId.
 */
package com.obdevex.mpscoreboard.ui.followingdetail.standing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obdevex.mpscoreboard.databinding.ItemTeamStandingsValuesBinding
import com.obdevex.mpscoreboard.model.standing.Standing
import com.obdevex.mpscoreboard.model.standing.StandingItem

class StandingsValueAdapter(private val standings: List<Standing>, private val teamId: String) : RecyclerView.Adapter<StandingsValueAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemTeamStandingsValuesBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding, teamId)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        standings[position].let {
            holder.bind(it)
        }
    }

    override fun getItemCount(): Int {
        return standings.size
    }

    class ViewHolder(private val binding: ItemTeamStandingsValuesBinding, private val teamId: String) : RecyclerView.ViewHolder(binding.root) {

        fun bind(standing: Standing) {
            binding.apply {
                // Clears views left in the container when the row is reused, before a new child
                // adapter is set.
                horizontalLinearLayoutContainer.removeAllViews()
                // For example, the groups [[w, l], [pct]] give [w, l, blank, pct, blank], so a
                // divider also follows the last group.
                val standingItems  = arrayListOf<StandingItem>()
                standing.standingGroups.forEach {
                    standingItems.addAll(it.items)
                    // Empty item acts as a divider between groups
                    standingItems.add(StandingItem("", ""))
                    val standingGroups:List<List<StandingItem>> = standing.standingGroups.map { it.items }
                }
                // A new child adapter is created on every bind, so the values always match the
                // current standing.
                horizontalLinearLayoutContainer.adapter = StandingValueChildLayout(standingItems, teamId == standing.teamId)
            }
        }
    }
}
