/*
 * Shows a school's sports in a RecyclerView, where each item is either a header row or a sport
 * row, chosen by the item's own viewType. Sport rows show an image, the season and the sport name,
 * plus a following marker when a followed team matches the item. Tapping a sport row passes that
 * sport to onClick. The adapter owns the followed-team list and gives the same list object to
 * every SportHolder, so updateFollowingTeams changes it in place and then rebinds all rows.
 */
package com.obdevex.mpscoreboard.ui.search.searchschool.selectteam

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obdevex.mpscoreboard.databinding.ItemSelectTeamBinding
import com.obdevex.mpscoreboard.databinding.ItemSelectTeamHeaderBinding
import com.obdevex.mpscoreboard.model.favorites.Team
import com.obdevex.mpscoreboard.model.search.schoolsearch.AllSeasonSport
import com.obdevex.mpscoreboard.utils.MpUtil

class SelectTeamAdapter(private var sports: ArrayList<AllSeasonSport>,
                        private val onClick: (AllSeasonSport) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holders keep a reference to this list rather than a copy, so it must be changed in place and
     * never reassigned, or existing holders would keep stale data.
     */
    private val alreadyFollowingTeams: MutableList<Team> = mutableListOf()

    fun updateFollowingTeams(followingTeams: List<Team>) {
        // The old contents are replaced wholesale; duplicates in the input are kept, which is
        // harmless because matching only uses any().
        alreadyFollowingTeams.clear()
        alreadyFollowingTeams.addAll(followingTeams)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // A viewType of 1 makes a header row; every other value, including 0, makes a sport
            // row.
            1 -> HeaderHolder(ItemSelectTeamHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> SportHolder(ItemSelectTeamBinding.inflate(LayoutInflater.from(parent.context), parent, false), alreadyFollowingTeams, onClick)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val sport = sports[position]
        when (holder) {
            is HeaderHolder -> holder.bind(sport)
            else -> (holder as SportHolder).bind(sport)
        }
    }

    override fun getItemCount(): Int {
        return sports.size
    }

    override fun getItemViewType(position: Int): Int {
        return sports[position].viewType
    }

    class SportHolder(private val binding: ItemSelectTeamBinding, private val alreadyFollowingTeams: List<Team>, private val onClick: (AllSeasonSport) -> Unit) : RecyclerView.ViewHolder(binding.root) {
        fun bind(sport: AllSeasonSport) {
            binding.image.setImageDrawable(MpUtil.getSportImage(binding.image.context, sport.sport))
            binding.season.text = sport.season
            binding.sportName.text = sport.sport
            // A team counts as followed only when schoolId and allSeasonId are equal and the
            // season matches ignoring case, so "Fall" matches "fall" but a different allSeasonId
            // does not.
            binding.followingImage.visibility = if (alreadyFollowingTeams.any { it.schoolId == sport.schoolId && it.allSeasonId == sport.allSeasonId && it.season.equals(sport.season, true) }) View.VISIBLE else View.GONE
            // The listener is set again on every bind, so a recycled row reports the sport it now
            // shows.
            binding.root.setOnClickListener {
                onClick(sport)
            }
        }
    }

    class HeaderHolder(private val binding: ItemSelectTeamHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(sport: AllSeasonSport) {
            binding.text.text = sport.sport
        }
    }
}
