/*
 * Lays out a row of stat tiles whose width depends on how many stats there are. The first tile is
 * tinted with the school color and the rest are gray. Each holder's width is computed when it is
 * created, from the screen width and the stat count. The school color passes from the adapter into
 * every holder so that binding can tint the first tile.
 */
package com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.timeline

import android.app.Activity
import android.graphics.Color
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemTimelineStatBinding
import com.obdevex.mpscoreboard.model.athletedetail.Stat
import com.obdevex.mpscoreboard.utils.MpUtil

class StatsAdapter(private val stats: List<Stat>, private val schoolColor: String?) : RecyclerView.Adapter<StatsAdapter.StatHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatHolder {
        val binding = ItemTimelineStatBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The screen width comes from the parent's activity window, so the parent's context must
        // be an Activity for the cast to succeed.
        val displayMetrics = DisplayMetrics()
        (parent.context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Item width is a share of the screen width, depending on how many stats are shown
        val width =
            when (stats.size) {
                // On a 1080-pixel-wide screen, one stat gets 936 px (1080 × 0.867 = 936.36,
                // truncated by toInt). Two stats get 455 px each, and three or more get 295 px
                // each.
                1 -> (displayMetrics.widthPixels * 0.867).toInt()
                2 -> (displayMetrics.widthPixels * 0.422).toInt()
                else -> (displayMetrics.widthPixels * 0.274).toInt()
            }
        // This overwrites the width in the inflated layout params, which exist because inflate was
        // given the parent.
        binding.root.layoutParams.width = width
        return StatHolder(binding, schoolColor)
    }

    override fun onBindViewHolder(holder: StatHolder, position: Int) = holder.bind(stats[position])

    override fun getItemCount(): Int = stats.size

    class StatHolder(private val binding: ItemTimelineStatBinding, private val schoolColor: String?) : RecyclerView.ViewHolder(binding.root) {

        fun bind(stat: Stat) {
            with(binding) {
                title.text = stat.value
                body.text = stat.displayName

                // Position 0 is the highlighted tile. Holders are reused, so each branch sets the
                // tint and both text colors to keep colors from an earlier position from carrying
                // over.
                if (adapterPosition == 0) {
                    // MpUtil.getSchoolColor turns the possibly null schoolColor string into the
                    // color int that setTint takes.
                    statContainer.background.setTint(MpUtil.getSchoolColor(statContainer.context, schoolColor))
                    title.setTextColor(Color.WHITE)
                    body.setTextColor(Color.WHITE)
                } else {
                    statContainer.background?.setTint(ContextCompat.getColor(root.context, R.color.background_gray))
                    title.setTextColor(Color.BLACK)
                    body.setTextColor(ContextCompat.getColor(root.context, R.color.text_gray))
                }
            }
        }
    }
}
