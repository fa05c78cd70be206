/*
 * Shows a contest's game tracker, loading data either as play-by-play events or as score-tracker
 * posts depending on the sport and the contest state. Arguments are read in onViewCreated. The
 * view model's responses flow through observeViewModel into one of the two setData overloads,
 * which pick the recycler adapter and which placeholders and buttons are visible. When the
 * header's contestState is 3, a CountDownTimer started in onResume refetches every 30 seconds
 * until onStop cancels it. Buttons open WebViewActivity for a result, and each return triggers a
 * purged refetch plus a header refresh. Clicks are reported to Omniture under a per-page-view GUID
 * that is kept across recreation.
 */
package com.obdevex.mpscoreboard.ui.nativecontest.gametracker

import android.content.SharedPreferences
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.FragmentGameTrackerBinding
import com.obdevex.mpscoreboard.model.WebViewModel
import com.obdevex.mpscoreboard.model.nativecontest.CustomTeamLiveGameLog
import com.obdevex.mpscoreboard.model.nativecontest.GameTracker
import com.obdevex.mpscoreboard.model.nativecontest.ScoreTracker
import com.obdevex.mpscoreboard.model.nativecontest.Team
import com.obdevex.mpscoreboard.model.nativecontest.TeamHeader
import com.obdevex.mpscoreboard.model.nativecontest.TeamLiveGameLog
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.GuestLoginDialog
import com.obdevex.mpscoreboard.ui.WebViewActivity
import com.obdevex.mpscoreboard.ui.nativecontest.NativeContestActivity
import com.obdevex.mpscoreboard.ui.nativecontest.NativeContestViewModel
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import com.obdevex.mpscoreboard.utils.MpUtil
import com.obdevex.mpscoreboard.utils.StickyHeaderItemDecorator
import com.obdevex.mpscoreboard.utils.isPBPSport
import javax.inject.Inject

/**
 * Must be hosted by NativeContestActivity, because initUi casts the activity to that type without
 * checking it.
 */
class GameTrackerFragment : Fragment() {

    /**
     * CONTEST_ID, SPORT and TEAM_HEADER are Bundle keys shared by getInstance, which writes them,
     * and onViewCreated, which reads them back.
     */
    companion object {
        const val CONTEST_ID = "0"
        const val SPORT = "1"
        const val TEAM_HEADER = "2"
        const val SCORER_DROPPED = 222
        const val SCORER_DROPPED2 = 18
        /**
         * Builds the fragment with its arguments in a Bundle so the values are restored when the
         * system recreates the fragment.
         */
        fun getInstance(
            contestId: String,
            sport: String,
            teamHeader: TeamHeader
        ) = GameTrackerFragment().apply {
            arguments = Bundle().apply {
                putString(CONTEST_ID, contestId)
                putString(SPORT, sport)
                putParcelable(TEAM_HEADER, teamHeader)
            }
        }
    }
    /**
     * Assigned in onCreateView, so any observer or API call must run after that.
     */
    private lateinit var viewModel: NativeContestViewModel
    /**
     * Filled from arguments in onViewCreated; stays empty if the argument is missing.
     */
    private var contestId = ""
    private var sport = ""
    private var teamHeader: TeamHeader? = null

    /**
     * Starts as an empty string, and setData fills it only while it is blank, so a team picked
     * through onTeamSelectClick survives later refreshes. The exception is contestState 2, which
     * resets it to team2 on every call. It becomes null if team2 is null.
     */
    private var teamId: String? = ""
    /**
     * The two logs exactly as ordered in the response, before they are matched to team1 and team2.
     */
    private var teamLiveGameLogs1: TeamLiveGameLog? = null
    private var teamLiveGameLogs2: TeamLiveGameLog? = null
    /**
     * The same logs reordered by setData so slot 1 belongs to team1 and slot 2 to team2; these are
     * the ones handed to the adapter.
     */
    private var realLiveGameLogs1: TeamLiveGameLog? = null
    private var realLiveGameLogs2: TeamLiveGameLog? = null

    /**
     * Created in initUi, then cleared and refilled in place on each game tracker response rather
     * than replaced.
     */
    private lateinit var customLiveGame1: ArrayList<CustomTeamLiveGameLog>
    private lateinit var customLiveGame2: ArrayList<CustomTeamLiveGameLog>
    /**
     * True when either the away or the home box score has at least one score; recomputed on each
     * setData call.
     */
    private var hasScores: Boolean = false

