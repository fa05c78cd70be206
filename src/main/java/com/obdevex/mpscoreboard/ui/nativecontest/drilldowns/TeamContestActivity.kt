/*
 * Shows the detail screen for one team reached from a contest, filled from a TeamDetail that
 * NativeContestViewModel loads. start packs the ids into the launch intent. onCreate injects
 * dependencies, gets the view model, attaches its observers and then calls initUi, which reads the
 * ids and asks for the team detail. The loading LiveData switches a shimmer placeholder on and
 * off. The detail LiveData stores the result in teamDetail and renders the header, season,
 * schedule, roster and rankings sections. The schedule and roster bottom sheets opened by clicks
 * read teamDetail, so before data arrives they get nulls. A page-view id survives recreation
 * through the saved state and is sent with the analytics call on each resume.
 */
package com.obdevex.mpscoreboard.ui.nativecontest.drilldowns

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ActivityTeamContestBinding
import com.obdevex.mpscoreboard.model.favorites.LeagueStanding
import com.obdevex.mpscoreboard.model.favorites.OverallStanding
import com.obdevex.mpscoreboard.model.nativecontest.TeamDetail
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.nativecontest.NativeContestViewModel
import com.obdevex.mpscoreboard.ui.nativecontest.drilldowns.roster.RosterByClassAdapter
import com.obdevex.mpscoreboard.ui.nativecontest.drilldowns.roster.RosterDrillDownFragment
import com.obdevex.mpscoreboard.ui.nativecontest.drilldowns.schedule.ScheduleAdapter
import com.obdevex.mpscoreboard.ui.nativecontest.drilldowns.schedule.ScheduleDrillDownFragment
import com.obdevex.mpscoreboard.utils.CustomTypefaceSpan
import com.obdevex.mpscoreboard.utils.MpUtil
import com.obdevex.mpscoreboard.utils.OutlineTextSpan
import javax.inject.Inject

class TeamContestActivity : AppCompatActivity() {

    private lateinit var binding: ActivityTeamContestBinding
    /**
     * Assigned only by the teamDetailResponse observer and stays null until the first non-null
     * response. Until then hideShimmer and the click handlers pass null fields.
     */
    private var teamDetail: TeamDetail? = null
    /**
     * Read from the intent in initUi, with an absent extra becoming an empty string. The value
     * goes both to getTeamDetail and to each drill-down sheet.
     */
    private var opponentId: String = ""
    private var ssId: String = ""
    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    var viewModel: NativeContestViewModel? = null
    /**
     * Generated once on a fresh launch and restored from saved state afterwards, so a rotation
     * keeps reporting the same page view.
     */
    private var mPageViewGuid: String = ""

