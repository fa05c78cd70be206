/*
 * Binds a fixed list of contest callouts to rows, each showing the opponent's mascot or initial,
 * the game date, the opponent name, a home/away marker and the callout text. Clicking a row passes
 * its callout to the onClick given to the adapter, which each ViewHolder receives at creation. The
 * adapter never changes the list, so its contents are fixed once it is constructed.
 */
package com.obdevex.mpscoreboard.ui.followingdetail.schedule

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemGameAttentionBinding
import com.obdevex.mpscoreboard.model.schedule.ContestCallout
import com.obdevex.mpscoreboard.utils.MpConstants
import com.obdevex.mpscoreboard.utils.MpUtil
import java.util.Date

class GamesNeedAttentionAdapter(
    private val contestCallouts: List<ContestCallout>,
    private val onClick: (contestCallout: ContestCallout) -> Unit
) : RecyclerView.Adapter<GamesNeedAttentionAdapter.ViewHolder>() {

    class ViewHolder(private val binding: ItemGameAttentionBinding, private val onClick: (contestCallout: ContestCallout) -> Unit) :
        RecyclerView.ViewHolder(binding.root) {

            fun bind(contestCallOut: ContestCallout) {
                with(binding) {
                    handleMascot(binding, contestCallOut.opponentName, contestCallOut.opponentMascotUrl, contestCallOut.opponentColor1)
                    // A missing date becomes blank and a missing date code becomes 1, and either
                    // one makes setDateTime show TBA.
                    setDateTime(binding, contestCallOut.date ?: "", contestCallOut.dateCode ?: 1)
                    setOpponentName(binding, contestCallOut)
                    // A missing type defaults to 1, which setHomeAway shows as a home game.
                    setHomeAway(binding, contestCallOut.opponentHomeAwayType ?: 1)
                    action.text = contestCallOut.calloutText
                    root.setOnClickListener {
                        onClick(contestCallOut)
                    }
                }
            }

            private fun setOpponentName(binding: ItemGameAttentionBinding, contestCallOut: ContestCallout) {
                with(binding) {
                    // A null, empty or whitespace-only name shows the TBA string.
                    name.text = if (contestCallOut.opponentName.isNullOrBlank()) {
                        name.context.getString(R.string.tba)
                    } else {
                        contestCallOut.opponentName
                    }
                }
            }

            // Type 1 is a home game, anything else is shown as away
            private fun setHomeAway(binding: ItemGameAttentionBinding, homeAwayType: Int) {
                with(binding) {
                    homeAway.text = when (homeAwayType) {
                        1 -> homeAway.context.getString(R.string.vs)
                        else -> homeAway.context.getString(R.string.at_the_rate)
                    }
                }
            }

            // Only date codes 0 and 2 carry a usable date; everything else shows TBA
            private fun setDateTime(binding: ItemGameAttentionBinding, dateString: String, dateCode: Int) {
                // && binds tighter than ||, so TBA shows when the string is blank or the code is
                // neither 0 nor 2; e.g. code 1 with a valid date still shows TBA.
                if (dateString.isBlank() || dateCode != 0 && dateCode != 2) {
                    binding.date.text = binding.date.context.getString(R.string.tba_date)
                } else {
                    val date = MpConstants.CONTEST_DATE_FORMAT.parse(dateString)
                    if (MpUtil.isToday(date)) {
                        binding.date.text = binding.date.context.getString(R.string.today)
                    } else {
                        // If parsing returns null, the current date is formatted instead.
                        val formattedDate = MpConstants.EE_M_D_DATE_FORMAT.format(date ?: Date())
                        binding.date.text = formattedDate
                    }
                }
            }

            private fun handleMascot(
                binding: ItemGameAttentionBinding,
                name: String?,
                mascotUrl: String?,
                color: String?
            ) {
                // Uses the first character of the name, or the first character of the TBA string
                // when no name is given.
                binding.schoolMascotText.text = if (!name.isNullOrBlank()) {
                    name[0].toString()
                } else {
                    binding.schoolMascotText.context.getString(R.string.tba)[0].toString()
                }
                binding.schoolMascotText.setTextColor(MpUtil.parseTeamColor(binding.schoolMascotText.context, color, R.color.obdevex_red))

                // Both views get their visibility set in each branch because recycled holders keep
                // the last row's state; INVISIBLE keeps the hidden view's space in the layout.
                if (!mascotUrl.isNullOrBlank()) {
                    binding.schoolMascot.visibility = View.VISIBLE
                    binding.schoolMascotText.visibility = View.INVISIBLE
                    // SIZE_ORIGINAL makes Glide load the image at its source size instead of the
                    // view's size.
                    Glide.with(binding.schoolMascot.context).load(mascotUrl).override(Target.SIZE_ORIGINAL).into(binding.schoolMascot)
                } else {
                    binding.schoolMascot.visibility = View.INVISIBLE
                    binding.schoolMascotText.visibility = View.VISIBLE
                }
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemGameAttentionBinding.inflate(inflater, parent, false)
        return ViewHolder(binding, onClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(contestCallouts[position])
    }

    override fun getItemCount(): Int = contestCallouts.size
}
