/*
 * Sets the repository, Application and SharedPreferences fields of an AthleteTimelineViewModel
 * from three javax.inject providers. The constructor or create stores the providers. injectMembers
 * then asks each provider for a value at the moment of injection and writes the three fields in
 * the order repository, application, preferences. Each static inject method writes one field and
 * can also be called directly with a value; because they assign the fields directly, those fields
 * cannot be private.
 */
package com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.timeline;

import android.app.Application;
import android.content.SharedPreferences;

import com.obdevex.mpscoreboard.repository.MpRepoImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AthleteTimelineViewModel_MembersInjector implements MembersInjector<AthleteTimelineViewModel> {
  private final Provider<MpRepoImpl> mpRepoImplProvider;

  private final Provider<Application> mAppProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public AthleteTimelineViewModel_MembersInjector(Provider<MpRepoImpl> mpRepoImplProvider,
      Provider<Application> mAppProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mpRepoImplProvider = mpRepoImplProvider;
    this.mAppProvider = mAppProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<AthleteTimelineViewModel> create(
      Provider<MpRepoImpl> mpRepoImplProvider, Provider<Application> mAppProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new AthleteTimelineViewModel_MembersInjector(mpRepoImplProvider, mAppProvider, mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(AthleteTimelineViewModel instance) {
    // get is called on every injection, so whether two view models share one repository depends on
    // how the provider is scoped, not on this class.
    injectMpRepoImpl(instance, mpRepoImplProvider.get());
    injectMApp(instance, mAppProvider.get());
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  public static void injectMpRepoImpl(AthleteTimelineViewModel instance, MpRepoImpl mpRepoImpl) {
    instance.mpRepoImpl = mpRepoImpl;
  }

  public static void injectMApp(AthleteTimelineViewModel instance, Application mApp) {
    instance.mApp = mApp;
  }

  public static void injectMSharedPreferences(AthleteTimelineViewModel instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }
}
