/*
 * Shows a fixed list of athletes as detail cards in a RecyclerView. onCreateViewHolder inflates
 * one card layout, and onBindViewHolder passes the athlete at that position to ViewHolder.bind.
 * bind fills the text fields, loads a circle-cropped photo, sets the captain badge and wires the
 * photo tap. The adapter never changes the list, so the item count is always its size.
 */
package com.obdevex.mpscoreboard.ui.nativecontest.drilldowns.roster

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemDrillDownAthleteDetailBinding
import com.obdevex.mpscoreboard.model.nativecontest.AthleteModel
import com.obdevex.mpscoreboard.ui.FullScreenImageActivity
import com.obdevex.mpscoreboard.utils.MpUtil

class AthleteDrillDownAdapter(private val athleteModel: List<AthleteModel>) :
    RecyclerView.Adapter<AthleteDrillDownAdapter.ViewHolder>() {

    class ViewHolder(private val binding: ItemDrillDownAthleteDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(athlete: AthleteModel) {
            binding.jerseyValue.text = athlete.getJersey(binding.jerseyValue.context)
            binding.positionValue.text = athlete.positions
            binding.weightValue.text = athlete.weightText
            binding.heightValue.text = athlete.height
            Glide.with(binding.athleteImage.context)
                .load(athlete.photoUrl)
                .placeholder(R.drawable.ic_profile_placeholder)
                .circleCrop()
                .into(binding.athleteImage)
            binding.athleteImage.setOnClickListener {
                // A tap opens the full-screen viewer only when the photo URL has text. With a null
                // or blank URL the tap does nothing, and Glide still shows the placeholder.
                if (!athlete.photoUrl.isNullOrBlank()) {
                    FullScreenImageActivity.start(
                        it.context,
                        athlete.photoUrl
                    )
                }
            }
            // Comparing with true makes a null isCaptain count as not a captain. Both branches set
            // visibility because a recycled card keeps whatever state its last athlete left.
            if (athlete.isCaptain == true) {
                // The badge is tinted with the school's first color, passing R.color.obdevex_red
                // as the fallback.
                binding.captain.imageTintList = ColorStateList.valueOf(
                    MpUtil.parseTeamColor(
                        binding.captain.context,
                        athlete.schoolColor1,
                        R.color.obdevex_red
                    )
                )
                binding.captain.visibility = View.VISIBLE
            } else {
                binding.captain.visibility = View.GONE
            }
            // The full name is written on every bind before the posted check runs. A recycled card
            // therefore never keeps a previous athlete's acronym, although the full name may show
            // until the check swaps it.
            binding.schoolName.text = athlete.schoolName
            // Fall back to the acronym once layout shows the full name doesn't fit
            binding.schoolName.post {
                if (MpUtil.isTextViewEllipsized(binding.schoolName))
                    binding.schoolName.text = athlete.schoolNameAcronym
            }
            // A null sport reaches getSportImage as an empty string. getSportName below receives
            // the raw, possibly null value.
            binding.sportIcon.setImageDrawable(
                MpUtil.getSportImage(
                    binding.sportIcon.context,
                    athlete.sport ?: "",
                    true
                )
            )
            binding.sport.text = MpUtil.getSportName(athlete.sport, athlete.level, athlete.gender)
            binding.year.text = athlete.yearAndGrade
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            ItemDrillDownAthleteDetailBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(athleteModel[position])

    override fun getItemCount(): Int = athleteModel.size
}
