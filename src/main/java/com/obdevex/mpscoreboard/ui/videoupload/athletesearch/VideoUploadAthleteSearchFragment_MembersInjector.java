/*
 * Fills the SharedPreferences field of a VideoUploadAthleteSearchFragment. The held provider is
 * read once per injectMembers call, and the value goes through the static setter, which callers
 * holding a ready value can also use directly.
 */
package com.obdevex.mpscoreboard.ui.videoupload.athletesearch;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of VideoUploadAthleteSearchFragment by direct assignment, so they must
 * stay non-private.
 */
@SuppressWarnings("WeakerAccess")
public final class VideoUploadAthleteSearchFragment_MembersInjector implements MembersInjector<VideoUploadAthleteSearchFragment> {
  /**
   * Held as a provider so each injection fetches from the binding afresh; whether fragments share
   * the instance depends on the binding's scope.
   */
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public VideoUploadAthleteSearchFragment_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<VideoUploadAthleteSearchFragment> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new VideoUploadAthleteSearchFragment_MembersInjector(mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(VideoUploadAthleteSearchFragment instance) {
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  public static void injectMSharedPreferences(VideoUploadAthleteSearchFragment instance,
      SharedPreferences mSharedPreferences) {
    // Plain assignment with no null check, so a null argument is stored as is.
    instance.mSharedPreferences = mSharedPreferences;
  }
}
