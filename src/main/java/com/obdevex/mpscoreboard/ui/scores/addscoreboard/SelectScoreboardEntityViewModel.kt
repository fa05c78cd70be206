/*
 * Fetches the scoreboard grouping for one state, sport, season and year through the repository
 * inherited from BaseViewModel, and exposes the result and a loading flag as LiveData. Each call
 * sets loading to true, then runs the request in a coroutine on viewModelScope. When the request
 * returns, the call publishes the data and sets loading back to false.
 */
package com.obdevex.mpscoreboard.ui.scores.addscoreboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdevex.mpscoreboard.model.scoreboard.ScoreboardGrouping
import com.obdevex.mpscoreboard.utils.MpUtil
import com.obdevex.mpscoreboard.viewmodel.BaseViewModel
import kotlinx.coroutines.launch

class SelectScoreboardEntityViewModel : BaseViewModel() {
    private val _scoreboardGroupingLD = MutableLiveData<ScoreboardGrouping>()
    private val _loadingLD = MutableLiveData<Boolean>()

    fun getScoreboardGrouping(
        stateCode: String,
        genderSport: String,
        season: String,
        year: String
    ) {
        _loadingLD.value = true
        viewModelScope.launch {
            val response = mpRepoImpl.getScoreboardGrouping(
                stateCode,
                genderSport,
                season,
                year
            )
            // A missing body also takes this branch, since its null status is not 200, and the
            // toast then gets a null message.
            if (response.body()?.status != 200)
                MpUtil.showLongToast(mApp.applicationContext, response.body()?.message)
            // The data is written even when the status is not 200, so observers may receive null.
            _scoreboardGroupingLD.value = response.body()?.data
            _loadingLD.postValue(false)
        }
    }

    val scoreboardGroupingBy: MutableLiveData<ScoreboardGrouping>
        get() = _scoreboardGroupingLD

    val loading: MutableLiveData<Boolean>
        get() = _loadingLD
}
