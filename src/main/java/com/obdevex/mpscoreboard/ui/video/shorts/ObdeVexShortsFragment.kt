/*
 * Shows one short video inside a shorts activity: a thumbnail first, then a player that may run an
 * ad before the content and replays the same video when it ends. The activity supplies a
 * VideoDetail through loadVideo, which picks a stream URL, builds a PlayVideoConfigImpl and starts
 * SportsVideoView. The player then reports back through the StateListener callbacks, which swap
 * the overlays, the layout shape (16:9 during ads, 9:16 for content) and the progress bar. A view
 * model scoped to the activity is shared with the other fragments for the ad counter, view pager
 * blocking, share visibility and next-video requests.
 */
package com.obdevex.mpscoreboard.ui.video.shorts

import android.content.SharedPreferences
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.cydevia.uvpvideowrapper.IPlayVideoConfig
import com.cydevia.uvpvideowrapper.IVideoPlayer
import com.cydevia.uvpvideowrapper.SportsVideoView
import com.google.android.exoplayer2.text.CueGroup
import com.google.gson.Gson
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.FragmentObdeVexShortsBinding
import com.obdevex.mpscoreboard.model.video.VideoDetail
import com.obdevex.mpscoreboard.ui.video.PlayVideoConfigImpl
import com.obdevex.mpscoreboard.ui.video.TealiumTrackerHelper
import com.obdevex.mpscoreboard.utils.MpConstants
import com.obdevex.mpscoreboard.utils.MpUtil
import java.util.ArrayList
import javax.inject.Inject
import javax.inject.Named

class ObdeVexShortsFragment : Fragment(), SportsVideoView.StateListener {
    /**
     * Public and nullable; every access uses safe calls, so callbacks that arrive without a view
     * do nothing to the UI.
     */
    var binding: FragmentObdeVexShortsBinding? = null

    private var thumbUrl: String? = null
    private var videoId: String? = null
    private var videoPlayer: IVideoPlayer? = null
    private var video: VideoDetail? = null
    /**
     * Comes from the activity's ViewModelProvider, so all fragments of the same activity read and
     * write the same ad and pager state.
     */
    private lateinit var fragmentCommunicateViewModel: ObdeVexShortsFragmentCommunicationViewModel
    var config: PlayVideoConfigImpl? = null
    /**
     * True while the same video is being replayed after completion; it suppresses the ad and keeps
     * the replay out of the ad counter.
     */
    private var playingSameVideoDontShowAd = false
    /**
     * Counts loads in this fragment, replays included; tracking sends it as a zero-based index and
     * playback completion compares it with 2.
     */
    private var videoLoaded = 0
    /**
     * Starts true but initUi immediately switches to the portrait layout, which sets it to false;
     * onAdTimeUpdated relies on it to switch layouts only once per ad.
     */
    private var isLandscape = true
    /**
     * Kept in step with the player through onPauseVideo and onResumeVideo as well as by the tap
     * handler, so the next tap always takes the opposite action.
     */
    private var isPaused = false
    /**
     * Generated in onViewCreated and reused for every tracking map this view produces.
     */
    private lateinit var mPageViewGuid: String

    @Inject
    @Named("fmsSharedPrefs")
    lateinit var mFmsSharedPreferences: SharedPreferences

    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    @Inject
    lateinit var mGson: Gson

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen here, before loadVideo reads the shared preferences and Gson
        // fields.
        ObdeVexApp.mAppComponent.inject(this)

        arguments?.let {
            // The keys "0" and "3" must match those written by getInstance; a missing key yields
            // an empty string, not null.
            videoId = it.getString("0", "")
            thumbUrl = it.getString("3", "")
        }
        // requireActivity() as the owner is what makes this view model shared across fragments.
        fragmentCommunicateViewModel = ViewModelProvider(requireActivity(), defaultViewModelProviderFactory).get(
            ObdeVexShortsFragmentCommunicationViewModel::class.java
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentObdeVexShortsBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPageViewGuid = MpUtil.genPageViewGuid()
        initUi()
    }

