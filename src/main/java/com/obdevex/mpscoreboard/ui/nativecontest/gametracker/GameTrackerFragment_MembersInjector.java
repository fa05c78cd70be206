/*
 * Supplies GameTrackerFragment with its SharedPreferences. A provider kept from construction is
 * read in injectMembers, and the static setter writes the value into the fragment's field.
 */
package com.obdevex.mpscoreboard.ui.nativecontest.gametracker;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of GameTrackerFragment by direct assignment, so they must stay non-
 * private.
 */
@SuppressWarnings("WeakerAccess")
public final class GameTrackerFragment_MembersInjector implements MembersInjector<GameTrackerFragment> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public GameTrackerFragment_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<GameTrackerFragment> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new GameTrackerFragment_MembersInjector(mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(GameTrackerFragment instance) {
    // The fragment's field is filled only here. Until injectMembers runs, it holds whatever value
    // it had before.
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  /**
   * Assigns without checks, so a null from the provider becomes a null field.
   */
  public static void injectMSharedPreferences(GameTrackerFragment instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }
}
