/*
 * Injects SharedPreferences into a JoinTeamActivity. The Dagger provider passed to create or the
 * constructor is stored, and each injectMembers call fetches from it and writes the activity's
 * field through the static setter.
 */
package com.obdevex.mpscoreboard.ui.gettingstarted.coachaccess;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class JoinTeamActivity_MembersInjector implements MembersInjector<JoinTeamActivity> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public JoinTeamActivity_MembersInjector(Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<JoinTeamActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new JoinTeamActivity_MembersInjector(mSharedPreferencesProvider);
  }

  /**
   * Calling this again fetches a fresh value and overwrites the earlier one.
   */
  @Override
  public void injectMembers(JoinTeamActivity instance) {
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  /**
   * Plain field assignment, usable without any provider.
   */
  public static void injectMSharedPreferences(JoinTeamActivity instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }
}
