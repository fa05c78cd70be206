/*
 * Fetches and saves a box score for one school, sport season and contest through the repository,
 * publishing the results as LiveData for a screen to observe. Both calls share one loading flag:
 * it is set true before the coroutine starts and false once the response is handled.
 */
package com.obdevex.mpscoreboard.ui.followingdetail.schedule.boxscore

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdevex.mpscoreboard.model.boxscore.BoxScore
import com.obdevex.mpscoreboard.model.boxscore.BoxScoreRequest
import com.obdevex.mpscoreboard.utils.MpUtil
import com.obdevex.mpscoreboard.viewmodel.BaseViewModel
import kotlinx.coroutines.launch

class BoxScoreViewModel : BaseViewModel() {
    private val _loadingLD = MutableLiveData<Boolean>()
    private var _boxScoreLD = MutableLiveData<BoxScore>()
    private var _saveBoxScoreLD = MutableLiveData<Int>()


    fun getBoxScore(
        schoolId: String?,
        sportSeasonId: String?,
        contestId: String?
    ) {
        _loadingLD.value = true
        viewModelScope.launch {
            val response = mpRepoImpl.getBoxScore(
                schoolId.orEmpty(),
                sportSeasonId.orEmpty(),
                contestId.orEmpty()
            )
            // A missing body also counts as failure, because a null status is not 200. The error
            // is reported, but the next line still publishes whatever data there is, so observers
            // can receive null.
            if (response.body()?.status != 200) {
                MpUtil.handleError(mApp, mGson, response.errorBody()) { }
            }
            _boxScoreLD.value = response.body()?.data
            _loadingLD.value = false
        }
    }

    fun saveBoxScore(
        schoolId: String?,
        sportSeasonId: String?,
        contestId: String?,
        boxScoreRequest: BoxScoreRequest
    ) {
        _loadingLD.value = true
        viewModelScope.launch {
            val response = mpRepoImpl.saveBoxScore(
                schoolId.orEmpty(),
                sportSeasonId.orEmpty(),
                contestId.orEmpty(),
                boxScoreRequest
            )
            if (response.body()?.status != 200) {
                MpUtil.handleError(mApp, mGson, response.errorBody()) { }
            }
            // Observers get the body's status code, for example 200 on success, or null when there
            // is no body.
            _saveBoxScoreLD.value = response.body()?.status
            _loadingLD.value = false
        }
    }

    val boxScoreResponse get() = _boxScoreLD

    fun saveBoxScoreResponse() = _saveBoxScoreLD

    val loading get() = _loadingLD
}
