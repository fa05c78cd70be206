/*
 * Gives LatestDetailActivity its SharedPreferences. The provider passed to the constructor or
 * create is stored, and each injectMembers call takes one value from it and assigns it through the
 * static setter.
 */
package com.obdevex.mpscoreboard.ui.latest.latestdetail;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of LatestDetailActivity by direct assignment, so they must stay non-
 * private.
 */
@SuppressWarnings("WeakerAccess")
public final class LatestDetailActivity_MembersInjector implements MembersInjector<LatestDetailActivity> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public LatestDetailActivity_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<LatestDetailActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new LatestDetailActivity_MembersInjector(mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(LatestDetailActivity instance) {
    // Calls get() anew for each instance injected. Whether two activities end up sharing one
    // object depends on how the provider is bound.
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  /**
   * Writes the value without a null check. A null instance fails with NullPointerException on the
   * assignment.
   */
  public static void injectMSharedPreferences(LatestDetailActivity instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }
}
