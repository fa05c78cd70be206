package com.obdevex.mpscoreboard.repository

import android.location.Address
import android.location.Geocoder
import com.obdevex.mpscoreboard.model.MpBaseResponse
import com.obdevex.mpscoreboard.model.athletedetail.CollegeInterest
import com.obdevex.mpscoreboard.model.nativecontest.ContestMatchUp
import com.obdevex.mpscoreboard.model.nativecontest.TeamHeader
import com.obdevex.mpscoreboard.model.profile.CollegeInterestRequest
import com.obdevex.mpscoreboard.model.profile.StudyOfAreaRequest
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import java.io.IOException
import java.net.HttpURLConnection
import java.net.UnknownHostException
import retrofit2.Response

// Repository calls that fetch colleges, save college interests and study-of-area entries,
// and load contest header and match-up data.
// Each call goes through the API service and reports network or server failures with a toast.
class MpRepoImpl : MpBaseRepo(), MpRepo {

  override suspend fun getColleges(): Response<MpBaseResponse<List<CollegeInterest>>> {
        return try {
            val sharedPrefs = mSharedPreferences
            var geocoder = Geocoder(mApp.applicationContext)
            val userzip = MpSharedPrefs.getUserZipCode(sharedPrefs)
            // Both stay 0.0 when the zip code yields no address, so the search then centres on
            // 0,0.
            var lat = 0.0
            var lon = 0.0
            // Only IOException is caught here, so a failed lookup still lets the college fetch
            // run. Any other exception skips the fetch and reaches the outer catches.
            try {
                // Asks for at most one match, so only the first address is read.
                val addressList = geocoder.getFromLocationName(userzip, 1)
                if (!addressList.isNullOrEmpty()) {
                    val address: Address = addressList[0]
                    lat = address.latitude
                    lon = address.longitude
                }
            } catch (e: IOException) {
                // Lookup failed: search around 0,0
            }
            // This call sits outside the inner try, so its UnknownHostException reaches the
            // no-internet catch below rather than being swallowed as a lookup failure.
            apiService.getColleges(lat, lon)
        } catch (e: UnknownHostException) {
            // UnknownHostException is a subclass of Exception, so this catch must stay ahead of
            // the general one or the no-internet toast is never shown.
            showNoInternetToast()
            // Every failure comes back as a 410 error response instead of a thrown exception, so
            // callers only need to check isSuccessful.
            Response.error(HttpURLConnection.HTTP_GONE, errorResponseBody)
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(HttpURLConnection.HTTP_GONE, errorResponseBody)
        }
    }

    override suspend fun getColleges(searchText: String): Response<MpBaseResponse<List<CollegeInterest>>> {
        return try {
            apiService.getColleges(searchText, "1000")
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(HttpURLConnection.HTTP_GONE, errorResponseBody)
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(HttpURLConnection.HTTP_GONE, errorResponseBody)
        }
    }

    override suspend fun addCollegeInterests(
        careerId: String,
        collegeInterestRequests: List<CollegeInterestRequest>
    ): Response<MpBaseResponse<Any>> {
        return try {
            apiService.addCollegeInterests(careerId, collegeInterestRequests)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(HttpURLConnection.HTTP_GONE, errorResponseBody)
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(HttpURLConnection.HTTP_GONE, errorResponseBody)
        }
    }

    override suspend fun addStudyOfAreas(
        careerId: String,
        studyOfAreaRequests: List<StudyOfAreaRequest>
    ): Response<MpBaseResponse<Any>> {
        return try {
            apiService.addStudyOfAreas(careerId, studyOfAreaRequests)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(HttpURLConnection.HTTP_GONE, errorResponseBody)
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(HttpURLConnection.HTTP_GONE, errorResponseBody)
        }
    }

    override suspend fun getContestHeader(contestid: String): Response<MpBaseResponse<TeamHeader?>> {
        return try {
            apiService.getContestHeader(contestid)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(HttpURLConnection.HTTP_GONE, errorResponseBody)
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(HttpURLConnection.HTTP_GONE, errorResponseBody)
        }
    }

    override suspend fun getContestMatchUp(
        contestid: String,
        userId: String
    ): Response<MpBaseResponse<ContestMatchUp?>> {
        return try {
            apiService.getContestMatchUp(contestid, userId)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(HttpURLConnection.HTTP_GONE, errorResponseBody)
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(HttpURLConnection.HTTP_GONE, errorResponseBody)
        }
    }
}
