/*
 * Shows one row per top performer, with name, positions, group, stats and a circular photo. Each
 * row is tinted with the colors of the performer's team and shows that team's mascot image or
 * initial. Tapping a row opens the athlete screen for the performer's careerId. The adapter passes
 * its two optional teams to every holder it creates, so all rows pick from the same pair.
 */
package com.obdevex.mpscoreboard.ui.nativecontest.recap

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemTopPerformersBinding
import com.obdevex.mpscoreboard.model.nativecontest.Team
import com.obdevex.mpscoreboard.model.nativecontest.TopPerformer
import com.obdevex.mpscoreboard.ui.nativecontest.drilldowns.roster.MiniAthleteActivity
import com.obdevex.mpscoreboard.utils.MpUtil

class RecapTopPerformersAdapter(private val topPerformers: List<TopPerformer>, private val team1: Team? = null, private val team2: Team? = null) :
    RecyclerView.Adapter<RecapTopPerformersAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemTopPerformersBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), team1, team2
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The adapter position indexes straight into the list, so the list must not change without
        // notifying the adapter.
        holder.bind(topPerformers[position])
    }

    override fun getItemCount(): Int {
        // The row count follows the list size, so an empty list shows no rows.
        return topPerformers.size
    }


    class ViewHolder(private val binding: ItemTopPerformersBinding,private val team1: Team? = null, private val team2: Team? = null) : RecyclerView.ViewHolder(binding.root) {
        fun bind(topPerformer: TopPerformer) {
            binding.apply {
                athleteName.text = topPerformer.fullName
                athleteInfo.text = topPerformer.getPositions(athleteInfo.context)
                groupName.text = topPerformer.groupName
                stats.text = topPerformer.statsString

                Glide.with(athleteImage.context)
                    .load(topPerformer.athletePhotoUrl)
                    .placeholder(R.drawable.ic_profile_placeholder)
                    .circleCrop()
                    .into(athleteImage)

                // The team is picked only by comparing with team1. Any performer whose teamId does
                // not equal team1's falls to team2, even when it does not match team2 either, and
                // the team is null when that chosen team was not supplied.
                val team = if (topPerformer.teamId == team1?.teamId) team1 else team2
                container.background = MpUtil.getTakeOverGradientColor(container.context, team?.color1)
                // The fallback text is the first character of the team name, or null when there is
                // no team or the name is empty.
                teamMascotText.text = team?.name?.firstOrNull()?.toString()
                teamMascotText.setTextColor(MpUtil.getSchoolColor(teamMascotText.context, team?.color1))

                // A null team also counts as blank here, so rows without a team show the letter.
                // INVISIBLE rather than GONE keeps both views' space reserved, so switching
                // between image and letter does not shift the layout.
                if (team?.mascotUrl.isNullOrBlank()) {
                    teamMascotImage.visibility = View.INVISIBLE
                    teamMascotText.visibility = View.VISIBLE
                } else {
                    teamMascotImage.visibility = View.VISIBLE
                    teamMascotText.visibility = View.INVISIBLE
                    Glide.with(teamMascotImage.context)
                        .load(team?.mascotUrl)
                        .circleCrop()
                        .override(SIZE_ORIGINAL)
                        .into(teamMascotImage)
                }

                // The listener is replaced on every bind, so a recycled row opens the performer it
                // currently shows.
                root.setOnClickListener {
                    MiniAthleteActivity.start(it.context, topPerformer.careerId)
                }
            }
        }
    }
}
