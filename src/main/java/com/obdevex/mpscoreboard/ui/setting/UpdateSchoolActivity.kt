/*
 * Lets the user refresh their school list. Tapping the button asks ProfileViewModel to refresh,
 * and the screen follows the view model's loading flag. Observation starts in onCreate after the
 * listeners and is tied to this activity's lifecycle, so updates arrive only while it is started
 * and stop when it is destroyed. A page view is reported on each resume with a GUID made once per
 * instance.
 */
package com.obdevex.mpscoreboard.ui.setting

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.databinding.ActivityUpdateSchoolBinding
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.profiles.ProfileViewModel
import com.obdevex.mpscoreboard.utils.MpUtil
import javax.inject.Inject

class UpdateSchoolActivity : AppCompatActivity() {
    private lateinit var binding: ActivityUpdateSchoolBinding
    private lateinit var viewModel: ProfileViewModel

    @Inject
    lateinit var mSharedPreferences: SharedPreferences
    private lateinit var mPageViewGuid: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ObdeVexApp.mAppComponent.inject(this)
        mPageViewGuid = MpUtil.genPageViewGuid()
        binding = ActivityUpdateSchoolBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The view model is scoped to this activity, so its loading state survives configuration
        // changes, and a recreated screen receives the latest value again.
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[ProfileViewModel::class.java]

        setOnClickListeners()
        observeViewModel()
    }

    private fun setOnClickListeners() {
        binding.close.setOnClickListener {
            onBackPressed()
        }
        binding.updateSchool.setOnClickListener {
            viewModel.refreshSchoolList()
        }
    }

    private fun observeViewModel() {
        viewModel.loading.observe(this) {
            // While loading, the button and its texts are set INVISIBLE rather than GONE, so they
            // keep their space and the layout does not shift around the progress bar.
            if (it) {
                binding.progressBar.visibility = View.VISIBLE
                binding.updateSchool.visibility = View.INVISIBLE
                binding.updateSchoolMsg.visibility = View.INVISIBLE
                binding.updateSchoolTitle.visibility = View.INVISIBLE
            } else {
                // This branch reveals the success views but does not restore the ones hidden
                // above, so a finished refresh leaves only the success message on screen.
                binding.progressBar.visibility = View.GONE
                binding.updatedSuccessfully.visibility = View.VISIBLE
                binding.updatedSuccessfullyMsg.visibility = View.VISIBLE
            }
        }
    }

    override fun onResume() {
        callOmniture()
        super.onResume()
    }

    private fun callOmniture() {
        OmnitureUtils.callOmniture(
            "update-schools",
            "system_update-schools",
            mPageViewGuid,
            "system|update-schools|update-schools|",
            "update-schools",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            mSharedPreferences,
        )
    }

    companion object {
        /**
         * The Intent carries no new-task flag, so callers should pass an Activity context, as
         * SettingActivity does.
         */
        fun start(context: Context) = with(context) {
            startActivity(Intent(this, UpdateSchoolActivity::class.java))
        }
    }
}
