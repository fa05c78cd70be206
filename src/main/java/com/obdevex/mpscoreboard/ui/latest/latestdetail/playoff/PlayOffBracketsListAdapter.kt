/*
 * Lists playoff bracket groups, and each row shows the group name, a logo loaded by Glide and a
 * nested list of that group's brackets. Binding a row builds a new BracketAdapter over the group's
 * brackets. The adapter keeps the list it was given, and PlayoffsFragment fills and clears that
 * same list in place before calling notifyDataSetChanged.
 */
package com.obdevex.mpscoreboard.ui.latest.latestdetail.playoff

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemPlayoffBracketListBinding
import com.obdevex.mpscoreboard.model.latestdetail.PlayOffBracketsItem

class PlayOffBracketsListAdapter(private val brackets: List<PlayOffBracketsItem>) :
    RecyclerView.Adapter<PlayOffBracketsListAdapter.ViewHolder>() {

    class ViewHolder(private val binding: ItemPlayoffBracketListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(playOffBracketsItem: PlayOffBracketsItem) {
            binding.title.text = playOffBracketsItem.name
            // ic_bracket is shown in the image view while the logo is still loading.
            Glide.with(binding.imageView.context)
                .load(playOffBracketsItem.logoImageUrl)
                .placeholder(R.drawable.ic_bracket)
                .into(binding.imageView)

            // A new nested adapter is set on every bind because this holder may be recycled, and
            // the adapter from the previously bound group must not stay attached.
            binding.recyclerViewRankings.adapter = BracketAdapter(playOffBracketsItem.brackets)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemPlayoffBracketListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(brackets[position])
    }

    override fun getItemCount(): Int {
        return brackets.size
    }
}
