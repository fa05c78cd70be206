/*
 * Lists sports as selectable rows and tracks one selected index, which starts at the first row.
 * Clicking a row moves the selection through changeSelectedPosition, which re-notifies the new and
 * old rows so both rebind, and then reports the row's StatsSports to onClick. Owners can read the
 * index with getSelectedPosition or move it with changeSelectedPosition. They can also fire
 * onClick for a position with onItemSelect without moving the highlight.
 */
package com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.stats

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemAthleteDetailStatsSportsBinding
import com.obdevex.mpscoreboard.model.athletedetail.StatsSports
import com.obdevex.mpscoreboard.utils.MpUtil

class AthleteStatsSportsAdapter(
    private val statsSports: List<StatsSports>,
    private val schoolColor: String?,
    private val onClick: (StatsSports) -> Unit
) : RecyclerView.Adapter<AthleteStatsSportsAdapter.SportsAdapter>() {

    private var selectedPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SportsAdapter {
        val binding =
            ItemAthleteDetailStatsSportsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SportsAdapter(binding,schoolColor)
    }

    override fun onBindViewHolder(holder: SportsAdapter, position: Int) {
        val item = statsSports[position]
        holder.itemView.setOnClickListener {
            // Uses the holder's position at click time and updates the highlight before the
            // callback runs, so getSelectedPosition already returns the clicked row inside
            // onClick.
            changeSelectedPosition(holder.adapterPosition)
            onClick(item)
        }
        holder.bind(item, selectedPosition)
    }

    override fun getItemCount(): Int {
        return statsSports.size
    }

    fun getSelectedPosition(): Int {
        return selectedPosition

    }

    // Redraws both the newly selected row and the previously selected one
    fun changeSelectedPosition(position: Int) {
        val oldPos = selectedPosition
        selectedPosition = position
        notifyItemChanged(position)
        notifyItemChanged(oldPos)
    }

    /**
     * Invokes onClick for the given row but leaves selectedPosition and the drawn highlight
     * unchanged, so pair it with changeSelectedPosition when both are wanted. An index outside
     * statsSports throws from the list lookup.
     */
    fun onItemSelect(position: Int) {
        onClick(statsSports[position])
    }

    class SportsAdapter(private val binding: ItemAthleteDetailStatsSportsBinding,private val schoolColor: String?) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(statsSports: StatsSports, selectedPosition: Int) {
            with(binding) {
                sportsName.text = statsSports.sport
                // The selected row tints its indicator from the school color and uses black text.
                // Other rows call parseTeamColor with a null color and obdevex_white as the
                // fallback, and use gray text.
                if (selectedPosition == adapterPosition) {
                    indicator.background.setTint(MpUtil.parseTeamColor(sportsName.context,schoolColor,R.color.obdevex_white))
                    sportsName.setTextColor(
                        ContextCompat.getColor(
                            sportsName.context,
                            R.color.obdevex_black
                        )
                    )
                } else {
                    indicator.background.setTint(MpUtil.parseTeamColor(sportsName.context, null, R.color.obdevex_white))
                    sportsName.setTextColor(
                        ContextCompat.getColor(
                            sportsName.context,
                            R.color.text_gray
                        )
                    )
                }
            }
        }
    }
}
