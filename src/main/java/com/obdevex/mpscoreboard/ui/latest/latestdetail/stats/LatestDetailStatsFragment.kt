/*
 * Shows stat leaders for one sport as two lists, players and teams, that the user switches between
 * with a radio group. onCreate injects preferences and gets the view model, and onViewCreated
 * builds filterModel from the Filter argument and wires up the adapters, listeners and observers.
 * onResume asks the view model for stats, and its observers copy the results into the adapters'
 * backing lists. The filter button opens LatestDetailFilterActivity, whose result replaces
 * filterModel and the sport years and then fetches again. A one-time tooltip shows after loading
 * while the activity's pager is on item 1.
 */
package com.obdevex.mpscoreboard.ui.latest.latestdetail.stats

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.FragmentLatestDetailStatsBinding
import com.obdevex.mpscoreboard.databinding.ShimmerFragmentLatestDetailStatsContainerBinding
import com.obdevex.mpscoreboard.model.latest.Filter
import com.obdevex.mpscoreboard.model.latestdetail.LatestDetailFilterModel
import com.obdevex.mpscoreboard.model.latestdetail.PlayerGroupStat
import com.obdevex.mpscoreboard.model.latestdetail.TeamGroupStat
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.latest.latestdetail.LatestDetailActivity
import com.obdevex.mpscoreboard.ui.latest.latestdetail.SportYears
import com.obdevex.mpscoreboard.ui.latest.latestdetail.filter.LatestDetailFilterActivity
import com.obdevex.mpscoreboard.ui.latest.latestdetail.stats.player.LatestDetailStatsPlayerAdapter
import com.obdevex.mpscoreboard.ui.latest.latestdetail.stats.team.LatestDetailStatsTeamAdapter
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import com.obdevex.mpscoreboard.utils.MpUtil
import javax.inject.Inject

/**
 * Needs a Filter in its arguments under key "1", which getInstance provides.
 */
class LatestDetailStatsFragment : Fragment() {

