/*
 * Exposes the latest data read from the local database as LiveData. getLatestData must run before
 * latestDataResponse is read, because the lateinit field is set only there.
 */
package com.obdevex.mpscoreboard.ui.latest.videocenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.obdevex.mpscoreboard.model.latest.Latest
import com.obdevex.mpscoreboard.ui.DbHelperViewModel

class VideoCenterViewModel : DbHelperViewModel() {

    private lateinit var _latestDataLD: LiveData<Latest>

    fun getLatestData() {
        _latestDataLD = mpRepoImpl.getLatestFromDb().asLiveData()
    }

    val latestDataResponse: LiveData<Latest>
        get() = _latestDataLD
}
