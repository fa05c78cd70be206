/*
 * Row holder showing photo galleries in a ViewPager2 with a red dots indicator, which appears only
 * when there is more than one gallery to page through.
 */
package com.obdevex.mpscoreboard.ui.latest.latestadapter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemLatestAdapterPhotogalleryBinding
import com.obdevex.mpscoreboard.model.latest.PhotoGallery
import com.obdevex.mpscoreboard.ui.latest.LatestPhotoGalleryAdapter

class PhotoGalleryHolder(private val binding: ItemLatestAdapterPhotogalleryBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(photoGalleries: List<PhotoGallery>) {
        binding.apply {
            // Zero or one gallery hides the dots and two or more show them, since a single page
            // has nothing to indicate.
            if (photoGalleries.size < 2) {
                dotsIndicator.visibility = View.GONE
            } else {
                dotsIndicator.visibility = View.VISIBLE
            }
            val adapter = LatestPhotoGalleryAdapter(photoGalleries)
            recyclerViewPhotos.adapter = adapter
            dotsIndicator.setDotIndicatorColor(
                ContextCompat.getColor(
                    dotsIndicator.context,
                    R.color.obdevex_red
                )
            )
            // Attached only after recyclerViewPhotos has its new adapter.
            dotsIndicator.setViewPager2(recyclerViewPhotos)
        }
        binding.root.requestDisallowInterceptTouchEvent(true)
    }
}
