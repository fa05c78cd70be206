/*
 * Shows a bottom sheet where the user picks nearby-games sports from two string-array lists, boys
 * and girls, and edits a draft copy of the caller's `selectedSports`. Both list adapters write
 * into the same `tempSelectedSports` list. After each tap, their callback refreshes the title
 * label and the Apply button, and shows a limit dialog when an add was refused. Only Apply copies
 * the draft back into the caller's list and then runs `onDismiss`; Cancel closes the sheet and
 * drops the draft. `onStart` stretches the sheet to full height and, once layout is done, sets the
 * peek height to the content height.
 */
package com.obdevex.mpscoreboard.ui.nearbygames

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.DialogNearByGamesSelectSportBinding
import com.obdevex.mpscoreboard.utils.getNearbyGamesSportsTitle
import com.obdevex.mpscoreboard.utils.showAlertDialog

class NearByGamesSelectSportBottomSheet(
    private val selectedSports: MutableList<String>,
    private val onDismiss: () -> Unit) : BottomSheetDialogFragment() {
    // The system re-creates a shown sheet through this constructor on rotation or process restore;
    // its data and callbacks are gone then, so onCreate closes it.
    constructor() : this(mutableListOf(), {})

    private lateinit var binding: DialogNearByGamesSelectSportBinding
    private val tempSelectedSports = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogFragment)
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            val bottomSheet: View? =
                dialog?.findViewById(com.obdevex.mpscoreboard.R.id.design_bottom_sheet)
            // The sheet container must be `MATCH_PARENT` before the posted block reads the content
            // height; otherwise the sheet stays at its wrap height.
            bottomSheet?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            // `post` defers until after layout, so `it.height` is the measured content height and
            // not 0. With peek height equal to that height, the sheet opens fully expanded instead
            // of half way.
            view?.post {
                // The casts require the content view's parent to be the sheet container, with
                // `CoordinatorLayout` params that carry a `BottomSheetBehavior`.
                val parent = view?.parent as View
                val params = parent.layoutParams as CoordinatorLayout.LayoutParams
                val behavior = params.behavior as BottomSheetBehavior<*>
                view?.let {
                    behavior.peekHeight = it.height
                    // The container is made transparent so only the inflated layout's own
                    // background is drawn.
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
        binding = DialogNearByGamesSelectSportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // The draft is cleared before it is filled, so a repeated `onViewCreated` does not
            // double the entries. Taps edit only this copy until Apply.
            tempSelectedSports.clear()
            tempSelectedSports.addAll(selectedSports)
            sportLabel.text = tempSelectedSports.getNearbyGamesSportsTitle()
            // Apply is enabled only while the draft holds at least one sport, so it cannot commit
            // an empty selection.
            apply.isEnabled = tempSelectedSports.isNotEmpty()
            val boysSportList = resources.getStringArray(R.array.scoreboard_boys_sports)
            val girlsSportList = resources.getStringArray(R.array.scoreboard_girls_sports)
            // Both adapters get the same `tempSelectedSports` instance. The limit of three counts
            // boys and girls picks together, and each change shows at once in the label.
            recyclerViewBoys.adapter = SelectSportMultiChoiceAdapter(
                boysSportList,
                tempSelectedSports,
                getString(R.string.boys)
            ) { show ->
                binding.apply {
                    sportLabel.text = tempSelectedSports.getNearbyGamesSportsTitle()
                    // `show` is true only when the adapter refused to add because three sports
                    // were already chosen; the list is unchanged then.
                    if (show) {
                        showSelectLimitReachedDialog()
                    }
                    apply.isEnabled = tempSelectedSports.isNotEmpty()
                }
            }

            recyclerViewGirls.adapter = SelectSportMultiChoiceAdapter(
                girlsSportList,
                tempSelectedSports,
                getString(R.string.girls)
            ) { show ->
                binding.apply {
                    sportLabel.text = tempSelectedSports.getNearbyGamesSportsTitle()
                    if (show) {
                        showSelectLimitReachedDialog()
                    }
                    apply.isEnabled = tempSelectedSports.isNotEmpty()
                }
            }

            apply.setOnClickListener {
                // The caller's list is updated before `onDismiss` runs, so the callback already
                // sees the new selection.
                selectedSports.clear()
                selectedSports.addAll(tempSelectedSports)
                onDismiss()
                dismiss()
            }

            cancel.setOnClickListener {
                // `selectedSports` is left as it was; draft edits are discarded.
                dismiss()
            }
        }
    }

    private fun showSelectLimitReachedDialog() {
        requireContext().showAlertDialog(
            getString(R.string.maximum_exceeded_title),
            getString(R.string.maximum_exceeded_msg)
        )
    }

    companion object {
        const val TAG = "NearByGamesSelectSportBottomSheet"
    }
}
