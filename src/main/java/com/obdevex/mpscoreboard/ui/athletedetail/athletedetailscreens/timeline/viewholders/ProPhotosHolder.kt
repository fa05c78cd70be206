/*
 * Binds a pro-photos timeline row. The shared fields go through TimelineHolder.bind with no
 * tab-switch callback, so stats and awards links do nothing when tapped. The item's photos are
 * copied into a list the holder owns and shown through a new PhotosAdapter.
 */
package com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.timeline.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.obdevex.mpscoreboard.databinding.ItemTimelineProPhotosBinding
import com.obdevex.mpscoreboard.model.athletedetail.Photo
import com.obdevex.mpscoreboard.model.athletedetail.TimelineItem
import com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.timeline.PhotosAdapter

class ProPhotosHolder(private val binding: ItemTimelineProPhotosBinding) : RecyclerView.ViewHolder(binding.root){

    private val photos: MutableList<Photo> = ArrayList()

    fun bind(timelineItem: TimelineItem){
        TimelineHolder.bind(binding.title, binding.text, binding.date, binding.linksTxt, binding.share, timelineItem)
        // The list is emptied first so photos from the previously bound item don't carry over; a
        // fresh adapter is made only when photos exist.
        photos.clear()
        timelineItem.data?.photos?.let {
            photos.addAll(it)
            binding.recyclerViewPhotos.adapter = PhotosAdapter(photos)
        }
    }
}
