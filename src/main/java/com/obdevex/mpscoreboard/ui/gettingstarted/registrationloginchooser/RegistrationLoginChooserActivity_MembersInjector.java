/*
 * Fills RegistrationLoginChooserActivity's SharedPreferences field. The constructor keeps a
 * provider, injectMembers asks it for a value, and the static setter writes that value straight
 * into the activity.
 */
package com.obdevex.mpscoreboard.ui.gettingstarted.registrationloginchooser;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of RegistrationLoginChooserActivity by direct assignment, so they must
 * stay non-private.
 */
@SuppressWarnings("WeakerAccess")
public final class RegistrationLoginChooserActivity_MembersInjector implements MembersInjector<RegistrationLoginChooserActivity> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public RegistrationLoginChooserActivity_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  /**
   * Gives the same result as the constructor, so callers may use either one.
   */
  public static MembersInjector<RegistrationLoginChooserActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new RegistrationLoginChooserActivity_MembersInjector(mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(RegistrationLoginChooserActivity instance) {
    // The lookup happens on every call, so injecting the same activity twice fetches twice and
    // keeps the second value.
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  public static void injectMSharedPreferences(RegistrationLoginChooserActivity instance,
      SharedPreferences mSharedPreferences) {
    // Assigns without checking the argument, so a null value is stored as is.
    instance.mSharedPreferences = mSharedPreferences;
  }
}
