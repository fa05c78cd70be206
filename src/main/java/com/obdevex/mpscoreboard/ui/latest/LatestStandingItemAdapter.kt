/*
 * Renders team standings as RecyclerView rows, one row per Standing. The adapter passes the same
 * StandingContainer, StandingSection and followed-team list to every ViewHolder, and each bind
 * fills one row from a single Standing. The section's header type decides whether conference or
 * overall placement, record and percentage are shown. Rows whose team is in the followed list get
 * bold text and visible school color bars. Tapping any row opens FollowingTeamDetailActivity for
 * that standing's team.
 */
package com.obdevex.mpscoreboard.ui.latest

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemLatestStandingItemBinding
import com.obdevex.mpscoreboard.model.favorites.FollowingTeamDetail
import com.obdevex.mpscoreboard.model.favorites.Team
import com.obdevex.mpscoreboard.model.latest.Standing
import com.obdevex.mpscoreboard.model.latest.StandingContainer
import com.obdevex.mpscoreboard.model.latest.StandingSection
import com.obdevex.mpscoreboard.ui.followingdetail.FollowingTeamDetailActivity
import com.obdevex.mpscoreboard.utils.MpUtil

/**
 * Row count and order come straight from standings. The other three arguments are not read here
 * but are handed unchanged to every ViewHolder.
 */
