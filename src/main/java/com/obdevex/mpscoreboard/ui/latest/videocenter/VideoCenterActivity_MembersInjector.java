/*
 * Fills VideoCenterActivity's three injected fields: the unqualified SharedPreferences, a second
 * one qualified as fmsSharedPrefs, and a Gson. injectMembers asks each provider once, in
 * constructor order, and passes each value to its own static setter.
 */
package com.obdevex.mpscoreboard.ui.latest.videocenter;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Sets the @Inject fields of VideoCenterActivity by direct assignment, so they must stay non-
 * private.
 */
@SuppressWarnings("WeakerAccess")
public final class VideoCenterActivity_MembersInjector implements MembersInjector<VideoCenterActivity> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<SharedPreferences> mFmsSharedPreferencesProvider;

  private final Provider<Gson> mGsonProvider;

  /**
   * Here the two SharedPreferences providers come first and second, ahead of Gson. Since both
   * share one type, swapping them compiles yet puts each store in the other field.
   */
  public VideoCenterActivity_MembersInjector(Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<SharedPreferences> mFmsSharedPreferencesProvider, Provider<Gson> mGsonProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.mFmsSharedPreferencesProvider = mFmsSharedPreferencesProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<VideoCenterActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<SharedPreferences> mFmsSharedPreferencesProvider, Provider<Gson> mGsonProvider) {
    return new VideoCenterActivity_MembersInjector(mSharedPreferencesProvider, mFmsSharedPreferencesProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(VideoCenterActivity instance) {
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    // If the first get() throws, neither this field nor Gson is set. If this get() throws, only
    // mSharedPreferences has been assigned.
    injectMFmsSharedPreferences(instance, mFmsSharedPreferencesProvider.get());
    injectMGson(instance, mGsonProvider.get());
  }

  public static void injectMSharedPreferences(VideoCenterActivity instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }

  /**
   * The qualifier ties this setter to the named SharedPreferences binding rather than the
   * unqualified one.
   */
  @Named("fmsSharedPrefs")
  public static void injectMFmsSharedPreferences(VideoCenterActivity instance,
      SharedPreferences mFmsSharedPreferences) {
    instance.mFmsSharedPreferences = mFmsSharedPreferences;
  }

  public static void injectMGson(VideoCenterActivity instance, Gson mGson) {
    instance.mGson = mGson;
  }
}
