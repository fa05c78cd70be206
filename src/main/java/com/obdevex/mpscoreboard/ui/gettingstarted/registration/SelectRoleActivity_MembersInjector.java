/*
 * Injects SelectRoleActivity's one SharedPreferences field. injectMembers reads the provider
 * stored at construction, and the static setter assigns the value it returns.
 */
package com.obdevex.mpscoreboard.ui.gettingstarted.registration;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of SelectRoleActivity by direct assignment, so they must stay non-
 * private.
 */
@SuppressWarnings("WeakerAccess")
public final class SelectRoleActivity_MembersInjector implements MembersInjector<SelectRoleActivity> {
  /**
   * Held unresolved, so building the injector does no lookup.
   */
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public SelectRoleActivity_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<SelectRoleActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new SelectRoleActivity_MembersInjector(mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(SelectRoleActivity instance) {
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  /**
   * Static, so code that already has a SharedPreferences can set the field without a provider. The
   * value is assigned without any check.
   */
  public static void injectMSharedPreferences(SelectRoleActivity instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }
}
