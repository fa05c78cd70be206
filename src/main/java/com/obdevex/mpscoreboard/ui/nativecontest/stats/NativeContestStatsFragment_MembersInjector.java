/*
 * Fills NativeContestStatsFragment's SharedPreferences and Gson fields from two providers fixed at
 * construction. injectMembers asks each provider once, preferences first, and passes each value to
 * its static setter.
 */
package com.obdevex.mpscoreboard.ui.nativecontest.stats;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of NativeContestStatsFragment by direct assignment, so they must stay
 * non-private.
 */
@SuppressWarnings("WeakerAccess")
public final class NativeContestStatsFragment_MembersInjector implements MembersInjector<NativeContestStatsFragment> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<Gson> mGsonProvider;

  /**
   * The two parameters differ in type, so passing them in the wrong order fails to compile.
   */
  public NativeContestStatsFragment_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider, Provider<Gson> mGsonProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.mGsonProvider = mGsonProvider;
  }

  /**
   * Equivalent to the constructor, with the same argument order.
   */
  public static MembersInjector<NativeContestStatsFragment> create(
      Provider<SharedPreferences> mSharedPreferencesProvider, Provider<Gson> mGsonProvider) {
    return new NativeContestStatsFragment_MembersInjector(mSharedPreferencesProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(NativeContestStatsFragment instance) {
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    // Reached only if the preferences get() returns. A throw there leaves mGson unset, while a
    // null Gson is assigned as it is.
    injectMGson(instance, mGsonProvider.get());
  }

  public static void injectMSharedPreferences(NativeContestStatsFragment instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }

  /**
   * Static, so Gson can be set on a fragment directly without building an injector.
   */
  public static void injectMGson(NativeContestStatsFragment instance, Gson mGson) {
    instance.mGson = mGson;
  }
}
