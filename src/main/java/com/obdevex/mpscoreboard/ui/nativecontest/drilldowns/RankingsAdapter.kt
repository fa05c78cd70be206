/*
 * Lists ranking entries one row per item, showing the context name and its rank after a hash sign.
 * The row whose name equals the localized national string gets a visible background and a bold
 * value. Other rows hide the background but keep its space, and their value uses normal weight.
 */
package com.obdevex.mpscoreboard.ui.nativecontest.drilldowns

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemRosterByClassBinding
import com.obdevex.mpscoreboard.model.nativecontest.RankingData

class RankingsAdapter(private val rankingData: List<RankingData>) :
    RecyclerView.Adapter<RankingsAdapter.ViewHolder>() {
    class ViewHolder(private val binding: ItemRosterByClassBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(ranking: RankingData) = with(binding) {
            name.text = ranking.contextName
            value.text = "#" + ranking.rank
            // Both branches set visibility and typeface, because a recycled holder would otherwise
            // keep the previous row's highlight.
            if (ranking.contextName == value.context.getString(R.string.national)) {
                backgroundValue.visibility = View.VISIBLE
                value.setTypeface(null, Typeface.BOLD)
            } else {
                backgroundValue.visibility = View.INVISIBLE
                value.setTypeface(null, Typeface.NORMAL)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemRosterByClassBinding.inflate(LayoutInflater.from(parent.context),
                parent,
                false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(rankingData[position])
    }

    override fun getItemCount() = rankingData.size
}
