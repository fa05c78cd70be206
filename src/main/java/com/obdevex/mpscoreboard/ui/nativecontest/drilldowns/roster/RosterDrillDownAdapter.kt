/*
 * Shows athlete roster entries as compact rows in a RecyclerView, one row per entry in a fixed
 * list. Each row holds a jersey, name, info line, captain mark and circular photo. Tapping a row
 * opens the mini athlete screen for that athlete's career profile id.
 */
package com.obdevex.mpscoreboard.ui.nativecontest.drilldowns.roster

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemNativeContestRosterBinding
import com.obdevex.mpscoreboard.model.roster.athlete.AthleteRoster

class RosterDrillDownAdapter(private val athleteRosters: List<AthleteRoster>) :
    RecyclerView.Adapter<RosterDrillDownAdapter.ViewHolder>() {
    class ViewHolder(private val binding: ItemNativeContestRosterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(athlete: AthleteRoster) {
            binding.jersey.text = athlete.getJersey(binding.jersey.context)
            binding.athleteName.text = athlete.fullName
            binding.athleteInfo.text = athlete.athleteInfoForDrillDowns
            // Both visibilities are set on every bind because a recycled row would otherwise keep
            // the previous athlete's captain mark.
            binding.isCaptain.visibility = if (athlete.isCaptain) View.VISIBLE else View.GONE
            Glide.with(binding.athleteImage.context)
                .load(athlete.photoUrl)
                .placeholder(R.drawable.ic_profile_placeholder_dark_mode)
                .circleCrop()
                .into(binding.athleteImage)
            // The listener is replaced on each bind, so it always captures the athlete now shown
            // in this row and never one from an earlier bind.
            binding.root.setOnClickListener {
                MiniAthleteActivity.start(it.context, athlete.careerProfileId)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            ItemNativeContestRosterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(athleteRosters[position])

    override fun getItemCount(): Int = athleteRosters.size
}
