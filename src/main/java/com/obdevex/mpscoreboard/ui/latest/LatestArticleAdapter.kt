/*
 * Shows a fixed list of articles, one row per Article, with headline, sport icon and label, a
 * date-and-writer line and a rounded thumbnail. The adapter only indexes into the list it was
 * given, and NewsHolder.bind sets every view of a recycled row from one article and wires a tap to
 * open its canonical URL in WebViewActivity.
 */
package com.obdevex.mpscoreboard.ui.latest

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemLatestArticleBinding
import com.obdevex.mpscoreboard.model.WebViewModel
import com.obdevex.mpscoreboard.model.latest.Article
import com.obdevex.mpscoreboard.ui.WebViewActivity
import com.obdevex.mpscoreboard.utils.MpConstants
import com.obdevex.mpscoreboard.utils.MpUtil

import java.util.Date

class LatestArticleAdapter(private val articles: List<Article>)
    : RecyclerView.Adapter<LatestArticleAdapter.NewsHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsHolder {
        val binding = ItemLatestArticleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NewsHolder(binding)
    }

    override fun onBindViewHolder(holder: NewsHolder, position: Int) {
        holder.bind(articles[position])
    }

    override fun getItemCount(): Int {
        return articles.size
    }

    class NewsHolder(private val binding: ItemLatestArticleBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(article: Article) {
            binding.apply {
                headline.text = article.listHeadline
                sportImage.setImageDrawable(MpUtil.getSportImage(this.sportImage.context, article.sport))
                sportName.text = article.getTeamLevelAndSports()
                // Only the first row hides its divider; the else branch resets it because a
                // recycled holder may have shown row 0 before.
                if (adapterPosition == 0) {
                    divider.visibility = View.GONE
                } else {
                    divider.visibility = View.VISIBLE
                }

                // A null date falls back to the current time, so the row shows today's date before
                // the bullet and the writer's name.
                info.text = "${MpConstants.MMM_D_YYYY_DATE_FORMAT.format(article.date ?: Date())}  ${info.context.getString(R.string.square_box_bullet)}  ${article.writerFirstName} ${article.writerLastName}"

                // CenterCrop runs before RoundedCorners, so the 16-pixel corners are cut from the
                // already cropped image; the placeholder shows while loading.
                Glide
                    .with(imageView.context)
                    .load(article.thumbnailUrl)
                    .placeholder(R.drawable.background_placeholder_color_round_10)
                    .transform(CenterCrop(), RoundedCorners(16))
                    .into(imageView)

                // Re-set on each bind, the listener opens the article bound last, not one from an
                // earlier use of the holder.
                root.setOnClickListener {

                    val webViewModel = WebViewModel(
                        it.context.getString(R.string.article),
                        article.canonicalUrl,
                        "",
                        it.context.getString(R.string.ad_id_latest)
                    )

                    WebViewActivity.start(
                        it.context, webViewModel
                    )
                }
            }
        }
    }
}
