/*
 * Fills the SharedPreferences field of a SearchAthleteFragment under Dagger's MembersInjector
 * contract. Creating the injector only stores the provider; the value is fetched when
 * injectMembers runs and is written by the static setter.
 */
package com.obdevex.mpscoreboard.ui.search.searchathlete;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of SearchAthleteFragment by direct assignment, so they must stay non-
 * private.
 */
@SuppressWarnings("WeakerAccess")
public final class SearchAthleteFragment_MembersInjector implements MembersInjector<SearchAthleteFragment> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public SearchAthleteFragment_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<SearchAthleteFragment> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new SearchAthleteFragment_MembersInjector(mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(SearchAthleteFragment instance) {
    // If the provider throws, the exception propagates and the fragment's field is left unchanged.
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  /**
   * Stores the argument as given, with no null check.
   */
  public static void injectMSharedPreferences(SearchAthleteFragment instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }
}
