/*
 * Sets the SharedPreferences and Gson fields of an UpdatePasswordActivity under Dagger's
 * MembersInjector contract. Two providers are stored at construction and read only when
 * injectMembers runs. Each value then goes through a public static setter, preferences before
 * Gson.
 */
package com.obdevex.mpscoreboard.ui.profiles.personalinformation;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of UpdatePasswordActivity by direct assignment, so they must stay non-
 * private.
 */
@SuppressWarnings("WeakerAccess")
public final class UpdatePasswordActivity_MembersInjector implements MembersInjector<UpdatePasswordActivity> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<Gson> mGsonProvider;

  /**
   * Parameter order fixes which provider feeds which field; the types differ, so the two cannot be
   * swapped by mistake.
   */
  public UpdatePasswordActivity_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider, Provider<Gson> mGsonProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<UpdatePasswordActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider, Provider<Gson> mGsonProvider) {
    return new UpdatePasswordActivity_MembersInjector(mSharedPreferencesProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(UpdatePasswordActivity instance) {
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectMGson(instance, mGsonProvider.get());
  }

  /**
   * Needs a non-null activity; otherwise the field write throws NullPointerException.
   */
  public static void injectMSharedPreferences(UpdatePasswordActivity instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }

  public static void injectMGson(UpdatePasswordActivity instance, Gson mGson) {
    instance.mGson = mGson;
  }
}
