/*
 * Loads every part of a native contest screen and hands the results to the UI through LiveData.
 * Each public method sets a loading flag and launches a coroutine on viewModelScope. That
 * coroutine calls one method on mpRepoImpl and shows a toast with the server message when the body
 * status is not 200. It then reshapes some payloads in place, stores the result in a private
 * MutableLiveData that a getter below exposes, and clears the flag. There are two loading flags:
 * _loadingLD serves the match-up and the tracker, recap and stats loaders, while
 * _loadingContainerLD serves the header, detail, fan chat and pick calls. parseGameTrackerResponse
 * turns the game tracker into two display row lists and is shared by getContestHeader and
 * getGameTracker.
 */
package com.obdevex.mpscoreboard.ui.nativecontest

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdevex.mpscoreboard.model.MpBaseResponse
import com.obdevex.mpscoreboard.model.nativecontest.AthleteDrillDown
import com.obdevex.mpscoreboard.model.nativecontest.ContestMatchUp
import com.obdevex.mpscoreboard.model.nativecontest.ContestPick
import com.obdevex.mpscoreboard.model.nativecontest.ContestPickRequest
import com.obdevex.mpscoreboard.model.nativecontest.CustomTeamLiveGameLog
import com.obdevex.mpscoreboard.model.nativecontest.GameTracker
import com.obdevex.mpscoreboard.model.nativecontest.NativeContestData
import com.obdevex.mpscoreboard.model.nativecontest.NativeContestStats
import com.obdevex.mpscoreboard.model.nativecontest.RecapModel
import com.obdevex.mpscoreboard.model.nativecontest.ScoreTracker
import com.obdevex.mpscoreboard.model.nativecontest.TeamDetail
import com.obdevex.mpscoreboard.model.nativecontest.TeamHeader
import com.obdevex.mpscoreboard.model.nativecontest.TeamLiveGameLog
import com.obdevex.mpscoreboard.model.nativecontest.fanchat.FanChat
import com.obdevex.mpscoreboard.model.nativecontest.fanchat.FanChatCount
import com.obdevex.mpscoreboard.model.nativecontest.fanchat.FanChatRequest
import com.obdevex.mpscoreboard.ui.nativecontest.gametracker.GameTrackerFragment
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import com.obdevex.mpscoreboard.utils.MpUtil
import com.obdevex.mpscoreboard.viewmodel.BaseViewModel
import kotlinx.coroutines.launch
import retrofit2.Response

class NativeContestViewModel : BaseViewModel() {

