/*
 * Bottom-sheet form that collects date, time, home/away side, game type, opponent and optional
 * details for one game, then sends them through AddScheduleViewModel as a CreateScheduleRequest.
 * Picker dialogs and child sheets write their choices into the form's text fields, and date and
 * time also go into the shared calendar field. createSchedule later reads those fields back to
 * derive a date code, list indices and the two SchoolTeam entries. The view model's loading,
 * response and error streams drive the progress bar, toasts and alerts. On success the sheet
 * either clears itself for another entry or dismisses, then reports through onGameAdded.
 */
package com.obdevex.mpscoreboard.ui.followingdetail.schedule.addschedule

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.FragmentAddScheduleBinding
import com.obdevex.mpscoreboard.model.schedule.Contest
import com.obdevex.mpscoreboard.model.schedule.CreateScheduleRequest
import com.obdevex.mpscoreboard.model.schedule.SchoolTeam
import com.obdevex.mpscoreboard.model.search.schoolsearch.School
import com.obdevex.mpscoreboard.ui.followingdetail.schedule.CalendarDatePickerBottomSheetDialog
import com.obdevex.mpscoreboard.ui.followingdetail.schedule.SearchSchoolBottomSheetDialog
import com.obdevex.mpscoreboard.utils.MpConstants
import com.obdevex.mpscoreboard.utils.MpUtil
import java.util.Calendar

/**
 * contests go only to the date picker, while contestTypeAliases feed both the type menu and the
 * contestType index sent in the request; onGameAdded receives true after each successful save.
 */
