/*
 * Provides the ScoresContestDao binding. get obtains the ObdeVexDatabase from its provider and
 * forwards it to the module's provideScoreboardContestDao$app_release method, and that method's
 * result becomes the injected value.
 */
package com.obdevex.mpscoreboard.dagger;

import com.obdevex.mpscoreboard.database.ObdeVexDatabase;
import com.obdevex.mpscoreboard.database.scores.ScoresContestDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideScoreboardContestDao$app_releaseFactory implements Factory<ScoresContestDao> {
  private final AppModule module;

  private final Provider<ObdeVexDatabase> appDatabaseProvider;

  public AppModule_ProvideScoreboardContestDao$app_releaseFactory(AppModule module,
      Provider<ObdeVexDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ScoresContestDao get() {
    // The database is fetched here rather than in the constructor, so constructing the factory
    // never triggers a database lookup.
    return provideScoreboardContestDao$app_release(module, appDatabaseProvider.get());
  }

  public static AppModule_ProvideScoreboardContestDao$app_releaseFactory create(AppModule module,
      Provider<ObdeVexDatabase> appDatabaseProvider) {
    return new AppModule_ProvideScoreboardContestDao$app_releaseFactory(module, appDatabaseProvider);
  }

  public static ScoresContestDao provideScoreboardContestDao$app_release(AppModule instance,
      ObdeVexDatabase appDatabase) {
    // A null DAO from the module fails here with a NullPointerException instead of being handed to
    // consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideScoreboardContestDao$app_release(appDatabase));
  }
}
