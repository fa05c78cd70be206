/*
 * Lists the ranked schools inside one ranking card: rank, name, location, overall record, movement
 * arrow, optional strength and a mascot image or initial letter. Each holder keeps the owning
 * NationalRanking so a tap can open FollowingTeamDetailActivity for that school within that
 * ranking. bind formats every field from one RankingData, shades alternate rows and calls
 * setSchoolMascotImage to pick a loaded mascot or a colored letter.
 */
package com.obdevex.mpscoreboard.ui.latest

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemLatestNationalRankingDataBinding
import com.obdevex.mpscoreboard.model.favorites.FollowingTeamDetail
import com.obdevex.mpscoreboard.model.latest.NationalRanking
import com.obdevex.mpscoreboard.model.latest.RankingData
import com.obdevex.mpscoreboard.ui.followingdetail.FollowingTeamDetailActivity
import com.obdevex.mpscoreboard.utils.MpUtil

class LatestNationalRankingDataAdapter(
    private val rankings: List<RankingData>,
    private val nationalRanking: NationalRanking,
    private val isNationalRankings: Boolean
) : RecyclerView.Adapter<LatestNationalRankingDataAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemLatestNationalRankingDataBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, nationalRanking, isNationalRankings)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(rankings[position])
    }

    override fun getItemCount(): Int {
        return rankings.size
    }

    class ViewHolder(private val binding: ItemLatestNationalRankingDataBinding,
        private val nationalRanking: NationalRanking,
        private val isNationalRankings: Boolean)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(rankingData: RankingData) {
            binding.apply {
                school.text = "${rankingData.schoolName}"
                schoolInfo.text = rankingData.schoolLocation
                // Signs are stripped so only the amount shows, with direction carried by the arrow
                // below; "+3" shows "3", and "--" becomes empty.
                movement.text = rankingData.movement.replace("+", "").replace("-", "")

                standingPlacement.text = "${rankingData.rank}"

                ovr.text = rankingData.overallRecord

                // For records with two hyphens, drop the last two characters when they are "-0"
                if (MpUtil.containsTwoHyphens(ovr)) {
                    // For example "12-3-0" (length 6) becomes "12-3", while "12-3-1" is kept; the
                    // length check leaves strings of four characters or fewer alone.
                    ovr.text = if (ovr.text.endsWith("-0") && ovr.text.length > 4) {
                        ovr.text.take(ovr.text.length - 2)
                    } else {
                        ovr.text
                    }
                }

                // A null strength shows "0.00"; other values get two decimals, so 7.5 shows
                // "7.50", using the default locale's decimal separator.
                str.text = if (rankingData.strength == null) "0.00" else String.format("%.2f", rankingData.strength)

                if (isNationalRankings) {
                    str.visibility = View.GONE
                } else {
                    str.visibility = View.VISIBLE
                }

                // Visibility is reset first because a recycled row may have hidden the arrow; the
                // branches below override it.
                movementImage.visibility = View.VISIBLE
                // "--" must be tested before "-", since it also contains "-"; that case and a
                // movement with no sign keep the arrow's space but hide it.
                if (rankingData.movement.contains("--")) {
                    movementImage.setImageResource(R.drawable.ic_rank_movement_down)
                    movementImage.visibility = View.INVISIBLE
                } else if (rankingData.movement.contains("+")) {
                    movementImage.setImageResource(R.drawable.ic_rank_movement_up)
                } else if (rankingData.movement.contains("-")) {
                    movementImage.setImageResource(R.drawable.ic_rank_movement_down)
                } else {
                    movementImage.setImageResource(R.drawable.ic_rank_movement_down)
                    movementImage.visibility = View.INVISIBLE
                }

                setSchoolMascotImage(rankingData)

                // Fall back to the acronym when the full school name doesn't fit
                this.school.post {
                    // Posting defers the check until after the text has been laid out, when
                    // whether it is ellipsized is known.
                    if (MpUtil.isTextViewEllipsized(this.school)) {
                        this.school.text = rankingData.schoolNameAcronym
                    }
                }

                // Rows alternate by position: even rows such as 0 and 2 are white, odd rows use
                // the card color.
                if (adapterPosition % 2 != 0) {
                    root.setBackgroundColor(ContextCompat.getColor(root.context, R.color.color_card_bg))
                } else {
                    root.setBackgroundColor(ContextCompat.getColor(root.context, R.color.obdevex_white))
                }

                // The tap combines this row's data with the card's NationalRanking and the
                // ad_id_latest string before opening the detail screen.
                root.setOnClickListener {
                    FollowingTeamDetailActivity.start(
                        it.context, FollowingTeamDetail.getFollowingTeamDetail(it.context, rankingData, nationalRanking, it.context.getString(R.string.ad_id_latest))
                    )
                }
            }
        }

        /**
         * Shows either the mascot image or the school name's first letter, never both; INVISIBLE
         * rather than GONE keeps the space for whichever is hidden. The letter is colored from
         * schoolColor1 with obdevex_red passed alongside, and is empty when the school name is
         * null or empty.
         */
        private fun setSchoolMascotImage(rankingData: RankingData) {
            binding.apply {
                schoolMascotText.text = rankingData.schoolName?.firstOrNull()?.toString() ?: ""
                schoolMascotText.setTextColor(MpUtil.parseTeamColor(schoolMascotText.context,
                    rankingData.schoolColor1, R.color.obdevex_red))
                if (!rankingData.schoolMascotUrl.isNullOrBlank()) {
                    schoolMascot.visibility = View.VISIBLE
                    schoolMascotText.visibility = View.INVISIBLE
                    Glide.with(schoolMascot.context)
                        .load(rankingData.schoolMascotUrl)
                        .placeholder(R.drawable.background_placeholder_color)
                        .circleCrop()
                        .override(Target.SIZE_ORIGINAL)
                        .into(schoolMascot)
                } else {
                    schoolMascot.visibility = View.INVISIBLE
                    schoolMascotText.visibility = View.VISIBLE
                }
            }
        }
    }
}
