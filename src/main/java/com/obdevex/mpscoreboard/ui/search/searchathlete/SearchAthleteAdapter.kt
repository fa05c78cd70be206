/*
 * Shows athlete search results in a RecyclerView, one row per result with name, school, grade
 * class and a following marker, and passes the tapped result to onClick. The adapter keeps one
 * list of followed athletes and hands that same list object to every holder it creates.
 * updateFollowingAthletes refills that list in place and then rebinds all rows to refresh the
 * markers.
 */
package com.obdevex.mpscoreboard.ui.search.searchathlete

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obdevex.mpscoreboard.databinding.ItemAthleteSearchBinding
import com.obdevex.mpscoreboard.model.favorites.AthleteModel
import com.obdevex.mpscoreboard.model.search.athletesearch.AthleteSearchModel

class SearchAthleteAdapter(
    private var athleteSearchModels: List<AthleteSearchModel>,
    private val onClick: (AthleteSearchModel) -> Unit
) : RecyclerView.Adapter<SearchAthleteAdapter.AthleteSearchHolder>() {

    /**
     * Mutated in place and never reassigned, because each holder keeps a reference to this list
     * object.
     */
    private val alreadyFollowingAthletes = mutableListOf<AthleteModel>()

    fun updateFollowingAthletes(followingAthletes: List<AthleteModel>) {
        alreadyFollowingAthletes.apply {
            clear()
            addAll(followingAthletes)
        }

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AthleteSearchHolder(
            ItemAthleteSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            alreadyFollowingAthletes,
            onClick
        )

    override fun onBindViewHolder(holder: AthleteSearchHolder, position: Int) =
        holder.bind(athleteSearchModels[position])

    override fun getItemCount(): Int = athleteSearchModels.size

    class AthleteSearchHolder(
        private val binding: ItemAthleteSearchBinding,
        private val alreadyFollowingAthletes: List<AthleteModel>,
        private val onClick: (AthleteSearchModel) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(athleteSearchModel: AthleteSearchModel) {
            with(binding) {
                with(athleteSearchModel) {
                    athleteName.text = "$firstName $lastName"
                    athleteInfo.text = schoolFormattedName
                    // The marker shows when any followed athlete's careerProfileId equals this
                    // result's careerId; an empty following list hides it on every row.
                    followingImage.visibility = if (alreadyFollowingAthletes.any {
                            it.careerProfileId == careerId
                        }) View.VISIBLE else View.GONE

                    athleteYears.text = gradeClass

                    // The listener is set again on each bind, so a recycled row reports the result
                    // it currently shows.
                    root.setOnClickListener { onClick(athleteSearchModel) }
                }
            }
        }
    }
}
