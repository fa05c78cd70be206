/*
 * Lets the signed-in user change their password. onCreate injects dependencies, binds the layout
 * and the view model, then wires the toolbar, click handlers, text watchers and observers. One
 * shared watcher and the loading observer apply the same rule for enabling Save. save() checks the
 * new fields before passing an UpdatePassword built from the three fields and the stored user id
 * to the view model. A success response closes the screen with RESULT_OK, and an error response
 * opens a dialog.
 */
package com.obdevex.mpscoreboard.ui.profiles.personalinformation

import android.graphics.Paint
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
import com.obdevex.mpscoreboard.databinding.ActivityUpdatePasswordBinding
import com.obdevex.mpscoreboard.model.profile.UpdatePassword
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import com.obdevex.mpscoreboard.utils.MpUtil
import java.util.regex.Pattern
import javax.inject.Inject
import android.content.SharedPreferences
import android.os.Bundle

class UpdatePasswordActivity: AppCompatActivity() {

    private lateinit var binding: ActivityUpdatePasswordBinding
    // Requires at least one uppercase letter, one digit and one lowercase letter
    private val PASSWORD_PATTERN = Pattern.compile("(?=.*[A-Z])(?=.*[0-9])(?=.*[a-z]).*")
    lateinit var viewModel: EditPersonalInformationViewModel

    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before save() reads mSharedPreferences for the user id.
        ObdeVexApp.mAppComponent.inject(this)

        binding = ActivityUpdatePasswordBinding.inflate(layoutInflater)
        // Assigned before initUi() because the observers and the text watcher read viewModel.
        viewModel = ViewModelProvider(this).get(EditPersonalInformationViewModel::class.java)
        setContentView(binding.root)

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
            // A null transformation means the current password is visible, so this tap masks it
            // and the label switches to the show action.
            if (binding.currentPassword.transformationMethod == null) {
                binding.currentPassword.transformationMethod = PasswordTransformationMethod()
                binding.show.text = Html.fromHtml(getString(R.string.show))
            } else {
                binding.currentPassword.transformationMethod = null
                binding.show.text = Html.fromHtml(getString(R.string.hide))
            }
            // Swapping the transformation method moves the cursor, so it is put back at the end of
            // the text.
            binding.currentPassword.setSelection(binding.currentPassword.length())
        }
        binding.save.setOnClickListener { save() }
    }

    private fun setTextWatchers() {
        binding.currentPassword.addTextChangedListener(textWatcher)
        binding.newPassword.addTextChangedListener(textWatcher)
        binding.confirmNewPassword.addTextChangedListener(textWatcher)
    }

    private fun save() {
        MpUtil.hideKeyboard(this)
        // The match check runs first, so a mismatched pair of weak passwords reports the mismatch
        // rather than the pattern failure.
        if (binding.newPassword.text.toString() != binding.confirmNewPassword.text.toString()) {
            showAlert(getString(R.string.oops), "The new passwords do not match.")
        } else if (!PASSWORD_PATTERN.matcher(binding.newPassword.text.toString()).matches()) {
            showAlert(getString(R.string.oops), "The new password does not meet the minimum requirements.")
        } else if (!PASSWORD_PATTERN.matcher(binding.confirmNewPassword.text.toString()).matches()) {
            showAlert(getString(R.string.oops), "The new password does not meet the minimum requirements.")
        } else {
            // Arguments follow the UpdatePassword constructor order: confirmation, current, new,
            // then the user id from shared preferences.
            val password = UpdatePassword(binding.confirmNewPassword.text.toString(), binding.currentPassword.text.toString(), binding.newPassword.text.toString(), MpSharedPrefs.getUserId(mSharedPreferences))
            viewModel.updatePassword(password)
        }
    }

    private fun observeViewModels() {
        viewModel.loading.observe(this) { loading ->
            binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
            // Save is enabled only while no request is loading, the current password is non-empty
            // and both new fields are longer than 7 characters. A 7-character new password keeps
            // it disabled. This runs again when loading ends, so the button comes back after a
            // failed request.
            binding.save.isEnabled = !loading &&
                    binding.currentPassword.text != null && binding.currentPassword.text.toString().isNotEmpty() &&
                    binding.newPassword.text != null && binding.newPassword.text.toString().length > 7 &&
                    binding.confirmNewPassword.text != null && binding.confirmNewPassword.text.toString().length > 7
        }

        // Any emitted value counts as success, and its contents are not read.
        viewModel.updatePasswordResponse.observe(this) { updatePasswordResponse ->
            setResult(RESULT_OK)
            MpUtil.showLongToast(this, getString(R.string.password_updated))
            finish()
        }

        viewModel.errorResponse.observe(this) { errorResponse ->
            val title = if (errorResponse.first == 400) getString(R.string.oops) else getString(R.string.we_re_sorry)
            showAlert(title, errorResponse.second)
        }
    }

    private fun showAlert(title: String, msg: String?) {
        // The OK button has a null listener, so it only dismisses the dialog.
        MaterialAlertDialogBuilder(this, R.style.ObdeVex_AlertDialog)
            .setTitle(title)
            .setMessage(msg)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    private val textWatcher : TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

        override fun afterTextChanged(editable: Editable?) {
            // Same rule as the loading observer. Comparing with != true treats a loading value
            // that was never set (null) as not loading.
            binding.save.isEnabled = viewModel.loading.value != true &&
                    binding.currentPassword.text != null && binding.currentPassword.text!!.isNotEmpty() &&
                    binding.newPassword.text != null && binding.newPassword.text!!.length > 7 &&
                    binding.confirmNewPassword.text != null && binding.confirmNewPassword.text!!.length > 7
        }
    }
}
