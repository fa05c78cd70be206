/*
 * Injects the SharedPreferences field of a NotificationTeamListActivity. The provider passed to
 * create is kept in a final field, and each injectMembers call reads one value from it and routes
 * it through the static helper. Calling injectMembers twice on the same activity therefore
 * overwrites the field with whatever the provider returns the second time.
 */
package com.obdevex.mpscoreboard.ui.notification;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of NotificationTeamListActivity by direct assignment, so they must stay
 * non-private.
 */
@SuppressWarnings("WeakerAccess")
public final class NotificationTeamListActivity_MembersInjector implements MembersInjector<NotificationTeamListActivity> {
  /**
   * Final and set once in the constructor, so one injector always draws from the same provider.
   */
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public NotificationTeamListActivity_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<NotificationTeamListActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new NotificationTeamListActivity_MembersInjector(mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(NotificationTeamListActivity instance) {
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  public static void injectMSharedPreferences(NotificationTeamListActivity instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }
}
