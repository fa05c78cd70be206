/*
 * Backs the scores screen by turning database flows into LiveData and fetching contests, the game
 * of the week and contest headers from the repository, publishing each result to its own LiveData.
 * The database-backed properties are lateinit, so the matching get method must run before a
 * property is read or observed. getAllScoreboards chains several steps: favorite teams, then
 * contest dates, then the contest IDs for the date at the index from MpUtil.getNearestDate, then
 * getScoreboardContestsFromApi. All network calls share the single loading flag, so overlapping
 * calls can clear it while another is still running.
 */
package com.obdevex.mpscoreboard.ui.scores

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.obdevex.mpscoreboard.model.favorites.Team
import com.obdevex.mpscoreboard.model.nativecontest.TeamHeader
import com.obdevex.mpscoreboard.model.scoreboard.ScoreboardEntity
import com.obdevex.mpscoreboard.model.scores.ContestDate
import com.obdevex.mpscoreboard.model.scores.ContestDateRequest
import com.obdevex.mpscoreboard.model.scores.ScoresContest
import com.obdevex.mpscoreboard.model.watch.GameOfTheWeek
import com.obdevex.mpscoreboard.ui.DbHelperViewModel
import com.obdevex.mpscoreboard.utils.MpUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScoreViewModel : DbHelperViewModel() {

    private var _contestHeaderLD = MutableLiveData<TeamHeader>()
    private val _gameOfTheWeekLD = MutableLiveData<List<GameOfTheWeek>>()
    /**
     * Each get method below assigns a new LiveData here, so observers must attach after the call,
     * and any observer of an earlier instance gets no further updates.
     */
    private lateinit var _contestDatesLD: LiveData<List<ContestDate>>
    private lateinit var _favoritesAllSeasonIdsLD: LiveData<List<String>>
    private lateinit var _favoritesSchoolIdsLD: LiveData<List<String>>
    private lateinit var _scoreboardEntitiesLD: LiveData<List<ScoreboardEntity>>
    internal val _scoresContestsFromApiLD = MutableLiveData<List<ScoresContest>>()
    internal val _loadingLD = MutableLiveData<Boolean>()

    val contestDatesResponse: LiveData<List<ContestDate>>
        get() = _contestDatesLD

    val followingAllSeasonIdsResponse: LiveData<List<String>>
        get() = _favoritesAllSeasonIdsLD

    val followingSchoolIdsResponse: LiveData<List<String>>
        get() = _favoritesSchoolIdsLD

    val scoreboardContestsFromApiResponse: MutableLiveData<List<ScoresContest>>
        get() = _scoresContestsFromApiLD

    val scoreboardEntitiesResponse: LiveData<List<ScoreboardEntity>>
        get() = _scoreboardEntitiesLD

    val gameOfTheWeekResponse: MutableLiveData<List<GameOfTheWeek>>
        get() = _gameOfTheWeekLD

    val contestHeaderResponse: MutableLiveData<TeamHeader>
        get() = _contestHeaderLD

    val loading: MutableLiveData<Boolean> get() = _loadingLD

    /**
     * Reading contestDatesResponse before this runs throws UninitializedPropertyAccessException.
     */
    fun getContestDates() {
        _contestDatesLD = mpRepoImpl.getContestDatesFromDb().asLiveData()
    }

    fun getScoreboardEntities() {
        _scoreboardEntitiesLD = mpRepoImpl.getScoreboardEntitiesFromDb().asLiveData()
    }

    fun getFavoritesAllSeasonIds() {
        _favoritesAllSeasonIdsLD = mpRepoImpl.getFollowingTeamsAllSeasonIds().asLiveData()
    }

    fun getFavoritesSchoolIds() {
        _favoritesSchoolIdsLD = mpRepoImpl.getFollowingTeamsSchoolIds().asLiveData()
    }

    fun getAllScoreboards() {
        // Uses setValue, so this must be called on the main thread; the coroutine below runs on IO
        // and therefore uses postValue.
        _loadingLD.value = true

        viewModelScope.launch(Dispatchers.IO) {
            val favorites: List<Team> = mpRepoImpl.getUserFavoritesTeamsByList()

            // With no favorites only the loading flag is cleared, and the previously published
            // contest list stays as it was.
            if (favorites.isEmpty()) {
                _loadingLD.postValue(false)
                return@launch
            }

            val contestDateRequest = ContestDateRequest.getContestDateRequest(favorites)
            val contestDatesResponse = mpRepoImpl.getContestDates(contestDateRequest).body()

            if (contestDatesResponse != null) {
                contestDatesResponse.data?.let {
                    if (it.isNotEmpty()) {
                        // The returned index picks one entry from the non-empty date list, and
                        // that entry's contest IDs drive the next request.
                        val position: Int = MpUtil.getNearestDate(it)
                        getScoreboardContestsFromApi(it[position].contestIds)
                    }
                    else {
                        _loadingLD.postValue(false)
                        // An empty date list still goes through the contest fetch so that the
                        // published contest list is reset to null.
                        getScoreboardContestsFromApi(ArrayList())
                    }
                } ?: run {
                    _loadingLD.postValue(false)
                }
            }
            else {
                _loadingLD.postValue(false)
            }
        }
    }

    fun getScoreboardContestsFromApi(contestIds: List<String>) {
        _loadingLD.postValue(true)
        // Runs on the main dispatcher, which is why the empty case can use setValue.
        viewModelScope.launch {
            if (contestIds.isEmpty()) {
                _scoresContestsFromApiLD.value = null
                _loadingLD.postValue(false)
                return@launch
            }
            val response = mpRepoImpl.getScoresContest(contestIds)
            // A null body also fails this check and shows a toast with a null message, and the
            // null data is still posted afterward.
            if (response.body()?.status != 200) {
                MpUtil.showLongToast(mApp.applicationContext, response.body()?.message)
            }
            _scoresContestsFromApiLD.postValue(response.body()?.data)
            _loadingLD.postValue(false)
        }
    }

    fun deleteScoreboardEntity(scoreboardEntity: ScoreboardEntity) {
        // Nothing is published here; any change reaches the UI only through the database flows
        // observed above.
        viewModelScope.launch(Dispatchers.IO) {
            mpRepoImpl.deleteScoreboardEntity(scoreboardEntity)
        }
    }

    fun getGameOfTheWeek() {
        _loadingLD.postValue(true)
        viewModelScope.launch {
            val response = mpRepoImpl.getGameOfTheWeek()
            if (response.body()?.status != 200) {
                MpUtil.showLongToast(mApp.applicationContext, response.body()?.message)
            }
            _gameOfTheWeekLD.postValue(response.body()?.data)
            _loadingLD.postValue(false)
        }
    }

    /**
     * Passing null or false skips turning the loading flag on, but the coroutine still sets it to
     * false when it finishes.
     */
    fun getContestHeader(contestId: String, showProgressBar: Boolean? = true) {
        if (showProgressBar == true) {
            _loadingLD.value = true
        }
        viewModelScope.launch {
            val response = mpRepoImpl.getContestHeader(contestId)
            if (response.body()?.status != 200) {
                MpUtil.showLongToast(mApp.applicationContext, response.body()?.message)
            }
            val contestHeader = response.body()?.data
            // setDate runs before the header is published, so observers receive it after that
            // call.
            contestHeader?.setDate()
            _contestHeaderLD.value = contestHeader
            _loadingLD.value = false
        }
    }
}
