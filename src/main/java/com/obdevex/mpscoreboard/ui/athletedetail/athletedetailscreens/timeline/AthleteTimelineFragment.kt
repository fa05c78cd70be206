/*
 * Shows an athlete's career timeline as an endlessly scrolling list and reports a timeline page
 * view for analytics. The career id and school color come from the arguments. The first page is
 * requested once the view exists, and each later page when a downward scroll reaches the end.
 * Every response is appended to timelineItems, which the adapter renders directly. The loading
 * flag allows only one scroll-triggered request at a time.
 */
package com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.timeline

import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obdevex.mpscoreboard.databinding.FragmentAthleteTimelineBinding
import com.obdevex.mpscoreboard.model.athletedetail.TimelineItem
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.BaseFragment
import com.obdevex.mpscoreboard.ui.athletedetail.AthleteDetailsActivity
import com.obdevex.mpscoreboard.utils.MpUtil

class AthleteTimelineFragment: BaseFragment() {

    private lateinit var viewModel: AthleteTimelineViewModel
    private lateinit var binding: FragmentAthleteTimelineBinding
    /**
     * The adapter holds this same list, so appending here and then notifying the adapter is how
     * new rows appear.
     */
    private val timelineItems: MutableList<TimelineItem?> = mutableListOf()
    private var athleteTimelineAdapter: AthleteTimelineAdapter? = null
    private var careerId: String? = null
    private var schoolColor: String? = null
    /**
     * True while a scroll may request another page; false from such a request until its response
     * arrives.
     */
    private var loading = true
    private var pageViewGuid = ""

    companion object {
        @JvmStatic
        fun newInstance(careerId: String?, schoolColor: String?) =
            AthleteTimelineFragment().apply {
                // The keys "0" and "5" must match the ones read back in onCreate.
                arguments = Bundle().apply {
                    putString("0", careerId)
                    putString("5", schoolColor)
                }
            }
    }

    override fun callOmnitureAthleteDetail(
        careerId: String, athleteName: String, schoolId: String,
        schoolName: String, mSharedPreferences: SharedPreferences, fTag: String,
        schoolState: String?, schoolCity: String?
    ) {
        // Sends fixed timeline labels plus the school and athlete values it is given, tagged with
        // the pageViewGuid generated in onViewCreated.
        OmnitureUtils.callOmniture("timeline-home", "career_timeline", pageViewGuid,
            "career|timeline|timeline-home|", "timeline-home", "", "", "", schoolName,
            schoolState, "", "", athleteName, schoolId, careerId, "", "",
            "", "", mSharedPreferences, city = schoolCity
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            careerId = it.getString("0")
            schoolColor = it.getString("5")
        }
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[AthleteTimelineViewModel::class.java]
        // The pager adds this same instance again with a new view model, which starts over at page 1
        timelineItems.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAthleteTimelineBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pageViewGuid = MpUtil.genPageViewGuid()
        // Row clicks go to the host activity's tab switch; under any other host the as? cast
        // yields null and the click does nothing.
        athleteTimelineAdapter = AthleteTimelineAdapter(timelineItems, schoolColor) { position ->
            (activity as? AthleteDetailsActivity)?.switchTabByTimelineClick(position, null)
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls can reach the end of the list, so upward ones never fetch.
                if (dy > 0) {
                    val visibleItemCount = recyclerView.layoutManager?.childCount ?: 0
                    val totalItemCount = recyclerView.layoutManager?.itemCount ?: 0
                    val pastItemCount = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    if (loading) {
                        Log.d("totalItemCount", "totalItemCount: $totalItemCount")
                        // Rows scrolled past plus rows visible reaching the total means the last
                        // row is on screen; for example, 15 past and 10 visible of 25 gives 25 >=
                        // 25.
                        if (visibleItemCount + pastItemCount >= totalItemCount) {
                            //End of list
                            if (totalItemCount % 25 == 0) {
                                // A page is requested only when the total is a multiple of 25, so
                                // 50 rows fetch more while 43 do not. Clearing loading first
                                // blocks repeat requests from further scroll events.
                                loading = false
                                viewModel.getTimeline(careerId ?: "")
                            }
                        }
                    }
                }
            }
        })
        binding.recyclerView.adapter = athleteTimelineAdapter
        observeViewModel()
        // Loads the first page; later pages come only from the scroll listener.
        viewModel.getTimeline(careerId ?: "")
    }

    private fun observeViewModel() {
        // The main progressBar covers the first load while the list is empty; later loads show
        // bottomProgressBar instead.
        viewModel.loading.observe(viewLifecycleOwner, { loading ->
            if (timelineItems.isEmpty()) {
                binding.progressBar.visibility = if(loading) View.VISIBLE else View.GONE
            } else {
                binding.bottomProgressBar.visibility = if(loading) View.VISIBLE else View.GONE
            }
        })

        viewModel.athleteDetailTimelineResponse.observe(viewLifecycleOwner, { timelineData ->
            timelineData?.let {
                timelineItems.addAll(it.timelineItems)
                athleteTimelineAdapter?.notifyDataSetChanged()
            }
            // Reset even when the response carries no data, so a later scroll can request again.
            loading = true
        })
    }
}
