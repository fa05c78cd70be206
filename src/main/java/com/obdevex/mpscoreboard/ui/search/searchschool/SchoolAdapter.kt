/*
 * Lists schools from a fixed source list and shows a filtered copy of it. updateList seeds the
 * shown copy without a refresh. The filter searches schoolList by name, and optionally by
 * stateCode, then refreshes the rows and reports the result count and query to onFilter. A state
 * code must be set through setStateCode before filtering for the state narrowing to apply, and
 * tapping a row passes its School to onItemClick.
 */
package com.obdevex.mpscoreboard.ui.search.searchschool

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.obdevex.mpscoreboard.databinding.ItemSearchSchoolBinding
import com.obdevex.mpscoreboard.model.search.schoolsearch.School

class SchoolAdapter(
    private val schoolList: List<School>,
    private val onItemClick: (School) -> Unit,
    private val onFilter: (Int, String?) -> Unit
) :
    RecyclerView.Adapter<SchoolAdapter.SchoolHolder>(),
    Filterable {

    /**
     * Backs getItemCount and binding. Each filter pass searches schoolList, never this list, so a
     * new query does not narrow the previous results.
     */
    private val mFilteredList: MutableList<School> = ArrayList()
    /**
     * Null, blank, or "all states" in any letter case turns off state narrowing; any other value
     * must equal School.state exactly.
     */
    private var stateCode: String? = ""

    /**
     * Replaces the shown entries with at most the first 20 schools, without notifying the
     * adapter.
     */
    fun updateList(schoolList: List<School>) {
        mFilteredList.clear()
        // A list of 35 schools keeps indices 0 to 19, and a shorter list is kept whole.
        mFilteredList.addAll(schoolList.take(20))
    }

    fun setStateCode(stateCode: String?) {
        this.stateCode = stateCode
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SchoolHolder {
        val binding = ItemSearchSchoolBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SchoolHolder(binding, onItemClick)
    }

    override fun onBindViewHolder(holder: SchoolHolder, position: Int) {
        holder.bind(mFilteredList[position])
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val searchText = charSequence.toString()
                val filterResults = FilterResults()
                // An empty query gives the first 20 schools with no state narrowing, while a
                // non-empty query returns every match with no cap.
                if (searchText.isEmpty()) {
                    filterResults.values = schoolList.take(20)
                    return filterResults
                }

                var filteredList: List<School>
                filteredList = schoolList.filter {
                    // Case-insensitive substring match, so "high" matches "Central High".
                    it.name.contains(searchText, true)
                }

                // With stateCode "CA", only name matches whose state is exactly "CA" remain; with
                // "All States" every name match is kept.
                if (!stateCode.isNullOrBlank() && stateCode
                        ?.lowercase() != "all states"
                ) {
                    filteredList = filteredList.filter {
                        it.state == stateCode
                    }
                }

                filterResults.values = filteredList
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                mFilteredList.clear()
                try {
                    // If the cast fails, the list stays cleared, so no rows are shown and onFilter
                    // receives 0.
                    mFilteredList.addAll(filterResults.values as MutableList<School>)
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                }
                // The refresh happens before onFilter, so the reported count matches the rows on
                // screen.
                notifyDataSetChanged()
                onFilter(
                    mFilteredList.size,
                    charSequence.toString()
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return mFilteredList.size
    }

    class SchoolHolder(
        private val binding: ItemSearchSchoolBinding,
        private val onItemClick: (School) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(school: School) {
            binding.schoolName.text = school.name
            binding.schoolState.text = "${school.city}, ${school.state}"
            binding.root.setOnClickListener {
                onItemClick(school)
            }
        }
    }
}
