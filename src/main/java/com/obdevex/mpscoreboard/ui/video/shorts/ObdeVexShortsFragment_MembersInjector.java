/*
 * Fills three fields of an ObdeVexShortsFragment: the default SharedPreferences, a second
 * SharedPreferences bound as fmsSharedPrefs, and a Gson. The constructor and create take the
 * providers in that order. Each injectMembers call reads every provider once and writes the fields
 * through the static setters in the same sequence.
 */
package com.obdevex.mpscoreboard.ui.video.shorts;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Sets the @Inject fields of ObdeVexShortsFragment by direct assignment, so they must stay non-
 * private.
 */
@SuppressWarnings("WeakerAccess")
public final class ObdeVexShortsFragment_MembersInjector implements MembersInjector<ObdeVexShortsFragment> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  /**
   * Shares its type with the default preferences provider, so argument position alone separates
   * the two; swapping them still compiles and puts the wrong store in each field.
   */
  private final Provider<SharedPreferences> mFmsSharedPreferencesProvider;

  private final Provider<Gson> mGsonProvider;

  public ObdeVexShortsFragment_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<SharedPreferences> mFmsSharedPreferencesProvider, Provider<Gson> mGsonProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.mFmsSharedPreferencesProvider = mFmsSharedPreferencesProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<ObdeVexShortsFragment> create(
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<SharedPreferences> mFmsSharedPreferencesProvider, Provider<Gson> mGsonProvider) {
    return new ObdeVexShortsFragment_MembersInjector(mSharedPreferencesProvider, mFmsSharedPreferencesProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(ObdeVexShortsFragment instance) {
    // Fields are written in order; a provider that throws leaves every field after it unset.
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectMFmsSharedPreferences(instance, mFmsSharedPreferencesProvider.get());
    injectMGson(instance, mGsonProvider.get());
  }

  public static void injectMSharedPreferences(ObdeVexShortsFragment instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }

  /**
   * The qualifier names the binding that supplies this value; the setter performs no check on
   * which store it receives.
   */
  @Named("fmsSharedPrefs")
  public static void injectMFmsSharedPreferences(ObdeVexShortsFragment instance,
      SharedPreferences mFmsSharedPreferences) {
    instance.mFmsSharedPreferences = mFmsSharedPreferences;
  }

  public static void injectMGson(ObdeVexShortsFragment instance, Gson mGson) {
    // Direct assignment with no null check.
    instance.mGson = mGson;
  }
}
