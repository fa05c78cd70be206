/*
 * Adapter for a carousel of short vertical videos in which a row plays a silent preview only when
 * its video matches one shared VideoDetail. A caller passes that detail and an index to
 * updateVideoDetail, and the rebind that follows reaches VideoHolder.bind, which compares ids and
 * starts the player. One cached state listener per holder hides the thumbnail once progress
 * arrives. After six seconds it restores the thumbnail and posts the finished id to the
 * VideoViewModel. Recycling destroys a holder's player, and a tap opens the shorts screen with
 * allVideos.
 */
package com.obdevex.mpscoreboard.ui.latest.latestadapter

import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cydevia.uvpvideowrapper.IPlayVideoConfig
import com.cydevia.uvpvideowrapper.IVideoPlayer
import com.cydevia.uvpvideowrapper.SportsVideoView
import com.google.android.exoplayer2.text.CueGroup
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemLatestShortsBinding
import com.obdevex.mpscoreboard.model.latest.Video
import com.obdevex.mpscoreboard.model.video.VideoDetail
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.video.PlayVideoConfigImpl
import com.obdevex.mpscoreboard.ui.video.TealiumTrackerHelper
import com.obdevex.mpscoreboard.ui.video.VideoViewModel
import com.obdevex.mpscoreboard.ui.video.shorts.ObdeVexShortsActivity
import com.obdevex.mpscoreboard.utils.MpConstants
import com.obdevex.mpscoreboard.utils.MpUtil

/**
 * Rows come from videos, while allVideos is only handed to holders for the shorts screen.
 */
