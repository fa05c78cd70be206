/*
 * Assigns the SharedPreferences field of a TeamHomeFragment. A Dagger provider is stored at
 * construction, and injectMembers pulls one value from it per call and passes it to the static
 * setter.
 */
package com.obdevex.mpscoreboard.ui.followingdetail.teamhome;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class TeamHomeFragment_MembersInjector implements MembersInjector<TeamHomeFragment> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public TeamHomeFragment_MembersInjector(Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<TeamHomeFragment> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new TeamHomeFragment_MembersInjector(mSharedPreferencesProvider);
  }

  /**
   * Must run before the fragment uses mSharedPreferences, since this is the only place here that
   * fills it.
   */
  @Override
  public void injectMembers(TeamHomeFragment instance) {
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  /**
   * Writes the field directly and skips the provider, so callers may supply their own instance.
   */
  public static void injectMSharedPreferences(TeamHomeFragment instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }
}
