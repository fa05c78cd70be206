/*
 * Produces a String binding for Dagger from the Application. get pulls the Application from its
 * provider, and the module's provideDatabaseName$app_release turns it into the name.
 */
package com.obdevex.mpscoreboard.dagger;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDatabaseName$app_releaseFactory implements Factory<String> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_ProvideDatabaseName$app_releaseFactory(AppModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public String get() {
    return provideDatabaseName$app_release(module, appProvider.get());
  }

  public static AppModule_ProvideDatabaseName$app_releaseFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_ProvideDatabaseName$app_releaseFactory(module, appProvider);
  }

  public static String provideDatabaseName$app_release(AppModule instance, Application app) {
    // The static form lets callers obtain the name without a factory instance. A null name fails
    // fast with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDatabaseName$app_release(app));
  }
}
