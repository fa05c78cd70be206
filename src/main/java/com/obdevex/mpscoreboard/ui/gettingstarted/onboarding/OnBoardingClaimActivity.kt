/*
 * Offers two ways forward from one screen: skip, which opens MainActivity and clears the task's
 * activities, or link, which opens ClaimProfileActivity through its start helper. onCreate injects
 * dependencies first, then makes the guid, inflates the binding and sets the content before wiring
 * the click listeners. The injected shared preferences and the guid are read again by every
 * onResume for the OmnitureUtils call, so injection has to happen before the first resume. Back
 * behaves the same as skip.
 */
package com.obdevex.mpscoreboard.ui.gettingstarted.onboarding

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.databinding.ActivityOnboardingClaimBinding
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.MainActivity
import com.obdevex.mpscoreboard.ui.gettingstarted.login.LoginViewModel
import com.obdevex.mpscoreboard.ui.gettingstarted.onboarding.claim.ClaimProfileActivity
import com.obdevex.mpscoreboard.utils.MpUtil

import javax.inject.Inject

class OnBoardingClaimActivity : AppCompatActivity() {
    lateinit var viewModel:LoginViewModel
    private lateinit var binding: ActivityOnboardingClaimBinding
    @Inject
    lateinit var mSharedPreferences: SharedPreferences
    private var mPageViewGuid = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to run before anything reads mSharedPreferences, because the call made in onResume
        // passes it on.
        ObdeVexApp.mAppComponent.inject(this)
        // Made once per created instance, so every resume of this instance sends the same guid. A
        // recreation, such as one caused by a configuration change, makes a new guid.
        mPageViewGuid = MpUtil.genPageViewGuid()
        binding = ActivityOnboardingClaimBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        setContentView(binding.root)
        init()

    }

    private fun init() {
        setOnClickListeners()
    }

    private fun setOnClickListeners() {
        binding.skip.setOnClickListener {
            startMainActivity()
        }
        binding.linkMyProfile.setOnClickListener {
            ClaimProfileActivity.start(this)
        }
    }

    private fun startMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        finishAffinity()
    }

    override fun onBackPressed() {
        startMainActivity()
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        callOmniture()
    }

    private fun callOmniture() {
        OmnitureUtils.callOmniture(
            "claim-home",
            "membership_claim",
            mPageViewGuid,
            "membership|claim|claim-home|",
            "claim-home",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            mSharedPreferences)
    }
}
