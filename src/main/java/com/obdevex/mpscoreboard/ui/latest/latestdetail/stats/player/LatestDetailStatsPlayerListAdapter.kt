/*
 * Lists the athletes that follow a group's leader inside one leader card, one row per athlete in
 * the order given. Each row shows the athlete's first stat and school, falling back to the school
 * acronym when the name is ellipsized. A tap on a row opens that athlete's details.
 */
package com.obdevex.mpscoreboard.ui.latest.latestdetail.stats.player

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obdevex.mpscoreboard.databinding.ItemLatestDetailStatsPlayerListBinding
import com.obdevex.mpscoreboard.model.latestdetail.Athlete
import com.obdevex.mpscoreboard.ui.athletedetail.AthleteDetailsActivity
import com.obdevex.mpscoreboard.utils.MpUtil

class LatestDetailStatsPlayerListAdapter(
    private val athletes: List<Athlete>
): RecyclerView.Adapter<LatestDetailStatsPlayerListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemLatestDetailStatsPlayerListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val athlete = athletes[position]
        holder.bind(athlete)
    }

    override fun getItemCount(): Int {
        return athletes.size
    }

    class ViewHolder( private val binding: ItemLatestDetailStatsPlayerListBinding): RecyclerView.ViewHolder(binding.root) {

        /**
         * Here the athlete is non-null, so fullName is used directly, while the other text fields
         * may still be null.
         */
        fun bind(athlete: Athlete) {
            val binding = binding
            binding.athleteName.text = athlete.fullName
            binding.position.text = athlete.positions
            binding.placement.text = "${athlete.rowNumber}"
            binding.athleteInfo.text = athlete.schoolFormattedName
            // The identity check on the tag stops a posted check from a recycled row from writing
            // an earlier athlete's acronym over the athlete now bound.
            binding.athleteInfo.tag = athlete
            binding.athleteInfo.post {
                if (binding.athleteInfo.tag === athlete && MpUtil.isTextViewEllipsized(binding.athleteInfo)) {
                    binding.athleteInfo.text = athlete.schoolNameAcronym
                }
            }
            // An athlete with an empty stats list leaves the value and header fields null.
            val stat = athlete.stats.getOrNull(0)
            binding.statsValue.text = stat?.value
            binding.athleteStatsName.text = stat?.header

            // The whole row is clickable. Missing IDs, photo and colour become empty strings,
            // while city and state are passed through as they are.
            binding.root.setOnClickListener {
                AthleteDetailsActivity.start(
                    it.context,
                    athlete.careerId ?: "",
                    athlete.fullName,
                    athlete.athletePhotoUrl ?: "",
                    athlete.teamId ?: "",
                    athlete.schoolName ?: "",
                    athlete.schoolColor1 ?: "",
                    athlete.schoolCity,
                    athlete.schoolState
                )
            }
        }
    }
}
