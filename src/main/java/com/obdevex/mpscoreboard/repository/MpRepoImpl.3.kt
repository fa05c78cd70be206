package com.obdevex.mpscoreboard.repository

import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Build
import com.obdevex.mpscoreboard.model.MpBaseResponse
import com.obdevex.mpscoreboard.model.athletedetail.Athlete
import com.obdevex.mpscoreboard.model.athletedetail.AthleteDetailTimeline
import com.obdevex.mpscoreboard.model.favorites.SaveFavoriteAthleteRequest
import com.obdevex.mpscoreboard.model.search.athletesearch.AthleteSearchModel
import com.obdevex.mpscoreboard.model.search.schoolsearch.School
import com.obdevex.mpscoreboard.model.search.schoolsearch.SchoolDetail
import com.obdevex.mpscoreboard.ui.nearbygames.NearByGamesViewModel
import com.obdevex.mpscoreboard.utils.MpUtil
import java.net.UnknownHostException
import java.util.Collections
import retrofit2.Response

class MpRepoImpl : MpBaseRepo(), MpRepo {
    fun getAddress(
        geocoder: Geocoder,
        zipCode: String,
        latLongResult: (latLongAndCity: NearByGamesViewModel.LatLongAndCity) -> Unit
    ) {
        // These defaults (0.0, 0.0, "") are reported when there is no match, the match is outside
        // the US, or the lookup throws.
        var sLatitude = 0.0
        var sLongitude = 0.0
        var sCity = ""
        // This ZIP code gets fixed coordinates and never reaches the geocoder.
        if (zipCode == "90210") {
            //Beverly Hills ZIP code LA
            latLongResult(NearByGamesViewModel.LatLongAndCity(34.103837, -118.416434, "CA"))
            return
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 the geocoder answers through this listener instead of a return
                // value, so the result is passed on from inside it.
                geocoder.getFromLocationName(zipCode, 1) {
                    if (it.isNotEmpty()) {
                        val address: Address = it[0]
                        // A match outside the US is dropped, so the defaults are reported instead.
                        if (address.countryCode == "US") {
                            sLatitude = address.latitude
                            sLongitude = address.longitude
                            // A null adminArea is passed on as an empty string.
                            sCity = MpUtil.getShortStateName(mApp, address.adminArea ?: "")
                        }
                    }
                    latLongResult(NearByGamesViewModel.LatLongAndCity(sLatitude, sLongitude, sCity))
                }
            } else {
                val address = geocoder.getFromLocationName(zipCode, 1)
                if (address != null && address.isNotEmpty()) {
                    val location: Address = address[0]
                    if (location.countryCode == "US") {
                        sLatitude = location.latitude
                        sLongitude = location.longitude
                        sCity = MpUtil.getShortStateName(mApp, location.adminArea ?: "")
                    }
                }
                latLongResult(NearByGamesViewModel.LatLongAndCity(sLatitude, sLongitude, sCity))
            }
        } catch (_: Exception) {
            // A geocoder failure still reaches the caller, with whatever values were set before
            // the exception.
            latLongResult(NearByGamesViewModel.LatLongAndCity(sLatitude, sLongitude, sCity))
        }
    }

    private fun getSortedSchool(
        schoolList: List<School>,
        myLatitude: Double,
        myLongitude: Double
    ): List<School> {
        // This sorts the given list in place and returns that same list, nearest school first.
        Collections.sort(schoolList, Comparator { schoolA, schoolB ->
            val aResults = FloatArray(3)
            // A missing or blank coordinate counts as 0.0, so that school is ranked by its
            // distance to (0, 0).
            Location.distanceBetween(
                myLatitude, myLongitude,
                if (!schoolA.latitude.isNullOrBlank()) schoolA.latitude.toDouble() else 0.0,
                if (!schoolA.longitude.isNullOrBlank()) schoolA.longitude.toDouble() else 0.0,
                aResults
            )

            val bResults = FloatArray(3)
            Location.distanceBetween(
                myLatitude, myLongitude,
                if (!schoolB.latitude.isNullOrBlank()) schoolB.latitude.toDouble() else 0.0,
                if (!schoolB.longitude.isNullOrBlank()) schoolB.longitude.toDouble() else 0.0,
                bResults
            )
            // Location.distanceBetween puts the distance in metres at index 0.
            val first = aResults[0]
            val second = bResults[0]
            first.compareTo(second)
        })
        return schoolList
    }

    override fun getSchools(schoolId: String): List<School> {
        return getSchoolDao().getSchools(schoolId)
    }

    override suspend fun getSchoolDetail(schoolId: String): Response<MpBaseResponse<SchoolDetail>> {
        // Callers always get a Response back, never these exceptions. A network or server failure
        // becomes an unsuccessful 410 with the shared error body.
        return try {
            getApiService().getSchoolDetail(schoolId)
        } catch (e: UnknownHostException) {
            // UnknownHostException is caught first so it shows the no-internet toast. Any other
            // exception shows the server-error toast.
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun searchAthlete(
        athleteName: String?,
        gender: String?,
        sport: String?,
        state: String?
    ): Response<MpBaseResponse<MutableList<AthleteSearchModel>>> {
        return try {
            getApiService().searchAthlete(athleteName, gender, sport, state)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun saveUserFavoritesAthletes(
        userId: String,
        saveFavoriteAthleteRequest: SaveFavoriteAthleteRequest
    ): Response<Any> {
        return try {
            getApiService().saveUserFavoritesAthlete(
                userId, saveFavoriteAthleteRequest
            )
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun getAthleteDetail(careerProfileId: String): Response<MpBaseResponse<Athlete>> {
        return try {
            getApiService().getAthleteDetail(careerProfileId)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun getAthleteDetailTimeline(careerProfileId: String, page: Int): Response<MpBaseResponse<AthleteDetailTimeline>> {
        return try {
            getApiService().getAthleteDetailTimeline(careerProfileId, page)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }
}
