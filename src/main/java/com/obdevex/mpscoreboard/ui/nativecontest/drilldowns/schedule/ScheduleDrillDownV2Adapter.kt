/*
 * Renders a fixed list of contests as schedule rows seen from one team, showing date, opponent,
 * home/away label, mascot and a score or status line. The adapter creates one AlphaAnimation in
 * onCreateViewHolder and hands the same instance to every ViewHolder, which uses it to blink the
 * live logo on rows whose contest is live. Detaching from the RecyclerView cancels that shared
 * animation and clears it, so holders created afterwards get a fresh one.
 */
package com.obdevex.mpscoreboard.ui.nativecontest.drilldowns.schedule

import android.content.Context
import android.graphics.Color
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
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemNativeContestScheduleBinding
import com.obdevex.mpscoreboard.model.schedule.Contest
import com.obdevex.mpscoreboard.model.schedule.Team
import com.obdevex.mpscoreboard.utils.MpConstants
import com.obdevex.mpscoreboard.utils.MpUtil
import java.util.Date

class ScheduleDrillDownV2Adapter(
  private val contests: List<Contest>,
  private val currentTeamId: String?
) : RecyclerView.Adapter<ScheduleDrillDownV2Adapter.ViewHolder>() {

  /**
   * One animation shared by all holders, so a single cancel stops every blinking live logo at
   * once.
   */
  var animation: AlphaAnimation? = null

  class ViewHolder(
    private val binding: ItemNativeContestScheduleBinding,
    private val currentTeamId: String?,
    private var animation: AlphaAnimation? = null
  ) : RecyclerView.ViewHolder(binding.root) {

    fun bind(contest: Contest) {
      // Stays null when the date is blank, marked TBA or fails to parse; later formatting of a
      // null date falls back to the current time.
      var date: Date? = null
      try {
        // A null calculatedFields or isDateTba counts as not false, so such contests show TBA.
        if (contest.contest?.date?.isNotBlank() == true
          && contest.calculatedFields?.isDateTba == false
        ) {
          date = MpConstants.CONTEST_DATE_FORMAT.parse(contest.contest?.date)
          binding.dateText.text =
            MpConstants.EE_M_D_DATE_FORMAT.format(date ?: Date())
        } else {
          binding.dateText.text = binding.dateText.context?.getString(R.string.tba)
        }
      } catch (e: Exception) {
        e.printStackTrace()
      }
      // findLast keeps the last match; with teams [A id "1", B id "2"] and currentTeamId "1",
      // currentTeam is A and opponentTeam is B.
      val currentTeam: Team? = contest.contest?.teams?.findLast { team ->
        team.teamId == currentTeamId
      }
      val opponentTeam: Team? = contest.contest?.teams?.findLast { team ->
        team.teamId != currentTeamId
      }
      // Only homeAwayType 1 gives the vs label; any other value, including null, gives the
      // at_the_rate label.
      setHomeAway(binding, opponentTeam?.homeAwayType)
      binding.opponentText.text = if (opponentTeam != null && !opponentTeam.name.isNullOrBlank()) {
        opponentTeam.name
      } else {
        binding.opponentText.context.getString(R.string.tba)
      }
      setMascot(binding, opponentTeam)
      // Hidden on every bind because holders are recycled; only a live row shows it again below.
      binding.liveLogo.visibility = View.GONE

      val calculatedFields = contest.calculatedFields
      binding.scoreText.text = getSpannedStringForScore(
        binding.divider.context,
        calculatedFields?.contestState ?: 0,
        currentTeam, opponentTeam, date
      )

      // Live is detected from the rendered text, which matches when the score logic chose the live
      // string.
      if (binding.scoreText.text.toString() == binding.scoreText.context.getString(R.string.live_uppercase)) {
        binding.liveLogo.visibility = View.VISIBLE
        // The animation passed in by the adapter is reused, so the adapter can cancel it; one is
        // made here only when none was passed.
        animation = animation ?: AlphaAnimation(1.0f, 0.0f)
        // Fades from fully visible to invisible in 1000 ms and back, forever, so one blink cycle
        // takes 2 s; these settings are reapplied to the shared object on each live bind.
        animation?.duration = 1000
        animation?.interpolator = LinearInterpolator()
        animation?.repeatCount = Animation.INFINITE
        animation?.repeatMode = Animation.REVERSE
        if (animation != null) {
          binding.liveLogo.startAnimation(animation)
        }
      }

      binding.root.setOnClickListener {
        // Opens the contest detail screen for this row's contestId.
        MiniNativeContestActivity.start(it.context, contest.contestId)
      }
    }

    private fun setHomeAway(
      binding: ItemNativeContestScheduleBinding,
      homeAway: Int?,
    ) {
      binding.vs.text = when (homeAway) {
        1 -> binding.vs.context.getString(R.string.vs)
        else -> binding.vs.context.getString(R.string.at_the_rate)
      }
    }

    /**
     * The first letter of the name, or "T" without one, is tinted from color1; INVISIBLE rather
     * than GONE keeps both views' layout space.
     */
    private fun setMascot(binding: ItemNativeContestScheduleBinding, team: Team?) {
      team?.name?.firstOrNull()?.let { nameFirstCharacter ->
        binding.mascotText.text = nameFirstCharacter.toString()
      } ?: run {
        binding.mascotText.text = "T"
      }
      binding.mascotText.setTextColor(
        MpUtil.getSchoolColor(
          binding.mascotText.context, team?.color1
        )
      )

      if (team?.mascotUrl.isNullOrBlank()) {
        binding.mascotImage.visibility = View.INVISIBLE
        binding.mascotText.visibility = View.VISIBLE
      } else {
        binding.mascotImage.visibility = View.VISIBLE
        binding.mascotText.visibility = View.INVISIBLE
        // Loads the mascot circle-cropped at its original size.
        Glide.with(binding.mascotImage.context)
          .load(team?.mascotUrl)
          .circleCrop()
          .override(com.bumptech.glide.request.target.Target.SIZE_ORIGINAL)
          .into(binding.mascotImage)
      }
    }

    /**
     * Branches are tried in order: state 3, state 2, state 0, then a result, then no score; with
     * result "W" and scores 21 and 14 the text is "W 21-14".
     */
    private fun getSpannedStringForScore(
      context: Context,
      contestState: Int,
      currentTeam: Team?,
      opponentTeam: Team?,
      date: Date?
    ): SpannableString {
      // Contest states: 3 = live, 2 = scheduled, 0 = unknown
      val scoreString = if (contestState == 3) {
        context.getString(R.string.live_uppercase)
      } else if (contestState == 2) {
        MpConstants.TIME_FORMAT.format(date ?: Date())
      } else if (contestState == 0) {
        context.getString(R.string.tba)
      } else if (currentTeam?.result != null) {
        "${currentTeam?.result} ${currentTeam?.score}-${opponentTeam?.score}"
      } else {
        context.getString((R.string.no_score))
      }
      val spannable = SpannableString(scoreString)

      // The whole live text gets the lose color and returns early, skipping result coloring.
      if (scoreString == context.getString(R.string.live_uppercase)) {
        spannable.setSpan(
          ForegroundColorSpan(
            ContextCompat.getColor(context, R.color.dark_mode_game_lose_color)
          ), 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
      }
      // Checks W, then L, then T anywhere in the text; the first hit sets the color.
      val color = if (scoreString?.contains("W") == true) {
        ContextCompat.getColor(context, R.color.dark_mode_game_win_color)
      } else if (scoreString?.contains("L") == true) {
        ContextCompat.getColor(context, R.color.dark_mode_game_lose_color)
      } else if (scoreString?.contains("T") == true) {
        ContextCompat.getColor(context, R.color.dark_mode_game_tie_color)
      } else {
        Color.WHITE
      }
      if (scoreString != context.getString(R.string.tba) && color != Color.WHITE) {
        // Only the first character is tinted, and only for a found result color on non-TBA text.
        spannable.setSpan(ForegroundColorSpan(color), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      }
      return spannable
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val binding =
      ItemNativeContestScheduleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    // Reuses the adapter's animation, making a new one only after detach has cleared it.
    animation = animation ?: AlphaAnimation(1.0f, 0.0f)
    return ViewHolder(binding, currentTeamId, animation)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    // Positions index the constructor list directly, so the list must not change size while shown.
    holder.bind(contests[position])
  }

  override fun getItemCount() = contests.size

  override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
    super.onDetachedFromRecyclerView(recyclerView)
    // Cancelling the shared animation stops blinking on every holder.
    animation?.cancel()
    animation = null
  }
}
