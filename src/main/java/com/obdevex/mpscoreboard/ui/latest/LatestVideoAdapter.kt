/*
 * Binds a list of Video items into RecyclerView rows that show the title, duration, a formatted
 * date and a thumbnail loaded with Glide. The adapter only supplies rows for `videos`. Each holder
 * also keeps `allVideos`, `sports` and `gender`, so that a tap can open VideoCenterActivity with
 * the full list and the tapped row's position.
 */
package com.obdevex.mpscoreboard.ui.latest

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemLatestVideoBinding
import com.obdevex.mpscoreboard.model.latest.Video
import com.obdevex.mpscoreboard.ui.latest.videocenter.VideoCenterActivity
import com.obdevex.mpscoreboard.utils.MpConstants
import java.util.ArrayList
import java.util.Date

/**
 * `videos` sets the row count and the bound items. `allVideos` is never displayed here; it only
 * reaches the holders for the click handler.
 */
class LatestVideoAdapter(
    private val videos: List<Video>,
    private val allVideos: List<Video>,
    private val sports: String? = "",
    private var gender: String? = ""
) : RecyclerView.Adapter<LatestVideoAdapter.VideoHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoHolder {
        val binding = ItemLatestVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VideoHolder(binding, allVideos, sports, gender)
    }

    override fun onBindViewHolder(holder: VideoHolder, position: Int) {
        val item = videos[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int = videos.size


    class VideoHolder(
        private val binding: ItemLatestVideoBinding,
        private val allVideos: List<Video>,
        private val sports: String? = "",
        private var gender: String? = ""
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(video: Video) {
            binding.run {
                title.text = video.title
                duration.text = video.durationString
                // A null date falls back to the current time, so the row shows today's date
                // instead of being blank.
                date.text = MpConstants.MMM_D_YYYY_DATE_FORMAT.format(video.date ?: Date())
                Glide.with(videoThumbnail.context)
                    .load(video.thumbnailUrl)
                    .placeholder(R.drawable.background_placeholder_color_flat)
                    .into(videoThumbnail)
                // The listener is replaced on every bind, so a recycled row never keeps a handler
                // from its earlier item.
                root.setOnClickListener {
                    // A fresh ArrayList copy of `allVideos` is built on each click and handed to
                    // the activity.
                    val videoList = ArrayList<Video>().apply {
                        this.addAll(allVideos)
                    }
                    // adapterPosition is read when the click happens rather than at bind time, so
                    // it is the row's current index in this adapter.
                    VideoCenterActivity.start(it.context, this@VideoHolder.adapterPosition, videoList, sports, gender)
                }
            }
        }
    }

}
