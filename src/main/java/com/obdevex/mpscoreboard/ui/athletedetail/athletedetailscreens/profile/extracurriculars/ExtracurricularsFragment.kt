/*
 * A bottom sheet that lists an athlete's extracurricular entries and opens a child sheet to add or
 * edit one. It first shows the list passed in by the caller. When the child sheet reports a save
 * or a delete, this fragment asks its AthleteDetailsViewModel to reload the profile for careerId,
 * and the response observer rebuilds the list. The view model's loading flag swaps the content for
 * a progress bar. On dismissal the caller's callback is invoked.
 */
package com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.profile.extracurriculars

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.FragmentExtracurricularsBinding
import com.obdevex.mpscoreboard.model.athletedetail.Extracurricular
import com.obdevex.mpscoreboard.ui.athletedetail.AthleteDetailsViewModel
import com.obdevex.mpscoreboard.utils.MpUtil

class ExtracurricularsFragment(
    private val careerId: String,
    private var extracurricular: List<Extracurricular>?,
    private val onDataSaved: (Boolean) -> Unit,
) : BottomSheetDialogFragment() {
    // The system re-creates a shown sheet through this constructor on rotation or process restore;
    // its data and callbacks are gone then, so onCreate closes it.
    constructor() : this("", null, {})

    companion object {
        const val TAG = "EditAcademicsFragment"
    }

    private lateinit var binding: FragmentExtracurricularsBinding
    private lateinit var viewModel: AthleteDetailsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        // The style must be set here, before the dialog is created, or it has no effect.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogFragment)
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet)
            // Stretching the sheet's container to fill the parent lets the expanded sheet take the
            // full screen height.
            bottomSheet?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT

            // Peek height can only be set once the content view has been laid out
            view?.post {
                val parent = view?.parent as View
                val behavior = (parent.layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<View>
                view?.let {
                    // With the peek height equal to the content's height, the collapsed state
                    // still shows the whole content.
                    behavior.peekHeight = it.height
                    bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentExtracurricularsBinding.inflate(inflater, container, false)
        // Passing this fragment as the owner scopes the view model to this sheet, not to the host
        // screen.
        viewModel =
            ViewModelProvider(this, defaultViewModelProviderFactory).get(AthleteDetailsViewModel::class.java)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleClickListeners()
        observeViewModels()

        setData(extracurricular)
        // Only an empty list opens the add sheet automatically; a null list just shows an empty
        // list.
        if (extracurricular?.isEmpty() == true) binding.add.performClick()
    }

    override fun onResume() {
        super.onResume()
        MpUtil.hideKeyboard(binding.root)


        val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // Re-expanding on every resume brings the sheet back to full height, for example after
            // the child edit sheet closes.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun setData(extracurricular: List<Extracurricular>?) {
        this.extracurricular = extracurricular
        // A new adapter replaces the old one on each call, and null is shown as an empty list.
        // Tapping an item opens the edit sheet for that entry.
        binding.recyclerView.adapter = EditExtracurricularsAdapter(extracurricular.orEmpty()) {
            startEditExtraCurricularFragment(it)
        }
    }

    private fun startEditExtraCurricularFragment(extracurricular: Extracurricular?) {
        // A null entry opens the sheet in add mode. Both callbacks, save and delete, trigger a
        // profile reload whose result arrives through the observer below.
        EditExtracurricularFragment(careerId,
            extracurricular,
            {
                MpUtil.showSnackBar(binding.root, getString(R.string.success_30_mins_time))
                viewModel.getAthleteDetailProfile(careerId)
            },
            {
                MpUtil.showSnackBar(binding.root, getString(R.string.extracurricular_deleted))
                viewModel.getAthleteDetailProfile(careerId)
            }).show(childFragmentManager, "AddAthleteBottomSheet")
    }

    private fun handleClickListeners() {
        binding.close.setOnClickListener {
            dismiss()
        }
        binding.add.setOnClickListener {
            startEditExtraCurricularFragment(null)
        }
    }

    private fun observeViewModels() {
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            binding.progressBar.isGone = !isLoading
            // Marking the content invisible rather than gone keeps its space, so the sheet does
            // not shrink while loading.
            binding.container.isInvisible = isLoading
        }

        viewModel.athleteDetailProfileResponse.observe(viewLifecycleOwner) { response ->
            response?.let {
                setData(it.extracurriculars)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // True is passed on every dismissal, including the close button, whether or not anything
        // was saved.
        onDataSaved.invoke(true)
    }

}
