/*
 * A ViewModel that loads player stats and team stats for a filter. It fetches the sport's
 * competitive seasons once, picking the default season into the filter, then requests player stats
 * and then team stats in sequence, publishing each to LiveData. A counter lets a newer getStats
 * call cut off an older one at each suspension point. The loading flag is set at the start of each
 * call and cleared only when the latest call finishes.
 */
package com.obdevex.mpscoreboard.ui.latest.latestdetail.stats

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.obdevex.mpscoreboard.model.latestdetail.LatestDetailFilterModel
import com.obdevex.mpscoreboard.model.latestdetail.LatestDetailPlayerStats
import com.obdevex.mpscoreboard.model.latestdetail.LatestDetailTeamStats
import com.obdevex.mpscoreboard.ui.latest.latestdetail.SportYears
import com.obdevex.mpscoreboard.viewmodel.BaseViewModel

import java.util.Locale

import kotlinx.coroutines.launch

class LatestDetailStatsViewModel : BaseViewModel() {

    /**
     * This is the filter last accepted by getStats, assigned only after the season lookup and only
     * if that call is still current.
     */
    var filterModel: LatestDetailFilterModel? = null
        private set
    private val _loadingLD = MutableLiveData<Boolean>()
    private var _playerStatsLD = MutableLiveData<LatestDetailPlayerStats>()
    private var _teamStatsLD = MutableLiveData<LatestDetailTeamStats>()
    private val _sportYears = mutableListOf<SportYears>()
    /**
     * Each getStats call increments this counter, and the value is compared after every network
     * suspension.
     */
    private var statsRequest = 0

    fun getStats(tempFilterModel: LatestDetailFilterModel) {
        _loadingLD.value = true
        // A newer call supersedes this one: its results and loading flag are then left unpublished.
        val request = ++statsRequest
        viewModelScope.launch {
            // Earlier results are cleared first, so observers see null while the new request runs.
            _playerStatsLD.value = null
            _teamStatsLD.value = null
            // Seasons are fetched only when the cache is empty, so once it is filled by this code
            // or setSportYears, the filter's existing sportYear is used unchanged. A null body
            // leaves the cache empty, so the next call fetches again.
            if (_sportYears.isEmpty()) {
                mpRepoImpl.getSportYearsByGenderSport(tempFilterModel.genderSport.lowercase(Locale.ROOT))
                    .apply {
                        _sportYears.clear()
                        body()?.data?.let { sportYear ->
                            _sportYears.addAll(sportYear.competitiveSeasons ?: mutableListOf())
                            // Prefer the default season, otherwise fall back to the first one
                            for (year in _sportYears) {
                                if (sportYear.defaultSeason == year.season) {
                                    tempFilterModel.sportYear = year
                                    break
                                }
                            }
                            // This applies only when no season matched the default and the filter
                            // had no season already. On an empty list getOrNull leaves it null,
                            // and blank year and season are then sent.
                            if (tempFilterModel.sportYear == null) {
                                tempFilterModel.sportYear = _sportYears.getOrNull(0)
                            }
                        }
                    }
            }
            if (request != statsRequest) return@launch
            filterModel = tempFilterModel
            val playerStats = mpRepoImpl.getLatestPlayerStats(
                filterModel?.contextName ?: "",
                (if (filterModel?.id.isNullOrBlank()) filterModel?.stateCode else filterModel?.id) ?: "",
                filterModel?.genderSport ?: "",
                filterModel?.sportYear?.year ?: "",
                filterModel?.sportYear?.season ?: ""
            ).body()?.data
            if (request != statsRequest) return@launch
            _playerStatsLD.value = playerStats
            val teamStats = mpRepoImpl.getLatestTeamStats(
                filterModel?.contextName ?: "",
                (if (filterModel?.id.isNullOrBlank()) filterModel?.stateCode else filterModel?.id) ?: "",
                filterModel?.genderSport ?: "",
                filterModel?.sportYear?.year ?: "",
                filterModel?.sportYear?.season ?: ""
            ).body()?.data
            if (request != statsRequest) return@launch
            _teamStatsLD.value = teamStats
            // If this call was superseded, it returns before this point, and the newer call clears
            // the flag instead.
            _loadingLD.value = false
        }
    }

    /**
     * This returns the backing list itself, so callers see later changes to the cache.
     */
    fun getSportYears(): List<SportYears> {
        return _sportYears
    }

    /**
     * Passing null leaves the cache untouched, while an empty list clears it and makes the next
     * getStats fetch the seasons.
     */
    fun setSportYears(sportYears: List<SportYears>?) {
        sportYears?.let {
            _sportYears.clear()
            _sportYears.addAll(it)
        }
    }

    val playerStatsResponse get() = _playerStatsLD

    val teamStatsResponse get() = _teamStatsLD

    val loading get() = _loadingLD

}
