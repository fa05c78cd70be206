/*
 * Shows player-of-the-game badge images as pages, one badge per page. Item count and binding both
 * read the list given to the constructor. Each holder loads its badge URL into the image with
 * Glide and shows a placeholder color until the image arrives.
 */
package com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.timeline

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemTimelinePlayerofthegameBinding
import com.obdevex.mpscoreboard.model.athletedetail.PlayerOfTheGame

class PlayerOfTheGameAdapter(
    private val playerOfTheGames: List<PlayerOfTheGame>,
) : ListAdapter<PlayerOfTheGame, PlayerOfTheGameAdapter.PlayerOfTheGameHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerOfTheGameHolder {
        val binding = ItemTimelinePlayerofthegameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PlayerOfTheGameHolder(binding)
    }

    /**
     * The position indexes the constructor list directly, so that list must hold an entry for
     * every position up to getItemCount.
     */
    override fun onBindViewHolder(holder: PlayerOfTheGameHolder, position: Int) = holder.bind(playerOfTheGames[position])

    override fun getItemCount(): Int = playerOfTheGames.size

    class PlayerOfTheGameHolder(private val binding: ItemTimelinePlayerofthegameBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(playerOfTheGame: PlayerOfTheGame) {
            with(binding) {
                Glide.with(badge.context)
                    .load(playerOfTheGame.badgeUrl)
                    .placeholder(R.drawable.background_placeholder_color)
                    .into(badge)
            }
        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<PlayerOfTheGame>() {
        override fun areItemsTheSame(oldItem: PlayerOfTheGame, newItem: PlayerOfTheGame): Boolean {
            // Two entries count as the same item only when both the badge URL and the id match.
            // For example, the same id with a new badge URL is treated as a different item, not as
            // changed contents.
            return (oldItem.badgeUrl == newItem.badgeUrl) && (oldItem.playerOfTheGameId == newItem.playerOfTheGameId)
        }

        override fun areContentsTheSame(oldItem: PlayerOfTheGame, newItem: PlayerOfTheGame): Boolean {
            // This uses the model's own equals, so any difference that equality detects marks the
            // item's contents as changed.
            return oldItem == newItem
        }
    }

}
