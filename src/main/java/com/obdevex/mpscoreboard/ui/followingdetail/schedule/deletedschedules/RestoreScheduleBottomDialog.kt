/*
 * Shows one deleted contest in a bottom sheet (its date, time, opponent, home/away, type and
 * location) and lets the user restore it. onCreateView builds the binding and gets a
 * RestoreScheduleViewModel. onViewCreated then tints the button, sets the click listeners, fills
 * the fields and observes the view model, so both must exist before those steps run. Tapping
 * restore sends the school, season and contest ids to the view model. Its loading LiveData swaps
 * the progress bar for the content, and a true restore result closes the sheet and then runs the
 * onScheduleRestore callback.
 */
package com.obdevex.mpscoreboard.ui.followingdetail.schedule.deletedschedules

import android.content.Context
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
import com.obdevex.mpscoreboard.databinding.FragmentRestoreScheduleBinding
import com.obdevex.mpscoreboard.model.schedule.Contest
import com.obdevex.mpscoreboard.model.schedule.Team
import com.obdevex.mpscoreboard.utils.MpConstants
import com.obdevex.mpscoreboard.utils.MpUtil
import java.util.Date

class RestoreScheduleBottomDialog(
    private val schoolColor: String?, private val schoolId: String?, private val sportSeasonId: String?,
    private val contest: Contest?, private val contestTypeAliases: ArrayList<String>, private val onScheduleRestore: () -> Unit
) : BottomSheetDialogFragment() {
    // The system re-creates a shown sheet through this constructor on rotation or process restore;
    // its data and callbacks are gone then, so onCreate closes it.
    constructor() : this(null, null, null, null, arrayListOf(), {})


    private lateinit var binding: FragmentRestoreScheduleBinding
    private lateinit var viewModel: RestoreScheduleViewModel

    companion object {
        const val TAG = "RestoreScheduleBottomDialog"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogFragment)
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            // design_bottom_sheet is the Material container that holds the fragment view, and
            // setting its height to MATCH_PARENT lets the sheet fill the screen.
            val bottomSheet = dialog?.findViewById<View>(com.obdevex.mpscoreboard.R.id.design_bottom_sheet)
            bottomSheet?.layoutParams?.let { layoutParams ->
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            // Once laid out, peek at the full content height and drop the sheet's own background
            view?.post {
                (view?.parent as View).let {
                    // The fragment view's parent is that sheet inside a CoordinatorLayout, so its
                    // layout params carry the BottomSheetBehavior that the casts here expect.
                    val bottomSheetBehavior =
                        (it.layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<*>
                    view?.let { fragmentView ->
                        bottomSheetBehavior.peekHeight = fragmentView.height
                        bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRestoreScheduleBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[RestoreScheduleViewModel::class.java]
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTintSchoolColor()
        handleClickListeners()
        contest?.let { setData(it) }
        observeViewModels()
    }


    private fun setTintSchoolColor() {
        binding.restore.background.setTint(MpUtil.getSchoolColor(requireContext(), schoolColor))
    }

    private fun handleClickListeners() {
        binding.close.setOnClickListener {
            dismiss()
        }
        binding.restore.setOnClickListener {
            // A null contest or contest id sends an empty string as the id.
            viewModel.restoreSchedule(schoolId, sportSeasonId, contest?.contest?.contestId ?: "")
        }
    }


    private fun setData(contest: Contest) {

        setDateTime(contest)
        setOpponentName(contest)
    }

    private fun setDateTime(contest: Contest) {
        val dateTime = contest.contest?.date ?: ""
        // Comparing with != false treats a null calculatedFields or a null isDateTba as TBA, so
        // only an explicit false shows a date.
        if (dateTime.isBlank() || contest.calculatedFields?.isDateTba != false) {
            binding.date.text = binding.date.context.getString(R.string.tba)
        } else {
            val date = MpConstants.CONTEST_DATE_FORMAT.parse(dateTime)
            // A contest dated today shows the today label instead of a formatted date. If parsing
            // gives null, the current date is formatted instead.
            if (MpUtil.isToday(date)) {
                binding.date.text = binding.date.context.getString(R.string.today)
            } else {
                binding.date.text = MpConstants.EEEE_MMM_D_DATE_FORMAT.format(date ?: Date())
            }

        }
        // Time follows the same rule using isTimeTba and parses the date string a second time.
        if (dateTime.isBlank() || contest.calculatedFields?.isTimeTba != false) {
            binding.time.text = binding.date.context.getString(R.string.tba)
        } else {
            val date = MpConstants.CONTEST_DATE_FORMAT.parse(dateTime)
            binding.time.text = MpConstants.TIME_FORMAT.format(date ?: Date())
        }
    }

    private fun setOpponentName(contest: Contest) {
        var opponent: Team? = null
        var myTeam: Team? = null
        // Every team whose id equals schoolId becomes myTeam, and any other team becomes the
        // opponent. If several teams match either case, the last one in the list wins. With a null
        // schoolId, only a team with a null teamId can become myTeam.
        contest.contest?.teams?.forEach {
            if (it.teamId == schoolId) {
                myTeam = it
            } else {
                opponent = it
            }
        }
        binding.opponent.text = if (opponent?.isTeamTBA == true) binding.opponent.context.getString(R.string.tba)
        else opponent?.name
        // This listener runs after every layout pass of the view tree. Whenever the full name is
        // ellipsized, it replaces the text with the acronym.
        binding.opponent.viewTreeObserver.addOnGlobalLayoutListener {
            if (MpUtil.isTextViewEllipsized(binding.opponent)) {
                binding.opponent.text = opponent?.schoolNameAcronym
            }
        }
        binding.gameDetails.text = contest.contest?.location
        setLocation(binding.homeAway.context, myTeam?.homeAwayType)
        // A missing myTeam uses index 0, and an index at or past the alias list's size shows
        // blank. With an empty list the text is always blank.
        binding.type.text =
            if ((myTeam?.contestType ?: 0) < contestTypeAliases.size) contestTypeAliases[myTeam?.contestType
                ?: 0] else ""
    }

    private fun setLocation(context: Context, homeAwayType: Int?) {
        // For example, a null type shows blank, 0 shows home, 1 shows away, and 2 or any other
        // number shows neutral.
        val location = when (homeAwayType) {
            null -> ""
            0 -> context.getString(R.string.home)
            1 -> context.getString(R.string.away)
            else -> {
                context.getString(R.string.neutral)
            }
        }
        binding.homeAway.text = location
    }


    private fun observeViewModels() {
        // While loading, only the progress bar is visible, and both the content and the bottom
        // overlay are hidden.
        viewModel.loading.observe(this) {
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
            binding.dataContainer.visibility = if (it) View.GONE else View.VISIBLE
            binding.bottomOverlay.visibility = if (it) View.GONE else View.VISIBLE
        }
        viewModel.restoreScheduleResponse.observe(this) {
            // A false result leaves the sheet open. On success, dismiss runs before the callback.
            if (it) {
                dismiss()
                onScheduleRestore.invoke()
            }
        }
    }
}
