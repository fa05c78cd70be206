/*
 * Renders a mixed feed in a RecyclerView, where each LatestAdapterItems row picks its view type
 * through itemType and supplies its content through listType. onCreateViewHolder injects the
 * preferences and Gson, inflates the binding for that type and builds the matching holder, and
 * onBindViewHolder casts listType to the list type that holder expects. The inline video holder
 * owns a SportsVideoView player: bind resolves a stream URL, builds a play config and may autoplay
 * muted, and the player's state callbacks then switch the poster, ad timer and buffering overlays.
 * When holders are recycled, the video player is destroyed, and each shorts row's horizontal
 * scroll position is saved in a SparseIntArray keyed by adapter position so that the next bind can
 * restore it.
 */
package com.obdevex.mpscoreboard.ui.latest.latestadapter

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.drawable.AnimationDrawable
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.MediaController
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cydevia.uvpvideowrapper.IPlayVideoConfig
import com.cydevia.uvpvideowrapper.IVideoPlayer
import com.cydevia.uvpvideowrapper.SportsVideoView
import com.google.gson.Gson
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemLatestAdapterArticlesBinding
import com.obdevex.mpscoreboard.databinding.ItemLatestAdapterGameOfTheWeekBinding
import com.obdevex.mpscoreboard.databinding.ItemLatestAdapterHorizontalVideosBinding
import com.obdevex.mpscoreboard.databinding.ItemLatestAdapterNationalRankingsBinding
import com.obdevex.mpscoreboard.databinding.ItemLatestAdapterPhotogalleryBinding
import com.obdevex.mpscoreboard.databinding.ItemLatestAdapterRankingsBinding
import com.obdevex.mpscoreboard.databinding.ItemLatestAdapterStandingsBinding
import com.obdevex.mpscoreboard.databinding.ItemLatestAdapterStateRankingsBinding
import com.obdevex.mpscoreboard.databinding.ItemLatestAdapterVideoViewBinding
import com.obdevex.mpscoreboard.databinding.ItemLatestShortsContainerBinding
import com.obdevex.mpscoreboard.model.favorites.Team
import com.obdevex.mpscoreboard.model.latest.Article
import com.obdevex.mpscoreboard.model.latest.Filter
import com.obdevex.mpscoreboard.model.latest.LatestAdapterItems
import com.obdevex.mpscoreboard.model.latest.NationalRanking
import com.obdevex.mpscoreboard.model.latest.PhotoGallery
import com.obdevex.mpscoreboard.model.latest.StandingContainer
import com.obdevex.mpscoreboard.model.latest.TeamRankings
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

/**
 * The data list is read by position on every bind, so it must stay unchanged unless the adapter is
 * notified. teams go only to standings rows, sports and gender only to horizontal video rows,
 * pageViewGuid only to shorts rows, and filter only to inline video holders for tracking.
 */
