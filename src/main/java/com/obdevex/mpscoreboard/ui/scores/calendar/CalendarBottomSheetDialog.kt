/*
 * Shows a bottom sheet with a calendar that puts a dot on each day in contestDates and lets the
 * user pick one of those days. onViewCreated first sets the range and builds gameDates from
 * contestDates in the same order, then selects today. onGameSelected uses that shared order to
 * turn a tapped day back into an index into contestDates. It also rewrites the label and enables
 * Select only on days that have games. Select passes that index to onSelectClicked and closes the
 * sheet.
 */
package com.obdevex.mpscoreboard.ui.scores.calendar

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.FragmentScoresCalendarBinding
import com.obdevex.mpscoreboard.model.scores.ContestDate
import com.obdevex.mpscoreboard.utils.MpUtil
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.spans.DotSpan
import java.util.Calendar

class CalendarBottomSheetDialog(
    private val contestDates: List<ContestDate>,
    private val onSelectClicked: (gameSelected: Int) -> Unit
) : BottomSheetDialogFragment() {
    // The system re-creates a shown sheet through this constructor on rotation or process restore;
    // its data and callbacks are gone then, so onCreate closes it.
    constructor() : this(emptyList(), {})

    companion object {
        const val TAG = "CalendarBottomSheet"
    }

    private lateinit var binding: FragmentScoresCalendarBinding
    private val gameDates = mutableListOf<CalendarDay>()
    /**
     * Stays -1 until onGameSelected matches a game day. Only Select reads it, and Select is
     * enabled only on such days.
     */
    private var selectedGame = -1


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        this.setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogFragment)
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            //Included the bottom sheet layout
            val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT

            // Posting waits for layout, so the view has its measured height. Using the full height
            // as the peek height makes the sheet open with all of its content showing rather than
            // part of it.
            view?.post {
                //Retrieved the actual height of the rootView.
                val behavior =
                    (((view?.parent as View).layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<*>)
                view?.let {
                    behavior.peekHeight = it.height
                    //Set the transparent background on the main Container
                    bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Binding layout for the BottomSheet
        binding = FragmentScoresCalendarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.close.setOnClickListener { dismiss() }
        binding.today.setOnClickListener { calendarSelectToday() }
        setCalendarRange()
        setCalendarDots()
        binding.calendarView.setOnDateChangedListener { _, date, _ ->
            onGameSelected(date)
        }
        // This must run after setCalendarDots, because onGameSelected looks today up in gameDates.
        calendarSelectToday()

        binding.select.setOnClickListener {
            // The value is an index into contestDates, not a date.
            onSelectClicked.invoke(selectedGame)
            dismiss()
        }
    }

    private fun calendarSelectToday() {
        binding.calendarView.selectedDate = CalendarDay.today()
        binding.calendarView.currentDate = CalendarDay.today()
        onGameSelected(CalendarDay.today())
    }

    private fun setCalendarRange() {
        // The bounds come from MpUtil, not from the contest dates themselves. With no contests,
        // the calendar keeps its default range.
        if (contestDates.isNotEmpty()) {
            binding.calendarView.state().edit()
                .setMinimumDate(MpUtil.getFirstCalendarForRange(true))
                .setMaximumDate(MpUtil.getLastCalendarForRange())
                .commit()
        }
    }

    private fun setCalendarDots() {
        gameDates.clear()
        val dayList = contestDates.map {
            val calendar = Calendar.getInstance()
            // A null contestDate is treated as time 0, which gives a day around the start of 1970
            // in the device time zone.
            calendar.timeInMillis = it.contestDate?.time ?: 0L
            CalendarDay.from(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)
            )
        }
        // gameDates keeps the order of contestDates, so an index into one is an index into the
        // other.
        gameDates.addAll(dayList)

        val color = ContextCompat.getColor(
            binding.calendarView.context,
            R.color.game_win_color
        )
        binding.calendarView.addDecorator(EventDecorator(color, gameDates))
    }

    private fun onGameSelected(date: CalendarDay) {
        binding.games.text = buildString {
            if (gameDates.contains(date)) {
                // If two contests fall on the same day, indexOf returns the first, so the later
                // entry can never be selected.
                selectedGame = gameDates.indexOf(date)
                // A count of 0 or 1 uses the singular R.string.game, and 2 or more uses
                // R.string.games. For example, three contest ids give "3", the plural word, then
                // the month and day.
                val gameCount = contestDates[selectedGame].contestIds.size
                append("$gameCount ")
                append(
                    if (gameCount < 2) requireContext().getText(R.string.game)
                    else requireContext().getText(R.string.games)
                ).append(" ")
                append(requireContext().getText(R.string.on)).append(" ")
                append(date.month).append("/").append(date.day)

                binding.select.background.setTint(
                    ContextCompat.getColor(binding.select.context, R.color.obdevex_red)
                )
                binding.select.isEnabled = true
            } else {
                // Today gets its own no-games message. Any other empty day shows its month/day.
                if (date == CalendarDay.today()) {
                    append(requireContext().getText(R.string.no_games_today))
                } else {
                    append(requireContext().getText(R.string.no)).append(" ")
                    append(requireContext().getText(R.string.games)).append(" ")
                    append(requireContext().getText(R.string.on)).append(" ")
                    append(date.month).append("/").append(date.day)
                }
                binding.select.isEnabled = false
                binding.select.background.setTint(
                    ContextCompat.getColor(
                        binding.select.context,
                        R.color.text_super_light_gray
                    )
                )
            }
        }
    }

    /**
     * The decorator keeps its own copy of the dates, so clearing gameDates later does not change
     * which days keep their dots.
     */
    private class EventDecorator(color: Int, dates: List<CalendarDay>) : DayViewDecorator {
        private val color: Int
        private val dates: ArrayList<CalendarDay>

        init {
            this.color = color
            this.dates = ArrayList<CalendarDay>(dates)
        }

        override fun shouldDecorate(day: CalendarDay): Boolean {
            return dates.contains(day)
        }

        override fun decorate(view: DayViewFacade) {
            // Each matching day gets a dot of radius 8 in the given color.
            view.addSpan(DotSpan(8F, color))
        }
    }
}
