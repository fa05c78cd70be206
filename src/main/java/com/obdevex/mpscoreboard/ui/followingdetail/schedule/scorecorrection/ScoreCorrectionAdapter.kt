/*
 * Binds one row per contest in the score correction list, showing the opponent, date and time,
 * location details and the selected school's result. Each row sorts the contest's teams into the
 * selected school (team1) and its opponent (team2) by comparing team ids with selectedSchoolId,
 * then fills the mascot, name, location and result views from those two. Because holders are
 * recycled, bind resets texts and listeners it may have set for an earlier contest before filling
 * them again. Tapping a row passes its Contest to the onClick lambda supplied by the activity.
 */
package com.obdevex.mpscoreboard.ui.followingdetail.schedule.scorecorrection

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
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
import com.obdevex.mpscoreboard.databinding.ItemScoreCorrectionBinding
import com.obdevex.mpscoreboard.model.schedule.Contest
import com.obdevex.mpscoreboard.model.schedule.Team
import com.obdevex.mpscoreboard.utils.CustomCharacterSpan
import com.obdevex.mpscoreboard.utils.CustomTypefaceSpan
import com.obdevex.mpscoreboard.utils.MpConstants
import com.obdevex.mpscoreboard.utils.MpUtil

import java.util.Date

class ScoreCorrectionAdapter(
        private val contests: List<Contest>,
        private val selectedSchoolId: String?,
        private val contestTypeAliases: ArrayList<String>,
        private val onClick: (Contest) -> Unit
    ) : RecyclerView.Adapter<ScoreCorrectionAdapter.ViewHolder>() {


    /**
     * Holds its own copies of the adapter's settings so bind can work without a reference back to
     * the adapter.
     */
    class ViewHolder(
            private val binding: ItemScoreCorrectionBinding,
            private val selectedSchoolId: String?,
            private val contestTypeAliases: List<String>,
            private val onClick: (Contest) -> Unit
        ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(contest: Contest) {
            binding.apply {
                // Clears any listener left on the result view by a previously bound contest; only
                // root gets a listener below.
                result.setOnClickListener(null)
                var team1: Team? = null
                var team2: Team? = null

                // A team whose id equals selectedSchoolId becomes team1, and every other team is
                // written to team2. With more than two teams the last non-matching one wins, and
                // when nothing matches, team1 stays null.
                contest.contest?.teams?.forEach {
                    if (it.teamId == selectedSchoolId) {
                        team1 = it
                    } else {
                        team2 = it
                    }
                }

                handleMascot(binding, team2)
                val date = contest.contest?.date ?: ""
                setDateTime(binding, date, contest)

                // A TBA opponent shows the tba string instead of a name. Otherwise a missing name
                // or city becomes an empty string before styling.
                name.text = if (team2?.isTeamTBA == true) {
                    name.context.getString(R.string.tba)
                } else {
                    val name: String = team2?.name ?: ""
                    val city: String = team2?.city ?: ""
                    getSpannedStringForName(binding, name, city)
                }
                // team1's contestType is used as an index into contestTypeAliases, defaulting to
                // 0. With aliases [League, Exhibition, Playoff], a type of 2 yields Playoff, while
                // a type of 3 is out of range and yields an empty string. The built text is parsed
                // as HTML before display.
                contestInfo.text = HtmlCompat.fromHtml(
                    getLocation(
                        contestInfo.context,
                        team1?.homeAwayType,
                        if (contestTypeAliases.size > (team1?.contestType ?: 0)) contestTypeAliases[team1?.contestType
                            ?: 0] else "",
                        contest.gameSeries
                    ),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )

                // A result appears only when team1 has a non-blank result. If both teams forfeited
                // it shows the dff text, if one did it shows ff, and otherwise it shows the two
                // scores, e.g. W 21-14.
                if (team1?.result?.isNotBlank() == true) {
                    val teamResult = team1?.result
                    val score =
                        if (team1?.isForfeit == true && team2?.isForfeit == true) {
                            "(" + result.context.getString(R.string.dff) + ")"
                        } else if (team1?.isForfeit == true || team2?.isForfeit == true) {
                            "(" + result.context.getString(R.string.ff) + ")"
                        } else {
                            "${team1?.score}-${team2?.score}"
                        }
                    val resultString = "$teamResult $score"
                    result.text = getSpannedStringForScore(resultString = resultString, context = result.context)
                    result.typeface = Typeface.DEFAULT
                    result.setTextColor(ContextCompat.getColor(result.context, R.color.obdevex_black))
                } else {
                    // Cleared so that a recycled row does not keep an earlier contest's result.
                    result.text = ""
                }
                root.setOnClickListener {
                    onClick(contest)
                }
            }
        }

        private fun setDateTime(binding: ItemScoreCorrectionBinding, date: String, contest: Contest) {
            // The != false check treats a null calculatedFields or a null flag as TBA. A date is
            // therefore shown only when isDateTba is explicitly false and the date string is
            // non-blank.
            if (date.isBlank() || contest.calculatedFields?.isDateTba != false) {
                binding.date.text = binding.date.context.getString(R.string.tba)
            } else {
                val parsedDate = MpConstants.CONTEST_DATE_FORMAT.parse(date)
                if (MpUtil.isToday(parsedDate)) {
                    binding.date.text = binding.date.context.getString(R.string.today)
                } else {
                    // If parse returns null, the current date is formatted in its place.
                    binding.date.text = MpConstants.EE_M_D_DATE_FORMAT.format(parsedDate ?: Date())
                }
            }

            // The time follows the same rule as the date, using isTimeTba, and falls back to the
            // current time if parsing returns null.
            if (date.isBlank() || contest.calculatedFields?.isTimeTba != false) {
                binding.time.text = binding.date.context.getString(R.string.tba)
            } else {
                val parsedDate = MpConstants.CONTEST_DATE_FORMAT.parse(date)
                binding.time.text = MpConstants.TIME_FORMAT.format(parsedDate ?: Date())
            }
        }

        private fun handleMascot(binding: ItemScoreCorrectionBinding, team2: Team?) {
            binding.apply {
                // Reset first so that a row whose contest has no opponent shows no letter left
                // over from a recycled contest.
                schoolMascotText.text = ""
                team2?.run {
                    // The letter is the first character of the opponent's name, or else the first
                    // character of the tba string. It is colored from color1, with red as the
                    // fallback.
                    schoolMascotText.text = if (name?.isNotBlank() == true) {
                        name?.get(0).toString()
                    } else {
                        schoolMascotText.context.getString(R.string.tba)[0].toString()
                    }
                    schoolMascotText.setTextColor(MpUtil.parseTeamColor(schoolMascotText.context, color1, R.color.obdevex_red))
                }

                // Without a mascot URL the letter stands in for the image. INVISIBLE rather than
                // GONE keeps the hidden view's space, so the row layout does not shift. Glide
                // loads the image at its source size.
                if (team2?.mascotUrl.isNullOrBlank()) {
                    schoolMascot.visibility = View.INVISIBLE
                    schoolMascotText.visibility = View.VISIBLE
                } else {
                    schoolMascot.visibility = View.VISIBLE
                    schoolMascotText.visibility = View.INVISIBLE
                    Glide.with(schoolMascot.context)
                        .load(team2?.mascotUrl ?: "")
                        .override(Target.SIZE_ORIGINAL)
                        .into(schoolMascot)
                }
            }
        }

        private fun getSpannedStringForScore(context: Context, resultString: String): SpannableString {
            val spanText = SpannableString(resultString)
            // The color comes from the first of W, L or T found anywhere in the text, checked in
            // that order. Both spans cover only the first character, so in W 21-14 only the W is
            // bold and drawn in the win color.
            val color = when {
                resultString.contains("W") -> ContextCompat.getColor(context, R.color.game_win_color)
                resultString.contains("L") -> ContextCompat.getColor(context, R.color.game_lose_color)
                resultString.contains("T") -> ContextCompat.getColor(context, R.color.game_tie_color)
                else -> Color.GRAY
            }
            spanText.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spanText.setSpan(
                ForegroundColorSpan(
                    color
                ),
                0,
                1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            return spanText
        }

        /**
         * homeAwayType 0 is home, 1 is away, null gives an empty string, and any other number is
         * neutral. Exhibition contests, matched ignoring case, show only that part. Other contests
         * join the parts with bullets, e.g. Away • League • Finals, adding the game series only
         * when it is non-blank.
         */
        private fun getLocation(context: Context, homeAwayType: Int?, contestType: String, gameSeries: String?): String {
            val homeAwayString = when (homeAwayType) {
                0 -> context.getString(R.string.home)
                1 -> context.getString(R.string.away)
                null -> ""
                else -> context.getString(R.string.neutral)
            }

            return if (contestType.equals(context.getString(R.string.exhibition), true)) {
                homeAwayString
            } else {
                if (!gameSeries.isNullOrBlank()) {
                    homeAwayString + " • " + contestType + " • " + gameSeries
                } else {
                    homeAwayString + " • " + contestType
                }
            }
        }

        private fun getSpannedStringForName(binding: ItemScoreCorrectionBinding, schoolName: String, city: String): SpannableString {
            // The city, when present, is added in parentheses. All three spans start at
            // schoolName.length, so they style only the city suffix: in Lincoln (Portland) they
            // cover the 11 characters from index 7. With a blank city the spans are empty.
            val fullSchoolName = "$schoolName".run {
                if (city.isNotBlank()) {
                    "$schoolName ($city)"
                } else {
                    "$schoolName"
                }
            }
            val spannable = SpannableString(fullSchoolName)
            val customCharacterSpan = CustomCharacterSpan()
            spannable.setSpan(customCharacterSpan,
                schoolName.length,
                fullSchoolName.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(binding.name.context, R.color.text_light_gray)),
                schoolName.length, fullSchoolName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // The roboto_regular font is applied to the city suffix through CustomTypefaceSpan,
            // alongside the custom character and light gray spans.
            val typeface = ResourcesCompat.getFont(binding.name.context, R.font.roboto_regular)
            spannable.setSpan(
                typeface?.run { CustomTypefaceSpan("", this) },
                schoolName.length,
                fullSchoolName.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return spannable
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemScoreCorrectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Each holder receives the adapter's selected school id and aliases and forwards its row
        // clicks to the activity's onClick.
        return ViewHolder(binding, selectedSchoolId, contestTypeAliases) {
            onClick(it)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Positions map directly to indexes in the shared contests list, so any change to that
        // list needs a notify call before it shows in the list.
        holder.bind(contests[position])
    }

    override fun getItemCount(): Int {
        return contests.size
    }
}