class LatestAdapter(
    private val data: List<LatestAdapterItems>,
    private val teams: List<Team>,
    private val fromDetailScreen: Boolean,
    private var filter: Filter? = null,
    private val lifecycleOwner: LifecycleOwner,
    private val videoViewModel: VideoViewModel,
    private val onVideoIncrement: (Boolean) -> Unit,
    private val fullScreenClick: (Boolean) -> Unit,
    private val sports: String? = "",
    private var gender: String? = "",
    private val pageViewGuid: String,
    private val gameOfTheWeekClick: (Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Maps an adapter position to the first visible item index of that position's shorts row, as
     * read when the row was recycled. A key that was never stored reads back as 0.
     */
    private val positionList = SparseIntArray()

    /**
     * This and the next two lateinit fields are filled by the inject call in onCreateViewHolder,
     * so reading them before the first holder is created throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    @Inject
    @Named("fmsSharedPrefs")
    lateinit var mFmsSharedPreferences: SharedPreferences

    @Inject
    lateinit var mGson: Gson

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Injection runs on every holder creation and must come before the when block, because the
        // inline video and shorts holders take the injected preferences and Gson as constructor
        // arguments.
        ObdeVexApp.mAppComponent.inject(this)
        return when (viewType) {
            TYPE_INLINE_VIDEO -> {
                val binding: ItemLatestAdapterVideoViewBinding =
                    ItemLatestAdapterVideoViewBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                // The adapter's lifecycle owner is handed to the video view once, at inflation,
                // before the holder that drives playback exists.
                binding.sportsVideoView.setLifecycleOwner(lifecycleOwner)
                binding.videoProgressBar.setDotColor(
                    binding.videoProgressBar.context.getColor(
                        R.color.white_70
                    )
                )
                // The holder keeps the filter reference it is given here and later reads only its
                // state, gender, level and sport fields, for tracking.
                InlineVideoHolder(
                    binding,
                    onVideoIncrement,
                    fullScreenClick,
                    fromDetailScreen,
                    filter,
                    mSharedPreferences,
                    mFmsSharedPreferences,
                    mGson
                )
            }

            TYPE_ARTICLE -> {
                val binding: ItemLatestAdapterArticlesBinding =
                    ItemLatestAdapterArticlesBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                ArticleHolder(binding)
            }

            TYPE_HORIZONTAL_VIDEOS -> {
                val binding: ItemLatestAdapterHorizontalVideosBinding =
                    ItemLatestAdapterHorizontalVideosBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                HorizontalVideosHolder(binding, sports, gender)
            }

            TYPE_NATIONAL_RANKINGS -> {
                val binding: ItemLatestAdapterNationalRankingsBinding =
                    ItemLatestAdapterNationalRankingsBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                NationalRankingsHolder(binding)
            }

            TYPE_PHOTO_GALLERY -> {
                val binding: ItemLatestAdapterPhotogalleryBinding =
                    ItemLatestAdapterPhotogalleryBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                PhotoGalleryHolder(binding)
            }

            TYPE_RANKINGS -> {
                val binding: ItemLatestAdapterRankingsBinding =
                    ItemLatestAdapterRankingsBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                RankingsHolder(binding)
            }

            TYPE_STANDINGS -> {
                val binding: ItemLatestAdapterStandingsBinding =
                    ItemLatestAdapterStandingsBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                StandingsHolder(binding)
            }

            TYPE_SHORTS -> {
                val binding: ItemLatestShortsContainerBinding =
                    ItemLatestShortsContainerBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                ShortsContainerHolder(
                    binding,
                    lifecycleOwner,
                    videoViewModel,
                    mSharedPreferences,
                    pageViewGuid
                )
            }

            TYPE_GAME_OF_THE_WEEK -> {
                val binding: ItemLatestAdapterGameOfTheWeekBinding =
                    ItemLatestAdapterGameOfTheWeekBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                GameOfTheWeekHolder(binding, gameOfTheWeekClick)
            }

            else -> {
                // Reached by TYPE_STATE_RANKINGS and also by any itemType that none of the
                // branches above match.
                val binding: ItemLatestAdapterStateRankingsBinding =
                    ItemLatestAdapterStateRankingsBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                StateRankingsHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The position indexes data directly, so data must still hold the list the adapter was
        // last told about.
        val latestItem = data[position]

        // Each branch below casts this list to the element type its holder expects. The list cast
        // targets a non-null type, so the itemType and the list contents have to agree.
        val itemsList = latestItem.listType

        when (holder) {
            is InlineVideoHolder -> {
                // Only the first element is used. The cast to the non-null VideoDetail needs a
                // non-empty list whose first element is a VideoDetail.
                val videoDetails = itemsList?.getOrNull(0) as VideoDetail
                holder.bind(videoDetails)
            }

            is ArticleHolder -> {
                // The element type in these list casts is unchecked at runtime, so a mismatched
                // element fails only when the holder reads it.
                holder.bind(itemsList as MutableList<Article>)
            }

            is HorizontalVideosHolder -> {
                holder.bind(itemsList as MutableList<Video>)
            }

            is NationalRankingsHolder -> {
                holder.bind(itemsList as MutableList<NationalRanking>)
            }

            is PhotoGalleryHolder -> {
                holder.bind(itemsList as MutableList<PhotoGallery>)
            }

            is RankingsHolder -> {
                holder.bind(itemsList as MutableList<TeamRankings>)
            }

            is StandingsHolder -> {
                holder.bind(itemsList as MutableList<StandingContainer>, teams)
            }

            is ShortsContainerHolder -> {
                holder.bind(itemsList as MutableList<Video>)
                // restore the horizontal scroll position saved when the holder was recycled
                val recyclerViewPosition = positionList[position]
                // A stored -1, which is the value findFirstVisibleItemPosition returns when
                // nothing is visible, skips the restore.
                if (recyclerViewPosition >= 0) {
                    holder.layoutManager
                        ?.scrollToPositionWithOffset(recyclerViewPosition, 0)

                }
            }

            is GameOfTheWeekHolder -> {
                // This row needs no list data, only the click callback given at creation.
                holder.bind()
            }


            is StateRankingsHolder -> {
                holder.bind(itemsList as MutableList<NationalRanking>)
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        // The returned value must equal one of the companion constants to get its own holder. Any
        // other value produces a state rankings holder.
        return data[position].itemType
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is InlineVideoHolder -> {
                // Tearing down the player here also mutes the holder again and clears its config,
                // so a reused holder starts from a muted, empty state until bind loads a new
                // video.
                holder.destroyVideoPlayer()
            }

            is ShortsContainerHolder -> {
                // The position is read before removeObservers runs and becomes the key that
                // onBindViewHolder later reads to restore this row's scroll. A null layout manager
                // stores 0.
                val currentPos = holder.adapterPosition
                positionList.put(
                    currentPos,
                    holder.layoutManager?.findFirstVisibleItemPosition() ?: 0
                )
                holder.removeObservers()
            }

        }
        super.onViewRecycled(holder)
    }

    /**
     * Registers itself as the video view's state listener in init, so player events, not bind,
     * decide which overlays are visible after playback starts.
     */
    class InlineVideoHolder(
        private val binding: ItemLatestAdapterVideoViewBinding,
        private val onVideoIncrement: (Boolean) -> Unit,
        private val fullScreenClick: (Boolean) -> Unit,
        private val fromDetailScreen: Boolean,
        private var filter: Filter? = null,
        private val mSharedPreferences: SharedPreferences,
        private val mFmsSharedPreferences: SharedPreferences,
        private val mGson: Gson

    ) : RecyclerView.ViewHolder(binding.root), SportsVideoView.StateListener {

        /**
         * Built by loadVideo and cleared by destroyVideoPlayer. The play button shows the
         * no-stream toast while this is null.
         */
        private var mConfig: PlayVideoConfigImpl? = null
        /**
         * Set to true when loadVideo starts playback by itself and to false when the user presses
         * play. The value is passed into the tracking map.
         */
        private var autoPlayVideo: Boolean = false
        /**
         * Starts muted and survives rebinding. Only setVolume unmutes, and only destroyVideoPlayer
         * forces it back to muted.
         */
        private var volumeOff: Boolean = true
        /**
         * Holds the video's aspectRatioType. onContentStarted treats 1 as the 9:16 layout and
         * every other value, null included, as 16:9.
         */
        private var videoOrientation: Int? = 0
        private var mMediaController: MediaController? = null


        init {
            binding.sportsVideoView.setStateListener(this)
        }

        fun bind(video: VideoDetail) {
            // A new controller is created on every bind, and loadVideo attaches it to the video
            // view.
            mMediaController = MediaController(binding.root.context, true)

            // While the controller is attached, the overlay is shown with bottom padding equal to
            // the controller's measured height, so the overlay sits above it.
            mMediaController?.addOnAttachStateChangeListener(object :
                View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {
                    binding.videoOverlay.visibility = View.VISIBLE
                    binding.videoOverlay.setPadding(0, 0, 0, view.measuredHeight)
                }

                override fun onViewDetachedFromWindow(view: View) {
                    binding.videoOverlay.visibility = View.GONE
                }
            })
            // The click listeners are set before loadVideo because loadVideo may start playback at
            // once. setOnClickListener replaces the previous listener, so rebinding does not stack
            // them.
            binding.volume.setOnClickListener {
                setVolume()
            }
            binding.videoPlayButton.setOnClickListener {
                // A user-started play tears down any current player and replays the same config,
                // and autoPlayVideo is marked false so tracking reports it as user-started.
                mConfig?.let {
                    autoPlayVideo = false
                    binding.sportsVideoView.destroy(true)
                    binding.sportsVideoView.play(mConfig)
                    onVideoIncrement(true)
                    showVideoTitleAndPlayButton(binding, false)
                } ?: run {
                    MpUtil.showLongToast(
                        binding.root.context,
                        binding.root.context.getString(R.string.unable_to_playback_video_no_video_stream_found)
                    )
                }
                // Runs in both branches, so the icon always matches volumeOff after a tap.
                setVolumeIcon()
            }

            binding.fullScreen.setOnClickListener {
                // The icon is chosen from the orientation at tap time, fullscreen in landscape and
                // fullscreen-exit otherwise. The click then always reports true to the callback.
                if (binding.fullScreen.context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    binding.fullScreen.setImageResource(R.drawable.ic_white_fullscreen_24)
                } else {
                    binding.fullScreen.setImageResource(R.drawable.ic_white_fullscreen_exit_24)
                }
                fullScreenClick(true)
            }

            loadVideo(binding.root.context, video, binding)
        }

        /**
         * Leaves volumeOff true and mConfig null, so pressing play before the next bind only shows
         * the no-stream toast.
         */
        fun destroyVideoPlayer() {
            binding.sportsVideoView.destroy(true)
            volumeOff = true
            setVolumeIcon()
            mConfig = null
        }

        /**
         * Resolves the URL to play and stops with a toast when there is none. videoOrientation is
         * updated only when a URL is found.
         */
        private fun loadVideo(
            context: Context,
            video: VideoDetail,
            binding: ItemLatestAdapterVideoViewBinding
        ) {
            // prefer a valid external URL, otherwise fall back to the best rendition's stream
            val url: String = if (!video.externalVideoURL.isNullOrBlank()
                && URLUtil.isValidUrl(video.externalVideoURL)
            ) {
                video.externalVideoURL
            } else {
                // Used when the external URL is blank or invalid, for example "   ". If no
                // rendition is returned, or it has no streamingUrl, the elvis turns the result
                // into an empty string.
                MpUtil.getBestRendition(video.renditions)?.streamingUrl
            } ?: ""

            // An empty URL returns before any config is built, so mConfig keeps whatever value it
            // had before this call.
            if (url.isEmpty()) {
                MpUtil.showLongToast(
                    context,
                    context.getString(R.string.unable_to_playback_video_no_video_stream_found)
                )
                return
            }
            videoOrientation = video.aspectRatioType

            loadVideo(context, video, url, binding)
        }

        /**
         * Resets the overlays and poster, builds a fresh play config, then either autoplays or
         * leaves the poster with its play button showing.
         */
        private fun loadVideo(
            context: Context,
            video: VideoDetail,
            streamingUrl: String,
            binding: ItemLatestAdapterVideoViewBinding
        ) {
            hidePlaybackIndicators(binding)
            binding.videoContainer.visibility = View.VISIBLE
            binding.videoContainer2.visibility = View.VISIBLE
            mMediaController?.let {
                binding.sportsVideoView.setMediaController(it)
            }
            binding.videoTitle.text = video.title
            binding.date.text =
                MpConstants.MMM_D_YYYY_DATE_FORMAT.format(video.date ?: Date())
            binding.duration.text = video.formattedDuration
            Glide.with(binding.thumbnail)
                .load(video.thumbnailUrl)
                .placeholder(R.drawable.background_placeholder_color_flat)
                .into(binding.thumbnail)
            // Any player left from an earlier bind is destroyed before the new config replaces
            // mConfig.
            binding.sportsVideoView.destroy(true)
            mConfig = PlayVideoConfigImpl.createPlayVideoConfigImpl(
                context, mSharedPreferences, mFmsSharedPreferences, mGson,
                video.title,
                streamingUrl,
                video.mpxId,
                video.videoId,
                video.duration,
                video.externalPartner,
                MpUtil.getUsPrivacyString(
                    mSharedPreferences,
                    binding.videoTitle.context
                )
            )
            // Silent autoplay is requested only while muted. When the user has unmuted, the flag
            // keeps whatever value the factory gave it.
            if (volumeOff) {
                mConfig?.isSilentAutoPlay = true
            }
            // When playback is not allowed, the poster and play button stay visible and the config
            // is kept, so a tap can still start the video.
            if (!MpUtil.canPlayVideo(
                    binding.sportsVideoView.context,
                    mSharedPreferences
                )
            ) {
                showVideoTitleAndPlayButton(binding, true)
                return
            }
            // Hides the poster, marks the start as automatic, plays and reports the play through
            // onVideoIncrement(true).
            showVideoTitleAndPlayButton(binding, false)
            autoPlayVideo = true
            binding?.sportsVideoView?.play(mConfig)
            onVideoIncrement(true)
        }

        /**
         * Turns off the buffering spinner, the audio animation and the ad timer together, which
         * resets the view before a load and after errors or teardown.
         */
        private fun hidePlaybackIndicators(binding: ItemLatestAdapterVideoViewBinding) {
            showProgressBar(binding, false)
            showAudioIndicator(binding, false)
            showAdTimer(binding, false)
        }

        /**
         * The audioIndicator drawable must be an AnimationDrawable, because the cast is
         * unconditional. Hiding also stops the animation.
         */
        private fun showAudioIndicator(
            binding: ItemLatestAdapterVideoViewBinding,
            show: Boolean
        ) {
            binding.audioIndicator.visibility = if (show) View.VISIBLE else View.GONE
            if (show) {
                (binding.audioIndicator.drawable as AnimationDrawable).start()
            } else {
                (binding.audioIndicator.drawable as AnimationDrawable).stop()
            }
        }

        private fun showProgressBar(
            binding: ItemLatestAdapterVideoViewBinding,
            show: Boolean
        ) {
            binding.videoProgressBar.visibility = if (show) View.VISIBLE else View.GONE
        }

        /**
         * The ad countdown text and its progress bar always appear and disappear together.
         */
        private fun showAdTimer(binding: ItemLatestAdapterVideoViewBinding, show: Boolean) {
            binding.adTimeRemaining.visibility = if (show) View.VISIBLE else View.GONE
            binding.videoProgress.visibility = if (show) View.VISIBLE else View.GONE
        }

        /**
         * Switches the poster state as one unit: play button, title, date, duration, gradient and
         * thumbnail. A null binding does nothing.
         */
        private fun showVideoTitleAndPlayButton(
            binding: ItemLatestAdapterVideoViewBinding?,
            show: Boolean
        ) {
            binding?.let {
                it.videoPlayButton.visibility =
                    if (show) View.VISIBLE else View.GONE
                it.videoTitle.visibility = if (show) View.VISIBLE else View.GONE
                it.date.visibility = if (show) View.VISIBLE else View.GONE
                it.duration.visibility = if (show) View.VISIBLE else View.GONE
                it.bgGradient.visibility = if (show) View.VISIBLE else View.GONE
                it.thumbnail.visibility = if (show) View.VISIBLE else View.GONE
            }
        }

        /**
         * Used once content starts: the spinner goes off and the audio animation comes on.
         */
        private fun showPlaybackIndicators() {
            showProgressBar(binding, false)
            showAudioIndicator(binding, true)
        }

        // ///////////////////////////////////////////////
        // SportsVideoView StateListener Implementation //
        // ///////////////////////////////////////////////

        override fun onVideoAdStateChanged(isAdPlaying: Boolean) {
            // A playing ad forces the 16:9 full-width layout. When the ad ends nothing changes
            // here, and onContentStarted then applies the content's own ratio.
            showAdTimer(binding, isAdPlaying)
            if (isAdPlaying) {
                updateVideoAspectRatio(true)
            }
        }

        /**
         * Buffering and the audio animation never show at the same time.
         */
        override fun onBuffer(isBuffering: Boolean) {
            showProgressBar(binding, isBuffering)
            showAudioIndicator(binding, !isBuffering)
        }

        override fun onAdTimeUpdated(
            adLengthInMilli: Long,
            adCurrentTimeInMilli: Long,
            formattedTimeRemaining: String?
        ) {
            binding.adTimeRemaining.text = binding.root.context.getString(
                R.string.ad_time_remaining,
                formattedTimeRemaining
            )
            // Computes the percent elapsed in Long before converting, and needs adLengthInMilli
            // above zero. For example, 7500 ms into a 30000 ms ad gives 7500*100/30000 = 25.
            binding.videoProgress.progress = (adCurrentTimeInMilli * 100 / adLengthInMilli).toInt()
        }

        /**
         * A toast failure with IllegalStateException is caught and logged, and the poster is then
         * shown again so the user can retry with the play button.
         */
        override fun onError(errorMsg: String?) {
            hidePlaybackIndicators(binding)
            try {
                MpUtil.showLongToast(binding.root.context, errorMsg)
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
            showVideoTitleAndPlayButton(binding, true)
        }

        override fun onAudioFocusLost() {
        }

        override fun onPlayerReady() {
        }

        override fun onPlayerRecreated(player: IVideoPlayer) {

        }

        /**
         * Every call generates a fresh page view GUID instead of using the adapter's pageViewGuid.
         * fromDetailScreen switches each label between the latest_home and sport_home variants,
         * and the filter fields become null when no filter was given.
         */
        override fun getTrackingContextMap(config: IPlayVideoConfig): Map<String, Any?> {
            return TealiumTrackerHelper().loadTrackers(
                binding.root.context,
                config,
                MpUtil.genPageViewGuid(),
                "",
                autoPlayVideo,
                volumeOff,
                if (!fromDetailScreen) "latest_home" else "sport_home",
                if (!fromDetailScreen) "latest_home" else "sport_home",
                "",
                filter?.state,
                "",
                if (!fromDetailScreen) "latest|latest-home|latest_home|" else "sport|sport-home|sport-home|",
                if (!fromDetailScreen) "latest|latest-home|||latest_home" else "sport|sport-home|||sport-home",
                filter?.gender,
                filter?.level,
                filter?.sport,
                0,
                videoOrientation,
                mSharedPreferences,
                "",
                "",
                "",
                "",
                ""
            )
        }


        /**
         * Restores the poster and reports false to the fullscreen callback. onPlayerDestroyed
         * restores the poster without that callback.
         */
        override fun onPlaybackComplete() {
            binding.videoPlayButton.visibility = View.VISIBLE
            hidePlaybackIndicators(binding)
            showVideoTitleAndPlayButton(binding, true)
            fullScreenClick(false)
        }

        override fun onPlayerDestroyed() {
            hidePlaybackIndicators(binding)
            binding.videoPlayButton.visibility = View.VISIBLE
            showVideoTitleAndPlayButton(binding, true)
        }

        /**
         * The aspect ratio is set from the content's own orientation. For example, a
         * videoOrientation of 1 gives the 9:16 layout and 0 gives 16:9.
         */
        override fun onContentStarted() {
            showAdTimer(binding, false)
            showPlaybackIndicators()
            showVideoTitleAndPlayButton(binding, false)
            updateVideoAspectRatio(videoOrientation != 1)

        }

        /**
         * Only user-requested pauses and resumes change the audio animation. Other pauses leave it
         * as it is.
         */
        override fun onPauseVideo(userRequested: Boolean) {
            if (userRequested) {
                showAudioIndicator(binding, false)
            }
        }

        override fun onResumeVideo(userRequested: Boolean) {
            if (userRequested) {
                showAudioIndicator(binding, true)
            }
        }

        /**
         * Returns null when the view or its core obstruction list is null. Otherwise it returns
         * the ad timer, audio indicator and ad progress views followed by the non-null core views.
         */
        override fun getObstructions(view: SportsVideoView?): List<View>? {
            val coreObstructions = view?.coreAdObstructionList?.filterNotNull() ?: return null
            val omList = mutableListOf<View>()
            omList.add(binding.adTimeRemaining)
            omList.add(binding.audioIndicator)
            omList.add(binding.videoProgress)
            omList.addAll(coreObstructions)
            return omList
        }

        /**
         * Set the volume based on the current volume state
         */
        private fun setVolume() {
            // Flips volumeOff and mutes or unmutes the player to match. The second argument to
            // setIsMuted is always true here.
            if (volumeOff) {
                binding.sportsVideoView.setIsMuted(false, true)
                volumeOff = false
            } else {
                binding.sportsVideoView.setIsMuted(true, true)
                volumeOff = true
            }
            setVolumeIcon()
        }

        /**
         * Set the volume icon based on the value of volumeOff
         */
        private fun setVolumeIcon() {
            if (volumeOff) {
                binding.volume.setImageResource(R.drawable.ic_baseline_volume_off_24)
            } else {
                binding.volume.setImageResource(R.drawable.ic_baseline_volume_up_24)
            }
        }

        /**
         * Copies the current constraints of videoContainer2, rewrites only video_layout's ratio
         * and horizontal anchors, and applies the copy. With the H prefix the height is derived
         * from the width, so a 360-wide view at 16:9 is about 202 high. The 9:16 case is anchored
         * to the start and end guides instead of the parent edges.
         */
        private fun updateVideoAspectRatio(isLandscapeVideo: Boolean) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.videoContainer2)
            if (isLandscapeVideo) {
                constraintSet.setDimensionRatio(R.id.video_layout, "H,16:9")
                constraintSet.connect(R.id.video_layout, ConstraintSet.START,
                    ConstraintSet.PARENT_ID, ConstraintSet.START)
                constraintSet.connect(R.id.video_layout, ConstraintSet.END,
                    ConstraintSet.PARENT_ID, ConstraintSet.END)
            } else {
                constraintSet.setDimensionRatio(R.id.video_layout, "H,9:16")
                constraintSet.connect(R.id.video_layout, ConstraintSet.START,
                    R.id.start_guide, ConstraintSet.START)
                constraintSet.connect(R.id.video_layout, ConstraintSet.END,
                    R.id.end_guide, ConstraintSet.END)
            }
            binding.videoContainer2.setConstraintSet(constraintSet)
        }

    }

    /**
     * The whole card is the click target, and a tap always reports true to the callback.
     */
    class GameOfTheWeekHolder(
        private val binding: ItemLatestAdapterGameOfTheWeekBinding,
        private val gameOfTheWeekClick: (Boolean) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            binding.root.setOnClickListener{
                gameOfTheWeekClick(true)
            }
        }
    }

    /**
     * View type ids that itemType must match. TYPE_STATE_RANKINGS has no branch of its own in
     * onCreateViewHolder and reaches the else branch there.
     */
    companion object {
        const val TYPE_INLINE_VIDEO = 1
        const val TYPE_ARTICLE = 2
        const val TYPE_HORIZONTAL_VIDEOS = 3
        const val TYPE_NATIONAL_RANKINGS = 4
        const val TYPE_PHOTO_GALLERY = 5
        const val TYPE_RANKINGS = 6
        const val TYPE_STANDINGS = 7
        const val TYPE_STATE_RANKINGS = 8
        const val TYPE_SHORTS = 9
        const val TYPE_GAME_OF_THE_WEEK = 10
    }
}
