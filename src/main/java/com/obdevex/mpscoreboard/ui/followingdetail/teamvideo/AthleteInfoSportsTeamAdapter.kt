/*
 * Shows one row per QuickStat from a fixed list passed in at construction; the adapter never
 * changes that list, so the item count is simply its size. onCreateViewHolder inflates the row
 * binding. onBindViewHolder passes the stat at that position to VideoHolder.bind. bind fills the
 * sport heading, sport image, captain badge, jersey and positions from that one object.
 */
package com.obdevex.mpscoreboard.ui.followingdetail.teamvideo

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemDialogAthleteInfoSportTeamsBinding
import com.obdevex.mpscoreboard.model.athletedetail.QuickStat
import com.obdevex.mpscoreboard.utils.MpUtil

class AthleteInfoSportsTeamAdapter(private val quickStats: List<QuickStat>) :
    RecyclerView.Adapter<AthleteInfoSportsTeamAdapter.VideoHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VideoHolder {
        return VideoHolder(
            ItemDialogAthleteInfoSportTeamsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: VideoHolder,
        position: Int
    ) {
        holder.bind(quickStats[position])
    }

    override fun getItemCount(): Int {
        return quickStats.size
    }

    class VideoHolder(private val binding: ItemDialogAthleteInfoSportTeamsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(quickStat: QuickStat) {
            with(binding) {
                // Joins the short level text from MpUtil, the sport and the year in parentheses,
                // separated by spaces: level text L, sport S and year Y read as "L S (Y)".
                sportName.text =
                    "${MpUtil.getShortTeamLevelWithDots(
                        sportName.context,
                        quickStat.level
                    )} ${quickStat.sport} (${quickStat.year})"
                sportImage.setImageDrawable(
                    MpUtil.getSportImage(
                        sportImage.context,
                        quickStat.sport
                    )
                )

                captain.isVisible = quickStat.isCaptain
                // The tint is set even when the badge is hidden, so a recycled row never keeps
                // another stat's colour. The school colour is parsed with a red colour resource
                // passed alongside it.
                captain.imageTintList = ColorStateList.valueOf(
                    MpUtil.parseTeamColor(
                        captain.context,
                        quickStat.schoolColor,
                        R.color.obdevex_red
                    )
                )

                // Prefixes the jersey value with "#", so jersey 7 shows as "#7".
                jerseyValues.text = "#${quickStat.jersey}"
                positionValues.text = quickStat.getPositionsString()

            }
        }
    }
}