class LatestShortsVideoHolder(
    private val videos: List<Video>,
    private val allVideos: List<Video>,
    private val lifecycleOwner: LifecycleOwner,
    private val videoViewModel: VideoViewModel,
    private val mSharedPreferences: SharedPreferences,
    private val pageViewGuid: String,
    private val longClick: (Int) -> Unit
) :
    RecyclerView.Adapter<LatestShortsVideoHolder.VideoHolder>() {
    /**
     * The single detail that every bind receives; a holder plays only if its video's id equals
     * this one's.
     */
    private var videoDetail: VideoDetail? = null
    /**
     * Rebinds only the item at index, so other visible holders keep their state until they are
     * rebound or their own preview ends.
     */
    fun updateVideoDetail(tempVideoDetail: VideoDetail?, index: Int) {
        videoDetail = tempVideoDetail
        notifyItemChanged(index)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoHolder {
        ObdeVexApp.mAppComponent.inject(this)
        val binding =
            ItemLatestShortsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VideoHolder(binding, allVideos, lifecycleOwner,videoViewModel,mSharedPreferences, pageViewGuid, longClick)
    }

    override fun onBindViewHolder(holder: VideoHolder, position: Int) {
        // All positions get the same detail, and bind decides for each row by comparing ids.
        holder.bind(videos[position], videoDetail)
    }

    override fun getItemCount() = videos.size

    /**
     * Releases the player before the view is reused for another position.
     */
    override fun onViewRecycled(holder: VideoHolder) {
        super.onViewRecycled(holder)
        holder.onDestroyVideoPlayer()
    }

    /**
     * The thumbnail's visibility doubles as the flag telling whether a preview is showing, and
     * both tracking calls read it.
     */
    class VideoHolder(
        private val binding: ItemLatestShortsBinding,
        private val allVideos: List<Video>,
        private val lifecycleOwner: LifecycleOwner,
        private val videoViewModel: VideoViewModel,
        private val mSharedPreferences: SharedPreferences,
        private val pageViewGuid:String,
        private val longClick: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Created once by getStateListener and reused for every play on this holder.
         */
        private var stateListener: SportsVideoView.StateListener? = null
        /**
         * Id being previewed, or empty; playNextVideo posts this value.
         */
        private var currentVideoId = ""

        fun bind(video: Video, videoDetail: VideoDetail?) {
            binding.apply {
                title.text = video.title
                progressBar.setDotColor(
                    progressBar.context.getColor(R.color.white_70)
                )
                Glide.with(videoThumbnail.context)
                    .load(video.thumbnailUrl)
                    .placeholder(R.drawable.background_placeholder_color_flat)
                    .error(R.drawable.bg_shorts_thumbnail)
                    .into(videoThumbnail)
                // Tracking runs before navigation, while the thumbnail still shows whether a
                // preview was playing; the shorts screen gets a new ArrayList copy of allVideos
                // and adapterPosition as the start position.
                root.setOnClickListener {
                    callOmnitureClickEvent(video.videoId, video.title, videoThumbnail.visibility != View.VISIBLE)
                    ObdeVexShortsActivity.start(
                        it.context,
                        arrayListOf<Video>().apply {
                            addAll(allVideos)
                        },
                        fTag = "",
                        position = adapterPosition
                    )
                }
            }
            // Holders are reused, so every bind resets to the thumbnail and destroys any player
            // left from the previous item.
            displayThumbnail()
            // With a detail for id A, a holder bound to A records A and plays, while one bound to
            // B clears currentVideoId; a null detail matches nothing.
            if (video.videoId == videoDetail?.videoId) {
                currentVideoId = video.videoId
                playVideo(videoDetail)
            } else {
                currentVideoId = ""
            }
            // Returning true consumes the long press, so no click follows it.
            binding.root.setOnLongClickListener {
                longClick.invoke(adapterPosition)
                true
            }
        }

        private fun showProgressBar(show: Boolean) {
            binding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
        }

        /**
         * Common reset for bind, the six-second cutoff, errors, completion and player destruction.
         */
        private fun displayThumbnail() {
            binding.videoThumbnail.visibility = View.VISIBLE
            showProgressBar(false)
            binding.sportsVideoView.destroy(true)

        }
        /**
         * Only reports the ended id; this holder starts no further playback itself.
         */
        private fun playNextVideo(){
            videoViewModel.postShortsPreviousVideoId(currentVideoId)
        }

        private fun playVideo(videoDetail: VideoDetail?) {
            // A null detail, or no rendition from getShortRendition, leaves the thumbnail in
            // place.
            videoDetail?.let { video ->
                MpUtil.getShortRendition(video.renditions)?.let { rendition ->
                    val config = PlayVideoConfigImpl.createConfigForShorts(
                        context = binding.sportsVideoView.context,
                        title = video.title,
                        streamingUrl = rendition.streamingUrl,
                        mpxId = video.mpxId,
                        guid = video.videoId,
                        duration = video.duration,
                        partner = video.externalPartner
                    )
                    // The spinner stays until the first onContentProgress callback hides it along
                    // with the thumbnail.
                    showProgressBar(true)
                    binding.sportsVideoView.setLifecycleOwner(lifecycleOwner)
                    binding.sportsVideoView.setStateListener(getStateListener())
                    // Set before play, so the config handed to the player already has silent
                    // autoplay enabled.
                    config.setSilentAutoPlay(true)
                    val playerId = MpConstants.PLAYER_ID_SHORTS_THUMBNAILS + System.currentTimeMillis()
                    binding.sportsVideoView.play(config)
                }
            }
        }

        private fun getStateListener(): SportsVideoView.StateListener =
            stateListener ?: object : SportsVideoView.StateListener {


                // Every progress callback re-hides the spinner and thumbnail, which marks the
                // preview as visible.
                @Suppress("DEPRECATION")
                override fun onContentProgress(currentPositionMs: Int, durationMs: Long) {
                    super.onContentProgress(currentPositionMs, durationMs)
                    showProgressBar(false)
                    binding.videoThumbnail.visibility = View.INVISIBLE
                    // The six-second cutoff: a callback at 6001 ms restores the thumbnail and
                    // posts currentVideoId, while 6000 ms or less keeps playing.
                    if(currentPositionMs > 6000){
                        displayThumbnail()
                        playNextVideo()
                    }
                }

                override fun onPlayerReady() {
                }

                override fun onPlayerRecreated(player: IVideoPlayer) {
                }

                override fun onHandleCaptionCue(group: CueGroup): Boolean {
                    return super.onHandleCaptionCue(group)
                }

                override fun onPrerollAdRequested(currentContentUrl: String) {
                    super.onPrerollAdRequested(currentContentUrl)
                }


                override fun onAudioFocusLost() {
                }

                override fun onBuffer(isBuffering: Boolean) {
                }

                override fun onPauseVideo(userRequested: Boolean) {
                }

                override fun onResumeVideo(userRequested: Boolean) {
                }

                override fun onContentStarted() {

                }


                override fun onPlayerDestroyed() {
                    displayThumbnail()
                }

                // Fixed carousel labels plus the page view guid, shared preferences and whether
                // the thumbnail is hidden, meaning a preview is showing.
                override fun getTrackingContextMap(config: IPlayVideoConfig): Map<String, Any?> {
                    return TealiumTrackerHelper().loadTrackers(
                        binding.sportsVideoView.context, config, pageViewGuid,
                        "", binding.videoThumbnail.visibility != View.VISIBLE, true,
                        "latest_home", "vertical video carousel",
                        "", "",
                        "", "latest|vertical-video|vertical video carousel|",
                        "latest|vertical-video|||vertical video carousel|",
                        "", "", "",
                        0, 1,
                        mSharedPreferences, "",
                        "", "", "",
                        ""
                    )
                }

                override fun onAdTimeUpdated(
                    adLengthInMilli: Long,
                    adCurrentTimeInMilli: Long,
                    formattedTimeRemaining: String
                ) {
                }

                // A failed preview falls back to the thumbnail without retrying.
                override fun onError(errorMsg: String) {
                    displayThumbnail()
                }

                override fun onVideoAdStateChanged(isAdPlaying: Boolean) {
                }

                override fun onPlaybackComplete() {
                    displayThumbnail()
                }

                override fun onDaiAdRequested(streamUrl: MutableMap<String, String>?) {
                    super.onDaiAdRequested(streamUrl)
                }

                // Non-null ad obstruction views, or a new empty list when the view or its list is
                // null.
                override fun getObstructions(view: SportsVideoView?): List<View> =
                    view?.coreAdObstructionList?.filterNotNull().takeIf { it is ArrayList<View> }
                        ?: arrayListOf()
            }.also { stateListener = it }

        /**
         * Called from the adapter's onViewRecycled.
         */
        fun onDestroyVideoPlayer(){
            binding.sportsVideoView.destroy(true)
        }

        /**
         * Item numbers count from one, so adapterPosition 0 is reported as video-1.
         */
        private fun callOmnitureClickEvent(videoId:String,videoTitle:String, previewAutoPlay:Boolean){
            OmnitureUtils.callOmnitureForClickTracking(
                "vertical video interactions",
                "vertical video carousel",
                "video-${adapterPosition+1}",
                "click",
                "view",
                "latest_home",
                "latest_home",
                pageViewGuid,
                "latest|latest-home|latest_home|",
                "latest_home",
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
                previewAutoplay = previewAutoPlay,
                sharedPrefs = mSharedPreferences,
                videoId = videoId,
                videoTitle = videoTitle
            )
        }

    }
}
