/*
 * Binds an article entry in the athlete timeline. Shared header fields go through
 * TimelineHolder.bind, and then the headline, byline, link labels and thumbnail fill the rest.
 * Tapping the link labels asks the host to switch to the news tab through the constructor
 * callback. Tapping the headline area opens the article URL in WebViewActivity, titled with the
 * article string.
 */
package com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.timeline.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemTimelineArticleBinding
import com.obdevex.mpscoreboard.model.WebViewModel
import com.obdevex.mpscoreboard.model.athletedetail.TimelineItem
import com.obdevex.mpscoreboard.ui.WebViewActivity
import com.obdevex.mpscoreboard.ui.athletedetail.AthleteDetailsActivity

class ArticleHolder(
    private val binding: ItemTimelineArticleBinding,
    private val switchTabEvent: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(timelineItem: TimelineItem) {
        with(binding) {
            TimelineHolder.bind(title, text, date, null, share, timelineItem)

            headline.text = timelineItem.data?.headline
            // If writerName is null, the string template prints the text "null" after the by
            // prefix.
            writerName.text = "${writerName.context.getString(R.string.by)} ${timelineItem.data?.writerName}"

            // Cleared first so that a reused holder keeps no labels from its previous item when
            // this item has no links.
            linksTxt.text = ""
            timelineItem.links?.let {
                var linksTxtStr = ""
                // Joins the link texts with a padded bar. For example, links A, B and C give "A  |
                // B  |  C". An empty list leaves the text empty.
                for ((i, link) in it.withIndex()) {
                    if (i != 0)
                        linksTxtStr += "  |  "
                    linksTxtStr += link.text
                }
                linksTxt.text = linksTxtStr
            }
            linksTxt.setOnClickListener {
                switchTabEvent(AthleteDetailsActivity.TAB_NEWS)
            }

            Glide.with(thumnail.context)
                .load(timelineItem.data?.thumbnailUrl)
                .placeholder(R.drawable.background_placeholder_color)
                .transform(CenterCrop(), RoundedCorners(16))
                .into(thumnail)

            headlineBackground.setOnClickListener {
                // A missing article URL becomes an empty string instead of null.
                val webViewModel = WebViewModel(
                    title = it.context.getString(R.string.article),
                    url = timelineItem.data?.articleUrl ?: "",
                    schoolColor = "",
                    adUnitId = it.context.getString(R.string.ad_id_athlete)
                )
                WebViewActivity.start(it.context, webViewModel)
            }
        }
    }
}
