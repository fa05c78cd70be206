/*
 * Saves edited about fields for either an athlete career or the signed-in user, then reports the
 * result through the view model's LiveData.
 */
package com.obdevex.mpscoreboard.ui.profiles

import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.model.MpBaseResponse
import com.obdevex.mpscoreboard.model.UpdateItems
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import com.obdevex.mpscoreboard.utils.MpUtil
import retrofit2.Response

suspend fun ProfileViewModel.updateProfileAbout(
    isAthlete: Boolean,
    careerId: String?,
    updateItems: List<UpdateItems>,
    showToast: Boolean
) {
    // Athletes are updated by career id, others by the user id from shared preferences; a missing
    // id is sent as an empty string.
    val response: Response<MpBaseResponse> = if (isAthlete) {
        mpRepoImpl.updateAthleteProfileAbout(careerId ?: "", updateItems)
    } else {
        val userId = MpSharedPrefs.getUserId(mSharedPreferences)
        mpRepoImpl.updateProfileAbout(userId ?: "", updateItems)
    }
    val data = response.body()
    // Success needs a body with status 200; any other response hands its error body to
    // MpUtil.handleError.
    if (data != null && data.status == 200) {
        if (showToast)
            MpUtil.showLongToast(mApp, mApp.getString(R.string.saved))
        _profileEditLD.value = true
    } else {
        MpUtil.handleError(mApp, mGson, response.errorBody()) { }
    }
    // Runs after both branches, so loading is cleared whether the save worked or not.
    _loadingLD.value = false
}
