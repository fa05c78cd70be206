/*
 * Fills the SharedPreferences field of an NcsaAthleteActivity. Each injectMembers call reads the
 * held provider once and passes the value to the static setter, which also works alone with a
 * ready value.
 */
package com.obdevex.mpscoreboard.ui.specialoffers;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of NcsaAthleteActivity by direct assignment, so they must stay non-
 * private.
 */
@SuppressWarnings("WeakerAccess")
public final class NcsaAthleteActivity_MembersInjector implements MembersInjector<NcsaAthleteActivity> {
  /**
   * Kept as a provider so each injection asks the binding anew; sharing depends on the binding's
   * scope.
   */
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public NcsaAthleteActivity_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<NcsaAthleteActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new NcsaAthleteActivity_MembersInjector(mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(NcsaAthleteActivity instance) {
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  public static void injectMSharedPreferences(NcsaAthleteActivity instance,
      SharedPreferences mSharedPreferences) {
    // Plain write with no check, so null is stored if given.
    instance.mSharedPreferences = mSharedPreferences;
  }
}
