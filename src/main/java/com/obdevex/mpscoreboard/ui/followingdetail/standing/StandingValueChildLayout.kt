/*
 * Shows one team's standing values as a single list of text cells, with divider rows where an
 * item's name is empty. getItemViewType returns 0 for a value and 1 for a divider.
 * onCreateViewHolder uses that type to inflate either a text cell or a divider, and
 * onBindViewHolder fills in only the text cells. The isMyTeam flag is fixed when the adapter is
 * built and gives every cell the same style.
 */
package com.obdevex.mpscoreboard.ui.followingdetail.standing

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemStandingDividerBinding
import com.obdevex.mpscoreboard.databinding.ItemTeamStandingTextViewBinding
import com.obdevex.mpscoreboard.model.standing.StandingItem

/**
 * The standings list is indexed directly by position, so the list must not change while the
 * adapter is attached.
 */
class StandingValueChildLayout(private val standings: List<StandingItem>, private val isMyTeam: Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Type 0 comes from getItemViewType for an item with a non-empty name.
            0 -> {
                val binding = ItemTeamStandingTextViewBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ViewHolder(binding, isMyTeam)
            }
            else -> {
                val binding = ItemStandingDividerBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ViewHolder.DividerHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Divider holders have nothing to fill in, so the type check skips them.
        if (holder is ViewHolder) {
            standings[position].let {
                holder.bind(it)
            }
        }
    }

    override fun getItemCount(): Int {
        return standings.size
    }

    /**
     * For example, the items [wins, losses, blank] give the types 0, 0, 1.
     */
    override fun getItemViewType(position: Int): Int {
        val item = standings[position]
        // Items with an empty name are group dividers
        return if (item.name == "") {
            1
        } else {
            0
        }
    }

    class ViewHolder(private val binding: ItemTeamStandingTextViewBinding, private val isMyTeam: Boolean) : RecyclerView.ViewHolder(binding.root) {

        fun bind(standing: StandingItem) {
            binding.apply {
                // Both branches set the typeface and the color, so the cell's look depends only on
                // isMyTeam.
                if (isMyTeam) {
                    textview.setTypeface(null, Typeface.BOLD)
                    textview.setTextColor(
                        ContextCompat.getColor(
                            textview.context,
                            R.color.light_black
                        )
                    )
                } else {
                    textview.setTypeface(null, Typeface.NORMAL)
                    textview.setTextColor(
                        ContextCompat.getColor(
                            textview.context,
                            R.color.text_gray
                        )
                    )
                }

                // Only the item's value is shown here; its name is used only to pick the view
                // type.
                textview.text = standing.value
            }
        }

        class DividerHolder(binding: ItemStandingDividerBinding):
            RecyclerView.ViewHolder(binding.root)
    }
}
