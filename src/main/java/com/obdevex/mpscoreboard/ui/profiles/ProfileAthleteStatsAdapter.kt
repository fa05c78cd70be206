/*
 * Shows one card per team of an athlete profile, filling a stats binding from each ProfileTeam and
 * opening the team detail screen on tap. onCreateViewHolder sizes the card based on how many teams
 * the list holds, and the ViewHolder both fills the fields and wires the click.
 */
package com.obdevex.mpscoreboard.ui.profiles

import android.app.Activity
import android.text.Html
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemProfileAthleteStatsBinding
import com.obdevex.mpscoreboard.model.favorites.FollowingTeamDetail
import com.obdevex.mpscoreboard.model.profile.ProfileTeam
import com.obdevex.mpscoreboard.ui.followingdetail.FollowingTeamDetailActivity

class ProfileAthleteStatsAdapter(private val profileTeam: List<ProfileTeam>) :
    RecyclerView.Adapter<ProfileAthleteStatsAdapter.ViewHolder>() {

    /**
     * Read only in onCreateViewHolder, where the value 0 lets the card width be set.
     */
    private var height: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemProfileAthleteStatsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val v: ViewHolder = ViewHolder(binding)
        // With a single team the card keeps the width given by its layout.
        if (profileTeam.size > 1) {
            if (height == 0) {
                // Narrow each card so the next one peeks in when there are several teams
                val displayMetrics = DisplayMetrics()
                (parent.context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
                val width = displayMetrics.widthPixels
                // For example, a 1080 px wide screen gives a card 945 px wide.
                val cardWidth = (width * 0.875).toInt()
                binding.root.layoutParams.width = cardWidth
            }
        }
        return v
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(profileTeam[position])
    }

    override fun getItemCount(): Int {
        return profileTeam.size
    }

    class ViewHolder(private val binding: ItemProfileAthleteStatsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(model: ProfileTeam) {
            binding.apply {
                // Blanks the stat fields of a recycled row before this model's values are written
                // in.
                refreshStatsUI()
                yearTeamLevel.text = model.yearTeamLevel
                schoolName.text = model.schoolFormattedName
                athleteName.text = model.fullName
                gradeValues.text = model.grade
                jerseyValues.text = model.jersey
                heightValues.text = model.height
                weightValues.text = model.weightText
                positionValue.text = model.positions
                setCaptainText(model.isCaptain)
            }

            // Each tap builds a FollowingTeamDetail from this team and the following ad id string,
            // then opens FollowingTeamDetailActivity with it.
            binding.root.setOnClickListener {
                val context = it.context
                val followingTeamDetail =
                    FollowingTeamDetail.getFollowingTeamDetail(model, context.getString(R.string.ad_id_following))
                FollowingTeamDetailActivity.start(context, followingTeamDetail)
            }
        }

        private fun setCaptainText(isCaptain: Boolean) {
            if (isCaptain) {
                // The HTML entity goes through Html.fromHtml so the TextView shows the check mark
                // character; a non-captain shows "--".
                binding.captainValue.text = Html.fromHtml("&#x2713;", Html.FROM_HTML_MODE_LEGACY)
            } else {
                binding.captainValue.text = "--"
            }
        }
        private fun refreshStatsUI() {
            binding.apply {
                gradeValues.text = ""
                jerseyValues.text = ""
                heightValues.text = ""
                weightValues.text = ""
                positionValue.text = ""
                captainValue.text = ""
            }
        }
    }
}
