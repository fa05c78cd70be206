/*
 * Loads a team's standing and ranking menus, and the standings and rankings themselves, through
 * mpRepoImpl, and publishes each result in its own LiveData for the UI to observe. Every request
 * raises one shared loading flag and runs the repository call in viewModelScope. It then lowers
 * the flag and posts the response body's data cast to the expected type. A missing body posts
 * null.
 */
package com.obdevex.mpscoreboard.ui.followingdetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdevex.mpscoreboard.model.ranking.RankingMenu
import com.obdevex.mpscoreboard.model.ranking.Rankings
import com.obdevex.mpscoreboard.model.standing.StandingMenu
import com.obdevex.mpscoreboard.model.standing.Standings
import com.obdevex.mpscoreboard.viewmodel.BaseViewModel
import kotlinx.coroutines.launch

class StandingRankingsViewModel: BaseViewModel() {
    /**
     * One flag serves all four requests, so it turns false as soon as any of them finishes, even
     * if another is still running.
     */
    private val _loadingLD      = MutableLiveData<Boolean>()

    private var _standingMenusLD = MutableLiveData<StandingMenu>()
    private var _rankingsMenusLD = MutableLiveData<RankingMenu>()

    private var _standingsLD = MutableLiveData<Standings>()
    private var _rankingsLD = MutableLiveData<Rankings>()

    fun getStandingMenu(
        teamId: String,
        ssId: String
    ) {
        this._loadingLD.value = true

        // viewModelScope runs on the main dispatcher, so the LiveData values can be set directly
        // through value instead of postValue, and the job is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
            val response = mpRepoImpl.getTeamStandingMenu(
                teamId,
                ssId
            )

            this@StandingRankingsViewModel._loadingLD.value = false
            // A null body yields null, while data of any other type makes the cast throw.
            _standingMenusLD.value = response.body()?.data as StandingMenu?
        }
    }

    fun getStandings(
        context: Int,
        contextId : String,
        ssId: String
    ) {
        this._loadingLD.value = true

        viewModelScope.launch {
            val response = mpRepoImpl.getTeamStandings(
                context,
                contextId,
                ssId
            )
            this@StandingRankingsViewModel._loadingLD.value = false
            _standingsLD.value = response.body()?.data as Standings?
        }
    }

    fun getRankingMenu(
        teamId: String,
        ssId: String
    ) {
        this._loadingLD.value = true

        viewModelScope.launch {
            val response = mpRepoImpl.getTeamRankingMenu(
                teamId,
                ssId
            )

            this@StandingRankingsViewModel._loadingLD.value = false
            _rankingsMenusLD.value = response.body()?.data as RankingMenu?
        }
    }

    fun getRankings(
        context: Int,
        id: String,
        gendersport: String,
        year: String,
        page: Int,
        teamSize: Int,
        season: String?,
    ) {
        this._loadingLD.value = true

        viewModelScope.launch {
            // The page size is fixed at 25, and a null season is sent as an empty string.
            val response = mpRepoImpl.getTeamRankings(
                context,
                id,
                gendersport,
                year,
                25,
                page,
                teamSize,
                season ?: ""
            )

            this@StandingRankingsViewModel._loadingLD.value = false
            _rankingsLD.value = response.body()?.data as Rankings?
        }
    }

    /**
     * The getters hand out the mutable holders themselves, so observers read from the same objects
     * the requests write to.
     */
    val standingMenuResponse: MutableLiveData<StandingMenu> get() {
        return this._standingMenusLD
    }

    val rankingMenuResponse: MutableLiveData<RankingMenu> get() {
        return this._rankingsMenusLD
    }

    val standingsResponse: MutableLiveData<Standings> get() {
        return this._standingsLD
    }

    val rankingsResponse: MutableLiveData<Rankings> get() {
        return this._rankingsLD
    }

    val loading: MutableLiveData<Boolean> get() {
        return this._loadingLD
    }
}
