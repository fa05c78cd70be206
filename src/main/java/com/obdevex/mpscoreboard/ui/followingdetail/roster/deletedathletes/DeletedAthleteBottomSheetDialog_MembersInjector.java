/*
 * Supplies DeletedAthleteBottomSheetDialog with SharedPreferences. The injector holds one
 * provider, and injectMembers draws a value from it and assigns it to the dialog's field.
 */
package com.obdevex.mpscoreboard.ui.followingdetail.roster.deletedathletes;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of DeletedAthleteBottomSheetDialog by direct assignment, so they must
 * stay non-private.
 */
@SuppressWarnings("WeakerAccess")
public final class DeletedAthleteBottomSheetDialog_MembersInjector implements MembersInjector<DeletedAthleteBottomSheetDialog> {
  /**
   * Used only during injection, so the preferences are looked up when the dialog is injected.
   */
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public DeletedAthleteBottomSheetDialog_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<DeletedAthleteBottomSheetDialog> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    // Equivalent to the constructor, typed as the MembersInjector interface.
    return new DeletedAthleteBottomSheetDialog_MembersInjector(mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(DeletedAthleteBottomSheetDialog instance) {
    // Asks the provider on every call. Whether the same instance comes back depends on the
    // binding's scope.
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  public static void injectMSharedPreferences(DeletedAthleteBottomSheetDialog instance,
      SharedPreferences mSharedPreferences) {
    // A direct field write with no null check on the value. A null instance throws
    // NullPointerException.
    instance.mSharedPreferences = mSharedPreferences;
  }
}
