/*
 * Sends a new or edited player of the game through the repository from BaseViewModel and reports
 * progress and outcome through two LiveData streams. Each call raises the loading flag, runs the
 * request in viewModelScope, publishes the response data on success or passes the error body to
 * MpUtil.handleError, then lowers the flag. Add and update results share one LiveData.
 */
package com.obdevex.mpscoreboard.ui.followingdetail.schedule.playerofthegame

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.obdevex.mpscoreboard.model.UpdateItems
import com.obdevex.mpscoreboard.model.schedule.PlayerOfTheGameRequest
import com.obdevex.mpscoreboard.utils.MpUtil
import com.obdevex.mpscoreboard.viewmodel.BaseViewModel

import kotlinx.coroutines.launch

class PlayerOfGameViewModel : BaseViewModel() {

    private val _loadingLD = MutableLiveData<Boolean>()
    /**
     * Holds the data from whichever add or update call succeeded last.
     */
    private var _addPlayerOfGameLD = MutableLiveData<Any>()
    val loading: MutableLiveData<Boolean>
        get() = _loadingLD

    val addPlayerOfTheGameResponse: MutableLiveData<Any>
        get() = _addPlayerOfGameLD

    fun addPlayerOfGame(schoolId: String?, sportSeasonId: String?, playerOfTheGameRequest: PlayerOfTheGameRequest) {
        // This is set before the launch, so callers must be on the main thread, as setting a
        // LiveData value requires.
        _loadingLD.value = true
        viewModelScope.launch {
            val addPlayerOfGameRes = mpRepoImpl.addPlayerOfTheGame(schoolId ?: "", sportSeasonId ?: "", playerOfTheGameRequest)
            // A null body makes this comparison false, so a missing body goes to the error branch
            // just as status 500 does.
            when (addPlayerOfGameRes.body()?.status == 200) {
                true -> {
                    _addPlayerOfGameLD.value = addPlayerOfGameRes.body()?.data
                }

                else -> {
                    // The empty lambda adds nothing beyond what handleError itself does.
                    MpUtil.handleError(mApp, mGson, addPlayerOfGameRes.errorBody()) {
                    }
                }

            }
            // This runs after the when, so loading clears on both branches.
            _loadingLD.value = false
        }
    }

    fun updatePlayerOfGame(schoolId: String?, sportSeasonId: String?, playerOfTheGameId: String?, updateItems: List<UpdateItems>) {
        _loadingLD.value = true
        viewModelScope.launch {
            // Null ids are sent as empty strings, so the request is still made.
            val updatePlayerOfGameRes = mpRepoImpl.updatePlayerOfTheGame(schoolId ?: "", sportSeasonId ?: "", playerOfTheGameId ?: "", updateItems)
            when (updatePlayerOfGameRes.body()?.status == 200) {
                true -> {
                    _addPlayerOfGameLD.value = updatePlayerOfGameRes.body()?.data
                }

                else -> {
                    MpUtil.handleError(mApp, mGson, updatePlayerOfGameRes.errorBody()) {
                    }
                }

            }
            _loadingLD.value = false
        }

    }
}
