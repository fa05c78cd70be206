/*
 * Shows a list of ranking rows in a RecyclerView, one row per RankingData, with every row bound by
 * ViewHolder.bind. The adapter owns the list and three per-list settings; it passes the shared
 * national ranking to each holder when the holder is created, and passes the two flags on each
 * bind. bind fills the school name, rank, record, strength, movement and mascot, then sets a tap
 * handler. The tap handler opens FollowingTeamDetailActivity for that row.
 */
package com.obdevex.mpscoreboard.ui.latest.latestdetail.rankings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemLatestDetailRankingDataBinding
import com.obdevex.mpscoreboard.model.favorites.FollowingTeamDetail
import com.obdevex.mpscoreboard.model.latestdetail.LatestDetailRankings
import com.obdevex.mpscoreboard.model.latestdetail.RankingData
import com.obdevex.mpscoreboard.ui.followingdetail.FollowingTeamDetailActivity
import com.obdevex.mpscoreboard.utils.MpUtil
import androidx.recyclerview.widget.RecyclerView

class LatestDetailRankingDataAdapter(private val rankings: List<RankingData>, private val nationalRanking: LatestDetailRankings, private val isNationalRankings: Boolean, private val isFilterBy: Boolean) :
    RecyclerView.Adapter<LatestDetailRankingDataAdapter.ViewHolder>() {

    /**
     * The holder keeps nationalRanking only so the tap handler can build a FollowingTeamDetail
     * from the tapped row together with that ranking.
     */
    class ViewHolder(private val binding: ItemLatestDetailRankingDataBinding, private val nationalRanking: LatestDetailRankings) : RecyclerView.ViewHolder(binding.root) {
        fun bind(rankingData: RankingData, isNationalRankings: Boolean, isFilterBy: Boolean) = with(binding) {

            // perform binding for school title/subtitle
            school.text = rankingData.schoolName.toString()
            schoolInfo.text = rankingData.getSchoolCityState()

            // post defers the check until the view is laid out, because ellipsizing can only be
            // measured then; a name that does not fit is swapped for its acronym.
            school.post {
                if (MpUtil.isTextViewEllipsized(school)) {
                    school.text = rankingData.schoolNameAcronym
                }
            }

            // The sign characters are stripped because the arrow icon shows the direction: "+3"
            // and "-3" both show "3". With filtering on, the dash_dash string is shown instead.
            movement.text = if (isFilterBy) movement.context.getString(R.string.dash_dash) else rankingData.movement.replace("+", "").replace("-", "")

            // perform binding for rank card
            standingPlacement.text = rankingData.rank.toString()

            // perform binding for overall record card
            ovr.text = rankingData.overallRecord
            // If MpUtil.containsTwoHyphens reports a true result, a trailing "-0" is dropped when
            // the text is longer than four characters, so "10-2-0" becomes "10-2".
            if (MpUtil.containsTwoHyphens(ovr)) {
                ovr.text = if (ovr.text.endsWith("-0") && ovr.text.length > 4) {
                    ovr.text.take(ovr.text.length - 2)
                } else {
                    ovr.text
                }
            }

            // perform binding for strength card
            str.text = rankingData.strength?.let {
                // The strength is shown with one decimal, so 12.345 becomes "12.3"; a null
                // strength shows "0.0".
                String.format("%.1f", it) } ?: "0.0"

            // if is from National Rankings, then hide it
            if (isNationalRankings) {
                str.visibility = View.GONE
            } else {
                str.visibility = View.VISIBLE
            }

            // perform binding for movement card
            // setting default to visible, will set invisible individually below
            movementImage.visibility = View.VISIBLE
            // Rows are recycled, so visibility is reset to VISIBLE first and every branch below
            // decides it again.
            if (isFilterBy) {
                // if it is filter by not show icon
                movementImage.visibility = View.INVISIBLE
            } else {
                // "--" has to be tested before "-" because "--" also contains "-". A "--" value
                // and a value with no sign both count as no movement and hide the icon.
                if (rankingData.movement.contains("--"))  {
                    movementImage.setImageResource(R.drawable.ic_rank_movement_down)
                    movementImage.visibility = View.INVISIBLE
                } else if (rankingData.movement.contains("+")) {
                    movementImage.setImageResource(R.drawable.ic_rank_movement_up)
                } else if (rankingData.movement.contains("-")) {
                    movementImage.setImageResource(R.drawable.ic_rank_movement_down)
                } else {
                    movementImage.setImageResource(R.drawable.ic_rank_movement_down)
                    movementImage.visibility = View.INVISIBLE
                }
            }

            // perform binding for school mascot image
            setSchoolMascotImage(rankingData)

            school.post {
                if (MpUtil.isTextViewEllipsized(school)) {
                    school.text = rankingData.schoolNameAcronym
                }
            }

            // The listener is replaced on every bind, so a recycled row always opens the team it
            // currently shows.
            root.setOnClickListener {
                FollowingTeamDetailActivity.start(it.context, FollowingTeamDetail.getFollowingTeamDetail(it.context, rankingData, nationalRanking, it.context.getString(R.string.ad_id_latest)))
            }
        }

        /**
         * The first letter of the school name is the fallback when there is no mascot URL, tinted
         * from schoolColor1 with obdevex_red passed as the fallback colour.
         */
        private fun setSchoolMascotImage(rankingData: RankingData) = with(binding) {
            // Setting text for placeholder
            schoolMascotText.text = rankingData.schoolName?.firstOrNull()?.toString() ?: ""
            // Setting color for school mascot text view
            schoolMascotText.setTextColor(MpUtil.parseTeamColor(schoolMascotText.context, rankingData.schoolColor1, R.color.obdevex_red))

            // If the school has mascot url then load the image with glide
            if (rankingData.schoolMascotUrl.isNullOrBlank().not()) {
                // Turn on the visibility of school mascot and turn off text
                schoolMascot.visibility = View.VISIBLE
                // Both views are set in each branch so a recycled row never keeps the image or the
                // letter from its previous school.
                schoolMascotText.visibility = View.INVISIBLE
                // Setup glide and load the image
                Glide.with(schoolMascot.context)
                    .load(rankingData.schoolMascotUrl)
                    .placeholder(R.drawable.background_placeholder_color)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(schoolMascot)
            } else {
                // Else turn on the school mascot text and hide the school mascot
                schoolMascot.visibility = View.INVISIBLE
                schoolMascotText.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return ViewHolder(ItemLatestDetailRankingDataBinding.inflate(layoutInflater, parent, false), nationalRanking)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The flags come from the adapter, so every row in one list is bound the same way.
        holder.bind(rankings[position], isNationalRankings, isFilterBy)
    }

    override fun getItemCount(): Int {
        return rankings.size
    }
}
