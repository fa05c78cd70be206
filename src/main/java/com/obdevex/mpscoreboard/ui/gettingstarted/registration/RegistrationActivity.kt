/*
 * Runs a multi-step sign-up flow in a ViewPager2 that holds six input pages and a blank trailing
 * page. Only the Next button moves the flow forward. The email and zip-code pages are first
 * checked through RegistrationViewModel. Its LiveData results restore the button and advance only
 * on success, and error text slides a custom toast in and back out. A passed zip-code check
 * collects every page's value into a RegistrationRequest and opens SelectRoleActivity. Each input
 * page that is selected, and each resume after the first, sends an analytics event tagged with a
 * guid made in onCreate.
 */
package com.obdevex.mpscoreboard.ui.gettingstarted.registration

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.databinding.ActivityRegistrationBinding
import com.obdevex.mpscoreboard.databinding.CustomToastBinding
import com.obdevex.mpscoreboard.model.registration.RegistrationRequest
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.gettingstarted.registration.fragments.EnterBirthdayFragment
import com.obdevex.mpscoreboard.ui.gettingstarted.registration.fragments.EnterEmailFragment
import com.obdevex.mpscoreboard.ui.gettingstarted.registration.fragments.EnterGenderFragment
import com.obdevex.mpscoreboard.ui.gettingstarted.registration.fragments.EnterNameFragment
import com.obdevex.mpscoreboard.ui.gettingstarted.registration.fragments.EnterPasswordFragment
import com.obdevex.mpscoreboard.ui.gettingstarted.registration.fragments.EnterZipcodeFragment
import com.obdevex.mpscoreboard.utils.MpUtil
import javax.inject.Inject

class RegistrationActivity : AppCompatActivity() {
    private lateinit var binding: ActivityRegistrationBinding
    /**
     * Bound over the activity's own root view, so it reaches toast views that live inside
     * ActivityRegistrationBinding's layout rather than a separate window.
     */
    private lateinit var customToastBinding: CustomToastBinding

    /**
     * Filled by the injection in onCreate and handed to every analytics call, so it must not be
     * read before onCreate.
     */
    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    lateinit var viewModel: RegistrationViewModel

