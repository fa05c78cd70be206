/*
 * Injects OnBoardingClaimActivity's one dependency. When injectMembers runs, the stored provider
 * supplies a SharedPreferences, and the static setter assigns it to the activity's field.
 */
package com.obdevex.mpscoreboard.ui.gettingstarted.onboarding;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of OnBoardingClaimActivity by direct assignment, so they must stay non-
 * private.
 */
@SuppressWarnings("WeakerAccess")
public final class OnBoardingClaimActivity_MembersInjector implements MembersInjector<OnBoardingClaimActivity> {
  /**
   * Kept as a provider, so no SharedPreferences is resolved until injection time.
   */
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public OnBoardingClaimActivity_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<OnBoardingClaimActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new OnBoardingClaimActivity_MembersInjector(mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(OnBoardingClaimActivity instance) {
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  /**
   * Static, so a caller that already holds a SharedPreferences can set the field directly. There
   * is no null check, so a null argument is stored as given.
   */
  public static void injectMSharedPreferences(OnBoardingClaimActivity instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }
}
