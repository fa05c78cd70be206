/*
 * Gives TeamRankingsActivity its SharedPreferences. The component builds this injector with a
 * provider, and injectMembers pulls one value from it and stores it in the activity's field.
 */
package com.obdevex.mpscoreboard.ui.followingdetail.ranking;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of TeamRankingsActivity by direct assignment, so they must stay non-
 * private.
 */
@SuppressWarnings("WeakerAccess")
public final class TeamRankingsActivity_MembersInjector implements MembersInjector<TeamRankingsActivity> {
  /**
   * Only injectMembers reads it, so preferences are obtained at injection time.
   */
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public TeamRankingsActivity_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<TeamRankingsActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    // Equivalent to the constructor.
    return new TeamRankingsActivity_MembersInjector(mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(TeamRankingsActivity instance) {
    // If the provider throws, the activity's field stays unset.
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  public static void injectMSharedPreferences(TeamRankingsActivity instance,
      SharedPreferences mSharedPreferences) {
    // A null instance throws NullPointerException here.
    instance.mSharedPreferences = mSharedPreferences;
  }
}
