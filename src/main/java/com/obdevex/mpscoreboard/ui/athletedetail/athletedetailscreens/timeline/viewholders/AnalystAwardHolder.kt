/*
 * Binds an analyst award entry in the athlete timeline. Shared header fields go through
 * TimelineHolder.bind, and then the award image, athlete name, comment and story link text are
 * filled from the item's data. The links text asks the host to switch to the awards tab through
 * the callback given at construction. The story text opens the story URL in WebViewActivity.
 */
package com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.timeline.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemTimelineAnalystAwardBinding
import com.obdevex.mpscoreboard.model.WebViewModel
import com.obdevex.mpscoreboard.model.athletedetail.TimelineItem
import com.obdevex.mpscoreboard.ui.WebViewActivity
import com.obdevex.mpscoreboard.ui.athletedetail.AthleteDetailsActivity

class AnalystAwardHolder(
    private val binding: ItemTimelineAnalystAwardBinding,
    private val switchTabEvent: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(timelineItem: TimelineItem) {
        with(binding) {
            // Passes null for the second and fourth view slots, and no tab callback.
            TimelineHolder.bind(title, null, date, null, share, timelineItem)

            Glide.with(awardImage.context)
                .load(timelineItem.data?.imageUrl)
                .placeholder(R.drawable.background_placeholder_color)
                .into(awardImage)

            athleteName.text = timelineItem.data?.athleteName
            comment.text = timelineItem.data?.comments
            viewStory.text = timelineItem.data?.storyLinkText

            // Takes the first space-separated word of the athlete name. For example, "Jane Doe"
            // gives "Jane" followed by the apostofy_awards string. A null name or null data gives
            // just that string.
            linksTxt.text = (timelineItem.data?.athleteName?.split(" ")?.get(0) ?: "") + linksTxt.context.getString(R.string.apostofy_awards)

            linksTxt.setOnClickListener {
                switchTabEvent(AthleteDetailsActivity.TAB_AWARDS)
            }

            viewStory.setOnClickListener {
                val webViewModel = WebViewModel(
                    title = timelineItem.title,
                    url = timelineItem.data?.storyLinkUrl ?: "",
                    schoolColor = "",
                    adUnitId = it.context.getString(R.string.ad_id_athlete)
                )
                WebViewActivity.start(it.context, webViewModel)
            }
        }
    }
}
