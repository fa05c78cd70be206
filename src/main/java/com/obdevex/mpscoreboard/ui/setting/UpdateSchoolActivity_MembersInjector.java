/*
 * Fills the SharedPreferences field of an UpdateSchoolActivity. The held provider is read once per
 * injectMembers call, and the value is handed to the static setter, which callers with a ready
 * value may also use directly.
 */
package com.obdevex.mpscoreboard.ui.setting;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of UpdateSchoolActivity by direct assignment, so they must stay non-
 * private.
 */
@SuppressWarnings("WeakerAccess")
public final class UpdateSchoolActivity_MembersInjector implements MembersInjector<UpdateSchoolActivity> {
  /**
   * Held as a provider so each injection fetches from the binding again; sharing across instances
   * depends on the binding's scope.
   */
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public UpdateSchoolActivity_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<UpdateSchoolActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new UpdateSchoolActivity_MembersInjector(mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(UpdateSchoolActivity instance) {
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  public static void injectMSharedPreferences(UpdateSchoolActivity instance,
      SharedPreferences mSharedPreferences) {
    // No null check: a null argument leaves the field null.
    instance.mSharedPreferences = mSharedPreferences;
  }
}
