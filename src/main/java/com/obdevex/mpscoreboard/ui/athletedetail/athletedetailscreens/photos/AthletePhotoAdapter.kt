/*
 * Binds one photo per cell. Each holder loads the image address into its ImageView with Glide,
 * cropped to fill the view, and makes the whole cell open a web page for that photo. The adapter
 * indexes the list passed in at each bind, so the list's size and positions must stay in step with
 * what RecyclerView was last told.
 */
package com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.photos

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemAthletedetailPhotoBinding
import com.obdevex.mpscoreboard.model.WebViewModel
import com.obdevex.mpscoreboard.model.athletedetail.AthletePhoto
import com.obdevex.mpscoreboard.ui.WebViewActivity

class AthletePhotoAdapter(private val photos: List<AthletePhoto>) :
        RecyclerView.Adapter<AthletePhotoAdapter.PhotosHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotosHolder {
        val binding =
                ItemAthletedetailPhotoBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
        return PhotosHolder(binding)
    }

    override fun onBindViewHolder(holder: PhotosHolder, position: Int) {
        holder.bind(photos[position])
    }

    override fun getItemCount(): Int {
        return photos.size
    }

    class PhotosHolder(
            private val binding: ItemAthletedetailPhotoBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(photo: AthletePhoto) {
            // Loading into the same view cancels the request that a recycled holder started for
            // its earlier photo. The plain colour placeholder covers the cell until the new image
            // arrives.
            Glide.with(binding.imageView.context)
                    .load(photo.sourceCanonicalUrl)
                    .placeholder(
                            ColorDrawable(
                                    ContextCompat.getColor(
                                            binding.imageView.context,
                                            R.color.obdevex_white
                                    )
                            )
                    )
                    .centerCrop()
                    .into(binding.imageView)

            // The listener is replaced on each bind, so a recycled cell opens the photo it now
            // shows. It opens canonicalUrl, while the thumbnail comes from sourceCanonicalUrl.
            binding.root.setOnClickListener {
                WebViewActivity.start(
                        it.context,
                        WebViewModel(
                                it.context.getString(R.string.photo_gallery),
                                photo.canonicalUrl,
                                "",
                                it.context.getString(R.string.ad_id_athlete)
                        )
                )
            }
        }
    }
}
