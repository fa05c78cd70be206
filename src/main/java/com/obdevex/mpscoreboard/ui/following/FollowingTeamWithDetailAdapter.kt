/*
 * Fills a list of followed teams with one card per Team. Each card shows school colours, a mascot
 * image or initial, a role badge, the league record, up to two games and a horizontal strip of
 * latest items. The ListAdapter diffs submitted lists with
 * FollowingTeamAdapter.TeamItemDiffCallback and hands each Team to TeamHolder.bind. bind also
 * wires the clicks that open the team detail, join, native contest or web box score screens.
 * Holders are recycled, so bind rewrites or clears every view it touches on each call. The
 * adapter's userType goes unchanged to every holder and only decides whether the team access badge
 * may show.
 */
package com.obdevex.mpscoreboard.ui.following

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemFollowingTeamDetailBinding
import com.obdevex.mpscoreboard.model.WebViewModel
import com.obdevex.mpscoreboard.model.favorites.FollowingTeamDetail
import com.obdevex.mpscoreboard.model.favorites.Record
import com.obdevex.mpscoreboard.model.favorites.Team
import com.obdevex.mpscoreboard.ui.WebViewActivity
import com.obdevex.mpscoreboard.ui.followingdetail.FollowingTeamDetailActivity
import com.obdevex.mpscoreboard.ui.gettingstarted.coachaccess.JoinTeamActivity
import com.obdevex.mpscoreboard.ui.nativecontest.NativeContestActivity
import com.obdevex.mpscoreboard.utils.MpUtil
import com.obdevex.mpscoreboard.utils.showNoNativeContestAlert
import java.util.Locale

/**
 * userType is kept only to forward it to each TeamHolder; the teams come from submitList, and
 * getItem reads them by position.
 */
