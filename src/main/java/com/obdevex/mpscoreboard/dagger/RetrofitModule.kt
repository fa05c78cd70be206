/*
 * Builds five Retrofit services: three ObdevexService instances for dev, staging and prod over the
 * signing okhttp_client, and two FMSService instances for the FMS proxy over fms_okhttp_client.
 * apiService and fmsService differ only in their converter. The API services parse with a Gson
 * that GsonConverterFactory creates itself, while the FMS services use the Gson from the graph.
 * Every base URL passes through baseUrl, so one system property can redirect all five. Because the
 * services are @Singleton, the property counts only when a service is first built.
 */
package com.obdevex.mpscoreboard.dagger

import com.google.gson.Gson
import com.obdevex.mpscoreboard.retrofit.FMSService
import com.obdevex.mpscoreboard.retrofit.ObdevexService
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The Retrofit services, one per server (MpBaseRepo picks one by MpUtil.SERVER_MODE).
 */
@Module
class RetrofitModule {

    companion object {
        /**
         * Java system property that, when set (for example
         * -Dobdevex.api.base.url=http://localhost:8080/), replaces every base URL below, API and FMS
         * proxy alike, so runs and tests talk to a backend on this machine. Unset, the servers' own
         * URLs are used.
         */
        const val BASE_URL_PROPERTY = "obdevex.api.base.url"

        private const val PROD_API_URL = "https://api.sportsapp.example/"
        private const val STAGING_API_URL = "https://api-staging.sportsapp.example/"
        private const val DEV_API_URL = "https://api-dev.sportsapp.example/"
        private const val FMS_PROXY_PROD_URL = "https://fms.sportsapp.example/"
        private const val FMS_PROXY_DEV_URL = "https://fms-dev.sportsapp.example/"

        /**
         * Reads the property on every call. If it is set, its value replaces the url passed in; if
         * it is unset, the url passed in is returned unchanged. Retrofit's builder rejects a base
         * URL whose path does not end in a slash, so the property value must end in one too.
         */
        private fun baseUrl(url: String): String = System.getProperty(BASE_URL_PROPERTY) ?: url
    }

    /**
     * One adapter factory serves all five services. Its create() form makes calls run
     * synchronously on the subscribing thread.
     */
    @Provides
    @Singleton
    fun providesRxJava2CallAdapterFactory(): RxJava2CallAdapterFactory = RxJava2CallAdapterFactory.create()

    @Provides
    @Singleton
    @Named("dev_api_service")
    fun providesDevApiService(
        @Named("okhttp_client") okHttpClient: OkHttpClient,
        rxJava2CallAdapterFactory: RxJava2CallAdapterFactory
    ): ObdevexService = apiService(DEV_API_URL, okHttpClient, rxJava2CallAdapterFactory)

    @Provides
    @Singleton
    @Named("staging_api_service")
    fun providesStagingApiService(
        @Named("okhttp_client") okHttpClient: OkHttpClient,
        rxJava2CallAdapterFactory: RxJava2CallAdapterFactory
    ): ObdevexService = apiService(STAGING_API_URL, okHttpClient, rxJava2CallAdapterFactory)

    @Provides
    @Singleton
    @Named("prod_api_service")
    fun providesProdApiService(
        @Named("okhttp_client") okHttpClient: OkHttpClient,
        rxJava2CallAdapterFactory: RxJava2CallAdapterFactory
    ): ObdevexService = apiService(PROD_API_URL, okHttpClient, rxJava2CallAdapterFactory)

    /**
     * The FMS services take the Gson binding, which NetworkModule leaves unscoped, so each FMS
     * service gets its own Gson instance.
     */
    @Provides
    @Singleton
    @Named("fms_proxy_dev")
    fun providesFMSDev(
        @Named("fms_okhttp_client") okHttpClient: OkHttpClient,
        rxJava2CallAdapterFactory: RxJava2CallAdapterFactory,
        gson: Gson
    ): FMSService = fmsService(FMS_PROXY_DEV_URL, okHttpClient, rxJava2CallAdapterFactory, gson)

    @Provides
    @Singleton
    @Named("fms_proxy_prod")
    fun providesFMSProd(
        @Named("fms_okhttp_client") okHttpClient: OkHttpClient,
        rxJava2CallAdapterFactory: RxJava2CallAdapterFactory,
        gson: Gson
    ): FMSService = fmsService(FMS_PROXY_PROD_URL, okHttpClient, rxJava2CallAdapterFactory, gson)

    private fun apiService(
        url: String,
        okHttpClient: OkHttpClient,
        rxJava2CallAdapterFactory: RxJava2CallAdapterFactory
    ): ObdevexService = Retrofit.Builder()
        .baseUrl(baseUrl(url))
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(rxJava2CallAdapterFactory)
        .build()
        .create(ObdevexService::class.java)

    private fun fmsService(
        url: String,
        okHttpClient: OkHttpClient,
        rxJava2CallAdapterFactory: RxJava2CallAdapterFactory,
        gson: Gson
    ): FMSService = Retrofit.Builder()
        .baseUrl(baseUrl(url))
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(rxJava2CallAdapterFactory)
        .build()
        .create(FMSService::class.java)
}
