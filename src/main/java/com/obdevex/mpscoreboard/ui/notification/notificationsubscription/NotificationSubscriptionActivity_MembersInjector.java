/*
 * Sets the SharedPreferences field of a NotificationSubscriptionActivity via Dagger's
 * MembersInjector. The injector holds a provider rather than a value and defers the lookup to
 * injectMembers, which then delegates the assignment to the static helper. The helper is public
 * and static, so callers can assign the field directly without an injector instance.
 */
package com.obdevex.mpscoreboard.ui.notification.notificationsubscription;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of NotificationSubscriptionActivity by direct assignment, so they must
 * stay non-private.
 */
@SuppressWarnings("WeakerAccess")
public final class NotificationSubscriptionActivity_MembersInjector implements MembersInjector<NotificationSubscriptionActivity> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public NotificationSubscriptionActivity_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<NotificationSubscriptionActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new NotificationSubscriptionActivity_MembersInjector(mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(NotificationSubscriptionActivity instance) {
    // If the provider's get throws, the exception propagates and the field keeps its previous
    // value.
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  public static void injectMSharedPreferences(NotificationSubscriptionActivity instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }
}
