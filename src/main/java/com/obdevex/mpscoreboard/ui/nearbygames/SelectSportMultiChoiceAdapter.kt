/*
 * Lists sport names from a string array, each row with an image and a checked or unchecked icon.
 * Each row toggles its entry in a shared, caller-owned selection list, keyed as gender, a space,
 * then the displayed name. Every `ViewHolder` holds the same list reference. A click adds the
 * entry, up to three, or removes it, reports through `onClick(show)` and then rebinds its row.
 */
package com.obdevex.mpscoreboard.ui.nearbygames

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemSelectSportMultiChoiceBinding
import com.obdevex.mpscoreboard.utils.MpUtil

class SelectSportMultiChoiceAdapter(
    private var sportList: Array<String>,
    private var selectedSportList: MutableList<String>,
    private val gender: String,
    private val onClick: (show: Boolean) -> Unit
) :
    RecyclerView.Adapter<SelectSportMultiChoiceAdapter.ViewHolder>() {

    class ViewHolder(
        private val binding: ItemSelectSportMultiChoiceBinding,
        private var selectedSportList: MutableList<String>,
        private val gender: String,
        private val onClick: (show: Boolean) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(sportName: String) {
            val holder = this

            // The key is built from the displayed text. For this row it is the gender string
            // followed by " Beach Volleyball", not the raw array entry. The image is still looked
            // up with the raw `sportName`.
            if (sportName.equals("Girls Beach Volleyball", true)){
                binding.sportName.text = "Beach Volleyball"
            }
            else{
                binding.sportName.text = sportName
            }
            binding.sportImage.setImageDrawable(MpUtil.getSportImage(binding.sportImage.context, sportName))
            // The check icon is recomputed from the list on every bind, because recycled holders
            // keep the icon of their previous row.
            if (selectedSportList.contains("${gender} ${binding.sportName.text}")) {
                binding.sportName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_checked, 0)
            } else {
                binding.sportName.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_unchecked,
                    0
                )
            }

            binding.root.setOnClickListener {
                var show = false
                if (selectedSportList.contains("${gender} ${binding.sportName.text}")) {
                    selectedSportList.remove("${gender} ${binding.sportName.text}")
                } else {
                    // Adding is allowed only below three entries. With three selected, tapping an
                    // unselected row changes nothing and sends `show = true`. Tapping a selected
                    // row always removes it, even at the cap.
                    if (selectedSportList.size < 3) {
                        selectedSportList.add("${gender} ${binding.sportName.text}")
                    } else {
                        show = true
                    }
                }
                onClick(show)
                // Only this row is rebound, which redraws its icon from the updated list; the
                // other rows already show their correct state.
                holder.bindingAdapter?.notifyItemChanged(holder.bindingAdapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            ItemSelectSportMultiChoiceBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            selectedSportList,
            gender,
            onClick
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(sportList[position])
    }

    override fun getItemCount(): Int {
        return sportList.size
    }
}
