/*
 * Injects RosterActivity with SharedPreferences. One provider is kept from construction, and each
 * injectMembers call fetches a value and assigns it to the activity.
 */
package com.obdevex.mpscoreboard.ui.followingdetail.roster;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of RosterActivity by direct assignment, so they must stay non-private.
 */
@SuppressWarnings("WeakerAccess")
public final class RosterActivity_MembersInjector implements MembersInjector<RosterActivity> {
  /**
   * Not consulted until injection, so building the injector has no side effects.
   */
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public RosterActivity_MembersInjector(Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<RosterActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    // Same result as the constructor.
    return new RosterActivity_MembersInjector(mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(RosterActivity instance) {
    // Calls get every time, so two injections ask the provider twice.
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  public static void injectMSharedPreferences(RosterActivity instance,
      SharedPreferences mSharedPreferences) {
    // Overwrites any earlier value in the field.
    instance.mSharedPreferences = mSharedPreferences;
  }
}
