/*
 * Declares the app's Dagger object graph. The generated implementation wires bindings from four
 * modules and, through one overloaded inject method per target type, fills the @Inject-annotated
 * fields and methods of objects that the framework or other code created. Callers build one
 * component, keep it, and pass each activity, fragment, dialog, view model, adapter, holder,
 * receiver or repository to inject before reading its injected members. Every method has the same
 * name, so Kotlin picks the overload from the argument's static type, and that type decides which
 * class's members Dagger fills.
 */
package com.obdevex.mpscoreboard.dagger

import com.obdevex.mpscoreboard.notification.PushAirshipReceiver
import com.obdevex.mpscoreboard.repository.MpBaseRepo
import com.obdevex.mpscoreboard.ui.DbHelperViewModel
import com.obdevex.mpscoreboard.ui.MainActivity
import com.obdevex.mpscoreboard.ui.WebViewFragment
import com.obdevex.mpscoreboard.ui.athletedetail.AthleteDetailsActivity
import com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.awards.AthleteAwardsFragment
import com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.home.AthleteHomeFragment
import com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.profile.AthleteProfileActivity
import com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.stats.AthleteStatsActivity
import com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.stats.statleader.AthleteStatLeadersActivity
import com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.timeline.AthleteTimelineViewModel
import com.obdevex.mpscoreboard.ui.coachdetail.CoachDetailActivity
import com.obdevex.mpscoreboard.ui.following.FollowingFragment
import com.obdevex.mpscoreboard.ui.following.FollowingViewModel
import com.obdevex.mpscoreboard.ui.followingdetail.FollowingTeamDetailActivity
import com.obdevex.mpscoreboard.ui.followingdetail.FollowingTeamDetailViewModel
import com.obdevex.mpscoreboard.ui.followingdetail.ranking.TeamRankingLandingActivity
import com.obdevex.mpscoreboard.ui.followingdetail.ranking.TeamRankingsActivity
import com.obdevex.mpscoreboard.ui.followingdetail.roster.RosterActivity
import com.obdevex.mpscoreboard.ui.followingdetail.roster.deletedathletes.DeletedAthleteBottomSheetDialog
import com.obdevex.mpscoreboard.ui.followingdetail.roster.staff.AddStaffBottomSheetDialog
import com.obdevex.mpscoreboard.ui.followingdetail.schedule.ScheduleActivity
import com.obdevex.mpscoreboard.ui.followingdetail.schedule.SearchSchoolBottomSheetDialog
import com.obdevex.mpscoreboard.ui.followingdetail.schedule.boxscore.BoxScoreActivity
import com.obdevex.mpscoreboard.ui.followingdetail.schedule.deletedschedules.DeletedSchedulesActivity
import com.obdevex.mpscoreboard.ui.followingdetail.schedule.editschedule.EditScheduleBottomSheetDialog
import com.obdevex.mpscoreboard.ui.followingdetail.schedule.playerofthegame.PlayerOfTheGameBottomSheetDialog
import com.obdevex.mpscoreboard.ui.followingdetail.standing.TeamStandingActivity
import com.obdevex.mpscoreboard.ui.followingdetail.teamhome.TeamHomeFragment
import com.obdevex.mpscoreboard.ui.followingdetail.teamvideo.TeamVideoActivity
import com.obdevex.mpscoreboard.ui.gettingstarted.coachaccess.CoachAccessResponseActivity
import com.obdevex.mpscoreboard.ui.gettingstarted.coachaccess.JoinTeamActivity
import com.obdevex.mpscoreboard.ui.gettingstarted.forgotpassword.ForgotPasswordActivity
import com.obdevex.mpscoreboard.ui.gettingstarted.login.LoginActivity
import com.obdevex.mpscoreboard.ui.gettingstarted.login.LoginViewModel
import com.obdevex.mpscoreboard.ui.gettingstarted.onboarding.OnBoardingClaimActivity
import com.obdevex.mpscoreboard.ui.gettingstarted.onboarding.OnBoardingClaimAthleteActivity
import com.obdevex.mpscoreboard.ui.gettingstarted.onboarding.claim.ClaimProfileActivity
import com.obdevex.mpscoreboard.ui.gettingstarted.onboarding.claim.ClaimSuccessActivity
import com.obdevex.mpscoreboard.ui.gettingstarted.registration.RegistrationActivity
import com.obdevex.mpscoreboard.ui.gettingstarted.registration.SelectRoleActivity
import com.obdevex.mpscoreboard.ui.gettingstarted.registrationloginchooser.RegistrationLoginChooserActivity
import com.obdevex.mpscoreboard.ui.gettingstarted.splash.SplashActivity
import com.obdevex.mpscoreboard.ui.gettingstarted.splash.SplashViewModel
import com.obdevex.mpscoreboard.ui.gettingstarted.statisticianaccess.SelectCoachActivity
import com.obdevex.mpscoreboard.ui.gettingstarted.statisticianaccess.StatisticianRequestResponseActivity
import com.obdevex.mpscoreboard.ui.gettingstarted.statisticianaccess.StatisticianSendRequestActivity
import com.obdevex.mpscoreboard.ui.latest.LatestFragment
import com.obdevex.mpscoreboard.ui.latest.latestadapter.LatestAdapter
import com.obdevex.mpscoreboard.ui.latest.latestadapter.LatestShortsVideoHolder
import com.obdevex.mpscoreboard.ui.latest.latestdetail.LatestDetailActivity
import com.obdevex.mpscoreboard.ui.latest.latestdetail.playoff.PlayoffsFragment
import com.obdevex.mpscoreboard.ui.latest.latestdetail.rankings.LatestDetailFullRankingActivity
import com.obdevex.mpscoreboard.ui.latest.latestdetail.rankings.LatestDetailRankingsFragment
import com.obdevex.mpscoreboard.ui.latest.latestdetail.stats.LatestDetailStatsFragment
import com.obdevex.mpscoreboard.ui.latest.videocenter.VideoCenterActivity
import com.obdevex.mpscoreboard.ui.nativecontest.NativeContestActivity
import com.obdevex.mpscoreboard.ui.nativecontest.drilldowns.TeamContestActivity
import com.obdevex.mpscoreboard.ui.nativecontest.drilldowns.roster.MiniAthleteActivity
import com.obdevex.mpscoreboard.ui.nativecontest.drilldowns.roster.RosterDrillDownFragment
import com.obdevex.mpscoreboard.ui.nativecontest.drilldowns.schedule.MiniNativeContestActivity
import com.obdevex.mpscoreboard.ui.nativecontest.drilldowns.schedule.ScheduleDrillDownFragment
import com.obdevex.mpscoreboard.ui.nativecontest.fanchat.FanChatActivity
import com.obdevex.mpscoreboard.ui.nativecontest.gametracker.GameTrackerFragment
import com.obdevex.mpscoreboard.ui.nativecontest.live.NativeContestWatchFragment
import com.obdevex.mpscoreboard.ui.nativecontest.matchup.MatchUpFragment
import com.obdevex.mpscoreboard.ui.nativecontest.recap.RecapFragment
import com.obdevex.mpscoreboard.ui.nativecontest.stats.NativeContestStatsFragment
import com.obdevex.mpscoreboard.ui.nearbygames.NearByGamesActivity
import com.obdevex.mpscoreboard.ui.notification.NotificationAthleteActivity
import com.obdevex.mpscoreboard.ui.notification.NotificationDetailActivity
import com.obdevex.mpscoreboard.ui.notification.NotificationTeamListActivity
import com.obdevex.mpscoreboard.ui.notification.notificationsubscription.NotificationSubscriptionActivity
import com.obdevex.mpscoreboard.ui.profiles.GuestProfileActivity
import com.obdevex.mpscoreboard.ui.profiles.MyTeamsActivity
import com.obdevex.mpscoreboard.ui.profiles.ProfileActivity
import com.obdevex.mpscoreboard.ui.profiles.athleticdirector.AthleticDirectorTeamsActivity
import com.obdevex.mpscoreboard.ui.profiles.claimedprofiles.ClaimedProfilesActivity
import com.obdevex.mpscoreboard.ui.profiles.claimedprofiles.ClaimingProfileActivity
import com.obdevex.mpscoreboard.ui.profiles.manageprofiles.ManageTeamsActivity
import com.obdevex.mpscoreboard.ui.profiles.personalinformation.EditPersonalInformationActivity
import com.obdevex.mpscoreboard.ui.profiles.personalinformation.UpdateEmailActivity
import com.obdevex.mpscoreboard.ui.profiles.personalinformation.UpdatePasswordActivity
import com.obdevex.mpscoreboard.ui.scores.ScoresFragment
import com.obdevex.mpscoreboard.ui.scores.addscoreboard.AddScoreboardActivity
import com.obdevex.mpscoreboard.ui.scores.scoreboard.ScoreboardDetailActivity
import com.obdevex.mpscoreboard.ui.search.SearchActivity
import com.obdevex.mpscoreboard.ui.search.searchathlete.SearchAthleteFragment
import com.obdevex.mpscoreboard.ui.search.searchschool.SchoolSearchViewModel
import com.obdevex.mpscoreboard.ui.search.searchschool.SearchSchoolFragment
import com.obdevex.mpscoreboard.ui.search.searchschool.selectteam.SelectTeamActivity
import com.obdevex.mpscoreboard.ui.search.searchschool.selectteam.SelectTeamViewModel
import com.obdevex.mpscoreboard.ui.setting.DeleteAccountActivity
import com.obdevex.mpscoreboard.ui.setting.LegalActivity
import com.obdevex.mpscoreboard.ui.setting.SettingActivity
import com.obdevex.mpscoreboard.ui.setting.UpdateSchoolActivity
import com.obdevex.mpscoreboard.ui.setting.VideoSettingActivity
import com.obdevex.mpscoreboard.ui.specialoffers.NcsaAthleteActivity
import com.obdevex.mpscoreboard.ui.specialoffers.NcsaParentActivity
import com.obdevex.mpscoreboard.ui.specialoffers.SpecialOffersActivity
import com.obdevex.mpscoreboard.ui.video.FullScreenVideoActivity
import com.obdevex.mpscoreboard.ui.video.shorts.ObdeVexShortsActivity
import com.obdevex.mpscoreboard.ui.video.shorts.ObdeVexShortsFragment
import com.obdevex.mpscoreboard.ui.videoadmin.MyVideoDetailActivity
import com.obdevex.mpscoreboard.ui.videoadmin.MyVideosActivity
import com.obdevex.mpscoreboard.ui.videoadmin.ReportVideoBottomSheetDialog
import com.obdevex.mpscoreboard.ui.videoupload.VideoUploadActivity
import com.obdevex.mpscoreboard.ui.videoupload.athletesearch.VideoUploadAthleteSearchFragment
import com.obdevex.mpscoreboard.ui.videoupload.athletesearch.VideoUploadRosterActivity
import com.obdevex.mpscoreboard.ui.watch.WatchFragment
import com.obdevex.mpscoreboard.viewmodel.BaseViewModel
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component (modules = [AppModule::class,NetworkModule::class,
    RetrofitModule::class, RepositoryModule::class])
