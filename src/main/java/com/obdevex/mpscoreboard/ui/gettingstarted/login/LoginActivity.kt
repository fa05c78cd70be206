/*
 * Runs the sign-in screen. It wires the email and password fields and hands the credentials to
 * LoginViewModel. Three LiveData streams from the view model then drive the screen: a successful
 * response opens MainActivity and clears the task, an error slides a custom toast in for three
 * seconds, and the loading flag swaps the button label for a progress indicator. Every edit in
 * either field re-checks whether the sign-in button is enabled, and a tap checks the fields again
 * before calling viewModel.login. onCreate must inject dependencies and set up the bindings before
 * init runs, because init reads both.
 */
package com.obdevex.mpscoreboard.ui.gettingstarted.login

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.obdevex.mpscoreboard.BuildConfig
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ActivityLoginBinding
import com.obdevex.mpscoreboard.databinding.CustomToastBinding
import com.obdevex.mpscoreboard.databinding.ProgressBarBinding
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.MainActivity
import com.obdevex.mpscoreboard.ui.gettingstarted.forgotpassword.ForgotPasswordActivity
import com.obdevex.mpscoreboard.utils.MpConstants
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import com.obdevex.mpscoreboard.utils.MpUtil

import javax.inject.Inject

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

class LoginActivity : AppCompatActivity() {

    /**
     * Filled by ObdeVexApp.mAppComponent.inject in onCreate; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    lateinit var viewModel: LoginViewModel
    /**
     * Generated once per onCreate and sent with every page-view call from onResume, so repeated
     * resumes share one identifier until the activity is recreated.
     */
    private var mPageViewGuid = ""
    private lateinit var binding: ActivityLoginBinding
    private lateinit var customToastBinding: CustomToastBinding
    private lateinit var progressBarBinding: ProgressBarBinding

