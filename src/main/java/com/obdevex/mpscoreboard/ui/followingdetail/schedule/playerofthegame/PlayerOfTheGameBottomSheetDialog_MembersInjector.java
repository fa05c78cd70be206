/*
 * Sets the SharedPreferences field of a PlayerOfTheGameBottomSheetDialog through Dagger. One
 * provider is kept at construction, and every injectMembers call takes a value from it and writes
 * it to the dialog through the static setter.
 */
package com.obdevex.mpscoreboard.ui.followingdetail.schedule.playerofthegame;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class PlayerOfTheGameBottomSheetDialog_MembersInjector implements MembersInjector<PlayerOfTheGameBottomSheetDialog> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public PlayerOfTheGameBottomSheetDialog_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<PlayerOfTheGameBottomSheetDialog> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new PlayerOfTheGameBottomSheetDialog_MembersInjector(mSharedPreferencesProvider);
  }

  /**
   * The dialog's preferences are only set once this has run, so it has to come before any code in
   * the dialog that reads them.
   */
  @Override
  public void injectMembers(PlayerOfTheGameBottomSheetDialog instance) {
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  /**
   * Can be called on its own, bypassing the provider, to put a chosen SharedPreferences into the
   * dialog.
   */
  public static void injectMSharedPreferences(PlayerOfTheGameBottomSheetDialog instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }
}
