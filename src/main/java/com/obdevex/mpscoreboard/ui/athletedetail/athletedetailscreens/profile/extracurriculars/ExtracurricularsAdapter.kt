/*
 * Displays extracurriculars read-only, using the achievements-and-awards item layout. The adapter
 * flags the last position so that its divider is hidden. Each row shows a down arrow only when the
 * item has a non-blank description. Clicks are forwarded to the caller only for rows whose arrow
 * is visible.
 */
package com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.profile.extracurriculars

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obdevex.mpscoreboard.databinding.ItemAchievementsAwardsBinding
import com.obdevex.mpscoreboard.model.athletedetail.Extracurricular

internal class ExtracurricularsAdapter(
    private val extracurriculars: List<Extracurricular>,
    private val onClick: (Extracurricular) -> Unit
) : RecyclerView.Adapter<ExtracurricularsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemAchievementsAwardsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, onClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The flag is true only at the final index, for example position 4 of 5 items.
        holder.bind(extracurriculars[position], position == extracurriculars.size - 1)
    }

    override fun getItemCount(): Int = extracurriculars.size

    class ViewHolder(
        private val binding: ItemAchievementsAwardsBinding,
        private val onClick: (Extracurricular) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(extracurricular: Extracurricular, isLastPosition: Boolean) {
            with(binding) {
                title.text = extracurricular.activity
                // The date slot of the layout is used for the role.
                date.text = extracurricular.role
                divider.visibility = if (isLastPosition) View.GONE else View.VISIBLE
                // A description that is empty or only whitespace hides the arrow.
                down.visibility = if (extracurricular.description.isNotBlank()) View.VISIBLE else View.GONE

                // Only items with a description (shown by the arrow) react to clicks
                root.setOnClickListener {
                    // The check reads the visibility when the row is tapped, so it follows
                    // whatever the line above set during the latest bind.
                    if (down.visibility == View.VISIBLE) {
                        onClick(extracurricular)
                    }
                }
            }
        }
    }
}
