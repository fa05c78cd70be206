package com.obdevex.mpscoreboard.repository

import com.obdevex.mpscoreboard.model.MpBaseResponse
import com.obdevex.mpscoreboard.model.latest.LatestFilterRequest
import com.obdevex.mpscoreboard.model.latestdetail.PlayOffBracketsItem
import com.obdevex.mpscoreboard.model.latestdetail.PlayOffSeasons
import com.obdevex.mpscoreboard.model.video.VideoDetail
import java.net.UnknownHostException
import javax.net.ssl.HttpsURLConnection
import okhttp3.ResponseBody
import retrofit2.Response

// Suspend API calls for careers, video banners, play-off data and file downloads.
// On a network or server failure each call shows a toast and falls back to an
// error response (or null for file downloads).
class MpRepoImpl : MpBaseRepo(), MpRepo {

    override suspend fun deleteCareerExtracurriculars(careerId: String?, careerExtracurricularId: String?): Response<MpBaseResponse<Any>> {
        return try {
            getApiService().deleteCareerExtracurriculars(careerId, careerExtracurricularId)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            // Retrofit only builds an error Response for a status of 400 or above. The locally
            // made 410 (HTTP_GONE) reply reads as isSuccessful false, so callers handle it like a
            // failed request rather than an exception.
            Response.error(
                HttpsURLConnection.HTTP_GONE,
                getErrorResponseBody()
            )
        } catch (e: java.lang.Exception) {
            // Any other exception thrown by the call, such as a body that fails to convert, lands
            // here. Non-2xx replies come back as a Response and never reach this branch.
            showServerErrorToast()
            Response.error(
                HttpsURLConnection.HTTP_GONE,
                getErrorResponseBody()
            )
        }
    }

    override suspend fun getVideoBanners(
        maxCount: Int,
        contestId: String?
    ): Response<MpBaseResponse<List<VideoDetail>>> {
        return try {
            // Null, empty and whitespace-only ids such as "  " all use the endpoint that takes no
            // contest id.
            if (!contestId.isNullOrBlank())
                getApiService().getVideoBanners(contestId, maxCount)
            else
                getApiService().getVideoBannersWithoutContestId(maxCount)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(
                HttpsURLConnection.HTTP_GONE,
                getErrorResponseBody()
            )
        } catch (e: java.lang.Exception) {
            showServerErrorToast()
            Response.error(
                HttpsURLConnection.HTTP_GONE,
                getErrorResponseBody()
            )
        }
    }


    override suspend fun getVideoBannersByFilters(
        maxCount: Int,
        latestFilterRequest: LatestFilterRequest?
    ): Response<MpBaseResponse<List<VideoDetail>>> {
        return try {
            return getApiService().getVideoBannersByFilter(maxCount, latestFilterRequest)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(
                HttpsURLConnection.HTTP_GONE,
                getErrorResponseBody()
            )
        } catch (e: java.lang.Exception) {
            showServerErrorToast()
            Response.error(
                HttpsURLConnection.HTTP_GONE,
                getErrorResponseBody()
            )
        }
    }

    override suspend fun getPlayOffSeasons(genderSports: String?): Response<MpBaseResponse<PlayOffSeasons>> {
        return try {
            return getApiService().getPlayOffSeasons(genderSports)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(
                HttpsURLConnection.HTTP_GONE,
                getErrorResponseBody()
            )
        } catch (e: java.lang.Exception) {
            showServerErrorToast()
            Response.error(
                HttpsURLConnection.HTTP_GONE,
                getErrorResponseBody()
            )
        }
    }

    override suspend fun getPlayOffBrackets(
        stateCode: String?,
        genderSports: String?,
        year: String?,
        season: String?
    ): Response<MpBaseResponse<List<PlayOffBracketsItem>>> {
        return try {
            return getApiService().getPlayOffBrackets(stateCode, genderSports, year, season)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(
                HttpsURLConnection.HTTP_GONE,
                getErrorResponseBody()
            )
        } catch (e: java.lang.Exception) {
            showServerErrorToast()
            Response.error(
                HttpsURLConnection.HTTP_GONE,
                getErrorResponseBody()
            )
        }
    }

    /**
     * Unlike the other calls, a failure here yields null instead of an error Response, so callers
     * must null-check before reading the body.
     */
    override suspend fun downloadFile(url: String?): Response<ResponseBody>? {
        return try {
            return getApiService().downloadFile(url)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            null
        } catch (e: java.lang.Exception) {
            showServerErrorToast()
            null
        }
    }
}
