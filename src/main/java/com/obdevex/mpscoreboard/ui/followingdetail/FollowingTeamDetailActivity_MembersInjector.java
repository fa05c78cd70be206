/*
 * Injects FollowingTeamDetailActivity with SharedPreferences and Gson. injectMembers asks each of
 * the two providers for a value when it runs and stores both on the activity, preferences first.
 */
package com.obdevex.mpscoreboard.ui.followingdetail;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of FollowingTeamDetailActivity by direct assignment, so they must stay
 * non-private.
 */
@SuppressWarnings("WeakerAccess")
public final class FollowingTeamDetailActivity_MembersInjector implements MembersInjector<FollowingTeamDetailActivity> {
  /**
   * Preferences are fetched from this provider only during injection, never in the constructor.
   */
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<Gson> mGsonProvider;

  public FollowingTeamDetailActivity_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider, Provider<Gson> mGsonProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<FollowingTeamDetailActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider, Provider<Gson> mGsonProvider) {
    // Returns the result as a MembersInjector, so callers need only injectMembers.
    return new FollowingTeamDetailActivity_MembersInjector(mSharedPreferencesProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(FollowingTeamDetailActivity instance) {
    // If the preferences provider throws, Gson is never fetched and neither field changes.
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectMGson(instance, mGsonProvider.get());
  }

  public static void injectMSharedPreferences(FollowingTeamDetailActivity instance,
      SharedPreferences mSharedPreferences) {
    // A plain field write that can set the preferences without a provider.
    instance.mSharedPreferences = mSharedPreferences;
  }

  public static void injectMGson(FollowingTeamDetailActivity instance, Gson mGson) {
    // A null instance throws NullPointerException here. A null Gson is stored unchecked.
    instance.mGson = mGson;
  }
}
