/*
 * Lets a statistician pick a coach for the team passed in the launching intent, or type in a new
 * coach's name and email, and then hands the chosen Coach to StatisticianSendRequestActivity.
 * onCreate injects preferences, builds the bindings and the view model, and then initUi reads the
 * team, wires the listeners and observers, and asks the view model for public coaches. The
 * coachListResponse observer rebuilds two parallel lists: the coaches and their full names. The
 * picker dialog shows the names, and the Next button maps the chosen label back to a coach by
 * index. Input errors and view model errors both use one slide-in toast, shown by showErrorDialog.
 */
package com.obdevex.mpscoreboard.ui.gettingstarted.statisticianaccess

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ActivitySelectCoachBinding
import com.obdevex.mpscoreboard.databinding.CustomToastBinding
import com.obdevex.mpscoreboard.model.coachaccess.Coach
import com.obdevex.mpscoreboard.model.favorites.Team
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.gettingstarted.coachaccess.CoachAccessViewModel
import com.obdevex.mpscoreboard.utils.MpUtil
import javax.inject.Inject

class SelectCoachActivity : AppCompatActivity() {
    companion object {
        /**
         * Key for the team extra, shared by start, which writes it, and initUi, which reads it
         * back.
         */
        const val TEAM = "0"

        /**
         * Puts the team, which may be null, into a bundle under TEAM and launches this activity
         * from the given context.
         */
        fun start(context: Context, team: Team?) = with(context) {
            val intent = Intent(this, SelectCoachActivity::class.java).apply {
                val bundle = Bundle().apply {
                    putParcelable(TEAM, team)
                }
                putExtras(bundle)
            }
            startActivity(intent)
        }
    }

    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    private lateinit var binding: ActivitySelectCoachBinding
    private lateinit var customToastBinding: CustomToastBinding
    lateinit var viewModel: CoachAccessViewModel

