/*
 * Shows a list of GameOfTheWeek entries as selectable rows, each with a reformatted date, a title,
 * a checkmark on the selected row and a divider under every row but the last. The adapter passes
 * each holder the item, the selected position and the list size. The holder compares these with
 * its own bindingAdapterPosition to decide what is visible. Taps go back as a position through the
 * onClick lambda, except on placeholder rows, which are also drawn in gray.
 */
package com.obdevex.mpscoreboard.ui.watch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemGameOfTheWeekSelectorBinding
import com.obdevex.mpscoreboard.model.watch.GameOfTheWeek
import com.obdevex.mpscoreboard.utils.MpConstants
import java.util.Date

class GameOfTheWeekSelectorAdapter(
    private var gameOfTheWeeks: List<GameOfTheWeek>,
    private var selectedPosition: Int,
    private val onClick: (Int) -> Unit
) :
    RecyclerView.Adapter<GameOfTheWeekSelectorAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemGameOfTheWeekSelectorBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding, onClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The checkmark follows the selectedPosition given to the constructor; nothing in this
        // adapter changes that value afterwards.
        holder.bind(gameOfTheWeeks[position], selectedPosition, gameOfTheWeeks.size)
    }

    override fun getItemCount(): Int = gameOfTheWeeks.size

    class ViewHolder(
        private val binding: ItemGameOfTheWeekSelectorBinding,
        private val onClick: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(gameOfTheWeek: GameOfTheWeek, selectedPosition: Int, listSize: Int) {
            val date = MpConstants.CONTEST_DATE_FORMAT.parse(gameOfTheWeek.contestDate)
            // If parse gives null, the row shows today's date instead of an empty label.
            binding.date.text = MpConstants.M_DD_DATE_FORMAT.format(date ?: Date())
            binding.gameOfTheWeek.text = gameOfTheWeek.gameTitle
            // Example: with three items and selectedPosition 1, only the middle row shows the
            // checkmark, and only the row at position 2 (listSize - 1) hides its divider.
            if (bindingAdapterPosition == selectedPosition) {
                binding.checkmark.visibility = View.VISIBLE
            } else {
                binding.checkmark.visibility = View.GONE
            }
            if (bindingAdapterPosition == listSize - 1) {
                binding.divider.visibility = View.GONE
            } else {
                binding.divider.visibility = View.VISIBLE
            }

            // Both branches set every color because holders are recycled; without the else branch,
            // a real row bound after a placeholder would keep the gray text.
            if (gameOfTheWeek.isPlaceholder) {
                binding.gameOfTheWeek.setTextColor(
                    ContextCompat.getColor(
                        binding.gameOfTheWeek.context,
                        R.color.text_gray
                    )
                )
                binding.dateDivider.setBackgroundColor(
                    ContextCompat.getColor(
                        binding.gameOfTheWeek.context,
                        R.color.text_gray
                    )
                )
                binding.date.setTextColor(
                    ContextCompat.getColor(
                        binding.gameOfTheWeek.context,
                        R.color.text_gray
                    )
                )
            } else {
                binding.gameOfTheWeek.setTextColor(
                    ContextCompat.getColor(
                        binding.gameOfTheWeek.context,
                        R.color.obdevex_white
                    )
                )
                binding.dateDivider.setBackgroundColor(
                    ContextCompat.getColor(
                        binding.gameOfTheWeek.context,
                        R.color.obdevex_white
                    )
                )
                binding.date.setTextColor(
                    ContextCompat.getColor(
                        binding.gameOfTheWeek.context,
                        R.color.obdevex_white
                    )
                )
            }
            // A new listener is set on each bind so it captures this row's item. It reads
            // bindingAdapterPosition when tapped, so it reports the row's position at that moment.
            binding.root.setOnClickListener {
                if (gameOfTheWeek.isPlaceholder) {
                    return@setOnClickListener
                }
                onClick(bindingAdapterPosition)
            }
        }
    }
}
