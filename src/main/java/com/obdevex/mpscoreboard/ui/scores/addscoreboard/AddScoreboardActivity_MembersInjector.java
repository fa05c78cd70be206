/*
 * Sets the SharedPreferences field of an AddScoreboardActivity through Dagger's MembersInjector
 * contract. The provider given at construction is kept and only read when injectMembers runs,
 * which passes the fetched value to the static setter. That setter also works alone to assign a
 * chosen value, null included.
 */
package com.obdevex.mpscoreboard.ui.scores.addscoreboard;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of AddScoreboardActivity by direct assignment, so they must stay non-
 * private.
 */
@SuppressWarnings("WeakerAccess")
public final class AddScoreboardActivity_MembersInjector implements MembersInjector<AddScoreboardActivity> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public AddScoreboardActivity_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<AddScoreboardActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new AddScoreboardActivity_MembersInjector(mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(AddScoreboardActivity instance) {
    // A null activity throws NullPointerException inside the setter.
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  public static void injectMSharedPreferences(AddScoreboardActivity instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }
}
