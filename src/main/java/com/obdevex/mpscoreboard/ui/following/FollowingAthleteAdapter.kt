/*
 * Shows followed athletes as photo-and-name entries. An entry whose careerProfileId equals a fixed
 * sentinel id stands for an "add athlete" button rather than a real athlete. bind checks that id
 * twice: once to choose the icon, caption and text color, and again inside the click handler to
 * open athlete search instead of AthleteDetailsActivity. The diff callback compares whole models
 * by equality.
 */
package com.obdevex.mpscoreboard.ui.following

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemFavoriteAthleteBinding
import com.obdevex.mpscoreboard.model.favorites.AthleteModel
import com.obdevex.mpscoreboard.ui.athletedetail.AthleteDetailsActivity
import com.obdevex.mpscoreboard.ui.search.SearchActivity

class FollowingAthleteAdapter :
    ListAdapter<AthleteModel, FollowingAthleteAdapter.AthleteHolder>(TeamItemDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AthleteHolder {
        val binding = ItemFavoriteAthleteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AthleteHolder(binding)
    }

    override fun onBindViewHolder(holder: AthleteHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class AthleteHolder(private val binding: ItemFavoriteAthleteBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(athleteModel: AthleteModel) {
            with(binding) {
                // check if it's add athlete favorite button
                if (athleteModel.careerProfileId == "00000000-0000-0000-0000-000000000000") {
                    image.setImageResource(R.drawable.ic_blue_add_circle_24)
                    name.text = name.context.getString(R.string.add_athlete_in_caps)
                    // The text color is set in both branches, because a recycled holder would
                    // otherwise keep the previous row's color.
                    name.setTextColor(ContextCompat.getColor(name.context, R.color.filter_color))
                } else {
                    // The placeholder is shown until the photo loads, and circleCrop trims the
                    // image to a circle.
                    Glide.with(image.context).load(athleteModel.photoUrl)
                        .placeholder(R.drawable.ic_profile_placeholder).circleCrop().into(image)
                    name.text = athleteModel.fullName
                    name.setTextColor(ContextCompat.getColor(name.context, R.color.text_gray))
                }
            }

            // The listener is attached to the whole row outside the binding block. It captures
            // this bind's model and is replaced on each rebind.
            itemView.setOnClickListener {
                val context = it.context
                // check if it's add athlete favorite button
                if (athleteModel.careerProfileId == "00000000-0000-0000-0000-000000000000") {
                    SearchActivity.startForAthletes(context)
                } else {
                    // Null photoUrl and schoolId are passed as empty strings, so the details
                    // screen always receives non-null text.
                    AthleteDetailsActivity.start(
                        context,
                        athleteModel.careerProfileId,
                        athleteModel.fullName,
                        athleteModel.photoUrl ?: "",
                        athleteModel.schoolId ?: "",
                        athleteModel.schoolName,
                        athleteModel.schoolColor1,
                        athleteModel.schoolCity,
                        athleteModel.schoolState
                    )
                }
            }
        }
    }

    class TeamItemDiffCallback : DiffUtil.ItemCallback<AthleteModel>() {
        /**
         * Because identity uses full equality, a changed name or photo counts as a different
         * athlete.
         */
        override fun areItemsTheSame(oldItem: AthleteModel, newItem: AthleteModel): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: AthleteModel, newItem: AthleteModel): Boolean = oldItem == newItem
    }
}
