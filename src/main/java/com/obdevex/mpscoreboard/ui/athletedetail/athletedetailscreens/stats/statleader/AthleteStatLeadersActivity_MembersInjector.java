/*
 * Gives AthleteStatLeadersActivity its SharedPreferences. The component builds this injector
 * around a single provider, and injectMembers draws a value from it and stores it on the activity.
 */
package com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.stats.statleader;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of AthleteStatLeadersActivity by direct assignment, so they must stay
 * non-private.
 */
@SuppressWarnings("WeakerAccess")
public final class AthleteStatLeadersActivity_MembersInjector implements MembersInjector<AthleteStatLeadersActivity> {
  /**
   * Read only by injectMembers, so building the injector does not yet touch the preferences.
   */
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public AthleteStatLeadersActivity_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<AthleteStatLeadersActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    // Same result as the constructor, typed as the MembersInjector interface.
    return new AthleteStatLeadersActivity_MembersInjector(mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(AthleteStatLeadersActivity instance) {
    // A provider that throws here leaves the activity's field unset.
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  public static void injectMSharedPreferences(AthleteStatLeadersActivity instance,
      SharedPreferences mSharedPreferences) {
    // Can be called on its own to set the preferences directly, without a provider.
    instance.mSharedPreferences = mSharedPreferences;
  }
}
