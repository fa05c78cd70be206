/*
 * Gives a CoachAccessResponseActivity its SharedPreferences through Dagger. A single provider is
 * kept from construction, and injectMembers reads it once per call and assigns the value through
 * the static setter.
 */
package com.obdevex.mpscoreboard.ui.gettingstarted.coachaccess;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class CoachAccessResponseActivity_MembersInjector implements MembersInjector<CoachAccessResponseActivity> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public CoachAccessResponseActivity_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<CoachAccessResponseActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new CoachAccessResponseActivity_MembersInjector(mSharedPreferencesProvider);
  }

  /**
   * The activity should not touch mSharedPreferences before this runs, because this class writes
   * the field only here.
   */
  @Override
  public void injectMembers(CoachAccessResponseActivity instance) {
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  /**
   * Public and static, so the field can be filled without an injector, for example in a test.
   */
  public static void injectMSharedPreferences(CoachAccessResponseActivity instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }
}
