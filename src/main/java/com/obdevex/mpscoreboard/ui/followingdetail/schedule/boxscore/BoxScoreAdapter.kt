/*
 * Builds a horizontal box score in which each column holds an away score and a home score, with
 * divider items mixed in. Typed text is stored in two caller-owned string lists indexed by adapter
 * position, and each edit reports its side and position through scoreChangedListener. Focus state
 * passes from the holders up into adapter fields through a callback. That state is then pushed
 * back into bind, so the focused box asks for focus again after a rebind. changeSelectedPosition
 * and updateFocusFirstBox trigger those rebinds.
 */
package com.obdevex.mpscoreboard.ui.followingdetail.schedule.boxscore

import android.graphics.drawable.Drawable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.widget.doOnTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemBoxScoreLineBinding
import com.obdevex.mpscoreboard.databinding.ItemBoxscoreBinding
import com.obdevex.mpscoreboard.model.boxscore.Score

class BoxScoreAdapter(
    private val scoresPair: List<Pair<Score, Score>>,
    private val awayTeamEditTextList: MutableList<String>,
    private val homeTeamEditTextList: MutableList<String>,
    private val editTextFocus: (Boolean) -> Unit,
    private val editTextFocusChangeListener: (Int) -> Unit,
    private val scoreChangedListener: (Boolean, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds -1 until changeSelectedPosition is first called. bind compares it with each holder's
     * position to decide where focus should return.
     */
    private var selectedPosition: Int = -1
    /**
     * The two flags below are written by the holders' focus callback and record which side of the
     * selected column last had focus.
     */
    private var teamEditTextFocused = false
    private var opponentEditTextFocused = false
    /**
     * This is a one-shot request. onBindViewHolder clears it after focusing the away box at
     * position 0.
     */
    private var focusFirstBox = false
    private var whiteBoxDrawable: Drawable? = null
    private var grayBoxDrawable: Drawable? = null

    /**
     * Clearing this flag stops a later rebind of the selected column from pulling focus back into
     * the home box.
     */
    fun updateTeamEditTextFocused() {
        teamEditTextFocused = false
    }

    fun updateOpponentEditTextFocused() {
        opponentEditTextFocused = false
    }

    /**
     * Rebinding position 0 lets onBindViewHolder see the flag and consume it.
     */
    fun updateFocusFirstBox() {
        focusFirstBox = true
        notifyItemChanged(0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 2) {
            val itemScoreLineBinding = ItemBoxScoreLineBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            LineViewHolder(itemScoreLineBinding)
        } else {
            val itemBoxscoreBinding =
                ItemBoxscoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // Clearing the transformation method shows the score text exactly as it is typed.
            itemBoxscoreBinding.awayTeamScore.transformationMethod = null
            itemBoxscoreBinding.homeTeamScore.transformationMethod = null
            // The drawables are reloaded on every score-holder creation and handed to the new
            // holder.
            whiteBoxDrawable = AppCompatResources.getDrawable(
                parent.context,
                R.drawable.background_stroke_color_card_white_round_4
            )
            grayBoxDrawable = AppCompatResources.getDrawable(
                parent.context,
                R.drawable.background_stroke_color_card_light_grey_round_4
            )

            // The trailing lambda copies the holder's focus report into the adapter's flags. Home
            // focus arrives as (true, false) and away focus as (false, true).
            ViewHolder(
                itemBoxscoreBinding,
                whiteBoxDrawable,
                grayBoxDrawable,
                editTextFocus,
                editTextFocusChangeListener,
                scoreChangedListener,
            ) { teamFocus: Boolean, opponentFocus: Boolean ->
                teamEditTextFocused = teamFocus
                opponentEditTextFocused = opponentFocus
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            holder.bind(
                scoresPair[position],
                selectedPosition,
                teamEditTextFocused,
                opponentEditTextFocused,
                awayTeamEditTextList,
                homeTeamEditTextList
            )
            // adapterPosition is checked here, so the first-box request applies only to the holder
            // currently at position 0.
            if (focusFirstBox && holder.adapterPosition == 0) {
                holder.binding.awayTeamScore.requestFocus()
                focusFirstBox = false
            }
        }
    }

    /**
     * Both the old and new positions are rebound. For example, moving from 2 to 5 refreshes column
     * 2 and then column 5, where bind restores focus from the flags.
     */
    fun changeSelectedPosition(position: Int) {
        val oldSelectedPosition = selectedPosition
        selectedPosition = position
        notifyItemChanged(oldSelectedPosition)
        notifyItemChanged(selectedPosition)
    }

    class ViewHolder(
        val binding: ItemBoxscoreBinding,
        private val whiteBoxDrawable: Drawable?,
        private val grayBoxDrawable: Drawable?,
        private val editTextFocus: (Boolean) -> Unit,
        private val editTextFocusChangeListener: (Int) -> Unit,
        val scoreChangedListener: (Boolean, Int) -> Unit,
        private val scoreFocusListener: (Boolean, Boolean) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {

        private var homeScoreWatcher: TextWatcher? = null
        private var awayScoreWatcher: TextWatcher? = null

        fun bind(
            scorePair: Pair<Score, Score>,
            selectedPosition: Int,
            teamEditTextFocused: Boolean,
            opponentEditTextFocused: Boolean,
            awayTeamEditTextList: MutableList<String>,
            homeTeamEditTextList: MutableList<String>
        ) {
            // For columns whose displayName is "hits" or "errors", ignoring case, the label is the
            // displayName. Every other column shows its header.
            if (!scorePair.first.displayName.equals("hits", true) && !scorePair.first.displayName.equals("errors", true)) {
                binding.header.text = scorePair.first.header
            } else {
                binding.header.text = scorePair.first.displayName
            }

            // Overtime columns and columns headed "SO", ignoring case, get the gray box. All other
            // columns get the white box.
            if(!scorePair.first.isOvertime){
                if(scorePair.first.header.equals("SO", true)){
                    binding.awayTeamScore.background = grayBoxDrawable
                    binding.homeTeamScore.background = grayBoxDrawable
                }else{
                    binding.awayTeamScore.background = whiteBoxDrawable
                    binding.homeTeamScore.background = whiteBoxDrawable
                }
            }else{
                binding.awayTeamScore.background = grayBoxDrawable
                binding.homeTeamScore.background = grayBoxDrawable
            }

            // The focus listeners are replaced on every bind, so each one reports this holder's
            // current adapterPosition.
            binding.homeTeamScore.onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus ->
                    editTextFocus(hasFocus)
                    if (hasFocus) {
                        scoreFocusListener(true, false)
                        editTextFocusChangeListener(adapterPosition)
                    }
                }
            binding.awayTeamScore.onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus ->
                    editTextFocus(hasFocus)
                    if (hasFocus) {
                        scoreFocusListener(false, true)
                        editTextFocusChangeListener(adapterPosition)
                    }
                }

            // The previous watchers are removed before setText. Without this, loading a recycled
            // holder would overwrite the new position's list entries and fire
            // scoreChangedListener.
            homeScoreWatcher?.let { binding.homeTeamScore.removeTextChangedListener(it) }
            awayScoreWatcher?.let { binding.awayTeamScore.removeTextChangedListener(it) }
            // Both lists are indexed by adapterPosition, so each needs an entry for every position
            // in scoresPair.
            binding.homeTeamScore.setText(homeTeamEditTextList[adapterPosition])
            binding.awayTeamScore.setText(awayTeamEditTextList[adapterPosition])
            // Putting the cursor after the existing text makes typing append to the restored
            // value.
            binding.awayTeamScore.setSelection(binding.awayTeamScore.length())
            binding.homeTeamScore.setSelection(binding.homeTeamScore.length())

            // doOnTextChanged returns the watcher it adds. Keeping that watcher lets the next bind
            // detach it.
            homeScoreWatcher = binding.homeTeamScore.doOnTextChanged { text, _, _, _ ->
                homeTeamEditTextList[adapterPosition] = text.toString()
                scoreChangedListener(true, adapterPosition)
            }

            awayScoreWatcher = binding.awayTeamScore.doOnTextChanged { text, _, _, _ ->
                awayTeamEditTextList[adapterPosition] = text.toString()
                scoreChangedListener(false, adapterPosition)
            }

            // If both flags are set, the away box wins because it is checked first.
            if (selectedPosition == adapterPosition) {
                if (opponentEditTextFocused) {
                    binding.awayTeamScore.requestFocus()
                } else if (teamEditTextFocused) {
                    binding.homeTeamScore.requestFocus()
                }
            }
        }
    }

    class LineViewHolder(
        binding: ItemBoxScoreLineBinding
    ) : RecyclerView.ViewHolder(binding.root)

    // 2 is a divider line, 1 is a score cell
    override fun getItemViewType(position: Int): Int {
        /**
         * Only the first Score of the pair decides whether the item is drawn as a divider.
         */
        val showLine = scoresPair[position].first.IS_LINE_TYPE
        return if (showLine) 2 else 1
    }

    override fun getItemCount(): Int {
        return scoresPair.size
    }
}
