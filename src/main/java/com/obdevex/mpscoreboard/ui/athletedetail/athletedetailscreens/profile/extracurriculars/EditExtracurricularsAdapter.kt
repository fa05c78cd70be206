/*
 * Lists extracurriculars on the edit screen, reusing the achievements-and-awards item layout. The
 * adapter inflates a binding per holder and passes it the click callback, and bind fills in the
 * activity and role. Every row is clickable, and there is no divider handling.
 */
package com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.profile.extracurriculars

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obdevex.mpscoreboard.databinding.ItemEditAchievementsAwardsBinding
import com.obdevex.mpscoreboard.model.athletedetail.Extracurricular

internal class EditExtracurricularsAdapter(
    private val extracurriculars: List<Extracurricular>,
    private val onClick: (Extracurricular) -> Unit
) : RecyclerView.Adapter<EditExtracurricularsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemEditAchievementsAwardsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, onClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(extracurriculars[position])
    }

    override fun getItemCount(): Int = extracurriculars.size

    class ViewHolder(
        private val binding: ItemEditAchievementsAwardsBinding,
        private val onClick: (Extracurricular) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(extracurricular: Extracurricular) {
            with(binding) {
                // The layout's title slot holds the activity and its date slot holds the role.
                title.text = extracurricular.activity
                date.text = extracurricular.role

                // The listener is rebound on each bind so that a recycled row passes back the item
                // it now shows.
                root.setOnClickListener { onClick(extracurricular) }
            }
        }
    }
}
