/*
 * Binds a list of scoreboard contests to RecyclerView rows and filters that list by team name. The
 * adapter keeps two lists: scoresContests is the source the filter searches, and mFilteredList is
 * what the rows show, filled by updateList or by the filter's publishResults. For each row,
 * ViewHolder.bind first resets the views a recycled row may carry over. It then orders the two
 * teams by homeAwayType, fills scores, colors and names, and sets the status text from the contest
 * state. Last, it wires the report, stream and ticket buttons to callbacks passed in through the
 * constructor.
 */
package com.obdevex.mpscoreboard.ui.scores.scoreboard

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemScoreboardContestBinding
import com.obdevex.mpscoreboard.model.scores.ScoreboardNotification
import com.obdevex.mpscoreboard.model.scores.ScoresContest
import com.obdevex.mpscoreboard.model.scores.Team
import com.obdevex.mpscoreboard.utils.CustomCharacterSpan
import com.obdevex.mpscoreboard.utils.CustomTypefaceSpan
import com.obdevex.mpscoreboard.utils.MpConstants
import com.obdevex.mpscoreboard.utils.MpUtil

import java.util.Date

/**
 * onClick handles taps on a whole row, and onFilter receives the match count and query after each
 * filter pass. The two row-button callbacks, the ranking flag and nfhsTrackingClick are handed to
 * every ViewHolder when it is created.
 */
