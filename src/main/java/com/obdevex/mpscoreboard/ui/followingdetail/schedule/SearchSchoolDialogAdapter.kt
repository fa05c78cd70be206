/*
 * Backs a searchable school picker. Its rows come from a fixed school list plus special teams
 * derived from the team level, and each row is shown as either a header or a school. The Filter
 * builds a fresh list for each query, and publishResults swaps it into mFilteredList. That list is
 * the only one read by the count, view-type and binding methods. Special teams are appended after
 * the schools in every result, whatever the query, and onFilter receives the new row count and
 * query text after each refresh.
 */
package com.obdevex.mpscoreboard.ui.followingdetail.schedule

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.obdevex.mpscoreboard.databinding.ItemSchoolListHeaderBinding
import com.obdevex.mpscoreboard.databinding.ItemSearchSchoolDialogBinding
import com.obdevex.mpscoreboard.model.search.schoolsearch.School
import com.obdevex.mpscoreboard.utils.MpUtil

class SearchSchoolDialogAdapter(
    private val schoolList: List<School>,
    teamLevel: String?,
    private val onSchoolItemClick: (School) -> Unit,
    private val onFilter: (Int, String) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    /**
     * Rows currently shown. It stays empty until updateList or a filter pass fills it.
     */
    private val mFilteredList: MutableList<School> = mutableListOf()
    private val specialTeams = MpUtil.getSpecialTeams(teamLevel ?: "")

    /**
     * Appends the given schools and then the special teams without clearing first. Filtering
     * always searches the constructor's list instead of the one passed here.
     */
    fun updateList(schoolList: List<School>) {
        mFilteredList.addAll(schoolList)
        mFilteredList.addAll(specialTeams)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString()
                val filterResults = FilterResults()
                // An empty query restores every school followed by the special teams.
                if (charString.isEmpty()) {
                    val tempFilterList = mutableListOf<School>()
                    tempFilterList.addAll(schoolList)
                    tempFilterList.addAll(specialTeams)
                    filterResults.values = tempFilterList
                } else {
                    // Case-insensitive prefix match, so "spr" keeps "Springfield High" but not
                    // "West Springfield".
                    val filteredList =
                        schoolList.filter { it.name.startsWith(charString, true) }
                            .toMutableList()
                    filteredList.addAll(specialTeams)
                    filterResults.values = filteredList
                }
                return filterResults
            }

            override fun publishResults(
                charSequence: CharSequence,
                filterResults: FilterResults
            ) {
                mFilteredList.clear()
                try {
                    // The cast is unchecked. If it fails, the exception is only logged and the
                    // list stays empty.
                    mFilteredList.addAll(filterResults.values as MutableList<School>)
                } catch (ex: ClassCastException) {
                    ex.printStackTrace()
                }
                notifyDataSetChanged()
                // The count includes special teams, so a query that matches no school still
                // reports specialTeams.size.
                onFilter(mFilteredList.size, charSequence.toString())
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // view type 1 is the header row
        if (viewType == 1) {
            val binding: ItemSchoolListHeaderBinding =
                ItemSchoolListHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return HeaderHolder(binding)
        }
        val binding = ItemSearchSchoolDialogBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SchoolHolder(binding, onSchoolItemClick)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions index mFilteredList directly, header rows included. Header holders get nothing
        // bound.
        val school = mFilteredList[position]
        if (holder is SchoolHolder) {
            holder.bind(school, mFilteredList.size, specialTeams.size)
        }
    }

    override fun getItemCount(): Int {
        return mFilteredList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Each item's own viewType decides whether it is drawn as a header or a school row.
        return mFilteredList[position].viewType
    }

    class SchoolHolder(
        private val binding: ItemSearchSchoolDialogBinding,
        private val onSchoolItemClick: (School) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(school: School, schoolListSize: Int, specialTeamsSize: Int) {
            binding.schoolName.text = school.name
            // With no city, the location label is blanked; otherwise it reads "(city, state)".
            if (school.city.isNotEmpty()) {
                binding.schoolState.text = "(${school.city}, ${school.state})"
            } else {
                binding.schoolState.text = ""
            }
            binding.root.setOnClickListener { onSchoolItemClick(school) }
            // Hides the divider under the last row before the special teams. With 10 rows and 3
            // special teams, (10 - 1) - 3 = 6, so index 6 has no divider.
            if (adapterPosition == (schoolListSize - 1) - specialTeamsSize) {
                binding.divider.visibility = View.INVISIBLE
            } else {
                binding.divider.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Header rows show only their inflated layout, with no per-item data.
     */
    class HeaderHolder(binding: ItemSchoolListHeaderBinding) : RecyclerView.ViewHolder(binding.root)
}
