/*
 * Plays one video full screen. The start helper packs a video id and article metadata into intent
 * extras, onCreate reads them, and the view model fetches the video detail. The detail observer
 * either picks a stream URL and hands a play config to the player, or shows a toast and closes the
 * screen. The player then calls back through the state listener methods, which drive the spinner,
 * the ad timer and progress, the aspect ratio and the tracking data. Orientation decides toolbar
 * visibility, the fullscreen window flag and what back does, while volumeOff is shared by the
 * volume button, silent autoplay and the tracking map.
 */
package com.obdevex.mpscoreboard.ui.video

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager.LayoutParams
import android.webkit.URLUtil
import android.widget.MediaController
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.cydevia.uvpvideowrapper.IPlayVideoConfig
import com.cydevia.uvpvideowrapper.IVideoPlayer
import com.cydevia.uvpvideowrapper.SportsVideoView
import com.google.gson.Gson
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ActivityFullScreenVideoBinding
import com.obdevex.mpscoreboard.model.video.VideoDetail
import com.obdevex.mpscoreboard.utils.MpUtil

import javax.inject.Inject
import javax.inject.Named

/**
 * The activity is its own player state listener, so the player's callbacks below arrive here and
 * update this screen's views.
 */
class FullScreenVideoActivity : AppCompatActivity(), SportsVideoView.StateListener {

    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    /**
     * The name qualifier gives a preferences store separate from the unnamed one above, and both
     * stores are passed into every play config.
     */
    @Inject
    @Named("fmsSharedPrefs")
    lateinit var mFmsSharedPreferences: SharedPreferences

    @Inject
    lateinit var mGson: Gson

    /**
     * Created once in onCreate and handed to the player on every load; its attach and detach
     * events toggle the overlay buttons.
     */
    private var mMediaController: MediaController? = null
    /**
     * Generated once per activity instance, so every video played here reports the same page view
     * id in its tracking map.
     */
    private lateinit var mPageViewGuid: String
    private lateinit var viewModel: VideoViewModel
    private lateinit var binding: ActivityFullScreenVideoBinding
    private var videoId: String? = null
    private var fTag: String? = ""

    private var articleId: String? = ""
    private var articleTitle: String? = ""
    private var articleType: String? = ""
    private var articleAuthors: String? = ""

    /**
     * Set from the last loaded detail; only the value 1 lays the content out as portrait, and any
     * other value, including null, gives the landscape layout.
     */
    private var videoOrientation: Int? = 0

    /**
     * Starts true, so the first video autoplays silently; the user's choice carries over to later
     * loads in the same activity.
     */
    private var volumeOff: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before the injected fields are read, which first occurs in
        // loadVideo and getTrackingContextMap.
        ObdeVexApp.mAppComponent.inject(this)

        binding = ActivityFullScreenVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.sportsVideoView.setLifecycleOwner(this)
        // The listener is registered before any play call, so no player callback is missed.
        binding.sportsVideoView.setStateListener(this)

        initToolbar()
        // getData must run before getVideoDetail at the end of onCreate, because it fills videoId.
        getData()

        this.mMediaController = MediaController(this, true)

        this.mPageViewGuid = MpUtil.genPageViewGuid()

        binding.progressBar.setDotColor(Color.WHITE)

        binding.volume.setOnClickListener {
            setVolume()
        }

