/*
 * Lists team rankings with one row per TeamRankingData, each showing a #-prefixed rank, the
 * context name, a movement amount and an up or down arrow. The adapter only passes the item at
 * each position to ViewHolder.bind, which derives the number and the arrow from the movement
 * string and shades rows by position. Bind resets the arrow's visibility and the row background
 * every time, so recycled rows carry nothing over.
 */
package com.obdevex.mpscoreboard.ui.latest

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemLatestRankingsBinding
import com.obdevex.mpscoreboard.model.latest.TeamRankingData

class LatestRankingAdapter(private val rankings: List<TeamRankingData>) :
    RecyclerView.Adapter<LatestRankingAdapter.ViewHolder>() {

    /**
     * Inflates the layout for each item in the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemLatestRankingsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    /**
     * Binds data to the ViewHolder.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(rankings[position])
    }

    /**
     * Returns the number of items in the list.
     */
    override fun getItemCount(): Int = rankings.size

    class ViewHolder(private val binding: ItemLatestRankingsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Binds data to the UI elements.
         */
        fun bind(ranking: TeamRankingData) {
            with(binding) {
                name.text = ranking.contextName
                // Strips every plus and minus sign so that only the amount is shown: "+3" and "-3"
                // both become "3", and "--" becomes empty.
                movement.text = ranking.movement.replace("+", "").replace("-", "")
                rank.text = rank.context.getString(R.string.hash) + ranking.rank
                // Reset first because the branches below may leave the arrow INVISIBLE on a
                // recycled row.
                movementImage.visibility = View.VISIBLE

                // Branch order matters because "--" also contains "-", so it is tested before the
                // plain minus case. Both "--" and any string with neither sign, such as "0", hide
                // the arrow but keep its space in the row.
                when {
                    ranking.movement.contains("--") -> {
                        movementImage.setImageResource(R.drawable.ic_rank_movement_down)
                        movementImage.visibility = View.INVISIBLE
                    }
                    ranking.movement.contains("+") -> {
                        movementImage.setImageResource(R.drawable.ic_rank_movement_up)
                    }
                    ranking.movement.contains("-") -> {
                        movementImage.setImageResource(R.drawable.ic_rank_movement_down)
                    }
                    else -> {
                        movementImage.setImageResource(R.drawable.ic_rank_movement_down)
                        movementImage.visibility = View.INVISIBLE
                    }
                }

                // Alternates row backgrounds by adapter position: position 0 is white, position 1
                // gets the card colour, and position 2 is white again.
                if (adapterPosition % 2 != 0) {
                    root.setBackgroundColor(
                        ContextCompat.getColor(root.context, R.color.color_card_bg)
                    )
                } else {
                    root.setBackgroundColor(
                        ContextCompat.getColor(root.context, R.color.obdevex_white)
                    )
                }
            }
        }
    }
}
