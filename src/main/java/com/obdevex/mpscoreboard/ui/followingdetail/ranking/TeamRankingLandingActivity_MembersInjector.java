/*
 * Supplies TeamRankingLandingActivity's SharedPreferences. The injector holds one provider and, on
 * each injectMembers call, fetches a value from it and assigns it to the activity.
 */
package com.obdevex.mpscoreboard.ui.followingdetail.ranking;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of TeamRankingLandingActivity by direct assignment, so they must stay
 * non-private.
 */
@SuppressWarnings("WeakerAccess")
public final class TeamRankingLandingActivity_MembersInjector implements MembersInjector<TeamRankingLandingActivity> {
  /**
   * Kept unread until injection, so preference access is deferred until then.
   */
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public TeamRankingLandingActivity_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<TeamRankingLandingActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    // Has the same effect as the constructor.
    return new TeamRankingLandingActivity_MembersInjector(mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(TeamRankingLandingActivity instance) {
    // Asks the provider on every call. How many instances this yields across calls depends on the
    // binding's scope.
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  public static void injectMSharedPreferences(TeamRankingLandingActivity instance,
      SharedPreferences mSharedPreferences) {
    // Can also be called on its own to assign the value directly.
    instance.mSharedPreferences = mSharedPreferences;
  }
}
