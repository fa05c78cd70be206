/*
 * Gives ScheduleDrillDownFragment its SharedPreferences. The injector keeps the provider it was
 * built with, and injectMembers reads it once per fragment and passes the value to the static
 * setter for assignment.
 */
package com.obdevex.mpscoreboard.ui.nativecontest.drilldowns.schedule;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of ScheduleDrillDownFragment by direct assignment, so they must stay
 * non-private.
 */
@SuppressWarnings("WeakerAccess")
public final class ScheduleDrillDownFragment_MembersInjector implements MembersInjector<ScheduleDrillDownFragment> {
  /**
   * Final, so one injector cannot be pointed at a different provider after construction.
   */
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public ScheduleDrillDownFragment_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<ScheduleDrillDownFragment> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new ScheduleDrillDownFragment_MembersInjector(mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(ScheduleDrillDownFragment instance) {
    // If get() throws, the exception leaves this method and the field keeps its previous value.
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  public static void injectMSharedPreferences(ScheduleDrillDownFragment instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }
}
