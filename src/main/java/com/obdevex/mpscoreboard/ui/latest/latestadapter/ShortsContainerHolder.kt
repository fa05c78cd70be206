/*
 * Shows a horizontal row of short videos and plays one of them at a time. bind copies the videos
 * and builds the adapter. It then observes two view-model streams and installs a scroll listener
 * that picks a short once scrolling settles. playVideo clears the detail on the previously played
 * row, records the new id and asks the view model for its detail. videoDetailObserver then pushes
 * that detail into the matching row, and playNextVideoObserver moves on from an id that the view
 * model reports.
 */
package com.obdevex.mpscoreboard.ui.latest.latestadapter

import android.content.SharedPreferences
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.obdevex.mpscoreboard.databinding.ItemLatestShortsContainerBinding
import com.obdevex.mpscoreboard.model.latest.Video
import com.obdevex.mpscoreboard.model.video.VideoDetail
import com.obdevex.mpscoreboard.ui.video.VideoViewModel
import com.obdevex.mpscoreboard.utils.MpUtil

class ShortsContainerHolder(
    private val binding: ItemLatestShortsContainerBinding,
    private val lifecycleOwner: LifecycleOwner,
    private val videoViewModel: VideoViewModel,
    private val mSharedPreferences: SharedPreferences,
    private val pageViewGuid: String
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Rebuilt on every bind. It is null before the first bind, so the clearing call in playVideo
     * does nothing then.
     */
    private var videoAdapter: LatestShortsVideoHolder? = null
    /**
     * Set only when playVideo gets a valid position, and never reset by bind. A later bind
     * therefore autoplays position 0 only if no short has been requested yet.
     */
    private var currentShortId = ""
    /**
     * The full list from the last bind; all position and id lookups use it, not the 20-item
     * sublist.
     */
    private var videos: MutableList<Video> = arrayListOf()
    /**
     * The row whose detail is cleared before the next short plays; it starts at 0.
     */
    private var lastPlayedShortPosition = 0

    /**
     * Null until bind assigns it. While null, playNextVideoObserver matches no visible position
     * and takes the else branch.
     */
    var layoutManager: LinearLayoutManager? = null

    /**
     * Kept so that a rebind can remove the old listener first; otherwise each bind would add
     * another one.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    fun bind(tempVideos: List<Video>) {
        videos.clear()
        videos.addAll(tempVideos)
        // Only the first 20 videos go into the displayed list
        val subList = ArrayList<Video>()
        if (videos.isNotEmpty()) {
            (0 until videos.size).forEach {
                // For example, 25 videos give a 20-item sublist, while the adapter still receives
                // all 25.
                if (it < 20) {
                    subList.add(videos[it])
                }
            }
        }
        // Positions passed back by the adapter are checked against the full list before they play.
        videoAdapter = LatestShortsVideoHolder(
            subList,
            videos,
            lifecycleOwner,
            videoViewModel,
            mSharedPreferences,
            pageViewGuid
        ) { videoPosition ->
            if (videoPosition in 0 until videos.size) {
                playVideo(videoPosition)
            }
        }
        binding.apply {
            // The cast requires the RecyclerView to use a LinearLayoutManager.
            layoutManager = recyclerViewVideos.layoutManager as LinearLayoutManager
            recyclerViewVideos.let {
                (it.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                it.adapter = videoAdapter
            }
        }
        // The observers are fields, so repeated binds with the same owner register each one only
        // once, as LiveData ignores a duplicate observer.
        videoViewModel.shortsVideoDetailResponse.observe(
            lifecycleOwner,
            videoDetailObserver
        )
        videoViewModel.shortsPrevVideoResponse().observe(lifecycleOwner, playNextVideoObserver)
        scrollListener?.let { binding.recyclerViewVideos.removeOnScrollListener(it) }
        binding.recyclerViewVideos.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The listener acts only when scrolling comes to rest and MpUtil.canPlayVideo
                // allows playback.
                if (MpUtil.canPlayVideo(recyclerView.context, mSharedPreferences) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    (binding.recyclerViewVideos.layoutManager as? LinearLayoutManager)?.let {
                        val firstVisible = it.findFirstVisibleItemPosition()
                        val lastVisible = it.findLastVisibleItemPosition()
                        // For example, first 2 and last 5 check videos 2 to 5. A visible current
                        // short stops the switch.
                        if (firstVisible >= 0 && lastVisible < videos.size) {
                            val visibleItems = videos.subList(firstVisible, lastVisible + 1)
                            val isVisibleItemPlaying =
                                visibleItems.firstOrNull { video -> video.videoId == currentShortId }
                            if (isVisibleItemPlaying != null) {
                                // Leaves the onScrollStateChanged call and keeps the current short
                                // playing.
                                return
                            }
                            val firstCompletelyVisibleItemPosition =
                                it.findFirstCompletelyVisibleItemPosition()
                            // This can be NO_POSITION (-1); playVideo then only clears the
                            // previous item.
                            playVideo(firstCompletelyVisibleItemPosition)
                        }
                    }
                }
            }
        }.also { scrollListener = it })
        val canPlayVideo = MpUtil.canPlayVideo(binding.root.context, mSharedPreferences)
        // Autoplays the first short only while no short has been requested.
        if (canPlayVideo && currentShortId.isBlank()) {
            playVideo(0)
        }
        binding.root.requestDisallowInterceptTouchEvent(true)
    }

    private fun playVideo(position: Int) {
        // Runs before the range check, so even an out-of-range position clears the last played
        // row.
        videoAdapter?.updateVideoDetail(
            null,
            lastPlayedShortPosition
        )
        if (position in 0 until videos.size) {
            currentShortId = videos[position].videoId
            // The answer arrives through videoDetailObserver.
            videoViewModel.getShortsVideoDetail(currentShortId)
            lastPlayedShortPosition = position
        }
    }

    fun removeObservers() {
        // Removes every observer tied to this owner on both streams, including any that were
        // registered outside this holder.
        videoViewModel.shortsPrevVideoResponse().removeObservers(lifecycleOwner)
        videoViewModel.shortsVideoDetailResponse.removeObservers(lifecycleOwner)
    }

    /**
     * Null details are ignored. An id that is missing from the list yields -1, and that value is
     * passed on unchanged.
     */
    private val videoDetailObserver = Observer { videoDetail: VideoDetail? ->
        videoDetail?.let {
            val videoPosition = videos.indexOfFirst { video ->
                video.videoId == videoDetail.videoId
            }
            videoAdapter?.updateVideoDetail(
                videoDetail,
                videoPosition
            )
        }
    }

    /**
     * If the reported short is the last visible row, playback jumps back to the first visible row;
     * otherwise the next position plays. With rows 1 to 3 visible, an id at 3 plays 1 and an id at
     * 2 plays 3. An unknown id gives -1, so position 0 plays.
     */
    private val playNextVideoObserver = Observer { prevVideoId: String ->
        val videoPosition = videos.indexOfFirst { video ->
            video.videoId == prevVideoId
        }
        val firstVisibleItemPosition =
            layoutManager?.findFirstVisibleItemPosition()
        val lastVisibleItemPosition =
            layoutManager?.findLastVisibleItemPosition()
        when (videoPosition) {
            lastVisibleItemPosition -> {
                firstVisibleItemPosition?.let { playVideo(it) }
            }
            else -> {
                playVideo(videoPosition + 1)
            }
        }
    }
}
