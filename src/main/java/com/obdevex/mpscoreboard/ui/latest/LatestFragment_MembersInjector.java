/*
 * Supplies LatestFragment with its SharedPreferences and Gson from two providers fixed at
 * construction. injectMembers pulls one value from each provider and writes it through the
 * matching static setter, preferences first, then Gson.
 */
package com.obdevex.mpscoreboard.ui.latest;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of LatestFragment by direct assignment, so they must stay non-private.
 */
@SuppressWarnings("WeakerAccess")
public final class LatestFragment_MembersInjector implements MembersInjector<LatestFragment> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<Gson> mGsonProvider;

  public LatestFragment_MembersInjector(Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<Gson> mGsonProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.mGsonProvider = mGsonProvider;
  }

  /**
   * Gives the same result as the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<LatestFragment> create(
      Provider<SharedPreferences> mSharedPreferencesProvider, Provider<Gson> mGsonProvider) {
    return new LatestFragment_MembersInjector(mSharedPreferencesProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(LatestFragment instance) {
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    // If the preferences provider throws, this line is never reached and mGson stays unset. A null
    // from either provider is written as it is, with no check.
    injectMGson(instance, mGsonProvider.get());
  }

  public static void injectMSharedPreferences(LatestFragment instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }

  public static void injectMGson(LatestFragment instance, Gson mGson) {
    instance.mGson = mGson;
  }
}