    /**
     * Progress flag for getContestMatchUp, getGameTracker, getScoreTracker, getRecapData and
     * getStatsData. Callers passing showProgressBar = false skip setting it to true, but every one
     * of those coroutines still sets it to false when done.
     */
    private val _loadingLD: MutableLiveData<Boolean> = MutableLiveData()
    private var _contestHeaderLD: MutableLiveData<NativeContestData> = MutableLiveData()
    private var _contestMatchUpLD: MutableLiveData<ContestMatchUp> = MutableLiveData()
    private var _gameTrackerLD: MutableLiveData<GameTracker> = MutableLiveData()
    private var _scoreTrackerLD: MutableLiveData<ScoreTracker> = MutableLiveData()
    private var _recapLD: MutableLiveData<RecapModel> = MutableLiveData()
    private var _statsLD: MutableLiveData<NativeContestStats> = MutableLiveData()
    private var _teamDetailLD: MutableLiveData<TeamDetail> = MutableLiveData()
    private var _athleteDetailLD: MutableLiveData<AthleteDrillDown> = MutableLiveData()
    private var _fanChatCountLD:MutableLiveData<FanChatCount> = MutableLiveData()
    private var _fanChatLD:MutableLiveData<List<FanChat>> = MutableLiveData()
    private val _fanChatPostLD:MutableLiveData<Boolean> = MutableLiveData()
    private val _contestPickUpLD:MutableLiveData<ContestPick> = MutableLiveData()
    /**
     * Second progress flag, used by getContestHeader and the team, athlete, fan chat and contest
     * pick calls. It is separate from _loadingLD, so the two spinners are driven independently.
     */
    private val _loadingContainerLD: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Fetches the header and then the game tracker one after the other in the same coroutine, and
     * publishes them together as one NativeContestData. refreshGameTracker is passed through
     * unchanged. Because the checks are written as == true, a null showProgressBar behaves like
     * false.
     */
    fun getContestHeader(contestId: String, refreshGameTracker: Boolean? = false, showProgressBar: Boolean? = true) {
        if(showProgressBar == true) _loadingContainerLD.value = true
        viewModelScope.launch {
            val response = mpRepoImpl.getContestHeader(contestId)
            // A missing body also takes this branch, because its status reads as null.
            if (response.body()?.status != 200) MpUtil.showLongToast(mApp.applicationContext, response.body()?.message)
            val header: TeamHeader? = response.body()?.data
            // Dates are set on the header object itself before it is wrapped, so observers receive
            // the already-prepared values.
            header?.setDate()
            // The header path always passes isUsePurge = false. Only getGameTracker lets the
            // caller choose.
            val gameTrackerResponse = mpRepoImpl.getGameTracker(contestId, false)
            val tracker = parseGameTrackerResponse(gameTrackerResponse)
            // If either part is null, nothing is published and observers keep the previous
            // NativeContestData.
            if (header != null && tracker != null) {
                _contestHeaderLD.value = NativeContestData(header, tracker, refreshGameTracker)
            }
            // Cleared even when nothing was published, so the spinner never stays up after a
            // failed fetch.
            _loadingContainerLD.value = false
        }
    }

    fun getContestMatchUp(contestId: String) {
        _loadingLD.value = true
        viewModelScope.launch {
            val response = mpRepoImpl.getContestMatchUp(contestId, MpSharedPrefs.getUserId(mSharedPreferences))
            if (response.body()?.status != 200) MpUtil.showLongToast(mApp.applicationContext, response.body()?.message)
            // Stored even when the status is not 200, so observers can receive null here.
            _contestMatchUpLD.value = response.body()?.data
            _loadingLD.value = false
        }
    }

    // region Get Game Tracker
    fun getGameTracker(contestId: String, isUsePurge:Boolean, showProgressBar: Boolean? = true) {
        if(showProgressBar == true) _loadingLD.value = true
        viewModelScope.launch {
            val response = mpRepoImpl.getGameTracker(contestId, isUsePurge)
            _gameTrackerLD.value = parseGameTrackerResponse(response)
            _loadingLD.value = false
        }
    }
    // endregion

