/*
 * Shows ScoreboardEntity items as pill views in a RecyclerView through a ListAdapter, whose
 * DiffUtil callback first matches items by id and then compares them with equals. The adapter
 * passes its click and delete callbacks to each ViewHolder it creates. Every bind sets fresh
 * listeners, so a recycled view reports the entity it shows now. Entities with type "0" or "-1"
 * become fixed action pills with no delete control.
 */
package com.obdevex.mpscoreboard.ui.scores

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemScoreboardEntityPillsBinding
import com.obdevex.mpscoreboard.model.scoreboard.ScoreboardEntity
import com.obdevex.mpscoreboard.utils.MpUtil

class ScoreboardEntityPillsAdapter(
    private val onClick: (ScoreboardEntity) -> Unit, private val onDelete: (ScoreboardEntity)->Unit
) :
    ListAdapter<ScoreboardEntity, ScoreboardEntityPillsAdapter.ViewHolder>(TeamItemDiffCallback()) {

    class ViewHolder(private val binding: ItemScoreboardEntityPillsBinding, private val onClick: (ScoreboardEntity) -> Unit,private val onDelete: (ScoreboardEntity)->Unit) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(scoreboardEntity: ScoreboardEntity) {
            // Type "0" is the "add scoreboard" pill, "-1" the "nearby games" pill
            if(scoreboardEntity.type =="0"){
                binding.name.text = binding.root.context.getString(R.string.add_scoreboard)
                binding.name.setTextColor(ContextCompat.getColor(binding.root.context,R.color.filter_color))
                binding.image.setImageResource(R.drawable.ic_blue_add_circle_24)
                // Both close views must be hidden here because holders are recycled: a view that
                // last showed a regular pill would otherwise keep its delete button visible.
                binding.close.visibility = View.GONE
                binding.closeClick.visibility = View.GONE
            }else if(scoreboardEntity.type =="-1"){
                binding.name.text = binding.root.context.getString(R.string.near_by_games)
                binding.name.setTextColor(ContextCompat.getColor(binding.root.context,R.color.filter_color))
                binding.image.setImageResource(R.drawable.ic_location)
                binding.close.visibility = View.GONE
                binding.closeClick.visibility = View.GONE
            }else{
                // Text color and close visibility are set again in this branch to undo the styling
                // left over when a special pill's view is reused.
                binding.name.setTextColor(ContextCompat.getColor(binding.root.context,R.color.text_gray))
                binding.name.text = scoreboardEntity.name
                binding.image.setImageDrawable(
                    MpUtil.getSportImage(binding.name.context, scoreboardEntity.sport)
                )
                binding.close.visibility = View.VISIBLE
                binding.closeClick.visibility = View.VISIBLE

            }
            // The listeners are set on every bind so they capture the current entity rather than
            // the one the view was first bound to; on special pills closeClick is GONE, so only
            // the root click is reachable.
            binding.closeClick.setOnClickListener {
                onDelete(scoreboardEntity)
            }
            binding.root.setOnClickListener {
                onClick(scoreboardEntity)
            }
        }
    }

    /**
     * Items with the same id count as the same row, and the row is redrawn only when equals
     * reports that the entity changed.
     */
    class TeamItemDiffCallback : DiffUtil.ItemCallback<ScoreboardEntity>() {
        override fun areItemsTheSame(
            oldItem: ScoreboardEntity,
            newItem: ScoreboardEntity,
        ): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: ScoreboardEntity,
            newItem: ScoreboardEntity,
        ):Boolean = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemScoreboardEntityPillsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding,onClick,onDelete)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val current = getItem(position)
        holder.bind(current)
    }
}
