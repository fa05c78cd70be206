/*
 * Builds the app's object graph and fills the fields of screens, view models, the repository and
 * the push receiver. The Builder collects four module objects, insists only on AppModule, and
 * hands them to AppComponentImpl, which wires all its Provider fields once in initialize.
 * Providers wrapped in DoubleCheck create their object on the first get() and return that same
 * object afterwards; the others call their module method again on every request. Each public
 * inject override forwards to a private helper that sets fields through the target's
 * MembersInjector. Shared preferences, Gson and the repository are fetched fresh for every
 * injection, while the Application, API services, database and DAOs come from the cached
 * providers. Every built component owns its own cached objects, so callers need to build once and
 * keep the result to share them.
 */
package com.obdevex.mpscoreboard.dagger;

import android.app.Application;
import android.content.Context;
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
import com.obdevex.mpscoreboard.notification.PushAirshipReceiver;
import com.obdevex.mpscoreboard.notification.PushAirshipReceiver_MembersInjector;
import com.obdevex.mpscoreboard.repository.MpBaseRepo;
import com.obdevex.mpscoreboard.repository.MpBaseRepo_MembersInjector;
import com.obdevex.mpscoreboard.retrofit.FMSService;
import com.obdevex.mpscoreboard.retrofit.ObdevexService;
import com.obdevex.mpscoreboard.ui.DbHelperViewModel;
import com.obdevex.mpscoreboard.ui.MainActivity;
import com.obdevex.mpscoreboard.ui.MainActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.WebViewFragment;
import com.obdevex.mpscoreboard.ui.WebViewFragment_MembersInjector;
import com.obdevex.mpscoreboard.ui.athletedetail.AthleteDetailsActivity;
import com.obdevex.mpscoreboard.ui.athletedetail.AthleteDetailsActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.awards.AthleteAwardsFragment;
import com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.awards.AthleteAwardsFragment_MembersInjector;
import com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.home.AthleteHomeFragment;
import com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.home.AthleteHomeFragment_MembersInjector;
import com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.profile.AthleteProfileActivity;
import com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.profile.AthleteProfileActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.stats.AthleteStatsActivity;
import com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.stats.AthleteStatsActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.stats.statleader.AthleteStatLeadersActivity;
import com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.stats.statleader.AthleteStatLeadersActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.timeline.AthleteTimelineViewModel;
import com.obdevex.mpscoreboard.ui.coachdetail.CoachDetailActivity;
import com.obdevex.mpscoreboard.ui.coachdetail.CoachDetailActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.following.FollowingFragment;
import com.obdevex.mpscoreboard.ui.following.FollowingFragment_MembersInjector;
import com.obdevex.mpscoreboard.ui.following.FollowingViewModel;
import com.obdevex.mpscoreboard.ui.followingdetail.FollowingTeamDetailActivity;
import com.obdevex.mpscoreboard.ui.followingdetail.FollowingTeamDetailActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.followingdetail.FollowingTeamDetailViewModel;
import com.obdevex.mpscoreboard.ui.followingdetail.ranking.TeamRankingLandingActivity;
import com.obdevex.mpscoreboard.ui.followingdetail.ranking.TeamRankingLandingActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.followingdetail.ranking.TeamRankingsActivity;
import com.obdevex.mpscoreboard.ui.followingdetail.ranking.TeamRankingsActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.followingdetail.roster.RosterActivity;
import com.obdevex.mpscoreboard.ui.followingdetail.roster.RosterActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.followingdetail.roster.deletedathletes.DeletedAthleteBottomSheetDialog;
import com.obdevex.mpscoreboard.ui.followingdetail.roster.deletedathletes.DeletedAthleteBottomSheetDialog_MembersInjector;
import com.obdevex.mpscoreboard.ui.followingdetail.roster.staff.AddStaffBottomSheetDialog;
import com.obdevex.mpscoreboard.ui.followingdetail.roster.staff.AddStaffBottomSheetDialog_MembersInjector;
import com.obdevex.mpscoreboard.ui.followingdetail.schedule.ScheduleActivity;
import com.obdevex.mpscoreboard.ui.followingdetail.schedule.ScheduleActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.followingdetail.schedule.SearchSchoolBottomSheetDialog;
import com.obdevex.mpscoreboard.ui.followingdetail.schedule.SearchSchoolBottomSheetDialog_MembersInjector;
import com.obdevex.mpscoreboard.ui.followingdetail.schedule.boxscore.BoxScoreActivity;
import com.obdevex.mpscoreboard.ui.followingdetail.schedule.boxscore.BoxScoreActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.followingdetail.schedule.deletedschedules.DeletedSchedulesActivity;
import com.obdevex.mpscoreboard.ui.followingdetail.schedule.deletedschedules.DeletedSchedulesActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.followingdetail.schedule.editschedule.EditScheduleBottomSheetDialog;
import com.obdevex.mpscoreboard.ui.followingdetail.schedule.editschedule.EditScheduleBottomSheetDialog_MembersInjector;
import com.obdevex.mpscoreboard.ui.followingdetail.schedule.playerofthegame.PlayerOfTheGameBottomSheetDialog;
import com.obdevex.mpscoreboard.ui.followingdetail.schedule.playerofthegame.PlayerOfTheGameBottomSheetDialog_MembersInjector;
import com.obdevex.mpscoreboard.ui.followingdetail.standing.TeamStandingActivity;
import com.obdevex.mpscoreboard.ui.followingdetail.standing.TeamStandingActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.followingdetail.teamhome.TeamHomeFragment;
import com.obdevex.mpscoreboard.ui.followingdetail.teamhome.TeamHomeFragment_MembersInjector;
import com.obdevex.mpscoreboard.ui.followingdetail.teamvideo.TeamVideoActivity;
import com.obdevex.mpscoreboard.ui.followingdetail.teamvideo.TeamVideoActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.gettingstarted.coachaccess.CoachAccessResponseActivity;
import com.obdevex.mpscoreboard.ui.gettingstarted.coachaccess.CoachAccessResponseActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.gettingstarted.coachaccess.JoinTeamActivity;
import com.obdevex.mpscoreboard.ui.gettingstarted.coachaccess.JoinTeamActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.gettingstarted.forgotpassword.ForgotPasswordActivity;
import com.obdevex.mpscoreboard.ui.gettingstarted.forgotpassword.ForgotPasswordActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.gettingstarted.login.LoginActivity;
import com.obdevex.mpscoreboard.ui.gettingstarted.login.LoginActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.gettingstarted.login.LoginViewModel;
import com.obdevex.mpscoreboard.ui.gettingstarted.onboarding.OnBoardingClaimActivity;
import com.obdevex.mpscoreboard.ui.gettingstarted.onboarding.OnBoardingClaimActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.gettingstarted.onboarding.OnBoardingClaimAthleteActivity;
import com.obdevex.mpscoreboard.ui.gettingstarted.onboarding.OnBoardingClaimAthleteActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.gettingstarted.onboarding.claim.ClaimProfileActivity;
import com.obdevex.mpscoreboard.ui.gettingstarted.onboarding.claim.ClaimProfileActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.gettingstarted.onboarding.claim.ClaimSuccessActivity;
import com.obdevex.mpscoreboard.ui.gettingstarted.onboarding.claim.ClaimSuccessActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.gettingstarted.registration.RegistrationActivity;
import com.obdevex.mpscoreboard.ui.gettingstarted.registration.RegistrationActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.gettingstarted.registration.SelectRoleActivity;
import com.obdevex.mpscoreboard.ui.gettingstarted.registration.SelectRoleActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.gettingstarted.registrationloginchooser.RegistrationLoginChooserActivity;
import com.obdevex.mpscoreboard.ui.gettingstarted.registrationloginchooser.RegistrationLoginChooserActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.gettingstarted.splash.SplashActivity;
import com.obdevex.mpscoreboard.ui.gettingstarted.splash.SplashActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.gettingstarted.splash.SplashViewModel;
import com.obdevex.mpscoreboard.ui.gettingstarted.statisticianaccess.SelectCoachActivity;
import com.obdevex.mpscoreboard.ui.gettingstarted.statisticianaccess.SelectCoachActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.gettingstarted.statisticianaccess.StatisticianRequestResponseActivity;
import com.obdevex.mpscoreboard.ui.gettingstarted.statisticianaccess.StatisticianRequestResponseActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.gettingstarted.statisticianaccess.StatisticianSendRequestActivity;
import com.obdevex.mpscoreboard.ui.gettingstarted.statisticianaccess.StatisticianSendRequestActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.latest.LatestFragment;
import com.obdevex.mpscoreboard.ui.latest.LatestFragment_MembersInjector;
import com.obdevex.mpscoreboard.ui.latest.latestadapter.LatestAdapter;
import com.obdevex.mpscoreboard.ui.latest.latestadapter.LatestAdapter_MembersInjector;
import com.obdevex.mpscoreboard.ui.latest.latestadapter.LatestShortsVideoHolder;
import com.obdevex.mpscoreboard.ui.latest.latestdetail.LatestDetailActivity;
import com.obdevex.mpscoreboard.ui.latest.latestdetail.LatestDetailActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.latest.latestdetail.playoff.PlayoffsFragment;
import com.obdevex.mpscoreboard.ui.latest.latestdetail.playoff.PlayoffsFragment_MembersInjector;
import com.obdevex.mpscoreboard.ui.latest.latestdetail.rankings.LatestDetailFullRankingActivity;
import com.obdevex.mpscoreboard.ui.latest.latestdetail.rankings.LatestDetailFullRankingActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.latest.latestdetail.rankings.LatestDetailRankingsFragment;
import com.obdevex.mpscoreboard.ui.latest.latestdetail.rankings.LatestDetailRankingsFragment_MembersInjector;
import com.obdevex.mpscoreboard.ui.latest.latestdetail.stats.LatestDetailStatsFragment;
import com.obdevex.mpscoreboard.ui.latest.latestdetail.stats.LatestDetailStatsFragment_MembersInjector;
import com.obdevex.mpscoreboard.ui.latest.videocenter.VideoCenterActivity;
import com.obdevex.mpscoreboard.ui.latest.videocenter.VideoCenterActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.nativecontest.NativeContestActivity;
import com.obdevex.mpscoreboard.ui.nativecontest.NativeContestActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.nativecontest.drilldowns.TeamContestActivity;
import com.obdevex.mpscoreboard.ui.nativecontest.drilldowns.TeamContestActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.nativecontest.drilldowns.roster.MiniAthleteActivity;
import com.obdevex.mpscoreboard.ui.nativecontest.drilldowns.roster.MiniAthleteActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.nativecontest.drilldowns.roster.RosterDrillDownFragment;
import com.obdevex.mpscoreboard.ui.nativecontest.drilldowns.roster.RosterDrillDownFragment_MembersInjector;
import com.obdevex.mpscoreboard.ui.nativecontest.drilldowns.schedule.MiniNativeContestActivity;
import com.obdevex.mpscoreboard.ui.nativecontest.drilldowns.schedule.MiniNativeContestActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.nativecontest.drilldowns.schedule.ScheduleDrillDownFragment;
import com.obdevex.mpscoreboard.ui.nativecontest.drilldowns.schedule.ScheduleDrillDownFragment_MembersInjector;
import com.obdevex.mpscoreboard.ui.nativecontest.fanchat.FanChatActivity;
import com.obdevex.mpscoreboard.ui.nativecontest.fanchat.FanChatActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.nativecontest.gametracker.GameTrackerFragment;
import com.obdevex.mpscoreboard.ui.nativecontest.gametracker.GameTrackerFragment_MembersInjector;
import com.obdevex.mpscoreboard.ui.nativecontest.live.NativeContestWatchFragment;
import com.obdevex.mpscoreboard.ui.nativecontest.live.NativeContestWatchFragment_MembersInjector;
import com.obdevex.mpscoreboard.ui.nativecontest.matchup.MatchUpFragment;
import com.obdevex.mpscoreboard.ui.nativecontest.matchup.MatchUpFragment_MembersInjector;
import com.obdevex.mpscoreboard.ui.nativecontest.recap.RecapFragment;
import com.obdevex.mpscoreboard.ui.nativecontest.recap.RecapFragment_MembersInjector;
import com.obdevex.mpscoreboard.ui.nativecontest.stats.NativeContestStatsFragment;
import com.obdevex.mpscoreboard.ui.nativecontest.stats.NativeContestStatsFragment_MembersInjector;
import com.obdevex.mpscoreboard.ui.nearbygames.NearByGamesActivity;
import com.obdevex.mpscoreboard.ui.nearbygames.NearByGamesActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.notification.NotificationAthleteActivity;
import com.obdevex.mpscoreboard.ui.notification.NotificationAthleteActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.notification.NotificationDetailActivity;
import com.obdevex.mpscoreboard.ui.notification.NotificationDetailActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.notification.NotificationTeamListActivity;
import com.obdevex.mpscoreboard.ui.notification.NotificationTeamListActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.notification.notificationsubscription.NotificationSubscriptionActivity;
import com.obdevex.mpscoreboard.ui.notification.notificationsubscription.NotificationSubscriptionActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.profiles.GuestProfileActivity;
import com.obdevex.mpscoreboard.ui.profiles.GuestProfileActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.profiles.MyTeamsActivity;
import com.obdevex.mpscoreboard.ui.profiles.MyTeamsActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.profiles.ProfileActivity;
import com.obdevex.mpscoreboard.ui.profiles.ProfileActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.profiles.athleticdirector.AthleticDirectorTeamsActivity;
import com.obdevex.mpscoreboard.ui.profiles.athleticdirector.AthleticDirectorTeamsActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.profiles.claimedprofiles.ClaimedProfilesActivity;
import com.obdevex.mpscoreboard.ui.profiles.claimedprofiles.ClaimedProfilesActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.profiles.claimedprofiles.ClaimingProfileActivity;
import com.obdevex.mpscoreboard.ui.profiles.claimedprofiles.ClaimingProfileActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.profiles.manageprofiles.ManageTeamsActivity;
import com.obdevex.mpscoreboard.ui.profiles.manageprofiles.ManageTeamsActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.profiles.personalinformation.EditPersonalInformationActivity;
import com.obdevex.mpscoreboard.ui.profiles.personalinformation.EditPersonalInformationActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.profiles.personalinformation.UpdateEmailActivity;
import com.obdevex.mpscoreboard.ui.profiles.personalinformation.UpdateEmailActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.profiles.personalinformation.UpdatePasswordActivity;
import com.obdevex.mpscoreboard.ui.profiles.personalinformation.UpdatePasswordActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.scores.ScoresFragment;
import com.obdevex.mpscoreboard.ui.scores.ScoresFragment_MembersInjector;
import com.obdevex.mpscoreboard.ui.scores.addscoreboard.AddScoreboardActivity;
import com.obdevex.mpscoreboard.ui.scores.addscoreboard.AddScoreboardActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.scores.scoreboard.ScoreboardDetailActivity;
import com.obdevex.mpscoreboard.ui.scores.scoreboard.ScoreboardDetailActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.search.SearchActivity;
import com.obdevex.mpscoreboard.ui.search.SearchActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.search.searchathlete.SearchAthleteFragment;
import com.obdevex.mpscoreboard.ui.search.searchathlete.SearchAthleteFragment_MembersInjector;
import com.obdevex.mpscoreboard.ui.search.searchschool.SchoolSearchViewModel;
import com.obdevex.mpscoreboard.ui.search.searchschool.SearchSchoolFragment;
import com.obdevex.mpscoreboard.ui.search.searchschool.SearchSchoolFragment_MembersInjector;
import com.obdevex.mpscoreboard.ui.search.searchschool.selectteam.SelectTeamActivity;
import com.obdevex.mpscoreboard.ui.search.searchschool.selectteam.SelectTeamActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.search.searchschool.selectteam.SelectTeamViewModel;
import com.obdevex.mpscoreboard.ui.search.searchschool.selectteam.SelectTeamViewModel_MembersInjector;
import com.obdevex.mpscoreboard.ui.setting.DeleteAccountActivity;
import com.obdevex.mpscoreboard.ui.setting.DeleteAccountActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.setting.LegalActivity;
import com.obdevex.mpscoreboard.ui.setting.LegalActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.setting.SettingActivity;
import com.obdevex.mpscoreboard.ui.setting.SettingActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.setting.UpdateSchoolActivity;
import com.obdevex.mpscoreboard.ui.setting.UpdateSchoolActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.setting.VideoSettingActivity;
import com.obdevex.mpscoreboard.ui.setting.VideoSettingActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.specialoffers.NcsaAthleteActivity;
import com.obdevex.mpscoreboard.ui.specialoffers.NcsaAthleteActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.specialoffers.NcsaParentActivity;
import com.obdevex.mpscoreboard.ui.specialoffers.NcsaParentActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.specialoffers.SpecialOffersActivity;
import com.obdevex.mpscoreboard.ui.specialoffers.SpecialOffersActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.video.FullScreenVideoActivity;
import com.obdevex.mpscoreboard.ui.video.FullScreenVideoActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.video.shorts.ObdeVexShortsActivity;
import com.obdevex.mpscoreboard.ui.video.shorts.ObdeVexShortsActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.video.shorts.ObdeVexShortsFragment;
import com.obdevex.mpscoreboard.ui.video.shorts.ObdeVexShortsFragment_MembersInjector;
import com.obdevex.mpscoreboard.ui.videoadmin.MyVideoDetailActivity;
import com.obdevex.mpscoreboard.ui.videoadmin.MyVideoDetailActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.videoadmin.MyVideosActivity;
import com.obdevex.mpscoreboard.ui.videoadmin.MyVideosActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.videoadmin.ReportVideoBottomSheetDialog;
import com.obdevex.mpscoreboard.ui.videoadmin.ReportVideoBottomSheetDialog_MembersInjector;
import com.obdevex.mpscoreboard.ui.videoupload.VideoUploadActivity;
import com.obdevex.mpscoreboard.ui.videoupload.VideoUploadActivity_MembersInjector;
import com.obdevex.mpscoreboard.ui.videoupload.athletesearch.VideoUploadAthleteSearchFragment;
import com.obdevex.mpscoreboard.ui.videoupload.athletesearch.VideoUploadAthleteSearchFragment_MembersInjector;
import com.obdevex.mpscoreboard.ui.videoupload.athletesearch.VideoUploadRosterActivity;
import com.obdevex.mpscoreboard.ui.watch.WatchFragment;
import com.obdevex.mpscoreboard.ui.watch.WatchFragment_MembersInjector;
import com.obdevex.mpscoreboard.viewmodel.BaseViewModel;
import com.obdevex.mpscoreboard.viewmodel.BaseViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Holds no state; the only way to get a component is builder() followed by build().
 */
