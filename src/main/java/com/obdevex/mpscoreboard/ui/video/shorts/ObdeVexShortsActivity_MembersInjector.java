/*
 * Fills the SharedPreferences field of an ObdeVexShortsActivity. Each injectMembers call reads the
 * held provider once and passes the value to the static setter, which can also be called alone
 * with a ready value.
 */
package com.obdevex.mpscoreboard.ui.video.shorts;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of ObdeVexShortsActivity by direct assignment, so they must stay non-
 * private.
 */
@SuppressWarnings("WeakerAccess")
public final class ObdeVexShortsActivity_MembersInjector implements MembersInjector<ObdeVexShortsActivity> {
  /**
   * A provider, so each injection asks the binding again; whether instances share it follows the
   * binding's scope.
   */
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public ObdeVexShortsActivity_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<ObdeVexShortsActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new ObdeVexShortsActivity_MembersInjector(mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(ObdeVexShortsActivity instance) {
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  public static void injectMSharedPreferences(ObdeVexShortsActivity instance,
      SharedPreferences mSharedPreferences) {
    // Stores the argument unchecked, so null ends up in the field if passed.
    instance.mSharedPreferences = mSharedPreferences;
  }
}
