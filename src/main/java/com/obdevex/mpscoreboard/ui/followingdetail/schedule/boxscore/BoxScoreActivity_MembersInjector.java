/*
 * Fills the Gson and SharedPreferences fields of a BoxScoreActivity from two Dagger providers. The
 * constructor or create keeps the providers, and each injectMembers call reads both and passes the
 * values to the static setters, Gson first, then SharedPreferences.
 */
package com.obdevex.mpscoreboard.ui.followingdetail.schedule.boxscore;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class BoxScoreActivity_MembersInjector implements MembersInjector<BoxScoreActivity> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public BoxScoreActivity_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<BoxScoreActivity> create(Provider<Gson> mGsonProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new BoxScoreActivity_MembersInjector(mGsonProvider, mSharedPreferencesProvider);
  }

  /**
   * Each call asks both providers again, so injecting the same activity twice overwrites both
   * fields with the newer values.
   */
  @Override
  public void injectMembers(BoxScoreActivity instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  /**
   * Static, so the field can be set directly with any Gson, without building the injector or its
   * providers.
   */
  public static void injectMGson(BoxScoreActivity instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMSharedPreferences(BoxScoreActivity instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }
}
