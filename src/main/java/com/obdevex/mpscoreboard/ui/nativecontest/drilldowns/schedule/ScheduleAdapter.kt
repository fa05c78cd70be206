/*
 * Fills a RecyclerView with a team's schedule. Each row shows the date, a home/away marker, the
 * opponent's name and mascot, and a coloured score or status line, and tapping the row opens that
 * contest. The adapter lazily builds one blinking AlphaAnimation in onCreateViewHolder and hands
 * it to every holder created while it exists. onDetachedFromRecyclerView cancels and drops it.
 * ViewHolder.bind splits the contest's teams into current and opponent by currentTeamId, builds
 * the score text from them, and starts the blink only when that text is the live label.
 */
package com.obdevex.mpscoreboard.ui.nativecontest.drilldowns.schedule

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemNativeContestScheduleBinding
import com.obdevex.mpscoreboard.model.nativecontest.Contest
import com.obdevex.mpscoreboard.model.nativecontest.Team
import com.obdevex.mpscoreboard.utils.MpConstants
import com.obdevex.mpscoreboard.utils.MpUtil
import java.util.Date

class ScheduleAdapter (
        private val contests: List<Contest>,
        private val currentTeamId: String?
) : RecyclerView.Adapter<ScheduleAdapter.ViewHolder>() {

    /**
     * Shared by the holders it is passed to; null before the first holder is created and again
     * after detaching.
     */
    var animation: AlphaAnimation? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemNativeContestScheduleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Built once so every live row blinks with the same instance: it fades from 1 to 0 over
        // 1000 ms and then reverses, repeating forever, so one full blink takes 2 seconds.
        if (animation == null) {
            animation = AlphaAnimation(1.0f, 0.0f)
            animation?.duration = 1000
            animation?.interpolator = LinearInterpolator()
            animation?.repeatCount = Animation.INFINITE
            animation?.repeatMode = Animation.REVERSE
        }
        return ViewHolder(binding, currentTeamId, animation)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(contests[position])
    }

    override fun getItemCount(): Int {
        return contests.size
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Stops the blink on any live logo; the next onCreateViewHolder builds a fresh instance,
        // while holders created earlier keep the one they were given.
        animation?.cancel()
        animation = null
    }

    class ViewHolder (
            private val binding: ItemNativeContestScheduleBinding,
            private val currentTeamId: String?,
            private var animation: AlphaAnimation? = null
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Binds the Contest data to the view
         * @param contest
         */
        fun bind(contest: Contest) {
            // Only date formatting is guarded; if it throws, the trace is printed and dateText
            // keeps whatever text it already had.
            try {
                // set the data
                if (!contest.date.isNullOrBlank() && !contest.calculatedFields.isDateTba) {
                    // A null dateValue with a non-blank date string falls back to the current
                    // moment.
                    binding.dateText.text = MpConstants.EE_M_D_DATE_FORMAT.format(contest.dateValue ?: Date())
                } else {
                    binding.dateText.text = binding.dateText.context?.getString(R.string.tba)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            // lastOrNull means the last match wins; for teams [A, B] with currentTeamId A,
            // currentTeam is A and opponentTeam is B.
            val currentTeam = contest.teams?.lastOrNull { team -> team.teamId == currentTeamId }
            val opponentTeam = contest.teams?.lastOrNull { team -> team.teamId != currentTeamId }

            // set the home away (vs @)
            setHomeAway(binding, opponentTeam?.homeAwayType)

            // set the opponent name
            val opponentName = opponentTeam?.name
            // A missing opponent and a blank opponent name both show the tba string.
            binding.opponentText.text = if(opponentTeam == null || opponentName.isNullOrBlank()) binding.opponentText.context.getString(R.string.tba) else opponentName

            // set scoreboard style mascot
            setMascot(binding, opponentTeam)

            // set the score text
            binding.liveLogo.visibility = View.GONE
            // liveLogo was hidden just before this, so a recycled row that was live does not keep
            // showing it.
            binding.scoreText.text = getSpannedStringForScore(
                    context = binding.divider.context,
                    contestState = contest.calculatedFields.contestState,
                    currentTeam = currentTeam,
                    opponentTeam = opponentTeam,
                    date = contest.dateValue)

            // show the live icon and start the animation
            if (binding.scoreText.text.toString() == binding.scoreText.context.getString(R.string.live_uppercase)) {
                // bind learns that the state is live only by comparing the built text with the
                // localized live label.
                binding.liveLogo.visibility = View.VISIBLE
                animation?.let { binding.liveLogo.startAnimation(it) }
            }

            // start the activity
            binding.root.setOnClickListener {
                // Opens the contest using the id captured when this row was bound.
                MiniNativeContestActivity.start(it.context, contest.contestId)
            }
        }

        private fun setHomeAway(binding: ItemNativeContestScheduleBinding, homeAwayType: Int?) {
            // 1 is the home team
            binding.vs.text = when(homeAwayType) {
                // Only 1 selects the vs string; every other value, including null, shows
                // at_the_rate.
                1 -> {
                    binding.vs.context.getString(R.string.vs)
                }
                else -> binding.vs.context.getString(R.string.at_the_rate)
            }
        }

        private fun setMascot(binding: ItemNativeContestScheduleBinding, team: Team?) {
            // first letter of the name, 'T' for an empty name
            binding.mascotText.text = team?.name?.let { (it.firstOrNull() ?: 'T').toString() }
            // A null team passes null as color1 to MpUtil.getSchoolColor.
            binding.mascotText.setTextColor(MpUtil.getSchoolColor(binding.mascotText.context, team?.color1))
            // With a mascot URL, the image replaces the letter. INVISIBLE keeps the letter's
            // layout space, and Glide loads the image circle-cropped at its original size.
            if (!team?.mascotUrl.isNullOrBlank()) {
                binding.mascotImage.visibility = View.VISIBLE
                binding.mascotText.visibility = View.INVISIBLE
                Glide.with(binding.mascotImage.context)
                        .load(team?.mascotUrl)
                        .circleCrop()
                        .override(Target.SIZE_ORIGINAL)
                        .into(binding.mascotImage)
            } else {
                // Without a URL, the first-letter fallback is shown instead.
                binding.mascotImage.visibility = View.INVISIBLE
                binding.mascotText.visibility = View.VISIBLE
            }
        }

        /**
         * Gets the spanned string for the score
         * @param context
         * @param contestState
         * @param currentTeam
         * @param opponentTeam
         * @param date
         */
        private fun getSpannedStringForScore(context: Context, contestState: Int, currentTeam: Team?, opponentTeam: Team?, date: Date?): SpannableString {
            // set displayed string text to the score (if it has one and is not tba)
            // or the date if the contest is pre-game (not tba)
            var scoreString: String
            // State 3 gives the live label, 2 gives the time of day, and 0 gives tba. Any other
            // state shows "result score-score" from the current team's view, for example "W
            // 21-14", or no_score when there is no result.
            scoreString = when (contestState) {
                3 -> context.getString(R.string.live_uppercase)
                2 -> MpConstants.TIME_FORMAT.format(date ?: Date())
                0 -> context.getString(R.string.tba)
                else -> {
                    if (currentTeam?.result != null) {
                        "${currentTeam.result} ${currentTeam.score}-${opponentTeam?.score}"
                    } else {
                        context.getString(R.string.no_score)
                    }
                }
            }
            val s = SpannableString(scoreString)
            // The live label is coloured in full with the lose colour.
            if (scoreString == context.getString(R.string.live_uppercase)) {
                val color = ContextCompat.getColor(context, R.color.dark_mode_game_lose_color)
                s.setSpan(ForegroundColorSpan(color), 0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                // -1 marks that no colour was chosen.
                var color = -1
                // The checks run in the order W, L, T anywhere in the text, but only the first
                // character gets coloured. For "W 21-14" the W takes the win colour.
                if (scoreString.contains("W")) {
                    color = ContextCompat.getColor(context, R.color.dark_mode_game_win_color)
                } else if (scoreString.contains("L")) {
                    color = ContextCompat.getColor(context, R.color.dark_mode_game_lose_color)
                } else if (scoreString.contains("T")) {
                    color = ContextCompat.getColor(context, R.color.dark_mode_game_tie_color)
                }
                // The tba text is never coloured, even if it contains one of those letters.
                if (scoreString != context.getString(R.string.tba)) {
                    if (color != -1) {
                        s.setSpan(ForegroundColorSpan(color), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
            return s
        }
    }
}
