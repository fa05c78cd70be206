/*
 * A RecyclerView adapter that renders a list of ranking sections, where each item's type field
 * picks one of three row layouts. Type 0 shows an "updated" date, type 2 shows a minimum-games
 * line that opens an about-rankings web page, and any other value shows a ranking block. That
 * block nests its own adapter and opens the full-rankings screen. The national-rankings flag,
 * filter-by flag and team size are set through setters and only read when a ranking row is bound,
 * so the caller must refresh the list for changes to show on rows already on screen.
 */
package com.obdevex.mpscoreboard.ui.latest.latestdetail.rankings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemLatestDetailRankingBinding
import com.obdevex.mpscoreboard.databinding.ItemLatestDetailRankingMissingGamesBinding
import com.obdevex.mpscoreboard.databinding.ItemLatestDetailRankingUpdatedBinding
import com.obdevex.mpscoreboard.model.WebViewModel
import com.obdevex.mpscoreboard.model.latestdetail.LatestDetailRankings
import com.obdevex.mpscoreboard.ui.WebViewActivity
import com.obdevex.mpscoreboard.utils.MpConstants

/**
 * The list is held as given, and both the item count and each row's view type are read straight
 * from it.
 */
class LatestDetailRankingsAdapter(private val rankings: List<LatestDetailRankings>, private var teamSize: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * None of the setters below notify the adapter, so new values reach only rows bound after the
     * change.
     */
    private var isNationalRankings = false
    private var isFilterBy = false

    fun setIsNationalRankings(nationalRankings: Boolean) {
        this.isNationalRankings = nationalRankings
    }

    fun updateTeamSize(tempTeamSize: Int) {
        this.teamSize = tempTeamSize
    }

    fun setIsFilterBy(filterBy: Boolean) {
        this.isFilterBy = filterBy
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The viewType is the item's type from getItemViewType, so a type of 1 or 5 falls through
        // to the else branch and gets a RankingHolder.
        return when (viewType) {
            0 -> UpdatedHolder(ItemLatestDetailRankingUpdatedBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            2 -> MissingRankingHolder(ItemLatestDetailRankingMissingGamesBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> RankingHolder(ItemLatestDetailRankingBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val ranking = rankings[position]
        // Binding is chosen by holder class rather than by view type, and the when has no else
        // branch, so it relies on onCreateViewHolder creating only these three holders.
        when (holder) {
            is RankingHolder -> holder.bind(ranking, isNationalRankings, isFilterBy, teamSize)
            is UpdatedHolder -> holder.bind(ranking)
            is MissingRankingHolder -> holder.bind(ranking)
        }
    }

    override fun getItemCount(): Int {
        return rankings.size
    }

    override fun getItemViewType(position: Int): Int {
        return rankings[position].type
    }


    class RankingHolder(private val binding: ItemLatestDetailRankingBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(ranking: LatestDetailRankings, isNationalRankings: Boolean, isFilterBy: Boolean, teamSize: Int) {
            binding.apply {
                // A new nested adapter is built on every bind from this item's rankingData and the
                // flags as they stand at bind time.
                recyclerViewRankings.adapter = LatestDetailRankingDataAdapter(ranking.rankingData, ranking, isNationalRankings, isFilterBy)
                fullRankings.setOnClickListener {
                    // The gender and sport are joined with a comma into a single label argument,
                    // and the team size is the adapter's current value passed in at bind.
                    LatestDetailFullRankingActivity.start(it.context, ranking.contextType, ranking.contextId, ranking.year, "${ranking.gender}, ${ranking.sport}", teamSize, ranking.contextName, ranking.sportSeasonId, ranking.season)
                }
            }
        }
    }

    class UpdatedHolder(private val binding: ItemLatestDetailRankingUpdatedBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(ranking: LatestDetailRankings) {
            // The updatedOn string is parsed with the contest date format, then shown in
            // month/day/year form after the "updated" label.
            val date = MpConstants.CONTEST_DATE_FORMAT.parse(ranking.updatedOn)
            binding.date.text = "${binding.date.context.getString(R.string.updated)}: ${MpConstants.M_D_YYYY_DATE_FORMAT.format(date)}"
        }
    }

    class MissingRankingHolder(private val binding: ItemLatestDetailRankingMissingGamesBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(ranking: LatestDetailRankings) {
            binding.minimumGamesPlayed.text = "${binding.minimumGamesPlayed.context.getString(R.string.minimum_games_played)}: ${ranking.minimumGamesPlayed}"
            // The text is set even when the value is empty, but the view is hidden in that case.
            binding.minimumGamesPlayed.visibility = if (ranking.minimumGamesPlayed.isEmpty()) View.GONE else View.VISIBLE
            binding.root.setOnClickListener {
                WebViewActivity.start(it.context, WebViewModel(binding.root.context.getString(R.string.about_rankings), "https://www.sports-news.example/m/news/how-the-rankings-work.htm", "", it.context.getString(R.string.ad_id_latest)))
            }
        }
    }
}
