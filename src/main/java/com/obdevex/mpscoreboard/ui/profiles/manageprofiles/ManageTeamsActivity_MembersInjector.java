/*
 * Injects a SharedPreferences and a Gson into a ManageTeamsActivity through Dagger's
 * MembersInjector interface. Providers are held rather than values, so each injectMembers call
 * asks both providers anew and writes the results through per-field static helpers.
 */
package com.obdevex.mpscoreboard.ui.profiles.manageprofiles;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of ManageTeamsActivity by direct assignment, so they must stay non-
 * private.
 */
@SuppressWarnings("WeakerAccess")
public final class ManageTeamsActivity_MembersInjector implements MembersInjector<ManageTeamsActivity> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<Gson> mGsonProvider;

  /**
   * A null provider is accepted here and fails later, with NullPointerException, when
   * injectMembers calls get on it.
   */
  public ManageTeamsActivity_MembersInjector(Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<Gson> mGsonProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<ManageTeamsActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider, Provider<Gson> mGsonProvider) {
    return new ManageTeamsActivity_MembersInjector(mSharedPreferencesProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(ManageTeamsActivity instance) {
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    // Runs only after the preferences field is set, so an exception from the Gson provider leaves
    // that earlier assignment in place.
    injectMGson(instance, mGsonProvider.get());
  }

  public static void injectMSharedPreferences(ManageTeamsActivity instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }

  public static void injectMGson(ManageTeamsActivity instance, Gson mGson) {
    instance.mGson = mGson;
  }
}
