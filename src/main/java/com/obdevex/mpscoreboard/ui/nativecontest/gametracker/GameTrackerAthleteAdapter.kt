/*
 * Lists athletes in a RecyclerView, one row per entry of the given list. Each row shows the
 * athlete's name, positions and a round-cropped photo loaded with Glide. Tapping a row opens
 * MiniAthleteActivity for that athlete's careerId.
 */
package com.obdevex.mpscoreboard.ui.nativecontest.gametracker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemGameTrackerAthleteBinding
import com.obdevex.mpscoreboard.model.nativecontest.Athlete
import com.obdevex.mpscoreboard.ui.nativecontest.drilldowns.roster.MiniAthleteActivity

class GameTrackerAthleteAdapter(private val athletes: List<Athlete>) :
  RecyclerView.Adapter<GameTrackerAthleteAdapter.ViewHolder>() {

  class ViewHolder(private val binding: ItemGameTrackerAthleteBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(athlete: Athlete) {
      binding.athleteName.text = athlete.fullName
      binding.athleteInfo.text = athlete.positions
      Glide.with(binding.athleteImage.context)
        .load(athlete.athletePhotoUrl)
        .placeholder(R.drawable.ic_profile_placeholder)
        .circleCrop()
        .into(binding.athleteImage)
      // The listener is set again on every bind, so a recycled row opens the athlete it now shows
      // rather than an earlier one.
      binding.root.setOnClickListener {
        MiniAthleteActivity.start(it.context, athlete.careerId)
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val binding =
      ItemGameTrackerAthleteBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
      )
    return ViewHolder(binding)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.bind(athletes[position])
  }

  override fun getItemCount(): Int = athletes.size
}
