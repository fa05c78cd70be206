/*
 * Fills three fields of a MyVideoDetailActivity: the default SharedPreferences, a second one bound
 * as fmsSharedPrefs, and a Gson. The providers arrive in that order through the constructor or
 * create. injectMembers reads each provider once per call and hands each value to its static
 * setter, which can also be called alone.
 */
package com.obdevex.mpscoreboard.ui.videoadmin;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Sets the @Inject fields of MyVideoDetailActivity by direct assignment, so they must stay non-
 * private.
 */
@SuppressWarnings("WeakerAccess")
public final class MyVideoDetailActivity_MembersInjector implements MembersInjector<MyVideoDetailActivity> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  /**
   * Same type as the default preferences provider, so only its place in the argument list
   * distinguishes it; a swapped call would compile and mix up the two stores.
   */
  private final Provider<SharedPreferences> mFmsSharedPreferencesProvider;

  private final Provider<Gson> mGsonProvider;

  public MyVideoDetailActivity_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<SharedPreferences> mFmsSharedPreferencesProvider, Provider<Gson> mGsonProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.mFmsSharedPreferencesProvider = mFmsSharedPreferencesProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<MyVideoDetailActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<SharedPreferences> mFmsSharedPreferencesProvider, Provider<Gson> mGsonProvider) {
    return new MyVideoDetailActivity_MembersInjector(mSharedPreferencesProvider, mFmsSharedPreferencesProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(MyVideoDetailActivity instance) {
    // Each field is set in turn; an exception from a provider leaves the following fields unset.
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectMFmsSharedPreferences(instance, mFmsSharedPreferencesProvider.get());
    injectMGson(instance, mGsonProvider.get());
  }

  public static void injectMSharedPreferences(MyVideoDetailActivity instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }

  /**
   * The qualifier tells which binding feeds this setter; the method writes whatever store it is
   * passed.
   */
  @Named("fmsSharedPrefs")
  public static void injectMFmsSharedPreferences(MyVideoDetailActivity instance,
      SharedPreferences mFmsSharedPreferences) {
    instance.mFmsSharedPreferences = mFmsSharedPreferences;
  }

  public static void injectMGson(MyVideoDetailActivity instance, Gson mGson) {
    // Plain write, so a null Gson is stored as given.
    instance.mGson = mGson;
  }
}
