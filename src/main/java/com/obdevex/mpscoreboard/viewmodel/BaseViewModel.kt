/*
 * Base ViewModel whose repository, Application, Gson and two SharedPreferences are injected
 * through the app component when it is built. autoPopulateScoreboards adds one default scoreboard,
 * picked by the current month, at most once. A flag in the fmsSharedPrefs preferences guards it,
 * and on the IO dispatcher the insert and the flag write happen only when the database holds no
 * scoreboards.
 */
package com.obdevex.mpscoreboard.viewmodel

import android.app.Application
import android.content.SharedPreferences

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.model.scoreboard.ScoreboardEntity
import com.obdevex.mpscoreboard.repository.MpRepoImpl
import com.obdevex.mpscoreboard.utils.MpSharedPrefs

import java.util.Calendar

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {

    /**
     * Inject vars - start
     */
    @Inject
    lateinit var mpRepoImpl: MpRepoImpl

    @Inject
    lateinit var mApp: Application

    /* Shared Prefs*/
    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    @Inject
    lateinit var mGson: Gson

    @Inject
    @Named("fmsSharedPrefs")
    lateinit var mFmsSharedPreferences: SharedPreferences

    /**
     * Inject vars - end
     */

    init {
        // Injection runs in init, so the lateinit fields are set before any subclass initializer
        // or method reads them.
        ObdeVexApp.mAppComponent.inject(this)
    }


    /**
     * Manage Scoreboards to have a Seasonal Scoreboard in progress by default
     */
    fun autoPopulateScoreboards() {
        if (MpSharedPrefs.isAutoPopulateScoreboardDone(mFmsSharedPreferences).not()){
            val selectedDate = Calendar.getInstance()
            // Calendar months are zero-based, so the ranges below use Calendar constants rather
            // than month numbers.
            val selectedMonth = selectedDate[Calendar.MONTH]

            var newScoreboardEntity : ScoreboardEntity? = null
            // August to November gives Football, December to March gives Basketball, and April to
            // June gives Baseball. In July nothing is added, and the flag stays unset.
            if (selectedMonth in Calendar.AUGUST..Calendar.NOVEMBER){
                newScoreboardEntity = ScoreboardEntity("1","","1",
                    "Top National Teams",
                    "", "Football",
                    "Boys","")
            } else if (selectedMonth == Calendar.DECEMBER || selectedMonth in Calendar.JANUARY..Calendar.MARCH){
                newScoreboardEntity = ScoreboardEntity("1","","1",
                    "Top National Teams",
                    "", "Basketball",
                    "Boys","")
            } else if (selectedMonth in Calendar.APRIL..Calendar.JUNE){
                newScoreboardEntity = ScoreboardEntity("1","","1",
                    "Top National Teams",
                    "", "Baseball",
                    "Boys","")
            }
            newScoreboardEntity?.let { mNewScoreboardEntity ->
                viewModelScope.launch(Dispatchers.IO) {
                    // If a scoreboard already exists, the flag is never set, so later calls repeat
                    // this check.
                    if (mpRepoImpl.getScoreboardEntityCount() < 1) {
                        mpRepoImpl.addScoreboardEntityInDb(mNewScoreboardEntity)
                        MpSharedPrefs.setAutoPopulateScoreboardDone(mFmsSharedPreferences,true)
                    }
                }
            }

        }
    }

}
