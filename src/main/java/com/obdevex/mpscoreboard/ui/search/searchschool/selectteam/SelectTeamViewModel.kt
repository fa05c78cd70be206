/*
 * Supplies the user's followed teams as LiveData for the select-team list, with its dependencies
 * injected from the app component. getUserFavorites must be called before
 * getUserFavoritesTeamsResponse, because the latter returns a lateinit property that throws if it
 * was never assigned. Each call to getUserFavorites creates a new LiveData from the repository's
 * flow.
 */
package com.obdevex.mpscoreboard.ui.search.searchschool.selectteam

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.model.favorites.Team
import com.obdevex.mpscoreboard.repository.MpRepoImpl
import javax.inject.Inject

class SelectTeamViewModel : ViewModel() {
    @Inject
    lateinit var mApp: Application

    @Inject
    lateinit var mpRepoImpl: MpRepoImpl

    private lateinit var _userFavoritesTeamsLD: LiveData<List<Team>>
    private val _loadingLD = MutableLiveData<Boolean>()

    init {
        // Injection runs in init, so mApp and mpRepoImpl are set before any method can use them.
        ObdeVexApp.mAppComponent.inject(this)
    }

    fun getUserFavorites() {
        _userFavoritesTeamsLD = mpRepoImpl.getUserFavoritesTeams().asLiveData()
    }

    fun getUserFavoritesTeamsResponse(): LiveData<List<Team>> {
        return _userFavoritesTeamsLD
    }
}
