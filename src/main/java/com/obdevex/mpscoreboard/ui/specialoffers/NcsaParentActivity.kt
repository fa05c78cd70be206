/*
 * Collects a parent's contact details and one or more athlete rows, then submits them as a special
 * offer opt-in through SpecialOffersViewModel. Parent fields are prefilled from shared
 * preferences, and every watched edit calls toggleSubmitButton, which enables submit only when
 * each athlete row and the parent fields pass validation. Athlete rows are inflated into
 * athleteViewsContainer, where they can be added or removed, and each row picks its graduation
 * year and sport from dialogs. On submit, each row becomes one NcsaSpecialOfferModel carrying
 * copies of the shared parent fields. A response of 200 opens a success dialog that finishes with
 * RESULT_OK.
 */
package com.obdevex.mpscoreboard.ui.specialoffers

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.iterator
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ActivityNcsaParentBinding
import com.obdevex.mpscoreboard.databinding.DialogSpecialOfferSuccessBinding
import com.obdevex.mpscoreboard.databinding.ItemAthleteDetailsParentNcsaBinding
import com.obdevex.mpscoreboard.model.WebViewModel
import com.obdevex.mpscoreboard.model.specialoffers.NcsaSpecialOfferModel
import com.obdevex.mpscoreboard.ui.WebViewActivity
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import com.obdevex.mpscoreboard.utils.MpUtil
import java.util.Calendar
import javax.inject.Inject

class NcsaParentActivity : AppCompatActivity() {
    /**
     * Inflated in init before any view is touched. Every other method reads views through this
     * binding.
     */
    private lateinit var binding: ActivityNcsaParentBinding
    private lateinit var viewModel: SpecialOffersViewModel
    /**
     * Reassigned each time showOptInSuccess runs. It only holds the content of the latest success
     * dialog.
     */
    private lateinit var specialOfferSuccessBinding: DialogSpecialOfferSuccessBinding

