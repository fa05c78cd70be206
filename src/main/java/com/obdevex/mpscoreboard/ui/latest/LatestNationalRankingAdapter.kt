/*
 * Shows ranking cards, one per NationalRanking, each with a sport-colored header, an update date,
 * a nested list of ranked schools and a link to the full rankings. Each bind gives the card's
 * inner RecyclerView a new LatestNationalRankingDataAdapter built from that ranking's rankingData,
 * passing the same isNationalRankings flag so the str header here and the str values in the rows
 * show or hide together.
 */
package com.obdevex.mpscoreboard.ui.latest

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemLatestNationalRankingBinding
import com.obdevex.mpscoreboard.model.latest.NationalRanking
import com.obdevex.mpscoreboard.ui.latest.latestdetail.rankings.LatestDetailFullRankingActivity
import com.obdevex.mpscoreboard.utils.MpConstants
import com.obdevex.mpscoreboard.utils.MpUtil

import java.util.Date

class LatestNationalRankingAdapter(private val rankings: List<NationalRanking>, private val isNationalRankings: Boolean)
    : RecyclerView.Adapter<LatestNationalRankingAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemLatestNationalRankingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, isNationalRankings)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(rankings[position])
    }

    override fun getItemCount(): Int {
        return rankings.size
    }

    class ViewHolder(private val binding: ItemLatestNationalRankingBinding,
        private val isNationalRankings: Boolean)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(nationalRanking: NationalRanking) {
            binding.apply {
                bgColor.setBackgroundColor(MpUtil.getSportsColor(bgColor.context, nationalRanking.sport))

                name.text = MpUtil.getSportName(nationalRanking.sport, nationalRanking.gender)
                // A null date falls back to the current time, so the card reads as updated today.
                date.text = "${date.context.getString(R.string.updated)}: ${MpConstants.M_D_YYYY_DATE_FORMAT.format(nationalRanking.date ?: Date())}"
                if (isNationalRankings) {
                    str.visibility = View.GONE
                } else {
                    str.visibility = View.VISIBLE
                }

                // A new inner adapter is set on every bind, so a recycled card never shows the
                // rows of the ranking it held before.
                recyclerViewRankings.adapter = LatestNationalRankingDataAdapter(nationalRanking.rankingData, nationalRanking, isNationalRankings)

                fullRankings.setOnClickListener {
                    // The title passed on joins gender and sport with a comma; for example gender
                    // "Girls" and sport "Soccer" give "Girls, Soccer".
                    LatestDetailFullRankingActivity.start(
                        it.context,
                        nationalRanking.contextType,
                        nationalRanking.contextId,
                        nationalRanking.year,
                        "${nationalRanking.gender}, ${nationalRanking.sport}",
                        nationalRanking.teamSize,
                        nationalRanking.contextName,
                        nationalRanking.sportSeasonId,
                        nationalRanking.season
                    )
                }
            }
        }
    }
}
