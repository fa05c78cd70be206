/*
 * Collects an athlete's and a parent's contact details in a form, prefilled from shared
 * preferences, and submits them as a special-offer opt-in through SpecialOffersViewModel. Text
 * watchers on every input re-run one validation that enables the submit button. The two phone
 * watchers also insert dashes as the user types. Graduation year and primary sport are picked from
 * list dialogs rather than typed. The view model's loading state swaps a progress bar for the
 * form, and when its opt-in response equals 200 a non-cancelable success dialog appears whose
 * button returns RESULT_OK and closes the activity.
 */
package com.obdevex.mpscoreboard.ui.specialoffers

import android.app.Activity
import android.app.Dialog
import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ActivityNcsaAthleteBinding
import com.obdevex.mpscoreboard.databinding.DialogSpecialOfferSuccessBinding
import com.obdevex.mpscoreboard.model.WebViewModel
import com.obdevex.mpscoreboard.model.specialoffers.NcsaSpecialOfferModel
import com.obdevex.mpscoreboard.ui.WebViewActivity
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import com.obdevex.mpscoreboard.utils.MpUtil
import java.util.Calendar
import javax.inject.Inject

class NcsaAthleteActivity : AppCompatActivity() {
    /**
     * Set in init before any listener or watcher that reads it is attached, so every callback may
     * use it freely.
     */
    private lateinit var binding : ActivityNcsaAthleteBinding
    /**
     * Inflated again each time the success dialog is shown, so it always refers to the latest
     * dialog's views.
     */
    private lateinit var specialOfferSuccessBinding: DialogSpecialOfferSuccessBinding

    /**
     * Filled by the app component in onCreate; reading it before that injection throws because it
     * is lateinit.
     */
    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    private lateinit var viewModel : SpecialOffersViewModel

