/*
 * Fills the injected SharedPreferences and Gson fields of AthleteDetailsActivity from two
 * providers held since construction. injectMembers calls get() on each provider and passes the
 * value to the matching static method, which assigns the field directly. The static methods can
 * also set one field alone.
 */
package com.obdevex.mpscoreboard.ui.athletedetail;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of AthleteDetailsActivity by direct assignment, so they must stay non-
 * private.
 */
@SuppressWarnings("WeakerAccess")
public final class AthleteDetailsActivity_MembersInjector implements MembersInjector<AthleteDetailsActivity> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<Gson> mGsonProvider;

  /**
   * Argument order is preferences first, then Gson, and create passes them through the same way.
   */
  public AthleteDetailsActivity_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider, Provider<Gson> mGsonProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<AthleteDetailsActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider, Provider<Gson> mGsonProvider) {
    return new AthleteDetailsActivity_MembersInjector(mSharedPreferencesProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(AthleteDetailsActivity instance) {
    // Each call fetches fresh provider values, so repeating injectMembers replaces both fields.
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectMGson(instance, mGsonProvider.get());
  }

  public static void injectMSharedPreferences(AthleteDetailsActivity instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }

  public static void injectMGson(AthleteDetailsActivity instance, Gson mGson) {
    instance.mGson = mGson;
  }
}
