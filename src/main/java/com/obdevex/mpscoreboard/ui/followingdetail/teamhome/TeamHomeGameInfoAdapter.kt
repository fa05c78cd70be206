/*
 * Binds the contests of one followed school into rows showing both teams, scores or schedule, and
 * ticket and stream buttons. The adapter only creates holders and passes each contest to
 * ViewHolder.bind. That method places the followed team (matched by schoolId) and its opponent
 * into two slots, then fills the date and time. Filling the second slot also runs
 * setGameScoreState and setContestState, so slot 2 writes standings and live scores last, and the
 * state layout is applied before setDateTime runs. Watch and ticket taps report through the
 * nfhsTrackingClick callback, while game taps open the native contest screen or an alert.
 */
package com.obdevex.mpscoreboard.ui.followingdetail.teamhome

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemTeamHomeGameInfoBinding
import com.obdevex.mpscoreboard.model.schedule.Contest
import com.obdevex.mpscoreboard.model.schedule.Team
import com.obdevex.mpscoreboard.ui.nativecontest.NativeContestActivity
import com.obdevex.mpscoreboard.utils.MpConstants
import com.obdevex.mpscoreboard.utils.MpUtil
import com.obdevex.mpscoreboard.utils.showNoNativeContestAlert
import java.util.Date
import java.util.Locale

/**
 * The contest list is indexed directly by position. sport selects the live-period wording, and
 * schoolId identifies the followed team inside each contest.
 */
