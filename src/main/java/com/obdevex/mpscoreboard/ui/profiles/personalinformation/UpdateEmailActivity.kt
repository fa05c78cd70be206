/*
 * Lets the user change their account email. Typing in either field rechecks whether save is
 * allowed, save sends an UpdateEmail to EditPersonalInformationViewModel, and observers on its
 * LiveData drive the progress bar, success and errors. On success the new address is stored in
 * shared preferences and the activity finishes with RESULT_OK.
 */
package com.obdevex.mpscoreboard.ui.profiles.personalinformation

import android.app.Activity
import android.content.SharedPreferences
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ActivityUpdateEmailBinding
import com.obdevex.mpscoreboard.model.profile.UpdateEmail
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import com.obdevex.mpscoreboard.utils.MpUtil
import javax.inject.Inject

class UpdateEmailActivity : AppCompatActivity() {

    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    @Inject
    lateinit var mGson: Gson

    private lateinit var binding: ActivityUpdateEmailBinding

    lateinit var viewModel: EditPersonalInformationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the @Inject fields; save() and the success observer read mSharedPreferences later,
        // and would throw on the unset lateinit if this did not run first.
        ObdeVexApp.mAppComponent.inject(this)
        binding = ActivityUpdateEmailBinding.inflate(layoutInflater)
        // Scoped to this activity, so the same view model and its LiveData survive configuration
        // changes.
        viewModel = ViewModelProvider(this)[EditPersonalInformationViewModel::class.java]
        setContentView(binding.root)
        // Runs last because the watcher and observers it sets up dereference both binding and
        // viewModel.
        initUi()
    }

    private fun initUi() {
        setToolbar()
        setOnClickListeners()
        setTextWatchers()
        observeViewModels()
    }

    private fun setToolbar() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    private fun setOnClickListeners() {
        binding.show.paintFlags = binding.show.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.show.setOnClickListener {
            // A null transformation means the password is currently shown in clear, so this click
            // masks it and relabels the link to offer showing it again.
            if (binding.password.transformationMethod == null) {
                binding.password.transformationMethod = PasswordTransformationMethod()
                binding.show.text = Html.fromHtml(getString(R.string.show))
            } else {
                binding.password.transformationMethod = null
                binding.show.text = Html.fromHtml(getString(R.string.hide))
            }
            // Puts the cursor back after the last character once the transformation changes.
            binding.password.setSelection(binding.password.length())
        }
        binding.save.setOnClickListener { save() }
    }

    /**
     * One watcher serves both fields, so an edit in either applies the same enable rule that the
     * loading observer uses.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            binding.save.isEnabled = viewModel.loading.value != true &&
                MpUtil.isValidEmail(binding.email.text) && !binding.password.text.isNullOrEmpty()
            // The show/hide link only appears when there is a password to reveal.
            if (!binding.password.text.isNullOrEmpty()) {
                binding.show.visibility = View.VISIBLE
            } else {
                binding.show.visibility = View.GONE
            }
        }
    }

    private fun setTextWatchers() {
        binding.email.addTextChangedListener(textWatcher)
        binding.password.addTextChangedListener(textWatcher)
    }

    private fun save() {
        MpUtil.hideKeyboard(this)
        // Built from the address currently saved in preferences, the typed new address and the
        // password, in that order.
        val email = UpdateEmail(
            MpSharedPrefs.getUserEmail(mSharedPreferences),
            binding.email.text.toString(),
            binding.password.text.toString()
        )
        viewModel.updateEmail(email)
    }

    private fun observeViewModels() {
        viewModel.loading.observe(this) { loading ->
            binding.progressBar.visibility =
                if (loading)
                    View.VISIBLE
                else
                    View.GONE
            // Repeats the watcher's rule so the button comes back when a request ends: loading
            // false, a valid email and password "x" give enabled.
            binding.save.isEnabled =
                (!loading && MpUtil.isValidEmail(binding.email.text) && !binding.password.text.isNullOrEmpty())

        }

        viewModel.updateEmailResponse.observe(this) {
            setResult(Activity.RESULT_OK)
            // The next save then reads this address as the current email.
            MpSharedPrefs.setUserEmail(mSharedPreferences, binding.email.text.toString())
            MpUtil.showLongToast(this, getString(R.string.email_updated))
            finish()
        }

        // The pair's second value is the message. The known unavailable-email text is swapped for
        // a localized string; anything else, null included, is shown as is.
        viewModel.errorResponse.observe(this) {
            val message =
                if (it.second.equals("New email is not available.", ignoreCase = true)) {
                    getString(R.string.email_already_exists)
                } else {
                    it.second
                }
            showAlert(getString(R.string.we_re_sorry), message)
        }
    }

    private fun showAlert(title: String, msg: String?) {
        // The OK button has no listener, so it only dismisses the dialog.
        MaterialAlertDialogBuilder(this, R.style.ObdeVex_AlertDialog)
            .setTitle(title)
            .setMessage(msg)
            .setPositiveButton(R.string.ok, null)
            .show()
    }
}
