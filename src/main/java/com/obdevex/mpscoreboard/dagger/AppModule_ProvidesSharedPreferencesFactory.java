/*
 * Produces a SharedPreferences for injection. get reads the Application from its provider and
 * hands it to the module's providesSharedPreferences method. This class caches nothing, so each
 * get repeats that call.
 */
package com.obdevex.mpscoreboard.dagger;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_ProvidesSharedPreferencesFactory(AppModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SharedPreferences get() {
    return providesSharedPreferences(module, appProvider.get());
  }

  public static AppModule_ProvidesSharedPreferencesFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_ProvidesSharedPreferencesFactory(module, appProvider);
  }

  public static SharedPreferences providesSharedPreferences(AppModule instance, Application app) {
    // Static entry point for callers that already hold an Application. A null result throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesSharedPreferences(app));
  }
}
