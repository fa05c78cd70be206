/*
 * Supplies a SchoolDao by reading the ObdeVexDatabase provider inside get and delegating to the
 * module's provideSchoolDao$app_release method. The module and provider fields are final, so one
 * factory always consults the same module and provider.
 */
package com.obdevex.mpscoreboard.dagger;

import com.obdevex.mpscoreboard.database.ObdeVexDatabase;
import com.obdevex.mpscoreboard.database.school.SchoolDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSchoolDao$app_releaseFactory implements Factory<SchoolDao> {
  private final AppModule module;

  private final Provider<ObdeVexDatabase> appDatabaseProvider;

  public AppModule_ProvideSchoolDao$app_releaseFactory(AppModule module,
      Provider<ObdeVexDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public SchoolDao get() {
    return provideSchoolDao$app_release(module, appDatabaseProvider.get());
  }

  public static AppModule_ProvideSchoolDao$app_releaseFactory create(AppModule module,
      Provider<ObdeVexDatabase> appDatabaseProvider) {
    return new AppModule_ProvideSchoolDao$app_releaseFactory(module, appDatabaseProvider);
  }

  public static SchoolDao provideSchoolDao$app_release(AppModule instance,
      ObdeVexDatabase appDatabase) {
    // Any null returned by the module is converted to a NullPointerException before it can be
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideSchoolDao$app_release(appDatabase));
  }
}
