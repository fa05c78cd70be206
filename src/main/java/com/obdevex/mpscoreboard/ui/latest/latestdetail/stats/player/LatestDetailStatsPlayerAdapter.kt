/*
 * Renders a stats screen from a list of stat groups. Each group's own type picks its row: type 2
 * becomes a footer with two web links, and any other type becomes a leader card. A card shows the
 * group's first athlete in its header and passes the remaining athletes to a nested
 * LatestDetailStatsPlayerListAdapter. Taps open AthleteDetailsActivity or WebViewActivity. The
 * genderSport value goes from the constructor to each footer and into its stat-definitions link.
 */
package com.obdevex.mpscoreboard.ui.latest.latestdetail.stats.player

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemLatestDetailStatsFooterBinding
import com.obdevex.mpscoreboard.databinding.ItemLatestDetailStatsPlayerBinding
import com.obdevex.mpscoreboard.model.WebViewModel
import com.obdevex.mpscoreboard.model.latestdetail.Athlete
import com.obdevex.mpscoreboard.model.latestdetail.PlayerGroupStat
import com.obdevex.mpscoreboard.ui.WebViewActivity
import com.obdevex.mpscoreboard.ui.athletedetail.AthleteDetailsActivity
import com.obdevex.mpscoreboard.utils.MpUtil

class LatestDetailStatsPlayerAdapter(private val groupStats: List<PlayerGroupStat>, private val genderSport: String) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // View type 2 marks the footer row
        if (viewType == 2) {
            val binding = ItemLatestDetailStatsFooterBinding.inflate(layoutInflater, parent, false)
            return FooterHolder(binding, genderSport)
        } else {
            val binding = ItemLatestDetailStatsPlayerBinding.inflate(layoutInflater, parent, false)
            return ViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The element is read before the holder type is checked, so the footer also needs its own
        // entry in groupStats, even though FooterHolder ignores that entry's data.
        val groupStat = groupStats[position]
        if (holder is FooterHolder) {
            holder.bind()
        } else if (holder is ViewHolder) {
            holder.bind(groupStat)
        }
    }

    override fun getItemCount(): Int {
        return groupStats.size
    }

    override fun getItemViewType(position: Int): Int {
        // The row kind comes straight from the data, so the list sets where the footer sits. For
        // example, three stat groups followed by one entry of type 2 give three cards and then a
        // footer.
        return groupStats[position].type
    }

    class ViewHolder(private val binding: ItemLatestDetailStatsPlayerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(groupStat: PlayerGroupStat) {
            val binding = binding
            binding.contextName.text = groupStat.statDisplayName
            // The copy lets the leader be removed without changing groupStat.athletes. For
            // example, with four athletes the first fills the header and three go to the nested
            // list. With none, athlete is null and the header fields get null text.
            val list = ArrayList<Athlete>()
            list.addAll(groupStat.athletes)
            val athlete = list.removeFirstOrNull()
            binding.athleteName.text = athlete?.fullName
            binding.position.text = athlete?.positions
            binding.athletePlacement.text = "${athlete?.rowNumber}"
            binding.athleteInfo.text = athlete?.schoolFormattedName
            // The tag records which athlete this view was bound to. The posted check runs after
            // layout and swaps in the acronym only if the text was ellipsized and the holder has
            // not been rebound to another athlete in the meantime.
            binding.athleteInfo.tag = athlete
            binding.athleteInfo.post {
                if (binding.athleteInfo.tag === athlete && MpUtil.isTextViewEllipsized(binding.athleteInfo)) {
                    binding.athleteInfo.text = athlete?.schoolNameAcronym
                }
            }
            // Missing IDs, names, photo and colour are passed as empty strings, while city and
            // state are passed through as they are, possibly null.
            binding.athleteClick.setOnClickListener {
                AthleteDetailsActivity.start(
                    it.context,
                    athlete?.careerId ?: "",
                    athlete?.fullName ?: "",
                    athlete?.athletePhotoUrl ?: "",
                    athlete?.teamId ?: "",
                    athlete?.schoolName ?: "",
                    athlete?.schoolColor1 ?: "",
                    athlete?.schoolCity,
                    athlete?.schoolState
                )
            }
            Glide.with(binding.athleteImage.context)
                .load(athlete?.athletePhotoUrl)
                .placeholder(R.drawable.ic_profile_placeholder)
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.athleteImage)
            // Only the first stat of the leader fills the value and header fields. An athlete with
            // no stats leaves them null.
            val stat = athlete?.stats?.getOrNull(0)
            binding.statsValue.text = stat?.value
            binding.athleteStatsName.text = stat?.header
            // String.replace swaps every "X" in the resource text for the stat's display name.
            binding.fullLeaders.text = binding.fullLeaders.context.getString(R.string.full_x_leaders)
                .replace("X", "${stat?.displayName}")
            // A new nested adapter is built on every bind, holding the athletes left after the
            // leader was removed.
            binding.recyclerViewPlayers.adapter = LatestDetailStatsPlayerListAdapter(list)

            binding.fullLeaders.setOnClickListener {
                WebViewModel(
                    it.context.getString(R.string.full_stats),
                    groupStat.fullStatLeadersUrl,
                    "",
                    it.context.getString(R.string.ad_id_latest)
                ).also { webViewModel ->
                    WebViewActivity.start(it.context, webViewModel)
                }
            }
        }
    }

    /**
     * Holds genderSport so the stat-definitions link can carry it as a query parameter.
     */
    class FooterHolder(private val binding: ItemLatestDetailStatsFooterBinding, private val genderSport: String) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            val binding = binding
            binding.statDefinitions.setOnClickListener { view ->
                WebViewModel(
                    binding.root.context.getString(R.string.stat_definitions),
                    "https://www.scoreboard.example/popup/stat_descriptions.aspx?gendersport=$genderSport",
                    "",
                    view.context.getString(R.string.ad_id_latest)
                ).also { webViewModel ->
                    WebViewActivity.start(view.context, webViewModel)
                }
            }
            // Unlike the definitions link, this link's address does not depend on genderSport.
            binding.statFaqs.setOnClickListener { view ->
                WebViewModel(
                    binding.root.context.getString(R.string.support),
                    "https://support.scoreboard.example/hc/en-us/articles/4404593358107",
                    "",
                    view.context.getString(R.string.ad_id_latest)
                ).also { webViewModel ->
                    WebViewActivity.start(view.context, webViewModel)
                }
            }
        }
    }
}