/**
 * Only members-injection methods are declared, with no getter-style provision methods. Code
 * outside the listed target types therefore cannot pull an object from the graph directly; it has
 * to be one of these types and pass itself to inject.
 */
interface AppComponent {

    // The receiver is instantiated by the platform rather than by Dagger, so it takes its
    // dependencies through field injection. Those members are assigned only once this call has
    // run, so any code that uses them has to run after it.
    fun inject(pushAirshipReceiver:PushAirshipReceiver)

   // The repository receives its collaborators here rather than through a constructor. An
   // MpBaseRepo created by plain construction keeps its injected members unset until it is passed
   // to this method.
   fun inject(mpBaseRepo: MpBaseRepo)

   // Injection happens only when this method is invoked. Any view model initializer that executes
   // before the call sees its injected members still unset.
   fun inject(dbHelperViewModel: DbHelperViewModel)

   // Dagger matches on the declared parameter type. A subclass instance passed here gets the
   // @Inject members of MainActivity and its superclasses, but @Inject fields declared only in the
   // subclass stay unset unless the subclass has an overload of its own.
   fun inject(mainActivity: MainActivity)

   fun inject(webViewFragment: WebViewFragment)

   fun inject(athleteDetailsActivity: AthleteDetailsActivity)

   fun inject(athleteAwardsFragment: AthleteAwardsFragment)

