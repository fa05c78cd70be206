/*
 * Lets the user edit the profile stored in shared preferences (names, birthday, gender, zip code,
 * role) and send the changes to the view model. onCreate injects dependencies, fills the form from
 * preferences, then wires click listeners, text watchers and observers, in that order. save()
 * builds a list of path/value UpdateItems for viewModel.updateUserDetails, and the observed
 * response is written back into preferences before the activity finishes with RESULT_OK. Email and
 * password are changed in separate activities, and an OK result from either also sets this
 * activity's result to OK. birthDateCalendar is shared by the prefill, the date picker and the
 * birthday label.
 */
package com.obdevex.mpscoreboard.ui.profiles.personalinformation

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ActivityEditPersonalInformationBinding
import com.obdevex.mpscoreboard.model.UpdateItems
import com.obdevex.mpscoreboard.utils.MpConstants
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import com.obdevex.mpscoreboard.utils.MpUtil
import java.util.ArrayList
import java.util.Calendar
import javax.inject.Inject

class EditPersonalInformationActivity : AppCompatActivity() {
    private lateinit var binding: ActivityEditPersonalInformationBinding
    /**
     * Holds the chosen birthday. setData seeds it, showBirthdayPopup reads it to open the picker
     * on that date, and the date listener overwrites it.
     */
    private val birthDateCalendar: Calendar = Calendar.getInstance()
    lateinit var viewModel: EditPersonalInformationViewModel

