/*
 * Shows one deleted roster athlete in a full-height bottom sheet and lets the user restore them.
 * The host passes the school color, ids, sport, roster entry and a restore callback through the
 * constructor. onCreateView binds the layout and gets the view model; onViewCreated then tints
 * controls, wires clicks, fills fields, relabels them by sport and starts observing. Tapping
 * restore logs an analytics event and asks the view model to restore the athlete. When the view
 * model reports success, the sheet closes and then runs the host's callback.
 */
package com.obdevex.mpscoreboard.ui.followingdetail.roster.deletedathletes

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.SharedPreferences

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.FragmentDeletedAthleteBinding
import com.obdevex.mpscoreboard.model.roster.athlete.AthleteRoster
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.utils.MpUtil

import javax.inject.Inject

class DeletedAthleteBottomSheetDialog(
    private val schoolColor: String?,
    private val schoolId: String?,
    private val sportSeasonId: String?,
    private val sport: String?,
    private val athleteRoster: AthleteRoster?,
    private val onAthleteRestore: () -> Unit
) : BottomSheetDialogFragment() {
    // The system re-creates a shown sheet through this constructor on rotation or process restore;
    // its data and callbacks are gone then, so onCreate closes it.
    constructor() : this(null, null, null, null, null, {})

    companion object {
        const val TAG = "DeletedAthleteBottomSheetDialog"
    }

    private lateinit var binding: FragmentDeletedAthleteBinding
    private lateinit var viewModel: DeletedAthleteViewModel

    /**
     * Set by the inject call in onCreate; callOmnitureForManage reads it on each restore tap.
     */
    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        ObdeVexApp.mAppComponent.inject(this)
        // The style has to be set here, in onCreate, because DialogFragment reads it when it
        // builds the dialog, which happens after onCreate.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogFragment)
    }


    override fun onStart() {
        super.onStart()
        val sheetDialog = dialog
        if (sheetDialog != null) {
            // design_bottom_sheet is the Material sheet container; setting its height to
            // MATCH_PARENT lets the sheet span the whole screen.
            val bottomSheet = sheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            // Posting waits until layout has run, so the view's measured height is known. Using
            // that height as peekHeight makes the sheet open showing all of its content.
            view?.post {
                // The parent of the fragment view is the sheet container, and its
                // CoordinatorLayout params hold the BottomSheetBehavior.
                val parent = view?.parent as View
                val params = parent.layoutParams as CoordinatorLayout.LayoutParams
                val behavior = params.behavior
                val bottomSheetBehavior = behavior as BottomSheetBehavior<*>
                view?.let {
                    bottomSheetBehavior.peekHeight = it.height
                    // Clears the container's background so that only the inflated layout's own
                    // background shows.
                    bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentDeletedAthleteBinding.inflate(inflater, container, false)
        // The view model is scoped to this fragment, so its loading and result LiveData are tied
        // to this sheet.
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory).get(
            DeletedAthleteViewModel::class.java
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTintSchoolColor()
        handleClickListeners()
        // Without a roster entry no fields are filled, and only the header changes to the
        // add-staff title.
        if (athleteRoster != null) {
            athleteRoster?.let {
                setData(it)
            }
        } else {
            binding.headerTitle.text = getString(R.string.add_staff)
        }
        // Football keeps the layout's jersey label and uses the grey stroke. Every other sport
        // sets the jersey label text and uses a transparent stroke.
        if (MpUtil.isSportFootball(sport)) {
            binding.jersey.setBackgroundResource(R.drawable.background_stroke_color_card_light_grey_round_4)
        } else {
            binding.jerseyLabel.text = getString(R.string.jersey)
            binding.jersey.setBackgroundResource(R.drawable.background_stroke_color_card_transparent_round_4)
        }
        observeViewModels()

    }

    private fun setTintSchoolColor() {
        // The restore button background and the captain checkbox drawable get the same color from
        // MpUtil.getSchoolColor.
        binding.restore.background.setTint(MpUtil.getSchoolColor(requireContext(), schoolColor))

        binding.captain.buttonDrawable?.setTint(MpUtil.getSchoolColor(requireContext(), schoolColor))
    }

    private fun handleClickListeners() {
        binding.close.setOnClickListener {
            dismiss()
        }
        binding.restore.setOnClickListener {
            callOmnitureForManage()
            // The outcome comes back through the loading and restoreAthleteResponse LiveData,
            // which observeViewModels handles.
            viewModel.restoreAthlete(
                schoolId,
                sportSeasonId,
                athleteRoster?.athleteId,
            )
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setData(athleteRoster: AthleteRoster) {
        binding.firstName.text = athleteRoster.firstName
        binding.lastName.text = athleteRoster.lastName
        binding.grade.text = athleteRoster.athleteGrade
        binding.jersey.text = athleteRoster.jersey
        binding.height.text = athleteRoster.getHeight(true)
        binding.weight.text = athleteRoster.weightText
        binding.position.text = athleteRoster.positions
        binding.captain.isChecked = athleteRoster.isCaptain

        //set image
        binding.imageView.context?.let {
            Glide.with(it).load(athleteRoster.photoUrl).placeholder(R.drawable.ic_profile_placeholder)
                .circleCrop().into(binding.imageView)
        }

        // Gender text is set for every sport, but this code only makes its row visible for
        // wrestling.
        binding.gender.text = if (athleteRoster.isFemale) "Female" else "Male"
        setPositionLabel()
    }

    private fun setPositionLabel() {
        // Matches exact sport strings. Any other value, including null, keeps the layout's
        // position label and leaves weight visible.
        when (sport) {
            "Tennis" -> {
                binding.positionLabel.text = getString(R.string.r_l_handed)
            }

            "Track & Field" -> {
                binding.positionLabel.text = getString(R.string.specialty)
            }
            "Swimming" -> {
                binding.weight.visibility = View.GONE
                binding.weightLabel.visibility = View.GONE
                binding.positionLabel.text = getString(R.string.specialty)
            }
            "Golf" -> {
                binding.positionLabel.text = getString(R.string.r_l_handed)
            }
            "Wrestling" -> {
                binding.weight.visibility = View.GONE
                binding.weightLabel.visibility = View.GONE
                binding.gender.visibility = View.VISIBLE
                binding.genderLabel.visibility = View.VISIBLE
                binding.positionLabel.text = getString(R.string.weight_class)
                // Reads the constructor property, which is the same object setData received. For
                // example, a weightClass of 152 shows "152 lbs"; if it is null, the positions text
                // from setData stays.
                val weightClass = athleteRoster?.weightClass
                if (weightClass != null) {
                    binding.position.text = "$weightClass lbs"
                }
            }
        }
    }

    private fun observeViewModels() {
        // true shows only the progress bar. false hides it and brings back the data container and
        // bottom overlay.
        viewModel.loading.observe(this) {
            val visibility = it
            binding.progressBar.visibility = if (visibility) View.VISIBLE else View.GONE
            binding.dataContainer.visibility = if (visibility) View.GONE else View.VISIBLE
            binding.bottomOverlay.visibility = if (visibility) View.GONE else View.VISIBLE
        }
        viewModel.restoreAthleteResponse.observe(this) {
            // Only a true result acts: the sheet dismisses and then notifies the host. false
            // leaves the sheet open.
            if (it) {
                dismiss()
                onAthleteRestore()
            }
        }
    }

    private fun callOmnitureForManage() {
        // The arguments are positional, and empty strings fill the slots this screen doesn't use.
        // Null sport, athlete name, school id and athlete id are sent as empty strings.
        OmnitureUtils.callOmniture(
            "athlete-manage",
            "team_roster",
            MpUtil.genPageViewGuid(),
            "team|roster|athlete-manage|utility",
            "athlete-manage",
            "",
            "",
            sport ?: "",
            "",
            "",
            "",
            "",
            athleteRoster?.fullName ?: "",
            schoolId ?: "",
            athleteRoster?.athleteId ?: "",
            "",
            "",
            "",
            "",
            mSharedPreferences
        )
    }
}
