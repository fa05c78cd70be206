/*
 * Builds a FollowingTeamDao through the module, using the ObdeVexDatabase supplied by the injected
 * provider. Nothing is resolved at construction. The database is requested on each get, and the
 * module decides how the DAO is derived from it.
 */
package com.obdevex.mpscoreboard.dagger;

import com.obdevex.mpscoreboard.database.ObdeVexDatabase;
import com.obdevex.mpscoreboard.database.following.FollowingTeamDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFollowingTeamDao$app_releaseFactory implements Factory<FollowingTeamDao> {
  private final AppModule module;

  private final Provider<ObdeVexDatabase> appDatabaseProvider;

  public AppModule_ProvideFollowingTeamDao$app_releaseFactory(AppModule module,
      Provider<ObdeVexDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public FollowingTeamDao get() {
    return provideFollowingTeamDao$app_release(module, appDatabaseProvider.get());
  }

  public static AppModule_ProvideFollowingTeamDao$app_releaseFactory create(AppModule module,
      Provider<ObdeVexDatabase> appDatabaseProvider) {
    return new AppModule_ProvideFollowingTeamDao$app_releaseFactory(module, appDatabaseProvider);
  }

  /**
   * Callers that already hold a database can use this directly, without the provider. A null DAO
   * from the module raises a NullPointerException.
   */
  public static FollowingTeamDao provideFollowingTeamDao$app_release(AppModule instance,
      ObdeVexDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideFollowingTeamDao$app_release(appDatabase));
  }
}
