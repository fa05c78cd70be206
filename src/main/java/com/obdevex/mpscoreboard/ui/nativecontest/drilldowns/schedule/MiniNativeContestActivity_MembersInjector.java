/*
 * Fills MiniNativeContestActivity's SharedPreferences from a provider held since construction.
 * injectMembers performs the single get() and hands the result to the static setter, which assigns
 * the field.
 */
package com.obdevex.mpscoreboard.ui.nativecontest.drilldowns.schedule;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of MiniNativeContestActivity by direct assignment, so they must stay
 * non-private.
 */
@SuppressWarnings("WeakerAccess")
public final class MiniNativeContestActivity_MembersInjector implements MembersInjector<MiniNativeContestActivity> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public MiniNativeContestActivity_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  /**
   * Equivalent to the constructor; exposes the injector only through its interface.
   */
  public static MembersInjector<MiniNativeContestActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new MiniNativeContestActivity_MembersInjector(mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(MiniNativeContestActivity instance) {
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  /**
   * A direct field assignment. A null instance throws NullPointerException, and a null value is
   * stored as it is.
   */
  public static void injectMSharedPreferences(MiniNativeContestActivity instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }
}
