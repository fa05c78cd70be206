/*
 * Fills the SharedPreferences field of a MyVideosActivity. The held provider is read once per
 * injectMembers call, and its value goes to the static setter, which can also be used alone.
 */
package com.obdevex.mpscoreboard.ui.videoadmin;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of MyVideosActivity by direct assignment, so they must stay non-private.
 */
@SuppressWarnings("WeakerAccess")
public final class MyVideosActivity_MembersInjector implements MembersInjector<MyVideosActivity> {
  /**
   * A provider, so every injection asks the binding anew; sharing follows the binding's scope.
   */
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public MyVideosActivity_MembersInjector(Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<MyVideosActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new MyVideosActivity_MembersInjector(mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(MyVideosActivity instance) {
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  public static void injectMSharedPreferences(MyVideosActivity instance,
      SharedPreferences mSharedPreferences) {
    // Writes the argument without a null check.
    instance.mSharedPreferences = mSharedPreferences;
  }
}
