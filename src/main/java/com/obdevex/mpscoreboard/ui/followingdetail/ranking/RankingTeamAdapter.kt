/*
 * Lists team rankings as rows showing rank, a mascot image or letter badge, school name, city and
 * state, record, rating, strength and movement. The row whose team id equals the adapter's teamId
 * gets a selector bar in school color and bold dark text, and all other rows get normal gray text.
 * contextType is held by the adapter and passed into each bind, so a change made through
 * updateContextType reaches only rows bound after it. isFullRanking is copied into each holder
 * when it is created. A tap reports the tapped row's team id.
 */
package com.obdevex.mpscoreboard.ui.followingdetail.ranking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemTeamRankingBinding
import com.obdevex.mpscoreboard.model.ranking.RankingData
import com.obdevex.mpscoreboard.utils.setBackgroundSchoolColor
import com.obdevex.mpscoreboard.utils.setBoldSpan
import com.obdevex.mpscoreboard.utils.setNormalSpan
import com.obdevex.mpscoreboard.utils.setSchoolColor
import com.obdevex.mpscoreboard.utils.setTextGray
import com.obdevex.mpscoreboard.utils.setTextLightBlack
import com.obdevex.mpscoreboard.utils.MpUtil

class RankingTeamAdapter(
    private val rankings: List<RankingData>,
    private val teamId: String,
    private var contextType: Int,
    private var isFullRanking: Boolean,
    private val onItemClick: (TeamId: String) -> Unit
): RecyclerView.Adapter<RankingTeamAdapter.ViewHolder>() {

    /**
     * No notify call is made here, so rows already on screen keep their old movement visibility
     * until they are rebound.
     */
    fun updateContextType(tempContextType: Int) {
        this.contextType = tempContextType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankingTeamAdapter.ViewHolder {
        val binding = ItemTeamRankingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Each holder keeps the isFullRanking value it was created with. Holders created earlier
        // do not see a later change to the adapter's field.
        return ViewHolder(binding, teamId, isFullRanking, onItemClick)
    }

    override fun onBindViewHolder(holder: RankingTeamAdapter.ViewHolder, position: Int) {
        val ranking = rankings[position]
        holder.bind(ranking, contextType)
    }

    override fun getItemCount(): Int {
        return rankings.size
    }

    class ViewHolder(
        private val binding: ItemTeamRankingBinding,
        private val teamId: String,
        private var isFullRanking: Boolean,
        private val onItemClick: (TeamId: String) -> Unit
    ): RecyclerView.ViewHolder(binding.root) {

        fun bind(ranking: RankingData, contextType: Int) {

            with(binding) {

                count.text = "${ranking.rank}"

                // The badge letter is the first character of the school name, so "Central" gives
                // "C". An empty name falls back to "T".
                schoolMascotText.text = if (ranking.schoolName.isNotEmpty()) ranking.schoolName[0].toString() else "T"
                schoolMascotText.setSchoolColor(ranking.schoolColor1)

                // A blank mascot URL shows the letter badge instead. INVISIBLE rather than GONE
                // keeps both views' space, so the row layout does not shift.
                if (ranking.schoolMascotUrl.isBlank()) {
                    binding.schoolMascot.visibility = View.INVISIBLE
                    binding.schoolMascotText.visibility = View.VISIBLE
                } else {
                    binding.schoolMascot.visibility = View.VISIBLE
                    binding.schoolMascotText.visibility = View.INVISIBLE
                    Glide.with(schoolMascot.context)
                            .load(ranking.schoolMascotUrl)
                            .circleCrop()
                            .override(SIZE_ORIGINAL)
                            .into(schoolMascot)
                }

                school.text = ranking.schoolName
                city.text = MpUtil.getCityStateWithComma(ranking.schoolCity, ranking.schoolState)

                // This branch marks the adapter's own team. Every style is set in both branches
                // because recycled holders keep whatever the previous row set.
                if (teamId == ranking.teamId) {
                    selector.setBackgroundSchoolColor(ranking.schoolColor1)
                    selector.visibility = View.VISIBLE
                    school.setBoldSpan()
                    count.setBoldSpan()
                    school.setTextLightBlack()
                } else {
                    // In a full ranking, unselected rows drop the selector with GONE. Otherwise it
                    // stays INVISIBLE, keeping its width so that columns line up with the selected
                    // row.
                    if (isFullRanking) {
                        selector.visibility = View.GONE
                    } else {
                        selector.visibility = View.INVISIBLE
                    }
                    school.setNormalSpan()
                    count.setNormalSpan()
                    school.setTextGray()
                }

                setRankingValues(binding, ranking, contextType)

                teamContainer.setOnClickListener {
                    onItemClick(ranking.teamId)
                }
            }
        }


        /**
         * Fills the statistic columns and styles them the same way as the school name, highlighted
         * for the matching team.
         */
        private fun setRankingValues(binding: ItemTeamRankingBinding, ranking: RankingData, contextType: Int) {
            with(binding) {
                // All three optional columns are first reset to GONE so that a recycled holder
                // never keeps visibility from a previous row.
                rating.visibility = View.GONE
                str.visibility = View.GONE
                movement.visibility = View.GONE

                // Movement is shown only when contextType equals NATIONAL (0) or STATE (1). Any
                // other value leaves it hidden.
                if (contextType == NATIONAL) {
                    movement.visibility = View.VISIBLE
                } else if (contextType == STATE) {
                    movement.visibility = View.VISIBLE
                }

                overall.text = ranking.overallRecord
                // A null value becomes "0.0", and anything else is formatted to two decimals in
                // the default locale, e.g. 3.14159 becomes "3.14".
                str.text = if (ranking.strength == null) "0.0" else String.format("%.2f", ranking.strength)
                rating.text = if (ranking.rating == null) "0.0" else String.format("%.2f", ranking.rating)

                // Rating and strength each appear only when their value is non-null, so the "0.0"
                // text is set but never seen.
                if (ranking.rating != null) {
                    rating.visibility = View.VISIBLE
                }

                if (ranking.strength != null) {
                    str.visibility = View.VISIBLE
                }


                movement.text = ranking.movement

                // The statistic columns repeat the highlight rule: bold light-black text for the
                // matching team, normal gray text for the rest.
                if (teamId == ranking.teamId) {
                    overall.setBoldSpan()
                    overall.setTextLightBlack()
                    rating.setBoldSpan()
                    rating.setTextLightBlack()
                    movement.setBoldSpan()
                    movement.setTextLightBlack()
                    str.setBoldSpan()
                    str.setTextLightBlack()
                } else {
                    overall.setNormalSpan()
                    overall.setTextGray()
                    rating.setNormalSpan()
                    rating.setTextGray()
                    movement.setNormalSpan()
                    movement.setTextGray()
                    str.setNormalSpan()
                    str.setTextGray()
                }

                when {
                    // The order of the checks matters because "--" also contains "-". So "+2" gets
                    // the positive color, "--" goes gray, and "-3" gets the negative color. A
                    // value matching none of the three keeps the gray or light-black set above.
                    ranking.movement.contains("+") -> movement.setTextColor(ContextCompat.getColor(movement.context, R.color.ranking_positive))
                    ranking.movement.contains("--") -> movement.setTextGray()
                    ranking.movement.contains("-") -> movement.setTextColor(ContextCompat.getColor(movement.context, R.color.ranking_negative))
                }
            }
        }
    }

    /**
     * These are the values that setRankingValues compares against contextType.
     */
    companion object {
        var NATIONAL = 0
        var STATE = 1
    }
}
