/*
 * Lets the user pick a role during registration and then submits the registration. The screen
 * receives a RegistrationRequest through the launch intent. The role picked from a dialog is
 * written into that request, which goes to LoginViewModel.register along with two email opt-in
 * flags. Three LiveData streams from the view model drive the UI: loading toggles the progress bar
 * and the continue button, errors slide in a custom toast for three seconds, and a successful
 * response opens an onboarding screen chosen by role. The agreement text carries two clickable
 * spans that open WebViewActivity, and an analytics page view is sent on every resume.
 */
package com.obdevex.mpscoreboard.ui.gettingstarted.registration

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ActivitySelectRoleBinding
import com.obdevex.mpscoreboard.databinding.CustomToastBinding
import com.obdevex.mpscoreboard.model.WebViewModel
import com.obdevex.mpscoreboard.model.registration.RegistrationRequest
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.WebViewActivity
import com.obdevex.mpscoreboard.ui.gettingstarted.login.LoginViewModel
import com.obdevex.mpscoreboard.ui.gettingstarted.onboarding.OnBoardingClaimActivity
import com.obdevex.mpscoreboard.ui.gettingstarted.onboarding.OnBoardingClaimAthleteActivity
import com.obdevex.mpscoreboard.utils.MpUtil
import javax.inject.Inject

class SelectRoleActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySelectRoleBinding
    private lateinit var customToastBinding: CustomToastBinding

    @Inject
    lateinit var mSharedPreferences: SharedPreferences
    /**
     * Stays null if the launch intent has no extra under REGISTRATION_REQUEST; the safe-call in
     * the continue listener then skips setting Type, and register receives null.
     */
    private var registrationRequest: RegistrationRequest? = null

    lateinit var viewModel: LoginViewModel

    /**
     * Generated once in onCreate and reused by every onResume analytics call, so repeated resumes
     * of the same instance report the same id.
     */
    private var mPageViewGuid = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection fills mSharedPreferences, which callOmniture reads in onResume, so it has to
        // happen during onCreate.
        ObdeVexApp.mAppComponent.inject(this)
        mPageViewGuid = MpUtil.genPageViewGuid()
        binding = ActivitySelectRoleBinding.inflate(layoutInflater)
        // The toast views are bound to the activity's own root, so the custom toast is part of
        // this layout rather than a separate window.
        customToastBinding = CustomToastBinding.bind(binding.root)
        viewModel = ViewModelProvider(this)[LoginViewModel::class.java]
        setContentView(binding.root)
        init()
    }

    private fun init() {
        // Reads the parcelable under the same key that start() writes.
        registrationRequest = intent.getParcelableExtra(Companion.REGISTRATION_REQUEST)
        setTermsAndConditionText()
        setOnClickListeners()
        observeViewModel()
    }


    private fun setTermsAndConditionText() {
        // Each piece except the last keeps a trailing space, and the span offsets below are summed
        // from these lengths, so the spaces count toward the positions.
        val byCreatingAnAccount = "${getString(R.string.by_creating_an_account)} "
        val youAreAgreeingTo = "${getString(R.string.you_are_agreeing_to)} "
        val termsOfUse = "${getString(R.string.terms_of_use)} "
        val andThe = "${getString(R.string.and_the)} "
        val privacyPolicy = getString(R.string.privacy_policy)
        val fullTermsAndCondition =
            "$byCreatingAnAccount$youAreAgreeingTo$termsOfUse$andThe$privacyPolicy"
        val termsAndCondition = SpannableString(fullTermsAndCondition)
        val termsOfUseClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val webViewModel = WebViewModel(
                    termsOfUse,
                    "https://www.legal.example/us/en/terms-of-use",
                    "",
                    ""
                )
                WebViewActivity.start(this@SelectRoleActivity, webViewModel)
            }

            // Draws the link in the filter colour without an underline; the privacy span repeats
            // the same styling.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(this@SelectRoleActivity, R.color.filter_color)
                ds.isUnderlineText = false
            }
        }
        val privacyPolicyClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val webViewModel = WebViewModel(
                    privacyPolicy.replace(".", ""),
                    "https://www.privacy.example/en/policy",
                    "",
                    ""
                )
                WebViewActivity.start(this@SelectRoleActivity, webViewModel)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(this@SelectRoleActivity, R.color.filter_color)
                ds.isUnderlineText = false
            }
        }
        // The terms span starts after the first two pieces and covers termsOfUse including its
        // trailing space. For example, pieces of 20 and 25 characters and a 13-character
        // termsOfUse give a span from 45 to 58.
        termsAndCondition.setSpan(
            termsOfUseClick,
            byCreatingAnAccount.length + youAreAgreeingTo.length,
            byCreatingAnAccount.length + youAreAgreeingTo.length + termsOfUse.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The privacy span starts after the "and the" piece and runs to the end of the whole
        // string, so it covers all of privacyPolicy.
        termsAndCondition.setSpan(
            privacyPolicyClick,
            byCreatingAnAccount.length + youAreAgreeingTo.length + termsOfUse.length + andThe.length,
            termsAndCondition.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.termsAndCondition.text = termsAndCondition
        // Without LinkMovementMethod the TextView ignores taps on ClickableSpan regions.
        binding.termsAndCondition.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setOnClickListeners() {
        binding.role.setOnClickListener {
            showRolesPopup()
        }

        binding.continueText.setOnClickListener {
            // The selected role text becomes the request Type before submission;
            // startOnBoardingFlowActivity later reads it to choose the next screen.
            registrationRequest?.Type = binding.role.text.toString()
            viewModel.register(
                registrationRequest,
                binding.emailMeTrendingNews.isChecked,
                binding.emailMePremierOffers.isChecked
            )
        }

        binding.back.setOnClickListener {
            onBackPressed()
        }
    }

    private fun showRolesPopup() {
        val items = resources.getStringArray(R.array.roles)
        val builder = MaterialAlertDialogBuilder(this, R.style.ObdeVex_AlertDialog)
        builder.setTitle(R.string.select_role)
            .setItems(items) { _, which ->
                binding.role.setText(items[which])
                // Picking any role makes continue tappable.
                binding.continueText.isEnabled = true
            }
        builder.create()
        builder.show()
    }

    private fun observeViewModel() {
        viewModel.loadingResponse.observe(this) { isLoading ->
            if (isLoading) {
                binding.progressBar.visibility = View.VISIBLE
                binding.continueText.isEnabled = false
            } else {
                binding.progressBar.visibility = View.GONE
                // When loading ends, continue is re-enabled only if a role has been chosen, so a
                // failed request with no role leaves it disabled.
                binding.continueText.isEnabled = !binding.role.text.isNullOrBlank()
            }
        }

        viewModel.errorResponse.observe(this) { errorPair ->
            if (errorPair.first == 400)
                customToastBinding.weAreSorry.text = getString(R.string.oops)
            else
                customToastBinding.weAreSorry.text = getString(R.string.we_re_sorry)
            customToastBinding.message.text = errorPair.second
            val looper: Looper? = Looper.getMainLooper()
            if (looper != null) {
                // Slides the toast container from -150dp to 45dp into view. The delayed call
                // reverses the move after 3000 ms to hide it again.
                MpUtil.slideDownAndHide(
                    customToastBinding.customToastContainer,
                    MpUtil.dpToPx(this, -150),
                    MpUtil.dpToPx(this, 45),
                    true
                )
                // Each error posts its own independent hide on the main looper, 3000 ms after that
                // error arrived.
                Handler(looper).postDelayed({
                    MpUtil.slideDownAndHide(
                        customToastBinding.customToastContainer,
                        MpUtil.dpToPx(this, 45),
                        MpUtil.dpToPx(this, -150),
                        false
                    )
                }, 3000)
            }
        }

        viewModel.loginResponseFinished.observe(this) { response ->
            if (!response.error) {
                Log.d("startMainActivity", "time: ${System.currentTimeMillis()}")
                startOnBoardingFlowActivity()
            }
        }
    }

    private fun startOnBoardingFlowActivity() {
        // Compares case-insensitively with the localized athlete string. A null Type makes equals
        // return false, so the generic claim screen opens.
        val intent = if (registrationRequest?.Type.equals(getString(R.string.athlete), true))
            Intent(
                this,
                OnBoardingClaimAthleteActivity::class.java
            )
        else
            Intent(
                this,
                OnBoardingClaimActivity::class.java
            )
        startActivity(intent)
        // finishAffinity closes this activity and those below it in the task with the same
        // affinity, so back does not return to registration.
        finishAffinity()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including when returning from the terms or privacy web view.
        callOmniture()
    }

    private fun callOmniture() {
        OmnitureUtils.callOmniture(
            "role", "membership_registration", mPageViewGuid,
            "membership|registration|role|", "role",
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

    companion object {
        /**
         * The key under which start() stores the request and init() reads it back.
         */
        const val REGISTRATION_REQUEST = "0"

        /**
         * Wraps the request in a Bundle under REGISTRATION_REQUEST and launches this activity from
         * the given context.
         */
        fun start(context: Context, registrationRequest: RegistrationRequest) = with(context) {
            val intent = Intent(this, SelectRoleActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable(REGISTRATION_REQUEST, registrationRequest)
            intent.putExtras(bundle)
            startActivity(intent)
        }

    }
}
