/*
 * Feeds a RecyclerView with a live game-tracking feed for one of two teams in a contest. Each row
 * is one of several kinds: a main team-selector card, a sticky scorekeeper banner, period headers,
 * a box score, several post styles, a takeover card or a score-correction prompt. The adapter
 * keeps one row list per team, and every method picks between them by comparing the selected
 * teamId with teamLiveGame1's teamId. getItemViewType reads flags on the chosen
 * CustomTeamLiveGameLog row to pick a view type, onCreateViewHolder turns that type into one of
 * the nested holders, and onBindViewHolder hands each holder its row's post or period or the
 * adapter-wide game data. updateTeamId swaps in fresh game data and redraws every row, and user
 * actions leave through onButtonClick with a WebViewModel or through onTeamSelectClick with a team
 * id.
 */
package com.obdevex.mpscoreboard.ui.nativecontest.gametracker

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemGameTrackerCommentaryBinding
import com.obdevex.mpscoreboard.databinding.ItemGameTrackerEndOfQuarterBinding
import com.obdevex.mpscoreboard.databinding.ItemGameTrackerHeaderBinding
import com.obdevex.mpscoreboard.databinding.ItemGameTrackerMainViewBinding
import com.obdevex.mpscoreboard.databinding.ItemGameTrackerPostBinding
import com.obdevex.mpscoreboard.databinding.ItemGameTrackerProvideScoreCorrectionBinding
import com.obdevex.mpscoreboard.databinding.ItemGameTrackerScorekeeperContainerBinding
import com.obdevex.mpscoreboard.databinding.ItemGameTrackerTakeoverBinding
import com.obdevex.mpscoreboard.databinding.ItemGameTracketLiveBoxScoreContainerBinding
import com.obdevex.mpscoreboard.databinding.ItemRecapBoxScoreResultsBinding
import com.obdevex.mpscoreboard.model.WebViewModel
import com.obdevex.mpscoreboard.model.nativecontest.CustomTeamLiveGameLog
import com.obdevex.mpscoreboard.model.nativecontest.LiveBoxScore
import com.obdevex.mpscoreboard.model.nativecontest.Post
import com.obdevex.mpscoreboard.model.nativecontest.Score
import com.obdevex.mpscoreboard.model.nativecontest.Team
import com.obdevex.mpscoreboard.model.nativecontest.TeamLiveGameLog
import com.obdevex.mpscoreboard.ui.FullScreenImageActivity
import com.obdevex.mpscoreboard.utils.MpUtil.Companion.getDarkenColor
import com.obdevex.mpscoreboard.utils.MpUtil.Companion.getFirstName
import com.obdevex.mpscoreboard.utils.MpUtil.Companion.getSchoolBlackFilterColor
import com.obdevex.mpscoreboard.utils.MpUtil.Companion.getSchoolColor
import com.obdevex.mpscoreboard.utils.MpUtil.Companion.getTakeOverGradientColor
import com.obdevex.mpscoreboard.utils.MpUtil.Companion.getUrl
import com.obdevex.mpscoreboard.utils.MpUtil.Companion.httpUrlForContest
import com.obdevex.mpscoreboard.utils.StickyHeaderItemDecorator

/**
 * Holds both teams' row lists at once, so showing the other team only takes a new teamId and a
 * full refresh through updateTeamId. The StickyHeaderInterface side lets StickyHeaderItemDecorator
 * ask which rows pin to the top. hasScores and contestState are forwarded to the main card, where
 * they choose button labels and whether scoring prompts appear.
 */
