/*
 * Renders TeamRankings entries as RecyclerView cards, one card per entry. Each bind fills a card
 * with the school color, name, sport label, a mascot image or initial, an update date, and a
 * nested LatestRankingAdapter built from that entry's rankingData. Tapping the mascot area opens
 * FollowingTeamDetailActivity for the team. The full-rankings control opens
 * TeamRankingLandingActivity with the team and sport season ids.
 */
package com.obdevex.mpscoreboard.ui.latest

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemLatestTeamRankingBinding
import com.obdevex.mpscoreboard.model.WebViewModel
import com.obdevex.mpscoreboard.model.favorites.FollowingTeamDetail
import com.obdevex.mpscoreboard.model.latest.TeamRankings
import com.obdevex.mpscoreboard.ui.followingdetail.FollowingTeamDetailActivity
import com.obdevex.mpscoreboard.ui.followingdetail.ranking.TeamRankingLandingActivity
import com.obdevex.mpscoreboard.utils.MpConstants
import com.obdevex.mpscoreboard.utils.MpUtil

import java.util.Date

/**
 * Cards come only from the list passed in. Its size is the item count and its order is the display
 * order.
 */
class LatestTeamRankingAdapter(private val teamRankings: List<TeamRankings>) :
    RecyclerView.Adapter<LatestTeamRankingAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemLatestTeamRankingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(teamRankings[position])
    }

    override fun getItemCount(): Int {
        return teamRankings.size
    }

    class ViewHolder(private val binding: ItemLatestTeamRankingBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Text, nested adapter and both listeners are set again on every call, because the holder
         * is reused for different entries.
         */
        fun bind(teamRankings: TeamRankings) {
            with(binding) {
                // The container background comes from MpUtil.getSchoolColor, while the mascot
                // letter uses parseTeamColor with a red fallback. The two colors are derived by
                // different helpers from the same schoolColor1.
                schoolMascotContainer.setBackgroundColor(
                    MpUtil.getSchoolColor(
                        schoolMascotContainer.context,
                        teamRankings.schoolColor1
                    )
                )
                schoolName.text = teamRankings.schoolName
                sportName.text = teamRankings.getTeamLevelAndSports()
                setSchoolMascotImage(teamRankings)

                // A null date falls back to a new Date(), so the label shows the current day. The
                // text is the localized "updated" string, a colon, and the date formatted with
                // MpConstants.M_D_YYYY_DATE_FORMAT.
                date.text =
                    date.context.getString(R.string.updated) + ": " + MpConstants.M_D_YYYY_DATE_FORMAT.format(
                        teamRankings.date ?: Date()
                    )
                // A fresh nested adapter is assigned on each bind, so the inner list shows only
                // this entry's rankingData.
                recyclerViewRankings.adapter = LatestRankingAdapter(teamRankings.rankingData)

                // The detail is built from the whole TeamRankings entry plus the latest-screen ad
                // unit id.
                schoolMascotContainer.setOnClickListener {
                    FollowingTeamDetailActivity.start(
                        it.context,
                        FollowingTeamDetail.getFollowingTeamDetail(
                            teamRankings,
                            it.context.getString(R.string.ad_id_latest)
                        )
                    )
                }
                // Passes teamId, sportSeasonId and schoolColor1 as named arguments, so the landing
                // screen opens for this card's team.
                fullRankings.setOnClickListener {
                    TeamRankingLandingActivity.start(
                        it.context,
                        teamId = teamRankings.teamId,
                        ssId = teamRankings.sportSeasonId,
                        schoolColor = teamRankings.schoolColor1,
                        year = "24-25"
                    )
                }
            }
        }

        private fun getRankingWebView(context: Context, schoolId: String, ssid: String) =
            WebViewModel(
                title = context.getString(R.string.rankings),
                url = MpUtil.httpUrl(
                    MpUtil.getUrl(
                        "http://dev.scores.example/team/rankings",
                        "http://staging.scores.example/team/rankings",
                        "http://www.scores.example/team/rankings"
                    ),
                    schoolId,
                    ssid
                ).toString(),
                "",
                adUnitId = context.getString(R.string.ad_id_latest),
                false,
                true
            )

        /**
         * Uses the same fallback scheme as the standings rows. The initial is always prepared, and
         * a non-blank mascot URL swaps it for the Glide image. The letter is set INVISIBLE so it
         * keeps its slot.
         */
        private fun setSchoolMascotImage(rankings: TeamRankings) {
            with(binding) {
                // A null or empty school name leaves the initial empty.
                schoolMascotText.text = rankings.schoolName?.firstOrNull()?.toString() ?: ""
                schoolMascotText.setTextColor(
                    MpUtil.parseTeamColor(
                        schoolMascotText.context,
                        rankings.schoolColor1,
                        R.color.obdevex_red
                    )
                )
                if (!rankings.schoolMascotUrl.isNullOrBlank()) {
                    schoolMascot.visibility = View.VISIBLE
                    schoolMascotText.visibility = View.INVISIBLE
                    // Target.SIZE_ORIGINAL loads the mascot at its source dimensions rather than
                    // the view's size.
                    Glide.with(schoolMascot.context)
                        .load(rankings.schoolMascotUrl)
                        .placeholder(R.drawable.background_placeholder_color)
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
