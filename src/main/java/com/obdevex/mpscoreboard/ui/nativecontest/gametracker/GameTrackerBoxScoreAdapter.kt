/*
 * Lays out a box score as columns of paired stats, one per position. The header and first value
 * come from scores1, and the second value comes from the same index in scores2. The item count
 * follows scores1 alone, so scores2 must hold at least as many entries.
 */
package com.obdevex.mpscoreboard.ui.nativecontest.gametracker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obdevex.mpscoreboard.databinding.ItemGameTrackerBoxScoreBinding
import com.obdevex.mpscoreboard.model.nativecontest.Score

class GameTrackerBoxScoreAdapter(
  private val scores1: List<Score>,
  private val scores2: List<Score>
) :
  RecyclerView.Adapter<GameTrackerBoxScoreAdapter.ViewHolder>() {

  class ViewHolder(private val binding: ItemGameTrackerBoxScoreBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(score1: Score, score2: Score) {
      binding.header.text = score1.header
      // A null or blank value is shown as "--".
      binding.stat1.text = score1.value.let { if (it.isNullOrBlank()) "--" else it }
      binding.stat2.text = score2.value.let { if (it.isNullOrBlank()) "--" else it }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val binding =
      ItemGameTrackerBoxScoreBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
      )
    // With fewer than eight columns, each cell is widened to split the parent's measured width.
    // For example, 4 scores in a 1000 px parent give 1000 / 4 + 1 = 251 px, because the + 1 is
    // added after the division.
    if (scores1.size < 8) {
      binding.root.layoutParams.width = parent.measuredWidth / scores1.size + 1
    }
    return ViewHolder(binding)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.bind(scores1[position], scores2[position])
  }

  override fun getItemCount(): Int = scores1.size
}
