/*
 * Binds a player-of-the-year timeline row. TimelineHolder.bind fills the shared fields and gets
 * switchTabEvent, so stats or awards links can switch tabs. Glide then loads the badge image over
 * a placeholder colour.
 */
package com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.timeline.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemTimelinePlayeroftheyearBinding
import com.obdevex.mpscoreboard.model.athletedetail.TimelineItem

class PlayerOfTheYearHolder(
    private val binding: ItemTimelinePlayeroftheyearBinding,
    private val switchTabEvent: (num: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(timelineItem: TimelineItem) {
        TimelineHolder.bind(
            binding.title,
            binding.text,
            binding.date,
            binding.linksTxt,
            binding.share,
            timelineItem,
            switchTabEvent
        )
        // When data or playerOfTheYear is null, nothing is loaded into the badge, so it keeps
        // whatever it showed before.
        timelineItem.data?.playerOfTheYear?.let {
            Glide.with(binding.badge.context)
                .load(it.badgeUrl)
                .placeholder(R.drawable.background_placeholder_color)
                .into(binding.badge)
        }
    }
}
