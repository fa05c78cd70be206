/*
 * Fills three injected MainActivity fields, two SharedPreferences and one Gson, from providers
 * held since construction. injectMembers calls get() on each provider and passes the result to the
 * matching static method, which assigns the field directly. Each static method can also set its
 * single field alone. The second SharedPreferences provider feeds the fmsSharedPrefs-qualified
 * field, so swapping the two preference providers would give the activity the wrong preferences.
 */
package com.obdevex.mpscoreboard.ui;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Sets the @Inject fields of MainActivity by direct assignment, so they must stay non-private.
 */
@SuppressWarnings("WeakerAccess")
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<SharedPreferences> mFmsSharedPreferencesProvider;

  private final Provider<Gson> mGsonProvider;

  /**
   * The two SharedPreferences providers have the same type, so only their position tells them
   * apart: the first feeds mSharedPreferences and the second feeds mFmsSharedPreferences.
   */
  public MainActivity_MembersInjector(Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<SharedPreferences> mFmsSharedPreferencesProvider, Provider<Gson> mGsonProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.mFmsSharedPreferencesProvider = mFmsSharedPreferencesProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<SharedPreferences> mFmsSharedPreferencesProvider, Provider<Gson> mGsonProvider) {
    return new MainActivity_MembersInjector(mSharedPreferencesProvider, mFmsSharedPreferencesProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Every call asks each provider for a value again, so calling injectMembers twice reassigns
    // all three fields.
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectMFmsSharedPreferences(instance, mFmsSharedPreferencesProvider.get());
    injectMGson(instance, mGsonProvider.get());
  }

  public static void injectMSharedPreferences(MainActivity instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }

  /**
   * The fmsSharedPrefs qualifier on this method marks which SharedPreferences binding belongs to
   * mFmsSharedPreferences.
   */
  @Named("fmsSharedPrefs")
  public static void injectMFmsSharedPreferences(MainActivity instance,
      SharedPreferences mFmsSharedPreferences) {
    instance.mFmsSharedPreferences = mFmsSharedPreferences;
  }

  public static void injectMGson(MainActivity instance, Gson mGson) {
    instance.mGson = mGson;
  }
}
