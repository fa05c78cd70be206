/*
 * Supplies an OkHttp Interceptor from the network module's providesFMSInterceptor. That method
 * takes no inputs, so this factory holds only the module and has no providers to consult.
 */
package com.obdevex.mpscoreboard.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class NetworkModule_ProvidesFMSInterceptorFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvidesFMSInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return providesFMSInterceptor(module);
  }

  public static NetworkModule_ProvidesFMSInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesFMSInterceptorFactory(module);
  }

  public static Interceptor providesFMSInterceptor(NetworkModule instance) {
    // Null interceptors are rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesFMSInterceptor());
  }
}
