/*
 * A settings screen where the user picks one of three video autoplay modes. On creation it reads
 * the saved mode from shared preferences and marks that row with a red check; each tap saves the
 * new mode and moves the mark. Dependencies are injected before the preferences are read. A
 * page-view id is made once per creation and sent with an analytics call on every resume.
 */
package com.obdevex.mpscoreboard.ui.setting

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ActivityVideoSettingBinding
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import com.obdevex.mpscoreboard.utils.MpUtil
import com.obdevex.mpscoreboard.utils.VideoAutoplayEnum
import javax.inject.Inject

class VideoSettingActivity : AppCompatActivity() {

    private lateinit var binding: ActivityVideoSettingBinding

    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    private lateinit var mPageViewGuid: String

    companion object {
        /**
         * Opens the screen with no extras, so all of its state comes from shared preferences.
         */
        fun start(context: Context) = with(context) {
            val intent = Intent(this, VideoSettingActivity::class.java)
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before setOnClickListeners, because mSharedPreferences is lateinit and reading
        // it earlier would throw.
        ObdeVexApp.mAppComponent.inject(this)

        // Made once per onCreate, so repeated resumes of one instance reuse it, while a recreated
        // activity gets a new id.
        mPageViewGuid = MpUtil.genPageViewGuid()
        binding = ActivityVideoSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setOnClickListeners()
    }

    private fun setOnClickListeners() {
        // Shows the saved mode before any tap; because toggleCheckMark also saves, this writes the
        // same value back.
        toggleCheckMark(MpSharedPrefs.getVideoAutoPlayMode(mSharedPreferences))
        binding.close.setOnClickListener { onBackPressed() }
        binding.mobileDataOrWifi.setOnClickListener { toggleCheckMark(VideoAutoplayEnum.MobileDataOrWifi.value) }
        binding.wifiOnly.setOnClickListener { toggleCheckMark(VideoAutoplayEnum.Wifi.value) }
        binding.neverAutoPlay.setOnClickListener { toggleCheckMark(VideoAutoplayEnum.NeverAutoPlay.value) }
    }

    /**
     * Saves the mode first, then clears the other two rows so only one check mark shows. Any value
     * that matches neither of the first two branches falls to else and marks the never-autoplay
     * row: a stored 99 shows the never-autoplay check while 99 stays saved.
     */
    private fun toggleCheckMark(autoPlayMode: Int) {
        val checkMark = ContextCompat.getDrawable(this, R.drawable.ic_red_check_mark)
        MpSharedPrefs.setVideoAutoPlayMode(mSharedPreferences, autoPlayMode)
        when (autoPlayMode) {
            VideoAutoplayEnum.MobileDataOrWifi.value -> {
                binding.mobileDataOrWifi.setCompoundDrawablesWithIntrinsicBounds(null, null, checkMark, null)
                binding.wifiOnly.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                binding.neverAutoPlay.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
            VideoAutoplayEnum.Wifi.value -> {
                binding.mobileDataOrWifi.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                binding.wifiOnly.setCompoundDrawablesWithIntrinsicBounds(null, null, checkMark, null)
                binding.neverAutoPlay.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
            else -> {
                binding.mobileDataOrWifi.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                binding.wifiOnly.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                binding.neverAutoPlay.setCompoundDrawablesWithIntrinsicBounds(null, null, checkMark, null)
            }
        }
    }

    /**
     * Runs before super.onResume on every resume, including a return from the background, so each
     * return sends another page view.
     */
    override fun onResume() {
        callOmniture()
        super.onResume()
    }

    /**
     * Sends fixed page strings with this instance's guid; the arguments are positional, so the
     * blank strings must keep their exact order and count to match OmnitureUtils.callOmniture.
     */
    private fun callOmniture() {
        OmnitureUtils.callOmniture(
            "video-settings", "system_video-settings",
            mPageViewGuid,
            "system|video-settings|video-settings|",
            "video-settings",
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
