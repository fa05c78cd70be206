/*
 * Fills the SharedPreferences field of a DeleteAccountActivity. A held provider is read once per
 * injectMembers call, and its value goes through the static setter, which can also be called alone
 * with a ready value.
 */
package com.obdevex.mpscoreboard.ui.setting;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of DeleteAccountActivity by direct assignment, so they must stay non-
 * private.
 */
@SuppressWarnings("WeakerAccess")
public final class DeleteAccountActivity_MembersInjector implements MembersInjector<DeleteAccountActivity> {
  /**
   * A provider rather than a value, so every injection asks the binding again; sharing across
   * activities follows the binding's scope.
   */
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public DeleteAccountActivity_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<DeleteAccountActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new DeleteAccountActivity_MembersInjector(mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(DeleteAccountActivity instance) {
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  public static void injectMSharedPreferences(DeleteAccountActivity instance,
      SharedPreferences mSharedPreferences) {
    // Assigns without checking, so null is stored if passed.
    instance.mSharedPreferences = mSharedPreferences;
  }
}
