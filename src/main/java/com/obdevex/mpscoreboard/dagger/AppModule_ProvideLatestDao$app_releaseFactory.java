/*
 * Gives Dagger a LatestDao from the module's provideLatestDao$app_release, with the
 * ObdeVexDatabase taken from a provider at the moment get is called. This class caches nothing, so
 * repeated get calls repeat both the database lookup and the module call.
 */
package com.obdevex.mpscoreboard.dagger;

import com.obdevex.mpscoreboard.database.ObdeVexDatabase;
import com.obdevex.mpscoreboard.database.latest.LatestDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideLatestDao$app_releaseFactory implements Factory<LatestDao> {
  private final AppModule module;

  private final Provider<ObdeVexDatabase> appDatabaseProvider;

  public AppModule_ProvideLatestDao$app_releaseFactory(AppModule module,
      Provider<ObdeVexDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public LatestDao get() {
    return provideLatestDao$app_release(module, appDatabaseProvider.get());
  }

  public static AppModule_ProvideLatestDao$app_releaseFactory create(AppModule module,
      Provider<ObdeVexDatabase> appDatabaseProvider) {
    return new AppModule_ProvideLatestDao$app_releaseFactory(module, appDatabaseProvider);
  }

  public static LatestDao provideLatestDao$app_release(AppModule instance,
      ObdeVexDatabase appDatabase) {
    // A null from the module surfaces here as a NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideLatestDao$app_release(appDatabase));
  }
}
