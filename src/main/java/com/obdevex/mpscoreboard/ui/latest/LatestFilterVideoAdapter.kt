/*
 * Shows sport filters as icon-and-name chips, plus a "More" entry, and reports taps through the
 * onItemClick callback given to the constructor. Callers push lists through ListAdapter's
 * submitList. TeamItemDiffCallback compares old and new lists, each holder gets the same callback,
 * and bind draws either the "More" entry or a sport icon with its short sport and gender name.
 */
package com.obdevex.mpscoreboard.ui.latest

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemLatestFiltersBinding
import com.obdevex.mpscoreboard.model.latest.Filter
import com.obdevex.mpscoreboard.utils.MpUtil

class LatestFilterVideoAdapter(
    private val onItemClick: (Filter) -> Unit
) : ListAdapter<Filter, LatestFilterVideoAdapter.ViewHolder>(
    TeamItemDiffCallback()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemLatestFiltersBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(
            binding,
            onItemClick
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)

        holder.bind(item)
    }

    class ViewHolder(
        private val binding: ItemLatestFiltersBinding,
        private val onItemClick: (Filter) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(filter: Filter) {
            binding.apply {
                // A team id of "-1" marks the "More" entry
                if (filter.teamId == "-1") {
                    image.setImageResource(R.drawable.ic_blue_add_circle_24)
                    name.text = name.context.getString(R.string.more)
                    name.setTextColor(
                        ContextCompat.getColor(
                            name.context,
                            R.color.filter_color
                        )
                    )
                } else {
                    image.setImageDrawable(MpUtil.getSportImage(this.image.context, filter.sport))
                    name.text = MpUtil.getShortSportGenderName(
                        filter.sport,
                        filter.gender
                    )
                    // Setting the gray color here undoes the filter_color that a recycled holder
                    // may keep from showing the "More" entry, since both branches must set icon,
                    // text and color.
                    name.setTextColor(
                        ContextCompat.getColor(
                            name.context,
                            R.color.text_gray
                        )
                    )
                }

                // The listener is re-installed on each bind so it passes the filter currently
                // shown, not one from an earlier bind.
                itemView.setOnClickListener {
                    onItemClick(filter)
                }
            }
        }
    }

    /**
     * Both checks use Filter equality, so a filter with any changed field counts as a different
     * item, removed and inserted rather than updated in place.
     */
    class TeamItemDiffCallback : DiffUtil.ItemCallback<Filter>() {
        override fun areItemsTheSame(oldItem: Filter, newItem: Filter): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Filter, newItem: Filter): Boolean {
            return oldItem == newItem
        }
    }
}
