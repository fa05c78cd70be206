/*
 * Renders each deleted athlete as a row with jersey, name, info line, captain badge and round
 * photo, and reports row taps through onRestore. Every holder gets the same callback, and bind
 * reattaches the click listener on each call so that a recycled view always reports the athlete it
 * currently shows.
 */
package com.obdevex.mpscoreboard.ui.followingdetail.roster.deletedathletes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemDeletedAthelteBinding
import com.obdevex.mpscoreboard.model.roster.athlete.AthleteRoster

class DeletedAthleteAdapter (
    private val athleteRosters: List<AthleteRoster>,
    private val onRestore: (AthleteRoster) -> Unit
) : RecyclerView.Adapter<DeletedAthleteAdapter.ViewHolder>() {

    class ViewHolder(
        private val binding: ItemDeletedAthelteBinding,
        private val onRestore: (AthleteRoster) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(athlete: AthleteRoster) {
            binding.jersey.text = athlete.getJersey(binding.jersey.context)
            binding.athleteName.text = athlete.fullName
            binding.athleteInfo.text = athlete.athleteInfo
            // GONE rather than INVISIBLE, so non-captain rows reserve no space for the badge.
            binding.isCaptain.visibility = if (athlete.isCaptain) View.VISIBLE else View.GONE

            // The placeholder shows while the photo loads or when photoUrl yields no image, and
            // circleCrop makes the image round.
            Glide.with(binding.athleteImage.context)
                .load(athlete.photoUrl)
                .placeholder(R.drawable.ic_profile_placeholder)
                .circleCrop()
                .into(binding.athleteImage)

            // The listener is replaced on every bind, so a recycled holder never reports the
            // athlete it showed before.
            binding.root.setOnClickListener { onRestore(athlete) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemDeletedAthelteBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding, onRestore)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(athleteRosters[position])
    }

    /**
     * The count reads the list passed in, so it tracks the activity's list, which is the same
     * object.
     */
    override fun getItemCount(): Int = athleteRosters.size
}