   fun inject(athleteHomeFragment: AthleteHomeFragment)

   fun inject(athleteProfileActivity: AthleteProfileActivity)

   fun inject(athleteStatsActivity: AthleteStatsActivity)

   fun inject(athleteStatLeadersActivity: AthleteStatLeadersActivity)

   fun inject(athleteTimelineViewModel: AthleteTimelineViewModel)

   fun inject(coachDetailActivity: CoachDetailActivity)

   fun inject(followingFragment: FollowingFragment)

   fun inject(followingViewModel: FollowingViewModel)

   // Members injection works per instance. When the framework creates a new instance of a screen,
   // for example after recreation, the new object starts with nothing injected and must be passed
   // here again. Calling inject twice on one instance assigns the members again, and unscoped
   // bindings then hand out new objects.
   fun inject(followingTeamDetailActivity: FollowingTeamDetailActivity)

   fun inject(followingTeamDetailViewModel: FollowingTeamDetailViewModel)

   fun inject(teamRankingLandingActivity: TeamRankingLandingActivity)

   fun inject(teamRankingActivity: TeamRankingsActivity)

   fun inject(rosterActivity: RosterActivity)

   // Bottom sheet dialogs are injected the same way as full screens. Each dialog instance needs
   // its own call, because Dagger copies nothing from the hosting activity or fragment.
   fun inject(deletedAthleteBottomSheetDialog: DeletedAthleteBottomSheetDialog)

