/*
 * Lists the opponents two teams have both faced. Each row shows the opponent name underlined and
 * each team's record against it, and the divider is hidden on the last row. Tapping a row sends
 * that opponent's id to the callback.
 */
package com.obdevex.mpscoreboard.ui.nativecontest.matchup

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obdevex.mpscoreboard.databinding.ItemMatchupRankingsBinding
import com.obdevex.mpscoreboard.model.nativecontest.CommonOpponent
import com.obdevex.mpscoreboard.model.nativecontest.Team

class MatchUpCommonOpponentsAdapter(
    private val commonOpponents: List<CommonOpponent>,
    private val team1: Team? = null,
    private val team2: Team? = null,
    private var onTeamSelectClick: (String) -> Unit
) :
    RecyclerView.Adapter<MatchUpCommonOpponentsAdapter.ViewHolder>() {

    class ViewHolder(
        private val binding: ItemMatchupRankingsBinding,
        private val team1: Team? = null,
        private val team2: Team? = null,
        private val listSize: Int,
        private var onTeamSelectClick: (String) -> Unit

    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            commonOpponent: CommonOpponent
        ) {
            binding.apply {
                statName.text = commonOpponent.opponentName
                statName.paintFlags = statName.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                // Finds each team's record by matching teamId. A null team or a missing entry
                // gives a null record, which is then shown as "--".
                val team1Record = commonOpponent.teamRecords.firstOrNull{ team1?.teamId == it.teamId}
                val team2Record = commonOpponent.teamRecords.firstOrNull{ team2?.teamId == it.teamId}
                // The record is converted to text as it is, and "--" stands in when the record or
                // the team's entry is absent.
                stat1.text = team1Record?.record?.let { "$it" } ?: "--"
                stat2.text = team2Record?.record?.let { "$it" } ?: "--"
                // listSize is the list size captured when the holder was created. For example,
                // with 3 opponents, position 2 hides its divider and positions 0 and 1 show it.
                if ((listSize - 1) == adapterPosition) divider.visibility = View.INVISIBLE
                else divider.visibility = View.VISIBLE
                root.setOnClickListener {
                    onTeamSelectClick(commonOpponent.opponentId)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The current list size is passed so each holder can tell whether it is the last row.
        return ViewHolder(
            ItemMatchupRankingsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            team1, team2, commonOpponents.size, onTeamSelectClick
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(
            commonOpponents[position]
        )
    }

    override fun getItemCount() = commonOpponents.size


}
