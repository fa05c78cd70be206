/*
 * Binds athletic director teams to card rows in a RecyclerView. Each row shows the school name and
 * either a circle-cropped mascot image loaded by Glide or a tinted fallback letter over a gradient
 * in the school's colour. Tapping a card hands its team to the callback the adapter was given.
 */
package com.obdevex.mpscoreboard.ui.profiles.athleticdirector

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemAdTeamsBinding
import com.obdevex.mpscoreboard.model.profile.AthleticDirectorTeam
import com.obdevex.mpscoreboard.utils.MpUtil

/**
 * adminTeams is read on every bind and count. Whoever owns the list must call a notify method
 * after changing it.
 */
class ProfileAthleticDirectorAdapter(
    private val adminTeams: List<AthleticDirectorTeam>,
    private val onItemClick: (AthleticDirectorTeam) -> Unit
) : RecyclerView.Adapter<ProfileAthleticDirectorAdapter.ViewHolder>() {

    class ViewHolder(private val binding: ItemAdTeamsBinding, private val onItemClick: (AthleticDirectorTeam) -> Unit) : RecyclerView.ViewHolder(binding.root) {
        fun bind(athleticDirectorTeam: AthleticDirectorTeam) {
            setTeamColorAndMascot(binding, athleticDirectorTeam)
            binding.schoolName.text = athleticDirectorTeam.schoolName
            // The listener is replaced on each bind, so a recycled card reports the team it now
            // shows.
            binding.cardView.setOnClickListener {
                onItemClick(athleticDirectorTeam)
            }
        }

        private fun setTeamColorAndMascot(binding: ItemAdTeamsBinding, athleticDirectorTeam: AthleticDirectorTeam) {
            // schoolColor1 drives both the background gradient and the letter colour. The letter
            // colour falls back to obdevex_red.
            binding.layoutContainer.background = MpUtil.getGradientColor(binding.cardView.context, athleticDirectorTeam.schoolColor1)

            // The first character of schoolName is the fallback letter; an empty name shows none.
            binding.schoolMascotText.text = athleticDirectorTeam.schoolName.firstOrNull()?.toString() ?: ""
            binding.schoolMascotText.setTextColor(
                MpUtil.parseTeamColor(binding.schoolMascotText.context, athleticDirectorTeam.schoolColor1, R.color.obdevex_red)
            )
            // Null, empty or whitespace-only URLs count as missing. Both branches set both
            // visibilities because rows are recycled; otherwise a row could keep the previous
            // team's image or letter.
            if (athleticDirectorTeam.schoolMascotUrl.isNullOrBlank()) {
                binding.schoolMascot.visibility = View.INVISIBLE
                binding.schoolMascotText.visibility = View.VISIBLE
            } else {
                binding.schoolMascot.visibility = View.VISIBLE
                binding.schoolMascotText.visibility = View.INVISIBLE
                // SIZE_ORIGINAL makes Glide load the image at full size rather than at the view's
                // size.
                Glide.with(binding.schoolMascot.context).load(athleticDirectorTeam.schoolMascotUrl).override(Target.SIZE_ORIGINAL).circleCrop().into(binding.schoolMascot)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemAdTeamsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, onItemClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(adminTeams[position])
    }

    override fun getItemCount(): Int = adminTeams.size
}
