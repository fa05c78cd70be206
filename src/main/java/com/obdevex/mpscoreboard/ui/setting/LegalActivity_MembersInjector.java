/*
 * Fills the SharedPreferences field of a LegalActivity. Each injectMembers call reads the held
 * provider once and passes the value to the static setter, which also works on its own.
 */
package com.obdevex.mpscoreboard.ui.setting;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of LegalActivity by direct assignment, so they must stay non-private.
 */
@SuppressWarnings("WeakerAccess")
public final class LegalActivity_MembersInjector implements MembersInjector<LegalActivity> {
  /**
   * Kept as a provider so each injection asks the binding afresh; whether the value is shared
   * depends on its scope.
   */
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public LegalActivity_MembersInjector(Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<LegalActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new LegalActivity_MembersInjector(mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(LegalActivity instance) {
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  public static void injectMSharedPreferences(LegalActivity instance,
      SharedPreferences mSharedPreferences) {
    // Direct assignment with no null check.
    instance.mSharedPreferences = mSharedPreferences;
  }
}
