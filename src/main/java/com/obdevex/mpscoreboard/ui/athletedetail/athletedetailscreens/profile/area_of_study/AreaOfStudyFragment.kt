/*
 * Shows a full-height bottom sheet with five text fields for a career's areas of study, filled
 * from the first five given areas, and saves the non-blank entries through the view model. Once
 * the keyboard has appeared, edits count as pending: save is enabled, and closing through the
 * close button, back or cancel first asks for confirmation in a discard alert. Any value on
 * profileEditResponse closes the sheet, and every dismissal reports true to onDataSaved. A global
 * layout listener on the activity's content view detects the keyboard; it is added from
 * onViewCreated and removed in onDestroyView.
 */
package com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.profile.area_of_study

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.FragmentAreaOfStudyBinding
import com.obdevex.mpscoreboard.model.athletedetail.CollegeStudyArea
import com.obdevex.mpscoreboard.model.profile.StudyOfAreaRequest
import com.obdevex.mpscoreboard.ui.athletedetail.AthleteDetailsViewModel
import com.obdevex.mpscoreboard.utils.MpUtil

class AreaOfStudyFragment(
    private val careerId: String,
    private var studyAreas: List<CollegeStudyArea>?,
    private val onDataSaved: (isSaved: Boolean) -> Unit
) :
    BottomSheetDialogFragment() {
    // The system re-creates a shown sheet through this constructor on rotation or process restore;
    // its data and callbacks are gone then, so onCreate closes it.
    constructor() : this("", null, {})

    private lateinit var binding: FragmentAreaOfStudyBinding
    /**
     * Set once the keyboard has been seen and cleared only by the alert's discard button; it
     * decides whether close, back and cancel prompt or dismiss at once.
     */
    private var showDiscardMessage = false
    /**
     * Both are kept so onDestroyView can remove the listener from the same view tree observer it
     * was added to.
     */
    private var keyboardListenerView: View? = null
    private var keyboardListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    private lateinit var viewModel: AthleteDetailsViewModel

    companion object {
        const val TAG = "AreaOfStudyFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogFragment)
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {

            val bottomSheet = it.findViewById<View?>(R.id.design_bottom_sheet)
            // MATCH_PARENT makes the sheet container fill the dialog's height.
            bottomSheet?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT

            view?.post { // to wait until view created

                val parent = view?.parent as View
                val lp = parent.layoutParams as CoordinatorLayout.LayoutParams

                val bottomSheetBehavior = lp.behavior as BottomSheetBehavior<*>
                // peekHeight is set to the content's measured height, so the collapsed state shows
                // the whole content.
                view?.height?.let { height ->
                    bottomSheetBehavior.peekHeight = height
                    bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
                }

            }
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses, and cancels while edits are pending, go to handleBack instead of closing
        // straight away, so unsaved edits can prompt first.
        return object : BottomSheetDialog(requireContext(), theme) {
            @SuppressLint("MissingSuperCall")
            override fun onBackPressed() {
                handleBack()
            }

            override fun cancel() {
                // Setting STATE_EXPANDED keeps the sheet fully open behind the discard alert.
                if (showDiscardMessage) {
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    handleBack()
                } else super.cancel()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAreaOfStudyBinding.inflate(inflater, container, false)
        // The view model is scoped to this fragment, so the loading and profileEditResponse
        // observed below come from this fragment's own instance.
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[AthleteDetailsViewModel::class.java]
        // ADJUST_NOTHING keeps the dialog window from resizing or panning when the keyboard opens.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleClickListeners()
        observeViewModels()
        // Fields are filled only after the click handlers and observers are in place.
        setData(studyAreas)
    }

    override fun onResume() {
        super.onResume()
        MpUtil.hideKeyboard(binding.root)
        val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet)
        // Each resume hides the keyboard and expands the sheet again.
        bottomSheet?.let { BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED }
    }

    override fun onDestroyView() {
        // Removing the listener from the activity view it was added to stops it from running once
        // this view is gone.
        keyboardListener?.let { keyboardListenerView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        keyboardListener = null
        keyboardListenerView = null
        super.onDestroyView()
    }

    private fun setData(studyAreas: List<CollegeStudyArea>?) {
        this.studyAreas = studyAreas
        // A null list leaves every field empty.
        this.studyAreas?.forEachIndexed { index, studyArea ->
            setAreaOfStudies(binding, index, studyArea)
        }
    }

    private fun setAreaOfStudies(
        binding: FragmentAreaOfStudyBinding,
        index: Int,
        studyArea: CollegeStudyArea
    ) = with(binding) {
        // A list of seven areas fills areaOfStudy1 to areaOfStudy5 from items 0 to 4; items 5 and
        // 6 match no branch and are not shown.
        when (index) {
            0 -> areaOfStudy1.setText(studyArea.studyArea)
            1 -> areaOfStudy2.setText(studyArea.studyArea)
            2 -> areaOfStudy3.setText(studyArea.studyArea)
            3 -> areaOfStudy4.setText(studyArea.studyArea)
            4 -> areaOfStudy5.setText(studyArea.studyArea)
        }
    }

    private fun handleClickListeners() = with(binding) {
        close.setOnClickListener { handleBack() }
        save.setOnClickListener {
            // Fields are read in order 1 to 5, and empty or whitespace-only ones are skipped. If
            // only fields 1 and 3 are filled, two requests are sent in that order, and an
            // all-blank form sends an empty list. The text is sent untrimmed.
            val areas = ArrayList<StudyOfAreaRequest>()
            areaOfStudy1?.text?.let { list ->
                if (!list.isBlank()) {
                    areas.add(
                        StudyOfAreaRequest(
                            areaOfStudy1.text.toString()
                        )
                    )
                }
            }
            areaOfStudy2?.text?.let { list ->
                if (!list.isBlank()) {
                    areas.add(
                        StudyOfAreaRequest(
                            areaOfStudy2.text.toString()
                        )
                    )
                }
            }
            areaOfStudy3?.text?.let { list ->
                if (!list.isBlank()) {
                    areas.add(
                        StudyOfAreaRequest(
                            areaOfStudy3.text.toString()
                        )
                    )
                }
            }
            areaOfStudy4?.text?.let { list ->
                if (!list.isBlank())
                    areas.add(
                        StudyOfAreaRequest(
                            areaOfStudy4.text.toString()
                        )
                    )
            }
            areaOfStudy5?.text?.let { list ->
                if (!list.isBlank())
                    areas.add(
                        StudyOfAreaRequest(
                            areaOfStudy5.text.toString()
                        )
                    )
            }
            // The result comes back through profileEditResponse, whose observer dismisses the
            // sheet.
            viewModel.addStudyOfAreas(careerId, areas)
        }
        // The keyboard listener is registered here, after the click handlers, each time
        // onViewCreated runs.
        setKeyboardVisibilityListener()
    }

    private fun setKeyboardVisibilityListener() {
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
                // This runs on every layout pass of the activity content. The first pass with the
                // keyboard visible marks edits as pending and enables save, and nothing here
                // resets them when the keyboard hides.
                if (binding.root.getKeyboardIsVisible()) {
                    showDiscardMessage = true
                    binding.save.isEnabled = true
                }

            }
        // The listener is attached to the first child of the activity's content view, while the
        // visibility check reads the window insets of this sheet's root.
        val target = requireActivity().findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        target.viewTreeObserver.addOnGlobalLayoutListener(listener)
        keyboardListenerView = target
        keyboardListener = listener
    }

    private fun View.getKeyboardIsVisible(): Boolean {
        // Returns false when no root insets are available, for example before the view is
        // attached.
        return ViewCompat.getRootWindowInsets(this)?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
    }

    private fun observeViewModels() = with(viewModel) {
        loading.observe(viewLifecycleOwner) { isLoading ->
            binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        }

        profileEditResponse.observe(viewLifecycleOwner) {
            // Any emitted value closes the sheet; its content is not read.
            dismiss()
        }
    }

    private fun handleBack() = with(binding) {
        MpUtil.hideKeyboard(save)
        // The keyboard is hidden before either the alert appears or the sheet is dismissed.
        if (showDiscardMessage) {
            showDiscardAlert(
                "Discard Changes?",
                "By choosing to discard, you will lose the edits you just made."
            )
        } else {
            dismiss()
        }
    }

    /**
     * While edits are pending, the dialog's cancel keeps the sheet open behind the alert.
     */
    override fun onCancel(dialog: DialogInterface) {
        if (showDiscardMessage) {
            showDiscardAlert(
                "Discard Changes?",
                "By choosing to discard, you will lose the edits you just made."
            )
        } else {
            // With no pending edits, the default cancel handling runs.
            super.onCancel(dialog)
        }
    }
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on every dismissal, whether after a save, a discard or a plain close, so the
        // callback receives true even when nothing was saved.
        onDataSaved(true)
    }


    /**
     * Shows alert view dialog.
     */
    private fun showDiscardAlert(title: String, message: String) {
        // The negative button only closes the alert and leaves the sheet and its pending state
        // unchanged. The positive button clears the pending flag before dismissing, so nothing
        // prompts again while the sheet closes.
        MaterialAlertDialogBuilder(requireContext(), R.style.ObdeVex_AlertDialog)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.discard) { _, _ ->
                    showDiscardMessage = false
                    dismiss()
                }
                .setNegativeButton(R.string.cancel, null)
                .show()
    }

}
