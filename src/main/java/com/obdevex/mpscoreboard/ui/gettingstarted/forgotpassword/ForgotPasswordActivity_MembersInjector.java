/*
 * Supplies ForgotPasswordActivity's SharedPreferences. The component builds this injector with a
 * provider, and injectMembers fetches one value and writes it into the activity's field.
 */
package com.obdevex.mpscoreboard.ui.gettingstarted.forgotpassword;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of ForgotPasswordActivity by direct assignment, so they must stay non-
 * private.
 */
@SuppressWarnings("WeakerAccess")
public final class ForgotPasswordActivity_MembersInjector implements MembersInjector<ForgotPasswordActivity> {
  /**
   * Kept unread until injection, so preferences are obtained only when the activity is injected.
   */
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public ForgotPasswordActivity_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<ForgotPasswordActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    // Same as calling the constructor.
    return new ForgotPasswordActivity_MembersInjector(mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordActivity instance) {
    // Calls the provider on every injection. Whether repeated calls share one instance depends on
    // the binding's scope.
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  public static void injectMSharedPreferences(ForgotPasswordActivity instance,
      SharedPreferences mSharedPreferences) {
    // A null instance throws NullPointerException here.
    instance.mSharedPreferences = mSharedPreferences;
  }
}
