/*
 * Creates the ScoreboardEntityDao for injection by passing the database from the provider into the
 * module's provideScoreboardEntityDao$app_release. Construction only records the module and
 * provider. The work happens in get, which repeats the lookup and the module call on every
 * invocation because this class keeps no result.
 */
package com.obdevex.mpscoreboard.dagger;

import com.obdevex.mpscoreboard.database.ObdeVexDatabase;
import com.obdevex.mpscoreboard.database.scores.ScoreboardEntityDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideScoreboardEntityDao$app_releaseFactory implements Factory<ScoreboardEntityDao> {
  private final AppModule module;

  private final Provider<ObdeVexDatabase> appDatabaseProvider;

  public AppModule_ProvideScoreboardEntityDao$app_releaseFactory(AppModule module,
      Provider<ObdeVexDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ScoreboardEntityDao get() {
    return provideScoreboardEntityDao$app_release(module, appDatabaseProvider.get());
  }

  public static AppModule_ProvideScoreboardEntityDao$app_releaseFactory create(AppModule module,
      Provider<ObdeVexDatabase> appDatabaseProvider) {
    return new AppModule_ProvideScoreboardEntityDao$app_releaseFactory(module, appDatabaseProvider);
  }

  public static ScoreboardEntityDao provideScoreboardEntityDao$app_release(AppModule instance,
      ObdeVexDatabase appDatabase) {
    // Null from the module is rejected with a NullPointerException, so values of this type
    // injected through this path are never null.
    return Preconditions.checkNotNullFromProvides(instance.provideScoreboardEntityDao$app_release(appDatabase));
  }
}
