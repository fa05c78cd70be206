/*
 * Shows a school's contest schedule as RecyclerView rows, one row per contest, seen from the
 * selected school against its opponent. The adapter holds the contest list, the viewer's admin
 * flag and the click callbacks, and hands them all to each ViewHolder it creates. Each bind first
 * resets every view that a recycled row may have changed, splits the contest's teams into the
 * selected school and its opponent, and then fills in the date or live status, the opponent name
 * and mascot, the result, the location and the tournament link. Only the row whose position equals
 * latestContestIndex shows the latest-contest marker.
 */
package com.obdevex.mpscoreboard.ui.followingdetail.schedule

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemScheduleBinding
import com.obdevex.mpscoreboard.model.WebViewModel
import com.obdevex.mpscoreboard.model.schedule.Contest
import com.obdevex.mpscoreboard.model.schedule.Team
import com.obdevex.mpscoreboard.ui.WebViewActivity
import com.obdevex.mpscoreboard.utils.CustomCharacterSpan
import com.obdevex.mpscoreboard.utils.CustomTypefaceSpan
import com.obdevex.mpscoreboard.utils.MpConstants
import com.obdevex.mpscoreboard.utils.MpUtil
import java.util.Date

class ScheduleAdapter(
    private val contests: List<Contest>,
    private val isAdmin: Boolean,
    private val schoolColor: String?,
    private val selectedSchoolId: String?,
    private val contestTypeAliases: ArrayList<String>,
    private val onContestClick: (Contest) -> Unit,
    private val reportScoreClick: (Contest) -> Unit,
    private val onEditClick: (Contest) -> Unit,
    private val onSchoolClick: (String, String) -> Unit
) : RecyclerView.Adapter<ScheduleAdapter.ViewHolder>() {

    /**
     * Adapter position of the row that gets the latest-contest marker; -1 matches no position, so
     * no row is marked until updateLatestContextIndex is called.
     */
    var latestContestIndex = -1

    /**
     * Stores the new marked position and rebinds only that row, so the marker appears there on the
     * next bind.
     */
    fun updateLatestContextIndex(index: Int) {
        this.latestContestIndex = index
        notifyItemChanged(index)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemScheduleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Each holder gets the same flags and callbacks as the adapter; only the contest and the
        // marked index change from one bind to the next.
        return ViewHolder(binding, isAdmin, schoolColor, selectedSchoolId, contestTypeAliases, onContestClick, reportScoreClick, onEditClick, onSchoolClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(contests[position], latestContestIndex)
    }

    override fun getItemCount() = contests.size

    class ViewHolder(
        private val binding: ItemScheduleBinding,
        private val isAdmin: Boolean,
        private val schoolColor: String?,
        private val selectedSchoolId: String?,
        private val contestTypeAliases: List<String>,
        private val onContestClick: (Contest) -> Unit,
        private val reportScoreClick: (Contest) -> Unit,
        private val onEditClick: (Contest) -> Unit,
        private val onSchoolClick: (schoolId: String, sportSeasonId: String) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(contest: Contest, latestContestIndex: Int) {
            binding.latestContest.setBackgroundColor(
                MpUtil.getSchoolColor(
                    binding.latestContest.context,
                    schoolColor
                )
            )
            // The holder compares the marked index with its own current adapter position, so the
            // marker follows the row rather than the contest object.
            if (latestContestIndex == adapterPosition) {
                binding.latestContest.visibility = View.VISIBLE
            } else {
                binding.latestContest.visibility = View.GONE
            }
            // Rows are recycled, so the tournament, location and result views are put back to
            // their default look, text and listeners before the rules below change them for this
            // contest.
            binding.tournament.text = ""
            binding.tournament.visibility = View.GONE
            binding.tournamentLogo.visibility = View.GONE
            binding.tournament.setOnClickListener(null)
            binding.tournamentDivider.setOnClickListener(null)
            binding.tournamentLogo.setOnClickListener { binding.tournament.performClick() }
            binding.contestLocation.visibility = View.GONE
            binding.result.setOnClickListener { binding.root.performClick() }
            binding.result.paintFlags = binding.result.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
            binding.result.typeface = Typeface.DEFAULT
            binding.result.setTextColor(ContextCompat.getColor(binding.result.context, R.color.obdevex_black))
            // Splits the teams by id: a team whose teamId equals selectedSchoolId becomes the
            // selected school's team, and any other team becomes the opponent. If more than one
            // team matches either side, the last one in the list wins; with no teams, both stay
            // null.
            var opponentTeam: Team? = null
            var selectedSchoolTeam: Team? = null
            contest.contest?.teams?.forEach {
                if (it.teamId == selectedSchoolId) {
                    selectedSchoolTeam = it
                } else {
                    opponentTeam = it
                }
            }
            setEditView(binding, isAdmin, contest, onEditClick)
            handleMascot(binding, opponentTeam)
            val contestDate = contest.contest?.date ?: ""
            // contest state 3: game in progress
            if (contest.calculatedFields?.contestState == 3) {
                binding.time.visibility = View.GONE
                binding.date.visibility = View.INVISIBLE
                binding.live.visibility = View.VISIBLE
                binding.live.text = getSpannedStringForLive(
                    binding,
                    contest.calculatedFields?.currentLivePeriod ?: ""
                )
                // Joins the non-blank live scores in list order with a dash, so scores "21" and
                // "14" give "21-14". A blank score is skipped, so a single score gives just "21".
                val liveScore = StringBuilder()
                if (contest.calculatedFields?.teamsCalculated != null) {
                    for (team in contest.calculatedFields?.teamsCalculated!!) {
                        if (!team.currentLiveScore.isNullOrBlank()) {
                            if (liveScore.toString().isNotEmpty()) {
                                liveScore.append("-")
                            }
                            liveScore.append(team.currentLiveScore)
                        }
                    }
                }

                binding.result.text = liveScore.toString()
            } else {
                binding.time.visibility = View.VISIBLE
                binding.date.visibility = View.VISIBLE
                binding.live.visibility = View.GONE
                setDateTime(binding, contestDate, contest)
            }
            // The opponent name is replaced by the TBA string only when isTeamTBA is true; a null
            // opponent falls through to an empty name.
            binding.name.text = if (opponentTeam?.isTeamTBA == true) {
                binding.name.context.getString(R.string.tba)
            } else {
                getSpannedStringForName(binding, opponentTeam?.name ?: "", opponentTeam?.city ?: "")
            }
            // The contest type is an index into contestTypeAliases; a missing team or type reads
            // as index 0. For example, type 2 with three aliases gives aliases[2], while type 5
            // gives an empty type. The assembled text is parsed as HTML before it is shown.
            binding.contestInfo.text = HtmlCompat.fromHtml(getLocation(binding.contestInfo.context, selectedSchoolTeam?.homeAwayType, if (contestTypeAliases.size > selectedSchoolTeam?.contestType ?: 0) contestTypeAliases[selectedSchoolTeam?.contestType ?: 0] else "", contest.gameSeries), HtmlCompat.FROM_HTML_MODE_LEGACY)
            // contest state 5: score can be reported
            if (contest.calculatedFields?.contestState == 5 && !isAdmin) {
                binding.result.text = binding.result.context.getString(R.string.report_score)
                binding.result.setTextColor(MpUtil.getSchoolColor(binding.result.context, null))
                binding.result.typeface = Typeface.DEFAULT_BOLD
                binding.result.setOnClickListener { reportScoreClick(contest) }
                binding.result.paintFlags = binding.result.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            } else if (selectedSchoolTeam?.result.isNullOrBlank()) {
                if (contest.calculatedFields?.contestState != 3) {
                    binding.result.text = ""
                }
            } else {
                // Builds the score part. If both teams forfeited it shows the dff string in
                // parentheses, if only one did it shows the ff string, and otherwise it shows
                // "selected-opponent". A result "W" with scores 35 and 20 gives "W 35-20".
                val score = if (selectedSchoolTeam?.isForfeit == true && opponentTeam?.isForfeit == true) {
                    "(${binding.result.context.getString(R.string.dff)})"
                } else if (selectedSchoolTeam?.isForfeit == true || opponentTeam?.isForfeit == true) {
                    "(${binding.result.context.getString(R.string.ff)})"
                } else {
                    "${selectedSchoolTeam?.score}-${opponentTeam?.score}"
                }
                val result = "${selectedSchoolTeam?.result} $score"
                binding.result.text = getSpannedStringForScore(binding.result.context, result)
                binding.result.typeface = Typeface.DEFAULT
                binding.result.setTextColor(ContextCompat.getColor(binding.result.context, R.color.obdevex_black))
            }

            if (contest.contest?.location.isNullOrBlank().not()) {
                binding.contestLocation.text = contest.contest?.location
                binding.contestLocation.visibility = View.VISIBLE
            }

            val tournamentInfo = contest.tournamentInfo
            // The tournament link is set up only when tournament info exists, and it becomes
            // visible only when that info has a non-blank name. The logo and the divider forward
            // their taps to the tournament text.
            if (tournamentInfo != null) {
                if (tournamentInfo.name.isNullOrBlank().not()) {
                    binding.tournament.text = tournamentInfo.name
                    binding.tournament.paintFlags = binding.tournament.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    binding.tournament.visibility = View.VISIBLE
                    binding.tournamentLogo.visibility = View.VISIBLE
                    binding.tournamentDivider.setOnClickListener { binding.tournament.performClick() }
                }
                binding.tournament.setOnClickListener {
                    // Opens the bracket page for the tournament's canonical URL in
                    // WebViewActivity; a null URL is passed as an empty string.
                    WebViewActivity.start(
                            it.context,
                            WebViewModel(
                                    it.context.getString(R.string.bracket),
                                    tournamentInfo.tournamentCanonicalUrl ?: "",
                                    "",
                                    it.context.getString(R.string.ad_id_following)
                            )
                    )
                }
            }

            binding.root.setOnClickListener {
                onContestClick(contest)
            }

            // Sends the opponent's team and sport-season ids; when there is no opponent, both are
            // passed as empty strings.
            binding.schoolListener.setOnClickListener {
                onSchoolClick(opponentTeam?.teamId ?: "", opponentTeam?.sportSeasonId ?: "")
            }
        }

        /**
         * The date and the time are checked separately: each is shown only when the date string is
         * non-blank and its TBA flag is exactly false, so a null flag also shows TBA. The date
         * string is parsed once for each part, and a null parse result is formatted as the current
         * date.
         */
        private fun setDateTime(binding: ItemScheduleBinding, date: String, contest: Contest) {
            if (date.isBlank().not() && contest.calculatedFields?.isDateTba == false) {
                val contestDate = MpConstants.CONTEST_DATE_FORMAT.parse(date)
                // A contest on the current day shows the "today" string instead of a formatted
                // weekday and date.
                if (MpUtil.isToday(contestDate)) {
                    binding.date.text = binding.date.context.getString(R.string.today)
                } else {
                    binding.date.text = MpConstants.EE_M_D_DATE_FORMAT.format(contestDate ?: Date())
                }
            } else {
                binding.date.text = binding.date.context.getString(R.string.tba)
            }
            if (date.isBlank().not() && contest.calculatedFields?.isTimeTba == false) {
                val contestDate = MpConstants.CONTEST_DATE_FORMAT.parse(date)
                binding.time.text = MpConstants.TIME_FORMAT.format(contestDate ?: Date())
            } else {
                binding.time.text = binding.date.context.getString(R.string.tba)
            }
        }

        /**
         * Shows either the opponent's mascot image or a one-letter placeholder. The letter is the
         * first character of the team name, or the first character of the TBA string when the name
         * is blank, and it is tinted with the team's color1, or red when that color can't be used.
         */
        private fun handleMascot(binding: ItemScheduleBinding, opponentTeam: Team?) {
            // mascot
            binding.schoolMascotText.text = ""
            opponentTeam?.let {
                binding.schoolMascotText.text = if (it.name.isNullOrBlank().not()) {
                    it.name?.get(0).toString()
                } else {
                    binding.schoolMascotText.context.getString(R.string.tba)[0].toString()
                }
                binding.schoolMascotText.setTextColor(
                    MpUtil.parseTeamColor(binding.schoolMascotText.context, it.color1, R.color.obdevex_red)
                )
            }

            if (opponentTeam?.mascotUrl.isNullOrBlank().not()) {
                binding.schoolMascot.visibility = View.VISIBLE
                // The letter is set to INVISIBLE rather than GONE, so it keeps its space in the
                // layout while the image is shown.
                binding.schoolMascotText.visibility = View.INVISIBLE
                // SIZE_ORIGINAL makes Glide load the image at its source dimensions rather than
                // scaling it to the view's size.
                Glide.with(binding.schoolMascot.context).load(opponentTeam?.mascotUrl ?: "").override(Target.SIZE_ORIGINAL).into(binding.schoolMascot)
            } else {
                binding.schoolMascot.visibility = View.INVISIBLE
                binding.schoolMascotText.visibility = View.VISIBLE
            }
        }

        /**
         * Styles only the first character, normally the result letter, in bold and a result color.
         * The color is chosen by the first of W, L and T that appears anywhere in the string, and
         * falls back to gray when none does. For example, "L 7-14" gives the lose color.
         */
        private fun getSpannedStringForScore(context: Context, resultString: String): SpannableString {
            val stringBuilder = SpannableString(resultString)
            val color = when {
                resultString.contains("W") -> ContextCompat.getColor(context, R.color.game_win_color)
                resultString.contains("L") -> ContextCompat.getColor(context, R.color.game_lose_color)
                resultString.contains("T") -> ContextCompat.getColor(context, R.color.game_tie_color)
                else -> Color.GRAY
            }
            stringBuilder.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            stringBuilder.setSpan(
                ForegroundColorSpan(color),
                0,
                1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            return stringBuilder
        }

        /**
         * For an exhibition contest (matched without regard to case), only the home/away text is
         * returned. Otherwise the contest type is added after a bullet, and the game series after
         * a second bullet when it is not blank.
         */
        private fun getLocation(context: Context, homeAwayType: Int?, contestType: String, gameSeries: String?): String {
            val homeAway = MpUtil.getHomeAwayType(context, homeAwayType)
            return if (contestType.equals(context.getString(R.string.exhibition), ignoreCase = true)) {
                homeAway
            } else {
                if (gameSeries.isNullOrBlank()) {
                    "$homeAway \u2022 $contestType"
                } else {
                    "$homeAway \u2022 $contestType \u2022 $gameSeries"
                }
            }
        }

        /**
         * Adds the city in parentheses when it is non-blank and differs from the school name,
         * ignoring case. The spans cover everything after the school name, so "Lincoln" in "Omaha"
         * gives "Lincoln (Omaha)", and characters 7 to 15, " (Omaha)", are drawn in light gray
         * with the regular font.
         */
        private fun getSpannedStringForName(binding: ItemScheduleBinding, schoolName: String, city: String): SpannableString {
            var checkName = schoolName
            if (city.isNotBlank() && city.equals(schoolName, ignoreCase = true).not()) {
                checkName += " ($city)"
            }
            val stringBuilder = SpannableString(checkName)
            stringBuilder.setSpan(CustomCharacterSpan(), schoolName.length, stringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            stringBuilder.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(binding.name.context, R.color.text_light_gray)),
                schoolName.length,
                stringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            stringBuilder.setSpan(
                ResourcesCompat.getFont(binding.name.context, R.font.roboto_regular)
                    ?.let { CustomTypefaceSpan("", it) },
                schoolName.length,
                stringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            return stringBuilder
        }

        /**
         * The edit controls are shown only to admins, but the edit listener is attached on every
         * bind whatever the admin flag.
         */
        private fun setEditView(binding: ItemScheduleBinding, isAdmin: Boolean, contest: Contest, onEditClick: (Contest) -> Unit) {
            if (isAdmin) {
                binding.edit.visibility = View.VISIBLE
                binding.editDivider.visibility = View.VISIBLE
            } else {
                binding.edit.visibility = View.GONE
                binding.editDivider.visibility = View.GONE
            }
            binding.editListener.setOnClickListener { onEditClick(contest) }
        }

        /**
         * Builds the live label, followed by a space and the current period. Only the label part
         * is colored red, and the period keeps the view's default color.
         */
        private fun getSpannedStringForLive(binding: ItemScheduleBinding, currentLivePeriod: String): SpannableString {
            val liveLabel = binding.live.context.getString(R.string.live)
            val live = "$liveLabel $currentLivePeriod"
            val stringBuilder = SpannableString(live)
            stringBuilder.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(binding.name.context, R.color.obdevex_red)),
                0,
                liveLabel.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return stringBuilder
        }
    }
}
