/*
 * Fills the single dependency field of a NearByGamesActivity through Dagger's MembersInjector
 * contract. create or the constructor stores a SharedPreferences provider. injectMembers later
 * asks that provider for a value and hands it to the static helper, which writes the activity's
 * field. Nothing is cached here, so each injectMembers call fetches from the provider again.
 */
package com.obdevex.mpscoreboard.ui.nearbygames;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of NearByGamesActivity by direct assignment, so they must stay non-
 * private.
 */
@SuppressWarnings("WeakerAccess")
public final class NearByGamesActivity_MembersInjector implements MembersInjector<NearByGamesActivity> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public NearByGamesActivity_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<NearByGamesActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new NearByGamesActivity_MembersInjector(mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(NearByGamesActivity instance) {
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  public static void injectMSharedPreferences(NearByGamesActivity instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }
}
