/*
 * Runs the entry screen, where a user chooses to sign in, register or continue as a guest, behind
 * looping scrolling background images and a delayed reveal of the bottom controls. onCreate
 * injects dependencies and inflates the layout, then initUi wires the buttons, animations, a
 * QA-only server switcher, the view-model observers, FCM token logging and, on Android 13 and
 * later, the notification permission request. Guest login goes through the view model, whose
 * LiveData drive the progress bar, a sliding error toast, and on success the move to MainActivity
 * that ends this task's stack. Shared preferences hold the server choice, tooltip flags, guest
 * profile values and whether the notification alert may show again.
 */
package com.obdevex.mpscoreboard.ui.gettingstarted.registrationloginchooser

import android.Manifest
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.messaging.FirebaseMessaging
import com.obdevex.mpscoreboard.BuildConfig
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ActivityRegistrationLoginChooserBinding
import com.obdevex.mpscoreboard.databinding.CustomToastBinding
import com.obdevex.mpscoreboard.databinding.ProgressBarBinding
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.MainActivity
import com.obdevex.mpscoreboard.ui.gettingstarted.login.LoginActivity
import com.obdevex.mpscoreboard.ui.gettingstarted.registration.RegistrationActivity
import com.obdevex.mpscoreboard.utils.MpConstants
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import com.obdevex.mpscoreboard.utils.MpUtil

import java.util.Calendar

import javax.inject.Inject

class RegistrationLoginChooserActivity: AppCompatActivity() {

