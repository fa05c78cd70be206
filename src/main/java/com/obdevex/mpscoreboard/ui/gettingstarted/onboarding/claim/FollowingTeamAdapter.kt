package com.obdevex.mpscoreboard.ui.gettingstarted.onboarding.claim

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemClaimSuccessSchoolBinding
import com.obdevex.mpscoreboard.model.favorites.Team
import com.obdevex.mpscoreboard.utils.MpUtil

/**
 * Shows each Team as a row with the school's initial or mascot image, the school name and the
 * sport. The list is replaced through submitList and diffed by TeamItemDiffCallback.
 */
class FollowingTeamAdapter :
    ListAdapter<Team, FollowingTeamAdapter.TeamHolder>(TeamItemDiffCallback()) {

    class TeamItemDiffCallback : DiffUtil.ItemCallback<Team>() {
        /**
         * If [oldItem] and [newItem] represent the same Item, call [areContentsTheSame] to check whether these two
         * items have the same data.
         *
         * @param oldItem The item in the old list.
         * @param newItem The item in the new list.
         * @return True if the two items represent the same object.
         */
        override fun areItemsTheSame(oldItem: Team, newItem: Team): Boolean {
            // Identity here is full equality, so a Team with any changed field counts as a removal
            // plus an insertion rather than an in-place update.
            return oldItem == newItem
        }

        /**
         * Checks whether two items have the same data.
         * This information is used to detect if the contents of an item have changed.
         *
         *
         * This method to check equality instead of [Object.equals][Object.equals]
         * so
         * that you can change its behavior depending on your UI.
         * For example, if you are using `DiffUtil` with a
         * [ ][androidx.recyclerview.widget.RecyclerView.Adapter], you should
         * return whether the items' visual representations are the same.
         *
         *
         * This method is called only if [.areItemsTheSame] returns
         * `true` for these items.
         *
         * @param oldItem The item in the old list.
         * @param newItem The item in the new list which replaces the oldItem
         * @return True if the contents of the items are the same or false if they are different.
         */
        override fun areContentsTheSame(oldItem: Team, newItem: Team): Boolean {
            // This runs only when areItemsTheSame is true, and since it uses the same equality
            // test, it always returns true there.
            return oldItem == newItem
        }
    }


    /**
     * Called when RecyclerView needs a new [ViewHolder] of the given type to represent an item.
     * <p>
     * This new ViewHolder should be constructed with a new View that can represent the items of the given type.
     * You can either create a new View manually or inflate it from an XML layout file.
     * <p>
     * The new ViewHolder will be used to display items of the adapter using
     * [.onBindViewHolder]. Since it will be re-used to display
     * different items in the data set, it is a good idea to cache references to sub views of the View to
     * avoid unnecessary [findViewById][View.findViewById] calls.
     *
     * @param parent The ViewGroup into which the new View will be added after it is bound to an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     * @see .getItemViewType
     * @see .onBindViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamHolder {
        return TeamHolder(
            ItemClaimSuccessSchoolBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method should update the
     * contents of the {@link ViewHolder#itemView} to reflect the item at the given position.
     * <p>
     * Note that unlike {@link android.widget.ListView}, RecyclerView will not call this method again if the position
     * of the item changes in the data set unless the item itself is invalidated or the new position cannot be
     * determined. For this reason, you should only use the <code>position</code> parameter while acquiring the related
     * data item inside this method and should not keep a copy of it. If you need the position of an item later on
     * (e.g. in a click listener), use {@link ViewHolder#getAdapterPosition()} which will have the updated adapter
     * position.
     * <p>
     * Override {@link #onBindViewHolder(ViewHolder, int, List)} instead if Adapter can handle efficient partial
     * bind.
     *
     * @param holder The ViewHolder which should be updated to represent the contents of the
     * item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    override fun onBindViewHolder(holder: TeamHolder, position: Int) {
        // getItem reads from the list last submitted to the ListAdapter. position is used only
        // here and never stored in the holder.
        holder.bind(getItem(position))
    }

    class TeamHolder(private val binding: ItemClaimSuccessSchoolBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Perform an action when associated Team data need to displayed.
         *
         * @param team Team item associated with this View.
         */
        fun bind(team: Team) {
            with(binding) {
                // The first character of schoolName stands in when there is no mascot image, so
                // "Central" shows "C"; an empty schoolName shows none.
                val teamShortName = team.schoolName.firstOrNull()?.toString() ?: ""
                schoolMascotText.text = teamShortName
                schoolMascotText.setTextColor(
                    MpUtil.parseTeamColor(
                        schoolMascotText.context,
                        team.schoolColor1,
                        R.color.obdevex_red
                    )
                )
                // Both branches set both views because holders are recycled. Otherwise a row last
                // bound with a URL would keep its image visible for a team without one. INVISIBLE,
                // unlike GONE, keeps the hidden view's space, so the row layout does not shift.
                if (team.schoolMascotUrl.isNullOrBlank()) {
                    schoolMascot.visibility = View.INVISIBLE
                    schoolMascotText.visibility = View.VISIBLE
                } else {
                    schoolMascot.visibility = View.VISIBLE
                    schoolMascotText.visibility = View.INVISIBLE

                    Glide.with(schoolMascot.context).load(team.schoolMascotUrl).into(schoolMascot)
                }

                school.text = team.schoolName
                sport.text = MpUtil.getSportName(team)
            }
        }
    }
}
