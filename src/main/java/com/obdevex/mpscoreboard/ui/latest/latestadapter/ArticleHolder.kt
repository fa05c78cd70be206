/*
 * Binds a list of articles into a nested recycler inside one row of the latest feed; each bind
 * replaces the nested adapter with a new one over the given list.
 */
package com.obdevex.mpscoreboard.ui.latest.latestadapter

import androidx.recyclerview.widget.RecyclerView
import com.obdevex.mpscoreboard.databinding.ItemLatestAdapterArticlesBinding
import com.obdevex.mpscoreboard.model.latest.Article
import com.obdevex.mpscoreboard.ui.latest.LatestArticleAdapter

class ArticleHolder(private val binding: ItemLatestAdapterArticlesBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(articles: List<Article>) {
        val adapter = LatestArticleAdapter(articles)
        binding.recyclerViewArticle.adapter = adapter
        binding.root.requestDisallowInterceptTouchEvent(true)
    }
}
