package com.obdevex.mpscoreboard.repository

import com.obdevex.mpscoreboard.model.MpBaseResponse
import com.obdevex.mpscoreboard.model.latest.Latest
import com.obdevex.mpscoreboard.model.latest.LatestFilterRequest
import com.obdevex.mpscoreboard.model.login.LoginRequest
import com.obdevex.mpscoreboard.model.login.loginv2.LoginResponse
import com.obdevex.mpscoreboard.model.search.athletesearch.AthleteClaimEligibility
import com.obdevex.mpscoreboard.model.search.athletesearch.AthleteClaimRequest
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import kotlinx.coroutines.flow.Flow
import retrofit2.Response
import java.net.UnknownHostException

/**
 * Each API call either returns the server Response or, on any thrown exception, shows a toast and
 * returns a 410 error Response.
 */
class MpRepoImpl : MpBaseRepo(), MpRepo {
    override suspend fun careerClaimEligibility(
        userId: String,
        careerId: String
    ): Response<MpBaseResponse<AthleteClaimEligibility>> {
        // UnknownHostException is caught before Exception because it is a subclass and would
        // otherwise show the server-error toast. Either way the caller gets a 410 Response instead
        // of an exception.
        val careerClaimEligibilityResponse: Response<MpBaseResponse<AthleteClaimEligibility>> =
            try {
                apiService.careerClaimEligibility(careerId, userId)
            } catch (noInternet: UnknownHostException) {
                showNoInternetToast()
                Response.error(410, errorResponseBody)
            } catch (ex: Exception) {
                showServerErrorToast()
                Response.error(410, errorResponseBody)
            }
        return careerClaimEligibilityResponse
    }

    override suspend fun claimAthlete(
        userId: String,
        athleteClaimRequest: AthleteClaimRequest
    ): Response<MpBaseResponse<Any>> {
        // The stored token is cleared after this call whether the claim succeeded or fell back to
        // the error response.
        val claimAthleteResponse: Response<MpBaseResponse<Any>> = try {
            apiService.claimAthlete(userId, athleteClaimRequest)
        } catch (noInternet: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, errorResponseBody)
        } catch (ex: Exception) {
            showServerErrorToast()
            Response.error(410, errorResponseBody)
        }
        // clear the stored token
        MpSharedPrefs.setMpToken(mSharedPreferences, null)
        return claimAthleteResponse
    }

    override suspend fun getLatestTab(latestFilterRequest: LatestFilterRequest): Response<MpBaseResponse<Latest>> {
        val getLatestResponse: Response<MpBaseResponse<Latest>> = try {
            apiService.getLatestTab(latestFilterRequest)
        } catch (noInternet: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, errorResponseBody)
        } catch (ex: Exception) {
            showServerErrorToast()
            Response.error(410, errorResponseBody)

        }
        return getLatestResponse
    }

    override suspend fun saveLatestInDb(latest: Latest) {
        // Each item has setDate() applied before storage; a null list stays null and is written
        // back unchanged.
        val videos = latest.videos
        videos?.forEach { it.setDate() }
        latest.videos = videos

        val articles = latest.articles
        articles?.forEach { it.setDate() }
        latest.articles = articles

        val photoGalleries = latest.photoGalleries
        photoGalleries?.forEach { it.setDate() }
        latest.photoGalleries = photoGalleries

        val teamRankings = latest.teamRankings
        teamRankings?.forEach { it.setDate() }
        latest.teamRankings = teamRankings

        val nationalRankings = latest.nationalRankings
        nationalRankings?.forEach { it.setDate() }
        latest.nationalRankings = nationalRankings

        val stateRankings = latest.stateRankings
        stateRankings?.forEach { it.setDate() }
        latest.stateRankings = stateRankings

        // The table is emptied before the insert, so only the most recent Latest is kept; swapping
        // these would wipe the new row.
        latestDao.dropTable()
        latestDao.insert(latest)
    }

    override fun getLatestFromDb(): Flow<Latest> {
        return latestDao.getLatest()
    }

    override suspend fun getUserRoles(userId: String): Response<MpBaseResponse<LoginResponse>> {
        val email = MpSharedPrefs.getUserEmail(mSharedPreferences)
        // The request carries the email saved in prefs and an empty password, so the stored email
        // must be set before this call.
        val loginRequest = LoginRequest(email, "")
        val userRolesResponse: Response<MpBaseResponse<LoginResponse>> = try {
            apiService.getUserRoles(
                userId,
                loginRequest,
                "ObdevexApp_Android"
            )
        } catch (noInternet: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, errorResponseBody)
        } catch (ex: Exception) {
            showServerErrorToast()
            Response.error(410, errorResponseBody)
        }
        // This runs even on the 410 fallback, so a failed call stores null roles. Type and gender
        // below fall back to "" while the other fields keep their stored values when absent.
        MpSharedPrefs.setUserRoles(
            mSharedPreferences,
            mGson,
            userRolesResponse.body()?.data?.roles
        )
        // Also set ZipCode here from Get User Roles API response if available
        userRolesResponse.body()?.data?.zip?.let { zipCode ->
            MpSharedPrefs.setUserZipCode(
                mSharedPreferences,
                zipCode
            )
        }
        // Also set StateCode here from Get User Roles API response if available
        userRolesResponse.body()?.data?.stateCode?.let { stateCode ->
            MpSharedPrefs.setUserStateCode(
                mSharedPreferences,
                stateCode
            )
        }
        // also set user photo url here
        userRolesResponse.body()?.data?.photoUrl?.let { photoUrl ->
            MpSharedPrefs.setUserPhotoUrl(
                mSharedPreferences,
                photoUrl
            )
        }
        // also set user career photo url here
        userRolesResponse.body()?.data?.careerPhotoUrl?.let { careerPhotoUrl ->
            MpSharedPrefs.setCareerPhotoUrl(
                mSharedPreferences,
                careerPhotoUrl
            )
        }
        // also set user email here
        userRolesResponse.body()?.data?.email?.let { email ->
            MpSharedPrefs.setUserEmail(
                mSharedPreferences,
                email
            )
        }
        // also set user type here
        MpSharedPrefs.setUserType(
            mSharedPreferences,
            userRolesResponse.body()?.data?.type ?: ""
        )
        // also set user name here
        userRolesResponse.body()?.data?.fullName?.let { name ->
            MpSharedPrefs.setUserName(
                mSharedPreferences,
                name
            )
        }

        // also set user gender here
        MpSharedPrefs.setUserGender(
            mSharedPreferences,
            userRolesResponse.body()?.data?.gender ?: ""
        )

        // also set user bornOn here
        userRolesResponse.body()?.data?.bornOn?.let { bornOn ->
            MpSharedPrefs.setUserBornOn(
                mSharedPreferences,
                bornOn,
                mApp.applicationContext
            )
        }
        return userRolesResponse
    }
}
