package com.obdevex.mpscoreboard.repository

import com.obdevex.mpscoreboard.model.MpBaseResponse
import com.obdevex.mpscoreboard.model.specialoffers.NcsaSpecialOfferModel
import com.obdevex.mpscoreboard.model.specialoffers.SpecialOffers
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import com.obdevex.mpscoreboard.utils.MpUtil
import java.io.File
import java.net.UnknownHostException

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody

import retrofit2.Response

// Suspending repository calls that upload a video, fetch and opt in to special offers,
// and read, delete or untag the user's videos. Most calls ask the API service and
// turn failures into an error response after showing a toast.
class MpRepoImpl : MpBaseRepo(), MpRepo {

    override suspend fun uploadVideo(
        jsonData: String,
        filePath: String?,
        uploadOnly: Boolean,
        onProgress: (Float) -> Unit
    ): Response<MpBaseResponse<Any>> {
        val mediaType = "*/*".toMediaTypeOrNull()
        // A null path is not rejected here; it becomes a File with an empty path.
        val file = File(filePath ?: "")
        // The progress callback is passed to the request body for this file.
        val fileRequestBody = MpUtil.asRequestBodyWithProgress(file, mediaType, onProgress)
        val body = MultipartBody.Part.createFormData("File", file.name, fileRequestBody)
        val infoJsonRequestBody = MultipartBody.Part.createFormData("InfoJson", jsonData)
        val response: Response<MpBaseResponse<Any>>? = try {
            getApiService().uploadVideo(body, infoJsonRequestBody, uploadOnly)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            // Both failure kinds return the same 410 error, so callers cannot tell offline from
            // server failure by status; only the toast differs.
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
        return response!!
    }


    /**
     * Failures are turned into the same 410 error response after a toast, as in the upload call.
     */
    override suspend fun getUserSpecialOffers(userId: String): Response<MpBaseResponse<List<SpecialOffers>>> {
        val response: Response<MpBaseResponse<List<SpecialOffers>>>? = try {
            getApiService().getUserSpecialOffers(userId)
        } catch (u: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        }catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
        return response!!
    }

    override suspend fun optInSpecialOffer(
        userId: String,
        specialOfferType: Int,
        ncsaSpecialOffers: List<NcsaSpecialOfferModel>
    ): Response<MpBaseResponse<Any>> {
        val response: Response<MpBaseResponse<Any>>? = try {
            // The offer type is sent as its decimal text, e.g. 3 becomes "3".
            getApiService().optInSpecialOffer(userId, "$specialOfferType", ncsaSpecialOffers)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
        return response!!
    }

    /**
     * Unlike the other calls, nothing is caught here, so network and server exceptions reach the
     * caller and no toast is shown.
     */
    override suspend fun incrementVideoCount(videoId: String): Response<MpBaseResponse<Any>> {
        return getApiService().incrementVideoCount(videoId)
    }

    override suspend fun getUserVideos(): Response<MpBaseResponse<List<com.obdevex.mpscoreboard.model.athletedetail.Video>>> {
        // The user id comes from shared preferences rather than a parameter, so this reads the
        // signed-in user's videos.
        val userId = MpSharedPrefs.getUserId(getMSharedPreferences())
        val response: Response<MpBaseResponse<List<com.obdevex.mpscoreboard.model.athletedetail.Video>>>? = try {
            getApiService().getUserVideos(userId)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
        return response!!
    }

    override suspend fun deleteVideo(videoId: String): Response<MpBaseResponse<Any>> {
        val response: Response<MpBaseResponse<Any>>? = try {
            getApiService().deleteVideo(videoId)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
        return response!!
    }

    override suspend fun untagAthleteFromVideo(
        videoId: String,
        careerId: String
    ): Response<MpBaseResponse<Any>> {
        val response: Response<MpBaseResponse<Any>>? = try {
            getApiService().untagAthleteFromVideo(videoId, careerId)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
        return response!!
    }

}
