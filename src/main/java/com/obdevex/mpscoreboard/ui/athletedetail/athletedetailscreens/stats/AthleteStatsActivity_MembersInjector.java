/*
 * Supplies AthleteStatsActivity's SharedPreferences. One provider is held from construction, and
 * each injectMembers call pulls a value from it and assigns it straight to the activity's field.
 */
package com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.stats;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of AthleteStatsActivity by direct assignment, so they must stay non-
 * private.
 */
@SuppressWarnings("WeakerAccess")
public final class AthleteStatsActivity_MembersInjector implements MembersInjector<AthleteStatsActivity> {
  /**
   * Used only inside injectMembers, so the preferences are resolved late, at injection time.
   */
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public AthleteStatsActivity_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<AthleteStatsActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    // Equivalent to calling the constructor.
    return new AthleteStatsActivity_MembersInjector(mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(AthleteStatsActivity instance) {
    // Each call asks the provider again. Whether repeated injections share one instance depends on
    // the binding's scope.
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  public static void injectMSharedPreferences(AthleteStatsActivity instance,
      SharedPreferences mSharedPreferences) {
    // A null instance throws NullPointerException on this assignment.
    instance.mSharedPreferences = mSharedPreferences;
  }
}
