/*
 * Yields a SharedPreferences for Dagger. get fetches the Application from its provider and passes
 * it to the module's providesFmsSharedPreferences method. It differs from the
 * providesSharedPreferences factory only in the module method it calls, so any difference between
 * the two stores comes from the module.
 */
package com.obdevex.mpscoreboard.dagger;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesFmsSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_ProvidesFmsSharedPreferencesFactory(AppModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SharedPreferences get() {
    return providesFmsSharedPreferences(module, appProvider.get());
  }

  public static AppModule_ProvidesFmsSharedPreferencesFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_ProvidesFmsSharedPreferencesFactory(module, appProvider);
  }

  public static SharedPreferences providesFmsSharedPreferences(AppModule instance,
      Application app) {
    // A null from the module becomes a NullPointerException rather than an injected null.
    return Preconditions.checkNotNullFromProvides(instance.providesFmsSharedPreferences(app));
  }
}
