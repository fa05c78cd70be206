/*
 * Shows a list of videos as rows with title, duration, publish date, view count and a rounded
 * thumbnail, and can mark one row with a light gray background. The adapter keeps a single
 * highlight position, which highLightBackground moves. Each bind compares that position with the
 * holder's own position to pick the background. Clicks on a row or on its three-dots button are
 * passed to the caller with the video and the holder's adapter position at click time.
 */
package com.obdevex.mpscoreboard.ui.videoadmin

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemMyVideosBinding
import com.obdevex.mpscoreboard.model.athletedetail.Video
import com.obdevex.mpscoreboard.utils.MpUtil

class MyVideosAdapter(
    private val videos: List<Video>,
    private val onItemClick: (Video, Int) -> Unit,
    private val onThreeDotsClick: (Video, Int) -> Unit,
) : RecyclerView.Adapter<MyVideosAdapter.VideoHolder>() {

    /**
     * -1 matches no adapter position, so no row is gray until highLightBackground is first called.
     */
    private var highlightPosition: Int = -1

    /**
     * Both the old and the new row are rebound, so the old one loses its gray and the new one gets
     * it. For example, moving from 2 to 5 rebinds only rows 2 and 5.
     */
    fun highLightBackground(position: Int) {
        notifyItemChanged(highlightPosition)
        highlightPosition = position
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoHolder {
        val binding = ItemMyVideosBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VideoHolder(binding, onItemClick, onThreeDotsClick,)
    }

    override fun onBindViewHolder(holder: VideoHolder, position: Int) {
        holder.bind(videos[position], highlightPosition)
    }

    override fun getItemCount(): Int {
        return videos.size
    }

    class VideoHolder(
        private val binding: ItemMyVideosBinding,
        private val onItemClick: (Video, Int) -> Unit,
        private val onThreeDotsClick: (Video, Int) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            video: Video,
            highlightPosition: Int,
        ) {
            with(binding) {
                // The else branch is needed because a recycled row view keeps the background it
                // had when it was last bound.
                if (highlightPosition == adapterPosition) {
                    root.setBackgroundColor( root.context.getColor(R.color.text_super_light_gray_60))
                } else {
                    root.setBackgroundColor(root.context.getColor(R.color.white))
                }
                title.text = video.title
                duration.text = video.durationString
                date.text = video.formattedPublishedOn
                // Builds the text as the pretty count, a space, then the localized views label.
                viewCount.text =  MpUtil.prettyCount(video.viewCount).plus(" ").plus(
                    viewCount.context.getString(R.string.views)
                )
                // The thumbnail corners are rounded by 8dp, converted to pixels for the device
                // density.
                Glide.with(videoThumbnail.context).load(video.thumbnailUrl)
                    .placeholder(R.drawable.background_placeholder_color_flat)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(MpUtil.pxFromDp(videoThumbnail.context, 8f).toInt())))
                    .into(videoThumbnail)
                // Listeners are set again on every bind, so a recycled row reports the video it
                // shows now. adapterPosition is read when the click happens.
                threeDots.setOnClickListener {
                    onThreeDotsClick(video, adapterPosition)
                }
                root.setOnClickListener {
                    onItemClick(video, adapterPosition)
                }
            }
        }
    }
}
