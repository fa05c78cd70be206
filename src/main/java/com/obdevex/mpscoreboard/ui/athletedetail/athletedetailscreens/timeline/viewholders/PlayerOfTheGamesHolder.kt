/*
 * Binds a player-of-the-game entry in the athlete timeline. Shared fields go through
 * TimelineHolder.bind together with the tab callback. The item's players then feed a pager of
 * badges with a dot indicator tinted by the school color. The holder keeps its own list, clears it
 * on every bind, refills it from the item and hands it to a new PlayerOfTheGameAdapter.
 */
package com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.timeline.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemTimelinePlayerofthegamesBinding
import com.obdevex.mpscoreboard.model.athletedetail.PlayerOfTheGame
import com.obdevex.mpscoreboard.model.athletedetail.TimelineItem
import com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.timeline.PlayerOfTheGameAdapter
import com.obdevex.mpscoreboard.utils.MpUtil

class PlayerOfTheGamesHolder(
    private val binding: ItemTimelinePlayerofthegamesBinding,
    private val schoolColor: String?,
    private val switchTabEvent: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * This list belongs to the holder and is reused across binds. The adapter created in bind
     * reads this same list object.
     */
    private val playerOfTheGames: MutableList<PlayerOfTheGame> = mutableListOf()

    fun bind(timelineItem: TimelineItem) {
        with(binding) {
            TimelineHolder.bind(title, text, date, linksTxt, share, timelineItem, switchTabEvent)

            playerOfTheGames.clear()
            timelineItem.data?.playersOfTheGame?.let {
                playerOfTheGames.addAll(it)
                viewPagerPlayerofgames.adapter = PlayerOfTheGameAdapter(playerOfTheGames)
                // Keeps every page alive off screen, for example a limit of 3 for three players.
                // coerceAtLeast(1) is needed because ViewPager2 rejects a limit of zero.
                viewPagerPlayerofgames.offscreenPageLimit = playerOfTheGames.size.coerceAtLeast(1)
                // Falls back to the obdevex_red color resource when the school color cannot be
                // used.
                dotsIndicator.setDotIndicatorColor(MpUtil.parseTeamColor(dotsIndicator.context, schoolColor, R.color.obdevex_red))
                dotsIndicator.setViewPager2(viewPagerPlayerofgames)
                // The dots appear only with two or more pages, since a single badge has nothing to
                // page between.
                if (playerOfTheGames.size < 2) {
                    dotsIndicator.visibility = View.GONE
                } else {
                    dotsIndicator.visibility = View.VISIBLE
                }
            }
        }
    }
}
