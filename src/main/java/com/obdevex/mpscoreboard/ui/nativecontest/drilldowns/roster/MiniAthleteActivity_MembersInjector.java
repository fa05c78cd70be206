/*
 * Gives MiniAthleteActivity its SharedPreferences. The provider from the constructor is held in a
 * final field, and injectMembers reads it and passes the value to the static setter, which writes
 * the activity's field directly.
 */
package com.obdevex.mpscoreboard.ui.nativecontest.drilldowns.roster;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of MiniAthleteActivity by direct assignment, so they must stay non-
 * private.
 */
@SuppressWarnings("WeakerAccess")
public final class MiniAthleteActivity_MembersInjector implements MembersInjector<MiniAthleteActivity> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public MiniAthleteActivity_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<MiniAthleteActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new MiniAthleteActivity_MembersInjector(mSharedPreferencesProvider);
  }

  /**
   * Each call triggers one provider get(), so injecting the same activity twice asks the provider
   * twice and overwrites the field.
   */
  @Override
  public void injectMembers(MiniAthleteActivity instance) {
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  public static void injectMSharedPreferences(MiniAthleteActivity instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }
}
