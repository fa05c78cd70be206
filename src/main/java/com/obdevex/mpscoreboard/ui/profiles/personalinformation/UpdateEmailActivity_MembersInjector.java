/*
 * Assigns the SharedPreferences and Gson fields of an UpdateEmailActivity. The injector keeps the
 * two providers handed to it and defers every lookup to injectMembers. That method calls get once
 * per provider and routes each result through its own static setter.
 */
package com.obdevex.mpscoreboard.ui.profiles.personalinformation;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of UpdateEmailActivity by direct assignment, so they must stay non-
 * private.
 */
@SuppressWarnings("WeakerAccess")
public final class UpdateEmailActivity_MembersInjector implements MembersInjector<UpdateEmailActivity> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<Gson> mGsonProvider;

  public UpdateEmailActivity_MembersInjector(Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<Gson> mGsonProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<UpdateEmailActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider, Provider<Gson> mGsonProvider) {
    return new UpdateEmailActivity_MembersInjector(mSharedPreferencesProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(UpdateEmailActivity instance) {
    // Each injectMembers call fetches again, so injecting the same activity twice replaces both
    // fields with the providers' latest results.
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectMGson(instance, mGsonProvider.get());
  }

  public static void injectMSharedPreferences(UpdateEmailActivity instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }

  /**
   * Performs no check on the argument; a null Gson is stored as given.
   */
  public static void injectMGson(UpdateEmailActivity instance, Gson mGson) {
    instance.mGson = mGson;
  }
}
