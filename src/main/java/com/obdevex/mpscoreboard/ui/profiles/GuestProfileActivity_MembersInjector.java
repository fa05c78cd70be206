/*
 * Injects two fields of a GuestProfileActivity: a SharedPreferences and a Gson. Two providers are
 * captured by create or the constructor, and injectMembers asks each in turn and hands the results
 * to one static helper per field. The fields share no state, and either helper can be called
 * alone.
 */
package com.obdevex.mpscoreboard.ui.profiles;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of GuestProfileActivity by direct assignment, so they must stay non-
 * private.
 */
@SuppressWarnings("WeakerAccess")
public final class GuestProfileActivity_MembersInjector implements MembersInjector<GuestProfileActivity> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<Gson> mGsonProvider;

  public GuestProfileActivity_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider, Provider<Gson> mGsonProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<GuestProfileActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider, Provider<Gson> mGsonProvider) {
    return new GuestProfileActivity_MembersInjector(mSharedPreferencesProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(GuestProfileActivity instance) {
    // Order matters only on failure: if the SharedPreferences provider throws, the Gson field is
    // never set; if the Gson provider throws, the preferences field is already assigned.
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectMGson(instance, mGsonProvider.get());
  }

  public static void injectMSharedPreferences(GuestProfileActivity instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }

  public static void injectMGson(GuestProfileActivity instance, Gson mGson) {
    instance.mGson = mGson;
  }
}