        // While the controller is attached, the overlay buttons show, and the overlay's bottom
        // padding equals the controller's measured height so the buttons sit above its controls.
        this.mMediaController?.addOnAttachStateChangeListener(object: View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {
                binding.fullScreen.visibility = View.VISIBLE
                binding.volume.visibility = View.VISIBLE
                binding.videoOverlay.visibility = View.VISIBLE

                binding.videoOverlay.setPadding(0, 0, 0, view.measuredHeight)
            }

            override fun onViewDetachedFromWindow(view: View) {
                binding.fullScreen.visibility = View.GONE
                binding.volume.visibility = View.GONE
                binding.videoOverlay.visibility = View.GONE
            }
        })

        binding.fullScreen.setOnClickListener {
            // Requests the opposite of the current orientation: in portrait the tap asks for
            // landscape, and in landscape it asks for portrait.
            requestedOrientation = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }

        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory).get(VideoViewModel::class.java)

        observeViewModels()
        // Observers are registered first so the result reaches them; a missing id is sent as an
        // empty string rather than skipping the request.
        viewModel.getVideoDetail(videoId ?: "")

    }

    private fun getData() {
        // Any extra that is absent reads as null, though start always supplies all six.
        intent.apply {
            videoId = getStringExtra(ARG_VIDEO_ID)
            fTag = getStringExtra(ARG_F_TAG)
            articleId = getStringExtra(ARG_ARTICLE_ID)
            articleTitle = getStringExtra(ARG_ARTICLE_TITLE)
            articleType = getStringExtra(ARG_ARTICLE_TYPE)
            articleAuthors = getStringExtra(ARG_ARTICLE_AUTHORS)
        }
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { finish() }
        // The toolbar, with its close navigation, is shown only in portrait.
        showToolbarOrCloseButton(resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
    }

    private fun observeViewModels() {
        viewModel.loading.observe(this, Observer { loading ->
            showProgressBar(loading)
        })

        // A null detail is handled the same way as a detail with no playable stream.
        viewModel.videoDetailResponse.observe(this, Observer { video ->
            if (video != null) {
                loadVideo(video)
            } else {
                showNoVideoToast()
            }
        })
    }

    private fun showNoVideoToast() {
        Toast.makeText(
            applicationContext,
            R.string.unable_to_playback_video_no_video_stream_found,
            Toast.LENGTH_LONG
        ).show()
        // Closing after the toast returns the user to the previous screen instead of leaving an
        // empty player.
        finish()
    }

    private fun loadVideo(video: VideoDetail) {
        // The external URL is used only if it is non-null, not blank and valid; for example, an
        // external URL of "" falls through to the best rendition's streaming URL, and to an empty
        // string if there is none.
        val videoStreamUrl = when {
            video.externalVideoURL != null
                    && video.externalVideoURL.isNotBlank()
                    && URLUtil.isValidUrl(video.externalVideoURL) ->
                video.externalVideoURL ?: ""
            else -> MpUtil.getBestRendition(video.renditions)?.streamingUrl ?: ""
        }

        // An empty string here means neither source produced a URL.
        if (videoStreamUrl.isEmpty()) {
            showNoVideoToast()
            return
        }

        videoOrientation = video.aspectRatioType //0=16:9; 1=9:16
        loadVideo(
            video.videoId,
            video.title,
            videoStreamUrl,
            video.mpxId,
            video.duration,
            video.externalPartner
        )
    }

    /**
     * Does the playback itself once a stream URL is resolved; it can run again for a new video on
     * the same view.
     */
    private fun loadVideo(
        guid: String,
        title: String,
        streamingUrl: String,
        mpxId: String?,
        duration: Long,
        partner: String?,
    ) {
        binding.toolbar.title = title

        // Reset the UI
        hidePlaybackIndicators()
        // hidePlaybackIndicators has just hidden the spinner, so it is shown again here until the
        // buffering or content callbacks hide it.
        showProgressBar(true)
        startImmersiveMode()

        // Clean up the current video
        binding.sportsVideoView.destroy(true)

        // Load new video
        val playVideoConfig = PlayVideoConfigImpl.createPlayVideoConfigImpl(
            this,
            mSharedPreferences,
            mFmsSharedPreferences,
            mGson,
            title,
            streamingUrl,
            mpxId,
            guid,
            duration,
            partner,
            MpUtil.getUsPrivacyString(mSharedPreferences, this)
        )

        // The icon is set from volumeOff, which may have been changed during an earlier video.
        setVolumeIcon()

        // Silent autoplay is requested only when muted; otherwise the config's own default
        // applies.
        if (volumeOff) {
            playVideoConfig.setSilentAutoPlay(true)
        }

        // The controller is set again on each load, after the previous video was destroyed.
        mMediaController?.let { binding.sportsVideoView.setMediaController(it) }
        binding.sportsVideoView.play(playVideoConfig)

        // Increment the video count
        viewModel.incrementVideoCount()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reapplies the toolbar rule and the window flag for the new orientation, since both
        // depend on it.
        showToolbarOrCloseButton(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
        startImmersiveMode()

        // The button shows the exit icon in landscape and the enter icon in portrait.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.fullScreen.setImageResource(R.drawable.ic_white_fullscreen_exit_24)
        } else {
            binding.fullScreen.setImageResource(R.drawable.ic_white_fullscreen_24)
        }
    }

    private fun showToolbarOrCloseButton(enable: Boolean) {
        if (enable) binding.toolbar.visibility = View.VISIBLE
        else binding.toolbar.visibility = View.GONE
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Reapplies the window flag on every focus change, for example when returning from a
        // dialog or another app.
        startImmersiveMode()
    }

    /**
     * Only sets or clears the fullscreen window flag, based on the current orientation.
     */
    private fun startImmersiveMode() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            window.setFlags(
                LayoutParams.FLAG_FULLSCREEN,
                LayoutParams.FLAG_FULLSCREEN
            )
        } else {
            window.clearFlags(LayoutParams.FLAG_FULLSCREEN)
        }
    }

    /**
     * Returns null when adView or its obstruction list is null; otherwise the ad timer and
     * progress views come first, followed by the non-null entries from the player's list.
     */
    override fun getObstructions(adView: SportsVideoView?): List<View>? {
        // Set up ad view obstructions. There should always be the progress bar (obstruction view)
        // as well as any other views overlaid on top of the video.
        val otherObstructions = adView?.coreAdObstructionList?.filterNotNull()
        val obstructions = mutableListOf<View>()
        otherObstructions?.let {
            obstructions.add(binding.adTimeRemaining)
            obstructions.add(binding.videoProgress)
            obstructions.addAll(it)
            // This return inside let exits getObstructions itself, so the null below is reached
            // only when the list is null.
            return obstructions
        }
        return null
    }

    override fun onAudioFocusLost() {
        // Ignore.
    }

    override fun onPauseVideo(userRequested: Boolean) {
    }

    override fun onResumeVideo(userRequested: Boolean) {
    }

    override fun onPlayerRecreated(player: IVideoPlayer) {
        // Ignore.
    }

    override fun onPlayerReady() {

    }

    override fun onPlayerDestroyed() {

    }

    /**
     * Built each time the player asks, so it reflects the current volumeOff and videoOrientation;
     * blank strings and zero fill the arguments this screen has no value for.
     */
    override fun getTrackingContextMap(playVideoConfig: IPlayVideoConfig): Map<String, Any?> {
        return TealiumTrackerHelper().loadTrackers(
            this,
            playVideoConfig,
            mPageViewGuid,
            "",
            true,
            volumeOff,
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
            0,
            videoOrientation, //0=16:9; 1=9:16
            mSharedPreferences,
            articleId,
            articleTitle,
            articleType,
            articleAuthors,
            ""
        )
    }

    override fun onAdTimeUpdated(adLengthInMilli: Long, adCurrentTimeInMilli: Long, formattedTimeRemaining: String?) {
        binding.adTimeRemaining.text = getString(R.string.ad_time_remaining, formattedTimeRemaining)
        // The guard skips the update when the ad length is zero or unknown, avoiding division by
        // zero.
        if (adLengthInMilli > 0) {
            // Percent complete, multiplied before dividing to keep integer precision: 15000 ms
            // into a 30000 ms ad gives 1500000 / 30000 = 50.
            binding.videoProgress.progress = ((adCurrentTimeInMilli * 100) / adLengthInMilli).toInt()
        }
    }

    override fun onBuffer(isBuffering: Boolean) {
        showProgressBar(isBuffering)
    }

    override fun onContentStarted() {
        // Content has begun, so the ad timer is hidden and the layout is switched to the video's
        // own aspect ratio.
        showAdTimer(false)
        showPlaybackIndicators()
        // 1 marks a portrait (9:16) video
        updateVideoAspectRatio(videoOrientation != 1)
    }

    override fun onError(errorMsg: String?) {
        // Clears the spinner and ad timer so they do not stay on screen behind the error toast.
        hidePlaybackIndicators()
        MpUtil.showLongToast(this.applicationContext, errorMsg)
    }

    override fun onPlaybackComplete() {
        // Hide the progress and times views
        hidePlaybackIndicators()
    }

    override fun onVideoAdStateChanged(isAdPlaying: Boolean) {
        // The ad progress bar is visible only while an ad plays.
        showAdTimer(isAdPlaying)
        binding.videoProgress.visibility = if (isAdPlaying) View.VISIBLE else View.GONE

        // Ads are always laid out 16:9; the content's own ratio is restored in onContentStarted.
        if (isAdPlaying) updateVideoAspectRatio(true)
    }

    private fun showPlaybackIndicators() {
        showProgressBar(false)
    }

    private fun hidePlaybackIndicators() {
        showProgressBar(false)
        showAdTimer(false)
    }

    private fun showProgressBar(show: Boolean) {
        binding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun showAdTimer(show: Boolean) {
        binding.adTimeRemaining.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Flips the mute state, marks the change as user initiated, and then updates the icon to
     * match.
     */
    private fun setVolume() {
        if (volumeOff) {
            binding.sportsVideoView.setIsMuted(isMuted = false, isUserInitiated = true)
            volumeOff = false
        } else {
            binding.sportsVideoView.setIsMuted(isMuted = true, isUserInitiated = true)
            volumeOff = true
        }

        setVolumeIcon()
    }

    private fun setVolumeIcon() {
        if (volumeOff) {
            binding.volume.setImageResource(R.drawable.ic_baseline_volume_off_24)
        } else {
            binding.volume.setImageResource(R.drawable.ic_baseline_volume_up_24)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // In landscape, back only returns to portrait; a second press in portrait closes the
        // screen.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The "H," prefix makes the height derive from the width. Landscape spans the parent's full
     * width at 16:9, and portrait is held between the start and end guides at 9:16.
     */
    private fun updateVideoAspectRatio(isLandscapeVideo: Boolean) {
        val constraintSet = ConstraintSet()
        // Cloning the container's current constraints keeps every other view's constraints
        // unchanged.
        constraintSet.clone(binding.videoContainer)
        if (isLandscapeVideo) {
            constraintSet.setDimensionRatio(R.id.video_layout, "H,16:9")
            constraintSet.connect(R.id.video_layout, START, PARENT_ID, START)
            constraintSet.connect(R.id.video_layout, END, PARENT_ID, END)
        } else {
            constraintSet.setDimensionRatio(R.id.video_layout, "H,9:16")
            constraintSet.connect(R.id.video_layout, START, R.id.start_guide, START)
            constraintSet.connect(R.id.video_layout, END, R.id.end_guide, END)
        }
        binding.videoContainer.setConstraintSet(constraintSet)
    }

    companion object {
        /**
         * Keys for the intent extras; they are private, so only start and getData use them.
         */
        private const val ARG_VIDEO_ID = "0"
        private const val ARG_F_TAG = "1"
        private const val ARG_ARTICLE_ID = "2"
        private const val ARG_ARTICLE_TITLE = "3"
        private const val ARG_ARTICLE_TYPE = "4"
        private const val ARG_ARTICLE_AUTHORS = "5"

        /**
         * Empty-string defaults mean every extra is always written, so getData reads null only for
         * intents built elsewhere.
         */
        fun start(
            context: Context,
            videoId: String,
            fTag: String = "",
            articleId: String = "",
            articleTitle: String = "",
            articleType: String = "",
            articleAuthors: String = "",
        ) = with(context) {
            // Using with(context) makes this and startActivity refer to the caller's context,
            // which launches the screen.
            val intent = Intent(this, FullScreenVideoActivity::class.java)

            val bundle = Bundle()
            bundle.putString(ARG_VIDEO_ID, videoId)
            bundle.putString(ARG_F_TAG, fTag)
            bundle.putString(ARG_ARTICLE_ID, articleId)
            bundle.putString(ARG_ARTICLE_TITLE, articleTitle)
            bundle.putString(ARG_ARTICLE_TYPE, articleType)
            bundle.putString(ARG_ARTICLE_AUTHORS, articleAuthors)

            intent.putExtras(bundle)
            startActivity(intent)
        }
    }
}
