/*
 * Lazily builds one Retrofit-backed UVPConfigLoaderService from an OkHttpProvider client and the
 * shared GsonProvider Gson, then returns that same instance on later calls.
 */
package com.cydevia.uvpvideowrapper.config.retrofit

import android.content.Context

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object UVPConfigLoaderServiceProvider {


    private var uvpConfigLoaderServiceInstance: UVPConfigLoaderService? = null



    /**
     * Only the first call's context sets up the client and its cache; later calls ignore the
     * argument.
     */
    fun getUVPConfigLoaderService(context: Context): UVPConfigLoaderService {
        if(uvpConfigLoaderServiceInstance == null) {
            uvpConfigLoaderServiceInstance = createUVPConfigLoaderService(OkHttpProvider.generateHttpBuilder(context).build())
        }
        return uvpConfigLoaderServiceInstance!!
    }

    private fun createUVPConfigLoaderService(okHttpClient: OkHttpClient): UVPConfigLoaderService {
        return Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.getGson()))
            .baseUrl("https://video-api-qa.sports.example/")
            .build()
            .create(UVPConfigLoaderService::class.java)
    }
}