    /**
     * Shared preferences instance
     */
    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    /**
     * GSON instance
     */
    @Inject
    lateinit var mGson: Gson

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before setData, because setData reads mSharedPreferences and
        // touching a lateinit property before it is set throws
        // UninitializedPropertyAccessException.
        ObdeVexApp.mAppComponent.inject(this)
        binding = ActivityEditPersonalInformationBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this)[EditPersonalInformationViewModel::class.java]
        setContentView(binding.root)
        setData()
        setOnClickListeners()
        // The watchers are attached after setData, so the prefilled text does not run them and the
        // save button keeps its layout-defined starting state.
        setTextWatchers()
        observeViewModels()
    }

    private fun observeViewModels() {
        // Exactly one of the progress bar and the form is visible at a time.
        viewModel.loading.observe(this) {
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
            binding.scrollView.visibility = if (it) View.GONE else View.VISIBLE
        }
        // This runs for each emission. The result is set to OK and the screen finishes even when
        // the response is null; preferences are updated only when it is not null.
        viewModel.updateUserDetailsResponse.observe(this) {
            setResult(Activity.RESULT_OK)
            it?.let { loginResponse ->
                MpSharedPrefs.setUserRoles(
                    mSharedPreferences,
                    mGson,
                    loginResponse.roles
                )
                MpSharedPrefs.setUserZipCode(
                    mSharedPreferences,
                    loginResponse.zip
                )
                MpSharedPrefs.setUserStateCode(
                    mSharedPreferences,
                    loginResponse.stateCode
                )
                MpSharedPrefs.setUserType(
                    mSharedPreferences,
                    loginResponse.type
                )
                MpSharedPrefs.setUserPhotoUrl(
                    mSharedPreferences,
                    loginResponse.photoUrl
                )
                // A null careerPhotoUrl leaves the previously stored value in place rather than
                // clearing it.
                loginResponse.careerPhotoUrl?.let { careerPhotoUrl ->
                    MpSharedPrefs.setCareerPhotoUrl(
                        mSharedPreferences,
                        careerPhotoUrl
                    )
                }
                MpSharedPrefs.setUserEmail(
                    mSharedPreferences,
                    loginResponse.email
                )
                MpSharedPrefs.setUserName(
                    mSharedPreferences,
                    loginResponse.getFullName()
                )
                // A null gender is stored as an empty string.
                MpSharedPrefs.setUserGender(
                    mSharedPreferences,
                    loginResponse.gender ?: ""
                )
                loginResponse.bornOn?.let { bornOn ->
                    MpSharedPrefs.setUserBornOn(
                        mSharedPreferences,
                        bornOn,
                        this
                    )
                }
            }
            MpUtil.showLongToast(this, getString(R.string.account_updated))
            this.finish()
        }
    }

    /**
     * Prefilled data
     */
    private fun setData() {
        // The stored full name is split back into first and last parts by MpUtil.
        binding.firstName.setText(MpUtil.getFirstName(MpSharedPrefs.getUserName(mSharedPreferences)))
        binding.lastName.setText(MpUtil.getLastName(MpSharedPrefs.getUserName(mSharedPreferences)))
        binding.birthday.setText(MpSharedPrefs.getUserBornOn(mSharedPreferences))
        // This seeds the calendar so the date picker opens on the stored birthday.
        birthDateCalendar.time = MpSharedPrefs.getUserBornOnInDateFormat(mSharedPreferences)
        val genderArray = resources.getStringArray(R.array.gender_list)
        val gender: String = MpSharedPrefs.getUserGender(mSharedPreferences)
        // save() strips spaces from the gender before sending it. So entry 3 of gender_list,
        // compared with its spaces removed and ignoring case, is mapped back to its spaced display
        // text. Any other value is shown as stored. The array needs at least four entries, or
        // get(3) throws.
        if (genderArray.get(3).replace(" ", "").equals(gender, true)) {
            binding.gender.setText(genderArray.get(3))
        } else {
            binding.gender.setText(gender)
        }
        binding.zipCode.setText(MpSharedPrefs.getUserZipCode(mSharedPreferences))
        binding.role.setText(MpSharedPrefs.getUserType(mSharedPreferences))
        binding.email.setText(MpSharedPrefs.getUserEmail(mSharedPreferences))
    }

    private fun setOnClickListeners() {
        binding.close.setOnClickListener {
            onBackPressed()
        }
        binding.gender.setOnClickListener {
            showGenderPopup()
        }
        binding.birthday.setOnClickListener {
            showBirthdayPopup()
        }
        binding.role.setOnClickListener {
            showRolesPopup()
        }
        binding.save.setOnClickListener {
            save()
        }
        binding.emailEdit.setOnClickListener {
            startUpdateEmailActivity()
        }
        binding.passwordEdit.setOnClickListener {
            startUpdatePasswordActivity()
        }
    }

    /**
     * The launchers are created as field initializers, so they are registered before the activity
     * starts, which registerForActivityResult requires.
     */
    private val emailActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                setResult(RESULT_OK)
                // The email is re-read from preferences so the field shows the value currently
                // stored.
                binding.email.setText(MpSharedPrefs.getUserEmail(mSharedPreferences))
            }
        }

    private val passwordActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                setResult(RESULT_OK)
            }
        }

    private fun startUpdateEmailActivity() {
        emailActivity.launch(Intent(this, UpdateEmailActivity::class.java))
    }

    private fun startUpdatePasswordActivity() {
        passwordActivity.launch(Intent(this, UpdatePasswordActivity::class.java))
    }

    /*
    * On Gender selection
    * */
    private fun showGenderPopup() {
        val genderArray = resources.getStringArray(R.array.gender_list)
        MaterialAlertDialogBuilder(this, R.style.ObdeVex_AlertDialog).apply {
            setTitle(R.string.select_gender)
            // which is an index into the same array resource that genderArray was loaded from.
            setItems(R.array.gender_list) { _, which ->
                binding.gender.setText(genderArray.get(which))
            }
        }.create().show()
    }

    /*
    * Showing Birthday popup
    * */
    private fun showBirthdayPopup() {
        // maxAge is the latest allowed birthday and minAge the earliest. For example, if today is
        // 5 March of year Y, the picker spans 5 March Y-100 to 5 March Y-13, so the user is at
        // least 13.
        val maxAge = Calendar.getInstance()
        maxAge.add(Calendar.YEAR, -13)
        val minAge = Calendar.getInstance()
        minAge.add(Calendar.YEAR, -100)
        // Calendar months are zero-based, the same as DatePickerDialog expects, so they pass
        // through unchanged.
        DatePickerDialog(
            this, R.style.ObdeVex_AlertDialog, date,
            birthDateCalendar[Calendar.YEAR],
            birthDateCalendar[Calendar.MONTH],
            birthDateCalendar[Calendar.DAY_OF_MONTH]
        ).apply {
            datePicker.maxDate = maxAge.timeInMillis
            datePicker.minDate = minAge.timeInMillis
        }.show()
    }

    /*
   * Birthday selection
   * */
    private val date =
        DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            birthDateCalendar.set(Calendar.YEAR, year)
            birthDateCalendar.set(Calendar.MONTH, month)
            birthDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            // Setting the label text also fires the shared text watcher on the birthday field.
            updateLabel()
        }

    /**
     * The birthday is formatted with the shared MpConstants date format; save() later sends this
     * text as it is.
     */
    private fun updateLabel() {
        binding.birthday.setText(
            MpConstants.M_D_YYYY_DATE_FORMAT.format(
                birthDateCalendar.time
            )
        )
    }

    /*
 * Showing Role popup
 * */
    private fun showRolesPopup() {
        val rolesArray = resources.getStringArray(R.array.roles)
        MaterialAlertDialogBuilder(this, R.style.ObdeVex_AlertDialog).apply {
            setTitle(R.string.select_role)
            setItems(rolesArray) { _, which ->
                binding.role.setText(rolesArray.get(which))
            }
        }.create().show()
    }

    /**
     * One watcher serves first name, last name, birthday, gender and role. Each call sees only the
     * field that changed, so clearing the birthday turns save off until another field is edited.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            // The field that changed and both name fields decide this. A null text counts as
            // valid.
            binding.save.isEnabled = (s == null || !s.isBlank()) && hasNames()
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * The zip code has its own length rule instead of the blank check.
     */
    private val zipcodeTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            // The save button turns on only for more than four characters and filled names. For
            // example, "9021" keeps it off and "90210" turns it on. A null text counts as length 0.
            binding.save.isEnabled = (s?.length ?: 0) > 4 && hasNames()
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * Both watchers require both name fields to contain non-blank text.
     */
    private fun hasNames(): Boolean =
        !binding.firstName.text.isNullOrBlank() && !binding.lastName.text.isNullOrBlank()

    /**
     * The button reflects only the watcher that fired most recently. For example, a four-character
     * zip followed by an edit to the last name turns save back on.
     */
    private fun setTextWatchers() {
        binding.firstName.addTextChangedListener(textWatcher)
        binding.lastName.addTextChangedListener(textWatcher)
        binding.birthday.addTextChangedListener(textWatcher)
        binding.gender.addTextChangedListener(textWatcher)
        binding.zipCode.addTextChangedListener(zipcodeTextWatcher)
        binding.role.addTextChangedListener(textWatcher)
    }

    /**
     * Hides the keyboard, rejects flagged names, then sends every field at once. The reply comes
     * back through the updateUserDetailsResponse observer.
     */
    private fun save() {
        MpUtil.hideKeyboard(this)
        // A flagged first or last name shows an alert and stops before any request is built.
        if (MpUtil.containsBadWord(binding.firstName)) {
            showAlert(getString(R.string.language), getString(R.string.language_msg))
            return
        }
        if (MpUtil.containsBadWord(binding.lastName)) {
            showAlert(getString(R.string.language), getString(R.string.language_msg))
            return
        }
        // Each UpdateItems pairs a field path with its new value. All six fields are sent, whether
        // or not they changed.
        val updateItemsList = ArrayList<UpdateItems>()
        updateItemsList.add(
            UpdateItems(
                value = binding.firstName.text.toString(),
                path = "/FirstName"
            )
        )
        updateItemsList.add(
            UpdateItems(
                value = binding.lastName.text.toString(),
                path = "/LastName"
            )
        )
        val bornOn = binding.birthday.text.toString()
        updateItemsList.add(
            UpdateItems(
                value = if (bornOn.isNotBlank()) bornOn else "1/1/1900",
                path = "/BornOn"
            )
        )
        // Spaces are removed, which matches the gender comparison in setData.
        val gender = binding.gender.text.toString().replace(" ", "")
        updateItemsList.add(
            UpdateItems(
                value = gender,
                path = "/Gender"
            )
        )
        updateItemsList.add(
            UpdateItems(
                value = binding.zipCode.text.toString(),
                path = "/ZipCode"
            )
        )
        updateItemsList.add(
            UpdateItems(
                value = binding.role.text.toString(),
                path = "/Type"
            )
        )
        // The user id comes from preferences; loading and the response are delivered through the
        // LiveData observed in observeViewModels.
        viewModel.updateUserDetails(MpSharedPrefs.getUserId(mSharedPreferences), updateItemsList)
    }

    private fun showAlert(title: String, msg: String) {
        // The OK button has no listener, so it only dismisses the dialog.
        MaterialAlertDialogBuilder(this, R.style.ObdeVex_AlertDialog)
            .setTitle(title)
            .setMessage(msg)
            .setPositiveButton(R.string.ok, null)
            .show()
    }
}