    // region Parse Game Tracker Response
    private fun parseGameTrackerResponse(response: Response<MpBaseResponse<GameTracker>>):GameTracker?{
        if (response.body()?.status != 200) MpUtil.showLongToast(mApp.applicationContext, response.body()?.message)
        val tracker = response.body()?.data
        val list: List<TeamLiveGameLog>? = tracker?.teamLiveGameLogs
        val listTeamLiveGameLog1: ArrayList<CustomTeamLiveGameLog> = ArrayList()
        val listTeamLiveGameLog2: ArrayList<CustomTeamLiveGameLog> = ArrayList()
        var isTeam1Alert = false
        var isTeam2Alert = false
        // A header row is shown only when at least one team has box score entries
        val addHeader = tracker?.liveBoxScore?.awayTeamBoxScore?.scores?.isNotEmpty() == true ||
                tracker?.liveBoxScore?.homeTeamBoxScore?.scores?.isNotEmpty() == true
        if(addHeader){
            listTeamLiveGameLog1.add(0,CustomTeamLiveGameLog.customTeamLiveGameLog(true))
            listTeamLiveGameLog2.add(0,CustomTeamLiveGameLog.customTeamLiveGameLog(true))
        }

        list?.forEachIndexed { index, teamLiveGameLog ->
            when(index){
                0->{
                    listTeamLiveGameLog1.add(CustomTeamLiveGameLog.customTeamLiveGameLog(teamLiveGameLog))
                    // For contestState 2 or 3, a scorekeeper row appears only when the team has a
                    // non-blank scorerName.
                    if (!teamLiveGameLog.scorerName.isNullOrBlank()) {
                        if (tracker?.contestState == 2) listTeamLiveGameLog1.add(CustomTeamLiveGameLog.customTeamLiveGameLogForScoreKeeper())
                        else if (tracker?.contestState == 3) listTeamLiveGameLog1.add(CustomTeamLiveGameLog.customTeamLiveGameLogForScoreKeeper())
                    }

                    // For any other state the scorekeeper row is added unconditionally. Together
                    // with the check above, each team gets exactly one such row, except in states
                    // 2 and 3 with a blank scorer.
                    if (tracker?.contestState != 2 && tracker?.contestState != 3) listTeamLiveGameLog1.add(CustomTeamLiveGameLog.customTeamLiveGameLogForScoreKeeper())
                    teamLiveGameLog.liveGameDataList?.forEach {
                        listTeamLiveGameLog1.add(CustomTeamLiveGameLog.customTeamLiveGameLog(it.period))
                        it.posts?.forEach {
                            listTeamLiveGameLog1.add(CustomTeamLiveGameLog.customTeamLiveGameLog(it))
                        }
                    }
                }
                else->{
                    // Same row building as the branch above, but into list 2. If more than two
                    // team logs arrive, their rows are all appended here one after another.
                    listTeamLiveGameLog2.add(CustomTeamLiveGameLog.customTeamLiveGameLog(teamLiveGameLog))
                    if (!teamLiveGameLog.scorerName.isNullOrBlank()) {
                        if (tracker?.contestState == 2) listTeamLiveGameLog2.add(CustomTeamLiveGameLog.customTeamLiveGameLogForScoreKeeper())
                        else if (tracker?.contestState == 3) listTeamLiveGameLog2.add(CustomTeamLiveGameLog.customTeamLiveGameLogForScoreKeeper())
                    }

                    if (tracker?.contestState != 2 && tracker?.contestState != 3) listTeamLiveGameLog2.add(CustomTeamLiveGameLog.customTeamLiveGameLogForScoreKeeper())
                    teamLiveGameLog.liveGameDataList?.forEach {
                        listTeamLiveGameLog2.add(CustomTeamLiveGameLog.customTeamLiveGameLog(it.period))
                        it.posts?.forEach {
                            listTeamLiveGameLog2.add(CustomTeamLiveGameLog.customTeamLiveGameLog(it))
                        }
                    }
                }
            }
        }

        // return@forEach ends only the current lambda call, so the scan goes on over the remaining
        // rows. The flag just stays true once any post carries either scorer-dropped alert id.
        listTeamLiveGameLog1.forEach {
            if ((it.post?.alertTypeId == GameTrackerFragment.SCORER_DROPPED) || (it.post?.alertTypeId == GameTrackerFragment.SCORER_DROPPED2)) {
                isTeam1Alert = true
                return@forEach
            }
        }

        listTeamLiveGameLog2.forEach {
            if ((it.post?.alertTypeId == GameTrackerFragment.SCORER_DROPPED) || (it.post?.alertTypeId == GameTrackerFragment.SCORER_DROPPED2)) {
                isTeam2Alert = true
                return@forEach
            }
        }

        // Index 2 with a header row, or 1 without one, is the slot right after the team row. If an
        // alert exists and that slot is not already a scorekeeper row, one is inserted there. In
        // the state 2 example with a blank scorer, the slot holds the period row, so the
        // scorekeeper row is pushed in before it. getOrNull skips the insert when the list is too
        // short.
        if (listTeamLiveGameLog1.getOrNull(if (addHeader) 2 else 1)?.scoreKeeperContainer == false && isTeam1Alert) {
            listTeamLiveGameLog1.add(
                index = if (addHeader) 2 else 1,
                CustomTeamLiveGameLog.customTeamLiveGameLogForScoreKeeper()
            )
        }

        if (listTeamLiveGameLog2.getOrNull(if (addHeader) 2 else 1)?.scoreKeeperContainer == false && isTeam2Alert) {
            listTeamLiveGameLog2.add(
                index = if (addHeader) 2 else 1,
                CustomTeamLiveGameLog.customTeamLiveGameLogForScoreKeeper())
        }

        // The lists are written into the tracker object itself. When the tracker is null, the
        // built lists are dropped and null is returned.
        tracker?.customTeamLiveGameLog1 = listTeamLiveGameLog1
        tracker?.customTeamLiveGameLog2 = listTeamLiveGameLog2
        return tracker
    }
    // endregion

