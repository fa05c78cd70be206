/*
 * Gives RecapFragment its SharedPreferences from a provider stored at construction. injectMembers
 * reads that provider once per call and writes the result through the static setter.
 */
package com.obdevex.mpscoreboard.ui.nativecontest.recap;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of RecapFragment by direct assignment, so they must stay non-private.
 */
@SuppressWarnings("WeakerAccess")
public final class RecapFragment_MembersInjector implements MembersInjector<RecapFragment> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public RecapFragment_MembersInjector(Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<RecapFragment> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new RecapFragment_MembersInjector(mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(RecapFragment instance) {
    // Calling this again on the same fragment repeats get() and replaces the field's value.
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  /**
   * A null value is stored as null; a null fragment throws on the assignment.
   */
  public static void injectMSharedPreferences(RecapFragment instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }
}
