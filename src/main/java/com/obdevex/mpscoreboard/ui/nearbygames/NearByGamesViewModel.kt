/*
 * Turns a zip code or a pair of coordinates into a short state name, then loads nearby schools and
 * either their games on a given date or the dates that have games, publishing each result through
 * LiveData. For a zip code, getLatLong geocodes it and calls getNearBySchools; for coordinates,
 * getCity looks up the state and calls getNearBySchools. getNearBySchools posts at most 20 schools
 * with the coordinates used. getNearByGames takes team ids and a date and publishes that day's
 * games. getNearByGameDates runs the state lookup, school search and date request in one chain and
 * publishes the parsed dates paired with the schools.
 */
package com.obdevex.mpscoreboard.ui.nearbygames

import android.location.Geocoder
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdevex.mpscoreboard.model.nearbygames.NearByGameDatesRequest
import com.obdevex.mpscoreboard.model.nearbygames.NearByGames
import com.obdevex.mpscoreboard.model.nearbygames.NearByGamesRequest
import com.obdevex.mpscoreboard.model.search.schoolsearch.School
import com.obdevex.mpscoreboard.utils.MpConstants
import com.obdevex.mpscoreboard.utils.MpUtil
import com.obdevex.mpscoreboard.viewmodel.BaseViewModel
import com.prolificinteractive.materialcalendarview.CalendarDay
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NearByGamesViewModel : BaseViewModel() {

    /**
     * Keeps the coordinates of the search together with the schools it returned, so observers get
     * both in one value.
     */
    class SchoolAndLatLong(val schoolList: List<School>, val lat: Double, val long: Double)

    private val _loadingLD: MutableLiveData<Boolean> = MutableLiveData()
    private var _nearBySchoolsLD: MutableLiveData<SchoolAndLatLong> = MutableLiveData()
    private var _nearByGamesLD: MutableLiveData<List<NearByGames>> = MutableLiveData()
    private var _nearByGameDatesLD: MutableLiveData<Pair<List<CalendarDay?>?, List<School>>> =
        MutableLiveData()

    class LatLongAndCity(val lat: Double, val long: Double, val city: String?)

    fun getLatLong(zipCode: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val geocoder = Geocoder(mApp.applicationContext)
            // The callback passes the resolved coordinates on, with an empty city when the
            // repository finds none.
            mpRepoImpl.getAddress(geocoder, zipCode) {
                getNearBySchools(it.lat, it.long, it.city ?: "")
            }
        }
    }

    fun getCity(lat: Double, long: Double) {
        viewModelScope.launch {
            try {
                val city: String = withContext(Dispatchers.IO) {
                    val geoCoder = Geocoder(mApp, Locale.getDefault())
                    val addresses = geoCoder.getFromLocation(lat, long, 1)
                    // Uses the first address's admin area, or CA when no address or area comes
                    // back; an empty address list makes get(0) throw, and the catch below also
                    // falls back to CA.
                    MpUtil.getShortStateName(mApp, addresses?.get(0)?.adminArea ?: "CA")
                }
                getNearBySchools(lat, long, city)
            } catch (e: Exception) {
                getNearBySchools(lat, long, "CA")
            }
        }
    }

    /**
     * Posts nothing when the search is empty, so observers keep their last value; postValue is
     * used because this runs on the IO dispatcher.
     */
    fun getNearBySchools(lat: Double, long: Double, city: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val nearBySchools = mpRepoImpl.getNearBySchools(lat, long, city)
            if (nearBySchools.isNotEmpty()) {
                // At most 20 schools are passed on
                if (nearBySchools.size > 20) {
                    // For example, 35 schools become the first 20 in repository order.
                    _nearBySchoolsLD.postValue(SchoolAndLatLong(nearBySchools.subList(0, 20), lat, long))
                } else {
                    _nearBySchoolsLD.postValue(SchoolAndLatLong(nearBySchools, lat, long))
                }
            }
        }
    }

    fun getNearByGames(
        teamIds: MutableList<String>,
        date: String,
        sports: List<String>,
    ) {
        viewModelScope.launch {
            val request = NearByGamesRequest(
                date = date,
                genderSports = getSelectedSportsCustomList(sports),
                teamIds = teamIds
            )
            val response = mpRepoImpl.getNearByGames(request)
            // Setting value directly works because this launch has no dispatcher and runs on
            // viewModelScope's main dispatcher; a missing body publishes null.
            _nearByGamesLD.value = response.body()?.data
        }
    }

    fun getNearByGameDates(lat: Double, long: Double, genderSport: List<String>) {
        viewModelScope.launch(Dispatchers.IO) {
            val city: String = try {
                withContext(Dispatchers.IO) {
                    val geoCoder = Geocoder(mApp, Locale.getDefault())
                    val addresses = geoCoder.getFromLocation(lat, long, 1)
                    // Unlike getCity, a missing admin area here passes an empty string instead of
                    // CA.
                    MpUtil.getShortStateName(mApp, addresses?.get(0)?.adminArea ?: "")
                }
            } catch (e: Exception) {
                "CA"
            }

            val schoolAndLatLong = mpRepoImpl.getNearBySchools(lat, long, city)
            var schoolList: List<School> = arrayListOf()

            if (schoolAndLatLong.isNotEmpty()) {
                schoolList = if (schoolAndLatLong.size > 20) {
                    schoolAndLatLong.subList(0, 20)
                } else {
                    schoolAndLatLong
                }

                // The inner launch returns to the main dispatcher so the LiveData value can be set
                // directly after the IO work above.
                viewModelScope.launch {
                    val request = NearByGameDatesRequest(
                        teamIds = schoolList.map { it.id },
                        genderSports = getSelectedSportsCustomList(genderSport)
                    )
                    val response = mpRepoImpl.getNearByGamesDates(request)
                    // Dates that fail to parse become null entries, and the whole list is null
                    // when the body or its data is missing.
                    val calendarDays = response.body()?.data?.map { dateString ->
                        getDate(dateString)
                    }
                    _nearByGameDatesLD.value =
                        Pair(calendarDays, schoolList)
                }
            }
        }
    }

    /**
     * Parses with the contest date format and rebuilds the result as a CalendarDay, returning null
     * when parsing fails or gives no date.
     */
    fun getDate(dateString: String): CalendarDay? {
        try {
            val dateFormat = MpConstants.CONTEST_DATE_FORMAT
            val date = dateFormat.parse(dateString)
            if (date != null) {
                val calendarInstance = Calendar.getInstance()
                calendarInstance.timeInMillis = date.time
                return CalendarDay.from(
                    calendarInstance.get(Calendar.YEAR),
                    calendarInstance.get(Calendar.MONTH) + 1,
                    calendarInstance.get(Calendar.DAY_OF_MONTH)
                )
            }
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * Each gender-sport entry becomes gender and sport joined by a comma and a space, in the same
     * order as the input.
     */
    private fun getSelectedSportsCustomList(sports: List<String>): List<String> {
        val list: MutableList<String> = mutableListOf()
        sports.forEach {
            list.add(MpUtil.getGenderFromGenderSport(it) + ", " + MpUtil.getSportFromGenderSport(it))
        }
        return list
    }

    val nearBySchoolsResponse: MutableLiveData<SchoolAndLatLong> get() {
        return _nearBySchoolsLD
    }

    val nearByGamesResponse: MutableLiveData<List<NearByGames>> get() {
        return _nearByGamesLD
    }

    val nearByGameDatesResponse: MutableLiveData<Pair<List<CalendarDay?>?, List<School>>> get() {
        return _nearByGameDatesLD
    }

    val loading: MutableLiveData<Boolean> get() {
        return _loadingLD
    }

}
