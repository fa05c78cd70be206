/*
 * Screen where the user types an email address and asks for a password reset link. onCreate
 * injects the preferences, builds the view binding and the view model, and then calls init to wire
 * the toolbar, the text watcher, the button and the LiveData observers. The view model reports the
 * request through three streams: a success flag turns the screen into a back-to-login state, an
 * error pair drives a sliding toast, and a loading flag shows the progress bar. Going back also
 * opens the login screen.
 */
package com.obdevex.mpscoreboard.ui.gettingstarted.forgotpassword

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ActivityForgotPasswordBinding
import com.obdevex.mpscoreboard.databinding.CustomToastBinding
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.gettingstarted.login.LoginActivity
import com.obdevex.mpscoreboard.utils.MpUtil
import javax.inject.Inject

class ForgotPasswordActivity : AppCompatActivity() {

    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    private lateinit var binding: ActivityForgotPasswordBinding
    private lateinit var customToastBinding: CustomToastBinding
    /**
     * Generated once per onCreate and reused by every onResume analytics call, so coming back to
     * this screen reports the same page-view id.
     */
    private var mPageViewGuid = "";
    lateinit var viewModel: ForgotPasswordViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen before onResume, because callOmniture reads mSharedPreferences.
        ObdeVexApp.mAppComponent.inject(this)
        mPageViewGuid = MpUtil.genPageViewGuid()

        binding = ActivityForgotPasswordBinding.inflate(layoutInflater)
        // Looks up the toast's views inside this screen's inflated layout, so the toast is part of
        // this layout rather than a separate window.
        customToastBinding = CustomToastBinding.bind(binding.root)
        viewModel =
            ViewModelProvider(this, defaultViewModelProviderFactory).get(ForgotPasswordViewModel::class.java)
        setContentView(binding.root)
        init()
    }

    private fun init() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.email.addTextChangedListener(textWatcher)
        binding.sendResetLink.setOnClickListener {
            // After a successful request the button turns into "back to login"
            if (binding.sendResetLink.text.toString() == getString(R.string.back_to_login)) {
                onBackPressed();
            } else {
                // The outcome does not come back from this call; it arrives only through the
                // observers registered in observeViewModel.
                viewModel.resetPassword(binding.email.text.toString())
            }
        }
        observeViewModel();

    }


    private fun enableDisableSendResetLinkButton() {
        // Runs on every text change and again when loading ends, so the button always matches the
        // text currently in the field.
        binding.sendResetLink.isEnabled = MpUtil.isValidEmail(binding.email.text);
    }

    /**
     * Only onTextChanged does any work; the other two callbacks are required by the interface.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            enableDisableSendResetLinkButton()
        }

        override fun afterTextChanged(s: Editable?) {

        }

    }

    private fun observeViewModel() {
        viewModel.getForgotPasswordResponse().observe(this) {
            if (it == true) {
                setBackToLoginUi()
            }
        };
        viewModel.getErrorResponse().observe(this) {
            // A 400 code gets a fixed "account not found" message, and any other code shows the
            // text taken from the server's error body.
            if (it.first == 400) {
                customToastBinding.message.text = getString(R.string.an_account_with_this_email_could_not_be_found)
                customToastBinding.weAreSorry.text = getString(R.string.oops)
            }else{
                customToastBinding.weAreSorry.text = getString(R.string.we_re_sorry)
                customToastBinding.message.text = it.second;
            }
            // Each error slides the toast from -150dp to 45dp, and after 3000 ms it slides back
            // from 45dp to -150dp; each error schedules its own hide.
            val mainLooper = Looper.getMainLooper()
            if (mainLooper != null) {
                // Slide the toast in, then hide it again after 3 seconds
                MpUtil.slideDownAndHide(customToastBinding.customToastContainer, MpUtil.dpToPx(this, -150), MpUtil.dpToPx(this, 45), true)
                Handler(mainLooper).postDelayed({
                    MpUtil.slideDownAndHide(customToastBinding.customToastContainer, MpUtil.dpToPx(this, 45), MpUtil.dpToPx(this, -150), false)
                }, 3000)
            }
        };
        viewModel.getLoading().observe(this) {
            if (it == true) {
                binding.progressBar.visibility = View.VISIBLE
                // Disabled while the request runs so it cannot be sent twice; when loading ends it
                // is enabled again through email validation.
                binding.sendResetLink.isEnabled = false
            } else {
                binding.progressBar.visibility = View.GONE
                enableDisableSendResetLinkButton()
            }
        };
    }

    private fun setBackToLoginUi() {
        // This text is what the click listener compares against to choose between going back and
        // sending.
        binding.sendResetLink.text=getString(R.string.back_to_login);
        binding.sendResetLink.isEnabled=true;
        binding.resetPasswordMsg.text=getString(R.string.back_to_login_msg)
        // The field is only hidden and keeps its text, so the re-validation that follows loading
        // still enables the button.
        binding.email.visibility=View.GONE;
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Starts the login screen after the default back handling.
        LoginActivity.start(this)
    }
    override fun onResume() {
        super.onResume()
        // Sends a page-view event on every resume, not just the first.
        callOmniture()
    }
    private fun callOmniture() {
        OmnitureUtils.callOmniture(
        "reset-password",
        "membership_registration",
        mPageViewGuid,
        "membership|registration|reset-password|",
        "reset-password",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        mSharedPreferences
    )
    }
}
