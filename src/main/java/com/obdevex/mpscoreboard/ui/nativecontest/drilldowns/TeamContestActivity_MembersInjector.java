/*
 * Sets TeamContestActivity's SharedPreferences: the stored provider is queried once per
 * injectMembers call and its result is assigned by the static setter. The field stays unset until
 * injectMembers runs.
 */
package com.obdevex.mpscoreboard.ui.nativecontest.drilldowns;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of TeamContestActivity by direct assignment, so they must stay non-
 * private.
 */
@SuppressWarnings("WeakerAccess")
public final class TeamContestActivity_MembersInjector implements MembersInjector<TeamContestActivity> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public TeamContestActivity_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  /**
   * Same outcome as calling the constructor, typed as MembersInjector.
   */
  public static MembersInjector<TeamContestActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new TeamContestActivity_MembersInjector(mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(TeamContestActivity instance) {
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  /**
   * Stores the value as given, null included. Because it is static, it can set the field without
   * an injector.
   */
  public static void injectMSharedPreferences(TeamContestActivity instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }
}
