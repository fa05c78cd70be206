/*
 * Assigns LatestDetailStatsFragment's SharedPreferences from a provider kept since construction.
 * Each injectMembers call performs one get() and forwards the result to the static setter.
 */
package com.obdevex.mpscoreboard.ui.latest.latestdetail.stats;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of LatestDetailStatsFragment by direct assignment, so they must stay
 * non-private.
 */
@SuppressWarnings("WeakerAccess")
public final class LatestDetailStatsFragment_MembersInjector implements MembersInjector<LatestDetailStatsFragment> {
  /**
   * Final and set once, so this injector always draws from the provider it was created with.
   */
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public LatestDetailStatsFragment_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<LatestDetailStatsFragment> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new LatestDetailStatsFragment_MembersInjector(mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(LatestDetailStatsFragment instance) {
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  /**
   * A plain field write: a null value is stored as null, and a null instance throws
   * NullPointerException.
   */
  public static void injectMSharedPreferences(LatestDetailStatsFragment instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }
}
