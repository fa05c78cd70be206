/*
 * Lists team seasons by year and puts a single checkmark on the season at selectedSchoolIndex. The
 * adapter holds the selected index, and each holder shows the checkmark only when its own position
 * equals that index. Taps report the position through onClick without changing the index
 * themselves. The checkmark moves only when updateSchoolIndex is called, which rebinds the old and
 * the new row.
 */
package com.obdevex.mpscoreboard.ui.videoupload.athletesearch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obdevex.mpscoreboard.databinding.ItemVideoUploadSelectSeasonBinding
import com.obdevex.mpscoreboard.model.favorites.FavoriteTeamSeason

/**
 * Adapter to display the selectable team seasons in Video Upload Screen
 */
class VideoUploadRosterSeasonAdapter(
    private val schoolName: String,
    private val videoUploadTeams: List<FavoriteTeamSeason>,
    private var selectedSchoolIndex: Int,
    private val onClick: (Int) -> Unit,
) : RecyclerView.Adapter<VideoUploadRosterSeasonAdapter.VideoHolder>() {

    /**
     * For example, moving from 1 to 3 rebinds row 1, which hides its checkmark, and row 3, which
     * shows it, while the other rows keep their state.
     */
    fun updateSchoolIndex(selectedSchoolIndex: Int) {
        val previousIndex = this.selectedSchoolIndex
        this.selectedSchoolIndex = selectedSchoolIndex
        notifyItemChanged(previousIndex)
        notifyItemChanged(this.selectedSchoolIndex)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoHolder {
        val binding =
            ItemVideoUploadSelectSeasonBinding.inflate(LayoutInflater.from(parent.context),
                parent,
                false)
        return VideoHolder(schoolName, binding, onClick)
    }

    override fun onBindViewHolder(holder: VideoHolder, position: Int) {
        holder.bind(videoUploadTeams[position], selectedSchoolIndex)
    }

    override fun getItemCount(): Int {
        return videoUploadTeams.size
    }

    class VideoHolder(
        private val schoolNameText: String,
        private val binding: ItemVideoUploadSelectSeasonBinding,
        private val onClick: (Int) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(videoUploadTeam: FavoriteTeamSeason, selectedSchoolIndex: Int) {
            binding.schoolDetail.text = videoUploadTeam.year
            // The checkmark is tied to the row index, not to a field of the season, so it follows
            // position rather than data.
            binding.selectionCheckmark.visibility =
                if (adapterPosition == selectedSchoolIndex) View.VISIBLE else View.GONE
            binding.root.setOnClickListener {
                onClick(adapterPosition)
            }
        }
    }
}
