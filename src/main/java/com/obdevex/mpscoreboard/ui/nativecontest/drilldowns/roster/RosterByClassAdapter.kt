/*
 * Shows a list of Count entries as simple rows in a RecyclerView, one row per entry. Each row
 * displays the entry's name and its count.
 */
package com.obdevex.mpscoreboard.ui.nativecontest.drilldowns.roster

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obdevex.mpscoreboard.databinding.ItemRosterByClassBinding
import com.obdevex.mpscoreboard.model.nativecontest.Count

class RosterByClassAdapter(private val rosterCounts: List<Count>) :
    RecyclerView.Adapter<RosterByClassAdapter.ViewHolder>() {
    class ViewHolder(private val binding: ItemRosterByClassBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(rosterCount: Count) {
            binding.name.text = rosterCount.name
            // The string template turns the count into text, so setText always receives a string
            // whatever type the count has.
            binding.value.text = "${rosterCount.count}"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        ItemRosterByClassBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(rosterCounts[position])

    override fun getItemCount(): Int = rosterCounts.size
}
