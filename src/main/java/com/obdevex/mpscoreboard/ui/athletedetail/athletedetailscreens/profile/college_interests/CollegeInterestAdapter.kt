/*
 * Shows a numbered list of college interests in a RecyclerView, each row with its name, a location
 * line, a circular logo and a divider. The adapter inflates one binding per holder and hands it
 * the click callback, and bind then fills the row from the item at that position. Tapping a row
 * passes its CollegeInterest back to the caller.
 */
package com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.profile.college_interests

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemCollegeInterestsBinding
import com.obdevex.mpscoreboard.model.athletedetail.CollegeInterest

internal class CollegeInterestAdapter(
    private val collegeInterests: List<CollegeInterest>,
    private val onClick: (CollegeInterest) -> Unit
) : RecyclerView.Adapter<CollegeInterestAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCollegeInterestsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, onClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The flag is true only for the final index; with 3 items, position 2 gets true.
        holder.bind(collegeInterests[position], position == collegeInterests.size - 1)
    }

    override fun getItemCount(): Int = collegeInterests.size

    class ViewHolder(
        private val binding: ItemCollegeInterestsBinding,
        private val onClick: (CollegeInterest) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(collegeInterest: CollegeInterest, isLastPosition: Boolean) {
            with(binding) {
                // The number is 1-based and comes from the holder's own adapter position, so the
                // first row reads "1".
                number.text = "${adapterPosition + 1}"
                title.text = collegeInterest.collegeName
                date.text = getState(collegeInterest)
                // This keeps a line from being drawn under the final row.
                divider.visibility = if (isLastPosition) View.GONE else View.VISIBLE
                // SIZE_ORIGINAL loads the logo at its source size, and the error drawable stands
                // in when the URL fails to load.
                Glide.with(collegeImage.context)
                    .load(collegeInterest.collegeLogoUrl)
                    .circleCrop()
                    .override(Target.SIZE_ORIGINAL)
                    .error(R.drawable.ic_college_interest_v2)
                    .into(collegeImage)

                // The listener is set again on every bind so that a recycled row reports its
                // current item.
                root.setOnClickListener { onClick(collegeInterest) }
            }
        }

        private fun getState(collegeInterest: CollegeInterest): String {
            return buildString {
                append(collegeInterest.collegeCity)
                // This checks the builder, which holds only the city at this point: city "Austin"
                // with code "TX" gives "Austin, TX", and a blank city gives just "TX".
                if (isNotBlank()) {
                    append(", ")
                }
                append(collegeInterest.collegeStateCode)
            }
        }
    }
}
