/*
 * Injects the SharedPreferences and Gson fields of an AthleticDirectorTeamsActivity. create and
 * the constructor store one provider per field, and nothing is fetched until injectMembers runs.
 * That method reads the preferences provider, then the Gson provider, and passes each value to its
 * own static setter. Because the setters are public and static, a caller who already holds the
 * values can set the fields without any provider.
 */
package com.obdevex.mpscoreboard.ui.profiles.athleticdirector;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of AthleticDirectorTeamsActivity by direct assignment, so they must stay
 * non-private.
 */
@SuppressWarnings("WeakerAccess")
public final class AthleticDirectorTeamsActivity_MembersInjector implements MembersInjector<AthleticDirectorTeamsActivity> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<Gson> mGsonProvider;

  public AthleticDirectorTeamsActivity_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider, Provider<Gson> mGsonProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<AthleticDirectorTeamsActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider, Provider<Gson> mGsonProvider) {
    return new AthleticDirectorTeamsActivity_MembersInjector(mSharedPreferencesProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(AthleticDirectorTeamsActivity instance) {
    // A failing provider stops the method at that point, leaving any later field as it was.
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectMGson(instance, mGsonProvider.get());
  }

  public static void injectMSharedPreferences(AthleticDirectorTeamsActivity instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }

  public static void injectMGson(AthleticDirectorTeamsActivity instance, Gson mGson) {
    instance.mGson = mGson;
  }
}
