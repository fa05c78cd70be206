/*
 * Loads a user's special offers and submits opt-ins through the repository from BaseViewModel,
 * publishing results as LiveData. Each call sets one shared loading flag, launches in
 * viewModelScope and clears the flag once its response arrives.
 */
package com.obdevex.mpscoreboard.ui.specialoffers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdevex.mpscoreboard.model.specialoffers.NcsaSpecialOfferModel
import com.obdevex.mpscoreboard.model.specialoffers.SpecialOffers
import com.obdevex.mpscoreboard.utils.MpUtil
import com.obdevex.mpscoreboard.viewmodel.BaseViewModel
import kotlinx.coroutines.launch

class SpecialOffersViewModel : BaseViewModel() {

    private val _specialOffersLD = MutableLiveData<List<SpecialOffers>>()
    private val _specialOffersOptInLD = MutableLiveData<Int>()
    private val _loadingLD = MutableLiveData<Boolean>()

    fun getUserSpecialOffers(userId: String) {
        _loadingLD.value = true
        viewModelScope.launch {
            val response = mpRepoImpl.getUserSpecialOffers(userId)
            // A null body also counts as failure, since null != 200; the toast then gets a null
            // message and null data is published.
            if (response.body()?.status != 200) {
                MpUtil.showLongToast(mApp.applicationContext, response.body()?.message)
            }
            _specialOffersLD.value = response.body()?.data
            _loadingLD.value = false
        }
    }

    fun optInSpecialOffers(userId: String, specialOfferType: Int, ncsaSpecialOffers: MutableList<NcsaSpecialOfferModel>) {
        _loadingLD.value = true
        viewModelScope.launch {
            val response = mpRepoImpl.optInSpecialOffer(userId, specialOfferType, ncsaSpecialOffers)
            if (response.body()?.status != 200) {
                // The empty lambda adds no action after handleError; the status is still
                // published, null when the body is missing, so observers must treat anything but
                // 200 as failure.
                MpUtil.handleError(mApp, mGson, response.errorBody()) {}
            }
            _specialOffersOptInLD.value = response.body()?.status
            _loadingLD.value = false
        }
    }

    val userSpecialOffersResponse: MutableLiveData<List<SpecialOffers>>
        get() = _specialOffersLD

    val specialOffersOptInResponse: MutableLiveData<Int>
        get() = _specialOffersOptInLD

    val loading: MutableLiveData<Boolean>
        get() = _loadingLD
}
