/*
 * Supplies a ClaimedProfilesActivity with its SharedPreferences and Gson fields. The two providers
 * captured at construction are consulted only inside injectMembers, with one get call per field.
 * Each value goes through a matching static helper that performs a plain field write. The injector
 * holds no other state, so one instance can inject any number of activities.
 */
package com.obdevex.mpscoreboard.ui.profiles.claimedprofiles;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of ClaimedProfilesActivity by direct assignment, so they must stay non-
 * private.
 */
@SuppressWarnings("WeakerAccess")
public final class ClaimedProfilesActivity_MembersInjector implements MembersInjector<ClaimedProfilesActivity> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<Gson> mGsonProvider;

  public ClaimedProfilesActivity_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider, Provider<Gson> mGsonProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<ClaimedProfilesActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider, Provider<Gson> mGsonProvider) {
    return new ClaimedProfilesActivity_MembersInjector(mSharedPreferencesProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(ClaimedProfilesActivity instance) {
    // Preferences are written before Gson; if the second provider throws, the activity is left
    // half-injected.
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectMGson(instance, mGsonProvider.get());
  }

  public static void injectMSharedPreferences(ClaimedProfilesActivity instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }

  /**
   * Stores the argument unchecked, null included.
   */
  public static void injectMGson(ClaimedProfilesActivity instance, Gson mGson) {
    instance.mGson = mGson;
  }
}
