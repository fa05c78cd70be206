/*
 * Shows one of the user's own videos with playback, tagged athletes, share and edit actions. The
 * Video comes in through the intent, and onResume asks VideoViewModel for its detail. The
 * videoDetailResponse observer then builds a playback config and thumbnail in loadVideo and
 * requests career references. Those fill careerList, which setVideoInfo turns into the
 * tagged-athlete list. Playback starts only from the play button, using the stored mConfig.
 * SportsVideoView reports ad, buffering, content and completion events back through the
 * StateListener overrides, which switch the ad timer, spinner, thumbnail and aspect ratio.
 */
package com.obdevex.mpscoreboard.ui.videoadmin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.URLUtil
import android.widget.MediaController
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.cydevia.uvpvideowrapper.IPlayVideoConfig
import com.cydevia.uvpvideowrapper.IVideoPlayer
import com.cydevia.uvpvideowrapper.SportsVideoView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ActivityMyVideoDetailBinding
import com.obdevex.mpscoreboard.model.athletedetail.Video
import com.obdevex.mpscoreboard.model.video.Career
import com.obdevex.mpscoreboard.model.video.VideoDetail
import com.obdevex.mpscoreboard.ui.athletedetail.AthleteDetailsViewModel
import com.obdevex.mpscoreboard.ui.followingdetail.teamvideo.TaggedAthletesAdapter
import com.obdevex.mpscoreboard.ui.followingdetail.teamvideo.TeamVideoViewModel
import com.obdevex.mpscoreboard.ui.video.PlayVideoConfigImpl
import com.obdevex.mpscoreboard.ui.video.TealiumTrackerHelper
import com.obdevex.mpscoreboard.ui.video.VideoViewModel
import com.obdevex.mpscoreboard.ui.videoupload.VideoUploadActivity
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import com.obdevex.mpscoreboard.utils.MpUtil
import javax.inject.Inject
import javax.inject.Named

class MyVideoDetailActivity : AppCompatActivity(), SportsVideoView.StateListener {

    companion object {
        /**
         * Extras key shared by start, which writes the Video, and init, which reads it back.
         */
        private const val ARG_VIDEO = "0"

        /**
         * with(context) makes both the Intent and startActivity use the caller's context, so any
         * Context with the right launch flags can open this screen.
         */
        fun start(context: Context, video: Video) = with(context) {
            val starter = Intent(this, MyVideoDetailActivity::class.java)
            val data = Bundle()
            data.putParcelable(ARG_VIDEO, video)
            starter.putExtras(data)
            startActivity(starter)
        }
    }

    private lateinit var binding: ActivityMyVideoDetailBinding

    private lateinit var viewModel: TeamVideoViewModel
    private lateinit var videoViewModel: VideoViewModel
    private lateinit var athleteDetailsViewModel: AthleteDetailsViewModel

    /**
     * Stays null until loadVideo finds a usable stream URL; the play button checks it and shows a
     * toast instead of playing when it is null.
     */
    private var mConfig: PlayVideoConfigImpl? = null
    private var mMediaController: MediaController? = null
    /**
     * Must be assigned before getTrackingContextMap runs; init sets it before the player can be
     * started.
     */
    private lateinit var mPageViewGuid: String

    @Inject
    @Named("fmsSharedPrefs")
    lateinit var mFmsSharedPreferences: SharedPreferences
    @Inject
    lateinit var mSharedPreferences: SharedPreferences
    @Inject
    lateinit var mGson: Gson

    private var video: Video? = null
    private var videoDetail: VideoDetail? = null
    private val careerList: MutableList<Career> = mutableListOf()
    /**
     * Starts true to match the silent autoplay set on every config; onPlayerReady applies it again
     * to each new player.
     */
    private var volumeOff: Boolean = true
    /**
     * Holds the detail's aspectRatioType; onContentStarted treats 1 as a non-landscape video and
     * any other value, including null, as landscape.
     */
    private var videoOrientation: Int? = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to come before init, because loadVideo and setVideoInfo read the injected
        // preferences and Gson.
        ObdeVexApp.mAppComponent.inject(this)
        binding = ActivityMyVideoDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.sportsVideoView.setLifecycleOwner(this)
        // Registers this activity so that the StateListener callbacks below receive the player's
        // events.
        binding.sportsVideoView.setStateListener(this)

        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[TeamVideoViewModel::class.java]
        videoViewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[VideoViewModel::class.java]
        athleteDetailsViewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[AthleteDetailsViewModel::class.java]

