/*
 * Dagger field injector that sets the SharedPreferences field of an existing PushAirshipReceiver
 * from a stored provider.
 */
package com.obdevex.mpscoreboard.notification;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PushAirshipReceiver_MembersInjector implements MembersInjector<PushAirshipReceiver> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public PushAirshipReceiver_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<PushAirshipReceiver> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new PushAirshipReceiver_MembersInjector(mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(PushAirshipReceiver instance) {
    // Calls get on every injection, so whether receivers share one SharedPreferences object or get
    // separate ones depends on how the provider is bound.
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  @InjectedFieldSignature("com.obdevex.mpscoreboard.notification.PushAirshipReceiver.mSharedPreferences")
  public static void injectMSharedPreferences(PushAirshipReceiver instance,
      SharedPreferences mSharedPreferences) {
    // Writes the field directly, so the field must stay non-private and visible in this package
    // for this to compile.
    instance.mSharedPreferences = mSharedPreferences;
  }
}