class FollowingTeamWithDetailAdapter(private val userType: String) :
    ListAdapter<Team, FollowingTeamWithDetailAdapter.TeamHolder>(FollowingTeamAdapter.TeamItemDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamHolder {
        val binding =
            ItemFollowingTeamDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Every holder gets the same userType, which is a val, so it stays fixed for the life of
        // this adapter.
        return TeamHolder(binding, userType)
    }

    override fun onBindViewHolder(holder: TeamHolder, position: Int) {
        val currentTeam = getItem(position)
        holder.bind(currentTeam)
    }

    /**
     * Holds one inflated card binding and no other state, so bind must reset anything a previously
     * bound team left in the views.
     */
    class TeamHolder(private val binding: ItemFollowingTeamDetailBinding, private val userType: String) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(team: Team) {

            binding.apply {
                // Each colour blob is tinted from its own team colour string through
                // MpUtil.parseTeamColor; the second call reads the first blob's context, which
                // belongs to the same card.
                bgSchoolColor1.imageTintList = ColorStateList.valueOf(
                    MpUtil.parseTeamColor(
                        bgSchoolColor1.context, team.schoolColor1, R.color.obdevex_red
                    )
                )
                bgSchoolColor2.imageTintList = ColorStateList.valueOf(
                    MpUtil.parseTeamColor(
                        bgSchoolColor1.context, team.schoolColor2, R.color.obdevex_red
                    )
                )

                // schoolName's first character (none when it is empty) is the fallback shown when
                // there is no mascot image.
                schoolMascotText.text = team.schoolName.firstOrNull()?.toString() ?: ""
                // The fallback letter is coloured with the team's first colour, through the same
                // helper used for the first blob.
                schoolMascotText.setTextColor(
                    MpUtil.parseTeamColor(
                        schoolMascotText.context, team.schoolColor1, R.color.obdevex_red
                    )
                )

                // A null, empty or blank URL shows the letter. Exactly one of image and letter is
                // visible, and INVISIBLE keeps the hidden view's space so the card layout does not
                // shift between teams.
                if (team.schoolMascotUrl.isNullOrBlank()) {
                    schoolMascot.visibility = View.INVISIBLE
                    schoolMascotText.visibility = View.VISIBLE
                } else {
                    schoolMascot.visibility = View.VISIBLE
                    schoolMascotText.visibility = View.INVISIBLE
                    // SIZE_ORIGINAL makes Glide decode the mascot at its source dimensions instead
                    // of the target view size.
                    Glide.with(schoolMascot.context)
                        .load(team.schoolMascotUrl)
                        .override(Target.SIZE_ORIGINAL)
                        .into(schoolMascot)
                }

                schoolName.text = team.schoolName
                sportName.text = MpUtil.getSportName(team)

                // The role picks the badge text, icon and colour. Any role other than the three
                // listed only hides the badge and leaves its text and icon as they were.
                when(team.role) {
                    "Admin"-> {
                        adminType.text = "Admin"
                        adminType.setTextColor(
                            ContextCompat.getColor(
                                adminType.context, R.color.filter_color
                            )
                        )
                        adminType.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_admin,
                            0,
                            0,
                            0
                        )
                        adminType.visibility = View.VISIBLE
                    }

                    "Member" -> {
                        adminType.text = "Member"
                        adminType.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_member,
                            0,
                            0,
                            0
                        )
                        adminType.setTextColor(
                            ContextCompat.getColor(
                                adminType.context, R.color.text_light_gray
                            )
                        )
                        adminType.visibility = View.VISIBLE
                    }

                    "_Join" -> {
                        // "_Join" is shown to the user as "Team Access", and the click handling
                        // below keys on this visible text rather than on the role.
                        adminType.text = "Team Access"
                        adminType.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_star_red,
                            0,
                            0,
                            0
                        )
                        adminType.setTextColor(
                            ContextCompat.getColor(
                                adminType.context, R.color.text_light_gray
                            )
                        )

                        // For other user types the badge is GONE but still reads "Team Access", so
                        // the listener below is attached to a view the user cannot see.
                        if(MpUtil.isHighSchoolOrStatistician(userType)) {
                            adminType.visibility = View.VISIBLE
                        }
                        else {
                            adminType.visibility = View.GONE
                        }
                    }

                    else -> {adminType.visibility = View.GONE}
                }

                // A badge reading "Team Access" opens JoinTeamActivity for this team. Every other
                // badge has its listener and clickability removed, so a recycled card does not
                // keep an earlier team's join action.
                if(adminType.text.equals("Team Access")) {
                    adminType.setOnClickListener {
                        adminType.context.startActivity(JoinTeamActivity.getIntent(adminType.context, team))
                    }
                } else {
                    adminType.setOnClickListener(null)
                    adminType.isClickable = false
                }

                // A null sport is passed as an empty string, and MpUtil.getSportImage chooses the
                // drawable for it.
                sportImage.setImageDrawable(MpUtil.getSportImage(sportName.context, team.sport ?: ""))

                // A null teamDetail and a null record both reach getLeagueInfo as null and show
                // the no record text.
                leagueInfo.text = getLeagueInfo(leagueInfo.context, team.teamDetail?.record)

                // A null teamDetail or schedule list becomes an empty list, so both game rows take
                // their clearing branches. Only the first two entries are shown; any later ones
                // are ignored.
                team.teamDetail?.schedules.orEmpty().let {
                    if (it.isNotEmpty()) {
                        val currentSchedule = it[0]
                        scheduleVsLabel1.text =
                                getHomeAwayType(
                                        currentSchedule.homeAwayType, scheduleDate1.context
                                    )

                        // The opponent mascot is cropped to a circle. Loading into the same view
                        // replaces whatever image a recycled card left there.
                        Glide.with(schoolMascot.context).load(currentSchedule.opponentMascotUrl)
                            .circleCrop().into(scheduleOpponentMascot1)
                        // A null or blank acronym shows the TBA string. The click handler below
                        // compares the shown name with that same string to decide that no contest
                        // can be opened.
                        scheduleOpponentName1.text =
                            if (currentSchedule.opponentNameAcronym.isNullOrBlank()) scheduleOpponentName2.context.getString(
                                R.string.tba
                            ) else currentSchedule.opponentNameAcronym
                        scheduleDate1.text = currentSchedule.dateString
                        // A game with a result shows it coloured by getSpannedStringForScore; any
                        // other game shows its time string as plain text.
                        scheduleScore1.text = if (currentSchedule.hasResult) getSpannedStringForScore(
                            scheduleScore1.context, currentSchedule.resultString
                        ) else currentSchedule.timeString //SPANNED STRING

                        // Clicks are tried in order. A TBA opponent shows the no contest alert,
                        // and a non-blank contestId opens NativeContestActivity. Otherwise the
                        // canonical URL opens in WebViewActivity under the box score title, with
                        // the team's first colour (or an empty string) and the following ad id.
                        scheduleClick1.setOnClickListener { itView ->
                            if (scheduleOpponentName1.text.equals(itView.context.getString(R.string.tba))) itView.context.showNoNativeContestAlert()
                            else if(!currentSchedule.contestId.isNullOrBlank()) {
                                NativeContestActivity.start(itView.context, currentSchedule.contestId)
                            }
                            else {
                                WebViewActivity.start(
                                    root.context, WebViewModel(
                                        scheduleOpponentName1.context.getString(R.string.box_score),
                                        currentSchedule.canonicalUrl,
                                        team.schoolColor1 ?: "",
                                        itView.context.getString(R.string.ad_id_following),
                                        false,
                                        true
                                    )
                                )
                            }
                        }
                        scheduleOpponentMascot1.visibility = View.VISIBLE
                    } else {
                        // With no games, every text in the first row is blanked and its click
                        // removed, so no game from a previously bound team stays visible or
                        // tappable.
                        scheduleOpponentMascot1.visibility = View.GONE
                        scheduleVsLabel1.text = ""
                        scheduleOpponentName1.text = ""
                        scheduleDate1.text = ""
                        scheduleScore1.text = ""
                        scheduleClick1.setOnClickListener(null)
                        scheduleClick1.isClickable = false
                    }

                    // The second row repeats the first for it[1], with the same TBA, contest and
                    // web view order. It is cleared the same way when there are fewer than two
                    // games.
                    if (it.size > 1) {
                        val currentSchedule2 = it[1]
                        scheduleVsLabel2.text =
                                getHomeAwayType(
                                currentSchedule2.homeAwayType, scheduleDate2.context
                            )

                        Glide.with(schoolMascot.context).load(currentSchedule2.opponentMascotUrl)
                            .circleCrop().into(scheduleOpponentMascot2)
                        scheduleOpponentName2.text =
                            if (currentSchedule2.opponentNameAcronym.isNullOrBlank()) scheduleOpponentName2.context.getString(
                                R.string.tba
                            ) else currentSchedule2.opponentNameAcronym
                        scheduleDate2.text = currentSchedule2.dateString
                        scheduleScore2.text = if (currentSchedule2.hasResult) getSpannedStringForScore(
                            scheduleScore2.context, currentSchedule2.resultString
                        ) else currentSchedule2.timeString

                        scheduleClick2.setOnClickListener { itView ->
                            if (scheduleOpponentName2.text.equals(itView.context.getString(R.string.tba))) itView.context.showNoNativeContestAlert()
                            else if(!currentSchedule2.contestId.isNullOrBlank()) {
                                NativeContestActivity.start(itView.context, currentSchedule2.contestId)
                            }
                            else {
                                WebViewActivity.start(
                                    root.context, WebViewModel(
                                        scheduleOpponentName2.context.getString(R.string.box_score),
                                        currentSchedule2.canonicalUrl,
                                        team.schoolColor1 ?: "",
                                        itView.context.getString(R.string.ad_id_following),
                                        false,
                                        true
                                    )
                                )
                            }
                        }
                        scheduleOpponentMascot2.visibility = View.VISIBLE
                    } else {
                        scheduleOpponentMascot2.visibility = View.GONE
                        scheduleVsLabel2.text = ""
                        scheduleOpponentName2.text = ""
                        scheduleDate2.text = ""
                        scheduleScore2.text = ""
                        scheduleClick2.setOnClickListener(null)
                        scheduleClick2.isClickable = false
                    }
                }

                // A new horizontal LinearLayoutManager is attached on every bind, replacing the
                // one the recycled view held.
                recyclerViewLatestItems.layoutManager = LinearLayoutManager(
                    recyclerViewLatestItems.context, RecyclerView.HORIZONTAL, false
                )

                // Clearing the adapter first means a team without latestItems shows an empty strip
                // rather than the previous team's items. A non-null list, even an empty one, gets
                // a new FollowingLatestItemAdapter built with the team's first colour.
                recyclerViewLatestItems.adapter = null
                team.teamDetail?.latestItems?.let {
                    val latestItemAdapter = FollowingLatestItemAdapter(team.schoolColor1 ?: "")
                    latestItemAdapter.setLatestItems(it)
                    recyclerViewLatestItems.adapter = latestItemAdapter
                }

                // A tap on the card opens FollowingTeamDetailActivity with a FollowingTeamDetail
                // built from this team and the following ad id.
                root.setOnClickListener { itView ->
                    itView?.context?.let { context ->
                        FollowingTeamDetailActivity.start(
                            context, FollowingTeamDetail.getFollowingTeamDetail(team,context.getString(R.string.ad_id_following))
                        )
                    }
                }
            }
        }

        /**
         * Builds the one-line record text in three tiers, from least to most standing data
         * available.
         */
        private fun getLeagueInfo(context: Context, record: Record?): String {
            val noRecordFoundText = context.getString(R.string.no_record_found)
            // Without a record or an overall standing, the text is only the no record found
            // string.
            if (record == null || record.overallStanding == null) {
                return noRecordFoundText
            } else if (record.leagueStanding == null || record.leagueStanding?.conferenceStandingPlacement?.isNotBlank() == false) {
                // A missing league standing, or a placement that is blank, gives the record label,
                // a colon and the overall win-loss-tie value.
                return "${context.getString(R.string.record)}: ${record.overallStanding?.overallWinLossTies}"
            } else {
                // With both standings present, an overall value of "8-2-0", placement "1st" and
                // league "Metro" produce "8-2-0, 1st in Metro".
                return "${record.overallStanding?.overallWinLossTies}, ${record.leagueStanding?.conferenceStandingPlacement} in ${record.leagueStanding?.leagueName}"
            }
        }

        /**
         * Lowercases the type with Locale.ROOT and compares it to the neutral and away resource
         * strings, so a match needs those resources in lowercase. Neutral and away both give the
         * at_the_rate label, and any other value, home included, gives the vs label.
         */
        private fun getHomeAwayType(homeAwayType: String, context: Context): String{
            homeAwayType.lowercase(Locale.ROOT).let {
                return if(it == context.getString(R.string.homeawaytype_neutral)) context.getString(R.string.at_the_rate)
                else if(it == context.getString(R.string.homeawaytype_away)) context.getString(R.string.at_the_rate)
                else context.getString(R.string.vs)
            }
        }

        /**
         * Colours only the first character of the result. The colour comes from whichever letter
         * the whole string contains, checked W before L before T, and the character stays gray if
         * none is found. For "W 28-14" the W gets game_win_color; for "L 7-21" the L gets
         * game_lose_color.
         */
        private fun getSpannedStringForScore(contextt: Context, str: String): SpannableString {
            val span = SpannableString(str)
            var scoreColor = Color.GRAY
            if(span.contains("W")){
                scoreColor = ContextCompat.getColor(contextt, R.color.game_win_color)
            }
            else if(span.contains("L")){
                scoreColor = ContextCompat.getColor(contextt, R.color.game_lose_color)
            }
            else if(span.contains("T")){
                scoreColor = ContextCompat.getColor(contextt, R.color.game_tie_color)
            }
            // On an empty string, setSpan over 0 to 1 throws. The catch prints the trace and the
            // uncoloured span is returned, so an empty result still binds.
            try {
                span.setSpan(
                    ForegroundColorSpan(scoreColor),
                    0,
                    1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                return span
            }catch (e: Exception){
                e.printStackTrace()
            }
            return span
        }
    }
}
