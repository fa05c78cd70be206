/*
 * Runs the account-deletion screen, which has a close button, two links that open web pages in
 * WebViewActivity, and a delete button that asks for confirmation before calling
 * ProfileViewModel.deleteUser. The view model's loading LiveData swaps the delete button's label
 * for a progress bar while the request runs. When profileEditResponse emits true, the activity
 * resets local prefs and the database, clears push tags, logs out of Branch, opens the
 * registration/login chooser and finishes the activities in its task.
 */
package com.obdevex.mpscoreboard.ui.setting

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ActivityDeleteAccountBinding
import com.obdevex.mpscoreboard.model.WebViewModel
import com.obdevex.mpscoreboard.ui.WebViewActivity
import com.obdevex.mpscoreboard.ui.gettingstarted.registrationloginchooser.RegistrationLoginChooserActivity
import com.obdevex.mpscoreboard.ui.profiles.ProfileViewModel
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import com.urbanairship.UAirship

import io.branch.referral.Branch

import javax.inject.Inject

class DeleteAccountActivity : AppCompatActivity() {

    companion object {
        /**
         * Starts with a plain intent and no extras, so the screen needs nothing from its caller.
         */
        fun start(context: Context) = with(context) {
            startActivity(Intent(this, DeleteAccountActivity::class.java))
        }
    }

    /**
     * This field is lateinit and is set only by the inject call in onCreate, so reading it earlier
     * throws; it is read only after deletion succeeds.
     */
    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    private lateinit var binding: ActivityDeleteAccountBinding
    private lateinit var viewModel: ProfileViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before anything can reach mSharedPreferences.
        ObdeVexApp.mAppComponent.inject(this)
        binding = ActivityDeleteAccountBinding.inflate(layoutInflater)
        // The view model comes from the activity's ViewModelProvider, so the same ProfileViewModel
        // survives configuration changes and a deletion in progress keeps reporting to the
        // recreated screen.
        viewModel =
            ViewModelProvider(this, defaultViewModelProviderFactory)[ProfileViewModel::class.java]
        setContentView(binding.root)
        setSpannedStringSupportTeam()
        setOnClickListeners()
        // Observers are registered last, after the binding views they update exist.
        observeViewModel()
    }

    private fun setSpannedStringSupportTeam() {
        val hyperLinkText =
            "If you have any questions, concerns, or feedback, or wish to speak to someone regarding your account, please reach out to our support team."
        val spannableClickText = SpannableString(hyperLinkText)
        // The clickable range starts at "support team" and runs to the end of the string, so the
        // closing period is part of the link too.
        spannableClickText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                startSupportTeamActivity(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                // The link is given a colour resource and the default underline is removed, so it
                // shows as coloured text instead of a standard hyperlink.
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(
                    this@DeleteAccountActivity,
                    R.color.filter_color
                )
                ds.isUnderlineText = false
            }
        }, hyperLinkText.indexOf("support team"), hyperLinkText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.supportTeam.setText(spannableClickText)
        // Without LinkMovementMethod the TextView would draw the span but never pass taps to
        // onClick.
        binding.supportTeam.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setOnClickListeners() {
        binding.close.setOnClickListener {
            finish()
        }
        binding.deleteAccount.setOnClickListener {
            showDeleteAccountAlert()
        }
        binding.learnMoreAboutAccountDeletion.setOnClickListener {
            startDeleteInfoWebViewActivity(it)
        }
    }

    private fun startDeleteInfoWebViewActivity(view: View) {
        WebViewActivity.start(view.context, WebViewModel(
            "",
            "https://support.obdevex.com/hc/en-us/articles/4401990671771-Cancel-ObdeVex-Membership-or-Deleting-an-Athlete-Profile#:~:text=If%20you%20wish%20to%20cancel,is%20a%20100%25%20free%20membership.",
            "",
            "",
            true
        ))
    }

    private fun startSupportTeamActivity(view: View) {
        // Only the address differs from startDeleteInfoWebViewActivity; both build WebViewModel
        // with the same empty strings and trailing true.
        WebViewActivity.start(view.context, WebViewModel(
            "",
            "https://support.obdevex.com/hc/en-us",
            "",
            "",
            true
        ))
    }

    private fun showDeleteAccountAlert() {
        // Deletion starts only from the positive button; Cancel passes a null listener, so that
        // button just dismisses the dialog.
        MaterialAlertDialogBuilder(this, R.style.Warning_AlertDialog)
            .setTitle(R.string.delete_account)
            .setMessage(getString(R.string.delete_my_account_msg))
            .setPositiveButton(R.string.delete) { _, _ ->
                viewModel.deleteUser()
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun observeViewModel() {
        // While loading, the button is made unclickable and its label is blanked so the progress
        // bar shows in its place, which blocks repeated deletes; when loading turns false, the
        // label and clicks come back.
        viewModel.loading.observe(this) { isLoading ->
            if (isLoading) {
                binding.progressBar.visibility = View.VISIBLE
                binding.deleteAccount.isClickable = false
                binding.deleteAccount.text = ""
            } else {
                binding.progressBar.visibility = View.GONE
                binding.deleteAccount.isClickable = true
                binding.deleteAccount.text = getString(R.string.delete_account)
            }
        }
        // Only a true value starts the cleanup; false leaves the user on this screen.
        viewModel.profileEditResponse.observe(this) {
            if (it) {
                performDeleteUserMiscTasksAction()
            }
        }
    }

    /**
     * Local prefs and the database are reset first, then the chooser is started and push tags and
     * the Branch session are cleared; finishAffinity comes last and closes this activity and those
     * beneath it, so Back from the chooser does not return to them.
     */
    private fun performDeleteUserMiscTasksAction() {
        MpSharedPrefs.createPrefs(mSharedPreferences)
        viewModel.deleteDatabase()
        val intent = Intent(this, RegistrationLoginChooserActivity::class.java)
        startActivity(intent)
        UAirship.shared().channel.editTags().clear().apply()
        Branch.getInstance().logout()
        finishAffinity()
    }
}
