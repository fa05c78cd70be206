/*
 * A bottom sheet for editing an athlete's GPA, SAT and ACT for one career, filled in from an
 * optional Academics object. Scores are checked when the keyboard moves between fields and again
 * on save. A valid save sends three path/value updates through ProfileViewModel.updateAcademics,
 * and any profileEditResponse emission sets onSaved and closes the sheet, so the caller's callback
 * gets true. A layout listener sets showDiscardMessage once the keyboard has been seen, and after
 * that back, close and cancel ask before closing.
 */
package com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.home

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.FragmentEditAcademicsBinding
import com.obdevex.mpscoreboard.model.UpdateItems
import com.obdevex.mpscoreboard.model.athletedetail.Academics
import com.obdevex.mpscoreboard.ui.profiles.ProfileViewModel
import com.obdevex.mpscoreboard.utils.MpUtil
import kotlin.text.toDoubleOrNull
import kotlin.text.toIntOrNull

/**
 * careerId is passed unchanged to updateAcademics. When academics is null, setData gives each
 * field null text, and onDataSaved is called only with true.
 */
class EditAcademicsFragment(
    private val careerId: String,
    private val academics: Academics?,
    private val onDataSaved: (Boolean) -> Unit
) : BottomSheetDialogFragment() {
    // The system re-creates a shown sheet through this constructor on rotation or process restore;
    // its data and callbacks are gone then, so onCreate closes it.
    constructor() : this("", null, {})

    companion object {
        const val TAG : String = "EditAcademicsFragment"
    }

    private lateinit var binding: FragmentEditAcademicsBinding
    /**
     * Set only by the profileEditResponse observer; onDismiss and onCancel read it to decide
     * whether to call onDataSaved(true).
     */
    private var onSaved = false
    private lateinit var viewModel: ProfileViewModel
    /**
     * Becomes true the first time the keyboard is seen visible; only the Discard button sets it
     * back to false.
     */
    private var showDiscardMessage = false
    /**
     * Both are kept so onDestroyView can remove the listener from the same activity view tree it
     * was added to, instead of leaving it there after this sheet's binding is gone.
     */
    private var keyboardRootView: View? = null
    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogFragment)
    }

    override fun onStart() {
        super.onStart()

        // Stretch the bottom sheet to full height and peek at the whole content
        dialog?.let {
            // Making the sheet MATCH_PARENT lets it fill the screen, and the posted block runs
            // after layout, so view.height is the measured content height used as peekHeight. The
            // casts assume the parent uses CoordinatorLayout params with a BottomSheetBehavior.
            val bottomSheet =
                it.findViewById(com.obdevex.mpscoreboard.R.id.design_bottom_sheet) as View?
            bottomSheet?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            val view = view
            view?.post {
                val parent = view.parent as View
                val params = parent.layoutParams as CoordinatorLayout.LayoutParams
                val behavior = params.behavior
                val bottomSheetBehavior = behavior as BottomSheetBehavior<*>
                bottomSheetBehavior.peekHeight = view.height
                bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentEditAcademicsBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[ProfileViewModel::class.java]
        // With ADJUST_NOTHING the window is not resized when the keyboard opens.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setData()
        setKeyboardVisibilityListener()
        // Returning true keeps focus in the field after the alert; false lets the default action
        // move on. For example, "5.2" is rejected, while empty or non-numeric text gives null and
        // passes.
        binding.gpa.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                val gpa = binding.gpa.text.toString().toDoubleOrNull()
                if(gpa != null && gpa > 5){
                    showAlert("Invalid GPA", "The GPA must be a number less than or equal to 5.")
                    return@setOnEditorActionListener true
                }
            }
            false
        }
        binding.sat.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                val satScore = binding.sat.text.toString().toIntOrNull()
                // 0 and 1601 are rejected, while 1 and 1600 pass.
                if(satScore != null && satScore !in 1..1600){
                    showAlert("Invalid SAT", "The SAT score must be between 1 and 1600.")
                    return@setOnEditorActionListener true
                }
            }
            false
        }
        binding.act.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val actScore = binding.act.text.toString().toIntOrNull()
                if(actScore != null && actScore !in 1..36){
                    showAlert("Invalid ACT", "The ACT score must be between 1 and 36.")
                    return@setOnEditorActionListener true
                }
            }
            false
        }
        handleClickListeners()
        observeViewModels()
    }

    override fun onResume() {
        super.onResume()
        val bottomSheet =
            dialog?.findViewById(com.obdevex.mpscoreboard.R.id.design_bottom_sheet) as View?
        if (bottomSheet != null) {
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            // Expanding on every resume brings the sheet back to full height, for example after
            // returning from another screen.
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (onSaved) onDataSaved(true)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // While showDiscardMessage is set, back goes through handleBack and cancel re-expands the
        // sheet and asks, so an outside tap or drag-down cannot drop edits silently.
        return object : BottomSheetDialog(requireContext(), theme) {
            override fun onBackPressed() {
                handleBack()
            }

            override fun cancel() {
                if (showDiscardMessage) {
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    showDiscardAlert("Discard Changes?", "By choosing to discard, you will lose the edits you just made.")
                } else {
                    super.cancel()
                }
            }
        }
    }

    private fun handleBack(){
        // The keyboard is hidden first so it does not sit over the alert or the closing sheet.
        MpUtil.hideKeyboard(binding.save)
        if(showDiscardMessage)
            showDiscardAlert("Discard Changes?", "By choosing to discard, you will lose the edits you just made.")
        else
            dismiss()
    }
    override fun onCancel(dialog: DialogInterface) {
        if(showDiscardMessage)
            showDiscardAlert("Discard Changes?", "By choosing to discard, you will lose the edits you just made.")
        else {
            super.onCancel(dialog)
            if (onSaved) onDataSaved(true)
        }
    }

    private fun setKeyboardVisibilityListener() {
        // The listener sits on the activity's content root, so it runs on any layout change there,
        // and it checks keyboard visibility through the sheet's own root insets.
        val parentView = requireActivity().findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            if (getKeyboardIsVisible(binding.root)) {
                showDiscardMessage = true
            }
        }
        parentView.viewTreeObserver.addOnGlobalLayoutListener(listener)
        keyboardRootView = parentView
        keyboardLayoutListener = listener
    }

    override fun onDestroyView() {
        keyboardLayoutListener?.let { keyboardRootView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        keyboardRootView = null
        keyboardLayoutListener = null
        super.onDestroyView()
    }

    private fun getKeyboardIsVisible(view: View): Boolean{
        val insetsCompat = ViewCompat.getRootWindowInsets(view)
        // When the view has no root insets yet, the keyboard counts as hidden.
        return insetsCompat?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
    }
    /**
     * Discard clears the flag and dismisses the sheet, while Cancel only closes the alert, leaving
     * the edits in place.
     */
    private fun showDiscardAlert(title: String, message: String){
        MaterialAlertDialogBuilder(requireContext(), R.style.ObdeVex_AlertDialog)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.discard){ _, _ ->
                showDiscardMessage = false
                dismiss()
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun setData() {
        binding.gpa.setText(academics?.GPA)
        binding.sat.setText(academics?.SAT)
        binding.act.setText(academics?.ACT)
    }

    private fun handleClickListeners() {
        binding.close.setOnClickListener {
            handleBack()
        }
        binding.save.setOnClickListener {
            // The checks repeat the editor-action rules because Save can be tapped without
            // pressing NEXT or DONE. Text that does not parse becomes null and is still sent; for
            // example, "3.8", "" and "30" send 3.8, null and 30.
            val gpa = binding.gpa.text.toString().toDoubleOrNull()
            if(gpa != null && gpa > 5){
                showAlert("Invalid GPA", "The GPA must be a number less than or equal to 5.")
                return@setOnClickListener
            }
            val satScore = binding.sat.text.toString().toIntOrNull()
            if(satScore != null && satScore !in 1..1600){
                showAlert("Invalid SAT", "The SAT score must be between 1 and 1600.")
                return@setOnClickListener
            }
            val actScore = binding.act.text.toString().toIntOrNull()
            if(actScore != null && actScore !in 1..36){
                showAlert("Invalid ACT", "The ACT score must be between 1 and 36.")
                return@setOnClickListener
            }
            // The three paths are always sent together, including any that are null.
            val updateList = mutableListOf<UpdateItems>()
            updateList.add(UpdateItems(path = "highSchoolGpa", value = gpa))
            updateList.add(UpdateItems(path = "satscore", value = satScore))
            updateList.add(UpdateItems(path = "actscore", value = actScore))
            MpUtil.hideKeyboard(binding.root)
            viewModel.updateAcademics(careerId, updateList)
        }
    }

    private fun showAlert(title: String, message: String){
        MaterialAlertDialogBuilder(requireContext(), R.style.ObdeVex_AlertDialog)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    private fun observeViewModels() {
        viewModel.loading.observe(viewLifecycleOwner) {
            // While loading, the form is INVISIBLE rather than GONE, so it keeps its space and the
            // sheet height stays the same under the progress bar.
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
            binding.container.visibility = if (it) View.INVISIBLE else View.VISIBLE
        }
        viewModel.profileEditResponse.observe(viewLifecycleOwner) {
            // The emitted value is not inspected, so any emission counts as a successful save.
            onSaved = true
            dismiss()
        }
    }

}
