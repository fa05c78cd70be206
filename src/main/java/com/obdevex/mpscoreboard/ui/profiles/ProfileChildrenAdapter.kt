/*
 * Shows a parent profile's children athletes as rows with a round photo and name, and opens
 * AthleteDetailsActivity for the tapped child. Each ViewHolder binds one ChildrenAthletes and
 * builds that screen's arguments from it.
 */
package com.obdevex.mpscoreboard.ui.profiles

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemProfileParentChildrenBinding
import com.obdevex.mpscoreboard.model.profile.ChildrenAthletes
import com.obdevex.mpscoreboard.ui.athletedetail.AthleteDetailsActivity

class ProfileChildrenAdapter(
    private val children: List<ChildrenAthletes>
) : RecyclerView.Adapter<ProfileChildrenAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemProfileParentChildrenBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(children[position])
    }

    override fun getItemCount(): Int {
        return children.size
    }

    class ViewHolder(
        private val binding: ItemProfileParentChildrenBinding
    ): RecyclerView.ViewHolder(binding.root) {

        fun bind(model: ChildrenAthletes) {
            binding.apply {
                // Glide loads the photo URL into the image with a circular crop, showing the
                // profile placeholder while it loads.
                Glide.with(image.context)
                    .load(model.athletePhotoUrl)
                    .placeholder(R.drawable.ic_profile_placeholder)
                    .circleCrop()
                    .into(image)
                name.text = model.athleteName
            }

            binding.root.setOnClickListener {
                val context = it.context
                // A null career id, name, photo URL, school id, school name or first school color
                // is replaced by an empty string; city and state are passed through unchanged.
                AthleteDetailsActivity.start(
                    context = context,
                    careerId = model.careerId ?: "",
                    name = model.athleteName ?: "",
                    photoUrl = model.athletePhotoUrl ?: "",
                    schoolId = model.athleteSchoolId ?: "",
                    schoolName = model.athleteSchoolName ?: "",
                    schoolColor = model.athleteSchoolColor1 ?: "",
                    schoolCity = model.athleteSchoolCity,
                    schoolState = model.athleteSchoolState
                )
            }
        }
    }
}
