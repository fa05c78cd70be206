/*
 * Lays out two teams' scoring averages as columns, one per CustomPeriod, taking the header from
 * the first list and one value from each list. Each period's viewType picks the column type: 1
 * gives an empty placeholder that is never bound with data, and any other value gives a column
 * showing both values. Both lists are read at the same position, so the second list must be at
 * least as long as the first.
 */
package com.obdevex.mpscoreboard.ui.nativecontest.matchup

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obdevex.mpscoreboard.databinding.ItemMatchupScoringAveragesBinding
import com.obdevex.mpscoreboard.databinding.ItemMatchupScoringAveragesEmptyViewBinding
import com.obdevex.mpscoreboard.model.nativecontest.CustomPeriod

class MatchUpScoringAveragesAdapter(
    private val customPeriod: List<CustomPeriod>,
    private val customPeriod2: List<CustomPeriod>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val binding = ItemMatchupScoringAveragesEmptyViewBinding.inflate(
                    /* inflater = */ LayoutInflater.from(parent.context),
                    /* parent = */ parent, /* attachToParent = */
                    false
                )
                EmptyViewHolder(binding)
            }
            else -> {
                val binding = ItemMatchupScoringAveragesBinding.inflate(
                    /* inflater = */ LayoutInflater.from(parent.context),
                    /* parent = */ parent, /* attachToParent = */
                    false
                )
                // With few periods, stretch each column to fill the parent width
                if(customPeriod.size < 6) {
                    // Example: a parent 1000 px wide with 3 periods gives 1000 / 3 = 333, plus 1
                    // makes 334, so the three columns total 1002 and cover the pixel lost to
                    // integer division. An empty list gives an item count of 0, so no holder is
                    // created and this never divides by zero.
                    binding.root.layoutParams.width = (parent.measuredWidth / customPeriod.size) + 1
                }
                ViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only a ViewHolder gets data; an EmptyViewHolder is left as inflated.
        when(holder) {
            is ViewHolder -> {
                val period1 = customPeriod[position]
                val period2 = customPeriod2[position]
                holder.bind(period1, period2)
            }
        }

    }

    override fun getItemCount(): Int {
        return customPeriod.size
    }

    override fun getItemViewType(position: Int): Int {
        return customPeriod[position].viewType
    }

    class ViewHolder(
        private val binding: ItemMatchupScoringAveragesBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(customPeriod1: CustomPeriod, customPeriod2: CustomPeriod) {
            binding.header.text = customPeriod1.header
            // A null or blank value shows as "--", and any other text shows as given.
            binding.stat1.text = customPeriod1.value?.let {
                it.ifBlank { "--" }
            } ?: "--"
            binding.stat2.text = customPeriod2.value?.let {
                it.ifBlank { "--" }
            } ?: "--"
        }
    }

    class EmptyViewHolder(
        binding: ItemMatchupScoringAveragesEmptyViewBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {

        }
    }
}
