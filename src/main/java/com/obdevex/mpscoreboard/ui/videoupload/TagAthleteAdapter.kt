/*
 * Shows the tagged athletes in a RecyclerView, one row per AthleteSearchModel with its name,
 * school text and a circular photo loaded by Glide. The adapter works directly on the list it is
 * given, so removeAthlete changes the caller's list as well. Each row's delete button only passes
 * its model to the onClick callback, and nothing is removed until removeAthlete is called. The row
 * whose careerId equals originalAthleteCareerId hides its delete button, so that athlete cannot be
 * untagged here.
 */
package com.obdevex.mpscoreboard.ui.videoupload

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemTagAthleteBinding
import com.obdevex.mpscoreboard.model.search.athletesearch.AthleteSearchModel

class TagAthleteAdapter(
    private val originalAthleteCareerId: String,
    private var athleteSearchModels: MutableList<AthleteSearchModel>,
    private val onClick: (AthleteSearchModel) -> Unit
) : RecyclerView.Adapter<TagAthleteAdapter.AthleteSearchHolder>() {

    /**
     * contains and remove match by AthleteSearchModel's equals and drop the first match; a model
     * not in the list changes nothing. The whole list is redrawn after a removal.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun removeAthlete(athleteSearchModel: AthleteSearchModel) {
        if (athleteSearchModels.contains(athleteSearchModel)) {
            athleteSearchModels.remove(athleteSearchModel)
            notifyDataSetChanged()
        }
    }

    class AthleteSearchHolder(
        private val binding: ItemTagAthleteBinding,
        private val onClick: (AthleteSearchModel) -> Unit,
        private val originalAthleteCareerId: String
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(athleteSearchModel: AthleteSearchModel) {
            binding.athleteName.text =
                athleteSearchModel.firstName + " " + athleteSearchModel.lastName
            binding.athleteInfo.text = athleteSearchModel.schoolFormattedName

            // set the picture
            Glide.with(binding.athleteImage.context).load(athleteSearchModel.photoUrl)
                .placeholder(R.drawable.ic_profile_placeholder).circleCrop()
                .into(binding.athleteImage)
            // Visibility is set in both branches because holders are reused; setting only GONE
            // would leave the button hidden on a recycled row for another athlete.
            if (originalAthleteCareerId == athleteSearchModel.careerId) binding.delete.visibility = View.GONE else binding.delete.visibility = View.VISIBLE
            // The listener is set again on every bind so a recycled holder reports the model it
            // currently shows.
            binding.delete.setOnClickListener {
                onClick(athleteSearchModel)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AthleteSearchHolder(
            ItemTagAthleteBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onClick,
            originalAthleteCareerId
        )

    override fun onBindViewHolder(holder: AthleteSearchHolder, pos: Int) {
        val item = athleteSearchModels[pos]
        holder.bind(item)
    }

    override fun getItemCount() = athleteSearchModels.size

}
