/*
 * Saves a scoreboard entity to the database off the main thread. It also loads competitive seasons
 * for a state and a comma-joined gender/sport into LiveData, toggling a loading flag around the
 * request. For the all-states choice, seasons come straight from the gender/sport lookup.
 * Otherwise the state's seasons are filtered and ordered newest year first. Observers read both
 * results through the getter properties.
 */
package com.obdevex.mpscoreboard.ui.scores.addscoreboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.model.scoreboard.ScoreboardEntity
import com.obdevex.mpscoreboard.ui.DbHelperViewModel
import com.obdevex.mpscoreboard.ui.latest.latestdetail.SportYears
import com.obdevex.mpscoreboard.utils.MpUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddScoreboardViewModel : DbHelperViewModel() {

    private val _loadingLD: MutableLiveData<Boolean> = MutableLiveData()
    private var _sportSeasonsLD: MutableLiveData<MutableList<SportYears>?> = MutableLiveData()

    fun addScoreboard(scoreboardEntity: ScoreboardEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            mpRepoImpl.addScoreboardEntityInDb(scoreboardEntity)
        }
    }

    fun getSportSeasons(state: String, genderSport: String?) {
        // Set with value rather than postValue, so the caller must be on the main thread.
        _loadingLD.value = true
        // No dispatcher is given, so this runs on viewModelScope's main dispatcher, which allows
        // the direct value assignment at the end.
        viewModelScope.launch {
            if (state == mApp.getString(R.string.all_states)) {
                // A null genderSport is sent as an empty string. If the body or data is null,
                // nothing is posted, but loading is still cleared.
                mpRepoImpl.getSportYearsByGenderSport(genderSport ?: "").body()?.data?.let {
                    _sportSeasonsLD.postValue(it.competitiveSeasons?.toMutableList())
                }
            } else {
                mpRepoImpl.getSportSeasonsByState(state).body()?.data?.let { sportSeasons ->
                    val gender = MpUtil.getGenderFromCommaGenderSport(genderSport)
                    val sport = MpUtil.getSportFromCommaGenderSport(genderSport)
                    // Keeps only published varsity seasons whose gender and sport match, ignoring
                    // case.
                    val filteredSeasons = sportSeasons.filter {
                        it.gender.equals(gender, true) &&
                            it.sport.equals(sport, true) &&
                            it.level.equals(mApp.getString(R.string.varsity), true) &&
                            it.isPublished == true
                    }.sortedBy { it.year }.reversed().toMutableList()
                    _sportSeasonsLD.postValue(filteredSeasons)
                }
            }
            _loadingLD.value = false
        }
    }

    val sportSeasonResponse get() = _sportSeasonsLD

    val loading get() = _loadingLD
}
