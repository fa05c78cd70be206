/*
 * Shows a bottom sheet form for adding or editing one achievement or award on a career, with a
 * title, a date and a description. When an entry is passed in, the sheet fills in its values and
 * saves them through ProfileViewModel.updateCareerAchievementAwards; otherwise it sends a new
 * request through addCareerAchievementAwards. A shown entry can also be deleted. When the view
 * model's profileEditResponse emits, the sheet dismisses itself, and onDismiss then reports a save
 * or a successful delete through the constructor callbacks. Once the keyboard has appeared or the
 * date field has been tapped, back, close, swipe and outside taps ask before discarding the edits.
 */
package com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.profile.achievement_awards

import android.annotation.SuppressLint
import android.app.DatePickerDialog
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
import com.obdevex.mpscoreboard.databinding.FragmentEditAchievementAwardsBinding
import com.obdevex.mpscoreboard.model.UpdateItems
import com.obdevex.mpscoreboard.model.athletedetail.AchievementsAward
import com.obdevex.mpscoreboard.model.athletedetail.profile.AchievementAwardsRequest
import com.obdevex.mpscoreboard.ui.profiles.ProfileViewModel
import com.obdevex.mpscoreboard.utils.MpConstants
import com.obdevex.mpscoreboard.utils.MpUtil
import java.util.Calendar
import java.util.Date

/**
 * Passing null for achievementsAward opens the sheet in add mode with the delete button hidden;
 * otherwise it opens in edit mode for that entry. Each callback is invoked at most once per
 * dismiss, and only with true.
 */
