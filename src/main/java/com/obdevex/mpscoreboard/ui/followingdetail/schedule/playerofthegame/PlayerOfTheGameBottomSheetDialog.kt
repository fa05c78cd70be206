/*
 * Bottom sheet for adding or editing a team's player-of-the-game award. The user picks an athlete
 * in a nested chooser sheet and types game details. Save sends an update when an existing award
 * was passed in, or an add request otherwise, through PlayerOfGameViewModel. The view model's
 * loading state swaps a progress bar in for the form. A non-null add response closes the sheet and
 * reports success through onGameAdded. A click-tracking event is sent each time the view is
 * created.
 */
package com.obdevex.mpscoreboard.ui.followingdetail.schedule.playerofthegame

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.content.SharedPreferences

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.FragmentPlayerOfTheGameBinding
import com.obdevex.mpscoreboard.model.UpdateItems
import com.obdevex.mpscoreboard.model.roster.athlete.AthleteRoster
import com.obdevex.mpscoreboard.model.schedule.PlayerOfGame
import com.obdevex.mpscoreboard.model.schedule.PlayerOfTheGameRequest
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.followingdetail.schedule.addathlete.ChooseAthleteBottomSheetDialog
import com.obdevex.mpscoreboard.utils.MpUtil

import javax.inject.Inject

/**
 * A null playerOfGame puts the sheet in add mode; a non-null one prefills the form and switches
 * Save to an update by its playerOfTheGameId.
 */
