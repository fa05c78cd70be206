/*
 * Fills three fields of a WatchFragment: the default SharedPreferences, a Gson, and a second
 * SharedPreferences bound as fmsSharedPrefs. injectMembers reads each provider once per call and
 * writes the fields through the static setters in that order. Unlike the other three-provider
 * injectors, this one takes the Gson provider second and the named store last.
 */
package com.obdevex.mpscoreboard.ui.watch;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Sets the @Inject fields of WatchFragment by direct assignment, so they must stay non-private.
 */
@SuppressWarnings("WeakerAccess")
public final class WatchFragment_MembersInjector implements MembersInjector<WatchFragment> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<Gson> mGsonProvider;

  /**
   * Same type as the first provider, so only its last position in the constructor and create marks
   * it as the named store; swapping the two SharedPreferences arguments would compile and cross
   * the fields.
   */
  private final Provider<SharedPreferences> mFmsSharedPreferencesProvider;

  public WatchFragment_MembersInjector(Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<Gson> mGsonProvider, Provider<SharedPreferences> mFmsSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.mGsonProvider = mGsonProvider;
    this.mFmsSharedPreferencesProvider = mFmsSharedPreferencesProvider;
  }

  public static MembersInjector<WatchFragment> create(
      Provider<SharedPreferences> mSharedPreferencesProvider, Provider<Gson> mGsonProvider,
      Provider<SharedPreferences> mFmsSharedPreferencesProvider) {
    return new WatchFragment_MembersInjector(mSharedPreferencesProvider, mGsonProvider, mFmsSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(WatchFragment instance) {
    // Fields are set one by one in this order; if a provider throws, the fields after it stay
    // unset.
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectMGson(instance, mGsonProvider.get());
    injectMFmsSharedPreferences(instance, mFmsSharedPreferencesProvider.get());
  }

  public static void injectMSharedPreferences(WatchFragment instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }

  public static void injectMGson(WatchFragment instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * The qualifier identifies the binding that supplies this value; the setter itself accepts any
   * SharedPreferences.
   */
  @Named("fmsSharedPrefs")
  public static void injectMFmsSharedPreferences(WatchFragment instance,
      SharedPreferences mFmsSharedPreferences) {
    instance.mFmsSharedPreferences = mFmsSharedPreferences;
  }
}
