/*
 * Adapter for the editable award list in the bottom sheet. Each row shows the title and the
 * reformatted achieved date, and every tap passes that row's award to onClick. There is no divider
 * handling and no check on the description.
 */
package com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.profile.achievement_awards

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obdevex.mpscoreboard.databinding.ItemEditAchievementsAwardsBinding
import com.obdevex.mpscoreboard.model.athletedetail.AchievementsAward
import com.obdevex.mpscoreboard.utils.MpConstants

import java.util.Date

class EditAchievementAwardsAdapter(
    private val achievementsAwards: List<AchievementsAward>,
    private val onClick: (AchievementsAward) -> Unit
) : RecyclerView.Adapter<EditAchievementAwardsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemEditAchievementsAwardsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, onClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(achievementsAwards[position])
    }

    override fun getItemCount(): Int = achievementsAwards.size

    class ViewHolder(
        private val binding: ItemEditAchievementsAwardsBinding,
        private val onClick: (AchievementsAward) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(achievementsAward: AchievementsAward) {
            binding.title.text = achievementsAward.title
            try {
                // A null parse falls back to today's date; any exception from parsing or
                // formatting blanks the date.
                binding.date.text = MpConstants.MMM_D_YYYY_DATE_FORMAT.format(MpConstants.CONTEST_DATE_FORMAT.parse(achievementsAward.achievedOn) ?: Date())
            } catch (e: Exception) {
                binding.date.text = ""
            }
            // Every row is tappable, so awards without a description can be edited as well.
            binding.root.setOnClickListener { onClick(achievementsAward) }
        }
    }
}