    var team: Team? = null
    /**
     * Kept parallel with coachListString: name i is the fullName of coach i, and callNextEvent
     * depends on that match.
     */
    private var coachList: MutableList<Coach> = mutableListOf()
    private var coachListString: MutableList<String> = mutableListOf()
    /**
     * Generated once in onCreate and reused by every onResume tracking call, so repeated resumes
     * report the same page view id.
     */
    private var mPageViewGuid = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ObdeVexApp.mAppComponent.inject(this)
        mPageViewGuid = MpUtil.genPageViewGuid()
        binding = ActivitySelectCoachBinding.inflate(layoutInflater)
        // Bound to the same root view, so the toast views live inside this screen's layout.
        customToastBinding = CustomToastBinding.bind(binding.root)
        viewModel = ViewModelProvider(this)[CoachAccessViewModel::class.java]
        setContentView(binding.root)
        initUi()
    }

    private fun initUi() {
        team = intent.getParcelableExtra(TEAM)

        setToolbar()
        setStatusColor()
        setOnClickListeners()
        observeViewModels()

        // Runs after observeViewModels, so the observers are already in place when loading, error
        // and list results arrive.
        viewModel.getPublicCoaches(team)
    }

    private fun setToolbar() {
        binding.apply {
            setSupportActionBar(toolbar)
            toolbar.setNavigationOnClickListener { onBackPressed() }
        }
    }

    private fun setStatusColor() {
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(this@SelectCoachActivity, R.color.report_score_color)
        }
    }

    private fun setOnClickListeners() {
        binding.apply {
            buttonSelectCoach.setOnClickListener { showCoachesPopup() }
            // Each field's selected state follows its focus, gained or lost.
            firstName.onFocusChangeListener = OnFocusChangeListener { _: View?, hasFocus: Boolean -> firstName.isSelected = hasFocus }
            lastName.onFocusChangeListener = OnFocusChangeListener { _: View?, hasFocus: Boolean -> lastName.isSelected = hasFocus }
            email.onFocusChangeListener = OnFocusChangeListener { _: View?, hasFocus: Boolean -> email.isSelected = hasFocus }
            firstName.addTextChangedListener(textWatcher)
            lastName.addTextChangedListener(textWatcher)
            email.addTextChangedListener(textWatcher)

            buttonNext.setOnClickListener {
                // The fields are checked only while the new-coach form is visible: first for bad
                // words in any field, then for email format. A failure shows the toast and does
                // not move on.
                when (addNewCoachContainer.visibility) {
                    View.VISIBLE -> when {
                        MpUtil.containsBadWord(firstName) || MpUtil.containsBadWord(lastName) || MpUtil.containsBadWord(email) -> {
                            customToastBinding.weAreSorry.text = getString(R.string.oops)
                            customToastBinding.message.text = getString(R.string.offensive_language)
                            showErrorDialog()
                        }
                        !MpUtil.isValidEmail(email.text) -> {
                            customToastBinding.weAreSorry.text = getString(R.string.oops)
                            customToastBinding.message.text = getString(R.string.invalid_email_address)
                            showErrorDialog()
                        }
                        else -> callNextEvent()
                    }
                    else -> callNextEvent()
                }
            }
        }
    }

    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            binding.apply {
                // Next is enabled only when all three fields are non-blank; text made only of
                // whitespace counts as blank.
                val isValid = firstName.text.isNotBlank() && lastName.text.isNotBlank() && email.text.isNotBlank()
                buttonNext.isEnabled = isValid
            }
        }

        override fun afterTextChanged(s: Editable) {}
    }

    private fun callNextEvent() {
        StatisticianSendRequestActivity.start(
            this@SelectCoachActivity,
            team,
            coachList[coachListString.indexOf(binding.buttonSelectCoach.text.toString())].apply {
                // A coach with no userId takes the typed first name, last name and email. This
                // changes the object held in coachList itself.
                if (userId == null) {
                    userFirstName = binding.firstName.text.toString()
                    userLastName = binding.lastName.text.toString()
                    userEmail = binding.email.text.toString()
                }
            }
        )
    }

    private fun observeViewModels() {
        // One non-cancelable loading dialog is built here and reused: a loading value of true
        // shows it, and false or null dismisses it.
        AlertDialog.Builder(this).apply {
            setCancelable(false)
            setView(R.layout.layout_loading_dialog)
            val loadingDialog = create()
            viewModel.apply {
                loading.observe(this@SelectCoachActivity) {
                    when (it) {
                        true -> loadingDialog.show()
                        else -> loadingDialog.dismiss()
                    }
                }
                // Shows the view model's error text in the toast, under the sorry title.
                errorResponse.observe(this@SelectCoachActivity) {
                    customToastBinding.weAreSorry.text = getString(R.string.we_re_sorry)
                    customToastBinding.message.text = it
                    showErrorDialog()
                }
                coachListResponse.observe(this@SelectCoachActivity) {
                    coachList.clear()
                    coachListString.clear()
                    // Each response replaces both lists, with the blank coach always added last.
                    // For example, two coaches A and B give three entries: A, B, then the blank
                    // coach's name. A null response leaves only the blank coach.
                    it?.run { coachList.addAll(0, this) }
                    coachList.add(Coach.getBlankCoach())
                    coachList.forEach { coach ->
                        coachListString.add(coach.fullName)
                    }
                }
            }
        }
    }

    private fun showCoachesPopup() {
        MaterialAlertDialogBuilder(this, R.style.ObdeVex_AlertDialog)
            .setTitle(R.string.select_coach)
            .setItems(coachListString.toTypedArray()) { _, position ->
                binding.apply {
                    buttonSelectCoach.text = coachListString[position]
                    // The label is trimmed before it is compared. Choosing the new-coach entry
                    // shows the form and sets Next from the current field contents; any other
                    // choice hides the form and enables Next at once.
                    when (coachListString[position].trim() == "Add New Coach") {
                        true -> {
                            addNewCoachContainer.visibility = View.VISIBLE
                            buttonNext.isEnabled = firstName.text.isNotBlank() && lastName.text.isNotBlank() && email.text.isNotBlank()
                        }
                        false -> {
                            addNewCoachContainer.visibility = View.GONE
                            buttonNext.isEnabled = true
                        }
                    }
                }
            }
            .create()
            .show()
    }

    private fun showErrorDialog() {
        Looper.getMainLooper()?.run {
            // Slides the toast container from -150 dp to 45 dp right away, then 3000 ms later
            // moves it from 45 dp back to -150 dp, with the final flag set to false.
            MpUtil.slideDownAndHide(customToastBinding.customToastContainer, MpUtil.dpToPx(this@SelectCoachActivity, -150), MpUtil.dpToPx(this@SelectCoachActivity, 45), true)
            Handler(this).postDelayed({
                MpUtil.slideDownAndHide(customToastBinding.customToastContainer, MpUtil.dpToPx(this@SelectCoachActivity, 45), MpUtil.dpToPx(this@SelectCoachActivity, -150), false)
            }, 3000)
        }
    }

    override fun onResume() {
        super.onResume()
        // Sends a tracking call on every resume, including when the user returns from the next
        // screen.
        callOmniture()
    }

    private fun callOmniture() {
        // Passes the page name, section, page view id and hierarchy by position; the long run of
        // empty strings fills the remaining positional parameters.
        OmnitureUtils.callOmniture(
            "select-coach",
            "membership_access",
            mPageViewGuid,
            "membership|statistician-access|select-coach|",
            "select-coach",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            mSharedPreferences
        )
    }
}
