/*
 * Shows each Contest as a row in a RecyclerView. The adapter passes the selected school id, the
 * contest type alias list and the click callback to every ViewHolder it creates, so bind needs
 * only the contest at a position. bind splits the contest's teams into the selected school's team
 * and the opponent. It then fills the mascot badge, the date and time, the opponent name line and
 * the contest info line. Each view is reset on every bind, so a recycled row keeps nothing from
 * its last contest.
 */
package com.obdevex.mpscoreboard.ui.followingdetail.schedule.deletedschedules

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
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
import com.obdevex.mpscoreboard.databinding.ItemDeletedScheduleBinding
import com.obdevex.mpscoreboard.model.schedule.Contest
import com.obdevex.mpscoreboard.model.schedule.ContestX
import com.obdevex.mpscoreboard.model.schedule.Team
import com.obdevex.mpscoreboard.utils.CustomCharacterSpan
import com.obdevex.mpscoreboard.utils.CustomTypefaceSpan
import com.obdevex.mpscoreboard.utils.MpConstants
import com.obdevex.mpscoreboard.utils.MpUtil
import java.util.Date

/**
 * contestTypeAliases is indexed by a team's integer contestType. The list position of each contest
 * is its adapter position.
 */
class DeletedSchedulesAdapter(
    private val contests: List<Contest>,
    private val selectedSchoolId: String?,
    private val contestTypeAliases: ArrayList<String>,
    private val onClick: (Contest) -> Unit,
) :
    RecyclerView.Adapter<DeletedSchedulesAdapter.ViewHolder>() {

    class ViewHolder(
        private val binding: ItemDeletedScheduleBinding,
        private val selectedSchoolId: String?,
        private val contestTypeAliases: ArrayList<String>,
        private val onClick: (Contest) -> Unit,
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(contest: Contest) {
            val contestDetail: ContestX? = contest.contest
            var opponentTeam: Team? = null
            // With no team matching selectedSchoolId, selectedTeam stays null. If several teams
            // differ from it, the last one in the list becomes the opponent.
            var selectedTeam: Team? = null
            // The team matching the selected school is ours; any other is the opponent.
            for (team in contestDetail?.teams ?: listOf()) {
                if (team.teamId == selectedSchoolId) {
                    selectedTeam = team
                } else {
                    opponentTeam = team
                }
            }

            handleMascot(binding, opponentTeam)

            val dateString = contestDetail?.date ?: ""
            setDateTime(binding, dateString, contest)

            // A TBA opponent shows the tba string. A null opponent goes to the else branch with
            // empty name and city, which gives an empty line.
            binding.name.text =
                if (opponentTeam?.isTeamTBA == true)
                    binding.name.context.getString(R.string.tba)
                else {
                    getSpannedStringForName(
                        binding,
                        opponentTeam?.name ?: "",
                        opponentTeam?.city ?: ""
                    )
                }

            val homeAwayType = selectedTeam?.homeAwayType
            // Without a selected team the index falls back to 0. An index past the end gives an
            // empty name: with three aliases, contestType 5 yields "".
            val contestType = selectedTeam?.contestType ?: 0
            val contestName =
                if (contestTypeAliases.size > contestType)
                    contestTypeAliases[contestType]
                else ""
            // The text is parsed as legacy HTML, so markup inside an alias or a game series is
            // rendered rather than shown literally.
            binding.contestInfo.text = HtmlCompat.fromHtml(
                getLocation(
                    binding.contestInfo.context,
                    homeAwayType,
                    contestName,
                    contest.gameSeries
                ), HtmlCompat.FROM_HTML_MODE_LEGACY
            )

            binding.root.setOnClickListener {
                onClick(contest)
            }
        }

        private fun handleMascot(
            binding: ItemDeletedScheduleBinding,
            opponentTeam: Team?,
        ) {
            // The badge letter is the first character of the opponent's name, or of the tba string
            // when the name is blank or there is no opponent. The colour comes from color1, with
            // obdevex_red as the fallback.
            if (opponentTeam != null) {
                binding.schoolMascotText.text =
                    if (opponentTeam.name?.isNotBlank() == true) {
                        opponentTeam.name!![0].toString()
                    } else {
                        binding.schoolMascotText.context.getString(R.string.tba)[0].toString()
                    }
                binding.schoolMascotText.setTextColor(
                    MpUtil.parseTeamColor(
                        binding.schoolMascotText.context,
                        opponentTeam.color1,
                        R.color.obdevex_red
                    )
                )
            } else {
                binding.schoolMascotText.text =
                    binding.schoolMascotText.context.getString(R.string.tba)[0].toString()
                binding.schoolMascotText.setTextColor(
                    ContextCompat.getColor(binding.schoolMascotText.context, R.color.obdevex_red)
                )
            }
            // When a mascot URL exists, Glide loads it full size and crops it to a circle. The
            // letter is made INVISIBLE, not GONE, so it still holds its layout space.
            if (opponentTeam?.mascotUrl?.isNotBlank() == true) {
                binding.schoolMascot.visibility = View.VISIBLE
                binding.schoolMascotText.visibility = View.INVISIBLE
                Glide.with(binding.schoolMascot.context)
                    .load(opponentTeam.mascotUrl)
                    .circleCrop()
                    .override(Target.SIZE_ORIGINAL)
                    .into(binding.schoolMascot)
            } else {
                binding.schoolMascot.visibility = View.INVISIBLE
                binding.schoolMascotText.visibility = View.VISIBLE
            }
        }

        private fun getLocation(
            context: Context,
            homeAwayType: Int?,
            contestType: String,
            gameSeries: String?,
        ): String {
            // 0 maps to home, 1 to away, any other number to neutral, and null to an empty start.
            // With a null value the result begins with the bullet separator.
            var location = when (homeAwayType) {
                null -> ""
                0 -> context.getString(R.string.home)
                1 -> context.getString(R.string.away)
                else -> context.getString(R.string.neutral)
            }
            // An exhibition contest, matched case-insensitively, shows only the location and drops
            // the type and series.
            if (contestType.equals(context.getString(R.string.exhibition), true)) {
                return location
            }
            // Parts are joined with bullets. For example, type 1 with "League" and a blank series
            // gives the away string, then " • League".
            location += " \u2022 $contestType"
            if (gameSeries?.isNotBlank() == true) {
                location += " \u2022 $gameSeries"
            }
            return location
        }

        private fun getSpannedStringForName(
            binding: ItemDeletedScheduleBinding,
            schoolName: String,
            city: String,
        ): SpannableString {
            // All three spans cover only the city suffix, from the end of the name to the end of
            // the text. "Lincoln" with "Ames" gives "Lincoln (Ames)" with spans over 7..14. With a
            // blank city the spans are empty ranges.
            val schoolCity = getSchoolCity(schoolName, city)
            val spannable = SpannableString(schoolCity)
            spannable.setSpan(
                CustomCharacterSpan(), schoolName.length, schoolCity.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        binding.name.context,
                        R.color.text_light_gray
                    )
                ),
                schoolName.length, schoolCity.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                ResourcesCompat.getFont(binding.name.context, R.font.roboto_regular)
                    ?.let { CustomTypefaceSpan("", it) },
                schoolName.length, schoolCity.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return spannable
        }

        private fun getSchoolCity(
            schoolName: String,
            city: String,
        ): String {
            // The city is appended in parentheses only when it is not blank.
            return schoolName + if (city.isNotBlank()) " ($city)" else ""
        }

        private fun setDateTime(
            binding: ItemDeletedScheduleBinding,
            dateString: String,
            contest: Contest,
        ) {
            // The date shows only when the string is non-blank and isDateTba is explicitly false.
            // Null calculatedFields therefore gives TBA. Dates matching MpUtil.isToday show the
            // today string instead of the weekday form.
            val calculatedFields = contest.calculatedFields
            if (dateString.isNotBlank() && calculatedFields?.isDateTba == false) {
                val date = MpConstants.CONTEST_DATE_FORMAT.parse(dateString)
                if (MpUtil.isToday(date)) {
                    binding.date.text = binding.date.context.getString(R.string.today)
                } else {
                    binding.date.text = MpConstants.EE_M_D_DATE_FORMAT.format(date ?: Date())
                }
            } else {
                binding.date.text = binding.date.context.getString(R.string.tba)
            }
            // Time uses its own flag, so a row can show a real date with a TBA time, or the
            // reverse. The same string is parsed again for this.
            if (dateString.isNotBlank() && calculatedFields?.isTimeTba == false) {
                val date = MpConstants.CONTEST_DATE_FORMAT.parse(dateString)
                binding.time.text = MpConstants.TIME_FORMAT.format(date ?: Date())
            } else {
                binding.time.text = binding.date.context.getString(R.string.tba)
            }
        }
    }

    /**
     * The row is inflated with attachToRoot false because RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemDeletedScheduleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            selectedSchoolId,
            contestTypeAliases,
            onClick,
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each call rebinds every field, including the click listener, for the contest at this
        // position.
        holder.bind(contests[position])
    }

    /**
     * The count is the size of the list given at construction.
     */
    override fun getItemCount(): Int = contests.size
}
