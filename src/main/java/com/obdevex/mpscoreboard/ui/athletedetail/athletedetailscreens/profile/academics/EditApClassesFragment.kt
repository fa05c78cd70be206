/*
 * Shows a bottom sheet with ten text fields, fills them from the given AP class names, and sends
 * the edited list to ProfileViewModel for one career. When the view is created, the fields are
 * filled, a keyboard watcher is attached, the buttons are wired and the view model is observed.
 * Once the keyboard has appeared, showDiscardMessage stays true, so back, close and cancel all
 * show a discard alert instead of closing. A save response sets onSaved and dismisses the sheet.
 * onDismiss then calls onDataSaved with true.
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
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.FragmentEditApClassesBinding
import com.obdevex.mpscoreboard.model.athletedetail.AcademicClass
import com.obdevex.mpscoreboard.model.athletedetail.Classes
import com.obdevex.mpscoreboard.ui.profiles.ProfileViewModel
import com.obdevex.mpscoreboard.utils.MpUtil

/**
 * careerId and the CLASS_TYPE category identify what the view model updates. apClasses may be
 * null, which leaves every field empty. onDataSaved is only ever called with true, and only after
 * a save response.
 */
class EditApClassesFragment(
    private val careerId: String,
    private val apClasses: List<Classes>?,
    private val onDataSaved: (Boolean) -> Unit
) : BottomSheetDialogFragment() {
    // The system re-creates a shown sheet through this constructor on rotation or process restore;
    // its data and callbacks are gone then, so onCreate closes it.
    constructor() : this("", null, {})

    companion object {
        const val TAG = "EditApClassesFragment"
    }

    private lateinit var binding: FragmentEditApClassesBinding
    /**
     * Set only by the profileEditResponse observer. onDismiss and onCancel read it to decide
     * whether to call onDataSaved.
     */
    private var onSaved = false
    /**
     * Turned on by the keyboard watcher the first time the IME is visible. Only the discard button
     * turns it off; a successful save does not.
     */
    private var showDiscardMessage = false
    private lateinit var viewModel: ProfileViewModel
    /**
     * Used both as the type of every AcademicClass built on save and as the category argument to
     * updateCareerAcademicClasses.
     */
    private var CLASS_TYPE = "AP"
    /**
     * Held so onDestroyView can detach the listener from the activity's view, which lives longer
     * than this fragment's view.
     */
    private var keyboardParentView: View? = null
    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogFragment)
    }

    override fun onStart() {
        super.onStart()
        val d = dialog
        if (d != null) {
            // Makes the sheet container fill the height so the content can lay out at full size.
            val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            // Posted so the content has been measured before its height is read. Setting
            // peekHeight to that height makes the sheet open showing all of the content. The
            // transparent container lets the layout's own background show.
            view?.post {
                val parent = view?.parent as View
                (parent.layoutParams as CoordinatorLayout.LayoutParams).behavior.apply {
                    val behavior = this as BottomSheetBehavior<*>
                    view?.let {
                        behavior.peekHeight = it.height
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
        binding = FragmentEditApClassesBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[ProfileViewModel::class.java]
        // The window does not resize for the keyboard, so keyboard visibility is read from window
        // insets instead.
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
        val bottomSheet =
            dialog?.findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // Runs on every resume, so the sheet comes back fully open after the user leaves and
            // returns.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Every dismiss path ends here, including the discard button and the save response, but
        // only a save reports back.
        if (onSaved) {
            onDataSaved(true)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back and cancel are overridden so that neither can close the sheet while there are
        // unsaved edits.
        return object : BottomSheetDialog(requireContext(), theme) {
            override fun onBackPressed() {
                handleBack()
            }

            override fun cancel() {
                if (showDiscardMessage) {
                    // Puts the sheet back to expanded so it stays visible behind the alert instead
                    // of ending partly dragged away.
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    showDiscardAlert("Discard Changes?", "By choosing to discard, you will lose the edits you just made.")
                } else {
                    super.cancel()
                }
            }
        }
    }

    /**
     * Shared by the system back press and the close button. The keyboard is hidden first so the
     * alert is not drawn under it.
     */
    private fun handleBack() {
        MpUtil.hideKeyboard(binding.save)
        if (showDiscardMessage) {
            showDiscardAlert("Discard Changes?", "By choosing to discard, you will lose the edits you just made.")
        } else {
            dismiss()
        }
    }

    /**
     * When there are unsaved edits, the dialog's cancel keeps the sheet open while the discard
     * alert decides.
     */
    override fun onCancel(dialog: DialogInterface) {
        if (showDiscardMessage) {
            showDiscardAlert("Discard Changes?", "By choosing to discard, you will lose the edits you just made.")
        } else {
            super.onCancel(dialog)
            if (onSaved) {
                onDataSaved(true)
            }
        }
    }

    private fun setKeyboardVisibilityListener() {
        // Watches the first child of the activity's content view, which lays out again when the
        // keyboard opens or closes. Each layout pass checks the IME inset on this sheet's root.
        val parentView =
            requireActivity().findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            // Any keyboard use counts as an edit that may need discarding
            if (getKeyboardIsVisible(binding.root)) {
                showDiscardMessage = true
            }
        }
        parentView.viewTreeObserver.addOnGlobalLayoutListener(listener)
        keyboardParentView = parentView
        keyboardLayoutListener = listener
    }

    override fun onDestroyView() {
        // Without this removal, the activity's view would keep calling the listener, and it reads
        // the binding of a destroyed view.
        keyboardLayoutListener?.let { keyboardParentView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        keyboardLayoutListener = null
        keyboardParentView = null
        super.onDestroyView()
    }

    private fun getKeyboardIsVisible(view: View): Boolean {
        // Returns false when no root insets are available, such as before the view is attached.
        ViewCompat.getRootWindowInsets(view)?.let {
            return it.isVisible(WindowInsetsCompat.Type.ime())
        }
        return false
    }

    /**
     * Cancel has no listener, so it only closes the alert and leaves the sheet and the flag as
     * they were. Discard clears the flag and closes the sheet directly with dismiss.
     */
    private fun showDiscardAlert(title: String, message: String) {
        val alert =
            MaterialAlertDialogBuilder(requireContext(), R.style.ObdeVex_AlertDialog)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.discard) { _, _ ->
                    showDiscardMessage = false
                    dismiss()
                }
                .setNegativeButton(R.string.cancel, null)
        alert.show()
    }

    private fun setData() {
        with(binding) {
            // List position picks the field, and index 9 and above all write into apClass10. For
            // example, with twelve entries, apClass10 ends up holding the twelfth name. With three
            // entries, only apClass1 to apClass3 are filled.
            apClasses?.forEachIndexed { index, classes ->
                when (index) {
                    0 -> {
                        apClass1.setText(classes.className)
                    }

                    1 -> {
                        apClass2.setText(classes.className)
                    }

                    2 -> {
                        apClass3.setText(classes.className)
                    }

                    3 -> {
                        apClass4.setText(classes.className)
                    }

                    4 -> {
                        apClass5.setText(classes.className)
                    }

                    5 -> {
                        apClass6.setText(classes.className)
                    }

                    6 -> {
                        apClass7.setText(classes.className)
                    }

                    7 -> {
                        apClass8.setText(classes.className)
                    }

                    8 -> {
                        apClass9.setText(classes.className)
                    }

                    else -> {
                        apClass10.setText(classes.className)
                    }
                }
            }
        }
    }

    private fun handleClickListeners() {
        with(binding) {

            close.setOnClickListener {
                handleBack()
            }

            save.setOnClickListener {
                MpUtil.hideKeyboard(save)
                val updatedClasses: MutableList<AcademicClass> = mutableListOf()
                // A flagged word in any of the ten fields blocks the whole save. The alert is
                // always raised from apClass10, whichever field matched.
                if (MpUtil.containsBadWord(apClass1) || MpUtil.containsBadWord(apClass2) || MpUtil.containsBadWord(apClass3) || MpUtil.containsBadWord(apClass4) || MpUtil.containsBadWord(apClass5) || MpUtil.containsBadWord(apClass6) || MpUtil.containsBadWord(apClass7) || MpUtil.containsBadWord(apClass8) || MpUtil.containsBadWord(apClass9) || MpUtil.containsBadWord(apClass10)) {
                    apClass10.showBadLanguageAlert()
                } else {
                    // Blank fields are skipped, so the list is packed in field order. Text only in
                    // fields 1 and 3 gives a two-item list. If every field is blank, an empty list
                    // is still sent.
                    if (!apClass1.text.isNullOrBlank()) updatedClasses.add(
                        AcademicClass(apClass1.text.toString(), CLASS_TYPE)
                    )
                    if (!apClass2.text.isNullOrBlank()) updatedClasses.add(
                        AcademicClass(apClass2.text.toString(), CLASS_TYPE)
                    )
                    if (!apClass3.text.isNullOrBlank()) updatedClasses.add(
                        AcademicClass(apClass3.text.toString(), CLASS_TYPE)
                    )
                    if (!apClass4.text.isNullOrBlank()) updatedClasses.add(
                        AcademicClass(apClass4.text.toString(), CLASS_TYPE)
                    )
                    if (!apClass5.text.isNullOrBlank()) updatedClasses.add(
                        AcademicClass(apClass5.text.toString(), CLASS_TYPE)
                    )
                    if (!apClass6.text.isNullOrBlank()) updatedClasses.add(
                        AcademicClass(apClass6.text.toString(), CLASS_TYPE)
                    )
                    if (!apClass7.text.isNullOrBlank()) updatedClasses.add(
                        AcademicClass(apClass7.text.toString(), CLASS_TYPE)
                    )
                    if (!apClass8.text.isNullOrBlank()) updatedClasses.add(
                        AcademicClass(apClass8.text.toString(), CLASS_TYPE)
                    )
                    if (!apClass9.text.isNullOrBlank()) updatedClasses.add(
                        AcademicClass(apClass9.text.toString(), CLASS_TYPE)
                    )
                    if (!apClass10.text.isNullOrBlank()) updatedClasses.add(
                        AcademicClass(apClass10.text.toString(), CLASS_TYPE)
                    )
                    // The result comes back through profileEditResponse, and the loading observer
                    // hides the form while the request runs.
                    viewModel.updateCareerAcademicClasses(
                        careerId,
                        CLASS_TYPE,
                        updatedClasses
                    )
                }
            }
        }
    }

    private fun observeViewModels() {
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
            // INVISIBLE rather than GONE keeps the form's space, so the sheet height does not
            // collapse under the progress bar.
            binding.container.visibility = if (loading) View.INVISIBLE else View.VISIBLE
        }
        // Any emitted value counts as a successful save. Setting onSaved before dismiss lets
        // onDismiss report it.
        viewModel.profileEditResponse.observe(viewLifecycleOwner) {
            onSaved = true
            dismiss()
        }
    }
}
