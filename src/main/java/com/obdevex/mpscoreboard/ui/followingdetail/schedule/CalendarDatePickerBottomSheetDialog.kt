/*
 * Shows a bottom-sheet calendar where the user picks a contest day or marks the game as TBA, then
 * reports the choice through one of two callbacks and dismisses itself. Each contest date is
 * marked with a dot, and the calendar range is limited when any contests exist. The starting
 * selection comes from the YEAR/MONTH/DAY arguments, or is today if YEAR is missing. Every change
 * of selection or of the TBA switch rewrites the select button's label, so the label always
 * reflects what pressing it will send.
 */
package com.obdevex.mpscoreboard.ui.followingdetail.schedule

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.FragmentCalendarPickerBinding
import com.obdevex.mpscoreboard.model.schedule.Contest
import com.obdevex.mpscoreboard.utils.MpConstants
import com.obdevex.mpscoreboard.utils.MpUtil
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.spans.DotSpan
import androidx.coordinatorlayout.widget.CoordinatorLayout
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class CalendarDatePickerBottomSheetDialog(
    private val contests: List<Contest>,
    private val isTbaGame: (isTba: Boolean) -> Unit,
    private val onSelectClicked: (date: Date) -> Unit
) : BottomSheetDialogFragment() {
    // The system re-creates a shown sheet through this constructor on rotation or process restore;
    // its data and callbacks are gone then, so onCreate closes it.
    constructor() : this(emptyList(), {}, {})

    private lateinit var binding: FragmentCalendarPickerBinding
    /**
     * Days of the parsed contest dates, rebuilt by each setCalendarDots call and handed to the dot
     * decorator.
     */
    private val gameDates = ArrayList<CalendarDay>()
    /**
     * -1 means "not supplied in arguments"; only year is checked later, so month and day are
     * trusted whenever year is set.
     */
    private var year = -1
    private var month = -1
    private var day = -1

    companion object {
        const val TAG = "CalendarBottomSheet"
        /**
         * Argument keys for the initial selection; MONTH is stored 0-based, as java.util.Calendar
         * counts months, and converted when read.
         */
        const val YEAR = "0"
        const val MONTH = "1"
        const val DAY = "2"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogFragment)
        year = arguments?.getInt(YEAR, -1) ?: -1
        month = arguments?.getInt(MONTH, -1) ?: -1
        day = arguments?.getInt(DAY, -1) ?: -1
    }

    /*
        Stretches the bottom sheet to full height and sets its peek height to the content's height,
        so the whole content is shown at once.
     */
    override fun onStart() {
        super.onStart()
        dialog?.also {
            // design_bottom_sheet is the Material container that wraps this fragment's view inside
            // the dialog.
            val bottomSheet = it.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let { sheet ->
                sheet.layoutParams?.let { layoutParams ->
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }

            // Posted so it runs after layout, when view.height holds the measured content height
            // that becomes the peek height.
            view?.post {
                val parentView = view?.parent as View
                val params = parentView.layoutParams as CoordinatorLayout.LayoutParams
                val behavior = params.behavior as BottomSheetBehavior<*>
                view?.height?.let { height ->
                    behavior.peekHeight = height
                    bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCalendarPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.close.setOnClickListener { dismiss() }
        binding.today.setOnClickListener { calendarSelectToday() }

        // Range and dots are set before the initial selection below, so the first day shown is
        // already decorated and bounded.
        setCalendarRange()
        setCalendarDots()

        binding.calendarView.setOnDateChangedListener { _, date, _ ->
            onGameSelected(date)
        }

        binding.select.setOnClickListener {
            // A checked TBA switch wins over any selected day; only one of the two callbacks fires
            // per press.
            if (binding.tbaDate.isChecked) {
                isTbaGame(true)
            } else {
                onSelectClicked(getDate(binding))
            }
            dismiss()
        }
        binding.tbaDate.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.select.text = requireContext().getString(R.string.select_tba)
            } else {
                // With no selected day the label falls back to the calendar's current date, e.g.
                // the first of the displayed month.
                val date = binding.calendarView.selectedDate ?: binding.calendarView.currentDate
                binding.select.text = getFormattedDate(date)
            }
        }

        // Listeners are attached first, then the initial day is selected and onGameSelected is
        // called directly so the label and TBA switch start in a known state.
        if (year == -1) {
            calendarSelectToday()
        } else {
            // The 0-based month argument becomes CalendarDay's 1-based month, e.g. MONTH 0 with
            // DAY 15 selects January 15.
            val toSelect = CalendarDay.from(year, month + 1, day)
            binding.calendarView.selectedDate = toSelect
            binding.calendarView.currentDate = CalendarDay.from(year, month + 1, day)
            onGameSelected(toSelect)
        }
    }

    private fun setCalendarRange() {
        // With no contests the calendar keeps its default range.
        if (contests.isNotEmpty()) {
            binding.calendarView.state().edit().setMinimumDate(MpUtil.getFirstCalendarForRange(false))
                .setMaximumDate(MpUtil.getLastCalendarForRange()).commit()
        }
    }

    private fun setCalendarDots() {
        gameDates.clear()
        contests.forEach {
            // Contests with no inner contest or no date are skipped, so they get no dot.
            it.contest?.date?.let { date ->
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = MpConstants.CONTEST_DATE_FORMAT.parse(date).time
                val calendarDay = CalendarDay.from(
                    calendar[Calendar.YEAR],
                    calendar[Calendar.MONTH] + 1,
                    calendar[Calendar.DAY_OF_MONTH],
                )
                gameDates.add(calendarDay)
            }
        }
        val color = ContextCompat.getColor(binding.calendarView.context, R.color.game_win_color)
        // The decorator copies gameDates, so later clearing of gameDates does not change dots
        // already added.
        val mDecorator = EventDecorator(color, gameDates)
        binding.calendarView.addDecorator(mDecorator)
    }

    /**
     * Only year, month and day are copied onto a Calendar made for the current moment, so the
     * returned Date keeps the current time of day; with nothing selected it returns the current
     * moment.
     */
    private fun getDate(binding: FragmentCalendarPickerBinding): Date {
        binding.calendarView.selectedDate?.let { selectedDate ->
            val calendar = Calendar.getInstance()
            calendar[Calendar.YEAR] = selectedDate.year
            calendar[Calendar.MONTH] = selectedDate.month - 1 // Java Calendar counts months from 0 to 11
            calendar[Calendar.DAY_OF_MONTH] = selectedDate.day
            val outputDate = Date()
            outputDate.time = calendar.timeInMillis
            return outputDate
        }
        return Date()
    }

    private fun calendarSelectToday() {
        // Selecting and showing today also moves the visible month to today's month.
        binding.calendarView.selectedDate = CalendarDay.today()
        binding.calendarView.currentDate = CalendarDay.today()
        onGameSelected(CalendarDay.today())
    }

    private fun onGameSelected(date: CalendarDay) {
        // Any day choice unchecks TBA, which fires the switch listener only when it was checked.
        binding.tbaDate.isChecked = false
        binding.select.text = getFormattedDate(date)
    }

    private fun getFormattedDate(date: CalendarDay): String {
        // Gives the select string plus month/day with no year or padding, e.g. month 3 and day 7
        // give "<select> 3/7".
        return "${requireContext().getString(R.string.select)} ${date.month}/${date.day}"
    }

    private class EventDecorator(private val color: Int, dates: List<CalendarDay>) : DayViewDecorator {
        private val dates = ArrayList(dates)
        override fun shouldDecorate(day: CalendarDay): Boolean {
            // A linear scan using CalendarDay equality, so duplicate contest dates still draw a
            // single dot.
            return dates.contains(day)
        }

        override fun decorate(view: DayViewFacade) {
            // Draws a dot with radius 8 in the win colour under each matching day.
            view.addSpan(DotSpan(8F, color))
        }
    }
}