class ScoreboardDetailAdapter(
    private val scoresContests: MutableList<ScoresContest>,
    private val notifications: MutableList<ScoreboardNotification>,
    private val onClick: (ScoresContest) -> Unit,
    private val reportScoreClick: (ScoresContest) -> Unit,
    private val onFilter: (Int, String) -> Unit,
    private val isTopNationalSport: Boolean,
    private val nfhsTrackingClick: (String?, Boolean, Boolean) -> Unit
) : RecyclerView.Adapter<ScoreboardDetailAdapter.ViewHolder>(), Filterable {

    /**
     * Chooses which bell icon bind draws; it does not decide whether the bell is shown.
     */
    private var isNotificationEnabled = false
    /**
     * Backs getItemCount and onBindViewHolder, so row positions index into this list and not into
     * scoresContests.
     */
    private val mFilteredList: MutableList<ScoresContest> = mutableListOf()
    private var searchText: String? = ""

    /**
     * State codes compared with calculatedFields.contestState in bind to pick the status text, the
     * live label, the ticket button and the report-score button.
     */
    companion object {
        const val PREGAME = 2;
        const val CONTEST_IN_PROGRESS = 3;
        const val BOXSCORE = 4;
        const val SCORE_NOT_REPORTED = 5;
    }

    /**
     * Every row is rebound because the bell icon depends on this flag in each visible row.
     */
    fun updateNotificationStatue(isNotificationEnabled: Boolean) {
        this.isNotificationEnabled = isNotificationEnabled;
        notifyDataSetChanged();
    }

    /**
     * Replaces the displayed contents in place. It calls no notify method, so the caller must
     * refresh the adapter for the change to appear.
     */
    fun updateList(list: MutableList<ScoresContest>) {
        mFilteredList.clear()
        mFilteredList.addAll(list)
    }

    fun setSearchText(text: String?) {
        searchText = text
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemScoreboardContestBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            reportScoreClick,isTopNationalSport, nfhsTrackingClick
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position indexes the filtered list, which getItemCount also sizes, so the two stay
        // consistent.
        val scoresContest = mFilteredList[position]
        holder.bind(scoresContest, notifications, isNotificationEnabled)
        // The listener is set again on each bind so a recycled row opens the contest it now shows,
        // not an earlier one.
        holder.itemView.setOnClickListener { onClick(scoresContest) }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Keeps a contest when either of its first two team names starts with the query,
             * ignoring case. For example, "cen" matches "Central High". An empty query returns the
             * whole source list instead of a copy.
             */
            override fun performFiltering(searchText: CharSequence): FilterResults {
                val searchString = searchText.toString();
                val filterResults = FilterResults()
                if (searchString.isEmpty()) {
                    filterResults.values = scoresContests
                } else {
                    val resultsForFilter: MutableList<ScoresContest> = mutableListOf()
                    for (contest in scoresContests) {
                        // getOrNull and the safe calls let contests with fewer than two teams, or
                        // unnamed teams, fall through without a match.
                        if (contest.teams?.getOrNull(0)?.name?.startsWith(searchString, true) == true) {
                            resultsForFilter.add(contest)
                        } else if (contest.teams?.getOrNull(1)?.name?.startsWith(searchString, true) == true) {
                            resultsForFilter.add(contest)
                        }
                    }
                    filterResults.values = resultsForFilter
                }
                return filterResults
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun publishResults(searchText: CharSequence, results: FilterResults) {
                // The displayed list is cleared before the cast, so if the cast fails the list
                // stays empty and onFilter reports zero.
                mFilteredList.clear()
                try {
                    mFilteredList.addAll(results.values as MutableList<ScoresContest>)
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                }

                notifyDataSetChanged()
                // Reports the size after the list is replaced, so the callback sees the number of
                // rows now shown.
                onFilter(mFilteredList.size, searchText.toString())
            }
        }
    }

    override fun getItemCount(): Int {
        return mFilteredList.size
    }

    class ViewHolder(
        private val binding: ItemScoreboardContestBinding,
        private val reportScoreClick: (ScoresContest) -> Unit,
        private val isTopNationalSport: Boolean,
        private val nfhsTrackingClick: (String?, Boolean, Boolean) -> Unit) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            scoresContest: ScoresContest,
            notifications: MutableList<ScoreboardNotification>,
            isNotificationEnabled: Boolean
        ) {
            // The icon follows the adapter-wide flag, while the next check decides per contest
            // whether the bell appears at all.
            if (isNotificationEnabled) {
                binding.notificationBell.setImageResource(R.drawable.ic_notification_green_bell);
            } else {
                binding.notificationBell.setImageResource(R.drawable.ic_disabled_notification_bell);
            }
            // The bell shows only when some notification has the same contestId as this contest.
            if (notifications.any { notfication -> notfication.contestId == scoresContest.contestId }) {
                binding.notificationBell.visibility = View.VISIBLE
            } else {
                binding.notificationBell.visibility = View.GONE
            }

            // Rankings are cleared first because a recycled row could otherwise keep ranks from
            // its previous contest when nationalRank is null.
            binding.ranking1.text = ""
            binding.ranking2.text = ""
            if (isTopNationalSport) {
                binding.ranking1.visibility = View.VISIBLE
                binding.ranking2.visibility = View.VISIBLE
            } else {
                binding.ranking1.visibility = View.GONE
                binding.ranking2.visibility = View.GONE
            }

            // Every status view is reset here before the state-specific branches below set only
            // the parts they need.
            binding.liveLabel.visibility = View.GONE
            binding.contestStatus.text = ""
            binding.reportScore.text = ""
            binding.reportScore.visibility = View.INVISIBLE
            var team1: Team? = null
            var team2: Team? = null
            var forfeitSuffix = ""

            if (scoresContest.teams?.isNotEmpty() == true) {
                // Puts the team whose homeAwayType is 0 in the second slot. For example, if
                // teams[0] has type 0, teams[1] fills row one and teams[0] fills row two.
                if (scoresContest.teams[0].homeAwayType == 0) {
                    team1 = scoresContest.teams[1]
                    team2 = scoresContest.teams[0]
                } else {
                    team1 = scoresContest.teams[0]
                    team2 = scoresContest.teams[1]
                }
                // A forfeiting team with score "3" shows the ff string in brackets followed by 3.
                // With no score it shows the dash_dash string, and a team without a forfeit shows
                // its raw score.
                binding.score1.text =
                    if (team1?.isForfeit == true)
                    {
                        team1.score?.let {"(" + binding.score1.context.getString(R.string.ff) + ") " + it }
                            ?: ( binding.score1.context.getString(R.string.dash_dash))
                    }
                    else {
                        team1?.score
                }
                team1?.nationalRank?.let { binding.ranking1.text = it }
                // Any result other than "W" or "T" draws the score and name in gray. A null
                // result, or "W" or "T", restores black, which also clears gray left by a recycled
                // row.
                if (team1?.result != null && team1.result != "W" && team1.result != "T")
                {
                    binding.score1.setTextColor(
                        ContextCompat.getColor(binding.score1.context, R.color.text_medium_light_gray))
                    binding.schoolName1.setTextColor(
                        ContextCompat.getColor(binding.score1.context, R.color.text_medium_light_gray))
                }
                 else
                {
                    binding.score1.setTextColor(
                        ContextCompat.getColor(binding.score1.context, R.color.obdevex_black))
                    binding.schoolName1.setTextColor(
                        ContextCompat.getColor(binding.score1.context, R.color.obdevex_black))
                }
                // This sets the first slot's letter, color and mascot image; the second slot gets
                // the matching call after its scores are set.
                setTeamColorAndMascot(binding, team1)
                val name1: String =
                    if ( team1?.isTeamTBA == true) {
                        binding.schoolName1.context.getString(R.string.tba)
                    } else {
                        team1?.name ?: ""
                    }
                val standings1: String = team1?.standings ?: ""
                setSpanSchoolName(
                    binding.schoolName1, name1, standings1)

                // A TBA team shows the tba string in place of its name, and a missing team shows
                // an empty name.
                val name2: String =
                    if ( team2?.isTeamTBA == true) {
                        binding.schoolName2.context.getString(R.string.tba)
                    } else {
                        team2?.name ?: ""
                    }
                val standings2: String = team2?.standings ?: ""
                setSpanSchoolName(
                    binding.schoolName2, name2, standings2)

                binding.score2.text =
                    if (team2?.isForfeit == true)
                    {
                        team2.score?.let {"(" + binding.score2.context.getString(R.string.ff) + ") " + it }
                            ?: ( binding.score2.context.getString(R.string.dash_dash))
                    }
                    else {
                        team2?.score
                }
                // As in row one, the rank is written only when present, leaving the empty text set
                // above otherwise.
                team2?.nationalRank?.let { binding.ranking2.text = it }
                setTeam2ColorAndMascot(binding, team2)

                if (team2?.result != null && team2.result != "W" && team2.result != "T")
                {
                    binding.score2.setTextColor(
                        ContextCompat.getColor(binding.score1.context, R.color.text_medium_light_gray))
                    binding.schoolName2.setTextColor(
                        ContextCompat.getColor(binding.score1.context, R.color.text_medium_light_gray))
                }
                else
                {
                    binding.score2.setTextColor(
                        ContextCompat.getColor(binding.score1.context, R.color.obdevex_black))
                    binding.schoolName2.setTextColor(
                        ContextCompat.getColor(binding.score1.context, R.color.obdevex_black))
                }
                // When both teams forfeit, slash_dff is chosen; when only one does, slash_ff is
                // used. The suffix is appended to the status text after the state branches run.
                if (team1?.isForfeit == true && team2?.isForfeit == true)
                {
                    forfeitSuffix = binding.contestStatus.context.getString(R.string.slash_dff)
                }
                else if ( team1?.isForfeit == true || team2?.isForfeit == true)
                {
                    forfeitSuffix = binding.contestStatus.context.getString(R.string.slash_ff)
                }
            }

            // The report-score button was hidden above and is shown again only for the
            // SCORE_NOT_REPORTED state.
            scoresContest.calculatedFields?.let { calculatedFields ->
                calculatedFields.let {
                    if(calculatedFields.contestState == SCORE_NOT_REPORTED) { makeReportScoreVisible(binding) }
                }
            }

            when (scoresContest.calculatedFields?.contestState) {
                // Both finished states show the final text when hasResult is true. Otherwise they
                // show the start time, or tba when the time is flagged TBA.
                BOXSCORE, SCORE_NOT_REPORTED  -> {
                    if (scoresContest.hasResult == true)
                    {
                        binding.contestStatus.text = binding.contestStatus.context.getString(R.string.final_text)
                    } else {
                        scoresContest.date?.let { date ->
                            val dateObject: Date? = MpConstants.CONTEST_DATE_FORMAT.parse(date)
                            binding.contestStatus.text =
                                if (scoresContest.calculatedFields?.isTimeTba == true) {
                                    binding.contestStatus.context.getString(R.string.tba)
                                } else {
                                    // If parsing yields null, the current time is formatted
                                    // instead.
                                    MpConstants.TIME_FORMAT.format(dateObject ?: Date())
                                }
                        }
                    }
                }
                PREGAME -> {
                    val contestDate = scoresContest.date
                    // isTimeTba != false treats a null flag the same as true, so the time shows
                    // only when the flag is explicitly false and the date is not blank.
                    if (contestDate.isNullOrBlank() || scoresContest.calculatedFields?.isTimeTba != false) {
                        binding.contestStatus.text = binding.contestStatus.context.getString(R.string.tba)
                    } else {
                        val dateObject: Date? = MpConstants.CONTEST_DATE_FORMAT.parse(contestDate)
                        binding.contestStatus.text = MpConstants.TIME_FORMAT.format(dateObject ?: Date())
                    }
                }

                CONTEST_IN_PROGRESS -> {
                    val currentTimePeriod = scoresContest.calculatedFields?.currentLivePeriod
                    // A leading space separates the live label from the period text only when a
                    // period is shown.
                    if (currentTimePeriod.isNullOrBlank()) {
                        binding.contestStatus.text = ""
                        binding.liveLabel.text = binding.liveLabel.context.getString(R.string.live)
                    } else {
                        binding.contestStatus.text = currentTimePeriod
                        binding.liveLabel.text = " " + binding.liveLabel.context.getString(R.string.live)
                    }

                    binding.liveLabel.visibility = View.VISIBLE
                    // Live scores from teamsCalculated are matched by teamId and replace the
                    // scores set from the team list.
                    scoresContest.calculatedFields?.teamsCalculated?.forEach { team ->
                        if (team.teamId == team1?.teamId){
                            binding.score1.text = team.currentLiveScore
                        }
                        if (team.teamId == team2?.teamId) {
                            binding.score2.text = team.currentLiveScore
                        }
                    }
                }
            }

            // For states outside the when branches, the status was reset to empty earlier, so only
            // the forfeit suffix, if any, is shown.
            binding.contestStatus.text = binding.contestStatus.text.toString() + forfeitSuffix

            // The stream button appears when there is a stream URL or the contest is game of the
            // week, so the click may pass a null or blank URL.
            if (scoresContest.nfhsStreamUrl.isNullOrBlank() &&
                scoresContest.isGameOfTheWeek != true) {
                binding.viewLiveStream.visibility = View.GONE
            } else {
                binding.viewLiveStream.visibility = View.VISIBLE
            }

            // Tickets show only before or during a contest, and only when goFanUrl is not blank.
            if(scoresContest.calculatedFields?.contestState == PREGAME ||
                scoresContest.calculatedFields?.contestState == CONTEST_IN_PROGRESS) {
                if(!scoresContest.goFanUrl.isNullOrBlank()) {
                    binding.tickets.visibility = View.VISIBLE
                }
                else { binding.tickets.visibility = View.GONE }
            }
            else { binding.tickets.visibility = View.GONE }

            // Listeners are reassigned on every bind so each captures the contest the row now
            // shows.
            binding.reportScore.setOnClickListener {
                reportScoreClick(scoresContest)
            }

            binding.viewLiveStream.setOnClickListener {
                // The second argument is false for the stream and true for tickets in the next
                // listener, and the third carries the game-of-the-week flag.
                nfhsTrackingClick(scoresContest.nfhsStreamUrl, false, scoresContest.isGameOfTheWeek == true)
            }

            binding.tickets.setOnClickListener {
                nfhsTrackingClick(scoresContest.goFanUrl, true,false)
            }
        }

        /**
         * Sets the label text together with visibility because bind clears the text at the start
         * of each bind.
         */
        private fun makeReportScoreVisible(binding: ItemScoreboardContestBinding) {
            binding.reportScore.visibility = View.VISIBLE
            binding.reportScore.text = binding.reportScore.context.getString(R.string.report_score)
        }

        private fun setTeamColorAndMascot(binding: ItemScoreboardContestBinding, team: Team?) {
            // Shows "T" for a TBA team, otherwise the name's first character, or an empty string
            // when the name is null or empty.
            binding.schoolMascotText1.text =
                if (team?.isTeamTBA == true) "T" else team?.name?.firstOrNull()?.toString() ?: ""

             // The letter is tinted from the team's color1 via MpUtil.parseTeamColor, which is
             // also given R.color.text_gray.
             binding.schoolMascotText1.setTextColor(
                MpUtil.parseTeamColor(
                    binding.schoolMascotText1.context,
                    team?.color1, R.color.text_gray
                )
            )
            // INVISIBLE rather than GONE keeps the image and the letter in the same layout slot,
            // so swapping them does not shift the row.
            if (team?.mascotUrl.isNullOrBlank()) {
                binding.schoolMascot1.visibility = View.INVISIBLE
                binding.schoolMascotText1.visibility = View.VISIBLE
            } else {
                binding.schoolMascot1.visibility = View.VISIBLE
                binding.schoolMascotText1.visibility = View.INVISIBLE
                // DiskCacheStrategy.ALL lets Glide cache both the downloaded and the transformed
                // image on disk for later rebinding.
                Glide.with(binding.schoolMascot1.context)
                    .load(team?.mascotUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.schoolMascot1)
            }
        }

        /**
         * Same steps as the first-slot helper, applied to the second team's letter, color and
         * mascot views.
         */
        private fun setTeam2ColorAndMascot(binding: ItemScoreboardContestBinding, team: Team?) {
            binding.schoolMascotText2.text =
                if (team?.isTeamTBA == true) "T" else team?.name?.firstOrNull()?.toString() ?: ""

            binding.schoolMascotText2.setTextColor(
                MpUtil.parseTeamColor(
                    binding.schoolMascotText2.context,
                    team?.color1, R.color.text_gray
                )
            )
            if (team?.mascotUrl.isNullOrBlank()) {
                binding.schoolMascot2.visibility = View.INVISIBLE
                binding.schoolMascotText2.visibility = View.VISIBLE
            } else {
                binding.schoolMascot2.visibility = View.VISIBLE
                binding.schoolMascotText2.visibility = View.INVISIBLE
                Glide.with(binding.schoolMascot2.context)
                    .load(team?.mascotUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.schoolMascot2)
            }
        }

        // The standings after the school name are drawn smaller, lighter and in the sport name's typeface.
        private fun setSpanSchoolName(view: TextView, name: String, standings: String)
        {
            // The standings start two characters after the name, so every span covers name.length
            // + 2 up to the end. For example, "Central" with "(5-2)" gives "Central  (5-2)", and
            // the spans cover indices 9 to 14. Empty standings yield a zero-length span.
            val fullText = "$name  $standings"
            // The span ranges below assume the two spaces that separate name and standings in
            // fullText.
            val mSpan = SpannableString(fullText)
            // Text shorter than 50 characters shrinks the standings to 0.66 of the size, and
            // longer text uses 0.90. For example, "Central  (5-2)" has 14 characters, so it gets
            // 0.66.
            val spanSize: Float = (if (fullText.length < 50) .66 else .90).toFloat()
            mSpan.setSpan(
                RelativeSizeSpan(spanSize),
                name.length + 2, fullText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            mSpan.setSpan(
                CustomCharacterSpan(),
                name.length + 2, fullText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            mSpan.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(view.context, R.color.text_light_gray)),
                name.length + 2, fullText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The typeface comes from this holder's sportName view, not from the view passed in,
            // so both name rows share that typeface.
            mSpan.setSpan(
                CustomTypefaceSpan("", binding.sportName.typeface),
                name.length + 2, fullText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            view.text = mSpan
        }
    }
}
