/*
 * Injects AthleteProfileActivity with SharedPreferences and Gson. The component supplies one
 * provider for each, and injectMembers asks each provider for a value at the moment of injection
 * and then stores both on the activity through the static setters.
 */
package com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.profile;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of AthleteProfileActivity by direct assignment, so they must stay non-
 * private.
 */
@SuppressWarnings("WeakerAccess")
public final class AthleteProfileActivity_MembersInjector implements MembersInjector<AthleteProfileActivity> {
  /**
   * The only source of preferences for this injector. A new value is drawn from it on every
   * injectMembers call.
   */
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<Gson> mGsonProvider;

  public AthleteProfileActivity_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider, Provider<Gson> mGsonProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.mGsonProvider = mGsonProvider;
  }

  /**
   * Returns the result typed as the MembersInjector interface, so callers depend only on
   * injectMembers.
   */
  public static MembersInjector<AthleteProfileActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider, Provider<Gson> mGsonProvider) {
    return new AthleteProfileActivity_MembersInjector(mSharedPreferencesProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(AthleteProfileActivity instance) {
    // The order is fixed: preferences first, then Gson. A failure in the second get leaves the
    // first field already assigned.
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectMGson(instance, mGsonProvider.get());
  }

  public static void injectMSharedPreferences(AthleteProfileActivity instance,
      SharedPreferences mSharedPreferences) {
    // A plain field write that can also be called directly to set the preferences without going
    // through a provider.
    instance.mSharedPreferences = mSharedPreferences;
  }

  public static void injectMGson(AthleteProfileActivity instance, Gson mGson) {
    // The Gson field gets whatever the caller passes, null included.
    instance.mGson = mGson;
  }
}
