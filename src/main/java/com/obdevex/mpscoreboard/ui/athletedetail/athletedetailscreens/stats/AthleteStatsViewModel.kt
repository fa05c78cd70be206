/*
 * Loads an athlete's stats through the repository and publishes each result in its own LiveData,
 * with one loading flag shared by all four requests. Each fetch method sets the flag, launches a
 * coroutine in viewModelScope, awaits the repository response and then writes the body's data
 * field. Because the flag is shared, it turns false as soon as whichever pending request finishes
 * first. The getters at the bottom return the same LiveData objects that the fetch methods write.
 */
package com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.stats

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdevex.mpscoreboard.model.athletedetail.StatsSports
import com.obdevex.mpscoreboard.model.athletedetail.stat.AthleteStats
import com.obdevex.mpscoreboard.model.athletedetail.stat.SeasonContestStatsGrouped
import com.obdevex.mpscoreboard.model.athletedetail.stat.statleaders.StatLeaderData
import com.obdevex.mpscoreboard.viewmodel.BaseViewModel
import kotlinx.coroutines.launch

class AthleteStatsViewModel : BaseViewModel() {
    private val _loadingLD = MutableLiveData<Boolean>()

    private var _athleteDetailStatsLD = MutableLiveData<List<StatsSports>>()
    private var _careerStatsLD = MutableLiveData<List<SeasonContestStatsGrouped>>()
    private var _statsLD = MutableLiveData<AthleteStats>()
    private var _statsLeadersLD = MutableLiveData<StatLeaderData>()

    /**
     * Unlike the other fetches, a missing body or data leaves the previous list in place, and
     * loading is cleared only after the list is set. For example, menus whose items are [x], empty
     * and null publish only the first entry, while null menus publish null.
     */
    fun getStats(careerProfileId: String) {
        _loadingLD.value = true
        // viewModelScope runs on the main dispatcher, so assigning .value directly inside the
        // coroutine is allowed.
        viewModelScope.launch {
            val response = mpRepoImpl.getAthleteDetailStats(careerProfileId)
            response.body()?.data?.let { athleteDetailStats ->

                //Filter out any entries with no items
                _athleteDetailStatsLD.value = athleteDetailStats.menus?.filter { !it.items.isNullOrEmpty() }
            }
            _loadingLD.value = false
        }
    }

    fun getCareerStats(careerProfileId: String, genderSport: String) {
        _loadingLD.value = true
        viewModelScope.launch {
            val response = mpRepoImpl.getAthleteDetailCareerStatsRollUp(careerProfileId, genderSport)
            // Loading is cleared before the data is written, so observers see false just ahead of
            // the new value. A null body publishes null.
            _loadingLD.value = false
            _careerStatsLD.value = response.body()?.data
        }
    }

    fun getSeasonStats(athleteId: String, teamId: String, sportSeasonId: String) {
        _loadingLD.value = true
        viewModelScope.launch {
            val response = mpRepoImpl.getSeasonContestStatsLeader(athleteId, teamId, sportSeasonId)
            _loadingLD.value = false
            _statsLD.value = response.body()?.data
        }

    }

    fun getStatLeaders(athleteId: String, teamId: String, sportSeasonId: String) {
        _loadingLD.value = true
        viewModelScope.launch {
            val response = mpRepoImpl.getStatLeaders(athleteId, teamId, sportSeasonId)
            _loadingLD.value = false
            _statsLeadersLD.value = response.body()?.data
        }
    }

    // Return a LiveData instance for statsSports
    val athleteDetailStatsResponse: MutableLiveData<List<StatsSports>>
        get() = _athleteDetailStatsLD

    // Return a LiveData instance for season stats
    val statsResponse: MutableLiveData<AthleteStats>
        get() = _statsLD

    // Return a LiveData instance for stat leaders
    val statLeaderResponse: MutableLiveData<StatLeaderData>
        get() = _statsLeadersLD

    // Return a LiveData instance for career stats
    val careerResponse: MutableLiveData<List<SeasonContestStatsGrouped>>
        get() = _careerStatsLD

    // Return a LiveData instance for loading
    val loading: MutableLiveData<Boolean>
        get() = _loadingLD
}
