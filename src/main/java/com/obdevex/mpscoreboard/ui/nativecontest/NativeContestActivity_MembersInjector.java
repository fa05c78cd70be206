/*
 * Fills NativeContestActivity's unqualified SharedPreferences, its Gson, and a second
 * SharedPreferences qualified as fmsSharedPrefs. The three providers are fixed at construction.
 * Each injectMembers call draws one value from each, in that order, and assigns it through the
 * matching static setter.
 */
package com.obdevex.mpscoreboard.ui.nativecontest;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Sets the @Inject fields of NativeContestActivity by direct assignment, so they must stay non-
 * private.
 */
@SuppressWarnings("WeakerAccess")
public final class NativeContestActivity_MembersInjector implements MembersInjector<NativeContestActivity> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<SharedPreferences> mFmsSharedPreferencesProvider;

  /**
   * The first and third parameters have the same type. Passing them in reverse compiles, but each
   * activity would then receive the two stores in the wrong fields.
   */
  public NativeContestActivity_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider, Provider<Gson> mGsonProvider,
      Provider<SharedPreferences> mFmsSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.mGsonProvider = mGsonProvider;
    this.mFmsSharedPreferencesProvider = mFmsSharedPreferencesProvider;
  }

  public static MembersInjector<NativeContestActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider, Provider<Gson> mGsonProvider,
      Provider<SharedPreferences> mFmsSharedPreferencesProvider) {
    return new NativeContestActivity_MembersInjector(mSharedPreferencesProvider, mGsonProvider, mFmsSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(NativeContestActivity instance) {
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectMGson(instance, mGsonProvider.get());
    // Assigned last; any exception from the earlier get() calls leaves this field untouched while
    // earlier fields stay set.
    injectMFmsSharedPreferences(instance, mFmsSharedPreferencesProvider.get());
  }

  public static void injectMSharedPreferences(NativeContestActivity instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }

  public static void injectMGson(NativeContestActivity instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * The qualifier states which of the two SharedPreferences bindings this setter takes.
   */
  @Named("fmsSharedPrefs")
  public static void injectMFmsSharedPreferences(NativeContestActivity instance,
      SharedPreferences mFmsSharedPreferences) {
    instance.mFmsSharedPreferences = mFmsSharedPreferences;
  }
}
