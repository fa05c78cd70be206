/*
 * Feeds a RecyclerView from one flat list of CollegeInterest items, where each item's viewType
 * picks its layout. A viewType of 1 shows a header label taken from collegeName, and any other
 * value shows a college card. The adapter holds the caller's list by reference, so whoever owns
 * that list fills or clears it and then notifies the adapter. A second list decides which cards
 * show the selected mark, and tapping a card hands that item to onClick.
 */
package com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.profile.college_interests

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemChooseACollegeBinding
import com.obdevex.mpscoreboard.databinding.ItemHeaderBinding
import com.obdevex.mpscoreboard.model.athletedetail.CollegeInterest

/**
 * Positions index straight into collegeInterests, and the adapter never copies or changes either
 * list.
 */
class ChooseACollegeAdapter(
    private val collegeInterests: MutableList<CollegeInterest>,
    private val selectedCollegeInterests: MutableList<CollegeInterest>,
    private val onClick: (collegeInterest: CollegeInterest) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 1) {
            val binding = ItemHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            HeaderHolder(binding)
        } else {
            val binding = ItemChooseACollegeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ViewHolder(binding, selectedCollegeInterests, onClick)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder class was chosen from the same item's viewType, so the cast to HeaderHolder
        // holds only while the list and the notifications stay in step.
        if (holder is ViewHolder) {
            val college = collegeInterests[position]
            holder.bind(college)
        } else {
            (holder as HeaderHolder).bind(collegeInterests[position])
        }
    }

    override fun getItemCount() = collegeInterests.size

    override fun getItemViewType(position: Int): Int = collegeInterests[position].viewType

    class ViewHolder(
        private val binding: ItemChooseACollegeBinding,
        private val selectedCollegeInterests: MutableList<CollegeInterest>,
        private val onClick: (collegeInterest: CollegeInterest) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(collegeInterest: CollegeInterest) {
            binding.run {
                // Membership goes through contains, so it relies on CollegeInterest equality. The
                // else branch matters because a recycled holder keeps the previous row's
                // visibility.
                if (selectedCollegeInterests.contains(collegeInterest)) {
                    selected.visibility = View.VISIBLE
                } else {
                    selected.visibility = View.GONE
                }

                title.text = collegeInterest.collegeName
                date.text = getState(collegeInterest)

                // The logo is cut to a circle and loaded at its source size, and the bundled
                // college icon shows if the load fails.
                Glide.with(collegeImage.context)
                    .load(collegeInterest.collegeLogoUrl)
                    .circleCrop()
                    .override(Target.SIZE_ORIGINAL)
                    .error(R.drawable.ic_college_interest_v2)
                    .into(collegeImage)

                // The listener is replaced on every bind, so a recycled card reports the college
                // it now shows.
                root.setOnClickListener { onClick(collegeInterest) }
            }
        }

        /**
         * The comma is added only if the city put text in the builder. City Austin and code TX
         * give "Austin, TX", while an empty city gives just "TX".
         */
        private fun getState(collegeInterest: CollegeInterest): String = buildString {
            collegeInterest.run {
                append(collegeCity)
                if (this@buildString.isNotBlank()) append(", ")
                append(collegeStateCode)
            }
        }
    }

    class HeaderHolder(private val binding: ItemHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(collegeInterest: CollegeInterest) {
            binding.resultLabel.text = collegeInterest.collegeName
        }
    }
}
