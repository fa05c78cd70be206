/*
 * Exposes latest-tab data to the UI from two sources: a database flow turned into LiveData, and a
 * one-off API fetch written into a MutableLiveData. Both sources share one loading flag. The
 * database-backed fields are lateinit, so getLatestData and getUserFavorites must run before their
 * matching getters are read. refreshDatabase and getLatestFromApi each set the loading flag to
 * true when they start and false when they finish.
 */
package com.obdevex.mpscoreboard.ui.latest

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.obdevex.mpscoreboard.model.favorites.Team
import com.obdevex.mpscoreboard.model.latest.Filter
import com.obdevex.mpscoreboard.model.latest.Latest
import com.obdevex.mpscoreboard.model.latest.LatestFilterRequest
import com.obdevex.mpscoreboard.ui.DbHelperViewModel
import com.obdevex.mpscoreboard.utils.MpUtil
import kotlinx.coroutines.launch

class LatestViewModel : DbHelperViewModel() {

    /**
     * Assigned only by getLatestData, and each call replaces it, so observers of the earlier
     * LiveData must subscribe again. Reading latestDataResponse first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _latestDataLD: LiveData<Latest>
    private lateinit var _userFavoritesTeamsLD: LiveData<List<Team>>
    private val _loadingLD = MutableLiveData<Boolean>()
    private val _latestDataFromApi = MutableLiveData<Latest>()


    fun getLatestData() {
        _latestDataLD = mpRepoImpl.getLatestFromDb().asLiveData()
    }

    fun getUserFavorites() {
        _userFavoritesTeamsLD = mpRepoImpl.getUserFavoritesTeams().asLiveData()
    }

    fun refreshDatabase() {
        // This uses value rather than postValue, so it must run on the main thread. The completion
        // callback uses postValue instead.
        _loadingLD.value = true
        viewModelScope.launch {
            saveTeamDetail {
                _loadingLD.postValue(false)
            }
        }
    }

    fun getLatestFromApi(filter: Filter?) {
        viewModelScope.launch {
            _loadingLD.value = true
            // A null filter falls back to MpUtil's sample filters built from an empty string.
            // Otherwise the request holds just that one filter.
            val filters: MutableList<Filter> = filter?.let {
                mutableListOf(it)
            } ?: MpUtil.getLatestTabSampleFilters("").toMutableList()
            val latestFilterRequest = LatestFilterRequest(filters)
            val response = mpRepoImpl.getLatestTab(latestFilterRequest)

            // A null body also gives a null status, which fails the 200 check and shows the toast.
            if (response.body()?.status != 200) {
                MpUtil.showLongToast(mApp.applicationContext, response.body()?.message)
            }

            // This is assigned even after a failed status, so observers can receive null.
            _latestDataFromApi.value = response.body()?.data

            _loadingLD.value = false
        }
    }


    val latestDataResponse: LiveData<Latest> get() = _latestDataLD
    val latestDataFromApiResponse: MutableLiveData<Latest> get() = _latestDataFromApi
    val userFavoritesTeamsResponse: LiveData<List<Team>> get() = _userFavoritesTeamsLD
    val loadingResponse: MutableLiveData<Boolean> get() = _loadingLD

}
