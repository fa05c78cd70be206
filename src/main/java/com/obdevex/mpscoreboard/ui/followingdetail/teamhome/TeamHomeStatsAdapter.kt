/*
 * Binds a list of GroupStat entries to rows of a RecyclerView. Each row shows the category name,
 * the first athlete in that group and that athlete's first stat, plus a photo loaded by Glide and
 * cropped to a circle. The adapter passes the list size to each holder so that the last row can
 * hide its divider. Tapping a row opens athlete details for the athlete shown in it.
 */
package com.obdevex.mpscoreboard.ui.followingdetail.teamhome

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemTeamHomeStatsBinding
import com.obdevex.mpscoreboard.model.teamhome.GroupStat
import com.obdevex.mpscoreboard.ui.athletedetail.AthleteDetailsActivity

class TeamHomeStatsAdapter(private val groupStats: List<GroupStat>) :
    RecyclerView.Adapter<TeamHomeStatsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ViewHolder {
        val binding = ItemTeamHomeStatsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The full size is passed so bind can compare its adapterPosition with the last index;
        // with 3 groups, only the row at position 2 hides its divider.
        holder.bind(groupStats[position], groupStats.size)
    }

    override fun getItemCount(): Int = groupStats.size

    class ViewHolder(private val binding: ItemTeamHomeStatsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(groupStat: GroupStat, listSize: Int) {
            binding.statCategory.text = groupStat.statDisplayName

            // Only the first athlete is shown; getOrNull gives null for an empty list, so the text
            // fields below are set to null instead of throwing.
            val topAthlete = groupStat.athletes.getOrNull(0)
            binding.athleteName.text = topAthlete?.fullName
            binding.athleteInfo.text = topAthlete?.getGradeAndPositions(binding.athleteInfo.context)

            // Only the athlete's first stat is shown, and a missing athlete or an empty stats list
            // leaves the value and header null.
            val topStat = topAthlete?.stats?.getOrNull(0)
            binding.statsValue.text = topStat?.value
            binding.athleteStatsName.text = topStat?.header

            Glide.with(binding.athleteImage.context)
                .load(topAthlete?.athletePhotoUrl)
                .placeholder(R.drawable.ic_profile_placeholder)
                .circleCrop()
                .into(binding.athleteImage)

            // Hide divider for the last item
            binding.divider.visibility = if (adapterPosition == listSize - 1) View.GONE else View.VISIBLE

            // The listener captures this row's topAthlete; missing string fields are sent as empty
            // strings, while schoolCity and schoolState are passed as they are and may be null.
            binding.root.setOnClickListener {
                AthleteDetailsActivity.start(
                    it.context,
                    topAthlete?.careerId ?: "",
                    topAthlete?.fullName ?: "",
                    topAthlete?.athletePhotoUrl ?: "",
                    topAthlete?.teamId ?: "",
                    topAthlete?.schoolName ?: "",
                    topAthlete?.schoolColor1 ?: "",
                    topAthlete?.schoolCity,
                    topAthlete?.schoolState
                )
            }
        }
    }
}
