/*
 * Lists the athlete's teams, each with school name, sport description and sport icon, and puts one
 * checkmark on the team at selectedSchoolIndex. The adapter keeps the selected index, and each
 * holder compares it with its own position during bind. Taps only report the position through
 * onClick. The checkmark moves when the caller passes a new index to updateSchoolIndex, which
 * rebinds the previous row and the new one.
 */
package com.obdevex.mpscoreboard.ui.videoupload.athletesearch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obdevex.mpscoreboard.databinding.ItemVideoUploadSelectTeamBinding
import com.obdevex.mpscoreboard.model.videoupload.VideoUploadTeam
import com.obdevex.mpscoreboard.utils.MpUtil

/**
 * Adapter to display the select Teams enrolled by athlete in Video Upload Screen
 */
class VideoUploadSelectTeamAdapter(
    private val videoUploadTeams: List<VideoUploadTeam>,
    private var selectedSchoolIndex: Int,
    private val onClick: (Int) -> Unit,
) : RecyclerView.Adapter<VideoUploadSelectTeamAdapter.VideoHolder>() {

    /**
     * Both rows are notified so that one loses the checkmark and the other gains it; if the index
     * is unchanged, the same row is simply rebound twice.
     */
    fun updateSchoolIndex(selectedSchoolIndex: Int) {
        val previousIndex = this.selectedSchoolIndex
        this.selectedSchoolIndex = selectedSchoolIndex
        notifyItemChanged(previousIndex)
        notifyItemChanged(this.selectedSchoolIndex)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoHolder {
        val binding =
            ItemVideoUploadSelectTeamBinding.inflate(LayoutInflater.from(parent.context),
                parent,
                false)
        return VideoHolder(binding, onClick)
    }

    override fun onBindViewHolder(holder: VideoHolder, position: Int) {
        holder.bind(videoUploadTeams[position], selectedSchoolIndex)
    }

    override fun getItemCount(): Int {
        return videoUploadTeams.size
    }

    class VideoHolder(
        private val binding: ItemVideoUploadSelectTeamBinding,
        private val onClick: (Int) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(videoUploadTeam: VideoUploadTeam, selectedSchoolIndex: Int) {
            binding.schoolName.text = videoUploadTeam.schoolName
            // The detail line is MpUtil's sport name for the team's sport, level and gender,
            // followed by the year in parentheses.
            binding.schoolDetail.text = MpUtil.getSportName(videoUploadTeam.sport,
                videoUploadTeam.level,
                videoUploadTeam.gender) + " (" + videoUploadTeam.year + ")"
            binding.sportImage.setImageDrawable(
                MpUtil.getSportImage(binding.sportImage.context,
                    videoUploadTeam.sport))
            binding.selectionCheckmark.visibility =
                if (adapterPosition == selectedSchoolIndex) View.VISIBLE else View.GONE
            // The listener is set again on every bind and reads adapterPosition when tapped, so a
            // recycled holder reports its current row.
            binding.root.setOnClickListener {
                onClick(adapterPosition)
            }
        }
    }
}
