/*
 * Sets MatchUpFragment's SharedPreferences. The provider held since construction is read in
 * injectMembers, and the static setter assigns its value to the fragment.
 */
package com.obdevex.mpscoreboard.ui.nativecontest.matchup;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of MatchUpFragment by direct assignment, so they must stay non-private.
 */
@SuppressWarnings("WeakerAccess")
public final class MatchUpFragment_MembersInjector implements MembersInjector<MatchUpFragment> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public MatchUpFragment_MembersInjector(Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  /**
   * Same result as the constructor, typed as the interface.
   */
  public static MembersInjector<MatchUpFragment> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new MatchUpFragment_MembersInjector(mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(MatchUpFragment instance) {
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  /**
   * Writes the field directly with no null check. Being static, it needs no injector instance.
   */
  public static void injectMSharedPreferences(MatchUpFragment instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }
}
