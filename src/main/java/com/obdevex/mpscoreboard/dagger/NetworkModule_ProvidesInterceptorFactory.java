/*
 * Turns a SharedPreferences into an OkHttp Interceptor. get reads the preferences from
 * mpSharedPrefsProvider and passes them to the module's providesInterceptor. Construction stores
 * only references, so the preferences are not touched until get runs.
 */
package com.obdevex.mpscoreboard.dagger;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class NetworkModule_ProvidesInterceptorFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  private final Provider<SharedPreferences> mpSharedPrefsProvider;

  public NetworkModule_ProvidesInterceptorFactory(NetworkModule module,
      Provider<SharedPreferences> mpSharedPrefsProvider) {
    this.module = module;
    this.mpSharedPrefsProvider = mpSharedPrefsProvider;
  }

  @Override
  public Interceptor get() {
    // Each call fetches the preferences again and asks the module for an interceptor built from
    // them.
    return providesInterceptor(module, mpSharedPrefsProvider.get());
  }

  public static NetworkModule_ProvidesInterceptorFactory create(NetworkModule module,
      Provider<SharedPreferences> mpSharedPrefsProvider) {
    return new NetworkModule_ProvidesInterceptorFactory(module, mpSharedPrefsProvider);
  }

  public static Interceptor providesInterceptor(NetworkModule instance,
      SharedPreferences mpSharedPrefs) {
    // A NullPointerException results if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesInterceptor(mpSharedPrefs));
  }
}
