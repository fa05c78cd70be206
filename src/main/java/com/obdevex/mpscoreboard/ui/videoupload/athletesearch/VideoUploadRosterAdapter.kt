/*
 * Shows a searchable list of roster athletes with selection markers for the video upload flow. The
 * RecyclerView draws mFilteredList, which starts empty and is filled either by updateFilteredList
 * or by the Filter's publishResults. Each VideoHolder compares its athlete with selectedRosters
 * and with the careerId it received when it was created. Taps report the athlete and its position
 * in the filtered list, and callers redraw a single row through updateRosterIndex.
 */
package com.obdevex.mpscoreboard.ui.videoupload.athletesearch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemVideoUploadRosterAdapterBinding
import com.obdevex.mpscoreboard.model.roster.athlete.AthleteRoster

/**
 * Adapter to display the athlete selection roster in Video Upload Screen
 */
class VideoUploadRosterAdapter(
    private val rosters: List<AthleteRoster>,
    private var selectedRosters: List<AthleteRoster>,
    private var careerId: String,
    private val onClick: (AthleteRoster, Int) -> Unit,
) : RecyclerView.Adapter<VideoUploadRosterAdapter.VideoHolder>(), Filterable {

    /**
     * Rows currently displayed; getItemCount returns 0 until this list is filled.
     */
    private val mFilteredList: MutableList<AthleteRoster> = mutableListOf()

    /**
     * Resets the display to the full rosters list but issues no notify call, so the view shows the
     * change only when it is next refreshed or filtered.
     */
    fun updateFilteredList() {
        mFilteredList.clear()
        mFilteredList.addAll(rosters)
    }

    /**
     * Rebinds one row so its selector matches the current selection; the index refers to
     * mFilteredList, the same position that onClick reports.
     */
    fun updateRosterIndex(latestIndex: Int) {
        notifyItemChanged(latestIndex)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoHolder {
        val binding =
            ItemVideoUploadRosterAdapterBinding.inflate(LayoutInflater.from(parent.context),
                parent,
                false)
        return VideoHolder(binding, careerId, onClick)
    }

    override fun onBindViewHolder(holder: VideoHolder, position: Int) {
        holder.bind(mFilteredList[position], selectedRosters)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Runs on the Filter's worker thread. An empty query restores all rosters; otherwise a
             * row matches when its fullName contains the query ignoring case, so "ann" matches
             * both "Anna" and "Joanne".
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString()
                val filterResults = FilterResults()
                if (charString.isEmpty()) {
                    filterResults.values = rosters
                } else {
                    val filteredList =
                        rosters.filter { it.fullName.contains(charString, ignoreCase = true) }
                            .toMutableList()
                    filterResults.values = filteredList
                }
                return filterResults
            }

            override fun publishResults(
                charSequence: CharSequence,
                filterResults: FilterResults,
            ) {
                // Clearing first means that a failed cast below leaves the list empty rather than
                // stale, and the full notify then redraws every row.
                mFilteredList.clear()
                try {
                    mFilteredList.addAll(filterResults.values as MutableList<AthleteRoster>)
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                }
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return mFilteredList.size
    }

    class VideoHolder(
        private val binding: ItemVideoUploadRosterAdapterBinding,
        private var careerId: String,
        private val onClick: (AthleteRoster, Int) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(athlete: AthleteRoster, selectedRosters: List<AthleteRoster>) {
            // Holders are recycled, so the fade is reset before this row decides whether it needs
            // it.
            binding.fadeEffect.visibility = View.GONE
            binding.jersey.text = athlete.getJersey(binding.jersey.context)
            binding.athleteName.text = athlete.fullName
            Glide.with(binding.athleteImage.context)
                .load(athlete.photoUrl)
                .placeholder(R.drawable.ic_profile_placeholder)
                .circleCrop()
                .into(binding.athleteImage)
            // Selection is matched by careerProfileId, not by object identity.
            if (selectedRosters.any { it.careerProfileId == athlete.careerProfileId }) {
                binding.selector.setImageResource(R.drawable.ic_video_upload_roster_selecter)
            } else {
                binding.selector.setImageResource(R.drawable.ic_video_upload_roster)
            }
            // The athlete whose careerProfileId equals careerId is always shown faded and with the
            // selected icon, overriding the check above.
            if (careerId == athlete.careerProfileId) {
                binding.fadeEffect.visibility = View.VISIBLE
                binding.selector.setImageResource(R.drawable.ic_video_upload_roster_selecter)
            }
            binding.root.setOnClickListener {
                // adapterPosition is read at tap time, so it gives the row's current position in
                // mFilteredList.
                onClick(athlete, adapterPosition)
            }
        }
    }
}
