/*
 * Shows each sport name from the array as a row with its sport image and reports taps to onClick
 * by adapter position. onCreateViewHolder inflates the row binding and hands it the callback, and
 * bind sets the text, image and click listener whenever a row is reused.
 */
package com.obdevex.mpscoreboard.ui.search.searchathlete

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obdevex.mpscoreboard.databinding.ItemSearchAthleteSelectSportBinding
import com.obdevex.mpscoreboard.utils.MpUtil

class SelectSportAdapter(private var sportList: Array<String>, private val onClick: (position: Int) -> Unit) :
    RecyclerView.Adapter<SelectSportAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSearchAthleteSelectSportBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding, onClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(sportList[position])
    }

    override fun getItemCount(): Int {
        return sportList.size
    }

    class ViewHolder(
        private val binding: ItemSearchAthleteSelectSportBinding,
        private val onClick: (position: Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(sportName: String) {
            // The name "Girls Beach Volleyball" (in any letter case) is shown as "Beach
            // Volleyball", but the image lookup below still receives the unchanged name.
            if (sportName.equals("Girls Beach Volleyball", ignoreCase = true)) {
                binding.sportName.text = "Beach Volleyball"
            } else {
                binding.sportName.text = sportName
            }
            binding.sportImage.setImageDrawable(MpUtil.getSportImage(binding.sportImage.context, sportName))
            binding.root.setOnClickListener {
                // The position is read when the tap happens, so the callback gets the row's
                // current position rather than the position it had at bind time.
                onClick(adapterPosition)
            }
        }
    }
}
