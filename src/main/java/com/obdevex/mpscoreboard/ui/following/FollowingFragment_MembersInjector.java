/*
 * Fills FollowingFragment's SharedPreferences and Gson fields. Two providers are held from
 * construction, and injectMembers fetches one value from each and assigns them in turn through the
 * static setters, which callers can also use directly.
 */
package com.obdevex.mpscoreboard.ui.following;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of FollowingFragment by direct assignment, so they must stay non-
 * private.
 */
@SuppressWarnings("WeakerAccess")
public final class FollowingFragment_MembersInjector implements MembersInjector<FollowingFragment> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  /**
   * Separate from the preferences provider, so each dependency is resolved on its own.
   */
  private final Provider<Gson> mGsonProvider;

  public FollowingFragment_MembersInjector(Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<Gson> mGsonProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<FollowingFragment> create(
      Provider<SharedPreferences> mSharedPreferencesProvider, Provider<Gson> mGsonProvider) {
    // Equivalent to the constructor, typed as the MembersInjector interface.
    return new FollowingFragment_MembersInjector(mSharedPreferencesProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(FollowingFragment instance) {
    // The preferences are assigned before Gson is fetched. An exception from the Gson provider
    // leaves only the preferences set.
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectMGson(instance, mGsonProvider.get());
  }

  public static void injectMSharedPreferences(FollowingFragment instance,
      SharedPreferences mSharedPreferences) {
    // Replaces any earlier value, so a second injection overwrites the first.
    instance.mSharedPreferences = mSharedPreferences;
  }

  public static void injectMGson(FollowingFragment instance, Gson mGson) {
    // Stores the given Gson as is, with no null check.
    instance.mGson = mGson;
  }
}
