/*
 * RecyclerView adapter for a single-choice list of strings. It marks the row at a given index as
 * selected and reports taps by position. The selected index is fixed when the adapter is
 * constructed, so showing a different selection needs a new adapter.
 */
package com.obdevex.mpscoreboard.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemAlertdialogSelectorTextBinding

class SelectorAlertDialogAdapter(
    private val texts: List<String>,
    private val currentSelected: Int,
    private val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<SelectorAlertDialogAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemAlertdialogSelectorTextBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding, currentSelected, onItemClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val text = texts[position]
        holder.bind(text)
    }

    override fun getItemCount(): Int {
        return texts.size
    }

    class ViewHolder(
        private val binding: ItemAlertdialogSelectorTextBinding,
        private val currentSelected: Int,
        private val onItemClick: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(text: String) {
            binding.title.text = text

            // bindingAdapterPosition is already set when onBindViewHolder runs. A currentSelected
            // of -1 or past the end marks no row.
            if (bindingAdapterPosition == currentSelected) {
                binding.checkmark.visibility = View.VISIBLE
                binding.title.setBackgroundResource(R.drawable.bg_buy_tickets)
            } else {
                binding.checkmark.visibility = View.INVISIBLE
                // Both branches set the state because holders are recycled. INVISIBLE rather than
                // GONE keeps the checkmark's space, so selected and unselected rows keep the same
                // layout.
                binding.title.setBackgroundResource(0)
            }

            binding.title.setOnClickListener {
                // Taps are reported only from the title view, not the whole row root. The position
                // is read when the click happens.
                onItemClick(adapterPosition)
            }
        }
    }
}
