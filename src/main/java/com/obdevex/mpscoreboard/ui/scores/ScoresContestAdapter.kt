/*
 * Renders a list of contests as RecyclerView rows, one row per ScoresContest. The adapter builds
 * each ViewHolder with the shared favorite id lists and the button callbacks. On every bind the
 * holder first resets views that a recycled row may still carry, then fills in status, teams,
 * scores, weather and video. The contest state codes in the companion object decide most branches:
 * pregame and in-progress rows show a start time or live period, tickets and weather, while
 * box-score and not-reported rows show a final or a scheduled time. Clicks go back out through the
 * constructor lambdas, except the video, which starts FullScreenVideoActivity itself.
 */
package com.obdevex.mpscoreboard.ui.scores

import android.content.res.ColorStateList
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.Target
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemScoresContestBinding
import com.obdevex.mpscoreboard.model.scores.ScoresContest
import com.obdevex.mpscoreboard.model.scores.Team
import com.obdevex.mpscoreboard.ui.video.FullScreenVideoActivity
import com.obdevex.mpscoreboard.utils.CustomCharacterSpan
import com.obdevex.mpscoreboard.utils.CustomTypefaceSpan
import com.obdevex.mpscoreboard.utils.MpConstants
import com.obdevex.mpscoreboard.utils.MpUtil
import java.util.Date
import kotlin.math.roundToInt

/**
 * A team gets its colors and mascot only when its allSeasonId is in favoritesAllSeasonIds and its
 * teamId is in favoritesSchoolIds; one match alone is not enough. reportScoreClick receives
 * whether reporting is allowed, the reason text, the contest id and the sport season id.
 * nfhsTrackingClick receives a URL, a flag that is true from the tickets button and false from the
 * stream button, and the game-of-the-week flag.
 */
