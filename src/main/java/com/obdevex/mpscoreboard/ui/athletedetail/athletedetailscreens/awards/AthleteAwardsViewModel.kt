/*
 * Loads the awards for a career id from the repository, prepares each award's date, and publishes
 * the result and a loading flag as LiveData. The fragment observes both.
 */
package com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.awards

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdevex.mpscoreboard.model.athletedetail.AthleteDetailAward
import com.obdevex.mpscoreboard.viewmodel.BaseViewModel
import kotlinx.coroutines.launch

class AthleteAwardsViewModel : BaseViewModel() {

    private var _athleteAwardsLD = MutableLiveData<AthleteDetailAward>()
    private val _loadingLD = MutableLiveData<Boolean>()

    fun getAwards(careerProfileId: String) {
        // The loading flag turns on before the request starts and turns off after the data is
        // published.
        _loadingLD.value = true
        viewModelScope.launch {

            // A null body leaves data null, so null is published and the loading flag is still
            // cleared.
            val response = mpRepoImpl.getAthleteDetailAwards(careerProfileId).body()
            val data = response?.data

            val athleteAwards = data?.athleteAwards
            // setDate runs on every award before publishing, so observers only see awards that
            // have already been processed.
            athleteAwards?.forEach { it.setDate() }
            data?.athleteAwards = athleteAwards

            _athleteAwardsLD.value = data
            _loadingLD.value = false
        }
    }

    val athleteDetailAwardsResponse: MutableLiveData<AthleteDetailAward> get() {
        return _athleteAwardsLD
    }

    val loading: MutableLiveData<Boolean> get() {
        return _loadingLD
    }
}
