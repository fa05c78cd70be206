/*
 * Shows a success screen with a greeting chosen by the stored user type and a list of the user's
 * favourite teams. start passes an athlete name as an extra. initUi reads that name, fills the
 * title and subtitle, wires the buttons, then asks FollowingViewModel for favourites and observes
 * the result. When the teams arrive, the first team's colour tints the background, the status bar
 * and the continue button. Continue and back go to MainActivity and clear the task, while claim
 * another profile opens ClaimProfileActivity on top of this screen.
 */
package com.obdevex.mpscoreboard.ui.gettingstarted.onboarding.claim

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ActivityClaimSuccessBinding
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.MainActivity
import com.obdevex.mpscoreboard.ui.following.FollowingViewModel
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import com.obdevex.mpscoreboard.utils.MpUtil

import javax.inject.Inject

class ClaimSuccessActivity : AppCompatActivity() {
    lateinit var viewModel: FollowingViewModel
    private lateinit var binding: ActivityClaimSuccessBinding
    private var followingTeamAdapter: FollowingTeamAdapter? = null

    @Inject
    lateinit var mSharedPreferences: SharedPreferences
    private var mPageViewGuid = ""

    companion object {
        const val ATHLETE_NAME = "0"
        /**
         * Starts the screen from whatever context is passed, carrying athleteName under the
         * ATHLETE_NAME key for initUi and callOmniture to read.
         */
        fun start(context: Context, athleteName: String) = with(context) {
            val intent = Intent(this, ClaimSuccessActivity::class.java)
            intent.putExtra(ATHLETE_NAME, athleteName)
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ObdeVexApp.mAppComponent.inject(this)
        mPageViewGuid = MpUtil.genPageViewGuid()
        binding = ActivityClaimSuccessBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this).get(FollowingViewModel::class.java)
        setContentView(binding.root)
        initUi()
    }

    private fun initUi() {
        followingTeamAdapter = FollowingTeamAdapter()
        binding.recyclerView.adapter = followingTeamAdapter

        val name =
            MpUtil.getFirstName(MpSharedPrefs.getUserName(mSharedPreferences))
        // A missing extra becomes an empty string, so the subtitle placeholder and the
        // callOmniture argument get an empty value rather than null.
        val athleteName = intent.getStringExtra(ATHLETE_NAME) ?: ""


        // The match ignores case, so a stored type that differs from the athlete string only in
        // letter case still takes this branch. Athletes are greeted with their own first name and
        // lose the claim-another button, while other users see the athlete name from the extra in
        // the subtitle.
        if (MpSharedPrefs.getUserType(mSharedPreferences)
                .equals(this.getString(R.string.athlete), true)
        ) {
            binding.title.text =
               this.getString(R.string.welcome_athlete)
                   .replace("athleteName", name)
            binding.subTitle.text = this.getString(R.string.welcome_athlete_msg)
            binding.claimAnotherProfile.visibility = View.GONE
        } else {
            binding.title.text =
                this.getString(R.string.you_re_all_set)
                    .replace("name", name)
            binding.subTitle.text =
                this.getString(R.string.you_re_all_set_msg)
                        .replace("athleteName", athleteName)
            binding.claimAnotherProfile.visibility = View.VISIBLE
        }
        setOnClickListeners()

        // Requested before observing. The observer is bound to this activity's lifecycle, so
        // results are only handled while the activity is active.
        viewModel.getUserFavorites()
        observeViewModels()
    }

    private fun setOnClickListeners() {
        binding.claimAnotherProfile.setOnClickListener {
            ClaimProfileActivity.start(this)
        }
        binding.buttonContinue.setOnClickListener {
            startMainActivity()
        }
    }

    private fun observeViewModels() {
        viewModel.userFavoritesTeamsResponse.observe(this) { teams ->
            followingTeamAdapter?.submitList(teams)
            // Takes the first team. An empty list has no index 0, so
            // getOrNull yields null and the colour is resolved from null.
            val firstFavoriteTeam = teams.getOrNull(0)
            val color =
                MpUtil.getSchoolColor(this, firstFavoriteTeam?.schoolColor1)
            // The same colour value goes to the background, the status bar and the button tint, so
            // the three always match.
            binding.rootContainer.setBackgroundColor(color)
            setStatusColor(color)
            val stateList = ColorStateList.valueOf(color)
            binding.buttonContinue.backgroundTintList = stateList
        }
    }

    private fun setStatusColor(color: Int) {
        // The window has to draw system bar backgrounds for statusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }

    private fun startMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        finishAffinity()
    }

    override fun onBackPressed() {
        // Back follows the same path as continue, so the user never steps back to earlier screens
        // of this task.
        startMainActivity()
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        callOmniture()
    }

    private fun callOmniture() {
        // Beyond the fixed page strings and the guid, only the thirteenth string argument carries
        // data: the athlete name extra, or an empty string if it is absent.
        OmnitureUtils.callOmniture(
            "claim-success",
            "membership_claim",
            mPageViewGuid,
            "membership|claim|claim-success|",
            "claim-success",
            "", "", "", "", "", "", "",
            intent.getStringExtra(ATHLETE_NAME) ?: "",
            "", "", "", "", "", "",
            mSharedPreferences
        )
    }
}
