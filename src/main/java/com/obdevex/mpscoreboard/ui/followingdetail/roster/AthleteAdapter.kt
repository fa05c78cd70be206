/*
 * Shows a list of roster athletes, one row each, with jersey, name, info line, captain badge and a
 * circular photo loaded by Glide. The school details, role and edit callback are given to the
 * adapter once and passed to every ViewHolder when it is created, so binding a row only needs the
 * athlete. Tapping a row opens AthleteDetailsActivity with that athlete's ids and the shared
 * school fields. The edit button calls the callback, and it is visible only for the "Admin" role.
 */
package com.obdevex.mpscoreboard.ui.followingdetail.roster

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemAthleteBinding
import com.obdevex.mpscoreboard.model.roster.athlete.AthleteRoster
import com.obdevex.mpscoreboard.ui.athletedetail.AthleteDetailsActivity

/**
 * All of these are read-only for the adapter's lifetime, so other school or role values need a new
 * adapter. Name and color default to null, while city and state default to an empty string.
 */
class AthleteAdapter(
    private val athleteRosters: List<AthleteRoster>,
    private val schoolName: String? = null,
    private val schoolColor: String? = null,
    private val schoolCity: String? = "",
    private val schoolState: String? = "",
    private val role: String? = null,
    private val editAthleteClick: (AthleteRoster) -> Unit
) : RecyclerView.Adapter<AthleteAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemAthleteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Each holder gets the same school values, role and callback that the adapter was built
        // with.
        return ViewHolder(binding, schoolName, schoolColor, schoolCity, schoolState, role, editAthleteClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position indexes straight into the list, so it must be below getItemCount.
        holder.bind(athleteRosters[position])
    }

    override fun getItemCount(): Int = athleteRosters.size

    class ViewHolder(
        private val binding: ItemAthleteBinding,
        private val schoolName: String?,
        private val schoolColor: String?,
        private val schoolCity: String? = "",
        private val schoolState: String? = "",
        private val role: String? = null,
        private val editAthleteClick: (AthleteRoster) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Holders are recycled, so every view state is set on each bind, including both branches
         * of the edit visibility and both click listeners. Otherwise a row could keep the previous
         * athlete's button or target.
         */
        fun bind(athlete: AthleteRoster) {
            binding.jersey.text = athlete.getJersey(binding.jersey.context)
            binding.athleteName.text = athlete.fullName
            binding.athleteInfo.text = athlete.athleteInfo
            binding.isCaptain.visibility = if (athlete.isCaptain) View.VISIBLE else View.GONE
            // Only admins may edit athletes
            if (role == "Admin") {
                binding.edit.visibility = View.VISIBLE
            } else {
                binding.edit.visibility = View.GONE
            }
            // The listener is attached even when the button is hidden. It captures the athlete
            // bound at this moment.
            binding.edit.setOnClickListener {
                editAthleteClick(athlete)
            }
            // The placeholder drawable shows until the photo loads.
            Glide
                .with(binding.athleteImage.context)
                .load(athlete.photoUrl)
                .placeholder(R.drawable.ic_profile_placeholder)
                .circleCrop()
                .into(binding.athleteImage)
            binding.root.setOnClickListener {
                // The third argument is always passed as an empty string.
                AthleteDetailsActivity.start(
                    it.context,
                    athlete.careerProfileId,
                    athlete.fullName,
                    "",
                    athlete.schoolId,
                    schoolName,
                    schoolColor,
                    schoolCity,
                    schoolState
                )
            }
        }
    }
}
