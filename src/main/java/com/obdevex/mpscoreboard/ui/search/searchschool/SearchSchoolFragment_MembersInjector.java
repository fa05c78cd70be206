/*
 * Injects the SharedPreferences field of a SearchSchoolFragment. The provider passed to create is
 * held in a final field and queried once per injectMembers call. The result is handed to a public
 * static setter that performs the assignment and can also be used alone.
 */
package com.obdevex.mpscoreboard.ui.search.searchschool;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of SearchSchoolFragment by direct assignment, so they must stay non-
 * private.
 */
@SuppressWarnings("WeakerAccess")
public final class SearchSchoolFragment_MembersInjector implements MembersInjector<SearchSchoolFragment> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public SearchSchoolFragment_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<SearchSchoolFragment> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new SearchSchoolFragment_MembersInjector(mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(SearchSchoolFragment instance) {
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  /**
   * Requires a non-null fragment; the value itself is stored unchecked, null included.
   */
  public static void injectMSharedPreferences(SearchSchoolFragment instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }
}
