/*
 * Shows a bottom sheet that adds a new extracurricular entry to a career or, when given an
 * existing entry, edits or deletes it. The form is filled from the passed entry. The save button
 * is enabled only while the activity field has text. Save and delete send their request through a
 * ProfileViewModel owned by this fragment. Every profileEditResponse emission closes the sheet,
 * and onDismiss then reports back through the constructor callbacks, guided by the onSaved and
 * deleted flags. Once the soft keyboard has been seen, the back key, the close button and
 * cancelling the sheet all ask before discarding.
 */
package com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.profile.extracurriculars

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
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
import com.obdevex.mpscoreboard.databinding.FragmentEditExtracurricularBinding
import com.obdevex.mpscoreboard.model.UpdateItems
import com.obdevex.mpscoreboard.model.athletedetail.Extracurricular
import com.obdevex.mpscoreboard.model.athletedetail.profile.ExtracurricularsRequest
import com.obdevex.mpscoreboard.ui.profiles.ProfileViewModel
import com.obdevex.mpscoreboard.utils.MpUtil

/**
 * careerId goes into every add, update and delete request. A null extracurricular puts the sheet
 * in add mode; a non-null one puts it in edit mode.
 */
class EditExtracurricularFragment(
    private val careerId: String,
    private val extracurricular: Extracurricular?,
    private val onDataSaved: (Boolean) -> Unit,
    private val onDataDeleted: (Boolean) -> Unit
) :
    BottomSheetDialogFragment() {
    // The system re-creates a shown sheet through this constructor on rotation or process restore;
    // its data and callbacks are gone then, so onCreate closes it.
    constructor() : this("", null, {}, {})

    private lateinit var binding: FragmentEditExtracurricularBinding
    private lateinit var viewModel: ProfileViewModel
    /**
     * Set by the response observer for any response that does not follow a delete. onDismiss reads
     * it to fire onDataSaved.
     */
    private var onSaved = false
    /**
     * Becomes true the first time the soft keyboard is seen visible, and goes back to false only
     * when the user confirms discarding. While it is true, closing the sheet goes through the
     * discard prompt instead of dismissing directly.
     */
    private var showDiscardMessage = false
    /**
     * Marks the pending request as a delete so its response is not counted as a save.
     */
    private var deleted = false
    /**
     * Kept so onDestroyView can unregister the same listener instance it added.
     */
    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogFragment)
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet)
            // Stretches the sheet container to the full parent height.
            bottomSheet?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            // Posted so it runs after layout, when it.height is measured. Setting peekHeight to
            // the whole view height means the collapsed state still shows the full form.
            view?.post {
                val parent = view?.parent as View
                val params = parent.layoutParams as CoordinatorLayout.LayoutParams
                val behavior = params.behavior
                val bottomSheetBehavior = behavior as BottomSheetBehavior<*>
                view?.let {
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
        // Inflate the layout for this fragment
        binding = FragmentEditExtracurricularBinding.inflate(inflater, container, false)
        // The ViewModel lives in this fragment's own store, not the host's, so its LiveData exists
        // only as long as this sheet.
        viewModel =
            ViewModelProvider(this, defaultViewModelProviderFactory)[ProfileViewModel::class.java]
        // ADJUST_NOTHING stops the window from resizing when the keyboard opens, so the sheet
        // keeps its height.
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            activity.addTextChangedListener(saveToggleTextWatcher)
            description.addTextChangedListener(descriptionCountTextWatcher)
        }
        // The watchers are attached before setData, so the text it puts into the fields runs them.
        // This sets the save button state and the character count for an existing entry.
        setData()
        setKeyboardVisibilityListener()
        setClickListeners()
        observeViewModels()
    }

    override fun onResume() {
        super.onResume()
        (dialog?.findViewById<View>(R.id.design_bottom_sheet))?.let {
            val bottomSheetBehavior = BottomSheetBehavior.from(it)
            // Re-expands the sheet each time the fragment resumes, not only on first show.
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onDestroyView() {
        // Removes the listener from the same content child it was registered on in
        // setKeyboardVisibilityListener. Otherwise the activity's view tree would keep calling it
        // after the binding is gone.
        keyboardLayoutListener?.let {
            (requireActivity().findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
                .viewTreeObserver.removeOnGlobalLayoutListener(it)
        }
        keyboardLayoutListener = null
        super.onDestroyView()
    }

    /**
     * The caller is told about a save or a delete only when the sheet closes, not when the
     * response arrives; a delete only once it succeeded.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (onSaved) onDataSaved(true)
        if (deleted && viewModel.profileEditResponse.value == true) onDataDeleted(true)
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Routes both the back key and dialog cancellation (swipe down, outside touch) through the
        // discard rule.
        return object : BottomSheetDialog(requireContext(), theme) {
            override fun onBackPressed() {
                handleBack()
            }

            override fun cancel() {
                if (showDiscardMessage) {
                    // The sheet is re-expanded so it stays on screen behind the prompt instead of
                    // finishing its slide away.
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    handleBack()
                } else {
                    super.cancel()
                }
            }
        }
    }
    private fun handleBack() {
        // The keyboard is hidden before the prompt or the dismiss, so it does not stay over the
        // alert or the screen below.
        MpUtil.hideKeyboard(binding.save)
        if (showDiscardMessage) {
            showDiscardAlert(
                "Discard Changes?",
                "By choosing to discard, you will lose the edits you just made."
            )
        } else {
            dismiss()
        }
    }
    override fun onCancel(dialog: DialogInterface) {
        // Applies the same discard rule to cancellation seen at the fragment level.
        when {
            showDiscardMessage -> {
                showDiscardAlert(
                    "Discard Changes?",
                    "By choosing to discard, you will lose the edits you just made."
                )
            }
            else -> {
                super.onCancel(dialog)
            }
        }
    }

    private fun setKeyboardVisibilityListener() {
        val parentView =
            (requireActivity().findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            // Runs on every layout pass of the activity content and checks the IME through the
            // sheet root's window insets. The flag is only ever set here, never cleared.
            if (getKeyboardIsVisible(binding.root)) {
                // Keyboard is visible
                showDiscardMessage = true
            }
        }
        keyboardLayoutListener = listener
        parentView.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    private fun getKeyboardIsVisible(rootView: View): Boolean {
        val insets = ViewCompat.getRootWindowInsets(rootView)
        // When no insets are available, for example while the view is detached, the keyboard
        // counts as hidden.
        return insets?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
    }

    private fun showDiscardAlert(title: String, message: String) {
        MaterialAlertDialogBuilder(requireContext(), R.style.ObdeVex_AlertDialog)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.discard) { _: DialogInterface?, _: Int ->
                showDiscardMessage = false
                // The flag is cleared before dismissing, so the discard prompt no longer
                // intercepts closing. Cancel on the alert leaves the sheet open with its edits.
                dismiss()
            }.setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun setData() {
        // Edit mode shows the update label and the delete button. Add mode hides delete and keeps
        // whatever save label the layout defines.
        if (extracurricular != null) {
            binding.headerTitle.text = getString(R.string.edit_Extracurriculars)
            binding.save.text = getString(R.string.update)
            binding.delete.visibility = View.VISIBLE
        } else {
            binding.headerTitle.text = getString(R.string.add_Extracurriculars)
            binding.delete.visibility = View.GONE
        }
        binding.activity.setText(extracurricular?.activity)
        binding.role.setText(extracurricular?.role)
        binding.description.setText(extracurricular?.description)
    }

    private fun setClickListeners() {
        with(binding) {
            close.setOnClickListener {
                handleBack()
            }
            save.setOnClickListener {
                MpUtil.hideKeyboard(root)
                // All three fields are checked. A hit in any one of them blocks the request and
                // shows the alert instead.
                if (!MpUtil.containsBadWord(activity) && !MpUtil.containsBadWord(role) && !MpUtil.containsBadWord(description)) {
                    // An existing item is updated in place by its id. Without one, a new item is
                    // created for this career. A delete that failed before no longer counts.
                    deleted = false
                    if (extracurricular != null) {
                        updateExtracurricular(extracurricular)
                    } else {
                        addExtracurricular()
                    }
                } else {
                    activity.showBadLanguageAlert()
                }
            }
            delete.setOnClickListener {
                showDeleteAlert()
            }
        }
    }

    private val saveToggleTextWatcher: TextWatcher by lazy {
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Save needs at least one non-whitespace character in activity; for example, "   "
                // keeps it disabled. Role and description never affect it.
                binding.save.isEnabled = binding.activity.text.toString().isNotBlank()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }
    }
    private val descriptionCountTextWatcher: TextWatcher by lazy {
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the current description length, for example 42 characters gives "42 / 500
                // Characters".
                binding.count.text = "${s?.length} / 500 Characters"
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }
    }
    private fun updateExtracurricular(extracurricular: Extracurricular) {
        // All three fields are sent every time as path/value pairs, whether or not they changed.
        val updateList = ArrayList<UpdateItems>()
        updateList.add(UpdateItems(value = binding.activity.text.toString(), path = "Activity"))
        updateList.add(UpdateItems(value = binding.description.text.toString(), path = "Description"))
        updateList.add(UpdateItems(value = binding.role.text.toString(), path = "Role"))
        viewModel.updateCareerExtracurriculars(
            careerId = careerId,
            careerExtracurricularId = extracurricular.careerExtracurricularId,
            updateItems = updateList
        )
    }

    private fun addExtracurricular() {
        // careerId is passed both inside the request body and as a separate argument.
        val addRequest = ExtracurricularsRequest(
            Activity = binding.activity.text.toString(),
            Description = binding.description.text.toString(),
            careerid = careerId,
            role = binding.role.text.toString()
        )
        viewModel.addCareerExtracurriculars(careerId, addRequest)
    }

    private fun deleteExtracurricular() {
        // Set before the request so the response observer already sees it when the response
        // arrives.
        deleted = true
        viewModel.deleteCareerExtracurriculars(
            careerId = careerId,
            careerExtracurricularId = extracurricular?.careerExtracurricularId ?: ""
        )
    }

    private fun observeViewModels() {
        // INVISIBLE keeps the form's space while loading, so the sheet does not shrink around the
        // progress bar.
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
            binding.container.visibility = if (loading) View.INVISIBLE else View.VISIBLE
        }

        viewModel.profileEditResponse.observe(viewLifecycleOwner) {
            // Any emitted value, true or false, closes the sheet. Only deletes check the value, in
            // onDismiss.
            if (!deleted) onSaved = true
            dismiss()
        }
    }

    private fun showDeleteAlert() {
        MaterialAlertDialogBuilder(requireContext(), R.style.ObdeVex_AlertDialog)
            .setTitle(getString(R.string.delete_extracurricular_title))
            .setMessage(getString(R.string.delete_extracurricular_message))
            .setPositiveButton(R.string.delete) { _: DialogInterface?, _: Int ->
                deleteExtracurricular()
            }.setNegativeButton(R.string.cancel, null)
            .show()
    }

    companion object {
        const val TAG = "EditAcademicsFragment"
    }

}
