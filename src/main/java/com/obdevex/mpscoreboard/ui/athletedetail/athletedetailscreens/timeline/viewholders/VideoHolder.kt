/*
 * Binds one video entry of an athlete's timeline into a RecyclerView row. bind reuses
 * TimelineHolder.bind for the shared fields, fills in the video title, duration and Glide-loaded
 * thumbnail, and then wires two clicks. The thumbnail opens a full-screen player or a web view,
 * and the links line calls the switchTabEvent callback given by the adapter.
 */
package com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.timeline.viewholders

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemTimelineVideoBinding
import com.obdevex.mpscoreboard.model.WebViewModel
import com.obdevex.mpscoreboard.model.athletedetail.TimelineItem
import com.obdevex.mpscoreboard.ui.WebViewActivity
import com.obdevex.mpscoreboard.ui.athletedetail.AthleteDetailsActivity
import com.obdevex.mpscoreboard.ui.video.FullScreenVideoActivity

class VideoHolder(
    private val binding: ItemTimelineVideoBinding,
    private val switchTabEvent: (position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Runs on each bind of a recycled holder, so all texts and both click listeners are
     * overwritten from the given item every time.
     */
    fun bind(timelineItem: TimelineItem) {

            // The fourth view argument is null; the shared helper gets this row's title, text,
            // date and share views along with the item.
            TimelineHolder.bind(binding.title, binding.text, binding.date, null, binding.share, timelineItem)

            binding.videoTitle.text = timelineItem.data?.description
            binding.videoDuration.text = timelineItem.data?.durationString

            Glide.with(binding.videoThumbnail.context)
                .load(timelineItem.data?.thumbnailUrl)
                .placeholder(R.drawable.background_placeholder_color)
                .transform(CenterCrop())
                .into(binding.videoThumbnail)

            binding.videoThumbnail.setOnClickListener {
                // Read when clicked, from the captured item; a null id opens the web view, with an
                // empty URL if externalVideoURL is null too.
                val videoId = timelineItem.data?.videoId
                if (videoId != null) {
                    FullScreenVideoActivity.start(it.context, videoId)
                } else {
                    // No hosted video: open the external video URL in a web view
                    WebViewActivity.start(
                        it.context,
                        WebViewModel(
                            it.context.getString(R.string.video),
                            timelineItem.data?.externalVideoURL ?: "",
                            "",
                            it.context.getString(R.string.ad_id_athlete)
                        )
                    )
                }
            }

            // Cleared first so a recycled row whose item has null links drops the previous item's
            // text; e.g. link texts A and B join as "A  |  B".
            binding.linksTxt.text = ""
            timelineItem.links?.apply {
                var linkTxt = ""
                forEachIndexed { index, timelineDataLink ->
                    if (index != 0) linkTxt += "  |  "
                    linkTxt += timelineDataLink.text
                }
                binding.linksTxt.text = linkTxt
            }

            binding.linksTxt.setOnClickListener {
                switchTabEvent.invoke(AthleteDetailsActivity.TAB_VIDEOS)
            }
        }
}
