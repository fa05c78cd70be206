/*
 * Fills the SharedPreferences field of an NcsaParentActivity. The stored provider is read once per
 * injectMembers call, and its value goes through the static setter, which callers may also use
 * directly.
 */
package com.obdevex.mpscoreboard.ui.specialoffers;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of NcsaParentActivity by direct assignment, so they must stay non-
 * private.
 */
@SuppressWarnings("WeakerAccess")
public final class NcsaParentActivity_MembersInjector implements MembersInjector<NcsaParentActivity> {
  /**
   * A provider rather than a value, so each injection fetches from the binding; whether instances
   * share it follows its scope.
   */
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public NcsaParentActivity_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<NcsaParentActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new NcsaParentActivity_MembersInjector(mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(NcsaParentActivity instance) {
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  public static void injectMSharedPreferences(NcsaParentActivity instance,
      SharedPreferences mSharedPreferences) {
    // Assigns the argument unchecked, null included.
    instance.mSharedPreferences = mSharedPreferences;
  }
}
