/*
 * Injects an already constructed MpBaseRepo by writing each dependency straight into its fields.
 * The dependencies are network services for several environments, the database and its DAOs, a
 * Gson instance, SharedPreferences and the Application. The constructor, or create, stores one
 * provider per field. injectMembers then pulls one value from each provider and passes it to the
 * matching static setter. Each setter can also be called on its own to set a single field. Nothing
 * here chooses between environments, because every service variant is set on each injection.
 */
package com.obdevex.mpscoreboard.repository;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.obdevex.mpscoreboard.database.ObdeVexDatabase;
import com.obdevex.mpscoreboard.database.following.FollowingAthleteDao;
import com.obdevex.mpscoreboard.database.following.FollowingTeamDao;
import com.obdevex.mpscoreboard.database.latest.LatestDao;
import com.obdevex.mpscoreboard.database.school.SchoolDao;
import com.obdevex.mpscoreboard.database.scores.ContestDatesDao;
import com.obdevex.mpscoreboard.database.scores.ScoreboardEntityDao;
import com.obdevex.mpscoreboard.database.scores.ScoreboardNotificationDao;
import com.obdevex.mpscoreboard.database.scores.ScoresContestDao;
import com.obdevex.mpscoreboard.retrofit.FMSService;
import com.obdevex.mpscoreboard.retrofit.ObdevexService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Fills seventeen MpBaseRepo fields from providers. Three providers share the ObdevexService type
 * and two share FMSService. They are told apart only by position and qualifier, so swapping any
 * two still compiles but wires the wrong backend.
 */
public final class MpBaseRepo_MembersInjector implements MembersInjector<MpBaseRepo> {
  /**
   * No provider is called when the injector is built; each one is held here until injectMembers
   * asks it for a value.
   */
  private final Provider<ObdevexService> devApiServiceProvider;

  private final Provider<ObdevexService> stagingApiServiceProvider;

  private final Provider<ObdevexService> prodApiServiceProvider;

  private final Provider<FMSService> fmsProxyDevProvider;

  private final Provider<FMSService> fmsProxyProdProvider;

  /**
   * Held apart from the DAO providers; no DAO is derived from the database value, so each DAO set
   * on the repo comes from its own provider.
   */
  private final Provider<ObdeVexDatabase> appDatabaseProvider;

  private final Provider<SchoolDao> schoolDaoProvider;

  private final Provider<FollowingTeamDao> followingTeamDaoProvider;

  private final Provider<FollowingAthleteDao> athleteDaoProvider;

  private final Provider<ContestDatesDao> contestDatesDaoProvider;

  private final Provider<ScoresContestDao> scoresContestDaoProvider;

  private final Provider<ScoreboardEntityDao> scoreboardEntityDaoProvider;

  private final Provider<LatestDao> latestDaoProvider;

  private final Provider<ScoreboardNotificationDao> scoreboardNotificationDaoProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<Application> mAppProvider;

  /**
   * The parameter order is the contract with whatever builds this injector, and it matches the
   * order in create.
   */
  public MpBaseRepo_MembersInjector(Provider<ObdevexService> devApiServiceProvider,
      Provider<ObdevexService> stagingApiServiceProvider,
      Provider<ObdevexService> prodApiServiceProvider, Provider<FMSService> fmsProxyDevProvider,
      Provider<FMSService> fmsProxyProdProvider, Provider<ObdeVexDatabase> appDatabaseProvider,
      Provider<SchoolDao> schoolDaoProvider, Provider<FollowingTeamDao> followingTeamDaoProvider,
      Provider<FollowingAthleteDao> athleteDaoProvider,
      Provider<ContestDatesDao> contestDatesDaoProvider,
      Provider<ScoresContestDao> scoresContestDaoProvider,
      Provider<ScoreboardEntityDao> scoreboardEntityDaoProvider,
      Provider<LatestDao> latestDaoProvider,
      Provider<ScoreboardNotificationDao> scoreboardNotificationDaoProvider,
      Provider<Gson> mGsonProvider, Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<Application> mAppProvider) {
    this.devApiServiceProvider = devApiServiceProvider;
    this.stagingApiServiceProvider = stagingApiServiceProvider;
    this.prodApiServiceProvider = prodApiServiceProvider;
    this.fmsProxyDevProvider = fmsProxyDevProvider;
    this.fmsProxyProdProvider = fmsProxyProdProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.schoolDaoProvider = schoolDaoProvider;
    this.followingTeamDaoProvider = followingTeamDaoProvider;
    this.athleteDaoProvider = athleteDaoProvider;
    this.contestDatesDaoProvider = contestDatesDaoProvider;
    this.scoresContestDaoProvider = scoresContestDaoProvider;
    this.scoreboardEntityDaoProvider = scoreboardEntityDaoProvider;
    this.latestDaoProvider = latestDaoProvider;
    this.scoreboardNotificationDaoProvider = scoreboardNotificationDaoProvider;
    this.mGsonProvider = mGsonProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.mAppProvider = mAppProvider;
  }

