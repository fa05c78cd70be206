/*
 * Fills three fields of a FullScreenVideoActivity: the default SharedPreferences, a second
 * SharedPreferences bound under the name fmsSharedPrefs, and a Gson. The constructor and create
 * take the providers in that order. injectMembers reads each provider once and passes each value
 * to its matching static setter, so the fields are written in the same order.
 */
package com.obdevex.mpscoreboard.ui.video;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Sets the @Inject fields of FullScreenVideoActivity by direct assignment, so they must stay non-
 * private.
 */
@SuppressWarnings("WeakerAccess")
public final class FullScreenVideoActivity_MembersInjector implements MembersInjector<FullScreenVideoActivity> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  /**
   * Has the same type as the provider above it, so only its position in the constructor and create
   * tells them apart; swapping the two arguments still compiles but puts each store in the other's
   * field.
   */
  private final Provider<SharedPreferences> mFmsSharedPreferencesProvider;

  private final Provider<Gson> mGsonProvider;

  public FullScreenVideoActivity_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<SharedPreferences> mFmsSharedPreferencesProvider, Provider<Gson> mGsonProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.mFmsSharedPreferencesProvider = mFmsSharedPreferencesProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<FullScreenVideoActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<SharedPreferences> mFmsSharedPreferencesProvider, Provider<Gson> mGsonProvider) {
    return new FullScreenVideoActivity_MembersInjector(mSharedPreferencesProvider, mFmsSharedPreferencesProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(FullScreenVideoActivity instance) {
    // The fields are set one after another; if a provider throws, the fields after it are left
    // unset.
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectMFmsSharedPreferences(instance, mFmsSharedPreferencesProvider.get());
    injectMGson(instance, mGsonProvider.get());
  }

  public static void injectMSharedPreferences(FullScreenVideoActivity instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }

  @Named("fmsSharedPrefs")
  public static void injectMFmsSharedPreferences(FullScreenVideoActivity instance,
      SharedPreferences mFmsSharedPreferences) {
    instance.mFmsSharedPreferences = mFmsSharedPreferences;
  }

  public static void injectMGson(FullScreenVideoActivity instance, Gson mGson) {
    // Plain write with no null check.
    instance.mGson = mGson;
  }
}
