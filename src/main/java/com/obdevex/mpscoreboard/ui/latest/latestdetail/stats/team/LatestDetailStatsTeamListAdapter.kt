/*
 * Lists the teams that follow a stat category's leader, one row each with name, placement, city
 * and state, and first stat. Each row's click opens the team detail screen with that team and the
 * LatestDetailTeamStats passed in at construction. The stats object is handed unchanged to every
 * holder.
 */
package com.obdevex.mpscoreboard.ui.latest.latestdetail.stats.team

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemLatestDetailStatsTeamListBinding
import com.obdevex.mpscoreboard.model.favorites.FollowingTeamDetail
import com.obdevex.mpscoreboard.model.latestdetail.LatestDetailTeamStats
import com.obdevex.mpscoreboard.model.latestdetail.Team
import com.obdevex.mpscoreboard.ui.followingdetail.FollowingTeamDetailActivity
import com.obdevex.mpscoreboard.utils.MpUtil

class LatestDetailStatsTeamListAdapter(
    private val teams: List<Team>,
    private val latestDetailTeamStats: LatestDetailTeamStats?
) :
    RecyclerView.Adapter<LatestDetailStatsTeamListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemLatestDetailStatsTeamListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding,latestDetailTeamStats)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(teams[position])
    }

    override fun getItemCount() = teams.size

    class ViewHolder(private val binding: ItemLatestDetailStatsTeamListBinding,private val latestDetailTeamStats: LatestDetailTeamStats?) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(team: Team) {
            binding.athleteName.text = team.schoolName

            // Fall back to the acronym when the full school name doesn't fit
            binding.athleteName.tag = team
            // Same deferred acronym fallback as the leading card: the identity check on the tag
            // skips the change if the row was rebound to another team before the post ran.
            binding.athleteName.post {
                if (binding.athleteName.tag === team && MpUtil.isTextViewEllipsized(binding.athleteName)) {
                    binding.athleteName.text = team.schoolNameAcronym
                }
            }
            binding.placement.text = team.rowNumber.toString()
            binding.athleteInfo.text = team.getCityState()

            // Only the first stat is shown; an empty stats list leaves the value and header blank.
            val stat = team.stats.getOrNull(0)
            binding.statsValue.text = stat?.value
            binding.athleteStatsName.text = stat?.header

            // Only the row at adapter position 3, the fourth row, hides its divider, and every
            // other row shows it. The value is set on each bind because views are recycled.
            binding.divider.visibility = if (adapterPosition == 3) View.INVISIBLE else View.VISIBLE

            binding.root.setOnClickListener {
                FollowingTeamDetailActivity.start(
                    it.context,
                    FollowingTeamDetail.getFollowingTeamDetail(team, latestDetailTeamStats, it.context.getString(R.string.ad_id_latest))
                )
            }
        }
    }
}
