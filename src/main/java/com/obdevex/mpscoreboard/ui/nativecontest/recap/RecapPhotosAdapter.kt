/*
 * Shows a list of photo galleries in a RecyclerView, one row per gallery. Each row's holder fills
 * in a photographer line from the gallery's name and photo count, and the modified date converted
 * from the contest format to month-day-year. It also loads up to three thumbnails with Glide and
 * sets a tap that opens WebViewActivity on the gallery's canonical URL. The adapter keeps no state
 * besides the constructor list, which it reads by position.
 */
package com.obdevex.mpscoreboard.ui.nativecontest.recap

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemRecapPhotosBinding
import com.obdevex.mpscoreboard.model.WebViewModel
import com.obdevex.mpscoreboard.model.nativecontest.Photo
import com.obdevex.mpscoreboard.model.nativecontest.PhotoGallery
import com.obdevex.mpscoreboard.ui.WebViewActivity
import com.obdevex.mpscoreboard.utils.MpConstants
import java.util.Date

internal class RecapPhotosAdapter(
    private val photoGalleryList: List<PhotoGallery>
) : RecyclerView.Adapter<RecapPhotosAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the item view itself; passing parent
        // still lets the row's layout params resolve against it.
        return ViewHolder(ItemRecapPhotosBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(photoGalleryList[position])
    }

    override fun getItemCount() = photoGalleryList.size

    internal class ViewHolder(private val binding: ItemRecapPhotosBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(photoGallery: PhotoGallery) {
            binding.apply {
                photographerName.text = getPublishedData(photographerName.context, photoGallery)
                // If parsing yields null, the elvis below shows the current date, so the row never
                // keeps a date left from a previously bound gallery.
                val date = MpConstants.CONTEST_DATE_FORMAT.parse(photoGallery.modifiedOn)

                this.date.text = MpConstants.MMM_D_YYYY_DATE_FORMAT.format(date?:Date())
                setPhotos(photoGallery.photos)

                // The listener is set again on every bind so it captures this gallery; otherwise a
                // recycled holder would open the gallery it showed before. The WebViewModel gets
                // the gallery title string, the canonical URL, an empty third value and the scores
                // ad unit id.
                root.setOnClickListener {
                    val webViewModel = WebViewModel(
                        it.context.getString(R.string.gallery),
                        photoGallery.canonicalUrl,
                        "",
                        adUnitId = it.context.getString(R.string.ad_id_scores)
                    )
                    WebViewActivity.start(it.context, webViewModel)
                }
            }
        }

        private fun getPublishedData(context: Context, photoGallery: PhotoGallery): String {
            // Joins the name, the dot string resource, photosCount and the word photos, so a count
            // of 12 ends in "12 photos". The count comes from photosCount, not from the photos
            // list, so it can be larger than the three thumbnails shown.
            return "${photoGallery.photographerName} ${context.getString(R.string.dot)} ${photoGallery.photosCount} photos"
        }

        /**
         * Only the first three photos are drawn, into photo1, photo2 and photo3 in list order;
         * later entries are ignored. With fewer than three photos, the remaining slots are
         * cleared by this call.
         */
        private fun setPhotos(photos: List<Photo>) {
            // Holders are reused, so stale slots must be emptied. With 1 photo, drop(1) leaves
            // photo2 and photo3: their pending Glide requests are cancelled and their old images
            // removed, so pictures from an earlier gallery don't stay on screen.
            listOf(binding.photo1, binding.photo2, binding.photo3).drop(photos.size).forEach {
                Glide.with(it.context).clear(it)
                it.setImageDrawable(null)
            }
            for (index in 0 until photos.size) {
                val photo = photos[index]
                when (index) {
                    0 -> {
                        // CenterCrop runs before RoundedCorners(16), so the image is cropped to
                        // the view first and the 16-pixel corners are cut on that result; the
                        // placeholder shows until the load completes.
                        Glide.with(binding.photo1.context)
                            .load(photo.sourceCanonicalUrl)
                            .placeholder(R.drawable.background_placeholder_color_round_10)
                            .transform(CenterCrop(), RoundedCorners(16))
                            .into(binding.photo1)
                    }

                    1 -> {
                        Glide.with(binding.photo2.context)
                            .load(photo.sourceCanonicalUrl)
                            .placeholder(R.drawable.background_placeholder_color_round_10)
                            .transform(CenterCrop(), RoundedCorners(16))
                            .into(binding.photo2)
                    }

                    2 -> {
                        Glide.with(binding.photo3.context)
                            .load(photo.sourceCanonicalUrl)
                            .placeholder(R.drawable.background_placeholder_color_round_10)
                            .transform(CenterCrop(), RoundedCorners(16))
                            .into(binding.photo3)
                    }
                }
            }
        }
    }
}
