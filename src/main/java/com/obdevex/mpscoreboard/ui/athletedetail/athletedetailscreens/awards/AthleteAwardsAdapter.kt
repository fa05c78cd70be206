/*
 * Shows a list of athlete awards in a RecyclerView. Each row shows the date, loads the badge with
 * Glide, and shows the award name. The adapter hands its click callback to each holder at
 * creation, and a tap passes that row's award back to it.
 */
package com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.awards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemAthleteAwardsBinding
import com.obdevex.mpscoreboard.model.athletedetail.AthleteAward

class AthleteAwardsAdapter(
    private val athleteAwards: List<AthleteAward>,
    private val onItemClick: (AthleteAward) -> Unit
) : RecyclerView.Adapter<AthleteAwardsAdapter.StatsHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatsHolder {
        return StatsHolder(
            ItemAthleteAwardsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onItemClick
        )
    }

    override fun onBindViewHolder(holder: StatsHolder, position: Int) {
        holder.bind(athleteAwards[position])
    }

    override fun getItemCount(): Int {
        return athleteAwards.size
    }

    class StatsHolder(
        private val binding: ItemAthleteAwardsBinding,
        private val onItemClick: (AthleteAward) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(athleteAward: AthleteAward) {
            binding.date.text = athleteAward.date
            // Glide shows the placeholder until the image loads, and the new request replaces the
            // one left on a recycled row.
            Glide.with(binding.badge.context)
                .load(athleteAward.awardImageUrl)
                .placeholder(R.drawable.ic_max_circular)
                .into(binding.badge)

            // The type is appended only when it equals the overall or offensive string resource,
            // ignoring case. For example, if R.string.overall reads "Overall", alias "MVP" with
            // type "OVERALL" shows "MVP (OVERALL)", while any other type shows "MVP".
            binding.awardName.text = if (athleteAward.type.lowercase() != binding.awardName.context.getString(R.string.overall)
                    .lowercase() && athleteAward.type.lowercase() != binding.awardName.context.getString(R.string.offensive)
                    .lowercase()
            ) {
                athleteAward.awardNameAlias
            } else {
                "${athleteAward.awardNameAlias} (${athleteAward.type})"
            }
            // Set again on every bind, so a recycled row reports the award it currently shows.
            binding.root.setOnClickListener {
                onItemClick(athleteAward)
            }
        }
    }


}
