/*
 * Row holder for a horizontal video strip: bind trims the incoming videos to a preview list and
 * hands both lists, with the constructor's sports and gender values, to a fresh nested adapter.
 */
package com.obdevex.mpscoreboard.ui.latest.latestadapter

import androidx.recyclerview.widget.RecyclerView
import com.obdevex.mpscoreboard.databinding.ItemLatestAdapterHorizontalVideosBinding
import com.obdevex.mpscoreboard.model.latest.Video
import com.obdevex.mpscoreboard.ui.latest.LatestVideoAdapter

class HorizontalVideosHolder(private val binding: ItemLatestAdapterHorizontalVideosBinding, private val sports:String?="",private var gender:String?="") :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(videos: List<Video>) {
        val finalList = ArrayList<Video>()
        // With an empty list the adapter is cleared, so the recycler shows no videos from an
        // earlier binding.
        if (videos.isNotEmpty()) {
            // Copies only the first ten videos; for 15 input videos, indices 0 to 9 go into
            // finalList and the rest stay only in the full list.
            for (i in videos.indices) {
                if(i<10){
                    finalList.add(videos[i])
                }
            }
            val adapter = LatestVideoAdapter(finalList, videos, sports, gender)
            binding.recyclerViewVideos.adapter = adapter
        } else {
            binding.recyclerViewVideos.adapter = null
        }
        binding.root.requestDisallowInterceptTouchEvent(true)
    }
}
