package com.obdevex.mpscoreboard.repository

import android.content.Context
import com.obdevex.mpscoreboard.model.MpBaseResponse
import com.obdevex.mpscoreboard.model.athletedetail.AthleteDetailAward
import com.obdevex.mpscoreboard.model.athletedetail.AthleteDetailNews
import com.obdevex.mpscoreboard.model.athletedetail.AthleteDetailPhotos
import com.obdevex.mpscoreboard.model.athletedetail.AthleteDetailStats
import com.obdevex.mpscoreboard.model.athletedetail.AthleteDetailVideo
import com.obdevex.mpscoreboard.model.fms.FMSRequest
import com.obdevex.mpscoreboard.model.fms.FMSResponse
import com.obdevex.mpscoreboard.model.video.VideoDetail
import java.net.UnknownHostException
import java.util.HashMap
import retrofit2.Response

// Remote calls fall back to a toast and a 410 error response when they fail.
class MpRepoImpl(val mContext: Context) : MpBaseRepo(mContext), MpRepo {

    override suspend fun getAthleteDetailAwards(careerProfileId: String): Response<MpBaseResponse<AthleteDetailAward>> {
        return try {
            // A non-2xx reply comes back as a Response and never reaches the catch blocks; only
            // thrown failures, such as a missing host or a parse error, do.
            apiService.getAthleteDetailAwards(careerProfileId)
        } catch (e: UnknownHostException) {
            // UnknownHostException is caught before the general Exception branch, which would also
            // match it; keep this order so a lost connection gets the no-internet toast.
            showNoInternetToast()
            // 410 marks any local failure; Retrofit's Response.error accepts only codes of 400 or
            // more, so callers see isSuccessful as false.
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            // Some unhandled exception has occurred.
            showServerErrorToast()
            // This is the same 410 as the missing-host branch, so callers cannot tell the two
            // apart from the response; only the toast differs.
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun getAthleteDetailPhotos(careerProfileId: String): Response<MpBaseResponse<AthleteDetailPhotos>> {
        return try {
            apiService.getAthleteDetailPhotos(careerProfileId)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            // Some unhandled exception has occurred.
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun getAthleteDetailNews(careerProfileId: String, page: Int): Response<MpBaseResponse<AthleteDetailNews>> {
        return try {
            apiService.getAthleteDetailNews(careerProfileId, page)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            // Some unhandled exception has occurred.
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun getAthleteDetailVideos(careerProfileId: String, page: Int, itemCount: Int, sort: Int): Response<MpBaseResponse<AthleteDetailVideo>> {
        return try {
            apiService.getAthleteDetailVideos(careerProfileId, page, itemCount, sort)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            // Some unhandled exception has occurred.
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun getFMSDetails(data: FMSRequest): FMSResponse {
        return try {
            // Unlike the other calls, this returns FMSResponse directly, so a failure yields a
            // placeholder holding 0 and an empty map instead of an error Response.
            fMSService.getFMSDetails(data)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            FMSResponse(0, HashMap())
        } catch (e: Exception) {
            // Other failures return the same placeholder without showing any toast.
            FMSResponse(0, HashMap())
        }
    }

    override suspend fun getVideoDetail(videoId: String): Response<MpBaseResponse<VideoDetail>> {
        return try {
            apiService.getVideoDetails(videoId)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            // Some unhandled exception has occurred.
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun getAthleteDetailStats(careerProfileId: String): Response<MpBaseResponse<AthleteDetailStats>> {
        return try {
            apiService.getAthleteDetailStats(careerProfileId)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            // Some unhandled exception has occurred.
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }
}