    // region Get Score Tracker
    fun getScoreTracker(contestId: String, showProgressBar: Boolean? = true) {
        if(showProgressBar == true) _loadingLD.value = true
        viewModelScope.launch {
            val response = mpRepoImpl.getScoreTracker(contestId)
            if (response.body()?.status != 200) MpUtil.showLongToast(mApp.applicationContext, response.body()?.message)
            // Published as-is, with no reshaping, and null when the body or its data is missing.
            _scoreTrackerLD.value = response.body()?.data
            _loadingLD.value = false
        }
    }
    // endregion

    // region Get Recap Data
    fun getRecapData(contestId: String, showProgressBar: Boolean? = true) {
        if(showProgressBar == true) _loadingLD.value = true
        viewModelScope.launch {
            val response = mpRepoImpl.getRecap(contestId)
            if (response.body()?.status != 200) MpUtil.showLongToast(mApp.applicationContext, response.body()?.message)
            // The recap payload is published unchanged.
            _recapLD.value = response.body()?.data
            _loadingLD.value = false
        }
    }
    // endregion

    // region Get Stats Data
    fun getStatsData(contestId: String, showProgressBar: Boolean? = true) {
        if(showProgressBar == true) _loadingLD.value = true
        viewModelScope.launch {
            val response = mpRepoImpl.getStats(contestId)
            if (response.body()?.status != 200) MpUtil.showLongToast(mApp.applicationContext, response.body()?.message)
            val stats = response.body()?.data
            stats?.teamContestAthleteStats?.forEach { teamStat ->
                teamStat.groupStats.forEach {  groupStat->
                    val list = ArrayList<String>()
                    groupStat.teamTotalStats.stats.forEach {
                        list.add(it.header)
                    }
                    groupStat.groupHeaderValues = list
                }
            }
            _statsLD.value = stats
            _loadingLD.value = false
        }
    }
    // endregion

    // region Team Detail
    fun getTeamDetail(teamId: String, ssid: String) {
        _loadingContainerLD.value = true
        viewModelScope.launch {
            val response = mpRepoImpl.getTeamDetail(teamId, ssid)
            if (response.body()?.status != 200) MpUtil.showLongToast(mApp.applicationContext, response.body()?.message)
            val detail = response.body()?.data
            detail?.contests?.forEach {
                it.setDate()
            }
            _teamDetailLD.value = detail
            _loadingContainerLD.value = false
        }
    }
    // endregion

    // region Get Athlete Detail:
    fun getAthleteDetail(careerId:String){
        _loadingContainerLD.value = true
        viewModelScope.launch{
            val response = mpRepoImpl.getAthleteDetailForMiniModal(careerId)
            if (response.body()?.status != 200) MpUtil.showLongToast(mApp.applicationContext, response.body()?.message)
            _athleteDetailLD.value = response.body()?.data
            _loadingContainerLD.value = false
        }
    }
    // endregion

