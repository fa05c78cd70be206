/*
 * Lets a screen list the teams and athletes a user follows, unfollow them, and refresh the
 * followed teams. The two favorite lists are repository flows turned into LiveData, and
 * getUserFavorites or getUserFavoritesAthletes must run before the matching response getter is
 * read. Unfollow calls run on the IO dispatcher. On success they delete the local database row and
 * post the list position; on failure they post -1 and show a toast. refreshFollowingTeams sets a
 * loading flag to true and clears it from the saveTeamDetail callback.
 */
package com.obdevex.mpscoreboard.ui.following

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.obdevex.mpscoreboard.model.favorites.AthleteModel
import com.obdevex.mpscoreboard.model.favorites.Team
import com.obdevex.mpscoreboard.ui.DbHelperViewModel
import com.obdevex.mpscoreboard.utils.MpUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FollowingViewModel : DbHelperViewModel() {

    /**
     * Reading userFavoritesTeamsResponse before getUserFavorites has run throws
     * UninitializedPropertyAccessException, and the athlete field behaves the same with
     * getUserFavoritesAthletes.
     */
    private lateinit var _userFavoritesTeamsLD: LiveData<List<Team>>
    private lateinit var _userFavoritesAthletesLD: LiveData<List<AthleteModel>>
    private val _unfollowFavoriteTeamLD = MutableLiveData<Int>()
    private val _unfollowFavoriteAthleteLD = MutableLiveData<Int>()
    private val _loadingLD = MutableLiveData<Boolean>()

    /**
     * Each call builds a new LiveData from the repository flow, so observers attached to an
     * earlier instance keep watching that old one.
     */
    fun getUserFavorites() {
        _userFavoritesTeamsLD = mpRepoImpl.getUserFavoritesTeams().asLiveData()
    }

    fun getUserFavoritesAthletes() {
        _userFavoritesAthletesLD = mpRepoImpl.getUserFavoritesAthletes().asLiveData()
    }

    fun refreshFollowingTeams() {
        // This is set synchronously with value, so the method must be called on the main thread,
        // while the completion callback uses postValue.
        _loadingLD.value = true
        viewModelScope.launch {
            saveTeamDetail {
                _loadingLD.postValue(false)
            }
        }
    }

    fun unfollowFavoriteTeam(userId: String, userFavoriteTeamId: Int, teamPosition: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = mpRepoImpl.unfollowFavoriteTeam(
                userId,
                userFavoriteTeamId
            )
            if (result.isSuccessful) {
                // The local row is removed, and the position posted, only after this 1.5 second
                // pause.
                delay(1500L)
                mpRepoImpl.deleteUserFavoritesTeamInDb(userFavoriteTeamId)
                _unfollowFavoriteTeamLD.postValue(teamPosition)
            } else {
                // The toast is shown on viewModelScope's main dispatcher, which has a running looper.
                // The message is read from the error body, as the body is null on failure.
                val message = MpUtil.getError(mApp, mGson, result.errorBody())
                viewModelScope.launch {
                    MpUtil.showLongToast(mApp.applicationContext, message)
                }
                // -1 marks failure, and success posts the caller's position instead, so
                // unfollowing with teamPosition 3 posts 3.
                _unfollowFavoriteTeamLD.postValue(-1)
            }
        }
    }

    fun unfollowFavoriteAthlete(userId: String, careerProfileId: String, teamPosition: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = mpRepoImpl.unfollowFavoriteAthlete(
                userId,
                careerProfileId
            )
            if (result.isSuccessful) {
                mpRepoImpl.deleteUserFavoritesAthleteInDb(careerProfileId)
                _unfollowFavoriteAthleteLD.postValue(teamPosition)
            } else {
                // Unlike the team path, -1 is posted before the error message is read, and no
                // pause comes before the database delete on success.
                _unfollowFavoriteAthleteLD.postValue(-1)
                val message = MpUtil.getError(mApp, mGson, result.errorBody())
                viewModelScope.launch {
                    MpUtil.showLongToast(mApp.applicationContext, message)
                }
            }
        }
    }

    val userFavoritesTeamsResponse: LiveData<List<Team>> get() {
        return _userFavoritesTeamsLD
    }

    val userFavoritesAthletesResponse: LiveData<List<AthleteModel>> get() {
        return _userFavoritesAthletesLD
    }

    val unfollowFavoriteTeamResponse: MutableLiveData<Int> get() {
        return _unfollowFavoriteTeamLD
    }

    val unfollowFavoriteAthleteResponse: MutableLiveData<Int> get() {
        return _unfollowFavoriteAthleteLD
    }

    /**
     * The flag stays true if saveTeamDetail never invokes its callback, since only that callback
     * posts false.
     */
    val loadingResponse: MutableLiveData<Boolean> get() {
        return _loadingLD
    }
}
