/*
 * Assigns RosterDrillDownFragment's SharedPreferences field. Construction stores the provider;
 * injectMembers later reads one value from it and writes it into the fragment through the static
 * setter.
 */
package com.obdevex.mpscoreboard.ui.nativecontest.drilldowns.roster;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of RosterDrillDownFragment by direct assignment, so they must stay non-
 * private.
 */
@SuppressWarnings("WeakerAccess")
public final class RosterDrillDownFragment_MembersInjector implements MembersInjector<RosterDrillDownFragment> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public RosterDrillDownFragment_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<RosterDrillDownFragment> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new RosterDrillDownFragment_MembersInjector(mSharedPreferencesProvider);
  }

  /**
   * No value is cached between calls: each fragment passed in triggers a new get(), and the second
   * call on one fragment overwrites the first.
   */
  @Override
  public void injectMembers(RosterDrillDownFragment instance) {
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  /**
   * No null check is made; a null value leaves the field null.
   */
  public static void injectMSharedPreferences(RosterDrillDownFragment instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }
}
