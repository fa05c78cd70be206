/*
 * Supplies the ObdeVexDatabase to Dagger. get asks its two providers for a database name and a
 * Context, then passes both to the module's provideAppDatabase$app_release method. This class
 * keeps no instance, so each get call runs the module method again unless a caller wraps this
 * factory in caching.
 */
package com.obdevex.mpscoreboard.dagger;

import android.content.Context;

import com.obdevex.mpscoreboard.database.ObdeVexDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppDatabase$app_releaseFactory implements Factory<ObdeVexDatabase> {
  private final AppModule module;

  private final Provider<String> dbNameProvider;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideAppDatabase$app_releaseFactory(AppModule module,
      Provider<String> dbNameProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.dbNameProvider = dbNameProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ObdeVexDatabase get() {
    // Java evaluates arguments left to right, so the name provider is read before the context
    // provider.
    return provideAppDatabase$app_release(module, dbNameProvider.get(), contextProvider.get());
  }

  public static AppModule_ProvideAppDatabase$app_releaseFactory create(AppModule module,
      Provider<String> dbNameProvider, Provider<Context> contextProvider) {
    return new AppModule_ProvideAppDatabase$app_releaseFactory(module, dbNameProvider, contextProvider);
  }

  public static ObdeVexDatabase provideAppDatabase$app_release(AppModule instance, String dbName,
      Context context) {
    // A null return from the module becomes a NullPointerException here, so consumers never
    // receive a null database through this path.
    return Preconditions.checkNotNullFromProvides(instance.provideAppDatabase$app_release(dbName, context));
  }
}
