/*
 * Lists a timeline item's photos, loading each image with Glide into a rounded, center-cropped
 * thumbnail. Tapping a photo opens its canonical URL in WebViewActivity, titled with the photo
 * string and carrying the athlete ad unit id. The adapter only reads the list it is given and
 * shows whatever that list holds when rows bind.
 */
package com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.timeline

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemTimelinePhotosBinding
import com.obdevex.mpscoreboard.model.WebViewModel
import com.obdevex.mpscoreboard.model.athletedetail.Photo
import com.obdevex.mpscoreboard.ui.WebViewActivity

class PhotosAdapter(private val photos: List<Photo>) : RecyclerView.Adapter<PhotosAdapter.PhotosHolder>() {
    class PhotosHolder(private val binding: ItemTimelinePhotosBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(photo: Photo) {
            // The placeholder shows until the image loads. RoundedCorners takes its radius in
            // pixels and is applied after the center crop.
            Glide.with(binding.imageView.context)
                .load(photo.sourceUrl)
                .placeholder(R.drawable.background_placeholder_color)
                .transform(CenterCrop(), RoundedCorners(22))
                .into(binding.imageView)

            // The listener is set on every bind, so a recycled holder opens its new photo rather
            // than the previous one.
            binding.root.setOnClickListener {
                val webViewModel = WebViewModel(
                    title = it.context.getString(R.string.photo),
                    url = photo.canonicalUrl,
                    schoolColor = "",
                    adUnitId = it.context.getString(R.string.ad_id_athlete),
                )
                WebViewActivity.start(it.context, webViewModel)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PhotosHolder {
        return PhotosHolder(ItemTimelinePhotosBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: PhotosHolder, position: Int) {
        holder.bind(photos[position])
    }

    override fun getItemCount(): Int {
        return photos.size
    }
}
