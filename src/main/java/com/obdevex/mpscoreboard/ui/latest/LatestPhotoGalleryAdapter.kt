/*
 * Shows each photo gallery as a card in a RecyclerView, where the adapter inflates one item layout
 * per ViewHolder and hands it the gallery at the bound position. ViewHolder.bind fills in the
 * title, sport icon and label, a published line and the publisher name. It also loads up to four
 * preview images through Glide and makes the whole card open the gallery's canonical URL in
 * WebViewActivity. Holders are recycled, so bind sets every view and listener again on each call,
 * and setPhotos clears the image views that the new gallery has no photo for.
 */
package com.obdevex.mpscoreboard.ui.latest

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemLatestPhotoGalleryBinding
import com.obdevex.mpscoreboard.model.WebViewModel
import com.obdevex.mpscoreboard.model.latest.Photo
import com.obdevex.mpscoreboard.model.latest.PhotoGallery
import com.obdevex.mpscoreboard.ui.WebViewActivity
import com.obdevex.mpscoreboard.utils.MpConstants
import com.obdevex.mpscoreboard.utils.MpUtil
import java.util.Date

/**
 * The adapter reads photoGalleryList directly by position, so the list's size is the item count
 * and nothing is copied or filtered here.
 */
class LatestPhotoGalleryAdapter(private val photoGalleryList: List<PhotoGallery>) :
    RecyclerView.Adapter<LatestPhotoGalleryAdapter.ViewHolder>() {

    /**
     * Inflates the layout for each item in the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false so that RecyclerView, not the inflater, adds the item view, while
        // passing the parent still lets the item's layout params resolve against it.
        val binding = ItemLatestPhotoGalleryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    /**
     * Binds data to the ViewHolder.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(photoGalleryList[position])
    }

    /**
     * Returns the number of items in the list.
     */
    override fun getItemCount(): Int = photoGalleryList.size

    class ViewHolder(private val binding: ItemLatestPhotoGalleryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Binds a PhotoGallery item to the views.
         */
        fun bind(photoGallery: PhotoGallery) {
            with(binding) {
                // Set photo gallery details
                title.text = photoGallery.name

                sportImage.setImageDrawable(
                    MpUtil.getSportImage(
                        sportImage.context,
                        photoGallery.sport
                    )
                )
                sportName.text = photoGallery.getTeamLevelAndSports()

                info.text = getPublishedData(info.context ,photoGallery)

                setPhotos(photoGallery.photos)
                photographerName.text = photoGallery.getPublisherName()

                // Open the gallery page in a web view
                root.setOnClickListener {
                    // Each bind replaces the click listener, and the lambda captures this
                    // photoGallery, so a recycled card opens the gallery it currently shows; the
                    // third WebViewModel argument is passed as an empty string.
                    WebViewActivity.start(
                        it.context, WebViewModel(
                            it.context.getString(R.string.gallery),
                            photoGallery.canonicalUrl,
                            "",
                            it.context.getString(R.string.ad_id_latest)
                        )
                    )
                }
            }
        }

        /**
         * Builds the info line from the published label, the gallery date formatted with
         * MpConstants.EEEE_MMM_D_YYYY_DATE_FORMAT and the photo count. A null date falls back to
         * the current time, and photosCount is the stored count rather than photos.size, so it can
         * be larger than the four previews shown.
         */
        private fun getPublishedData(context: Context, photoGallery: PhotoGallery): String {
            return "${context.getString(R.string.published)}: " +
                    "${MpConstants.EEEE_MMM_D_YYYY_DATE_FORMAT.format(photoGallery.date?:Date())}" +
                    "  |  ${photoGallery.photosCount} photos"
        }

        /**
         * List indexes map to views in the order photo1, photo2, photo4, photo3, so index 2 loads
         * into photo4. The drop list uses the same order, so with two photos drop(2) leaves photo4
         * and photo3 to be cleared.
         */
        private fun setPhotos(photos: List<Photo>) {
            with(binding) {
                // Only indexes 0 to 3 are loaded and later photos are ignored. With fewer than
                // four photos, the remaining image views are cleared here.
                listOf(photo1, photo2, photo4, photo3).drop(photos.size)
                    .forEach { Glide.with(it.context).clear(it) }
                // Each load shows the rounded placeholder until the image arrives, then
                // center-crops it and rounds its corners by 16 pixels; the transforms run in that
                // order, so the rounding applies to the cropped bitmap.
                photos.forEachIndexed { index, photo ->
                    when (index) {
                        0 -> Glide.with(photo1.context)
                            .load(photo.sourceCanonicalUrl)
                            .placeholder(R.drawable.background_placeholder_color_round_10)
                            .transform(CenterCrop(), RoundedCorners(16))
                            .into(photo1)

                        1 -> Glide.with(photo2.context)
                            .load(photo.sourceCanonicalUrl)
                            .placeholder(R.drawable.background_placeholder_color_round_10)
                            .transform(CenterCrop(), RoundedCorners(16))
                            .into(photo2)

                        2 -> Glide.with(photo4.context)
                            .load(photo.sourceCanonicalUrl)
                            .placeholder(R.drawable.background_placeholder_color_round_10)
                            .transform(CenterCrop(), RoundedCorners(16))
                            .into(photo4)

                        3 -> Glide.with(photo3.context)
                            .load(photo.sourceCanonicalUrl)
                            .placeholder(R.drawable.background_placeholder_color_round_10)
                            .transform(CenterCrop(), RoundedCorners(16))
                            .into(photo3)
                    }
                }
            }
        }
    }
}
