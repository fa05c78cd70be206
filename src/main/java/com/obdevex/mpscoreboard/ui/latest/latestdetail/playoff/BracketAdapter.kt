/*
 * Shows one row per bracket, with the bracket name as the row's text; tapping a row opens that
 * bracket's canonicalUrl in WebViewActivity, titled with the bracket string resource. The adapter
 * only reads the list it was given, by position, so whoever owns the list must notify the adapter
 * of any change.
 */
package com.obdevex.mpscoreboard.ui.latest.latestdetail.playoff

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemPlayoffsBracketBinding
import com.obdevex.mpscoreboard.model.WebViewModel
import com.obdevex.mpscoreboard.model.latestdetail.Bracket
import com.obdevex.mpscoreboard.ui.WebViewActivity

class BracketAdapter(private val brackets: List<Bracket>) : RecyclerView.Adapter<BracketAdapter.ViewHolder>() {

    class ViewHolder(private val binding: ItemPlayoffsBracketBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(bracket: Bracket) {
            binding.root.text = bracket.name
            // The listener captures the bracket bound right now, so a recycled holder gets a fresh
            // listener on each bind and never opens a previous row's URL.
            binding.root.setOnClickListener {
                WebViewActivity.start(
                    it.context,
                    WebViewModel(
                        it.context.getString(R.string.bracket),
                        bracket.canonicalUrl,
                        "",
                        ""
                    ),
                    ""
                )
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemPlayoffsBracketBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position is used directly as a list index, so it must stay below getItemCount.
        holder.bind(brackets[position])
    }

    override fun getItemCount(): Int {
        return brackets.size
    }
}