    /**
     * Shared by every non-phone field, so any edit to them re-evaluates whether submit is enabled.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            toggleSubmitButton()
        }

        override fun afterTextChanged(p0: Editable?) {

        }
    }

    /**
     * Formats the athlete's phone as groups of 3-3-4 digits by inserting dashes as the field
     * reaches certain lengths.
     */
    private val athletePhoneTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        // Runs after each edit, including the edit made by its own setText, which is safe because
        // the re-entrant call sees a length of 5 or 9 and inserts nothing.
        override fun afterTextChanged(s: Editable?) {
            val phoneNumber = binding.phone.text.toString()
            val length = binding.phone.text.length

            // Returning when the text ends in a dash lets backspace remove a dash: deleting from
            // "555-1" leaves "555-", which is left alone instead of being reformatted.
            if (phoneNumber.endsWith("-") || phoneNumber.endsWith(" ") || phoneNumber.endsWith(" ")) {
                return
            }

            // Typing the fourth digit gives "5551", and the dash goes before the last character to
            // make "555-1"; likewise "555-1234" at length 8 becomes "555-123-4", so a full number
            // is "555-123-4567", 12 characters.
            if (length == 4) {
                binding.phone.setText(StringBuilder(phoneNumber).insert(phoneNumber.length - 1, "-").toString())
                // setText puts the cursor back at the start, so it is moved to the end to let
                // typing continue.
                binding.phone.setSelection(binding.phone.text.length)
            } else if (length == 8) {
                binding.phone.setText(StringBuilder(phoneNumber).insert(phoneNumber.length - 1, "-").toString())
                binding.phone.setSelection(binding.phone.text.length)
            }

            toggleSubmitButton()
        }
    }

    /**
     * Applies the same dash formatting as the athlete phone watcher to the parent's phone field,
     * with the same re-entry and deletion behaviour.
     */
    private val parentPhoneTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            val phoneNumber = binding.parentPhone.text.toString()
            val length = binding.parentPhone.text.length

            if (phoneNumber.endsWith("-") || phoneNumber.endsWith(" ") || phoneNumber.endsWith(" ")) {
                return
            }

            if (length == 4) {
                binding.parentPhone.setText(StringBuilder(phoneNumber).insert(phoneNumber.length - 1, "-").toString())
                binding.parentPhone.setSelection(binding.parentPhone.text.length)
            } else if (length == 8) {
                binding.parentPhone.setText(StringBuilder(phoneNumber).insert(phoneNumber.length - 1, "-").toString())
                binding.parentPhone.setSelection(binding.parentPhone.text.length)
            }

            toggleSubmitButton()
        }
    }

    /**
     * Injection must come before init because setData reads mSharedPreferences, and
     * observeViewModel must come after init because init creates viewModel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ObdeVexApp.mAppComponent.inject(this)
        init()
        observeViewModel()
    }

    /**
     * The binding is inflated and set as content first, since every later step reads views from
     * it.
     */
    private fun init(){
        binding = ActivityNcsaAthleteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolbar()
        setPrivacyPolicySpan()
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[SpecialOffersViewModel::class.java]

        setOnClickListener()
        setStatusColor()
        // Watchers are attached before setData so that the prefilled setText calls already trigger
        // toggleSubmitButton and the button reflects the stored values.
        addTextWatcher()
        setData()
    }

    private fun setToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    private fun setStatusColor() {
        // The status bar colour set on the next line only takes effect while the window draws the
        // system bar backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = MpUtil.parseTeamColor(this, "", R.color.special_offer_aia)
    }

    /**
     * Prefills name, email and zip code from the stored user profile; the first and last name are
     * both split by MpUtil out of one stored user name.
     */
    private fun setData() {
        binding.firstName.setText(MpUtil.getFirstName(MpSharedPrefs.getUserName(mSharedPreferences)))
        binding.lastName.setText(MpUtil.getLastName(MpSharedPrefs.getUserName(mSharedPreferences)))
        binding.email.setText(MpSharedPrefs.getUserEmail(mSharedPreferences))
        binding.zipcode.setText(MpSharedPrefs.getUserZipCode(mSharedPreferences))
    }

    /**
     * The phone fields get their formatting watchers instead of the shared one; those watchers
     * call toggleSubmitButton themselves.
     */
    private fun addTextWatcher() {
        binding.firstName.addTextChangedListener(textWatcher)
        binding.lastName.addTextChangedListener(textWatcher)
        binding.email.addTextChangedListener(textWatcher)
        binding.zipcode.addTextChangedListener(textWatcher)
        binding.phone.addTextChangedListener(athletePhoneTextWatcher)
        binding.graduationYear.addTextChangedListener(textWatcher)
        binding.primarySport.addTextChangedListener(textWatcher)

        binding.parentFirstName.addTextChangedListener(textWatcher)
        binding.parentLastName.addTextChangedListener(textWatcher)
        binding.parentEmail.addTextChangedListener(textWatcher)
        binding.parentPhone.addTextChangedListener(parentPhoneTextWatcher)
    }

    /**
     * Both observers are bound to this activity's lifecycle, so they stop when it is destroyed.
     */
    private fun observeViewModel() {
        viewModel.loading.observe(this) {isLoading ->
            binding.progressBar.visibility = if(isLoading) View.VISIBLE else View.GONE
            binding.scrollView.visibility = if(isLoading) View.GONE else View.VISIBLE
        }

        // Only a value of exactly 200 shows the success dialog; null or any other value leaves the
        // form as it is.
        viewModel.specialOffersOptInResponse.observe(this){ response ->
            if(response != null && response == 200) {
                showOptInSuccess()
            }
        }
    }

    private fun setOnClickListener() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // The zip code is checked only when the field loses focus, and fewer than 5 characters
        // triggers an alert, matching the length rule in toggleSubmitButton.
        binding.zipcode.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                if(binding.zipcode.text.length < 5) {
                    showInvalidZipCodeAlert()
                }
            }
        }

        binding.graduationYearContainer.setOnClickListener {
            showGraduationYearDialog()
        }

        binding.primarySportContainer.setOnClickListener {
            showPrimarySportDialog()
        }

        // Reads the current field values at click time; it can only be clicked after
        // toggleSubmitButton has enabled it.
        binding.submit.setOnClickListener {
            // The request takes a list, but exactly one offer entry is built per submission.
            val ncsaOfferList = arrayListOf<NcsaSpecialOfferModel>()
            // Gender and sport are both derived by MpUtil from the single primary sport string,
            // the birth date comes from preferences, and the parent zip code is sent empty.
            ncsaOfferList.add(
                NcsaSpecialOfferModel(
                    MpSharedPrefs.getUserBornOn(mSharedPreferences),
                    binding.email.text.toString(),
                    binding.firstName.text.toString(),
                    binding.lastName.text.toString(),
                    binding.phone.text.toString(),
                    binding.zipcode.text.toString(),
                    MpUtil.getGenderFromGenderSport(binding.primarySport.text.toString()),
                    graduationYear = binding.graduationYear.text.toString().toInt(),
                    parentEmail = binding.parentEmail.text.toString(),
                    parentFirstName = binding.parentFirstName.text.toString(),
                    parentLastName = binding.parentLastName.text.toString(),
                    parentPhone = binding.parentPhone.text.toString(),
                    parentZipCode = "",
                    sport = MpUtil.getSportFromGenderSport(binding.primarySport.text.toString())

                )
            )
            viewModel.optInSpecialOffers(MpSharedPrefs.getUserId(mSharedPreferences),1, ncsaOfferList)
        }
    }

    /**
     * Makes two phrases inside the disclaimer text clickable, each opening its page in
     * WebViewActivity.
     */
    private fun setPrivacyPolicySpan() {
        val privacyPolicy = object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewActivity.start(this@NcsaAthleteActivity, WebViewModel("", "https://www.imgacademy.com/privacy-policy?website=ncsasports.org", "",""))
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(
                    this@NcsaAthleteActivity, R.color.special_offer_aia)
                // The links are drawn in the offer colour without the underline ClickableSpan adds
                // by default.
                ds.isUnderlineText = false
            }
        }

        val termsAndConditions = object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewActivity.start(this@NcsaAthleteActivity, WebViewModel("", "https://www.ncsasports.org/terms-and-conditions-of-use", "", ""))
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(
                    this@NcsaAthleteActivity, R.color.special_offer_aia)
                ds.isUnderlineText = false
            }
        }
        // Span offsets below are computed from prefixes of this exact sentence, so any wording
        // change here must be mirrored in those substrings or the links will cover the wrong
        // characters.
        var privacyPolicyText : Spannable = SpannableString("NCSA will recieve this information to set up a profile and contact you to discuss your college recruiting game plan. Your information may be shared according to NCSA’s privacy policy and terms and conditions of use.")

        // The privacy link starts right after the fixed prefix and spans "privacy policy "
        // including its trailing space.
        privacyPolicyText.setSpan(privacyPolicy,
            "NCSA will recieve this information to set up a profile and contact you to discuss your college recruiting game plan. Your information may be shared according to NCSA’s ".length, "NCSA will recieve this information to set up a profile and contact you to discuss your college recruiting game plan. Your information may be shared according to NCSA’s ".length + "privacy policy ".length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The terms link skips "and " and ends at the end of the sentence, so it covers "terms and
        // conditions of use." including the full stop.
        privacyPolicyText.setSpan(termsAndConditions,
            "NCSA will recieve this information to set up a profile and contact you to discuss your college recruiting game plan. Your information may be shared according to NCSA’s ".length + "privacy policy ".length + "and ".length, "NCSA will recieve this information to set up a profile and contact you to discuss your college recruiting game plan. Your information may be shared according to NCSA’s ".length + "privacy policy ".length + "and ".length + "terms and conditions of use.".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.ncsaPrivacyPolicy.text = privacyPolicyText
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        binding.ncsaPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Offers five consecutive graduation years, with the window moving forward one year in
     * October.
     */
    private fun showGraduationYearDialog() {
        val graduationYearList = arrayListOf<String>()

        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so OCTOBER equals 9; with a current year Y, September
        // offers Y to Y+4, while October offers Y+1 to Y+5.
        val currentMonth = calendar.get(Calendar.MONTH)

        // Up to and including September the current year is still offered
        if(currentMonth < Calendar.OCTOBER){
            graduationYearList.add("$currentYear")
            graduationYearList.add("${currentYear + 1}")
            graduationYearList.add("${currentYear + 2}")
            graduationYearList.add("${currentYear + 3}")
            graduationYearList.add("${currentYear + 4}")
        } else {
            graduationYearList.add("${currentYear + 1}")
            graduationYearList.add("${currentYear + 2}")
            graduationYearList.add("${currentYear + 3}")
            graduationYearList.add("${currentYear + 4}")
            graduationYearList.add("${currentYear + 5}")
        }
        // Picking an item writes that year into the field and re-evaluates the submit button.
        MaterialAlertDialogBuilder(this, R.style.ObdeVex_AlertDialog)
            .setTitle(R.string.select_graduation_year)
            .setItems(graduationYearList.toTypedArray()) { _, which ->
                binding.graduationYear.setText(graduationYearList[which])
                toggleSubmitButton()
            }.apply {
                create()
                show()
            }
    }

    private fun showPrimarySportDialog() {
        // The chosen string is stored as is and later split by MpUtil into gender and sport on
        // submit.
        val primarySportList = resources.getStringArray(R.array.scoreboard_sport_list)
        MaterialAlertDialogBuilder(this, R.style.ObdeVex_AlertDialog)
            .setTitle(R.string.select_primary_sport)
            .setItems(primarySportList) { _, which ->
                binding.primarySport.setText(primarySportList[which])
                toggleSubmitButton()
            }.apply {
                create()
                show()
            }
    }

    /**
     * Called after every field change or dialog pick; the button is enabled only when all rules
     * hold at once.
     */
    private fun toggleSubmitButton(){
        binding.apply {
            // A zip code needs at least 5 characters, and each phone needs at least 12, which is
            // exactly the "555-123-4567" form the phone watchers produce; both emails must also
            // pass MpUtil.isValidEmail.
            submit.isEnabled = (!firstName.text.isBlank()
                    && !lastName.text.isBlank()
                    && !email.text.isBlank()
                    && MpUtil.isValidEmail(email.text)
                    && !zipcode.text.isBlank()
                    && zipcode.text.length > 4
                    && !phone.text.isBlank()
                    && phone.text.length > 11
                    && !graduationYear.text.isBlank()
                    && !primarySport.text.isBlank()
                    && !parentFirstName.text.isBlank()
                    && !parentLastName.text.isBlank()
                    && !parentEmail.text.isBlank()
                    && MpUtil.isValidEmail(parentEmail.text)
                    && !parentPhone.text.isBlank()
                    && parentPhone.text.length > 11)
        }
    }

    /**
     * Shown only once the opt-in response is 200; it replaces the form as the last step of the
     * flow.
     */
    private fun showOptInSuccess(){
        val rect = Rect()
        // The visible display frame measured here sets the dialog width below.
        window?.decorView?.getWindowVisibleDisplayFrame(rect)

        val dialog = Dialog(this, R.style.Dialog)
        specialOfferSuccessBinding = DialogSpecialOfferSuccessBinding.inflate(layoutInflater)
        specialOfferSuccessBinding.gotIt.setTextColor(ContextCompat.getColor(this,R.color.obdevex_white))
        specialOfferSuccessBinding.gotIt.backgroundTintList = ContextCompat.getColorStateList(this, R.color.special_offer_aia)
        specialOfferSuccessBinding.successMsg.text = getString(R.string.special_offer_success_msg_ncsa)
        specialOfferSuccessBinding.gotIt.setOnClickListener {
            dialog.dismiss()
            setResult(Activity.RESULT_OK)
            finish()
        }
        dialog.setContentView(specialOfferSuccessBinding.container)
        // The width is 82% of the visible frame, truncated: a 1080 pixel wide frame gives 885
        // pixels, while the height wraps the content.
        dialog.window?.setLayout((0.82f*rect.width()).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        // Because back and outside taps cannot dismiss it, the "got it" button is the only way
        // out, and that button always sets RESULT_OK and finishes.
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Informational only: the OK button has no listener and the field keeps its short value, so
     * submit stays disabled until the zip code has at least 5 characters.
     */
    private fun showInvalidZipCodeAlert(){
        MaterialAlertDialogBuilder(this, R.style.ObdeVex_AlertDialog)
            .setTitle(R.string.oops)
            .setMessage(R.string.invalid_zipcode_warning)
            .setPositiveButton(R.string.ok, null)
            .show()
    }
}
