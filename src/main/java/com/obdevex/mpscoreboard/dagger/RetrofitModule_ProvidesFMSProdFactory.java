/*
 * Gives Dagger a Factory for the prod FMS proxy service. Each get() resolves the FMS client, the
 * shared adapter factory and a Gson through its providers and passes them to
 * RetrofitModule.providesFMSProd. The base URL comes from that module, or from the system property
 * it checks. Nothing is kept between calls, so each call produces a new Retrofit service unless a
 * caller caches it.
 */
package com.obdevex.mpscoreboard.dagger;

import com.google.gson.Gson;
import com.obdevex.mpscoreboard.retrofit.FMSService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Builds the prod FMSService from the FMS client, the shared call adapter factory and a Gson.
 */
public final class RetrofitModule_ProvidesFMSProdFactory implements Factory<FMSService> {
  private final RetrofitModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

  /**
   * Resolved on every get(). Because Gson is unscoped, the prod and dev FMS services do not share
   * a Gson.
   */
  private final Provider<Gson> gsonProvider;

  public RetrofitModule_ProvidesFMSProdFactory(RetrofitModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.rxJava2CallAdapterFactoryProvider = rxJava2CallAdapterFactoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public FMSService get() {
    return providesFMSProd(module, okHttpClientProvider.get(), rxJava2CallAdapterFactoryProvider.get(), gsonProvider.get());
  }

  public static RetrofitModule_ProvidesFMSProdFactory create(RetrofitModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider,
      Provider<Gson> gsonProvider) {
    return new RetrofitModule_ProvidesFMSProdFactory(module, okHttpClientProvider, rxJava2CallAdapterFactoryProvider, gsonProvider);
  }

  /**
   * The static form runs the same null-checked call for callers that hold the values directly.
   */
  public static FMSService providesFMSProd(RetrofitModule instance, OkHttpClient okHttpClient,
      RxJava2CallAdapterFactory rxJava2CallAdapterFactory, Gson gson) {
    // A null service throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesFMSProd(okHttpClient, rxJava2CallAdapterFactory, gson));
  }
}
