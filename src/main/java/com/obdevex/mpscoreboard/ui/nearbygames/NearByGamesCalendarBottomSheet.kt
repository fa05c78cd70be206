/*
 * Shows a calendar in a bottom sheet, marks days that have nearby games with dots, and returns the
 * picked day with the nearby schools to the caller. On view creation it preselects and scrolls to
 * the given date, asks the sheet-scoped view model for game dates around the given coordinates and
 * sports, then observes the result. Each result replaces the school list and the dot decorators.
 * Apply hands the chosen date and that school list to the callback and closes the sheet, while
 * Cancel only closes it.
 */
package com.obdevex.mpscoreboard.ui.nearbygames

import android.icu.util.Calendar
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.DialogNearByGamesCalendarBinding
import com.obdevex.mpscoreboard.model.search.schoolsearch.School
import com.obdevex.mpscoreboard.utils.MpConstants
import com.obdevex.mpscoreboard.utils.MpUtil
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.spans.DotSpan

import java.util.ArrayList
import java.util.Date

class NearByGamesCalendarBottomSheet(
    private val lat: Double,
    private var longitude: Double,
    private val selectedDate: Date,
    private val genderSports: List<String>,
    private val onSelectClicked: (Date, MutableList<School>) -> Unit
) : BottomSheetDialogFragment() {
    // The system re-creates a shown sheet through this constructor on rotation or process restore;
    // its data and callbacks are gone then, so onCreate closes it.
    constructor() : this(0.0, 0.0, Date(), emptyList(), { _, _ -> })

    private lateinit var viewModel: NearByGamesViewModel
    private lateinit var binding: DialogNearByGamesCalendarBinding

    private var nearBySchools: MutableList<School> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DialogNearByGamesCalendarBinding.inflate(inflater, container, false).also {
        binding = it
        // The view model is scoped to this sheet, so its data lives only as long as the sheet
        // does.
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[NearByGamesViewModel::class.java]
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSelectedDate()
        // Tapping a day only refreshes the date label; the returned date is dropped, and the apply
        // button reads the calendar's selection again.
        binding.calendarView.setOnDateChangedListener { _, firstDate, _ ->
            getConvertCalendarDateToJavaDate(firstDate)
        }
        binding.apply.setOnClickListener {
            // The school list field itself is passed, so the callback gets whatever the last view
            // model result put in it.
            onSelectClicked(getConvertCalendarDateToJavaDate(binding.calendarView.selectedDate), nearBySchools)
            dismiss()
        }
        binding.cancel.setOnClickListener {
            dismiss()
        }
        viewModel.getNearByGameDates(lat, longitude, genderSports)
        observeViewModel()
    }

    /**
     * Builds the date from the calendar's 1-based month and keeps the current time of day, then
     * writes the date label as a side effect. For a day with month 3, Calendar.MONTH gets 2. A
     * null day leaves the date at the current moment.
     */
    private fun getConvertCalendarDateToJavaDate(it: CalendarDay?): Date {
        val calendar = Calendar.getInstance()
        val date = Date()
        if (it != null) {
            calendar[Calendar.YEAR] = it.year
            calendar[Calendar.MONTH] = it.month - 1
            calendar[Calendar.DAY_OF_MONTH] = it.day
            date.time = calendar.timeInMillis
        }

        // The label reads today for the current day, else the date in
        // MpConstants.MMMM_D_YYYY_DATE_FORMAT.
        binding.dateLabel.text = if (MpUtil.isToday(date)) {
            getString(R.string.today)
        } else {
            MpConstants.MMMM_D_YYYY_DATE_FORMAT.format(date.time)
        }
        return date
    }

    private fun observeViewModel() {
        viewModel.nearByGameDatesResponse.observe(viewLifecycleOwner) {
            nearBySchools.clear()
            nearBySchools.addAll(it.second)
            // Old dots are removed first so days missing from a newer result lose their marks.
            binding.calendarView.removeDecorators()
            it?.first?.let { list ->
                val decorator = EventDecorator(
                    ContextCompat.getColor(binding.calendarView.context, R.color.game_win_color),
                    list.filterNotNull()
                )
                binding.calendarView.addDecorator(decorator)
            }
        }
    }

    //region heper functions

    companion object {
        const val TAG = "NearByGamesCalendarBottomSheet"
    }

    private fun setSelectedDate() {
        val calendar = java.util.Calendar.getInstance()
        calendar.timeInMillis = selectedDate.time
        // java.util.Calendar months start at 0 while CalendarDay months start at 1, hence the plus
        // one.
        val selectedDate = CalendarDay.from(
            calendar[java.util.Calendar.YEAR],
            calendar[java.util.Calendar.MONTH] + 1,
            calendar[java.util.Calendar.DAY_OF_MONTH]
        )
        binding.calendarView.selectedDate = selectedDate
        // Setting currentDate too makes the calendar open on the month of the selected day.
        binding.calendarView.currentDate = selectedDate
    }

    //endregion

    private class EventDecorator(private val color: Int, dates: List<CalendarDay>) :
        DayViewDecorator {
        private val dates: MutableList<CalendarDay>

        init {
            this.dates = ArrayList(dates)
        }

        override fun shouldDecorate(day: CalendarDay): Boolean {
            // A day is dotted when an equal CalendarDay is in the copied list.
            return dates.contains(day)
        }

        override fun decorate(view: DayViewFacade) {
            // Each matching day gets a dot of radius 8 in the given color.
            view.addSpan(DotSpan(8f, color))
        }
    }
}
