/*
 * Plays a queue of video clips in an inline player with a scrollable list of the same clips below
 * it, and moves on to the next clip when one finishes. The clips come either from the intent
 * extras written by start, or, when none are passed, from VideoCenterViewModel's latest data. They
 * fill the shared videos list, and mCurrentPlayingVideo picks the clip whose detail VideoViewModel
 * fetches. The detail observer then calls loadVideo, which builds a PlayVideoConfigImpl and plays
 * it on SportsVideoView. Player callbacks from StateListener drive the overlay indicators, the ad
 * timer and the aspect-ratio constraints.
 */
package com.obdevex.mpscoreboard.ui.latest.videocenter

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.URLUtil
import android.widget.MediaController
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydevia.uvpvideowrapper.IPlayVideoConfig
import com.cydevia.uvpvideowrapper.IVideoPlayer
import com.cydevia.uvpvideowrapper.SportsVideoView
import com.google.gson.Gson
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ActivityVideoCenterBinding
import com.obdevex.mpscoreboard.model.latest.Latest
import com.obdevex.mpscoreboard.model.latest.Video
import com.obdevex.mpscoreboard.model.video.VideoDetail
import com.obdevex.mpscoreboard.ui.video.PlayVideoConfigImpl
import com.obdevex.mpscoreboard.ui.video.TealiumTrackerHelper
import com.obdevex.mpscoreboard.ui.video.VideoViewModel
import com.obdevex.mpscoreboard.utils.MpConstants
import com.obdevex.mpscoreboard.utils.MpUtil
import java.util.Date
import javax.inject.Inject
import javax.inject.Named

class VideoCenterActivity : AppCompatActivity(), SportsVideoView.StateListener {
    /**
     * Handed to VideoCenterAdapter and refreshed in place with clear and addAll, followed by
     * notifyDataSetChanged, so the list object itself is never replaced.
     */
    private val videos = mutableListOf<Video>()
    private var videoCenterAdapter: VideoCenterAdapter? = null

    private lateinit var viewModel: VideoCenterViewModel
    private lateinit var videoViewModel: VideoViewModel

    /**
     * Index into videos of the clip being played. It is set from the intent, from adapter row
     * clicks, and by onPlaybackComplete, which wraps it back to 0 after the last clip.
     */
    private var mCurrentPlayingVideo = 0
    private lateinit var mConfig: PlayVideoConfigImpl
    /**
     * Starts true, so the first clip is requested with silent autoplay. setVolume toggles it, and
     * the tracking map reports it.
     */
    private var volumeOff = true
    private var mMediaController: MediaController? = null
    private var sports = ""
    private var gender = ""
    private lateinit var mPageViewGuid: String
    /**
     * Holds the aspectRatioType of the last loaded detail. onContentStarted treats 1 as portrait
     * and any other value, including the initial 0 or null, as landscape.
     */
    private var videoOrientation: Int? = 0

    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    @Inject
    @Named("fmsSharedPrefs")
    lateinit var mFmsSharedPreferences: SharedPreferences

    private lateinit var binding: ActivityVideoCenterBinding

