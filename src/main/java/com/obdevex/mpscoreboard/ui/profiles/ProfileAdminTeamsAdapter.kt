/*
 * Binds a list of AdminTeam entries to cards that show a school's colors, either its initial or
 * its mascot image, the admin role title and sport info. onCreateViewHolder narrows each card when
 * there is more than one team, and the holder's bind fills the views from one team. A tap on a
 * card opens FollowingTeamDetailActivity for that team. The adapter reads the list only by index
 * and size and never changes it.
 */
package com.obdevex.mpscoreboard.ui.profiles

import android.app.Activity
import android.content.res.ColorStateList
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemCoachAdminTeamsBinding
import com.obdevex.mpscoreboard.model.favorites.FollowingTeamDetail
import com.obdevex.mpscoreboard.model.profile.AdminTeam
import com.obdevex.mpscoreboard.ui.followingdetail.FollowingTeamDetailActivity
import com.obdevex.mpscoreboard.utils.MpUtil

class ProfileAdminTeamsAdapter(private val adminTeams: List<AdminTeam>) :
    RecyclerView.Adapter<ProfileAdminTeamsAdapter.ViewHolder>() {

    private var height = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCoachAdminTeamsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        // With two or more teams, each card is set to 70% of the screen width; for example, a 1080
        // px display gives 756 px. A single team keeps the layout's own width.
        if (adminTeams.size > 1 && height == 0) {
            val display = DisplayMetrics()
            (parent.context as Activity).windowManager.defaultDisplay.getMetrics(display)
            val cardWidth = (display.widthPixels * 0.7).toInt()
            binding.root.layoutParams.width = cardWidth
        }
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(adminTeams[position])
    }

    override fun getItemCount(): Int = adminTeams.size

    class ViewHolder(private val binding: ItemCoachAdminTeamsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(adminTeam: AdminTeam) {

            setTeamColorAndMascot(binding, adminTeam)
            binding.schoolName.text = adminTeam.schoolName
            binding.position.text = adminTeam.adminRoleTitle
            binding.sportImage.setImageDrawable(MpUtil.getSportImage(binding.sportInfo.context,
                adminTeam.sport))
            binding.sportInfo.text = adminTeam.teamInfo
            // The listener is set again on each bind, so a recycled card opens the team it
            // currently shows.
            binding.root.setOnClickListener {
                val ctx = it.context
                // The detail is built from the team together with the ad_id_following string
                // resource.
                FollowingTeamDetailActivity.start(ctx,
                    FollowingTeamDetail.getFollowingTeamDetail(adminTeam,
                        ctx.getString(R.string.ad_id_following))
                )
            }

        }

        private fun setTeamColorAndMascot(binding: ItemCoachAdminTeamsBinding, team: AdminTeam) {
            // The first background is tinted with schoolColor1, with obdevex_red passed as the
            // default. The second uses MpUtil's darker shade of that same schoolColor1.
            binding.bgSchoolColor1.imageTintList =
                ColorStateList.valueOf(MpUtil.parseTeamColor(binding.bgSchoolColor1.context,
                    team.schoolColor1,
                    R.color.obdevex_red))
            binding.bgSchoolColor2.imageTintList =
                ColorStateList.valueOf(MpUtil.getDarkenColor(binding.bgSchoolColor1.context,
                    team.schoolColor1))
            // A null or empty schoolName shows no initial.
            binding.schoolMascotText.text = team.schoolName?.firstOrNull()?.toString() ?: ""
            // The initial is drawn in the same team color as the first background.
            binding.schoolMascotText.setTextColor(MpUtil.parseTeamColor(binding.schoolMascotText.context
                    , team.schoolColor1, R.color.obdevex_red))
            // A blank URL counts as missing. INVISIBLE rather than GONE keeps the hidden view's
            // space in the layout.
            if (!team.schoolMascotUrl.isNullOrBlank()) {
                binding.schoolMascot.visibility = View.VISIBLE
                binding.schoolMascotText.visibility = View.INVISIBLE
                // Glide loads the image at its original size and crops it to a circle.
                Glide.with(binding.schoolMascot.context).load(team.schoolMascotUrl)
                    .circleCrop()
                    .override(Target.SIZE_ORIGINAL)
                    .into(binding.schoolMascot)
            } else {
                binding.schoolMascot.visibility = View.INVISIBLE
                binding.schoolMascotText.visibility = View.VISIBLE
            }
        }
    }
}
