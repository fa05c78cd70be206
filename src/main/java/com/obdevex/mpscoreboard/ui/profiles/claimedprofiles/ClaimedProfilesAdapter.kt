/*
 * Displays a fixed list of child athlete profiles in a RecyclerView. onCreateViewHolder inflates
 * one item binding per row, and onBindViewHolder takes the athlete at that position and hands it
 * to ViewHolder.bind. bind fills in the photo, name and grade text, and sets a click handler that
 * starts AthleteDetailsActivity for that athlete. The list comes in through the constructor, and
 * the adapter keeps no other state.
 */
package com.obdevex.mpscoreboard.ui.profiles.claimedprofiles

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemClaimedProfilesBinding
import com.obdevex.mpscoreboard.model.profile.ChildrenAthletes
import com.obdevex.mpscoreboard.ui.athletedetail.AthleteDetailsActivity

/**
 * Claimed Profiles Adapter
 * @param children List of children athletes represented in athlete's profile
 */
class ClaimedProfilesAdapter (
    private val children : List<ChildrenAthletes>
) :
    RecyclerView.Adapter<ClaimedProfilesAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemClaimedProfilesBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val claimedProfile: ChildrenAthletes = children[position]
        holder.bind(claimedProfile)
    }

    /**
     * The row count comes straight from the constructor list, so an empty list shows no rows.
     */
    override fun getItemCount() = children.size

    class ViewHolder(private val binding: ItemClaimedProfilesBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(child: ChildrenAthletes) {

            // Glide shows the placeholder drawable while the photo loads, then crops the photo to
            // a circle.
            Glide.with(binding.athleteImage.context)
                .load(child.athletePhotoUrl)
                .placeholder(R.drawable.ic_profile_placeholder)
                .circleCrop()
                .into(binding.athleteImage)

            binding.athleteName.text = child.athleteName
            binding.athleteInfo.text = child.athleteGradeClass

            // A new listener is set on every bind, so a recycled row drops the previous child's
            // handler. Nullable fields become empty strings before they are passed on; city and
            // state are passed as they are.
            binding.root.setOnClickListener {
                AthleteDetailsActivity.start(
                    it.context,
                    child.careerId ?: "",
                    child.athleteName ?: "",
                    child.athletePhotoUrl ?: "",
                    child.athleteSchoolId ?: "",
                    child.athleteSchoolName ?: "",
                    child.athleteSchoolColor1 ?:  "",
                    child.athleteSchoolCity,
                    child.athleteSchoolState,
                )
            }

        }
    }
}
