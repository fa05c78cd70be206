/*
 * Connects the ObdeVexDatabase binding to a ScoreboardNotificationDao. Each get asks the database
 * provider for an instance, gives it to the module's provideScoreboardNotificationDao$app_release,
 * and returns whatever DAO the module builds from it.
 */
package com.obdevex.mpscoreboard.dagger;

import com.obdevex.mpscoreboard.database.ObdeVexDatabase;
import com.obdevex.mpscoreboard.database.scores.ScoreboardNotificationDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideScoreboardNotificationDao$app_releaseFactory implements Factory<ScoreboardNotificationDao> {
  private final AppModule module;

  private final Provider<ObdeVexDatabase> appDatabaseProvider;

  public AppModule_ProvideScoreboardNotificationDao$app_releaseFactory(AppModule module,
      Provider<ObdeVexDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ScoreboardNotificationDao get() {
    return provideScoreboardNotificationDao$app_release(module, appDatabaseProvider.get());
  }

  /**
   * Stores references only. This factory adds no caching, so whether get sees one shared database
   * depends on the provider passed here.
   */
  public static AppModule_ProvideScoreboardNotificationDao$app_releaseFactory create(
      AppModule module, Provider<ObdeVexDatabase> appDatabaseProvider) {
    return new AppModule_ProvideScoreboardNotificationDao$app_releaseFactory(module, appDatabaseProvider);
  }

  public static ScoreboardNotificationDao provideScoreboardNotificationDao$app_release(
      AppModule instance, ObdeVexDatabase appDatabase) {
    // A null from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideScoreboardNotificationDao$app_release(appDatabase));
  }
}
