/*
 * Shows a full-height bottom sheet where the user searches for a college and picks one, then
 * reports the pick with the caller's position through onDataSaved. onViewCreated wires the search
 * box and the LiveData observers, builds the adapter over collegeList and asks
 * SchoolSearchViewModel for the starting list. Each collegeResponse rebuilds collegeList as one
 * header row followed by the colleges. A tap stores the college and dismisses the sheet, and
 * onDismiss then passes that stored value on. The collegeInterests given to the constructor only
 * decide which rows show as selected.
 */
package com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.profile.college_interests

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.FragmentChooseACollegeBinding
import com.obdevex.mpscoreboard.model.athletedetail.CollegeInterest
import com.obdevex.mpscoreboard.ui.search.searchschool.SchoolSearchViewModel
import com.obdevex.mpscoreboard.utils.MpUtil

class ChooseACollegeFragment(
    private val collegeInterests: MutableList<CollegeInterest>,
    private val position: Int,
    private val onDataSaved: (collegeInterest: CollegeInterest?, position: Int) -> Unit,
) : BottomSheetDialogFragment() {
    // The system re-creates a shown sheet through this constructor on rotation or process restore;
    // its data and callbacks are gone then, so onCreate closes it.
    constructor() : this(mutableListOf(), 0, { _, _ -> })

    private lateinit var binding: FragmentChooseACollegeBinding
    /**
     * This stays null unless a row is tapped, and onDismiss reports whatever it holds.
     */
    private var selectedCollegeInterest: CollegeInterest? = null
    /**
     * The adapter shares this list by reference, so the response observer refills it in place and
     * then notifies.
     */
    private lateinit var collegeList: ArrayList<CollegeInterest>
    private var chooseACollegeAdapter: ChooseACollegeAdapter? = null
    private lateinit var viewModel: SchoolSearchViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogFragment)
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            val bottomSheet = dialog?.findViewById<View>(com.obdevex.mpscoreboard.R.id.design_bottom_sheet)
            // Setting the sheet container to MATCH_PARENT makes the sheet take the full height.
            bottomSheet?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            // This is posted so it runs after layout, when the view's height is known. Setting
            // peekHeight to that height lets even the collapsed state show the whole sheet.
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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentChooseACollegeBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[SchoolSearchViewModel::class.java]
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleClickListeners()
        observeViewModels()
        collegeList = ArrayList()
        // The incoming collegeInterests are passed as the adapter's selected list, so those
        // colleges show the selected mark.
        chooseACollegeAdapter = ChooseACollegeAdapter(collegeList, collegeInterests) {
            selectedCollegeInterest = it
            // The selection must be set before dismissing because onDismiss reads it. The
            // state-loss variant lets the dismiss go through even after state has been saved.
            dismissAllowingStateLoss()
        }
        binding.run {
            recyclerView.adapter = chooseACollegeAdapter
        }
        // This is the same no-argument call the search uses for a blank query, and its result gets
        // the nearby header because the search box is still empty.
        viewModel.getColleges()
    }

    override fun onResume() {
        super.onResume()
        MpUtil.hideKeyboard(binding.root)
        val bottomSheet = dialog?.findViewById<View>(com.obdevex.mpscoreboard.R.id.design_bottom_sheet)
        bottomSheet?.let {
            val behaviour = BottomSheetBehavior.from(it)
            // The sheet is forced fully open each time it resumes, rather than resting at its peek
            // height.
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun handleClickListeners() {
        binding.run {
            close.setOnClickListener {
                dismiss()
            }
            addSearchClickListener()
        }
    }

    private fun addSearchClickListener() {
        binding.run {
            search.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    MpUtil.hideKeyboard(search)
                    // A blank or whitespace-only query falls back to the no-argument call, the
                    // same one used for the first load.
                    if (search.text.toString().isBlank()) viewModel.getColleges() else viewModel.getColleges(
                        search.text.toString(),
                    )
                    // Returning true consumes the search action. Other IME actions return false
                    // and get their default handling.
                    return@setOnEditorActionListener true
                }
                false
            }
        }
    }

    private fun observeViewModels() {
        viewModel.run {
            loadingResponse.observe(viewLifecycleOwner) {
                binding.progressBar.visibility = if (it == true) View.VISIBLE else View.GONE
            }

            collegeResponse.observe(viewLifecycleOwner) {
                it?.let { collegeInterests ->
                    val headerText = if (binding.search.text.toString().isNotBlank()) {
                        getString(R.string.results) + " (${collegeInterests.size})"
                    } else {
                        getString(R.string.nearby)
                    }
                    collegeList.clear()
                    // The header goes first, so position 0 binds through HeaderHolder.
                    // notifyDataSetChanged then redraws every row.
                    collegeList.add(CollegeInterest.getHeaderCollegeInterest(headerText))
                    collegeList.addAll(collegeInterests.filterNotNull())
                    chooseACollegeAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on every way the sheet can close, the close button included, so the callback
        // gets null when no row was tapped.
        onDataSaved(selectedCollegeInterest, position)
    }

    companion object {
        const val TAG = "YourPreferredCollegeFragment"
    }
}
