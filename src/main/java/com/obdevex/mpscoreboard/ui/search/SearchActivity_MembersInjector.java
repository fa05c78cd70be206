/*
 * Assigns the SharedPreferences field of a SearchActivity. The injector captures one provider,
 * reads it each time injectMembers runs, and passes the value to a public static setter. Repeated
 * injection therefore overwrites the field with the provider's latest result, and the setter alone
 * can assign any value directly.
 */
package com.obdevex.mpscoreboard.ui.search;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of SearchActivity by direct assignment, so they must stay non-private.
 */
@SuppressWarnings("WeakerAccess")
public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public SearchActivity_MembersInjector(Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<SearchActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new SearchActivity_MembersInjector(mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  public static void injectMSharedPreferences(SearchActivity instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }
}
