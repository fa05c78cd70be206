/*
 * Shows the pre-game matchup screen for one contest. It reads a contest id and a team header from
 * its arguments, asks NativeContestViewModel for the matchup, and fills a row of sections from the
 * response: videos, game picks, partner links, key players, team comparison, rankings, history,
 * scoring averages, common opponents and season recap. Data flows from callApi through the view
 * model's LiveData into observers, which call setData. setData hands the same ContestMatchUp to
 * one setter per section, and each setter shows its container when its list is non-empty and hides
 * it otherwise. Most sections take their two teams from the hosting NativeContestActivity, so the
 * fragment only works inside that activity. Tapping a pick tile posts a pick that redraws only the
 * picks section, tapping the location goes through TeamHomeViewModel to open maps, and one
 * page-view id ties all analytics calls together.
 */
package com.obdevex.mpscoreboard.ui.nativecontest.matchup

import android.animation.ValueAnimator
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.FragmentMatchupBinding
import com.obdevex.mpscoreboard.databinding.ItemMatchupScoringAveragesLinearLayoutBinding
import com.obdevex.mpscoreboard.model.latest.Video
import com.obdevex.mpscoreboard.model.nativecontest.ContestMatchUp
import com.obdevex.mpscoreboard.model.nativecontest.ContestPick
import com.obdevex.mpscoreboard.model.nativecontest.ContestPickRequest
import com.obdevex.mpscoreboard.model.nativecontest.CustomPeriod
import com.obdevex.mpscoreboard.model.nativecontest.SeasonRecap
import com.obdevex.mpscoreboard.model.nativecontest.Team
import com.obdevex.mpscoreboard.model.nativecontest.TeamHeader
import com.obdevex.mpscoreboard.model.scores.Weather
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.GuestLoginDialog
import com.obdevex.mpscoreboard.ui.followingdetail.teamhome.TeamHomeViewModel
import com.obdevex.mpscoreboard.ui.nativecontest.NativeContestActivity
import com.obdevex.mpscoreboard.ui.nativecontest.NativeContestViewModel
import com.obdevex.mpscoreboard.ui.nativecontest.drilldowns.TeamContestActivity
import com.obdevex.mpscoreboard.ui.nativecontest.recap.RecapTeamSummaryAdapter
import com.obdevex.mpscoreboard.utils.HomeAwayNeutralType
import com.obdevex.mpscoreboard.utils.MpConstants
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import com.obdevex.mpscoreboard.utils.MpUtil
import com.obdevex.mpscoreboard.utils.showGoFanAlert
import com.obdevex.mpscoreboard.utils.showNFHSAlert
import com.obdevex.mpscoreboard.utils.startMainActivityForWatchTab

import java.util.Date

import javax.inject.Inject

import kotlin.math.roundToInt

/**
 * Needs field injection in onCreate and a NativeContestActivity host. The binding exists only
 * between onCreateView and onDestroyView, so every view access goes through binding?. and quietly
 * does nothing outside that window.
 */
class MatchUpFragment : Fragment() {

    /**
     * Filled by the app component in onCreate. It supplies the stored user id, the guest check and
     * the analytics calls, so it must be set before onResume or any click handler runs.
     */
    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    private lateinit var teamHomeViewModel: TeamHomeViewModel
    private lateinit var viewModel: NativeContestViewModel
    /**
     * Assigned in onCreateView and set back to null in onDestroyView; callers must treat it as
     * possibly null.
     */
    var binding: FragmentMatchupBinding? = null

    /**
     * Defaults to an empty string when the argument is missing. It is passed unchanged to the
     * matchup request, to pick requests and to the drill-down activity.
     */
    private var contestId: String = ""
    /**
     * Comes from the arguments, not from the API. It supplies contest state, date, sport, weather,
     * location and team order. A contestState of 2 is the only value that shows the picks section
     * up front and enables the pick tiles.
     */
    private var teamHeader: TeamHeader? = null
    /**
     * Holds the last matchup response and stays null until the first one arrives. Partner-link
     * taps before then use the fallback URL.
     */
    private var contestMatchUp: ContestMatchUp? = null

    /**
     * Set in onViewCreated: freshly generated on first creation and read back from saved state
     * after recreation, so one screen visit keeps one id across rotation. Reading it before
     * onViewCreated throws, and onResume runs after that point.
     */
    private lateinit var mPageViewGuid: String

