/*
 * Turns a list of timeline items into rows, one view type per item kind. getItemViewType reads
 * each item's type, onCreateViewHolder inflates the matching binding and holder for that type, and
 * onBindViewHolder finds the holder by its class and hands it the item. The school color and the
 * tab-switch callback are passed only to the holders that take them.
 */
package com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.timeline

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obdevex.mpscoreboard.databinding.ItemTimelineAnalystAwardBinding
import com.obdevex.mpscoreboard.databinding.ItemTimelineArticleBinding
import com.obdevex.mpscoreboard.databinding.ItemTimelinePlayerofthegamesBinding
import com.obdevex.mpscoreboard.databinding.ItemTimelinePlayeroftheyearBinding
import com.obdevex.mpscoreboard.databinding.ItemTimelineProPhotosBinding
import com.obdevex.mpscoreboard.databinding.ItemTimelineRosterBinding
import com.obdevex.mpscoreboard.databinding.ItemTimelineStatsBinding
import com.obdevex.mpscoreboard.databinding.ItemTimelineVideoBinding
import com.obdevex.mpscoreboard.model.athletedetail.TimelineItem
import com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.timeline.viewholders.AnalystAwardHolder
import com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.timeline.viewholders.ArticleHolder
import com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.timeline.viewholders.PlayerOfTheGamesHolder
import com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.timeline.viewholders.PlayerOfTheYearHolder
import com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.timeline.viewholders.ProPhotosHolder
import com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.timeline.viewholders.RosterHolder
import com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.timeline.viewholders.StatsHolder
import com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.timeline.viewholders.VideoHolder

/**
 * Routes each timeline item to the holder for its type. The list is the fragment's own list, so
 * appending to it and notifying is enough to show a new page. switchTabEvent gets the tab index a
 * row's links lead to.
 */
class AthleteTimelineAdapter(
    private val timelineItems: List<TimelineItem?>,
    private val schoolColor: String?,
    private val switchTabEvent: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * onCreateViewHolder and onBindViewHolder both branch on these values. A new kind of row needs
     * its own constant, a creation branch and a bind branch.
     */
    companion object {
        /**
         * TimelineItem.type values. A type not listed here is shown with the stats row, which
         * only fills the shared title, text, date and links when there are no stats.
         */
        const val TYPE_STATS = 1
        const val TYPE_VIDEO = 2
        const val TYPE_ARTICLE = 3
        const val TYPE_PRO_PHOTOS = 4
        const val TYPE_ROSTER = 5
        const val TYPE_PLAYER_OF_THE_GAME = 6
        const val TYPE_PLAYER_OF_THE_YEAR = 7
        const val TYPE_ANALYST_AWARD = 8
    }

    /**
     * A null item or a null type both give TYPE_STATS. For example, an item with type 9 also ends
     * in the stats row, because of the else branch in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = timelineItems[position]?.type ?: TYPE_STATS

    /**
     * Only the player-of-the-game and stats holders get schoolColor. The pro-photos and roster
     * holders get no tab callback, so their rows cannot switch tabs.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Inflated without attaching to parent, so the RecyclerView adds the view itself.
            TYPE_VIDEO -> VideoHolder(ItemTimelineVideoBinding.inflate(inflater, parent, false), switchTabEvent)
            TYPE_ARTICLE -> ArticleHolder(ItemTimelineArticleBinding.inflate(inflater, parent, false), switchTabEvent)
            TYPE_PRO_PHOTOS -> ProPhotosHolder(ItemTimelineProPhotosBinding.inflate(inflater, parent, false))
            TYPE_ROSTER -> RosterHolder(ItemTimelineRosterBinding.inflate(inflater, parent, false))
            TYPE_PLAYER_OF_THE_GAME -> PlayerOfTheGamesHolder(
                ItemTimelinePlayerofthegamesBinding.inflate(inflater, parent, false), schoolColor, switchTabEvent
            )
            TYPE_PLAYER_OF_THE_YEAR -> PlayerOfTheYearHolder(
                ItemTimelinePlayeroftheyearBinding.inflate(inflater, parent, false), switchTabEvent
            )
            TYPE_ANALYST_AWARD -> AnalystAwardHolder(
                ItemTimelineAnalystAwardBinding.inflate(inflater, parent, false), switchTabEvent
            )
            else -> StatsHolder(ItemTimelineStatsBinding.inflate(inflater, parent, false), schoolColor, switchTabEvent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item returns before any bind call, so the holder keeps whatever it showed before.
        val timelineItem = timelineItems[position] ?: return
        // Matches on holder class, not view type. A holder class missing from this when is never
        // bound, because there is no else branch.
        when (holder) {
            is VideoHolder -> holder.bind(timelineItem)
            is ArticleHolder -> holder.bind(timelineItem)
            is ProPhotosHolder -> holder.bind(timelineItem)
            is RosterHolder -> holder.bind(timelineItem)
            is PlayerOfTheGamesHolder -> holder.bind(timelineItem)
            is PlayerOfTheYearHolder -> holder.bind(timelineItem)
            is AnalystAwardHolder -> holder.bind(timelineItem)
            is StatsHolder -> holder.bind(timelineItem)
        }
    }

    /**
     * Reads the list's size on every call, so items added to the shared list count once the
     * adapter is notified.
     */
    override fun getItemCount(): Int = timelineItems.size
}
