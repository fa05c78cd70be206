/*
 * Shows a fixed list of ranking menu entries as rows, each with the entry's context name, its rank
 * prefixed with '#', its movement, an optional rounded icon and two images tinted from the school
 * color. The adapter holds the list and hands the color string and click callback to every
 * ViewHolder it creates, and bind fills one row from one Item. A tap reports the row's adapter
 * position, not the Item, so the caller must index into its own copy of the same list.
 */
package com.obdevex.mpscoreboard.ui.followingdetail.ranking

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.obdevex.mpscoreboard.databinding.ItemRankingLandingBinding
import com.obdevex.mpscoreboard.model.ranking.Item
import com.obdevex.mpscoreboard.utils.MpUtil

class RankingLandingAdapter(
        private val rankingsMenus: List<Item>,
        private val schoolColor: String,
        private val onItemClick: (menuPosition: Int) -> Unit
) : RecyclerView.Adapter<RankingLandingAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankingLandingAdapter.ViewHolder {
        val binding = ItemRankingLandingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, schoolColor, onItemClick)
    }

    override fun onBindViewHolder(holder: RankingLandingAdapter.ViewHolder, position: Int) {
        holder.bind(rankingsMenus[position])
    }

    override fun getItemCount(): Int {
        return rankingsMenus.size
    }

    class ViewHolder(
            private val binding: ItemRankingLandingBinding,
            private val schoolColor: String,
            private val onItemClick: (menuPosition: Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(rankingsMenus: Item) {
            with(binding) {
                val title = rankingsMenus.contextName
                this.title.text =  title

                this.rank.text = "#${rankingsMenus.rank}"

                this.movement.text = "${rankingsMenus.movement}"

                // The first image takes the school color and the second a lighter variant, both
                // worked out by MpUtil from the same schoolColor string.
                landingColor1.imageTintList = ColorStateList.valueOf(MpUtil.getSchoolColor(landingColor1.context, schoolColor))
                landingColor2.imageTintList = ColorStateList.valueOf(MpUtil.getLightColor(landingColor2.context, schoolColor))

                // Movement counts as absent when its text is empty or exactly "--". For example
                // "--" hides the view, while "+3" or "-2" shows it.
                if (movement.text.isEmpty() || movement.text.toString() == "--") {
                    movement.visibility = View.GONE
                } else {
                    movement.visibility = View.VISIBLE
                }
                // The icon request is issued whatever the URL. Only the visibility check below
                // decides whether the flag takes up space.
                Glide.with(flag.context)
                        .load(rankingsMenus.iconUrl)
                        .override(Target.SIZE_ORIGINAL)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(24)))
                        .into(flag)

                // An empty iconUrl collapses the flag with GONE, so rows without an icon take no
                // space for it.
                if (rankingsMenus.iconUrl.isEmpty()) {
                    flag.visibility = View.GONE
                } else {
                    flag.visibility = View.VISIBLE
                }

                // The position is read when the click happens, not at bind time, so it follows
                // later moves. It can be RecyclerView.NO_POSITION (-1) if the holder is no longer
                // bound.
                container.setOnClickListener {
                    onItemClick(bindingAdapterPosition)
                }
            }
        }
    }
}
