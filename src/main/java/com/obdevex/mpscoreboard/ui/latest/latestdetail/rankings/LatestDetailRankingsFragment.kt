/*
 * Shows team rankings for one gender and sport inside the latest-detail screen, and lets the user
 * narrow them through a filter screen. The host passes a Filter through arguments, and
 * onViewCreated turns it into a LatestDetailFilterModel, which is the one query state every fetch,
 * label and analytics call reads. Fetches go through LatestDetailRankingViewModel on each resume
 * and after each accepted filter result. Two LiveData observers then drive the UI: the loading
 * flag swaps the content for a shimmer, and each response is split into three adapter rows. A
 * first-run tooltip and two Omniture tracking calls share the same filter model and page-view id.
 */
package com.obdevex.mpscoreboard.ui.latest.latestdetail.rankings

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.FragmentLatestDetailRankingBinding
import com.obdevex.mpscoreboard.databinding.ShimmerFragmentLatestDetailRankingsContainerBinding
import com.obdevex.mpscoreboard.model.latest.Filter
import com.obdevex.mpscoreboard.model.latestdetail.LatestDetailFilterModel
import com.obdevex.mpscoreboard.model.latestdetail.LatestDetailRankings
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.latest.latestdetail.LatestDetailActivity
import com.obdevex.mpscoreboard.ui.latest.latestdetail.SportYears
import com.obdevex.mpscoreboard.ui.latest.latestdetail.filter.LatestDetailFilterActivity
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import com.obdevex.mpscoreboard.utils.MpUtil
import javax.inject.Inject

class LatestDetailRankingsFragment : Fragment() {

