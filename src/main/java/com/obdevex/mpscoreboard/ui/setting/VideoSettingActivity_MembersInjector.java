/*
 * Fills the SharedPreferences field of a VideoSettingActivity. Each injectMembers call reads the
 * stored provider once and passes the result to the static setter, which can also be called by
 * itself with a ready value.
 */
package com.obdevex.mpscoreboard.ui.setting;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of VideoSettingActivity by direct assignment, so they must stay non-
 * private.
 */
@SuppressWarnings("WeakerAccess")
public final class VideoSettingActivity_MembersInjector implements MembersInjector<VideoSettingActivity> {
  /**
   * A provider, not a value, so every injection asks the binding again; whether instances share it
   * follows the binding's scope.
   */
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public VideoSettingActivity_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<VideoSettingActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new VideoSettingActivity_MembersInjector(mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(VideoSettingActivity instance) {
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  public static void injectMSharedPreferences(VideoSettingActivity instance,
      SharedPreferences mSharedPreferences) {
    // Stores the argument as given, without a null check.
    instance.mSharedPreferences = mSharedPreferences;
  }
}