  public static MembersInjector<MpBaseRepo> create(
      Provider<ObdevexService> devApiServiceProvider,
      Provider<ObdevexService> stagingApiServiceProvider,
      Provider<ObdevexService> prodApiServiceProvider, Provider<FMSService> fmsProxyDevProvider,
      Provider<FMSService> fmsProxyProdProvider, Provider<ObdeVexDatabase> appDatabaseProvider,
      Provider<SchoolDao> schoolDaoProvider, Provider<FollowingTeamDao> followingTeamDaoProvider,
      Provider<FollowingAthleteDao> athleteDaoProvider,
      Provider<ContestDatesDao> contestDatesDaoProvider,
      Provider<ScoresContestDao> scoresContestDaoProvider,
      Provider<ScoreboardEntityDao> scoreboardEntityDaoProvider,
      Provider<LatestDao> latestDaoProvider,
      Provider<ScoreboardNotificationDao> scoreboardNotificationDaoProvider,
      Provider<Gson> mGsonProvider, Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<Application> mAppProvider) {
    // Forwards the same seventeen providers in the same order and returns the result typed as
    // MembersInjector<MpBaseRepo>.
    return new MpBaseRepo_MembersInjector(devApiServiceProvider, stagingApiServiceProvider, prodApiServiceProvider, fmsProxyDevProvider, fmsProxyProdProvider, appDatabaseProvider, schoolDaoProvider, followingTeamDaoProvider, athleteDaoProvider, contestDatesDaoProvider, scoresContestDaoProvider, scoreboardEntityDaoProvider, latestDaoProvider, scoreboardNotificationDaoProvider, mGsonProvider, mSharedPreferencesProvider, mAppProvider);
  }

  @Override
  public void injectMembers(MpBaseRepo instance) {
    // Calls each provider's get exactly once per injection, in field order. If one throws, the
    // fields set before it keep their new values and the later ones keep their old values, leaving
    // the repo partly wired.
    injectDevApiService(instance, devApiServiceProvider.get());
    injectStagingApiService(instance, stagingApiServiceProvider.get());
    injectProdApiService(instance, prodApiServiceProvider.get());
    injectFmsProxyDev(instance, fmsProxyDevProvider.get());
    injectFmsProxyProd(instance, fmsProxyProdProvider.get());
    // The database comes before the DAOs in this sequence, but each DAO uses its own provider, so
    // no step depends on an earlier one.
    injectAppDatabase(instance, appDatabaseProvider.get());
    injectSchoolDao(instance, schoolDaoProvider.get());
    injectFollowingTeamDao(instance, followingTeamDaoProvider.get());
    injectAthleteDao(instance, athleteDaoProvider.get());
    injectContestDatesDao(instance, contestDatesDaoProvider.get());
    injectScoresContestDao(instance, scoresContestDaoProvider.get());
    injectScoreboardEntityDao(instance, scoreboardEntityDaoProvider.get());
    injectLatestDao(instance, latestDaoProvider.get());
    injectScoreboardNotificationDao(instance, scoreboardNotificationDaoProvider.get());
    injectMGson(instance, mGsonProvider.get());
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectMApp(instance, mAppProvider.get());
  }

  @InjectedFieldSignature("com.obdevex.mpscoreboard.repository.MpBaseRepo.devApiService")
  @Named("dev_api_service")
  public static void injectDevApiService(MpBaseRepo instance, ObdevexService devApiService) {
    // Plain assignment with no null check: whatever value is passed in, null included, is stored.
    instance.devApiService = devApiService;
  }

  @InjectedFieldSignature("com.obdevex.mpscoreboard.repository.MpBaseRepo.stagingApiService")
  @Named("staging_api_service")
  public static void injectStagingApiService(MpBaseRepo instance,
      ObdevexService stagingApiService) {
    instance.stagingApiService = stagingApiService;
  }

