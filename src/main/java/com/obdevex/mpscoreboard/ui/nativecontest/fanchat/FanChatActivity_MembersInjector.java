/*
 * Sets FanChatActivity's SharedPreferences field. The provider stored at construction is read once
 * per injectMembers call, and the static setter assigns the result.
 */
package com.obdevex.mpscoreboard.ui.nativecontest.fanchat;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of FanChatActivity by direct assignment, so they must stay non-private.
 */
@SuppressWarnings("WeakerAccess")
public final class FanChatActivity_MembersInjector implements MembersInjector<FanChatActivity> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public FanChatActivity_MembersInjector(Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  /**
   * Builds the same injector as the constructor, returned as MembersInjector.
   */
  public static MembersInjector<FanChatActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new FanChatActivity_MembersInjector(mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(FanChatActivity instance) {
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  /**
   * Static, so the field can be set from a value already in hand. Null values pass through
   * unchecked.
   */
  public static void injectMSharedPreferences(FanChatActivity instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }
}
