package com.obdevex.mpscoreboard.ui.profiles

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.obdevex.mpscoreboard.BuildConfig
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ActivityGuestProfileBinding
import com.obdevex.mpscoreboard.model.WebViewModel
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.WebViewActivity
import com.obdevex.mpscoreboard.ui.gettingstarted.registrationloginchooser.RegistrationLoginChooserActivity
import com.obdevex.mpscoreboard.ui.setting.SettingActivity
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import com.obdevex.mpscoreboard.utils.MpUtil
import com.urbanairship.UAirship
import io.branch.referral.Branch
import java.util.Calendar
import javax.inject.Inject

class GuestProfileActivity : AppCompatActivity() {
    @Inject
    lateinit var mGson: Gson

    /**
     * Shared with MpSharedPrefs and every OmnitureUtils call here; set by injection in onCreate,
     * so it must not be read before that.
     */
    @Inject
    lateinit var mSharedPreferences: SharedPreferences
    private lateinit var binding: ActivityGuestProfileBinding
    private lateinit var viewModel: ProfileViewModel
    /**
     * Made once per activity instance, so each page view and the sign-out click from this instance
     * share one id; a recreated activity gets a new one.
     */
    private lateinit var mPageViewGuid: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any injected field is read, since reading an unset lateinit property
        // throws.
        ObdeVexApp.mAppComponent.inject(this)
        mPageViewGuid = MpUtil.genPageViewGuid()
        binding = ActivityGuestProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[ProfileViewModel::class.java]
        init()
    }

    private fun init() {
        initUi()
        setOnClickListener()
    }

    private fun initUi() {
        // Adds a space between the localized label and the build's version name.
        binding.versionName.text = getString(R.string.app_version) + " ${BuildConfig.VERSION_NAME}"
        // Puts the current four-digit year from the device clock in place of each literal "YEAR"
        // in the string resource; the trailing + "" has no effect.
        binding.copyRightText.text = getString(R.string.copyright_message).replace("YEAR", Calendar.getInstance()[Calendar.YEAR].toString() + "")
    }

    private fun setOnClickListener() {
        binding.back.setOnClickListener { finish() }
        binding.appSettings.setOnClickListener { view ->
            startActivity(Intent(view.context, SettingActivity::class.java))
        }
        // Each web link opens inside WebViewActivity with the same fixed WebViewModel arguments,
        // differing only in title and address.
        binding.sendFeedback.setOnClickListener { view ->
            WebViewActivity.start(
                view.context,
                WebViewModel(
                    getString(R.string.send_feedback),
                    "https://support.sportsapp.example/hc/en-us/requests/new?ticket_form_id=14520918612635",
                    "",
                    "",
                    true
                )
            )
        }
        binding.support.setOnClickListener { view ->
            WebViewActivity.start(
                view.context,
                WebViewModel(
                    getString(R.string.support),
                    "https://support.sportsapp.example/hc/en-us",
                    "",
                    "",
                    true
                )
            )
        }
        binding.twitter.setOnClickListener { view ->
            WebViewActivity.start(
                view.context,
                WebViewModel(
                    getString(R.string.twitter),
                    "https://twitter.com/example-sports",
                    "",
                    "",
                    true
                )
            )
        }
        binding.facebook.setOnClickListener { view ->
            WebViewActivity.start(
                view.context,
                WebViewModel(
                    getString(R.string.facebook),
                    "https://www.facebook.com/example-sports/",
                    "",
                    "",
                    true
                )
            )
        }
        binding.youtube.setOnClickListener { view ->
            WebViewActivity.start(
                view.context,
                WebViewModel(
                    getString(R.string.youtube),
                    "https://m.youtube.com/example-sports",
                    "",
                    "",
                    true
                )
            )
        }
        binding.instagram.setOnClickListener { view ->
            WebViewActivity.start(
                view.context,
                WebViewModel(
                    getString(R.string.instagram),
                    "https://www.instagram.com/example-sports/?hl=en",
                    "",
                    "",
                    true
                )
            )
        }
        binding.tiktok.setOnClickListener { view ->
            WebViewActivity.start(
                view.context,
                WebViewModel(
                    getString(R.string.tiktok),
                    "https://www.tiktok.com/@example-sports?lang=en",
                    "",
                    "",
                    true
                )
            )
        }
        // The sign-in row goes through the full logout path, so any leftover local state is
        // dropped before the user reaches the chooser screen.
        binding.signInOrJoinObdevex.setOnClickListener {
            performLogOutAction()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so one visit can log several page views under
        // the same id.
        callOmniture()
    }

    private fun callOmniture() {
        OmnitureUtils.callOmniture(
            "membership-home",
            "membership",
            mPageViewGuid,
            "membership|membership-home|membership-home|",
            "membership-home",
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

    /**
     * Order matters: the click is tracked first so the event reads the preferences before
     * createPrefs is called on them. The chooser is started before finishAffinity, so it stays
     * open while this activity and the ones below it with the same affinity in the task are
     * finished, and Back cannot return to them.
     */
    private fun performLogOutAction() {
        callOmnitureForLogOut()
        MpSharedPrefs.createPrefs(mSharedPreferences)
        viewModel.deleteDatabase()
        startActivity(Intent(this, RegistrationLoginChooserActivity::class.java))
        // Removes every tag from this device's push channel and commits the change with apply().
        UAirship.shared().channel.editTags().clear().apply()
        Branch.getInstance().logout()
        finishAffinity()
    }

    /**
     * Sends a click event with the same page-view id as the page view, so both can be matched up.
     */
    private fun callOmnitureForLogOut() {
        OmnitureUtils.callOmnitureForClickTracking(
            "sign-out",
            "membership-home",
            "membership",
            "click",
            "Sign out",
            "sign-out",
            "membership",
            mPageViewGuid,
            "membership|membership-home|sign-out|",
            "sign-out",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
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
