/*
 * Gives AddStaffBottomSheetDialog its SharedPreferences. The injector is built around a provider,
 * and each injectMembers call takes one value from it and stores it on the dialog.
 */
package com.obdevex.mpscoreboard.ui.followingdetail.roster.staff;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of AddStaffBottomSheetDialog by direct assignment, so they must stay
 * non-private.
 */
@SuppressWarnings("WeakerAccess")
public final class AddStaffBottomSheetDialog_MembersInjector implements MembersInjector<AddStaffBottomSheetDialog> {
  /**
   * Not read in the constructor, so the preferences are resolved only when injection runs.
   */
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public AddStaffBottomSheetDialog_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<AddStaffBottomSheetDialog> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    // Has the same effect as the constructor.
    return new AddStaffBottomSheetDialog_MembersInjector(mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(AddStaffBottomSheetDialog instance) {
    // An exception from the provider leaves the dialog's field unassigned.
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  public static void injectMSharedPreferences(AddStaffBottomSheetDialog instance,
      SharedPreferences mSharedPreferences) {
    // Can set the preferences directly without a provider. Each call replaces the previous value.
    instance.mSharedPreferences = mSharedPreferences;
  }
}
