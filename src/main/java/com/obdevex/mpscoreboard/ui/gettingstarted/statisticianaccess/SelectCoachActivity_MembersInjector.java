/*
 * Provides SelectCoachActivity's SharedPreferences. injectMembers takes one value from the
 * provider captured at construction and hands it to the static setter, which assigns the
 * activity's field.
 */
package com.obdevex.mpscoreboard.ui.gettingstarted.statisticianaccess;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of SelectCoachActivity by direct assignment, so they must stay non-
 * private.
 */
@SuppressWarnings("WeakerAccess")
public final class SelectCoachActivity_MembersInjector implements MembersInjector<SelectCoachActivity> {
  /**
   * Final, so the provider an injector uses cannot change after construction.
   */
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public SelectCoachActivity_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<SelectCoachActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new SelectCoachActivity_MembersInjector(mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(SelectCoachActivity instance) {
    // The provider is resolved on every call, not once per injector.
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  /**
   * Does not read the provider. It stores the given argument directly, even if it is null.
   */
  public static void injectMSharedPreferences(SelectCoachActivity instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }
}
