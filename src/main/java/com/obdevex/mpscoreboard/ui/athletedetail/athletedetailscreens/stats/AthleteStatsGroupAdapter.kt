/*
 * Lists grouped season stats as selectable tabs, where one row, tracked by its adapter position,
 * is drawn as selected. A click records the clicked row through changeSelectedPosition, which
 * re-notifies the old and new rows so both rebind, and then passes the row's item to onClick. bind
 * compares the stored index with the holder's own position to choose the selected or plain style.
 * updateSelectedPosition lets the owner move the highlight back to the first row.
 */
package com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.stats

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obdevex.mpscoreboard.databinding.ItemAthleteDetailStatsGroupsBinding
import com.obdevex.mpscoreboard.model.athletedetail.stat.SeasonContestStatsGrouped
import com.obdevex.mpscoreboard.utils.MpUtil
import com.obdevex.mpscoreboard.utils.setBoldSpan
import com.obdevex.mpscoreboard.utils.setNormalSpan
import com.obdevex.mpscoreboard.utils.setTextGray
import com.obdevex.mpscoreboard.utils.setTextLightBlack

class AthleteStatsGroupAdapter(
    private val stats: List<SeasonContestStatsGrouped>,
    private val schoolColor: String?,
    private val onClick: (SeasonContestStatsGrouped) -> Unit
) : RecyclerView.Adapter<AthleteStatsGroupAdapter.GroupAdapter>() {

    /**
     * Starts at 0, so the first row is drawn as selected before any click.
     */
    private var selectedPosition = 0

    fun updateSelectedPosition() {
        changeSelectedPosition(0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupAdapter {
        val binding =
            ItemAthleteDetailStatsGroupsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GroupAdapter(binding, schoolColor)
    }

    override fun onBindViewHolder(holder: GroupAdapter, position: Int) {
        val item = stats[position]
        holder.itemView.setOnClickListener {
            // Reads adapterPosition at click time rather than the bound position, so a row that
            // has shifted since binding reports where it now sits.
            changeSelectedPosition(holder.adapterPosition)
            onClick(item)
        }
        holder.bind(item, selectedPosition)
    }

    // Redraws both the previously selected row and the newly selected one
    private fun changeSelectedPosition(position: Int) {
        val oldPos = selectedPosition
        selectedPosition = position
        notifyItemChanged(oldPos)
        notifyItemChanged(selectedPosition)
    }

    override fun getItemCount(): Int {
        return stats.size
    }

    class GroupAdapter(private val binding: ItemAthleteDetailStatsGroupsBinding,
    private val schoolColor: String?) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(statsRollUp: SeasonContestStatsGrouped, selectedPosition: Int) {
            with(binding) {
                groupName.text = statsRollUp.groupName
                // Only the row whose current position equals the stored index gets the visible
                // indicator and bold dark text. Elsewhere the indicator is INVISIBLE rather than
                // GONE, so it keeps its layout space.
                if (selectedPosition == adapterPosition) {
                    indicator.visibility = View.VISIBLE
                    groupName.setTextLightBlack()
                    groupName.setBoldSpan()
                } else {
                    indicator.visibility = View.INVISIBLE
                    groupName.setTextGray()
                    groupName.setNormalSpan()
                }
                // Applied on every bind, selected or not, so the color is already set when a row's
                // indicator is shown.
                indicator.setBackgroundColor(MpUtil.getSchoolColor(indicator.context,schoolColor))
            }
        }
    }
}
