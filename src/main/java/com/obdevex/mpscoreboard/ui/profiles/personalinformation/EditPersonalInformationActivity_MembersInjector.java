/*
 * Fills the SharedPreferences and Gson fields of an EditPersonalInformationActivity. create wraps
 * the two providers in a new injector. injectMembers then reads a value from each in a fixed order
 * and hands it to a dedicated public static setter that assigns the field directly. The setters
 * can also be called on their own to assign one field with a value of the caller's choice.
 */
package com.obdevex.mpscoreboard.ui.profiles.personalinformation;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of EditPersonalInformationActivity by direct assignment, so they must
 * stay non-private.
 */
@SuppressWarnings("WeakerAccess")
public final class EditPersonalInformationActivity_MembersInjector implements MembersInjector<EditPersonalInformationActivity> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<Gson> mGsonProvider;

  public EditPersonalInformationActivity_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider, Provider<Gson> mGsonProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<EditPersonalInformationActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider, Provider<Gson> mGsonProvider) {
    return new EditPersonalInformationActivity_MembersInjector(mSharedPreferencesProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(EditPersonalInformationActivity instance) {
    // A provider that throws ends the call here, so Gson is only set after the preferences step
    // succeeds.
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectMGson(instance, mGsonProvider.get());
  }

  public static void injectMSharedPreferences(EditPersonalInformationActivity instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }

  public static void injectMGson(EditPersonalInformationActivity instance, Gson mGson) {
    instance.mGson = mGson;
  }
}
