/*
 * Runs the launch screen. It resets per-launch session state, starts the consent SDK and a Branch
 * session, and requests profile data for a signed-in user. It then navigates once the view model
 * reports that schools were saved. In onCreate, injection comes first, then the view model is
 * built, the observer is registered and saveSchools is triggered. The observer calls
 * startNextActivity, which opens either the registration/login chooser after a delay or
 * MainActivity. getUserType stores the chosen role in a field that getProfileData reads right
 * after, so the two run in that order.
 */
package com.obdevex.mpscoreboard.ui.gettingstarted.splash

import android.app.Application
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.adobe.mobile.Visitor
import com.google.gson.Gson
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.model.login.loginv2.Role
import com.obdevex.mpscoreboard.model.notification.ObdeVexPushNotification
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.MainActivity
import com.obdevex.mpscoreboard.ui.gettingstarted.registrationloginchooser.RegistrationLoginChooserActivity
import com.obdevex.mpscoreboard.utils.MpConstants
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import com.obdevex.mpscoreboard.utils.MpUtil
import com.lansano.otpublishers.headless.Public.DataModel.OTProfileSyncParams
import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams
import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import io.branch.referral.Branch
import javax.inject.Inject
import javax.inject.Named

class SplashActivity : AppCompatActivity() {

    private lateinit var viewModel: SplashViewModel

    /**
     * Read from the launch extras in onCreate and forwarded to MainActivity only when the current
     * intent still carries notification data.
     */
    private var notification: ObdeVexPushNotification? = null

    /**
     * Set only as a side effect of getUserType. It stays null for a first-time fan result, so the
     * profile calls below receive null ids or the "" fallbacks.
     */
    private var role: Role? = null

    /**
     * Bound to the main looper so the delayed chooser navigation runs on the UI thread; onDestroy
     * clears it so a pending navigation cannot start after this screen is gone.
     */
    private val chooserHandler = Handler(Looper.getMainLooper())

    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    @Inject
    @Named("fmsSharedPrefs")
    lateinit var mFmsSharedPreferences: SharedPreferences

    @Inject
    lateinit var mApp: Application

    @Inject
    lateinit var mGson: Gson

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before anything below, because every injected lateinit field is read
        // afterwards.
        ObdeVexApp.mAppComponent.inject(this)

        // The token is cleared on every launch, whatever the login state.
        MpSharedPrefs.setMpToken(mSharedPreferences, null)

        if (MpUtil.isGuestUser(mSharedPreferences)) {
            MpSharedPrefs.createPrefs(mSharedPreferences)
        }

        val cookies = MpSharedPrefs.getLoginCookies(mSharedPreferences).toString()

        // Without the ".ASPXAUTH" cookie the stored user id is emptied, which makes getProfileData
        // skip profile requests and sends startNextActivity to the chooser.
        if (!cookies.contains(".ASPXAUTH")) {
            MpSharedPrefs.setUserId(mSharedPreferences, "")
        }

        initOneTrustSdk()

        // Read the push notification passed with the launch intent, if any.
        val bundle = intent.extras
        notification = bundle?.getParcelable("notification_data")

        setContentView(R.layout.activity_splash)
        MpConstants.visitorId = Visitor.getMarketingCloudId()

        val vmFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(mApp)
        // The factory is built from the injected Application so the view model can be created with
        // it.
        viewModel = ViewModelProvider(this, vmFactory).get(SplashViewModel::class.java)
        MpUtil.SERVER_MODE = MpSharedPrefs.getServer(mSharedPreferences)

