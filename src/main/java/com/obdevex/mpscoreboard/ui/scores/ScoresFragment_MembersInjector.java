/*
 * Injects three fields of a ScoresFragment: a default SharedPreferences, a Gson, and a second
 * SharedPreferences bound under the "fmsSharedPrefs" qualifier. The constructor takes the three
 * providers in that order. injectMembers reads them in the same order and passes each value to its
 * own static setter.
 */
package com.obdevex.mpscoreboard.ui.scores;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Sets the @Inject fields of ScoresFragment by direct assignment, so they must stay non-private.
 */
@SuppressWarnings("WeakerAccess")
public final class ScoresFragment_MembersInjector implements MembersInjector<ScoresFragment> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<Gson> mGsonProvider;

  /**
   * Has the same type as mSharedPreferencesProvider, so within this class only the argument
   * position tells the two stores apart.
   */
  private final Provider<SharedPreferences> mFmsSharedPreferencesProvider;

  /**
   * Swapping the first and third arguments still compiles but puts each preferences store into the
   * other field.
   */
  public ScoresFragment_MembersInjector(Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<Gson> mGsonProvider, Provider<SharedPreferences> mFmsSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.mGsonProvider = mGsonProvider;
    this.mFmsSharedPreferencesProvider = mFmsSharedPreferencesProvider;
  }

  public static MembersInjector<ScoresFragment> create(
      Provider<SharedPreferences> mSharedPreferencesProvider, Provider<Gson> mGsonProvider,
      Provider<SharedPreferences> mFmsSharedPreferencesProvider) {
    return new ScoresFragment_MembersInjector(mSharedPreferencesProvider, mGsonProvider, mFmsSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(ScoresFragment instance) {
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectMGson(instance, mGsonProvider.get());
    // Written last; if either earlier provider throws, this field keeps its previous value.
    injectMFmsSharedPreferences(instance, mFmsSharedPreferencesProvider.get());
  }

  public static void injectMSharedPreferences(ScoresFragment instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }

  public static void injectMGson(ScoresFragment instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * The qualifier marks this setter as taking the "fmsSharedPrefs" binding rather than the default
   * SharedPreferences.
   */
  @Named("fmsSharedPrefs")
  public static void injectMFmsSharedPreferences(ScoresFragment instance,
      SharedPreferences mFmsSharedPreferences) {
    instance.mFmsSharedPreferences = mFmsSharedPreferences;
  }
}
