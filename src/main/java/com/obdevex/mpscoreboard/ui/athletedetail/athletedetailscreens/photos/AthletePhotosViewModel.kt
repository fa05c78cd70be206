/*
 * Fetches a career's photos on the view model's coroutine scope and publishes them, along with a
 * loading flag, as LiveData for the fragment to observe.
 */
package com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.photos

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdevex.mpscoreboard.model.athletedetail.AthleteDetailPhotos
import com.obdevex.mpscoreboard.viewmodel.BaseViewModel
import kotlinx.coroutines.launch

class AthletePhotosViewModel : BaseViewModel() {

    private val _loadingLD: MutableLiveData<Boolean> = MutableLiveData()
    private var _athletePhotosLD: MutableLiveData<AthleteDetailPhotos> = MutableLiveData()

    val athleteDetailPhotosResponse: MutableLiveData<AthleteDetailPhotos>
        get() = _athletePhotosLD

    val loading: MutableLiveData<Boolean>
        get() = _loadingLD

    fun getPhotos(careerProfileId: String) {
        _loadingLD.value = true
        viewModelScope.launch {
            val response = mpRepoImpl.getAthleteDetailPhotos(careerProfileId)
            // Cleared once the call returns and before the data is set, so observers see loading
            // end first. The data is null when the response has no body.
            _loadingLD.value = false
            _athletePhotosLD.value = response.body()?.data
        }
    }
}
