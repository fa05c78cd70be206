/*
 * Shows a fixed list of study areas as RecyclerView rows and passes a tapped row's area to the
 * caller through onClick. Each holder inflates its own row binding and keeps the callback. For
 * each item, onBindViewHolder also passes whether it is the last one, so that row's divider can be
 * hidden.
 */
package com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.profile.area_of_study

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obdevex.mpscoreboard.databinding.ItemAreaOfStudyBinding
import com.obdevex.mpscoreboard.model.athletedetail.CollegeStudyArea

class AreaOfStudyAdapter(
    private val studyAreas: List<CollegeStudyArea>,
    private val onClick: (collegeStudyArea: CollegeStudyArea) -> Unit
) :
    RecyclerView.Adapter<AreaOfStudyAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemAreaOfStudyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, onClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // With three areas, positions 0 and 1 pass false and position 2 passes true, so only the
        // final row hides its divider.
        holder.bind(studyAreas[position], position == studyAreas.size - 1)
    }

    override fun getItemCount(): Int {
        return studyAreas.size
    }

    class ViewHolder(
        private val binding: ItemAreaOfStudyBinding,
        private val onClick: (collegeStudyArea: CollegeStudyArea) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(collegeStudyArea: CollegeStudyArea, isLastPosition: Boolean) = with(binding) {
            title.text = collegeStudyArea.studyArea
            divider.visibility = if (isLastPosition) View.GONE else View.VISIBLE
            root.setOnClickListener { onClick(collegeStudyArea) }
        }

    }
}
