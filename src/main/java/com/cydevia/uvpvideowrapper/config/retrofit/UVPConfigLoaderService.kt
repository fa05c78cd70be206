/*
 * Retrofit GET of a UVPConfig from a caller-supplied URL; the Response wrapper leaves status
 * checks to the caller.
 */
package com.cydevia.uvpvideowrapper.config.retrofit

import com.cydevia.uvpvideowrapper.config.model.UVPConfig

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface UVPConfigLoaderService {
    @GET
    suspend fun getUVPConfig(@Url fullUrl: String): Response<UVPConfig>
}
