/*
 * Shows a school's latest items as rounded thumbnails with titles, and marks photo galleries and
 * videos with overlay icons. setLatestItems replaces the whole list and refreshes every row
 * without diffing. mLatestItems is lateinit, so it must be set before the RecyclerView first asks
 * for getItemCount. Tapping a row plays the video in FullScreenVideoActivity when canonicalUrl
 * carries the video id query parameter. Otherwise it opens the URL in WebViewActivity, passing the
 * title, the constructor's schoolColor and the following ad id string.
 */
package com.obdevex.mpscoreboard.ui.following

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemFollowingLatestItemBinding
import com.obdevex.mpscoreboard.model.WebViewModel
import com.obdevex.mpscoreboard.model.favorites.LatestItem
import com.obdevex.mpscoreboard.ui.WebViewActivity
import com.obdevex.mpscoreboard.ui.video.FullScreenVideoActivity
import com.obdevex.mpscoreboard.utils.MpConstants
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class FollowingLatestItemAdapter(private val schoolColor: String) :
    RecyclerView.Adapter<FollowingLatestItemAdapter.LatestItemHolder>() {

    /**
     * This throws UninitializedPropertyAccessException if it is read before setLatestItems runs.
     */
    private lateinit var mLatestItems: List<LatestItem>

    fun setLatestItems(latestItems: List<LatestItem>) {
        mLatestItems = latestItems
        // The whole list is redrawn on every call, even when only one item changed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LatestItemHolder {
        val binding = ItemFollowingLatestItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return LatestItemHolder(binding, schoolColor)
    }

    override fun onBindViewHolder(holder: LatestItemHolder, position: Int) {
        holder.bind(mLatestItems[position])
    }

    override fun getItemCount(): Int {
        return mLatestItems.size
    }

    class LatestItemHolder(
        private val binding: ItemFollowingLatestItemBinding,
        private val schoolColor: String
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(latestItem: LatestItem) {
            // CenterCrop runs before RoundedCorners(20), so the cropped image gets corners with a
            // 20-pixel radius.
            Glide.with(binding.imageView.context).load(latestItem.thumbnailUrl).apply(
                RequestOptions().transform(CenterCrop(), RoundedCorners(20))
            ).into(binding.imageView)
            binding.text.text = latestItem.title

            // The type is compared exactly and case-sensitively, and any other type shows neither
            // overlay. Each overlay is set on every bind because holders are recycled.
            if (latestItem.type == "PhotoGallery") {
                binding.imagePlaceholder.visibility = View.VISIBLE
            } else {
                binding.imagePlaceholder.visibility = View.GONE
            }

            if (latestItem.type == "Video") {
                binding.videoPlaceholder.visibility = View.VISIBLE
            } else {
                binding.videoPlaceholder.visibility = View.GONE
            }

            binding.root.setOnClickListener { view ->
                // play the video if the url carries a video id, otherwise open it in a web view
                val videoId = latestItem.canonicalUrl.toHttpUrlOrNull()?.newBuilder()?.build()
                    ?.queryParameter(MpConstants.KEY_VIDEO_ID)
                if (videoId != null) {
                    FullScreenVideoActivity.start(view.context, videoId)
                } else {
                    // The web view is used whenever no video id was found, including when the URL
                    // failed to parse.
                    WebViewActivity.start(
                        binding.root.context, WebViewModel(
                            latestItem.title, latestItem.canonicalUrl, schoolColor,
                            view.context.getString(R.string.ad_id_following)
                        )
                    )
                }
            }
        }
    }
}
