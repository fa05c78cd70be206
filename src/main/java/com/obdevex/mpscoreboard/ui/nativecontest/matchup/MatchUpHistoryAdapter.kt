/*
 * Shows past games between two teams as rows, each with the game's formatted date, underlined and
 * shown as "TBD" when blank, and each team's score. The adapter gives every ViewHolder the two
 * teams and the list size when it creates it. bind finds each team's score by matching team IDs in
 * the row's own team list, and uses the size to hide the divider on the last row. Tapping a row
 * opens the contest screen for that row's contest ID.
 */
package com.obdevex.mpscoreboard.ui.nativecontest.matchup

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obdevex.mpscoreboard.databinding.ItemMatchupRankingsBinding
import com.obdevex.mpscoreboard.model.nativecontest.MatchUpHistory
import com.obdevex.mpscoreboard.model.nativecontest.Team
import com.obdevex.mpscoreboard.ui.nativecontest.drilldowns.schedule.MiniNativeContestActivity

class MatchUpHistoryAdapter(
    private val matchUpHistories: List<MatchUpHistory>,
    private val team1: Team? = null,
    private val team2: Team? = null
) : RecyclerView.Adapter<MatchUpHistoryAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMatchupRankingsBinding.inflate(
            /* inflater = */ LayoutInflater.from(parent.context),
            /* parent = */ parent,
            /* attachToParent = */ false
        )
        return ViewHolder(binding, team1, team2, matchUpHistories.size)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(matchUpHistories[position])
    }

    override fun getItemCount(): Int {
        return matchUpHistories.size
    }

    class ViewHolder(
        private val binding: ItemMatchupRankingsBinding,
        private val team1: Team? = null,
        private val team2: Team? = null,
        private val listSize: Int
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            matchUpHistory: MatchUpHistory
        ) {
            binding.statName.text = matchUpHistory.dateFormatted.ifBlank { "TBD" }
            // OR adds the underline flag and keeps the existing paint flags, so running this again
            // on a recycled holder changes nothing.
            binding.statName.paintFlags = binding.statName.paintFlags or Paint.UNDERLINE_TEXT_FLAG

            // When no entry in the row's teams has the given team's ID, the model is null and the
            // score shows as "--".
            val team1Model = matchUpHistory.teams.find { it.teamId == team1?.teamId }
            val team2Model = matchUpHistory.teams.find { it.teamId == team2?.teamId }

            binding.stat1.text = team1Model?.score?.toString() ?: "--"
            binding.stat2.text = team2Model?.score?.toString() ?: "--"
            binding.root.setOnClickListener {
                MiniNativeContestActivity.start(it.context, matchUpHistory.contestId)
            }

            // With 5 rows only position 4 matches, so only the last row hides its divider.
            // INVISIBLE keeps the divider's space, so every row keeps the same height.
            if (listSize - 1 == this.adapterPosition) {
                binding.divider.visibility = View.INVISIBLE
            } else {
                binding.divider.visibility = View.VISIBLE
            }
        }
    }
}
