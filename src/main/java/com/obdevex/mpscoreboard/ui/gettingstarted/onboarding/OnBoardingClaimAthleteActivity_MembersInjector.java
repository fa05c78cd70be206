/*
 * Injects OnBoardingClaimActivity's SharedPreferences field in two steps. injectMembers fetches a
 * value from the provider captured at construction, then hands it to the static setter, which
 * assigns the field.
 */
package com.obdevex.mpscoreboard.ui.gettingstarted.onboarding;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of OnBoardingClaimAthleteActivity by direct assignment, so they must
 * stay non-private.
 */
@SuppressWarnings("WeakerAccess")
public final class OnBoardingClaimAthleteActivity_MembersInjector implements MembersInjector<OnBoardingClaimAthleteActivity> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public OnBoardingClaimAthleteActivity_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  /**
   * Static factory that does nothing beyond calling the constructor with the same provider.
   */
  public static MembersInjector<OnBoardingClaimAthleteActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new OnBoardingClaimAthleteActivity_MembersInjector(mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(OnBoardingClaimAthleteActivity instance) {
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  /**
   * Writes whatever it is given, null included, and replaces any value the field already held.
   */
  public static void injectMSharedPreferences(OnBoardingClaimAthleteActivity instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }
}
