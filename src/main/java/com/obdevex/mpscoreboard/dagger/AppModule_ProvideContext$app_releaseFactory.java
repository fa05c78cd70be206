package com.obdevex.mpscoreboard.dagger;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Maps the Application to the Context binding on every get(). The component wraps it so the
 * database is built from one Context.
 */
public final class AppModule_ProvideContext$app_releaseFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_ProvideContext$app_releaseFactory(AppModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Context get() {
    return provideContext$app_release(module, appProvider.get());
  }

  public static AppModule_ProvideContext$app_releaseFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_ProvideContext$app_releaseFactory(module, appProvider);
  }

  public static Context provideContext$app_release(AppModule instance, Application app) {
    // A null Context throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideContext$app_release(app));
  }
}