    companion object {
        /**
         * A null opponentId or ssId is stored as a null extra, which initUi turns into an empty
         * string.
         */
        fun start(context: Context, contestId: String, opponentId: String?, ssId: String?) = with(context) {
            val intent = Intent(this, TeamContestActivity::class.java)
            val bundle = Bundle()
            bundle.putString(CONTEST_ID, contestId)
            bundle.putString(OPPONENT_ID, opponentId)
            bundle.putString(SS_ID, ssId)
            intent.putExtras(bundle)
            startActivity(intent)
        }

        const val CONTEST_ID = "0"
        private const val OPPONENT_ID = "1"
        private const val SS_ID = "2"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs first so mSharedPreferences is set before onResume passes it to the
        // analytics call.
        ObdeVexApp.mAppComponent.inject(this)
        binding = ActivityTeamContestBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory).get(
            NativeContestViewModel::class.java
        )
        // The observers are attached before initUi triggers the request through callApis.
        observeViewModel()
        initUi(savedInstanceState)
    }

    private fun initUi(savedInstanceState: Bundle?) {
        // A null bundle means a first creation, so a new id is made. Otherwise the saved id is
        // kept, and a missing key leaves the field as an empty string.
        if (savedInstanceState == null) {
            mPageViewGuid = MpUtil.genPageViewGuid()
        } else {
            savedInstanceState.getString("state_page_view_guid")?.let {
                mPageViewGuid = it
            }
        }

        setContentView(binding.root)
        // Uses a dark default until team data is known. hideShimmer later recolors the bar with
        // the team's color, and obdevex_red is passed as the fallback resource.
        setStatusColor("202121")
        opponentId = intent.getStringExtra(OPPONENT_ID) ?: ""
        ssId = intent.getStringExtra(SS_ID) ?: ""

        setOnClickListener()
        callApis(opponentId, ssId)
    }
    private fun callApis(opponentId: String, ssId: String) {
        viewModel?.getTeamDetail(opponentId, ssId)
    }

    private fun setStatusColor(schoolColor: String?) {
        // The window must draw system bar backgrounds for statusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = MpUtil.parseTeamColor(this, schoolColor, R.color.obdevex_red)
    }

    private fun showShimmer() {
        binding.progressBarContainer.visibility = View.VISIBLE
        binding.shimmerViewContainer.visibility = View.VISIBLE
        binding.shimmerViewContainer.startShimmer()
    }

    private fun hideShimmer() {
        binding.progressBarContainer.visibility = View.GONE
        binding.shimmerViewContainer.visibility = View.GONE
        binding.shimmerViewContainer.stopShimmer()
        // Runs on every hide. Before any data arrives, teamDetail is null and null is passed as
        // the color.
        setStatusColor(teamDetail?.schoolColor)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The key must match the one read in initUi, or the id is regenerated after recreation.
        outState.putString("state_page_view_guid", mPageViewGuid)
        super.onSaveInstanceState(outState)
    }

    private fun setTeamData(team: TeamDetail) {

        //Mascot
        val spannable = SpannableStringBuilder(team.schoolMascot ?: "")
        // The outline span covers the whole mascot text. A null mascot gives an empty builder and
        // a zero-length span.
        spannable.setSpan(
            OutlineTextSpan(ContextCompat.getColor(this, R.color.white_30), 0, 2f, -0.020f),
            0,
            spannable.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.mascotName.text = spannable

        // School colors
        binding.schoolColor.setBackgroundColor(MpUtil.getSchoolColor(this, team.schoolColor))

        // School city
        binding.city.text = MpUtil.getCityState(team.schoolCity, team.schoolState)

        // Sport
        binding.sportIcon.setImageDrawable(MpUtil.getSportImage(this, team.sport, true))
        binding.sport.text = MpUtil.getSportName(team.sport, team.level, team.gender)

        // School name and mascot name
        setSchoolMascotName(
            team.schoolName,
            team.schoolNameAcronym,
            team.schoolMascot ?: ""
        )

        // School mascot image
        binding.mascotText.text = team.schoolName.firstOrNull()?.toString() ?: ""
        binding.mascotText.setTextColor(
            MpUtil.getSchoolColor(
                binding.mascotText.context,
                team.schoolColor
            )
        )

        // Exactly one of the image and the letter is visible. INVISIBLE rather than GONE keeps the
        // layout space, so the circle doesn't collapse.
        if(!team.schoolMascotUrl.isNullOrBlank()) {
            binding.mascotImage.isVisible = true
            binding.mascotText.visibility = View.INVISIBLE
            val request =
                Glide.with(binding.mascotImage.context).load(team.schoolMascotUrl).circleCrop()
                    .override(Target.SIZE_ORIGINAL)
            request.into(binding.mascotImage)
        }
        else{
            binding.mascotImage.visibility = View.INVISIBLE
            binding.mascotText.isVisible = true
        }
    }

    private fun setOnClickListener() {
        binding.backButton.setOnClickListener { finish() }
        binding.fullSchedule.setOnClickListener {
            // The season label passed is the text already shown in standingYear, so a click before
            // data loads passes the layout's default text.
            val bottomSheet = ScheduleDrillDownFragment.newInstance(
                opponentId,
                ssId,
                teamDetail?.schoolColor,
                binding.standingYear.text.toString(),
                teamDetail?.schoolName,
                teamDetail?.schoolCity,
                teamDetail?.schoolState
            )
            // Both drill-down sheets use the same fragment tag.
            bottomSheet.show(supportFragmentManager, "AddAthleteBottomSheet")
        }
        binding.fullRoster.setOnClickListener {
            val bottomSheet = RosterDrillDownFragment.newInstance(
                opponentId,
                ssId,
                teamDetail?.schoolColor,
                binding.standingYear.text.toString(),
                teamDetail?.schoolName,
                teamDetail?.schoolCity,
                teamDetail?.schoolState
            )
            bottomSheet.show(supportFragmentManager, "AddAthleteBottomSheet")
        }
    }

    private fun observeViewModel() {
        viewModel?.loadingContainer?.observe(this, Observer {
            // true shows the shimmer. false hides it and recolors the status bar from the current
            // teamDetail.
            if (it)
                showShimmer()
            else
                hideShimmer()
        })
        viewModel?.teamDetailResponse?.observe(this, Observer {
            // Null responses are ignored, leaving the previous content. A pseudo school shows only
            // its notice and skips all section rendering, though teamDetail is still stored for
            // the sheets.
            if (it != null) {
                teamDetail = it
                if (it.isPseudoSchool)
                    binding.pseudoSchool.visibility = View.VISIBLE
                else {
                    setTeamData(it)
                    setApiData(it)
                }
            }
        })
    }

    private fun setSchoolMascotName(
        schoolName: String?,
        schoolAcronym: String?,
        mascotName: String?
    ) {
        val teamNameBuilder = StringBuilder()
        // Builds "schoolName · mascotName", with R.string.dot as the separator.
        teamNameBuilder.append(schoolName)
        teamNameBuilder.append(" ")
        teamNameBuilder.append(getString(R.string.dot))
        teamNameBuilder.append(" ")
        teamNameBuilder.append(mascotName)

        binding.schoolName.text = teamNameBuilder.toString()

        // Fall back to the acronym when the full name does not fit
        binding.schoolName.post {
            if (MpUtil.isTextViewEllipsized(binding.schoolName)) {
                teamNameBuilder.clear()
                teamNameBuilder.append(schoolAcronym)
                teamNameBuilder.append(" ")
                teamNameBuilder.append(getString(R.string.dot))
                teamNameBuilder.append(" ")
                teamNameBuilder.append(mascotName)

                binding.schoolName.text = teamNameBuilder.toString()
            }
        }
    }

    private fun setApiData(teamDetail: TeamDetail){
        setSeason(binding, teamDetail)
        setSchedule(binding, teamDetail)
        setRosterByClass(binding, teamDetail)
        setRankingAdapter(binding, teamDetail)
    }

    private fun setSeason(binding: ActivityTeamContestBinding, team: TeamDetail) {
        binding.followerNumbers.text = getFollowerSpan(team.favoriteCount)
        // The year gets a "20" prefix, so a year of 23 is shown as "2023" followed by the season
        // label.
        binding.standingYear.text = "20${team.year} ${getString(R.string.season_without_date)}"
        binding.headCoach.text = getHeadCoachString(
            "${getString(R.string.head_coach)}: ",
            team.headCoach
        )
        binding.overall.text = team.overallStanding?.overallWinLossTies
        team.overallStanding?.let {
            // winningPercentage is treated as a fraction and shown with one decimal, so 0.625
            // becomes "62.5". The format uses the default locale's decimal separator.
            binding.overallPercentage.text = "${"%.1f".format(it.winningPercentage*100)} ${getString(R.string.win_percent)}"
        }
        binding.homeValue.text = team.overallStanding?.homeWinLossTies
        binding.neutralValue.text = team.overallStanding?.neutralWinLossTies
        binding.awayValue.text = team.overallStanding?.awayWinLossTies
        binding.streakValue.text = getStreakString(team.overallStanding)
        binding.league.text = team.leagueStanding?.conferenceWinLossTies
        binding.leaguePercentage.text = getLeagueString(team.leagueStanding)
        binding.leagueLabel.text = team.leagueStanding?.leagueAlias
        binding.seasonContainer.isVisible = true
    }

    private fun setSchedule(binding: ActivityTeamContestBinding, team: TeamDetail) {
        // A null or empty contest list hides the whole schedule section instead of showing an
        // empty list.
        if (!team.contests.isNullOrEmpty()) {
            binding.recyclerViewSchedule.adapter =
                ScheduleAdapter(team.contests, team.teamId)
            binding.scheduleContainer.isVisible = true
        } else
            binding.scheduleContainer.isVisible = false
    }


    private fun setRosterByClass(binding: ActivityTeamContestBinding, team: TeamDetail) {
        // Both a null rosterCount and an empty counts list hide the section.
        if (team.rosterCount != null && !team.rosterCount.counts.isNullOrEmpty()) {
            binding.recyclerViewRosterByClass.adapter =
                RosterByClassAdapter(team.rosterCount.counts)
            binding.rosterByClassContainer.isVisible = true
        } else
            binding.rosterByClassContainer.isVisible = false
    }

    private fun setRankingAdapter(binding: ActivityTeamContestBinding, team: TeamDetail) {
        // Both a null ranking and empty rankingData hide the section.
        if (team.ranking != null && !team.ranking.rankingData.isNullOrEmpty()) {
            binding.recyclerViewRankings.adapter =
                RankingsAdapter(team.ranking.rankingData)
            binding.rankingsContainer.isVisible = true
        } else
            binding.rankingsContainer.isVisible = false
    }

    private fun getFollowerSpan(followersCount: Int?): SpannableString{
        // A count of zero gives an empty label, and null gives "-- " plus the label. A count of 1
        // removes every "s" from the label string, so "followers" becomes "follower".
        if (followersCount != null && followersCount == 0)
            return SpannableString("")
        else {
            var unit = getString(R.string.followers)
            if (followersCount == null)
                return SpannableString("-- $unit")
            if (followersCount < 2)
                unit = unit.replace("s", "")
            val shortenedText = MpUtil.prettyCount(followersCount)
            val string = "$shortenedText $unit"
            val followerText = SpannableString(string)
            val siroBold = ResourcesCompat.getFont(this, R.font.siro_bold)
            followerText.setSpan(
                siroBold?.let {
                    CustomTypefaceSpan("", it)
                },
                0,
                shortenedText?.length ?: (followersCount.toString().length + 1),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            followerText.setSpan(
                RelativeSizeSpan(1.2f),
                0,
                shortenedText?.length ?: (followersCount.toString().length + 1),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return followerText
        }
    }

    private fun getStreakString(overall: OverallStanding?): SpannableString {
        // A missing standing or a streak of 0 shows "--". Otherwise the count and the result are
        // joined, so 3 and "W" give "3W".
        val string = if (overall == null || overall.streak == 0)
            "--"
        else
            "${overall?.streak}${overall?.streakResult}"
        val value = SpannableString(string)

        // The result is checked for W, then L, then T, and the first match picks the color. A null
        // or unmatched result stays gray.
        val streakColor = when {
            overall?.streakResult?.contains("W") == true -> {
                ContextCompat.getColor(this, R.color.dark_mode_game_win_color)
            }
            overall?.streakResult?.contains("L") == true -> {
                ContextCompat.getColor(this, R.color.dark_mode_game_lose_color)
            }
            overall?.streakResult?.contains("T") == true -> {
                ContextCompat.getColor(this, R.color.dark_mode_game_tie_color)
            }
            else -> {
                Color.GRAY
            }
        }
        value.setSpan(
            ForegroundColorSpan(streakColor),
            0,
            string.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return value
    }

    private fun getLeagueString(leagueStanding: LeagueStanding?): String {
        // A missing league standing yields an empty label. Otherwise the text is the placement,
        // then "in", then the league alias.
        if (leagueStanding == null)
            return ""
        return "${leagueStanding.conferenceStandingPlacement} in ${leagueStanding.leagueAlias}"
    }

    private fun getHeadCoachString(tagString: String, coach: String?): SpannableString {
        val string = tagString + (coach ?: "")
        val value = SpannableString(string)
        // Only the coach's name after the label is bold and white, while the label keeps the
        // view's style. A null coach makes both spans empty.
        value.setSpan(
            StyleSpan(Typeface.BOLD),
            tagString.length,
            value.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        value.setSpan(
            ForegroundColorSpan(Color.WHITE),
            tagString.length,
            value.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return value
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, including returns from the drill-down sheets, with the page-view
        // id kept across recreation. The remaining positional arguments are passed as empty
        // strings.
        OmnitureUtils.callOmniture(
            "contest",
            "contest_team-home-drilldown",
            mPageViewGuid,
            "contest|team-home-drilldown|team-home-drilldown|",
            "team-home-drilldown",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            mSharedPreferences
        )
    }
}
