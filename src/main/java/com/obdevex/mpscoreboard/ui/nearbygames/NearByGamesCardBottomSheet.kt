/*
 * Shows a bottom sheet that lists nearby contests under a game-count header, built from the
 * NearByGames and the coordinates passed to the constructor. The list adapter gets two callbacks:
 * one opens a contest's screen and one opens a map at the sheet's fixed coordinates. A scroll
 * listener on the list switches the sheet's dragging on and off, so scrolling the expanded list
 * does not pull the sheet down.
 */
package com.obdevex.mpscoreboard.ui.nearbygames

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.DialogNearByGamesCardBinding
import com.obdevex.mpscoreboard.model.nearbygames.NearByGames
import com.obdevex.mpscoreboard.ui.nativecontest.NativeContestActivity
import com.obdevex.mpscoreboard.utils.openMaps

class NearByGamesCardBottomSheet(  private val nearByGames: NearByGames, private val lat: Double, private val longitude: Double) : BottomSheetDialogFragment() {
    // The system re-creates a shown sheet through this constructor on rotation or process restore;
    // its data and callbacks are gone then, so onCreate closes it.
    constructor() : this(NearByGames(emptyList(), "", ""), 0.0, 0.0)

    companion object {
        const val TAG = "NearByGameCardBottomSheet"
    }

    private lateinit var binding: DialogNearByGamesCardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        // setStyle only takes effect if it runs before the dialog is created, which is why it sits
        // in onCreate.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogFragment)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogNearByGamesCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.gamesCount.text = getGamesCountText()

        binding.close.setOnClickListener {
            dismiss()
        }
        // The maps callback ignores its isFromMaps argument and always uses the constructor's lat
        // and longitude, not anything from the tapped contest.
        binding.recyclerView.adapter = NearByGamesCardAdapter(nearByGames.contests ,
            { contest ->
                NativeContestActivity.start(requireContext(), contest.contestId, false, contest.contestState)
            }, { isFromMaps ->
                requireContext().openMaps(lat, longitude)
            })

        // The sheet's content is placed inside a CoordinatorLayout child that holds the
        // BottomSheetBehavior; each cast throws if that layout or behavior is absent.
        val parent = view.parent as View
        val layoutParams = parent.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = layoutParams.behavior
        val bottomSheetBehavior = behavior as BottomSheetBehavior<*>

        // This assumes the layout gives the RecyclerView a LinearLayoutManager; the cast throws if
        // it does not.
        val layoutManager: LinearLayoutManager =  binding.recyclerView.layoutManager as LinearLayoutManager
        binding.recyclerView.setOnScrollChangeListener { _, _, _, _, _ ->
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                // For example, with the sheet expanded and item 2 as the first fully visible row,
                // dragging is turned off so a downward swipe scrolls the list; once row 0 is fully
                // visible again, a downward swipe drags the sheet.
                if (layoutManager.findFirstCompletelyVisibleItemPosition() != 0) {
                    bottomSheetBehavior.isDraggable = false
                } else {
                    bottomSheetBehavior.isDraggable = true
                }
            } else {
                // In any state other than expanded, dragging stays on.
                bottomSheetBehavior.isDraggable = true
            }

        }
    }

    private fun getGamesCountText() : String{
        // The count carries a leading space and is pluralised only for exactly one: 1 gives " 1
        // Game", while 0 gives " 0 Games" and 3 gives " 3 Games".
        return if (nearByGames.contests.size == 1) (" " + nearByGames.contests.size + " Game")
        else (" " + nearByGames.contests.size + " Games")
    }
}
