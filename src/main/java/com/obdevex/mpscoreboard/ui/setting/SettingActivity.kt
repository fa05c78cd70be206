/*
 * Hosts the settings menu, which routes to the legal, video and school-update screens and reports
 * a page view each time the screen resumes. The page-view GUID is generated once in onCreate.
 * Every resume of one activity instance, such as coming back from a sub-screen, therefore reports
 * with the same GUID, while a recreated instance gets a new one.
 */
package com.obdevex.mpscoreboard.ui.setting

import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.databinding.ActivitySettingBinding
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.profiles.ProfileViewModel
import com.obdevex.mpscoreboard.utils.MpUtil
import javax.inject.Inject

class SettingActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySettingBinding
    private lateinit var viewModel: ProfileViewModel

    @Inject
    lateinit var mSharedPreferences: SharedPreferences
    private lateinit var mPageViewGuid: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ObdeVexApp.mAppComponent.inject(this)
        mPageViewGuid = MpUtil.genPageViewGuid()
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[ProfileViewModel::class.java]

        setOnClickListeners()
    }

    private fun setOnClickListeners() {
        binding.close.setOnClickListener {
            onBackPressed()
        }
        binding.legal.setOnClickListener {
            LegalActivity.start(this@SettingActivity)
        }
        binding.video.setOnClickListener {
            VideoSettingActivity.start(this@SettingActivity)
        }
        binding.updateSchoolContainer.setOnClickListener {
            UpdateSchoolActivity.start(this@SettingActivity)
        }
    }

    override fun onResume() {
        // Runs on every resume, not only the first, so returning from any child screen counts as
        // another page view.
        callOmniture()
        super.onResume()
    }

    private fun callOmniture() {
        // The fourteen empty strings fill the positional slots between the page fields and
        // mSharedPreferences. Inserting or dropping one shifts every later value into the wrong
        // parameter.
        OmnitureUtils.callOmniture(
            "app-settings",
            "system_app-settings",
            mPageViewGuid,
            "system|app-settings|app-settings|",
            "app-settings",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            mSharedPreferences,
        )
    }
}
