/*
 * Binds a stats timeline row. TimelineHolder.bind fills the shared fields and wires link taps to
 * switchTabEvent. The item's stats are then copied into a list the holder owns and shown through a
 * new StatsAdapter, tinted with the school colour passed to the constructor.
 */
package com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.timeline.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.obdevex.mpscoreboard.databinding.ItemTimelineStatsBinding
import com.obdevex.mpscoreboard.model.athletedetail.Stat
import com.obdevex.mpscoreboard.model.athletedetail.TimelineItem
import com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.timeline.StatsAdapter

class StatsHolder(private val binding: ItemTimelineStatsBinding, private val schoolColor: String?, private val switchTabEvent: (num: Int) -> Unit):  RecyclerView.ViewHolder(binding.root) {

    private val stats:MutableList<Stat> = ArrayList()

    fun bind(timelineItem : TimelineItem){
        TimelineHolder.bind(binding.title, binding.text, binding.date, binding.linksTxt, binding.share, timelineItem, switchTabEvent)
        // Emptied on each bind so a recycled holder does not mix in the previous item's stats.
        stats.clear()
        timelineItem.data?.stats?.let {
            stats.addAll(it)
            binding.recyclerViewStats.adapter = StatsAdapter(stats, schoolColor)
        }

    }
}
