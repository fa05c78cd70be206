/*
 * Shows the legal menu, where each row opens a web page in WebViewActivity, the consent SDK's
 * preference center, or DeleteAccountActivity. onCreate must run injection before anything reads
 * mSharedPreferences, then inflates the binding and wires the listeners. Only after that are rows
 * hidden, based on MpUtil's guest check and the stored age. Hidden rows keep their listeners but
 * cannot be tapped while GONE.
 */
package com.obdevex.mpscoreboard.ui.setting

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.databinding.ActivityLegalBinding
import com.obdevex.mpscoreboard.model.WebViewModel
import com.obdevex.mpscoreboard.ui.WebViewActivity
import com.obdevex.mpscoreboard.utils.MpUtil
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import javax.inject.Inject

class LegalActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLegalBinding

    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the MpUtil checks below, because they read mSharedPreferences.
        ObdeVexApp.mAppComponent.inject(this)
        binding = ActivityLegalBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setOnClickListeners()
        // When MpUtil reports a guest, the delete-account row is removed, so this screen offers no
        // path to DeleteAccountActivity for guests.
        if (MpUtil.isGuestUser(mSharedPreferences)) {
            binding.deleteAccount.visibility = View.GONE
        }
        // Privacy choices and the California notice are hidden for users under 16
        if (MpUtil.getAge(mSharedPreferences) < 16) {
            // An age of exactly 16 fails the strict less-than test, so both rows stay visible; an
            // age of 15 hides them.
            binding.doNotSellMyPersonalInformation.visibility = View.GONE
            binding.caNotice.visibility = View.GONE
        }
    }

    private fun setOnClickListeners() {
        // Close acts like the system back key and returns to whichever screen opened this one.
        binding.close.setOnClickListener {
            onBackPressed()
        }
        binding.privacyPolicy.setOnClickListener {
            startPrivacyPolicyWebViewActivity(it)
        }
        binding.termsOfUse.setOnClickListener {
            startTermsOfUseWebViewActivity(it)
        }
        binding.doNotSellMyPersonalInformation.setOnClickListener {
            startDoNotSellWebViewActivity(it)
        }
        binding.caNotice.setOnClickListener {
            startCaNotice(it)
        }
        binding.deleteAccount.setOnClickListener {
            val context = it.context
            DeleteAccountActivity.start(context)
        }
    }

    private fun startPrivacyPolicyWebViewActivity(view: View) {
        // The three web rows build a WebViewModel the same way and differ only in the page address
        // passed as the second argument.
        val webViewModel = WebViewModel(
            "",
            "https://www.scoreboard-site.example/privacy-policy/?brandplatformid=scoreboard_app_android&apptype=1&appplatform=android",
            "",
            "",
            true,
            hideShare = true,
        )
        WebViewActivity.start(view.context, webViewModel)
    }

    private fun startTermsOfUseWebViewActivity(view: View) {
        val webViewModel = WebViewModel(
            "",
            "https://www.scoreboard-site.example/terms-of-use/?brandplatformid=scoreboard_app_android&apptype=1&appplatform=android",
            "",
            "",
            true,
            hideShare = true,
        )
        WebViewActivity.start(view.context, webViewModel)
    }

    private fun startDoNotSellWebViewActivity(view: View) {
        // A new SDK instance is created on every tap, and this activity is passed as the host the
        // preference center is shown over.
        val otPublicsSDK = OTPublishersHeadlessSDK(this)
        otPublicsSDK.showPreferenceCenterUI(this)
    }

    private fun startCaNotice(view: View) {
        val webViewModel = WebViewModel(
            "",
            "https://www.scoreboard-site.example/california-notice/?brandplatformid=scoreboard_app_android&apptype=1&appplatform=android",
            "",
            "",
            true,
            hideShare = true,
        )
        WebViewActivity.start(view.context, webViewModel)
    }

    companion object {
        /**
         * No task flag is set, so the context should be an Activity.
         */
        fun start(context: Context) = with(context) {
            startActivity(Intent(this, LegalActivity::class.java))
        }
    }
}
