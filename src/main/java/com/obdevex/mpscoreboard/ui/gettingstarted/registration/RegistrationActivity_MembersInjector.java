/*
 * Supplies RegistrationActivity with a SharedPreferences. create wraps the given provider in a new
 * injector, and injectMembers resolves it and assigns the result through the static setter.
 */
package com.obdevex.mpscoreboard.ui.gettingstarted.registration;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of RegistrationActivity by direct assignment, so they must stay non-
 * private.
 */
@SuppressWarnings("WeakerAccess")
public final class RegistrationActivity_MembersInjector implements MembersInjector<RegistrationActivity> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public RegistrationActivity_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  /**
   * Each call builds a separate injector, and the instances share nothing but the provider passed
   * in.
   */
  public static MembersInjector<RegistrationActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new RegistrationActivity_MembersInjector(mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(RegistrationActivity instance) {
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  /**
   * Neither argument is checked, so a null preferences value is stored as is.
   */
  public static void injectMSharedPreferences(RegistrationActivity instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }
}
