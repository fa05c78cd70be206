/*
 * Writes the SharedPreferences dependency into a NotificationDetailActivity. The injector keeps
 * only the provider, not a value. injectMembers pulls a value at call time and passes it to
 * injectMSharedPreferences, which does the actual field write.
 */
package com.obdevex.mpscoreboard.ui.notification;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of NotificationDetailActivity by direct assignment, so they must stay
 * non-private.
 */
@SuppressWarnings("WeakerAccess")
public final class NotificationDetailActivity_MembersInjector implements MembersInjector<NotificationDetailActivity> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public NotificationDetailActivity_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<NotificationDetailActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new NotificationDetailActivity_MembersInjector(mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(NotificationDetailActivity instance) {
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  /**
   * Can be called on its own to set the field with a chosen SharedPreferences, skipping the
   * provider; a null argument is stored as is.
   */
  public static void injectMSharedPreferences(NotificationDetailActivity instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }
}