        // Runs after the three view models exist, since observeViewModels subscribes to all of
        // them.
        init()
    }

    private fun init() {
        mPageViewGuid = MpUtil.genPageViewGuid()
        // May be null if the extra is missing; the later lookups then fall back to an empty id.
        video = intent.getParcelableExtra(ARG_VIDEO)
        initUi()
        observeViewModels()
        binding.videoProgressBar.setDotColor(Color.WHITE)
    }

    private fun initUi() {
        setToolbarNavigation()
        setOnClickListener()
        initVideoPlayer()
    }

    override fun onResume() {
        super.onResume()

        // Fetching here rather than in onCreate reloads the detail each time the screen returns to
        // the foreground, for example after the upload screen closes without RESULT_OK.
        val videoId = video?.videoId ?: ""
        videoViewModel.getVideoDetail(videoId)
    }

    private fun setToolbarNavigation() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    private fun setOnClickListener() {
        binding.videoPlayButton.setOnClickListener {
            // Tears down any earlier player first, so a second tap restarts from a fresh instance
            // instead of stacking players.
            binding.sportsVideoView.destroy(true)

            if (mConfig != null) {
                binding.sportsVideoView.play(mConfig!!)
                videoViewModel.incrementVideoCount()

                showVideoTitleAndPlayButton(show = false)
            } else {
                MpUtil.showLongToast(this, getString(R.string.unable_to_playback_video_no_video_stream_found))
            }

            // Refreshes the icon to the current volumeOff, whether playback started or not.
            setVolumeIcon()
        }

        // Toggles between portrait and landscape
        binding.fullScreen.setOnClickListener {
            // Only requests the new orientation; the toolbar, fullscreen flag and icon follow in
            // onConfigurationChanged.
            requestedOrientation = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }

        binding.share.setOnClickListener {
            // Does nothing until the detail has loaded and carries a canonical URL.
            videoDetail?.run {
                canonicalUrl?.let { url -> MpUtil.shareLink(this@MyVideoDetailActivity, url) }
            }
        }


        binding.edit.setOnClickListener {
            startVideoUploadActivity()
        }
    }

    private fun observeViewModels() {
        // All three loading flags drive the same progress bar, so the last emission wins: a false
        // from one model hides the bar even while another is still loading.
        viewModel.loading.observe(this) {
            if (it) {
                showProgressBar(true)
            } else {
                showProgressBar(false)
            }
        }

        videoViewModel.loading.observe(this) {
            if (it) {
                showProgressBar(true)
            } else {
                showProgressBar(false)
            }
        }

        athleteDetailsViewModel.loading.observe(this) {
            if (it) {
                showProgressBar(true)
            } else {
                showProgressBar(false)
            }
        }

        // Career references are requested only after the detail arrives, so the tagged list always
        // follows a successful detail load.
        videoViewModel.videoDetailResponse.observe(this) { video ->
            video?.let {
                videoDetail = video

                loadVideo(it)

                videoViewModel.getVideoCareerReferences(it.videoId)
            }
        }

        videoViewModel.videoCareerReferencesResponse.observe(this) {
            // A null response or null careers leaves the previous list in place, but setVideoInfo
            // still redraws with it.
            it?.careers?.let { careers ->
                careerList.clear()
                careerList.addAll(careers)
            }

            setVideoInfo()
        }

        // After an untag, the career references are fetched again so the list drops the removed
        // athlete.
        videoViewModel.untagAthleteResponse.observe(this) {
            val message = getString(R.string.athlete_untagged)
            showSnackBar(message)

            val videoId = video?.videoId ?: ""
            videoViewModel.getVideoCareerReferences(videoId)
        }
    }

    private fun setVideoInfo() {
        // Duration, description and date come from the intent's Video, while the view count comes
        // from the fetched detail and is left unchanged when that count is null.
        binding.duration.text = video?.durationString
        binding.viewDescription.text = video?.description
        binding.date.text = video?.formattedPublishedOn
        videoDetail?.viewCount?.let { viewCount ->
            binding.views.text = MpUtil.prettyCount(viewCount)
        }

        // A new adapter is built on every refresh over the shared careerList, with the video
        // owner's id and the signed-in user's id. The last callback opens the untag confirmation
        // for the chosen career.
        binding.recyclerView.adapter = TaggedAthletesAdapter(
            careerList,
            mutableListOf(),
            video?.userId,
            MpSharedPrefs.getUserId(mSharedPreferences),
            {},
            { showUntagPopup(it.careerId) }
        )

        // INVISIBLE keeps the section's space in the layout, so content below does not jump when
        // tags appear.
        if (careerList.isEmpty()) {
            binding.tagged.visibility = View.INVISIBLE
            binding.recyclerView.visibility = View.INVISIBLE
        } else {
            binding.tagged.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.VISIBLE
        }
    }

    /**
     * The untag runs only after the positive button; its result comes back through
     * untagAthleteResponse.
     */
    private fun showUntagPopup(careerId: String) {
        val dialog = MaterialAlertDialogBuilder(this, R.style.Warning_AlertDialog)
            .setTitle(R.string.video_detail_untag_athlete)
            .setMessage(R.string.video_detail_untag_athlete_msg)
            .setPositiveButton(R.string.untag) { _, _ ->
                val videoId = video?.videoId ?: ""
                videoViewModel.untagAthlete(
                    videoId,
                    careerId
                )
            }
            .setNegativeButton(R.string.cancel, null)

        dialog.show()
    }

    private fun initVideoPlayer() {
        // The second argument enables the fast-forward and rewind buttons of the platform
        // MediaController.
        mMediaController = MediaController(this, true)
        mPageViewGuid = MpUtil.genPageViewGuid()

        binding.volume.setOnClickListener { setVolume() }

        mMediaController?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
            }

            override fun onViewDetachedFromWindow(v: View) {
            }
        })
    }

    /**
     * Flips the mute state: with volumeOff true the player is unmuted and volumeOff becomes false;
     * with it false the player is muted and volumeOff becomes true.
     */
    private fun setVolume() {
        var shouldPlaySilently = false
        if (volumeOff) {
            shouldPlaySilently = false
            binding.sportsVideoView.setIsMuted(shouldPlaySilently, true)
        } else {
            shouldPlaySilently = true
            binding.sportsVideoView.setIsMuted(shouldPlaySilently, true)
        }
        volumeOff = shouldPlaySilently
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
        // Prefers a non-blank, valid external URL and otherwise uses the best rendition's
        // streaming URL, ending with an empty string. For example, a blank externalVideoURL with
        // one rendition yields that rendition's URL, and no renditions yields "", which leads to
        // the toast.
        val streamingUrl = if (!video.externalVideoURL.isNullOrBlank() && URLUtil.isValidUrl(video.externalVideoURL)) {
            video.externalVideoURL
        } else {
            MpUtil.getBestRendition(video.renditions)?.streamingUrl
        } ?: ""

        if (streamingUrl.isNotEmpty()) {
            // The orientation is recorded only when a playable stream exists, so a failed load
            // keeps the previous value.
            videoOrientation = video.aspectRatioType
            loadVideo(video.videoId, video.title, streamingUrl, video.mpxId, video.duration, video.externalPartner)
        } else {
            MpUtil.showLongToast(this, getString(R.string.unable_to_playback_video_no_video_stream_found))
        }
    }

    /**
     * Prepares but does not start playback: it clears the indicators, destroys any old player and
     * stores a fresh config for the play button.
     */
    private fun loadVideo(guid: String, title: String, streamingUrl: String, mpxId: String?, duration: Long, partner: String?) {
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
            guid,
            duration,
            partner,
            MpUtil.getUsPrivacyString(mSharedPreferences, this)
        )
        // Playback from this config starts muted; onPlayerReady then reapplies the user's
        // volumeOff choice.
        mConfig!!.setSilentAutoPlay(true)
        mMediaController?.let { binding.sportsVideoView.setMediaController(it) }

        binding.videoTitle.text = title

        // Missing dimensions count as 0, so 0 <= 0 makes the thumbnail landscape and
        // center-cropped. A detail with height 1280 and width 720 gives false and skips the crop.
        val isLandscapeThumbnail = (videoDetail?.thumbnailHeight ?: 0) <= (videoDetail?.thumbnailWidth ?: 0)

        var requestBuilder = Glide.with(binding.thumbnail)
            .load(videoDetail?.thumbnailUrl)
            .placeholder(R.drawable.background_placeholder_color_flat)

        if (isLandscapeThumbnail) {
            requestBuilder = requestBuilder.centerCrop()
        }

        requestBuilder.into(binding.thumbnail)

        // Puts the play button and thumbnail back over the player, since the new config has not
        // been played yet.
        showVideoTitleAndPlayButton(true)
    }

    private fun showVideoTitleAndPlayButton(show: Boolean) {
        // The duration label is hidden with the play button so it does not sit on top of the
        // running video.
        binding.videoPlayButton.visibility = if (show) View.VISIBLE else View.GONE
        binding.duration.visibility = if (show) View.VISIBLE else View.GONE
        binding.thumbnail.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Lists the ad countdown label first, then the player's non-null ad obstructions. A null view
     * or a null obstruction list yields null.
     */
    override fun getObstructions(view: SportsVideoView?): MutableList<View>? {
        return view?.coreAdObstructionList?.filterNotNull()?.let { obstructions ->
            mutableListOf<View>(binding.adTimeRemaining).apply {
                addAll(obstructions)
            }
        }
    }

    /**
     * Fixed page and section values identify this as a membership video-watch page; only the
     * config, page-view guid and videoOrientation vary between calls.
     */
    override fun getTrackingContextMap(config: IPlayVideoConfig): Map<String, Any?> {
        return TealiumTrackerHelper().loadTrackers(this,
            config,
            mPageViewGuid,
            "",
            false,
            false,
            "",
            "membership_videos",
            "",
            "",
            "",
            "membership|videos|video-watch",
            "membership|videos|||video-watch|",
            "",
            "",
            "",
            0,
            videoOrientation,
            mSharedPreferences,
            "",
            "",
            "",
            "",
            "")
    }

    override fun onAdTimeUpdated(adLengthInMilli: Long, adCurrentTimeInMilli: Long, formattedTimeRemaining: String?) {
        binding.adTimeRemaining.text = getString(R.string.ad_time_remaining, formattedTimeRemaining)

        // Percentage of the ad played, using Long division: 15000 ms into a 30000 ms ad gives
        // 1500000 / 30000 = 50.
        val progress = (adCurrentTimeInMilli * 100) / adLengthInMilli
        binding.videoProgress.progress = progress.toInt()
    }

    override fun onAudioFocusLost() {

    }

    override fun onBuffer(isDataInBuffer: Boolean) {
        // The spinner shows while the player reports buffering and hides once it stops.
        showProgressBar(isDataInBuffer)

    }

    override fun onContentStarted() {
        showAdTimer(false)
        showPlaybackIndicators()

        // Restores the video's own shape after an ad, which onVideoAdStateChanged forced to 16:9.
        updateVideoAspectRatio(videoOrientation != 1)
    }

    override fun onError(errorMessage: String?) {
        // The ad timer and spinner are cleared before the message so nothing stays on screen over
        // a failed player.
        hidePlaybackIndicators()

        MpUtil.showLongToast(this, errorMessage)
    }

    override fun onPauseVideo(fromUserAction: Boolean) {

    }

    override fun onPlaybackComplete() {
        // Puts the thumbnail and play button back so the video can be started again.
        showVideoTitleAndPlayButton(true)
        hidePlaybackIndicators()
    }

    override fun onPlayerDestroyed() {

    }

    /**
     * Each play builds a new player, so the muted choice is applied again here, muting or
     * unmuting to match volumeOff.
     */
    override fun onPlayerReady() {
        // Each play builds a new player, so the muted choice is applied again here, muting or
        // unmuting to match volumeOff.
        binding.sportsVideoView.setIsMuted(volumeOff, true)
    }

    override fun onPlayerRecreated(player: IVideoPlayer) {

    }

    override fun onResumeVideo(fromUserAction: Boolean) {

    }

    override fun onVideoAdStateChanged(isAdPlaying: Boolean) {
        showAdTimer(isAdPlaying)

        if (isAdPlaying) {
            // Ads always get the 16:9 full-width frame, whatever the video's orientation.
            updateVideoAspectRatio(true)
        }
    }

    private fun showPlaybackIndicators() {
        showProgressBar(false)
    }

    /**
     * Used before a new load, on errors and on completion, so neither the spinner nor the ad timer
     * outlives playback.
     */
    private fun hidePlaybackIndicators() {
        showProgressBar(false)
        showAdTimer(false)
    }

    private fun showProgressBar(show: Boolean) {
        binding.videoProgressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun showAdTimer(show: Boolean) {
        binding.adTimeRemaining.visibility = if (show) View.VISIBLE else View.GONE
        binding.videoProgress.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Landscape hides the toolbar and goes fullscreen; every other orientation restores both
        // and switches back to the enter-fullscreen icon.
        when (newConfig.orientation) {

            Configuration.ORIENTATION_LANDSCAPE -> {
                binding.toolbar.visibility = View.GONE
                window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                binding.fullScreen.setImageResource(R.drawable.ic_white_fullscreen_exit_24)
            }
            else -> {
                binding.toolbar.visibility = View.VISIBLE
                window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                binding.fullScreen.setImageResource(R.drawable.ic_white_fullscreen_24)
            }
        }
    }

    override fun onBackPressed() {
        // In landscape, back first rotates to portrait, and only a back press in portrait leaves
        // the screen.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            super.onBackPressed()
        }
    }

    override fun onPause() {
        super.onPause()

        // The player is destroyed whenever the screen loses focus, while mConfig is kept, so the
        // play button can start it again after returning.
        binding.sportsVideoView.destroy(true)
        showVideoTitleAndPlayButton(true)
    }

    private fun showSnackBar(message: String) {
        AppCompatResources.getDrawable(this, R.drawable.ic_check_circle_white)?.let {
            MpUtil.setIcon(Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).setBackgroundTint(Color.parseColor("#E10500")),
                it, ContextCompat.getColor(this, R.color.obdevex_white)).setTextColor(Color.WHITE).show()
        }
    }

    /**
     * Registered as a property initializer, so the launcher exists before the activity starts, as
     * the Activity Result API requires.
     */
    private val videoUploadActivityStartForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            // A successful edit closes this screen; any other result code leaves it open, and
            // onResume reloads the detail.
            Activity.RESULT_OK -> {
                finish()
            }
        }
    }

    private fun startVideoUploadActivity() {
        val intent = Intent(this, VideoUploadActivity::class.java)
        val data = Bundle()
        // Passes the intent's Video, which may be null, to the upload screen under its own key.
        data.putParcelable("14", video)
        intent.putExtras(data)

        videoUploadActivityStartForResult.launch(intent)
    }

    private fun updateVideoAspectRatio(isLandscapeVideo: Boolean) {
        // Edits a copy of the container's current constraints and applies it in one step through
        // setConstraintSet.
        val set = ConstraintSet().also { it.clone(binding.videoContainer) }
        if (isLandscapeVideo) {
            // "H,16:9" derives the height from the width, so the landscape frame spans the
            // parent's full width.
            set.setDimensionRatio(R.id.video_layout, "H,16:9")

            set.connect(R.id.video_layout, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            set.connect(R.id.video_layout, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        } else {
            // A portrait video is kept at 9:16 and narrowed between the start and end guides, so
            // it does not fill the whole width.
            set.setDimensionRatio(R.id.video_layout, "H,9:16")

            set.connect(R.id.video_layout, ConstraintSet.START, R.id.start_guide, ConstraintSet.START)
            set.connect(R.id.video_layout, ConstraintSet.END, R.id.end_guide, ConstraintSet.END)
        }

        binding.videoContainer.setConstraintSet(set)
    }
}
