/*
 * Shows one row per SeasonRecap, with the recap title and each team's value side by side, using
 * the same row layout as the rankings list. Each ViewHolder receives both teams and the list size
 * when it is created. bind looks up each team by teamId, shows "--" for a missing, null or blank
 * value, and hides the divider on the last row.
 */
package com.obdevex.mpscoreboard.ui.nativecontest.matchup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obdevex.mpscoreboard.databinding.ItemMatchupRankingsBinding
import com.obdevex.mpscoreboard.model.nativecontest.SeasonRecap
import com.obdevex.mpscoreboard.model.nativecontest.SeasonRecapTeam
import com.obdevex.mpscoreboard.model.nativecontest.Team

class MatchUpSeasonRecapAdapter(
    private val seasonRecaps: List<SeasonRecap>,
    private val team1: Team? = null,
    private val team2: Team? = null
) : RecyclerView.Adapter<MatchUpSeasonRecapAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ItemMatchupRankingsBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
            ViewHolder(it, team1, team2, seasonRecaps.size)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder) {
            bind(seasonRecaps[position])
        }
    }

    override fun getItemCount(): Int {
        return seasonRecaps.size
    }

    class ViewHolder(
        private val binding: ItemMatchupRankingsBinding,
        private val team1: Team? = null,
        private val team2: Team? = null,
        private val listSize: Int
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(seasonRecap: SeasonRecap) {
            binding.statName.text = seasonRecap.title

            // When team1 is null the lookup compares against null, so no entry matches unless its
            // own teamId is null, and the cell shows "--".
            val team1Recap: SeasonRecapTeam? = seasonRecap.teams.firstOrNull {
                team1?.teamId == it.teamId
            }
            val team2Recap: SeasonRecapTeam? = seasonRecap.teams.firstOrNull {
                team2?.teamId == it.teamId
            }

            binding.stat1.text = team1Recap?.value?.let {
                // ifBlank turns an empty or whitespace-only value into null, so the elvis operator
                // below replaces it with "--".
                it.ifBlank { null }
            } ?: "--"
            binding.stat2.text = team2Recap?.value?.let {
                it.ifBlank { null }
            } ?: "--"
            // The last row hides its divider
            if (listSize - 1 == adapterPosition) {
                binding.divider.visibility = View.INVISIBLE
            } else {
                // The divider has to be reset to visible because a recycled holder may have hidden
                // it while it held the last row.
                binding.divider.visibility = View.VISIBLE
            }
        }
    }
}
