/*
 * Shows key-player matchups: each row names a stat and compares the first two athletes in that
 * row's list by photo, name, jersey and positions line, and stat value. Indicator tints come from
 * the two teams' color1 and are swapped when the first athlete's team ID is not team1's. The
 * leading athlete gets white stat text and a visible indicator. A missing athlete, or one with a
 * blank first name, shows "not enough data" text and ignores taps. The adapter passes the teams
 * and the list size to each holder so bind can hide the last row's divider.
 */
package com.obdevex.mpscoreboard.ui.nativecontest.matchup

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemMatchupKeyPlayersBinding
import com.obdevex.mpscoreboard.model.nativecontest.PlayerMatchUpStat
import com.obdevex.mpscoreboard.model.nativecontest.Team
import com.obdevex.mpscoreboard.model.nativecontest.TeamAthleteStat
import com.obdevex.mpscoreboard.ui.nativecontest.drilldowns.roster.MiniAthleteActivity
import com.obdevex.mpscoreboard.utils.MpUtil

class MatchUpKeyPlayersAdapter(
    private val playerMatchUpStats: List<PlayerMatchUpStat>,
    private val team1: Team? = null,
    private val team2: Team? = null
) : RecyclerView.Adapter<MatchUpKeyPlayersAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMatchupKeyPlayersBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding, team1, team2, playerMatchUpStats.size)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(playerMatchUpStats[position])
    }

    override fun getItemCount(): Int {
        return playerMatchUpStats.size
    }

    class ViewHolder(
        private val binding: ItemMatchupKeyPlayersBinding,
        private val team1: Team? = null,
        private val team2: Team? = null,
        private val listSize: Int
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            playerMatchUpStat: PlayerMatchUpStat
        ) {
            binding.statName.text = playerMatchUpStat.statDisplayName

            // getOrNull gives null instead of throwing when the list is short, so a one-entry list
            // leaves athlete2 null. The rest of bind treats null as a missing athlete.
            val athlete1 = playerMatchUpStat.teamAthleteStats.getOrNull(0)
            val athlete2 = playerMatchUpStat.teamAthleteStats.getOrNull(1)


            // The first slot takes team1's color1 only when athlete1's team ID equals team1's.
            // When athlete1 and team1 are both null, the two null IDs compare equal and this
            // branch still runs.
            if (athlete1?.teamId == team1?.teamId) {
                binding.athlete1StatIndicator.imageTintList = ColorStateList.valueOf(
                    MpUtil.getSchoolBlackFilterColor(
                        binding.athlete1StatIndicator.context,
                        team1?.color1
                    )
                )
                binding.athlete2StatIndicator.imageTintList = ColorStateList.valueOf(
                    MpUtil.getSchoolBlackFilterColor(
                        binding.athlete2StatIndicator.context,
                        team2?.color1
                    )
                )
            } else {
                // If athlete1 belongs to the other team, the colors swap: slot 1 gets team2's
                // color and slot 2 gets team1's.
                binding.athlete1StatIndicator.imageTintList = ColorStateList.valueOf(
                    MpUtil.getSchoolBlackFilterColor(
                        binding.athlete1StatIndicator.context,
                        team2?.color1
                    )
                )
                binding.athlete2StatIndicator.imageTintList = ColorStateList.valueOf(
                    MpUtil.getSchoolBlackFilterColor(
                        binding.athlete2StatIndicator.context,
                        team1?.color1
                    )
                )
            }

            // The checks run in order, so athlete1 wins if both are flagged. If neither flag is
            // true, for example when an athlete is missing, both texts are white and no
            // indicator shows.
            if (athlete1?.isMatchupLead == true) {
                binding.athlete1Stat.setTextColor(
                    binding.athlete1Stat.context.getColor(
                        R.color.obdevex_white
                    )
                )
                binding.athlete2Stat.setTextColor(
                    binding.athlete1Stat.context.getColor(
                        R.color.dark_mode_text_color
                    )
                )
                // Every branch sets both text colors and both indicator visibilities, so a
                // recycled holder keeps nothing from the row it showed before.
                binding.athlete1StatIndicator.setVisibility(View.VISIBLE)
                binding.athlete2StatIndicator.setVisibility(View.GONE)
            } else if (athlete2?.isMatchupLead == true) {
                binding.athlete2Stat.setTextColor(
                    binding.athlete1Stat.context.getColor(
                        R.color.obdevex_white
                    )
                )
                binding.athlete1Stat.setTextColor(
                    binding.athlete1Stat.context.getColor(
                        R.color.dark_mode_text_color
                    )
                )
                binding.athlete2StatIndicator.setVisibility(View.VISIBLE)
                binding.athlete1StatIndicator.setVisibility(View.GONE)
            } else {
                binding.athlete1Stat.setTextColor(
                    binding.athlete1Stat.context.getColor(
                        R.color.obdevex_white
                    )
                )
                binding.athlete2Stat.setTextColor(
                    binding.athlete1Stat.context.getColor(
                        R.color.obdevex_white
                    )
                )
                binding.athlete1StatIndicator.setVisibility(View.GONE)
                binding.athlete2StatIndicator.setVisibility(View.GONE)
            }

            // The placeholder shows while a photo loads, and stays when the URL is null.
            Glide.with(binding.athlete1Image.context)
                .load(athlete1?.athletePhotoUrl)
                .circleCrop()
                .placeholder(R.drawable.ic_profile_placeholder)
                .into(binding.athlete1Image)

            Glide.with(binding.athlete2Image.context)
                .load(athlete2?.athletePhotoUrl)
                .circleCrop()
                .placeholder(R.drawable.ic_profile_placeholder)
                .into(binding.athlete2Image)

            // A present athlete with a blank first name is treated like a missing one. The dimmer
            // text color marks the fallback text.
            if (athlete1 == null || athlete1.athleteFirstName.isNullOrBlank()) {
                binding.athlete1Name.setTextColor(
                    ContextCompat.getColor(
                        binding.athlete1Name.context,
                        R.color.dark_mode_text_color
                    )
                )
                binding.athlete1Name.text =
                    binding.athlete1Name.context.getString(R.string.not_enough_data)
            } else {
                // The color is set back to white here because a recycled holder may still have the
                // dim fallback color.
                binding.athlete1Name.setTextColor(
                    ContextCompat.getColor(
                        binding.athlete1Name.context,
                        R.color.obdevex_white
                    )
                )
                val athlete1Name = "${athlete1.athleteFirstName} ${athlete1.athleteLastName}"
                binding.athlete1Name.text = athlete1Name
            }

            if (athlete2 == null || athlete2.athleteFirstName.isNullOrBlank()) {
                binding.athlete2Name.setTextColor(
                    ContextCompat.getColor(
                        binding.athlete2Name.context,
                        R.color.dark_mode_text_color
                    )
                )
                binding.athlete2Name.text =
                    binding.athlete2Name.context.getString(R.string.not_enough_data)
            } else {
                binding.athlete2Name.setTextColor(
                    ContextCompat.getColor(
                        binding.athlete2Name.context,
                        R.color.obdevex_white
                    )
                )
                binding.athlete2Name.text = "${athlete2.athleteFirstName} ${athlete2.athleteLastName}"
            }

            // A null athlete, null stat or blank value all fall back to the dash string.
            binding.athlete1Stat.text =
                if (athlete1?.stat?.value.isNullOrBlank()) binding.athlete1Stat.context.getString(R.string.dash_dash)
                else athlete1?.stat?.value
            binding.athlete2Stat.text =
                if (athlete2?.stat?.value.isNullOrBlank()) binding.athlete2Stat.context.getString(R.string.dash_dash)
                else athlete2?.stat?.value

            //Last index don't need divider
            if (listSize - 1 == this.adapterPosition) {
                // INVISIBLE rather than GONE keeps the divider's space, so the last row keeps the
                // same height as the others.
                binding.divider.visibility = View.INVISIBLE
            } else {
                binding.divider.visibility = View.VISIBLE
            }

            // A null athlete gives an empty string, so a missing athlete has a blank positions
            // line.
            binding.athlete1Positions.text = getAthletePosition(
                context = binding.athlete1Positions.context,
                athlete = athlete1
            )
            binding.athlete2Positions.text = getAthletePosition(
                context = binding.athlete2Positions.context,
                athlete = athlete2
            )

            // The guard uses the same test as the name display, so a row showing "not enough data"
            // ignores taps.
            binding.athlete1Image.setOnClickListener {
                if (athlete1 != null && !athlete1.athleteFirstName.isNullOrBlank()) {
                    MiniAthleteActivity.start(
                        context = it.context,
                        careerId = athlete1.careerId
                    )
                }
            }
            // The name and the positions line forward to the image's click, so one guard covers
            // all three views.
            binding.athlete1Name.setOnClickListener {
                binding.athlete1Image.performClick()
            }
            binding.athlete1Positions.setOnClickListener {
                binding.athlete1Image.performClick()
            }
            binding.athlete2Image.setOnClickListener {
                if (athlete2 != null && !athlete2.athleteFirstName.isNullOrBlank()) {
                    MiniAthleteActivity.start(
                        context = it.context,
                        careerId = athlete2.careerId
                    )
                }
            }
            binding.athlete2Name.setOnClickListener {
                binding.athlete2Image.performClick()
            }
            binding.athlete2Positions.setOnClickListener {
                binding.athlete2Image.performClick()
            }

        }

        /**
         * Builds the line from the parts that are present: jersey 12, position1 "QB" and position2
         * "LB" give "#12  |  QB", then the dot string, then "LB". With only position1 "QB" the
         * result is just "QB".
         */
        private fun getAthletePosition(
            context: Context,
            athlete: TeamAthleteStat?
        ): String {
            val position = StringBuilder()
            // With a null athlete, isNullOrBlank is true, so each part is skipped.
            if (athlete?.athleteJersey.isNullOrBlank().not()) {
                position.append("#${athlete?.athleteJersey}")
            }
            if (athlete?.athletePosition1.isNullOrBlank().not()) {
                // The isNotBlank checks mean the first part that is present gets no separator
                // before it.
                if (position.isNotBlank()) {
                    position.append("  |  ")
                }
                position.append(athlete?.athletePosition1)
            }
            // The separator depends only on whether anything came before, not on which part it
            // was. With jersey 7 and only position2 "WR", the result is "#7", then the dot string,
            // then "WR", with no bar.
            if (athlete?.athletePosition2.isNullOrBlank().not()) {
                if (position.isNotBlank()) {
                    position.append(" ${context.getString(R.string.dot)} ")
                }
                position.append(athlete?.athletePosition2)
            }
            // position3 follows the same rule, so jersey 7 with positions "QB", "LB" and "S" gives
            // "#7  |  QB", then "LB" and "S", each after a dot string.
            if (athlete?.athletePosition3.isNullOrBlank().not()) {
                if (position.isNotBlank()) {
                    position.append(" ${context.getString(R.string.dot)} ")
                }
                position.append(athlete?.athletePosition3)
            }
            return position.toString()
        }

    }
}
