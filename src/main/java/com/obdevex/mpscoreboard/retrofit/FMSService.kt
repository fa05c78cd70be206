/*
 * Retrofit endpoint that POSTs an FMSRequest as the request body and suspends until the decoded
 * FMSResponse arrives.
 */
package com.obdevex.mpscoreboard.retrofit

import com.obdevex.mpscoreboard.model.fms.FMSRequest
import com.obdevex.mpscoreboard.model.fms.FMSResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface FMSService {
    @POST("/vms/fms/proxy/v1")
    suspend fun getFMSDetails(@Body data: FMSRequest): FMSResponse
}