    /**
     * Order matters: the getters read fixed indexes 0 to 5, and fragments.size - 2 (5 of 7) is
     * taken to be the zip-code page, so inserting or reordering pages shifts both.
     */
    private val fragments = ArrayList<Fragment>()
    /**
     * Made once per onCreate, so a recreated activity reports its events under a new guid.
     */
    private var mPageViewGuid = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before any analytics call, since those read mSharedPreferences.
        ObdeVexApp.mAppComponent.inject(this)
        mPageViewGuid = MpUtil.genPageViewGuid()
        binding = ActivityRegistrationBinding.inflate(layoutInflater)
        // Both bindings refer to the same inflated hierarchy, so the toast shows inside this
        // screen.
        customToastBinding = CustomToastBinding.bind(binding.root)
        // Scoped to the activity, so a validation still running during a rotation delivers its
        // result to the new instance's observers.
        viewModel = ViewModelProvider(this).get(RegistrationViewModel::class.java)
        setContentView(binding.root)
        init()
    }

    private fun init() {
        addViewPagerFragments()
        binding.viewPager.adapter = RegistrationPagerAdapter(this, fragments)
        // With the limit equal to the page count, every page stays created, so next() can read the
        // values of pages the user already left.
        binding.viewPager.offscreenPageLimit = fragments.size
        // Swiping is off, so Next, with its validation gate, is the only way forward and Back the
        // only way back.
        binding.viewPager.isUserInputEnabled = false
        binding.dotsIndicator.setViewPager2(binding.viewPager)
        setOnClickListeners()
        observeViewModel()
    }

    private fun setOnClickListeners() {
        binding.back.setOnClickListener {
            onBackPressed()
        }

        // With 7 pages the cases are page 0 (email, checked remotely), page 5 (zip code, checked
        // remotely) and every other page, which advances at once. The email case disables the
        // button until validateEmailResponse re-enables it through handleNextButton, so repeat
        // taps cannot start a second check.
        binding.next.setOnClickListener {
            val currentItem = binding.viewPager.currentItem
            when (currentItem) {
                0 -> {
                    binding.next.isEnabled = false
                    viewModel.validateEmail(getEmail())
                }
                fragments.size - 2 -> {
                    viewModel.validateZipCode(getZipCode())
                }
                else -> {
                    next()
                }
            }
        }

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Runs for every page change, whether from next() or onBackPressed(). It re-evaluates
            // Next for the new page and sends that page's event.
            override fun onPageSelected(position: Int) {
                handleNextButton(true)
            }
        })
    }

    private fun observeViewModel() {
        // Restores the button first, with no analytics, whatever the outcome. It advances only
        // when the status in first is 200 and second is false, and any other pair keeps the user
        // on the email page.
        viewModel.validateEmailResponse.observe(this, {
            handleNextButton()
            if (it.first == 200 && !it.second) {
                next()
            }
        })

        viewModel.validateZipCodeResponse.observe(this, {
            handleNextButton()
            // Comparing to true also treats a null value as a failure.
            if (it == true) {
                next()
            }
        })

        // The toast slides from -150dp to 45dp, then 3000 ms later a main-thread handler slides it
        // back from 45dp to -150dp. A second error within those 3 seconds sets new text and
        // schedules another hide without cancelling the first.
        viewModel.errorResponse.observe(this, {
            customToastBinding.message.text = it
            Looper.getMainLooper()?.let { mainLooper ->
                MpUtil.slideDownAndHide(
                        customToastBinding.customToastContainer,
                        MpUtil.dpToPx(
                                this,
                                -150
                        ),
                        MpUtil.dpToPx(
                                this,
                                45
                        ),
                        true
                )
                Handler(mainLooper).postDelayed({
                    MpUtil.slideDownAndHide(
                            customToastBinding.customToastContainer,
                            MpUtil.dpToPx(
                                    this,
                                    45
                            ),
                            MpUtil.dpToPx(
                                    this,
                                    -150
                            ),
                            false
                    )
                }, 3000)
            }
        })

        // The spinner follows the view model's loading flag and nothing else.
        viewModel.loading.observe(this, {
            if (it) {
                binding.progressBar.visibility = View.VISIBLE
            } else {
                binding.progressBar.visibility = View.GONE
            }
        })
    }

    /**
     * Sets Next from the current page's own validation. The birthday and gender checks can return
     * null, which counts as invalid. When called from a page change it also sends the page event
     * and does page setup: focus for the name page, and a hidden keyboard for the birthday and
     * gender pages. The blank trailing page leaves the button as it was.
     */
    fun handleNextButton(fromPageChange: Boolean = false) {
        when (val fragment = fragments[binding.viewPager.currentItem]) {
            is EnterEmailFragment -> {
                binding.next.isEnabled = fragment.validation()
                if (fromPageChange) {
                    callOmnitureForEmail()
                }
            }
            is EnterPasswordFragment -> {
                binding.next.isEnabled = fragment.validation()
                if (fromPageChange) {
                    callOmnitureForPassword()
                }
            }
            is EnterNameFragment -> {
                binding.next.isEnabled = fragment.validation()
                if (fromPageChange) {
                    fragment.requestFocus()
                    callOmnitureForName()
                }
            }
            is EnterBirthdayFragment -> {
                binding.next.isEnabled = fragment.validation() ?: false
                if (fromPageChange) {
                    MpUtil.hideKeyboard(binding.next)
                    callOmnitureForBirthday()
                }
            }
            is EnterGenderFragment -> {
                binding.next.isEnabled = fragment.validation() ?: false
                if (fromPageChange) {
                    MpUtil.hideKeyboard(binding.next)
                    callOmnitureForGender()
                }
            }
            is EnterZipcodeFragment -> {
                binding.next.isEnabled = fragment.validation()
                if (fromPageChange) {
                    callOmnitureForZipCode()
                }
            }
            else -> {
            }
        }
    }

    /**
     * Each getter reads a fixed index and returns an empty string when the page there is not of
     * the expected type.
     */
    private fun getEmail(): String {
        (fragments[0] as? EnterEmailFragment)?.let {
            return it.getEmail()
        }
        return ""
    }

    private fun getPassword(): String {
        (fragments[1] as? EnterPasswordFragment)?.let {
            return it.getPassword()
        }
        return ""
    }

    private fun getFName(): String {
        (fragments[2] as? EnterNameFragment)?.let {
            return it.getFName()
        }
        return ""
    }

    /**
     * First and last name both come from the single name page at index 2.
     */
    private fun getLName(): String {
        (fragments[2] as? EnterNameFragment)?.let {
            return it.getLName()
        }
        return ""
    }

    private fun getBirthdate(): String {
        (fragments[3] as? EnterBirthdayFragment)?.let {
            return it.getBirthday()
        }
        return ""
    }

    private fun getGender(): String {
        (fragments[4] as? EnterGenderFragment)?.let {
            return it.getGender()
        }
        return ""
    }

    private fun getZipCode(): String {
        (fragments[5] as? EnterZipcodeFragment)?.let {
            return it.getZipCode()
        }
        return ""
    }

    /**
     * Fills the list once per onCreate. The blank Fragment at index 6 is never reached through
     * Next, since the zip-code page starts the next activity, but it keeps fragments.size - 2
     * pointing at index 5.
     */
    private fun addViewPagerFragments() {
        fragments.add(EnterEmailFragment())
        fragments.add(EnterPasswordFragment())
        fragments.add(EnterNameFragment())
        fragments.add(EnterBirthdayFragment())
        fragments.add(EnterGenderFragment())
        fragments.add(EnterZipcodeFragment())
        fragments.add(Fragment())
        // After a rotation or process restore the adapter shows the pages the system re-created
        // (tagged "f" and the position), so the list holds those, with their input, instead.
        fragments.indices.forEach { i -> supportFragmentManager.findFragmentByTag("f$i")?.let { fragments[i] = it } }
    }

    /**
     * On page 5 of 7 it builds the request from all pages instead of paging. On any other page it
     * animates one page forward.
     */
    private fun next() {
        if (binding.viewPager.currentItem == fragments.size - 2) {
            // A blank birthday is sent as null rather than an empty string, and the last field is
            // always an empty string here.
            val registrationRequest = RegistrationRequest(
                getEmail(),
                getPassword(),
                getFName(),
                getLName(),
                getGender(),
                getBirthdate().ifBlank {
                    null
                },
                getZipCode(),
                ""
            )
            // This activity is not finished, so returning from SelectRoleActivity lands back on
            // the zip-code page, and onResume reports it again.
            SelectRoleActivity.start(
                this,
                registrationRequest
            )
        } else if (binding.viewPager.currentItem < fragments.size) {
            binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
        }
    }

    override fun onBackPressed() {
        // On the first page Back leaves the activity, and on any later page it steps back one
        // page. The on-screen back button goes through here too.
        if (binding.viewPager.currentItem < 1) {
            super.onBackPressed()
        } else {
            binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1, true)
        }
    }

    /**
     * The first onResume after creation sends nothing. Later resumes report the page on screen.
     * The flag is an instance field, so it starts over when the activity is recreated.
     */
    private var firstOmnitureCall = true
    override fun onResume() {
        super.onResume()
        if (!firstOmnitureCall) {
            callOmniture()
        }
        firstOmnitureCall = false
    }

    private fun callOmniture() {
        // Same page-to-event mapping as handleNextButton, but it leaves the Next button and focus
        // untouched.
        when (fragments[binding.viewPager.currentItem]) {
            is EnterEmailFragment -> {
                callOmnitureForEmail()
            }
            is EnterPasswordFragment -> {
                callOmnitureForPassword()
            }
            is EnterNameFragment -> {
                callOmnitureForName()
            }
            is EnterBirthdayFragment -> {
                callOmnitureForBirthday()
            }
            is EnterGenderFragment -> {
                callOmnitureForGender()
            }
            is EnterZipcodeFragment -> {
                callOmnitureForZipCode()
            }
            else -> {
            }
        }
    }

    /**
     * Every page event passes the page name, the registration section, the guid, a pipe-separated
     * path ending in the page name, the page name again, a run of empty strings and the shared
     * preferences. Only the page name differs between these six methods.
     */
    private fun callOmnitureForEmail() {
        OmnitureUtils.callOmniture(
                "email",
                "membership_registration",
                mPageViewGuid,
                "membership|registration|email|",
                "email",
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

    private fun callOmnitureForPassword() {
        OmnitureUtils.callOmniture(
                "password",
                "membership_registration",
                mPageViewGuid,
                "membership|registration|password|",
                "password",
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

    private fun callOmnitureForName() {
        OmnitureUtils.callOmniture(
                "name",
                "membership_registration",
                mPageViewGuid,
                "membership|registration|name|",
                "name",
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

    private fun callOmnitureForBirthday() {
        OmnitureUtils.callOmniture(
                "birthday",
                "membership_registration",
                mPageViewGuid,
                "membership|registration|birthday|",
                "birthday",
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

    private fun callOmnitureForGender() {
        OmnitureUtils.callOmniture(
                "gender",
                "membership_registration",
                mPageViewGuid,
                "membership|registration|gender|",
                "gender",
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

    private fun callOmnitureForZipCode() {
        OmnitureUtils.callOmniture(
                "zip-code",
                "membership_registration",
                mPageViewGuid,
                "membership|registration|zip-code|",
                "zip-code",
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
         * Opens the flow at the email page with no extras; starting it again makes a fresh list,
         * guid and analytics state.
         */
        fun start(context: Context) = with(context) {
            val intent = Intent(
                this,
                RegistrationActivity::class.java
            )
            startActivity(intent)
        }
    }
}
