/*
 * Fills the SharedPreferences field of a VideoUploadActivity. Each injectMembers call reads the
 * stored provider once and passes the value to the static setter, which also works on its own with
 * a ready value.
 */
package com.obdevex.mpscoreboard.ui.videoupload;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of VideoUploadActivity by direct assignment, so they must stay non-
 * private.
 */
@SuppressWarnings("WeakerAccess")
public final class VideoUploadActivity_MembersInjector implements MembersInjector<VideoUploadActivity> {
  /**
   * A provider rather than a value, so every injection asks the binding; sharing follows its
   * scope.
   */
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public VideoUploadActivity_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<VideoUploadActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new VideoUploadActivity_MembersInjector(mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(VideoUploadActivity instance) {
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  public static void injectMSharedPreferences(VideoUploadActivity instance,
      SharedPreferences mSharedPreferences) {
    // Direct write with no null check.
    instance.mSharedPreferences = mSharedPreferences;
  }
}