    companion object {
        /**
         * Bundle keys for the two arguments. They only need to differ from each other within this
         * fragment's arguments.
         */
        const val CONTEST_ID = "0"
        const val TEAM_HEADER = "1"

        /**
         * creates a fragment with the contest id and team header as arguments
         * @param contestId String
         * @param teamHeader TeamHeader
         * @return MatchUpFragment
         */
        fun getInstance(contestId: String, teamHeader: TeamHeader) =
            MatchUpFragment().apply {
                // Passing values as arguments lets the framework rebuild the fragment with them
                // after a configuration change; onViewCreated reads them back.
                arguments = Bundle().apply {
                    putString(CONTEST_ID, contestId)
                    // TeamHeader travels as a Parcelable and is read back with getParcelable under
                    // the same key.
                    putParcelable(TEAM_HEADER, teamHeader)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen before mSharedPreferences is read. Doing it in onCreate covers
        // onViewCreated, the click handlers and onResume.
        ObdeVexApp.mAppComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without the container; the returned root is attached by the fragment manager.
        binding = FragmentMatchupBinding.inflate(layoutInflater)
        // Both view models are scoped to this fragment, so the provider returns the same instances
        // after a configuration change.
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[NativeContestViewModel::class.java]
        teamHomeViewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[TeamHomeViewModel::class.java]
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument gives an empty contest id instead of a crash.
        contestId = arguments?.getString(CONTEST_ID) ?: ""
        teamHeader = arguments?.getParcelable(TEAM_HEADER)
        // The key must match the one written in onSaveInstanceState. A saved bundle without it
        // gives an empty id.
        mPageViewGuid = if (savedInstanceState == null) MpUtil.genPageViewGuid() else savedInstanceState.getString("state_page_view_guid") ?: ""
        // Listeners and observers are attached before the request starts. Because this runs on
        // every view creation, coming back from the back stack reloads the matchup.
        initUi()
        observeViewModel()
        callApi()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps the page-view id across recreation so analytics for one visit share it.
        outState.putString("state_page_view_guid", mPageViewGuid)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment does not hold a destroyed view tree. Observers bound
        // to viewLifecycleOwner stop at the same point.
        binding = null
    }

    /**
     * call api for contest matchup details
     */
    private fun callApi() {
        // The only trigger for loading the matchup, used on view creation and on pull-to-refresh.
        // Results come back through contestMatchUpResponse, and progress through loading.
        viewModel.getContestMatchUp(contestId)
    }

    /**
     * sets the ui for various views
     */
    private fun initUi() {
        // Sets the dot color of the picks progress indicator, then wires the static click
        // listeners.
        binding?.gamePicksProgressBar?.dotColor = Color.WHITE
        setOnClickListener()
    }

    /**
     * set on click listeners on various views
     */
    private fun setOnClickListener() {
        // Reads contestMatchUp when tapped, so the latest response is used. A null or blank ticket
        // URL falls back to the fixed placeholder URL. The lambda handed to the alert helper sends
        // a click event for the first header team, with blank team fields if there is none.
        binding?.goFan?.setOnClickListener {
            requireContext().showGoFanAlert(
                this.contestMatchUp?.partnerUrls?.goFanUrl?.ifBlank { "http://www.sports.example" }
                    ?: "http://www.sports.example",
                true,
            ) {
                callOmnitureClickEvent(
                    "contest_buy-tickets",
                    "contest_buy-tickets",
                    "contest|buy-tickets|buy-tickets-button|",
                    "contest_buy-tickets",
                    teamHeader?.teams?.getOrNull(0)
                )
            }
        }
        // A game-of-the-week contest skips the stream alert and opens the main activity's watch
        // tab instead.
        binding?.nfhsNetwork?.setOnClickListener {
            if (this.teamHeader?.isGameOfTheWeek == true) {
                requireActivity().startMainActivityForWatchTab()
            } else {
                // The !! only runs after the blank check has shown the stream URL is present;
                // otherwise the placeholder URL is used.
                requireContext().showNFHSAlert(
                    if (this.contestMatchUp?.partnerUrls?.nfhsStreamUrl.isNullOrBlank()) "http://www.sports.example" else this.contestMatchUp?.partnerUrls?.nfhsStreamUrl!!,
                    true,
                ) {
                    callOmnitureClickEvent(
                        "contest_view-live-stream",
                        "contest_view-live-stream",
                        "contest|view-live-stream|view-live-stream-button|",
                        "contest_view-live-stream",
                        teamHeader?.teams?.getOrNull(0)
                    )
                }
            }
        }
        // Pull-to-refresh repeats the same request; the loading observer clears the refresh
        // spinner.
        binding?.swipeRefresh?.setOnRefreshListener {
            callApi()
        }
    }

    /**
     * observe viewModels
     */
    private fun observeViewModel() {
        /**
         * observer for handling loading for api requests
         */
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding?.swipeRefresh?.isRefreshing = false
            // The swipe spinner is cleared on every loading emission, so the full-screen shimmer
            // is the only loading indicator shown.
            if (loading) {
                showShimmer()
            } else
                hideShimmer()
        }

        /**
         * observer for handling matchUp updates
         */
        viewModel.contestMatchUpResponse.observe(viewLifecycleOwner) {
            // Stored so click handlers see the newest data. Each response, refreshes included,
            // redraws every section through setData.
            contestMatchUp = it
            setData()
        }

        /**
         * observer for school found from db for maps
         */
        teamHomeViewModel.schoolFromDbResponse.observe(viewLifecycleOwner) {
            // A null lookup result is ignored. A blank latitude or longitude becomes 0.0, so the
            // maps query still runs with that coordinate.
            it?.run {
                openMaps(
                    if (latitude.isNullOrBlank()) 0.0 else latitude.toDouble(),
                    if (longitude.isNullOrBlank()) 0.0 else longitude.toDouble()
                )
            }
        }

        /**
         * observer for contest pick up response
         */
        viewModel.contestPickUpResponse.observe(viewLifecycleOwner) {
            // A pick response redraws only the picks section, using the header state and the
            // activity's teams; the rest of the matchup is not reloaded.
            setGamePicks(it)
        }

        /**
         * observer for the loading state of the game picks container
         */
        viewModel.loadingContainer.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                // While a pick request runs, both tiles become INVISIBLE so they keep their layout
                // space, and the pick labels and counts are hidden.
                binding?.gamePicksProgressBar?.visibility = VISIBLE
                binding?.gamePicksTeam1Container?.visibility = INVISIBLE
                binding?.gamePicksTeam2Container?.visibility = INVISIBLE
                binding?.yourPick?.visibility = INVISIBLE
                binding?.gamePickCheckmark?.visibility = INVISIBLE
                binding?.pickCounts?.visibility = INVISIBLE
            } else{
                // When the request ends, only the tiles come back. The pick label, checkmark and
                // counts stay hidden until setGamePicks decides whether to show them.
                binding?.gamePicksProgressBar?.visibility = GONE
                binding?.gamePicksTeam1Container?.visibility = VISIBLE
                binding?.gamePicksTeam2Container?.visibility = VISIBLE
            }
        }
    }

    /**
     * show the shimmer view
     */
    private fun showShimmer() {
        // Shows the loading overlay and starts the shimmer animation.
        binding?.progressBarContainer?.visibility = VISIBLE
        binding?.shimmerViewContainer?.visibility = VISIBLE
        binding?.shimmerViewContainer?.startShimmer()
    }

    /**
     * hide the shimmer view
     */
    private fun hideShimmer() {
        // Hides the overlay and stops the shimmer so it does not keep animating while off screen.
        binding?.progressBarContainer?.visibility = GONE
        binding?.shimmerViewContainer?.visibility = GONE
        binding?.shimmerViewContainer?.stopShimmer()
    }

    /**
     * set the data for all the fields in ui
     */
    private fun setData() {
        // Game details are drawn from the argument header, not the response, so they appear even
        // when contestMatchUp is null.
        setGameDetails(teamHeader)
        // The section setters run only once a response exists. Each one touches only its own views
        // and decides its own container's visibility.
        contestMatchUp?.run {
            setTeamVideos(this)
            setGamePicks(this.contestPick)
            setPartnerUrls(this)
            setKeyPlayers(this)
            setTeamComparison(this)
            setRankings(this)
            setMatchUpHistory(this)
            setScoringAverages(this)
            setCommonOpponents(this)
            setSeasonRecap(this)
        }
    }

    /**
     * sets the data for partner urls
     * @param matchUp ContestMatchUp
     */
    private fun setPartnerUrls(matchUp: ContestMatchUp) {
        // The stream button shows when a stream URL exists or the contest is game of the week.
        // Buttons are only switched on here, so their hidden state comes from the layout.
        if (matchUp.partnerUrls.nfhsStreamUrl.isNullOrBlank().not() || this.teamHeader?.isGameOfTheWeek == true) {
            binding?.nfhsNetwork?.visibility = VISIBLE
        }
        if (matchUp.partnerUrls.goFanUrl.isNullOrBlank().not()) {
            binding?.goFan?.visibility = VISIBLE
        }
        // The shared container appears when at least one button is visible. For example, a ticket
        // URL with no stream URL shows the container with only the ticket button.
        if (binding?.nfhsNetwork?.visibility == VISIBLE || binding?.goFan?.visibility == VISIBLE) {
            binding?.goFanNfhsContainer?.visibility = VISIBLE
        }
    }

    /**
     * sets the user game picks
     * @param contestPick ContestPick?
     */
    private fun setGamePicks(contestPick: ContestPick?) {
        // The cast requires the host to be NativeContestActivity; any other host throws
        // ClassCastException. team1 and team2 are the activity's teams, and team1 is paired with
        // the away percentage further down.
        val team1 = (activity as NativeContestActivity).team1
        val team2 = (activity as NativeContestActivity).team2
        // The section is shown up front only in contest state 2. In any other state it stays
        // hidden unless pick data with a positive percentage turns it back on below.
        if (this.teamHeader?.contestState == 2) {
            binding?.gamePicksContainer?.visibility = VISIBLE
        } else {
            binding?.gamePicksContainer?.visibility = GONE
        }
        binding?.run {
            // Everything is reset first, so a redraw after a new pick starts from empty bars and
            // hidden labels.
            yourPick.visibility = INVISIBLE
            gamePickCheckmark.visibility = INVISIBLE
            pickCounts.visibility = INVISIBLE
            backgroundPercentageColor2.setProgress(0, false)
            backgroundPercentageColor1.setProgress(0, false)
            gamePicksSchoolName1.text = team1?.name
            gamePicksStandings1.text = team1?.standings
            // The fallback letter is the first character of the name; an empty name shows none.
            gamePicksMascotText1.text = if(team1 != null && team1.name != null) team1.name?.firstOrNull()?.toString() else null
            // The fallback letter is tinted with the team's primary color, as resolved by
            // MpUtil.getSchoolColor.
            gamePicksMascotText1.setTextColor(
                MpUtil.getSchoolColor(
                    gamePicksMascotText1.context,
                    team1?.color1
                )
            )
            // A non-blank mascot URL swaps the letter for the image. INVISIBLE rather than GONE
            // keeps both slots the same size.
            if (team1?.mascotUrl.isNullOrBlank().not()) {
                gamePicksMascotImage1.visibility = VISIBLE
                gamePicksMascotText1.visibility = INVISIBLE
                // Glide loads the mascot asynchronously, crops it to a circle and skips resizing
                // to the view bounds.
                Glide.with(gamePicksMascotImage1.context).load(team1?.mascotUrl)
                    .circleCrop()
                    .override(Target.SIZE_ORIGINAL)
                    .into(gamePicksMascotImage1)
            } else {
                gamePicksMascotImage1.visibility = INVISIBLE
                gamePicksMascotText1.visibility = VISIBLE
            }

            gamePicksSchoolName2.text = team2?.name
            gamePicksStandings2.text = team2?.standings
            gamePicksMascotText2.text = if(team2 != null && team2.name != null) team2.name?.firstOrNull()?.toString() else null
            gamePicksMascotText2.setTextColor(
                MpUtil.getSchoolColor(
                    gamePicksMascotText2.context,
                    team2?.color1
                )
            )
            if (team2?.mascotUrl.isNullOrBlank().not()) {
                gamePicksMascotImage2.visibility = VISIBLE
                gamePicksMascotText2.visibility = INVISIBLE
                Glide.with(gamePicksMascotImage2.context).load(team2?.mascotUrl)
                    .circleCrop()
                    .override(Target.SIZE_ORIGINAL)
                    .into(gamePicksMascotImage2)
            } else {
                gamePicksMascotImage2.visibility = INVISIBLE
                gamePicksMascotText2.visibility = VISIBLE
            }
            // A null pick leaves the reset state in place: empty bars and no counts.
            contestPick?.run {
                var isShown = true
                // While the poll is open (state 2), a pick with no user id hides the results, so
                // results show only after the user has picked. Once the poll is closed, results
                // show whether or not the user picked.
                if (this@MatchUpFragment.teamHeader?.contestState == 2 && this.userId == null) {
                    isShown = false
                }
                // At least one percentage must be above zero; a 0 and 0 result shows no bars or
                // counts.
                if ((this.awayTeamPercentage > 0f || this.homeTeamPercentage > 0f) && isShown) {
                    gamePicksContainer.visibility = VISIBLE
                    pickCounts.visibility = VISIBLE
                    val totalCounts = this.awayTeamCount + this.homeTeamCount
                    // Totals below ten are not shown exactly. For example, 4 away plus 3 home
                    // gives "<10 total picks", while 6 plus 6 gives "12 total picks".
                    if (totalCounts < 10) {
                        pickCounts.text = "<10 total picks"
                    } else {
                        pickCounts.text = "$totalCounts total picks"
                    }
                    // In any state other than 2, a suffix is appended, for example "12 total picks
                    // | Poll is closed".
                    if (this@MatchUpFragment.teamHeader?.contestState != 2) {
                        pickCounts.text = pickCounts.text.toString() + " | " + "Poll is closed"
                    }
                    // Percentages are treated as fractions of 1. A home value of 0.625 animates
                    // the bar to progress 62 and labels it "62%", because toInt truncates.
                    if (homeTeamPercentage > 0f) {
                        backgroundPercentageColor2.setIndicatorColor(
                            MpUtil.getSchoolColor(
                                requireContext(),
                                team2?.color1
                            )
                        )
                        // Animates from 0 to the fraction over 1000 ms, setting progress to the
                        // animated value times 100 on each frame.
                        val animator = ValueAnimator.ofFloat(0f, homeTeamPercentage)
                        animator.addUpdateListener { valueAnimator ->
                            backgroundPercentageColor2.setProgress(
                                ((valueAnimator.animatedValue as Float) * 100).toInt(),
                                true
                            )
                        }
                        animator.duration = 1000
                        animator.start()
                    }
                    // The label is written even at zero, so a side with no picks reads "0%".
                    gamePicksPercentage2.text =
                        ((homeTeamPercentage * 100).toInt()).toString() + "%"
                    gamePicksPercentage2.visibility = VISIBLE
                    // The outline takes the home team's color, matching the bar tint.
                    outline2.backgroundTintList = ColorStateList.valueOf(
                        MpUtil.getSchoolColor(
                            requireContext(),
                            team2?.color1
                        )
                    )
                    // The checkmark appears only when the pick belongs to the stored user and
                    // names team2. The shared "your pick" label and checkmark are switched on by
                    // whichever side matches.
                    if (this.userId == MpSharedPrefs.getUserId(mSharedPreferences) && team2?.teamId == this.userPickTeamId) {
                        gamePicksCheckmark2.visibility = VISIBLE
                        yourPick.visibility = VISIBLE
                        gamePickCheckmark.visibility = VISIBLE
                    } else {
                        gamePicksCheckmark2.visibility = GONE
                    }

                    // The away percentage drives team1's bar, mirroring the home logic above.
                    if (awayTeamPercentage > 0f) {
                        backgroundPercentageColor1.setIndicatorColor(
                            MpUtil.getSchoolColor(
                                requireContext(),
                                team1?.color1
                            )
                        )
                        // Same 1000 ms animation as the home bar, driving team1's progress.
                        val animator = ValueAnimator.ofFloat(0f, awayTeamPercentage)
                        animator.addUpdateListener { valueAnimator ->
                            backgroundPercentageColor1.setProgress(
                                ((valueAnimator.animatedValue as Float) * 100).toInt(),
                                true
                            )
                        }
                        animator.duration = 1000
                        animator.start()
                    }
                    // Same truncation as the home label, for example 0.375 gives "37%".
                    gamePicksPercentage1.text =
                        ((awayTeamPercentage * 100).toInt()).toString() + "%"
                    gamePicksPercentage1.visibility = VISIBLE
                    outline1.backgroundTintList = ColorStateList.valueOf(
                        MpUtil.getSchoolColor(
                            requireContext(),
                            team1?.color1
                        )
                    )
                    // Team1's checkmark follows the same rule: the stored user made the pick and
                    // picked team1.
                    if (this.userId == MpSharedPrefs.getUserId(mSharedPreferences) && team1?.teamId == this.userPickTeamId) {
                        yourPick.visibility = VISIBLE
                        gamePickCheckmark.visibility = VISIBLE
                        gamePicksCheckmark1.visibility = VISIBLE
                    } else {
                        gamePicksCheckmark1.visibility = GONE
                    }
                }
            }
            // Listeners are reassigned on every draw, so the lambda sees the current pick and
            // teams. The analytics event fires only when the pick has no user id. Guests get the
            // login dialog and no request. Otherwise a pick is sent with the stored user id, this
            // contest and the team id, or an empty id when there is no team.
            gamePicksTeam1.setOnClickListener {
                if (contestPick?.userId.isNullOrBlank()) {
                    callOmnitureClickEvent(
                        "contest_gamepicks", "contest_gamepicks",
                        "contest|gamepicks|contest-gamepicks-buttons|", "contest_gamepicks", team1
                    )
                }
                if (MpUtil.isGuestUser(mSharedPreferences)) {
                    GuestLoginDialog(requireActivity()).show()
                } else {
                    viewModel.contestPick(
                        ContestPickRequest(
                            MpSharedPrefs.getUserId(mSharedPreferences),
                            contestId,
                            team1?.teamId ?: ""
                        )
                    )
                }
            }

            // Mirrors team1's handler for the second tile.
            gamePicksTeam2.setOnClickListener {
                if (contestPick?.userId.isNullOrBlank()) {
                    callOmnitureClickEvent(
                        "contest_gamepicks", "contest_gamepicks",
                        "contest|gamepicks|contest-gamepicks-buttons|", "contest_gamepicks", team2
                    )
                }
                if (MpUtil.isGuestUser(mSharedPreferences)) {
                    GuestLoginDialog(requireActivity()).show()
                } else {
                    viewModel.contestPick(
                        ContestPickRequest(
                            MpSharedPrefs.getUserId(mSharedPreferences),
                            contestId,
                            team2?.teamId ?: ""
                        )
                    )
                }
            }

            // Tiles are enabled only in state 2, so in any other state the listeners above never
            // fire.
            if(this@MatchUpFragment.teamHeader?.contestState == 2){
                gamePicksTeam1.isEnabled = true
                gamePicksTeam2.isEnabled = true
            } else{
                gamePicksTeam1.isEnabled = false
                gamePicksTeam2.isEnabled = false
            }
        }
    }

    /**
     * Fans one set of values out into the tracking call: action fills several slots, and team
     * name, state and id become empty strings when team is null. Passing mPageViewGuid links click
     * events to the page event sent in onResume.
     */
    private fun callOmnitureClickEvent(action: String, h3: String, siteHier: String, pageType: String, team: Team?) {
        OmnitureUtils.callOmnitureForClickTracking(
            action,
            action,
            "contest",
            "click",
            action,
            h3,
            pageType,
            mPageViewGuid,
            siteHier,
            action,
            "",
            "",
            "",
            team?.name ?: "",
            team?.state ?: "",
            "",
            "",
            "",
            team?.teamId ?: "",
            "",
            "",
            "",
            "",
            "",
            mSharedPreferences,
            city = team?.city,
        )
    }

    /**
     * sets the team videos data
     * @param matchUp ContestMatchUp
     */
    private fun setTeamVideos(matchUp: ContestMatchUp) {
        // Keeps at most the first 10 videos. The loop walks the whole list but skips any index of
        // 10 or more, so a list of 15 gives 10.
        val videosList = arrayListOf<Video>()
        if(!matchUp.videos.isNullOrEmpty()){
            for (i in 0 until matchUp.videos?.size!!) {
                if (i < 10) {
                    // setDate is called on the response's own video objects before they go to the
                    // adapter.
                    matchUp.videos!![i].setDate()
                    videosList.add(matchUp.videos!![i])
                }
            }
            binding?.run {
                // A new adapter is set on each response, replacing the previous list.
                recyclerViewVideos.adapter = MatchUpTeamVideosAdapter(
                    videosList,
                    (activity as NativeContestActivity).team1,
                    (activity as NativeContestActivity).team2,
                )
            }
            binding?.teamVideoContainer?.visibility = VISIBLE
        } else {
            binding?.teamVideoContainer?.visibility = GONE
        }
    }

    /**
     * sets the key players data
     * @param matchUp ContestMatchUp
     */
    private fun setKeyPlayers(matchUp: ContestMatchUp) {
        // A non-empty list goes to the adapter as a mutable copy; an empty or null list hides the
        // section.
        if(!matchUp.playerMatchupStats.isNullOrEmpty()){
            binding?.run {
                recyclerViewKeyPlayers.adapter = MatchUpKeyPlayersAdapter(
                    matchUp.playerMatchupStats!!.toMutableList(),
                    (activity as NativeContestActivity).team1,
                    (activity as NativeContestActivity).team2,
                )
            }
            binding?.keyPlayersContainer?.visibility = VISIBLE
        } else {
            binding?.keyPlayersContainer?.visibility = GONE
        }
    }

    /**
     * open location in native maps
     * @param lat Double
     * @param lng Double
     */
    private fun openMaps(lat: Double, lng: Double) {
        // Builds a maps search URL from the coordinates, for example "query=0.0,0.0" when the
        // looked-up school has blank coordinates.
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://www.google.com/maps/search/?api=1&query=$lat,$lng"),
        )
        // Opens the maps view as a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // If the maps app is installed, the intent targets its activity directly. Otherwise any
        // handler for the https URL, such as a browser, can open it.
        if (isPackageExisted("com.google.android.apps.maps")) {
            intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
            intent.setPackage("com.google.android.apps.maps")
        }
        startActivity(intent)
    }

    /**
     * check is package existed or not
     * @param targetPackage String
     * @return Boolean
     */
    private fun isPackageExisted(targetPackage: String): Boolean {
        // getPackageInfo throws NameNotFoundException for a package that is not found, and that
        // exception becomes false.
        val pm = requireContext().packageManager
        try {
            pm.getPackageInfo(targetPackage, PackageManager.GET_META_DATA)
        } catch (exception: PackageManager.NameNotFoundException) {
            return false
        }
        return true
    }

    /**
     * set the ui for game detail view
     * @param teamHeader TeamHeader?
     */
    private fun setGameDetails(teamHeader: TeamHeader?) {
        // The heading is the contest alias followed by the localized "details" string.
        binding?.gameDetails?.text = "${teamHeader?.contestAlias} ${getString(R.string.details)}"
        teamHeader?.run {
            // Date and time are filled only when the header has a date string. If parse returns
            // null, the current time is formatted instead.
            this.date?.let {
                val date = MpConstants.CONTEST_DATE_FORMAT.parse(it)
                // Date and time are checked for TBA separately by dateCode, so a known date can
                // show with a TBA time.
                binding?.gameDetailsDate?.text =
                    if (MpUtil.isDateTBA(teamHeader.dateCode)) getString(R.string.tba) else MpConstants.EEE_MMM_D_YYYY_DATE_FORMAT.format(
                        date ?: Date()
                    )
                binding?.gameDetailsTime?.text =
                    if (MpUtil.isTimeTBA(teamHeader.dateCode)) requireContext().getString(R.string.tba) else MpConstants.TIME_FORMAT.format(
                        date ?: Date()
                    )
            }
        }
        // Builds "<sport name> <dot> <contest type>", and adds "<dot> <series>" only when
        // gameSeries is non-blank.
        binding?.gameDetailsStadium?.text = "${
            MpUtil.getSportName(
                teamHeader?.sport,
                teamHeader?.level,
                teamHeader?.gender
            )
        } ${getString(R.string.dot)} " +
            "${teamHeader?.contestTypeAlias}${if (teamHeader != null && teamHeader.gameSeries.isNullOrBlank()
                    .not()) " ${getString(R.string.dot)} ${teamHeader.gameSeries}" else ""}"
        teamHeader?.run {
            // At least two teams are needed. With fewer, the location, weather and home/away lines
            // keep whatever they showed before.
            if (this.teams != null && this.teams.size > 1) {
                val team1: Team
                val team2: Team
                // team1 is treated as the home side. If the first team is not Home, the two are
                // swapped; for [away, home], team1 becomes teams[1]. If neither is Home, team1 is
                // still teams[1].
                if (this.teams[0].homeAwayType != HomeAwayNeutralType.Home.value) {
                    team1 = this.teams[1]
                    team2 = this.teams[0]
                } else {
                    team1 = this.teams[0]
                    team2 = this.teams[1]
                }
                // At a non-neutral site, the location shows the home team's name underlined.
                // Tapping it opens the directions popup with that team's id, and the info icon
                // opens the location warning.
                if (team1.homeAwayType != HomeAwayNeutralType.Neutral.value) {
                    val text1 = team1.name.orEmpty()
                    val content: Spannable = SpannableString(text1)
                    content.setSpan(UnderlineSpan(), 0, content.length, 0)
                    binding?.gameDetailsLocation?.text = content
                    binding?.gameDetailsLocation?.setTextAppearance(R.style.SiroSemiBold)
                    binding?.gameDetailsLocation?.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.dark_mode_text_color,
                        )
                    )
                    binding?.gameDetailsLocation?.setOnClickListener {
                        showGoogleMapsPopup(team1.teamId ?: "")
                    }
                    binding?.gameDetailsLocationInfo?.setOnClickListener { view ->
                        showLocationWarningAlert(view.context)
                    }
                } else {
                    // At a neutral site, the info icon is hidden. That also drops the away and
                    // home prefixes below, because they check this icon's visibility.
                    binding?.gameDetailsLocation?.text = getString(R.string.neutral_site)
                    binding?.gameDetailsLocationInfo?.visibility = GONE
                }
                // Drawn only when two teams exist; a null weather object shows the dash
                // placeholder.
                setWeather(
                    weather,
                    binding?.gameDetailsWeather,
                    binding?.gameDetailsWeatherIcon
                )
                // Falls back to the dash string when the header location is null or blank.
                binding?.gameDetailsText?.text =
                    if ((location).isNullOrBlank()) getString(R.string.dash_dash) else location
                // The away line shows team2's formatted name. The prefix is added only while the
                // location info icon is visible.
                binding?.gameDetailsAway?.text = getSpannedStringForTeam(
                    if (binding?.gameDetailsLocationInfo?.visibility == VISIBLE) "${
                        getString(
                            R.string.away_semicolon
                        )
                    } " else "", team2.formattedName.orEmpty()
                )
                // The home line shows team1's formatted name, with the same prefix rule.
                binding?.gameDetailsHome?.text = getSpannedStringForTeam(
                    if (binding?.gameDetailsLocationInfo?.visibility == VISIBLE) "${
                        getString(
                            R.string.home_semicolon
                        )
                    } " else "", team1.formattedName.orEmpty()
                )
            }
        }
    }

    /**
     * set the mixed colored string for team names
     * @param string String
     * @param teamName String
     * @return SpannableString
     */
    private fun getSpannedStringForTeam(string: String, teamName: String): SpannableString {
        // The white span covers only the team name, starting where the prefix ends. With a
        // six-character prefix and the name "Eagles", the span runs from 6 to 12; with an empty
        // prefix it covers the whole text. If setSpan throws, the plain string is returned.
        val spannableString = SpannableString(string + teamName)
        try {
            spannableString.setSpan(
                ForegroundColorSpan(Color.WHITE),
                string.length,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return spannableString
    }

    /**
     * set the weather
     * @param weather Weather?
     * @param textView TextView?
     * @param imageView ImageView?
     */
    private fun setWeather(weather: Weather?, textView: TextView?, imageView: ImageView?) {
        if (weather != null) {
            // The temperature is rounded to the nearest whole degree, for example 71.5 becomes
            // "72°F".
            textView?.text = "${weather.temperatureFahrenheit.roundToInt()}\u00b0F"
            // Each condition code maps to an icon, and some pick a day or night variant by
            // isDaylight. Codes not listed fall back to the sun icon.
            val resource = when (weather.weatherCondition) {
                1, 10, 11, 33, 34 -> R.drawable.ic_wind
                2, 20, 22 -> if (weather.isDaylight) R.drawable.ic_sun else R.drawable.ic_moon_filled
                3, 7 -> if (weather.isDaylight) R.drawable.ic_cloud else R.drawable.ic_cloud_filled_moon
                4, 5, 9 -> R.drawable.ic_fog
                6, 8 -> if (weather.isDaylight) R.drawable.ic_cloud_sun else R.drawable.ic_cloud_filled_moon
                12, 13, 15, 16, 18, 21, 30, 31 -> R.drawable.ic_rain
                14, 17, 19 -> R.drawable.ic_cloud_thunder
                23, 24, 25, 26, 27, 28, 29, 32 -> R.drawable.ic_snow
                else -> R.drawable.ic_sun
            }
            // Glide's into returns a target, so when an image view exists the method returns here
            // and keeps the temperature. With a null image view it falls through to the
            // placeholder text even when weather is present.
            if (imageView?.let { Glide.with(it.context).load(resource).into(it) } != null) {
                return
            }
        }
        // no weather or no icon view: fall back to placeholder text
        imageView?.visibility = GONE
        textView?.text = getString(R.string.dash_dash)
        // The text padding is set from the padding_8 dimension, converted to whole pixels.
        textView?.compoundDrawablePadding =
            resources.getDimension(R.dimen.padding_8).toInt()
    }

    /**
     * displays the directions popup; the first option looks up the school to open it in maps
     * @param schoolId String
     */
    private fun showGoogleMapsPopup(schoolId: String) {
        // Builds the directions list dialog in the app's dark alert style.
        val builder = MaterialAlertDialogBuilder(
            requireContext(),
            R.style.Dark_ObdeVex_AlertDialog
        )
        // Only the first item does anything: it looks up the school, and schoolFromDbResponse then
        // calls openMaps. Any other item just closes the dialog.
        builder.setTitle(R.string.get_directions).setItems(R.array.google_map) { _: DialogInterface?, i: Int ->
            if (i == 0) teamHomeViewModel.getSchoolFromDb(schoolId)
        }
        builder.create()
        builder.show()
    }

    /**
     * shows alert dialog with location warning
     * @param context Context
     */
    private fun showLocationWarningAlert(context: Context) {
        // A static information dialog whose OK button only dismisses it.
        MaterialAlertDialogBuilder(context, R.style.Dark_ObdeVex_AlertDialog)
            .setTitle(getString(R.string.game_location_may_vary))
            .setMessage(getString(R.string.game_location_may_vary_message))
            .setNegativeButton(R.string.ok, null)
            .show()
    }

    /**
     * sets the team comparison data
     * @param matchUp ContestMatchUp
     */
    private fun setTeamComparison(matchUp: ContestMatchUp) {
        // Unlike the other sections, the comparison adapter receives only team1 from the activity.
        val team1 = (activity as NativeContestActivity).team1
        val team2 = (activity as NativeContestActivity).team2
        binding?.run {
            // Shown only when comparison stats exist; otherwise the whole section is hidden.
            if (matchUp.teamMatchupStats.isNullOrEmpty().not()) {
                teamComparisonContainer.visibility = VISIBLE
                val adapter =
                    RecapTeamSummaryAdapter(
                        matchUp.teamMatchupStats,
                        (activity as NativeContestActivity).team1
                    )
                recyclerViewTeamComparison.adapter = adapter

                // Same letter-or-image mascot setup as the picks section, applied to the
                // comparison header.
                team1MascotTextTeamComparison.text = if(team1 != null && team1.name != null) team1.name?.firstOrNull()?.toString() else null
                team1MascotTextTeamComparison.setTextColor(
                    MpUtil.getSchoolColor(
                        team1MascotTextTeamComparison.context,
                        team1?.color1
                    )
                )
                if (team1?.mascotUrl.isNullOrBlank().not()) {
                    team1MascotImageTeamComparison.visibility = VISIBLE
                    team1MascotTextTeamComparison.visibility = INVISIBLE
                    Glide.with(team1MascotImageTeamComparison.context)
                        .load(team1?.mascotUrl)
                        .circleCrop()
                        .override(Target.SIZE_ORIGINAL)
                        .into(team1MascotImageTeamComparison)
                } else {
                    team1MascotImageTeamComparison.visibility = INVISIBLE
                    team1MascotTextTeamComparison.visibility = VISIBLE
                }
                // The second team's badge uses the same letter fallback and color rule.
                team2MascotTextTeamComparison.text = if(team2 != null && team2.name != null) team2.name?.firstOrNull()?.toString() else null
                team2MascotTextTeamComparison.setTextColor(
                    MpUtil.getSchoolColor(
                        team2MascotTextTeamComparison.context,
                        team2?.color1
                    )
                )
                if (team2?.mascotUrl.isNullOrBlank().not()) {
                    team2MascotImageTeamComparison.visibility = VISIBLE
                    team2MascotTextTeamComparison.visibility = INVISIBLE
                    Glide.with(team1MascotImageTeamComparison.context)
                        .load(team2?.mascotUrl)
                        .circleCrop()
                        .override(Target.SIZE_ORIGINAL)
                        .into(team2MascotImageTeamComparison)
                } else {
                    team2MascotImageTeamComparison.visibility = INVISIBLE
                    team2MascotTextTeamComparison.visibility = VISIBLE
                }
            } else {
                teamComparisonContainer.visibility = GONE
            }
        }
    }

    /**
     * sets the rankings data
     * @param matchUp ContestMatchUp
     */
    private fun setRankings(matchUp: ContestMatchUp) {
        // The activity's teams give both the adapter's column order and the header badges.
        val team1 = (activity as NativeContestActivity).team1
        val team2 = (activity as NativeContestActivity).team2
        // The !! below runs only after this check has shown the list is non-empty.
        if (matchUp.teamMatchupRankings.isNullOrEmpty().not()) {
            binding?.run {
                recyclerViewRankings.adapter = MatchUpRankingsAdapter(
                    matchUp.teamMatchupRankings!!.toMutableList(),
                    team1,
                    team2
                )
                // Header badges follow the same letter-or-image rule used across sections.
                team1MascotText.text = if(team1 != null && team1.name != null) team1.name?.firstOrNull()?.toString() else null
                team1MascotText.setTextColor(MpUtil.getSchoolColor(team1MascotText.context, team1?.color1))
                if (team1?.mascotUrl.isNullOrBlank().not()) {
                    team1MascotImage.visibility = VISIBLE
                    team1MascotText.visibility = INVISIBLE
                    Glide.with(team1MascotImage.context).load(team1?.mascotUrl)
                        .circleCrop()
                        .override(Target.SIZE_ORIGINAL)
                        .into(team1MascotImage)
                } else {
                    team1MascotImage.visibility = INVISIBLE
                    team1MascotText.visibility = VISIBLE
                }
                team2MascotText.text = if(team2 != null && team2.name != null) team2.name?.firstOrNull()?.toString() else null
                team2MascotText.setTextColor(MpUtil.getSchoolColor(team2MascotText.context, team2?.color1))
                if (team2?.mascotUrl.isNullOrBlank().not()) {
                    team2MascotImage.visibility = VISIBLE
                    team2MascotText.visibility = INVISIBLE
                    Glide.with(team1MascotImage.context).load(team2?.mascotUrl)
                        .circleCrop()
                        .override(Target.SIZE_ORIGINAL)
                        .into(team2MascotImage)
                } else {
                    team2MascotImage.visibility = INVISIBLE
                    team2MascotText.visibility = VISIBLE
                }
            }
            binding?.rankingsContainer?.visibility = VISIBLE
        } else {
            binding?.rankingsContainer?.visibility = GONE
        }
    }

    /**
     * sets the matchup history data
     * @param matchUp ContestMatchUp
     */
    private fun setMatchUpHistory(matchUp: ContestMatchUp) {
        // Histories go to the adapter as a mutable copy, with team1 and team2 in the same order as
        // the header badges.
        val team1 = (activity as NativeContestActivity).team1
        val team2 = (activity as NativeContestActivity).team2
        if (matchUp.matchupHistories.isNullOrEmpty().not()) {
            binding?.run {
                recyclerViewMatchupHistory.adapter = MatchUpHistoryAdapter(
                    matchUp.matchupHistories!!.toMutableList(),
                    team1,
                    team2
                )

                // Same badge setup, for the history header.
                team1MascotTextMatchupHistory.text = if(team1 != null && team1.name != null) team1.name?.firstOrNull()?.toString() else null
                team1MascotTextMatchupHistory.setTextColor(MpUtil.getSchoolColor(team1MascotTextMatchupHistory.context, team1?.color1))
                if (team1?.mascotUrl.isNullOrBlank().not()) {
                    team1MascotImageMatchupHistory.visibility = VISIBLE
                    team1MascotTextMatchupHistory.visibility = INVISIBLE
                    Glide.with(team1MascotImageMatchupHistory.context).load(team1?.mascotUrl)
                        .circleCrop()
                        .override(Target.SIZE_ORIGINAL)
                        .into(team1MascotImageMatchupHistory)
                } else {
                    team1MascotImageMatchupHistory.visibility = INVISIBLE
                    team1MascotTextMatchupHistory.visibility = VISIBLE
                }
                team2MascotTextMatchupHistory.text = if(team2 != null && team2.name != null) team2.name?.firstOrNull()?.toString() else null
                team2MascotTextMatchupHistory.setTextColor(MpUtil.getSchoolColor(team2MascotTextMatchupHistory.context, team2?.color1))
                if (team2?.mascotUrl.isNullOrBlank().not()) {
                    team2MascotImageMatchupHistory.visibility = VISIBLE
                    team2MascotTextMatchupHistory.visibility = INVISIBLE
                    Glide.with(team1MascotImageMatchupHistory.context).load(team2?.mascotUrl)
                        .circleCrop()
                        .override(Target.SIZE_ORIGINAL)
                        .into(team2MascotImageMatchupHistory)
                } else {
                    team2MascotImageMatchupHistory.visibility = INVISIBLE
                    team2MascotTextMatchupHistory.visibility = VISIBLE
                }
            }
            binding?.matchupHistoryContainer?.visibility = VISIBLE
        } else {
            binding?.matchupHistoryContainer?.visibility = GONE
        }
    }

    /**
     * sets the scoring averages data
     * @param matchUp ContestMatchUp
     */
    private fun setScoringAverages(matchUp: ContestMatchUp) {
        // Team ids from the activity decide which scoring rows belong to which column.
        val team1 = (activity as NativeContestActivity).team1
        val team2 = (activity as NativeContestActivity).team2
        if (matchUp.scoringAverages.isNullOrEmpty().not()) {
            binding?.run {
                val scoreHeaderList = arrayListOf<CustomPeriod>()
                val scoreHeaderList2 = arrayListOf<CustomPeriod>()

                val list1 = arrayListOf<CustomPeriod>()
                val list2 = arrayListOf<CustomPeriod>()
                // Splits each team's periods in two. Headers R, H, Wins, Final and E, matched
                // without case, become summary columns; every other period becomes a row for the
                // recycler. Any entry whose team id is not team1's goes to the team2 lists. For
                // example, periods 1, 2, 3, 4 and Final give four rows plus one Final column.
                matchUp.scoringAverages!!.forEach {
                    if (it.teamId == team1?.teamId) {
                        it.periods.forEach { period ->
                            if (!period.header.equals("r", true) && !period.header.equals(
                                    "h",
                                    true
                                ) && !period.header.equals("wins", true) && !period.header.equals(
                                    "final",
                                    true
                                ) && !period.header.equals("e", true)
                            ) {
                                // Each period is wrapped with the owning team's id, so the adapter
                                // can tell the rows apart.
                                list1.add(CustomPeriod.createCustomPeriod(team1?.teamId, period))
                            } else {
                                scoreHeaderList.add(CustomPeriod.createCustomPeriod(team1?.teamId, period))
                            }
                        }
                    } else {
                        it.periods.forEach { period ->
                            if (!period.header.equals("r", true) && !period.header.equals(
                                    "h",
                                    true
                                ) && !period.header.equals("wins", true) && !period.header.equals(
                                    "final",
                                    true
                                ) && !period.header.equals("e", true)
                            ) {
                                list2.add(CustomPeriod.createCustomPeriod(team2?.teamId, period))
                            } else {
                                scoreHeaderList2.add(CustomPeriod.createCustomPeriod(team2?.teamId, period))
                            }
                        }
                    }
                }

                // For softball and baseball, H and E columns are forced to exist. Only team1's
                // headers are checked, and a missing one is added to both lists so the columns
                // stay paired by index; [R] becomes [R, H, E].
                if (MpUtil.isSportSoftBall(teamHeader?.sport) || MpUtil.isSportBaseBall(teamHeader?.sport)) {
                    val isHContains = containsHeader(scoreHeaderList, "H")
                    val isEContains = containsHeader(scoreHeaderList, "E")
                    if(!isHContains) {
                        scoreHeaderList.add(CustomPeriod.createHeaderCustomPeriod("H"))
                        scoreHeaderList2.add(CustomPeriod.createHeaderCustomPeriod("H"))
                    }
                    if(!isEContains) {
                        scoreHeaderList.add(CustomPeriod.createHeaderCustomPeriod("E"))
                        scoreHeaderList2.add(CustomPeriod.createHeaderCustomPeriod("E"))
                    }
                }

                // Old column views are removed first, so a refresh does not add duplicate columns.
                linearLayoutScoringAveragesScoreHeaderContainer.removeAllViews()
                // setup score headers
                scoreHeaderList.forEachIndexed { index, period ->
                    // inflate the score header layout
                    val binding2 =
                        ItemMatchupScoringAveragesLinearLayoutBinding.inflate(layoutInflater)
                    val headerPeriod = period
                    // The team2 value is paired by position. A missing entry, or a null or blank
                    // value, shows "--".
                    val stat2Period = scoreHeaderList2.getOrNull(index)
                    binding2.header.text = headerPeriod.header
                    binding2.stat1.text = headerPeriod.value?.ifBlank { "--" } ?: "--"
                    binding2.stat2.text = stat2Period?.value?.ifBlank { "--" } ?: "--"
                    // the last item gets a transparent background and no dividers
                    if (index == scoreHeaderList.size - 1) {
                        // The last column gets a transparent background and hidden dividers, which
                        // sets it apart from the earlier columns.
                        binding2.container.setBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.transparent
                            )
                        )
                        binding2.bottomDivider.visibility = INVISIBLE
                        binding2.topDivider.visibility = INVISIBLE
                        binding2.stat1Divider.visibility = INVISIBLE
                    } else {
                        // Every other column gets the black background with all three dividers.
                        binding2.container.setBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.obdevex_black
                            )
                        )
                        binding2.bottomDivider.visibility = VISIBLE
                        binding2.topDivider.visibility = VISIBLE
                        binding2.stat1Divider.visibility = VISIBLE
                    }
                    linearLayoutScoringAveragesScoreHeaderContainer.addView(binding2.container)
                }

                // If team1 has no regular periods, one placeholder entry is added, so the adapter
                // gets a non-empty first list while list2 may still be empty.
                if (list1.isEmpty()) {
                    list1.add(CustomPeriod.createCustomPeriod("", null, 1))
                }
                recyclerViewScoringAverages.adapter = MatchUpScoringAveragesAdapter(
                    list1,
                    list2
                )

                team1MascotTextScoringAverages.text =
                    if (team1 != null && team1.name != null) team1.name?.firstOrNull()?.toString() else null
                team1MascotTextScoringAverages.setTextColor(
                    MpUtil.getSchoolColor(
                        team1MascotTextScoringAverages.context,
                        team1?.color1
                    )
                )
                // The column headings show school name acronyms, which may be null.
                team1NameScoringAverages.text = team1?.schoolNameAcronym
                team2NameScoringAverages.text = team2?.schoolNameAcronym
                // Team1's scoring-average badge: image when a mascot URL exists, otherwise the
                // letter.
                if (team1?.mascotUrl.isNullOrBlank().not()) {
                    team1MascotImageScoringAverages.visibility = VISIBLE
                    team1MascotTextScoringAverages.visibility = INVISIBLE
                    Glide.with(team1MascotImageScoringAverages.context).load(team1?.mascotUrl)
                        .circleCrop()
                        .override(Target.SIZE_ORIGINAL)
                        .into(team1MascotImageScoringAverages)
                } else {
                    team1MascotImageScoringAverages.visibility = INVISIBLE
                    team1MascotTextScoringAverages.visibility = VISIBLE
                }
                team2MascotTextScoringAverages.text =
                    if (team2 != null && team2.name != null) team2.name?.firstOrNull()?.toString() else null
                team2MascotTextScoringAverages.setTextColor(
                    MpUtil.getSchoolColor(
                        team2MascotTextScoringAverages.context,
                        team2?.color1
                    )
                )
                // Team2's scoring-average badge uses the same rule.
                if (team2?.mascotUrl.isNullOrBlank().not()) {
                    team2MascotImageScoringAverages.visibility = VISIBLE
                    team2MascotTextScoringAverages.visibility = INVISIBLE
                    Glide.with(team1MascotImageScoringAverages.context).load(team2?.mascotUrl)
                        .circleCrop()
                        .override(Target.SIZE_ORIGINAL)
                        .into(team2MascotImageScoringAverages)
                } else {
                    team2MascotImageScoringAverages.visibility = INVISIBLE
                    team2MascotTextScoringAverages.visibility = VISIBLE
                }
            }
            binding?.scoringAveragesContainer?.visibility = VISIBLE
        } else {
            binding?.scoringAveragesContainer?.visibility = GONE
        }
    }

    /**
     * sets the common opponents data
     * @param matchUp ContestMatchUp
     */
    private fun setCommonOpponents(matchUp: ContestMatchUp) {
        val team1 = (activity as NativeContestActivity).team1
        val team2 = (activity as NativeContestActivity).team2
        // Each opponent row can be tapped. The adapter's callback passes an id, which opens the
        // team drill-down for this contest.
        if (matchUp.commonOpponents.isNullOrEmpty().not()) {
            binding?.run {
                recyclerViewCommonOpponents.adapter = MatchUpCommonOpponentsAdapter(
                    matchUp.commonOpponents!!.toMutableList(),
                    team1,
                    team2
                ) {
                    startTeamActivity(it)
                }

                // Same badge setup, for the common opponents header.
                team1MascotTextCommonOpponents.text = if(team1 != null && team1.name != null) team1.name?.firstOrNull()?.toString() else null
                team1MascotTextCommonOpponents.setTextColor(
                    MpUtil.getSchoolColor(
                        team1MascotTextCommonOpponents.context,
                        team1?.color1
                    )
                )
                if (team1?.mascotUrl.isNullOrBlank().not()) {
                    team1MascotImageCommonOpponents.visibility = VISIBLE
                    team1MascotTextCommonOpponents.visibility = INVISIBLE
                    Glide.with(team1MascotImageCommonOpponents.context).load(team1?.mascotUrl)
                        .circleCrop()
                        .override(Target.SIZE_ORIGINAL)
                        .into(team1MascotImageCommonOpponents)
                } else {
                    team1MascotImageCommonOpponents.visibility = INVISIBLE
                    team1MascotTextCommonOpponents.visibility = VISIBLE
                }
                team2MascotTextCommonOpponents.text = if(team2 != null && team2.name != null) team2.name?.firstOrNull()?.toString() else null
                team2MascotTextCommonOpponents.setTextColor(
                    MpUtil.getSchoolColor(
                        team2MascotTextCommonOpponents.context,
                        team2?.color1
                    )
                )
                if (team2?.mascotUrl.isNullOrBlank().not()) {
                    team2MascotImageCommonOpponents.visibility = VISIBLE
                    team2MascotTextCommonOpponents.visibility = INVISIBLE
                    Glide.with(team1MascotImageCommonOpponents.context).load(team2?.mascotUrl)
                        .circleCrop()
                        .override(Target.SIZE_ORIGINAL)
                        .into(team2MascotImageCommonOpponents)
                } else {
                    team2MascotImageCommonOpponents.visibility = INVISIBLE
                    team2MascotTextCommonOpponents.visibility = VISIBLE
                }
            }
            binding?.commonOpponentsContainer?.visibility = VISIBLE
        } else {
            binding?.commonOpponentsContainer?.visibility = GONE
        }
    }

    /**
     * start the team home drills down activity
     * @param opponentId String
     */
    private fun startTeamActivity(opponentId: String) {
        // Opens the drill-down with this contest, the tapped opponent id and the header's sport
        // season id, or an empty string when it is missing.
        TeamContestActivity.start(
            requireContext(),
            contestId,
            opponentId,
            teamHeader?.sportSeasonId ?: ""
        )
    }

    /**
     * set the season recap data
     * @param matchUp ContestMatchUp
     */
    private fun setSeasonRecap(matchUp: ContestMatchUp) {
        val team1 = (activity as NativeContestActivity).team1
        val team2 = (activity as NativeContestActivity).team2
        if (matchUp.seasonRecaps.isNullOrEmpty().not()) {
            binding?.run {
                val dataList = arrayListOf<SeasonRecap>()
                // Shows at most the first 6 recaps; a list of 9 shows 6 and offers View all.
                matchUp.seasonRecaps!!.forEachIndexed { i, seasonRecap ->
                    if (i < 6) {
                        dataList.add(seasonRecap)
                    }
                }
                // The adapter gets the trimmed list and both activity teams.
                binding?.recyclerViewSeasonRecap?.adapter =
                    MatchUpSeasonRecapAdapter(dataList, team1, team2)

                // Same badge setup, for the season recap header.
                team1MascotTextSeasonRecap.text = if(team1 != null && team1.name != null) team1.name?.firstOrNull()?.toString() else null
                team1MascotTextSeasonRecap.setTextColor(
                    MpUtil.getSchoolColor(
                        team1MascotTextSeasonRecap.context,
                        team1?.color1
                    )
                )
                if (team1?.mascotUrl.isNullOrBlank().not()) {
                    team1MascotImageSeasonRecap.visibility = VISIBLE
                    team1MascotTextSeasonRecap.visibility = INVISIBLE
                    Glide.with(team1MascotImageSeasonRecap.context).load(team1?.mascotUrl)
                        .circleCrop()
                        .override(Target.SIZE_ORIGINAL)
                        .into(team1MascotImageSeasonRecap)
                } else {
                    team1MascotImageSeasonRecap.visibility = INVISIBLE
                    team1MascotTextSeasonRecap.visibility = VISIBLE
                }
                team2MascotTextSeasonRecap.text = if(team2 != null && team2.name != null) team2.name?.firstOrNull()?.toString() else null
                team2MascotTextSeasonRecap.setTextColor(
                    MpUtil.getSchoolColor(
                        team2MascotTextSeasonRecap.context,
                        team2?.color1
                    )
                )
                if (team2?.mascotUrl.isNullOrBlank().not()) {
                    team2MascotImageSeasonRecap.visibility = VISIBLE
                    team2MascotTextSeasonRecap.visibility = INVISIBLE
                    Glide.with(team1MascotImageSeasonRecap.context).load(team2?.mascotUrl)
                        .circleCrop()
                        .override(Target.SIZE_ORIGINAL)
                        .into(team2MascotImageSeasonRecap)
                } else {
                    team2MascotImageSeasonRecap.visibility = INVISIBLE
                    team2MascotTextSeasonRecap.visibility = VISIBLE
                }
            }
            binding?.seasonRecapContainer?.visibility = VISIBLE
            // View all appears only when there are more than 6 recaps, since the inline list
            // already shows up to six.
            if(matchUp.seasonRecaps!!.size > 6){
                binding?.viewAllBackground?.visibility = VISIBLE
                binding?.viewAll?.visibility = VISIBLE
            } else{
                binding?.viewAllBackground?.visibility = GONE
                binding?.viewAll?.visibility = GONE
            }
            // The bottom sheet receives a copy of the full recap list, not the trimmed one, and
            // opens in the child fragment manager.
            binding?.viewAllBackground?.setOnClickListener {
                val bottomSheetDialog = SeasonRecapBottomSheet(
                    matchUp.seasonRecaps!!.toMutableList(),
                    team1,
                    team2
                )
                bottomSheetDialog.show(childFragmentManager, "AddScheduleBottomSheet")
            }
        } else {
            binding?.seasonRecapContainer?.visibility = GONE
        }
    }

    /**
     * checks whether the given header exists in the list of custom periods
     * @param customPeriods List<CustomPeriod>
     * @param header String?
     * @return Boolean
     */
    private fun containsHeader(customPeriods: List<CustomPeriod>, header: String?): Boolean {
        // Matching ignores case, so "h" matches "H". A null header never matches and returns
        // false.
        customPeriods.forEach {
            if (header?.equals(it.header, true) == true)
                return true
        }
        return false
    }

    /**
     * resume the fragment
     */
    override fun onResume() {
        super.onResume()
        // Sends the page-view event on every resume, including after dialogs or other activities
        // close, always with the same page-view id. Missing header fields are sent as empty
        // strings.
        OmnitureUtils.callOmniture(
            "contest",
            "contest_matchup",
            mPageViewGuid,
            "contest|matchup|pre-game-matchup|",
            "matchup",
            teamHeader?.gender ?: "",
            teamHeader?.level ?: "",
            teamHeader?.sport ?: "",
            "", "", "", "", "", "", "", "", "", "", "",
            mSharedPreferences,
        )
    }
}
