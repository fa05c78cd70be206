/*
 * Injects CoachDetailActivity with SharedPreferences. The component passes a provider in when it
 * builds this injector, and injectMembers takes a value from it and writes it into the activity's
 * field.
 */
package com.obdevex.mpscoreboard.ui.coachdetail;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of CoachDetailActivity by direct assignment, so they must stay non-
 * private.
 */
@SuppressWarnings("WeakerAccess")
public final class CoachDetailActivity_MembersInjector implements MembersInjector<CoachDetailActivity> {
  /**
   * The value is not fetched until injection, so this only keeps the provider.
   */
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public CoachDetailActivity_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<CoachDetailActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    // Same as calling the constructor.
    return new CoachDetailActivity_MembersInjector(mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(CoachDetailActivity instance) {
    // Calls the provider once per injection. Whether repeated calls share an instance depends on
    // the binding's scope.
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  public static void injectMSharedPreferences(CoachDetailActivity instance,
      SharedPreferences mSharedPreferences) {
    // A null instance throws NullPointerException here.
    instance.mSharedPreferences = mSharedPreferences;
  }
}
