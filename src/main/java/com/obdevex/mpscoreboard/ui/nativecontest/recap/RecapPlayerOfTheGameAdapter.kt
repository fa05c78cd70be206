/*
 * Lists the players of the game, each row showing a name, an optional type label and a team badge.
 * The badge is either the team's mascot image or the first letter of the team's name in the team
 * color. The two teams, the sport and the click callback are given to the adapter once and passed
 * to every holder when it is created. Although the class extends ListAdapter with a DiffCallback,
 * binding and item count read the constructor list.
 */
package com.obdevex.mpscoreboard.ui.nativecontest.recap

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.obdevex.mpscoreboard.databinding.ItemRecapPlayersOfTheGameBinding
import com.obdevex.mpscoreboard.model.athletedetail.PlayerOfTheGame
import com.obdevex.mpscoreboard.model.nativecontest.Team
import com.obdevex.mpscoreboard.utils.MpUtil

internal class RecapPlayerOfTheGameAdapter(
    private val playerOfTheGames: List<PlayerOfTheGame>,
    private val team1: Team? = null,
    private val team2: Team? = null,
    private val sport: String? = null,
    private val onItemClick: (PlayerOfTheGame) -> Unit
) : ListAdapter<PlayerOfTheGame, RecapPlayerOfTheGameAdapter.PlayerOfTheGameHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerOfTheGameHolder {
        return PlayerOfTheGameHolder(
            ItemRecapPlayersOfTheGameBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            team1,
            team2,
            sport,
            onItemClick
        )
    }

    override fun onBindViewHolder(holder: PlayerOfTheGameHolder, position: Int) {
        holder.bind(playerOfTheGames[position])
    }

    override fun getItemCount() = playerOfTheGames.size

    internal class PlayerOfTheGameHolder(
        private val binding: ItemRecapPlayersOfTheGameBinding,
        private val team1: Team? = null,
        private val team2: Team? = null,
        private val sport: String? = null,
        private val onItemClick: (PlayerOfTheGame) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(playerOfTheGame: PlayerOfTheGame) {
            binding.apply {
                name.text = playerOfTheGame.fullName
                type.text = playerOfTheGame.type
                // The type label is shown only when MpUtil.isSportFootball(sport) returns true;
                // otherwise it is GONE and takes no room.
                if (MpUtil.isSportFootball(sport)) {
                    type.visibility = View.VISIBLE
                } else {
                    type.visibility = View.GONE
                }
                // Any player whose teamId differs from team1's falls to team2, even one matching
                // neither team.
                val team = if (playerOfTheGame.teamId == team1?.teamId) {
                    team1
                } else {
                    team2
                }
                // The letter is the fallback badge; with no team or an empty name, firstOrNull
                // gives null and the text is cleared.
                teamMascotText.text = team?.name?.firstOrNull()?.toString()
                teamMascotText.setTextColor(
                    MpUtil.getSchoolColor(teamMascotText.context, team?.color1)
                )

                // INVISIBLE rather than GONE keeps both badge views in the layout, so switching
                // between image and letter doesn't shift the row. The mascot is cropped to a
                // circle and loaded at its original size.
                if (team?.mascotUrl?.isNotBlank() == true) {
                    teamMascotImage.visibility = View.VISIBLE
                    teamMascotText.visibility = View.INVISIBLE
                    Glide.with(teamMascotImage.context)
                        .load(team?.mascotUrl)
                        .circleCrop()
                        .override(Target.SIZE_ORIGINAL)
                        .into(this.teamMascotImage)
                } else {
                    teamMascotImage.visibility = View.INVISIBLE
                    teamMascotText.visibility = View.VISIBLE
                }

                root.setOnClickListener {
                    onItemClick(playerOfTheGame)
                }
            }
        }
    }

    /**
     * Items count as the same only when both playerOfTheGameId and badgeUrl match, so a changed
     * badge URL makes a new item; contents are compared with equals.
     */
    private class DiffCallback : DiffUtil.ItemCallback<PlayerOfTheGame>() {

        override
        fun areItemsTheSame(oldItem: PlayerOfTheGame, newItem: PlayerOfTheGame): Boolean {
            return oldItem.playerOfTheGameId == newItem.playerOfTheGameId &&
                oldItem.badgeUrl == newItem.badgeUrl
        }

        override
        fun areContentsTheSame(oldItem: PlayerOfTheGame, newItem: PlayerOfTheGame): Boolean {
            return oldItem == newItem
        }
    }
}
