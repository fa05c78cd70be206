/*
 * Follows the same flow as the plain claim screen but uses the athlete layout, whose
 * claimMyProfile button opens ClaimProfileActivity, while skip and back both go to MainActivity.
 * Dependencies are injected before the guid and the layout are set up. The guid and the shared
 * preferences are then reused by the OmnitureUtils call made on every resume. Leaving through
 * MainActivity drops the activities in this task that share its affinity, so back cannot return to
 * this screen.
 */
package com.obdevex.mpscoreboard.ui.gettingstarted.onboarding

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.databinding.ActivityOnboardingClaimAthleteBinding
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.MainActivity
import com.obdevex.mpscoreboard.ui.gettingstarted.login.LoginViewModel
import com.obdevex.mpscoreboard.ui.gettingstarted.onboarding.claim.ClaimProfileActivity
import com.obdevex.mpscoreboard.utils.MpUtil

import javax.inject.Inject

class OnBoardingClaimAthleteActivity : AppCompatActivity() {
    lateinit var viewModel: LoginViewModel
    private lateinit var binding: ActivityOnboardingClaimAthleteBinding
    @Inject
    lateinit var mSharedPreferences: SharedPreferences
    private var mPageViewGuid = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ObdeVexApp.mAppComponent.inject(this)
        mPageViewGuid = MpUtil.genPageViewGuid()
        binding = ActivityOnboardingClaimAthleteBinding.inflate(layoutInflater)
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
        binding.claimMyProfile.setOnClickListener {
            ClaimProfileActivity.start(this)
        }
    }

    private fun startMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        // finishAffinity closes this activity and those below it in the task that share its
        // affinity, which leaves MainActivity as the remaining screen.
        finishAffinity()
    }

    override fun onBackPressed() {
        startMainActivity()
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Fires on each resume, including a return from ClaimProfileActivity, and not only when
        // the screen is first shown.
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
            mSharedPreferences
        )
    }
}
