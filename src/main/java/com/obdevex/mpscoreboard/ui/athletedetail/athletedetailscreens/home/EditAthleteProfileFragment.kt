/*
 * Shows a bottom-sheet form for editing an athlete's name, bio, class year and social links,
 * pre-filled from the given Athlete, and sends the edited values through ProfileViewModel under
 * the given career id. onViewCreated wires the listeners and observers before setData fills the
 * fields, so the text watchers react to the pre-filled values. Saving first re-runs the field
 * checks, then posts one list of path/value pairs. When the view model reports a response, the
 * sheet records it in onSaved and dismisses itself, and the dismiss or cancel hooks then tell the
 * host through onDataSaved.
 */
package com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.home

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.FragmentEditAthleteProfileBinding
import com.obdevex.mpscoreboard.model.UpdateItems
import com.obdevex.mpscoreboard.model.athletedetail.Athlete
import com.obdevex.mpscoreboard.ui.profiles.ProfileViewModel

class EditAthleteProfileFragment(
    private val careerId: String,
    private val athlete: Athlete?,
    private val onDataSaved: ((Boolean) -> Unit)
) : BottomSheetDialogFragment() {
    // The system re-creates a shown sheet through this constructor on rotation or process restore;
    // its data and callbacks are gone then, so onCreate closes it.
    constructor() : this("", null, {})

    /**
     * Assigned in onCreateView, so it may only be touched from onCreateView onward.
     */
    private lateinit var binding: FragmentEditAthleteProfileBinding
    /**
     * Set only by the profileEditResponse observer; the dismiss and cancel hooks call onDataSaved
     * only when it is true, so closing the sheet without saving never triggers the callback.
     */
    private var onSaved = false

    private lateinit var viewModel: ProfileViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        // setStyle must run before the dialog is built, which happens after onCreate, for the
        // sheet style to apply.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogFragment)
    }

    @SuppressLint("ResourceType")
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            // design_bottom_sheet is the container that the Material bottom-sheet dialog wraps
            // around this fragment's view; making it MATCH_PARENT lets the form use the full
            // height.
            val bottomSheet: View? = dialog.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            // Posting defers the work until after layout, when the view's measured height is
            // known; before that, it.height would still be 0.
            view?.post {
                val parent = view?.parent as View
                val params = parent.layoutParams as CoordinatorLayout.LayoutParams
                val bottomSheetBehavior = params.behavior as BottomSheetBehavior<*>
                view?.let {
                    // Setting peek height to the content height means the collapsed state already
                    // shows the whole form rather than a partial strip.
                    bottomSheetBehavior.peekHeight = it.height
                    bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEditAthleteProfileBinding.inflate(inflater, container, false)
        // Scoped to this fragment, so loading and response state belong to this sheet alone and
        // are cleared when it is destroyed.
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[ProfileViewModel::class.java]
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        handleClickListeners()
        observeViewModels()
        setData()
    }

    override fun onResume() {
        super.onResume()

        // Forces the sheet fully expanded on every resume, including when the user returns from
        // another app.
        dialog?.findViewById<View>(R.id.design_bottom_sheet)?.apply {
            val sheetBehavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(this)
            sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (onSaved) {
            onDataSaved.invoke(true)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (onSaved) {
            onDataSaved.invoke(true)
        }
    }

    private fun setData() {
        // The watchers are attached before the fields are filled, so the setText calls below
        // update the bio counter and the Save button's enabled state for the pre-filled values.
        addAboutTextWatcher()
        // With a null athlete the fields keep their layout defaults and only the watchers are set.
        athlete?.let {
            binding.firstName.setText(it.firstName)
            binding.lastName.setText(it.lastName)
            binding.bio.setText(it.playerInfo.bio)
            binding.classYear.setText("${it.playerInfo.graduatingClass}")
            binding.twitter.setText(athlete.playerInfo.twitterHandle)
            binding.instagram.setText(athlete.playerInfo.instagram)
            binding.snapchat.setText(athlete.playerInfo.snapchat)
            binding.tiktok.setText(athlete.playerInfo.tikTok)
            binding.facebook.setText(athlete.playerInfo.facebookProfile)
            binding.gameChanger.setText(athlete.playerInfo.gameChanger)
            binding.hudl.setText(athlete.playerInfo.hudl)
        }
    }

    private fun handleClickListeners() {
        binding.close.setOnClickListener {
            this.dismiss()
        }

        binding.classYear.setOnClickListener {
            showClassYearPopup()
        }

        // The focus-change checks only warn when the user leaves a field; they do not block input,
        // and validateForm repeats the same rules at save time.
        binding.twitter.setOnFocusChangeListener { _, focused ->
            if (!focused) {
                if (binding.twitter.text.toString().isNotBlank() && !binding.twitter.text.toString()
                        .startsWith("@")
                ) {
                    showAlert("Bad Username", "An X username must start with an @.")
                }
            }
        }
        binding.tiktok.setOnFocusChangeListener { _, focused ->
            if (!focused) {
                if (binding.tiktok.text.toString().isNotBlank() && !binding.tiktok.text.toString()
                        .startsWith("@")
                ) {
                    showAlert("Bad Username", "The TikTok username must start with an @.")
                }
            }
        }
        binding.facebook.setOnFocusChangeListener { _, focused ->
            if (!focused) {
                if (binding.facebook.text.toString().isNotBlank() && !binding.facebook.text.toString()
                        .startsWith("https://")
                ) {
                    showAlert(
                        "Bad URL",
                        "The Facebook URL is not valid. Make sure the URL begins with \"https://\"."
                    )
                }
            }
        }
        binding.gameChanger.setOnFocusChangeListener { _, focused ->
            if (!focused) {
                if (binding.gameChanger.text.toString().isNotBlank() && !binding.gameChanger.text.toString()
                        .startsWith("https://")
                ) {
                    showAlert(
                        "Bad URL",
                        "The GameChanger URL is not valid. Make sure the URL begins with \"https://\"."
                    )
                }
            }
        }
        binding.hudl.setOnFocusChangeListener { _, focused ->
            if (!focused) {
                if (binding.hudl.text.toString().isNotBlank() && !binding.hudl.text.toString()
                        .startsWith("https://")
                ) {
                    showAlert(
                        "Bad URL",
                        "The Hudl URL is not valid. Make sure the URL begins with \"https://\"."
                    )
                }
            }
        }

        // Returning false leaves the keyboard's default Done handling in place after the alert is
        // shown.
        binding.hudl.setOnEditorActionListener { v, action, event ->
            if (action == EditorInfo.IME_ACTION_DONE && binding.hudl.text.toString().isNotBlank()
                && !binding.hudl.text.toString().startsWith("https://")
            ) {
                showAlert(
                    "Bad URL",
                    "The Hudl URL is not valid. Make sure the URL begins with \"https://\"."
                )
            }
            false
        }

        binding.save.setOnClickListener {
            // A failed check shows its own alert and sends nothing.
            if (validateForm()) {
                viewModel.updateAthleteProfile(
                    careerId,
                    arrayListOf<UpdateItems>().apply {
                        add(UpdateItems(path = "firstName", value = binding.firstName.text.toString()))
                        add(UpdateItems(path = "lastName", value = binding.lastName.text.toString()))
                        add(UpdateItems(path = "bio", value = binding.bio.text.toString()))
                        // Only digits are kept, so "2027" is sent as "2027" and any non-digit text
                        // in the field is dropped; the same value is sent under both
                        // graduatingClass and classYear.
                        add(UpdateItems(path = "graduatingClass", value = binding.classYear.text.toString().filter { it.isDigit() }))
                        add(UpdateItems(path = "classYear", value = binding.classYear.text.toString().filter { it.isDigit() }))
                        add(UpdateItems(path = "twitterHandle", value = binding.twitter.text.toString()))
                        add(UpdateItems(path = "instagram", value = binding.instagram.text.toString()))
                        add(UpdateItems(path = "snapchat", value = binding.snapchat.text.toString()))
                        add(UpdateItems(path = "tikTok", value = binding.tiktok.text.toString()))
                        add(UpdateItems(path = "facebookProfile", value = binding.facebook.text.toString()))
                        add(UpdateItems(path = "hudl", value = binding.hudl.text.toString()))
                        add(UpdateItems(path = "gameChanger", value = binding.gameChanger.text.toString()))
                    })
            }
        }
    }

    private fun addAboutTextWatcher() {
        binding.bio.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The count only displays the current length against 500; nothing in this method
                // limits the input.
                binding.bioCount.text =
                    "${s?.length} / 500 ${getString(R.string.characters)}"
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        binding.firstName.addTextChangedListener(saveToggleTextWatcher)
        binding.lastName.addTextChangedListener(saveToggleTextWatcher)
        binding.classYear.addTextChangedListener(saveToggleTextWatcher)
    }

    /**
     * Initialized with the fragment instance, so it already exists when addAboutTextWatcher
     * attaches it in onViewCreated.
     */
    private val saveToggleTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            enableSave()
        }

        override fun afterTextChanged(s: Editable?) {

        }
    }

    private fun enableSave() {
        // isNotBlank treats whitespace-only text as empty, so a name of "   " keeps Save disabled.
        binding.save.isEnabled = binding.firstName.text.toString().isNotBlank()
                && binding.lastName.text.toString().isNotBlank()
                && binding.classYear.text.toString().isNotBlank()
    }

    private fun showClassYearPopup() {
        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.ObdeVex_AlertDialog)
        val classes: ArrayList<String> = arrayListOf()
        // The loop adds years in descending order from 2031 down to 2004 inclusive, giving 28
        // entries. The item index maps straight back into the list: which = 0 selects "2031" and
        // which = 27 selects "2004".
        var graduateYear = 2031
        while (graduateYear >= 2004) {
            classes.add("$graduateYear")
            graduateYear--
        }
        builder.setTitle(R.string.choose_class_year)
            .setItems(classes.toTypedArray()) { dialog, which ->
                binding.classYear.setText(classes[which])
            }
        // Create the AlertDialog
        builder.create()
        builder.show()
    }

    private fun validateForm(): Boolean {
        if (binding.twitter.text.toString().isNotBlank() && !binding.twitter.text.toString()
                .startsWith("@")
        ) {
            showAlert("Bad Username", "An X username must start with an @.")
            return false
        } else if (binding.tiktok.text.toString().isNotBlank() && !binding.tiktok.text.toString()
                .startsWith("@")
        ) {
            showAlert("Bad Username", "The TikTok username must start with an @.")
            return false
        } else if (binding.facebook.text.toString().isNotBlank() && !binding.facebook.text.toString()
                .startsWith("https://")
        ) {
            showAlert(
                "Bad URL",
                "The Facebook URL is not valid. Make sure the URL begins with \"https://\"."
            )
            return false
        } else if (binding.gameChanger.text.toString().isNotBlank() && !binding.gameChanger.text.toString()
                .startsWith("https://")
        ) {
            showAlert(
                "Bad URL",
                "The GameChanger URL is not valid. Make sure the URL begins with \"https://\"."
            )
            return false
        } else if (binding.hudl.text.toString().isNotBlank() && !binding.hudl.text.toString()
                .startsWith("https://")
        ) {
            showAlert(
                "Bad URL",
                "The Hudl URL is not valid. Make sure the URL begins with \"https://\"."
            )
            return false
        }
        return true
    }

    private fun showAlert(title: String, message: String) {
        // The positive button has no listener, so tapping it only closes the alert.
        MaterialAlertDialogBuilder(requireContext(), R.style.ObdeVex_AlertDialog)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    private fun observeViewModels() {
        viewModel.loading.observe(viewLifecycleOwner) {
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
            // INVISIBLE rather than GONE keeps the form's space while loading, so the sheet does
            // not shrink behind the progress bar.
            binding.container.visibility = if (it) View.INVISIBLE else View.VISIBLE
        }
        viewModel.profileEditResponse.observe(viewLifecycleOwner) {
            // Any emitted value counts as a successful save; its content is not inspected before
            // the flag is set and the sheet closes.
            onSaved = true
            dismiss()
        }
    }

    companion object {
        const val TAG = "EditAcademicsFragment"
    }
}
