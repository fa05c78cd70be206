/*
 * Shows one row per TeamMatchUpRanking, with a stat name and the two teams' ranks side by side.
 * The adapter gives both teams and the list size to every ViewHolder it creates. bind looks up
 * each team's entry by teamId, shows "--" where there is no rank, and hides the divider on the
 * last row.
 */
package com.obdevex.mpscoreboard.ui.nativecontest.matchup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obdevex.mpscoreboard.databinding.ItemMatchupRankingsBinding
import com.obdevex.mpscoreboard.model.nativecontest.Team
import com.obdevex.mpscoreboard.model.nativecontest.TeamMatchUpRanking
import com.obdevex.mpscoreboard.model.nativecontest.TeamsRanking

class MatchUpRankingsAdapter(
    private val teamMatchUpRankings: List<TeamMatchUpRanking>,
    private val team1: Team? = null,
    private val team2: Team? = null
) : RecyclerView.Adapter<MatchUpRankingsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ItemMatchupRankingsBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
            // The size passed here is the list size when the holder is created; bind compares it
            // with adapterPosition to find the last row.
            ViewHolder(it, team1, team2, teamMatchUpRankings.size)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder) {
            bind(teamMatchUpRankings[position])
        }
    }

    override fun getItemCount(): Int {
        return teamMatchUpRankings.size
    }

    class ViewHolder(
        private val binding: ItemMatchupRankingsBinding,
        private val team1: Team? = null,
        private val team2: Team? = null,
        private val listSize: Int
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(teamMatchUpRankings: TeamMatchUpRanking) {
            binding.statName.text = teamMatchUpRankings.contextName

            // firstOrNull takes the first entry whose teamId matches. When team1 is null the
            // comparison is against null, so no entry matches unless its own teamId is null.
            val team1Ranking: TeamsRanking? = teamMatchUpRankings.teamsRankings.firstOrNull {
                team1?.teamId == it.teamId
            }
            val team2Ranking: TeamsRanking? = teamMatchUpRankings.teamsRankings.firstOrNull {
                team2?.teamId == it.teamId
            }

            // A missing entry and a null rank both end as "--"; a rank of 3 shows as "3".
            binding.stat1.text = team1Ranking?.rank?.let { "$it" } ?: "--"
            binding.stat2.text = team2Ranking?.rank?.let { "$it" } ?: "--"
            // The last row hides its divider
            if (listSize - 1 == adapterPosition) {
                binding.divider.visibility = View.INVISIBLE
            } else {
                // Holders are recycled, so one that last showed the final row must have its
                // divider made visible again here.
                binding.divider.visibility = View.VISIBLE
            }
        }
    }
}
