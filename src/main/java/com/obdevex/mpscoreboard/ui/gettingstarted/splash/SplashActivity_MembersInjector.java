/*
 * Injects four fields into SplashActivity: two SharedPreferences, the Application and a Gson. The
 * constructor stores one provider per field. injectMembers resolves each provider in a fixed order
 * and passes the value to that field's own static setter, which assigns the field directly.
 */
package com.obdevex.mpscoreboard.ui.gettingstarted.splash;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Sets the @Inject fields of SplashActivity by direct assignment, so they must stay non-private.
 */
@SuppressWarnings("WeakerAccess")
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  /**
   * Has the same type as mSharedPreferencesProvider, so the two are told apart only by their
   * position in the constructor and in create. Swapping those arguments still compiles but puts
   * each preferences object in the other field.
   */
  private final Provider<SharedPreferences> mFmsSharedPreferencesProvider;

  private final Provider<Application> mAppProvider;

  private final Provider<Gson> mGsonProvider;

  public SplashActivity_MembersInjector(Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<SharedPreferences> mFmsSharedPreferencesProvider, Provider<Application> mAppProvider,
      Provider<Gson> mGsonProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.mFmsSharedPreferencesProvider = mFmsSharedPreferencesProvider;
    this.mAppProvider = mAppProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<SharedPreferences> mFmsSharedPreferencesProvider, Provider<Application> mAppProvider,
      Provider<Gson> mGsonProvider) {
    return new SplashActivity_MembersInjector(mSharedPreferencesProvider, mFmsSharedPreferencesProvider, mAppProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Each setter writes a different field with a freshly fetched value, so no step depends on
    // another having run.
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectMFmsSharedPreferences(instance, mFmsSharedPreferencesProvider.get());
    injectMApp(instance, mAppProvider.get());
    injectMGson(instance, mGsonProvider.get());
  }

  public static void injectMSharedPreferences(SplashActivity instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }

  /**
   * Carries the fmsSharedPrefs qualifier, which tells this second preferences value apart from the
   * first.
   */
  @Named("fmsSharedPrefs")
  public static void injectMFmsSharedPreferences(SplashActivity instance,
      SharedPreferences mFmsSharedPreferences) {
    instance.mFmsSharedPreferences = mFmsSharedPreferences;
  }

  public static void injectMApp(SplashActivity instance, Application mApp) {
    // Stored exactly as given, with no check, like every setter here.
    instance.mApp = mApp;
  }

  public static void injectMGson(SplashActivity instance, Gson mGson) {
    instance.mGson = mGson;
  }
}
