/*
 * Supplies the SharedPreferences field of an EditScheduleBottomSheetDialog. create or the
 * constructor keeps one Dagger provider, and injectMembers reads that provider and passes the
 * result to the static setter, which assigns it to the dialog.
 */
package com.obdevex.mpscoreboard.ui.followingdetail.schedule.editschedule;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class EditScheduleBottomSheetDialog_MembersInjector implements MembersInjector<EditScheduleBottomSheetDialog> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public EditScheduleBottomSheetDialog_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<EditScheduleBottomSheetDialog> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new EditScheduleBottomSheetDialog_MembersInjector(mSharedPreferencesProvider);
  }

  /**
   * Each call reads the provider again, so injecting the same dialog a second time replaces the
   * field with that call's value.
   */
  @Override
  public void injectMembers(EditScheduleBottomSheetDialog instance) {
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  /**
   * Assigns the value as given, with no check, so whatever the caller passes becomes the dialog's
   * preferences.
   */
  public static void injectMSharedPreferences(EditScheduleBottomSheetDialog instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }
}
