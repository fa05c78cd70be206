/*
 * Fills two fields of a SelectTeamViewModel, the repository and the Application. The constructor
 * and create take the two providers in the same order, and injectMembers reads each provider once
 * per call. It then passes each value to its own static setter, and those setters can also be used
 * alone.
 */
package com.obdevex.mpscoreboard.ui.search.searchschool.selectteam;

import android.app.Application;

import com.obdevex.mpscoreboard.repository.MpRepoImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of SelectTeamViewModel by direct assignment, so they must stay non-
 * private.
 */
@SuppressWarnings("WeakerAccess")
public final class SelectTeamViewModel_MembersInjector implements MembersInjector<SelectTeamViewModel> {
  private final Provider<MpRepoImpl> mpRepoImplProvider;

  private final Provider<Application> mAppProvider;

  public SelectTeamViewModel_MembersInjector(Provider<MpRepoImpl> mpRepoImplProvider,
      Provider<Application> mAppProvider) {
    this.mpRepoImplProvider = mpRepoImplProvider;
    this.mAppProvider = mAppProvider;
  }

  public static MembersInjector<SelectTeamViewModel> create(Provider<MpRepoImpl> mpRepoImplProvider,
      Provider<Application> mAppProvider) {
    return new SelectTeamViewModel_MembersInjector(mpRepoImplProvider, mAppProvider);
  }

  @Override
  public void injectMembers(SelectTeamViewModel instance) {
    // The repository is set before the Application; if the first provider throws, mApp is left
    // unset.
    injectMpRepoImpl(instance, mpRepoImplProvider.get());
    injectMApp(instance, mAppProvider.get());
  }

  public static void injectMpRepoImpl(SelectTeamViewModel instance, MpRepoImpl mpRepoImpl) {
    // Direct write with no check, so a null repository is stored as given.
    instance.mpRepoImpl = mpRepoImpl;
  }

  public static void injectMApp(SelectTeamViewModel instance, Application mApp) {
    instance.mApp = mApp;
  }
}
