/*
 * Shows followed teams as list rows: ListAdapter diffs each submitted list of Team with
 * TeamItemDiffCallback, creates a TeamHolder per row and passes it the Team at that position. The
 * userType given at construction goes to every holder and decides whether a "_Join" team shows its
 * badge. TeamHolder.bind fills in the mascot (an image, or a letter when there is no URL), the
 * name, the sport text and a role badge. It also wires two taps: the badge opens the join screen
 * only when it reads "Team Access", and the whole row opens the team detail screen.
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
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemFollowingTeamBinding
import com.obdevex.mpscoreboard.model.favorites.FollowingTeamDetail
import com.obdevex.mpscoreboard.model.favorites.Team
import com.obdevex.mpscoreboard.ui.followingdetail.FollowingTeamDetailActivity
import com.obdevex.mpscoreboard.ui.gettingstarted.coachaccess.JoinTeamActivity
import com.obdevex.mpscoreboard.utils.MpUtil

class FollowingTeamAdapter(
    private val userType: String
) : ListAdapter<Team, FollowingTeamAdapter.TeamHolder>(TeamItemDiffCallback()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TeamHolder {
        val from = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout params are resolved.
        val binding: ItemFollowingTeamBinding = ItemFollowingTeamBinding.inflate(from, parent, false)
        return TeamHolder(binding, userType)
    }

    override fun onBindViewHolder(holder: TeamHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    class TeamHolder(
        private val binding: ItemFollowingTeamBinding,
        private val userType: String
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(team: Team) {
            // Takes the first character as a letter placeholder; an empty schoolName shows none.
            binding.schoolMascotText.text = team.schoolName.firstOrNull()?.toString() ?: ""
            // R.color.obdevex_red is passed to MpUtil.parseTeamColor as the fallback colour
            // resource for schoolColor1.
            binding.schoolMascotText.setTextColor(
                MpUtil.parseTeamColor(
                    binding.schoolMascotText.context,
                    team.schoolColor1,
                    R.color.obdevex_red
                )
            )
            // Both branches set both visibilities because holders are reused, so exactly one of
            // image and letter shows. INVISIBLE keeps the hidden view's space in the layout.
            if (team.schoolMascotUrl.isNullOrBlank()) {
                binding.schoolMascot.visibility = View.INVISIBLE
                binding.schoolMascotText.visibility = View.VISIBLE
            } else {
                binding.schoolMascot.visibility = View.VISIBLE
                binding.schoolMascotText.visibility = View.INVISIBLE
                // SIZE_ORIGINAL asks Glide to load the image at its source size instead of the
                // target view's size.
                Glide.with(binding.schoolMascot.context).load(team.schoolMascotUrl)
                    .override(SIZE_ORIGINAL)
                    .into(binding.schoolMascot)
            }
            binding.schoolName.text = team.schoolName
            binding.schoolInfo.text = MpUtil.getSportName(team)

            // The named branches reset the badge's text, icon and colour so a recycled row shows
            // nothing from its last team. Unrecognised roles only hide the badge.
            when (team.role) {
                "Admin" -> {
                    binding.adminType.text = "Admin"
                    binding.adminType.setTextColor(
                        ContextCompat.getColor(
                            binding.adminType.context,
                            R.color.filter_color
                        )
                    )
                    binding.adminType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_admin,0,0,0)
                    binding.adminType.visibility = View.VISIBLE
                }
                "Member" -> {
                    binding.adminType.text = "Member"
                    binding.adminType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_member,0,0,0)
                    binding.adminType.setTextColor(
                        ContextCompat.getColor(
                            binding.adminType.context,
                            R.color.text_light_gray
                        )
                    )
                    binding.adminType.visibility = View.VISIBLE
                }
                "_Join" -> {
                    binding.adminType.text = "Team Access"
                    binding.adminType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_star_red,0,0,0)
                    binding.adminType.setTextColor(
                        ContextCompat.getColor(
                            binding.adminType.context,
                            R.color.text_light_gray
                        )
                    )
                    // For "_Join", the badge is visible only when
                    // MpUtil.isHighSchoolOrStatistician accepts the userType; otherwise it is GONE
                    // and takes no space.
                    if (MpUtil.isHighSchoolOrStatistician(userType)) {
                        binding.adminType.visibility = View.VISIBLE

                    }else{
                        binding.adminType.visibility = View.GONE
                    }
                }
                else -> {
                    binding.adminType.visibility = View.GONE
                }
            }

            // The listener is chosen from the text written above, not from team.role directly.
            if(binding.adminType.text=="Team Access"){
                binding.adminType.setOnClickListener {
                    binding.adminType.context.startActivity(JoinTeamActivity.getIntent(binding.adminType.context,team))
                }
            }else{
                binding.adminType.setOnClickListener(null)
                // setOnClickListener makes a view clickable even when given null, so clickability
                // is turned off after clearing the listener.
                binding.adminType.isClickable = false
            }

            // Tapping the row builds the detail model from the team and the ad_id_following
            // string, then starts the detail screen.
            binding.root.setOnClickListener {
                it.context?.let { context ->
                    FollowingTeamDetailActivity.start(
                        context,
                        FollowingTeamDetail.getFollowingTeamDetail(
                            team,
                            context.getString(R.string.ad_id_following)
                        )
                    )
                }
            }
        }
    }

    /**
     * Both checks use Team's equals, so a team whose fields change counts as a different item and
     * gets a remove plus insert, not an in-place rebind.
     */
    class TeamItemDiffCallback : DiffUtil.ItemCallback<Team>() {
        override fun areItemsTheSame(oldItem: Team, newItem: Team): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: Team,
            newItem: Team
        ): Boolean {
            return oldItem == newItem
        }
    }
}