class PlayerOfTheGameBottomSheetDialog(
    private val playerOfGame: PlayerOfGame?,
    private val schoolColor: String?,
    private val schoolId: String?,
    private val sportSeasonId: String?,
    private val type: String, private val contestId: String?,
    private val onGameAdded: ((Boolean) -> Unit)
) : BottomSheetDialogFragment() {
    // The system re-creates a shown sheet through this constructor on rotation or process restore;
    // its data and callbacks are gone then, so onCreate closes it.
    constructor() : this(null, null, null, null, "", null, {})

    private lateinit var viewModel: PlayerOfGameViewModel
    private lateinit var binding: FragmentPlayerOfTheGameBinding
    /**
     * Set only by the athlete chooser; when present it takes precedence over playerOfGame's
     * athlete on save.
     */
    private var athleteRoster: AthleteRoster? = null

    companion object {
        const val TAG = "PlayerOfTheGameBottomSheet"
    }

    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Nothing returns after this call, so injection and view-model setup below still run even
        // when the sheet is being closed.
        if (savedInstanceState != null) dismiss()
        // Must come before onViewCreated, because callOmniture reads mSharedPreferences.
        ObdeVexApp.mAppComponent.inject(this)

        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogFragment)

        viewModel = ViewModelProvider(
            this,
            defaultViewModelProviderFactory
        ).get(PlayerOfGameViewModel::class.java)
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            val bottomSheet =
                dialog?.findViewById<FrameLayout>(com.obdevex.mpscoreboard.R.id.design_bottom_sheet)

            // Show the whole content at once and let the sheet's own background show through
            view?.post {
                // The content view sits inside the design_bottom_sheet frame, whose
                // CoordinatorLayout params carry the BottomSheetBehavior.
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

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPlayerOfTheGameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTintSchoolColor()
        handleClickListeners()
        // The watcher is attached before setData, so prefilling the comments also fills in the
        // character counter.
        addGameDetailsTextWatcher()
        setData()
        callOmniture()
        observeViewModels()
    }

    private fun setTintSchoolColor() {
        binding.save.background.setTint(
            MpUtil.getSchoolColor(
                requireContext(), schoolColor
            )
        )
    }

    private fun handleClickListeners() {
        binding.close.setOnClickListener {
            dismiss()
        }
        binding.save.setOnClickListener {
            // Resolution order: a newly picked athlete, then the existing award's athlete, then an
            // empty string.
            val athleteId = athleteRoster?.athleteId ?: playerOfGame?.athleteId ?: ""

            val request = PlayerOfTheGameRequest(
                athleteId, binding.gameDetails.text.toString(),
                contestId = contestId,
                sportSeasonId = sportSeasonId,
                teamId = schoolId,
                type = type
            )

            // The update is sent as path/value pairs, and both fields are always included even if
            // unchanged; the request built above is used only in add mode.
            val updateMapList = mutableListOf<UpdateItems>()
            updateMapList.add(
                UpdateItems(
                    path = "athleteId",
                    value = athleteRoster?.athleteId ?: playerOfGame?.athleteId ?: ""
                )
            )
            updateMapList.add(
                UpdateItems(
                    path = "comments",
                    value = binding.gameDetails.text.toString()
                )
            )

            playerOfGame?.let {
                viewModel.updatePlayerOfGame(
                    schoolId, sportSeasonId, playerOfTheGameId = it.playerOfTheGameId,
                    updateItems = updateMapList
                )
            } ?: run {
                viewModel.addPlayerOfGame(schoolId, sportSeasonId, request)
            }

            // The sheet stays open here; it is closed only by the response observer.
            MpUtil.hideKeyboard(binding.save)
        }

        binding.player.setOnClickListener {
            val bottomSheet = ChooseAthleteBottomSheetDialog(
                schoolId, sportSeasonId
            )
            { athlete ->
                athleteRoster = athlete
                // Only the name is shown; the athlete's id stays in athleteRoster for the save
                // click.
                binding.player.setText(athleteRoster?.fullName)
            }
            bottomSheet.show(
                childFragmentManager,
                "AddScheduleBottomSheet"
            )
        }
    }

    private fun setData() {
        // The type prefix is dropped when it matches the player string, ignoring case, leaving a
        // leading space; e.g. a type of "Offensive" yields "Offensive " followed by the
        // player_of_the_game text.
        binding.playerLabel.text = (
                if (type.equals(
                        requireContext().getString(
                            R.string.player
                        ),
                        true
                    )
                ) "" else type) + " " + requireContext().getString(R.string.player_of_the_game)

        playerOfGame?.let { playerOfGame ->
            binding.player.setText(playerOfGame.fullName)
            binding.gameDetails.setText(playerOfGame.comments)
            // In edit mode the Save button is relabeled with the update string.
            binding.save.text = requireContext().getString(R.string.update)
        }
    }

    private fun addGameDetailsTextWatcher() {
        binding.gameDetails.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The 50 is a fixed figure; e.g. 12 typed characters show "12 / 50 " plus the
                // characters string.
                binding.gameDetailsCount.text =
                    "${s?.length} / 50 ${requireContext().getString(R.string.characters)}"
            }
        })
    }

    private fun observeViewModels() {
        // INVISIBLE rather than GONE keeps the form's space in the layout, so the sheet keeps its
        // height while the spinner shows.
        viewModel.loading.observe(this) { loading ->
            binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
            binding.dataContainer.visibility = if (loading) View.INVISIBLE else View.VISIBLE
            binding.bottomOverlay.visibility = if (loading) View.INVISIBLE else View.VISIBLE
        }
        viewModel.addPlayerOfTheGameResponse.observe(viewLifecycleOwner) {
            if (it != null) {
                // The sheet is dismissed before the caller is told that the award was saved.
                dismiss()
                onGameAdded.invoke(true)
            }
        }
    }

    private fun callOmniture() {
        // When this runs from onViewCreated, no athlete has usually been picked yet, so the
        // athlete id field is normally sent empty.
        OmnitureUtils.callOmnitureForClickTracking(
            "player-of-the-game", "awards",
            "team", "click",
            playerOfGame?.fullName ?: "Player of Game",
            "player-of-the-game", "team_awards", MpUtil.genPageViewGuid(),
            "team|awards|player-of-the-game|utility",
            "player-of-the-game",
            "", "", "", "", "", "",
            sportSeasonId ?: "",
            "",
            schoolId ?: "",
            athleteRoster?.athleteId ?: "",
            "", "", "", "",
            mSharedPreferences
        )
    }

}