    private lateinit var binding: ActivityRegistrationLoginChooserBinding
    lateinit var viewModel: RegistrationLoginViewModel
    /**
     * Counts taps on image1 in QA builds and is never reset, so the third tap and every later one
     * opens the server popup.
     */
    private var serverPopupCounter:Int = 0
    private lateinit var customToastBinding: CustomToastBinding
    private lateinit var progressBarBinding: ProgressBarBinding
    @Inject
    lateinit var mSharedPreferences: SharedPreferences
    /**
     * Generated once per onCreate and reused by every onResume, so all page views of one instance
     * report the same id.
     */
    private var mPageViewGuid = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first because initUi and onResume both read mSharedPreferences.
        ObdeVexApp.mAppComponent.inject(this)
        mPageViewGuid = MpUtil.genPageViewGuid()
        binding = ActivityRegistrationLoginChooserBinding.inflate(layoutInflater)
        // The toast and progress-bar views are bound from the same root as the main layout, and
        // both must exist before observeViewModel writes to them.
        customToastBinding = CustomToastBinding.bind(binding.root)
        progressBarBinding = ProgressBarBinding.bind(binding.root)
        setContentView(binding.root)
        initUi()
    }

    private fun initUi(){
        MpConstants.LOCAL_PHOTO_URI = null
        // Scoping to this activity keeps one view model across configuration changes, so an
        // in-flight guest login survives rotation.
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory).get(RegistrationLoginViewModel::class.java)
        window.navigationBarColor = ContextCompat.getColor(this, R.color.obdevex_black)
        setOnClickListener()
        setImageAnimation()
        // On QA builds, tapping the first image three times opens the server switcher
        if(BuildConfig.VERSION_NAME.contains("qa")){
            binding.image1.setOnClickListener {
                serverPopupCounter++
                if(serverPopupCounter > 2){
                    showServerChangePopup()
                }
            }
            binding.serverType.visibility = View.VISIBLE
            val server = MpSharedPrefs.getServer(mSharedPreferences)
            // Stored server codes are 1 for staging and 2 for dev; 0 or any other value leaves the
            // label empty.
            binding.serverType.text = when(server){
                1 -> "Staging Server"
                2 -> "Dev Server"
                else -> ""
            }
        }
        observeViewModel()
        initialAnimation()
        // The token is only logged; on failure a warning is logged and nothing else happens.
        FirebaseMessaging.getInstance().token.addOnCompleteListener{ task ->
            if (!task.isSuccessful) {
                Log.w("NotificationToken", "Fetching FCM registration token failed", task.exception)
                return@addOnCompleteListener
            }

            // Get new FCM registration token
            val token = task.result

            Log.d("NotificationToken", "token: $token")
        }
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices skip the
        // request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            askNotificationPermission()
        }
    }

    private fun askNotificationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) !=
                PackageManager.PERMISSION_GRANTED) {
            // Request code 200 is the value onRequestPermissionsResult checks.
            ActivityCompat.requestPermissions(this, arrayOf(
                Manifest.permission.POST_NOTIFICATIONS), 200)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result array comes from an interrupted request and is ignored; only the first
        // entry is read because one permission is requested.
        if (grantResults.isNotEmpty()){
            if (requestCode == 200){
                if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    // The alert appears only if the stored flag still allows it and notifications
                    // are also off at the system level.
                    if(MpSharedPrefs.showNotificationPopup(mSharedPreferences) && !isNotificationEnabled()){
                        showEnableNotificationAlert()
                    }
                }
            }
        }
    }

    private fun isNotificationEnabled(): Boolean {
        return NotificationManagerCompat.from(this).areNotificationsEnabled()
    }

    private fun showEnableNotificationAlert() {
        // Both buttons clear the stored flag, so after either choice the alert never returns;
        // closing it another way leaves the flag set.
        MaterialAlertDialogBuilder(this, R.style.ObdeVex_AlertDialog)
            .setTitle(getString(R.string.notification_disabled))
            .setMessage(getString(R.string.notification_disabled_msg))
            .setPositiveButton(R.string.app_settings) { _, _ ->
                MpSharedPrefs.setShowNotificationPopup(mSharedPreferences, false)
                // Opens the system notification settings page for this app's package.
                val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                startActivity(intent)
            }
            .setNegativeButton(R.string.cancel) { _, _ ->
                MpSharedPrefs.setShowNotificationPopup(mSharedPreferences, false)
            }
            .show()
    }

    private fun initialAnimation(){
        // post defers the work until the container has been laid out; after 800 ms it is made
        // visible and slid from 900 to 0.
        binding.bottomLayoutContainer.post{
            Looper.getMainLooper()?.let { mainLooper ->
                Handler(mainLooper).postDelayed({
                    binding.bottomLayoutContainer.visibility = View.VISIBLE
                    MpUtil.slideUp(binding.bottomLayoutContainer, 900f, 0f)
                }, 800L)
            }
            // The fade starts 1200 ms after being set and lasts 1000 ms; fillAfter keeps the
            // scroll view fully opaque once it ends.
            val fadeIn: Animation = AlphaAnimation(0f, 1f)
            fadeIn.duration = 1000
            fadeIn.startOffset = 1200
            fadeIn.fillAfter = true
            binding.scrollView.startAnimation(fadeIn)
        }
    }

    private fun setOnClickListener(){
        binding.signIn.setOnClickListener {
            // Sign in turns every tooltip on before opening the login screen.
            MpSharedPrefs.enableAllTooltips(mSharedPreferences)
            startLoginActivity()
        }
        binding.joinNow.setOnClickListener {
            // Registration first creates its preference entries.
            MpSharedPrefs.createPrefs(mSharedPreferences)
            startRegistrationActivity()
        }
        binding.continueAsGuest.setOnClickListener {
            // The guest path writes a fixed user id, a born-on date and a zip code, then calls
            // loginGuestUser; the outcome arrives through loginResponseFinished or errorResponse.
            MpSharedPrefs.setUserId(mSharedPreferences, "01234567-89AB-CDEF-FEDC-BA9876543210")
            MpSharedPrefs.enableAllTooltips(mSharedPreferences)
            // The calendar keeps today's month and day and only the year is replaced before
            // formatting with CONTEST_DATE_FORMAT.
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, 1980)
            val bornOnDate = MpConstants.CONTEST_DATE_FORMAT.format(calendar.time)
            MpSharedPrefs.setUserBornOn(mSharedPreferences, bornOnDate, this)
            MpSharedPrefs.setUserZipCode(mSharedPreferences, "95762")
            viewModel.loginGuestUser()
        }
    }

    private fun setImageAnimation(){
        // User scrolling is turned off so the content moves only through the animations.
        binding.scrollView.isScrollingEnabled = false

        // This moves a view from its own place up by its full height over 40 s at a steady rate; a
        // 1000 px tall image moves 25 px per second.
        var animation: Animation = TranslateAnimation(
            Animation.ABSOLUTE, 0f, Animation.ABSOLUTE,
            0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
            -1.0f)
        animation.duration = 40000
        animation.repeatCount = Animation.INFINITE
        animation.repeatMode = Animation.INFINITE
        animation.interpolator = LinearInterpolator()

        // One Animation instance is shared by both views so they move in lockstep.
        binding.image1.animation = animation
        binding.image2.animation = animation

        // The second animation starts one full height below and ends in place, matching the first
        // pair's speed.
        animation = TranslateAnimation(
            Animation.ABSOLUTE, 0f, Animation.ABSOLUTE,
            0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF,
            0f)
        animation.duration = 40000
        animation.repeatCount = Animation.INFINITE
        animation.repeatMode = Animation.INFINITE
        animation.interpolator = LinearInterpolator()

        binding.image3.animation = animation
        binding.image4.animation = animation
    }

    private fun showServerChangePopup(){
        // The buttons store 0 for prod, 2 for dev and 1 for staging.
        MaterialAlertDialogBuilder(this, R.style.ObdeVex_AlertDialog)
            .setTitle("Change Server?")
            .setMessage("This will change how your app works, After server change close app, open again then do login, you should be good to go!")
            .setPositiveButton("Prod"){ _, _ ->
                MpSharedPrefs.setServer(mSharedPreferences, 0)
            }
            .setNegativeButton("Dev"){ _, _ ->
                MpSharedPrefs.setServer(mSharedPreferences, 2)
            }
            .setNeutralButton("Staging"){ _, _ ->
                MpSharedPrefs.setServer(mSharedPreferences, 1)
            }
            .setOnDismissListener {
            }
            .show()
    }

    private fun startLoginActivity() {
        // Copies the stored server choice into the static SERVER_MODE before the login screen
        // opens.
        MpUtil.SERVER_MODE = MpSharedPrefs.getServer(mSharedPreferences)
        val intent = Intent(this, LoginActivity::class.java)
        // The logo is a shared element with transition name "0"; the next screen's view needs the
        // same name for the animation to run.
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
            this,
            Pair(binding.mpLogo, "0")
        )
        ActivityCompat.startActivity(this, intent, options.toBundle());
    }

    private fun startRegistrationActivity(){
        RegistrationActivity.start(this)
    }

    private fun observeViewModel(){
        // True shows the progress bar, false removes it from the layout.
        viewModel.loadingResponse.observe(this) {
            if(it){
                progressBarBinding.progressBar.visibility = View.VISIBLE
            }else {
                progressBarBinding.progressBar.visibility = View.GONE
            }
        }
        viewModel.loginResponseFinished.observe(this) {
            // Only a result without an error navigates; failures are shown by the errorResponse
            // observer.
            if(!it.error){
                Log.d("startMainActivity", "time: ${System.currentTimeMillis()}")
                startMainActivity()
            }
        }
        viewModel.errorResponse.observe(this) { errorPair ->
            if(errorPair.first == 400) {
                customToastBinding.weAreSorry.text = getString(R.string.oops)
            } else {
                customToastBinding.weAreSorry.text = getString(R.string.we_re_sorry)
            }
            customToastBinding.message.text = errorPair.second
            val mainLooper = Looper.getMainLooper() ?: return@observe
            // Slides the toast from -150 dp to 45 dp, then after 3000 ms back to -150 dp with the
            // last flag set to false.
            MpUtil.slideDownAndHide(customToastBinding.customToastContainer, MpUtil.dpToPx(this, -150), MpUtil.dpToPx(this, 45), true)
            Handler(mainLooper)
                .postDelayed({
                    MpUtil.slideDownAndHide(customToastBinding.customToastContainer, MpUtil.dpToPx(this, 45),
                        MpUtil.dpToPx(this, -150), false)
                }, 3000)
        }
    }

    private fun startMainActivity(){
        startActivity(Intent(this, MainActivity::class.java))
        // finishAffinity closes this activity and those below it in the task, so Back from
        // MainActivity does not come back here.
        finishAffinity()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so each one sends a page view.
        callOmniture()
    }

    private fun callOmniture(){
        // Only the page name, channel and hierarchy are set; every other field is sent as an empty
        // string.
        OmnitureUtils.callOmniture("membership-landing", "membership",
            mPageViewGuid, "membership|membership-home|membership-landing|", "membership-landing", "", "",
            "", "", "", "", "",
            "", "", "", "", "",
            "", "", mSharedPreferences)
    }

}