    /**
     * Attached to both the email and the password field, so an edit in either re-runs the enable
     * check; only onTextChanged does anything.
     */
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            enableDisableSignInButton()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first because startForgotPasswordActivity and callOmniture read
        // mSharedPreferences.
        ObdeVexApp.mAppComponent.inject(this)
        mPageViewGuid = MpUtil.genPageViewGuid()
        binding = ActivityLoginBinding.inflate(layoutInflater)
        // Both extra bindings are bound to the same root rather than inflated, so their views must
        // already exist inside the login layout's hierarchy.
        customToastBinding = CustomToastBinding.bind(binding.root)
        progressBarBinding = ProgressBarBinding.bind(binding.root)
        setContentView(binding.root)
        init()
    }

    private fun init() {
        // Resets the shared static photo URI to null whenever the login screen is created.
        MpConstants.LOCAL_PHOTO_URI = null
        // Scoped to this activity, so the same LoginViewModel instance survives configuration
        // changes and the observers added in observeViewModel re-attach to its existing state.
        viewModel = ViewModelProvider(
            this, defaultViewModelProviderFactory
        ).get(LoginViewModel::class.java)

        // Quick login is only offered in QA builds
        if (BuildConfig.VERSION_NAME.contains("qa")) {
            binding.quickLogin.visibility = View.VISIBLE
        } else {
            binding.quickLogin.visibility = View.GONE
        }
        setOnClickListeners()
        progressBarBinding.progressBar.setDotColor(Color.WHITE)
        observeViewModel()
    }

    private fun setOnClickListeners() {
        binding.email.addTextChangedListener(textWatcher)
        binding.password.addTextChangedListener(textWatcher)
        binding.back.setOnClickListener { onBackPressed() }
        binding.signIn.setOnClickListener {
            signIn()
        }
        binding.forgetYourPassword.setOnClickListener { startForgotPasswordActivity() }
        // OR-ing in the underline flag keeps whatever paint flags the view already had.
        binding.hideShow.paintFlags = binding.hideShow.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.hideShow.setOnClickListener {
            // A null transformation method means the password is currently shown in plain text.
            // Each tap flips the masking and relabels the link with the action the next tap will
            // perform.
            if (binding.password.transformationMethod == null) {
                binding.password.transformationMethod = PasswordTransformationMethod()
                binding.hideShow.text = getString(R.string.show)
            } else {
                binding.password.transformationMethod = null
                binding.hideShow.text = getString(R.string.hide)
            }
            // Moves the cursor to the end after the swap; with 8 characters the selection goes to
            // index 8.
            binding.password.setSelection(binding.password.text.length)
        }
        binding.quickLogin.setOnClickListener { showQuickLoginPopup() }
        setKeyboardVisibilityListener()
    }

    private fun observeViewModel() {
        // Only a response whose error flag is false navigates; an errored response does nothing in
        // this observer.
        viewModel.loginResponseFinished.observe(this) {
            if (!it.error) {
                Log.d("startMainActivity", "time: ${System.currentTimeMillis()}")
                startMainActivity()
            }
        }
        viewModel.errorResponse.observe(this) {
            // The pair carries a status code and a message. Code 400 gets the oops heading and
            // every other code gets the we're sorry heading.
            if (it.first == 400) {
                customToastBinding.weAreSorry.text = getString(R.string.oops)
            } else {
                customToastBinding.weAreSorry.text = getString(R.string.we_re_sorry)
            }
            customToastBinding.message.text = it.second
            // The toast slides from -150dp to 45dp at once, and a runnable on the main looper
            // slides it back from 45dp to -150dp after 3000 ms. A second error inside those 3
            // seconds shows the toast again, and the first pending hide still fires on its own
            // schedule.
            Looper.getMainLooper()?.let { looper ->
                MpUtil.slideDownAndHide(
                    customToastBinding.customToastContainer, MpUtil.dpToPx(this, -150),
                    MpUtil.dpToPx(this, 45), true
                )
                Handler(looper).postDelayed({
                    MpUtil.slideDownAndHide(
                        customToastBinding.customToastContainer, MpUtil.dpToPx(this, 45),
                        MpUtil.dpToPx(this, -150), false
                    )
                }, 3000)
            }
        }
        viewModel.loadingResponse.observe(this) {
            // While loading, the label is cleared and clicks are ignored, so repeated taps cannot
            // start a second login; false restores the label and clickability.
            if (it) {
                binding.progressBar.visibility = View.VISIBLE
                binding.signIn.isClickable = false
                binding.signIn.text = ""
            } else {
                binding.progressBar.visibility = View.GONE
                binding.signIn.isClickable = true
                binding.signIn.text = getString(R.string.sign_in)
            }
        }
    }

    private fun startMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        // finishAffinity also closes the activities below this one in the task that share its
        // affinity, so pressing back in MainActivity does not return to login.
        finishAffinity()
    }

    /**
     * Checks only that each field is non-blank, email first; the first blank field gets an inline
     * error and login is not called. The email format is checked only by
     * enableDisableSignInButton.
     */
    private fun signIn() {
        if (binding.email.text.isBlank()) {
            binding.email.error = getString(R.string.please_enter_email)
        } else if (binding.password.text.isBlank()) {
            binding.password.error = getString(R.string.please_enter_password)
        } else {
            MpUtil.hideKeyboard(this)
            viewModel.login(binding.email.text.toString(), binding.password.text.toString())
        }
    }

    private fun enableDisableSignInButton() {
        // A valid email with a password of three spaces stays disabled, because isNotBlank rejects
        // whitespace-only text.
        binding.signIn.isEnabled = MpUtil.isValidEmail(binding.email.text.toString()) && binding.password.text.isNotBlank()
    }

    private fun setKeyboardVisibilityListener() {
        // When the keyboard opens, the labels shrink from 23 to 19 and from 19 to 16, the labels
        // shift by -130 and the fields and links by -160. Closing the keyboard plays the same
        // values in reverse and clears focus from both fields. The two logo alpha toggles run in
        // both branches, so their state flips on every event.
        KeyboardVisibilityEvent.setEventListener(this) {
            if (it) {
                MpUtil.sizeScaleAnimation(binding.welcomeLabel, 23f, 19f)
                MpUtil.sizeScaleAnimation(binding.signInToContinueLabel, 19f, 16f)
                MpUtil.slideUpAndHide(binding.welcomeLabel, 0f, -130f)
                MpUtil.slideUpAndHide(binding.signInToContinueLabel, 0f, -130f)
                MpUtil.slideUpAndHide(binding.email, 0f, -160f)
                MpUtil.slideUpAndHide(binding.password, 0f, -160f)
                MpUtil.slideUpAndHide(binding.hideShow, 0f, -160f)
                MpUtil.slideUpAndHide(binding.forgetYourPassword, 0f, -160f)
            } else {
                MpUtil.sizeScaleAnimation(binding.welcomeLabel, 19f, 23f)
                MpUtil.sizeScaleAnimation(binding.signInToContinueLabel, 16f, 19f)
                MpUtil.slideUpAndHide(binding.welcomeLabel, -130f, 0f)
                MpUtil.slideUpAndHide(binding.signInToContinueLabel, -130f, 0f)
                MpUtil.slideUpAndHide(binding.email, -160f, 0f)
                MpUtil.slideUpAndHide(binding.password, -160f, 0f)
                MpUtil.slideUpAndHide(binding.hideShow, -160f, 0f)
                MpUtil.slideUpAndHide(binding.forgetYourPassword, -160f, 0f)
                binding.email.clearFocus()
                binding.password.clearFocus()
            }
            MpUtil.toggleAlpha(binding.mpBigLogo)
            MpUtil.toggleAlpha(binding.mpLogo)
        }
    }

    private fun startForgotPasswordActivity() {
        // Copies the stored server choice into MpUtil.SERVER_MODE before launching, then finishes
        // this screen, so back from the forgot-password screen does not land here.
        MpUtil.SERVER_MODE = MpSharedPrefs.getServer(mSharedPreferences)
        startActivity(Intent(this, ForgotPasswordActivity::class.java))
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Reports a page view on every resume, including returns from other apps, each time with
        // the same mPageViewGuid.
        callOmniture()
    }

    private fun callOmniture() {
        // Only the first five arguments and the preferences carry values; every other position is
        // passed as an empty string.
        OmnitureUtils.callOmniture(
            "membership-sign-in", "membership", mPageViewGuid,
            "membership|membership-home|membership-sign-in|", "membership-sign-in",
            "", "",
            "", "", "",
            "", "",
            "", "", "",
            "", "",
            "", "", mSharedPreferences
        )
    }

    /**
     * Shows the quick_login_list string array in a custom list layout whose message view is
     * hidden.
     */
    private fun showQuickLoginPopup() {
        val builder = AlertDialog.Builder(this, R.style.ObdeVex_AlertDialog)
        builder.setTitle(R.string.choose)
        val list = ArrayList<String>()
        val emails = resources.getStringArray(R.array.quick_login_list)
        list.addAll(emails)
        builder.setCancelable(true)
        val adapter = ArrayAdapter(this, R.layout.textview, list.toTypedArray())
        val view = this.layoutInflater.inflate(R.layout.list_msg_dialog, null)
        val listView: ListView = view.findViewById(R.id.lv_items)
        listView.adapter = adapter
        val messageView: TextView = view.findViewById(R.id.tv_msg)
        messageView.visibility = View.GONE
        builder.setView(view)
        val dialog: AlertDialog = builder.create()
        // Each row from position 0 to 10 logs in with one fixed account pair. The mapping follows
        // list position only, so the string array must stay in the same order as these branches,
        // and a position past 10 just closes the dialog. This path skips the blank checks and the
        // keyboard hiding in signIn.
        listView.setOnItemClickListener { parent, view1, position, id ->
            dialog.dismiss()
            when (position) {
                0 -> {
                    viewModel.login("tester.one@company.example", "<PASSWORD_1>")
                }
                1 -> {
                    viewModel.login("tester.athlete@company.example", "<PASSWORD_2>")
                }
                2 -> {
                    viewModel.login("tester.two@company.example", "<PASSWORD_3>")
                }
                3 -> {
                    viewModel.login("tester.three@company.example", "<PASSWORD_1>")
                }
                4 -> {
                    viewModel.login("tester.four@company.example", "<PASSWORD_1>")
                }
                5 -> {
                    viewModel.login("parent@company.example", "<PASSWORD_1>")
                }
                6 -> {
                    viewModel.login("coach@company.example", "<PASSWORD_1>")
                }
                7 -> {
                    viewModel.login("ad@company.example", "<PASSWORD_1>")
                }
                8 -> {
                    viewModel.login("fan@company.example", "<PASSWORD_1>")
                }
                9 -> {
                    viewModel.login("tester.five@company.example", "<PASSWORD_1>")
                }
                10 -> {
                    viewModel.login("tester.six@company.example", "<PASSWORD_1>")
                }
            }
        }
        dialog.show()
    }

    companion object {
        const val IMAGE_VIEW = "0"

        /**
         * with(context) makes both the Intent and startActivity use the caller's context, so any
         * Context can open this screen.
         */
        fun start(context: Context) = with(context) {
            startActivity(Intent(this, LoginActivity::class.java))
        }
    }
}
