/*
 * Supplies a NotificationAthleteActivity with its SharedPreferences field under Dagger's
 * MembersInjector contract. The provider given to create is held and is only consulted when
 * injectMembers runs, so building the injector does not yet need a usable SharedPreferences.
 */
package com.obdevex.mpscoreboard.ui.notification;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of NotificationAthleteActivity by direct assignment, so they must stay
 * non-private.
 */
@SuppressWarnings("WeakerAccess")
public final class NotificationAthleteActivity_MembersInjector implements MembersInjector<NotificationAthleteActivity> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public NotificationAthleteActivity_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<NotificationAthleteActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new NotificationAthleteActivity_MembersInjector(mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(NotificationAthleteActivity instance) {
    // A null instance fails with NullPointerException inside the helper, after the provider has
    // already been asked for a value.
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  public static void injectMSharedPreferences(NotificationAthleteActivity instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }
}
