/*
 * Lists followed teams in edit mode. Each row shows the mascot image, or a letter badge tinted
 * with the team's first school color when there is none, along with the school name, a sport line
 * and an optional role label. The constructor's userType and its join and delete callbacks are
 * handed to every holder, and bind picks the label from team.role and wires the clicks. The label
 * acts as a join button only while its text reads "Team Access", which only the "_Join" role sets.
 * TeamItemDiffCallback uses full equality for identity, so any changed field is treated as a
 * removed item plus a new one rather than an in-place update.
 */
package com.obdevex.mpscoreboard.ui.following

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemEditFavoritesBinding
import com.obdevex.mpscoreboard.model.favorites.Team
import com.obdevex.mpscoreboard.utils.MpUtil

class EditFollowingTeamAdapter(
    private val userType: String,
    private val onJoinClick: (Team) -> Unit,
    private val onDeleteClick: (Team, Int) -> Unit,
) : ListAdapter<Team, EditFollowingTeamAdapter.TeamHolder>(TeamItemDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ItemEditFavoritesBinding =
            ItemEditFavoritesBinding.inflate(inflater, parent, false)
        return TeamHolder(binding, userType, onJoinClick, onDeleteClick)
    }

    override fun onBindViewHolder(holder: TeamHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class TeamHolder(
        private val binding: ItemEditFavoritesBinding,
        private val userType: String,
        private val onJoinClick: (Team) -> Unit,
        private val onDeleteClick: (Team, Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(team: Team) {
            with(binding) {
                // The letter badge is shown when there is no mascot image; an empty schoolName
                // shows none.
                schoolMascotText.text = team.schoolName.firstOrNull()?.toString() ?: ""
                schoolMascotText.setTextColor(
                    MpUtil.parseTeamColor(
                        schoolMascotText.context,
                        team.schoolColor1,
                        R.color.obdevex_red
                    )
                )

                // isNullOrBlank treats a null, empty or whitespace-only URL as no image. Both
                // views' visibility is set in each branch because recycled holders keep the
                // previous row's state.
                if (team.schoolMascotUrl.isNullOrBlank()) {
                    schoolMascot.visibility = View.INVISIBLE
                    schoolMascotText.visibility = View.VISIBLE
                } else {
                    schoolMascot.visibility = View.VISIBLE
                    schoolMascotText.visibility = View.INVISIBLE
                    Glide.with(schoolMascot.context)
                        .load(team.schoolMascotUrl).into(schoolMascot)
                }

                schoolName.text = team.schoolName
                schoolInfo.text = MpUtil.getSportName(team)

                // Roles are matched exactly and case-sensitively. A null or unknown role hides the
                // label.
                when (team.role) {
                    "Admin" -> {
                        adminType.text = "Admin"
                        adminType.setTextColor(
                            ContextCompat.getColor(
                                adminType.context,
                                R.color.filter_color
                            )
                        )
                        adminType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_admin, 0, 0, 0)
                        adminType.visibility = View.VISIBLE
                    }
                    "Member" -> {
                        adminType.text = "Member"
                        adminType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_member, 0, 0, 0)
                        adminType.setTextColor(
                            ContextCompat.getColor(
                                adminType.context,
                                R.color.text_light_gray
                            )
                        )
                        adminType.visibility = View.VISIBLE
                    }
                    "_Join" -> {
                        adminType.text = "Team Access"
                        adminType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_star_red, 0, 0, 0)
                        adminType.setTextColor(
                            ContextCompat.getColor(
                                adminType.context,
                                R.color.text_light_gray
                            )
                        )
                        // The join entry is shown only to user types for which
                        // MpUtil.isHighSchoolOrStatistician is true; for others the label is GONE
                        // and cannot be tapped.
                        adminType.visibility =
                            if (MpUtil.isHighSchoolOrStatistician(userType)) View.VISIBLE else View.GONE
                    }
                    else -> adminType.visibility = View.GONE
                }

                // The decision is made from the label text at click time, so only a "_Join" row
                // reaches onJoinClick.
                adminType.setOnClickListener {
                    if (adminType.text == "Team Access") onJoinClick(team)
                }
                // The position is taken at click time, so it is NO_POSITION (-1) if the holder has
                // been detached from the adapter.
                unfollow.setOnClickListener { onDeleteClick(team, adapterPosition) }
            }
        }
    }

    class TeamItemDiffCallback : DiffUtil.ItemCallback<Team>() {
        /**
         * Identity is full equality, so two teams that differ in any field are never treated as
         * the same item.
         */
        override fun areItemsTheSame(oldItem: Team, newItem: Team): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: Team, newItem: Team): Boolean = oldItem == newItem
    }
}