    private fun initUi() {
        binding?.sportsVideoView?.setLifecycleOwner(this)
        binding?.sportsVideoView?.setStateListener(this)

        binding?.progressBar?.setDotColor(requireContext().getColor(R.color.white_70))

        binding?.titleContainer?.setOnClickListener {
            // The arrow is INVISIBLE when the description fits on one line or while an ad plays,
            // so taps do nothing then.
            if (binding?.down?.visibility == View.INVISIBLE) {
                return@setOnClickListener
            } else {
                // Toggles between one line and unlimited lines and swaps the arrow and background;
                // only expanding sends a click event to the activity.
                if (binding?.description?.maxLines == 1) {
                    binding?.description?.maxLines = Integer.MAX_VALUE
                    binding?.down?.setImageResource(R.drawable.ic_shorts_up)
                    binding?.titleContainer?.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_shorts_title_dark)
                    (activity as ObdeVexShortsActivity).callOmnitureClickEvent("more", "click" )
                } else {
                    binding?.description?.maxLines = 1
                    binding?.down?.setImageResource(R.drawable.ic_shorts_down)
                    binding?.titleContainer?.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_shorts_title)
                }

            }

        }

        binding?.rootContainer?.setOnClickListener {
            // The thumbnail drops to elevation 0 only once an ad or content progress arrives, so
            // taps before playback do not pause or resume anything.
            if (binding?.videoThumbnail?.elevation == 0f) {
                if (isPaused) {
                    videoPlayer?.resumeVideo(true)
                    binding?.videoPlayButton?.visibility = View.GONE
                } else {
                    videoPlayer?.pauseVideo(true)
                    binding?.videoPlayButton?.visibility = View.VISIBLE
                }
                isPaused = !isPaused
            }
        }

        binding?.videoCenterClick?.setOnClickListener {
            binding?.rootContainer?.performClick()
        }

        binding?.videoPlayButton?.setOnClickListener {
            binding?.rootContainer?.performClick()
        }

        // Both listener methods return true, so Glide does not set the image itself and each
        // branch places its own drawable and scale type.
        binding?.videoThumbnail?.let { videoThumbnail ->
            Glide.with(videoThumbnail.context)
                .load(thumbUrl)
                .addListener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding?.videoThumbnail?.setImageResource(R.drawable.bg_shorts_thumbnail)
                        binding?.videoThumbnail?.scaleType = ImageView.ScaleType.FIT_XY
                        return true
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable?>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding?.videoThumbnail?.setImageDrawable(resource)
                        binding?.videoThumbnail?.scaleType = ImageView.ScaleType.CENTER
                        return true
                    }
                })
                .into(videoThumbnail)
        }
        // Start state: thumbnail at elevation 2 above the player at 0, so the thumbnail covers the
        // player until playback begins.
        binding?.sportsVideoView?.setForeground(null)
        binding?.videoThumbnail?.setElevation(2f)
        binding?.sportsVideoView?.setElevation(0f)
        updateVideoAspectRatio(false)
    }

    /**
     * Tells the user that no stream was found and closes the screen
     */
    private fun showNoVideoToast() {
        Toast.makeText(
            requireContext(),
            R.string.unable_to_playback_video_no_video_stream_found,
            Toast.LENGTH_LONG
        ).show()
        requireActivity().finish()
    }

    /**
     * Called by the activity with a fetched VideoDetail, and by onPlaybackComplete to replay the
     * same one.
     */
    fun loadVideo(video:VideoDetail){
        if (config != null) {
            // A non-null config means a player was set up before; it is resumed before being torn
            // down and rebuilt below.
            videoPlayer?.resumeVideo(true)
        }
        this.video = video
        // A valid external URL wins; otherwise the best rendition's URL is used, and an empty
        // result ends the screen through showNoVideoToast.
        val streamingUrl = if (!video.externalVideoURL.isNullOrBlank() && URLUtil.isValidUrl(video.externalVideoURL)) {
            video.externalVideoURL
        } else {
            MpUtil.getBestRendition(video.renditions)?.streamingUrl ?: ""
        }

        if (streamingUrl.isEmpty()) {
            showNoVideoToast()
            return
        }

        binding?.videoTitle?.text = video.title
        binding?.description?.text = video.description
        // The arrow is shown only when the one-line description is cut off, which also enables the
        // title tap handler.
        if (binding?.description?.let { MpUtil.isTextViewEllipsized(it) } == true){
            binding?.down?.visibility = View.VISIBLE
        }else {
            binding?.down?.visibility = View.INVISIBLE
        }
        loadVideo(video.videoId,video.title, streamingUrl, video.mpxId, video.duration, video.externalPartner)

    }

    /**
     * Tears down the previous player, builds a fresh config and player, starts playback, then
     * updates the ad and video counters.
     */
    private fun loadVideo(guid: String?, title: String?, streamingUrl: String, mpxId: String?, duration: Long, partner: String?) {
        videoLoaded++
        showProgressBar(true)
        binding?.progressBar?.setElevation(6f)
        binding?.videoProgress?.progress = 0
        binding?.videoPlayButton?.visibility = View.GONE
        // Destroying the view before creating a new player instance keeps at most one player alive
        // in this view.
        binding?.sportsVideoView?.destroy(true)

        config = PlayVideoConfigImpl.createPlayVideoConfigImpl(
            requireContext(),
            mSharedPreferences,
            mFmsSharedPreferences,
            mGson,
            title.orEmpty(),
            streamingUrl,
            mpxId,
            guid.orEmpty(),
            duration,
            partner,
            MpUtil.getUsPrivacyString(mSharedPreferences, requireContext()),
            !playingSameVideoDontShowAd && fragmentCommunicateViewModel.canPlayAd()
        )
        val playerId = MpConstants.PLAYER_ID_OBDEVEX_SHORTS + System.currentTimeMillis()
        videoPlayer = binding?.sportsVideoView?.createPlayerInstance()
        videoPlayer?.isCrop = true

        playVideo()

        // Count new videos toward the ad counter
        if (!playingSameVideoDontShowAd) {
            fragmentCommunicateViewModel.incrementAdCounter()
        }
        (activity as ObdeVexShortsActivity).viewModel?.incrementVideoCount()
    }

    /**
     * With no config or no view, it asks the activity's view model for this fragment's video
     * details instead of playing.
     */
    private fun playVideo() {
        val playConfig = config
        val sportsVideoView = binding?.sportsVideoView
        if (playConfig != null && sportsVideoView != null) {
            sportsVideoView.play(playConfig, videoPlayer)
        }else{
            (activity as ObdeVexShortsActivity).viewModel?.getVideoDetail(videoId ?: "")
        }
    }

    /**
     * Returns null when the player has no core list; otherwise the progress bar comes first,
     * followed by the non-null core views.
     */
    override fun getObstructions(videoView: SportsVideoView?): MutableList<View>? {
        val obstructionList = videoView?.coreAdObstructionList
        return if (obstructionList != null) {
            val combinedList: MutableList<View> = ArrayList()
            binding?.let { combinedList.add(it.videoProgress) }
            obstructionList.filterNotNull().let { combinedList.addAll(it) }
            combinedList
        } else {
            null
        }
    }

    override fun getTrackingContextMap(vidConfig: IPlayVideoConfig): Map<String, Any?> {
        val tealiumTrackerHelper = TealiumTrackerHelper()
        // videoLoaded - 1 makes the first load report 0 and the first replay 1.
        return tealiumTrackerHelper.loadTrackers(requireContext(), vidConfig, mPageViewGuid, "", true, false, "latest_home",
            "latest_vertical-video", "", "", "", "latest|vertical-video|shorts|", "latest|vertical-video|||shorts|",
            "", "", "", videoLoaded - 1, 1, mSharedPreferences, "", "", "", "", ""
        )
    }

    override fun onPlayerReady() {
    }

    override fun onBuffer(isBuffering: Boolean) {
    }

    override fun onAudioFocusLost() {
    }

    override fun onAdTimeUpdated(adLengthInMilli: Long, adCurrentTimeInMilli: Long, formattedTimeRemaining: String?) {
        // Percentage of the ad played, for example 3000 of 15000 ms gives 20.
        binding?.videoProgress?.setProgress((100 * adCurrentTimeInMilli / adLengthInMilli).toInt(),true)
        binding?.videoThumbnail?.setElevation(0f)
        // Past five seconds the pager is unblocked once and the text switches to the swipe hint;
        // before that it counts down, for example 2300 ms gives 5 - 2 = 3, shown as "0:03".
        if (adCurrentTimeInMilli > 5000) {
            if (fragmentCommunicateViewModel.isViewPagerBlocked.value == true) {
                fragmentCommunicateViewModel.setIsViewPagerBlocked(false)
                binding?.adTimeRemaining?.text = getString(R.string.swipe_to_next_video)
            }
        } else {
            binding?.adTimeRemaining?.text = getString(R.string.skip_this_video_in, "0:0" + (5 - adCurrentTimeInMilli / 1000).toInt())
        }
        // Only the first update of an ad in portrait shows the ad overlays and switches to 16:9;
        // updateVideoAspectRatio(true) sets isLandscape, so later updates skip this block.
        if (!isLandscape) {
            binding?.upNext?.visibility = View.VISIBLE
            binding?.watchFullAdToViewThisVideo?.visibility = View.VISIBLE
            binding?.adTimeRemaining?.visibility = View.VISIBLE
            fragmentCommunicateViewModel.setIsShowShare(false)
            binding?.down?.visibility = View.INVISIBLE
            updateVideoAspectRatio(true)
        }
    }

    /**
     * Undoes the ad overlays, shows the arrow again if the description is cut off, and returns to
     * the 9:16 layout, which also unblocks the pager.
     */
    override fun onContentStarted() {
        binding?.upNext?.visibility = View.GONE
        binding?.watchFullAdToViewThisVideo?.visibility = View.GONE
        if (binding?.description?.let { MpUtil.isTextViewEllipsized(it) } == true){
            binding?.down?.visibility = View.VISIBLE
        }
        fragmentCommunicateViewModel.setIsShowShare(true)

        binding?.adTimeRemaining?.visibility = View.GONE
        updateVideoAspectRatio(false)
    }

    override fun onPauseVideo(userRequested: Boolean) {
        isPaused = true
    }

    override fun onResumeVideo(userRequested: Boolean) {
        isPaused = false
    }

    /**
     * An error unblocks the pager and asks the shared view model to move to the next video.
     */
    override fun onError(errorMsg: String?) {
        showProgressBar(false)
        MpUtil.showLongToast(requireContext(), errorMsg)
        if (fragmentCommunicateViewModel.isViewPagerBlocked.value == true) {
            fragmentCommunicateViewModel.setIsViewPagerBlocked(false)
        }
        fragmentCommunicateViewModel.setPlayNextVideo(true)
    }

    /**
     * When an ad starts, the ad overlays appear, the thumbnail is dimmed and the layout goes 16:9;
     * when it ends, the progress resets and the player is covered in black until content progress
     * clears it.
     */
    override fun onVideoAdStateChanged(isAdPlaying: Boolean) {
        if (isAdPlaying) {
            binding?.upNext?.visibility = View.VISIBLE
            binding?.watchFullAdToViewThisVideo?.visibility = View.VISIBLE
            binding?.down?.visibility = View.INVISIBLE
            binding?.adTimeRemaining?.visibility = View.VISIBLE
            fragmentCommunicateViewModel.setIsShowShare(false)
            binding?.videoThumbnail?.setForeground(ColorDrawable(ContextCompat.getColor(requireContext(), R.color.black_80)))
            updateVideoAspectRatio(true)
        } else {
            binding?.videoProgress?.progress = 0
            binding?.sportsVideoView?.setForeground(ContextCompat.getDrawable(requireContext(), R.drawable.black_rect))
        }
    }

    override fun onDaiAdRequested(timelinePosition: MutableMap<String, String>?) {
        super.onDaiAdRequested(timelinePosition)
    }

    override fun onHandleCaptionCue(cueGroup: CueGroup?): Boolean {
        return super.onHandleCaptionCue(cueGroup)
    }

    /**
     * Lowering the thumbnail lets taps pause and resume, and the black cover set when the ad ended
     * is removed here.
     */
    override fun onContentProgress(currentPositionMs: Int, durationMs: Long) {
        super.onContentProgress(currentPositionMs, durationMs)
        binding?.videoThumbnail?.setElevation(0f)
        // For example 15000 ms of 60000 ms gives 25 percent.
        binding?.videoProgress?.setProgress(((100 * currentPositionMs / durationMs).toInt()), true)
        binding?.sportsVideoView?.setForeground(null)
    }

    /**
     * Replays the same video with no ad; when the replay loaded as the second load finishes,
     * videoLoaded is 2 and the bump animation is requested.
     */
    override fun onPlaybackComplete() {
        showProgressBar(false)
        val video = this.video
        if (video != null) {
            if (videoLoaded == 2) {
                fragmentCommunicateViewModel.setShowBumpAnimation(true)
            }
            playingSameVideoDontShowAd = true
            loadVideo(video)
        }else{
            fragmentCommunicateViewModel.setPlayNextVideo(true)
        }
    }

    /**
     * Public reset used from outside this fragment: back to the dimmed thumbnail with no overlays,
     * and the replay flag is cleared so the next load can show an ad and counts toward the ad
     * counter.
     */
    fun onDestroyVideoPlayer() {
        showProgressBar(false)
        binding?.videoThumbnail?.foreground = ColorDrawable(ContextCompat.getColor(requireContext(), R.color.black_50))
        binding?.videoThumbnail?.elevation = 2f
        binding?.videoProgress?.progress = 0
        binding?.upNext?.visibility = View.GONE
        binding?.watchFullAdToViewThisVideo?.visibility = View.GONE
        binding?.adTimeRemaining?.visibility = View.GONE
        playingSameVideoDontShowAd = false
        binding?.description?.maxLines = 1
        binding?.down?.setImageResource(R.drawable.ic_shorts_down)
        // The player instance is destroyed before the view, and the reference is cleared.
        videoPlayer?.destroy(true)
        videoPlayer = null
        binding?.sportsVideoView?.destroy(true)
    }

    override fun onPlayerRecreated(videoPlayer: IVideoPlayer) {
    }

    override fun onPlayerDestroyed() {
    }

    override fun onPrerollAdRequested(adUrl: String?) {
        super.onPrerollAdRequested(adUrl)
    }

    /**
     * Switches the video layout between 16:9 landscape and 9:16 portrait
     */
    private fun updateVideoAspectRatio(isLandscapeVideo: Boolean) {
        // Cloning the root's current constraints keeps every other view in place while the video
        // layout is re-constrained.
        showProgressBar(false)
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding?.rootContainer)
        if (isLandscapeVideo) {
            isLandscape = true
            // With "H,16:9" the height follows the width, and the video spans the parent from edge
            // to edge.
            constraintSet.setDimensionRatio(R.id.video_layout, "H,16:9")
            constraintSet.connect(R.id.video_layout, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            constraintSet.connect(R.id.video_layout, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        } else {
            isLandscape = false
            // With "W,9:16" the width follows the height, and the video is centred on the midline
            // guide.
            constraintSet.setDimensionRatio(R.id.video_layout, "W,9:16")
            constraintSet.connect(R.id.video_layout, ConstraintSet.START, R.id.midline_guide, ConstraintSet.START)
            constraintSet.connect(R.id.video_layout, ConstraintSet.END, R.id.midline_guide, ConstraintSet.END)

            // The portrait layout also unblocks the pager, so content never leaves swiping
            // blocked.
            if (fragmentCommunicateViewModel.isViewPagerBlocked.value == true) {
                fragmentCommunicateViewModel.setIsViewPagerBlocked(false)
            }
        }
        binding?.rootContainer?.setConstraintSet(constraintSet)
        // Raising the player to 3 puts it above the thumbnail at 2, while the progress bar set to
        // 6 in loadVideo stays above both.
        binding?.sportsVideoView?.setElevation(3f)
    }

    private fun showProgressBar(show: Boolean) {
        binding?.progressBar?.setVisibility(if (show) View.VISIBLE else View.GONE)
    }

    companion object {


        /**
         * Creates a shorts fragment for the given video
         * @param videoId
         * @param thumbUrl
         * @return an instance of ObdeVexShortsFragment
         */
        @JvmStatic
        fun getInstance(videoId: String, thumbUrl:String): ObdeVexShortsFragment {
            // The argument keys "0" and "3" are the ones onCreate reads back.
            val shortsFragment = ObdeVexShortsFragment()

            val args = Bundle()
            args.putString("0", videoId)
            args.putString("3",thumbUrl)
            shortsFragment.setArguments(args)

            return shortsFragment
        }
    }
}