class LatestStandingItemAdapter(
    private val standings: List<Standing>,
    private val standingContainer: StandingContainer,
    private val standingSection: StandingSection,
    private val teams: List<Team>
) : RecyclerView.Adapter<LatestStandingItemAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemLatestStandingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // All holders share the same container, section and team list, so only the Standing given
        // to bind differs between rows.
        return ViewHolder(binding, standingContainer, standingSection, teams)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(standings[position])
    }

    override fun getItemCount(): Int {
        return standings.size
    }

    class ViewHolder(
        private val binding: ItemLatestStandingItemBinding,
        private val standingContainer: StandingContainer,
        private val standingSection: StandingSection,
        private val teams: List<Team>
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Holders are recycled, so every view this touches is set on each call, not only when a
         * value is present.
         */
        fun bind(standing: Standing) {
            with(binding) {
                school.text = standing.schoolName.toString()
                // The if-expression's last value becomes the percentage text, and each branch also
                // sets winLoss and standingPlacement along the way. For example, a percentage of
                // 0.6667 gives "0.67", a null percentage gives "0.00", and a null placement shows
                // "1".
                percentage.text =
                    if (standingSection.headerType == HeaderType.League.value()) {
                        winLoss.text = standing.conferenceWinLossTies
                        standingPlacement.text =
                            if (standing.conferenceStandingPlacement == null) "1" else standing.conferenceStandingPlacement.toString()
                        // String.format uses the default locale, so the decimal separator follows
                        // the device setting.
                        if (standing.conferenceWinningPercentage != null) String.format(
                            "%.2f",
                            standing.conferenceWinningPercentage
                        ) else "0.00"
                    } else {
                        standingPlacement.text =
                            if (standing.overallStandingPlacement == null) "1" else standing.overallStandingPlacement.toString()
                        winLoss.text = standing.overallWinLossTies
                        if (standing.winningPercentage != null) String.format(
                            "%.2f",
                            standing.winningPercentage
                        ) else "0.00"
                    }

                setSchoolMascotImage(standing)
                setUIColors(standing)

                // Show the acronym when the full school name does not fit
                school.post {
                    // post defers this check until the TextView has been laid out with the full
                    // name set above. Before layout it cannot be known whether the text is
                    // ellipsized.
                    if (MpUtil.isTextViewEllipsized(school)) {
                        school.text = standing.schoolNameAcronym
                    }
                }

                // The listener is replaced on each bind, so it captures the current standing
                // rather than one left over from a recycled row.
                root.setOnClickListener {
                    val followingTeam = FollowingTeamDetail.getFollowingTeamDetail(
                        it.context,
                        standing,
                        standingContainer,
                        it.context.getString(R.string.ad_id_latest)
                    )
                    FollowingTeamDetailActivity.start(
                        it.context,
                        followingTeam
                    )
                }
            }
        }

        /**
         * Tints the two color views from the school's colors, then applies one of two complete
         * styles. Both branches set color and typeface on the same four text views and visibility
         * on both color views. This way a recycled row never keeps bold text or color bars from a
         * followed team shown earlier.
         */
        private fun setUIColors(standing: Standing) {
            with(binding) {
                // R.color.obdevex_red is passed as the fallback color resource for parseTeamColor.
                schoolColor1.imageTintList =
                    ColorStateList.valueOf(
                        MpUtil.parseTeamColor(
                            schoolColor1.context,
                            standing.schoolColor1,
                            R.color.obdevex_red
                        )
                    )
                schoolColor2.imageTintList =
                    ColorStateList.valueOf(
                        MpUtil.parseTeamColor(
                            schoolColor2.context,
                            standing.schoolColor2,
                            R.color.obdevex_red
                        )
                    )
                // The check pairs the standing's schoolId with the container's allSeasonId and
                // season. The same school therefore counts as followed only for the matching
                // season.
                if (alreadyFollowingTeam(
                        standing.schoolId,
                        standingContainer.allSeasonId,
                        standingContainer.season
                    )
                ) {
                    school.setTextColor(
                        ContextCompat.getColor(
                            school.context,
                            R.color.obdevex_black
                        )
                    )
                    school.setTypeface(null, Typeface.BOLD)

                    standingPlacement.setTextColor(
                        ContextCompat.getColor(
                            school.context,
                            R.color.obdevex_white
                        )
                    )
                    standingPlacement.setTypeface(null, Typeface.BOLD)

                    winLoss.setTextColor(
                        ContextCompat.getColor(
                            school.context,
                            R.color.obdevex_black
                        )
                    )
                    winLoss.setTypeface(null, Typeface.BOLD)

                    percentage.setTextColor(
                        ContextCompat.getColor(
                            school.context,
                            R.color.obdevex_black
                        )
                    )
                    percentage.setTypeface(null, Typeface.BOLD)

                    schoolColor1.visibility = View.VISIBLE
                    schoolColor2.visibility = View.VISIBLE
                } else {
                    school.setTextColor(ContextCompat.getColor(school.context, R.color.text_gray))
                    school.setTypeface(null, Typeface.NORMAL)
                    standingPlacement.setTextColor(
                        ContextCompat.getColor(
                            school.context,
                            R.color.obdevex_black
                        )
                    )
                    standingPlacement.setTypeface(null, Typeface.NORMAL)
                    winLoss.setTextColor(ContextCompat.getColor(school.context, R.color.text_gray))
                    winLoss.setTypeface(null, Typeface.NORMAL)
                    percentage.setTextColor(ContextCompat.getColor(school.context, R.color.text_gray))
                    percentage.setTypeface(null, Typeface.NORMAL)

                    // GONE rather than INVISIBLE, so the color bars take no space for teams that
                    // are not followed.
                    schoolColor1.visibility = View.GONE
                    schoolColor2.visibility = View.GONE
                }
            }
        }

        /**
         * Shows either the Glide-loaded mascot image or a one-letter fallback. The letter is
         * always filled and colored, so it is ready whenever there is no URL.
         */
        private fun setSchoolMascotImage(standing: Standing) {
            with(binding) {
                // Uses the first character of the school name, so "Lincoln" gives "L". A null or
                // empty name leaves the text empty.
                schoolMascotText.text = standing.schoolName?.firstOrNull()?.toString() ?: ""
                schoolMascotText.setTextColor(
                    MpUtil.parseTeamColor(
                        schoolMascotText.context,
                        standing.schoolColor1,
                        R.color.obdevex_red
                    )
                )
                if (!standing.schoolMascotUrl.isNullOrBlank()) {
                    schoolMascot.visibility = View.VISIBLE
                    // INVISIBLE keeps the letter's space, so the image and the letter share one
                    // slot without shifting the row.
                    schoolMascotText.visibility = View.INVISIBLE
                    // Target.SIZE_ORIGINAL asks Glide to decode at the source image's own
                    // dimensions instead of the view's size.
                    Glide.with(schoolMascot.context)
                        .load(standing.schoolMascotUrl)
                        .placeholder(R.drawable.background_placeholder_color)
                        .override(Target.SIZE_ORIGINAL)
                        .into(schoolMascot)
                } else {
                    schoolMascot.visibility = View.INVISIBLE
                    schoolMascotText.visibility = View.VISIBLE
                }
            }
        }

        /**
         * True when any followed team matches schoolId and allSeasonId exactly and season ignoring
         * case, so "Fall" matches "fall". A null id or season matches only a null value. An empty
         * team list always gives false.
         */
        private fun alreadyFollowingTeam(
            schoolId: String?,
            allSeasonId: String?,
            season: String?
        ): Boolean {
            return teams.any {
                it.schoolId == schoolId && it.allSeasonId == allSeasonId && it.season.equals(
                    season,
                    true
                )
            }
        }

        /**
         * Each constant overrides value() with its own number: League 0, SectionDivision 1,
         * StateDivision 2. In this file bind compares headerType only with League's number.
         */
        enum class HeaderType {
            League {
                override fun value(): Int {
                    return 0
                }
            },
            SectionDivision {
                override fun value(): Int {
                    return 1
                }
            },
            StateDivision {
                override fun value(): Int {
                    return 2
                }
            };

            abstract fun value(): Int
        }
    }
}
