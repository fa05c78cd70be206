/*
 * Injects LatestDetailFullRankingActivity's single SharedPreferences field. The provider is held
 * from construction; injectMembers asks it for a value and the static setter assigns it. The
 * activity's field is therefore set only after injectMembers runs.
 */
package com.obdevex.mpscoreboard.ui.latest.latestdetail.rankings;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of LatestDetailFullRankingActivity by direct assignment, so they must
 * stay non-private.
 */
@SuppressWarnings("WeakerAccess")
public final class LatestDetailFullRankingActivity_MembersInjector implements MembersInjector<LatestDetailFullRankingActivity> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public LatestDetailFullRankingActivity_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<LatestDetailFullRankingActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new LatestDetailFullRankingActivity_MembersInjector(mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(LatestDetailFullRankingActivity instance) {
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  /**
   * Static, so a caller already holding a SharedPreferences can set the field without building an
   * injector. No null check is made on either argument.
   */
  public static void injectMSharedPreferences(LatestDetailFullRankingActivity instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }
}
