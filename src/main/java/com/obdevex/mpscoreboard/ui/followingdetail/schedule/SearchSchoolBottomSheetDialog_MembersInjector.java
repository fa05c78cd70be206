/*
 * Gives SearchSchoolBottomSheetDialog its SharedPreferences. The dialog requests injection from
 * the app component in its onCreate, and the value this injector fetches from its provider ends up
 * in the dialog's lateinit field.
 */
package com.obdevex.mpscoreboard.ui.followingdetail.schedule;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of SearchSchoolBottomSheetDialog by direct assignment, so they must stay
 * non-private.
 */
@SuppressWarnings("WeakerAccess")
public final class SearchSchoolBottomSheetDialog_MembersInjector implements MembersInjector<SearchSchoolBottomSheetDialog> {
  /**
   * Read only when injection runs, so the preferences are fetched during the dialog's onCreate
   * rather than earlier.
   */
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public SearchSchoolBottomSheetDialog_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<SearchSchoolBottomSheetDialog> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    // Equivalent to the constructor.
    return new SearchSchoolBottomSheetDialog_MembersInjector(mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(SearchSchoolBottomSheetDialog instance) {
    // One provider call per injection. A re-created dialog runs onCreate again and is injected
    // again.
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  public static void injectMSharedPreferences(SearchSchoolBottomSheetDialog instance,
      SharedPreferences mSharedPreferences) {
    // Java can assign this directly because a Kotlin lateinit property exposes its backing field
    // with the setter's visibility. Reading the property before this runs throws
    // UninitializedPropertyAccessException.
    instance.mSharedPreferences = mSharedPreferences;
  }
}