   fun inject(addStaffBottomSheetDialog: AddStaffBottomSheetDialog)

   fun inject(scheduleActivity: ScheduleActivity)

   fun inject(searchSchoolBottomSheetDialog: SearchSchoolBottomSheetDialog)

   fun inject(boxScoreActivity: BoxScoreActivity)

   fun inject(deletedSchedulesActivity: DeletedSchedulesActivity)

   fun inject(editScheduleBottomSheetDialog: EditScheduleBottomSheetDialog)

   fun inject(playerOfTheGameBottomSheetDialog: PlayerOfTheGameBottomSheetDialog)

   fun inject(teamStandingActivity: TeamStandingActivity)

   fun inject(teamHomeFragment: TeamHomeFragment)

   fun inject(teamVideoActivity: TeamVideoActivity)

   fun inject(coachAccessResponseActivity: CoachAccessResponseActivity)

   fun inject(joinTeamActivity: JoinTeamActivity)

   fun inject(forgotPasswordActivity: ForgotPasswordActivity)

   fun inject(loginActivity: LoginActivity)

   // Passing a LoginViewModel with this static type injects its own members plus those inherited
   // from its superclasses. The BaseViewModel overload at the end shows what happens when the
   // static type is wider.
   fun inject(loginViewModel: LoginViewModel)

   fun inject(onBoardingClaimActivity: OnBoardingClaimActivity)

   fun inject(onBoardingClaimAthleteActivity: OnBoardingClaimAthleteActivity)

   fun inject(claimProfileActivity: ClaimProfileActivity)

   fun inject(claimSuccessActivity: ClaimSuccessActivity)

   fun inject(registrationActivity: RegistrationActivity)

   fun inject(selectRoleActivity: SelectRoleActivity)

   fun inject(registrationLoginChooserActivity: RegistrationLoginChooserActivity)

   // The activity and its view model are separate targets. Injecting SplashActivity does not
   // inject a SplashViewModel it holds, so each instance goes to its matching overload on its own.
   fun inject(splashActivity: SplashActivity)

   fun inject(splashViewModel: SplashViewModel)

   fun inject(selectCoachActivity: SelectCoachActivity)

   fun inject(statisticianRequestResponseActivity: StatisticianRequestResponseActivity)

   fun inject(statisticianSendRequestActivity: StatisticianSendRequestActivity)

   fun inject(latestFragment: LatestFragment)

   // Plain objects such as this adapter can be targets too. Nothing here ties injection to an
   // Android lifecycle, so the caller chooses when the call happens, and it has to come before the
   // adapter uses any injected member.
   fun inject(latestAdapter: LatestAdapter)

   // Each new view holder instance needs this call. Singleton-scoped members it receives are
   // shared across all holders, while unscoped bindings are constructed fresh on every call.
   fun inject(latestShortsVideoHolder: LatestShortsVideoHolder)

   fun inject(latestDetailActivity: LatestDetailActivity)

   fun inject(playoffsFragment: PlayoffsFragment)

   fun inject(latestDetailFullRankingActivity: LatestDetailFullRankingActivity)

   fun inject(latestDetailRankingsFragment: LatestDetailRankingsFragment)

   fun inject(latestDetailStatsFragment: LatestDetailStatsFragment)

   fun inject(videoCenterActivity: VideoCenterActivity)

   // Injecting the contest activity does not reach the fragments it hosts. Each of the drill-down
   // and contest fragments listed after it needs its own call on its own instance.
   fun inject(nativeContestActivity: NativeContestActivity)

   fun inject(teamContestActivity: TeamContestActivity)

