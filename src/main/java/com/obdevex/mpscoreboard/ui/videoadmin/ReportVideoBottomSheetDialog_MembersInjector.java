/*
 * Fills the SharedPreferences field of a ReportVideoBottomSheetDialog. Each injectMembers call
 * reads the held provider once and passes the value to the static setter, which callers with a
 * ready value may also call directly.
 */
package com.obdevex.mpscoreboard.ui.videoadmin;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of ReportVideoBottomSheetDialog by direct assignment, so they must stay
 * non-private.
 */
@SuppressWarnings("WeakerAccess")
public final class ReportVideoBottomSheetDialog_MembersInjector implements MembersInjector<ReportVideoBottomSheetDialog> {
  /**
   * Kept as a provider so each injection fetches from the binding again; whether dialogs share one
   * instance depends on its scope.
   */
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public ReportVideoBottomSheetDialog_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<ReportVideoBottomSheetDialog> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new ReportVideoBottomSheetDialog_MembersInjector(mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(ReportVideoBottomSheetDialog instance) {
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  public static void injectMSharedPreferences(ReportVideoBottomSheetDialog instance,
      SharedPreferences mSharedPreferences) {
    // Assigns unchecked, so null is stored if passed.
    instance.mSharedPreferences = mSharedPreferences;
  }
}
