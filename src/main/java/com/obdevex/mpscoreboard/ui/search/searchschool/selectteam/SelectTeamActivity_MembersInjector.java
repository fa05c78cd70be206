/*
 * Fills the one SharedPreferences field of a SelectTeamActivity. The injector holds a provider,
 * and each injectMembers call asks it for a value and passes it to the static setter, which can
 * also be called alone with a ready value.
 */
package com.obdevex.mpscoreboard.ui.search.searchschool.selectteam;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of SelectTeamActivity by direct assignment, so they must stay non-
 * private.
 */
@SuppressWarnings("WeakerAccess")
public final class SelectTeamActivity_MembersInjector implements MembersInjector<SelectTeamActivity> {
  /**
   * A provider is kept rather than a value, so each injection fetches a fresh result from the
   * binding; whether activities share one instance depends on the binding's scope.
   */
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public SelectTeamActivity_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<SelectTeamActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new SelectTeamActivity_MembersInjector(mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(SelectTeamActivity instance) {
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  public static void injectMSharedPreferences(SelectTeamActivity instance,
      SharedPreferences mSharedPreferences) {
    // Plain field write with no null check, so a null argument leaves the field null.
    instance.mSharedPreferences = mSharedPreferences;
  }
}
