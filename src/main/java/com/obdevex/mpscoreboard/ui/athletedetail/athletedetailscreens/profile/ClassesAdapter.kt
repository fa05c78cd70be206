/*
 * Shows a fixed list of Classes entries in a RecyclerView, one row per entry, with the row text
 * set to the class name. onBindViewHolder tells each holder whether it is the final row, so the
 * divider is hidden under the last entry only.
 */
package com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obdevex.mpscoreboard.databinding.ItemClassesAdapterBinding
import com.obdevex.mpscoreboard.model.athletedetail.Classes

class ClassesAdapter(
    private val classes: List<Classes>,
) : RecyclerView.Adapter<ClassesAdapter.ViewHolder>() {

    class ViewHolder(private val binding: ItemClassesAdapterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            classe: Classes,
            isLastPosition: Boolean,
        ) {
            binding.text.text = classe.className
            // INVISIBLE rather than GONE keeps the divider's space, so the last row keeps the same
            // height as the others.
            binding.divider.visibility = if (isLastPosition) View.INVISIBLE else View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemClassesAdapterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return classes.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // With three classes, position 2 is the last and gets no divider; an empty list reports
        // zero items and is never bound.
        val isLastPosition = position == classes.size - 1
        holder.bind(classes[position], isLastPosition)
    }
}
