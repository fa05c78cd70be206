/*
 * Shows a list of athlete articles in a RecyclerView, one row per Article, with its date,
 * headline, byline and thumbnail. The adapter only reads the list it was given. The caller must
 * change that same list and notify the adapter for new rows to appear. Tapping a row opens
 * WebViewActivity on the article's canonical URL.
 */
package com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.news

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemAthleteDetailNewsBinding
import com.obdevex.mpscoreboard.model.WebViewModel
import com.obdevex.mpscoreboard.model.athletedetail.Article
import com.obdevex.mpscoreboard.ui.WebViewActivity

class AthleteNewsAdapter(private val articles: List<Article>) : RecyclerView.Adapter<AthleteNewsAdapter.NewsHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsHolder {
        val binding = ItemAthleteDetailNewsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NewsHolder(binding)
    }

    override fun onBindViewHolder(holder: NewsHolder, position: Int) {
        holder.bind(articles[position])
    }

    override fun getItemCount(): Int {
        return articles.size
    }

    /**
     * bind runs again each time the row is recycled for another position, so every view and the
     * click listener are overwritten for the new article.
     */
    class NewsHolder(private val binding: ItemAthleteDetailNewsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(article: Article) {
            binding.date.text = article.publishedOnString
            binding.headline.text = article.listHeadline
            binding.writerName.text = binding.writerName.context.getString(R.string.by_without_colon) + " " + article.writerFirstName + " " + article.writerLastName

            // Glide center-crops the image, then rounds its corners by 16 pixels, and shows the
            // placeholder drawable until the load finishes.
            Glide.with(binding.imageView.context)
                .load(article.thumbnailUrl)
                .placeholder(R.drawable.background_placeholder_color)
                .transform(CenterCrop(), RoundedCorners(16))
                .into(binding.imageView)

            binding.root.setOnClickListener {
                val id = it.context.getString(R.string.ad_id_athlete)
                WebViewActivity.start(it.context, WebViewModel(it.context.getString(R.string.article), article.canonicalUrl, "", id))
            }
        }
    }
}
