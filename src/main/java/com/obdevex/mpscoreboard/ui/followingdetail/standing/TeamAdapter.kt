/*
 * Lists one row per Standing with the school's mascot image or its initial, the school name, the
 * city and state, and the placement. The row whose teamId matches the adapter's teamId is
 * highlighted. A tap passes that standing's teamId and sportSeasonId to onItemClick. Every
 * constructor argument except the list is passed unchanged to each ViewHolder, so all rows share
 * the same highlight, count and click settings.
 */
package com.obdevex.mpscoreboard.ui.followingdetail.standing

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemTeamStandingsTeamsBinding
import com.obdevex.mpscoreboard.model.standing.Standing
import com.obdevex.mpscoreboard.utils.MpUtil

/**
 * When hideCount is true, the placement is hidden on every row.
 */
class TeamAdapter(private val standings: List<Standing>, private val teamId: String, private val hideCount: Boolean, private val onItemClick: (String?, String?) -> Unit) : RecyclerView.Adapter<TeamAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemTeamStandingsTeamsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding, teamId, hideCount, onItemClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        standings[position].let {
            holder.bind(it)
        }
    }

    override fun getItemCount(): Int {
        return standings.size
    }

    class ViewHolder(private val binding: ItemTeamStandingsTeamsBinding, private val teamId: String, private val hideCount: Boolean, private val onItemClick: (String?, String?) -> Unit) : RecyclerView.ViewHolder(binding.root) {

        fun bind(standing: Standing) {
            binding.apply {
                // A highlighted row shows the selector bar in the school's color and uses a bold,
                // dark name and a bold count.
                if (teamId == standing.teamId) {
                    selector.setBackgroundColor(
                        MpUtil.getSchoolColor(
                            schoolMascotText.context,
                            standing.schoolColor1
                        )
                    )
                    selector.visibility = View.VISIBLE
                    school.setTypeface(school.typeface, Typeface.BOLD)
                    count.setTypeface(null, Typeface.BOLD)
                    school.setTextColor(ContextCompat.getColor(school.context, R.color.light_black))
                } else {
                    // INVISIBLE rather than GONE keeps the bar's space, so rows stay aligned
                    // whether or not they are highlighted.
                    selector.visibility = View.INVISIBLE
                    // Typeface.create with NORMAL builds a normal face from the current one, so
                    // the bold face left by an earlier highlighted bind is dropped when the row is
                    // reused.
                    school.setTypeface(Typeface.create(school.typeface, Typeface.NORMAL))
                    count.setTypeface(null, Typeface.NORMAL)
                    school.setTextColor(ContextCompat.getColor(school.context, R.color.text_gray))
                }
                // The placement text is set even when hideCount hides it.
                count.text = standing.standingPlacement
                if (hideCount) {
                    count.visibility = View.GONE
                } else {
                    count.visibility = View.VISIBLE
                }
                // The initial is the first character of the name, for example "Lincoln" gives "L",
                // and "T" is used when the name is empty.
                schoolMascotText.text = standing.schoolName.firstOrNull()?.toString() ?: "T"
                schoolMascotText.setTextColor(
                    MpUtil.getSchoolColor(
                        schoolMascotText.context, standing.schoolColor1
                    )
                )

                // A URL made only of whitespace counts as missing, so the colored initial is shown
                // in its place.
                if (standing.schoolMascotUrl.isBlank()) {
                    schoolMascot.visibility = View.INVISIBLE
                    schoolMascotText.visibility = View.VISIBLE
                } else {
                    schoolMascot.visibility = View.VISIBLE
                    schoolMascotText.visibility = View.INVISIBLE

                    // The image is cropped to a circle and loaded at the source's own size rather
                    // than the view's size.
                    Glide.with(schoolMascot.context).load(standing.schoolMascotUrl).circleCrop()
                        .override(Target.SIZE_ORIGINAL).into(schoolMascot)
                }
                school.text = standing.schoolName
                city.text = MpUtil.getCityStateWithComma(standing.schoolCity, standing.schoolState)
                // The listener is set again on each bind, so a reused row reports the standing it
                // now shows.
                root.setOnClickListener {
                    onItemClick.invoke(standing.teamId, standing.sportSeasonId)
                }
            }
        }
    }
}
