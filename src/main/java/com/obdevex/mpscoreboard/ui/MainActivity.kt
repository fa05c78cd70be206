/*
 * Hosts the app's bottom-navigation shell and sets up identity, ad targeting flags, consent and
 * notification prompts and in-app updates at startup. onCreate injects dependencies and creates
 * two view models. Their LiveData observers open athlete or team detail screens. init then wires
 * navigation once the host view has been laid out. After navigation is ready, handleDeeplinking
 * reads a push-notification extra and the latest Branch referral parameters, sets deep-link flags,
 * and either asks a view model for data or opens a screen directly before switching tabs.
 * checkUpdate chooses an immediate or flexible Play Core update flow, and two activity-result
 * launchers report what happened.
 */
package com.obdevex.mpscoreboard.ui

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.Dialog
import android.content.Intent
import android.content.IntentSender
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.ui.NavigationUI
import com.adsbynimbus.Nimbus
import com.adsbynimbus.openrtb.request.EID
import com.adsbynimbus.openrtb.request.UID
import com.adsbynimbus.request.internal.globalExtendedIds
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.common.IntentSenderForResultStarter
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.gson.Gson
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ActivityMainBinding
import com.obdevex.mpscoreboard.databinding.DialogPlayOnBinding
import com.obdevex.mpscoreboard.model.WebViewModel
import com.obdevex.mpscoreboard.model.favorites.FollowingTeamDetail
import com.obdevex.mpscoreboard.model.latest.Filter
import com.obdevex.mpscoreboard.model.notification.ObdeVexPushNotification
import com.obdevex.mpscoreboard.ui.athletedetail.AthleteDetailsActivity
import com.obdevex.mpscoreboard.ui.athletedetail.AthleteDetailsViewModel
import com.obdevex.mpscoreboard.ui.followingdetail.FollowingTeamDetailActivity
import com.obdevex.mpscoreboard.ui.followingdetail.FollowingTeamDetailViewModel
import com.obdevex.mpscoreboard.ui.latest.latestdetail.LatestDetailActivity
import com.obdevex.mpscoreboard.ui.nativecontest.NativeContestActivity
import com.obdevex.mpscoreboard.ui.notification.NotificationTeamListActivity
import com.obdevex.mpscoreboard.ui.scores.ContestWebViewBottomSheetDialog
import com.obdevex.mpscoreboard.utils.MpConstants
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import com.obdevex.mpscoreboard.utils.MpUtil
import com.urbanairship.UAirship
import io.branch.referral.Branch
import javax.inject.Inject
import javax.inject.Named
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Main screen activity. The deep-link fields below are shared state: handleDeeplinking writes them
 * and the view-model observers read them when a response arrives.
 */
class MainActivity : AppCompatActivity() {

    /**
     * handleDeeplinking calls getAthleteInfoDeepLinking on this view model, and observeViewModel
     * turns the response into an athlete screen launch.
     */
    private lateinit var viewModel: AthleteDetailsViewModel
    /**
     * Team counterpart of viewModel: getTeamInfoDeepLinking requests go out here, and responses
     * open the team detail screen.
     */
    private lateinit var followingTeamDetailViewModel: FollowingTeamDetailViewModel

    @Inject
    lateinit var mGson: Gson

    @Inject
    @Named("fmsSharedPrefs")
    lateinit var mFmsSharedPreferences: SharedPreferences

    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    /**
     * Null until onCreate inflates it. Every later use goes through ?., so a call made before then
     * changes nothing.
     */
    var binding: ActivityMainBinding? = null
    /**
     * Assigned only in setUpBottomNav, which runs from a posted runnable. switchTab uses ?., so a
     * tab switch made before that point is dropped.
     */
    private var navController: NavController? = null

    /**
     * Set from the Branch "obdevex_ftag" parameter and forwarded to both detail screens by the
     * observers.
     */
    private var fTag: String = ""
    /**
     * These flags must be set before the matching view-model request, because the observer reads
     * them only when the response is emitted.
     */
    private var isVideoDeepLink: Boolean = false
    private var isScheduleDeepLink: Boolean = false
    private var isRankingDeepLink: Boolean = false
    private var isPhotosDeepLink: Boolean = false
    private var isStandingDeepLink: Boolean = false
    /**
     * Only the push-notification branches assign this. It is forwarded to the athlete screen.
     */
    private var notificationItemType: String = ""

