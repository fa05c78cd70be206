/*
 * Shows one team's schedule in a bottom sheet. newInstance packs the ids, school details and
 * season text into arguments, and onCreateView reads them back, injects preferences and obtains
 * the ScheduleViewModel. onViewCreated wires the back button, observes the loading and schedule
 * LiveData, and then asks the view model for the schedule by teamId and ssId. Each schedule
 * response with a contests list becomes a ScheduleDrillDownV2Adapter of the non-deleted contests
 * plus a count line. onStart and onResume size and expand the sheet, and onResume also sends a
 * page view using the guid created in onCreateView.
 */
package com.obdevex.mpscoreboard.ui.nativecontest.drilldowns.schedule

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
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.FragmentScheduleDrillDownBinding
import com.obdevex.mpscoreboard.model.schedule.Contest
import com.obdevex.mpscoreboard.model.schedule.ScheduleModel
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.followingdetail.schedule.ScheduleViewModel
import com.obdevex.mpscoreboard.utils.MpUtil
import javax.inject.Inject

class ScheduleDrillDownFragment : BottomSheetDialogFragment() {
    companion object {
        const val TAG = "ScheduleDrillDownFragment"
        /**
         * Each key must stay distinct, because newInstance writes and onCreateView reads the
         * arguments through these same constants.
         */
        const val TEAM_ID = "0"
        const val SS_ID = "1"
        const val SCHOOL_COLOR = "2"
        const val SEASON_TEXT = "3"
        const val SCHOOL_NAME = "4"
        const val SCHOOL_CITY = "5"
        const val SCHOOL_STATE = "6"

        fun newInstance(
            teamId: String,
            ssId: String,
            schoolColor: String?,
            seasonText: String,
            schoolName: String?,
            schoolCity: String?,
            schoolState: String?,
        ): ScheduleDrillDownFragment {
            // Null school details are stored as null; onCreateView's getString default turns them
            // into empty strings.
            val bundle = Bundle().apply {
                putString(TEAM_ID, teamId)
                putString(SS_ID, ssId)
                putString(SCHOOL_COLOR, schoolColor)
                putString(SEASON_TEXT, seasonText)
                putString(SCHOOL_NAME, schoolName)
                putString(SCHOOL_CITY, schoolCity)
                putString(SCHOOL_STATE, schoolState)
            }
            val fragment = ScheduleDrillDownFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Filled by the app component inject call in onCreateView, so it is only usable from then on,
     * as in callOmniture during onResume.
     */
    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    private lateinit var binding: FragmentScheduleDrillDownBinding
    private lateinit var viewModel: ScheduleViewModel
    /**
     * These start empty, so a fragment created without arguments requests the schedule with empty
     * ids.
     */
    private var teamId: String = ""
    private var ssId: String = ""
    private var schoolColor: String = ""
    private var seasonText: String = ""
    private var schoolName: String = ""
    private var schoolCity: String = ""
    private var schoolState: String = ""
    /**
     * A new guid is generated on every onCreateView, so a recreated view reports a new page view
     * id.
     */
    private var mPageViewGuid = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is built, which is why it runs in onCreate.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogFragment)
    }

    override fun onStart() {
        super.onStart()
        // The sheet container is stretched to the full parent height here; its peek height is set
        // later, once the content has a measured height.
        if (dialog != null) {
            val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                it.layoutParams?.apply {
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
            // Once laid out, peek at the full content height so the sheet opens fully
            view?.post {
                // The content view's parent is the sheet container inside a CoordinatorLayout,
                // whose layout params carry the BottomSheetBehavior.
                val parent = view?.parent as View
                val layoutParams = parent.layoutParams as CoordinatorLayout.LayoutParams
                val behavior = layoutParams.behavior
                val bottomSheetBehavior = behavior as BottomSheetBehavior<*>
                view?.let { contentView ->
                    bottomSheetBehavior.peekHeight = contentView.height
                    bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        ObdeVexApp.mAppComponent.inject(this)
        binding = FragmentScheduleDrillDownBinding.inflate(inflater, container, false)
        // Scoped to this fragment, so the view model and its LiveData outlive configuration
        // changes of the dialog.
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[ScheduleViewModel::class.java]

        // getString with a default also replaces explicitly stored nulls, so a null schoolName
        // becomes "".
        arguments?.let {
            teamId = it.getString(TEAM_ID, "")
            ssId = it.getString(SS_ID, "")
            schoolColor = it.getString(SCHOOL_COLOR, "")
            seasonText = it.getString(SEASON_TEXT, "")
            schoolName = it.getString(SCHOOL_NAME, "")
            schoolCity = it.getString(SCHOOL_CITY, "")
            schoolState = it.getString(SCHOOL_STATE, "")
        }
        // The school colour string is turned into a colour int by MpUtil, and the colour bar's
        // background is set before the view is shown.
        binding.schoolColor.setBackgroundColor(MpUtil.getSchoolColor(requireContext(), schoolColor))
        mPageViewGuid = MpUtil.genPageViewGuid()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleClickListeners()
        observeViewModels()
        // The observers are registered before the request, so the loading flag and the response
        // are handled as they arrive.
        callApi()
    }

    private fun callApi() {
        viewModel.getSchedule(
            teamId,
            ssId
        )
    }

    override fun onResume() {
        super.onResume()
        callOmniture()
        MpUtil.hideKeyboard(binding.root)
        // Forces the expanded state on every resume, so returning to the screen reopens the sheet
        // fully.
        val view = dialog?.findViewById<View>(R.id.design_bottom_sheet)
        view?.let {
            val behavior = BottomSheetBehavior.from(it)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun handleClickListeners() {
        binding.backButton.setOnClickListener {
            dismiss()
        }
    }

    private fun observeViewModels() {
        viewModel.loading.observe(this) { isLoading ->
            if (isLoading) {
                showShimmer()
            } else {
                hideShimmer()
            }
        }

        viewModel.scheduleResponse.observe(this) { response: ScheduleModel? ->
            response?.contests?.let {
                val contests = arrayListOf<Contest>()
                // The comparison with false keeps only entries whose inner contest exists and is
                // explicitly not deleted; for five entries, with one deleted, one null contest and
                // one null flag, two remain.
                contests.addAll(it.filter { data -> data.contest?.isDeleted == false })
                binding.recyclerViewSchedule.adapter = ScheduleDrillDownV2Adapter(
                    contests,
                    teamId
                )
                // For season text "Varsity" and two contests, this gives "Varsity", the dot string
                // resource, then "2 Total".
                binding.season.text = "$seasonText ${requireContext().getString(R.string.dot)} ${contests.size} Total"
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
    /**
     * The arguments are positional with empty strings in the unused slots; only the school name,
     * the state, the preferences and the city (passed by name) vary with this screen.
     */
    private fun callOmniture() {
        OmnitureUtils.callOmniture(
            "contest",
            "contest_team-schedule-drilldown",
            mPageViewGuid,
            "contest|team-schedule-drilldown|team-schedule-drilldown|",
            "team-schedule-drilldown",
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
            mSharedPreferences,
            city = schoolCity
        )
    }
}
