/*
 * Bottom sheet that lists a career's achievements and awards for editing and opens an edit sheet
 * for a row or for a new entry. A row tap or the add button starts EditAchievementAwardsFragment
 * as a child sheet. Its save and delete callbacks show a snackbar and ask the view model to reload
 * the profile. The profile observer then rebuilds the list from the new response. The sheet is
 * stretched to full height and expanded on resume, and closing it always reports onDataSaved(true)
 * to the caller.
 */
package com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.profile.achievement_awards

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.FragmentAchievementAwardsBinding
import com.obdevex.mpscoreboard.model.athletedetail.AchievementsAward
import com.obdevex.mpscoreboard.ui.athletedetail.AthleteDetailsViewModel
import com.obdevex.mpscoreboard.utils.MpUtil

class AchievementsAwardsFragment(
    private val careerId: String,
    private var achievementsAward: List<AchievementsAward>?,
    private val onDataSaved: (Boolean) -> Unit
) : BottomSheetDialogFragment() {
    // The system re-creates a shown sheet through this constructor on rotation or process restore;
    // its data and callbacks are gone then, so onCreate closes it.
    constructor() : this("", null, {})

    private lateinit var binding: FragmentAchievementAwardsBinding
    private lateinit var viewModel: AthleteDetailsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogFragment)
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet)
            // Makes the sheet container fill the screen height before it is laid out.
            bottomSheet?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            // Posting waits for layout, so the view's measured height is known when it becomes the
            // peek height and the collapsed state shows the whole content.
            view?.post {
                // These casts expect the fragment view to sit directly inside a CoordinatorLayout
                // child that carries a BottomSheetBehavior; any other parent throws.
                val parent = view?.parent as View
                val params = parent.layoutParams as CoordinatorLayout.LayoutParams
                val behavior = params.behavior as BottomSheetBehavior<*>
                view?.let {
                    behavior.peekHeight = it.height
                    bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAchievementAwardsBinding.inflate(inflater, container, false)
        // Scoped to this sheet, so the loading and profile data observed here come from the
        // reloads this sheet starts.
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[AthleteDetailsViewModel::class.java]
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleClickListeners()
        observeViewModels()
        setData(achievementsAward)
        // Only a non-null empty list opens the add sheet at once; a null list just shows an empty
        // screen.
        if (achievementsAward?.isEmpty() == true) binding.add.performClick()
    }

    override fun onResume() {
        super.onResume()
        MpUtil.hideKeyboard(binding.root)
        val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            // Expands the sheet each time the fragment resumes, whatever state it was left in.
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun setData(achievementsAward: List<AchievementsAward>?) {
        // Keeps the newest list and swaps in a new adapter instead of updating the old one.
        this.achievementsAward = achievementsAward
        binding.recyclerView.adapter = EditAchievementAwardsAdapter(achievementsAward.orEmpty()) {
            startEditAchievementAwardFragment(it)
        }
    }

    private fun startEditAchievementAwardFragment(achievementsAward: AchievementsAward?) {
        // A null award means a new entry; the first callback runs after a save and the second
        // after a delete, and both reload the profile so the observer refreshes the list.
        EditAchievementAwardsFragment(careerId, achievementsAward, {
            MpUtil.showSnackBar(binding.root, getString(R.string.success_30_mins_time))
            viewModel.getAthleteDetailProfile(careerId)
        }, {
            MpUtil.showSnackBar(binding.root, getString(R.string.accolade_deleted))
            viewModel.getAthleteDetailProfile(careerId)
        }).show(childFragmentManager, "AddAthleteBottomSheet")
    }

    private fun handleClickListeners() {
        binding.close.setOnClickListener { dismiss() }
        binding.add.setOnClickListener { startEditAchievementAwardFragment(null) }
    }

    private fun observeViewModels() {
        // While loading, the content stays INVISIBLE so it keeps its space and the layout does not
        // jump when it returns.
        viewModel.loading.observe(viewLifecycleOwner) {
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
            binding.container.visibility = if (it) View.INVISIBLE else View.VISIBLE
        }
        viewModel.athleteDetailProfileResponse.observe(viewLifecycleOwner) {
            if (it != null) {
                // Null responses are skipped, so the list keeps its last data.
                setData(it.achievementsAwards)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including a plain close with no changes; after a restore the
        // callback is the empty one from the no-argument constructor.
        onDataSaved(true)
    }

    companion object {
        const val TAG = "EditAcademicsFragment"
    }
}
