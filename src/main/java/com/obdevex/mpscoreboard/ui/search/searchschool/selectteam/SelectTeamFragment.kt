/*
 * Shows one tab's list of sports for a school and opens the team detail screen when a sport is
 * tapped. newInstance packs the sports, the origin flag, the city and the state into arguments,
 * and onCreate reads them back and gets the view model. onViewCreated builds the adapter, asks the
 * view model to load favorites and then observes them, so followed teams get marked. The order
 * matters: the favorites LiveData only exists after getUserFavorites has run.
 */
package com.obdevex.mpscoreboard.ui.search.searchschool.selectteam

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.FragmentSelectTeamBinding
import com.obdevex.mpscoreboard.model.favorites.FollowingTeamDetail
import com.obdevex.mpscoreboard.model.search.schoolsearch.AllSeasonSport
import com.obdevex.mpscoreboard.ui.followingdetail.FollowingTeamDetailActivity

class SelectTeamFragment : Fragment() {
    private lateinit var binding: FragmentSelectTeamBinding
    private lateinit var viewModel: SelectTeamViewModel
    /**
     * This stays null if the arguments carry no list; then no adapter is attached and favorites
     * updates are dropped by the safe call.
     */
    private var sports: ArrayList<AllSeasonSport>? = null
    private var selectTeamAdapter: SelectTeamAdapter? = null
    private var fromNativeHome: Boolean = false
    private var schoolCity: String? = ""
    private var schoolState: String? = ""

    companion object {
        /**
         * Bundle keys only need to be distinct within this fragment's arguments.
         */
        private const val ARG_SPORTS = "1"
        private const val ARG_FROM_NATIVE_HOME = "2"
        private const val ARG_SCHOOL_CITY = "3"
        private const val ARG_SCHOOL_STATE = "4"

        @JvmStatic
        fun newInstance(
            sports: ArrayList<AllSeasonSport>,
            fromNativeHome: Boolean,
            schoolCity: String? = "",
            schoolState: String? = ""
        ): SelectTeamFragment {
            return SelectTeamFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(ARG_SPORTS, sports)
                    putBoolean(ARG_FROM_NATIVE_HOME, fromNativeHome)
                    putString(ARG_SCHOOL_CITY, schoolCity)
                    putString(ARG_SCHOOL_STATE, schoolState)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory).get(SelectTeamViewModel::class.java)
        arguments?.let {
            sports = it.getParcelableArrayList(ARG_SPORTS)
            fromNativeHome  = it.getBoolean(ARG_FROM_NATIVE_HOME)
            // The default "" is used when the key is missing, and also when a null was stored, so
            // a null city passed to newInstance reads back as "".
            schoolCity = it.getString(ARG_SCHOOL_CITY, "")
            schoolState = it.getString(ARG_SCHOOL_STATE, "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        binding = FragmentSelectTeamBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sports?.let {
            selectTeamAdapter = SelectTeamAdapter(it) { sport ->
                requireActivity().apply {
                    // From native home, the current activity is closed and the detail screen is
                    // started with clear-top. Otherwise a plain start keeps this screen on the
                    // back stack.
                    if (fromNativeHome) {
                        finish() // Close the activity before proceeding with following team detail activity
                        FollowingTeamDetailActivity.startClearTop(
                            this,
                            FollowingTeamDetail.getFollowingTeamDetail(
                                sport,
                                schoolCity.orEmpty(),
                                schoolState.orEmpty(),
                                getString(R.string.ad_id_following)
                            )
                        )
                    } else {
                        FollowingTeamDetailActivity.start(
                            this,
                            FollowingTeamDetail.getFollowingTeamDetail(
                                sport,
                                schoolCity.orEmpty(),
                                schoolState.orEmpty(),
                                getString(R.string.ad_id_following)
                            )
                        )
                    }
                }
            }
            binding.recyclerView.adapter = selectTeamAdapter
        }

        // This must come before observeViewModel, because it assigns the LiveData that
        // observeViewModel reads.
        viewModel.getUserFavorites()
        observeViewModel()
    }

    private fun observeViewModel(){
        with (viewModel) {
            // The observer is tied to the view's lifecycle, so updates stop when the view is
            // destroyed and resume when a new view is created.
            getUserFavoritesTeamsResponse().observe(viewLifecycleOwner) { teams ->
                selectTeamAdapter?.updateFollowingTeams(teams)
            }
        }
    }
}
