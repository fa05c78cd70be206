/*
 * Shows one card per StandingContainer, each holding up to two standing tables that
 * LatestStandingItemAdapter builds from the container's first two sections. The shared teams list
 * goes from the outer adapter into every ViewHolder and on to each inner adapter. When a usable
 * second section exists, its table and headline are shown; otherwise a coloured, clickable
 * no-standings message takes its place and opens a support page. The full-standings link starts
 * TeamStandingActivity for the container's school, with a colour looked up at click time.
 */
package com.obdevex.mpscoreboard.ui.latest

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemLatestStandingBinding
import com.obdevex.mpscoreboard.model.WebViewModel
import com.obdevex.mpscoreboard.model.favorites.Team
import com.obdevex.mpscoreboard.model.latest.StandingContainer
import com.obdevex.mpscoreboard.ui.WebViewActivity
import com.obdevex.mpscoreboard.ui.followingdetail.standing.TeamStandingActivity
import com.obdevex.mpscoreboard.utils.MpUtil

/**
 * Standings are read by position and teams is passed unchanged to every holder; neither list is
 * copied or filtered here.
 */
class LatestStandingAdapter(
    private val standings: List<StandingContainer>,
    private val teams: List<Team>
) :
    RecyclerView.Adapter<LatestStandingAdapter.ViewHolder>() {

    /**
     * Called when RecyclerView needs a new view holder to represent an item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemLatestStandingBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding, teams)
    }

    /**
     * Binds data to the ViewHolder.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(standings[position])
    }

    /**
     * Returns the number of items in the list.
     */
    override fun getItemCount(): Int = standings.size

    /**
     * ViewHolder class to hold and bind UI elements.
     */
    class ViewHolder(
        private val binding: ItemLatestStandingBinding,
        private val teams: List<Team>
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Binds standing data to UI components.
         */
        fun bind(standingContainer: StandingContainer) {
            with(binding) {
                sportName.text = standingContainer.getTeamLevelAndSports(sportName.context)
                // The sport is first pulled out of the comma-joined genderSport value by MpUtil
                // and then turned into an icon.
                sportImage.setImageDrawable(
                    MpUtil.getSportImage(sportImage.context,
                        MpUtil.getSportFromCommaGenderSport(standingContainer.genderSport))
                )
                // Runs on every bind, even when the message ends up hidden, so its text and click
                // handler are always in place.
                setSpannedStringForNoStandings()

                // getOrNull keeps a container with zero or one section from throwing, and a
                // missing section leaves its headline empty.
                val firstStandingSection = standingContainer.standingSections.getOrNull(0)
                val secondStandingSection = standingContainer.standingSections.getOrNull(1)

                headline.text = firstStandingSection?.headerName.orEmpty()
                headline2.text = secondStandingSection?.headerName.orEmpty()

                // The first table is set only when the first section has a standings list, and no
                // visibility change is made for it.
                firstStandingSection?.standings?.let { standings ->
                    recyclerViewStanding1.adapter = LatestStandingItemAdapter(standings,
                        standingContainer, firstStandingSection, teams)
                }

                val standings = secondStandingSection?.standings
                // Both checks must pass before the second section is used, so a present section
                // with null standings is treated like a missing one.
                if (secondStandingSection != null && standings != null) {
                    recyclerViewStanding2.adapter = LatestStandingItemAdapter(standings,
                        standingContainer, secondStandingSection, teams)
                    noStandings.visibility = View.GONE
                    fullStandingsDivider.visibility = View.GONE
                    recyclerViewStanding2.visibility = View.VISIBLE
                    headline2.visibility = View.VISIBLE
                    headline2Divider.visibility = View.VISIBLE
                } else {
                    noStandings.visibility = View.VISIBLE
                    fullStandingsDivider.visibility = View.VISIBLE
                    // INVISIBLE rather than GONE keeps the space of the hidden second-table views
                    // in the layout while the message shows.
                    recyclerViewStanding2.visibility = View.INVISIBLE
                    headline2.visibility = View.INVISIBLE
                    headline2Divider.visibility = View.INVISIBLE
                }

                // The colour search runs when the link is tapped, not during bind, and uses the
                // container captured by the most recent bind.
                fullStandings.setOnClickListener {
                    // The color is taken from the school's entry in the last section that has it
                    var teamColor1 = ""
                    // A section only overwrites the colour when it contains the school, so the
                    // result is empty only if no section has it.
                    standingContainer.standingSections.forEach { section ->
                        section.standings
                            .filter { standing -> standing.schoolId == standingContainer.schoolId }
                            .firstOrNull()?.schoolColor1?.let { teamColor1 = it }
                    }
                    // Passes the container's school, sport season and all-season IDs together with
                    // the found colour and the fixed season text "24-25".
                    TeamStandingActivity.start(
                        it.context,
                        standingContainer.schoolId,
                        standingContainer.sportSeasonId,
                        teamColor1,
                        "24-25",
                        standingContainer.allSeasonId
                    )
                }
            }
        }

        /**
         * Sets a spannable string for the "no standings" text and opens support on click.
         */
        private fun setSpannedStringForNoStandings() {
            val noStandingsText = binding.noStandings.context.getString(
                R.string.no_standings_section
            )
            val string = SpannableString(noStandingsText)
            // Characters 85 up to but not including 92 of the no_standings_section text are
            // coloured with filter_color, so the string must be at least 92 characters long or
            // setSpan throws.
            string.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        binding.noStandings.context, R.color.filter_color
                    )
                ),
                85,
                92,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.noStandings.text = string
            // The whole message is clickable, not only the coloured part, and it opens the support
            // URL in WebViewActivity.
            binding.noStandings.setOnClickListener {
                WebViewActivity.start(
                    it.context, WebViewModel(
                        it.context.getString(R.string.support),
                        "https://support.sportsapp.example",
                        "",
                        it.context.getString(R.string.ad_id_latest)
                    )
                )
            }
        }
    }
}