class GameTrackerMainAdapter(
    private var teamLiveGame1: TeamLiveGameLog?,
    private var teamLiveGame2: TeamLiveGameLog?,
    private var teamLiveGameLogs1: List<CustomTeamLiveGameLog>?,
    private var teamLiveGameLogs2: List<CustomTeamLiveGameLog>?,
    private var contestState: Int?,
    private var liveBoxScore: LiveBoxScore?,
    private var team1: Team?=null,
    private var team2: Team?=null,
    private var userId: String?=null,
    private var teamId: String?=null,
    private var hasScores: Boolean,
    private var contestId: String?=null,
    private var ssid: String?=null,
    private var onButtonClick: (WebViewModel) -> Unit,
    private var onTeamSelectClick: (teamId: String?) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaderItemDecorator.StickyHeaderInterface {

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder. Each code
     * must stay distinct, because two equal codes would make the later branch of the when
     * unreachable.
     */
    companion object {
        /**
         * Two alertTypeId values that getItemViewType sends to the commentary layout. They are
         * tested before the possession check, so such posts never become possession-style rows.
         */
        const val FORFEIT = 223
        const val FORFEIT2 = 42
        /**
         * Also the fallback value that getItemViewType returns when no flag on a row matches. An
         * unrecognized row, or the single row counted for a null list, is therefore drawn as the
         * main team card.
         */
        const val TYPE_TEAM_LIVE_GAME = -1
        const val TYPE_POST_END_OF_QUATER = 3
        const val TYPE_COMMENTARY = 14
        /**
         * onCreateViewHolder has no branch for this code, so it falls into the else branch and
         * gets a PostHolder, as does any other unlisted code.
         */
        const val TYPE_POST = -2
        const val TYPE_POST_HEADER = -3
        const val TYPE_SCOREKEEPER_CONTAINER = -4
        const val TYPE_BOX_SCORE = -5
        const val TYPE_TAKE_OVER = -6
        const val TYPE_SCORE_CORRECTION = -7
    }


    /**
     * Builds a holder for the code returned by getItemViewType, inflating each layout with
     * attachToRoot false so the RecyclerView attaches it itself. The teams, userId, contestId,
     * ssid and callbacks go into the holder's constructor here, so a holder keeps the values the
     * adapter held when it was created. Only the data read in onBindViewHolder follows later
     * updateTeamId calls.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_TEAM_LIVE_GAME -> {
                val binding = ItemGameTrackerMainViewBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ViewHolder(binding, team1, team2, userId, onButtonClick, onTeamSelectClick)
            }
            TYPE_POST_END_OF_QUATER -> {
                val binding = ItemGameTrackerEndOfQuarterBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                EndOfQuarterHolder(binding)
            }
            TYPE_COMMENTARY -> {
                val binding = ItemGameTrackerCommentaryBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                CommentaryHolder(binding, onButtonClick)
            }
            TYPE_POST_HEADER ->{
                val binding = ItemGameTrackerHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                HeaderHolder(binding)
            }
            TYPE_SCOREKEEPER_CONTAINER ->{
                val binding = ItemGameTrackerScorekeeperContainerBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ScorekeeperContainerHolder(binding, team1, team2)
            }
            TYPE_BOX_SCORE ->{
                val binding = ItemGameTracketLiveBoxScoreContainerBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                BoxScoreHolder(binding, team1, team2)
            }
            TYPE_TAKE_OVER ->{
                val binding = ItemGameTrackerTakeoverBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                TakeOverCardHolder(binding, team1, team2, onButtonClick)
            }
            TYPE_SCORE_CORRECTION ->{
                val binding = ItemGameTrackerProvideScoreCorrectionBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ProvideScoreCorrectionHolder(binding, contestId, ssid, onButtonClick)
            }
            else -> {
                val binding = ItemGameTrackerPostBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                PostHolder(binding, team1, team2)
            }
        }
    }

    /**
     * Replaces the live game data and the selected team, then calls notifyDataSetChanged so item
     * count, view types and bindings are all recomputed. A partial notification would not cover
     * this, because a new teamId can switch every row to the other list. The per-team row lists
     * and the Team objects are not replaced by this method.
     */
    fun updateTeamId(tempLiveBoxScore: LiveBoxScore?,
                     tempTeamLiveGame1: TeamLiveGameLog?,
                     tempTeamLiveGame2: TeamLiveGameLog?,
                     tempTeamId: String?,
                     tempHasScores: Boolean
    ) {
        liveBoxScore = tempLiveBoxScore
        teamLiveGame1 = tempTeamLiveGame1
        teamLiveGame2 = tempTeamLiveGame2
        teamId = tempTeamId
        hasScores = tempHasScores
        notifyDataSetChanged()
    }

    /**
     * Binds each holder from the same list that getItemCount and getItemViewType used for this
     * position, so all three methods must choose the list with the same teamId comparison.
     * Whole-game holders get adapter fields. Row holders read the position's period or post
     * through getOrNull, so a short or null list yields a null argument instead of an exception.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // For example, teamId "A" with teamLiveGame1.teamId "A" uses teamLiveGameLogs1. If teamId
        // and teamLiveGame1 are both null, the comparison is null == null, which is also true and
        // also picks list one.
        if (teamId == teamLiveGame1?.teamId) {
            when (holder) {
                is ViewHolder -> holder.bind(teamLiveGame1, teamLiveGame2, contestState, teamId, hasScores)
                is BoxScoreHolder -> holder.bind(liveBoxScore)
                is ScorekeeperContainerHolder -> holder.bind(teamLiveGame1, teamLiveGame2, teamId)
                is ProvideScoreCorrectionHolder -> holder.bind()
                is HeaderHolder -> {
                    val period = teamLiveGameLogs1?.getOrNull(position)?.period
                    holder.bind(period)
                }
                is CommentaryHolder -> {
                    val post = teamLiveGameLogs1?.getOrNull(position)?.post
                    holder.bind(post)
                }
                is EndOfQuarterHolder -> {
                    val post = teamLiveGameLogs1?.getOrNull(position)?.post
                    holder.bind(post)
                }
                is PostHolder -> {
                    val post = teamLiveGameLogs1?.getOrNull(position)?.post
                    holder.bind(post)
                }
                is TakeOverCardHolder ->{
                    val post = teamLiveGameLogs1?.getOrNull(position)?.post
                    holder.bind(post, teamId)
                }
            }
        } else {
            // Same dispatch as the branch above, run against teamLiveGameLogs2 whenever the
            // selected teamId differs from team one's.
            when (holder) {
                is ViewHolder -> holder.bind(teamLiveGame1, teamLiveGame2, contestState, teamId, hasScores)
                is BoxScoreHolder -> holder.bind(liveBoxScore)
                is ScorekeeperContainerHolder -> holder.bind(teamLiveGame1, teamLiveGame2, teamId)
                is ProvideScoreCorrectionHolder -> holder.bind()
                is HeaderHolder -> {
                    val period = teamLiveGameLogs2?.getOrNull(position)?.period
                    holder.bind(period)
                }
                is CommentaryHolder -> {
                    val post = teamLiveGameLogs2?.getOrNull(position)?.post
                    holder.bind(post)
                }
                is EndOfQuarterHolder -> {
                    val post = teamLiveGameLogs2?.getOrNull(position)?.post
                    holder.bind(post)
                }
                is PostHolder -> {
                    val post = teamLiveGameLogs2?.getOrNull(position)?.post
                    holder.bind(post)
                }
                is TakeOverCardHolder ->{
                    val post = teamLiveGameLogs2?.getOrNull(position)?.post
                    holder.bind(post, teamId)
                }
            }
        }
    }

    /**
     * Counts rows in the selected team's list. A null list counts as one row, which
     * getItemViewType maps to the main team card through its -1 fallback, so the selector still
     * shows before any log rows exist. An empty but non-null list gives zero rows.
     */
    override fun getItemCount(): Int {
        return if (teamId == teamLiveGame1?.teamId) {
            teamLiveGameLogs1?.size ?: 1
        } else {
            teamLiveGameLogs2?.size ?: 1
        }

    }

    /**
     * Picks a layout by testing the row's flags in a fixed priority: scorekeeper container,
     * embedded teamLiveGameLog, non-blank period, hasScores, post, then provideScoreCorrection.
     * The first match wins, so a row with both a period and a post renders only as a header.
     * Within posts, alertTypeId decides first; after that, a non-blank possessionTeamId makes a
     * play post and anything else is commentary.
     */
    override fun getItemViewType(position: Int): Int {
        if (teamId == teamLiveGame1?.teamId) {
            if (teamLiveGameLogs1?.get(position)?.scoreKeeperContainer == true) {
                return TYPE_SCOREKEEPER_CONTAINER
            } else if (teamLiveGameLogs1?.get(position)?.teamLiveGameLog != null) {
                return TYPE_TEAM_LIVE_GAME
            } else if (!teamLiveGameLogs1?.get(position)?.period.isNullOrBlank()) {
                return TYPE_POST_HEADER
            } else if (teamLiveGameLogs1?.get(position)?.hasScores == true) {
                return TYPE_BOX_SCORE
            } else if (teamLiveGameLogs1?.get(position)?.post != null) {
                // alertTypeId values 1 to 9 and 200 to 206, both inclusive, get the end-of-quarter
                // layout, and 9000 or 9001 get the takeover card. A null alertTypeId matches none
                // of these ranges and drops to the later tests. For example, a post with
                // alertTypeId 5 becomes an end-of-quarter card even if it has a possessionTeamId.
                if (teamLiveGameLogs1?.getOrNull(position)?.post?.alertTypeId in 1..9
                    || teamLiveGameLogs1?.getOrNull(position)?.post?.alertTypeId in 200..206
                    ) {
                    return TYPE_POST_END_OF_QUATER
                } else if (teamLiveGameLogs1?.getOrNull(position)?.post?.alertTypeId in 9000..9001){
                    return TYPE_TAKE_OVER
                }
                else if (teamLiveGameLogs1?.getOrNull(position)?.post?.alertTypeId == FORFEIT){
                    return TYPE_COMMENTARY
                } else if (teamLiveGameLogs1?.getOrNull(position)?.post?.alertTypeId == FORFEIT2){
                    return TYPE_COMMENTARY
                } else if (!teamLiveGameLogs1?.getOrNull(position)?.post?.possessionTeamId.isNullOrBlank()) {
                    return TYPE_POST
                } else {
                    return  TYPE_COMMENTARY
                }
            } else if (teamLiveGameLogs1?.get(position)?.provideScoreCorrection == true) {
                return TYPE_SCORE_CORRECTION
            }
        } else {
            // Mirrors the team-one branch for teamLiveGameLogs2, written as an expression but with
            // the same order of tests. A change to one branch needs the same change in the other,
            // or the two teams' feeds will classify rows differently.
            if (teamLiveGameLogs2?.get(position)?.scoreKeeperContainer == true) {
                return TYPE_SCOREKEEPER_CONTAINER
            } else if (teamLiveGameLogs2?.get(position)?.teamLiveGameLog != null) {
                return TYPE_TEAM_LIVE_GAME
            } else if (!teamLiveGameLogs2?.get(position)?.period.isNullOrBlank()) {
                return TYPE_POST_HEADER
            } else if (teamLiveGameLogs2?.get(position)?.hasScores == true) {
                return TYPE_BOX_SCORE
            } else if (teamLiveGameLogs2?.get(position)?.post != null) {
                return if (teamLiveGameLogs2?.getOrNull(position)?.post?.alertTypeId in 1..9
                    || teamLiveGameLogs2?.getOrNull(position)?.post?.alertTypeId in 200..206
                ){
                    TYPE_POST_END_OF_QUATER
                } else if (teamLiveGameLogs2?.getOrNull(position)?.post?.alertTypeId in 9000..9001){
                    TYPE_TAKE_OVER
                }
                else if (teamLiveGameLogs2?.getOrNull(position)?.post?.alertTypeId == FORFEIT){
                    TYPE_COMMENTARY
                }
                else if (teamLiveGameLogs2?.getOrNull(position)?.post?.alertTypeId == FORFEIT2){
                    TYPE_COMMENTARY
                }
                else if (!teamLiveGameLogs2?.getOrNull(position)?.post?.possessionTeamId.isNullOrBlank()) {
                    TYPE_POST
                } else {
                    TYPE_COMMENTARY
                }
            } else if (teamLiveGameLogs2?.get(position)?.provideScoreCorrection == true) {
                return TYPE_SCORE_CORRECTION
            }
        }
        // Reached when no test matched. Since -1 equals TYPE_TEAM_LIVE_GAME, such a row is drawn
        // as the main team card.
        return -1
    }

    // the scorekeeper container row is the sticky header
    override fun isHeader(itemPosition: Int): Boolean {
        // Chooses the list the same way the other methods do. getOrNull stops a position outside
        // the list from throwing; such a position is simply reported as not a header.
        return if (teamId == teamLiveGame1?.teamId) {
            teamLiveGameLogs1?.getOrNull(itemPosition)?.scoreKeeperContainer == true
        } else {
            teamLiveGameLogs2?.getOrNull(itemPosition)?.scoreKeeperContainer == true
        }
    }

    /**
     * Shows the live box score in two parts: a hand-built row of summary entries inflated into a
     * LinearLayout, and a nested RecyclerView fed by GameTrackerBoxScoreAdapter with the remaining
     * entries. team1 and team2 decide which side each team's numbers land on, whichever of them is
     * home or away.
     */
    class BoxScoreHolder(
        private val binding: ItemGameTracketLiveBoxScoreContainerBinding,
        private val team1: Team? = null,
        private val team2: Team? = null
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Rebuilds everything on each bind from fresh lists, so a recycled holder never shows a
         * previous score. A null liveBoxScore, or one without team box scores, leaves all four
         * lists empty. The result is no summary entries and an empty lower grid, while the team
         * labels are still drawn.
         */
        fun bind(liveBoxScore: LiveBoxScore?) {
            val binding = binding
            val team1 = this.team1
            val team2 = this.team2
            var team1ScoringAverageForTopRecyclerView: MutableList<Score> = ArrayList()
            var team2ScoringAverageForTopRecyclerView: MutableList<Score> = ArrayList()
            var team1ScoringAverageForRecyclerViewBelow: MutableList<Score> = ArrayList()
            var team2ScoringAverageForRecyclerViewBelow: MutableList<Score> = ArrayList()

            // Each home score goes to team one's lists only when the home box score's teamId
            // matches team1's. Otherwise it goes to team two's, so a teamId matching neither team
            // also lands on the team-two side. Headers R, H, Wins, Final, E and Total, compared
            // ignoring case, go to the summary row and all others go to the lower grid.
            liveBoxScore?.homeTeamBoxScore?.let { homeTeam ->
                homeTeam.scores?.forEach { score ->
                    //check if teamId from homeTeamBoxScore is equal to team1Id, then use team1 logic
                    if (homeTeam.teamId == team1?.teamId) {
                        if (score.header.equals("R", true) ||
                            score.header.equals("H", true) ||
                            score.header.equals("Wins", true) ||
                            score.header.equals("Final", true) ||
                            score.header.equals("E", true) ||
                            score.header.equals("Total", true)
                        ) {
                            team1ScoringAverageForTopRecyclerView.add(score)
                        } else {
                            team1ScoringAverageForRecyclerViewBelow.add(score)
                        }
                    } else {
                        if (score.header.equals("R", true) ||
                            score.header.equals("H", true) ||
                            score.header.equals("Wins", true) ||
                            score.header.equals("Final", true) ||
                            score.header.equals("E", true) ||
                            score.header.equals("Total", true)
                        ) {
                            team2ScoringAverageForTopRecyclerView.add(score)
                        } else {
                            team2ScoringAverageForRecyclerViewBelow.add(score)
                        }
                    }
                }
            }


            // Same split for the away box score. Because the side is chosen by teamId, an away
            // team whose id equals team1's fills team one's lists.
            liveBoxScore?.awayTeamBoxScore?.let { awayTeam ->
                awayTeam.scores?.forEach { score ->
                    //check if teamId from awayTeamBoxScore is equal to team1Id, then use team1 logic
                    if (awayTeam.teamId == team1?.teamId) {
                        if (score.header.equals("R", true) ||
                            score.header.equals("H", true) ||
                            score.header.equals("Wins", true) ||
                            score.header.equals("Final", true) ||
                            score.header.equals("E", true) ||
                            score.header.equals("Total", true)
                        ) {
                            team1ScoringAverageForTopRecyclerView.add(score)
                        } else {
                            team1ScoringAverageForRecyclerViewBelow.add(score)
                        }
                    } else {
                        if (score.header.equals("R", true) ||
                            score.header.equals("H", true) ||
                            score.header.equals("Wins", true) ||
                            score.header.equals("Final", true) ||
                            score.header.equals("E", true) ||
                            score.header.equals("Total", true)
                        ) {
                            team2ScoringAverageForTopRecyclerView.add(score)
                        } else {
                            team2ScoringAverageForRecyclerViewBelow.add(score)
                        }
                    }
                }
            }

            //clear views before adding new views
            binding.linearLayoutScoringAveragesScoreHeaderContainer.removeAllViews()

            // sort the top rows by header, then reverse the order
            if (team1ScoringAverageForTopRecyclerView.size > 1) {
                // An ascending sort by header followed by a reverse gives descending header order:
                // headers R, H, E sort to E, H, R, and the reverse gives R, H, E. Both teams get
                // the same treatment, so when they hold the same header set, equal headers sit at
                // the same index.
                team1ScoringAverageForTopRecyclerView.sortWith(compareBy<Score> { it.header })
            }
            team1ScoringAverageForTopRecyclerView.reverse()

            if (team2ScoringAverageForTopRecyclerView.size > 1) {
                team2ScoringAverageForTopRecyclerView.sortWith(compareBy<Score> { it.header })
            }
            team2ScoringAverageForTopRecyclerView.reverse()

            // Inflates one summary entry per team-one score and pairs it with team two's score at
            // the same index. If team two has fewer entries, its side of the extra entries shows
            // "--".
            team1ScoringAverageForTopRecyclerView.forEachIndexed { index, score ->

                val itemBinding =
                    ItemRecapBoxScoreResultsBinding.inflate(LayoutInflater.from(binding.linearLayoutScoringAveragesScoreHeaderContainer.context))

                val scoreTwo: Score? = team2ScoringAverageForTopRecyclerView.getOrNull(index)
                itemBinding.header.text = score.header

                // handle null or blank values properly
                val stat1Value = score.value
                // Null and blank values both show "--", so an empty string from the feed reads the
                // same as a missing value.
                itemBinding.stat1.text = if (stat1Value.isNullOrBlank()) "--" else stat1Value

                val stat2Value = scoreTwo?.value
                itemBinding.stat2.text = if (stat2Value.isNullOrBlank()) "--" else stat2Value


                binding.linearLayoutScoringAveragesScoreHeaderContainer.addView(itemBinding.container)
            }

            // Sets a new GameTrackerBoxScoreAdapter on every bind, holding both teams' non-summary
            // scores.
            binding.recyclerViewScoringAverages.adapter =
                GameTrackerBoxScoreAdapter(team1ScoringAverageForRecyclerViewBelow, team2ScoringAverageForRecyclerViewBelow)

            // When there is no mascot image, the first character of the team name acts as a letter
            // avatar, coloured by getSchoolColor from the team's color1. A null or empty name
            // leaves the text empty.
            binding.team1MascotTextScoringAverages.text = team1?.name?.firstOrNull()?.toString()
            binding.team1MascotTextScoringAverages.setTextColor(getSchoolColor(binding.team1MascotTextScoringAverages.context, team1?.color1))
            binding.team1NameScoringAverages.text = team1?.schoolNameAcronym
            binding.team2NameScoringAverages.text = team2?.schoolNameAcronym
            // Image and letter swap visibility in both directions because holders are reused.
            // INVISIBLE rather than GONE keeps the hidden view's space, so the layout does not
            // shift between the two states.
            if (!team1?.mascotUrl.isNullOrBlank()) {
                binding.team1MascotImageScoringAverages.visibility = View.VISIBLE
                binding.team1MascotTextScoringAverages.visibility = View.INVISIBLE
                Glide.with(binding.team1MascotImageScoringAverages.context)
                    .load(team1?.mascotUrl)
                    .circleCrop()
                    .override(Target.SIZE_ORIGINAL)
                    .into(binding.team1MascotImageScoringAverages)
            } else {
                binding.team1MascotImageScoringAverages.visibility = View.INVISIBLE
                binding.team1MascotTextScoringAverages.visibility = View.VISIBLE
            }

            binding.team2MascotTextScoringAverages.text = team2?.name?.firstOrNull()?.toString()
            binding.team2MascotTextScoringAverages.setTextColor(getSchoolColor(binding.team2MascotTextScoringAverages.context, team2?.color1))
            if (!team2?.mascotUrl.isNullOrBlank()) {
                binding.team2MascotImageScoringAverages.visibility = View.VISIBLE
                binding.team2MascotTextScoringAverages.visibility = View.INVISIBLE
                Glide.with(binding.team1MascotImageScoringAverages.context)
                    .load(team2?.mascotUrl)
                    .circleCrop()
                    .override(Target.SIZE_ORIGINAL)
                    .into(binding.team2MascotImageScoringAverages)
            } else {
                binding.team2MascotImageScoringAverages.visibility = View.INVISIBLE
                binding.team2MascotTextScoringAverages.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Renders non-play posts such as commentary and status updates. Each gets an icon chosen from
     * its header text and an optional photo; commentary posts also get a report action sent
     * through onButtonClick.
     */
    class CommentaryHolder(
        private val binding: ItemGameTrackerCommentaryBinding,
        private var onButtonClick: (WebViewModel) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(post: Post?) {
            binding.title.text = post?.gameLogHeader
            binding.text.text = post?.gameLog
            binding.date.text = post?.formattedDate

            binding.text.visibility = View.VISIBLE

            // The report button appears only when the header equals "Commentary" ignoring case.
            // The icon is chosen the same way against a fixed set of titles. "Postponed" is the
            // only title matched as a substring, so "Game Postponed" gets the forfeit icon too. A
            // header matching none of the titles sets no icon here.
            if (post?.gameLogHeader?.equals("Commentary", ignoreCase = true) == true) {
                binding.report.visibility = View.VISIBLE
            } else {
                binding.report.visibility = View.GONE
            }

            //setting icon image
            if (post?.gameLogHeader?.equals("Commentary", ignoreCase = true) == true) {
                binding.icon.setImageResource(R.drawable.ic_game_tracker_commentary)
            } else if (post?.gameLogHeader?.equals("Game Attendance", ignoreCase = true) == true) {
                binding.icon.setImageResource(R.drawable.ic_game_tracker_attendance)
            } else if (post?.gameLogHeader?.equals("Check In", ignoreCase = true) == true) {
                binding.icon.setImageResource(R.drawable.ic_game_tracker_check_in)
            } else if (post?.gameLogHeader?.equals(
                    "Forfeit",
                    ignoreCase = true
                ) == true || post?.gameLogHeader?.equals("Game Delayed", ignoreCase = true) == true
            ) {
                binding.icon.setImageResource(R.drawable.ic_game_tracker_forfeit)
            } else if (post?.gameLogHeader?.contains("Postponed", ignoreCase = true) == true) {
                binding.icon.setImageResource(R.drawable.ic_game_tracker_forfeit)
            } else if (post?.gameLogHeader?.equals(
                    "Field Conditions",
                    ignoreCase = true
                ) == true
                ) {
                binding.icon.setImageResource(R.drawable.ic_game_tracker_field_conditions)
            } else if (post?.gameLogHeader?.equals(
                    "Weather Conditions",
                    ignoreCase = true
                ) == true
                ) {
                binding.icon.setImageResource(R.drawable.ic_game_tracker_weather_conditions)
            } else if (post?.gameLogHeader?.equals(
                    "Scorer Dropped Out",
                    ignoreCase = true
                ) == true
                ) {
                binding.icon.setImageResource(R.drawable.ic_game_tracker_scorer_dropout)
            }

            // Loads the photo as a bitmap, centre-cropped and then rounded with a 16 pixel radius.
            // The transforms run in the listed order, so the corners are rounded on the already
            // cropped image.
            if (post?.photoUrl?.isNotBlank() == true) {
                Glide.with(binding.image.context)
                    .asBitmap()
                    .load(post.photoUrl)
                    .apply(
                        RequestOptions()
                            .transform(
                                CenterCrop(),
                                RoundedCorners(16)
                            )
                    )
                    .into(binding.image)

                binding.image.visibility = View.VISIBLE
                binding.fullScreen.visibility = View.VISIBLE
            } else {
                binding.image.visibility = View.GONE
                binding.fullScreen.visibility = View.GONE
            }

            // The listener is set even when the photo is hidden. It captures this bind's post, so
            // it opens the photo of the post last bound.
            binding.image.setOnClickListener {
                FullScreenImageActivity.start(
                    it.context,
                    post?.photoUrl,
                )
            }

            // Opens the post's report page, titled with the report string. A null reportPostUrl is
            // sent as an empty URL string.
            binding.report.setOnClickListener {
                onButtonClick(WebViewModel(
                    binding.report.context.getString(R.string.report),
                    post?.reportPostUrl ?: "",
                    "",
                    "",
                ))
            }
        }
    }

    /**
     * Shows a period-ending or game-ending card with both scores. A null post skips every
     * assignment, so the views keep whatever they showed before.
     */
    class EndOfQuarterHolder(
        private val binding: ItemGameTrackerEndOfQuarterBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(post: Post?) {
            post?.let {
                // Builds the time line from gamePeriod and gameTimeFormatted. It adds two spaces,
                // the dot string and two spaces between them only when both are non-blank. For
                // period "Q2" and time "5:00" the text is Q2, the separator, then 5:00; with a
                // blank period it is just 5:00.
                val formattedTimeRemaining = StringBuilder()
                it.gamePeriod?.let { gamePeriod ->
                    if (gamePeriod.isNotBlank()) {
                        formattedTimeRemaining.append(gamePeriod)
                    }
                }
                it.gameTimeFormatted?.let { gameTime ->
                    if (gameTime.isNotBlank()) {
                        if (formattedTimeRemaining.isNotBlank()) {
                            formattedTimeRemaining.append("  ")
                            formattedTimeRemaining.append(binding.timeRemaining.context.getString(R.string.dot))
                            formattedTimeRemaining.append("  ")
                        }
                        formattedTimeRemaining.append(gameTime)
                    }
                }

                binding.result1.text = it.homeTeamScore
                binding.result2.text = it.awayTeamScore

                // An "End of Game" header, matched ignoring case, uses gamePeriodFormatted and
                // currentScore in place of the built time line and gameLog. Any other header shows
                // the built time line and gameLog.
                if (it.gameLogHeader.equals("End of Game", ignoreCase = true)) {
                    binding.timeRemaining.text = it.gamePeriodFormatted
                    binding.title.text = it.gameLogHeader
                    binding.text.text = it.currentScore
                }
                else {
                    binding.timeRemaining.text = formattedTimeRemaining.toString()
                    binding.title.text = it.gameLogHeader
                    binding.text.text = it.gameLog
                }

                binding.date.text = it.formattedDate
            }
        }
    }

    /**
     * Period divider row. A null period shows the literal text "Header".
     */
    class HeaderHolder(
        private val binding: ItemGameTrackerHeaderBinding
        ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(headerValue: String?) {
            binding.text.text = headerValue ?: "Header"
        }
    }

    /**
     * Play-by-play row tied to the team in possession. That team's mascot or letter avatar and a
     * colour strip identify it, and any athletes involved are listed in a nested RecyclerView.
     */
    class PostHolder(
        private val binding: ItemGameTrackerPostBinding,
        private val team1: Team? = null,
        private val team2: Team? = null
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(post: Post?) {
            post?.let {

                // Uses the same time-line format as EndOfQuarterHolder: period, separator, time,
                // with the separator only when both parts are present.
                val formattedTimeRemaining = StringBuilder()
                it.gamePeriod?.let { gamePeriod ->
                    if (gamePeriod.isNotBlank()) {
                        formattedTimeRemaining.append(gamePeriod)
                    }
                }
                it.gameTimeFormatted?.let { gameTime ->
                    if (gameTime.isNotBlank()) {
                        if (formattedTimeRemaining.isNotBlank()) {
                            formattedTimeRemaining.append("  ")
                            formattedTimeRemaining.append(binding.timeRemaining.context.getString(R.string.dot))
                            formattedTimeRemaining.append("  ")
                        }
                        formattedTimeRemaining.append(gameTime)
                    }
                }

                binding.timeRemaining.text = formattedTimeRemaining.toString()

                binding.title.text = it.gameLogHeader
                binding.text.text = it.gameLog
                binding.date.text = it.formattedDate

                binding.result1.text = it.homeTeamScore
                binding.result2.text = it.awayTeamScore

                // Only an exact match with team1's id picks team one. Any other possessionTeamId,
                // including one that matches neither team, draws team two's branding.
                val team = if (it.possessionTeamId == team1?.teamId) {
                    team1
                } else {
                    team2
                }

                // Reads the title back from the TextView just set, so in effect it tests
                // gameLogHeader. Foul and timeout plays show the generic icon in place of the
                // mascot. A null header leaves empty text, which contains neither word.
                if (binding.title.text.contains("Foul", ignoreCase = true) || binding.title.text.contains("Timeout", ignoreCase = true)) {
                    binding.icon.visibility = View.VISIBLE
                    binding.mascot.visibility = View.INVISIBLE
                } else {
                    binding.icon.visibility = View.INVISIBLE
                    binding.mascot.visibility = View.VISIBLE
                }

                // Builds a fresh GameTrackerAthleteAdapter on each bind. With no athletes the list
                // is set to GONE, so it takes no space.
                if (!it.athletes.isNullOrEmpty()) {
                    binding.athleteRecyclerView.adapter = GameTrackerAthleteAdapter(it.athletes)
                    binding.athleteRecyclerView.visibility = View.VISIBLE
                } else {
                    binding.athleteRecyclerView.visibility = View.GONE
                }

                binding.mascotText.text = team?.name?.firstOrNull()?.toString()
                binding.mascotText.setTextColor(getSchoolColor(binding.mascotText.context, team?.color1))
                // The indicator strip uses the same school colour as the letter avatar, so the
                // row's colour and avatar always name the same team.
                binding.schoolIndicator.setBackgroundColor(getSchoolColor(binding.mascotText.context, team?.color1))
                if (!team?.mascotUrl.isNullOrBlank()) {
                    binding.mascotImage.visibility = View.VISIBLE
                    binding.mascotText.visibility = View.INVISIBLE
                    Glide.with(binding.mascotImage.context)
                        .load(team?.mascotUrl)
                        .circleCrop()
                        .override(Target.SIZE_ORIGINAL)
                        .into(binding.mascotImage)
                } else {
                    binding.mascotImage.visibility = View.INVISIBLE
                    binding.mascotText.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Offers a score-correction link built from the contest id and the sport-season id.
     */
    class ProvideScoreCorrectionHolder(
        private val binding: ItemGameTrackerProvideScoreCorrectionBinding,
        private var contestId: String?=null,
        private var ssid: String?=null,
        private var onButtonClick: (WebViewModel) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // Builds the URL at click time: getUrl turns the fixed report path into a full
            // address, and httpUrlForContest adds contestId and ssid, with empty strings in place
            // of null ids. The request is sent with an empty title and extraField
            // "report_final_score", which sets it apart from the other WebViewModel requests this
            // adapter sends.
            binding.provideScoreCorrection.setOnClickListener {
                val scoreCorrectionBaseUrl = getUrl("/utility/reportscore/report_final_score.aspx")
                val scoreCorrectionUrl = httpUrlForContest(
                    scoreCorrectionBaseUrl,
                    contestId?:"",
                    ssid?:""
                )
                onButtonClick(
                    WebViewModel(
                        "",
                        scoreCorrectionUrl.toString(),
                        "",
                        "",
                        extraField = "report_final_score"
                    )
                )
            }
        }
    }

    /**
     * Sticky banner row showing both teams' avatars and the selected team's scorekeeper, tinted in
     * that team's colour.
     */
    class ScorekeeperContainerHolder(
        private val binding: ItemGameTrackerScorekeeperContainerBinding,
        private val team1: Team? = null,
        private val team2: Team? = null
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Despite their names, the first two parameters are the single TeamLiveGameLog of each
         * team, not the row lists.
         */
        fun bind(
            teamLiveGameLogs1: TeamLiveGameLog?,
            teamLiveGameLogs2: TeamLiveGameLog?,
            teamId: String?
        ) {
            val binding = binding
            val team1 = this.team1
            val team2 = this.team2

            binding.scorekeeperTeam1MascotText.text = team1?.name?.firstOrNull()?.toString()
            binding.scorekeeperTeam1MascotText.setTextColor(getSchoolColor(binding.scorekeeperTeam1MascotText.context, team1?.color1))
            binding.scorekeeperTeam2MascotText.text = team2?.name?.firstOrNull()?.toString()
            binding.scorekeeperTeam2MascotText.setTextColor(getSchoolColor(binding.scorekeeperTeam2MascotText.context, team2?.color1))
            if (!team1?.mascotUrl.isNullOrBlank()) {
                binding.scorekeeperTeam1MascotImage.visibility = View.VISIBLE
                binding.scorekeeperTeam1MascotText.visibility = View.INVISIBLE
                Glide.with(binding.scorekeeperTeam1MascotImage.context)
                    .load(team1?.mascotUrl)
                    .circleCrop()
                    .override(Target.SIZE_ORIGINAL)
                    .into(binding.scorekeeperTeam1MascotImage)
            } else {
                binding.scorekeeperTeam1MascotImage.visibility = View.INVISIBLE
                binding.scorekeeperTeam1MascotText.visibility = View.VISIBLE
            }
            if (!team2?.mascotUrl.isNullOrBlank()) {
                binding.scorekeeperTeam2MascotImage.visibility = View.VISIBLE
                binding.scorekeeperTeam2MascotText.visibility = View.INVISIBLE
                Glide.with(binding.scorekeeperTeam1MascotImage.context)
                    .load(team2?.mascotUrl)
                    .circleCrop()
                    .override(Target.SIZE_ORIGINAL)
                    .into(binding.scorekeeperTeam2MascotImage)
            } else {
                binding.scorekeeperTeam2MascotImage.visibility = View.INVISIBLE
                binding.scorekeeperTeam2MascotText.visibility = View.VISIBLE
            }
            // The scorekeeper line and indicator follow the selected team: a teamId equal to
            // team1's id shows team one's scorer, and anything else shows team two's. Both cases
            // write to scorekeeper1. A null or blank scorerName shows the no_scorekeeper string.
            if (teamId == team1?.teamId) {
                if (teamLiveGameLogs1?.scorerName?.isNotBlank() == true) {
                    // The text is the scorekeeper_with_dots string, a space, then the scorer's
                    // name. The smart cast after the isNotBlank check lets scorerName be read
                    // without a safe call.
                    binding.scorekeeper1
                        .setText(
                            binding
                                .scorekeeper1
                                .context
                                .getString(R.string.scorekeeper_with_dots) + " " +
                                    teamLiveGameLogs1.scorerName
                        )
                } else {
                    binding.scorekeeper1
                        .setText(
                            binding
                                .scorekeeper1
                                .context
                                .getString(R.string.no_scorekeeper)
                        )
                }
                binding.scorekeeperIndicator.backgroundTintList =
                    ColorStateList.valueOf(getSchoolColor(binding.scorekeeperIndicator.context, team1?.color1))
            } else {
                binding.scorekeeperIndicator.backgroundTintList =
                    ColorStateList.valueOf(getSchoolColor(binding.scorekeeperIndicator.context, team2?.color1))
                if (teamLiveGameLogs2?.scorerName?.isNotBlank() == true) {
                    binding.scorekeeper1
                        .setText(
                            binding
                                .scorekeeper1
                                .context
                                .getString(R.string.scorekeeper_with_dots) + " " +
                                    teamLiveGameLogs2.scorerName
                        )
                } else {
                    binding.scorekeeper1
                        .setText(
                            binding
                                .scorekeeper1
                                .context
                                .getString(R.string.no_scorekeeper)
                        )
                }
            }
        }
    }

    /**
     * Card inviting the user to take over scoring, drawn with a gradient from
     * getTakeOverGradientColor in the selected team's colour.
     */
    class TakeOverCardHolder (
        private val binding: ItemGameTrackerTakeoverBinding,
        private val team1: Team? = null,
        private val team2: Team? = null,
        private var onButtonClick: (WebViewModel) -> Unit
    ): RecyclerView.ViewHolder(binding.root) {
        fun bind(
            post: Post?,
            teamId: String?
        ){
            val binding = binding

            binding.title.text = post?.gameLogHeader
            // The replacement is case-sensitive, so only the exact spelling "Take over" becomes
            // "Takeover".
            binding.text.text = post?.gameLog?.replace("Take over", "Takeover")

            // Picks the team the same way as the scorekeeper banner: a teamId equal to team1's id
            // means team one, otherwise team two.
            val team = if (teamId == team1?.teamId) team1 else team2

            binding.takeover.setOnClickListener {
                // The signup link carries the chosen team's teamId and sportSeasonId as query
                // parameters. It is sent with the play_by_play title and extraField "takeover".
                val url = "www.scores.example/scores/play_by_play_signup.aspx?schoolid=${team?.teamId}&ssid=${team?.sportSeasonId}"
                onButtonClick(
                    WebViewModel(
                        it.context.getString(R.string.play_by_play),
                        url,
                        "",
                        "",
                        extraField = "takeover"
                    )
                )
            }

            binding.container.background = getTakeOverGradientColor(binding.container.context, team?.color1)
            binding.inactiveTime.text = "Inactive since ${post?.formattedDate}"
        }
    }

    /**
     * Main card at the top of the feed, holding two team selectors, a signup action, a
     * no-scorekeeper notice and a start-scoring card for the signed-in scorer. A selector tap only
     * reports a team id through onTeamSelectClick. The highlight comes from the teamId passed to
     * bind, so it changes on the next bind with a new teamId.
     */
    class ViewHolder(
        private val binding: ItemGameTrackerMainViewBinding,
        private val team1: Team? = null,
        private val team2: Team? = null,
        private val userId: String?=null,
        private var onButtonClick: (WebViewModel) -> Unit,
        private var onTeamSelectClick: (String?) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            teamLiveGameLogs1: TeamLiveGameLog?,
            teamLiveGameLogs2: TeamLiveGameLog?,
            contestState: Int?,
            teamId: String?,
            hasScores: Boolean,

        ) {
            val binding = binding
            val team1 = team1
            val team2 = team2

            // Hides the card at the start of every bind, so a reused holder shows it only when the
            // checks below pass again.
            binding.startScoringCardView.visibility = View.GONE
            // The start-scoring card appears when a team's scorer has a non-blank name, that
            // scorer's user id equals userId, and contestState is 2 or 3. Team one is checked
            // first, so if the same user scores for both teams, the card uses team one's data.
            if ((teamLiveGameLogs1?.scorerName.isNullOrBlank().not())
                && teamLiveGameLogs1?.scorerUserId == userId
                && (contestState == 3
                        || contestState == 2)
            ) {
                setStartScoringCardView(teamLiveGameLogs1, team1, hasScores)
            } else if (teamLiveGameLogs2?.scorerName.isNullOrBlank().not()
                && teamLiveGameLogs2?.scorerUserId == userId
            ) {
                if ((contestState == 3
                    || contestState == 2)) {
                    setStartScoringCardView(teamLiveGameLogs2, team2, hasScores)
                }
            }

            binding.team1MascotText.text = team1?.name?.firstOrNull()?.toString()
            binding.team1MascotText.setTextColor(getSchoolColor(binding.team1MascotText.context, team1?.color1))
            // Each mascot name falls back to the no_mascot string when the team's mascot is null
            // or blank.
            binding.mascotName1.text = if (!team1?.mascot.isNullOrBlank()) team1?.mascot
            else binding.mascotName1.context.getString(R.string.no_mascot)
            binding.mascotName2.text = if (!team2?.mascot.isNullOrBlank()) team2?.mascot
            else binding.mascotName2.context.getString(R.string.no_mascot)
            if (!team1?.mascotUrl.isNullOrBlank()) {
                binding.team1MascotImage.visibility = View.VISIBLE
                binding.team1MascotText.visibility = View.INVISIBLE
                Glide.with(binding.team1MascotImage.context)
                    .load(team1?.mascotUrl)
                    .circleCrop()
                    .override(Target.SIZE_ORIGINAL)
                    .into(binding.team1MascotImage)
            } else {
                binding.team1MascotImage.visibility = View.INVISIBLE
                binding.team1MascotText.visibility = View.VISIBLE
            }

            binding.team2MascotText.text = team2?.name?.firstOrNull()?.toString()
            binding.team2MascotText.setTextColor(getSchoolColor(binding.team2MascotText.context, team2?.color1))
            if (!team2?.mascotUrl.isNullOrBlank()) {
                binding.team2MascotImage.visibility = View.VISIBLE
                binding.team2MascotText.visibility = View.INVISIBLE
                Glide.with(binding.team1MascotImage.context)
                    .load(team2?.mascotUrl)
                    .circleCrop()
                    .override(Target.SIZE_ORIGINAL)
                    .into(binding.team2MascotImage)
            } else {
                binding.team2MascotImage.visibility = View.INVISIBLE
                binding.team2MascotText.visibility = View.VISIBLE
            }

            // Selector taps pass the TeamLiveGameLog's teamId, which is null when that team has no
            // log.
            binding.selectorMascot1.setOnClickListener {
                onTeamSelectClick(teamLiveGameLogs1?.teamId)
            }

            binding.selectorMascot2.setOnClickListener {
                onTeamSelectClick(teamLiveGameLogs2?.teamId)
            }

            // Chooses the team at click time by comparing selector one's current tint with a
            // ColorStateList of the special_offer_thsca colour. Bind gives that colour to selector
            // one only when team two is selected. When the comparison holds, team two's link is
            // used; otherwise team one's. A non-blank liveScoringSignupUrl from the log wins, and
            // failing that a signup page is built from the team's teamId and sportSeasonId.
            binding.scorekeeperSignup.setOnClickListener {
                val url =
                    if (binding.selectorMascot1.backgroundTintList == ColorStateList.valueOf(binding.selectorMascot1.context.getColor(R.color.special_offer_thsca))) {
                        teamLiveGameLogs2?.liveScoringSignupUrl?.takeIf { signupUrl -> signupUrl.isNotBlank() }
                            ?: "www.scores.example/scores/play_by_play_signup.aspx?schoolid=${team2?.teamId}&ssid=${team2?.sportSeasonId}"
                    } else {
                        teamLiveGameLogs1?.liveScoringSignupUrl?.takeIf { signupUrl -> signupUrl.isNotBlank() }
                            ?: "www.scores.example/scores/play_by_play_signup.aspx?schoolid=${team1?.teamId}&ssid=${team1?.sportSeasonId}"
                    }
                onButtonClick(
                    WebViewModel(
                        binding.scorekeeperSignup.context.getString(R.string.play_by_play),
                        url,
                        "",
                        "",
                        extraField = "signup"
                    )
                )
            }

            // Highlights the selected team: its selector takes the school colour and its labels
            // turn white, while the other selector takes special_offer_thsca with
            // dark_mode_text_color labels. Team one counts as selected only when teamId equals
            // team1's id.
            if (teamId == team1?.teamId) {
                binding.selectorMascot2.backgroundTintList =
                    ColorStateList.valueOf(binding.selectorMascot2.context.getColor(R.color.special_offer_thsca))
                binding.selectorMascot1.backgroundTintList =
                    ColorStateList.valueOf(
                        getSchoolColor(binding.selectorMascot2.context, team1?.color1)
                    )
                // The no-scorekeeper notice needs a non-null blank scorerName and contestState 2
                // or 3. A null name makes isBlank() == true false, which hides the notice.
                if(teamLiveGameLogs1?.scorerName?.isBlank() == true
                    && (contestState == 2
                            || contestState == 3)) {
                    binding.noActiveScorekeeperContainer.visibility = View.VISIBLE
                }
                else {
                    binding.noActiveScorekeeperContainer.visibility = View.GONE
                }
                binding.mascotName1.setTextColor(ContextCompat.getColor(binding.mascotName1.context, R.color.obdevex_white))
                binding.mascotName2.setTextColor(ContextCompat.getColor(binding.mascotName1.context, R.color.dark_mode_text_color))
                binding.scorekeeperLabel1.setTextColor(ContextCompat.getColor(binding.mascotName1.context, R.color.obdevex_white))
                binding.scorekeeperLabel2.setTextColor(ContextCompat.getColor(binding.mascotName1.context, R.color.dark_mode_text_color))
            }
            else {
                binding.selectorMascot1.backgroundTintList =
                    ColorStateList.valueOf(binding.selectorMascot1.context.getColor(R.color.special_offer_thsca))
                binding.selectorMascot2.backgroundTintList =
                    ColorStateList.valueOf(
                        getSchoolColor(binding.selectorMascot2.context, team2?.color1))
                    if((teamLiveGameLogs2?.scorerName?.isBlank() == true)
                    && (contestState == 2
                        || contestState == 3)) {
                    binding.noActiveScorekeeperContainer.visibility = View.VISIBLE
                }
                else {
                    binding.noActiveScorekeeperContainer.visibility = View.GONE
                }
                binding.mascotName2.setTextColor(ContextCompat.getColor(binding.mascotName1.context, R.color.obdevex_white))
                binding.mascotName1.setTextColor(ContextCompat.getColor(binding.mascotName1.context, R.color.dark_mode_text_color))
                binding.scorekeeperLabel2.setTextColor(ContextCompat.getColor(binding.mascotName1.context, R.color.obdevex_white))
                binding.scorekeeperLabel1.setTextColor(ContextCompat.getColor(binding.mascotName1.context, R.color.dark_mode_text_color))
            }
        }

        /**
         * Fills the start-scoring card with a darkened school colour from getDarkenColor, a tint
         * from getSchoolBlackFilterColor, a greeting built with getFirstName of the scorer, and
         * the scorer's photo with a placeholder shown while it loads.
         */
        private fun setStartScoringCardView(
            teamLiveGameLogs: TeamLiveGameLog?,
            team: Team?,
            hasScores: Boolean
        ) {
            val binding = binding
            binding.startScoringCardView.setCardBackgroundColor(getDarkenColor(binding.startScoringCardView.context, team?.color1))
            binding.startScoringBg.backgroundTintList =
                ColorStateList.valueOf(getSchoolBlackFilterColor(binding.startScoringCardView.context, team?.color1))
            binding.scorerName.text = "Hey " + getFirstName(teamLiveGameLogs?.scorerName) + "!"
            Glide.with(binding.scorerImage.context)
                .load(
                    teamLiveGameLogs?.scorerPhotoUrl
                )
                .circleCrop()
                .placeholder(R.drawable.ic_profile_placeholder_dark_mode)
                .into(binding.scorerImage)
            binding.startScoringCardView.visibility = View.VISIBLE
            // Only a URL that is non-null and blank shows the apology dialog. A null
            // shortScoringUrl takes the else branch and is sent as an empty string. extraField is
            // the button's text read at click time, so it carries whichever label the hasScores
            // check below has set.
            binding.startScoring.setOnClickListener {
                if (teamLiveGameLogs?.shortScoringUrl?.isBlank() == true) {
                    showDialog(it.context, it.context.getString(R.string.start_scoring_msg))
                } else {
                    onButtonClick(
                        WebViewModel(
                            binding.scorekeeperSignup.context.getString(R.string.play_by_play),
                            teamLiveGameLogs?.shortScoringUrl ?: "",
                            "",
                            "",
                            extraField = binding.startScoring.text.toString()
                        )
                    )
                }
            }
            // Same pattern for the cancel or quit action, using shortCancellationUrl, the
            // cancel_scoring_msg dialog and the cancel button's current text.
            binding.cancelSignUp.setOnClickListener {
                if (teamLiveGameLogs?.shortCancellationUrl?.isBlank() == true) {
                    showDialog(
                        it.context,
                        it.context.getString(R.string.cancel_scoring_msg)
                    )
                } else {
                    onButtonClick(
                        WebViewModel(
                            binding.scorekeeperSignup.context.getString(R.string.play_by_play),
                            teamLiveGameLogs?.shortCancellationUrl ?: "",
                            "",
                            "",
                            extraField = binding.cancelSignUp.text.toString()
                        )
                    )
                }
            }
            // Labels switch to resume and quit once the game has scores, and show start and cancel
            // sign-up before that. They are set after the listeners are attached, but the
            // listeners read them only when clicked.
            if (hasScores==true){
                binding.startScoring.text = binding.startScoring.context.getString(R.string.resume_scoring)
                binding.cancelSignUp.text = binding.startScoring.context.getString(R.string.quit_scoring)
            }
            else{
                binding.startScoring.text = binding.startScoring.context.getString(R.string.start_scoring)
                binding.cancelSignUp.text = binding.startScoring.context.getString(R.string.cancel_sign_up)
            }
        }

        /**
         * Shows an alert with the we_re_sorry title, the given message and a single OK button. Its
         * listener is null, so tapping OK only closes the dialog.
         */
        private fun showDialog(context: Context, message: String) {
            MaterialAlertDialogBuilder(context, R.style.Dark_ObdeVex_AlertDialog)
                .setTitle(R.string.we_re_sorry)
                .setMessage(message)
                .setPositiveButton(
                    R.string.ok,
                    null
                )
                .show()
        }
    }

}
