/*
 * Fills three injected WebViewFragment fields, two SharedPreferences and one Gson, from providers
 * held since construction. injectMembers calls get() on each provider in field order and passes
 * each value to a static method, which assigns the field directly. The fmsSharedPrefs-qualified
 * preferences go to mFmsSharedPreferences. Unlike the MainActivity injector, Gson is the second
 * argument here and the qualified preferences are the third.
 */
package com.obdevex.mpscoreboard.ui;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Sets the @Inject fields of WebViewFragment by direct assignment, so they must stay non-private.
 */
@SuppressWarnings("WeakerAccess")
public final class WebViewFragment_MembersInjector implements MembersInjector<WebViewFragment> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<SharedPreferences> mFmsSharedPreferencesProvider;

  /**
   * Both preference providers share a type, so argument position alone decides which field each
   * fills: the first feeds mSharedPreferences and the third feeds mFmsSharedPreferences.
   */
  public WebViewFragment_MembersInjector(Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<Gson> mGsonProvider, Provider<SharedPreferences> mFmsSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.mGsonProvider = mGsonProvider;
    this.mFmsSharedPreferencesProvider = mFmsSharedPreferencesProvider;
  }

  public static MembersInjector<WebViewFragment> create(
      Provider<SharedPreferences> mSharedPreferencesProvider, Provider<Gson> mGsonProvider,
      Provider<SharedPreferences> mFmsSharedPreferencesProvider) {
    return new WebViewFragment_MembersInjector(mSharedPreferencesProvider, mGsonProvider, mFmsSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(WebViewFragment instance) {
    // Values are fetched again on every call, so a second injectMembers call replaces all three
    // fields.
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectMGson(instance, mGsonProvider.get());
    injectMFmsSharedPreferences(instance, mFmsSharedPreferencesProvider.get());
  }

  public static void injectMSharedPreferences(WebViewFragment instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }

  public static void injectMGson(WebViewFragment instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * The fmsSharedPrefs qualifier ties this field to its own SharedPreferences binding, separate
   * from mSharedPreferences.
   */
  @Named("fmsSharedPrefs")
  public static void injectMFmsSharedPreferences(WebViewFragment instance,
      SharedPreferences mFmsSharedPreferences) {
    instance.mFmsSharedPreferences = mFmsSharedPreferences;
  }
}
