/*
 * Injects a ScoreboardDetailActivity with a default SharedPreferences, a Gson, and a second
 * SharedPreferences qualified as "fmsSharedPrefs". The three providers are stored at construction
 * and read only inside injectMembers, in declaration order. Each value is routed to a separate
 * public static setter that writes one field.
 */
package com.obdevex.mpscoreboard.ui.scores.scoreboard;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Sets the @Inject fields of ScoreboardDetailActivity by direct assignment, so they must stay non-
 * private.
 */
@SuppressWarnings("WeakerAccess")
public final class ScoreboardDetailActivity_MembersInjector implements MembersInjector<ScoreboardDetailActivity> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<Gson> mGsonProvider;

  /**
   * Same type as mSharedPreferencesProvider; the qualifier on the matching setter, not the type,
   * separates the two stores.
   */
  private final Provider<SharedPreferences> mFmsSharedPreferencesProvider;

  /**
   * The first and third parameters share a type, so passing them in swapped order compiles and
   * silently crosses the two fields.
   */
  public ScoreboardDetailActivity_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider, Provider<Gson> mGsonProvider,
      Provider<SharedPreferences> mFmsSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.mGsonProvider = mGsonProvider;
    this.mFmsSharedPreferencesProvider = mFmsSharedPreferencesProvider;
  }

  public static MembersInjector<ScoreboardDetailActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider, Provider<Gson> mGsonProvider,
      Provider<SharedPreferences> mFmsSharedPreferencesProvider) {
    return new ScoreboardDetailActivity_MembersInjector(mSharedPreferencesProvider, mGsonProvider, mFmsSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(ScoreboardDetailActivity instance) {
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectMGson(instance, mGsonProvider.get());
    // Runs after the other two fields; an exception from an earlier provider means this field is
    // not written.
    injectMFmsSharedPreferences(instance, mFmsSharedPreferencesProvider.get());
  }

  public static void injectMSharedPreferences(ScoreboardDetailActivity instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }

  public static void injectMGson(ScoreboardDetailActivity instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @Named("fmsSharedPrefs")
  public static void injectMFmsSharedPreferences(ScoreboardDetailActivity instance,
      SharedPreferences mFmsSharedPreferences) {
    instance.mFmsSharedPreferences = mFmsSharedPreferences;
  }
}
