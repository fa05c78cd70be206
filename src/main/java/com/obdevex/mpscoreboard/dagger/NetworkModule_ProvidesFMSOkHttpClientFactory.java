/*
 * Builds the OkHttpClient returned by the module's providesFMSOkHttpClient, feeding it an
 * Interceptor taken from the injected provider when get runs. Which Interceptor arrives depends
 * only on the provider wired in at construction.
 */
package com.obdevex.mpscoreboard.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvidesFMSOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Interceptor> queryInterceptorProvider;

  public NetworkModule_ProvidesFMSOkHttpClientFactory(NetworkModule module,
      Provider<Interceptor> queryInterceptorProvider) {
    this.module = module;
    this.queryInterceptorProvider = queryInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptor is resolved on every get, so each call may hand the module a new interceptor
    // and yields a new client call.
    return providesFMSOkHttpClient(module, queryInterceptorProvider.get());
  }

  public static NetworkModule_ProvidesFMSOkHttpClientFactory create(NetworkModule module,
      Provider<Interceptor> queryInterceptorProvider) {
    return new NetworkModule_ProvidesFMSOkHttpClientFactory(module, queryInterceptorProvider);
  }

  public static OkHttpClient providesFMSOkHttpClient(NetworkModule instance,
      Interceptor queryInterceptor) {
    // A null client from the module fails here with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.providesFMSOkHttpClient(queryInterceptor));
  }
}
