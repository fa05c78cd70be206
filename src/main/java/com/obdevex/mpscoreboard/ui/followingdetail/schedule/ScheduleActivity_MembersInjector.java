/*
 * Injects ScheduleActivity with two SharedPreferences instances and a Gson. Because both
 * preference fields have the same type, the component tells them apart by the fmsSharedPrefs
 * qualifier, so it passes a distinct provider for each. injectMembers then fetches all three
 * values and assigns them in a fixed order.
 */
package com.obdevex.mpscoreboard.ui.followingdetail.schedule;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Sets the @Inject fields of ScheduleActivity by direct assignment, so they must stay non-private.
 */
@SuppressWarnings("WeakerAccess")
public final class ScheduleActivity_MembersInjector implements MembersInjector<ScheduleActivity> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  /**
   * Bound under the fmsSharedPrefs qualifier, unlike the unqualified provider above it.
   */
  private final Provider<SharedPreferences> mFmsSharedPreferencesProvider;

  private final Provider<Gson> mGsonProvider;

  /**
   * The two preference providers have the same type, so swapping the arguments still compiles but
   * fills each field with the other store.
   */
  public ScheduleActivity_MembersInjector(Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<SharedPreferences> mFmsSharedPreferencesProvider, Provider<Gson> mGsonProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.mFmsSharedPreferencesProvider = mFmsSharedPreferencesProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<ScheduleActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<SharedPreferences> mFmsSharedPreferencesProvider, Provider<Gson> mGsonProvider) {
    return new ScheduleActivity_MembersInjector(mSharedPreferencesProvider, mFmsSharedPreferencesProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(ScheduleActivity instance) {
    // Fields are set in order: default preferences, qualified preferences, then Gson. If a
    // provider throws, the fields before it are already assigned and the ones after it stay unset.
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectMFmsSharedPreferences(instance, mFmsSharedPreferencesProvider.get());
    injectMGson(instance, mGsonProvider.get());
  }

  public static void injectMSharedPreferences(ScheduleActivity instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }

  /**
   * The annotation records the qualifier the activity's field was declared with. The setter itself
   * assigns whatever instance it is given.
   */
  @Named("fmsSharedPrefs")
  public static void injectMFmsSharedPreferences(ScheduleActivity instance,
      SharedPreferences mFmsSharedPreferences) {
    instance.mFmsSharedPreferences = mFmsSharedPreferences;
  }

  public static void injectMGson(ScheduleActivity instance, Gson mGson) {
    // Stores the given Gson without checking it.
    instance.mGson = mGson;
  }
}
