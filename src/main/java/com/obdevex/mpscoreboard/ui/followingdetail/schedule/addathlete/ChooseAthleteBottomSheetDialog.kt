/*
 * A bottom sheet that loads a school's sport-season roster through RosterViewModel, lists the
 * athletes not marked deleted, and passes the tapped one to a callback before closing. onCreate
 * sets up the view model. onViewCreated builds the adapter on a shared mutable list, attaches
 * observers, and then requests the roster. Each roster response refills that list in place and
 * refreshes the adapter. An empty result opens an alert whose OK button also closes the sheet.
 * onStart stretches the sheet to full height.
 */
package com.obdevex.mpscoreboard.ui.followingdetail.schedule.addathlete

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.FragmentChooseAthleteBinding
import com.obdevex.mpscoreboard.model.roster.athlete.AthleteRoster
import com.obdevex.mpscoreboard.ui.followingdetail.roster.RosterViewModel

class ChooseAthleteBottomSheetDialog(
    private val schoolId: String?,
    private val sportSeasonId: String?,
    private val onAthleteSelected: (AthleteRoster) -> Unit
) : BottomSheetDialogFragment() {
    // The system re-creates a shown sheet through this constructor on rotation or process restore;
    // its data and callbacks are gone then, so onCreate closes it.
    constructor() : this(null, null, {})

    companion object {
        const val TAG = "ChooseAthleteBottomSheet"
    }

    private lateinit var binding: FragmentChooseAthleteBinding
    private lateinit var viewModel: RosterViewModel
    private lateinit var chooseAthleteAdapter: ChooseAthleteAdapter
    /**
     * The adapter holds this same list object, so it must be refilled in place rather than
     * replaced.
     */
    private val athleteRosters = mutableListOf<AthleteRoster>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        // The style has to be set here, before the dialog is created, for the theme to apply.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogFragment)
        // Scoped to this fragment, so each new sheet gets its own RosterViewModel.
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory).get(RosterViewModel::class.java)
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet)

            // Expand the sheet to full height and peek at the whole content once laid out
            bottomSheet?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            // Deferred until after layout so the content view has a measured height; before layout
            // it would be zero.
            view?.post {
                // The parent is the sheet container, whose CoordinatorLayout params carry the
                // BottomSheetBehavior.
                val parent = view?.parent as View
                val layoutParams = parent.layoutParams
                val behavior = (layoutParams as CoordinatorLayout.LayoutParams).behavior
                @Suppress("UNCHECKED_CAST")
                val bottomSheetBehavior = behavior as BottomSheetBehavior<View>
                view?.let {
                    // A peek height equal to the content height makes the sheet open showing all
                    // of its content instead of part of it.
                    bottomSheetBehavior.peekHeight = it.height
                    bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChooseAthleteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleClickListeners()
        // A tap reports the athlete first and then closes the sheet.
        chooseAthleteAdapter = ChooseAthleteAdapter(athleteRosters) { athleteRoster ->
            onAthleteSelected(athleteRoster)
            dismiss()
        }
        binding.recyclerView.adapter = chooseAthleteAdapter
        observeViewModels()
        viewModel.getRosters(schoolId, sportSeasonId, "Admin")
    }

    private fun handleClickListeners() = with(binding) {
        close.setOnClickListener { dismiss() }
    }

    private fun observeViewModels() {
        viewModel.loading.observe(this@ChooseAthleteBottomSheetDialog) {
            binding.progressBar.isVisible = it
            // INVISIBLE keeps the list's space in the layout, so the sheet does not shrink while
            // loading.
            binding.recyclerView.visibility = if (it) View.INVISIBLE else View.VISIBLE
        }

        // Tied to the view lifecycle, so updates stop once the view is destroyed.
        viewModel.rostersResponse.observe(viewLifecycleOwner) {
            it?.let { rosterModel ->
                athleteRosters.clear()
                // For example, a roster of 5 with 2 deleted shows 3 rows.
                athleteRosters.addAll(rosterModel.athleteRoster.filter { athlete -> !athlete.isDeleted })
                chooseAthleteAdapter.notifyDataSetChanged()
                // The check runs after filtering, so a roster whose athletes are all deleted also
                // counts as empty.
                if (athleteRosters.isNullOrEmpty()) {
                    showNoAthleteAlert()
                }
            }
        }
    }

    /**
     * OK closes the picker as well, so the user is not left looking at an empty list.
     */
    private fun showNoAthleteAlert() {
        MaterialAlertDialogBuilder(requireContext(), R.style.ObdeVex_AlertDialog)
            .setTitle(getString(R.string.no_roster))
            .setMessage(getString(R.string.no_roster_msg))
            .setPositiveButton(R.string.ok) { _, _ ->
                dismiss()
            }
            .show()
    }
}
