/*
 * Puts a SharedPreferences into LoginActivity. create or the constructor only stores a provider;
 * injectMembers later asks that provider for a value and passes it to the static setter, which
 * writes the activity's field.
 */
package com.obdevex.mpscoreboard.ui.gettingstarted.login;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of LoginActivity by direct assignment, so they must stay non-private.
 */
@SuppressWarnings("WeakerAccess")
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public LoginActivity_MembersInjector(Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new LoginActivity_MembersInjector(mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The provider is queried here, on each call, and not when the injector is built.
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  public static void injectMSharedPreferences(LoginActivity instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }
}
