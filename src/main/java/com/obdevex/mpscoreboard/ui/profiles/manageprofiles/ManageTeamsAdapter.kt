/*
 * Renders team summary cards. onBindViewHolder takes the summary at a position, and
 * ViewHolder.bind sets the school name, admin role, sport info and counts. It then calls
 * setTeamColorAndMascot, which colours the card and mascot letter from the school colour, writes
 * the game ratio figures, and shows or hides the integration badges and the mascot image. Tapping
 * a card builds a FollowingTeamDetail from the summary and the ad id string, then starts
 * FollowingTeamDetailActivity with it. The summaries list is read at bind time, so changes its
 * owner makes appear after a notify call.
 */
package com.obdevex.mpscoreboard.ui.profiles.manageprofiles

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemManageTeamsBinding
import com.obdevex.mpscoreboard.model.TeamSummary
import com.obdevex.mpscoreboard.model.favorites.FollowingTeamDetail
import com.obdevex.mpscoreboard.ui.followingdetail.FollowingTeamDetailActivity
import com.obdevex.mpscoreboard.utils.MpUtil

class ManageTeamsAdapter (
    private val teamSummaries : List<TeamSummary>
) : RecyclerView.Adapter<ManageTeamsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemManageTeamsBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val teamSummary: TeamSummary = teamSummaries[position]
        holder.bind(teamSummary)
    }

    override fun getItemCount() = teamSummaries.size

    class ViewHolder(private val binding: ItemManageTeamsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(teamSummary: TeamSummary) {

            setTeamColorAndMascot(binding, teamSummary)

            binding.schoolName.text = teamSummary.schoolName
            binding.coachType.text = teamSummary.adminRoleTitle
            binding.sportsInfo.text = teamSummary.getSchoolInfo()
            // Counts go through string templates, so setText receives text rather than an Int,
            // which it would treat as a resource id.
            binding.scheduledGamesNumber.text = "${teamSummary.contestCount}"
            binding.rosterNumber.text = "${teamSummary.athleteCount}"

            // The context comes from the clicked view, and the ad id string is read from resources
            // on each tap.
            binding.cardView.setOnClickListener {
                val context = it.context
                val adInstanceId = context.getString(R.string.ad_id_following)
                FollowingTeamDetailActivity.start(
                    context,
                    FollowingTeamDetail.getFollowingTeamDetail(teamSummary, adInstanceId)
                )
            }

        }

        private fun setTeamColorAndMascot(binding: ItemManageTeamsBinding, team: TeamSummary) {
            // The card and the mascot letter both use parseTeamColor on schoolColor1, with
            // R.color.obdevex_red passed in.
            binding.cardView.setCardBackgroundColor(
                ColorStateList.valueOf(
                    MpUtil.parseTeamColor(
                        binding.cardView.context,
                        team.schoolColor1,
                        R.color.obdevex_red
                    )
                )
            )

            // The first character of schoolName is shown when there is no mascot image; an empty
            // name shows none.
            binding.schoolMascotText.text = team.schoolName.firstOrNull()?.toString() ?: ""

            binding.schoolMascotText.setTextColor(
                MpUtil.parseTeamColor(
                    binding.schoolMascotText.context,
                    team.schoolColor1,
                    R.color.obdevex_red
                )
            )

            // Both ratio texts are reset to black on every bind, before the red checks below,
            // because a recycled row could still be red from an earlier team.
            binding.gamesWithFinalScoresNumber.setTextColor(binding.gamesWithStatsScoresNumber.context.getColor(R.color.obdevex_black))
            binding.gamesWithStatsScoresNumber.setTextColor(binding.gamesWithStatsScoresNumber.context.getColor(R.color.obdevex_black))
            // Played games are shown against all contests, while final-score and stats counts are
            // shown against played games.
            binding.gamesPlayedNumber.text = "${team.contestPlayedCount}/${team.contestCount}"
            binding.gamesWithFinalScoresNumber.text = "${team.contestFinalCount}/${team.contestPlayedCount}"
            // For example, 10 contests with 8 played and 6 final gives 8/10 and 6/8, and since 6 <
            // 8 the final-score figure turns red.
            if(team.contestFinalCount < team.contestPlayedCount) {
                binding.gamesWithFinalScoresNumber.setTextColor(binding.gamesWithFinalScoresNumber.context.getColor(R.color.obdevex_red))
            }
            binding.gamesWithStatsScoresNumber.text = "${team.contestStatsCount}/${team.contestPlayedCount}"
            if(team.contestStatsCount < team.contestPlayedCount) {
                binding.gamesWithStatsScoresNumber.setTextColor(binding.gamesWithStatsScoresNumber.context.getColor(R.color.obdevex_red))
            }


            // Both containers are hidden first and shown only when their condition holds, so a
            // recycled row doesn't keep a badge from a previous team.
            binding.hudlContainer.visibility = View.GONE
            binding.gamechangerContainer.visibility = View.GONE

            if (team.hudlContestCount > 0) {
                binding.hudlContainer.visibility = View.VISIBLE
            }

            if (team.isGameChangerConnected) {
                binding.gamechangerContainer.visibility = View.VISIBLE
            }

            binding.playerOfTheGamesAwardsNumber.text = "${team.potgCount}"

            // A blank URL, including one made only of spaces, shows the first-letter text instead
            // of the image. INVISIBLE keeps the hidden view's space in the layout, so the card
            // keeps its size either way.
            if (team.schoolMascotUrl.isBlank()) {
                binding.schoolMascot.visibility = View.INVISIBLE
                binding.schoolMascotText.visibility = View.VISIBLE
            } else {
                binding.schoolMascot.visibility = View.VISIBLE
                binding.schoolMascotText.visibility = View.INVISIBLE

                // Target.SIZE_ORIGINAL makes Glide load the image at its own size rather than the
                // view's size before the circle crop.
                Glide.with(binding.schoolMascot.context)
                    .load(team.schoolMascotUrl)
                    .override(Target.SIZE_ORIGINAL)
                    .circleCrop()
                    .into(binding.schoolMascot)
            }
        }
    }
}
