/*
 * Shows a list of videos in a RecyclerView and marks at most one row as now playing. The adapter
 * holds the playing index in mCurrentPlayingVideo and passes it to each holder's bind. The holder
 * compares that index with its own adapter position to show or hide the marker. Callers change the
 * playing row through updatePlayingVideoPosition, and taps go back to the caller with the video
 * and its position.
 */
package com.obdevex.mpscoreboard.ui.latest.videocenter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemVideoCenterBinding
import com.obdevex.mpscoreboard.model.latest.Video
import com.obdevex.mpscoreboard.utils.MpConstants
import java.util.Date

class VideoCenterAdapter(private val videos: List<Video>, private val onItemClick: (Video, Int) -> Unit) :
    RecyclerView.Adapter<VideoCenterAdapter.VideoHolder>() {

    /**
     * Adapter position of the playing video; -1 matches no row, so no marker shows.
     */
    var mCurrentPlayingVideo = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoHolder {
        val binding = ItemVideoCenterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VideoHolder(binding, onItemClick)
    }

    override fun onBindViewHolder(holder: VideoHolder, position: Int) {
        holder.bind(videos[position], mCurrentPlayingVideo)
    }

    override fun getItemCount() = videos.size

    fun updatePlayingVideoPosition(currentPlayingVideo: Int) {
        val previousPlayingVideo = mCurrentPlayingVideo
        mCurrentPlayingVideo = currentPlayingVideo
        // Both the new row and the old row are redrawn, so the marker moves instead of appearing
        // twice.
        notifyItemChanged(currentPlayingVideo)
        notifyItemChanged(previousPlayingVideo)
    }


    class VideoHolder(private val binding: ItemVideoCenterBinding, private val onItemClick: (Video, Int) -> Unit) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(video: Video, mCurrentPlayingVideo: Int) = with(binding) {
            title.text = video.title
            duration.text = video.durationString
            // A missing date falls back to the current time, so the field is never left blank.
            date.text = MpConstants.MMM_D_YYYY_DATE_FORMAT.format(video.date ?: Date())
            if (mCurrentPlayingVideo == adapterPosition) {
                nowPlaying.visibility = View.VISIBLE
            } else {
                nowPlaying.visibility = View.GONE
            }

            Glide.with(videoThumbnail.context)
                .load(video.thumbnailUrl)
                .placeholder(R.drawable.background_placeholder_color_flat)
                .into(videoThumbnail)

            // adapterPosition is read when the tap happens, not at bind time, so it reflects any
            // moves since binding.
            root.setOnClickListener { onItemClick(video, adapterPosition) }
        }
    }
}
