/*
 * Sets ClaimSuccessActivity's SharedPreferences field. injectMembers pulls one value from the
 * stored provider and passes it to the static setter, which assigns it directly to the activity.
 */
package com.obdevex.mpscoreboard.ui.gettingstarted.onboarding.claim;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of ClaimSuccessActivity by direct assignment, so they must stay non-
 * private.
 */
@SuppressWarnings("WeakerAccess")
public final class ClaimSuccessActivity_MembersInjector implements MembersInjector<ClaimSuccessActivity> {
  /**
   * Final and set once in the constructor, so the same provider serves every injectMembers call on
   * this injector.
   */
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public ClaimSuccessActivity_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<ClaimSuccessActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new ClaimSuccessActivity_MembersInjector(mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(ClaimSuccessActivity instance) {
    // Fetches at call time, so the activity receives whatever the provider returns at that moment.
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  public static void injectMSharedPreferences(ClaimSuccessActivity instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }
}
