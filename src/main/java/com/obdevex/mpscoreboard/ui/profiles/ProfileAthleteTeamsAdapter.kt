/*
 * Lists an athlete's sports, one row each with the sport's image and name, and nests a
 * ProfileAthleteStatsAdapter in each row to show that sport's teams as cards.
 */
package com.obdevex.mpscoreboard.ui.profiles

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obdevex.mpscoreboard.databinding.ItemProfileAthleteTeamsBinding
import com.obdevex.mpscoreboard.model.profile.SportTeam
import com.obdevex.mpscoreboard.utils.MpUtil

class ProfileAthleteTeamsAdapter(private val sportTeams: List<SportTeam>): RecyclerView.Adapter<ProfileAthleteTeamsAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemProfileAthleteTeamsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(sportTeams[position])
    }

    override fun getItemCount(): Int {
        return sportTeams.size
    }

    class ViewHolder(private val binding: ItemProfileAthleteTeamsBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(model: SportTeam) {
            binding.apply {
                sportImage.setImageDrawable(MpUtil.getSportImage(sportImage.context, model.sport))
                sportName.text = model.sport
                // A new nested adapter is made on every bind, so a recycled row shows the teams of
                // the sport now bound; with more than one team the cards are narrowed.
                recyclerView.adapter = ProfileAthleteStatsAdapter(model.teams)
            }
        }
    }
}
