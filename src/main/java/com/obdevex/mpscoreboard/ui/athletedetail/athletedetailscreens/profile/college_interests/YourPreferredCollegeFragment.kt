/*
 * Lets the user fill five preferred-college slots for one career and send them to
 * AthleteDetailsViewModel. setData fills the slots and clears the pending-edit state. Tapping a
 * slot opens ChooseACollegeFragment, whose callback writes the pick back into selectedCollegeList
 * and redraws that slot. The close icons reset a slot to the empty placeholder. Save sends the
 * whole list, and a profileEditResponse emission dismisses the sheet. The back button, the close
 * button and a cancel all check showDiscardMessage, and while edits are pending they show a
 * discard alert instead of closing.
 */
package com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.profile.college_interests

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.FragmentYourPreferredCollegeBinding
import com.obdevex.mpscoreboard.model.athletedetail.CollegeInterest
import com.obdevex.mpscoreboard.ui.athletedetail.AthleteDetailsViewModel
import com.obdevex.mpscoreboard.utils.MpUtil

/**
 * collegeInterests must hold at most five entries, because setData copies them by index into a
 * list of exactly five slots. careerId is only forwarded to addCollegeInterests on save.
 */
class YourPreferredCollegeFragment(private val careerId: String, private var collegeInterests :List<CollegeInterest>?,
                                   private val onDataSaved : (Boolean)-> Unit): BottomSheetDialogFragment() {
    // The system re-creates a shown sheet through this constructor on rotation or process restore;
    // its data and callbacks are gone then, so onCreate closes it.
    constructor() : this("", null, {})

    private lateinit var binding: FragmentYourPreferredCollegeBinding
    private lateinit var viewModel: AthleteDetailsViewModel
    /**
     * After setData this list always has five entries, and position equals slot number. Unused
     * slots hold CollegeInterest.emptyCollegeInterest. The same list object is handed to
     * ChooseACollegeFragment and to the view model on save.
     */
    private lateinit var selectedCollegeList : ArrayList<CollegeInterest>

    companion object {
        const val TAG = "YourPreferredCollegeFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogFragment)
    }

    override fun onStart() {
        super.onStart()

        // The sheet container is first stretched to full height. Once layout has run, the peek
        // height is set to the content's measured height, so the collapsed sheet still shows all
        // of it.
        dialog?.let {
            val bottomSheet = it.findViewById<View>(
                    R.id.design_bottom_sheet)
            bottomSheet?.let { sheet ->
                sheet.layoutParams?.let { layoutParams ->
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
            view?.post {
                // Both casts assume the fragment view sits directly inside the design_bottom_sheet
                // container of a CoordinatorLayout, and they throw if the dialog layout differs.
                val parent = view?.parent as View
                val params = parent.layoutParams as CoordinatorLayout.LayoutParams
                val behavior = params.behavior
                val bottomSheetBehavior = behavior as BottomSheetBehavior<*>
                view?.let { view ->
                    bottomSheetBehavior.peekHeight = view.height
                    // The container background is cleared so only the fragment layout's own
                    // background is drawn.
                    bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses and cancels are overridden so they go through the pending-edit check
        // instead of closing the dialog outright.
        return object : BottomSheetDialog(requireContext(), theme) {
            override fun onBackPressed() {
                handleBack()
            }

            override fun cancel() {
                if (showDiscardMessage) {
                    handleBack()
                    findViewById<View>(R.id.design_bottom_sheet)?.let {
                        // With edits pending, the sheet is forced back to expanded so it stays
                        // fully on screen behind the discard alert.
                        BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
                    }
                } else {
                    super.cancel()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentYourPreferredCollegeBinding.inflate(inflater, container, false)
        // The view model is scoped to this fragment, so each sheet gets its own instance, separate
        // from any view model held by the host screen.
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory).get(AthleteDetailsViewModel::class.java)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The list must exist before setData runs. The click listeners set up next only read it
        // when a click arrives.
        selectedCollegeList = ArrayList()
        handleClickListeners()
        observeViewModels()
        setData(collegeInterests)
    }

    override fun onResume() {
        super.onResume()
        MpUtil.hideKeyboard(binding.root)
        val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            // onResume runs again whenever the sheet comes back to the foreground, so each return
            // re-expands it and hides the keyboard.
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // To open at full size on launch
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Example: given two interests, slots 0 and 1 get them and slots 2 to 4 keep the placeholder.
     * A null list leaves all five as placeholders.
     */
    private fun setData(collegeInterests: List<CollegeInterest>?) {
        this@YourPreferredCollegeFragment.collegeInterests = collegeInterests
        selectedCollegeList.clear()
        selectedCollegeList.add(CollegeInterest.emptyCollegeInterest)
        selectedCollegeList.add(CollegeInterest.emptyCollegeInterest)
        selectedCollegeList.add(CollegeInterest.emptyCollegeInterest)
        selectedCollegeList.add(CollegeInterest.emptyCollegeInterest)
        selectedCollegeList.add(CollegeInterest.emptyCollegeInterest)
        collegeInterests?.forEachIndexed { index, collegeInterest ->
            selectedCollegeList[index] = collegeInterest
        }
        binding.college1Close.visibility = View.GONE
        binding.college2Close.visibility = View.GONE
        binding.college3Close.visibility = View.GONE
        binding.college4Close.visibility = View.GONE
        binding.college5Close.visibility = View.GONE
        selectedCollegeList.forEachIndexed { index, collegeInterest ->
            setCollegeInterest(binding, index, collegeInterest)
        }
        // Each setCollegeInterest call above enables Save and sets the discard flag. Resetting
        // both here, after the loop, makes a freshly loaded sheet start with no pending edits.
        // Moving these lines above the loop would mark every load as edited.
        binding.save.isEnabled = false
        showDiscardMessage = false
    }

    /**
     * Writes the entry into slot index and redraws that slot's image, text and close icon. An
     * index of five or more throws at the list write before any drawing happens.
     */
    private fun setCollegeInterest(
        binding: FragmentYourPreferredCollegeBinding,
        index: Int,
        collegeInterest: CollegeInterest
    ) {
        // Any slot change, including clearing one, counts as an edit.
        this.binding.save.isEnabled = true
        showDiscardMessage = true
        selectedCollegeList[index] = collegeInterest
        when(index){
            0 -> {
                // A viewType of 2 draws an empty slot: a search icon, no name and no close icon.
                // Any other value draws the college logo and name.
                if (collegeInterest.viewType == 2) {
                    Glide.with(binding.college1Image.context).load(R.drawable.ic_search_gray_24).circleCrop().override(Target.SIZE_ORIGINAL).into(binding.college1Image)
                    binding.college1Close.visibility = View.GONE
                    binding.college1Text.text = ""
                } else {
                    // The logo is cropped to a circle at its original size. If the URL fails to
                    // load, ic_college_interest_v2 is shown instead.
                    Glide.with(binding.college1Image.context).load(collegeInterest.collegeLogoUrl).circleCrop().override(Target.SIZE_ORIGINAL).error(R.drawable.ic_college_interest_v2).into(binding.college1Image)
                    binding.college1Close.visibility = View.VISIBLE
                    binding.college1Text.text = collegeInterest.collegeName
                }
            }
            1 -> {
                if (collegeInterest.viewType == 2) {
                    Glide.with(binding.college2Image.context).load(R.drawable.ic_search_gray_24).circleCrop().override(Target.SIZE_ORIGINAL).into(binding.college2Image)
                    binding.college2Close.visibility = View.GONE
                    binding.college2Text.text = ""
                } else {
                    Glide.with(binding.college2Image.context).load(collegeInterest.collegeLogoUrl).circleCrop().override(Target.SIZE_ORIGINAL).error(R.drawable.ic_college_interest_v2).into(binding.college2Image)
                    binding.college2Close.visibility = View.VISIBLE
                    binding.college2Text.text = collegeInterest.collegeName
                }
            }
            2 -> {
                if (collegeInterest.viewType == 2) {
                    Glide.with(binding.college3Image.context).load(R.drawable.ic_search_gray_24).circleCrop().override(Target.SIZE_ORIGINAL).into(binding.college3Image)
                    binding.college3Close.visibility = View.GONE
                    binding.college3Text.text = ""
                } else {
                    Glide.with(binding.college3Image.context).load(collegeInterest.collegeLogoUrl).circleCrop().override(Target.SIZE_ORIGINAL).error(R.drawable.ic_college_interest_v2).into(binding.college3Image)
                    binding.college3Close.visibility = View.VISIBLE
                    binding.college3Text.text = collegeInterest.collegeName
                }
            }
            3 -> {
                if (collegeInterest.viewType == 2) {
                    Glide.with(binding.college4Image.context).load(R.drawable.ic_search_gray_24).circleCrop().override(Target.SIZE_ORIGINAL).into(binding.college4Image)
                    binding.college4Close.visibility = View.GONE
                    binding.college4Text.text = ""
                } else {
                    Glide.with(binding.college4Image.context).load(collegeInterest.collegeLogoUrl).circleCrop().override(Target.SIZE_ORIGINAL).error(R.drawable.ic_college_interest_v2).into(binding.college4Image)
                    binding.college4Close.visibility = View.VISIBLE
                    binding.college4Text.text = collegeInterest.collegeName
                }
            }
            4 -> {
                if (collegeInterest.viewType == 2) {
                    Glide.with(binding.college5Image.context).load(R.drawable.ic_search_gray_24).circleCrop().override(Target.SIZE_ORIGINAL).into(binding.college5Image)
                    binding.college5Close.visibility = View.GONE
                    binding.college5Text.text = ""
                } else {
                    Glide.with(binding.college5Image.context).load(collegeInterest.collegeLogoUrl).circleCrop().override(Target.SIZE_ORIGINAL).error(R.drawable.ic_college_interest_v2).into(binding.college5Image)
                    binding.college5Close.visibility = View.VISIBLE
                    binding.college5Text.text = collegeInterest.collegeName
                }
            }
        }
    }

    private fun handleClickListeners() {
        binding.close.setOnClickListener { handleBack() }
        binding.college1.setOnClickListener { callChooseACollege(0) }
        binding.college2.setOnClickListener { callChooseACollege(1) }
        binding.college3.setOnClickListener { callChooseACollege(2) }
        binding.college4.setOnClickListener { callChooseACollege(3) }
        binding.college5.setOnClickListener { callChooseACollege(4) }

        // Clearing a slot puts the placeholder in place without shifting later slots. A saved list
        // can therefore have gaps, for example slots 0 and 2 filled with 1 empty.
        binding.college1Close.setOnClickListener { setCollegeInterest(binding, 0, CollegeInterest.emptyCollegeInterest) }
        binding.college2Close.setOnClickListener { setCollegeInterest(binding, 1, CollegeInterest.emptyCollegeInterest) }
        binding.college3Close.setOnClickListener { setCollegeInterest(binding, 2, CollegeInterest.emptyCollegeInterest) }
        binding.college4Close.setOnClickListener { setCollegeInterest(binding, 3, CollegeInterest.emptyCollegeInterest) }
        binding.college5Close.setOnClickListener { setCollegeInterest(binding, 4, CollegeInterest.emptyCollegeInterest) }

        binding.save.setOnClickListener {
            // All five entries go to the view model, placeholders included. The sheet stays open
            // until profileEditResponse emits.
            viewModel.addCollegeInterests(careerId, selectedCollegeList)
        }
    }

    private fun callChooseACollege(position: Int) {
        // The chooser receives the current list and the tapped position and reports back a college
        // and an index. A null college leaves the slot unchanged.
        ChooseACollegeFragment(selectedCollegeList, position) { college: CollegeInterest?, index: Int ->
            if(college != null) {
                selectedCollegeList[index] = college
                setCollegeInterest(binding, index, college)
            }
        }.show(childFragmentManager, "AddAthleteBottomSheet")
    }

    private fun observeViewModels() {
        // The progress bar follows the view model's loading flag for as long as the view exists.
        viewModel.loading.observe(viewLifecycleOwner) { showSmallProgress ->
            if(showSmallProgress){
                binding.progressBar.visibility = View.VISIBLE
            } else {
                binding.progressBar.visibility = View.GONE
            }
        }

        viewModel.profileEditResponse.observe(viewLifecycleOwner){
            // The emitted value is not inspected, so any emission closes the sheet.
            dismiss()
        }
    }

    /**
     * The flag is true after any slot edit. It goes back to false when setData runs or when the
     * user confirms the discard. handleBack, the dialog's cancel override and onCancel all read
     * it.
     */
    private var showDiscardMessage = false
    /**
     * The close button and the back press both end up here. The keyboard is hidden before the
     * sheet either shows the alert or closes.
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
     * While edits are pending, the dialog's cancel keeps the sheet open, and the discard
     * alert decides whether it closes.
     */
    override fun onCancel(dialog: DialogInterface) {
        if(showDiscardMessage){
            showDiscardAlert("Discard Changes?", "By choosing to discard, you will lose the edits you just made.")
        } else {
            super.onCancel(dialog)
            // onDismiss reports onDataSaved with true on every close path, cancel or dismiss alike,
            // whether or not anything was saved.
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        this@YourPreferredCollegeFragment.onDataSaved(true)
    }

    /**
     * Only one sheet-level path responds to the alert. Cancel closes just the alert and leaves the
     * sheet open with its edits.
     */
    private fun showDiscardAlert(title: String, message: String) {
        MaterialAlertDialogBuilder(requireContext(), R.style.ObdeVex_AlertDialog)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.discard) { _, _ ->
                showDiscardMessage = false
                // The flag is cleared before dismissing, so the close that follows is not blocked
                // by another prompt.
                dismiss()
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

}
