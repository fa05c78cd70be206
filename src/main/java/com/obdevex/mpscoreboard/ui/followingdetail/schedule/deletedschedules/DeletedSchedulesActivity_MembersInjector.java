/*
 * Gives a DeletedSchedulesActivity its SharedPreferences through Dagger. The provider is stored
 * when the injector is built, and injectMembers reads it once per call and hands the value to the
 * static setter.
 */
package com.obdevex.mpscoreboard.ui.followingdetail.schedule.deletedschedules;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class DeletedSchedulesActivity_MembersInjector implements MembersInjector<DeletedSchedulesActivity> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public DeletedSchedulesActivity_MembersInjector(Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<DeletedSchedulesActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new DeletedSchedulesActivity_MembersInjector(mSharedPreferencesProvider);
  }

  /**
   * This must run before the activity reads mSharedPreferences, because nothing in this class
   * writes the field earlier.
   */
  @Override
  public void injectMembers(DeletedSchedulesActivity instance) {
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  /**
   * Public and static, so the field can be written without a provider, for example with a test
   * double.
   */
  public static void injectMSharedPreferences(DeletedSchedulesActivity instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }
}
