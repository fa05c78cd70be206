/*
 * Shows contest dates as a RecyclerView list, labelling today's date with a string resource and
 * other dates as short weekday-month-day text, and highlights one selected row. The selection
 * lives in selectedPosition. A tap, or a call to onClick(position), moves the selection, refreshes
 * the old and new rows, then passes that date's contest ids and date to the callback.
 */
package com.obdevex.mpscoreboard.ui.scores

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemContestDatesBinding
import com.obdevex.mpscoreboard.model.scores.ContestDate
import com.obdevex.mpscoreboard.utils.MpUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ContestDatesAdapter(
    private val contestDates: List<ContestDate>,
    private val onClick: (List<String>, Date?) -> Unit
) : RecyclerView.Adapter<ContestDatesAdapter.ViewHolder>() {

    /**
     * -1 means nothing is selected, and bind then draws every row unhighlighted.
     */
    private var selectedPosition: Int = -1

    class ViewHolder(private val binding: ItemContestDatesBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Locale.US keeps weekday and month names in English whatever the device locale, with the
         * day printed without a leading zero.
         */
        private val dateFormat = SimpleDateFormat("EEE MMM d", Locale.US)

        fun bind(contestDate: ContestDate, selectedPosition: Int) {
            binding.apply {
                // A null contestDate leaves the recycled view's earlier text in place.
                contestDate.contestDate?.let {
                    when (MpUtil.isToday(it)) {
                        true -> {
                            date.text = date.context.getString(R.string.today)
                        }
                        false -> {
                            date.text = dateFormat.format(it)
                        }
                    }
                }

                // The -1 check stops a holder with no adapter position, which also reports -1,
                // from matching an empty selection.
                if (selectedPosition != -1 && selectedPosition == adapterPosition) {
                    indicator.visibility = View.VISIBLE
                    date.setTextColor(ContextCompat.getColor(date.context, R.color.obdevex_black))
                } else {
                    indicator.visibility = View.INVISIBLE
                    date.setTextColor(ContextCompat.getColor(date.context, R.color.text_light_gray))
                }
            }
        }
    }

    fun onClick(position: Int) {
        // Positions past the end are ignored, with no highlight change and no callback.
        if (contestDates.size > position) {
            updateSelectedPosition(position)
            onClick.invoke(contestDates[position].contestIds, contestDates[position].contestDate)
        }
    }

    /**
     * Moves the highlight without invoking the callback.
     */
    fun updateSelectedPosition(position: Int) {
        changeSelectedPosition(position)
    }

    // Refreshes both the previously selected and the newly selected item.
    private fun changeSelectedPosition(position: Int) {
        val previousPosition = selectedPosition
        selectedPosition = position
        notifyItemChanged(previousPosition)
        notifyItemChanged(selectedPosition)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemContestDatesBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val date = contestDates[position]
        // The position is read when the tap happens, but the date passed on is the one captured at
        // bind time.
        holder.itemView.setOnClickListener {
            changeSelectedPosition(holder.adapterPosition)
            onClick.invoke(date.contestIds, date.contestDate)
        }
        holder.bind(date, selectedPosition)
    }

    override fun getItemCount(): Int {
        return contestDates.size
    }
}
