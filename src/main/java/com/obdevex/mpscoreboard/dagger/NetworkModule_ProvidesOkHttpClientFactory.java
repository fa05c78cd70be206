/*
 * Provides an OkHttpClient from the module's providesOkHttpClient, passing an Interceptor read
 * from the provider when get runs. It matches the FMS client factory except for the module method
 * it calls, so any difference between the two clients lies in the module.
 */
package com.obdevex.mpscoreboard.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Interceptor> queryInterceptorProvider;

  public NetworkModule_ProvidesOkHttpClientFactory(NetworkModule module,
      Provider<Interceptor> queryInterceptorProvider) {
    this.module = module;
    this.queryInterceptorProvider = queryInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The provider is consulted on each get, and nothing is stored, so repeated calls repeat the
    // module call.
    return providesOkHttpClient(module, queryInterceptorProvider.get());
  }

  public static NetworkModule_ProvidesOkHttpClientFactory create(NetworkModule module,
      Provider<Interceptor> queryInterceptorProvider) {
    return new NetworkModule_ProvidesOkHttpClientFactory(module, queryInterceptorProvider);
  }

  public static OkHttpClient providesOkHttpClient(NetworkModule instance,
      Interceptor queryInterceptor) {
    // The static form lets callers pass an Interceptor directly. A null client is turned into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesOkHttpClient(queryInterceptor));
  }
}
