/*
 * Gives ClaimProfileActivity its SharedPreferences. injectMembers asks the provider captured by
 * the constructor for a value, and the static setter stores that value on the activity.
 */
package com.obdevex.mpscoreboard.ui.gettingstarted.onboarding.claim;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of ClaimProfileActivity by direct assignment, so they must stay non-
 * private.
 */
@SuppressWarnings("WeakerAccess")
public final class ClaimProfileActivity_MembersInjector implements MembersInjector<ClaimProfileActivity> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public ClaimProfileActivity_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<ClaimProfileActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new ClaimProfileActivity_MembersInjector(mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(ClaimProfileActivity instance) {
    // Calling injectMembers again fetches from the provider again and overwrites the field with
    // the new result.
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  /**
   * Can be used without an injector instance, since it touches only its two arguments.
   */
  public static void injectMSharedPreferences(ClaimProfileActivity instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }
}
