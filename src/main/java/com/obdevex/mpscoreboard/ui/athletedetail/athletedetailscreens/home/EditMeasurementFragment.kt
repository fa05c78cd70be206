/*
 * Shows a full-height bottom sheet where the user edits an athlete's body measurements and test
 * results, then sends every field to ProfileViewModel.updateMeasurements as a list of path/value
 * pairs. onViewCreated fills the views from measurements and then wires the handlers, all through
 * binding, so it must run after onCreateView. Typed fields (weight, lifts, shuttle, 40-yard) are
 * checked on their keyboard action and on focus loss and then get a unit suffix. Picker fields
 * take their text from a chosen list entry. The shared showDiscardMessage flag makes every close
 * path ask before dropping edits. onSaved links the save response to the onDataSaved callback when
 * the sheet closes.
 */
package com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.home

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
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
import com.obdevex.mpscoreboard.databinding.FragmentEditMeasurementBinding
import com.obdevex.mpscoreboard.model.UpdateItems
import com.obdevex.mpscoreboard.model.athletedetail.Measurements
import com.obdevex.mpscoreboard.ui.profiles.ProfileViewModel

/**
 * careerId goes to every updateMeasurements call; measurements may be null, which leaves every
 * view with its layout text; onDataSaved is called with true only after a save response has
 * arrived and the sheet is closing.
 */
