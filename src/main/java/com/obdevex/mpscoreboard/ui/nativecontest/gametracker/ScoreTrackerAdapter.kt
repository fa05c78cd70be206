/*
 * Shows a list of score-tracker posts for one contest. Each row shows both teams' mascot or
 * initial, the two scores, the game clock and period, the poster name with a time, and a report
 * button. The adapter holds the two teams, the contest id, the ssid and the click callback, and
 * passes them to every ViewHolder it creates, so bind only needs the post. Tapping report builds a
 * WebViewModel and hands it to the callback: a final-period post opens the final-score report
 * page, and any other post opens its own report URL.
 */
package com.obdevex.mpscoreboard.ui.nativecontest.gametracker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemGameTrackerScoreTrackerBinding
import com.obdevex.mpscoreboard.model.WebViewModel
import com.obdevex.mpscoreboard.model.nativecontest.ScoreTrackerPost
import com.obdevex.mpscoreboard.model.nativecontest.Team
import com.obdevex.mpscoreboard.utils.MpConstants
import com.obdevex.mpscoreboard.utils.MpUtil
import java.util.Date

class ScoreTrackerAdapter(
    private val posts: List<ScoreTrackerPost>,
    private val team1: Team? = null,
    private val team2: Team? = null,
    private var contestId: String? = null,
    private var ssid: String? = null,
    private var onButtonClick: (WebViewModel) -> Unit
) :
    RecyclerView.Adapter<ScoreTrackerAdapter.ViewHolder>() {

    class ViewHolder(
        private val binding:
        ItemGameTrackerScoreTrackerBinding,
        private val team1: Team? = null,
        private val team2: Team? = null,
        private var contestId: String? = null,
        private var ssid: String? = null,
        private var onButtonClick: (WebViewModel) -> Unit

    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            post: ScoreTrackerPost
        ) {
            binding.apply {
                // Uses the first character of the team name as a text fallback, for example
                // "Eagles" gives "E". It becomes an empty string when the team or its name is null
                // or the name is empty.
                team1MascotText.text = team1?.name?.firstOrNull()?.toString() ?: ""
                team1MascotText.setTextColor(
                    MpUtil.getSchoolColor(
                        team1MascotText.context,
                        team1?.color1
                    )
                )
                teamName1.text = team1?.schoolNameAcronym

                // A null or blank mascot URL shows the coloured initial instead of the image.
                // INVISIBLE rather than GONE keeps both views' space in the layout.
                if (team1?.mascotUrl.isNullOrBlank()) {
                    team1MascotImage.visibility = View.INVISIBLE
                    team1MascotText.visibility = View.VISIBLE
                } else {
                    team1MascotImage.visibility = View.VISIBLE
                    team1MascotText.visibility = View.INVISIBLE
                    // Glide loads the mascot at its original size and crops it to a circle.
                    Glide.with(team1MascotImage.context)
                        .load(team1?.mascotUrl)
                        .circleCrop()
                        .override(Target.SIZE_ORIGINAL)
                        .into(team1MascotImage)
                }

                team2MascotText.text = team2?.name?.firstOrNull()?.toString() ?: ""
                team2MascotText.setTextColor(
                    MpUtil.getSchoolColor(
                        team2MascotText.context,
                        team2?.color1
                    )
                )
                teamName2.text = team2?.schoolNameAcronym

                if (team2?.mascotUrl.isNullOrBlank()) {
                    team2MascotImage.visibility = View.INVISIBLE
                    team2MascotText.visibility = View.VISIBLE
                } else {
                    team2MascotImage.visibility = View.VISIBLE
                    team2MascotText.visibility = View.INVISIBLE
                    Glide.with(team2MascotImage.context)
                        .load(team2?.mascotUrl)
                        .circleCrop()
                        .override(Target.SIZE_ORIGINAL)
                        .into(team2MascotImage)
                }

                // The first score slot gets the away score and the second gets the home score, so
                // team1 and team2 are laid out as away and home.
                score1.text = "${post.awayTeamScore}"
                score2.text = "${post.homeTeamScore}"

                // The clock goes on its own line above the period, for example "5:32" and "Q2"
                // give "5:32\nQ2". A blank clock leaves only the period.
                var gameInfo: StringBuilder = StringBuilder()
                if (post.gameTimeFormatted.isNotBlank()) gameInfo.append("${post.gameTimeFormatted}\n")
                gameInfo.append(post.gamePeriodFormatted)
                this.gameInfo.text = gameInfo.toString()

                var dateDisplay: StringBuilder = StringBuilder().append(post.userName)
                // The dot separator is added only when a non-blank user name precedes it.
                if (dateDisplay.isNotBlank()) dateDisplay.append(" ${date.context.getString(R.string.dot)} ")
                var localTime: String = ""
                // Reformats the contest-format timestamp to time only. If parsing throws, the raw
                // string is shown. If parse returns null, the current time is formatted instead.
                try {
                    val parseDate = MpConstants.CONTEST_DATE_FORMAT.parse(post.localTime)
                    localTime = MpConstants.TIME_FORMAT.format(parseDate ?: Date())
                } catch (e: Exception) {
                    localTime = post.localTime
                }
                dateDisplay.append(localTime)
                date.text = dateDisplay.toString()

                report.setOnClickListener {
                    // The period is matched to "Final" ignoring case, so "FINAL" and "final" also
                    // take this branch.
                    if (post.gamePeriodFormatted.equals("Final", true)) {
                        // A null contestId or ssid is passed as an empty string rather than
                        // skipping the request.
                        val url =
                            MpUtil.httpUrlForContest(
                                MpUtil.getUrl("/utility/reportscore/report_final_score.aspx"),
                                contestId ?: "",
                                ssid ?: ""
                            )
                        // This call has an empty title and extraField set to "report_final_score",
                        // which tells it apart from an ordinary post report.
                        onButtonClick(
                            WebViewModel(
                                "",
                                url.toString(),
                                "",
                                "",
                                extraField = "report_final_score"
                            )
                        )
                    } else {
                        // This call's title comes from the report_post string resource, and its
                        // URL is the post's own report URL.
                        onButtonClick(
                            WebViewModel(
                                it.context.getString(R.string.report_post),
                                post.reportPostUrl,
                                "",
                                "",
                            )
                        )
                    }
                }

                //hide the report button
                report.visibility =
                    if (post.reportPostUrl.isBlank()) View.INVISIBLE else View.VISIBLE

                //show report button for final
                if (post.gamePeriodFormatted.equals("Final", true)) report.visibility =
                    View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Each holder gets the same team, id and callback values that were given to the adapter.
        return ViewHolder(
            ItemGameTrackerScoreTrackerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            team1, team2, contestId, ssid, onButtonClick
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(
            posts[position]
        )
    }

    override fun getItemCount() = posts.size


}
