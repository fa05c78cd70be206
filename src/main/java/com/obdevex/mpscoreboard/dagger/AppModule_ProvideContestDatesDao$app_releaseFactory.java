/*
 * Hands Dagger a ContestDatesDao. get fetches an ObdeVexDatabase from its provider and passes it
 * to the module's provideContestDatesDao$app_release method. The database provider is queried on
 * every get call, so whether the same database is reused depends on how that provider was built.
 */
package com.obdevex.mpscoreboard.dagger;

import com.obdevex.mpscoreboard.database.ObdeVexDatabase;
import com.obdevex.mpscoreboard.database.scores.ContestDatesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideContestDatesDao$app_releaseFactory implements Factory<ContestDatesDao> {
  private final AppModule module;

  private final Provider<ObdeVexDatabase> appDatabaseProvider;

  public AppModule_ProvideContestDatesDao$app_releaseFactory(AppModule module,
      Provider<ObdeVexDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ContestDatesDao get() {
    return provideContestDatesDao$app_release(module, appDatabaseProvider.get());
  }

  public static AppModule_ProvideContestDatesDao$app_releaseFactory create(AppModule module,
      Provider<ObdeVexDatabase> appDatabaseProvider) {
    return new AppModule_ProvideContestDatesDao$app_releaseFactory(module, appDatabaseProvider);
  }

  public static ContestDatesDao provideContestDatesDao$app_release(AppModule instance,
      ObdeVexDatabase appDatabase) {
    // A null return from the module method is turned into a NullPointerException here, so it never
    // reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideContestDatesDao$app_release(appDatabase));
  }
}
