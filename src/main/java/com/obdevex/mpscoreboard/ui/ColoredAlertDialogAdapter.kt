/*
 * RecyclerView adapter that shows a fixed array of strings as rows and passes the tapped row's
 * position to the caller's callback. Each row is inflated from a view-binding layout. Each bind
 * sets the text, picks its color and attaches the click listener again.
 */
package com.obdevex.mpscoreboard.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemAlertdialogTextBinding

class ColoredAlertDialogAdapter(
    private val texts: Array<String>,
    private val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<ColoredAlertDialogAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemAlertdialogTextBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding, onItemClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val text = texts[position]
        holder.bind(text)
    }

    override fun getItemCount(): Int {
        return texts.size
    }

    class ViewHolder(
        private val binding: ItemAlertdialogTextBinding,
        private val onItemClick: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(text: String) {
            binding.title.text = text

            // Apply red color for "Delete" item
            if (text.equals("Delete", ignoreCase = true)) {
                binding.title.setTextColor(binding.title.context.getColor(R.color.obdevex_red))
            } else {
                // The else branch has to reset the color because a recycled holder may still carry
                // the red from an earlier "Delete" row.
                binding.title.setTextColor(binding.title.context.getColor(R.color.light_black))
            }

            binding.root.setOnClickListener {
                // The position is read when the click happens, not captured at bind time, so it
                // stays correct after items move. It is NO_POSITION (-1) if the holder has been
                // detached.
                onItemClick(adapterPosition)
            }
        }
    }
}