    /**
     * start and init must use these same keys, because init reads back the extras that start
     * writes.
     */
    companion object {
        private const val POSITION = "0"
        private const val VIDEOS = "1"
        private const val SPORTS = "2"
        private const val GENDER = "3"
        /**
         * A null position becomes 0. A null sports or gender is read back in init as an empty
         * string through orEmpty.
         */
        fun start(context: Context, position: Int?, videos: ArrayList<Video>, sports: String?, gender: String?) = with(context) {
            val activityIntent = Intent(this, VideoCenterActivity::class.java)
            val bundle = Bundle()
            bundle.putInt(POSITION, position ?: 0)
            bundle.putParcelableArrayList(VIDEOS, videos)
            bundle.putString(SPORTS, sports)
            bundle.putString(GENDER, gender)
            activityIntent.putExtras(bundle)
            startActivity(activityIntent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before init, because loadVideo and the tracking map read the
        // injected lateinit preferences and Gson.
        ObdeVexApp.mAppComponent.inject(this)
        binding = ActivityVideoCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The lifecycle owner and state listener are registered before init, so playback started
        // from init reports its callbacks to this activity.
        binding.sportsVideoView.setLifecycleOwner(this)
        binding.sportsVideoView.setStateListener(this)
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[VideoCenterViewModel::class.java]
        videoViewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[VideoViewModel::class.java]
        init()
    }

    /**
     * Builds the tracking map from the page-view guid, the mute state, the title at the current
     * index (null if the index is out of range, via getOrNull), gender, sports and the clip
     * orientation. mPageViewGuid is lateinit and is only assigned in initVideoPlayer.
     */
    override fun getTrackingContextMap(config: IPlayVideoConfig): Map<String, Any?> {
        val trackings = TealiumTrackerHelper()
        return trackings.loadTrackers(
            this,
            config,
            mPageViewGuid, "",
            true,
            volumeOff,
            videos.getOrNull(mCurrentPlayingVideo)?.title,
            "latest_video",
            "",
            "",
            "",
            "latest|video|video-watch|",
            "latest|video|||video-watch|",
            gender,
            "Varsity", sports, 1, videoOrientation, mSharedPreferences, "", "", "", "", ""
        )
    }

    override fun getObstructions(view: SportsVideoView?): MutableList<View>? {
        // Returns null when the view or its core obstruction list is null. Otherwise it returns
        // the three overlay views followed by the non-null core obstructions.
        return view?.coreAdObstructionList?.filterNotNull()?.let { coreObstructions ->
            mutableListOf<View>().apply {
                add(binding.adTimeRemaining)
                add(binding.audioIndicator)
                add(binding.videoProgress)
                addAll(coreObstructions)
            }
        }
    }

    override fun onAdTimeUpdated(
        adLengthInMilli: Long,
        adCurrentTimeInMilli: Long,
        formattedTimeRemaining: String?
    ) {
        binding.adTimeRemaining.text = getString(R.string.ad_time_remaining, formattedTimeRemaining)
        // Multiplying before dividing keeps integer precision. For example, 15000 ms into a 30000
        // ms ad gives 1500000 / 30000 = 50.
        binding.videoProgress.progress = ((100 * adCurrentTimeInMilli) / adLengthInMilli).toInt()
    }

    override fun onBuffer(isBuffering: Boolean) {
        showProgressBar(isBuffering) // Show progress indicator instead of audio when buffering
        showAudioIndicator(!isBuffering)
    }

    override fun onContentStarted() {
        showAdTimer(false)
        showPlaybackIndicators()
        // Only aspectRatioType 1 lays the clip out as portrait.
        val isLandscapeVideo = videoOrientation != 1
        updateVideoAspectRatio(isLandscapeVideo)
    }

    override fun onError(errorMsg: String?) {
        hidePlaybackIndicators()
        MpUtil.showLongToast(this, errorMsg)
    }

    override fun onPauseVideo(userRequested: Boolean) {
        if (userRequested) {
            showAudioIndicator(false)
        }
    }

    override fun onPlaybackComplete() {
        hidePlaybackIndicators()
        // Advances with wrap-around. With 5 videos, index 4 becomes 5 and is reset to 0, so the
        // queue loops.
        mCurrentPlayingVideo++
        if (mCurrentPlayingVideo >= videos.size)
            mCurrentPlayingVideo = 0
        // With an empty list the index ends up at 0, which fails this check, so nothing is
        // requested.
        if (mCurrentPlayingVideo > -1 && mCurrentPlayingVideo < videos.size) {
            val video = videos[mCurrentPlayingVideo]
            videoViewModel.getVideoDetail(video.videoId)
        }
    }

    override fun onResumeVideo(userRequested: Boolean) {
        if (userRequested) {
            showAudioIndicator(true)
        }
    }

    override fun onVideoAdStateChanged(isAdPlaying: Boolean) {
        if (isAdPlaying) {
            binding.adTimeRemaining.visibility = View.VISIBLE
            binding.videoProgress.visibility = View.VISIBLE
            // Ads are always laid out at 16:9. onContentStarted then switches to the clip's own
            // ratio once the content begins.
            updateVideoAspectRatio(true)

        }
    }

    /**
     * Hide the progress bar and show the audio indicator when playback starts
     */
    private fun showPlaybackIndicators() {
        showProgressBar(false)
        showAudioIndicator(true)
    }

    /**
     * Hide the [showProgressBar] [showAudioIndicator] when playback ends
     */
    private fun hidePlaybackIndicators() {
        showProgressBar(false)
        showAudioIndicator(false)
        showAdTimer(false)
    }

    private fun showAudioIndicator(show: Boolean) {
        // The casts below require the audio indicator's drawable to be an AnimationDrawable, and
        // the animation runs only while the indicator is visible.
        binding.audioIndicator.visibility = if (show) View.VISIBLE else View.GONE
        if (show) {
            (binding.audioIndicator.drawable as AnimationDrawable).start()
        } else {
            (binding.audioIndicator.drawable as AnimationDrawable).stop()
        }
    }

    private fun showProgressBar(show: Boolean) {
        binding.videoProgressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Show the time remaining before the current video ad completes
     * @param show true to not hide the time remaining
     */
    private fun showAdTimer(show: Boolean) {
        binding.adTimeRemaining.visibility = if (show) View.VISIBLE else View.GONE
        binding.videoProgress.visibility = if (show) View.VISIBLE else View.GONE

    }

    private fun init() {
        // Reads the position that start stored in the extras bundle, defaulting to 0.
        mCurrentPlayingVideo = intent.getIntExtra(POSITION, 0) //Current Playing video position
        val videosList = intent.getParcelableArrayListExtra<Video>(VIDEOS)
        if (videosList != null) {
            videos.clear()
            videos.addAll(videosList)
        }
        sports = intent.getStringExtra(SPORTS).orEmpty()
        gender = intent.getStringExtra(GENDER).orEmpty()
        showProgressBar(false)
        initUi()
        // observeViewModels checks videos.isEmpty itself, so it subscribes to latestDataResponse
        // only in this branch.
        if (videos.isEmpty()) {
            viewModel.getLatestData()
            observeViewModels()
        } else {
            observeViewModels()
            // A copy is needed because setVideoData clears videos before adding; passing videos
            // itself would empty it first and leave the list blank.
            val videoList = mutableListOf<Video>()
            videoList.addAll(videos)
            setVideoData(videoList)
        }
        binding.videoProgressBar.setDotColor(Color.WHITE)
    }

    private fun initUi() {
        setAdapters()
        setToolbarNavigation()
        setOnClickListener()
        initVideoPlayer()
    }

    private fun setToolbarNavigation() {
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayShowTitleEnabled(false)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    private fun setAdapters() {
        // The click sets the index before fetching, so loadVideo shows the title and date of the
        // clicked row and highlights it.
        videoCenterAdapter = VideoCenterAdapter(videos) { video, position ->
            mCurrentPlayingVideo = position
            videoViewModel.getVideoDetail(video.videoId)
        }
        binding.recyclerView.adapter = videoCenterAdapter
    }

    private fun setOnClickListener() {
        binding.fullScreen.setOnClickListener {
            // Only requests the opposite orientation. onConfigurationChanged adjusts the toolbar,
            // the fullscreen flag and the icon.
            requestedOrientation =
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
        }
    }


    private fun observeViewModels() {
        if (videos.isEmpty()) {
            viewModel.latestDataResponse.observe(this) { latestData ->
                setVideoData(latestData)
            }
        }

        videoViewModel.loading.observe(this) { loading ->
            if (loading)
                showProgressBar(true)
            else
                showProgressBar(false)
        }

        // A null detail is ignored, so the current clip keeps playing.
        videoViewModel.videoDetailResponse.observe(this) { videoDetail ->
            if (videoDetail != null) {
                loadVideo(videoDetail)
            }
        }
    }

    /**
     * Drops the first entry of the latest videos. For example, 6 videos become 5, and index 0 then
     * points at what was the second entry. If latestData or its videos is null, the list stays
     * cleared and the adapter is not notified.
     */
    private fun setVideoData(latestData: Latest?) {
        videos.clear()
        latestData?.videos?.let {
            videos.addAll(it)
            if (videos.isNotEmpty()) {
                videos.removeAt(0)
            }
            // Loads the clip at the current index only when it falls inside the trimmed list.
            if (mCurrentPlayingVideo > -1 && mCurrentPlayingVideo < videos.size) {
                val video = videos[mCurrentPlayingVideo]
                videoViewModel.getVideoDetail(video.videoId)
            }
            videoCenterAdapter?.notifyDataSetChanged()
        }
    }

    private fun setVideoData(videoList: List<Video>) {
        videos.clear()
        videos.addAll(videoList)
        if (mCurrentPlayingVideo > -1 && mCurrentPlayingVideo < videos.size) {
            val video = videos[mCurrentPlayingVideo]
            videoViewModel.getVideoDetail(video.videoId)
        }
        videoCenterAdapter?.notifyDataSetChanged()
    }

    private fun initVideoPlayer() {
        // While the media controller is attached, the overlay is shown and bottom-padded by the
        // controller's measured height, so it sits above the controls.
        mMediaController = MediaController(this, true)
        mPageViewGuid = MpUtil.genPageViewGuid()
        binding.volume.setOnClickListener {
            setVolume()
        }
        mMediaController?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                binding.videoOverlay.visibility = View.VISIBLE
                binding.videoOverlay.setPadding(0, 0, 0, v.measuredHeight)
            }

            override fun onViewDetachedFromWindow(v: View) {
                binding.videoOverlay.visibility = View.GONE
            }
        })
    }


    private fun setVolume() {
        if (volumeOff) {
            binding.sportsVideoView.setIsMuted(false, true)
            volumeOff = false
        } else {
            binding.sportsVideoView.setIsMuted(true, true)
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

    private fun loadVideo(video: VideoDetail) {
        // If we have an external URL to use, attempt to load this stream first
        val streamingUrl = if (video.externalVideoURL.isNullOrBlank().not() && URLUtil.isValidUrl(
                video.externalVideoURL
            )
        ) {
            video.externalVideoURL
        } else { // Attempt to play back a rendition
            val bestRendition = MpUtil.getBestRendition(video.renditions)
            bestRendition?.streamingUrl ?: ""
        }
        // With no stream, the method returns after the toast, leaving videoOrientation and the
        // current player untouched.
        if (streamingUrl.isNullOrEmpty()) {
            MpUtil.showLongToast(
                this,
                getString(R.string.unable_to_playback_video_no_video_stream_found)
            )
            return
        }
        // Recorded before playback starts, so onContentStarted and the tracking map see this
        // clip's orientation.
        videoOrientation = video.aspectRatioType
        loadVideo(
            video.videoId,
            video.title,
            streamingUrl,
            video.mpxId,
            video.duration,
            video.externalPartner
        )
    }

    private fun loadVideo(
        videoId: String,
        title: String,
        streamingUrl: String,
        mpxId: String?,
        duration: Long,
        externalPartner: String?
    ) {
        // Resets the indicators and destroys the previous player session before a new config is
        // built and played.
        hidePlaybackIndicators()
        binding.sportsVideoView.destroy(true)
        mConfig = PlayVideoConfigImpl.createPlayVideoConfigImpl(
            this,
            mSharedPreferences,
            mFmsSharedPreferences,
            mGson,
            title,
            streamingUrl,
            mpxId,
            videoId,
            duration,
            externalPartner,
            MpUtil.getUsPrivacyString(mSharedPreferences, this)
        )
        // Silent autoplay is set only while muted. Otherwise the flag keeps whatever
        // createPlayVideoConfigImpl gave it.
        if (volumeOff) {
            mConfig.isSilentAutoPlay = true
        }
        mMediaController?.apply {
            binding.sportsVideoView.setMediaController(this)
        }
        binding.videoTitle.text = title
        // The title comes from the detail, but the date comes from the list entry at the current
        // index, falling back to the current time when that entry is missing.
        val video = videos.getOrNull(mCurrentPlayingVideo)
        binding.date.text= MpConstants.MMM_D_YYYY_DATE_FORMAT.format(video?.date ?: Date())
        videoCenterAdapter?.updatePlayingVideoPosition(mCurrentPlayingVideo)
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        // Brings the playing row to the top of the list.
        layoutManager.scrollToPositionWithOffset(mCurrentPlayingVideo,0)
        binding.sportsVideoView.play(mConfig)
        videoViewModel.incrementVideoCount()
    }

    override fun onPlayerReady() {

    }

    override fun onAudioFocusLost() {

    }

    override fun onPlayerDestroyed() {

    }

    override fun onPlayerRecreated(player: IVideoPlayer) {

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape hides the toolbar, sets the fullscreen window flag and swaps in the exit icon.
        // The ad progress bar is shown only while an ad is playing.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.toolbar.visibility = View.GONE
            window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            binding.fullScreen.setImageResource(R.drawable.ic_white_fullscreen_exit_24)
            if (binding.sportsVideoView.isAdPlaying)
                binding.videoProgress.visibility = View.VISIBLE
            else
                binding.videoProgress.visibility = View.GONE
        } else {
            binding.toolbar.visibility = View.VISIBLE
            window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            binding.fullScreen.setImageResource(R.drawable.ic_white_fullscreen_24)
        }
    }

    /**
     * In landscape the first back press only returns to portrait; a press in portrait leaves the
     * activity.
     */
    override fun onBackPressed() {
        val currentOrientation = resources.configuration.orientation
        if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Landscape clips fill the container width at 16:9, with height derived from width. Portrait
     * clips use 9:16 and sit between start_guide and end_guide.
     */
    private fun updateVideoAspectRatio(isLandscapeVideo: Boolean) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.videoContainer)
        if (isLandscapeVideo) {
            constraintSet.setDimensionRatio(R.id.video_layout, "H,16:9")
            constraintSet.connect(
                R.id.video_layout,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START
            )
            constraintSet.connect(R.id.video_layout, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        } else {
            constraintSet.setDimensionRatio(R.id.video_layout, "H,9:16")
            constraintSet.connect(
                R.id.video_layout,
                ConstraintSet.START,
                R.id.start_guide,
                ConstraintSet.START
            )
            constraintSet.connect(R.id.video_layout, ConstraintSet.END, R.id.end_guide, ConstraintSet.END)
        }
        binding.videoContainer.setConstraintSet(constraintSet)
    }
}