class TeamHomeGameInfoAdapter(
    private val sport: String,
    private val contests: List<Contest>,
    private val schoolId: String,
    private val nfhsTrackingClick: (nfhsStreamUrl: String?, isTickets: Boolean, isGameOfTheWeek: Boolean) -> Unit
) : RecyclerView.Adapter<TeamHomeGameInfoAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemTeamHomeGameInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Every holder gets the same sport, schoolId and callback, so a recycled holder is valid
        // for any position.
        return ViewHolder(sport, binding, schoolId, nfhsTrackingClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(contests[position])
    }

    override fun getItemCount(): Int {
        return contests.size
    }

    /**
     * This is a nested, not inner, class, so it cannot reach the adapter's fields and receives its
     * own copies of them.
     */
    class ViewHolder(
        private val sport: String,
        private val binding: ItemTeamHomeGameInfoBinding,
        private val schoolId: String,
        private val nfhsTrackingClick: (nfhsStreamUrl: String?, isTickets: Boolean, isGameOfTheWeek: Boolean) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(contest: Contest) = with(binding) {
            val teams: List<Team>? = contest.contest?.teams
            teams?.let {
                var homeSchool: Team? = null
                var awaySchool: Team? = null
                teams.forEach { team ->
                    if (team.teamId == schoolId) {
                        homeSchool = team
                    } else {
                        awaySchool = team
                    }
                }
                homeSchool?.let { school ->
                    school.homeAwayType?.let { homeAwayType ->
                        // With home/away type 0 the followed team is shown in the second slot
                        if (homeAwayType == 0) {
                            setSchool1MascotImage(contest, awaySchool)
                            setSchool2MascotImage(contest, school)
                        } else {
                            setSchool1MascotImage(contest, school)
                            setSchool2MascotImage(contest, awaySchool)
                        }
                    } ?: run {
                        setSchool1MascotImage(contest, school)
                        setSchool2MascotImage(contest, awaySchool)
                    }
                } ?: run {
                    setSchool1MascotImage(contest, homeSchool)
                    setSchool2MascotImage(contest, awaySchool)
                }
            } ?: run {
                // A contest with no team list fills both slots with TBA placeholders.
                setSchool1MascotImage(contest, null)
                setSchool2MascotImage(contest, null)
            }

            // Tickets are only offered for contests in state 2 or 3
            if ((contest.calculatedFields?.contestState != null && contest.calculatedFields?.contestState == 2) ||
                (contest.calculatedFields?.contestState != null && contest.calculatedFields?.contestState == 3)
            ) {
                // A null or blank goFanUrl hides the ticket button even in an eligible state.
                if (contest.goFanUrl.isNullOrBlank()) {
                    tickets.visibility = View.GONE
                } else {
                    tickets.visibility = View.VISIBLE
                }
            } else {
                binding.tickets.visibility = View.GONE
            }

            // A stream URL or a game-of-the-week flag shows the watch button; a null flag counts
            // as false.
            if (!contest.nfhsStreamUrl.isNullOrBlank() || contest.isGameOfTheWeek == true) {
                watch.visibility = View.VISIBLE
            } else {
                watch.visibility = View.GONE
            }

            // A missing contest date becomes an empty string, which setDateTime turns into TBA.
            val date = contest.contest?.date ?: ""
            // This runs after both slots are filled, so it writes date.text after setContestState
            // has already posted its state 3 and 4 overwrite.
            setDateTime(this, date, contest)

            // Listeners are reset on every bind so a recycled row reports the current contest.
            // Watch passes the stream URL with isTickets false; tickets passes the GoFan URL with
            // isTickets true and isGameOfTheWeek false.
            watch.setOnClickListener {
                nfhsTrackingClick(contest.nfhsStreamUrl, false,
                    contest.isGameOfTheWeek == true)
            }
            tickets.setOnClickListener {
                nfhsTrackingClick(contest.goFanUrl, true, false)
            }

        }

        @SuppressLint("SetTextI18n")
        private fun setSchool1MascotImage(contest: Contest?, team: Team?) = with(binding) {
            school1Name.text =
                team?.name ?: school1Name.context.getString(R.string.tba)
            // Ellipsis can only be measured after layout, so the check is posted; a truncated name
            // is swapped for the school acronym.
            school1Name.post {
                if (MpUtil.isTextViewEllipsized(school1Name)) {
                    school1Name.text = team?.schoolNameAcronym
                }
            }
            // The badge shows the name's first character, or the first character of the TBA string
            // when there is no usable name.
            if (team != null && !team.name.isNullOrBlank()) {
                school1MascotText.text = team.name?.get(0).toString()
            } else {
                school1MascotText.text =
                    school1MascotText.context.getString(R.string.tba)[0].toString()
            }
            school1MascotText.setTextColor(
                getSchoolColor(
                    school1MascotText.context,
                    team?.color1 ?: ""
                )
            )

            // Scores are written here only for state 4; live state 3 scores come from
            // setGameScoreState. A final score of exactly 0 shows the dash placeholder instead of
            // 0.
            if (contest != null && contest.calculatedFields != null && contest.calculatedFields?.contestState == 4) {
                if (team != null && team.score != null && team.score == 0) {
                    score1.text = score1.context.getString(R.string.dash_dash)
                } else {
                    score1.text = team?.score?.toString() ?: ""
                }
            }

            // With a mascot URL the round image replaces the letter badge. INVISIBLE rather than
            // GONE keeps the hidden view's space in the layout.
            if (!team?.mascotUrl.isNullOrBlank()) {
                school1Mascot.visibility = View.VISIBLE
                school1MascotText.visibility = View.INVISIBLE

                Glide.with(school1Mascot.context)
                    .load(team?.mascotUrl)
                    .circleCrop()
                    .override(Target.SIZE_ORIGINAL)
                    .into(school1Mascot)
            } else {
                school1Mascot.visibility = View.INVISIBLE
                school1MascotText.visibility = View.VISIBLE
            }

            // Only the slot holding the followed team writes contestInfo, so the home/away label
            // is from that team's side. If neither slot holds it, contestInfo is not written on
            // this bind.
            if (team != null && team.teamId == schoolId) {
                team.let {
                    setHomeAwayTeam(it, contest)
                }
            }

            contest?.let {
                // The standing for this slot's team goes to school1WinLossTie, and every other
                // standing goes to school2WinLossTie. setGameScoreState repeats this from slot 2's
                // side afterwards, and its writes are the ones left.
                for (standing in contest.contestTeamStandings.orEmpty()) {
                    if (standing.teamId == team?.teamId) {
                        school1WinLossTie.text = standing.overallWinLossTies
                    } else {
                        school2WinLossTie.text = standing.overallWinLossTies
                    }
                }
            }
        }

        @SuppressLint("SetTextI18n")
        private fun setHomeAwayTeam(team: Team, contest: Contest?) = with(binding) {
            contestInfo.text = getLocation(
                contestInfo.context,
                team.homeAwayType,
                contest?.contestTypeName
                    ?: "",
                contest?.gameSeries
            )
        }

        @SuppressLint("SetTextI18n")
        private fun setSchool2MascotImage(contest: Contest, team: Team?) = with(binding) {
            school2Name.text =
                team?.name ?: school2Name.context.getString(R.string.tba)
            school2Name.post {
                if (MpUtil.isTextViewEllipsized(school2Name)) {
                    school2Name.text = team?.schoolNameAcronym
                }
            }
            if (team != null && !team.name.isNullOrBlank()) {
                school2MascotText.text = team.name?.get(0).toString()
            } else {
                school2MascotText.text =
                    school2MascotText.context.getString(R.string.tba)[0].toString()
            }
            school2MascotText.setTextColor(
                getSchoolColor(
                    school2Name.context,
                    team?.color1 ?: ""
                )
            )

            if (!team?.mascotUrl.isNullOrBlank()) {
                school2Mascot.visibility = View.VISIBLE
                school2MascotText.visibility = View.INVISIBLE

                Glide.with(school2Mascot.context)
                    .load(team?.mascotUrl)
                    .circleCrop()
                    .override(Target.SIZE_ORIGINAL)
                    .into(school2Mascot)
            } else {
                school2Mascot.visibility = View.INVISIBLE
                school2MascotText.visibility = View.VISIBLE
            }

            if (contest.calculatedFields != null && contest.calculatedFields?.contestState == 4) {
                if (team != null && team.score != null && team.score == 0) {
                    // Applies the same zero-score rule as slot 1, taking the dash string through
                    // score1's context.
                    score2.text = score1.context.getString(R.string.dash_dash)
                } else {
                    score2.text = team?.score?.toString() ?: ""
                }
            }

            if (team != null && team.teamId == schoolId) {
                team.let {
                    setHomeAwayTeam(it, contest)
                }
            }

            setGameScoreState(contest, team)
        }

        private fun setGameScoreState(contest: Contest, team: Team?) = with(binding) {
            // The standing matching the slot 2 team goes to school2WinLossTie and any other to
            // school1WinLossTie. With two distinct teams this agrees with the earlier pass in
            // setSchool1MascotImage.
            for (standing in contest.contestTeamStandings.orEmpty()) {
                if (standing.teamId == team?.teamId) {
                    school2WinLossTie.text = standing.overallWinLossTies
                } else {
                    school1WinLossTie.text = standing.overallWinLossTies
                }
            }

            // In live state 3, each calculated team's currentLiveScore goes to score2 if it is the
            // slot 2 team and to score1 otherwise.
            if (contest.calculatedFields != null && contest.calculatedFields?.contestState == 3) {
                contest.calculatedFields?.teamsCalculated.let { teamsCalculatedList ->
                    teamsCalculatedList?.forEach {
                        if (it.teamId == team?.teamId) {
                            score2.text = it.currentLiveScore
                        } else {
                            score1.text = it.currentLiveScore
                        }
                    }
                }
            }

            // A null state becomes 0, which selects the preview layout.
            val contestState = contest.calculatedFields?.contestState ?: 0
            // This is reached only through setSchool2MascotImage, which bind calls for every
            // contest.
            setContestState(contestState, contest)

        }

        /**
         * The date and time are shown only when the string is non-blank and the matching TBA flag
         * is explicitly false. A null flag or null calculatedFields yields TBA. A date falling on
         * the current day shows the today string instead of the formatted date. If parsing gives
         * null, the current date is formatted instead.
         */
        private fun setDateTime(
            binding: ItemTeamHomeGameInfoBinding,
            dateString: String,
            contest: Contest
        ) = with(binding) {
            if (dateString.isNotBlank() && contest.calculatedFields?.isDateTba == false) {
                val date = MpConstants.CONTEST_DATE_FORMAT.parse(dateString)
                if (MpUtil.isToday(date)) {
                    this.date.text = this.date.context.getString(R.string.today)
                } else {
                    this.date.text =
                        MpConstants.EE_MM_DD_DATE_FORMAT.format(date ?: Date()).toString()
                }
            } else {
                date.text = date.context.getString(R.string.tba)
            }

            time.text = if (dateString.isNotBlank() && contest.calculatedFields?.isTimeTba == false) {
                val date = MpConstants.CONTEST_DATE_FORMAT.parse(dateString)
                MpConstants.TIME_FORMAT.format(date ?: Date()).toString()
            } else {
                date.context.getString(R.string.tba)
            }

            // This is built after both TextViews are set, so TBA parts appear here too. The posted
            // block in setContestState later changes date.text but not this combined text.
            dateTime.text = "${date.text} @ ${time.text}"
        }

        @SuppressLint("SetTextI18n")
        private fun setContestState(contestState: Int, contest: Contest) = with(binding) {
            live.visibility = View.GONE
            missingScore.visibility = View.GONE
            time.visibility = View.GONE
            date.visibility = View.GONE
            dateTime.visibility = View.INVISIBLE
            score1.visibility = View.GONE
            score2.visibility = View.GONE

            gameCTA.text = when (contestState) {
                0, 2 -> {
                    date.visibility = View.VISIBLE
                    time.visibility = View.VISIBLE
                    gameCTA.context.getString(R.string.preview)
                }
                3 -> {
                    live.visibility = View.VISIBLE
                    dateTime.visibility = View.VISIBLE
                    score1.visibility = View.VISIBLE
                    score2.visibility = View.VISIBLE
                    startLiveAnimation()
                    gameCTA.context.getString(R.string.box_score)
                }
                4 -> {
                    dateTime.visibility = View.VISIBLE
                    score1.visibility = View.VISIBLE
                    score2.visibility = View.VISIBLE
                    gameCTA.context.getString(R.string.box_score)
                }
                5 -> {
                    missingScore.visibility = View.VISIBLE
                    dateTime.visibility = View.VISIBLE
                    gameCTA.context.getString(R.string.report_score)
                }
                else -> {
                    date.visibility = View.VISIBLE
                    time.visibility = View.VISIBLE

                    ""
                }
            }

            gameCTA.setOnClickListener {
                // A TBA name in either slot opens the alert instead of the contest; both checks
                // compare against the same TBA string. A missing contestId is passed as an empty
                // string.
                if (school1Name.text.equals(school1Name.context.getString(R.string.tba)) || school2Name.text.equals(school1Name.context.getString(R.string.tba))) {
                    it.context.showNoNativeContestAlert()
                } else {
                    NativeContestActivity.start(
                        it.context,
                        contest.contestId ?: "",
                        false,
                        contest.calculatedFields?.contestState
                    )
                }
            }
            // A tap anywhere on the row reuses the CTA's logic.
            gameInfoContainer.setOnClickListener {
                gameCTA.performClick()
            }

            // This is posted so it runs after bind returns, after setDateTime has written
            // date.text. Without the post, the date would replace the live period or FINAL label.
            live.post {
                // Live contests show the scoring period, finished ones the final label
                when (contestState) {
                    3 -> {
                        date.text = getLiveScoringPeriod(
                            sport,
                            contest.calculatedFields?.currentLiveTime,
                            contest.calculatedFields?.currentLivePeriod
                        )
                        date.visibility = View.VISIBLE
                    }
                    4 -> {
                        date.text =
                            date.context.getString(R.string.final_text).uppercase(Locale.ROOT)
                        date.visibility = View.VISIBLE
                    }
                    else -> {}
                }
            }
        }

        private fun getLiveScoringPeriod(
            sport: String,
            currentLiveTime: String?,
            currentLivePeriod: String?
        ): String {
            // "top" and "bottom" (in any case) are kept only for baseball or softball; other
            // non-blank times are kept for any sport. The period follows on a new line, or stands
            // alone when no time is kept. Examples: baseball, "Top", "3rd" gives "Top\n3rd";
            // football, "top", "Q2" gives "Q2"; "4:12" with a null period gives "4:12".
            var date = ""
            if (currentLiveTime.equals("top", true) || currentLiveTime.equals("bottom", true)) {
                if (sport.equals("baseball", true) || sport.equals("softball", true)) {
                    if (!currentLiveTime.isNullOrBlank()) {
                        date = "$date$currentLiveTime"
                    }
                }
            } else {
                if (!currentLiveTime.isNullOrBlank()) {
                    date = "$date$currentLiveTime"
                }
            }
            if (date.isNotBlank()) {
                date = if (currentLivePeriod.isNullOrBlank()) date else "$date\n$currentLivePeriod"
            } else {
                date = currentLivePeriod ?: ""
            }
            return date
        }

        private fun startLiveAnimation() = with(binding) {
            // These are absolute pixel offsets, so the bar slides 280 px to each side of its
            // place. Each pass takes 1.4 s, and REVERSE with INFINITE makes it swing back and
            // forth without end.
            val animate = TranslateAnimation(
                -280f,
                280f, 0f, 0f
            )
            animate.duration = 1400
            animate.repeatCount = TranslateAnimation.INFINITE
            animate.repeatMode = TranslateAnimation.REVERSE
            animate.fillAfter = true
            liveAnimation.startAnimation(animate)
            binding.liveAnimation.visibility = View.VISIBLE
        }

        private fun getLocation(
            context: Context,
            homeAwayType: Int?,
            contestType: String,
            gameSeries: String?
        ): String {
            // An exhibition contest, matched ignoring case, shows only the home/away label.
            // Otherwise the contest type follows a bullet, and a non-blank series goes on a new
            // line. Example: "Home", "Conference", "Week 3" gives "Home • Conference", a line
            // break, then " Week 3".
            val location = MpUtil.getHomeAwayType(context, homeAwayType)
            if (contestType.equals(context.getString(R.string.exhibition), true)) {
                return location
            }
            return if (gameSeries.isNullOrBlank()) {
                "$location • $contestType"
            } else {
                "$location • $contestType \n $gameSeries"
            }
        }

        private fun getSchoolColor(context: Context, color: String): Int {
            // R.color.obdevex_red is passed as the fallback color. An absent color1 arrives here
            // as an empty string.
            return MpUtil.parseTeamColor(context, color, R.color.obdevex_red)
        }
    }
}