class ScoresContestAdapter(
    private val scoresContests: List<ScoresContest>,
    private val favoritesAllSeasonIds: List<String>,
    private val favoritesSchoolIds: List<String>,
    private val onClick: (ScoresContest) -> Unit,
    private val reportScoreClick: (Boolean, String, String, String) -> Unit,
    private val nfhsTrackingClick: (String?, Boolean, Boolean) -> Unit
) :
    RecyclerView.Adapter<ScoresContestAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemScoresContestBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        // The holder gets the favorites and the two button callbacks. The whole-row onClick stays
        // here and is attached in onBindViewHolder.
        return ViewHolder(binding, favoritesAllSeasonIds, favoritesSchoolIds, reportScoreClick, nfhsTrackingClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val scoresContest = scoresContests[position]
        holder.bind(scoresContest)
        // The listener is set again on every bind, so it captures the contest now at this position
        // and not the one the recycled view showed before.
        holder.itemView.setOnClickListener { onClick(scoresContest) }
    }

    override fun getItemCount() = scoresContests.size

    class ViewHolder(private val binding: ItemScoresContestBinding,
                     private val favoritesAllSeasonIds: List<String>,
                     private val favoritesSchoolIds: List<String>,
                     private val reportScoreClick: (Boolean, String, String, String) -> Unit,
                     private val nfhsTrackingClick: (String?, Boolean, Boolean) -> Unit) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(scoresContest: ScoresContest) = with(binding) {
            // Rows are recycled, so these views are returned to a neutral state before any branch
            // below runs. Later branches only set what their case needs. Without this reset, a
            // live label, tint, mascot, temperature or divider from an earlier contest would stay
            // visible.
            binding.contestStatus.isAllCaps = true
            binding.contestStatus.text = ""
            binding.bgSchoolColor1.setImageTintList(null)
            binding.bgSchoolColor2.setImageTintList(null)
            // Clearing cancels any mascot load still pending for the previous contest, so a late
            // image cannot land in this row.
            Glide.with(binding.schoolMascot.context).clear(binding.schoolMascot)
            binding.schoolMascotText.text = ""
            binding.liveTime.visibility = View.GONE
            binding.sportNameDivider.visibility = View.GONE

            binding.liveLabel.visibility = View.GONE
            binding.temperature.text = ""
            binding.temperatureIcon.setImageDrawable(null)
            val contestState = scoresContest.calculatedFields?.contestState
            // The report button shows only for contests whose score was not reported. Its click
            // handler is attached near the end of bind.
            if(contestState == SCORE_NOT_REPORTED) {
                binding.reportScore.visibility = View.VISIBLE
            } else {
                binding.reportScore.visibility = View.GONE
            }

            // Finished contests show the final text. Unreported contests with no result fall back
            // to the start time, or to the TBA string when the time is flagged as TBA.
            if(contestState == BOXSCORE || contestState == SCORE_NOT_REPORTED) {
                if(scoresContest.hasResult == true) {
                    binding.contestStatus.text = binding.contestStatus.context.getString(R.string.final_text)
                } else {
                    scoresContest.date?.let {
                        val date = MpConstants.CONTEST_DATE_FORMAT.parse(it)
                        val isTimeTba = scoresContest.calculatedFields?.isTimeTba ?: false
                        // If the date string parses to null, the current time is formatted
                        // instead. A null date string leaves the status empty.
                        binding.contestStatus.text = if(isTimeTba) binding.contestStatus.context.getString(R.string.tba) else MpConstants.TIME_FORMAT.format(date ?: Date())
                    }
                }
            } else if(contestState == PREGAME) {
                scoresContest.date?.let {
                    val date = MpConstants.CONTEST_DATE_FORMAT.parse(it)
                    val isTimeTba = scoresContest.calculatedFields?.isTimeTba ?: false
                    binding.contestStatus.text = if(isTimeTba) binding.contestStatus.context.getString(R.string.tba) else MpConstants.TIME_FORMAT.format(date ?: Date())
                }
            } else if(contestState == CONTEST_IN_PROGRESS) {
                // With a non-blank period, the status shows that period with a trailing space and
                // the live label gets a leading space, so the two read as one phrase. With no
                // period, only the live label text is shown.
                val currentLivePeriod = scoresContest.calculatedFields?.currentLivePeriod
                if(currentLivePeriod != null && currentLivePeriod.isNotBlank()) {
                    // All caps is switched off so the period keeps the casing it arrived with. The
                    // next bind switches it back on.
                    binding.contestStatus.isAllCaps = false
                    binding.contestStatus.text = "$currentLivePeriod "
                    val sport = scoresContest.sport
                    if(sport.equals("baseball", true) || sport.equals("softball", true)) {
                        val currentLiveTime = scoresContest.calculatedFields?.currentLiveTime
                        // For baseball and softball the arrow marks the half inning. "Top" in any
                        // case shows the up arrow, and any other value, null included, shows the
                        // down arrow.
                        if("Top".equals(currentLiveTime, true)) {
                            binding.liveTime.setImageResource(R.drawable.ic_black_arrow_drop_up)
                        } else {
                            binding.liveTime.setImageResource(R.drawable.ic_black_arrow_drop_down)
                        }
                        binding.liveTime.visibility = View.VISIBLE
                    } else {
                        binding.liveTime.visibility = View.GONE
                    }

                    binding.liveLabel.text = " ${binding.liveLabel.context.getString(R.string.live)}"
                } else {
                    binding.contestStatus.text = ""
                    binding.liveLabel.text = binding.liveLabel.context.getString(R.string.live)
                }

                binding.liveLabel.visibility = View.VISIBLE
            }

            // Tickets show only before or during a contest, and only when a GoFan URL is present.
            if((contestState == PREGAME || contestState == CONTEST_IN_PROGRESS) &&
                !scoresContest.goFanUrl.isNullOrBlank()) {
                binding.tickets.visibility = View.VISIBLE
            } else {
                binding.tickets.visibility = View.GONE
            }

            // The stream button does not depend on the state. A stream URL or the game-of-the-week
            // flag is enough.
            if(!scoresContest.nfhsStreamUrl.isNullOrBlank() || scoresContest.isGameOfTheWeek == true) {
                binding.viewLiveStream.visibility = View.VISIBLE
            } else {
                binding.viewLiveStream.visibility = View.GONE
            }

            binding.sportName.text = MpUtil.getSportName(scoresContest.sport, scoresContest.level, scoresContest.gender)
            binding.sportImage.setImageDrawable(MpUtil.getSportImage(binding.sportName.context, scoresContest.sport ?: ""))
            // Team rows are filled only when at least two teams exist, and only the first two are
            // used. With fewer teams, the score and name views keep whatever text they had before.
            if(scoresContest.teams != null && scoresContest.teams.size > 1) {
                val t1 = scoresContest.teams[0]
                val t2 = scoresContest.teams[1]
                // If the first team has homeAwayType 0, it is home and the second is away. Any
                // other value makes the second team home. Away goes in row 1 and home in row 2.
                val homeTeam = if(t1.homeAwayType == 0) t1 else t2
                val awayTeam = if(t1.homeAwayType == 0) t2 else t1
                // A forfeiting team's score is shown with the ff string in parentheses before it.
                // If that score is null, the dash string is shown instead. A non-forfeit null
                // score sets null text.
                binding.score1.text = (if(awayTeam.isForfeit == true) {
                    awayTeam.score?.let { "(${binding.score1.context.getString(R.string.ff)}) $it" } ?: binding.score1.context.getString(R.string.dash_dash)
                } else {
                    awayTeam.score
                })
                // Only a non-null result other than "W" or "T" greys the row. For example, "L"
                // turns gray, while "W", "T" or null stay black.
                if (awayTeam.result != null && awayTeam.result != "W" && awayTeam.result != "T") {
                    binding.score1.setTextColor(ContextCompat.getColor(binding.score1.context, R.color.text_medium_light_gray))
                    binding.schoolName1.setTextColor(ContextCompat.getColor(binding.score1.context, R.color.text_medium_light_gray))
                } else {
                    binding.score1.setTextColor(ContextCompat.getColor(binding.score1.context, R.color.obdevex_black))
                    binding.schoolName1.setTextColor(ContextCompat.getColor(binding.score1.context, R.color.obdevex_black))
                }

                // If both teams are favorites, both calls write to the same background and mascot
                // views. The home call runs later, so home wins.
                if(favoritesAllSeasonIds.contains(awayTeam.allSeasonId) && favoritesSchoolIds.contains(awayTeam.teamId)) {
                    setTeamColorAndMascot(binding, awayTeam)
                }

                // The name is replaced by the TBA string when the team is flagged TBA. A null name
                // or null standings become empty strings before the span is built.
                setSpanSchoolName(binding.schoolName1, if(awayTeam.isTeamTBA == true) binding.schoolName1.context.getString(
                                                        R.string.tba
                                                    ) else awayTeam.name ?: "", awayTeam.standings ?: "")
                setSpanSchoolName(binding.schoolName2, if(homeTeam.isTeamTBA == true) binding.schoolName2.context.getString(
                                                               R.string.tba
                                                           ) else homeTeam.name ?: "", homeTeam.standings ?: "")

                binding.score2.text = (if(homeTeam.isForfeit == true) {
                    homeTeam.score?.let { "(${binding.score2.context.getString(R.string.ff)}) $it" } ?: binding.score2.context.getString(R.string.dash_dash)
                } else {
                    homeTeam.score
                })

                if(favoritesAllSeasonIds.contains(homeTeam.allSeasonId) && favoritesSchoolIds.contains(homeTeam.teamId)) {
                    setTeamColorAndMascot(binding, homeTeam)
                }

                if (homeTeam.result != null && homeTeam.result != "W" && homeTeam.result != "T") {
                    binding.score2.setTextColor(ContextCompat.getColor(binding.score1.context, R.color.text_medium_light_gray))
                    binding.schoolName2.setTextColor(ContextCompat.getColor(binding.score1.context, R.color.text_medium_light_gray))
                } else {
                    binding.score2.setTextColor(ContextCompat.getColor(binding.score1.context, R.color.obdevex_black))
                    binding.schoolName2.setTextColor(ContextCompat.getColor(binding.score1.context, R.color.obdevex_black))
                }
                // The forfeit suffix is added to whatever status text was set above. Both teams
                // forfeiting uses the double-forfeit string; one team uses the single one.
                if(awayTeam.isForfeit == true && homeTeam.isForfeit == true) {
                    binding.contestStatus.text = "${binding.contestStatus.text}${binding.contestStatus.context.getString(R.string.slash_dff)}"
                } else if(awayTeam.isForfeit == true || homeTeam.isForfeit == true ) {
                    binding.contestStatus.text = "${binding.contestStatus.text}${binding.contestStatus.context.getString(R.string.slash_ff)}"
                }
                // This runs after the scores above, so during a live contest the calculated live
                // scores overwrite the reported ones and reset both colors to black.
                setLiveGameScore(awayTeam, scoresContest)
                // Weather is set only inside the two-team branch. Otherwise the temperature stays
                // cleared from the reset.
                setWeather(binding, scoresContest)
            }

            // Video is handled outside the team check, so a contest without two teams can still
            // show its video.
            setVideoData(scoresContest)

            binding.reportScore.setOnClickListener {
                reportScoreClick(scoresContest.calculatedFields?.allowReportFinalScore ?: false,
                        scoresContest.calculatedFields?.reasonWhyCannotEnterScores ?: "", scoresContest.contestId, scoresContest.sportSeasonId ?: "")
            }

            binding.viewLiveStream.setOnClickListener {
                // The stream URL may be null here. The button can be visible for a game of the
                // week with no stream URL.
                nfhsTrackingClick(scoresContest.nfhsStreamUrl, false, scoresContest.isGameOfTheWeek == true)
            }

            binding.tickets.setOnClickListener {
                nfhsTrackingClick(scoresContest.goFanUrl, true, false)
            }
        }

        /**
         * Both background images are tinted with the parsed team color, falling back to red, and
         * the initial text uses the same color. A present mascot URL shows the loaded image and
         * hides the initial as INVISIBLE, which keeps its layout space. Otherwise the initial is
         * shown in place of the image.
         */
        private fun setTeamColorAndMascot(binding: ItemScoresContestBinding, team: Team) {
            binding.bgSchoolColor1.setImageTintList(
                ColorStateList.valueOf(
                    MpUtil.parseTeamColor(binding.bgSchoolColor1.context, team.color1, R.color.obdevex_red)
                )
            )

            binding.bgSchoolColor2.setImageTintList(
                ColorStateList.valueOf(
                    MpUtil.parseTeamColor(binding.bgSchoolColor1.context, team.color1, R.color.obdevex_red)
                )
            )

            // Only the first character of the name is shown. A null or empty name shows no
            // initial.
            binding.schoolMascotText.text = team.name?.firstOrNull()?.toString() ?: ""
            binding.schoolMascotText.setTextColor(MpUtil.parseTeamColor(binding.schoolMascotText.context, team.color1, R.color.obdevex_red))
            if(!team.mascotUrl.isNullOrBlank()) {
                binding.schoolMascot.visibility = View.VISIBLE
                binding.schoolMascotText.visibility = View.INVISIBLE
                Glide.with(binding.schoolMascot.context)
                    .load(team.mascotUrl)
                    .override(Target.SIZE_ORIGINAL)
                    .into(binding.schoolMascot)
            } else {
                binding.schoolMascot.visibility = View.INVISIBLE
                binding.schoolMascotText.visibility = View.VISIBLE
            }
        }

        /**
         * With a scorer name, the profile image is loaded circle-cropped with a placeholder and
         * the games-scored label is shown. The name texts are not touched in that branch. Without
         * a name, an add icon replaces the photo, the label is hidden but keeps its space, and
         * both texts switch to the sign-up prompt in the filter color.
         */
        private fun setScorerImage(imageView: ImageView, scorerNameTxt: TextView, gameScoresTxt: TextView, gameScoreLabelTxt: TextView, url: String?, scorerName: String?) {
            if(!scorerName.isNullOrBlank()) {
                Glide.with(imageView.context)
                                    .load(url)
                                    .placeholder(R.drawable.ic_profile_placeholder)
                                    .circleCrop()
                                    .into(imageView)

                gameScoreLabelTxt.text = gameScoreLabelTxt.context.getString(R.string.games_scored)
                gameScoreLabelTxt.visibility = View.VISIBLE
            } else {
                gameScoreLabelTxt.text = ""
                gameScoreLabelTxt.visibility = View.INVISIBLE

                Glide.with(imageView.context)
                    .load(R.drawable.ic_blue_add_24)
                    .placeholder(R.drawable.ic_profile_placeholder)
                    .circleCrop()
                    .into(imageView)

                scorerNameTxt.text = scorerNameTxt.context.getString(R.string.sign_up)
                gameScoresTxt.text = scorerNameTxt.context.getString(R.string.become_a_live_scorer)
                setScorerTextColor(ContextCompat.getColor(scorerNameTxt.context, R.color.filter_color), scorerNameTxt, gameScoresTxt)
            }
        }

        private fun setScorerTextColor(@ColorInt color: Int, scorerName: TextView, gameScoresTxt: TextView) {
            scorerName.setTextColor(color)
            gameScoresTxt.setTextColor(color)
        }

        /**
         * Joins the name and standings with two spaces and styles only the standings part, from
         * name length plus 2 to the end. For example, "Lincoln" with "(5-2)" gives "Lincoln
         * (5-2)", length 14, and the spans cover 9 to 14. The name itself keeps the view's own
         * styling.
         */
        private fun setSpanSchoolName(view: TextView, schoolName: String, standing: String) {
            val schoolNameText = "$schoolName  $standing"
            val spannable = SpannableString(schoolNameText)
            // Combined text under 35 characters shrinks the standings to 0.66 of the text size.
            // Longer text uses 0.90, so a 40-character line gets the milder reduction.
            spannable.setSpan(
                RelativeSizeSpan(if(schoolNameText.length < 35) 0.66f else 0.90f),
                (schoolName.length + 2),
                schoolNameText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(CustomCharacterSpan(), (schoolName.length + 2), schoolNameText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val color = ContextCompat.getColor(view.context, R.color.text_light_gray)
            spannable.setSpan(
                ForegroundColorSpan(color),
                (schoolName.length + 2),
                schoolNameText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // The standings borrow the typeface of the sport name view, so they match it instead
            // of the school name view.
            spannable.setSpan(
                CustomTypefaceSpan("", binding.sportName.typeface),
                (schoolName.length + 2),
                schoolNameText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            view.text = spannable
        }

        /**
         * A null or empty video list hides the container. Otherwise only the first video is shown,
         * and tapping it opens FullScreenVideoActivity with that video's id.
         */
        private fun setVideoData(scoresContest: ScoresContest) {
            scoresContest.videos?.let {
                if(it.isEmpty()) {
                    setVideoContainerVisibility(false)
                } else {
                    val videoData = it[0]
                    setVideoUi(videoData.title, videoData.thumbnailUrl)
                    binding.videoView.setOnClickListener { view ->
                        FullScreenVideoActivity.start(view.context, videoData.videoId)
                    }
                    setVideoContainerVisibility(true)
                }
            } ?: setVideoContainerVisibility(false)
        }

        /**
         * Showing the video also shows the sport-name divider. Hiding leaves the divider alone,
         * because bind already set it to GONE before this call.
         */
        private fun setVideoContainerVisibility(visible: Boolean) {
            if(visible) {
                binding.sportNameDivider.visibility = View.VISIBLE
                binding.videoContainer.visibility = View.VISIBLE
            } else {
                binding.videoContainer.visibility = View.GONE
            }
        }

        /**
         * The thumbnail is center-cropped first and then given corners of radius 20. The
         * placeholder shows while loading and when the URL is null.
         */
        private fun setVideoUi(videotitle: String?, thumbnailUrl: String?) {
            binding.videoTitle.text = videotitle
            Glide.with(binding.videoThumbnail.context)
                .load(thumbnailUrl)
                .placeholder(R.drawable.ic_placeholder_nfhs)
                .transform(CenterCrop(), RoundedCorners(20))
                .into(binding.videoThumbnail)
        }

        /**
         * Runs only for in-progress contests. Each calculated team entry whose teamId matches the
         * given team writes to row 1, and every other entry writes to row 2. With more than two
         * entries, the last non-matching one wins row 2.
         */
        private fun setLiveGameScore(team1: Team, scoresContest: ScoresContest) {
            if(scoresContest.calculatedFields?.contestState == CONTEST_IN_PROGRESS) {
                scoresContest.calculatedFields?.teamsCalculated?.let {
                    for(calculatedFields in it) {
                        if(team1.teamId == calculatedFields.teamId) {
                            binding.score1.text = calculatedFields.currentLiveScore
                            binding.score1.setTextColor(ContextCompat.getColor(binding.score1.context, R.color.obdevex_black))
                        } else {
                            binding.score2.text = calculatedFields.currentLiveScore
                            binding.score2.setTextColor(ContextCompat.getColor(binding.score2.context, R.color.obdevex_black))
                        }
                    }
                }
            }
        }

        /**
         * Weather shows only for pregame or in-progress contests that have weather data. In every
         * other case the fields keep the empty values set at the start of bind.
         */
        private fun setWeather(binding: ItemScoresContestBinding, scoresContest: ScoresContest) {
            val contestState = scoresContest.calculatedFields?.contestState
            if(contestState == PREGAME || contestState == CONTEST_IN_PROGRESS) {
                val weather = scoresContest.weather
                if(weather != null) {
                    // The Fahrenheit value is rounded to the nearest whole degree, so 71.6 is
                    // shown as "72°F".
                    binding.temperature.text = "${weather.temperatureFahrenheit.roundToInt()}\u00B0F"
                    Glide.with(binding.temperatureIcon.context)
                        .load(weather.weatherConditionImageUrl)
                        .override(Target.SIZE_ORIGINAL)
                        .into(binding.temperatureIcon)

                }
            }
        }
    }

    /**
     * Codes compared against calculatedFields.contestState. bind has no branch for UNKNOWN or
     * DELETED, so those rows keep an empty status unless a forfeit suffix is appended.
     */
    companion object {
        // State -> 0 -> UNKNOWN
        // State -> 1 -> Deleted
        // State -> 2 -> PREGAME
        // State -> 3 -> IN_PROGRESS
        // State -> 4 -> BOXSCORE
        // State -> 5 -> SCORE_NOT_REPORTED
        const val UNKNOWN = 0
        const val DELETED = 1
        const val PREGAME = 2
        const val CONTEST_IN_PROGRESS = 3
        const val BOXSCORE = 4
        const val SCORE_NOT_REPORTED = 5
    }
}