class AddScheduleBottomSheetDialog(
    private val contests: List<Contest>,
    private val contestTypeAliases: ArrayList<String>,
    private val schoolColor: String?,
    private val schoolId: String?,
    private val sportSeasonId: String?,
    private val teamLevel: String?,
    private val onGameAdded: (Boolean) -> Unit,
) : BottomSheetDialogFragment() {
    // The system re-creates a shown sheet through this constructor on rotation or process restore;
    // its data and callbacks are gone then, so onCreate closes it.
    constructor() : this(emptyList(), arrayListOf(), null, null, null, null, {})

    /**
     * Assigned in onCreateView, so any access before the view exists throws.
     */
    private lateinit var binding: FragmentAddScheduleBinding
    /**
     * Created in onViewCreated; showCalendar writes its date fields, showTimePicker its hour and
     * minute, and getDate may overwrite fields before formatting. clearUI does not reset it, so a
     * following game starts from the previous game's values.
     */
    private lateinit var calendar: Calendar
    /**
     * Opponent returned by the search sheet; while null, team2 is built with a null teamId.
     * clearUI leaves it set.
     */
    private var school: School? = null
    private lateinit var viewModel: AddScheduleViewModel
    /**
     * Read by the response observer to choose between clearing the form and dismissing.
     */
    private var saveAndAddAnother = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogFragment)
        // Scoped to this fragment, so the view model lives only as long as this sheet.
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[AddScheduleViewModel::class.java]
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // Looks up the Material bottom-sheet container in the dialog window; MATCH_PARENT lets it
        // grow to the full window height.
        val bottomSheet = dialog?.findViewById<View>(com.obdevex.mpscoreboard.R.id.design_bottom_sheet)
        bottomSheet?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        if (dialog != null) {
            val view = this.view
            if (view != null) {
                // Posting waits for layout, so the view's measured height is known; using it as
                // peekHeight makes the sheet open at the full content height.
                view.post {
                    val parent = this.view?.parent as View
                    val layoutParams = parent.layoutParams as CoordinatorLayout.LayoutParams
                    val behaviour = layoutParams.behavior as BottomSheetBehavior<*>
                    this.view?.let {
                        behaviour.peekHeight = it.height
                        // Clearing the container's background leaves only the inflated layout's
                        // own background visible.
                        bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentAddScheduleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts at the current moment; seconds and milliseconds carry over into the request
        // unless getDate's code 2 or 4 zeroes the seconds.
        calendar = Calendar.getInstance()
        setTintSchoolColor()
        handleClickListeners()
        addGameDetailsTextWatcher()
        observeViewModels()
    }

    private fun setTintSchoolColor() {
        // All three tints come from the same MpUtil.getSchoolColor call with schoolColor, which
        // may be null.
        binding.save.background.setTint(
            MpUtil.getSchoolColor(
                requireContext(),
                schoolColor
            )
        )
        binding.saveAddAnother.background.setTint(
            (MpUtil.getSchoolColor(
                requireContext(),
                schoolColor
            ))
        )
        binding.saveAddAnother.setTextColor(
            (MpUtil.getSchoolColor(
                requireContext(),
                schoolColor
            ))
        )
    }

    private fun handleClickListeners() {
        binding.close.setOnClickListener {
            dismiss()
        }
        binding.date.setOnClickListener {
            showCalendar()
        }
        binding.time.setOnClickListener {
            showTimePicker()
        }
        binding.homeAway.setOnClickListener {
            showHomeAwayTypePopup()

        }
        binding.type.setOnClickListener {
            showGameTypePopup()
        }
        binding.opponent.setOnClickListener {
            startSearchActivity()
        }
        binding.save.setOnClickListener {
            // Reset here because a blocked "save and add another" attempt leaves the flag true.
            saveAndAddAnother = false
            if (validateForm())
                createSchedule()
        }
        binding.saveAddAnother.setOnClickListener {
            if (validateForm()) {
                // Set before saving, so the response observer sees it.
                saveAndAddAnother = true
                createSchedule()
            }
        }
    }

    private fun addGameDetailsTextWatcher() {
        binding.gameDetails.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows current length over 50; the 50 is only displayed here, no limit is
                // enforced by this watcher.
                binding.gameDetailsCount.text =
                    "${s?.length} / 50 ${requireContext().getString(R.string.characters)}"
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    private fun observeViewModels() {
        // Observed with the fragment as owner, unlike the other two streams; while loading, the
        // form and bottom overlay are hidden behind the progress bar.
        viewModel.loading.observe(this) {
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
            binding.dataContainer.visibility = if (it) View.GONE else View.VISIBLE
            binding.bottomOverlay.visibility = if (it) View.GONE else View.VISIBLE
        }
        viewModel.createScheduleResponse.observe(viewLifecycleOwner) {
            if (it != null) {
                MpUtil.showLongToast(
                    requireContext(),
                    getString(R.string.game_added)
                )
                // The flag is consumed and reset before onGameAdded runs, in both branches.
                if (saveAndAddAnother) {
                    clearUI()
                    saveAndAddAnother = false
                } else {
                    dismiss()
                }
                onGameAdded(true)
            }
        }
        // Any non-null error is shown as an alert on the hosting activity.
        viewModel.errorResponse.observe(viewLifecycleOwner) {
            if (it != null) {
                MpUtil.showAlertDialog(requireActivity(), it)
            }
        }
    }

    /**
     * Empties only the text fields; calendar and school keep their values.
     */
    private fun clearUI() {
        binding.date.setText("")
        binding.time.setText("")
        binding.homeAway.setText("")
        binding.type.setText("")
        binding.opponent.setText("")
        binding.gameDetails.setText("")
    }

    /**
     * Checks fields in this fixed order and toasts only the first empty one; game details are
     * optional.
     */
    private fun validateForm(): Boolean {
        return if (binding.date.text.isEmpty()) {
            MpUtil.showLongToast(requireContext(), getString(R.string.please_select_date))
            false
        } else if (binding.time.text.isEmpty()) {
            MpUtil.showLongToast(requireContext(), getString(R.string.please_select_time))
            false
        } else if (binding.homeAway.text.isEmpty()) {
            MpUtil.showLongToast(requireContext(), getString(R.string.please_select_home_away))
            false
        } else if (binding.type.text.isEmpty()) {
            MpUtil.showLongToast(requireContext(), getString(R.string.please_select_game_type))
            false
        } else if (binding.opponent.text.isEmpty()) {
            MpUtil.showLongToast(requireContext(), getString(R.string.please_select_opponent))
            false
        } else {
            true
        }
    }

    private fun showTimePicker() {
        // This local calendar only seeds the picker with the current hour and minute; the chosen
        // time is written into the field calendar through this.calendar.
        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        val dialog = TimePickerDialog(
            requireContext(),
            R.style.timePicker,
            { _, hourOfDay, minute ->
                this.calendar[Calendar.HOUR_OF_DAY] = hourOfDay
                this.calendar[Calendar.MINUTE] = minute
                binding.time.setText(MpConstants.TIME_FORMAT.format(this.calendar.time))
            },
            hour,
            minute,
            false
        )
        // The neutral button writes the tba string instead of a time and leaves the calendar's
        // hour and minute unchanged; getDateCode detects the TBA from this text.
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "TBA Time") { _, _ ->
            binding.time.setText(requireContext().getString(R.string.tba))
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun showCalendar() {
        // The TBA callback sets only the text, leaving the calendar's date untouched;
        // onSelectClicked copies only year, month and day, so a time picked earlier is kept.
        val calendarBottomSheet = CalendarDatePickerBottomSheetDialog(
            contests = contests,
            isTbaGame = {
                binding.date.setText(requireContext().getString(R.string.tba))
            },
            onSelectClicked = {
                val newCal = Calendar.getInstance()
                newCal.time = it
                this.calendar[Calendar.YEAR] = newCal[Calendar.YEAR]
                this.calendar[Calendar.MONTH] = newCal[Calendar.MONTH]
                this.calendar[Calendar.DAY_OF_MONTH] = newCal[Calendar.DAY_OF_MONTH]
                binding.date.setText(
                    MpConstants.EEEE_MMM_D_DATE_FORMAT.format(it)
                )
            }
        )
        calendarBottomSheet.show(childFragmentManager, "CalendarBottomSheet")
    }


    private fun startSearchActivity() {
        // The picked school is stored for createSchedule; the field shows either the tba string or
        // the school's name.
        val bottomSheet = SearchSchoolBottomSheetDialog(schoolId, teamLevel) {
            school = it
            // The all-zero id stands for a TBA opponent
            if (it.id == "00000000-0000-0000-0000-000000000000") {
                binding.opponent.setText(requireContext().getString(R.string.tba))
            } else {
                binding.opponent.setText(it.name)
            }
        }
        bottomSheet.show(childFragmentManager, "SearchSchoolBottomSheet")
    }

    private fun showHomeAwayTypePopup() {
        // The chosen label comes from R.array.home_away, and createSchedule looks the field's text
        // up in the same array to get homeAwayType.
        val items = requireContext().resources.getStringArray(R.array.home_away)
        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.ObdeVex_AlertDialog)
        builder.setTitle(R.string.choose)
            .setItems(items) { dialog, which ->
                binding.homeAway.setText(items[which])
            }
        builder.create()
        builder.show()
    }

    private fun showGameTypePopup() {
        // Copying keeps the field's list intact; getContestType indexes the full list. Example:
        // aliases [A, Exhibition, C] show a menu of [A, C], and picking C yields contestType 2.
        // remove drops only the first match.
        val contestTypeAliases = arrayListOf<String>()
        contestTypeAliases.addAll(this.contestTypeAliases)
        contestTypeAliases.remove(requireContext().getString(R.string.exhibition))
        val items = contestTypeAliases.toTypedArray()
        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.ObdeVex_AlertDialog)
        builder.setTitle(R.string.choose)
            .setItems(items) { dialog, which ->
                binding.type.setText(items[which])
            }
        builder.create()
        builder.show()
    }

    private fun createSchedule() {
        val gameDetails = binding.gameDetails.text.toString()
        val homeAway = requireContext().resources.getStringArray(R.array.home_away)
        // Mirrors the side: index 0 gives the opponent 1, index 1 gives 0, and any other index,
        // including -1 for no match, gives 2.
        val opponentHomeAwayType = if (homeAway.indexOf(binding.homeAway.text) == 0) 1
        else if (homeAway.indexOf(binding.homeAway.text) == 1) 0 else 2
        // team1 is this school at index 1, team2 the opponent at index 2; both carry the same
        // contestType and sportSeasonId.
        val team1 = SchoolTeam(
            contestType = getContestType(),
            homeAwayType = homeAway.indexOf(binding.homeAway.text),
            index = 1,
            isTeamTBA = false,
            teamId = schoolId,
            sportSeasonId
        )
        val team2 = SchoolTeam(
            contestType = getContestType(),
            homeAwayType = opponentHomeAwayType,
            index = 2,
            isTeamTBA = school?.id == "00000000-0000-0000-0000-000000000000",
            teamId = school?.id,
            sportSeasonId
        )
        val teamList = arrayListOf(team1, team2)
        val dateCode = getDateCode()
        // When the playoff check fails an alert is shown and nothing is sent, leaving
        // saveAndAddAnother as set by the click.
        if (checkForPlayOffTba(dateCode, team2.isTeamTBA)) {
            // A null sportSeasonId becomes an empty string in the request body, while
            // createSchedule still receives the raw value.
            val request = CreateScheduleRequest(
                date = getDate(dateCode),
                dateCode = dateCode,
                location = gameDetails,
                sportSeasonId ?: "",
                teams = teamList
            )
            viewModel.createSchedule(schoolId, sportSeasonId, createScheduleRequest = request)
            // The keyboard is hidden right after the request is started, before any response
            // arrives.
            MpUtil.hideKeyboard(binding.save)
        }

    }

    private fun checkForPlayOffTba(dateCode: Int, isOpponentTba: Boolean): Boolean {
        // Compares the type text against the literal "Playoff"; any TBA date or time, or a TBA
        // opponent, blocks it. Example: Playoff with dateCode 2 shows the alert and returns false.
        return if (binding.type.text == "Playoff" && (dateCode != 0 || isOpponentTba)) {
            showPlayOffTbaAlert()
            false
        } else {
            true
        }
    }

    private fun showPlayOffTbaAlert() {
        MaterialAlertDialogBuilder(requireContext(), R.style.ObdeVex_AlertDialog)
            .setTitle(getString(R.string.we_re_sorry))
            .setMessage(getString(R.string.play_off_game_tba_msg))
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    /**
     * Mutates the shared calendar, so fixed values persist into the next game. Code 1 replaces
     * only the date, code 2 zeroes hour, minute and second, code 4 does both, and 0 or any other
     * code formats the calendar unchanged.
     */
    private fun getDate(dateCode: Int): String {
        when (dateCode) {
            1 -> {
                calendar.set(Calendar.YEAR, 1900)
                calendar.set(Calendar.MONTH, 1)
                calendar.set(Calendar.DAY_OF_MONTH, 1)
            }
            2 -> {
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
            }
            4 -> {
                calendar.set(Calendar.YEAR, 1900)
                calendar.set(Calendar.MONTH, 1)
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
            }

        }
        return MpConstants.CONTEST_DATE_FORMAT.format(calendar.time)
    }

    // 4: date and time TBA, 1: date TBA, 2: time TBA, 0: both set
    private fun getDateCode(): Int {
        // Both-TBA is checked first; otherwise a TBA date would return 1 before the time is
        // considered.
        return if (binding.date.text == requireContext().getString(R.string.tba)
            && binding.time.text == requireContext().getString(R.string.tba)
        ) 4
        else if (binding.date.text == requireContext().getString(R.string.tba)) 1
        else if (binding.time.text == requireContext().getString(R.string.tba)) 2 else 0
    }

    private fun getContestType(): Int {
        val contestTypeAliases = this.contestTypeAliases.toTypedArray()
        // Yields -1 when the type text matches no alias.
        return contestTypeAliases.indexOf(binding.type.text)
    }

    companion object {
        const val TAG = "AddScheduleBottomSheet"
    }
}
