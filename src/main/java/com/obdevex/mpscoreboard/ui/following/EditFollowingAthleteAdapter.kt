/*
 * Lists followed athletes in edit mode, each row showing a circle-cropped photo, the full name and
 * the school name, plus an unfollow button. Tapping unfollow passes the athlete and its current
 * adapter position to the callback given at construction. Diffing reuses FollowingAthleteAdapter's
 * callback, which compares whole models by equality.
 */
package com.obdevex.mpscoreboard.ui.following

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemEditFavoritesBinding
import com.obdevex.mpscoreboard.model.favorites.AthleteModel

class EditFollowingAthleteAdapter(private val onDeleteItem: (AthleteModel, Int) -> Unit) :
    ListAdapter<AthleteModel, EditFollowingAthleteAdapter.AthleteHolder>(FollowingAthleteAdapter.TeamItemDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AthleteHolder {
        val binding =
            ItemEditFavoritesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AthleteHolder(binding, onDeleteItem)
    }

    override fun onBindViewHolder(holder: AthleteHolder, position: Int) =
        holder.bind(getItem(position))

    class AthleteHolder(
        private val binding: ItemEditFavoritesBinding,
        private val onDeleteItem: (AthleteModel, Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(athleteModel: AthleteModel) {
            with(binding) {
                // Athlete rows always use the photo, so the letter badge is hidden; INVISIBLE
                // still keeps its layout space.
                schoolMascotText.visibility = View.INVISIBLE
                Glide.with(schoolMascot.context).load(athleteModel.photoUrl)
                    .placeholder(R.drawable.ic_profile_placeholder)
                    .circleCrop().into(schoolMascot)
                schoolName.text = athleteModel.fullName
                schoolInfo.text = athleteModel.schoolName
                // The role label only applies to team rows.
                adminType.visibility = View.GONE

                // adapterPosition is read at click time, not bind time, so it reflects later
                // moves; it is RecyclerView.NO_POSITION (-1) while the holder is not bound to a
                // position.
                unfollow.setOnClickListener { onDeleteItem(athleteModel, adapterPosition) }
            }
        }
    }
}