    /**
     * Filled by the app component in onCreate. setData and the submit handler read the stored user
     * values from it.
     */
    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before init, because setData reads mSharedPreferences during init.
        ObdeVexApp.mAppComponent.inject(this)
        init()
        observeViewModel()
    }

    /**
     * The order matters. The binding and content view come first, and the view model is created
     * before observeViewModel uses it. setData runs after the watchers are attached, so the
     * prefilled text already triggers toggleSubmitButton. At that point the athlete container is
     * still empty, so submit stays disabled until addAthleteView adds the first row.
     */
    private fun init() {
        binding = ActivityNcsaParentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolbar()
        setPrivacyPolicySpan()
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory).get(
            SpecialOffersViewModel::
            class.java
        )
        setOnClickListener()
        setStatusColor()
        addTextWatcher()
        setData()
        addAthleteView()
    }

    private fun setToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    private fun setStatusColor() {
        val window = window
        // The status bar colour is only drawn by the app when this flag is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = MpUtil.parseTeamColor(this, "", R.color.special_offer_aia)
    }

    private fun setData() {
        // Both name fields split the same stored user name through MpUtil, one taking the first
        // name and one the last.
        binding.parentFirstName.setText(MpUtil.getFirstName(MpSharedPrefs.getUserName(mSharedPreferences)))
        binding.parentLastName.setText(MpUtil.getLastName(MpSharedPrefs.getUserName(mSharedPreferences)))
        binding.parentEmail.setText(MpSharedPrefs.getUserEmail(mSharedPreferences))
        binding.parentZipcode.setText(MpSharedPrefs.getUserZipCode(mSharedPreferences))
    }

    private fun addTextWatcher() {
        binding.parentFirstName.addTextChangedListener(textWatcher)
        binding.parentLastName.addTextChangedListener(textWatcher)
        binding.parentEmail.addTextChangedListener(textWatcher)
        // The phone field gets its own watcher, which adds hyphens before it re-validates.
        binding.parentPhone.addTextChangedListener(parentPhoneTextWatcher)
        binding.parentZipcode.addTextChangedListener(textWatcher)
    }


    /**
     * Created as a property initializer at construction time, so it already exists when init
     * attaches it in onCreate. Every text change re-runs the whole form validation.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int,
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int,
        ) {
            toggleSubmitButton()
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    private fun observeViewModel() {
        // While loading, the progress bar replaces the scroll view so the form can't be edited
        // mid-request.
        viewModel.loading.observe(this) {
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
            binding.scrollView.visibility = if (it) View.GONE else View.VISIBLE
        }
        viewModel.specialOffersOptInResponse.observe(this) {
            when {
                // Only a response of 200 opens the success dialog. Any other value is ignored and
                // leaves the form as it is.
                it == 200 -> {
                    showOptInSuccess()
                }
            }
        }
    }

    private fun setOnClickListener() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // The check runs only when the field loses focus. Fewer than five characters shows an
        // alert but doesn't clear the field, and toggleSubmitButton still keeps submit disabled.
        binding.parentZipcode.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                if (binding.parentZipcode.text.length < 5) {
                    showInvalidZipCodeAlert()
                }
            }
        }

        binding.submit.setOnClickListener {
            val ncsaSpecialOfferModelList: MutableList<NcsaSpecialOfferModel> = ArrayList()
            // Each child of the container is treated as one athlete row and rebound to read its
            // fields.
            for (athleteView in binding.athleteViewsContainer) {
                val itemBinding: ItemAthleteDetailsParentNcsaBinding =
                    ItemAthleteDetailsParentNcsaBinding.bind(athleteView)
                // Arguments are positional. The gender and the sport both come from the same
                // primary sport label through MpUtil. parseInt can't fail on blank text here,
                // because submit is only enabled once the graduation year is non-blank and filled
                // from the year picker.
                val ncsaSpecialOfferModel: NcsaSpecialOfferModel = NcsaSpecialOfferModel(
                    null,
                    itemBinding.email.text.toString(),
                    itemBinding.firstName.text.toString(),
                    itemBinding.lastName.text.toString(),
                    "",
                    "",
                    MpUtil.getGenderFromGenderSport(
                        itemBinding.primarySport.text.toString()
                    ),
                    Integer.parseInt(itemBinding.graduationYear.text.toString()),
                    binding.parentEmail.text.toString(),
                    binding.parentFirstName.text.toString(),
                    binding.parentLastName.text.toString(),
                    binding.parentPhone.text.toString(),
                    binding.parentZipcode.text.toString(),
                    MpUtil.getSportFromGenderSport(itemBinding.primarySport.text.toString()),
                )
                // The parent fields are repeated in every model, so two athletes produce two
                // models with the same parent data.
                ncsaSpecialOfferModelList.add(ncsaSpecialOfferModel)
            }
            // The stored user id, the fixed value 2 and the list go to the view model. The result
            // comes back through specialOffersOptInResponse.
            viewModel.optInSpecialOffers(
                MpSharedPrefs.getUserId(mSharedPreferences),
                2,
                ncsaSpecialOfferModelList
            )
        }
    }

    /**
     * Two link spans sit inside one notice string. Their offsets come from the lengths of the text
     * fragments that come before each link.
     */
    private fun setPrivacyPolicySpan() {
        val policySpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                // prevent default black color
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(
                    this@NcsaParentActivity,
                    R.color.special_offer_aia
                )
                // The link keeps the offer colour with no underline, so it blends into the notice
                // text.
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                // callback for clicking on privacy policy
                val webViewModel =
                    WebViewModel("", "https://www.imgacademy.com/privacy-policy?website=ncsasports.org", "", "")
                WebViewActivity.start(this@NcsaParentActivity, webViewModel)
            }
        }

        val termsAndConditionsSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                // prevent default black color
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(
                    this@NcsaParentActivity,
                    R.color.special_offer_aia
                )
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                // callback for clicking on terms and conditions
                val webViewModel = WebViewModel("", "https://www.ncsasports.org/terms-and-conditions-of-use", "", "")
                WebViewActivity.start(this@NcsaParentActivity, webViewModel)
            }
        }
        // The prefix literal in both setSpan calls must match this string exactly. If the wording
        // changes, every offset shifts and the links cover the wrong words.
        val ss = SpannableString("NCSA will recieve this information to set up a profile and contact you to discuss your college recruiting game plan. Your information may be shared according to NCSA’s privacy policy and terms and conditions of use.")
        // The first span starts right after the prefix and covers the privacy policy fragment,
        // including its trailing space.
        ss.setSpan(
            policySpan,
            "NCSA will recieve this information to set up a profile and contact you to discuss your college recruiting game plan. Your information may be shared according to NCSA’s ".length,
            "NCSA will recieve this information to set up a profile and contact you to discuss your college recruiting game plan. Your information may be shared according to NCSA’s ".length +
                    "privacy policy ".length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The second span skips the first link and the following joining word, then runs to the
        // end of the string, including the final period.
        ss.setSpan(
            termsAndConditionsSpan,
            "NCSA will recieve this information to set up a profile and contact you to discuss your college recruiting game plan. Your information may be shared according to NCSA’s ".length + "privacy policy ".length + "and ".length,
            "NCSA will recieve this information to set up a profile and contact you to discuss your college recruiting game plan. Your information may be shared according to NCSA’s ".length +
                    "privacy policy ".length + "and ".length + "terms and conditions of use.".length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.ncsaPrivacyPolicy.text = ss
        // Without LinkMovementMethod the ClickableSpans would draw but ignore taps.
        binding.ncsaPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Inserts hyphens as digits are typed. For example, typing 5551 (length 4) becomes 555-1, and
     * typing 555-1234 (length 8) becomes 555-123-4. A full number such as 555-123-4567 is 12
     * characters, which is what toggleSubmitButton requires.
     */
    private val parentPhoneTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int,
        ) {
        }

        // setText here fires this watcher again. The second pass sees length 5 or 9, matches no
        // case, and only re-validates.
        override fun afterTextChanged(editable: Editable?) {
            val phone: String = binding.parentPhone.text.toString()
            val length: Int = binding.parentPhone.text.length
            // Skipping text that ends in a hyphen or space lets backspace remove a hyphen without
            // it being put back. For example, deleting from 555-1 leaves 555-, which is left
            // alone.
            if (!phone.endsWith("-") && !phone.endsWith(" ") && !phone.endsWith(" ")) {
                when (length) {
                    // The hyphen goes before the last typed character, and the cursor is moved to
                    // the end because setText resets the selection.
                    4 -> {
                        binding.parentPhone.setText(
                            StringBuilder(phone).insert(
                                phone.length - 1,
                                "-"
                            ).toString()
                        )
                        binding.parentPhone.setSelection(binding.parentPhone.text.length)
                    }

                    8 -> {
                        binding.parentPhone.setText(
                            StringBuilder(phone).insert(
                                phone.length - 1,
                                "-"
                            ).toString()
                        )
                        binding.parentPhone.setSelection(binding.parentPhone.text.length)
                    }
                }
                // Validation runs only when the text doesn't end in a separator. After deleting
                // down to a trailing hyphen, the button keeps its previous state until the next
                // edit.
                toggleSubmitButton()
            }
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int,
        ) {
        }
    }

    /**
     * Starts as false, so an empty container always disables submit.
     */
    private fun toggleSubmitButton() {
        var isEnabled = false
        // Parent fields are checked again for every row. The loop stops at the first failing row,
        // so the result is true only if every row passes.
        for (athleteView in binding.athleteViewsContainer) {
            val itemBinding = ItemAthleteDetailsParentNcsaBinding.bind(athleteView)
            // The phone must be longer than 11 characters, which means the 12-character hyphenated
            // form. The zip code must be at least 5 characters.
            isEnabled = if (
                itemBinding.firstName.text.isNotBlank() &&
                itemBinding.lastName.text.isNotBlank() &&
                itemBinding.email.text.isNotBlank() &&
                MpUtil.isValidEmail(itemBinding.email.text) &&
                itemBinding.graduationYear.text.isNotBlank() &&
                itemBinding.primarySport.text.isNotBlank() &&

                binding.parentFirstName.text.isNotBlank() &&
                binding.parentLastName.text.isNotBlank() &&
                binding.parentEmail.text.isNotBlank() &&
                MpUtil.isValidEmail(binding.parentEmail.text) &&
                binding.parentPhone.text.isNotBlank() &&
                binding.parentPhone.text.length > 11 &&
                binding.parentZipcode.text.isNotBlank() &&
                binding.parentZipcode.text.length > 4
            ) {
                true
            } else {
                false
            }

            if (!isEnabled) {
                break
            }
        }
        binding.submit.isEnabled = isEnabled
    }

    /**
     * The visible display frame gives the usable window width, which sets the dialog size further
     * down.
     */
    private fun showOptInSuccess() {
        val rect = Rect()
        val window: Window? = window
        window?.decorView?.getWindowVisibleDisplayFrame(rect)
        val dialog = Dialog(this, R.style.Dialog)
        // The success dialog is built fresh on every call, with the offer colour on the button and
        // the offer-specific message.
        specialOfferSuccessBinding = DialogSpecialOfferSuccessBinding.inflate(layoutInflater)

        specialOfferSuccessBinding.gotIt.setTextColor(ContextCompat.getColor(this, R.color.obdevex_white))
        specialOfferSuccessBinding.gotIt.backgroundTintList =
            ContextCompat.getColorStateList(this, R.color.special_offer_aia)
        specialOfferSuccessBinding.successMsg.text = getString(R.string.special_offer_success_msg_ncsa)
        // Dismissing, setting RESULT_OK and finishing are the only way out, because the dialog
        // can't be cancelled.
        specialOfferSuccessBinding.gotIt.setOnClickListener {
            dialog.dismiss()
            setResult(Activity.RESULT_OK)
            finish()
        }
        // The dialog width is 82% of the visible frame, truncated. For example, 1080 px gives 885
        // px.
        dialog.setContentView(specialOfferSuccessBinding.container)
        //setting width and height of the dialog
        dialog.window?.setLayout((rect.width() * 0.82f).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Appends one athlete row and wires its text watchers and pickers. The graduation year and
     * sport fields get no watcher, because their pickers call toggleSubmitButton directly.
     */
    private fun addAthleteView() {
        val itemBinding = ItemAthleteDetailsParentNcsaBinding.inflate(layoutInflater)
        binding.athleteViewsContainer.addView(itemBinding.root)
        itemBinding.firstName.addTextChangedListener(textWatcher)
        itemBinding.lastName.addTextChangedListener(textWatcher)
        itemBinding.email.addTextChangedListener(textWatcher)
        // Calendar months start at zero, so the check below is true from January through
        // September. In those months the five offered years start at the current year. From
        // October on, they start at the next year.
        itemBinding.graduationYearContainer.setOnClickListener {
            val arrayList = ArrayList<String>()
            val calendar = Calendar.getInstance()
            val month: Int = calendar.get(Calendar.MONTH)
            val year: Int = calendar.get(Calendar.YEAR)
            var yearList: Array<String>
            // before October the current year is still offered
            if (month < Calendar.OCTOBER) {
                arrayList.add("" + year)
                arrayList.add("" + (year + 1))
                arrayList.add("" + (year + 2))
                arrayList.add("" + (year + 3))
                arrayList.add("" + (year + 4))
                yearList = arrayList.toTypedArray()
            } else {
                arrayList.add("" + (year + 1))
                arrayList.add("" + (year + 2))
                arrayList.add("" + (year + 3))
                arrayList.add("" + (year + 4))
                arrayList.add("" + (year + 5))
                yearList = arrayList.toTypedArray()
            }

            // Choosing a year writes it into the row and re-validates, since the label has no text
            // watcher.
            val materialAlertDialogBuilder: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(
                this,
                R.style.ObdeVex_AlertDialog
            ).setTitle(R.string.select_graduation_year)
                .setItems(yearList) { dialog: DialogInterface?, which: Int ->
                    itemBinding.graduationYear.text = arrayList[which]
                    toggleSubmitButton()
                }
            materialAlertDialogBuilder.create()
            materialAlertDialogBuilder.show()
        }

        // The chosen sport label is stored as shown, and submit later parses it into gender and
        // sport.
        itemBinding.primarySportContainer.setOnClickListener {
            val sportListCharSequence: Array<String>? = resources?.getStringArray(R.array.scoreboard_sport_list)
            val materialAlertDialogBuilder: MaterialAlertDialogBuilder =
                MaterialAlertDialogBuilder(this, R.style.ObdeVex_AlertDialog).setTitle(R.string.select_primary_sport)
                    .setItems(sportListCharSequence) { dialog: DialogInterface?, which: Int ->
                        itemBinding.primarySport.text = sportListCharSequence?.get(which) ?: ""
                        toggleSubmitButton()
                    }
            materialAlertDialogBuilder.create()
            materialAlertDialogBuilder.show()
        }

        // The button's current label decides its action. Add turns this row's button into remove
        // and appends a new row.
        itemBinding.addAthlete.setOnClickListener {
            if (itemBinding.addAthlete.text.toString() == getString(R.string.plus_add_athlete)) {
                // With more than nine rows already present, no row is added, so the container
                // holds at most ten.
                if (binding.athleteViewsContainer.childCount > 9) {
                    showMaxAthletesAddedAlert()
                } else {
                    itemBinding.addAthlete.text = getString(R.string.minus_remove_athlete)
                    addAthleteView()
                }
            } else {
                binding.athleteViewsContainer.removeView(itemBinding.athleteDetailContainer)
            }
            // Runs after both adding and removing, because either one changes the set of rows
            // being validated.
            toggleSubmitButton()
        }
    }

    /**
     * Shown when the row limit is reached. Its OK button only closes the dialog.
     */
    private fun showMaxAthletesAddedAlert() {
        MaterialAlertDialogBuilder(this, R.style.ObdeVex_AlertDialog).setTitle(R.string.we_re_sorry)
            .setMessage(R.string.max_athlete_reached_warning)
            .setPositiveButton(R.string.ok, null).show()
    }

    /**
     * Shown when the zip field loses focus with fewer than five characters. Its OK button only
     * closes the dialog.
     */
    private fun showInvalidZipCodeAlert() {
        MaterialAlertDialogBuilder(this, R.style.ObdeVex_AlertDialog).setTitle(R.string.oops)
            .setMessage(R.string.invalid_zipcode_warning)
            .setPositiveButton(R.string.ok, null).show()
    }
}
