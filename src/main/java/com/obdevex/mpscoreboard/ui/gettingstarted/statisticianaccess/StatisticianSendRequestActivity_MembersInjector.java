/*
 * Fills the one injected field of StatisticianSendRequestActivity with a SharedPreferences taken
 * from a provider held since construction. Callers build the injector through the constructor or
 * create, then call injectMembers once per activity instance. The static setter does the same
 * assignment from a value already in hand.
 */
package com.obdevex.mpscoreboard.ui.gettingstarted.statisticianaccess;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of StatisticianSendRequestActivity by direct assignment, so they must
 * stay non-private.
 */
@SuppressWarnings("WeakerAccess")
public final class StatisticianSendRequestActivity_MembersInjector implements MembersInjector<StatisticianSendRequestActivity> {
  /**
   * Kept as a provider rather than a value, so get() runs on each injectMembers call instead of
   * once at construction.
   */
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public StatisticianSendRequestActivity_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<StatisticianSendRequestActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new StatisticianSendRequestActivity_MembersInjector(mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(StatisticianSendRequestActivity instance) {
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  public static void injectMSharedPreferences(StatisticianSendRequestActivity instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }
}
