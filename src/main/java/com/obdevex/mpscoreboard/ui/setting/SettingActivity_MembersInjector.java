/*
 * Fills the SharedPreferences field of a SettingActivity. Each injectMembers call reads the stored
 * provider once and passes the value to the static setter, which can also be called alone.
 */
package com.obdevex.mpscoreboard.ui.setting;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of SettingActivity by direct assignment, so they must stay non-private.
 */
@SuppressWarnings("WeakerAccess")
public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  /**
   * A provider, so the binding is asked at each injection; whether activities share one instance
   * follows its scope.
   */
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public SettingActivity_MembersInjector(Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<SettingActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new SettingActivity_MembersInjector(mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  public static void injectMSharedPreferences(SettingActivity instance,
      SharedPreferences mSharedPreferences) {
    // Writes whatever it is given, null included.
    instance.mSharedPreferences = mSharedPreferences;
  }
}
