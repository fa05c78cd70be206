/*
 * Fills NativeContestWatchFragment's unqualified SharedPreferences, its Gson, and the
 * fmsSharedPrefs-qualified SharedPreferences. The providers are fixed at construction.
 * injectMembers draws one value from each, in that order, and writes each through its own static
 * setter.
 */
package com.obdevex.mpscoreboard.ui.nativecontest.live;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Sets the @Inject fields of NativeContestWatchFragment by direct assignment, so they must stay
 * non-private.
 */
@SuppressWarnings("WeakerAccess")
public final class NativeContestWatchFragment_MembersInjector implements MembersInjector<NativeContestWatchFragment> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<SharedPreferences> mFmsSharedPreferencesProvider;

  /**
   * The first and third arguments are both SharedPreferences providers. Reversing them compiles
   * but swaps the two stores inside the fragment, so the order must match the fields.
   */
  public NativeContestWatchFragment_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider, Provider<Gson> mGsonProvider,
      Provider<SharedPreferences> mFmsSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.mGsonProvider = mGsonProvider;
    this.mFmsSharedPreferencesProvider = mFmsSharedPreferencesProvider;
  }

  public static MembersInjector<NativeContestWatchFragment> create(
      Provider<SharedPreferences> mSharedPreferencesProvider, Provider<Gson> mGsonProvider,
      Provider<SharedPreferences> mFmsSharedPreferencesProvider) {
    return new NativeContestWatchFragment_MembersInjector(mSharedPreferencesProvider, mGsonProvider, mFmsSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(NativeContestWatchFragment instance) {
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectMGson(instance, mGsonProvider.get());
    // Runs after the other two assignments. If either earlier get() throws, this qualified field
    // is never set.
    injectMFmsSharedPreferences(instance, mFmsSharedPreferencesProvider.get());
  }

  public static void injectMSharedPreferences(NativeContestWatchFragment instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }

  public static void injectMGson(NativeContestWatchFragment instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * The qualifier marks this setter as the one taking the named SharedPreferences, distinct from
   * the store injectMSharedPreferences writes.
   */
  @Named("fmsSharedPrefs")
  public static void injectMFmsSharedPreferences(NativeContestWatchFragment instance,
      SharedPreferences mFmsSharedPreferences) {
    instance.mFmsSharedPreferences = mFmsSharedPreferences;
  }
}
