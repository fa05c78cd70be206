/*
 * Shows grouped team statistics in a list where each entry is either a footer with help links or a
 * card for one stat category. The adapter picks the holder type from each group's type value. Card
 * holders render the leading team themselves and hand the remaining teams to a nested
 * LatestDetailStatsTeamListAdapter. The LatestDetailTeamStats set through setLatestDetailStats is
 * passed into every holder created afterwards and forwarded on clicks to the team detail screen.
 */
package com.obdevex.mpscoreboard.ui.latest.latestdetail.stats.team

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemLatestDetailStatsFooterBinding
import com.obdevex.mpscoreboard.databinding.ItemLatestDetailStatsTeamBinding
import com.obdevex.mpscoreboard.model.WebViewModel
import com.obdevex.mpscoreboard.model.favorites.FollowingTeamDetail
import com.obdevex.mpscoreboard.model.latestdetail.LatestDetailTeamStats
import com.obdevex.mpscoreboard.model.latestdetail.Team
import com.obdevex.mpscoreboard.model.latestdetail.TeamGroupStat
import com.obdevex.mpscoreboard.ui.WebViewActivity
import com.obdevex.mpscoreboard.ui.followingdetail.FollowingTeamDetailActivity
import com.obdevex.mpscoreboard.utils.MpUtil

class LatestDetailStatsTeamAdapter(private val groupStats: List<TeamGroupStat>, private val genderSport: String)
    :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stats context handed to each team card holder and on to team detail; it is null until
     * setLatestDetailStats is called.
     */
    private var latestDetailTeamStats : LatestDetailTeamStats? = null

    /**
     * Only replaces the field, and holders already created keep the value they captured, so call
     * this before the list first creates its rows.
     */
    fun setLatestDetailStats(latestDetailTeamStats: LatestDetailTeamStats?){
        this.latestDetailTeamStats = latestDetailTeamStats
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 2 gets the footer layout; any other type, for example 0 or 1, gets a team card.
        if (viewType == 2) {
            val binding =
                ItemLatestDetailStatsFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return FooterHolder(binding, genderSport)
        }else{
            val binding =
                ItemLatestDetailStatsTeamBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding,latestDetailTeamStats)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Read for every position, footer rows included, so the footer needs its own entry in
        // groupStats.
        val groupStat = groupStats[position]
        when (holder) {
            is FooterHolder -> {
                holder.bind()
            }
            is ViewHolder -> {
                holder.bind(groupStat)
            }
        }
    }

    override fun getItemCount() = groupStats.size

    /**
     * The group's type drives onCreateViewHolder, so each entry's type must match the layout it
     * needs.
     */
    override fun getItemViewType(position: Int) = groupStats[position].type

    class FooterHolder(private val binding: ItemLatestDetailStatsFooterBinding, private val genderSport:String) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            // Both links open the in-app web view with a title, a page address, an empty third
            // value and the latest-screen ad id.
            binding.statDefinitions.setOnClickListener {
                // The adapter's genderSport value is appended as the gendersport query parameter.
                val webViewData = WebViewModel(
                    binding.root.context.getString(R.string.stat_definitions),
                    "https://www.scoreboard.example/popup/stat_descriptions.aspx?gendersport=$genderSport",
                    "",
                    it.context.getString(R.string.ad_id_latest)
                )
                WebViewActivity.start(it.context, webViewData)
            }
            binding.statFaqs.setOnClickListener {
                val webViewData = WebViewModel(
                    binding.root.context.getString(R.string.support),
                    "https://support.scoreboard.example/hc/en-us/articles/4404593358107",
                    "",
                    it.context.getString(R.string.ad_id_latest)
                )
                WebViewActivity.start(it.context, webViewData)
            }
        }
    }

    class ViewHolder(private val binding: ItemLatestDetailStatsTeamBinding,private val latestDetailTeamStats: LatestDetailTeamStats?) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(groupStat: TeamGroupStat) {
            binding.contextName.text = groupStat.statDisplayName
            // Copies the teams so removing the leader below leaves groupStat.teams untouched; with
            // teams A, B, C, A becomes the card's leader and B, C go to the nested list.
            val teamList = mutableListOf<Team>()
            teamList.addAll(groupStat.teams)
            // Null when the group has no teams; the safe calls below then fill the card without
            // team data and the mascot step is skipped.
            val leadingTeam = teamList.removeFirstOrNull()
            binding.athleteName.text = leadingTeam?.schoolName
            binding.athletePlacement.text = (leadingTeam?.rowNumber).toString()

            // Fall back to the acronym when the full school name doesn't fit
            binding.athleteName.tag = leadingTeam
            // The post runs after layout, when ellipsizing can be measured. The tag check stops a
            // stale runnable: if this recycled view is rebound to team B before team A's runnable
            // runs, the tag is B and A's acronym is not written.
            binding.athleteName.post {
                if (binding.athleteName.tag === leadingTeam && MpUtil.isTextViewEllipsized(binding.athleteName)) {
                    binding.athleteName.text = leadingTeam?.schoolNameAcronym
                }
            }
            binding.athleteInfo.text = leadingTeam?.getCityState()

            leadingTeam?.let { handleSchoolMascot(it) }

            // leadingTeam may be null here and is passed as is to getFollowingTeamDetail, together
            // with the stats context and the ad id.
            binding.athleteClick.setOnClickListener {
                FollowingTeamDetailActivity.start(
                    it.context,
                    FollowingTeamDetail.getFollowingTeamDetail(leadingTeam, latestDetailTeamStats, it.context.getString(R.string.ad_id_latest))
                )
            }

            val subStats = leadingTeam?.stats

            // Only the first stat is shown; a team with no stats leaves the value and header
            // empty.
            val stat = subStats?.getOrNull(0)
            binding.statsValue.text = stat?.value
            binding.athleteStatsName.text = stat?.header

            // Remaining teams
            binding.recyclerViewPlayers.adapter = LatestDetailStatsTeamListAdapter(teamList, latestDetailTeamStats)
        }

        private fun handleSchoolMascot(team: Team) {
            // The initial is the first character of schoolName; an empty schoolName shows none.
            val mascot = team.schoolName.toCharArray()
            binding.schoolMascotText.text = mascot.firstOrNull()?.toString() ?: ""
            // schoolColor1 is the team colour, and obdevex_red is passed as the fallback.
            binding.schoolMascotText.setTextColor(
                MpUtil.parseTeamColor(
                    binding.schoolMascotText.context,
                    team.schoolColor1,
                    R.color.obdevex_red
                )
            )

            // A blank URL shows the initial instead. INVISIBLE rather than GONE keeps the space of
            // both views, so the layout does not shift between rows.
            if (team.schoolMascotUrl.isBlank()) {
                binding.schoolMascot.visibility = View.INVISIBLE
                binding.schoolMascotText.visibility = View.VISIBLE
            } else {
                binding.schoolMascot.visibility = View.VISIBLE
                binding.schoolMascotText.visibility = View.INVISIBLE
                // Glide shows the placeholder while loading and caches both the original and the
                // transformed images on disk.
                Glide.with(binding.schoolMascot.context)
                    .load(team.schoolMascotUrl)
                    .placeholder(R.drawable.ic_profile_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.schoolMascot)
            }
        }
    }
}