class EditMeasurementFragment(private val careerId: String,
                              private val schoolColor: String,
                              private val measurements: Measurements?,
                              private val onDataSaved:(Boolean) -> Unit) :
    BottomSheetDialogFragment() {
    // The system re-creates a shown sheet through this constructor on rotation or process restore;
    // its data and callbacks are gone then, so onCreate closes it.
    constructor() : this("", "", null, {})

    /**
     * Created in onCreateView; every handler below reads and writes views through it.
     */
    private lateinit var binding: FragmentEditMeasurementBinding
    private lateinit var viewModel: ProfileViewModel
    /**
     * Set only by the profileEditResponse observer; onDismiss and onCancel read it to decide
     * whether to report the save.
     */
    private var onSaved = false
    /**
     * Becomes true when any picker opens or the keyboard is seen on screen, and goes back to false
     * only through the Discard button; while true, back, close and cancel show the discard alert
     * instead of closing.
     */
    private var showDiscardMessage = false
    /**
     * Held together with the listener below so onDestroyView can detach it from the activity's
     * view tree, which outlives this sheet's view.
     */
    private var keyboardRootView: View? = null
    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    companion object {
        const val TAG = "EditAcademicsFragment"
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null bundle means this is the system re-creating the fragment, so it is closed at
        // once.
        if (savedInstanceState != null) dismiss()
        // Must run here, before onCreateDialog, because the dialog built there is themed with
        // theme, which this call sets.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogFragment)
    }

    override fun onStart() {
        super.onStart()

        // Stretches the sheet container to full height, then sizes the peek height once layout has
        // run.
        if (dialog != null) {
            // Get the BottomSheet
            val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.layoutParams?.height = MATCH_PARENT

            // Make sure the root view is available
            view?.post {
                // Posting waits for layout so the view has a parent and a measured height; these
                // casts assume the parent sits in a CoordinatorLayout with a BottomSheetBehavior,
                // and throw otherwise.
                val parent = view?.parent as View
                val params = parent.layoutParams as CoordinatorLayout.LayoutParams
                val behavior = params.behavior as BottomSheetBehavior<*>

                // A peek height equal to the content height means a collapsed sheet still shows
                // all the content.
                view?.let {
                    // Set the peek height to the content height
                    behavior.peekHeight = it.height

                    // Set the background for the bottom sheet
                    bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Forces the expanded state each time the fragment resumes, so the sheet never reappears
        // half-collapsed.
        val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentEditMeasurementBinding.inflate(inflater, container, false)
        // Scoped to this fragment, so each sheet gets its own view model, and the loading and
        // profileEditResponse values observed below belong to it.
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory).get(ProfileViewModel::class.java)
        // The sheet window neither resizes nor pans when the keyboard opens.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fill the views first, then attach the keyboard, click and field handlers, then start
        // observing the view model.
        setData()
        setKeyboardVisibilityListener()
        handleClickListeners()
        observeViewModels()
    }

    override fun onDestroyView() {
        // Without this, the activity's view tree would keep calling a lambda that reads binding
        // after this view is destroyed.
        keyboardLayoutListener?.let { keyboardRootView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        keyboardLayoutListener = null
        keyboardRootView = null
        super.onDestroyView()
    }

    /**
     * Routes the hardware back button and dialog cancels, such as a tap on the area outside the
     * sheet, through the discard check.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Access the dialog and configure the back press behavior
        return object : BottomSheetDialog(requireContext(), theme) {
            /**
             * Same path as the close button: asks first if there are edits, otherwise dismisses.
             */
            override fun onBackPressed() {
                // Handle the back press
                handleBack()
            }

            override fun cancel() {
                if (showDiscardMessage) {
                    // Puts the sheet back to expanded, in case a swipe started to hide it, so it
                    // stays visible behind the alert.
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    showDiscardAlert("Discard Changes?", "By choosing to discard, you will lose the edits you just made.")
                } else {
                    super.cancel()
                }
            }
        }
    }

    /**
     * Runs on every close path, including dismiss() after a save response; the callback fires only
     * when a save really happened.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (onSaved) {
            onDataSaved(true)
        }
    }

    /**
     * Shared by the back button and the close button.
     */
    private fun handleBack() {
        if (showDiscardMessage) {
            showDiscardAlert("Discard Changes?", "By choosing to discard, you will lose the edits you just made.")
        } else {
            dismiss()
        }
    }

    /**
     * Same check as the dialog's cancel(); when closing goes ahead, a completed save is still
     * reported to the caller.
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

    /**
     * The formats written here are the ones the get... helpers parse back on save, e.g. heightFeet
     * 6 and heightInches 2 give 6' 2", and weight 185 gives "185 lbs".
     */
    private fun setData() {
        measurements?.let {
            // Inches come from the same Measurements object; the feet value alone decides whether
            // the text is written.
            it.heightFeet?.let { feet ->
                binding.height.text = "$feet' ${it.heightInches}\""
            }
            it.weight?.let { weight ->
                binding.weight.setText("$weight lbs")
            }
            it.wingspanFeet?.let { feet ->
                binding.wingspan.text = "$feet' ${it.wingspanInches}\""
            }
            it.standingReachFeet?.let { feet ->
                binding.standingReach.text = "$feet' ${it.standingReachInches}\""
            }
            // A blank value leaves the view's layout text in place, so the getter then treats the
            // field as empty.
            it.dHand?.let { dominantHand ->
                if (dominantHand.isNotBlank()) {
                    binding.dominantHand.text = dominantHand
                }
            }
            it.dFoot?.let { dominantFoot ->
                if (dominantFoot.isNotBlank()) {
                    binding.dominantFoot.text = dominantFoot
                }
            }
            // Here the inner it is the bench value, shadowing the outer Measurements; the same
            // holds for the other single-value blocks below.
            it.benchPress?.let {
                binding.bench.setText("$it lbs")
            }
            it.squat?.let {
                binding.squat.setText("$it lbs")
            }
            it.deadlift?.let {
                binding.deadlift.setText("$it lbs")
            }
            // Shown as e.g. "4.5 secs"; getFortyYard strips " secs" to read it back.
            it.fortyYardDashTime?.let {
                binding.fortyYardDash.setText("$it secs")
            }
            // Shown as e.g. 30"; getVerticalJump keeps only the digits, giving "30".
            it.verticalJump?.let {
                binding.verticalJump.text = "$it\""
            }
            // Same feet' inches" format as height, parsed by getBroadJumpFeet and
            // getBroadJumpInches.
            it.broadJumpFeet?.let { feet ->
                binding.broadJump.text = "$feet' ${it.broadJumpInches}\""
            }
            it.shuttleRunTime?.let {
                binding.shuttle.setText("$it secs")
            }
        }
    }


    /**
     * Picker fields open list dialogs; the six typed fields share one pattern: an editor-action
     * check plus a focus listener that checks the number and then adds or removes the unit suffix.
     */
    private fun handleClickListeners() {
        binding.close.setOnClickListener {
            handleBack()
        }
        binding.height.setOnClickListener {
            showHeightPopup()
        }
        binding.wingspan.setOnClickListener {
            showWingSpanPopup()
        }
        binding.standingReach.setOnClickListener {
            showStandingReachPopup()
        }
        binding.dominantHand.setOnClickListener {
            showDominantHandPopup()
        }
        binding.dominantFoot.setOnClickListener {
            showDominantFootPopup()
        }
        binding.verticalJump.setOnClickListener {
            showVerticalJumpPopup()
        }
        binding.broadJump.setOnClickListener {
            showBroadJumpPopup()
        }

        // On Done, a raw number outside 80–400 is cleared and the action is consumed, so focus and
        // the keyboard stay; text that does not parse, such as "185 lbs", skips the check.
        binding.weight.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val value = binding.weight.text.toString().toIntOrNull()
                if (value != null) {
                    if (value < 80 || value > 400) {
                        showAlert("Weight Error", "Weight must be from 80 to 400 lbs.")
                        binding.weight.setText("")
                        return@setOnEditorActionListener true
                    }
                }
            }
            // Dropping focus fires the focus listener below, which checks the number again and
            // adds the suffix; returning false also lets the default Done handling run.
            binding.weight.clearFocus()
            return@setOnEditorActionListener false
        }

        // On focus loss with a raw number in range, the length limit is raised by 4 to fit " lbs"
        // before the suffix is added, e.g. "185" gets limit 7 and becomes "185 lbs".
        binding.weight.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && !binding.weight.text.toString().contains(" lbs")) {
                val value = binding.weight.text.toString().toIntOrNull()
                if (value != null) {
                    if (value < 80 || value > 400) {
                        showAlert("Weight Error", "Weight must be from 80 to 400 lbs.")
                        binding.weight.setText("")
                    } else {
                        binding.weight.filters = arrayOf<InputFilter>(LengthFilter(binding.weight.text.toString().length + 4))
                        binding.weight.setText("${binding.weight.text} lbs")
                    }
                }
            } else {
                // Reached when the field gains focus, or loses it while the text already has "
                // lbs"; the field is emptied and limited to 3 digits, so the user retypes the bare
                // number.
                binding.weight.filters = arrayOf<InputFilter>(LengthFilter(3))
                binding.weight.setText("")
            }
        }

        // Same check as weight, but triggered by the Next action and bounded to 50–700.
        binding.bench.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                val value = binding.bench.text.toString().toIntOrNull()
                if (value != null) {
                    if (value < 50 || value > 700) {
                        showAlert("Bench Press Error", "Bench press must be from 50 to 700 lbs.")
                        binding.bench.setText("")
                        return@setOnEditorActionListener true
                    }
                }
            }
            binding.bench.clearFocus()
            return@setOnEditorActionListener false
        }

        // Same suffix and length handling as weight: a bench of 225 becomes "225 lbs" with limit
        // 7.
        binding.bench.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && !binding.bench.text.toString().contains(" lbs")) {
                val value = binding.bench.text.toString().toIntOrNull()
                if (value != null) {
                    if (value < 50 || value > 700) {
                        showAlert("Bench Press Error", "Bench press must be from 50 to 700 lbs.")
                        binding.bench.setText("")
                    } else {
                        binding.bench.filters = arrayOf<InputFilter>(LengthFilter(binding.bench.text.toString().length + 4))
                        binding.bench.setText("${binding.bench.text} lbs")
                    }
                }
            } else {
                binding.bench.filters = arrayOf<InputFilter>(LengthFilter(3))
                binding.bench.setText("")
            }
        }

        // Squat follows the bench pattern with an upper bound of 800.
        binding.squat.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                val value = binding.squat.text.toString().toIntOrNull()
                if (value != null) {
                    if (value < 50 || value > 800) {
                        showAlert("Squat Error", "Squat must be from 50 to 800 lbs.")
                        binding.squat.setText("")
                        return@setOnEditorActionListener true
                    }
                }
            }
            binding.squat.clearFocus()
            return@setOnEditorActionListener false
        }

        // Same focus handling as bench; an out-of-range value is cleared with an alert.
        binding.squat.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && !binding.squat.text.toString().contains(" lbs")) {
                val value = binding.squat.text.toString().toIntOrNull()
                if (value != null) {
                    if (value < 50 || value > 800) {
                        showAlert("Squat Error", "Squat must be from 50 to 800 lbs.")
                        binding.squat.setText("")
                    } else {
                        binding.squat.filters = arrayOf<InputFilter>(LengthFilter(binding.squat.text.toString().length + 4))
                        binding.squat.setText("${binding.squat.text} lbs")
                    }
                }
            } else {
                binding.squat.filters = arrayOf<InputFilter>(LengthFilter(3))
                binding.squat.setText("")
            }
        }

        // Deadlift uses the same bounds as squat, 50–800, keyed on Next.
        binding.deadlift.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                val value = binding.deadlift.text.toString().toIntOrNull()
                if (value != null) {
                    if (value < 50 || value > 800) {
                        showAlert("Deadlift Error", "Deadlift must be from 50 to 800 lbs.")
                        binding.deadlift.setText("")
                        return@setOnEditorActionListener true
                    }
                }
            }
            binding.deadlift.clearFocus()
            return@setOnEditorActionListener false
        }

        // Same focus handling as squat: on focus gain the field is emptied and limited to 3
        // digits.
        binding.deadlift.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && !binding.deadlift.text.toString().contains(" lbs")) {
                val value = binding.deadlift.text.toString().toIntOrNull()
                if (value != null) {
                    if (value < 50 || value > 800) {
                        showAlert("Deadlift Error", "Deadlift must be from 50 to 800 lbs.")
                        binding.deadlift.setText("")
                    } else {
                        binding.deadlift.filters = arrayOf<InputFilter>(LengthFilter(binding.deadlift.text.toString().length + 4))
                        binding.deadlift.setText("${binding.deadlift.text} lbs")
                    }
                }
            } else {
                binding.deadlift.filters = arrayOf<InputFilter>(LengthFilter(3))
                binding.deadlift.setText("")
            }
        }

        // Decimal field: parsed as Double and bounded to 3.8–12 on the Next action.
        binding.shuttle.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                val value = binding.shuttle.text.toString().toDoubleOrNull()
                if (value != null) {
                    if (value < 3.8 || value > 12) {
                        showAlert("Shuttle Error", "Shuttle must be a number from 3.8 to 12 secs.")
                        binding.shuttle.setText("")
                        return@setOnEditorActionListener true
                    }
                }
            }
            binding.shuttle.clearFocus()
            return@setOnEditorActionListener false
        }

        // The isNotBlank check keeps an empty field from being parsed; it falls to the else branch
        // instead, which only re-applies the 6-character limit.
        binding.shuttle.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && binding.shuttle.text.toString().isNotBlank()
                && !binding.shuttle.text.toString().contains(" secs")) {
                val value = binding.shuttle.text.toString().toDoubleOrNull()
                if (value != null) {
                    if (value < 3.8 || value > 12) {
                        showAlert("Shuttle Error", "Shuttle must be a number from 3.8 to 12 secs.")
                        binding.shuttle.setText("")
                    } else {
                        // The number is reformatted through Double, so "5" becomes 5.0; the limit
                        // is that text's length plus 5 for " secs", here 3 + 5 = 8, giving "5.0
                        // secs".
                        binding.shuttle.filters = arrayOf<InputFilter>(LengthFilter((binding.shuttle.text.toString().toDoubleOrNull().toString().length) + 5))
                        binding.shuttle.setText("${binding.shuttle.text.toString().toDoubleOrNull()} secs")
                    }
                }
            } else {
                binding.shuttle.filters = arrayOf<InputFilter>(LengthFilter(6))
                binding.shuttle.setText("")
            }
        }

        // Same as shuttle, with the Done action and a range of 4.2–15.
        binding.fortyYardDash.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val value = binding.fortyYardDash.text.toString().toDoubleOrNull()
                if (value != null) {
                    if (value < 4.2 || value > 15) {
                        showAlert("40-Yard Error", "40-yard dash time must be a number from 4.2 to 15 secs.")
                        binding.fortyYardDash.setText("")
                        return@setOnEditorActionListener true
                    }
                }
            }
            binding.fortyYardDash.clearFocus()
            return@setOnEditorActionListener false
        }

        binding.fortyYardDash.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && binding.fortyYardDash.text.toString().isNotBlank()
                && !binding.fortyYardDash.text.toString().contains(" secs")) {
                val value = binding.fortyYardDash.text.toString().toDoubleOrNull()
                if (value != null) {
                    if (value < 4.2 || value > 15) {
                        showAlert("40-Yard Error", "40-yard dash time must be a number from 4.2 to 15 secs.")
                        binding.fortyYardDash.setText("")
                    } else {
                        // For an input of "4.5", the parsed text is 4.5, so the limit is 3 + 5 = 8
                        // and the field shows "4.5 secs".
                        binding.fortyYardDash.filters = arrayOf<InputFilter>(LengthFilter((binding.fortyYardDash.text.toString().toDoubleOrNull().toString().length) + 5))
                        binding.fortyYardDash.setText("${binding.fortyYardDash.text.toString().toDoubleOrNull()} secs")
                    }
                }
            } else {
                binding.fortyYardDash.filters = arrayOf<InputFilter>(LengthFilter(6))
                binding.fortyYardDash.setText("")
            }
        }

        // After validateForm passes, all 17 fields are sent every time, changed or not; empty
        // fields go as null or an empty string, depending on the getter.
        binding.save.setOnClickListener {
            if (validateForm()) {
                val list = ArrayList<UpdateItems>()
                list.add(UpdateItems(
                    path = "heightFeet",
                    value = getHeightFeet()
                ))
                list.add(UpdateItems(
                    path = "heightInches",
                    value = getHeightInches()
                ))
                list.add(UpdateItems(
                    path = "weight",
                    value = getWeight()
                ))
                list.add(UpdateItems(
                    path = "wingspanFeet",
                    value = getWingSpanFeet()
                ))
                list.add(UpdateItems(
                    path = "wingspanInches",
                    value = getWingSpanInches()
                ))
                list.add(UpdateItems(
                    path = "standingReachFeet",
                    value = getStandingReachFeet()
                ))
                list.add(UpdateItems(
                    path = "standingReachInches",
                    value = getStandingReachInches()
                ))
                list.add(UpdateItems(
                    path = "dominantHand",
                    value = getDominantHand()
                ))
                list.add(UpdateItems(
                    path = "dominantFoot",
                    value = getDominantFoot()
                ))
                list.add(UpdateItems(
                    path = "benchPress",
                    value = getBench()
                ))
                list.add(UpdateItems(
                    path = "squat",
                    value = getSquat()
                ))
                list.add(UpdateItems(
                    path = "deadlift",
                    value = getDeadLift()
                ))
                list.add(UpdateItems(
                    path = "shuttleRunTime",
                    value = getShuttle()
                ))
                // Path keys are literal strings sent as they are; they are not taken from the
                // Measurements property names.
                list.add(UpdateItems(
                    path = "fourtyYardDashTime",
                    value = getFortyYard()
                ))
                list.add(UpdateItems(
                    path = "verticalJump",
                    value = getVerticalJump()
                ))
                list.add(UpdateItems(
                    path = "broadJumpFeet",
                    value = getBroadJumpFeet()
                ))
                list.add(UpdateItems(
                    path = "broadJumpInches",
                    value = getBroadJumpInches()
                ))
                // The view model's loading and profileEditResponse values, observed in
                // observeViewModels, drive the spinner and close the sheet.
                viewModel.updateMeasurements(
                    careerId = careerId,
                    updateItems = list
                )
            }
        }
    }

    /**
     * For "6' 2\"", the apostrophe is at 1, so the inches start at 1 + 2 = 3, past the apostrophe
     * and space, and end before the quote at 4, giving 2; text in any other shape makes toInt
     * throw.
     */
    private fun getHeightInches(): Int? {
        return if (binding.height.text.isNotBlank() && binding.height.text.toString() != getString(R.string.dash_dash))
            binding.height.text.subSequence(binding.height.text.indexOf("'") + 2, binding.height.text.indexOf('\"')).toString().toInt()
        else null
    }

    /**
     * Takes everything before the apostrophe, e.g. "6' 2\"" gives 6; blank text or the dash-dash
     * placeholder gives null.
     */
    private fun getHeightFeet(): Int? {
        return if (binding.height.text.isNotBlank() && binding.height.text.toString() != getString(R.string.dash_dash))
            binding.height.text.subSequence(0, binding.height.text.indexOf("'")).toString().toInt()
        else null
    }

    /**
     * Same parsing as height inches, applied to the wingspan text.
     */
    private fun getWingSpanInches(): Int? {
        return if (binding.wingspan.text.isNotBlank() && binding.wingspan.text.toString() != getString(R.string.dash_dash))
            binding.wingspan.text.subSequence(binding.wingspan.text.indexOf("'") + 2, binding.wingspan.text.indexOf('\"')).toString().toInt()
        else null
    }

    private fun getWingSpanFeet(): Int? {
        return if (binding.wingspan.text.isNotBlank() && binding.wingspan.text.toString() != getString(R.string.dash_dash))
            binding.wingspan.text.subSequence(0, binding.wingspan.text.indexOf("'")).toString().toInt()
        else null
    }

    /**
     * Keeps only digits, so "185 lbs" gives "185" and an empty field gives an empty string rather
     * than null.
     */
    private fun getWeight(): String {
        return binding.weight.text.toString().filter { it.isDigit() }
    }

    /**
     * Same feet' inches" parsing, applied to the standing reach text.
     */
    private fun getStandingReachInches(): Int? {
        return if (binding.standingReach.text.isNotBlank() && binding.standingReach.text.toString() != getString(R.string.dash_dash))
            binding.standingReach.text.subSequence(binding.standingReach.text.indexOf("'") + 2, binding.standingReach.text.indexOf('\"')).toString().toInt()
        else null
    }

    private fun getStandingReachFeet(): Int? {
        return if (binding.standingReach.text.isNotBlank() && binding.standingReach.text.toString() != getString(R.string.dash_dash))
            binding.standingReach.text.subSequence(0, binding.standingReach.text.indexOf("'")).toString().toInt()
        else null
    }

    /**
     * Sends the picked text as is; blank text or the placeholder becomes null.
     */
    private fun getDominantHand(): String? {
        return if (binding.dominantHand.text.toString().isNotBlank() && binding.dominantHand.text.toString() != getString(R.string.dash_dash))
            binding.dominantHand.text.toString()
        else null
    }

    private fun getDominantFoot(): String? {
        return if (binding.dominantFoot.text.toString().isNotBlank() && binding.dominantFoot.text.toString() != getString(R.string.dash_dash))
            binding.dominantFoot.text.toString()
        else null
    }

    private fun getBench(): String {
        return binding.bench.text.toString().filter { it.isDigit() }
    }

    private fun getSquat(): String {
        return binding.squat.text.toString().filter { it.isDigit() }
    }

    private fun getDeadLift(): String {
        return binding.deadlift.text.toString().filter { it.isDigit() }
    }

    /**
     * Removes the suffix before parsing, so "5.0 secs" gives 5.0, and empty or unparsable text
     * gives null.
     */
    private fun getShuttle(): Double? {
        return binding.shuttle.text.toString().replace(" secs", "").toDoubleOrNull()
    }

    private fun getFortyYard(): Double? {
        return binding.fortyYardDash.text.toString().replace(" secs", "").toDoubleOrNull()
    }

    /**
     * Any non-digit, including the trailing quote, is dropped, so 30" gives "30".
     */
    private fun getVerticalJump(): String {
        return binding.verticalJump.text.toString().filter { it.isDigit() }
    }

    /**
     * Same parsing as height, applied to the broad jump text.
     */
    private fun getBroadJumpInches(): Int? {
        return if (binding.broadJump.text.isNotBlank() && binding.broadJump.text.toString() != getString(R.string.dash_dash))
            binding.broadJump.text.subSequence(binding.broadJump.text.indexOf("'") + 2, binding.broadJump.text.indexOf('\"')).toString().toInt()
        else null
    }

    private fun getBroadJumpFeet(): Int? {
        return if (binding.broadJump.text.isNotBlank() && binding.broadJump.text.toString() != getString(R.string.dash_dash))
            binding.broadJump.text.subSequence(0, binding.broadJump.text.indexOf("'")).toString().toInt()
        else null
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so at most one alert shows per
     * save; blank fields pass.
     */
    private fun validateForm(): Boolean {
        // Weight is between 80 and 400 lbs
        val weight = binding.weight.text.toString().toIntOrNull()
        if (weight != null) {
            if (weight < 80 || weight > 400) {
                showAlert("Weight Error", "Weight must be from 80 to 400 lbs.")
                return false
            }
        }

        // Bench press is between 50 and 700 lbs
        val benchPress = binding.bench.text.toString().toIntOrNull()
        if (benchPress != null) {
            if (benchPress < 50 || benchPress > 700) {
                showAlert("Bench Press Error", "Bench press must be from 50 to 700 lbs.")
                return false
            }
        }

        // Squat is between 50 and 800 lbs
        val squat = binding.squat.text.toString().toIntOrNull()
        if (squat != null) {
            if (squat < 50 || squat > 800) {
                showAlert("Squat Error", "Squat must be from 50 to 800 lbs.")
                return false
            }
        }

        // Deadlift is between 50 and 800 lbs
        val deadLift = binding.deadlift.text.toString().toIntOrNull()
        if (deadLift != null) {
            if (deadLift < 50 || deadLift > 800) {
                showAlert("Deadlift Error", "Deadlift must be from 50 to 800 lbs.")
                return false
            }
        }

        // Shuttle is between 3.8 and 12 secs
        val shuttle = binding.shuttle.text.toString().toDoubleOrNull()
        if (shuttle != null) {
            if (shuttle < 3.8 || shuttle > 12) {
                showAlert("Shuttle Error", "Shuttle must be a number from 3.8 to 12 secs.")
                return false
            }
        }

        // 40-yard dash time is between 4.2 and 15 secs
        val fortyYardDash = binding.fortyYardDash.text.toString().toDoubleOrNull()
        if (fortyYardDash != null) {
            if (fortyYardDash < 4.2 || fortyYardDash > 15) {
                showAlert("40-Yard Error", "40-yard dash time must be a number from 4.2 to 15 secs.")
                return false
            }
        }

        return true
    }

    /**
     * The OK button only closes the alert; the field the alert refers to was already cleared by
     * the caller.
     */
    fun showAlert(title: String, message:String) {
        MaterialAlertDialogBuilder(
            requireContext(),
            R.style.ObdeVex_AlertDialog
        )
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    /**
     * Discard clears the flag and closes the sheet, losing the edits; Cancel leaves the sheet and
     * its edits as they were.
     */
    private fun showDiscardAlert(title: String, message: String) {
        MaterialAlertDialogBuilder(
            requireContext(),
            R.style.ObdeVex_AlertDialog
        )
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.discard) { _, _ ->
                showDiscardMessage = false
                dismiss()
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * Opening a picker counts as an edit even if nothing is chosen; the chosen entry is written as
     * is, so entries other than the placeholder must have the feet' inches" form that
     * getHeightFeet and getHeightInches parse.
     */
    private fun showHeightPopup() {
        showDiscardMessage = true
        val items = requireContext().resources.getStringArray(R.array.measurement_height_array)
        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.ObdeVex_AlertDialog)

        builder.setTitle(R.string.choose_height)
            .setItems(items) { _, which ->
                binding.height.text = items[which]
            }


        builder.create()
        builder.show()
    }

    /**
     * Wingspan offers the same list as height and must fit the same parsing.
     */
    private fun showWingSpanPopup() {
        showDiscardMessage = true
        val items = requireContext().resources.getStringArray(R.array.measurement_height_array)
        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.ObdeVex_AlertDialog)

        builder.setTitle(R.string.choose_wingspan)
            .setItems(items) { _, which ->
                binding.wingspan.text = items[which]
            }

        builder.create()
        builder.show()
    }

    /**
     * Standing reach entries are parsed by the same feet' inches" rule on save.
     */
    private fun showStandingReachPopup() {
        showDiscardMessage = true
        val items = requireContext().resources.getStringArray(R.array.measurement_standing_reach_array)
        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.ObdeVex_AlertDialog)

        builder.setTitle(R.string.choose_standing_reach)
            .setItems(items) { _, which ->
                binding.standingReach.text = items[which]
            }

        builder.create()
        builder.show()
    }

    /**
     * The chosen text is sent on save as is, unless it equals the placeholder.
     */
    private fun showDominantHandPopup() {
        showDiscardMessage = true
        val items = requireContext().resources.getStringArray(R.array.dominant_hand)
        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.ObdeVex_AlertDialog)

        builder.setTitle(R.string.choose_dominant_hand)
            .setItems(items) { _, which ->
                binding.dominantHand.text = items[which]
            }

        builder.create()
        builder.show()
    }

    /**
     * Offers the same choices as the dominant hand picker.
     */
    private fun showDominantFootPopup() {
        showDiscardMessage = true
        val items = requireContext().resources.getStringArray(R.array.dominant_hand)
        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.ObdeVex_AlertDialog)

        builder.setTitle(R.string.choose_dominant_foot)
            .setItems(items) { _, which ->
                binding.dominantFoot.text = items[which]
            }

        builder.create()
        builder.show()
    }

    /**
     * Builds the list in code: the placeholder at index 0, then 4" through 48", 46 entries in all,
     * so a choice at index 1 writes 4".
     */
    private fun showVerticalJumpPopup() {
        showDiscardMessage = true
        val verticalJumpValues = ArrayList<String>()
        verticalJumpValues.add(getString(R.string.dash_dash))

        for (i in 4..48) {
            verticalJumpValues.add("$i\"")
        }

        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.ObdeVex_AlertDialog)

        builder.setTitle(R.string.choose_vertical_jump)
            .setItems(verticalJumpValues.toTypedArray()) { _, which ->
                binding.verticalJump.text = verticalJumpValues[which]
            }

        builder.create()
        builder.show()
    }

    /**
     * Broad jump entries are parsed on save by getBroadJumpFeet and getBroadJumpInches.
     */
    private fun showBroadJumpPopup() {
        showDiscardMessage = true
        val items = requireContext().resources.getStringArray(R.array.broad_jump_array)
        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.ObdeVex_AlertDialog)

        builder.setTitle(R.string.choose_broad_jump)
            .setItems(items) { _, which ->
                binding.broadJump.text = items[which]
            }

        builder.create()
        builder.show()
    }

    /**
     * Both observers are tied to the view lifecycle, so they stop when the view is destroyed.
     */
    private fun observeViewModels() {
        viewModel.loading.observe(viewLifecycleOwner) {
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
            // INVISIBLE rather than GONE keeps the form's space, so the sheet keeps its height
            // while the spinner shows.
            binding.container.visibility = if (it) View.INVISIBLE else View.VISIBLE
        }
        // Any value that arrives counts as a completed save, whatever its content; dismiss then
        // leads to onDismiss, which calls onDataSaved.
        viewModel.profileEditResponse.observe(viewLifecycleOwner) {
            onSaved = true
            dismiss()
        }
    }

    /**
     * Listens on the activity content's first child and, on each layout pass, checks whether the
     * keyboard is showing for this sheet's view; once it is seen, the discard flag stays set.
     */
    private fun setKeyboardVisibilityListener() {
        val activityRoot = requireActivity().findViewById<ViewGroup>(android.R.id.content)
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            if (getKeyboardIsVisible(binding.root)) {
                showDiscardMessage = true
            }
        }
        // Both references are kept so onDestroyView can remove this exact listener.
        keyboardRootView = activityRoot.getChildAt(0)
        keyboardLayoutListener = listener
        activityRoot.getChildAt(0).viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    private fun getKeyboardIsVisible(view: View): Boolean {
        // Returns false when no insets are available yet, for example before the view is attached
        // to a window.
        val insets = ViewCompat.getRootWindowInsets(view)
        return insets?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
    }

}
