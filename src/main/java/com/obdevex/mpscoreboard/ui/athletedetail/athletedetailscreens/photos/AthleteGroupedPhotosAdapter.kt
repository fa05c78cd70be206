/*
 * Shows photos grouped under a heading. Each outer row takes one GroupedPhoto, sets the heading
 * from groupName and fills an inner RecyclerView with an AthletePhotoAdapter over that group's
 * photos. The outer adapter reads the list it was given at each bind and keeps no copy, so the
 * owner must notify it after changing that list.
 */
package com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.photos

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemAthletephotoHeaderBinding
import com.obdevex.mpscoreboard.model.athletedetail.GroupedPhoto
import com.obdevex.mpscoreboard.utils.GridSpacingItemDecoration

class AthleteGroupedPhotosAdapter(private val photos: List<GroupedPhoto>) :
        RecyclerView.Adapter<AthleteGroupedPhotosAdapter.AthleteHeaderHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AthleteHeaderHolder {
        val binding =
                ItemAthletephotoHeaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )

        return AthleteHeaderHolder(binding)
    }

    override fun onBindViewHolder(holder: AthleteHeaderHolder, position: Int) {
        holder.bind(photos[position])
    }

    override fun getItemCount(): Int {
        return photos.size
    }

    class AthleteHeaderHolder(
            private val binding: ItemAthletephotoHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(photo: GroupedPhoto) {
            binding.sportName.text = photo.groupName
            val spanCount = 3
            val spacing =
                    binding.recyclerViewPhotos.context.resources.getDimensionPixelSize(
                            R.dimen.athlete_details_photos_grid_view_margin
                    )

            // Holders are reused for other rows, so bind runs many times on the same inner
            // RecyclerView. Without this check, each bind would add one more spacing decoration
            // and the gaps would grow with every reuse.
            if (binding.recyclerViewPhotos.itemDecorationCount == 0) {
                binding.recyclerViewPhotos.addItemDecoration(
                        GridSpacingItemDecoration(spanCount, spacing)
                )
            }

            // A new inner adapter on every bind swaps in the current group's photos when the
            // holder is recycled.
            binding.recyclerViewPhotos.adapter = AthletePhotoAdapter(photo.photos)
        }
    }
}
