/*
 * Fills LatestDetailRankingsFragment's Gson and SharedPreferences fields from two providers. The
 * constructor and create take the Gson provider first, and injectMembers also assigns Gson before
 * the preferences.
 */
package com.obdevex.mpscoreboard.ui.latest.latestdetail.rankings;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of LatestDetailRankingsFragment by direct assignment, so they must stay
 * non-private.
 */
@SuppressWarnings("WeakerAccess")
public final class LatestDetailRankingsFragment_MembersInjector implements MembersInjector<LatestDetailRankingsFragment> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  /**
   * The two parameters differ in type, so swapping them fails to compile instead of crossing the
   * fields.
   */
  public LatestDetailRankingsFragment_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  /**
   * Returns the injector as its interface type, with arguments in the same order as the
   * constructor.
   */
  public static MembersInjector<LatestDetailRankingsFragment> create(Provider<Gson> mGsonProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new LatestDetailRankingsFragment_MembersInjector(mGsonProvider, mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(LatestDetailRankingsFragment instance) {
    injectMGson(instance, mGsonProvider.get());
    // Runs only if mGsonProvider.get() returned without throwing. A null from either provider is
    // stored unchanged.
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  public static void injectMGson(LatestDetailRankingsFragment instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMSharedPreferences(LatestDetailRankingsFragment instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }
}
