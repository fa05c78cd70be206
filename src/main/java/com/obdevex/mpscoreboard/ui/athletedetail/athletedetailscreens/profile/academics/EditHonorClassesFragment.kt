/*
 * A bottom sheet for editing up to ten honor class names for one career. It fills the fields from
 * the given list, checks every field with MpUtil.containsBadWord on save, and sends the non-blank
 * entries to the view model. The view model's loading state swaps the form for a progress bar. Its
 * edit response marks the sheet saved and dismisses it, and onDismiss then calls
 * onDataSaved(true). A global layout listener on the activity's content view sets a flag once the
 * keyboard appears; while the flag is set, back, close, outside taps and cancel raise a discard
 * prompt instead of closing.
 */
package com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.profile.academics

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
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.FragmentEditHonorClassesBinding
import com.obdevex.mpscoreboard.model.athletedetail.AcademicClass
import com.obdevex.mpscoreboard.model.athletedetail.Classes
import com.obdevex.mpscoreboard.ui.profiles.ProfileViewModel
import com.obdevex.mpscoreboard.utils.MpUtil

class EditHonorClassesFragment(
    private val careerId: String,
    private val honorClasses: List<Classes>?,
    private val onDataSaved: (dataSaved: Boolean) -> Unit
) : BottomSheetDialogFragment() {
    // The system re-creates a shown sheet through this constructor on rotation or process restore;
    // its data and callbacks are gone then, so onCreate closes it.
    constructor() : this("", null, {})

    private lateinit var binding: FragmentEditHonorClassesBinding
    /**
     * Set only by the profileEditResponse observer; onDismiss and onCancel read it to decide
     * whether to call onDataSaved.
     */
    private var onSaved = false
    private lateinit var viewModel: ProfileViewModel
    /**
     * Becomes true once the keyboard has been seen and is cleared only by choosing discard; while
     * true, the closing paths go through showDiscardAlert.
     */
    private var showDiscardMessage = false
    /**
     * Used both as the type of each saved AcademicClass and as the type argument of the update
     * call.
     */
    private var CLASS_TYPE: String = "HONOR"
    /**
     * Held so onDestroyView can remove the same instance that was added.
     */
    private var keyboardListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    companion object {
        const val TAG = "EditApClassesFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogFragment)
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet)
            // Stretches the sheet container to full height.
            bottomSheet?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            // Posted so it runs after layout, when the view has a measured height; before layout
            // the height would be zero.
            view?.post {
                // The fragment view's parent is the sheet container in a CoordinatorLayout, whose
                // layout params carry the BottomSheetBehavior; either cast throws if that does not
                // hold.
                val parent = view?.parent as View
                val params = parent.layoutParams as CoordinatorLayout.LayoutParams
                (params.behavior as BottomSheetBehavior<*>).apply {
                    view?.let {
                        // Peek height equal to the whole content height, so even the collapsed
                        // sheet shows all fields.
                        peekHeight = it.height
                        bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEditHonorClassesBinding.inflate(inflater, container, false)
        // The view model is scoped to this fragment, so the loading and profileEditResponse it
        // emits belong to this sheet.
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[ProfileViewModel::class.java]
        // With adjust-nothing the window is neither resized nor panned when the keyboard opens.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setData()
        setKeyboardVisibilityListener()
        handleClickListeners()
        observeViewModels()
    }

    override fun onResume() {
        super.onResume()
        val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // Opens fully on every resume instead of resting at the peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Only notifies the caller if the edited classes were saved.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (onSaved) onDataSaved.invoke(true)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog subclass routes back presses and cancels through the same discard check as
        // the close button.
        return object : BottomSheetDialog(requireContext(), theme) {
            override fun onBackPressed() {
                handleBack()
            }

            override fun cancel() {
                if (showDiscardMessage) {
                    // Re-expands the sheet in case a drag had started to collapse it; super.cancel
                    // is skipped, so the dialog stays open behind the prompt.
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    showDiscardAlert(
                        "Discard Changes?",
                        "By choosing to discard, you will lose the edits you just made.")
                } else super.cancel()
            }
        }
    }

    private fun handleBack() {
        // The keyboard is hidden first, but the discard flag stays set once it has been set.
        MpUtil.hideKeyboard(binding.save)
        if (showDiscardMessage) {
            showDiscardAlert(
                "Discard Changes?",
                "By choosing to discard, you will lose the edits you just made.")
        } else dismiss()
    }

    /**
     * Taps outside the sheet come here. While edits may be unsaved, the dialog's cancel keeps the
     * sheet open behind the discard prompt instead.
     */
    override fun onCancel(dialog: DialogInterface) {
        if (showDiscardMessage) {
            showDiscardAlert(
                "Discard Changes?",
                "By choosing to discard, you will lose the edits you just made.")
        } else {
            super.onCancel(dialog)

            // A cancel with no pending edits still reports an earlier save, matching onDismiss.
            if (onSaved) onDataSaved.invoke(true)
        }
    }

    private fun setKeyboardVisibilityListener() {
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            // Once the keyboard has been shown, assume the user may have edited something
            if (binding.root.getKeyboardIsVisible()) showDiscardMessage = true
        }
        keyboardListener = listener
        (requireActivity().findViewById(android.R.id.content) as ViewGroup).getChildAt(0)
            .viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    override fun onDestroyView() {
        keyboardListener?.let {
            (requireActivity().findViewById(android.R.id.content) as ViewGroup).getChildAt(0)
                .viewTreeObserver.removeOnGlobalLayoutListener(it)
        }
        keyboardListener = null
        super.onDestroyView()
    }

    private fun View.getKeyboardIsVisible(): Boolean {
        // Null insets, such as when the view is not attached, count as the keyboard being hidden.
        return ViewCompat.getRootWindowInsets(this)?.isVisible(WindowInsetsCompat.Type.ime())
            ?: false
    }

    private fun showDiscardAlert(title: String?, message: String?) {
        MaterialAlertDialogBuilder(requireContext(), R.style.ObdeVex_AlertDialog)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.discard) { dialog, which ->
                showDiscardMessage = false
                dismiss()
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun setData() {
        setDataForHonorClasses()
    }

    private fun setDataForHonorClasses() {
        honorClasses?.let {
            // Entry i goes to field i+1, and every entry from index 9 on writes to apClass10. With
            // 12 entries, apClass10 ends up showing the twelfth. A null list leaves every field as
            // inflated.
            for (i in it.indices) {
                when(i) {
                    0 -> binding.apClass1.setText(it[i].className)
                    1 -> binding.apClass2.setText(it[i].className)
                    2 -> binding.apClass3.setText(it[i].className)
                    3 -> binding.apClass4.setText(it[i].className)
                    4 -> binding.apClass5.setText(it[i].className)
                    5 -> binding.apClass6.setText(it[i].className)
                    6 -> binding.apClass7.setText(it[i].className)
                    7 -> binding.apClass8.setText(it[i].className)
                    8 -> binding.apClass9.setText(it[i].className)
                    else -> binding.apClass10.setText(it[i].className)
                }
            }
        }
    }

    private fun handleClickListeners() {
        binding.close.setOnClickListener {
            handleBack()
        }
        binding.save.setOnClickListener {
            MpUtil.hideKeyboard(binding.save)
            // The chain stops at the first field that containsBadWord flags. One flagged field
            // blocks the whole save, and the alert is then shown from apClass10.
            if (!MpUtil.containsBadWord(binding.apClass1)
                && !MpUtil.containsBadWord(binding.apClass2)
                && !MpUtil.containsBadWord(binding.apClass3)
                && !MpUtil.containsBadWord(binding.apClass4)
                && !MpUtil.containsBadWord(binding.apClass5)
                && !MpUtil.containsBadWord(binding.apClass6)
                && !MpUtil.containsBadWord(binding.apClass7)
                && !MpUtil.containsBadWord(binding.apClass8)
                && !MpUtil.containsBadWord(binding.apClass9)
                && !MpUtil.containsBadWord(binding.apClass10)
            ) {
                // Blank fields are skipped and the rest keep their order. If only fields 2 and 5
                // hold text, the list has two entries in that order. Text is sent untrimmed, and
                // an all-blank form sends an empty list.
                val list: MutableList<AcademicClass> = mutableListOf()
                if (!binding.apClass1.text.isNullOrBlank())
                    list.add(AcademicClass(binding.apClass1.text.toString(), CLASS_TYPE))
                if (!binding.apClass2.text.isNullOrBlank())
                    list.add(AcademicClass(binding.apClass2.text.toString(), CLASS_TYPE))
                if (!binding.apClass3.text.isNullOrBlank())
                    list.add(AcademicClass(binding.apClass3.text.toString(), CLASS_TYPE))
                if (!binding.apClass4.text.isNullOrBlank())
                    list.add(AcademicClass(binding.apClass4.text.toString(), CLASS_TYPE))
                if (!binding.apClass5.text.isNullOrBlank())
                    list.add(AcademicClass(binding.apClass5.text.toString(), CLASS_TYPE))

                if (!binding.apClass6.text.isNullOrBlank())
                    list.add(AcademicClass(binding.apClass6.text.toString(), CLASS_TYPE))
                if (!binding.apClass7.text.isNullOrBlank())
                    list.add(AcademicClass(binding.apClass7.text.toString(), CLASS_TYPE))
                if (!binding.apClass8.text.isNullOrBlank())
                    list.add(AcademicClass(binding.apClass8.text.toString(), CLASS_TYPE))
                if (!binding.apClass9.text.isNullOrBlank())
                    list.add(AcademicClass(binding.apClass9.text.toString(), CLASS_TYPE))
                if (!binding.apClass10.text.isNullOrBlank())
                    list.add(AcademicClass(binding.apClass10.text.toString(), CLASS_TYPE))
                // The sheet is not dismissed here; closing waits for the profileEditResponse
                // observer.
                viewModel.updateCareerAcademicClasses(
                    careerId,
                    CLASS_TYPE,
                    list
                )
            } else binding.apClass10.showBadLanguageAlert()
        }
    }

    private fun observeViewModels() {
        viewModel.loading.observe(viewLifecycleOwner) {
            binding.progressBar.isVisible = it
            // Invisible rather than gone, so the form keeps its space while the progress bar
            // shows.
            binding.container.isInvisible = it
        }
        viewModel.profileEditResponse.observe(viewLifecycleOwner) {
            // The emitted value is ignored. onSaved is set before dismiss so that onDismiss sees
            // it and calls onDataSaved(true).
            onSaved = true
            dismiss()
        }

    }
}
