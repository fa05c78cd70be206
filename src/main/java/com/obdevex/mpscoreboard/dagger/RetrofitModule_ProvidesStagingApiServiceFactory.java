/*
 * Gives Dagger a Factory for the staging ObdevexService. get() fetches the OkHttp client with the
 * signing interceptor and the call adapter factory. It then calls
 * RetrofitModule.providesStagingApiService through the static method, which null-checks the
 * result. Each call creates a new Retrofit service, because no instance is kept here.
 */
package com.obdevex.mpscoreboard.dagger;

import com.obdevex.mpscoreboard.retrofit.ObdevexService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Builds the staging ObdevexService from the API client and the shared call adapter factory.
 */
public final class RetrofitModule_ProvidesStagingApiServiceFactory implements Factory<ObdevexService> {
  private final RetrofitModule module;

  /**
   * This is the same okhttp_client binding that the dev and prod factories read, so all three API
   * servers receive the same hash, date code and cookie headers.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

  public RetrofitModule_ProvidesStagingApiServiceFactory(RetrofitModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.rxJava2CallAdapterFactoryProvider = rxJava2CallAdapterFactoryProvider;
  }

  @Override
  public ObdevexService get() {
    return providesStagingApiService(module, okHttpClientProvider.get(), rxJava2CallAdapterFactoryProvider.get());
  }

  public static RetrofitModule_ProvidesStagingApiServiceFactory create(RetrofitModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider) {
    return new RetrofitModule_ProvidesStagingApiServiceFactory(module, okHttpClientProvider, rxJava2CallAdapterFactoryProvider);
  }

  /**
   * Usable without the factory when the client and the adapter factory are already at hand.
   */
  public static ObdevexService providesStagingApiService(RetrofitModule instance,
      OkHttpClient okHttpClient, RxJava2CallAdapterFactory rxJava2CallAdapterFactory) {
    // A null service throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesStagingApiService(okHttpClient, rxJava2CallAdapterFactory));
  }
}
