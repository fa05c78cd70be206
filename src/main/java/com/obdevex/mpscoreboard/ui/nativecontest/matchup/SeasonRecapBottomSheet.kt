/*
 * Presents a season recap as a bottom sheet: a list filled by `MatchUpSeasonRecapAdapter`, with a
 * header badge for each of two teams. The framework calls the lifecycle methods in order.
 * `onCreate` applies the style, `onCreateView` inflates the binding, `onViewCreated` fills the
 * list and badges, and `onStart` sizes the sheet. The sheet is stretched to full height, and its
 * peek height is set to the laid-out content height so it opens showing all of it.
 */
package com.obdevex.mpscoreboard.ui.nativecontest.matchup

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.DialogSeasonRecapBinding
import com.obdevex.mpscoreboard.model.nativecontest.SeasonRecap
import com.obdevex.mpscoreboard.model.nativecontest.Team
import com.obdevex.mpscoreboard.utils.MpUtil

class SeasonRecapBottomSheet(
    private val seasonRecaps: List<SeasonRecap>,
    private val team1: Team? = null,
    private val team2: Team? = null
) : BottomSheetDialogFragment() {
    // The system re-creates a shown sheet through this constructor on rotation or process restore;
    // its data and callbacks are gone then, so onCreate closes it.
    constructor() : this(emptyList())

    companion object {
        const val TAG = "ChooseAthleteBottomSheet"
    }

    /**
     * Assigned in `onCreateView`; any access before that throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var binding: DialogSeasonRecapBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        // `setStyle` has to run before the dialog is built, so it belongs in `onCreate` and not in
        // a later callback.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogFragment)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            // `design_bottom_sheet` is the Material container that wraps the fragment's view;
            // MATCH_PARENT lets the sheet expand to the full screen height.
            val view: View? = dialog.findViewById(R.id.design_bottom_sheet)
            view?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            // Peek height can only be taken from the fragment's view once it has been laid out
            this@SeasonRecapBottomSheet.view?.post {
                // The fragment view's parent is that container, whose `CoordinatorLayout` params
                // hold the `BottomSheetBehavior`.
                val parent = this@SeasonRecapBottomSheet.view?.parent as View
                val params = parent.layoutParams as CoordinatorLayout.LayoutParams
                val bottomSheetBehavior = params.behavior as BottomSheetBehavior<*>
                this@SeasonRecapBottomSheet.view?.let {
                    // Example: content laid out 900 px tall gives a 900 px peek height, so the
                    // sheet opens already showing all of it.
                    bottomSheetBehavior.peekHeight = it.height
                    // Here `view` is the `design_bottom_sheet` container found above, not the
                    // fragment view, so only the container's own background is cleared.
                    view?.setBackgroundColor(Color.TRANSPARENT)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DialogSeasonRecapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        handleClickListeners()
        // The recap adapter receives the same two teams as the header badges.
        binding.recyclerViewSeasonRecap.adapter = MatchUpSeasonRecapAdapter(
            seasonRecaps,
            team1,
            team2
        )

        // Unlike the videos adapter there is no `orEmpty`, so a null or empty name sets null text,
        // which the `TextView` shows as empty.
        binding.team1MascotTextSeasonRecap.text = team1?.name?.firstOrNull()?.toString()
        binding.team1MascotTextSeasonRecap.setTextColor(
            MpUtil.getSchoolColor(binding.team1MascotTextSeasonRecap.context, team1?.color1))
        // Same badge rule as the video rows: a blank URL shows the initial, otherwise the
        // circle-cropped mascot image.
        if(team1?.mascotUrl.isNullOrBlank()){
            binding.team1MascotImageSeasonRecap.visibility = View.INVISIBLE
            binding.team1MascotTextSeasonRecap.visibility = View.VISIBLE
        }else{

            binding.team1MascotImageSeasonRecap.visibility = View.VISIBLE
            binding.team1MascotTextSeasonRecap.visibility = View.INVISIBLE
            Glide.with(binding.team1MascotImageSeasonRecap.context)
                .load(team1?.mascotUrl)
                .circleCrop()
                .override(Target.SIZE_ORIGINAL)
                .into(binding.team1MascotImageSeasonRecap)
        }
        binding.team2MascotTextSeasonRecap.text = team2?.name?.firstOrNull()?.toString()
        binding.team2MascotTextSeasonRecap.setTextColor(
            MpUtil.getSchoolColor(binding.team2MascotTextSeasonRecap.context, team2?.color1))
        if(team2?.mascotUrl.isNullOrBlank()){
            binding.team2MascotImageSeasonRecap.visibility = View.INVISIBLE
            binding.team2MascotTextSeasonRecap.visibility = View.VISIBLE
        }else{

            binding.team2MascotImageSeasonRecap.visibility = View.VISIBLE
            binding.team2MascotTextSeasonRecap.visibility = View.INVISIBLE
            Glide.with(binding.team1MascotImageSeasonRecap.context)
                .load(team2?.mascotUrl)
                .circleCrop()
                .override(Target.SIZE_ORIGINAL)
                .into(binding.team2MascotImageSeasonRecap)
        }
    }

    private fun handleClickListeners() {
        // The close button is the only dismiss control this fragment wires up; swipe and
        // outside-tap behaviour come from the dialog defaults.
        binding.close.setOnClickListener {
            dismiss()
        }
    }
}
