/*
 * Fills the views the timeline row holders share and builds their tappable links line. bind sets
 * the title, optional text, date and share action, then joins the link labels with "  |  ".
 * getLinksSpanString lays a ClickableSpan over each label at matching offsets. A tap either
 * switches to the stats or awards tab or opens the URL in WebViewActivity. Both join loops must
 * build the string the same way, or the spans land on the wrong characters.
 */
package com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.timeline.viewholders

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.model.WebViewModel
import com.obdevex.mpscoreboard.model.athletedetail.Link
import com.obdevex.mpscoreboard.model.athletedetail.TimelineItem
import com.obdevex.mpscoreboard.ui.WebViewActivity
import com.obdevex.mpscoreboard.ui.athletedetail.AthleteDetailsActivity
import com.obdevex.mpscoreboard.utils.MpUtil

class TimelineHolder {

    companion object {
        /**
         * text and linksTxt may be null for layouts without them; switchTabEvent defaults to null,
         * and then stats and awards taps do nothing.
         */
        fun bind(title:TextView, text:TextView?, date:TextView, linksTxt:TextView?, share:ImageView, timelineItem: TimelineItem, switchTabEvent: ((num: Int) -> Unit)? = null) {
            title.text = timelineItem.title
            if (text != null) {
                text.text = timelineItem.text
            }
            date.text = timelineItem.timeStampString
            share.setOnClickListener {
                MpUtil.shareLink(it.context, timelineItem.shareLink)
            }
            val links = timelineItem.links
            // A null list hides the links view; an empty list still shows it, with empty text.
            if (links != null) {
                var indexCountString = ""
                var index = 0
                for (link in links) {
                    // Labels "Game Recap" and "Photos" give "Game Recap  |  Photos", with a
                    // separator before every label but the first.
                    if (index != 0) {
                        indexCountString += "  |  "
                    }
                    indexCountString += link.text
                    index++
                }
                linksTxt?.text = getLinksSpanString(title.context, indexCountString, links, switchTabEvent)
                linksTxt?.movementMethod = LinkMovementMethod.getInstance()
                linksTxt?.visibility = View.VISIBLE
            } else {
                linksTxt?.visibility = View.GONE
            }
        }

        private fun getLinksSpanString(
            context: Context,
            string: String,
            links: List<Link>,
            switchTabEvent: ((num: Int) -> Unit)?
        ): Spannable {
            val color = ContextCompat.getColor(context, R.color.filter_color)
            val hyperlink = SpannableString(string)
            var indexCountString = ""
            var index = 0
            for (link in links) {
                if (index != 0) {
                    indexCountString += "  |  "
                }
                // Each span starts where the text built so far ends, so in the example above "Game
                // Recap" covers 0 to 10 and "Photos" covers 15 to 21, after the five-character
                // separator.
                hyperlink.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // The checks run in order and use case-sensitive contains on the
                            // label, so stats is tried before awards; a matched tab switch returns
                            // without opening a page.
                            if (link.text.contains(widget.context.getString(R.string.full_stats), false)) {
                                switchTabEvent?.invoke(AthleteDetailsActivity.TAB_STATS)
                                return
                            }
                            if (link.text.contains(widget.context.getString(R.string.awards), false)) {
                                switchTabEvent?.invoke(AthleteDetailsActivity.TAB_AWARDS)
                                return
                            }
                            // Known labels map to a fixed page title, and any other label becomes
                            // the title itself.
                            val activityTitle = when {
                                link.text.contains(widget.context.getString(R.string.game_recap), false) -> widget.context.getString(R.string.game_recap)
                                link.text.contains(widget.context.getString(R.string.view_more_articles), false) -> widget.context.getString(R.string.more_articles)
                                link.text.contains(widget.context.getString(R.string.view_more_videos), false) -> widget.context.getString(R.string.videos)
                                link.text.contains(widget.context.getString(R.string.view_photo_gallery), false) -> widget.context.getString(R.string.photo_gallery)
                                else -> link.text

                            }
                            WebViewActivity.start(
                                widget.context, WebViewModel(activityTitle, link.url, "", adUnitId = widget.context.getString(R.string.ad_id_athlete))
                            )
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            // The colour is read once, outside the loop, and the ClickableSpan's
                            // default underline is turned off.
                            ds.color = color
                            ds.isUnderlineText = false
                        }
                    },
                    indexCountString.length,
                    indexCountString.length + link.text.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                indexCountString += link.text
                Log.d("indexCountString", "indexCountString: $indexCountString")
                index++
            }
            return hyperlink
        }
    }

}
