/*
 * Loads team rankings, playoff seasons and playoff brackets through mpRepoImpl on the IO
 * dispatcher and publishes each result through its own LiveData, with one shared loading flag.
 * Rankings need a sport year: getRankings fetches the competitive seasons only while the cached
 * list is empty, picks a default year, stores the filter, then requests rankings. The cached list
 * is locked on itself because the coroutine and setSportYears can reach it from different threads.
 * Each request sets loading with value, so callers must start requests on the main thread.
 */
package com.obdevex.mpscoreboard.ui.latest.latestdetail.rankings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdevex.mpscoreboard.model.latestdetail.LatestDetailFilterModel
import com.obdevex.mpscoreboard.model.latestdetail.LatestDetailRankings
import com.obdevex.mpscoreboard.model.latestdetail.PlayOffBracketsItem
import com.obdevex.mpscoreboard.model.latestdetail.PlayOffSeasons
import com.obdevex.mpscoreboard.model.latestdetail.Season
import com.obdevex.mpscoreboard.ui.latest.latestdetail.SportYears
import com.obdevex.mpscoreboard.utils.MpUtil
import com.obdevex.mpscoreboard.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LatestDetailRankingViewModel : BaseViewModel() {

    private val _loadingLD: MutableLiveData<Boolean> = MutableLiveData()
    private var _rankingsLD: MutableLiveData<LatestDetailRankings> = MutableLiveData()
    private var _playOffSeasons: MutableLiveData<PlayOffSeasons> = MutableLiveData()
    private var _playOffBrackets: MutableLiveData<List<PlayOffBracketsItem>> = MutableLiveData()
    /**
     * Season cache seeded by setSportYears or filled by getRankings; read and written only inside
     * synchronized blocks.
     */
    private var _sportYears: MutableList<SportYears> = mutableListOf()
    /**
     * Holds the filter from the latest getRankings call, assigned only after its sport year has
     * been resolved.
     */
    var filterModel: LatestDetailFilterModel? = null
        private set

    fun getRankings(tempFilterModel: LatestDetailFilterModel) {
        _loadingLD.value = true
        viewModelScope.launch(Dispatchers.IO) {
            // The lock is released during the network call, so two overlapping calls can both
            // fetch; the clear() below makes the later result replace the list rather than append
            // to it.
            if (synchronized(_sportYears) { _sportYears.isEmpty() }) {
                val seasons = mpRepoImpl.getSportYearsByGenderSport(
                    tempFilterModel.genderSport.lowercase(),
                )
                synchronized(_sportYears) {
                _sportYears.clear()
                seasons.body()?.data?.let { s ->
                    _sportYears.addAll(s.competitiveSeasons ?: arrayListOf())
                    // If the most recent season with rankings matches a year's name, that year is
                    // used; otherwise the first entry, or null for an empty list. With a non-empty
                    // cache the caller's sportYear is kept.
                    for (years in _sportYears) {
                        if (s.mostRecentVarsitySportSeasonWithRankings == (years.name)) {
                            tempFilterModel.sportYear = years
                            break
                        }
                    }
                    if (tempFilterModel.sportYear == null) {
                        tempFilterModel.sportYear = _sportYears.getOrNull(0)
                    }
                }
                }
            }
            filterModel = tempFilterModel

            // Team size defaults to 11 when the filter has none.
            val rankings = mpRepoImpl.getLatestTeamRankings(
                filterModel?.contextName.orEmpty(),
                // Falls back to the state code when no id is set
                (filterModel?.id?.takeIf { it.isNotBlank() } ?: filterModel?.stateCode).orEmpty(),
                filterModel?.genderSport.orEmpty(),
                filterModel?.sportYear?.year.orEmpty(),
                filterModel?.sportYear?.season.orEmpty(),
                filterModel?.teamSize ?: 11
            )
            // A null body also fails this check, and the data is still posted below.
            if (rankings.body()?.status != 200) {
                MpUtil.showLongToast(
                    mApp.applicationContext,
                    rankings.body()?.message,
                )
            }
            // Posts null when the body or its data is missing, so observers must handle null.
            _rankingsLD.postValue(rankings.body()?.data)
            _loadingLD.postValue(false)
        }
    }

    /**
     * Returns a snapshot copy, so callers never iterate the live list.
     */
    val sportYears: List<SportYears>
        get() = synchronized(_sportYears) { _sportYears.toList() }

    /**
     * Null leaves the cache unchanged; an empty list clears it, which makes the next getRankings
     * fetch again.
     */
    fun setSportYears(sportYears: List<SportYears>?) {
        if (sportYears != null) {
            synchronized(_sportYears) {
                _sportYears.clear()
                _sportYears.addAll(sportYears)
            }
        }
    }

    fun getPlayOffSeasons(genderSport: String) {
        _loadingLD.value = true
        viewModelScope.launch(Dispatchers.IO) {
            // Spaces are removed here, e.g. "Boys Soccer" becomes "boyssoccer", whereas
            // getRankings only lowercases.
            val playOffSeasons = mpRepoImpl.getPlayOffSeasons(
                genderSport.lowercase().replace(" ", ""),
            )
            _playOffSeasons.postValue(playOffSeasons.body()?.data)
            _loadingLD.postValue(false)
        }
    }

    fun getPlayOffBrackets(stateCode: String, genderSport: String, season: Season?) {
        _loadingLD.value = true
        viewModelScope.launch(Dispatchers.IO) {
            // A null season sends empty year and season strings.
            val playOffBrackets = mpRepoImpl.getPlayOffBrackets(
                stateCode,
                genderSport.lowercase().replace(" ", ""),
                season?.year.orEmpty(),
                season?.season.orEmpty(),
            )
            _playOffBrackets.postValue(playOffBrackets.body()?.data)
            _loadingLD.postValue(false)
        }
    }

    /**
     * Exposed as MutableLiveData, so observers can also set values.
     */
    val rankingsResponse: MutableLiveData<LatestDetailRankings>
        get() = _rankingsLD

    val playOffSeasonsResponse: MutableLiveData<PlayOffSeasons>
        get() = _playOffSeasons

    val playOffBracketsResponse: MutableLiveData<List<PlayOffBracketsItem>>
        get() = _playOffBrackets

    val loading: MutableLiveData<Boolean>
        get() = _loadingLD
}
