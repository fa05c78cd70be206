/*
 * Plays a contest video inside a fragment. It picks a live stream or recap URL from the hosting
 * activity's game data, builds a play config, and then either starts playback at once or waits
 * behind a play button. State callbacks from the video view drive the progress bar, the controller
 * overlay and one-time error dialogs. The full-screen button rotates the activity, and
 * onConfigurationChanged then hides or restores the toolbar, app bar, system bars and video
 * margins. A page-view GUID is created once, kept across recreation through saved state, and
 * reused for analytics in onResume and in the tracking context.
 */
package com.obdevex.mpscoreboard.ui.nativecontest.live

import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.MediaController
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import com.cydevia.uvpvideowrapper.IPlayVideoConfig
import com.cydevia.uvpvideowrapper.IVideoPlayer
import com.cydevia.uvpvideowrapper.SportsVideoView
import com.google.android.exoplayer2.text.CueGroup
import com.google.gson.Gson
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.FragmentNativeContestWatchBinding
import com.obdevex.mpscoreboard.model.nativecontest.TeamHeader
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.nativecontest.NativeContestActivity
import com.obdevex.mpscoreboard.ui.video.PlayVideoConfigImpl
import com.obdevex.mpscoreboard.ui.video.TealiumTrackerHelper
import com.obdevex.mpscoreboard.utils.MpUtil
import com.obdevex.mpscoreboard.utils.showAlertDialog
import javax.inject.Inject
import javax.inject.Named

/**
 * Implements SportsVideoView.StateListener so the video view reports playback events here. Create
 * it with getInstance so that its arguments carry the TeamHeader.
 */
class NativeContestWatchFragment : Fragment(), SportsVideoView.StateListener {
    private lateinit var binding: FragmentNativeContestWatchBinding
    private var teamHeader: TeamHeader? = null
    /**
     * Set by hideAppBar just before the app bar is collapsed to zero height, and read back by
     * showAppBar. If showAppBar runs before any hideAppBar, the app bar gets height 0.
     */
    private var appbarLayoutHeight = 0
    /**
     * Mirrors the mute state that setVolume applies. It picks the volume icon and is also sent to
     * tracking.
     */
    private var volumeOff = false
    /**
     * Keeps onError to one alert per load or play attempt; loadVideo and the play button clear it.
     */
    private var isVideoErrorShown = false
    private var mMediaController: MediaController? = null
    /**
     * Built by loadVideo. The play button shows a toast instead of playing while it is still null.
     */
    private var mConfig: PlayVideoConfigImpl? = null
    private var iVideoPlayer: IVideoPlayer? = null
    /**
     * Assigned in onViewCreated. onSaveInstanceState and onResume read it, so both depend on the
     * view having been created first.
     */
    private lateinit var mPageViewGuid: String
    /**
     * Always 0; passed unchanged to the tracking helper.
     */
    private val videoOrientation: Int? = 0

    /**
     * Filled by the injection in onCreate and unusable before it.
     */
    @Inject
    @Named("fmsSharedPrefs")
    lateinit var mFmsSharedPreferences: SharedPreferences
    @Inject
    lateinit var mSharedPreferences: SharedPreferences
    @Inject
    lateinit var mGson: Gson

