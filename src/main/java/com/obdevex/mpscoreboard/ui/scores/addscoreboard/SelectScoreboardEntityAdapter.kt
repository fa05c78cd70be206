/*
 * Lists the scoreboard entities for one tab, showing a title and an optional subtitle per row, and
 * passes each tapped entity to onClick. The state name, tab title and callback are handed to every
 * ViewHolder when it is created, so bind needs only the entity.
 */
package com.obdevex.mpscoreboard.ui.scores.addscoreboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemSelectScoreboardEntityBinding
import com.obdevex.mpscoreboard.model.scoreboard.ScoreboardEntity

class SelectScoreboardEntityAdapter(
    private val scoreboardEntities: List<ScoreboardEntity>,
    private val stateName: String,
    private val scoreboardType: String,
    private val onClick: (ScoreboardEntity) -> Unit,
) : RecyclerView.Adapter<SelectScoreboardEntityAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSelectScoreboardEntityBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding, stateName, scoreboardType, onClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(scoreboardEntities[position])
    }

    override fun getItemCount(): Int {
        return scoreboardEntities.size
    }

    class ViewHolder(
        private val binding: ItemSelectScoreboardEntityBinding,
        private val stateName: String,
        private val scoreboardType: String,
        private val onClick: (ScoreboardEntity) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(scoreboardEntity: ScoreboardEntity) {
            // Shows the code, or the name when the code is blank; a null code makes the safe call
            // yield null, which leaves the title empty.
            binding.title.text = scoreboardEntity.code?.ifBlank { scoreboardEntity.name }
            // Uses the section name if it is non-blank. Otherwise the state name is shown only on
            // tabs whose title equals the localized league or division string, so a tab titled
            // with a server alias falls through to an empty subtitle.
            binding.subtitle.text =
                if (scoreboardEntity.sectionName?.isNotBlank() == true) {
                    scoreboardEntity.sectionName
                } else if (scoreboardType == binding.subtitle.context.getString(R.string.league) ||
                    scoreboardType == binding.subtitle.context.getString(R.string.division)
                ) {
                    stateName
                } else {
                    ""
                }
            // A blank subtitle is hidden so that the row collapses to the title alone.
            if (binding.subtitle.text.isNotBlank()) {
                binding.subtitle.visibility = View.VISIBLE
            } else {
                binding.subtitle.visibility = View.GONE
            }

            // The listener is reset on every bind, so a recycled row reports the entity it
            // currently shows.
            binding.root.setOnClickListener {
                onClick.invoke(scoreboardEntity)
            }
        }
    }
}