    // region FanChat APIs:
    fun getFanChatCount(contestId:String){
        viewModelScope.launch{
            val response = mpRepoImpl.getFanChatCount(contestId)
            if (response.body()?.status != 200) MpUtil.showLongToast(mApp.applicationContext, response.body()?.message)
            _fanChatCountLD.value = response.body()?.data
        }
    }

    /**
     * Sets dates on every message in place before publishing the list. A missing list is published
     * as null.
     */
    fun getFanChat(contestId: String){
        _loadingContainerLD.value = true
        viewModelScope.launch{
            val response = mpRepoImpl.getFanChat(contestId)
            if (response.body()?.status != 200) MpUtil.showLongToast(mApp.applicationContext, response.body()?.message)
            val list = response.body()?.data
            list?.forEach {
                it.setDate()
            }
            _fanChatLD.value = list
            _loadingContainerLD.value = false
        }
    }

    fun postFanChat(fanChatRequest: FanChatRequest){
        _loadingContainerLD.value = true
        viewModelScope.launch{
            val response = mpRepoImpl.postFanChat(fanChatRequest)
            if (response.body()?.status != 200) MpUtil.showLongToast(mApp.applicationContext, response.body()?.message)
            // Set to true after every completed call, whatever the status, so observers learn only
            // that the post finished.
            _fanChatPostLD.value = true
            _loadingContainerLD.value = false
        }
    }
    // endregion

    // region Contest Pick APIs:
    fun contestPick(contestPickRequest: ContestPickRequest){
        _loadingContainerLD.value = true
        viewModelScope.launch {
            val contestPickResponse = mpRepoImpl.contestPickUser(contestPickRequest)
            if (contestPickResponse.body()?.status != 200) MpUtil.showLongToast(mApp.applicationContext, contestPickResponse.body()?.message)
            val matchUpResponse = mpRepoImpl.getContestMatchUp(contestPickRequest.contestId, MpSharedPrefs.getUserId(mSharedPreferences))
            _contestPickUpLD.value =  matchUpResponse.body()?.data?.contestPick
            _loadingContainerLD.value = false
        }
    }
    // endregion

    // region Getters
    val contestHeaderResponse: MutableLiveData<NativeContestData>
        get() = _contestHeaderLD

    /**
     * Each getter returns the backing MutableLiveData itself rather than a read-only LiveData.
     * Observers therefore share one instance, and callers can also write values into it.
     */
    val contestMatchUpResponse: MutableLiveData<ContestMatchUp>
        get() = _contestMatchUpLD

    val gameTrackerResponse: MutableLiveData<GameTracker>
        get() = _gameTrackerLD

    val scoreTrackerResponse: MutableLiveData<ScoreTracker>
        get() = _scoreTrackerLD

    val recapResponse: MutableLiveData<RecapModel>
        get() = _recapLD

    val statsResponse: MutableLiveData<NativeContestStats>
        get() = _statsLD

    val teamDetailResponse: MutableLiveData<TeamDetail>
        get() = _teamDetailLD

    val athleteDetailResponse: MutableLiveData<AthleteDrillDown>
        get() = _athleteDetailLD

    val fanChatCountResponse: MutableLiveData<FanChatCount>
        get() = _fanChatCountLD

    val fanChatResponse: MutableLiveData<List<FanChat>>
    get() = _fanChatLD

    val fanChatPostResponse: MutableLiveData<Boolean>
        get() = _fanChatPostLD

    val contestPickUpResponse: MutableLiveData<ContestPick> get() = _contestPickUpLD

    /**
     * Reflects only the _loadingLD group of calls. loadingContainer below tracks the others.
     */
    val loading: MutableLiveData<Boolean>
        get() = _loadingLD

    val loadingContainer: MutableLiveData<Boolean>
        get() = _loadingContainerLD
    // endregion
}
