/*
 * Sets PlayoffsFragment's SharedPreferences field from a provider stored at construction.
 * injectMembers reads the provider once and passes the result to the static setter.
 */
package com.obdevex.mpscoreboard.ui.latest.latestdetail.playoff;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of PlayoffsFragment by direct assignment, so they must stay non-private.
 */
@SuppressWarnings("WeakerAccess")
public final class PlayoffsFragment_MembersInjector implements MembersInjector<PlayoffsFragment> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public PlayoffsFragment_MembersInjector(Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  /**
   * Builds the same injector as the constructor.
   */
  public static MembersInjector<PlayoffsFragment> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new PlayoffsFragment_MembersInjector(mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(PlayoffsFragment instance) {
    // Because the provider is read here and not in the constructor, each fragment injected gets
    // whatever the provider yields at that moment.
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  public static void injectMSharedPreferences(PlayoffsFragment instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }
}
