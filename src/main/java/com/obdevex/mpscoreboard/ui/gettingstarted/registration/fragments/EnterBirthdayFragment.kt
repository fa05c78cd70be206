/*
 * Lets the user pick a birthday from a date picker and shows it as formatted text. The picked date
 * lives in birthDateCalendar, and the label's text is what validation and getBirthday read. Every
 * pick tells RegistrationActivity to re-check its next button. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.obdevex.mpscoreboard.ui.gettingstarted.registration.fragments

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.FragmentEnterBirthdayBinding
import com.obdevex.mpscoreboard.ui.gettingstarted.registration.RegistrationActivity
import com.obdevex.mpscoreboard.utils.MpConstants
import java.util.Calendar

/**
 * Fourth registration page: the birthday, picked with the same date picker limits as the edit
 * personal information screen.
 */
class EnterBirthdayFragment : Fragment() {

    // Nullable, because the activity can ask for validation() before the view exists.
    private var binding: FragmentEnterBirthdayBinding? = null
    /**
     * Starts at the current time and keeps the last pick, so reopening the picker starts from the
     * previous choice.
     */
    private val birthDateCalendar: Calendar = Calendar.getInstance()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEnterBirthdayBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.enterBirthday?.setOnClickListener {
            showBirthdayPopup()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so that a destroyed view is not held. After this, validation returns null and
        // getBirthday returns an empty string.
        binding = null
    }

    /*
    * Showing Birthday popup
    * */
    private fun showBirthdayPopup() {
        // The picker allows birthdays between 100 and 13 years before today.
        val maxAge = Calendar.getInstance()
        maxAge.add(Calendar.YEAR, -13)
        val minAge = Calendar.getInstance()
        minAge.add(Calendar.YEAR, -100)
        DatePickerDialog(
            requireContext(), R.style.ObdeVex_AlertDialog, dateSetListener,
            birthDateCalendar[Calendar.YEAR],
            birthDateCalendar[Calendar.MONTH],
            birthDateCalendar[Calendar.DAY_OF_MONTH]
        ).apply {
            // Both limits are computed when the dialog opens, including the time of day. Opened
            // today, the newest allowed birthday is this same day thirteen years back.
            datePicker.maxDate = maxAge.timeInMillis
            datePicker.minDate = minAge.timeInMillis
        }.show()
    }

    /*
    * Birthday selection
    * */
    private val dateSetListener =
        DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            birthDateCalendar.set(Calendar.YEAR, year)
            // The picker's month is zero-based, like Calendar.MONTH, so it passes through
            // unchanged.
            birthDateCalendar.set(Calendar.MONTH, month)
            birthDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            // The text is set before handleNextButton is called, so any validation run from that
            // call already reads the new date.
            binding?.enterBirthday?.text =
                MpConstants.M_D_YYYY_DATE_FORMAT.format(birthDateCalendar.time)
            (activity as? RegistrationActivity)?.handleNextButton()
        }

    /**
     * Null while the page has no view.
     */
    fun validation(): Boolean? {
        return binding?.enterBirthday?.text?.isNotBlank()
    }

    fun getBirthday(): String {
        // Returns the displayed, formatted text rather than the calendar value, and an empty
        // string when there is no view.
        return binding?.enterBirthday?.text?.toString().orEmpty()
    }
}
