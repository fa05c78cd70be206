/*
 * Fills AthleteHomeFragment's SharedPreferences and Gson fields from two providers handed in by
 * the component. injectMembers fetches both values at call time and assigns them in a fixed order,
 * and the static setters let a caller assign one value directly without a provider.
 */
package com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.home;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of AthleteHomeFragment by direct assignment, so they must stay non-
 * private.
 */
@SuppressWarnings("WeakerAccess")
public final class AthleteHomeFragment_MembersInjector implements MembersInjector<AthleteHomeFragment> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  /**
   * Kept apart from the preferences provider so each binding is resolved on its own.
   */
  private final Provider<Gson> mGsonProvider;

  public AthleteHomeFragment_MembersInjector(Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<Gson> mGsonProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<AthleteHomeFragment> create(
      Provider<SharedPreferences> mSharedPreferencesProvider, Provider<Gson> mGsonProvider) {
    return new AthleteHomeFragment_MembersInjector(mSharedPreferencesProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(AthleteHomeFragment instance) {
    // The preferences are set before Gson. If the Gson provider throws, the fragment keeps the
    // preferences but has no Gson.
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectMGson(instance, mGsonProvider.get());
  }

  public static void injectMSharedPreferences(AthleteHomeFragment instance,
      SharedPreferences mSharedPreferences) {
    // Overwrites any value already in the field, so injecting twice keeps the second value.
    instance.mSharedPreferences = mSharedPreferences;
  }

  public static void injectMGson(AthleteHomeFragment instance, Gson mGson) {
    // Takes the value as given, with no null check.
    instance.mGson = mGson;
  }
}