    private var appUpdateManager: AppUpdateManager? = null
    /**
     * Cached by checkUpdate. Both request functions do nothing while it is null.
     */
    private var appUpdateInfo: AppUpdateInfo? = null

    companion object {
        const val TAG = "MainActivity"
        /**
         * Used only by the flexible flow. The immediate flow goes through activityResultLauncher
         * and needs no request code.
         */
        const val UPDATE_REQUEST_CODE = 104
        /**
         * Staleness threshold in days. An available update older than this gets the flexible flow
         * when the immediate rule does not apply.
         */
        const val DAYS_FOR_FLEXIBLE_UPDATE = 90

        /**
         * Serves both as the intent extra key and as its default value. A tab value of "0" means
         * stay on the current tab.
         */
        const val TAB = "0"

        var LATEST_TAB_REFRESH: Boolean = false

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before anything below, because init and the ad setup read the
        // injected preferences and Gson.
        ObdeVexApp.mAppComponent.inject(this)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        // Providers scoped to the activity return the same view model instance across
        // configuration changes.
        viewModel =
            ViewModelProvider(this, defaultViewModelProviderFactory)[AthleteDetailsViewModel::class.java]

        followingTeamDetailViewModel =
            ViewModelProvider(this, defaultViewModelProviderFactory)[FollowingTeamDetailViewModel::class.java]

        // Observers are attached before init triggers any deep-link request, so the first response
        // is delivered here.
        observeViewModel()

        init()

        // The same gating check feeds the child-directed flag for Google Mobile Ads in init, so
        // both ad paths share one answer.
        Nimbus.COPPA = MpUtil.getSdkGatingStatus(mSharedPreferences, this@MainActivity) == MpConstants.TREAT_AS_CHILD

        val fmsParams = MpSharedPrefs.getFmsResponse(
            mFmsSharedPreferences,
            mGson
        )?.fms_params
        // Both identifiers come from the stored FMS response. They default to empty strings when
        // that response or its key is absent.
        val rampEnvelope = fmsParams?.get("fms_ramp_envelope") ?: ""
        val uId2 = fmsParams?.get("fms_uid2") ?: ""

        // Entries are appended to a process-wide list that Nimbus requests read.
        globalExtendedIds.add(
            EID("liveramp.com", setOf(UID(rampEnvelope, ext = mapOf("rtiPartner" to "idl").toMutableMap())))
        )
        globalExtendedIds.add(EID("uidapi.com", setOf(UID(uId2, ext = mutableMapOf()))))
        // Ties Branch attribution to the same gated user id that the rest of the app uses.
        Branch.getInstance().setIdentity(MpUtil.getGatingUserId(this, mSharedPreferences))
    }

    private fun init() {
        // Resets the shared ad counter each time this activity is created.
        MpConstants.adCount = 0
        binding?.apply {
            UAirship.shared().contact.identify(
                MpSharedPrefs.getUserId(
                    mSharedPreferences
                )
            )
            // Logs the Airship channel id after the contact is identified with the stored user id.
            Log.d("AirshipChannelId", "" + UAirship.shared().channel.id)
            MpUtil.setObdeVexAppCookies(this@MainActivity, mSharedPreferences)
            // The lookup is deferred until the host view has been attached. Only then can
            // findNavController resolve, and deep-link handling waits on it.
            fragmentNavHost.post {
                setUpBottomNav(fragmentNavHost.findNavController())
            }
            // The request configuration is built inside the init callback, so the child-directed
            // tag is set once the SDK reports it is ready.
            MobileAds.initialize(this@MainActivity) {
                val config = RequestConfiguration.Builder().build().toBuilder()
                    .setTagForChildDirectedTreatment(if (MpUtil.getSdkGatingStatus(mSharedPreferences, this@MainActivity) == MpConstants.TREAT_AS_CHILD) RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE else RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE)
                MobileAds.setRequestConfiguration(config.build())
            }

            // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices skip
            // the request.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                askNotificationPermission()
            }
        }

