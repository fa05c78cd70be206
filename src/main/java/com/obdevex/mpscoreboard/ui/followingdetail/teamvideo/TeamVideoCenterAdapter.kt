/*
 * Lists videos and marks the one currently playing. The playing position is kept in
 * mCurrentPlayingVideo, which starts at -1 so no row matches. onBindViewHolder passes that
 * position to VideoHolder.bind, which compares it with the holder's own adapter position to choose
 * between the now-playing label and the duration. Callers move the marker through
 * updatePlayingVideoPosition. A row tap reports the video and its position through onItemClick.
 */
package com.obdevex.mpscoreboard.ui.followingdetail.teamvideo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemTeamVideoCenterBinding
import com.obdevex.mpscoreboard.model.athletedetail.Video
import com.obdevex.mpscoreboard.utils.MpUtil

class TeamVideoCenterAdapter(
    private val videos: List<Video>,
    private val onItemClick: (Video, Int) -> Unit
) :
    RecyclerView.Adapter<TeamVideoCenterAdapter.VideoHolder>() {

    var mCurrentPlayingVideo : Int = -1

    /**
     * Stores the new position first and then refreshes both the new and the previous rows, so the
     * old row rebinds without the marker and the new one with it; moving from 2 to 5 rebinds rows
     * 5 and 2.
     */
    fun updatePlayingVideoPosition(currentPlayingVideo : Int) {
        val lastVideo = mCurrentPlayingVideo
        mCurrentPlayingVideo = currentPlayingVideo
        notifyItemChanged(currentPlayingVideo)
        notifyItemChanged(lastVideo)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VideoHolder {
        return VideoHolder(
            ItemTeamVideoCenterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), onItemClick
        )
    }

    override fun onBindViewHolder(
        holder: VideoHolder,
        position: Int
    ) {
        holder.bind(videos[position], mCurrentPlayingVideo)
    }

    override fun getItemCount(): Int {
        return videos.size
    }

    class VideoHolder(
        private val binding: ItemTeamVideoCenterBinding,
        private val onItemClick: (Video, Int) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(video: Video, mCurrentPlayingVideo: Int) {
            with(binding) {
                title.text = video.title
                duration.text = video.durationString
                date.text = video.formattedPublishedOn
                viewCount.text = "${MpUtil.prettyCount(video.viewCount)} ${viewCount.context.getString(R.string.views)}"

                // Both views are set in each branch because holders are reused, so a row that once
                // showed now playing gets its duration back. While playing, duration is INVISIBLE
                // rather than GONE, so it still takes its space in the layout.
                if (mCurrentPlayingVideo == adapterPosition) {
                    nowPlaying.visibility = View.VISIBLE
                    duration.visibility = View.INVISIBLE
                } else {
                    nowPlaying.visibility = View.GONE
                    duration.visibility = View.VISIBLE
                }

                Glide.with(videoThumbnail.context)
                    .load(video.thumbnailUrl)
                    .placeholder(R.drawable.background_placeholder_color_flat)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(MpUtil.pxFromDp(videoThumbnail.context, 8f).toInt())))
                    .into(videoThumbnail)

                root.setOnClickListener {
                    // adapterPosition is read when the tap happens, not at bind time, so the
                    // position sent matches where the row sits at that moment.
                    onItemClick.invoke(video, adapterPosition)
                }
            }
        }
    }
}
