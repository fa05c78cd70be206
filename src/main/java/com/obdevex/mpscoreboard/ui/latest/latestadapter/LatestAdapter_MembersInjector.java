/*
 * Fills three injected fields of LatestAdapter: a SharedPreferences, a Gson, and a second
 * SharedPreferences qualified as fmsSharedPrefs. injectMembers asks each provider once, in that
 * order, and hands each value to its static setter, which only assigns the field.
 */
package com.obdevex.mpscoreboard.ui.latest.latestadapter;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Sets the @Inject fields of LatestAdapter by direct assignment, so they must stay non-private.
 */
@SuppressWarnings("WeakerAccess")
public final class LatestAdapter_MembersInjector implements MembersInjector<LatestAdapter> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<SharedPreferences> mFmsSharedPreferencesProvider;

  /**
   * Both preference providers have the same type. Swapping the first and third arguments still
   * compiles, but each store would then land in the other's field, so callers must keep this
   * order.
   */
  public LatestAdapter_MembersInjector(Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<Gson> mGsonProvider, Provider<SharedPreferences> mFmsSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.mGsonProvider = mGsonProvider;
    this.mFmsSharedPreferencesProvider = mFmsSharedPreferencesProvider;
  }

  public static MembersInjector<LatestAdapter> create(
      Provider<SharedPreferences> mSharedPreferencesProvider, Provider<Gson> mGsonProvider,
      Provider<SharedPreferences> mFmsSharedPreferencesProvider) {
    return new LatestAdapter_MembersInjector(mSharedPreferencesProvider, mGsonProvider, mFmsSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(LatestAdapter instance) {
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectMGson(instance, mGsonProvider.get());
    // Runs last, so a failure in an earlier get() leaves this field unset.
    injectMFmsSharedPreferences(instance, mFmsSharedPreferencesProvider.get());
  }

  public static void injectMSharedPreferences(LatestAdapter instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }

  public static void injectMGson(LatestAdapter instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * The qualifier marks this setter as taking the fmsSharedPrefs binding, not the unqualified
   * store set by injectMSharedPreferences.
   */
  @Named("fmsSharedPrefs")
  public static void injectMFmsSharedPreferences(LatestAdapter instance,
      SharedPreferences mFmsSharedPreferences) {
    instance.mFmsSharedPreferences = mFmsSharedPreferences;
  }
}