   fun inject(miniAthleteActivity: MiniAthleteActivity)

   fun inject(rosterDrillDownFragment: RosterDrillDownFragment)

   fun inject(miniNativeContestActivity: MiniNativeContestActivity)

   fun inject(scheduleDrillDownFragment: ScheduleDrillDownFragment)

   fun inject(fanChatActivity: FanChatActivity)

   fun inject(gameTrackerFragment: GameTrackerFragment)

   fun inject(nativeContestWatchFragment: NativeContestWatchFragment)

   fun inject(matchUpFragment: MatchUpFragment)

   fun inject(recapFragment: RecapFragment)

   fun inject(nativeContestStatsFragment: NativeContestStatsFragment)

   fun inject(nearByGamesActivity: NearByGamesActivity)

   fun inject(notificationAthleteActivity: NotificationAthleteActivity)

   fun inject(notificationDetailActivity: NotificationDetailActivity)

   fun inject(notificationTeamListActivity: NotificationTeamListActivity)

   fun inject(notificationSubscriptionActivity: NotificationSubscriptionActivity)

   fun inject(guestProfileActivity: GuestProfileActivity)

   fun inject(myTeamsActivity: MyTeamsActivity)

   fun inject(profileActivity: ProfileActivity)

   fun inject(athleticDirectorTeamsActivity: AthleticDirectorTeamsActivity)

   fun inject(claimedProfilesActivity: ClaimedProfilesActivity)

   fun inject(claimingProfileActivity: ClaimingProfileActivity)

   fun inject(manageTeamsActivity: ManageTeamsActivity)

   fun inject(editPersonalInformationActivity: EditPersonalInformationActivity)

   fun inject(updateEmailActivity: UpdateEmailActivity)

   fun inject(updatePasswordActivity: UpdatePasswordActivity)

   fun inject(scoresFragment: ScoresFragment)

   fun inject(addScoreboardActivity: AddScoreboardActivity)

   fun inject(scoreboardDetailActivity: ScoreboardDetailActivity)

   fun inject(searchActivity: SearchActivity)

   // The search screen and each of its tab fragments are separate targets, so the search fragments
   // receive nothing from the host activity's injection.
   fun inject(searchAthleteFragment: SearchAthleteFragment)

   fun inject(schoolSearchViewModel: SchoolSearchViewModel)

   fun inject(searchSchoolFragment: SearchSchoolFragment)

   fun inject(selectTeamActivity: SelectTeamActivity)

   // Overloads are chosen at compile time. Passing a value whose static type matches none of these
   // parameters, and is no subtype of one, fails to compile rather than silently skipping
   // injection.
   fun inject(selectTeamViewModel: SelectTeamViewModel)

   fun inject(deleteAccountActivity: DeleteAccountActivity)

   // If a target class and its superclasses declare no @Inject members at all, its inject call
   // still compiles but assigns nothing.
   fun inject(legalActivity: LegalActivity)

   fun inject(settingActivity: SettingActivity)

   fun inject(updateSchoolActivity: UpdateSchoolActivity)

   fun inject(videoSettingActivity: VideoSettingActivity)

   fun inject(ncsaAthleteActivity: NcsaAthleteActivity)

   fun inject(ncsaParentActivity: NcsaParentActivity)

   fun inject(specialOffersActivity: SpecialOffersActivity)

   fun inject(fullScreenVideoActivity: FullScreenVideoActivity)

   fun inject(obdeVexShortsActivity: ObdeVexShortsActivity)

   fun inject(obdeVexShortsFragment: ObdeVexShortsFragment)

   fun inject(myVideoDetailActivity: MyVideoDetailActivity)

   fun inject(myVideosActivity: MyVideosActivity)

   fun inject(reportVideoBottomSheetDialog: ReportVideoBottomSheetDialog)

   fun inject(videoUploadActivity: VideoUploadActivity)

   fun inject(videoUploadAthleteSearchFragment: VideoUploadAthleteSearchFragment)

   fun inject(videoUploadRosterActivity: VideoUploadRosterActivity)

   fun inject(watchFragment: WatchFragment)

   // BaseViewModel is the widest view model target. A subclass instance whose static type at the
   // call site is BaseViewModel gets only BaseViewModel's @Inject members, because Dagger builds
   // members injection from the declared parameter type and never inspects the runtime class.
   // Members declared only in the subclass stay unset.
   fun inject(baseViewModel: BaseViewModel)
}