        // Launch bookkeeping happens on every onCreate, including recreations.
        MpSharedPrefs.setAppLaunchCounter(mSharedPreferences)

        // Shown before the update check, so a consent dialog and an update prompt can both appear
        // on the same launch.
        showOneTrustConsent()

        // The manager must exist before checkUpdate, onResume and onStop use it. All three go
        // through ?., so a null manager only skips them.
        appUpdateManager = AppUpdateManagerFactory.create(this)
        checkUpdate()
    }

    private fun askNotificationPermission() {
        // This is only necessary for API level >= 33 (TIRAMISU)
        if (ContextCompat.checkSelfPermission(this,
                POST_NOTIFICATIONS
            ) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            // Request code 200 is the value onRequestPermissionsResult matches.
            ActivityCompat.requestPermissions(this, arrayOf(POST_NOTIFICATIONS), 200)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grantResults array means the request was interrupted, so nothing is done.
        if ((grantResults.isNotEmpty() && requestCode == 200)) {
            // The alert appears only when all three hold: the user denied, the stored flag still
            // allows the popup, and notifications are off at system level.
            if (grantResults[0] == PackageManager.PERMISSION_DENIED && MpSharedPrefs.showNotificationPopup(mSharedPreferences) && !isNotificationEnabled())
                showEnableNotificationAlert()
        }
    }

    private fun setUpBottomNav(navController: NavController) {
        binding?.apply {
            this@MainActivity.navController = navController
            // A null tint lets menu icons draw in their own colours. Dark mode replaces this with
            // a tint list.
            bottomNavView.itemIconTintList = null
            NavigationUI.setupWithNavController(bottomNavView, navController)
            // Replaces the selection listener that setupWithNavController installed, so navigation
            // options and bar colours are decided here.
            bottomNavView.setOnItemSelectedListener { item ->
                val builder = NavOptions.Builder().setLaunchSingleTop(true).setRestoreState(false)
                val destination =
                    navController.currentDestination?.parent?.findNode(item.itemId)

                // The flag is clear when the item's order lacks the CATEGORY_SECONDARY bit, as
                // with order 0. In that case the back stack pops to the start destination, which
                // is kept, and its state is saved.
                if (item.order and Menu.CATEGORY_SECONDARY == 0) {
                    builder.setPopUpTo(navController.graph.findStartDestination().id, false, true)
                }

                val options = builder.build()
                destination?.let {
                    navController.navigate(
                        destination.id,
                        null,
                        options
                    )
                }
                // Checked after navigate, so the bar colours follow the destination actually
                // reached: dark for the watch tab, light for all others.
                if (navController.currentDestination?.id == R.id.dest_watch) {
                    setBottomNavDarkMode()
                } else {
                    setBottomNavLightMode()
                }
                // Returning true marks the tapped item as selected.
                true
            }
            // Runs only after navController is assigned, so switchTab calls from deep links can
            // navigate.
            handleDeeplinking()

            // A missing extra falls back to "0", so only an explicit value such as "3" switches
            // tabs at startup.
            val tab = intent.getStringExtra(TAB) ?: TAB
            if (tab.isNotBlank() && tab != TAB)
                switchTab(tab)
        }
    }

    private fun setBottomNavDarkMode() {
        binding?.apply {
            // Dark palette used only for the watch destination. Text and icons share the dark
            // colour state list.
            bottomNavView.setBackgroundColor(getColor(R.color.special_offer_thsca))
            bottomNavView.itemTextColor = ContextCompat.getColorStateList(
                this@MainActivity,
                R.color.navigation_colors_dark
            )
            bottomNavView.itemIconTintList = ContextCompat.getColorStateList(
                this@MainActivity,
                R.color.navigation_colors_dark
            )
            setStatusColor(R.color.light_black)
            // False asks for light status-bar icons, which stay readable on the dark bar colour.
            setLightStatusBar(false)
        }
    }

    private fun setBottomNavLightMode() {
        binding?.apply {
            // Light palette for every destination except watch. It is also restored on back press.
            bottomNavView.setBackgroundColor(Color.WHITE)
            bottomNavView.itemTextColor = ContextCompat.getColorStateList(
                this@MainActivity,
                R.color.navigation_colors
            )
            // Clears the dark tint again, so icons go back to their own colours.
            bottomNavView.itemIconTintList = null
            setStatusColor(R.color.obdevex_white)
            setLightStatusBar(true)
        }
    }

    private fun setStatusColor(color: Int) {
        // statusBarColor takes effect only while the window draws system bar backgrounds, so the
        // flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, color)
    }

    private fun setLightStatusBar(isLightStatusBar: Boolean) {
        // The insets controller decides whether status-bar icons are dark (true) or light (false).
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars =
            isLightStatusBar
    }

    private fun showOneTrustConsent() {
        // The dialog is offered only when consent is not yet recorded and the stored age is above
        // 15.
        if (!MpSharedPrefs.isOneTrustConsentGiven(mFmsSharedPreferences) && MpUtil.getAge(
                mSharedPreferences
            ) > 15
        ) {
            val rect = Rect()
            // Measures the visible window frame to size the dialog.
            window?.decorView?.getWindowVisibleDisplayFrame(rect)
            val dialog = Dialog(this)
            val dialogView = DialogPlayOnBinding.inflate(layoutInflater)
            dialog.setContentView(dialogView.container)
            dialogView.close.setOnClickListener { dialog.dismiss() }
            // The dialog is 80% of the visible width: a 1080 px frame gives 864 px, with height
            // wrapping the content.
            dialog.window?.setLayout((rect.width() * 0.8f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
            dialog.show()
            // Consent is recorded as soon as the dialog is shown, not on dismissal, so later
            // launches skip it either way.
            MpSharedPrefs.setOneTrustConsentGiven(mFmsSharedPreferences, true)
        }
    }

    /**
     * Hides the bottom bar in landscape and shows it in any other orientation, for configuration
     * changes this activity receives.
     */
    override fun onConfigurationChanged(conf: Configuration) {
        super.onConfigurationChanged(conf)

        binding?.apply {
            val orientation = conf.orientation
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                bottomNavView.visibility = View.GONE
            } else {
                bottomNavView.visibility = View.VISIBLE
            }
        }
    }

    override fun onBackPressed() {
        // In landscape, the first back press only forces portrait and is consumed.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return
        }

        // While the shadow overlay is visible, back presses are swallowed entirely.
        val shadowView = binding?.shadowView
        if (shadowView != null && shadowView.visibility == View.VISIBLE) {
            return
        }

        // Restores the light palette before leaving, since the previous destination may not be the
        // watch tab.
        setBottomNavLightMode()
        super.onBackPressed()
    }

    /**
     * Reports the system-level notification switch for this app, independent of the runtime
     * permission result.
     */
    private fun isNotificationEnabled(): Boolean =
        NotificationManagerCompat.from(this@MainActivity).areNotificationsEnabled()

    private fun showEnableNotificationAlert() {
        MaterialAlertDialogBuilder(this@MainActivity, R.style.ObdeVex_AlertDialog)
            .setTitle(getString(R.string.notification_disabled))
            .setMessage(getString(R.string.notification_disabled_msg))
            .setPositiveButton(R.string.app_settings) { _, _ ->
                MpSharedPrefs.setShowNotificationPopup(mSharedPreferences, false)
                // Opens this app's notification settings page. Both buttons clear the popup flag,
                // so the alert shows at most once while that flag stays false.
                startActivity(
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                )
            }
            .setNegativeButton(R.string.cancel) { _, _ ->
                MpSharedPrefs.setShowNotificationPopup(mSharedPreferences, false)
            }
            .show()
    }

    private fun handleDeeplinking() {
        var navId = ""
        // The notification extra is checked first. The Branch parameters below are read afterwards
        // either way, so both paths can act on one launch.
        if (intent.getParcelableExtra<ObdeVexPushNotification>("notification_data") != null) {
            val obdeVexPushNotification =
                intent.getParcelableExtra<ObdeVexPushNotification>("notification_data")
            // On a null notification or null field, the nullable equals returns false and the case
            // is skipped. Career opens an athlete by player ids; the Team cases below open a team
            // with a video or ranking flag.
            if (obdeVexPushNotification?.action.equals("Career")) {
                notificationItemType = obdeVexPushNotification?.itemType ?: ""
                val ids = obdeVexPushNotification?.playerIds ?: ""
                viewModel.getAthleteInfoDeepLinking(ids)
            } else if (obdeVexPushNotification?.action.equals("Team") && obdeVexPushNotification?.itemType.equals(
                    "Video"
                )
            ) {
                notificationItemType = obdeVexPushNotification?.itemType ?: ""
                isVideoDeepLink = true
                val schoolId = obdeVexPushNotification?.schoolIds ?: ""
                val ssId = obdeVexPushNotification?.ssId ?: ""
                followingTeamDetailViewModel.getTeamInfoDeepLinking(schoolId, ssId)
            } else if (obdeVexPushNotification?.action.equals("Team") && obdeVexPushNotification?.itemType.equals(
                    "Ranking"
                )
            ) {
                notificationItemType = obdeVexPushNotification?.itemType ?: ""
                isRankingDeepLink = true
                val schoolId = obdeVexPushNotification?.schoolIds ?: ""
                val ssId = obdeVexPushNotification?.ssId ?: ""
                followingTeamDetailViewModel.getTeamInfoDeepLinking(schoolId, ssId)
            } else if (obdeVexPushNotification?.action.equals("Contest") || obdeVexPushNotification?.itemType.equals(
                    "Contest"
                ) || obdeVexPushNotification?.action.equals("Team") && obdeVexPushNotification?.itemType.equals(
                    "Stats"
                )
            ) {
                // Reached when the action is Contest, or the item type is Contest, or the action
                // is Team with the Stats type, because && binds tighter than ||. The scores tab is
                // selected before the contest opens.
                switchTab("2")
                val contestId = obdeVexPushNotification?.assetId
                val url = obdeVexPushNotification?.url ?: ""
                openContestNotificationDeeplink(contestId, url)
            }
        }

        // Referral parameters from the latest Branch session. A null value skips link handling.
        val data = Branch.getInstance().latestReferringParams
        Log.d("Branch", data.toString())
        var openingUrl: HttpUrl?

        if (data != null) {
            // Only sessions that came from a clicked Branch link are handled. For any other
            // session the tab is not switched.
            if (data.has("~creation_source") && data.has("+clicked_branch_link") && data.getBoolean("+clicked_branch_link")) {
                val canonicalUrl =
                    if (data.has("\$canonical_url")) data.getString(
                        "\$canonical_url"
                    ) else ""
                // The tab and ftag parameters default to empty when absent. An empty navId makes
                // the final switchTab do nothing.
                navId =
                    if (data.has("obdevex_tab")) data.getString(
                        "obdevex_tab"
                    ) else ""
                fTag =
                    if (data.has("obdevex_ftag")) data.getString(
                        "obdevex_ftag"
                    ) else ""

                //Career
                if (data.has("obdevex_context") && (data.getString(
                        "obdevex_context"
                    ) == "career" || data.getString(
                        "obdevex_context"
                    ) == "career/videos")
                ) {
                    // "career/videos" sets the video flag before the request, so the observer
                    // opens the athlete screen on videos.
                    val careerId =
                        if (data.has("obdevex_career_id")) data.getString(
                            "obdevex_career_id"
                        ) else ""
                    isVideoDeepLink = data.getString(
                        "obdevex_context"
                    ) == "career/videos"
                    viewModel.getAthleteInfoDeepLinking(careerId)
                } else if (data.has("obdevex_context") && (data.getString(
                        "obdevex_context"
                    ) == "contest" || data.getString(
                        "obdevex_context"
                    ) == "contest")
                ) {
                    // The contest id may be empty or absent. openContestNotificationDeeplink then
                    // falls back to the canonical URL.
                    val contestId =
                        if (data.has("obdevex_contest_id")) data.getString(
                            "obdevex_contest_id"
                        ) else ""
                    openContestNotificationDeeplink(contestId, canonicalUrl)
                } else if (data.has("obdevex_context") && (data.getString(
                        "obdevex_context"
                    ) == "team" || data.getString(
                        "obdevex_context"
                    ) == "team/videos" || data.getString(
                        "obdevex_context"
                    ) == "team/schedule" || data.getString(
                        "obdevex_context"
                    ) == "team/rankings" || data.getString(
                        "obdevex_context"
                    ) == "team/photos" || data.getString(
                        "obdevex_context"
                    ) == "team/standings")
                ) {
                    // All five team flags are reassigned from one context value, so at most one of
                    // them is true after this branch.
                    val schoolId =
                        if (data.has("obdevex_school_id")) data.getString(
                            "obdevex_school_id"
                        ) else ""
                    val ssId =
                        if (data.has("obdevex_ssid")) data.getString(
                            "obdevex_ssid"
                        ) else ""
                    isVideoDeepLink = data.getString(
                        "obdevex_context"
                    ) == "team/videos"
                    isScheduleDeepLink = data.getString(
                        "obdevex_context"
                    ) == "team/schedule"
                    isRankingDeepLink = data.getString(
                        "obdevex_context"
                    ) == "team/rankings"
                    isPhotosDeepLink = data.getString(
                        "obdevex_context"
                    ) == "team/photos"
                    isStandingDeepLink = data.getString(
                        "obdevex_context"
                    ) == "team/standings"

                    // The team screen opens later, from the observer, with the flags set above.
                    followingTeamDetailViewModel.getTeamInfoDeepLinking(schoolId, ssId)
                } else if (data.has("obdevex_context") && data.getString(
                        "obdevex_context"
                    ) == "web"
                ) {
                    // A "web" context opens the canonical URL in the in-app web view.
                    openWebView(canonicalUrl)
                } else if (data.has("obdevex_context") && data.getString(
                        "obdevex_context"
                    ) == "user/notifications"
                ) {
                    // Opens the notification team list screen directly.
                    openNotificationScreen()
                } else if (data.has("obdevex_context") && data.getString(
                        "obdevex_context"
                    ) == "arena/playoffs"
                ) {
                    // Gender and sport default to empty strings when the link omits them.
                    val gender =
                        if (data.has("obdevex_gender")) data.getString(
                            "obdevex_gender"
                        ) else ""
                    val sport =
                        if (data.has("obdevex_sport")) data.getString(
                            "obdevex_sport"
                        ) else ""
                    openLatestDetailPlayOffFragment(gender, sport)
                } else {
                    // The tab and link type travel in the URL fragment, so read it as a query
                    openingUrl =
                        canonicalUrl.replace("#", "?").toHttpUrlOrNull()
                    // For example, a canonical URL ending in #tab=2&type=web becomes
                    // ?tab=2&type=web. navId then reads "2" and the web view opens as well. A URL
                    // that will not parse leaves navId unchanged.
                    if (openingUrl != null) {
                        Log.d("MainActivity", "queryParameterNames: " + openingUrl.queryParameterNames)
                        navId = openingUrl.queryParameter("tab") ?: ""
                        if (openingUrl.queryParameter("type") == "web") {
                            openWebView(canonicalUrl)
                        }
                    }
                }
                // Runs after every context branch, using the tab from the link parameters or the
                // fallback URL.
                switchTab(navId)
            }
        }
    }

    private fun openLatestDetailPlayOffFragment(gender: String, sport: String) {
        // Builds a sport filter from the stored zip code plus the link's gender and sport, then
        // opens the detail screen with it.
        val sportFilter = Filter.getSportFilter(
            this,
            MpSharedPrefs.getUserZipCode(mSharedPreferences),
            gender,
            sport
        )
        LatestDetailActivity.start(this, sportFilter, true)
    }

    private fun openNotificationScreen() {
        NotificationTeamListActivity.start(this)
    }

    /**
     * "1" opens following, "2" scores and "3" watch, each with its matching bar palette. Any other
     * value, including null, does nothing.
     */
    fun switchTab(navId: String?) {
        when (navId) {
            "1" -> {
                setBottomNavLightMode()
                navController?.navigate(R.id.dest_following)
            }
            "2" -> {
                setBottomNavLightMode()
                navController?.navigate(R.id.dest_scores)
            }
            "3" -> {
                setBottomNavDarkMode()
                navController?.navigate(R.id.dest_watch)
            }
        }
    }

    private fun openWebView(url: String) {
        // Only the URL field of the web view model is filled. The other fields are empty strings.
        val webViewModel = WebViewModel(
            "",
            url,
            "",
            ""
        )
        WebViewActivity.start(this@MainActivity, webViewModel, "")
    }

    private fun observeViewModel() {
        viewModel.apply {
            // Null emissions are ignored. A non-null athlete response opens the detail screen with
            // the deep-link flags current at that moment.
            athleteInfoDeepLinkingResponse.observe(this@MainActivity) {
                if (it != null) {
                    AthleteDetailsActivity.start(
                        this@MainActivity,
                        it.careerId,
                        it.getName(),
                        it.photoUrl,
                        it.schoolId,
                        it.schoolName,
                        it.schoolColor,
                        it.schoolCity,
                        it.schoolState,
                        fTag,
                        isVideoDeepLink,
                        notificationItemType
                    )
                }
            }
        }

        followingTeamDetailViewModel.apply {
            teamInfoDeepLinkingResponse.observe(this@MainActivity) {
                if (it != null) {
                    // The fields are copied from the team response into a FollowingTeamDetail. The
                    // ad id comes from a string resource, and one field is left empty.
                    FollowingTeamDetailActivity.start(
                        this@MainActivity,
                        FollowingTeamDetail(
                            it.allSeasonId,
                            it.teamId,
                            it.schoolName,
                            it.sport,
                            it.schoolColor,
                            it.level,
                            it.schoolMascotUrl,
                            it.season,
                            it.gender,
                            "",
                            it.schoolCity,
                            it.schoolState,
                            getString(R.string.ad_id_latest),
                            it.year
                        ), fTag, isVideoDeepLink, isScheduleDeepLink, isRankingDeepLink, isPhotosDeepLink,isStandingDeepLink
                    )
                }
            }
        }
    }

    private fun openContestNotificationDeeplink(contestId: String?, url: String) {
        // A blank or null id, or "#" in any case, opens the URL in the contest web bottom sheet.
        // Any other id opens the native contest screen.
        if (contestId.isNullOrBlank() || contestId.equals("#", ignoreCase = true)) {
            startActivity(
                ContestWebViewBottomSheetDialog.getInstance(
                    this@MainActivity,
                    "",
                    "",
                    false,
                    null,
                    false,
                    url,
                    true
                )
            )
        } else {
            NativeContestActivity.start(
                this@MainActivity,
                contestId,
                false,
                null
            )
        }
    }

    private fun checkUpdate() {
        // Runs asynchronously. The fetched info is cached first, so both request functions can use
        // it.
        appUpdateManager?.appUpdateInfo?.addOnSuccessListener { appUpdateInfo ->
            this.appUpdateInfo = appUpdateInfo
            if (appUpdateInfo.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE) return@addOnSuccessListener
            // For example, version code 120 gives remainder 0 and the immediate flow. Version 123
            // gets the flexible flow only if staleness is over 90 days. A null staleness counts as
            // -1 and never qualifies.
            if (appUpdateInfo.availableVersionCode().rem(10) == 0) {
                requestForImmediateInAppUpdate()
            } else if (appUpdateInfo.clientVersionStalenessDays() ?: -1 > DAYS_FOR_FLEXIBLE_UPDATE) {
                requestForFlexibleInAppUpdate()
            } else if (appUpdateInfo.availableVersionCode().rem(2) == 0) {
            }
        }
    }

    private fun requestForFlexibleInAppUpdate() {
        appUpdateInfo?.let {
            try {
                // Flexible flows go through updateResultStarter, which forwards the intent sender
                // to updateLauncher.
                appUpdateManager?.startUpdateFlowForResult(
                    it,
                    updateResultStarter,
                    AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build(),
                    UPDATE_REQUEST_CODE
                )
            } catch (ex: IntentSender.SendIntentException) {
                // A SendIntentException from starting the flow becomes a toast, and the update is
                // simply not started.
                MpUtil.showLongToast(this@MainActivity, "Something wrong went wrong!")
            }
        }
    }

    private fun requestForImmediateInAppUpdate() {
        appUpdateInfo?.let {
            try {
                // Immediate flows use the launcher overload, so the outcome arrives in
                // activityResultLauncher.
                appUpdateManager?.startUpdateFlowForResult(
                    it,
                    activityResultLauncher,
                    AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build(),
                )
            } catch (ex: IntentSender.SendIntentException) {
                MpUtil.showLongToast(this@MainActivity, "Something wrong went wrong!")
            }
        }
    }

    /**
     * Registered as a property initializer, which places registration before the activity starts,
     * as the Activity Result API requires.
     */
    private val updateLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            result.let {
                // RESULT_OK shows a download-started toast. Any other code shows a failure toast.
                if (result.resultCode == RESULT_OK) {
                    MpUtil.showLongToast(this@MainActivity, "Downloading stated")
                } else if (result.resultCode != RESULT_OK) {
                    MpUtil.showLongToast(this@MainActivity, "Downloading failed")
                }
            }
        }

    /**
     * Adapts Play Core's start-for-result callback to the Activity Result API. The request code
     * and options arguments are ignored.
     */
    private val updateResultStarter: IntentSenderForResultStarter =
        IntentSenderForResultStarter { intent, _, fillInIntent, flagsMask, flagsValues, _, _ ->
            val request =
                IntentSenderRequest.Builder(intent)
                    .setFillInIntent(fillInIntent)
                    .setFlags(flagsValues, flagsMask)
                    .build()
            // Fill-in intent and flags are copied into the request, so the update dialog receives
            // what Play Core supplied.
            updateLauncher.launch(request)
        }

    override fun onResume() {
        super.onResume()
        // The install listener is attached while visible and removed in onStop.
        appUpdateManager?.registerListener(listener)
        appUpdateManager?.appUpdateInfo?.addOnSuccessListener {
            // An immediate update already in progress, for example one interrupted by leaving the
            // app, is resumed on return.
            if (it.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                appUpdateManager?.startUpdateFlowForResult(
                    it,
                    activityResultLauncher,
                    AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build(),
                )
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Removes the listener added in onResume, so install events stop reaching this activity
        // once it is stopped.
        appUpdateManager?.unregisterListener(listener)
    }

    /**
     * Install progress listener for the flexible flow.
     */
    val listener =
        InstallStateUpdatedListener { state ->
            if (state.installStatus() == InstallStatus.DOWNLOADING) {
                // The shared counter limits the background-download toast to one while it stays 1.
                if (MpConstants.inAppToastCount == 0) {
                    MpUtil.showLongToast(this@MainActivity, "The app is updating in the background.")
                    MpConstants.inAppToastCount = 1
                }
            }

            // Offer a restart once the update has been downloaded.
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                // An indefinite snackbar stays until acted on. Restart calls completeUpdate to
                // install the downloaded update.
                binding?.apply {
                    Snackbar.make(
                        root,
                        "Update Downloaded",
                        Snackbar.LENGTH_INDEFINITE
                    ).setAction("Restart") { appUpdateManager?.completeUpdate() }.show()
                }
            }
        }

    /**
     * Result handler for immediate update flows, started from requestForImmediateInAppUpdate and
     * onResume.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            when (result.resultCode) {
                // A successful result shows the same restart snackbar as the install listener.
                RESULT_OK -> {
                    binding?.apply {
                        Snackbar.make(
                            root,
                            "Update Downloaded",
                            Snackbar.LENGTH_INDEFINITE
                        ).setAction("Restart") { appUpdateManager?.completeUpdate() }.show()
                    }
                }

                // A cancelled update is ignored, with no prompt or log.
                RESULT_CANCELED -> {
                }

                else -> {
                    // Any other result code is only logged.
                    Log.v(
                        "MyActivity",
                        "Update flow failed with resultCode:" + result.resultCode
                    )
                }
            }
        }
}