    companion object {
        val IS_FROM_DETAIL_SCREEN_KEY = "0"
        val FILTER_KEY = "1"
        /**
         * Marks the instance as opened from the detail screen and stores the possibly null filter,
         * which initUi reads back under FILTER_KEY.
         */
        fun getInstance(filter: Filter?) : LatestDetailRankingsFragment {
            return LatestDetailRankingsFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(IS_FROM_DETAIL_SCREEN_KEY,true)
                    putParcelable(FILTER_KEY, filter)
                }
            }
        }
    }

    private lateinit var binding: FragmentLatestDetailRankingBinding
    private lateinit var viewModel: LatestDetailRankingViewModel
    /**
     * Nullable so observer calls on it quietly do nothing before setAdapter has run.
     */
    private var rankingsAdapter : LatestDetailRankingsAdapter? = null
    private var filter: Filter? = null
    /**
     * Holds three rows built from one response, and is refilled in place on each response before
     * the adapter is notified.
     */
    private val rankings = mutableListOf<LatestDetailRankings>()
    /**
     * Generated once per view in onViewCreated, so page-view and filter-click events from that
     * view share one id.
     */
    private var pageViewGuid: String = ""
    private lateinit var filterModel : LatestDetailFilterModel
    private var shimmerBinding: ShimmerFragmentLatestDetailRankingsContainerBinding? = null
    /**
     * Holds the pending delayed hide of the shimmer, so a new load can cancel it.
     */
    private var shimmerHandler: Handler? = null


    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    @Inject
    lateinit var mGson: Gson

    /**
     * Registered as a field initializer, because result launchers must be registered before the
     * fragment is created.
     */
    private val launchFilterActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: androidx.activity.result.ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                // Keeps the current model when the result carries no filter extra, so a bare
                // RESULT_OK still refetches with the old filter.
                filterModel = data?.getParcelableExtra("0") ?: filterModel
                viewModel.setSportYears(data?.getParcelableArrayListExtra("1"))
                setFilterName()
                viewModel.getRankings(filterModel)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before anything reads mSharedPreferences or mGson.
        ObdeVexApp.mAppComponent.inject(this)
        viewModel = ViewModelProvider(
            this, defaultViewModelProviderFactory
        ).get(
            LatestDetailRankingViewModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLatestDetailRankingBinding.inflate(layoutInflater)
        shimmerBinding = ShimmerFragmentLatestDetailRankingsContainerBinding.bind(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pageViewGuid = MpUtil.genPageViewGuid()
        // Must run before initUi, because setAdapter reads filterModel.teamSize from this lateinit
        // field.
        filterModel = LatestDetailFilterModel.getEmptyFilterModel()
        initUi()
        observeViewModels()
        (filter?.gender + "," + filter?.sport).also { filterModel.genderSport = it }
        filterModel.contextName = LatestDetailFilterModel.getContextNameFromRankings("")
        filterModel.name = filterModel.getNameWithoutStateForRankings()
        // Football sets teamSize to 11; every other sport uses -1.
        filterModel.teamSize = if (MpUtil.isSportFootball(filter?.sport)) 11 else -1
        setFilterName()
    }

    override fun onResume() {
        super.onResume()
        // Fetches on every resume, so the list is reloaded whenever the fragment comes back to the
        // foreground.
        viewModel.getRankings(filterModel)
    }

    private fun initUi() {
        filter = arguments?.getParcelable(FILTER_KEY)
        setOnClickListener()
        setAdapter()
    }

    private fun setAdapter() {
        // Built with the team size of the model at that moment; each response later pushes the
        // current size through updateTeamSize.
        rankingsAdapter = LatestDetailRankingsAdapter(rankings,filterModel.teamSize)
        binding.recyclerView.adapter = rankingsAdapter
    }

    private fun observeViewModels() {
        viewModel.loading.observe(viewLifecycleOwner) {
            // While loading, both the list and its container are hidden, so only the shimmer
            // shows.
            if (it)
                binding.recyclerView.visibility = View.GONE
            if (it) {
                binding.uiContainer.visibility = View.GONE
                showShimmer()
            } else
                hideShimmer()
            // Once loading ends, the tooltip is offered only when the host pager is showing page
            // index 2.
            if(activity is LatestDetailActivity && it.not()){
                (activity as LatestDetailActivity).binding?.viewPager?.apply {
                    if(currentItem == 2){
                        createTooltip()
                    }
                }
            }
        }

        viewModel.rankingsResponse.observe(viewLifecycleOwner) { it ->
            it?.let {
                rankings.clear()
                // The same response is shown as title, header and data rows
                rankings.add(it.deepCopy(viewModel.mGson).apply { type = 0 })
                rankings.add(it.apply { type = 1 })
                rankings.add(
                    it.deepCopy(viewModel.mGson).apply { type = 2 }
                )
                // Adapter flags are set before notifyDataSetChanged, so every rebound row sees the
                // current filter state.
                rankingsAdapter?.setIsNationalRankings(filterModel.isNationalRankings())
                rankingsAdapter?.updateTeamSize(filterModel.teamSize)
                rankingsAdapter?.setIsFilterBy(filterModel.sortByName.isNotBlank())
                rankingsAdapter?.notifyDataSetChanged()

                // No data handling
                val isNoData = it.rankingData.isEmpty()
                handleNoDataVisibility(isNoData)
            }
        }
    }

    // Shows the no-rankings message instead of the list when there is no data.
    private fun handleNoDataVisibility(isEmpty: Boolean) {
        // The str view is shown for every filter except national rankings, whether or not data
        // came back.
        binding.str.visibility = if (filterModel.isNationalRankings()) View.GONE else View.VISIBLE
        if (isEmpty) {
            // Fills the GENDER_SPORT and YEAR placeholders case-sensitively; a missing sport,
            // gender or year is replaced with an empty string, and the year comes from the view
            // model's filter model.
            val text = requireContext().getString(R.string.no_rankings_msg)
                .replace("GENDER_SPORT", MpUtil.getSportName(filter?.sport ?: "", filter?.gender ?: ""), false)
                .replace("YEAR", viewModel.filterModel?.sportYear?.year ?: "", false)
            binding.noRankings.text = text
            binding.noRankings.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            binding.noRankings.visibility = View.GONE
        }
    }

    private fun setOnClickListener() {
        binding.filter.setOnClickListener {
            startFilterActivity()
        }
    }

    private fun startFilterActivity() {
        // Copies the years into an ArrayList for the intent; while no years are loaded, a click
        // does nothing and is not tracked.
        val sportYearList = ArrayList<SportYears>()
        sportYearList.addAll(viewModel.sportYears)
        if (sportYearList.isNotEmpty()) {
            callOmnitureForFilterClick()
            val intent = LatestDetailFilterActivity.getIntent(requireContext(), filterModel, sportYearList, false)
            launchFilterActivity.launch(intent)
        }
    }

    private fun setFilterName() {
        // For example, a name of "Boys Football" gives "Boys Football" plus the rankings string,
        // and the sort name is shown below it.
        binding.filterName.text =
            filterModel.getNameWithoutStateForRankings() + " " + requireContext().getString(R.string.rankings)
        binding.filterNameInfo.text = filterModel.sortByName
    }

    /**
     * Expects the host to be LatestDetailActivity, because the activity casts here are unchecked.
     * When the preference allows it, the tooltip overlay and shadows are shown and the banner ad
     * is hidden. Tapping "got it" clears the preference and calls this method again, which takes
     * the else branch and restores the normal layout.
     */
    fun createTooltip() {
        if (MpSharedPrefs.showLatestDetailTooltip(mSharedPreferences)) {
            binding.filterBgForShadow.visibility = View.VISIBLE
            binding.tooltip.visibility = View.VISIBLE
            binding.gotItClick.visibility = View.VISIBLE
            binding.shadowView.visibility = View.VISIBLE
            (activity as LatestDetailActivity).binding?.shadowView?.visibility = View.VISIBLE
            (activity as LatestDetailActivity).binding?.bannerAd?.adMainContainer?.visibility = View.GONE
            binding.gotItClick.setOnClickListener {
                MpSharedPrefs.setShowLatestDetailTooltip(mSharedPreferences, false).let {
                    createTooltip()
                }
            }
        } else {
            binding.filterBgForShadow.visibility = View.GONE
            binding.tooltip.visibility = View.GONE
            binding.gotItClick.visibility = View.GONE
            binding.shadowView.visibility = View.GONE
            (activity as LatestDetailActivity).binding?.shadowView?.visibility = View.GONE
            (activity as LatestDetailActivity).binding?.bannerAd?.adMainContainer?.visibility = View.VISIBLE
        }
    }

    private fun showShimmer() {
        // Cancels any pending delayed hide, so an earlier load that finished cannot hide the
        // shimmer during this new load.
        shimmerHandler?.removeCallbacksAndMessages(null)
        shimmerBinding?.shimmerViewContainer?.visibility = View.VISIBLE
        shimmerBinding?.shimmerViewContainer?.startShimmer()
    }

    private fun hideShimmer() {
        // On a thread without a Looper nothing is posted, and the shimmer stays visible.
        Looper.myLooper()?.let { looper ->
            shimmerHandler?.removeCallbacksAndMessages(null)
            shimmerHandler = Handler(looper)
            // The content is shown again 1000 ms after loading ends, and only then does the
            // shimmer stop.
            shimmerHandler?.postDelayed({
                shimmerBinding?.shimmerViewContainer?.visibility = View.GONE
                shimmerBinding?.shimmerViewContainer?.stopShimmer()
                binding.uiContainer.visibility = View.VISIBLE
            }, 1000)
        }
    }


    /**
     * Sends a page-view event for team rankings. Gender and sport are split back out of
     * genderSport, and a missing year or season is sent as an empty string.
     */
    fun callOmniture(){
        val gender = MpUtil.getGenderFromGenderSport(filterModel.genderSport)
        val sport = MpUtil.getSportFromGenderSport(filterModel.genderSport)
        val state = filterModel.stateCode
        val year = filterModel.sportYear?.year?:""
        val season = filterModel.sportYear?.season ?: ""
        val pageName = "team-rankings"
        val omnitureId = "rankings|rankings-home|team-rankings|"
        OmnitureUtils.callOmniture(
            pageName,
            "rankings_home",
            pageViewGuid,
            omnitureId,
            pageName,
            gender,
            "",
            sport,
            "",
            state,
            year,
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
     * Sends a click-tracking event for opening the filter; it is called only when the filter
     * screen is actually launched. It uses the same gender, sport, state, year and season values
     * as callOmniture.
     */
    private fun callOmnitureForFilterClick(){
        val gender = MpUtil.getGenderFromGenderSport(filterModel.genderSport)
        val sport = MpUtil.getSportFromGenderSport(filterModel.genderSport)
        val state = filterModel.stateCode
        val year = filterModel.sportYear?.year?:""
        val season = filterModel.sportYear?.season ?: ""
        val pageName = "rankings-filter"
        val omnitureObject = "Ranking filter"
        val omnitureId = "rankings|rankings-filter|rankings-filter|"
        OmnitureUtils.callOmnitureForClickTracking(
            pageName,
            pageName,
            "rankings",
            "click",
            omnitureObject,
            pageName,
            "rankings_rankings-filter",
            pageViewGuid,
            omnitureId,
            pageName,
            gender,
            "",
            sport,
            "",
            state,
            year,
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
