/*
 * Shows a read-only list of achievements and awards in a RecyclerView, one row per award, with its
 * title and a reformatted achieved date. The adapter tells each row whether it is the last one, so
 * the divider under it can be hidden. A row shows its arrow and passes taps to onClick only when
 * the award has a non-blank description.
 */
package com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.profile.achievement_awards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obdevex.mpscoreboard.databinding.ItemAchievementsAwardsBinding
import com.obdevex.mpscoreboard.model.athletedetail.AchievementsAward
import com.obdevex.mpscoreboard.utils.MpConstants

import java.util.Date

class AchievementAwardsAdapter(
    private val achievementsAwards: List<AchievementsAward>,
    private val onClick: (AchievementsAward) -> Unit
) : RecyclerView.Adapter<AchievementAwardsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemAchievementsAwardsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, onClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only the final row gets true, e.g. with 3 awards only position 2 hides its divider.
        holder.bind(achievementsAwards[position], position == itemCount - 1)
    }

    override fun getItemCount(): Int = achievementsAwards.size

    class ViewHolder(
        private val binding: ItemAchievementsAwardsBinding,
        private val onClick: (AchievementsAward) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(achievementsAward: AchievementsAward, isLastPosition: Boolean) {
            binding.title.text = achievementsAward.title
            try {
                // Parses achievedOn with the contest format and prints it in month-day-year form;
                // a null parse result shows today's date, and any thrown exception leaves the date
                // blank.
                binding.date.text = MpConstants.MMM_D_YYYY_DATE_FORMAT.format(MpConstants.CONTEST_DATE_FORMAT.parse(achievementsAward.achievedOn) ?: Date())
            } catch (e: Exception) {
                binding.date.text = ""
            }
            binding.divider.visibility = if (isLastPosition) View.GONE else View.VISIBLE
            binding.down.visibility = if (achievementsAward.description.isNotBlank()) View.VISIBLE else View.GONE
            // The visibility is read at tap time, so awards with a blank description ignore taps;
            // the listener is set again on each bind so a recycled holder reports its current
            // award.
            binding.root.setOnClickListener { if (binding.down.visibility == View.VISIBLE) onClick(achievementsAward) }
        }
    }
}
