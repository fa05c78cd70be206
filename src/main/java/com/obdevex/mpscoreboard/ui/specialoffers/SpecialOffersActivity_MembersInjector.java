/*
 * Fills the SharedPreferences field of a SpecialOffersActivity. Each injectMembers call reads the
 * held provider once and passes the value to the static setter, which can also be called alone
 * with a ready value.
 */
package com.obdevex.mpscoreboard.ui.specialoffers;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of SpecialOffersActivity by direct assignment, so they must stay non-
 * private.
 */
@SuppressWarnings("WeakerAccess")
public final class SpecialOffersActivity_MembersInjector implements MembersInjector<SpecialOffersActivity> {
  /**
   * Held as a provider, so the binding is asked at every injection; sharing across activities
   * depends on the binding's scope.
   */
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public SpecialOffersActivity_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<SpecialOffersActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new SpecialOffersActivity_MembersInjector(mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(SpecialOffersActivity instance) {
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  public static void injectMSharedPreferences(SpecialOffersActivity instance,
      SharedPreferences mSharedPreferences) {
    // Direct write without a null check.
    instance.mSharedPreferences = mSharedPreferences;
  }
}
