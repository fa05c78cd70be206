/*
 * Fills the SharedPreferences and Gson fields of a MyTeamsActivity. The constructor keeps both
 * providers, and injectMembers draws one value from each and writes them through two static
 * helpers, preferences first and Gson second.
 */
package com.obdevex.mpscoreboard.ui.profiles;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of MyTeamsActivity by direct assignment, so they must stay non-private.
 */
@SuppressWarnings("WeakerAccess")
public final class MyTeamsActivity_MembersInjector implements MembersInjector<MyTeamsActivity> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<Gson> mGsonProvider;

  /**
   * The two providers have different types, so swapping them would not compile; each feeds exactly
   * one field.
   */
  public MyTeamsActivity_MembersInjector(Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<Gson> mGsonProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<MyTeamsActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider, Provider<Gson> mGsonProvider) {
    return new MyTeamsActivity_MembersInjector(mSharedPreferencesProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(MyTeamsActivity instance) {
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectMGson(instance, mGsonProvider.get());
  }

  public static void injectMSharedPreferences(MyTeamsActivity instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }

  /**
   * A null Gson is stored without a check; nothing here validates the injected values.
   */
  public static void injectMGson(MyTeamsActivity instance, Gson mGson) {
    instance.mGson = mGson;
  }
}
