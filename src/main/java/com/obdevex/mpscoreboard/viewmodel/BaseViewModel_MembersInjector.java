/*
 * Dagger members injector for BaseViewModel: it holds one Provider per injected field and, in
 * injectMembers, asks each provider for a value and writes it straight into the instance's field.
 * The static inject methods set one field each, can be called on their own, and are what
 * injectMembers is built from.
 */
package com.obdevex.mpscoreboard.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.obdevex.mpscoreboard.repository.MpRepoImpl;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Sets the @Inject fields of BaseViewModel by direct assignment, so they must stay non-private.
 */
@SuppressWarnings("WeakerAccess")
public final class BaseViewModel_MembersInjector implements MembersInjector<BaseViewModel> {
  /**
   * One provider per field, asked again on every injectMembers call; whether the same object comes
   * back each time depends on the binding that supplies it.
   */
  private final Provider<MpRepoImpl> mpRepoImplProvider;

  private final Provider<Application> mAppProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<SharedPreferences> mFmsSharedPreferencesProvider;

  private final Provider<Gson> mGsonProvider;

  public BaseViewModel_MembersInjector(Provider<MpRepoImpl> mpRepoImplProvider,
      Provider<Application> mAppProvider, Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<SharedPreferences> mFmsSharedPreferencesProvider, Provider<Gson> mGsonProvider) {
    this.mpRepoImplProvider = mpRepoImplProvider;
    this.mAppProvider = mAppProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.mFmsSharedPreferencesProvider = mFmsSharedPreferencesProvider;
    this.mGsonProvider = mGsonProvider;
  }

  /**
   * Same as the constructor, returned as a MembersInjector.
   */
  public static MembersInjector<BaseViewModel> create(Provider<MpRepoImpl> mpRepoImplProvider,
      Provider<Application> mAppProvider, Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<SharedPreferences> mFmsSharedPreferencesProvider, Provider<Gson> mGsonProvider) {
    return new BaseViewModel_MembersInjector(mpRepoImplProvider, mAppProvider, mSharedPreferencesProvider, mFmsSharedPreferencesProvider, mGsonProvider);
  }

  /**
   * Fills the five fields in a fixed order: repository, application, the two SharedPreferences,
   * then Gson.
   */
  @Override
  public void injectMembers(BaseViewModel instance) {
    injectMpRepoImpl(instance, mpRepoImplProvider.get());
    injectMApp(instance, mAppProvider.get());
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectMFmsSharedPreferences(instance, mFmsSharedPreferencesProvider.get());
    injectMGson(instance, mGsonProvider.get());
  }

  public static void injectMpRepoImpl(BaseViewModel instance, MpRepoImpl mpRepoImpl) {
    instance.mpRepoImpl = mpRepoImpl;
  }

  public static void injectMApp(BaseViewModel instance, Application mApp) {
    instance.mApp = mApp;
  }

  public static void injectMSharedPreferences(BaseViewModel instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }

  /**
   * Of the two SharedPreferences fields, this one takes the binding qualified as "fmsSharedPrefs",
   * while mSharedPreferences takes the one without a qualifier.
   */
  @Named("fmsSharedPrefs")
  public static void injectMFmsSharedPreferences(BaseViewModel instance,
      SharedPreferences mFmsSharedPreferences) {
    instance.mFmsSharedPreferences = mFmsSharedPreferences;
  }

  public static void injectMGson(BaseViewModel instance, Gson mGson) {
    instance.mGson = mGson;
  }
}
