/*
 * Injects StatisticianRequestResponseActivity's SharedPreferences field. create or the constructor
 * records a provider; injectMembers then resolves it and passes the result to the static setter,
 * which assigns the field.
 */
package com.obdevex.mpscoreboard.ui.gettingstarted.statisticianaccess;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of StatisticianRequestResponseActivity by direct assignment, so they
 * must stay non-private.
 */
@SuppressWarnings("WeakerAccess")
public final class StatisticianRequestResponseActivity_MembersInjector implements MembersInjector<StatisticianRequestResponseActivity> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public StatisticianRequestResponseActivity_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  /**
   * Only forwards to the constructor, and no value is fetched here.
   */
  public static MembersInjector<StatisticianRequestResponseActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new StatisticianRequestResponseActivity_MembersInjector(mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(StatisticianRequestResponseActivity instance) {
    // Resolution is deferred to this point, so the activity gets the provider's value at injection
    // time, not when the injector was created.
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  public static void injectMSharedPreferences(StatisticianRequestResponseActivity instance,
      SharedPreferences mSharedPreferences) {
    // Overwrites any earlier value without checks.
    instance.mSharedPreferences = mSharedPreferences;
  }
}
