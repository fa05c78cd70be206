/*
 * A full-height bottom sheet sums up an athlete's academics as counts of entered scores, AP
 * classes and honors classes, and opens an editor sheet for each. Its data starts as the
 * constructor's academics and is replaced whenever the view model's profile response emits. Edits
 * saved in child sheets reach the screen by refetching the profile and passing the result through
 * setData. The view model's loading flag swaps the content for a progress bar while a reload runs,
 * and dismissing the sheet reports true to onDataSaved.
 */
package com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.profile.academics

import android.os.Bundle
import android.content.DialogInterface
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.FragmentAcademicsBinding
import com.obdevex.mpscoreboard.model.athletedetail.Academics
import com.obdevex.mpscoreboard.ui.athletedetail.AthleteDetailsViewModel
import com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.home.EditAcademicsFragment
import com.obdevex.mpscoreboard.utils.MpUtil

class AcademicsFragment(
    private val careerId: String,
    private var academics: Academics?,
    private val onDataSaved: (Boolean) -> Unit,
) : BottomSheetDialogFragment() {
    // The system re-creates a shown sheet through this constructor on rotation or process restore;
    // its data and callbacks are gone then, so onCreate closes it.
    constructor() : this("", null, {})

    companion object {
        const val TAG = "EditAcademicsFragment"
    }

    private lateinit var binding: FragmentAcademicsBinding
    /**
     * Scoped to this fragment through ViewModelProvider(this), so its loading and profile data
     * belong to this sheet and the editor callbacks below.
     */
    private lateinit var viewModel: AthleteDetailsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        setStyle(
            DialogFragment.STYLE_NORMAL,
            com.obdevex.mpscoreboard.R.style.BottomSheetDialogFragment
        )
    }

    /**
     * Stretches the sheet to full height. After the content has been laid out, it sets the peek
     * height to the content height so the sheet does not open half-collapsed, and clears the
     * sheet's background so the layout's own background shows.
     */
    override fun onStart() {
        super.onStart()
        dialog?.apply {
            val sheet =
                findViewById<View>(R.id.design_bottom_sheet)
            sheet?.layoutParams?.height =
                ViewGroup.LayoutParams.MATCH_PARENT
            // Posting waits for the first layout pass; before it, the view height would still be
            // zero.
            this@AcademicsFragment.view?.post {
                val parent =
                    this@AcademicsFragment.view?.parent as View
                val bottomSheetBehaviour =
                    (parent.layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<*>
                this@AcademicsFragment.view?.height?.let {
                    bottomSheetBehaviour.peekHeight = it
                    sheet?.setBackgroundColor(Color.TRANSPARENT)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentAcademicsBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(
            this,
            defaultViewModelProviderFactory
        )[AthleteDetailsViewModel::class.java]

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleClickListeners()
        observeViewModels()
        setData(academics)
    }

    /**
     * Runs again when a child editor sheet closes, so the keyboard it may have left open is hidden
     * and this sheet is expanded again.
     */
    override fun onResume() {
        super.onResume()
        MpUtil.hideKeyboard(binding.root)
        val sheet =
            dialog?.findViewById<View>(R.id.design_bottom_sheet)
        sheet?.let {
            BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * A count of zero blanks the row instead of showing "0 Entered"; for example, three AP classes
     * show "3 Entered".
     */
    private fun setData(academics: Academics?) {
        // Stored so the click listeners hand each editor the latest data, not the constructor's
        // copy.
        this.academics = academics
        this.academics?.also {
            if (it.academicsEntered != 0) {
                binding.academicsScoresValues.text = "${it.academicsEntered} Entered"
            } else {
                binding.academicsScoresValues.text = ""
            }

            if (this.academics?.apClasses?.size == 0) {
                binding.apClassValues.text = ""
            } else {
                binding.apClassValues.text = "${academics?.apClasses?.size} Entered"
            }
            if (this.academics?.honorClasses?.size == 0) {
                binding.honorsClassValues.text = ""
            } else {
                binding.honorsClassValues.text = "${academics?.honorClasses?.size} Entered"

            }
        }
    }

    /**
     * Each editor gets careerId and the current data; its save callback shows a snackbar and
     * refetches the profile, whose response comes back through observeViewModels into setData.
     */
    private fun handleClickListeners() {
        binding.close.setOnClickListener {
            dismiss()
        }
        binding.academicsScoresContainer.setOnClickListener {
            EditAcademicsFragment(careerId, academics) {
                MpUtil.showSnackBar(binding.root, getString(R.string.success_30_mins_time))
                viewModel.getAthleteDetailProfile(careerId)
            }.show(childFragmentManager, "AddAthleteBottomSheet")
        }
        binding.apClassContainer.setOnClickListener {
            EditApClassesFragment(careerId, academics?.apClasses) {
                MpUtil.showSnackBar(binding.root, getString(R.string.success_30_mins_time))
                viewModel.getAthleteDetailProfile(careerId)
            }.show(childFragmentManager, "AddAthleteBottomSheet")
        }
        binding.honorsClassContainer.setOnClickListener {
            EditHonorClassesFragment(careerId, academics?.honorClasses) {
                MpUtil.showSnackBar(binding.root, getString(R.string.success_30_mins_time))
                viewModel.getAthleteDetailProfile(careerId)
            }.show(childFragmentManager, "AddAthleteBottomSheet")
        }
    }


    private fun observeViewModels() {
        viewModel.loading.observe(viewLifecycleOwner) {
            binding.progressBar.isVisible = it
            // isInvisible keeps the container's size while it is hidden, so the sheet's height
            // does not collapse during a reload.
            binding.container.isInvisible = it
        }
        viewModel.athleteDetailProfileResponse.observe(viewLifecycleOwner) {
            // A null response is skipped, so the values already shown stay in place.
            it?.also { setData(it.academics) }
        }
    }

    /**
     * Fires on every dismissal, including the close button, so the callback gets true whether or
     * not any editor saved changes.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDataSaved(true)
    }
}
