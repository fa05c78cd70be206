/*
 * Sets the SharedPreferences and Gson fields on a ClaimingProfileActivity. The injector is built
 * from two providers and keeps them in final fields. On injectMembers it fetches one value from
 * each and delegates the field writes to two public static methods, preferences first and then
 * Gson. Those methods need a non-null activity but accept any value, including null.
 */
package com.obdevex.mpscoreboard.ui.profiles.claimedprofiles;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of ClaimingProfileActivity by direct assignment, so they must stay non-
 * private.
 */
@SuppressWarnings("WeakerAccess")
public final class ClaimingProfileActivity_MembersInjector implements MembersInjector<ClaimingProfileActivity> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<Gson> mGsonProvider;

  /**
   * Each argument is stored as given; a null provider is only noticed when injectMembers calls get
   * on it.
   */
  public ClaimingProfileActivity_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider, Provider<Gson> mGsonProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<ClaimingProfileActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider, Provider<Gson> mGsonProvider) {
    return new ClaimingProfileActivity_MembersInjector(mSharedPreferencesProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(ClaimingProfileActivity instance) {
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectMGson(instance, mGsonProvider.get());
  }

  public static void injectMSharedPreferences(ClaimingProfileActivity instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }

  public static void injectMGson(ClaimingProfileActivity instance, Gson mGson) {
    instance.mGson = mGson;
  }
}