    /**
     * Both adapters stay null until setAdapter runs from initUi; calls on them use ?. so they do
     * nothing before then.
     */
    private var playerAdapter: LatestDetailStatsPlayerAdapter? = null
    private var teamAdapter: LatestDetailStatsTeamAdapter? = null
    private var filter: Filter? = null
    private lateinit var viewModel: LatestDetailStatsViewModel
    private lateinit var binding: FragmentLatestDetailStatsBinding
    private var shimmerBinding: ShimmerFragmentLatestDetailStatsContainerBinding? = null
    /**
     * These two lists are handed to the adapters by reference, so the observers change them in
     * place and then notify; assigning a new list would cut the adapters off from updates.
     */
    private val playerGroupStats: MutableList<PlayerGroupStat> = ArrayList()
    private val teamGroupStats: MutableList<TeamGroupStat> = ArrayList()
    /**
     * Set in onViewCreated before the first fetch; later replaced by the view model's copy in the
     * observers and by the filter activity's result.
     */
    private lateinit var filterModel: LatestDetailFilterModel
    /**
     * Regenerated each time the view is created and passed to every Omniture call from this
     * screen.
     */
    private var pageViewGuid: String = ""

    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before anything reads mSharedPreferences, such as createTooltip or
        // the Omniture calls.
        ObdeVexApp.mAppComponent.inject(this)
        viewModel =
            ViewModelProvider(this, defaultViewModelProviderFactory).get(
                LatestDetailStatsViewModel::class.java
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without the container; the fragment manager attaches the returned root.
        binding = FragmentLatestDetailStatsBinding.inflate(layoutInflater)
        // bind looks up the shimmer views inside the same root, so the stats layout must contain
        // the shimmer container's views.
        shimmerBinding = ShimmerFragmentLatestDetailStatsContainerBinding.bind(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initUi must run before the filterModel fields are set below, because it reads filter
        // from the arguments.
        pageViewGuid = MpUtil.genPageViewGuid()
        filterModel = LatestDetailFilterModel.getEmptyFilterModel()
        initUi()
        observeViewModels()
        // Sets the filter model fields from the selected filter
        filterModel.genderSport = filter?.gender + "," + filter?.sport
        filterModel.contextName = LatestDetailFilterModel.getContextNameFromState("")
        filterModel.name = filterModel.getNameWithoutStateForStats()
        // Football gets a team size of 11; every other sport gets -1.
        filterModel.teamSize =
            if (MpUtil.isSportFootball(filter?.sport)) 11 else -1
    }

    override fun onResume() {
        super.onResume()
        // Fetches on every resume with whatever filterModel holds at that point.
        viewModel.getStats(filterModel)
    }

    private fun initUi() {
        // The key "1" matches the one getInstance writes.
        filter = arguments?.getParcelable("1")
        setAdapter()
        setOnClickListener()
    }

    private fun setFilterName() {
        val nameWithoutStateForStats = filterModel.getNameWithoutStateForStats()
        val stat = requireContext().getString(R.string.stat_leaders)
        val year = viewModel.filterModel?.sportYear?.year
        // Builds the header from the stats name, the stat_leaders string and the year held in the
        // view model's filter model, in the form "name stat (year)".
        binding.filterName.text = "$nameWithoutStateForStats $stat ($year)"
        binding.filterNameInfo.text = filterModel.sortByName
    }

    private fun setAdapter() {
        playerAdapter =
            LatestDetailStatsPlayerAdapter(playerGroupStats, "${filter?.gender}, ${filter?.sport}")
        binding.recyclerViewPlayerStats.setHasFixedSize(true)
        // Keeps up to 20 off-screen rows built so scrolling back does not rebind them.
        binding.recyclerViewPlayerStats.setItemViewCacheSize(20)
        binding.recyclerViewPlayerStats.adapter = playerAdapter
        teamAdapter =
            LatestDetailStatsTeamAdapter(teamGroupStats, "${filter?.gender}, ${filter?.sport}")
        binding.recyclerViewTeamStats.setHasFixedSize(true)
        binding.recyclerViewTeamStats.setItemViewCacheSize(20)
        binding.recyclerViewTeamStats.adapter = teamAdapter
    }

    private fun setOnClickListener() {
        binding.filter.setOnClickListener {
            startFilterActivity()
        }
        binding.change.setOnClickListener {
            startFilterActivity()
        }
        // Switching tabs refetches nothing; it only checks whether the list already loaded for the
        // chosen tab is empty, then logs a page view for that tab.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.player) {
                handleNoDataVisibility(playerGroupStats.isEmpty())
            } else {
                handleNoDataVisibility(teamGroupStats.isEmpty())
            }

            callOmniture()
        }
    }

    /**
     * Anything other than the player button counts as the team tab.
     */
    fun callOmniture() {
        if (binding.radioGroup.checkedRadioButtonId == R.id.player) {
            callOmnitureForPlayer()
        } else {
            callOmnitureForTeam()
        }
    }

    private fun startFilterActivity() {
        // Copies the view model's sport years; when there are none yet, tapping filter does
        // nothing and logs nothing.
        val allFiltersForLatestDetail = ArrayList<SportYears>()
        allFiltersForLatestDetail.addAll(viewModel.getSportYears())
        if (allFiltersForLatestDetail.isNotEmpty()) {
            callOmnitureForFilterClick()
            val intent = LatestDetailFilterActivity.getIntent(
                requireContext(),
                filterModel,
                allFiltersForLatestDetail,
                true
            )
            launchFilterActivity.launch(intent)
        }
    }

    /**
     * Registered as a property initializer, so registration happens while the fragment is created,
     * before it starts.
     */
    private val launchFilterActivity: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val data = it.data
                // Key "0" holds the new filter model and key "1" the sport years; if the model is
                // missing, the current one is kept.
                filterModel = data?.getParcelableExtra("0")
                    ?: filterModel
                viewModel.setSportYears(data?.getParcelableArrayListExtra("1"))
                // Refetches at once with the chosen filter.
                viewModel.getStats(filterModel)
            }
        }

    private fun observeViewModels() {
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) {
                // The main content is hidden while loading, and hideShimmer shows it again.
                binding.uiContainer.visibility = View.GONE
                showShimmer()
            } else {
                hideShimmer()
            }
            // The tooltip is considered only after loading has finished and while the activity's
            // pager shows item 1.
            if (activity is LatestDetailActivity && !it && (activity as LatestDetailActivity).binding?.viewPager?.currentItem == 1) {
                createTooltip()
            }
        }
        viewModel.playerStatsResponse.observe(viewLifecycleOwner) {
            // Adopts the filter model the view model last used, so the header and analytics match
            // the data shown.
            filterModel = viewModel.filterModel ?: filterModel
            if (it != null) {
                playerGroupStats.clear()
                playerGroupStats.addAll(it.groupStats)
                // A Gson deep copy of the whole response is added after the groups with type 2, so
                // 3 groups make a list of 4 whose last row is that copy.
                val latestDetailPlayerStats = it.deepCopy(viewModel.mGson)
                latestDetailPlayerStats.type = 2
                playerGroupStats.add(latestDetailPlayerStats)
                playerAdapter?.notifyDataSetChanged()
                if (binding.radioGroup.checkedRadioButtonId == R.id.player) {
                    // The empty check uses the response's own groups, because the backing list
                    // always holds at least the appended row.
                    handleNoDataVisibility(it.groupStats.isEmpty())
                }
            } else {
                // A null response only empties the backing list; the adapter is not notified here.
                playerGroupStats.clear()
            }
        }
        viewModel.teamStatsResponse.observe(viewLifecycleOwner) {
            filterModel = viewModel.filterModel ?: filterModel
            if (it != null) {
                teamGroupStats.clear()
                teamGroupStats.addAll(it.groupStats)
                val latestDetailTeamStats = it.deepCopy(viewModel.mGson)
                latestDetailTeamStats.type = 2
                teamGroupStats.add(latestDetailTeamStats)
                // The team adapter also receives the whole response, beyond the group list.
                teamAdapter?.setLatestDetailStats(it)
                teamAdapter?.notifyDataSetChanged()
                if (binding.radioGroup.checkedRadioButtonId != R.id.player) {
                    handleNoDataVisibility(it.groupStats.isEmpty())
                }
            } else {
                teamGroupStats.clear()
            }
            // The header is refreshed only by team results, whether they are null or not.
            setFilterName()
        }
    }

    /**
     * Shows either the no-data message or exactly one list, chosen by the checked tab.
     */
    private fun handleNoDataVisibility(emptyData: Boolean) {
        if (emptyData) {
            if (binding.radioGroup.checkedRadioButtonId == R.id.player) {
                // The string's SPORTS_YEAR placeholder is replaced with the sport year's full
                // name, or removed when there is none.
                val string = requireContext().getString(R.string.no_player_stats).replace(
                    "SPORTS_YEAR",
                    viewModel.filterModel?.sportYear?.fullName ?: ""
                )
                binding.noStats.text = string
            } else {
                val string = requireContext().getString(R.string.no_team_stats).replace(
                    "SPORTS_YEAR",
                    viewModel.filterModel?.sportYear?.fullName ?: ""
                )
                binding.noStats.text = string
            }
            binding.noStatsContainer.visibility = View.VISIBLE
            // Both lists are hidden while the message shows.
            binding.recyclerViewPlayerStats.visibility = View.GONE
            binding.recyclerViewTeamStats.visibility = View.GONE
        } else {
            binding.noStatsContainer.visibility = View.GONE
            if (binding.radioGroup.checkedRadioButtonId == R.id.player) {
                binding.recyclerViewPlayerStats.visibility = View.VISIBLE
                binding.recyclerViewTeamStats.visibility = View.GONE
            } else {
                binding.recyclerViewPlayerStats.visibility = View.GONE
                binding.recyclerViewTeamStats.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Casts the activity to LatestDetailActivity without checking; the observer only calls this
     * after its own type check, and the dismiss listener calls it again.
     */
    fun createTooltip() {
        val showTooltip = MpSharedPrefs.showLatestDetailTooltip(mSharedPreferences)
        if (showTooltip) {
            binding.filterBgForShadow.visibility = View.VISIBLE
            binding.tooltip.visibility = View.VISIBLE
            binding.gotItClick.visibility = View.VISIBLE
            binding.shadowView.visibility = View.VISIBLE
            (activity as LatestDetailActivity).binding?.shadowView?.visibility = View.VISIBLE
            (activity as LatestDetailActivity).binding?.bannerAd?.adMainContainer?.visibility =
                View.GONE
            binding.gotItClick.setOnClickListener {
                // Tapping "got it" stores false and calls this method again, which now takes the
                // hiding branch and brings back the banner ad.
                MpSharedPrefs.setShowLatestDetailTooltip(
                    mSharedPreferences,
                    false
                )
                createTooltip()
            }
        } else {
            binding.filterBgForShadow.visibility = View.GONE
            binding.tooltip.visibility = View.GONE
            binding.gotItClick.visibility = View.GONE
            // Hides the overlay in this fragment and in the activity, and shows the banner ad that
            // the tooltip had hidden.
            binding.shadowView.visibility = View.GONE
            (activity as LatestDetailActivity).binding?.shadowView?.visibility = View.GONE
            (activity as LatestDetailActivity).binding?.bannerAd?.adMainContainer?.visibility =
                View.VISIBLE
        }
    }

    private fun showShimmer() {
        // Calls go through shimmerBinding?. and do nothing while it is null.
        shimmerBinding?.shimmerViewContainer?.visibility = View.VISIBLE
        shimmerBinding?.shimmerViewContainer?.startShimmer()
    }

    private fun hideShimmer() {
        shimmerBinding?.shimmerViewContainer?.visibility = View.GONE
        shimmerBinding?.shimmerViewContainer?.stopShimmer()
        // Also shows the main content that the loading observer hid.
        binding.uiContainer.visibility = View.VISIBLE
    }

    companion object {
        fun getInstance(filter: Filter?): LatestDetailStatsFragment {
            val fragment = LatestDetailStatsFragment()
            val bundle = Bundle()
            // A null filter is stored as well; initUi then reads null, and genderSport and the
            // adapter labels are built from those null values.
            bundle.putParcelable("1", filter)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun callOmnitureForPlayer() {
        // Gender and sport are split back out of genderSport; a missing sport year gives empty
        // year and season values.
        val mGender = MpUtil.getGenderFromGenderSport(filterModel.genderSport)
        val mSport = MpUtil.getSportFromGenderSport(filterModel.genderSport)
        val mState = filterModel.stateCode
        val mYear = filterModel.sportYear?.year ?: ""
        val season = filterModel.sportYear?.season ?: ""
        OmnitureUtils.callOmniture(
            "player-stat",
            "leaderboard_home",
            pageViewGuid,
            "leaderboard|leaderboard-home|player-stat|",
            "player-stat",
            mGender,
            "",
            mSport,
            "",
            mState,
            mYear,
            season,
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            mSharedPreferences
        )
    }

    /**
     * Same as the player call except for the team-stat page names.
     */
    private fun callOmnitureForTeam() {
        val mGender = MpUtil.getGenderFromGenderSport(filterModel.genderSport)
        val mSport = MpUtil.getSportFromGenderSport(filterModel.genderSport)
        val mState = filterModel.stateCode
        val mYear = filterModel.sportYear?.year ?: ""
        val season = filterModel.sportYear?.season ?: ""
        OmnitureUtils.callOmniture(
            "team-stat",
            "leaderboard_home",
            pageViewGuid,
            "leaderboard|leaderboard-home|team-stat|",
            "team-stat",
            mGender,
            "",
            mSport,
            "",
            mState,
            mYear,
            season,
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            mSharedPreferences
        )
    }

    /**
     * Sends a click event for opening the stats filter, using the same gender, sport, state, year
     * and season fields as the page calls.
     */
    private fun callOmnitureForFilterClick() {
        val mGender = MpUtil.getGenderFromGenderSport(filterModel.genderSport)
        val mSport = MpUtil.getSportFromGenderSport(filterModel.genderSport)
        val mState = filterModel.stateCode
        val mYear = filterModel.sportYear?.year ?: ""
        val season = filterModel.sportYear?.season ?: ""
        OmnitureUtils.callOmnitureForClickTracking(
            "leaderboard-filter",
            "leaderboard-filter",
            "leaderboard",
            "click",
            "Stats filter",
            "leaderboard-filter",
            "leaderboard_leaderboard-filter",
            pageViewGuid,
            "leaderboard|leaderboard-filter|leaderboard-filter|",
            "leaderboard-filter",
            mGender,
            "",
            mSport,
            "",
            mState,
            mYear,
            season,
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            mSharedPreferences
        )
    }
}
