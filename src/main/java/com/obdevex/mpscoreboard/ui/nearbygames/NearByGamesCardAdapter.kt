/*
 * Binds a list of contests to cards, one per item, showing the away and home team, the time or
 * final state, the sport and a live badge. onCreateViewHolder inflates each card and hands both
 * click callbacks to its holder, and onBindViewHolder fills it from the contest at that position.
 * The preview button reports the bound contest back to the caller, while the directions button
 * only reports true.
 */
package com.obdevex.mpscoreboard.ui.nearbygames

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemNearByGamesCardBinding
import com.obdevex.mpscoreboard.model.nearbygames.Contest
import com.obdevex.mpscoreboard.model.nearbygames.Team
import com.obdevex.mpscoreboard.utils.HomeAwayNeutralType
import com.obdevex.mpscoreboard.utils.MpConstants
import com.obdevex.mpscoreboard.utils.MpUtil

import java.util.Date

class NearByGamesCardAdapter(
    private var contests: List<Contest>,
    private val previewClick: (Contest) -> Unit,
    private val directionsClick: (Boolean) -> Unit
) : RecyclerView.Adapter<NearByGamesCardAdapter.ViewHolder>() {
    class ViewHolder(
        private val binding: ItemNearByGamesCardBinding,
        private val previewClick: (Contest) -> Unit,
        private val directionsClick: (Boolean) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(contest: Contest) {
            val homeTeam: Team
            val awayTeam: Team
            // Reads the first two teams of the contest. If the first team is not marked Home it is
            // treated as away and the second as home; for example teams [away, home] give awayTeam
            // = teams[0] and homeTeam = teams[1].
            if (contest.teams[0].homeAwayType != HomeAwayNeutralType.Home.value) {
                homeTeam = contest.teams[1]
                awayTeam = contest.teams[0]
            } else {
                homeTeam = contest.teams[0]
                awayTeam = contest.teams[1]
            }

            // The away team goes in the first slot and the home team in the second, whatever their
            // order in the list.
            setTeamDetails(
                binding.team1Name,
                binding.team1Standings,
                binding.team1MascotText,
                binding.team1MascotImage,
                awayTeam
            )
            setTeamDetails(
                binding.team2Name,
                binding.team2Standings,
                binding.team2MascotText,
                binding.team2MascotImage,
                homeTeam
            )

            // Finished contests show the final text and a box score link
            if (contest.contestState == 4 ||
                contest.contestState == 5 ||
                contest.contestState == 0
            ) {
                binding.date.text = binding.date.context.getString(R.string.final_text)
                binding.preview.text = binding.preview.context.getString(R.string.box_score)
            } else {
                // Other states show the start time parsed from the contest date string, falling
                // back to the current time when parsing yields null.
                val startDateObj = with(contest) {
                    MpConstants.CONTEST_DATE_FORMAT.parse(date)
                }
                binding.date.text = MpConstants.TIME_FORMAT.format(startDateObj ?: Date())
                binding.preview.text = binding.preview.context.getString(R.string.preview)
            }

            // Only state 3 shows the live badge.
            binding.live.visibility =
                if (contest.contestState != 3) View.GONE else View.VISIBLE
            binding.sport.text =
                MpUtil.getSportName(contest.sport, contest.level, contest.gender)

            binding.sportsIcon.setImageDrawable(
                MpUtil.getSportImage(
                    binding.sport.context,
                    contest.sport
                )
            )
            // Listeners are set again on each bind so a recycled card reports its newest contest.
            binding.preview.setOnClickListener {
                previewClick(contest)
            }

            binding.directions.setOnClickListener {
                // Passes a constant true and no contest, so the caller cannot tell which card was
                // tapped.
                directionsClick(true)
            }
        }

        private fun setTeamDetails(
            teamName: TextView,
            teamStandings: TextView,
            teamMascotText: TextView,
            teamMascotImage: ImageView,
            team: Team,
        ) {
            teamStandings.text = team.standings
            teamName.text = team.name
            // An empty name shows no initial.
            teamMascotText.text = team.name.firstOrNull()?.toString() ?: ""
            // A non-blank mascot URL shows the image and hides the initial while keeping its
            // space; otherwise the initial letter shows instead.
            if (team.mascotUrl.isNotBlank()) {
                teamMascotImage.visibility = View.VISIBLE
                teamMascotText.visibility = View.INVISIBLE
                // Glide loads the image at its full size, cropped to a circle.
                Glide.with(teamMascotImage.context)
                    .load(team.mascotUrl)
                    .circleCrop()
                    .override(Target.SIZE_ORIGINAL).into(teamMascotImage)
            } else {
                teamMascotImage.visibility = View.INVISIBLE
                teamMascotText.visibility = View.VISIBLE
                teamMascotImage.visibility = View.INVISIBLE
                teamMascotText.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemNearByGamesCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            previewClick,
            directionsClick
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(contests[position])
    }

    override fun getItemCount(): Int = contests.size
}
