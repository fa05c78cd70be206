/*
 * A RecyclerView adapter that shows one row per athlete, with name, school, a round photo and a
 * notification switch. Every ViewHolder gets the same system-notification flag and click callback.
 * The adapter reads the list it was given each time it is called, so changes the owner makes in
 * place show up after a notify.
 */
package com.obdevex.mpscoreboard.ui.notification

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemNotificationAthleteBinding
import com.obdevex.mpscoreboard.model.favorites.AthleteModel

class NotificationAthleteAdapter(
    private val athletes: List<AthleteModel>,
    private val isNotificationEnables: Boolean,
    private val editAthleteClick: (pos: Int, isChecked: Boolean) -> Unit
) : RecyclerView.Adapter<NotificationAthleteAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemNotificationAthleteBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding, isNotificationEnables, editAthleteClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(athletes[position])
    }

    override fun getItemCount(): Int {
        return athletes.size
    }

    class ViewHolder(
        private val binding: ItemNotificationAthleteBinding,
        private val isNotificationEnables: Boolean,
        private val editAthleteClick: (pos: Int, isChecked: Boolean) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(athlete: AthleteModel) {
            binding.athleteName.text = athlete.fullName
            binding.schoolName.text = athlete.schoolName
            // When notifications are off, the switch is not set from the data and keeps its layout
            // or recycled state.
            if (isNotificationEnables) {
                binding.toggle.isChecked =
                    athlete.notificationSettings?.getOrNull(0)?.isEnabledForApp == true
            }
            // A click listener, unlike a checked-change listener, does not fire when isChecked is
            // set in code above; by the time it runs, the switch has already flipped to its new
            // state.
            binding.toggle.setOnClickListener {
                editAthleteClick(adapterPosition, binding.toggle.isChecked)
            }
            Glide
                .with(binding.athleteImage.context)
                .load(athlete.photoUrl)
                .placeholder(R.drawable.ic_profile_placeholder)
                .circleCrop()
                .into(binding.athleteImage)
        }
    }
}
