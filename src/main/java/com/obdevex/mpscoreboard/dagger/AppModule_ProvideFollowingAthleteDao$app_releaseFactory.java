/*
 * Resolves a FollowingAthleteDao for injection. The module and database provider are stored at
 * construction, and each get reads the current database and hands it to the module's
 * provideFollowingAthleteDao$app_release method.
 */
package com.obdevex.mpscoreboard.dagger;

import com.obdevex.mpscoreboard.database.ObdeVexDatabase;
import com.obdevex.mpscoreboard.database.following.FollowingAthleteDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFollowingAthleteDao$app_releaseFactory implements Factory<FollowingAthleteDao> {
  private final AppModule module;

  private final Provider<ObdeVexDatabase> appDatabaseProvider;

  public AppModule_ProvideFollowingAthleteDao$app_releaseFactory(AppModule module,
      Provider<ObdeVexDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public FollowingAthleteDao get() {
    return provideFollowingAthleteDao$app_release(module, appDatabaseProvider.get());
  }

  /**
   * create and the public constructor do the same thing: both only store the references. No
   * database is requested until get runs.
   */
  public static AppModule_ProvideFollowingAthleteDao$app_releaseFactory create(AppModule module,
      Provider<ObdeVexDatabase> appDatabaseProvider) {
    return new AppModule_ProvideFollowingAthleteDao$app_releaseFactory(module, appDatabaseProvider);
  }

  public static FollowingAthleteDao provideFollowingAthleteDao$app_release(AppModule instance,
      ObdeVexDatabase appDatabase) {
    // Null results from the module are rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFollowingAthleteDao$app_release(appDatabase));
  }
}
