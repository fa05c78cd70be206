package com.obdevex.mpscoreboard.dagger

import android.content.SharedPreferences
import com.google.gson.Gson
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import com.obdevex.mpscoreboard.utils.MpUtil
import dagger.Module
import dagger.Provides
import javax.inject.Named
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * OkHttp clients for the app API and for the FMS proxy, each with its own interceptor.
 */
@Module
class NetworkModule {

    /**
     * Signs every API request with the MP hash and date code headers and sends the login cookies
     * stored by LoginViewModel (name=value part of each Set-Cookie) back as one Cookie header.
     */
    @Provides
    @Named("interceptor")
    fun providesInterceptor(mpSharedPrefs: SharedPreferences): Interceptor = Interceptor { chain ->
        val hashAndDateCode = MpUtil.genApiHashAndDateCode(MpUtil.MP_API_KEY)
        val requestBuilder = chain.request().newBuilder()
            .header(MpUtil.HTTP_MP_HEADER_HASH, hashAndDateCode.first)
            .header(MpUtil.HTTP_MP_HEADER_DATECODE, hashAndDateCode.second)
        val cookies = MpSharedPrefs.getLoginCookies(mpSharedPrefs)
        if (cookies.isNotEmpty()) {
            requestBuilder.header("Cookie", cookies.joinToString("; ") { it.substringBefore(';').trim() })
        }
        chain.proceed(requestBuilder.build())
    }

    @Provides
    @Named("okhttp_client")
    fun providesOkHttpClient(@Named("interceptor") queryInterceptor: Interceptor): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(queryInterceptor)
            .build()

    @Provides
    @Named("fms_interceptor")
    fun providesFMSInterceptor(): Interceptor = Interceptor { chain ->
        chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build())
    }

    @Provides
    @Named("fms_okhttp_client")
    fun providesFMSOkHttpClient(@Named("fms_interceptor") queryInterceptor: Interceptor): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(queryInterceptor)
            .build()

    @Provides
    fun providesGson(): Gson = Gson()
}