    companion object {
        /**
         * Bundle key under which getInstance stores the TeamHeader and onViewCreated reads it
         * back.
         */
        const val TEAM_HEADER = "1"
        fun getInstance(teamHeader: TeamHeader): NativeContestWatchFragment {
            val fragment = NativeContestWatchFragment()
            val args = Bundle()
            args.putParcelable(TEAM_HEADER, teamHeader)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, which builds the play config from the injected
        // preferences and Gson.
        ObdeVexApp.mAppComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNativeContestWatchBinding.inflate(layoutInflater)
        // Ties the video view to this fragment's lifecycle and routes its callbacks to this
        // listener.
        binding.sportsVideoView.setLifecycleOwner(this)
        binding.sportsVideoView.setStateListener(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        teamHeader = arguments?.getParcelable(TEAM_HEADER)
        // A fresh GUID on first creation and the saved one on recreation; a missing saved key
        // yields "".
        mPageViewGuid = if (savedInstanceState == null) {
            MpUtil.genPageViewGuid()
        } else {
            savedInstanceState.getString("state_page_view_guid") ?: ""
        }

        // Must come before loadVideo, which attaches the media controller created here.
        initVideoPlayer()

        // A video is loaded only when the host is NativeContestActivity; any other host shows
        // nothing.
        if (requireActivity() is NativeContestActivity) {
            val nativeContestActivity = requireActivity() as NativeContestActivity
            val gameOfTheWeek = nativeContestActivity.gameOfTheWeek

            // States 2 and 3 always use streamUrl. Any other state, including a null teamHeader,
            // uses recapUrl when it is non-empty and otherwise falls back to streamUrl. For
            // example, state 1 with recapUrl "" plays streamUrl.
            val streamUrl: String? = if(teamHeader?.contestState==3 || teamHeader?.contestState==2)
                gameOfTheWeek?.streamUrl
            else if(gameOfTheWeek?.recapUrl != null && gameOfTheWeek.recapUrl.isNotEmpty())
                gameOfTheWeek.recapUrl
            else
                gameOfTheWeek?.streamUrl

            // Null title, URL or tracking ID become empty strings before the config is built.
            loadVideo(gameOfTheWeek?.gameTitle ?: "", streamUrl ?: "", gameOfTheWeek?.trackingId ?: "")
        }
    }

    private fun initVideoPlayer() {
        mMediaController = MediaController(requireContext(), true)
        binding.volume.setOnClickListener {
            setVolume()
        }
        setVolumeIcon()

        // Pads the overlay by the controller's measured height so its buttons sit above the
        // controls while those are shown.
        mMediaController?.addOnAttachStateChangeListener(object :
            View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                binding.videoOverlay.visibility = View.VISIBLE
                binding.videoOverlay.setPadding(
                    0,
                    0,
                    0,
                    v.measuredHeight
                )
            }

            override fun onViewDetachedFromWindow(v: View) {
                binding.videoOverlay.visibility = View.GONE
            }
        })

        binding.fullScreen.setOnClickListener {
            // Landscape switches to portrait; any other orientation, undefined included, switches
            // to landscape.
            val nextOrientation = when (resources.configuration.orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> {
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
                else -> {
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
            }
            requireActivity().requestedOrientation = nextOrientation
        }
        binding.videoPlayButton.setOnClickListener {
            isVideoErrorShown = false
            // Destroys the current player and creates a new instance before replaying the stored
            // config, and reassigns iVideoPlayer.
            binding.sportsVideoView.destroy(true)
            if (mConfig != null) {
                iVideoPlayer = binding.sportsVideoView.createPlayerInstance()
                binding.sportsVideoView.play(mConfig!!)
                showVideoTitleAndPlayButton(false)
            } else {
                MpUtil.showLongToast(
                    requireContext(),
                    getString(R.string.unable_to_playback_video_no_video_stream_found)
                )
            }
            setVolumeIcon()
        }
    }

    private fun setVolume() {
        // Flips the mute state. For example, with volumeOff false the view is muted and volumeOff
        // becomes true; a second tap unmutes and resets it to false.
        var stateToggle = true
        if (volumeOff) {
            stateToggle = false
            binding.sportsVideoView.setIsMuted(false, true)
        } else {
            binding.sportsVideoView.setIsMuted(true, true)
        }
        volumeOff = stateToggle
        setVolumeIcon()
    }

    private fun setVolumeIcon() {
        if (volumeOff) {
            binding.volume.setImageResource(R.drawable.ic_baseline_volume_off_24)
        } else {
            binding.volume.setImageResource(R.drawable.ic_baseline_volume_up_24)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets onViewCreated reuse the same page-view GUID after recreation.
        outState.putString("state_page_view_guid", mPageViewGuid)
    }

    private fun loadVideo(title: String, streamUrl: String, trackingId: String) {
        // Uses a fixed duration of 0 and a fixed partner value for every contest video.
        loadVideo(title, streamUrl, trackingId, 0, "NFHS")
    }

    private fun loadVideo(
        title: String?,
        streamingUrl: String?,
        mpxId: String?,
        duration: Long,
        partner: String
    ) {
        // If something is already playing, the current playback is left alone and no new config is
        // built.
        if (binding.sportsVideoView.isPlaying) {
            return
        }

        // Resets the indicators, shows the container and destroys any earlier player so the new
        // config starts from a clean state.
        hidePlaybackIndicators()
        binding.videoContainer.visibility = View.VISIBLE
        binding.sportsVideoView.destroy(true)
        isVideoErrorShown = false

        // mpxId is passed twice, the second time with null replaced by "".
        mConfig = PlayVideoConfigImpl.createPlayVideoConfigImpl(
            requireContext(),
            mSharedPreferences,
            mFmsSharedPreferences,
            mGson,
            title.orEmpty(),
            streamingUrl.orEmpty(),
            mpxId,
            mpxId ?: "",
            duration,
            partner,
            MpUtil.getUsPrivacyString(mSharedPreferences, requireContext()))

        // Pre-roll ads are disabled for every contest video.
        mConfig!!.isPreRollAdAllowed = false

        mMediaController?.let {
            binding.sportsVideoView.setMediaController(it)
        }

        // Only state 3 starts playback automatically. Every other state waits behind the play
        // button, including state 2, which onError still groups with state 3.
        if(teamHeader?.contestState==3) {
            showVideoTitleAndPlayButton(false)
            iVideoPlayer = binding.sportsVideoView.createPlayerInstance()
            binding.sportsVideoView.play(mConfig!!)
        }else
            showVideoTitleAndPlayButton(true)
    }

    private fun showVideoTitleAndPlayButton(show: Boolean) {
        // true covers the video with a black foreground and shows the play button and thumbnail;
        // false removes the foreground and hides both.
        if (show) {
            binding.sportsVideoView.foreground =
                ContextCompat.getDrawable(requireContext(), R.drawable.black_rect)
        } else {
            binding.sportsVideoView.foreground = null
        }

        binding.videoPlayButton.visibility = if (show)
            View.VISIBLE
        else
            View.GONE
        binding.thumbnail.visibility = if (!show)
            View.GONE
        else View.VISIBLE
    }

    override fun getObstructions(video: SportsVideoView?): List<View>? {
        // Copies the view's non-null ad obstruction views into a new list; returns null when the
        // video or its list is null.
        video?.coreAdObstructionList?.filterNotNull()?.let { obstructions ->
            val friendlyObs: MutableList<View> = ArrayList()
            friendlyObs.addAll(obstructions)
            return friendlyObs
        }
        return null
    }

    override fun getTrackingContextMap(config: IPlayVideoConfig): Map<String, Any?> {

        // Builds the tracking context from the page-view GUID, the current mute state and fixed
        // page names; the other string arguments are passed empty.
        return TealiumTrackerHelper().loadTrackers(
            requireContext(),
            config,
            mPageViewGuid,
            "",
            false,
            volumeOff,
            "contest_watch",
            "contest_watch",
            "",
            "",
            "",
            "contest|watch|watch-stream|",
            "contest|watch|watch-stream|",
            "",
            "",
            "",
            0,
            videoOrientation,
            mSharedPreferences, "", "", "", "", "")
    }

    override fun onBuffer(isBuffered: Boolean) {
        // The progress bar is visible only while buffering.
        showProgressBar(isBuffered)
    }

    override fun onPlayerReady() {

    }

    override fun onPauseVideo(userRequested: Boolean) {
    }

    override fun onResumeVideo(userRequested: Boolean) {
    }

    override fun onContentStarted() {
        // Only hides the progress bar, exactly as hidePlaybackIndicators does.
        showPlaybackIndicators()
    }

    override fun onContentProgress(currentPosition: Int, contentDuration: Long) {
        super.onContentProgress(currentPosition, contentDuration)
    }

    /**
     * Always returns the UI to the play button. The alert text depends on the contest state, and
     * only one alert is shown until the next attempt clears the flag.
     */
    override fun onError(errorMsg: String?) {
        hidePlaybackIndicators()
        showVideoTitleAndPlayButton(true)
        if (!isVideoErrorShown) {
            if (teamHeader?.contestState==2 || teamHeader?.contestState==3) {
                requireContext().showAlertDialog(getString(R.string.you_re_early), getString(R.string.live_stream_not_available))
            }else {
                requireContext().showAlertDialog(getString(R.string.we_re_sorry), getString(R.string.video_not_available))
            }
            isVideoErrorShown = true
        }
    }

    override fun onAudioFocusLost() {}

    override fun onPlaybackComplete() {
        // Restores the thumbnail and play button but does not put back the black foreground.
        binding.thumbnail.visibility = View.VISIBLE
        binding.videoPlayButton.visibility = View.VISIBLE
    }

    override fun onPlayerDestroyed() {
        hidePlaybackIndicators()
        showVideoTitleAndPlayButton(true)
    }

    override fun onPlayerRecreated(player: IVideoPlayer) {
        // Keeps a reference to the player the view created in its place.
        iVideoPlayer = player
    }

    override fun onVideoAdStateChanged(videoAdPlaying: Boolean) {

    }

    override fun onAdTimeUpdated(
        adLengthInMilli: Long,
        adCurrentTimeInMilli: Long,
        formattedTimeRemaining: String?
    ) {

    }

    override fun onDaiAdRequested(customProperties: MutableMap<String, String>?) {
        super.onDaiAdRequested(customProperties)
    }

    override fun onPrerollAdRequested(contentMediaId: String?) {
        super.onPrerollAdRequested(contentMediaId)
    }

    override fun onHandleCaptionCue(cueGroup: CueGroup?): Boolean {
        return super.onHandleCaptionCue(cueGroup)
    }

    private fun showPlaybackIndicators() {
        showProgressBar(false)
    }

    private fun hidePlaybackIndicators() {
        showProgressBar(false)
    }

    private fun showProgressBar(show: Boolean) {
        binding.videoProgressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Landscape hides the host's toolbar and mascot view, expands the app bar without animation,
     * collapses it to zero height, narrows the video with guidelines and hides the system bars.
     * Any other orientation reverses each of these steps.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            requireActivity().window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            binding.fullScreen.setImageResource(R.drawable.ic_white_fullscreen_exit_24)
            if (requireActivity() is NativeContestActivity) {
                val nativeContestActivity = requireActivity() as NativeContestActivity
                nativeContestActivity.binding.toolbar.visibility = View.GONE
                nativeContestActivity.binding.fakeViewForMascotAnimation.visibility = View.GONE
                // Runs before hideAppBar, which measures the app bar's height.
                nativeContestActivity.binding.appBarLayout.setExpanded(true, false)
            }
            binding.divider3.visibility = View.GONE
            hideAppBar()
            setLandscapeGuideline()
            hideSystemUI()
        } else {
            requireActivity().window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            binding.fullScreen.setImageResource(R.drawable.ic_white_fullscreen_24)
            if (requireActivity() is NativeContestActivity) {
                val nativeContestActivity = requireActivity() as NativeContestActivity
                nativeContestActivity.binding.toolbar.visibility = View.VISIBLE
                nativeContestActivity.binding.fakeViewForMascotAnimation.visibility = View.VISIBLE
            }
            binding.divider3.visibility = View.VISIBLE
            showAppBar()
            setPortraitGuideline()
            showSystemUI()
        }
    }

    private fun setPortraitGuideline() {
        val startParams = binding.videoStartGuide.layoutParams as ConstraintLayout.LayoutParams
        // In portrait the video spans the full width, from guide 0 to guide 1.
        startParams.guidePercent = 0.0f
        binding.videoStartGuide.layoutParams = startParams
        val endParams = binding.videoEndGuide.layoutParams as ConstraintLayout.LayoutParams
        endParams.guidePercent = 1.0f
        binding.videoEndGuide.layoutParams = endParams
    }

    private fun setLandscapeGuideline() {
        val startParams = binding.videoStartGuide.layoutParams as ConstraintLayout.LayoutParams
        // In landscape the margins are 6% on each side; on a screen 1000px wide the video runs
        // from 60 to 940px.
        startParams.guidePercent = 0.06f
        binding.videoStartGuide.layoutParams = startParams
        val endParams = binding.videoEndGuide.layoutParams as ConstraintLayout.LayoutParams
        endParams.guidePercent = 0.94f
        binding.videoEndGuide.layoutParams = endParams
    }

    fun hideSystemUI() {
        // Combines the window fullscreen flag with sticky immersive mode, so a swipe shows the
        // status and navigation bars only for a moment.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        requireActivity().window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    fun showSystemUI() {
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // Replaces every earlier visibility flag with the light status bar flag alone, which also
        // clears the immersive and hide flags.
        requireActivity().window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    private fun hideAppBar() {
        if (requireActivity() is NativeContestActivity) {
            val nativeContestActivity = requireActivity() as NativeContestActivity
            // The measured height has to be recorded before the height is set to 0, or showAppBar
            // would have nothing to restore.
            appbarLayoutHeight = nativeContestActivity.binding.appBarLayout.measuredHeight
            nativeContestActivity.binding.appBarLayout.updateLayoutParams<CoordinatorLayout.LayoutParams> {
                height = 0
            }
        }
    }

    private fun showAppBar() {
        if (requireActivity() is NativeContestActivity) {
            val nativeContestActivity = requireActivity() as NativeContestActivity
            // Restores the height recorded by the last hideAppBar call.
            nativeContestActivity.binding.appBarLayout.updateLayoutParams<CoordinatorLayout.LayoutParams> {
                height = appbarLayoutHeight
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reports a page view on every resume under the same GUID; the remaining fields are sent
        // empty.
        OmnitureUtils.callOmniture(
            "contest_watch",
            "contest_watch",
            mPageViewGuid,
            "contest|watch|watch-stream|",
            "contest_watch",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            mSharedPreferences
        )
    }
}
