/*
 * Sets three fields of a TeamVideoActivity: the default SharedPreferences, a second
 * SharedPreferences qualified by the name "fmsSharedPrefs", and a Gson. The providers are stored
 * in constructor-parameter order, and injectMembers reads each once per call and passes its value
 * to the matching static setter in that same order.
 */
package com.obdevex.mpscoreboard.ui.followingdetail.teamvideo;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class TeamVideoActivity_MembersInjector implements MembersInjector<TeamVideoActivity> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  /**
   * Has the same type as the provider above and differs from it only by qualifier, so swapping the
   * two constructor arguments would compile and silently put each preferences instance in the
   * other field.
   */
  private final Provider<SharedPreferences> mFmsSharedPreferencesProvider;

  private final Provider<Gson> mGsonProvider;

  public TeamVideoActivity_MembersInjector(Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<SharedPreferences> mFmsSharedPreferencesProvider, Provider<Gson> mGsonProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.mFmsSharedPreferencesProvider = mFmsSharedPreferencesProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<TeamVideoActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<SharedPreferences> mFmsSharedPreferencesProvider, Provider<Gson> mGsonProvider) {
    return new TeamVideoActivity_MembersInjector(mSharedPreferencesProvider, mFmsSharedPreferencesProvider, mGsonProvider);
  }

  /**
   * Each provider is read on every call, so repeating injection replaces all three fields with new
   * values.
   */
  @Override
  public void injectMembers(TeamVideoActivity instance) {
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectMFmsSharedPreferences(instance, mFmsSharedPreferencesProvider.get());
    injectMGson(instance, mGsonProvider.get());
  }

  public static void injectMSharedPreferences(TeamVideoActivity instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }

  @Named("fmsSharedPrefs")
  public static void injectMFmsSharedPreferences(TeamVideoActivity instance,
      SharedPreferences mFmsSharedPreferences) {
    instance.mFmsSharedPreferences = mFmsSharedPreferences;
  }

  public static void injectMGson(TeamVideoActivity instance, Gson mGson) {
    instance.mGson = mGson;
  }
}
