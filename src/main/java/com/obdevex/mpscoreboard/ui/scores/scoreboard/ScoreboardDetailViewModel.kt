/*
 * Holds the scoreboard detail screen's state as LiveData backed by the repository. Each network
 * loader sets loading to true, calls the repository in a coroutine, shows a toast on any status
 * other than 200, publishes the data and then posts loading as false. The two notification
 * LiveData fields are lateinit and are created only by getNotificationData and
 * getAllScoreboardNotifications, so those calls must come before their response getters are read.
 * Database saves and deletes run on the IO dispatcher.
 */
package com.obdevex.mpscoreboard.ui.scores.scoreboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.obdevex.mpscoreboard.model.scores.ContestDate
import com.obdevex.mpscoreboard.model.scores.ScoreboardNotification
import com.obdevex.mpscoreboard.model.scores.ScoresContest
import com.obdevex.mpscoreboard.utils.MpUtil
import com.obdevex.mpscoreboard.viewmodel.BaseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScoreboardDetailViewModel : BaseViewModel() {

    private val _scoreboardDatesLD = MutableLiveData<List<ContestDate>>()
    private val _scoreboardContestLD = MutableLiveData<List<ScoresContest>>()
    private val _loadingLD = MutableLiveData<Boolean>()
    lateinit var _notificationDataLD: LiveData<ScoreboardNotification>
    private lateinit var _allNotificationDataLD: LiveData<List<ScoreboardNotification>>
    val contestIdLD = MutableLiveData<String>()
    /**
     * switchMap drops the previous source whenever contestIdLD emits, so observers see only the
     * notification for the latest id.
     */
    val dynamicNotificationLD = contestIdLD.switchMap {
        mpRepoImpl.getNotificationData(it).asLiveData()
    }

    val scoreboardDatesResponse: MutableLiveData<List<ContestDate>>
        get() = _scoreboardDatesLD

    val scoreboardContestResponse: MutableLiveData<List<ScoresContest>>
        get() = _scoreboardContestLD

    /**
     * Reading this before getNotificationData has run throws UninitializedPropertyAccessException.
     */
    val notificationDataResponse: LiveData<ScoreboardNotification>
        get() = _notificationDataLD

    /**
     * Throws UninitializedPropertyAccessException until getAllScoreboardNotifications has run.
     */
    val allNotificationsResponse: LiveData<List<ScoreboardNotification>>
        get() = _allNotificationDataLD

    val loading: MutableLiveData<Boolean>
        get() = _loadingLD

    fun getScoreboardDates(context: String, id: String, genderSport: String) {
        _loadingLD.value = true
        viewModelScope.launch {
            val response = mpRepoImpl.getScoreboardDates(context, id, genderSport)
            // A missing body also counts as a failure, because null != 200.
            if (response.body()?.status != 200) {
                MpUtil.showLongToast(mApp.applicationContext, response.body()?.message)
            }
            // Data is published even after a failed status, so observers may receive null.
            _scoreboardDatesLD.value = response.body()?.data
            _loadingLD.postValue(false)
        }
    }

    fun getScoreboardContest(isNational: Boolean, contestIds: List<String>) {
        _loadingLD.value = true
        viewModelScope.launch {
            // For example, isNational true sends "national" and false sends "0".
            val tab = if(isNational) "national" else "0"
            val response = mpRepoImpl.getScoreboardContest(tab, contestIds)
            if (response.body()?.status != 200) {
                MpUtil.showLongToast(mApp.applicationContext, response.body()?.message)
            }
            _scoreboardContestLD.value = response.body()?.data
            _loadingLD.postValue(false)
        }
    }

    fun getNotificationData(contestId: String) {
        // Each call swaps in a new LiveData instance, so observers must subscribe again after
        // calling this.
        _notificationDataLD = mpRepoImpl.getNotificationData(contestId).asLiveData()
    }

    fun saveNotificationInDb(scoreboardNotification: ScoreboardNotification) {
        // The database write runs on IO so it stays off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            mpRepoImpl.saveScoreboardNotificationInDb(scoreboardNotification)
        }
    }

    fun deleteNotificationInDb(contestId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            mpRepoImpl.deleteScoreboardNotificationInDb(contestId)
        }
    }

    fun getAllScoreboardNotifications() {
        _allNotificationDataLD = mpRepoImpl.getAllNotificationDataFromDb().asLiveData()
    }
}
