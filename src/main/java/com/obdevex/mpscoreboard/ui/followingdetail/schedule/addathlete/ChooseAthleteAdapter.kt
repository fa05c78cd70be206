/*
 * Shows a list of athlete roster entries in a RecyclerView and passes the tapped entry to a
 * callback. The adapter reads the list it was given at every bind, so the owner can change that
 * list in place and then notify the adapter. Each ViewHolder fills its row from one AthleteRoster,
 * loads the photo as a circle, and wires the row's click.
 */
package com.obdevex.mpscoreboard.ui.followingdetail.schedule.addathlete

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemChooseAthleteBinding
import com.obdevex.mpscoreboard.model.roster.athlete.AthleteRoster

/**
 * The list is kept by reference, so row count and contents follow whatever the owner puts in it
 * after notifying.
 */
class ChooseAthleteAdapter(
    private val athleteRosters: List<AthleteRoster>,
    private val onClick: (AthleteRoster) -> Unit
) : RecyclerView.Adapter<ChooseAthleteAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemChooseAthleteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, onClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(athleteRosters[position])
    }

    override fun getItemCount() = athleteRosters.size

    class ViewHolder(
        private val binding: ItemChooseAthleteBinding,
        private val onClick: (AthleteRoster) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(athlete: AthleteRoster) {
            binding.jersey.text = athlete.getJersey(binding.jersey.context)
            binding.athleteName.text = athlete.fullName
            binding.athleteInfo.text = athlete.athleteInfo
            binding.isCaptain.isVisible = athlete.isCaptain
            // Loading into the same ImageView replaces any earlier request for it, so a recycled
            // row does not end up with the previous athlete's photo.
            Glide.with(binding.athleteImage.context)
                .load(athlete.photoUrl)
                .placeholder(R.drawable.ic_profile_placeholder)
                .circleCrop()
                .into(binding.athleteImage)

            // The listener is set again on every bind, so a recycled row reports the athlete it
            // shows now, not the one it was first bound to.
            binding.root.setOnClickListener { onClick(athlete) }
        }
    }
}