class EditAchievementAwardsFragment(
    private val careerId: String,
    private val achievementsAward: AchievementsAward?,
    private val onDataSaved: (Boolean) -> Unit,
    private val onDataDeleted: (Boolean) -> Unit,
) : BottomSheetDialogFragment() {
    // The system re-creates a shown sheet through this constructor on rotation or process restore;
    // its data and callbacks are gone then, so onCreate closes it.
    constructor() : this("", null, {}, {})

    /**
     * Assigned in onCreateView, so the watchers, listeners and observers below may only run after
     * that.
     */
    private lateinit var binding: FragmentEditAchievementAwardsBinding
    private lateinit var viewModel: ProfileViewModel
    /**
     * Starts at the current time and holds the last date picked in the picker; adding an entry
     * always sends this value.
     */
    private val myCalendar: Calendar = Calendar.getInstance()
    /**
     * Set by the response observer when the request was not a delete, and read by onDismiss to
     * call onDataSaved.
     */
    private var onSaved = false
    /**
     * Marks the pending request as a delete, so the response observer does not count it as a save.
     */
    private var deleted = false
    /**
     * Becomes true whenever the keyboard is seen open or the date field is tapped, and false only
     * when the user confirms a discard; while true, closing the sheet asks first.
     */
    private var showDiscardMessage = false
    /**
     * Holds the parsed date of the entry being edited until the user picks a new date; while it is
     * set, the picker opens at it and updates send it.
     */
    private var currentCalendar: Calendar? = null
    /**
     * Kept with its view so onDestroyView can detach the listener from the activity's view tree.
     */
    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var keyboardListenerView: View? = null

    /**
     * Called by the picker with a zero-based month, which matches Calendar.MONTH, so picking 5
     * March 2021 stores YEAR 2021, MONTH 2 and DAY_OF_MONTH 5.
     */
    private val date =
        DatePickerDialog.OnDateSetListener { p0, year, monthOfYear, dayOfMonth ->
            currentCalendar = null
            myCalendar.set(Calendar.YEAR, year)
            myCalendar.set(Calendar.MONTH, monthOfYear)
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            // Writing the text also fires saveToggleTextWatcher, which can enable the save button.
            binding.date.setText(MpConstants.MMMM_D_YYYY_DATE_FORMAT.format(myCalendar.time))
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved state means the sheet was re-created without its entry or callbacks, so it is
        // closed right away.
        if (savedInstanceState != null) dismiss()
        setStyle(
            STYLE_NORMAL, R.style.BottomSheetDialogFragment
        )
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            val bs = it.findViewById<View>(R.id.design_bottom_sheet)
            // Stretching the sheet container to full height lets the sheet open at full size.
            bs?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            // Posted so the fragment's view has been measured before its height is read.
            view?.post {
                val linearLayout = view as View
                val viewParent = view?.parent as View
                val params = viewParent.layoutParams as CoordinatorLayout.LayoutParams
                val bottomSheetBehavior: BottomSheetBehavior<*> =
                    params.behavior as BottomSheetBehavior<*>
                // A peek height equal to the content's height shows the whole form without a
                // half-collapsed state.
                bottomSheetBehavior.peekHeight = linearLayout.height
                bs?.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEditAchievementAwardsBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(
            this, defaultViewModelProviderFactory
        )[ProfileViewModel::class.java]
        // The keyboard is kept from resizing or panning the window; keyboard visibility is
        // detected separately through window insets.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The watchers are registered before setData, so its setText calls already set the save
        // button's state and the character count.
        binding.achievementsAwards.addTextChangedListener(saveToggleTextWatcher)
        binding.date.addTextChangedListener(saveToggleTextWatcher)
        binding.description.addTextChangedListener(descriptionCountTextWatcher)
        setData()
        setKeyboardVisibilityListener()
        setClickListeners()
        observeViewModels()
    }

    override fun onDestroyView() {
        // The listener sits on the activity's view, which outlives this view and its binding, so
        // it must be removed here.
        keyboardLayoutListener?.let {
            keyboardListenerView?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
        }
        keyboardLayoutListener = null
        keyboardListenerView = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The sheet is expanded each time it resumes, so it does not come back collapsed.
        dialog?.let {
            val persistentBottomSheet = it.findViewById<View>(R.id.design_bottom_sheet)
            if (persistentBottomSheet != null) {
                val behavior = BottomSheetBehavior.from(persistentBottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // onSaved is only set by the response observer, so this runs only after an add or update
        // got a response.
        if (onSaved) {
            onDataSaved.invoke(true)
        }

        // A delete is reported only once it succeeded.
        if (deleted && viewModel.profileEditResponse.value == true) {
            onDataDeleted.invoke(true)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This dialog routes back presses and cancels through the discard check instead of closing
        // at once.
        return object : BottomSheetDialog(requireContext(), theme) {
            @Deprecated(
                "Deprecated in Java", ReplaceWith(
                    "super.onBackPressed()", "com.google.android.material" +
                            ".bottomsheet.BottomSheetDialog"
                )
            )
            @SuppressLint("MissingSuperCall")
            override fun onBackPressed() {
                handleBack()
            }

            override fun cancel() {
                // With unsaved edits, a cancel (such as a tap outside or a swipe down) snaps the
                // sheet back open and asks first rather than closing.
                if (showDiscardMessage) {
                    findViewById<View>(R.id.design_bottom_sheet)?.let {
                        BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
                    }
                    handleBack()
                    return
                }
                super.cancel()
            }
        }
    }

    /**
     * Shared by the close button and the back key: it either shows the discard prompt or
     * dismisses.
     */
    private fun handleBack() {
        // Hides the keyboard first, so the prompt or the closing sheet is not covered by it.
        MpUtil.hideKeyboard(binding.save)

        if (showDiscardMessage) {
            showDiscardAlert(
                "Discard Changes?",
                "By choosing to discard, you will lose the edits you just made."
            )
            return
        }

        dismiss()
    }

    override fun onCancel(dialog: DialogInterface) {
        if (showDiscardMessage) {
            showDiscardAlert(
                "Discard Changes?",
                "By choosing to discard, you will lose the edits you just made."
            )
            return
        }
        super.onCancel(dialog)
    }

    private fun setKeyboardVisibilityListener() {
        // The listener watches the activity's first content child, so it fires on any layout pass
        // in the window, not just this sheet.
        val parentView = requireActivity().findViewById<ViewGroup>(android.R.id.content)
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            // Any layout pass that sees the IME visible marks the form as edited, even if no text
            // was changed.
            if (getKeyboardIsVisible(binding.root)) {
                showDiscardMessage = true
            }
        }
        val target = parentView.getChildAt(0)
        target.viewTreeObserver.addOnGlobalLayoutListener(listener)
        keyboardLayoutListener = listener
        keyboardListenerView = target
    }

    private fun getKeyboardIsVisible(view: View): Boolean {
        // Returns false while the view is not attached, because no root insets exist then.
        ViewCompat.getRootWindowInsets(view)?.let {
            return it.isVisible(WindowInsetsCompat.Type.ime())
        }
        return false
    }

    private fun showDiscardAlert(title: String, message: String) {
        MaterialAlertDialogBuilder(requireContext(), R.style.ObdeVex_AlertDialog).setTitle(
            title
        ).setMessage(message).setPositiveButton(R.string.discard) { _, _ ->
            showDiscardMessage = false
            dismiss()
        }.setNegativeButton(R.string.cancel, null).show()
    }

    @SuppressLint("SetTextI18n")
    private fun setData() {
        // Edit mode: the header and button change, and the stored date is parsed for the picker's
        // starting day.
        achievementsAward?.let { content ->
            binding.headerTitle.text = getString(
                R.string.edit_Achievements_amp_Awards
            )
            binding.save.text = getString(R.string.update)
            try {
                val contestDate = MpConstants.CONTEST_DATE_FORMAT.parse(
                    content.achievedOn
                )
                currentCalendar = Calendar.getInstance()
                // If parsing returns null, the current time is used instead; if it throws,
                // currentCalendar is left null.
                currentCalendar!!.setTime(contestDate ?: Date())
            } catch (ex: Exception) {
            }
        } ?: run {
            binding.headerTitle.text = getString(
                R.string.add_Achievements_amp_Awards
            )
        }

        binding.achievementsAwards.setText(
            achievementsAward?.title
        )
        binding.description.setText(
            achievementsAward?.description
        )

        // Delete is offered only when an existing entry is being edited.
        achievementsAward?.let {
            binding.delete.visibility = View.VISIBLE
        } ?: run {
            binding.delete.visibility = View.GONE
        }

        // Parsing the empty fallback is expected to throw in add mode, which leaves the date field
        // empty, so save stays disabled until a date is picked.
        try {
            val achievementDate = MpConstants.CONTEST_DATE_FORMAT.parse(
                achievementsAward?.achievedOn ?: ""
            )
            binding.date.setText(
                MpConstants.MMM_D_YYYY_DATE_FORMAT.format(
                    achievementDate ?: Date()
                )
            )
        } catch (ex: Exception) {
            binding.date.setText("")
        }
    }

    private fun setClickListeners() {
        binding.close.setOnClickListener {
            handleBack()
        }

        // Tapping the date counts as an edit, so closing afterwards asks before discarding.
        binding.date.setOnClickListener {
            MpUtil.hideKeyboard(it)
            showDiscardMessage = true
            val minDate = Calendar.getInstance()
            // Sets the earliest date to 1 January 2000, since Calendar.MONTH 0 is January; the
            // latest date is the current moment.
            minDate.set(Calendar.DAY_OF_MONTH, 1)
            minDate.set(Calendar.MONTH, 0)
            minDate.set(Calendar.YEAR, 2000)

            val maxDate = Calendar.getInstance()
            val datePicker = DatePickerDialog(
                requireContext(),
                R.style.ObdeVex_AlertDialog,
                date,
                currentCalendar?.get(Calendar.YEAR) ?: myCalendar.get(Calendar.YEAR),
                currentCalendar?.get(Calendar.MONTH) ?: myCalendar.get(Calendar.MONTH),
                currentCalendar?.get(Calendar.DAY_OF_MONTH) ?: myCalendar.get(Calendar.DAY_OF_MONTH)
            )
            datePicker.datePicker.maxDate = maxDate.getTimeInMillis()
            datePicker.datePicker.minDate = minDate.getTimeInMillis()
            datePicker.show()
        }

        // Text in either field that MpUtil.containsBadWord flags blocks the request and shows an
        // alert instead.
        binding.save.setOnClickListener {
            MpUtil.hideKeyboard(binding.root)
            if (MpUtil.containsBadWord(binding.achievementsAwards) || MpUtil.containsBadWord(binding.description)) {
                binding.achievementsAwards.showBadLanguageAlert()
            } else {
                // A delete that failed before no longer counts.
                deleted = false
                achievementsAward?.let { achievementsAward ->
                    updateAchievementAwards(achievementsAward)
                } ?: run {
                    addAchievementAwards()
                }
            }
        }

        binding.delete.setOnClickListener {
            showDeleteAlert()
        }
    }

    /**
     * Sends all three fields as path and value pairs under the entry's id, whether or not each
     * field changed.
     */
    private fun updateAchievementAwards(achievementsAward: AchievementsAward) {
        val updateList = arrayListOf<UpdateItems>()

        val updatedTitle = binding.achievementsAwards.text.toString()
        val title = UpdateItems(
            value = updatedTitle, path = "Title"
        )

        val updatedDescription = binding.description.text.toString()
        val description = UpdateItems(
            value = updatedDescription, path = "Description"
        )

        // Sends the entry's own date until a new one is picked; after a pick, currentCalendar is
        // null and myCalendar is used.
        val updatedAchievedOn = if (currentCalendar == null) MpConstants.YYYY_MM_DD_DATE_FORMAT.format(
            myCalendar.time
        )
        else MpConstants.YYYY_MM_DD_DATE_FORMAT.format(
            currentCalendar?.time ?: myCalendar.time
        )
        val achievedOn = UpdateItems(
            value = updatedAchievedOn, path = "AchievedOn"
        )
        updateList.add(title)
        updateList.add(description)
        updateList.add(achievedOn)
        viewModel.updateCareerAchievementAwards(
            careerId, achievementsAward.careerAchievementAwardId, updateList
        )
    }

    private fun addAchievementAwards() {
        val description = binding.description.text.toString()
        val title = binding.achievementsAwards.text.toString()
        // Add mode always sends myCalendar, which holds the picked date; without a pick it holds
        // the time the sheet was created.
        val achievedOn = MpConstants.YYYY_MM_DD_DATE_FORMAT.format(myCalendar.time)
        val request = AchievementAwardsRequest(
            CareerId = careerId,
            Description = description,
            Title = title,
            achievedon = achievedOn
        )
        viewModel.addCareerAchievementAwards(careerId, request)
    }

    private fun deleteAchievementAwards() {
        // Set before the request so the response observer does not treat the reply as a save.
        deleted = true
        viewModel.deleteCareerAchievementAwards(
            careerId, achievementsAward?.careerAchievementAwardId ?: ""
        )
    }

    private fun observeViewModels() {
        viewModel.loading.observe(
            viewLifecycleOwner
        ) {
            if (it) {
                binding.progressBar.visibility = View.VISIBLE
                // INVISIBLE rather than GONE keeps the form's space in the layout while the
                // progress bar shows.
                binding.container.visibility = View.INVISIBLE
            } else {
                binding.progressBar.visibility = View.GONE
                binding.container.visibility = View.VISIBLE
            }
        }

        // Any emitted value closes the sheet, and onDismiss then decides which callback to invoke.
        viewModel.profileEditResponse.observe(
            viewLifecycleOwner
        ) {
            if (!deleted) {
                onSaved = true
            }
            dismiss()
        }
    }

    private fun showDeleteAlert() {
        MaterialAlertDialogBuilder(
            requireContext(), R.style.ObdeVex_AlertDialog
        ).setTitle(
            getString(R.string.delete_achievement_awards_title)
        ).setMessage(
            getString(R.string.delete_achievement_awards_message)
        ).setPositiveButton(
            R.string.delete
        ) { _, _ ->
            deleteAchievementAwards()
        }.setNegativeButton(R.string.cancel, null).show()
    }

    private val saveToggleTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?, start: Int, count: Int, after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?, start: Int, before: Int, count: Int
        ) {
            // Save is enabled only while both the title and the date hold non-blank text; the
            // description is optional.
            binding.save.isEnabled = binding.achievementsAwards.text.toString().isNotBlank() &&
                    binding.date.text.toString().isNotBlank()
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    private val descriptionCountTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?, start: Int, count: Int, after: Int
        ) {
        }

        @SuppressLint("SetTextI18n")
        override fun onTextChanged(
            s: CharSequence?, start: Int, before: Int, count: Int
        ) {
            // Shows the description's current length, for example "12 / 500 Characters" after
            // twelve characters.
            binding.count.text = "${s?.length} / 500 Characters"
        }

        override fun afterTextChanged(s: Editable?) {

        }
    }

    companion object {
        const val TAG = "EditAcademicsFragment"
    }
}