        // The order matters: getProfileData needs viewModel, and the observer is registered before
        // saveSchools so its response is not missed.
        callOmniture()
        getProfileData()
        observeViewModel()
        viewModel.saveSchools()
    }

    override fun onStart() {
        super.onStart()

        // Branch init
        val branch = Branch.sessionBuilder(this).withCallback(branchListener)
        // The launch URI, when present, is handed to Branch as the link data for session init.
        branch.withData(if (intent != null) intent.data else null).init()
    }

    override fun onDestroy() {
        chooserHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private val branchListener = Branch.BranchReferralInitListener { referringParams, error ->
        if (error == null) {
            Log.i("referringParams: ", referringParams.toString())
        } else {
            Log.d("referringParams: ", "error: " + error.message)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the intent lets later getIntent reads, such as in startMainActivity, see the
        // newest one; a Branch re-init happens only when branch_force_new_session is true.
        this.intent = intent
        if (intent.hasExtra("branch_force_new_session") && intent.getBooleanExtra("branch_force_new_session", false)) {
            Branch.sessionBuilder(this).withCallback(branchListener).reInit()
        }
    }

    private fun getProfileData() {
        // Profiles are fetched only for a non-blank stored user id that is not a guest.
        if (MpSharedPrefs.getUserId(mSharedPreferences).isNotBlank() && !MpUtil.isGuestUser(mSharedPreferences)) {
            // getUserType must run here, before the branches, because they read the role it
            // stores; for example an "Athletic Director" role calls getAdProfiles with that role's
            // schoolId.
            when (getUserType()) {
                "CAREERADMIN_ATHLETE" -> viewModel.getAthleteProfiles(role?.accessId1)
                "CAREERADMIN_PARENT" -> viewModel.getParentProfiles(role?.accessId1)
                "CAREERADMIN_ATHLETIC_DIRECTOR" -> viewModel.getAdProfiles(role?.schoolId ?: "")
                "CAREERADMIN_COACH" -> viewModel.getCoachProfiles(role?.schoolId ?: "", role?.sportSeasonId ?: "")
                else -> viewModel.getFanProfiles()
            }

            // check if the user also has an athlete profile. If they do, get the athlete profiles as well.
            val userRoles = MpSharedPrefs.getUserRoles(mSharedPreferences, mGson)
            var athleteId = ""

            // The break leaves only the permission loop, so the scan continues and athleteId ends
            // as accessId1 of the last role holding CAREERADMIN_ATHLETE.
            for (role in userRoles) {
                for (permission in role.permissions) {
                    if (permission.identifier == "CAREERADMIN_ATHLETE") {
                        athleteId = role.accessId1
                        break
                    }
                }
            }

            if (athleteId.isNotEmpty()) {
                viewModel.getAthleteProfiles(athleteId)
            }
        }
    }

    private fun initOneTrustSdk() {
        val mOTPublishersHeadlessSDK = OTPublishersHeadlessSDK(this)

        // The domain identifier for startSDK comes from a string resource.
        val domainIdentifier: String = getString(R.string.OT_key)

        // Create Profilesyncparam builder
        val profileSyncParamsBuilder = OTProfileSyncParams.OTProfileSyncParamsBuilder.newInstance()
        val otProfileSyncParams = profileSyncParamsBuilder.build()

        // Create SDKParams builder
        val sdkParamsBuilder = OTSdkParams.SdkParamsBuilder.newInstance()
            .setOTCountryCode("US")
            .setProfileSyncParams(otProfileSyncParams) // set up profile sync params
            .shouldCreateProfile("true") // To create a profile for an user
        val otSdkParams: OTSdkParams = sdkParamsBuilder.build()

        // Success and failure are only logged; navigation does not wait on this callback.
        mOTPublishersHeadlessSDK.startSDK("cdn.cookielaw.org", domainIdentifier, "en", otSdkParams, false, object : OTCallback {
            override fun onSuccess(otSuccessResponse: OTResponse) {
                Log.d("OTPSDK", "OTPSDK: onSuccess")
            }

            override fun onFailure(otErrorResponse: OTResponse) {
                Log.d("OTPSDK", "OTPSDK: onFailure: $otErrorResponse")
            }
        })
    }

    /**
     * Priority: an "Athletic Director" adminRoleTitle in any role wins first. Otherwise roles are
     * scanned in order, and each is checked for roleName "Head Coach" before its first athlete,
     * parent or coach permission. Example: roles [A with a PARENT permission, B named Head Coach]
     * return CAREERADMIN_PARENT from A. With no match it returns CAREERADMIN_FAN and leaves role
     * unchanged.
     */
    private fun getUserType(): String {
        // check here which is the level 2 user type for this user
        val userRoles = MpSharedPrefs.getUserRoles(mSharedPreferences, mGson)
        for (role in userRoles) {
            if ("Athletic Director" == role.adminRoleTitle) {
                this.role = role
                return "CAREERADMIN_ATHLETIC_DIRECTOR"
            }
        }
        for (role in userRoles) {
            if (role.roleName == "Head Coach") {
                this.role = role
                return "CAREERADMIN_COACH"
            }
            for (permission in role.permissions) {
                if (permission.identifier == "CAREERADMIN_ATHLETE") {
                    this.role = role
                    return "CAREERADMIN_ATHLETE"
                } else if (permission.identifier == "CAREERADMIN_PARENT") {
                    this.role = role
                    return "CAREERADMIN_PARENT"
                } else if (permission.identifier == "CAREERADMIN_COACH") {
                    this.role = role
                    return "CAREERADMIN_COACH"
                }
            }
        }
        return "CAREERADMIN_FAN"
    }

    private fun observeViewModel() {
        // Each emission triggers navigation; the emitted value itself is ignored.
        viewModel.saveSchoolResponse.observe(this) {
            startNextActivity()
        }
    }

    private fun startNextActivity() {
        // The same blank-id rule as getProfileData decides between the chooser and MainActivity.
        if (MpSharedPrefs.getUserId(mSharedPreferences).isBlank()) {
            startRegistrationLoginChooserActivity()
        } else {
            MpUtil.SERVER_MODE = MpSharedPrefs.getServer(mSharedPreferences)
            startMainActivity()
        }
    }

    private fun startRegistrationLoginChooserActivity() {
        val looper = Looper.getMainLooper()
        looper?.let {
            val context = this
            // The chooser opens after 1000 ms, and finish removes the splash from the back stack.
            chooserHandler.postDelayed({
                startActivity(Intent(context, RegistrationLoginChooserActivity::class.java))
                finish()
            }, 1000L)
        }
    }

    private fun startMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        // The check uses the current intent, which onNewIntent may have replaced, but it forwards
        // the notification captured in onCreate.
        val bundle = getIntent().extras
        // check if notification data exists
        if (bundle?.getParcelable<ObdeVexPushNotification>("notification_data") != null) {
            // Startup was from a notification. Pass it on to MainActivity
            val tmp = Bundle()
            tmp.putParcelable("notification_data", notification)
            intent.putExtras(tmp)
        }
        startActivity(intent)
        finish()
    }

    private fun callOmniture() {
        // A new page-view GUID is generated for each launch event; the stored user name is the
        // only user-specific value sent.
        val pageViewGuid = MpUtil.genPageViewGuid()
        OmnitureUtils.callOmniture(
            "splash",
            "system_launch-app",
            pageViewGuid,
            "system|launch-app|splash|",
            "splash",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            MpSharedPrefs.getUserName(mSharedPreferences),
            "",
            "",
            "",
            "",
            "",
            "",
            mSharedPreferences
        )
    }
}
