/*
 * Fills a list of followed teams, one row per team, each showing a mascot image or a coloured
 * initial, the school name, the sport and a selected/total notification count. The adapter holds
 * one notification flag shared by all rows and passes it with each Team to TeamHolder.bind. Rows
 * report taps through the onItemClick lambda given to the constructor. List updates are diffed by
 * TeamItemDiffCallback.
 */
package com.obdevex.mpscoreboard.ui.setting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemNotificationFollowingTeamBinding
import com.obdevex.mpscoreboard.model.favorites.Team
import com.obdevex.mpscoreboard.utils.MpUtil

class FollowingTeamAdapter(
    private var isNotificationEnabled: Boolean,
    private val onItemClick: (Team) -> Unit,
) : ListAdapter<Team, FollowingTeamAdapter.TeamHolder>(TeamItemDiffCallback()) {

    /**
     * Only the flag read by later onBindViewHolder calls changes; rows already bound keep their
     * count until they are rebound.
     */
    fun updateNotification(isNotificationEnabled: Boolean) {
        this.isNotificationEnabled = isNotificationEnabled
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamHolder {
        val binding = ItemNotificationFollowingTeamBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Each holder keeps the adapter's click lambda so bind can attach it to the row.
        return TeamHolder(binding, onItemClick)
    }

    override fun onBindViewHolder(holder: TeamHolder, position: Int) {
        val item: Team = getItem(position)
        holder.bind(item, isNotificationEnabled)
    }

    class TeamHolder(
        private val binding: ItemNotificationFollowingTeamBinding,
        private val onItemClick: (Team) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(team: Team, isNotificationEnabled: Boolean) {
            // The name's first character stands in for the mascot; an empty schoolName shows none.
            binding.schoolMascotText.text = team.schoolName.firstOrNull()?.toString() ?: ""
            binding.schoolMascotText.setTextColor(
                MpUtil.parseTeamColor(
                    binding.schoolMascotText.context, team.schoolColor1,
                    R.color.obdevex_red
                )
            )
            // Rows are recycled, so both branches set both visibilities; a null or blank URL shows
            // the initial instead of the image.
            if (team.schoolMascotUrl.isNullOrBlank().not()) {
                binding.schoolMascot.visibility = View.VISIBLE
                binding.schoolMascotText.visibility = View.INVISIBLE
                Glide.with(binding.schoolMascot.context)
                    .load(team.schoolMascotUrl)
                    .override(com.bumptech.glide.request.target.Target.SIZE_ORIGINAL)
                    .into(binding.schoolMascot)
            } else {
                binding.schoolMascot.visibility = View.INVISIBLE
                binding.schoolMascotText.visibility = View.VISIBLE
            }
            binding.schoolName.text = team.schoolName
            binding.schoolInfo.text = MpUtil.getSportName(team)
            // With notifications enabled, a team with 3 of 5 settings selected shows "3/5"; when
            // they are disabled, the numerator is forced to 0 and the row shows "0/5".
            binding.notificationCount.text =
                (if (isNotificationEnabled) "" + team.getSelectedNotificationCount(team.notificationSettings) else "0") + "/" + team.notificationSettings?.size.toString()
            // The listener is set again on every bind, so a recycled row reports the team it now
            // shows.
            binding.root.setOnClickListener { onItemClick(team) }
        }
    }

    /**
     * Both checks use Team equality, so when any field changes DiffUtil treats the row as a
     * different item and replaces it instead of updating it in place.
     */
    class TeamItemDiffCallback : DiffUtil.ItemCallback<Team>() {
        override fun areItemsTheSame(oldItem: Team, newItem: Team): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Team, newItem: Team): Boolean {
            return oldItem == newItem
        }
    }
}
