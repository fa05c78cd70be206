/*
 * Feeds a ViewPager2 with one page per video. When the list holds more than one video, page 0 is a
 * blank placeholder Fragment. Every other page is an ObdeVexShortsFragment built from that video's
 * id and thumbnail. When a page view leaves the window, the adapter finds its fragment by the "f"
 * plus position tag and has it destroy its player.
 */
package com.obdevex.mpscoreboard.ui.video.shorts

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder
import com.obdevex.mpscoreboard.model.latest.Video

class ObdeVexShortsPagerAdapter(private val activity: FragmentActivity,
                                 private val videos: ArrayList<Video>
) : FragmentStateAdapter(activity) {

    override fun createFragment(position: Int): Fragment {
        // Example: with 3 videos, position 0 is blank and positions 1 and 2 are players. With 1
        // video, position 0 is a player.
        return if(videos.size > 1 && position == 0){
            Fragment()
        }else{
            ObdeVexShortsFragment.getInstance(videos[position].videoId, videos[position].thumbnailUrl)
        }
    }

    override fun onViewDetachedFromWindow(holder: FragmentViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (activity.supportFragmentManager.findFragmentByTag("f"+holder.adapterPosition) as? ObdeVexShortsFragment)?.onDestroyVideoPlayer()
    }

    override fun getItemCount(): Int {
        return videos.size
    }
}
