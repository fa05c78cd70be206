/*
 * Shows a team's athlete roster in a full-height bottom sheet. newInstance packs the team and
 * school values into arguments, and onCreateView reads them back, injects dependencies and obtains
 * RosterViewModel. onViewCreated then attaches the adapter, listeners and observers before
 * requesting rosters, so the first response is not missed. Each roster response refills the
 * athleteRosters list that the adapter shares, leaving out deleted athletes. Choosing a sort
 * option requests the rosters again, and onResume reports a page view tagged with the guid made
 * when the view was created.
 */
package com.obdevex.mpscoreboard.ui.nativecontest.drilldowns.roster

import android.content.DialogInterface
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.FragmentRosterDrillDownBinding
import com.obdevex.mpscoreboard.model.roster.athlete.AthleteRoster
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.followingdetail.roster.RosterViewModel
import com.obdevex.mpscoreboard.utils.MpUtil
import javax.inject.Inject

class RosterDrillDownFragment : BottomSheetDialogFragment() {

    private lateinit var viewModel: RosterViewModel
    private lateinit var binding: FragmentRosterDrillDownBinding
    private var adapter: RosterDrillDownAdapter? = null
    private var teamId = ""
    private var ssId = ""
    private var schoolColor = ""
    private var seasonText = ""
    private var schoolName = ""
    private var schoolCity = ""
    private var schoolState = ""
    /**
     * The adapter holds this same list instance, so the list is only cleared and refilled, never
     * reassigned, and each change must be followed by a notify call.
     */
    private val athleteRosters: MutableList<AthleteRoster> = ArrayList()
    private var mPageViewGuid = ""

    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogFragment)
    }

    override fun onStart() {
        super.onStart()
        // The height is forced to MATCH_PARENT here, but the peek height can only be set after
        // layout, which is why it is deferred with post.
        if (dialog != null) {
            val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            view?.post {
                val parent = view?.parent as View
                val params = parent.layoutParams as CoordinatorLayout.LayoutParams
                val bottomSheetBehavior = params.behavior as BottomSheetBehavior<*>
                view?.let {
                    // Setting the peek height to the content's measured height lets the collapsed
                    // sheet show the whole fragment instead of a partial strip.
                    bottomSheetBehavior.peekHeight = it.height
                    bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Injection has to happen before onResume, because callOmniture reads mSharedPreferences,
        // a lateinit field that throws if it is still unset.
        ObdeVexApp.mAppComponent.inject(this)
        // Inflate the layout for this fragment
        binding = FragmentRosterDrillDownBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[RosterViewModel::class.java]
        // Bundle.getString with a default returns "" when a key is absent or mapped to null, so
        // the nullable school values from newInstance arrive here as empty strings.
        arguments?.let {
            teamId = it.getString(TEAM_ID, "")
            ssId = it.getString(SS_ID, "")
            schoolColor = it.getString(SCHOOL_COLOR, "")
            seasonText = it.getString(SEASON_TEXT, "")
            schoolName = it.getString(SCHOOL_NAME, "")
            schoolCity = it.getString(SCHOOL_CITY, "")
            schoolState = it.getString(SCHOOL_STATE, "")
        }
        binding.schoolColor.setBackgroundColor(MpUtil.getSchoolColor(requireContext(), schoolColor))
        mPageViewGuid = MpUtil.genPageViewGuid()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = RosterDrillDownAdapter(athleteRosters)
        binding.recyclerViewSchedule.adapter = adapter
        handleClickListeners()
        observeViewModels()
        // This runs after observeViewModels so the loading and roster LiveData already have
        // observers when the request starts.
        callApi()
    }

    private fun callApi() {
        viewModel.getRosters(teamId, ssId)
    }

    override fun onResume() {
        super.onResume()
        callOmniture()
        MpUtil.hideKeyboard(binding.root)
        val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            // The sheet is forced to expanded on every resume, so returning to the screen never
            // leaves it collapsed or half open.
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun handleClickListeners() {
        binding.backButton.setOnClickListener {
            dismiss()
        }
        binding.sort.setOnClickListener {
            showSortingDialog()
        }
    }

    private fun observeViewModels() {
        viewModel.loading.observe(this) { isLoading ->
            if (isLoading) showShimmer() else hideShimmer()
        }
        viewModel.rostersResponse.observe(this) {
            it?.let { model ->
                if (model.athleteRoster != null) {
                    athleteRosters.clear()
                    athleteRosters.addAll(model.athleteRoster!!.filter { roster -> !roster.isDeleted })
                    // For example, seasonText "Varsity" with 12 non-deleted athletes yields
                    // "Varsity", the dot string, then "12 Total"; deleted entries are not counted
                    // because the filter runs first.
                    binding.season.text = "$seasonText ${requireContext().getString(R.string.dot)} ${athleteRosters.size} Total"
                    adapter?.notifyDataSetChanged()
                    // Posting waits until the refreshed list has been laid out; fling(0) stops any
                    // scroll still in motion so smoothScrollTo can return to the top.
                    binding.scrollView.post {
                        binding.scrollView.fling(0)
                        binding.scrollView.smoothScrollTo(0, 0)
                    }
                }
            }
        }
    }

    private fun showShimmer() {
        binding.progressBarContainer.visibility = View.VISIBLE
        binding.shimmerViewContainer.visibility = View.VISIBLE
        binding.shimmerViewContainer.startShimmer()
    }

    private fun hideShimmer() {
        binding.progressBarContainer.visibility = View.GONE
        binding.shimmerViewContainer.visibility = View.GONE
        binding.shimmerViewContainer.stopShimmer()
    }

    private fun showSortingDialog() {
        val rosterFilter = resources.getStringArray(R.array.roster_filter)
        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.ObdeVex_Dark_AlertDialog)
        builder.setTitle(R.string.sort_athletes_by)
            .setItems(rosterFilter) { _: DialogInterface?, index: Int ->
                viewModel.getRosters(teamId, ssId, null, index)
            }
        builder.create()
        builder.show()
    }

    private fun callOmniture() {
        OmnitureUtils.callOmniture(
            "contest",
            "contest_team-roster-drilldown",
            mPageViewGuid,
            "contest|team-roster-drilldown|team-roster-drilldown|",
            "team-roster-drilldown",
            "",
            "",
            "",
            schoolName,
            schoolState,
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            mSharedPreferences, city = schoolCity
        )
    }

    companion object {
        const val TAG = "RosterDrillDownFragment"
        /**
         * These values act only as Bundle keys shared by newInstance and onCreateView, so each one
         * only has to be unique.
         */
        const val TEAM_ID = "0"
        const val SS_ID = "1"
        const val SCHOOL_COLOR = "2"
        const val SEASON_TEXT = "3"
        const val SCHOOL_NAME = "4"
        const val SCHOOL_CITY = "5"
        const val SCHOOL_STATE = "6"

        /**
         * teamId, ssId and seasonText are non-null, while the school values may be null and are
         * read back as "".
         */
        fun newInstance(
            teamId: String, ssId: String, schoolColor: String?, seasonText: String,
            schoolName: String?, schoolCity: String?, schoolState: String?
        ) = RosterDrillDownFragment().apply {
            arguments = Bundle().apply {
                putString(TEAM_ID, teamId)
                putString(SS_ID, ssId)
                putString(SCHOOL_COLOR, schoolColor)
                putString(SEASON_TEXT, seasonText)
                putString(SCHOOL_NAME, schoolName)
                putString(SCHOOL_CITY, schoolCity)
                putString(SCHOOL_STATE, schoolState)
            }
        }
    }
}
