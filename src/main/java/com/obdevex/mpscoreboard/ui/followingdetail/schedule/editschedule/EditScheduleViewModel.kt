/*
 * Drives a schedule-editing screen. Each public method turns its nullable IDs into strings, with
 * null becoming empty, then launches a coroutine on viewModelScope that calls mpRepoImpl and
 * publishes the outcome through LiveData the UI observes. A call counts as successful only when
 * the response body's status field is 200. Edit and delete share one LiveData and are told apart
 * by result codes 1 and 2. Edit, fetch and delete toggle the loading flag around their call; the
 * player-of-the-game calls do not.
 */
package com.obdevex.mpscoreboard.ui.followingdetail.schedule.editschedule

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.obdevex.mpscoreboard.model.UpdateItems
import com.obdevex.mpscoreboard.model.schedule.ContestX
import com.obdevex.mpscoreboard.model.schedule.PlayerOfGame
import com.obdevex.mpscoreboard.utils.MpUtil
import com.obdevex.mpscoreboard.viewmodel.BaseViewModel

import kotlinx.coroutines.launch

class EditScheduleViewModel : BaseViewModel() {
    private val _loadingLD = MutableLiveData<Boolean>()
    /**
     * Shared by editSchedule and deleteSchedule, so observers compare the Int against the result
     * codes to tell an update from a delete.
     */
    private var _editScheduleLD = MutableLiveData<Int>()
    private var _scheduleLD = MutableLiveData<ContestX>()
    private var _playerOfTheGameLD = MutableLiveData<List<PlayerOfGame>>()
    private var _removePlayerOfTheGameLD = MutableLiveData<Any>()
    private var _errorLD = MutableLiveData<String>()
    private val resultScheduleUpdated = 1
    private val resultScheduleDeleted = 2

    /**
     * Exposes only the update code (1), letting an observer check editScheduleResponse against it
     * to separate an update from a delete (2).
     */
    val isScheduleUpdated: Int get() {
        return resultScheduleUpdated
    }

    fun editSchedule(
        schoolId: String?,
        sportSeasonId: String?,
        contestId: String?,
        updateItems: List<UpdateItems>
    ) {
        // Set before launching so loading shows at once; both branches inside the coroutine clear
        // it afterwards.
        _loadingLD.value = true
        viewModelScope.launch {
            val schoolID = schoolId ?: ""
            val sportSeasonID = sportSeasonId ?: ""
            val scheduleID = contestId ?: ""
            val response =
                mpRepoImpl.editSchedule(schoolID, sportSeasonID, scheduleID, updateItems)
            // A missing body gives a null status, which fails this check and takes the error
            // branch.
            if (response.body()?.status == 200) {
                _editScheduleLD.value = resultScheduleUpdated
            } else {
                // Only this method turns the error body into a message for errorResponse; the
                // others hand it to MpUtil.handleError with an empty callback.
                _errorLD.postValue(MpUtil.getError(mApp, mGson, response.errorBody()))
            }
            _loadingLD.value = false
        }
    }

    fun getSchedule(
        schoolId: String?,
        sportSeasonId: String?,
        contestId: String?,
    ) {
        _loadingLD.value = true
        viewModelScope.launch {
            val schoolID = schoolId ?: ""
            val sportSeasonID = sportSeasonId ?: ""
            val scheduleID = contestId ?: ""
            val response =
                mpRepoImpl.getSingleSchedule(schoolID, sportSeasonID, scheduleID)
            if (response.body()?.status == 200) {
                // If the body carries no data, observers receive null.
                _scheduleLD.value = response.body()?.data
            } else {
                MpUtil.handleError(mApp, mGson, response.errorBody()) {
                }
            }
            _loadingLD.value = false
        }
    }

    fun getPlayerOfTheGame(
        schoolId: String?,
        sportSeasonId: String?,
        contestId: String?,
    ) {
        viewModelScope.launch {
            val schoolID = schoolId ?: ""
            val sportSeasonID = sportSeasonId ?: ""
            val scheduleID = contestId ?: ""
            val response =
                mpRepoImpl.getPlayerOfTheGame(schoolID, sportSeasonID, scheduleID)
            if (response.body()?.status == 200) {
                _playerOfTheGameLD.value = response.body()?.data
            } else {
                // With an empty callback, a failure publishes nothing here, so the LiveData keeps
                // its previous list.
                MpUtil.handleError(mApp, mGson, response.errorBody()) {
                }
            }
        }
    }

    fun removePlayerOfTheGame(
        schoolId: String?,
        sportSeasonId: String?,
        playerOfTheGameId: String?,
    ) {
        viewModelScope.launch {
            val schoolID = schoolId ?: ""
            val sportSeasonID = sportSeasonId ?: ""
            // The third ID here identifies a player-of-the-game entry, not a contest.
            val potgId = playerOfTheGameId ?: ""
            val response =
                mpRepoImpl.removePlayerOfTheGame(schoolID, sportSeasonID, potgId)
            if (response.body()?.status == 200) {
                _removePlayerOfTheGameLD.value = response.body()?.data
            } else {
                MpUtil.handleError(mApp, mGson, response.errorBody()) {
                }
            }
        }
    }

    /**
     * Typed as MutableLiveData, so callers can also write to it.
     */
    val editScheduleResponse: MutableLiveData<Int> get() = _editScheduleLD

    val scheduleResponse: MutableLiveData<ContestX> get() = _scheduleLD

    val playerOfTheGameResponse: MutableLiveData<List<PlayerOfGame>> get() = _playerOfTheGameLD

    val removePlayerOfTheGameResponse: MutableLiveData<Any> get() = _removePlayerOfTheGameLD

    fun deleteSchedule(
        teamId: String?,
        sportSeasonId: String?,
        contestId: String?,
    ) {
        _loadingLD.value = true
        viewModelScope.launch {
            // Takes a team ID where the other calls take a school ID, passing it in the same first
            // position.
            val teamID = teamId ?: ""
            val sportSeasonID = sportSeasonId ?: ""
            val scheduleID = contestId ?: ""
            val response = mpRepoImpl.deleteSchedule(teamID, sportSeasonID, scheduleID)
            if (response.body()?.status == 200) {
                // Writes the delete code into the same LiveData that editSchedule uses for
                // updates.
                _editScheduleLD.value = resultScheduleDeleted
            } else {
                MpUtil.handleError(mApp, mGson, response.errorBody()) {
                }
            }
            _loadingLD.value = false
        }
    }

    /**
     * Reflects only editSchedule, getSchedule and deleteSchedule, the methods that set it.
     */
    val loading: MutableLiveData<Boolean> get() = _loadingLD

    val errorResponse: MutableLiveData<String> get() = _errorLD
}
