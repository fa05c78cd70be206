/*
 * Shows a fixed array of sport names as rows, each with its name and an image looked up from that
 * name. A tapped sport name is reported through the onClick callback. The adapter hands the same
 * callback to every view holder it creates.
 */
package com.obdevex.mpscoreboard.ui.search.searchathlete

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obdevex.mpscoreboard.databinding.ItemSearchAthleteSelectSportBinding
import com.obdevex.mpscoreboard.utils.MpUtil

class SearchSportsWithCoEdAdapter(
    private var sportList: Array<String>,
    private val onClick: (String) -> Unit
) : RecyclerView.Adapter<SearchSportsWithCoEdAdapter.ViewHolder>() {

    class ViewHolder(
        private val binding: ItemSearchAthleteSelectSportBinding,
        private val onClick: (String) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(sportName: String) {
            binding.sportName.text = sportName
            binding.sportImage.setImageDrawable(
                MpUtil.getSportImage(binding.sportImage.context, sportName)
            )
            // The listener is replaced on every bind, so a recycled row reports the sport it now
            // shows rather than the one it first held.
            binding.root.setOnClickListener {
                onClick.invoke(sportName)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        ItemSearchAthleteSelectSportBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ), onClick
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(sportList[position])

    override fun getItemCount() = sportList.size
}