    private var gameTracker: GameTracker? = null
    private var gameTrackerMainAdapter: GameTrackerMainAdapter? = null
    var team1: Team? = null
    var team2: Team? = null
    var binding: FragmentGameTrackerBinding? = null

    /**
     * Non-null only while polling is active; onResume checks it so that a second timer is never
     * started.
     */
    private var countDownTimer: CountDownTimer? = null
    private var stickyHeaderItemDecorator: StickyHeaderItemDecorator? = null
    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    /**
     * Generated once per page view and saved in onSaveInstanceState, so analytics calls after a
     * rotation keep the same GUID.
     */
    private lateinit var mPageViewGuid: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before onResume, which reads mSharedPreferences for analytics.
        ObdeVexApp.mAppComponent.inject(this)
    }

    /**
     * Registered as a property initializer, so it is in place before the fragment starts, as the
     * Activity Result API requires. The result code is ignored: any return from the web view,
     * including a cancel, refetches with purge enabled and refreshes the header.
     */
    private val startWebViewActivityForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        callApi(true, showProgressBar = false)
        refreshHeader()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is nullable, and every later view access goes through binding?, so calls
        // made without a binding do nothing.
        binding = FragmentGameTrackerBinding.inflate(layoutInflater)
        // The view model is scoped to this fragment's own ViewModelStore, not the activity's.
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory).get(NativeContestViewModel::class.java)
        return binding?.root
    }

    /**
     * Reads the arguments, restores or creates the page-view GUID, wires the UI and observers, and
     * only then makes the first fetch.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments fall back to empty strings, so callApi can still run with an empty
        // contestId.
        contestId = arguments?.getString(CONTEST_ID) ?: ""
        sport = arguments?.getString(SPORT) ?: ""
        teamHeader = arguments?.getParcelable(TEAM_HEADER)

        // A null savedInstanceState means a fresh page view, so a new GUID is made; otherwise the
        // saved one is reused.
        mPageViewGuid = if (savedInstanceState == null) {
            MpUtil.genPageViewGuid()
        } else {
            savedInstanceState.getString("state_page_view_guid") ?: ""
        }

        // initUi must run before any response arrives, because setData uses the lateinit lists it
        // creates.
        initUi()
        observeViewModel()

        if (teamHeader?.contestState == 3) {
            // this state is loaded by the polling timer started in onResume
            return
        }

        // Shows the shimmer only on this first load; later refreshes pass showProgressBar false or
        // leave it at its default.
        callApi(isUsePurge = false, showProgressBar = true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("state_page_view_guid", mPageViewGuid)
    }

    /**
     * Canceling and nulling the timer here lets onResume start a fresh one when the screen
     * returns.
     */
    override fun onStop() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onStop()
    }

    override fun onResume() {
        if (countDownTimer == null) {
            // CountDownTimer calls onTick right away on start and then every 30000 ms. With a
            // 999999999 ms total, that is about 33333 ticks, or roughly 11.6 days, so onFinish is
            // effectively never reached while the screen is visible.
            if (teamHeader?.contestState == 3) {
                // call API every 30 seconds
                countDownTimer = object : CountDownTimer(999999999L, 30000) {
                    // Each tick refetches without purge or shimmer and also reloads the header in
                    // the activity.
                    override fun onTick(millisUntilFinished: Long) {
                        callApi(isUsePurge = false, showProgressBar = false)
                        refreshHeader()
                    }
                    override fun onFinish() {}
                }.start()
            }
        }

        // Sends a page view on each resume. The unnamed positional blanks fill the call's
        // remaining parameters, and the page-view GUID is the saved one when the fragment is
        // recreated.
        super.onResume()
        OmnitureUtils.callOmniture(
            screenNameOrH3InDoc = "contest",
            pageType = "contest_game tracker",
            pageViewGuid = mPageViewGuid,
            siteHier = "contest|game tracker|live-game-game-tracker|",
            pageName = "game tracker",
            sportGender = teamHeader?.gender ?: "",
            sportLevel = teamHeader?.level ?: "",
            sportName = teamHeader?.sport ?: "",
            "", "", "", "", "", "", "", "", "", "", "",
            sharedPrefs = mSharedPreferences
        )
    }

    /**
     * Routes to the game tracker API only for play-by-play sports when forceScoreTrackerApi is
     * exactly false. A null value for forceScoreTrackerApi fails that check and goes to the score
     * tracker. Only the play-by-play path uses isUsePurge.
     */
    fun callApi(isUsePurge: Boolean, forceScoreTrackerApi: Boolean?=false, showProgressBar: Boolean? = false) {
        if (sport.isPBPSport() && forceScoreTrackerApi == false) {
            viewModel.getGameTracker(contestId, isUsePurge, showProgressBar)
            // Play-by-play data uses the recycler only, so the non-play-by-play container is
            // hidden.
            binding?.nonPbpViewContainer?.visibility = View.GONE
        } else {
            viewModel.getScoreTracker(contestId, showProgressBar)
        }
    }

    private fun initUi() {
        // Replaces every occurrence of "game" in the waiting message with the lowercased contest
        // alias; a null alias removes those words entirely.
        binding?.noScorekeeperLabel?.text =
            getString(R.string.waiting_for_game_to_start)
                .replace("game", teamHeader?.contestAlias?.lowercase() ?: "")

        // The lists are created here, before any response, so setData can clear and fill them.
        customLiveGame1 = ArrayList()
        customLiveGame2 = ArrayList()
        // Copies team1 and team2 from the hosting activity once, and setData later uses them to
        // match response logs to teams.
        team1 = (activity as NativeContestActivity).team1
        team2 = (activity as NativeContestActivity).team2

        setOnClickListener()
    }
    /**
     * A pull-to-refresh fetch leaves purge off and shimmer off, and reloads the header at the same
     * time.
     */
    private fun setOnClickListener() {
        binding?.swipeRefresh?.setOnRefreshListener {
            callApi(isUsePurge = false)
            refreshHeader()
        }
    }
    /**
     * Asks the activity to reload the contest header and the fan chat count; it does nothing if
     * the host is another activity type.
     */
    private fun refreshHeader() {
        if (requireActivity() is NativeContestActivity) {
            (requireActivity() as NativeContestActivity).viewModel?.getContestHeader(contestId, refreshGameTracker = true, showProgressBar = false)
            (requireActivity() as NativeContestActivity).callFanChatCountApi()
        }
    }

    private fun observeViewModel() {
        // Any loading change stops the pull-to-refresh spinner, whether loading started or ended.
        viewModel.loading.observe(viewLifecycleOwner) {
            binding?.swipeRefresh?.isRefreshing = false
            if (it) {
                showShimmer()
            } else {
                hideShimmer()
            }
        }

        // Null responses are skipped, so the previous gameTracker and the list stay on screen.
        viewModel.gameTrackerResponse.observe(viewLifecycleOwner) {
            if (it != null) {
                gameTracker = it
                setData()
            }
        }

        viewModel.scoreTrackerResponse.observe(viewLifecycleOwner) { scoreTracker ->
            scoreTracker?.let {
                // A local copy of the field so the null check inside the when smart-casts; the
                // click listener below reads the field directly through this.teamHeader.
                val teamHeader = teamHeader

                when {
                    // Applies only when there are no posts and contestState is 5. With posts
                    // present and state 5, control falls to the else branch and the posts are
                    // shown.
                    it.posts.isEmpty() && teamHeader != null && teamHeader.contestState == 5 -> {
                        // do not show posts
                        // show 'Provide Score Correction' button

                        binding?.provideFinalScoreContainer?.setOnClickListener { view: View ->

                            if (MpUtil.isGuestUser(viewModel.mSharedPreferences)) {
                                // Guests get the login dialog, and the function returns before
                                // analytics or navigation.
                                GuestLoginDialog(requireActivity()).show()
                                return@setOnClickListener
                            }

                            callOmnitureClickEvent(
                                action = "contest_provide-final-score-gametracker",
                                h3 = "contest_provide-final-score-gametracker",
                                siteHier = "contest|provide-final-score-gametracker|provide-final-score-gametracker-button|",
                                pageType = "contest_provide-final-score-gametracker"
                            )

                            // Builds the final-score report URL from the contest id and sport
                            // season id; a missing season id is passed as an empty string.
                            val url = MpUtil.httpUrlForContest(
                                MpUtil.getUrl("/utility/reportscore/report_final_score.aspx"),
                                contestId,
                                this.teamHeader?.sportSeasonId?:""
                            )
                            openWebViewActivityForResult(
                                WebViewModel(
                                    view.context.getString(R.string.report_score),
                                    url.toString(),
                                    "",
                                    "",
                                )
                            )
                        }

                        binding?.noScorekeeperLabel?.text = getString(R.string.game_ended)
                        binding?.nonPbpViewContainer?.visibility = View.VISIBLE
                        binding?.provideFinalScoreContainer?.visibility = View.VISIBLE
                        binding?.noScorekeeper?.visibility = View.VISIBLE
                        binding?.noScorekeeperLabel?.visibility = View.VISIBLE
                        binding?.fakeUpdateScoreContainer?.visibility = View.GONE
                        binding?.updateScoreContainer?.visibility = View.GONE
                        // Returning from let here skips the visibility check below, which would
                        // otherwise hide the container this branch just showed.
                        return@let
                    }
                    // In state 2 the placeholder and the fake update button are shown, the real
                    // update button is hidden, and no posts are bound.
                    teamHeader?.contestState == 2 -> {
                        binding?.noScorekeeper?.visibility = View.VISIBLE
                        binding?.noScorekeeperLabel?.visibility = View.VISIBLE
                        binding?.fakeUpdateScoreContainer?.visibility = View.VISIBLE
                        binding?.updateScoreContainer?.visibility = View.GONE
                    }
                    else -> {
                        // In every other state the placeholder is hidden, the real update button
                        // is shown, and the posts are bound through setData(scoreTracker).
                        binding?.noScorekeeper?.visibility = View.GONE
                        binding?.noScorekeeperLabel?.visibility = View.GONE
                        binding?.fakeUpdateScoreContainer?.visibility = View.GONE
                        binding?.updateScoreContainer?.visibility = View.VISIBLE
                        setData(it)
                    }
                }

                // After the when, the non-play-by-play container stays visible only for
                // contestState 2 or 3 and is hidden in every other state.
                if (teamHeader?.contestState != 2
                    && teamHeader?.contestState != 3) {
                    binding?.nonPbpViewContainer?.visibility = View.GONE
                    return@let
                }

                binding?.nonPbpViewContainer?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Shimmer and progress container are toggled together; startShimmer and stopShimmer are called
     * explicitly because the animation does not start just because the view becomes visible.
     */
    private fun showShimmer() {
        binding?.progressBarContainer?.visibility = View.VISIBLE
        binding?.shimmerViewContainer?.visibility = View.VISIBLE
        binding?.shimmerViewContainer?.startShimmer()
    }

    private fun hideShimmer() {
        binding?.progressBarContainer?.visibility = View.GONE
        binding?.shimmerViewContainer?.visibility = View.GONE
        binding?.shimmerViewContainer?.stopShimmer()
    }

    /**
     * Maps a game tracker response onto the recycler: it aligns logs to team1 and team2, picks the
     * selected team, adds score-correction rows, and then creates or updates the adapter.
     */
    private fun setData() {
        // Falls back to the score tracker when contestState is neither 2 nor 3 and both custom
        // logs have fewer than 3 entries. For example, in state 4 with sizes 2 and 1 it switches;
        // with sizes 3 and 0 it continues. A null gameTracker also takes this path, because its
        // sizes count as 0.
        if (gameTracker?.contestState != 2
            && gameTracker?.contestState != 3
            && ((gameTracker?.customTeamLiveGameLog1?.size ?: 0) < 3 && (gameTracker?.customTeamLiveGameLog2?.size ?: 0) < 3)) {
            //NOTE: No scoring events, make a call to score tracker API
                callApi(false, forceScoreTrackerApi = true)
            // The forced score-tracker call answers through scoreTrackerResponse, so nothing here
            // touches the adapter.
            return
        }

        // getOrNull leaves a slot null when the response has fewer than two logs.
        teamLiveGameLogs1 = gameTracker?.teamLiveGameLogs?.getOrNull(0)
        teamLiveGameLogs2 = gameTracker?.teamLiveGameLogs?.getOrNull(1)

        customLiveGame1.clear()
        customLiveGame2.clear()

        // Starts by assuming the response order matches team1 and team2; the checks below swap a
        // slot when the team ids differ.
        realLiveGameLogs1 = teamLiveGameLogs1
        realLiveGameLogs2 = teamLiveGameLogs2

        // Example: with team1 A, team2 B and logs ordered [B, A], slot 1 mismatches, so it gets
        // customTeamLiveGameLog2 and log A. Slot 2 also mismatches, so it gets
        // customTeamLiveGameLog1 and log B, which swaps both slots.
        if (team1?.teamId == teamLiveGameLogs1?.teamId) {
            gameTracker?.customTeamLiveGameLog1?.let { customLiveGame1.addAll(it) }
        } else {
            gameTracker?.customTeamLiveGameLog2?.let { customLiveGame1.addAll(it) }
            realLiveGameLogs1 = teamLiveGameLogs2
        }

        // Each slot is checked on its own, so when both ids mismatch in the same direction, both
        // slots can end up holding the same team's log.
        if (team2?.teamId == teamLiveGameLogs2?.teamId) {
            gameTracker?.customTeamLiveGameLog2?.let { customLiveGame2.addAll(it) }
        } else {
            gameTracker?.customTeamLiveGameLog1?.let { customLiveGame2.addAll(it) }
            realLiveGameLogs2 = teamLiveGameLogs1
        }

        // In state 2, team2 is selected on every response, overriding any earlier pick.
        if (teamHeader?.contestState == 2) {
            teamId = team2?.teamId
        }

        // When nothing is selected yet, this picks team1 if its aligned log has isMainQwixcoreGame
        // set, then team2 if its log does, and otherwise team2.
        if (teamId?.isBlank() == true) {
            teamId = when {
                realLiveGameLogs1?.isMainQwixcoreGame == true -> team1?.teamId
                realLiveGameLogs2?.isMainQwixcoreGame == true -> team2?.teamId
                else -> team2?.teamId
            }
        }

        val awayHasScores = gameTracker?.liveBoxScore?.awayTeamBoxScore?.scores?.isNotEmpty() == true
        val homeHasScores = gameTracker?.liveBoxScore?.homeTeamBoxScore?.scores?.isNotEmpty() == true

        hasScores = awayHasScores || homeHasScores

        // In state 4, a score-correction row is appended only to lists that already hold 3 or more
        // entries, so a list of 2 gets none.
        if (teamHeader?.contestState == 4) {
            if (customLiveGame1.size > 2) {
                customLiveGame1.add(CustomTeamLiveGameLog.customTeamLiveGameLogForScoreCorrection())
            }
            if (customLiveGame2.size > 2) {
                customLiveGame2.add(CustomTeamLiveGameLog.customTeamLiveGameLogForScoreCorrection())
            }
        }

        // The adapter is built only on the first response. Later responses go to updateTeamId with
        // fresh box score, logs, team and scores, and the lists themselves are refilled in place
        // above.
        if (gameTrackerMainAdapter == null) {
            gameTrackerMainAdapter = GameTrackerMainAdapter(
                realLiveGameLogs1,
                realLiveGameLogs2,
                customLiveGame1,
                customLiveGame2,
                contestState = teamHeader?.contestState,
                liveBoxScore = gameTracker?.liveBoxScore,
                team1 = team1,
                team2 = team2,
                userId = MpSharedPrefs.getUserId(mSharedPreferences),
                teamId = teamId,
                hasScores = hasScores,
                contestId = contestId,
                ssid = teamHeader?.sportSeasonId,
                onButtonClick = { webViewModel ->
                    when {
                        // Guests see the login dialog. clickTracking below still runs for every
                        // click, including a guest's.
                        MpUtil.isGuestUser(mSharedPreferences) -> {
                            GuestLoginDialog(requireActivity()).show()
                        }
                        // Report actions are matched by their localized title and get a
                        // confirmation dialog first; every other action opens the web view
                        // directly.
                        webViewModel.title == getString(R.string.report) -> {
                            val title = getString(R.string.report_post)
                            showReportPost(webViewModel, title)
                        }
                        else -> {
                            openWebViewActivityForResult(webViewModel)
                        }
                    }

                    clickTracking(webViewModel)
                },
                onTeamSelectClick = {
                    teamId = it
                    gameTrackerMainAdapter?.updateTeamId(gameTracker?.liveBoxScore, tempTeamLiveGame1 = realLiveGameLogs1, tempTeamLiveGame2 = realLiveGameLogs2, tempTeamId = teamId, tempHasScores = hasScores)
                    stickyHeaderItemDecorator?.forceRefreshHeader()
                }
            )

            // The sticky header decorator is attached only once, here, together with the new
            // adapter.
            binding?.recyclerView?.setHasFixedSize(true)
            binding?.recyclerView?.adapter = gameTrackerMainAdapter
            gameTrackerMainAdapter?.let { initStickyItemDecorator(it) }
            return
        }

        gameTrackerMainAdapter?.updateTeamId(gameTracker?.liveBoxScore, tempTeamLiveGame1 = realLiveGameLogs1, tempTeamLiveGame2 = realLiveGameLogs2, tempTeamId = teamId, tempHasScores = hasScores)
    }

    /**
     * Binds score-tracker posts. A new ScoreTrackerAdapter replaces whatever adapter the recycler
     * had on every response, and the update-score button is re-wired to this response's
     * updateScoreUrl.
     */
    private fun setData(scoreTracker: ScoreTracker) {
        // A post whose url contains report_final_score.aspx, in any letter case, gets the
        // score-correction dialog; any other post gets the report dialog. The post is passed where
        // a WebViewModel is expected.
        val adapter = ScoreTrackerAdapter(scoreTracker.posts, team1, team2, contestId, teamHeader?.sportSeasonId) { scorePost ->
            when {
                MpUtil.isGuestUser(mSharedPreferences) -> {
                    GuestLoginDialog(requireActivity()).show()
                }
                scorePost.url.contains("report_final_score.aspx", true) -> {
                    showProvideScoreCorrection(scorePost)
                }
                else -> {
                    val title = getString(R.string.report_incorrect_score)
                    showReportPost(scorePost, title)
                }
            }
        }
        binding?.recyclerView?.adapter = adapter

        // Unlike the final-score button, this listener logs the analytics event before the guest
        // check, so guest taps are counted too.
        binding?.updateScoreContainer?.setOnClickListener { view: View ->
            callOmnitureClickEvent(
                action = "contest_update-score-gametracker",
                h3 = "contest_update-score-gametracker",
                siteHier = "contest|update-score-gametracker|update-score-gametracker-button|",
                pageType = "contest_update-score-gametracker"
            )

            if (MpUtil.isGuestUser(mSharedPreferences)) {
                GuestLoginDialog(requireActivity()).show()
                return@setOnClickListener
            }
            openWebViewActivityForResult(
                WebViewModel(
                    view.context.getString(R.string.update_score),
                    scoreTracker.updateScoreUrl,
                    "",
                    "",
                )
            )
        }
    }

    /**
     * Maps the clicked action to an Omniture event using extraField. It compares against localized
     * strings for the scoring and sign-up actions and literal keys for the rest; an unmatched
     * value sends nothing.
     */
    private fun clickTracking(webViewModel: WebViewModel) {
        when (webViewModel.extraField) {
            getString(R.string.start_scoring) -> {
                callOmnitureClickEvent(
                    action = "contest_start-scoring",
                    h3 = "contest_start-scoring",
                    siteHier = "contest|start-scoring|start-scoring-button|",
                    pageType = "contest_start-scoring"
                )
            }
            getString(R.string.resume_scoring) -> {
                callOmnitureClickEvent(
                    action = "contest_resume-scoring",
                    h3 = "contest_resume-scoring",
                    siteHier = "contest|resume-scoring|resume-scoring-button|",
                    pageType = "contest_resume-scoring"
                )
            }
            getString(R.string.quit_scoring) -> {
                callOmnitureClickEvent(
                    action = "contest_quit-scoring",
                    h3 = "contest_quit-scoring",
                    siteHier = "contest|cancel-scoring|cancel-scoring-button|",
                    pageType = "contest_quit-scoring"
                )
            }
            getString(R.string.cancel_sign_up) -> {
                callOmnitureClickEvent(
                    action = "cancel-signup",
                    h3 = "cancel-signup",
                    siteHier = "contest|cancel-signup|cancel-signup-button|",
                    pageType = "contest_cancel-signup"
                )
            }
            "report_final_score" -> {
                callOmnitureClickEvent(
                    action = "contest_provide-final-score-gametracker",
                    h3 = "contest_provide-final-score-gametracker",
                    siteHier = "contest|provide-final-score-gametracker|provide-final-score-gametracker-button|",
                    pageType = "contest_provide-final-score-gametracker"
                )
            }
            "signup" -> {
                callOmnitureClickEvent(
                    action = "contest_scorekeeper-signup",
                    h3 = "contest_scorekeeper-signup",
                    siteHier = "contest|scorekeeper-signup|scorekeeper-signup-button|",
                    pageType = "contest_scorekeeper-signup"
                )
            }
            "takeover" -> {
                callOmnitureClickEvent(
                    action = "contest_scorekeeper-takeover",
                    h3 = "contest_scorekeeper-takeover",
                    siteHier = "contest|scorekeeper-takeover|scorekeeper-takeover-button|",
                    pageType = "contest_scorekeeper-takeover"
                )
            }
        }
    }

    /**
     * Asks for confirmation before opening the report page; the guest check runs again when Report
     * is tapped.
     */
    private fun showReportPost(webViewModel: WebViewModel, title: String) {
        MaterialAlertDialogBuilder(requireContext(), R.style.Dark_ObdeVex_AlertDialog)
            .setTitle(title)
            .setPositiveButton(R.string.report) { _, _ ->
                when {
                    MpUtil.isGuestUser(mSharedPreferences) -> {
                        GuestLoginDialog(requireActivity()).show()
                    }
                    else -> openWebViewActivityForResult(webViewModel)
                }
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * The analytics event is sent as soon as Continue is tapped, before the guest check, so guests
     * are counted as well.
     */
    private fun showProvideScoreCorrection(webViewModel: WebViewModel) {
        MaterialAlertDialogBuilder(requireContext(), R.style.Dark_ObdeVex_AlertDialog)
            .setTitle(R.string.provide_score_correction)
            .setPositiveButton(R.string.button_continue) { _, _ ->

                callOmnitureClickEvent(
                    action = "contest_provide-final-score-gametracker",
                    h3 = "contest_provide-final-score-gametracker",
                    siteHier = "contest|provide-final-score-gametracker|provide-final-score-gametracker-button|",
                    pageType = "contest_provide-final-score-gametracker"
                )

                when {
                    MpUtil.isGuestUser(mSharedPreferences) -> {
                        GuestLoginDialog(requireActivity()).show()
                    }
                    else -> openWebViewActivityForResult(webViewModel)
                }
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * Clears the previous decorator's references before replacing it, so the old one does not keep
     * the recycler or adapter.
     */
    private fun initStickyItemDecorator(adapter: GameTrackerMainAdapter) {
        stickyHeaderItemDecorator?.clearReferences()
        stickyHeaderItemDecorator = StickyHeaderItemDecorator()
        binding?.recyclerView?.let {
            // The same adapter instance is passed for both adapter arguments.
            stickyHeaderItemDecorator?.attachRecyclerView(adapter, it, adapter)
        }
    }

    /**
     * Marks the passed model itself as coming from the native contest before building the intent,
     * then launches it through the launcher whose result triggers a refetch.
     */
    private fun openWebViewActivityForResult(webViewModel: WebViewModel) {
        webViewModel.isFromNativeContest = true
        val intent = WebViewActivity.getIntent(
            context = requireContext(),
            webViewModel = webViewModel,
            allSeasonId = ""
        )
        startWebViewActivityForResult.launch(intent)
    }

    /**
     * Builds a click event tagged with the selected team's name, state and city, plus the current
     * teamId.
     */
    private fun callOmnitureClickEvent(action: String, h3: String, siteHier: String, pageType: String) {
        // team1 is chosen only when its id equals teamId; in every other case, including a null
        // teamId with a non-null team1 id, team2 is chosen.
        val selectedTeam = if (team1?.teamId == teamId) {
            team1
        } else {
            team2
        }

        // Null team fields become empty strings, except city, which is passed through unchanged.
        // The unnamed blanks fill the call's positional parameters.
        OmnitureUtils.callOmnitureForClickTracking(
            action = action,
            moduleName = action,
            moduleLocation = "contest",
            moduleAction = "click",
            clickText = action,
            screenNameOrH3InDoc = h3,
            pageType = pageType,
            pageViewGuid = mPageViewGuid,
            siteHier = siteHier,
            pageName = action,
            sportGender = teamHeader?.gender ?: "",
            sportLevel = teamHeader?.level ?: "",
            sportName = teamHeader?.sport ?: "",
            schoolName = selectedTeam?.name ?: "",
            schoolState = selectedTeam?.state ?: "",
            "", "", "",
            teamId = this.teamId ?: "",
            "", "", "", "", "",
            sharedPrefs = mSharedPreferences,
            city = selectedTeam?.city
        )
    }
}
