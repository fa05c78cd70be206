/*
 * Writes a SharedPreferences and a Gson into a ProfileActivity under Dagger's MembersInjector
 * contract. The injector keeps only the two providers and queries them each time injectMembers
 * runs, so repeated calls reassign both fields from fresh provider results.
 */
package com.obdevex.mpscoreboard.ui.profiles;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of ProfileActivity by direct assignment, so they must stay non-private.
 */
@SuppressWarnings("WeakerAccess")
public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<Gson> mGsonProvider;

  public ProfileActivity_MembersInjector(Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<Gson> mGsonProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<ProfileActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider, Provider<Gson> mGsonProvider) {
    return new ProfileActivity_MembersInjector(mSharedPreferencesProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    // The activity must already exist; the helpers write straight into its fields, so a null
    // instance throws NullPointerException on the first assignment.
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectMGson(instance, mGsonProvider.get());
  }

  public static void injectMSharedPreferences(ProfileActivity instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }

  /**
   * Can be called alone to replace just the Gson field.
   */
  public static void injectMGson(ProfileActivity instance, Gson mGson) {
    instance.mGson = mGson;
  }
}
