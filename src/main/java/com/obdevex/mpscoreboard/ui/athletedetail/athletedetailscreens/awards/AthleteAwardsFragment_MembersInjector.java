/*
 * Gives AthleteAwardsFragment its SharedPreferences. The component builds this injector around a
 * provider, and each injectMembers call takes one value from that provider and writes it into the
 * fragment's field.
 */
package com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.awards;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of AthleteAwardsFragment by direct assignment, so they must stay non-
 * private.
 */
@SuppressWarnings("WeakerAccess")
public final class AthleteAwardsFragment_MembersInjector implements MembersInjector<AthleteAwardsFragment> {
  /**
   * Not read until injectMembers runs, so the preferences are fetched when the fragment is
   * injected, not when the injector is built.
   */
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public AthleteAwardsFragment_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<AthleteAwardsFragment> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    // Has the same effect as the constructor.
    return new AthleteAwardsFragment_MembersInjector(mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(AthleteAwardsFragment instance) {
    // Calls get on every injection, so injecting two fragments asks the provider twice. Whether
    // both get the same instance depends on how the binding is scoped.
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  public static void injectMSharedPreferences(AthleteAwardsFragment instance,
      SharedPreferences mSharedPreferences) {
    // Passing a null instance throws NullPointerException here.
    instance.mSharedPreferences = mSharedPreferences;
  }
}