public final class DaggerAppComponent {
  private DaggerAppComponent() {}

  /**
   * Returns a new Builder on each call, so two builders can produce two independent graphs, each
   * with its own database, services and Application provider.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects modules before the graph exists; every field starts null and only build() fills in
   * the defaults.
   */
  public static final class Builder {
    /**
     * The one module build() refuses to default; leaving it unset makes build() throw.
     */
    private AppModule appModule;

    private NetworkModule networkModule;

    private RetrofitModule retrofitModule;

    private RepositoryModule repositoryModule;

    private Builder() {
    }

    /**
     * checkNotNull throws NullPointerException right away on null, so a null module fails here and
     * not later inside the graph. Calling the setter again replaces the earlier module.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Optional: if never called, build() puts in a no-argument NetworkModule.
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Optional: if never called, build() puts in a no-argument RetrofitModule.
     */
    public Builder retrofitModule(RetrofitModule retrofitModule) {
      this.retrofitModule = Preconditions.checkNotNull(retrofitModule);
      return this;
    }

    /**
     * Optional: if never called, build() puts in a no-argument RepositoryModule.
     */
    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * Fails with IllegalStateException when appModule was never set, before any default is
     * created. The defaults are written back into the builder, so a second build() on the same
     * builder reuses those module objects but still returns a new component with its own cached
     * providers.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // A module supplied through the setter always wins; the default is created only when the
      // field is still null.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (retrofitModule == null) {
        this.retrofitModule = new RetrofitModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // The component is complete when this returns, because the constructor runs initialize
      // before handing back the instance.
      return new AppComponentImpl(appModule, networkModule, retrofitModule, repositoryModule);
    }
  }

  /**
   * Owns every provider of the graph. The cached providers hold one object per component instance,
   * not per process, and direct module calls such as sharedPreferences() return whatever the
   * module gives on each call.
   */
  private static final class AppComponentImpl implements AppComponent {
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Wrapped in DoubleCheck, so every get() after the first returns the same Application.
     * Preferences, context, database name and the inject helpers all read through this one cached
     * object.
     */
    private Provider<Application> providesApplicationProvider;

    /**
     * Not wrapped, so each get() calls the module method again. Its only reader is the interceptor
     * factory; inject helpers use sharedPreferences() instead, which calls the same module method
     * directly.
     */
    private Provider<SharedPreferences> providesSharedPreferencesProvider;

    /**
     * Not cached: every OkHttpClient creation asks for a new interceptor, which in turn asks for
     * the preferences again.
     */
    private Provider<Interceptor> providesInterceptorProvider;

    /**
     * Not cached, so each API service that asks for a client gets the result of its own module
     * call and keeps it for as long as the component lives.
     */
    private Provider<OkHttpClient> providesOkHttpClientProvider;

    /**
     * Cached once and passed to all five Retrofit services built in initialize, dev, staging and
     * prod for the main API and dev and prod for FMS.
     */
    private Provider<RxJava2CallAdapterFactory> providesRxJava2CallAdapterFactoryProvider;

    /**
     * Three bindings of the same ObdevexService type, one per environment, kept apart by separate
     * providers. Each is single per component and keeps the OkHttpClient it received when it was
     * first created.
     */
    private Provider<ObdevexService> providesDevApiServiceProvider;

    private Provider<ObdevexService> providesStagingApiServiceProvider;

    private Provider<ObdevexService> providesProdApiServiceProvider;

    /**
     * Created from the network module alone, unlike the main interceptor, which is built from the
     * preferences provider.
     */
    private Provider<Interceptor> providesFMSInterceptorProvider;

    /**
     * Not cached; each FMS service calls it once, at its own first creation, so the two FMS
     * services do not receive one shared client object from this component.
     */
    private Provider<OkHttpClient> providesFMSOkHttpClientProvider;

    /**
     * Read only by the two FMS service factories. The inject helpers don't use this field; they
     * call the Gson module method directly.
     */
    private Provider<Gson> providesGsonProvider;

    /**
     * Cached: the FMS dev service is built on the first get() and that object is returned
     * afterwards.
     */
    private Provider<FMSService> providesFMSDevProvider;

    /**
     * Cached in the same way as the dev binding; the two only differ by the factory that builds
     * them.
     */
    private Provider<FMSService> providesFMSProdProvider;

    /**
     * Not cached, but it is read only while the cached database is being created, so in practice
     * it is consulted once per component.
     */
    private Provider<String> provideDatabaseName$app_releaseProvider;

    /**
     * Cached context taken from the cached Application; passed only to the database factory.
     */
    private Provider<Context> provideContext$app_releaseProvider;

    /**
     * One database per component. Every DAO provider below is built from this provider, so all
     * DAOs come from the same database instance.
     */
    private Provider<ObdeVexDatabase> provideAppDatabase$app_releaseProvider;

    /**
     * Each DAO provider is cached, so repeated injections hand out the same DAO object; the first
     * get() of any DAO also creates the database if nothing else has done so yet.
     */
    private Provider<SchoolDao> provideSchoolDao$app_releaseProvider;

    private Provider<FollowingTeamDao> provideFollowingTeamDao$app_releaseProvider;

    private Provider<FollowingAthleteDao> provideFollowingAthleteDao$app_releaseProvider;

    private Provider<ContestDatesDao> provideContestDatesDao$app_releaseProvider;

    private Provider<ScoresContestDao> provideScoreboardContestDao$app_releaseProvider;

    private Provider<ScoreboardEntityDao> provideScoreboardEntityDao$app_releaseProvider;

    private Provider<LatestDao> provideLatestDao$app_releaseProvider;

    private Provider<ScoreboardNotificationDao> provideScoreboardNotificationDao$app_releaseProvider;

    /**
     * Stored because sharedPreferences() and namedSharedPreferences() call AppModule methods long
     * after construction, every time a target is injected.
     */
    private final AppModule appModule;

    /**
     * Stored so that inject helpers can call the Gson module method directly on every injection.
     */
    private final NetworkModule networkModule;

    /**
     * Stored so that each view model injection can ask the module for a repository object.
     */
    private final RepositoryModule repositoryModule;

    /**
     * RetrofitModule is used only inside initialize and is not kept as a field, since no inject
     * helper needs it after the providers exist.
     */
    private AppComponentImpl(AppModule appModuleParam, NetworkModule networkModuleParam,
        RetrofitModule retrofitModuleParam, RepositoryModule repositoryModuleParam) {
      this.appModule = appModuleParam;
      this.networkModule = networkModuleParam;
      this.repositoryModule = repositoryModuleParam;
      // Runs last in the constructor. build() does not return the component until the providers
      // are assigned, so no inject call can see a null provider.
      initialize(appModuleParam, networkModuleParam, retrofitModuleParam, repositoryModuleParam);
    }

    /**
     * No caching here: each call invokes the AppModule method with the cached Application, and
     * whether two calls give the same object depends only on that module method.
     */
    private SharedPreferences sharedPreferences() {
      return AppModule_ProvidesSharedPreferencesFactory.providesSharedPreferences(appModule, providesApplicationProvider.get());
    }

    /**
     * Same shape as sharedPreferences() but uses the FMS preferences method of AppModule, so
     * targets that need both receive two separate preference sources.
     */
    private SharedPreferences namedSharedPreferences() {
      return AppModule_ProvidesFmsSharedPreferencesFactory.providesFmsSharedPreferences(appModule, providesApplicationProvider.get());
    }

    /**
     * Order matters: each create() receives the provider fields as they are at that moment, so a
     * line placed above the provider it depends on would pass null. For example, the OkHttpClient
     * provider needs the interceptor provider, which needs the preferences provider, which needs
     * the Application provider, so they are assigned in that order.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam, final NetworkModule networkModuleParam,
        final RetrofitModule retrofitModuleParam,
        final RepositoryModule repositoryModuleParam) {
      // Cached first because almost every later provider is built from it.
      this.providesApplicationProvider = DoubleCheck.provider(AppModule_ProvidesApplicationFactory.create(appModuleParam));
      // Left uncached; the interceptor chain pulls new preferences through it on each client
      // creation.
      this.providesSharedPreferencesProvider = AppModule_ProvidesSharedPreferencesFactory.create(appModuleParam, providesApplicationProvider);
      // Built from the preferences provider, so every new interceptor starts from preferences read
      // at that moment.
      this.providesInterceptorProvider = NetworkModule_ProvidesInterceptorFactory.create(networkModuleParam, providesSharedPreferencesProvider);
      // Each get() builds a new interceptor and client; nothing here caches the pair.
      this.providesOkHttpClientProvider = NetworkModule_ProvidesOkHttpClientFactory.create(networkModuleParam, providesInterceptorProvider);
      // Cached before the services below, which all take this provider as an argument.
      this.providesRxJava2CallAdapterFactoryProvider = DoubleCheck.provider(RetrofitModule_ProvidesRxJava2CallAdapterFactoryFactory.create(retrofitModuleParam));
      // The dev service is created on its first get(), which pulls one client through the uncached
      // chain above; that client stays inside the cached service.
      this.providesDevApiServiceProvider = DoubleCheck.provider(RetrofitModule_ProvidesDevApiServiceFactory.create(retrofitModuleParam, providesOkHttpClientProvider, providesRxJava2CallAdapterFactoryProvider));
      // Same inputs as the dev service, but its own DoubleCheck, so the staging service is created
      // and cached separately.
      this.providesStagingApiServiceProvider = DoubleCheck.provider(RetrofitModule_ProvidesStagingApiServiceFactory.create(retrofitModuleParam, providesOkHttpClientProvider, providesRxJava2CallAdapterFactoryProvider));
      // Third separate cache for the same service type; the three are kept apart only by their
      // provider fields.
      this.providesProdApiServiceProvider = DoubleCheck.provider(RetrofitModule_ProvidesProdApiServiceFactory.create(retrofitModuleParam, providesOkHttpClientProvider, providesRxJava2CallAdapterFactoryProvider));
      // Needs nothing but the network module, so it can be assigned anywhere before the FMS client
      // line.
      this.providesFMSInterceptorProvider = NetworkModule_ProvidesFMSInterceptorFactory.create(networkModuleParam);
      // Must follow the FMS interceptor line, which it receives as an argument.
      this.providesFMSOkHttpClientProvider = NetworkModule_ProvidesFMSOkHttpClientFactory.create(networkModuleParam, providesFMSInterceptorProvider);
      // Assigned before the FMS services because both take it as an argument; it stays uncached.
      this.providesGsonProvider = NetworkModule_ProvidesGsonFactory.create(networkModuleParam);
      // Unlike the main API services, the FMS services also receive the Gson provider, and they
      // use the FMS client chain, not the preference-based one.
      this.providesFMSDevProvider = DoubleCheck.provider(RetrofitModule_ProvidesFMSDevFactory.create(retrofitModuleParam, providesFMSOkHttpClientProvider, providesRxJava2CallAdapterFactoryProvider, providesGsonProvider));
      this.providesFMSProdProvider = DoubleCheck.provider(RetrofitModule_ProvidesFMSProdFactory.create(retrofitModuleParam, providesFMSOkHttpClientProvider, providesRxJava2CallAdapterFactoryProvider, providesGsonProvider));
      // Reads the name from the cached Application; uncached, but only consulted while the
      // database is being created.
      this.provideDatabaseName$app_releaseProvider = AppModule_ProvideDatabaseName$app_releaseFactory.create(appModuleParam, providesApplicationProvider);
      // Cached so the database factory always gets the same context object.
      this.provideContext$app_releaseProvider = DoubleCheck.provider(AppModule_ProvideContext$app_releaseFactory.create(appModuleParam, providesApplicationProvider));
      // Reads the name and context providers only on the first get(); later calls return the
      // cached database.
      this.provideAppDatabase$app_releaseProvider = DoubleCheck.provider(AppModule_ProvideAppDatabase$app_releaseFactory.create(appModuleParam, provideDatabaseName$app_releaseProvider, provideContext$app_releaseProvider));
      // Each DAO line takes the database provider, so all eight must come after the database line.
      this.provideSchoolDao$app_releaseProvider = DoubleCheck.provider(AppModule_ProvideSchoolDao$app_releaseFactory.create(appModuleParam, provideAppDatabase$app_releaseProvider));
      this.provideFollowingTeamDao$app_releaseProvider = DoubleCheck.provider(AppModule_ProvideFollowingTeamDao$app_releaseFactory.create(appModuleParam, provideAppDatabase$app_releaseProvider));
      this.provideFollowingAthleteDao$app_releaseProvider = DoubleCheck.provider(AppModule_ProvideFollowingAthleteDao$app_releaseFactory.create(appModuleParam, provideAppDatabase$app_releaseProvider));
      this.provideContestDatesDao$app_releaseProvider = DoubleCheck.provider(AppModule_ProvideContestDatesDao$app_releaseFactory.create(appModuleParam, provideAppDatabase$app_releaseProvider));
      this.provideScoreboardContestDao$app_releaseProvider = DoubleCheck.provider(AppModule_ProvideScoreboardContestDao$app_releaseFactory.create(appModuleParam, provideAppDatabase$app_releaseProvider));
      this.provideScoreboardEntityDao$app_releaseProvider = DoubleCheck.provider(AppModule_ProvideScoreboardEntityDao$app_releaseFactory.create(appModuleParam, provideAppDatabase$app_releaseProvider));
      this.provideLatestDao$app_releaseProvider = DoubleCheck.provider(AppModule_ProvideLatestDao$app_releaseFactory.create(appModuleParam, provideAppDatabase$app_releaseProvider));
      // Last DAO; nothing reads these DAO providers except the repository injection helper.
      this.provideScoreboardNotificationDao$app_releaseProvider = DoubleCheck.provider(AppModule_ProvideScoreboardNotificationDao$app_releaseFactory.create(appModuleParam, provideAppDatabase$app_releaseProvider));
    }

    /**
     * The public inject overrides discard the helper's return value; callers see only the side
     * effect of their fields being set.
     */
    @Override
    public void inject(MpBaseRepo mpBaseRepo) {
      // The repository receives the broadest set of dependencies of any target here: all five
      // services, the database and all DAOs.
      injectMpBaseRepo(mpBaseRepo);
    }

    /**
     * View model overrides forward to helpers that set the five BaseViewModel members on the
     * instance.
     */
    @Override
    public void inject(LoginViewModel loginViewModel) {
      injectLoginViewModel(loginViewModel);
    }

    @Override
    public void inject(FollowingViewModel followingViewModel) {
      injectFollowingViewModel(followingViewModel);
    }

    @Override
    public void inject(FollowingFragment followingFragment) {
      injectFollowingFragment(followingFragment);
    }

    @Override
    public void inject(FollowingTeamDetailViewModel followingTeamDetailViewModel) {
      injectFollowingTeamDetailViewModel(followingTeamDetailViewModel);
    }

    @Override
    public void inject(WebViewFragment webViewFragment) {
      injectWebViewFragment(webViewFragment);
    }

    @Override
    public void inject(SplashActivity splashActivity) {
      injectSplashActivity(splashActivity);
    }

    @Override
    public void inject(SplashViewModel splashViewModel) {
      injectSplashViewModel(splashViewModel);
    }

    @Override
    public void inject(SchoolSearchViewModel schoolSearchViewModel) {
      injectSchoolSearchViewModel(schoolSearchViewModel);
    }

    /**
     * Forwards to a helper that uses SelectTeamViewModel's own injector and sets only the
     * repository and the Application.
     */
    @Override
    public void inject(SelectTeamViewModel selectTeamViewModel) {
      injectSelectTeamViewModel(selectTeamViewModel);
    }

    @Override
    public void inject(FollowingTeamDetailActivity followingTeamDetailActivity) {
      injectFollowingTeamDetailActivity(followingTeamDetailActivity);
    }

    @Override
    public void inject(DbHelperViewModel dbHelperViewModel) {
      injectDbHelperViewModel(dbHelperViewModel);
    }

    @Override
    public void inject(SearchSchoolFragment searchSchoolFragment) {
      injectSearchSchoolFragment(searchSchoolFragment);
    }

    @Override
    public void inject(AthleteTimelineViewModel athleteTimelineViewModel) {
      injectAthleteTimelineViewModel(athleteTimelineViewModel);
    }

    /**
     * Works for the base type directly, so any subclass passed as BaseViewModel gets the same five
     * members as the dedicated overloads.
     */
    @Override
    public void inject(BaseViewModel baseViewModel) {
      injectBaseViewModel(baseViewModel);
    }

    @Override
    public void inject(LoginActivity loginActivity) {
      injectLoginActivity(loginActivity);
    }

    @Override
    public void inject(FullScreenVideoActivity fullScreenVideoActivity) {
      injectFullScreenVideoActivity(fullScreenVideoActivity);
    }

    @Override
    public void inject(ScoresFragment scoresFragment) {
      injectScoresFragment(scoresFragment);
    }

    @Override
    public void inject(ScheduleActivity scheduleActivity) {
      injectScheduleActivity(scheduleActivity);
    }

    @Override
    public void inject(SearchSchoolBottomSheetDialog searchSchoolBottomSheetDialog) {
      injectSearchSchoolBottomSheetDialog(searchSchoolBottomSheetDialog);
    }

    @Override
    public void inject(BoxScoreActivity boxScoreActivity) {
      injectBoxScoreActivity(boxScoreActivity);
    }

    /**
     * Overload resolution picks the override by the argument's static type, so a subclass passed
     * under a supertype gets only the supertype's members.
     */
    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    @Override
    public void inject(LatestFragment latestFragment) {
      injectLatestFragment(latestFragment);
    }

    @Override
    public void inject(SearchAthleteFragment searchAthleteFragment) {
      injectSearchAthleteFragment(searchAthleteFragment);
    }

    @Override
    public void inject(VideoCenterActivity videoCenterActivity) {
      injectVideoCenterActivity(videoCenterActivity);
    }

    @Override
    public void inject(LatestDetailRankingsFragment latestDetailRankingsFragment) {
      injectLatestDetailRankingsFragment(latestDetailRankingsFragment);
    }

    @Override
    public void inject(LatestDetailActivity latestDetailActivity) {
      injectLatestDetailActivity(latestDetailActivity);
    }

    @Override
    public void inject(RosterActivity rosterActivity) {
      injectRosterActivity(rosterActivity);
    }

    @Override
    public void inject(AthleteDetailsActivity athleteDetailsActivity) {
      injectAthleteDetailsActivity(athleteDetailsActivity);
    }

    @Override
    public void inject(ScoreboardDetailActivity scoreboardDetailActivity) {
      injectScoreboardDetailActivity(scoreboardDetailActivity);
    }

    @Override
    public void inject(CoachDetailActivity coachDetailActivity) {
      injectCoachDetailActivity(coachDetailActivity);
    }

    @Override
    public void inject(RegistrationLoginChooserActivity registrationLoginChooserActivity) {
      injectRegistrationLoginChooserActivity(registrationLoginChooserActivity);
    }

    @Override
    public void inject(ForgotPasswordActivity forgotPasswordActivity) {
      injectForgotPasswordActivity(forgotPasswordActivity);
    }

    @Override
    public void inject(SettingActivity settingActivity) {
      injectSettingActivity(settingActivity);
    }

    @Override
    public void inject(ClaimProfileActivity claimProfileActivity) {
      injectClaimProfileActivity(claimProfileActivity);
    }

    @Override
    public void inject(ClaimSuccessActivity claimSuccessActivity) {
      injectClaimSuccessActivity(claimSuccessActivity);
    }

    @Override
    public void inject(PushAirshipReceiver pushAirshipReceiver) {
      injectPushAirshipReceiver(pushAirshipReceiver);
    }

    @Override
    public void inject(UpdateSchoolActivity updateSchoolActivity) {
      injectUpdateSchoolActivity(updateSchoolActivity);
    }

    @Override
    public void inject(LegalActivity legalActivity) {
      injectLegalActivity(legalActivity);
    }

    @Override
    public void inject(VideoSettingActivity videoSettingActivity) {
      injectVideoSettingActivity(videoSettingActivity);
    }

    @Override
    public void inject(NotificationTeamListActivity notificationTeamListActivity) {
      injectNotificationTeamListActivity(notificationTeamListActivity);
    }

    @Override
    public void inject(NotificationDetailActivity notificationDetailActivity) {
      injectNotificationDetailActivity(notificationDetailActivity);
    }

    @Override
    public void inject(LatestDetailStatsFragment latestDetailStatsFragment) {
      injectLatestDetailStatsFragment(latestDetailStatsFragment);
    }

    @Override
    public void inject(SearchActivity searchActivity) {
      injectSearchActivity(searchActivity);
    }

    @Override
    public void inject(AddScoreboardActivity addScoreboardActivity) {
      injectAddScoreboardActivity(addScoreboardActivity);
    }

    @Override
    public void inject(AthleteAwardsFragment athleteAwardsFragment) {
      injectAthleteAwardsFragment(athleteAwardsFragment);
    }

    @Override
    public void inject(RegistrationActivity registrationActivity) {
      injectRegistrationActivity(registrationActivity);
    }

    @Override
    public void inject(SelectRoleActivity selectRoleActivity) {
      injectSelectRoleActivity(selectRoleActivity);
    }

    @Override
    public void inject(OnBoardingClaimAthleteActivity onBoardingClaimAthleteActivity) {
      injectOnBoardingClaimAthleteActivity(onBoardingClaimAthleteActivity);
    }

    @Override
    public void inject(OnBoardingClaimActivity onBoardingClaimActivity) {
      injectOnBoardingClaimActivity(onBoardingClaimActivity);
    }

    @Override
    public void inject(JoinTeamActivity joinTeamActivity) {
      injectJoinTeamActivity(joinTeamActivity);
    }

    @Override
    public void inject(CoachAccessResponseActivity coachAccessResponseActivity) {
      injectCoachAccessResponseActivity(coachAccessResponseActivity);
    }

    @Override
    public void inject(SelectCoachActivity selectCoachActivity) {
      injectSelectCoachActivity(selectCoachActivity);
    }

    @Override
    public void inject(StatisticianSendRequestActivity statisticianSendRequestActivity) {
      injectStatisticianSendRequestActivity(statisticianSendRequestActivity);
    }

    @Override
    public void inject(StatisticianRequestResponseActivity statisticianRequestResponseActivity) {
      injectStatisticianRequestResponseActivity(statisticianRequestResponseActivity);
    }

    @Override
    public void inject(SelectTeamActivity selectTeamActivity) {
      injectSelectTeamActivity(selectTeamActivity);
    }

    @Override
    public void inject(PlayerOfTheGameBottomSheetDialog playerOfTheGameBottomSheetDialog) {
      injectPlayerOfTheGameBottomSheetDialog(playerOfTheGameBottomSheetDialog);
    }

    @Override
    public void inject(TeamHomeFragment teamHomeFragment) {
      injectTeamHomeFragment(teamHomeFragment);
    }

    @Override
    public void inject(DeletedAthleteBottomSheetDialog deletedAthleteBottomSheetDialog) {
      injectDeletedAthleteBottomSheetDialog(deletedAthleteBottomSheetDialog);
    }

    @Override
    public void inject(EditScheduleBottomSheetDialog editScheduleBottomSheetDialog) {
      injectEditScheduleBottomSheetDialog(editScheduleBottomSheetDialog);
    }

    @Override
    public void inject(DeletedSchedulesActivity deletedSchedulesActivity) {
      injectDeletedSchedulesActivity(deletedSchedulesActivity);
    }

    @Override
    public void inject(AthleteHomeFragment athleteHomeFragment) {
      injectAthleteHomeFragment(athleteHomeFragment);
    }

    @Override
    public void inject(NotificationSubscriptionActivity notificationSubscriptionActivity) {
      injectNotificationSubscriptionActivity(notificationSubscriptionActivity);
    }

    @Override
    public void inject(EditPersonalInformationActivity editPersonalInformationActivity) {
      injectEditPersonalInformationActivity(editPersonalInformationActivity);
    }

    @Override
    public void inject(UpdateEmailActivity updateEmailActivity) {
      injectUpdateEmailActivity(updateEmailActivity);
    }

    @Override
    public void inject(UpdatePasswordActivity updatePasswordActivity) {
      injectUpdatePasswordActivity(updatePasswordActivity);
    }

    @Override
    public void inject(TeamVideoActivity teamVideoActivity) {
      injectTeamVideoActivity(teamVideoActivity);
    }

    @Override
    public void inject(VideoUploadAthleteSearchFragment videoUploadAthleteSearchFragment) {
      injectVideoUploadAthleteSearchFragment(videoUploadAthleteSearchFragment);
    }

    @Override
    public void inject(VideoUploadActivity videoUploadActivity) {
      injectVideoUploadActivity(videoUploadActivity);
    }

    @Override
    public void inject(SpecialOffersActivity specialOffersActivity) {
      injectSpecialOffersActivity(specialOffersActivity);
    }

    @Override
    public void inject(NcsaAthleteActivity ncsaAthleteActivity) {
      injectNcsaAthleteActivity(ncsaAthleteActivity);
    }

    @Override
    public void inject(NcsaParentActivity ncsaParentActivity) {
      injectNcsaParentActivity(ncsaParentActivity);
    }

    @Override
    public void inject(MyVideosActivity myVideosActivity) {
      injectMyVideosActivity(myVideosActivity);
    }

    @Override
    public void inject(MyVideoDetailActivity myVideoDetailActivity) {
      injectMyVideoDetailActivity(myVideoDetailActivity);
    }

    @Override
    public void inject(ReportVideoBottomSheetDialog reportVideoBottomSheetDialog) {
      injectReportVideoBottomSheetDialog(reportVideoBottomSheetDialog);
    }

    @Override
    public void inject(NotificationAthleteActivity notificationAthleteActivity) {
      injectNotificationAthleteActivity(notificationAthleteActivity);
    }

    @Override
    public void inject(AddStaffBottomSheetDialog addStaffBottomSheetDialog) {
      injectAddStaffBottomSheetDialog(addStaffBottomSheetDialog);
    }

    @Override
    public void inject(DeleteAccountActivity deleteAccountActivity) {
      injectDeleteAccountActivity(deleteAccountActivity);
    }

    @Override
    public void inject(ProfileActivity profileActivity) {
      injectProfileActivity(profileActivity);
    }

    @Override
    public void inject(MyTeamsActivity myTeamsActivity) {
      injectMyTeamsActivity(myTeamsActivity);
    }

    @Override
    public void inject(ClaimedProfilesActivity claimedProfilesActivity) {
      injectClaimedProfilesActivity(claimedProfilesActivity);
    }

    @Override
    public void inject(ClaimingProfileActivity claimingProfileActivity) {
      injectClaimingProfileActivity(claimingProfileActivity);
    }

    @Override
    public void inject(ManageTeamsActivity manageTeamsActivity) {
      injectManageTeamsActivity(manageTeamsActivity);
    }

    @Override
    public void inject(AthleticDirectorTeamsActivity athleticDirectorTeamsActivity) {
      injectAthleticDirectorTeamsActivity(athleticDirectorTeamsActivity);
    }

    @Override
    public void inject(GuestProfileActivity guestProfileActivity) {
      injectGuestProfileActivity(guestProfileActivity);
    }

    @Override
    public void inject(AthleteProfileActivity athleteProfileActivity) {
      injectAthleteProfileActivity(athleteProfileActivity);
    }

    @Override
    public void inject(PlayoffsFragment playoffsFragment) {
      injectPlayoffsFragment(playoffsFragment);
    }

    @Override
    public void inject(ObdeVexShortsFragment obdeVexShortsFragment) {
      injectObdeVexShortsFragment(obdeVexShortsFragment);
    }

    @Override
    public void inject(LatestAdapter latestAdapter) {
      injectLatestAdapter(latestAdapter);
    }

    @Override
    public void inject(LatestShortsVideoHolder latestShortsVideoHolder) {
      // No members to inject.
    }

    @Override
    public void inject(ObdeVexShortsActivity obdeVexShortsActivity) {
      injectObdeVexShortsActivity(obdeVexShortsActivity);
    }

    @Override
    public void inject(NativeContestActivity nativeContestActivity) {
      injectNativeContestActivity(nativeContestActivity);
    }

    @Override
    public void inject(GameTrackerFragment gameTrackerFragment) {
      injectGameTrackerFragment(gameTrackerFragment);
    }

    @Override
    public void inject(RecapFragment recapFragment) {
      injectRecapFragment(recapFragment);
    }

    @Override
    public void inject(NativeContestStatsFragment nativeContestStatsFragment) {
      injectNativeContestStatsFragment(nativeContestStatsFragment);
    }

    @Override
    public void inject(MatchUpFragment matchUpFragment) {
      injectMatchUpFragment(matchUpFragment);
    }

    @Override
    public void inject(TeamContestActivity teamContestActivity) {
      injectTeamContestActivity(teamContestActivity);
    }

    @Override
    public void inject(MiniNativeContestActivity miniNativeContestActivity) {
      injectMiniNativeContestActivity(miniNativeContestActivity);
    }

    @Override
    public void inject(MiniAthleteActivity miniAthleteActivity) {
      injectMiniAthleteActivity(miniAthleteActivity);
    }

    @Override
    public void inject(ScheduleDrillDownFragment scheduleDrillDownFragment) {
      injectScheduleDrillDownFragment(scheduleDrillDownFragment);
    }

    @Override
    public void inject(RosterDrillDownFragment rosterDrillDownFragment) {
      injectRosterDrillDownFragment(rosterDrillDownFragment);
    }

    @Override
    public void inject(VideoUploadRosterActivity videoUploadRosterActivity) {
      // No members to inject.
    }

    @Override
    public void inject(FanChatActivity fanChatActivity) {
      injectFanChatActivity(fanChatActivity);
    }

    @Override
    public void inject(TeamStandingActivity teamStandingActivity) {
      injectTeamStandingActivity(teamStandingActivity);
    }

    @Override
    public void inject(TeamRankingsActivity teamRankingActivity) {
      injectTeamRankingsActivity(teamRankingActivity);
    }

    @Override
    public void inject(TeamRankingLandingActivity teamRankingLandingActivity) {
      injectTeamRankingLandingActivity(teamRankingLandingActivity);
    }

    @Override
    public void inject(LatestDetailFullRankingActivity latestDetailFullRankingActivity) {
      injectLatestDetailFullRankingActivity(latestDetailFullRankingActivity);
    }

    @Override
    public void inject(AthleteStatsActivity athleteStatsActivity) {
      injectAthleteStatsActivity(athleteStatsActivity);
    }

    @Override
    public void inject(AthleteStatLeadersActivity athleteStatLeadersActivity) {
      injectAthleteStatLeadersActivity(athleteStatLeadersActivity);
    }

    @Override
    public void inject(NearByGamesActivity nearByGamesActivity) {
      injectNearByGamesActivity(nearByGamesActivity);
    }

    @Override
    public void inject(WatchFragment watchFragment) {
      injectWatchFragment(watchFragment);
    }

    @Override
    public void inject(NativeContestWatchFragment nativeContestWatchFragment) {
      injectNativeContestWatchFragment(nativeContestWatchFragment);
    }

    /**
     * Sets seventeen fields. The services, database, DAOs and Application come from cached
     * providers, so every repository injected by one component shares them. Gson and preferences
     * are fetched fresh on each call, and the repository gets no FMS-named preferences.
     */
    private MpBaseRepo injectMpBaseRepo(MpBaseRepo instance) {
      // The first get() on each service provider creates the service; a later repository injection
      // gets the same object back.
      MpBaseRepo_MembersInjector.injectDevApiService(instance, providesDevApiServiceProvider.get());
      MpBaseRepo_MembersInjector.injectStagingApiService(instance, providesStagingApiServiceProvider.get());
      MpBaseRepo_MembersInjector.injectProdApiService(instance, providesProdApiServiceProvider.get());
      MpBaseRepo_MembersInjector.injectFmsProxyDev(instance, providesFMSDevProvider.get());
      MpBaseRepo_MembersInjector.injectFmsProxyProd(instance, providesFMSProdProvider.get());
      // Fetching the database here first makes the DAO calls below reuse that same instance rather
      // than trigger creation.
      MpBaseRepo_MembersInjector.injectAppDatabase(instance, provideAppDatabase$app_releaseProvider.get());
      MpBaseRepo_MembersInjector.injectSchoolDao(instance, provideSchoolDao$app_releaseProvider.get());
      MpBaseRepo_MembersInjector.injectFollowingTeamDao(instance, provideFollowingTeamDao$app_releaseProvider.get());
      MpBaseRepo_MembersInjector.injectAthleteDao(instance, provideFollowingAthleteDao$app_releaseProvider.get());
      MpBaseRepo_MembersInjector.injectContestDatesDao(instance, provideContestDatesDao$app_releaseProvider.get());
      MpBaseRepo_MembersInjector.injectScoresContestDao(instance, provideScoreboardContestDao$app_releaseProvider.get());
      MpBaseRepo_MembersInjector.injectScoreboardEntityDao(instance, provideScoreboardEntityDao$app_releaseProvider.get());
      MpBaseRepo_MembersInjector.injectLatestDao(instance, provideLatestDao$app_releaseProvider.get());
      MpBaseRepo_MembersInjector.injectScoreboardNotificationDao(instance, provideScoreboardNotificationDao$app_releaseProvider.get());
      // Calls the module method directly instead of providesGsonProvider, so this Gson is the
      // result of its own module call, separate from the one the FMS services hold.
      MpBaseRepo_MembersInjector.injectMGson(instance, NetworkModule_ProvidesGsonFactory.providesGson(networkModule));
      // Preferences come from a direct module call on each injection, not from a cached object.
      MpBaseRepo_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      MpBaseRepo_MembersInjector.injectMApp(instance, providesApplicationProvider.get());
      return instance;
    }

    /**
     * Sets the five BaseViewModel members. The repository is a fresh module call per injection, so
     * two view models get the object each module call returns, not one cached repository.
     */
    private LoginViewModel injectLoginViewModel(LoginViewModel instance) {
      // RepositoryModule is not cached by the component; every view model injection calls
      // providesMpRepoImpl again.
      BaseViewModel_MembersInjector.injectMpRepoImpl(instance, RepositoryModule_ProvidesMpRepoImplFactory.providesMpRepoImpl(repositoryModule));
      // The Application is the cached one, identical across all injections from this component.
      BaseViewModel_MembersInjector.injectMApp(instance, providesApplicationProvider.get());
      BaseViewModel_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      // Gives the view model the FMS-named preferences alongside the default ones from the line
      // above.
      BaseViewModel_MembersInjector.injectMFmsSharedPreferences(instance, namedSharedPreferences());
      BaseViewModel_MembersInjector.injectMGson(instance, NetworkModule_ProvidesGsonFactory.providesGson(networkModule));
      return instance;
    }

    /**
     * Same five members and sources as the login view model: a fresh repository, both preference
     * sources, a fresh Gson and the cached Application.
     */
    private FollowingViewModel injectFollowingViewModel(FollowingViewModel instance) {
      BaseViewModel_MembersInjector.injectMpRepoImpl(instance, RepositoryModule_ProvidesMpRepoImplFactory.providesMpRepoImpl(repositoryModule));
      BaseViewModel_MembersInjector.injectMApp(instance, providesApplicationProvider.get());
      BaseViewModel_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      BaseViewModel_MembersInjector.injectMFmsSharedPreferences(instance, namedSharedPreferences());
      BaseViewModel_MembersInjector.injectMGson(instance, NetworkModule_ProvidesGsonFactory.providesGson(networkModule));
      return instance;
    }

    /**
     * A screen, not a view model, so it receives no repository; it gets the default preferences
     * and Gson, both obtained fresh.
     */
    private FollowingFragment injectFollowingFragment(FollowingFragment instance) {
      FollowingFragment_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      FollowingFragment_MembersInjector.injectMGson(instance, NetworkModule_ProvidesGsonFactory.providesGson(networkModule));
      return instance;
    }

    /**
     * The five BaseViewModel members, filled through the base injector, since this type has no
     * injector of its own.
     */
    private FollowingTeamDetailViewModel injectFollowingTeamDetailViewModel(
        FollowingTeamDetailViewModel instance) {
      BaseViewModel_MembersInjector.injectMpRepoImpl(instance, RepositoryModule_ProvidesMpRepoImplFactory.providesMpRepoImpl(repositoryModule));
      BaseViewModel_MembersInjector.injectMApp(instance, providesApplicationProvider.get());
      BaseViewModel_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      BaseViewModel_MembersInjector.injectMFmsSharedPreferences(instance, namedSharedPreferences());
      BaseViewModel_MembersInjector.injectMGson(instance, NetworkModule_ProvidesGsonFactory.providesGson(networkModule));
      return instance;
    }

    /**
     * Receives both preference sources and Gson; the FMS-named preferences come from
     * namedSharedPreferences(), not from the default ones.
     */
    private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
      WebViewFragment_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      WebViewFragment_MembersInjector.injectMGson(instance, NetworkModule_ProvidesGsonFactory.providesGson(networkModule));
      WebViewFragment_MembersInjector.injectMFmsSharedPreferences(instance, namedSharedPreferences());
      return instance;
    }

    /**
     * The only activity here that also receives the Application, taken from the cached provider;
     * its preferences and Gson are fetched on each call.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      SplashActivity_MembersInjector.injectMFmsSharedPreferences(instance, namedSharedPreferences());
      SplashActivity_MembersInjector.injectMApp(instance, providesApplicationProvider.get());
      SplashActivity_MembersInjector.injectMGson(instance, NetworkModule_ProvidesGsonFactory.providesGson(networkModule));
      return instance;
    }

    /**
     * The five BaseViewModel members, each fetched the same way as for every other view model.
     */
    private SplashViewModel injectSplashViewModel(SplashViewModel instance) {
      BaseViewModel_MembersInjector.injectMpRepoImpl(instance, RepositoryModule_ProvidesMpRepoImplFactory.providesMpRepoImpl(repositoryModule));
      BaseViewModel_MembersInjector.injectMApp(instance, providesApplicationProvider.get());
      BaseViewModel_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      BaseViewModel_MembersInjector.injectMFmsSharedPreferences(instance, namedSharedPreferences());
      BaseViewModel_MembersInjector.injectMGson(instance, NetworkModule_ProvidesGsonFactory.providesGson(networkModule));
      return instance;
    }

    /**
     * The five BaseViewModel members; the repository is a new module call on every injection.
     */
    private SchoolSearchViewModel injectSchoolSearchViewModel(SchoolSearchViewModel instance) {
      BaseViewModel_MembersInjector.injectMpRepoImpl(instance, RepositoryModule_ProvidesMpRepoImplFactory.providesMpRepoImpl(repositoryModule));
      BaseViewModel_MembersInjector.injectMApp(instance, providesApplicationProvider.get());
      BaseViewModel_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      BaseViewModel_MembersInjector.injectMFmsSharedPreferences(instance, namedSharedPreferences());
      BaseViewModel_MembersInjector.injectMGson(instance, NetworkModule_ProvidesGsonFactory.providesGson(networkModule));
      return instance;
    }

    /**
     * Gets only two members, so this view model has no preferences or Gson from the component.
     */
    private SelectTeamViewModel injectSelectTeamViewModel(SelectTeamViewModel instance) {
      // The repository comes from the module on this call, like the view models that use the base
      // injector.
      SelectTeamViewModel_MembersInjector.injectMpRepoImpl(instance, RepositoryModule_ProvidesMpRepoImplFactory.providesMpRepoImpl(repositoryModule));
      SelectTeamViewModel_MembersInjector.injectMApp(instance, providesApplicationProvider.get());
      return instance;
    }

    /**
     * Default preferences and Gson only; no FMS-named preferences and no repository.
     */
    private FollowingTeamDetailActivity injectFollowingTeamDetailActivity(
        FollowingTeamDetailActivity instance) {
      FollowingTeamDetailActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      FollowingTeamDetailActivity_MembersInjector.injectMGson(instance, NetworkModule_ProvidesGsonFactory.providesGson(networkModule));
      return instance;
    }

    /**
     * The five BaseViewModel members; the Application is the cached one, the rest are fetched on
     * this call.
     */
    private DbHelperViewModel injectDbHelperViewModel(DbHelperViewModel instance) {
      BaseViewModel_MembersInjector.injectMpRepoImpl(instance, RepositoryModule_ProvidesMpRepoImplFactory.providesMpRepoImpl(repositoryModule));
      BaseViewModel_MembersInjector.injectMApp(instance, providesApplicationProvider.get());
      BaseViewModel_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      BaseViewModel_MembersInjector.injectMFmsSharedPreferences(instance, namedSharedPreferences());
      BaseViewModel_MembersInjector.injectMGson(instance, NetworkModule_ProvidesGsonFactory.providesGson(networkModule));
      return instance;
    }

    /**
     * Only the default preferences.
     */
    private SearchSchoolFragment injectSearchSchoolFragment(SearchSchoolFragment instance) {
      SearchSchoolFragment_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      return instance;
    }

    /**
     * The five BaseViewModel members, filled through the base injector.
     */
    private AthleteTimelineViewModel injectAthleteTimelineViewModel(
        AthleteTimelineViewModel instance) {
      BaseViewModel_MembersInjector.injectMpRepoImpl(instance, RepositoryModule_ProvidesMpRepoImplFactory.providesMpRepoImpl(repositoryModule));
      BaseViewModel_MembersInjector.injectMApp(instance, providesApplicationProvider.get());
      BaseViewModel_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      BaseViewModel_MembersInjector.injectMFmsSharedPreferences(instance, namedSharedPreferences());
      BaseViewModel_MembersInjector.injectMGson(instance, NetworkModule_ProvidesGsonFactory.providesGson(networkModule));
      return instance;
    }

    /**
     * Fills a bare BaseViewModel with the same five members the subclass helpers set.
     */
    private BaseViewModel injectBaseViewModel(BaseViewModel instance) {
      BaseViewModel_MembersInjector.injectMpRepoImpl(instance, RepositoryModule_ProvidesMpRepoImplFactory.providesMpRepoImpl(repositoryModule));
      BaseViewModel_MembersInjector.injectMApp(instance, providesApplicationProvider.get());
      BaseViewModel_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      BaseViewModel_MembersInjector.injectMFmsSharedPreferences(instance, namedSharedPreferences());
      BaseViewModel_MembersInjector.injectMGson(instance, NetworkModule_ProvidesGsonFactory.providesGson(networkModule));
      return instance;
    }

    /**
     * Only the default preferences, fetched through a direct module call.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      return instance;
    }

    /**
     * Both preference sources plus a fresh Gson.
     */
    private FullScreenVideoActivity injectFullScreenVideoActivity(
        FullScreenVideoActivity instance) {
      FullScreenVideoActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      FullScreenVideoActivity_MembersInjector.injectMFmsSharedPreferences(instance, namedSharedPreferences());
      FullScreenVideoActivity_MembersInjector.injectMGson(instance, NetworkModule_ProvidesGsonFactory.providesGson(networkModule));
      return instance;
    }

    /**
     * Default preferences, Gson and FMS-named preferences, each fetched on this call.
     */
    private ScoresFragment injectScoresFragment(ScoresFragment instance) {
      ScoresFragment_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      ScoresFragment_MembersInjector.injectMGson(instance, NetworkModule_ProvidesGsonFactory.providesGson(networkModule));
      ScoresFragment_MembersInjector.injectMFmsSharedPreferences(instance, namedSharedPreferences());
      return instance;
    }

    /**
     * Both preference sources and a fresh Gson.
     */
    private ScheduleActivity injectScheduleActivity(ScheduleActivity instance) {
      ScheduleActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      ScheduleActivity_MembersInjector.injectMFmsSharedPreferences(instance, namedSharedPreferences());
      ScheduleActivity_MembersInjector.injectMGson(instance, NetworkModule_ProvidesGsonFactory.providesGson(networkModule));
      return instance;
    }

    /**
     * A dialog that receives only the default preferences.
     */
    private SearchSchoolBottomSheetDialog injectSearchSchoolBottomSheetDialog(
        SearchSchoolBottomSheetDialog instance) {
      SearchSchoolBottomSheetDialog_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      return instance;
    }

    /**
     * Gson and default preferences; the two setter calls write separate fields.
     */
    private BoxScoreActivity injectBoxScoreActivity(BoxScoreActivity instance) {
      BoxScoreActivity_MembersInjector.injectMGson(instance, NetworkModule_ProvidesGsonFactory.providesGson(networkModule));
      BoxScoreActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      return instance;
    }

    /**
     * Both preference sources and a fresh Gson, the same set the video and score screens get.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      MainActivity_MembersInjector.injectMFmsSharedPreferences(instance, namedSharedPreferences());
      MainActivity_MembersInjector.injectMGson(instance, NetworkModule_ProvidesGsonFactory.providesGson(networkModule));
      return instance;
    }

    /**
     * Default preferences and Gson, without the FMS-named preferences.
     */
    private LatestFragment injectLatestFragment(LatestFragment instance) {
      LatestFragment_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      LatestFragment_MembersInjector.injectMGson(instance, NetworkModule_ProvidesGsonFactory.providesGson(networkModule));
      return instance;
    }

    /**
     * Only the default preferences.
     */
    private SearchAthleteFragment injectSearchAthleteFragment(SearchAthleteFragment instance) {
      SearchAthleteFragment_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      return instance;
    }

    /**
     * Both preference sources and a fresh Gson.
     */
    private VideoCenterActivity injectVideoCenterActivity(VideoCenterActivity instance) {
      VideoCenterActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      VideoCenterActivity_MembersInjector.injectMFmsSharedPreferences(instance, namedSharedPreferences());
      VideoCenterActivity_MembersInjector.injectMGson(instance, NetworkModule_ProvidesGsonFactory.providesGson(networkModule));
      return instance;
    }

    /**
     * Gson and default preferences, fetched through direct module calls.
     */
    private LatestDetailRankingsFragment injectLatestDetailRankingsFragment(
        LatestDetailRankingsFragment instance) {
      LatestDetailRankingsFragment_MembersInjector.injectMGson(instance, NetworkModule_ProvidesGsonFactory.providesGson(networkModule));
      LatestDetailRankingsFragment_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      return instance;
    }

    /**
     * Only the default preferences.
     */
    private LatestDetailActivity injectLatestDetailActivity(LatestDetailActivity instance) {
      LatestDetailActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      return instance;
    }

    /**
     * Only the default preferences.
     */
    private RosterActivity injectRosterActivity(RosterActivity instance) {
      RosterActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      return instance;
    }

    /**
     * Default preferences and a fresh Gson.
     */
    private AthleteDetailsActivity injectAthleteDetailsActivity(AthleteDetailsActivity instance) {
      AthleteDetailsActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      AthleteDetailsActivity_MembersInjector.injectMGson(instance, NetworkModule_ProvidesGsonFactory.providesGson(networkModule));
      return instance;
    }

    /**
     * Default preferences, Gson and FMS-named preferences, each fetched on this call.
     */
    private ScoreboardDetailActivity injectScoreboardDetailActivity(
        ScoreboardDetailActivity instance) {
      ScoreboardDetailActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      ScoreboardDetailActivity_MembersInjector.injectMGson(instance, NetworkModule_ProvidesGsonFactory.providesGson(networkModule));
      ScoreboardDetailActivity_MembersInjector.injectMFmsSharedPreferences(instance, namedSharedPreferences());
      return instance;
    }

    /**
     * Only the default preferences.
     */
    private CoachDetailActivity injectCoachDetailActivity(CoachDetailActivity instance) {
      CoachDetailActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      return instance;
    }

    /**
     * Only the default preferences, fetched through sharedPreferences().
     */
    private RegistrationLoginChooserActivity injectRegistrationLoginChooserActivity(
        RegistrationLoginChooserActivity instance) {
      RegistrationLoginChooserActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      return instance;
    }

    /**
     * Only the default preferences.
     */
    private ForgotPasswordActivity injectForgotPasswordActivity(ForgotPasswordActivity instance) {
      ForgotPasswordActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      return instance;
    }

    /**
     * Only the default preferences.
     */
    private SettingActivity injectSettingActivity(SettingActivity instance) {
      SettingActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      return instance;
    }

    /**
     * Only the default preferences.
     */
    private ClaimProfileActivity injectClaimProfileActivity(ClaimProfileActivity instance) {
      ClaimProfileActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      return instance;
    }

    /**
     * Only the default preferences.
     */
    private ClaimSuccessActivity injectClaimSuccessActivity(ClaimSuccessActivity instance) {
      ClaimSuccessActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      return instance;
    }

    /**
     * The push receiver gets only the default preferences, through the same module call the
     * screens use.
     */
    private PushAirshipReceiver injectPushAirshipReceiver(PushAirshipReceiver instance) {
      PushAirshipReceiver_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      return instance;
    }

    /**
     * Only the default preferences.
     */
    private UpdateSchoolActivity injectUpdateSchoolActivity(UpdateSchoolActivity instance) {
      UpdateSchoolActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      return instance;
    }

    /**
     * Only the default preferences.
     */
    private LegalActivity injectLegalActivity(LegalActivity instance) {
      LegalActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      return instance;
    }

    /**
     * Only the default preferences.
     */
    private VideoSettingActivity injectVideoSettingActivity(VideoSettingActivity instance) {
      VideoSettingActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      return instance;
    }

    /**
     * Only the default preferences.
     */
    private NotificationTeamListActivity injectNotificationTeamListActivity(
        NotificationTeamListActivity instance) {
      NotificationTeamListActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      return instance;
    }

    /**
     * Only the default preferences.
     */
    private NotificationDetailActivity injectNotificationDetailActivity(
        NotificationDetailActivity instance) {
      NotificationDetailActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      return instance;
    }

    /**
     * Only the default preferences; the rankings fragment also receives Gson, this one does not.
     */
    private LatestDetailStatsFragment injectLatestDetailStatsFragment(
        LatestDetailStatsFragment instance) {
      LatestDetailStatsFragment_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      return instance;
    }

    /**
     * Only the default preferences.
     */
    private SearchActivity injectSearchActivity(SearchActivity instance) {
      SearchActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      return instance;
    }

    /**
     * Only the default preferences.
     */
    private AddScoreboardActivity injectAddScoreboardActivity(AddScoreboardActivity instance) {
      AddScoreboardActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      return instance;
    }

    /**
     * Only the default preferences.
     */
    private AthleteAwardsFragment injectAthleteAwardsFragment(AthleteAwardsFragment instance) {
      AthleteAwardsFragment_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      return instance;
    }

    /**
     * Only the default preferences.
     */
    private RegistrationActivity injectRegistrationActivity(RegistrationActivity instance) {
      RegistrationActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      return instance;
    }

    /**
     * Only the default preferences.
     */
    private SelectRoleActivity injectSelectRoleActivity(SelectRoleActivity instance) {
      SelectRoleActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      return instance;
    }

    /**
     * Only the default preferences.
     */
    private OnBoardingClaimAthleteActivity injectOnBoardingClaimAthleteActivity(
        OnBoardingClaimAthleteActivity instance) {
      OnBoardingClaimAthleteActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      return instance;
    }

    /**
     * Only the default preferences.
     */
    private OnBoardingClaimActivity injectOnBoardingClaimActivity(OnBoardingClaimActivity instance) {
      OnBoardingClaimActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      return instance;
    }

    /**
     * Only the default preferences.
     */
    private JoinTeamActivity injectJoinTeamActivity(JoinTeamActivity instance) {
      JoinTeamActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      return instance;
    }

    /**
     * Only the default preferences.
     */
    private CoachAccessResponseActivity injectCoachAccessResponseActivity(
        CoachAccessResponseActivity instance) {
      CoachAccessResponseActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      return instance;
    }

    /**
     * Only the default preferences.
     */
    private SelectCoachActivity injectSelectCoachActivity(SelectCoachActivity instance) {
      SelectCoachActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      return instance;
    }

    /**
     * Only the default preferences.
     */
    private StatisticianSendRequestActivity injectStatisticianSendRequestActivity(
        StatisticianSendRequestActivity instance) {
      StatisticianSendRequestActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      return instance;
    }

    /**
     * Only the default preferences.
     */
    private StatisticianRequestResponseActivity injectStatisticianRequestResponseActivity(
        StatisticianRequestResponseActivity instance) {
      StatisticianRequestResponseActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      return instance;
    }

    /**
     * The activity receives only the default preferences, while its view model gets the repository
     * and Application.
     */
    private SelectTeamActivity injectSelectTeamActivity(SelectTeamActivity instance) {
      SelectTeamActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      return instance;
    }

    /**
     * A dialog that receives only the default preferences.
     */
    private PlayerOfTheGameBottomSheetDialog injectPlayerOfTheGameBottomSheetDialog(
        PlayerOfTheGameBottomSheetDialog instance) {
      PlayerOfTheGameBottomSheetDialog_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      return instance;
    }

    /**
     * Only the default preferences.
     */
    private TeamHomeFragment injectTeamHomeFragment(TeamHomeFragment instance) {
      TeamHomeFragment_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      return instance;
    }

    /**
     * A dialog that receives only the default preferences.
     */
    private DeletedAthleteBottomSheetDialog injectDeletedAthleteBottomSheetDialog(
        DeletedAthleteBottomSheetDialog instance) {
      DeletedAthleteBottomSheetDialog_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      return instance;
    }

    /**
     * A dialog that receives only the default preferences.
     */
    private EditScheduleBottomSheetDialog injectEditScheduleBottomSheetDialog(
        EditScheduleBottomSheetDialog instance) {
      EditScheduleBottomSheetDialog_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      return instance;
    }

    /**
     * Only the default preferences.
     */
    private DeletedSchedulesActivity injectDeletedSchedulesActivity(
        DeletedSchedulesActivity instance) {
      DeletedSchedulesActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      return instance;
    }

    /**
     * Default preferences and a fresh Gson.
     */
    private AthleteHomeFragment injectAthleteHomeFragment(AthleteHomeFragment instance) {
      AthleteHomeFragment_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      AthleteHomeFragment_MembersInjector.injectMGson(instance, NetworkModule_ProvidesGsonFactory.providesGson(networkModule));
      return instance;
    }

    /**
     * Only the default preferences.
     */
    private NotificationSubscriptionActivity injectNotificationSubscriptionActivity(
        NotificationSubscriptionActivity instance) {
      NotificationSubscriptionActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      return instance;
    }

    /**
     * Default preferences and a fresh Gson.
     */
    private EditPersonalInformationActivity injectEditPersonalInformationActivity(
        EditPersonalInformationActivity instance) {
      EditPersonalInformationActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      EditPersonalInformationActivity_MembersInjector.injectMGson(instance, NetworkModule_ProvidesGsonFactory.providesGson(networkModule));
      return instance;
    }

    /**
     * Default preferences and a fresh Gson.
     */
    private UpdateEmailActivity injectUpdateEmailActivity(UpdateEmailActivity instance) {
      UpdateEmailActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      UpdateEmailActivity_MembersInjector.injectMGson(instance, NetworkModule_ProvidesGsonFactory.providesGson(networkModule));
      return instance;
    }

    /**
     * Default preferences and a fresh Gson.
     */
    private UpdatePasswordActivity injectUpdatePasswordActivity(UpdatePasswordActivity instance) {
      UpdatePasswordActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      UpdatePasswordActivity_MembersInjector.injectMGson(instance, NetworkModule_ProvidesGsonFactory.providesGson(networkModule));
      return instance;
    }

    /**
     * Both preference sources and a fresh Gson.
     */
    private TeamVideoActivity injectTeamVideoActivity(TeamVideoActivity instance) {
      TeamVideoActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      TeamVideoActivity_MembersInjector.injectMFmsSharedPreferences(instance, namedSharedPreferences());
      TeamVideoActivity_MembersInjector.injectMGson(instance, NetworkModule_ProvidesGsonFactory.providesGson(networkModule));
      return instance;
    }

    /**
     * Only the default preferences.
     */
    private VideoUploadAthleteSearchFragment injectVideoUploadAthleteSearchFragment(
        VideoUploadAthleteSearchFragment instance) {
      VideoUploadAthleteSearchFragment_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      return instance;
    }

    /**
     * Only the default preferences.
     */
    private VideoUploadActivity injectVideoUploadActivity(VideoUploadActivity instance) {
      VideoUploadActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      return instance;
    }

    /**
     * Only the default preferences.
     */
    private SpecialOffersActivity injectSpecialOffersActivity(SpecialOffersActivity instance) {
      SpecialOffersActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      return instance;
    }

    /**
     * Only the default preferences.
     */
    private NcsaAthleteActivity injectNcsaAthleteActivity(NcsaAthleteActivity instance) {
      NcsaAthleteActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      return instance;
    }

    /**
     * Only the default preferences.
     */
    private NcsaParentActivity injectNcsaParentActivity(NcsaParentActivity instance) {
      NcsaParentActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      return instance;
    }

    /**
     * Only the default preferences; the detail screen below also gets the FMS-named preferences
     * and Gson.
     */
    private MyVideosActivity injectMyVideosActivity(MyVideosActivity instance) {
      MyVideosActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      return instance;
    }

    /**
     * Both preference sources and a fresh Gson.
     */
    private MyVideoDetailActivity injectMyVideoDetailActivity(MyVideoDetailActivity instance) {
      MyVideoDetailActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      MyVideoDetailActivity_MembersInjector.injectMFmsSharedPreferences(instance, namedSharedPreferences());
      MyVideoDetailActivity_MembersInjector.injectMGson(instance, NetworkModule_ProvidesGsonFactory.providesGson(networkModule));
      return instance;
    }

    /**
     * A dialog that receives only the default preferences.
     */
    private ReportVideoBottomSheetDialog injectReportVideoBottomSheetDialog(
        ReportVideoBottomSheetDialog instance) {
      ReportVideoBottomSheetDialog_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      return instance;
    }

    /**
     * Only the default preferences.
     */
    private NotificationAthleteActivity injectNotificationAthleteActivity(
        NotificationAthleteActivity instance) {
      NotificationAthleteActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      return instance;
    }

    /**
     * A dialog that receives only the default preferences.
     */
    private AddStaffBottomSheetDialog injectAddStaffBottomSheetDialog(
        AddStaffBottomSheetDialog instance) {
      AddStaffBottomSheetDialog_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      return instance;
    }

    /**
     * Only the default preferences.
     */
    private DeleteAccountActivity injectDeleteAccountActivity(DeleteAccountActivity instance) {
      DeleteAccountActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      return instance;
    }

    /**
     * Default preferences and a fresh Gson.
     */
    private ProfileActivity injectProfileActivity(ProfileActivity instance) {
      ProfileActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      ProfileActivity_MembersInjector.injectMGson(instance, NetworkModule_ProvidesGsonFactory.providesGson(networkModule));
      return instance;
    }

    /**
     * Default preferences and a fresh Gson.
     */
    private MyTeamsActivity injectMyTeamsActivity(MyTeamsActivity instance) {
      MyTeamsActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      MyTeamsActivity_MembersInjector.injectMGson(instance, NetworkModule_ProvidesGsonFactory.providesGson(networkModule));
      return instance;
    }

    /**
     * Default preferences and a fresh Gson.
     */
    private ClaimedProfilesActivity injectClaimedProfilesActivity(ClaimedProfilesActivity instance) {
      ClaimedProfilesActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      ClaimedProfilesActivity_MembersInjector.injectMGson(instance, NetworkModule_ProvidesGsonFactory.providesGson(networkModule));
      return instance;
    }

    /**
     * Default preferences and a fresh Gson.
     */
    private ClaimingProfileActivity injectClaimingProfileActivity(ClaimingProfileActivity instance) {
      ClaimingProfileActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      ClaimingProfileActivity_MembersInjector.injectMGson(instance, NetworkModule_ProvidesGsonFactory.providesGson(networkModule));
      return instance;
    }

    /**
     * Default preferences and a fresh Gson.
     */
    private ManageTeamsActivity injectManageTeamsActivity(ManageTeamsActivity instance) {
      ManageTeamsActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      ManageTeamsActivity_MembersInjector.injectMGson(instance, NetworkModule_ProvidesGsonFactory.providesGson(networkModule));
      return instance;
    }

    /**
     * Default preferences and a fresh Gson.
     */
    private AthleticDirectorTeamsActivity injectAthleticDirectorTeamsActivity(
        AthleticDirectorTeamsActivity instance) {
      AthleticDirectorTeamsActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      AthleticDirectorTeamsActivity_MembersInjector.injectMGson(instance, NetworkModule_ProvidesGsonFactory.providesGson(networkModule));
      return instance;
    }

    /**
     * Default preferences and a fresh Gson.
     */
    private GuestProfileActivity injectGuestProfileActivity(GuestProfileActivity instance) {
      GuestProfileActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      GuestProfileActivity_MembersInjector.injectMGson(instance, NetworkModule_ProvidesGsonFactory.providesGson(networkModule));
      return instance;
    }

    /**
     * Default preferences and a fresh Gson.
     */
    private AthleteProfileActivity injectAthleteProfileActivity(AthleteProfileActivity instance) {
      AthleteProfileActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      AthleteProfileActivity_MembersInjector.injectMGson(instance, NetworkModule_ProvidesGsonFactory.providesGson(networkModule));
      return instance;
    }

    /**
     * Only the default preferences.
     */
    private PlayoffsFragment injectPlayoffsFragment(PlayoffsFragment instance) {
      PlayoffsFragment_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      return instance;
    }

    /**
     * Both preference sources and a fresh Gson.
     */
    private ObdeVexShortsFragment injectObdeVexShortsFragment(ObdeVexShortsFragment instance) {
      ObdeVexShortsFragment_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      ObdeVexShortsFragment_MembersInjector.injectMFmsSharedPreferences(instance, namedSharedPreferences());
      ObdeVexShortsFragment_MembersInjector.injectMGson(instance, NetworkModule_ProvidesGsonFactory.providesGson(networkModule));
      return instance;
    }

    /**
     * An adapter, not a screen, but it receives the same three members as the video screens:
     * default preferences, Gson and FMS-named preferences.
     */
    private LatestAdapter injectLatestAdapter(LatestAdapter instance) {
      LatestAdapter_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      LatestAdapter_MembersInjector.injectMGson(instance, NetworkModule_ProvidesGsonFactory.providesGson(networkModule));
      LatestAdapter_MembersInjector.injectMFmsSharedPreferences(instance, namedSharedPreferences());
      return instance;
    }

    /**
     * Only the default preferences, although the fragment it hosts receives all three members.
     */
    private ObdeVexShortsActivity injectObdeVexShortsActivity(ObdeVexShortsActivity instance) {
      ObdeVexShortsActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      return instance;
    }

    /**
     * Default preferences, Gson and FMS-named preferences, each fetched on this call.
     */
    private NativeContestActivity injectNativeContestActivity(NativeContestActivity instance) {
      NativeContestActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      NativeContestActivity_MembersInjector.injectMGson(instance, NetworkModule_ProvidesGsonFactory.providesGson(networkModule));
      NativeContestActivity_MembersInjector.injectMFmsSharedPreferences(instance, namedSharedPreferences());
      return instance;
    }

    /**
     * Only the default preferences.
     */
    private GameTrackerFragment injectGameTrackerFragment(GameTrackerFragment instance) {
      GameTrackerFragment_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      return instance;
    }

    /**
     * Only the default preferences.
     */
    private RecapFragment injectRecapFragment(RecapFragment instance) {
      RecapFragment_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      return instance;
    }

    /**
     * Default preferences and a fresh Gson.
     */
    private NativeContestStatsFragment injectNativeContestStatsFragment(
        NativeContestStatsFragment instance) {
      NativeContestStatsFragment_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      NativeContestStatsFragment_MembersInjector.injectMGson(instance, NetworkModule_ProvidesGsonFactory.providesGson(networkModule));
      return instance;
    }

    /**
     * Only the default preferences.
     */
    private MatchUpFragment injectMatchUpFragment(MatchUpFragment instance) {
      MatchUpFragment_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      return instance;
    }

    /**
     * Only the default preferences.
     */
    private TeamContestActivity injectTeamContestActivity(TeamContestActivity instance) {
      TeamContestActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      return instance;
    }

    /**
     * Only the default preferences.
     */
    private MiniNativeContestActivity injectMiniNativeContestActivity(
        MiniNativeContestActivity instance) {
      MiniNativeContestActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      return instance;
    }

    /**
     * Only the default preferences.
     */
    private MiniAthleteActivity injectMiniAthleteActivity(MiniAthleteActivity instance) {
      MiniAthleteActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      return instance;
    }

    /**
     * Only the default preferences.
     */
    private ScheduleDrillDownFragment injectScheduleDrillDownFragment(
        ScheduleDrillDownFragment instance) {
      ScheduleDrillDownFragment_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      return instance;
    }

    /**
     * Only the default preferences.
     */
    private RosterDrillDownFragment injectRosterDrillDownFragment(RosterDrillDownFragment instance) {
      RosterDrillDownFragment_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      return instance;
    }

    /**
     * Only the default preferences.
     */
    private FanChatActivity injectFanChatActivity(FanChatActivity instance) {
      FanChatActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      return instance;
    }

    /**
     * Only the default preferences.
     */
    private TeamStandingActivity injectTeamStandingActivity(TeamStandingActivity instance) {
      TeamStandingActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      return instance;
    }

    /**
     * Only the default preferences.
     */
    private TeamRankingsActivity injectTeamRankingsActivity(TeamRankingsActivity instance) {
      TeamRankingsActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      return instance;
    }

    /**
     * Only the default preferences.
     */
    private TeamRankingLandingActivity injectTeamRankingLandingActivity(
        TeamRankingLandingActivity instance) {
      TeamRankingLandingActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      return instance;
    }

    /**
     * Only the default preferences.
     */
    private LatestDetailFullRankingActivity injectLatestDetailFullRankingActivity(
        LatestDetailFullRankingActivity instance) {
      LatestDetailFullRankingActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      return instance;
    }

    /**
     * Only the default preferences.
     */
    private AthleteStatsActivity injectAthleteStatsActivity(AthleteStatsActivity instance) {
      AthleteStatsActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      return instance;
    }

    /**
     * Only the default preferences.
     */
    private AthleteStatLeadersActivity injectAthleteStatLeadersActivity(
        AthleteStatLeadersActivity instance) {
      AthleteStatLeadersActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      return instance;
    }

    /**
     * Only the default preferences.
     */
    private NearByGamesActivity injectNearByGamesActivity(NearByGamesActivity instance) {
      NearByGamesActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      return instance;
    }

    /**
     * Default preferences, Gson and FMS-named preferences, each fetched on this call.
     */
    private WatchFragment injectWatchFragment(WatchFragment instance) {
      WatchFragment_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      WatchFragment_MembersInjector.injectMGson(instance, NetworkModule_ProvidesGsonFactory.providesGson(networkModule));
      WatchFragment_MembersInjector.injectMFmsSharedPreferences(instance, namedSharedPreferences());
      return instance;
    }

    /**
     * The same three members as the watch fragment: default preferences, a fresh Gson and the
     * FMS-named preferences.
     */
    private NativeContestWatchFragment injectNativeContestWatchFragment(
        NativeContestWatchFragment instance) {
      NativeContestWatchFragment_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      NativeContestWatchFragment_MembersInjector.injectMGson(instance, NetworkModule_ProvidesGsonFactory.providesGson(networkModule));
      NativeContestWatchFragment_MembersInjector.injectMFmsSharedPreferences(instance, namedSharedPreferences());
      return instance;
    }
  }
}
