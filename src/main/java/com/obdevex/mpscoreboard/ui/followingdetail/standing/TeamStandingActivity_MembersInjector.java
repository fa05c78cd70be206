/*
 * Injects SharedPreferences into a TeamStandingActivity. The injector holds one Dagger provider
 * from construction, and injectMembers reads it and hands the value to the static setter for
 * assignment.
 */
package com.obdevex.mpscoreboard.ui.followingdetail.standing;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class TeamStandingActivity_MembersInjector implements MembersInjector<TeamStandingActivity> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public TeamStandingActivity_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<TeamStandingActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new TeamStandingActivity_MembersInjector(mSharedPreferencesProvider);
  }

  /**
   * Reads the provider anew on every call, so a second injection writes the latest provided value
   * over the first.
   */
  @Override
  public void injectMembers(TeamStandingActivity instance) {
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  /**
   * Public static entry point that sets the field directly, without going through a provider.
   */
  public static void injectMSharedPreferences(TeamStandingActivity instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }
}