  @InjectedFieldSignature("com.obdevex.mpscoreboard.repository.MpBaseRepo.prodApiService")
  @Named("prod_api_service")
  public static void injectProdApiService(MpBaseRepo instance, ObdevexService prodApiService) {
    instance.prodApiService = prodApiService;
  }

  @InjectedFieldSignature("com.obdevex.mpscoreboard.repository.MpBaseRepo.fmsProxyDev")
  @Named("fms_proxy_dev")
  public static void injectFmsProxyDev(MpBaseRepo instance, FMSService fmsProxyDev) {
    // FMSService has two variants here, dev and prod, with no staging counterpart, unlike
    // ObdevexService.
    instance.fmsProxyDev = fmsProxyDev;
  }

  @InjectedFieldSignature("com.obdevex.mpscoreboard.repository.MpBaseRepo.fmsProxyProd")
  @Named("fms_proxy_prod")
  public static void injectFmsProxyProd(MpBaseRepo instance, FMSService fmsProxyProd) {
    instance.fmsProxyProd = fmsProxyProd;
  }

  /**
   * No qualifier from here on: the database and every DAO are matched by type alone.
   */
  @InjectedFieldSignature("com.obdevex.mpscoreboard.repository.MpBaseRepo.appDatabase")
  public static void injectAppDatabase(MpBaseRepo instance, ObdeVexDatabase appDatabase) {
    instance.appDatabase = appDatabase;
  }

  @InjectedFieldSignature("com.obdevex.mpscoreboard.repository.MpBaseRepo.schoolDao")
  public static void injectSchoolDao(MpBaseRepo instance, SchoolDao schoolDao) {
    instance.schoolDao = schoolDao;
  }

  @InjectedFieldSignature("com.obdevex.mpscoreboard.repository.MpBaseRepo.followingTeamDao")
  public static void injectFollowingTeamDao(MpBaseRepo instance,
      FollowingTeamDao followingTeamDao) {
    instance.followingTeamDao = followingTeamDao;
  }

  @InjectedFieldSignature("com.obdevex.mpscoreboard.repository.MpBaseRepo.athleteDao")
  public static void injectAthleteDao(MpBaseRepo instance, FollowingAthleteDao athleteDao) {
    // The field name athleteDao differs from its type FollowingAthleteDao. The signature string
    // records the field name, so renaming the field means updating this annotation too.
    instance.athleteDao = athleteDao;
  }

  @InjectedFieldSignature("com.obdevex.mpscoreboard.repository.MpBaseRepo.contestDatesDao")
  public static void injectContestDatesDao(MpBaseRepo instance, ContestDatesDao contestDatesDao) {
    instance.contestDatesDao = contestDatesDao;
  }

  @InjectedFieldSignature("com.obdevex.mpscoreboard.repository.MpBaseRepo.scoresContestDao")
  public static void injectScoresContestDao(MpBaseRepo instance,
      ScoresContestDao scoresContestDao) {
    instance.scoresContestDao = scoresContestDao;
  }

  @InjectedFieldSignature("com.obdevex.mpscoreboard.repository.MpBaseRepo.scoreboardEntityDao")
  public static void injectScoreboardEntityDao(MpBaseRepo instance,
      ScoreboardEntityDao scoreboardEntityDao) {
    instance.scoreboardEntityDao = scoreboardEntityDao;
  }

  @InjectedFieldSignature("com.obdevex.mpscoreboard.repository.MpBaseRepo.latestDao")
  public static void injectLatestDao(MpBaseRepo instance, LatestDao latestDao) {
    instance.latestDao = latestDao;
  }

  @InjectedFieldSignature("com.obdevex.mpscoreboard.repository.MpBaseRepo.scoreboardNotificationDao")
  public static void injectScoreboardNotificationDao(MpBaseRepo instance,
      ScoreboardNotificationDao scoreboardNotificationDao) {
    instance.scoreboardNotificationDao = scoreboardNotificationDao;
  }

  @InjectedFieldSignature("com.obdevex.mpscoreboard.repository.MpBaseRepo.mGson")
  public static void injectMGson(MpBaseRepo instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.obdevex.mpscoreboard.repository.MpBaseRepo.mSharedPreferences")
  public static void injectMSharedPreferences(MpBaseRepo instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }

  @InjectedFieldSignature("com.obdevex.mpscoreboard.repository.MpBaseRepo.mApp")
  public static void injectMApp(MpBaseRepo instance, Application mApp) {
    // Stores the Application object, which lives as long as the app process, unlike any single
    // activity.
    instance.mApp = mApp;
  }
}
