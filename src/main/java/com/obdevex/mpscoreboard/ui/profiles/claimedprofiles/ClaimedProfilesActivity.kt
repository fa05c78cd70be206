/*
 * Shows the signed-in user's claimed athlete profiles and lets them pick a new role so they can
 * claim another one. Each time the screen resumes it asks ProfileViewModel for contact profiles.
 * The observer rebuilds the shared children list, which the adapter holds by reference, and
 * switches between the list and the empty state. The add button opens a bottom sheet in which one
 * role check mark is shown at a time, and saving sends a "/Type" update through
 * EditPersonalInformationViewModel. When that update answers, the stored type and roles are
 * overwritten and ClaimingProfileActivity is started.
 */
package com.obdevex.mpscoreboard.ui.profiles.claimedprofiles

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ActivityClaimedProfilesBinding
import com.obdevex.mpscoreboard.databinding.DialogSelectRoleBinding
import com.obdevex.mpscoreboard.databinding.ItemClaimedProfiesNoDataBinding
import com.obdevex.mpscoreboard.model.UpdateItems
import com.obdevex.mpscoreboard.model.WebViewModel
import com.obdevex.mpscoreboard.model.profile.ChildrenAthletes
import com.obdevex.mpscoreboard.ui.WebViewActivity
import com.obdevex.mpscoreboard.ui.profiles.ProfileViewModel
import com.obdevex.mpscoreboard.ui.profiles.personalinformation.EditPersonalInformationViewModel
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import com.obdevex.mpscoreboard.utils.MpSharedPrefs.Companion.getUserRoles
import com.obdevex.mpscoreboard.utils.MpUtil
import com.obdevex.mpscoreboard.utils.MpUtil.Companion.getUserType
import com.obdevex.mpscoreboard.utils.MpUtil.Companion.hasADRole
import com.obdevex.mpscoreboard.utils.MpUtil.Companion.hasAthleteRole
import com.obdevex.mpscoreboard.utils.MpUtil.Companion.hasCoachRole
import com.obdevex.mpscoreboard.utils.MpUtil.Companion.hasParentRole
import javax.inject.Inject

class ClaimedProfilesActivity : AppCompatActivity() {

    companion object {

        /**
         * Selection codes for toggleRoleCheckMark. Their order differs from roles_2: ATHLETE is 7
         * here but index 0 there. Role strings therefore come from the when blocks, never from
         * these numbers.
         */
        const val PARENT = 0
        const val HIGH_SCHOOL_COACH = 1
        const val ATHLETIC_DIRECTOR = 2
        const val STATISTICIAN = 3
        const val COLLEGE_COACH = 4
        const val MEDIA = 5
        const val SCHOOL_ADMINISTRATOR = 6
        const val ATHLETE = 7

        /**
         * Extra key under which start stores careerId.
         */
        private const val CAREER_ID = "0"

        /**
         * with(context) makes the caller's context the receiver, so both the Intent and
         * startActivity use it.
         */
        fun start(context: Context, careerId: String?) = with(context) {
            val intent = Intent(this, ClaimedProfilesActivity::class.java)
            intent.putExtra(CAREER_ID, careerId)
            startActivity(intent)
        }
    }

    /**
     * Filled by the inject call in onCreate, so neither injected field may be read before that
     * call.
     */
    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    @Inject
    lateinit var mGson: Gson

    private lateinit var binding: ActivityClaimedProfilesBinding
    /**
     * Bound against the activity's own root, so the no-data views live inside the activity layout
     * rather than a separate inflation.
     */
    private var itemClaimedProfilesNoDataBinding: ItemClaimedProfiesNoDataBinding? = null

    private lateinit var viewModel: ProfileViewModel

    /**
     * Owned by the activity and handed to the adapter by reference. It is cleared and refilled in
     * place, followed by notifyDataSetChanged. Assigning a new list would leave the adapter
     * showing the old one.
     */
    private val children: MutableList<ChildrenAthletes> = mutableListOf()
    private var claimedProfilesAdapter: ClaimedProfilesAdapter? = null

    private var mPageViewGuid: String? = null

    private lateinit var editPersonalInformationViewModel: EditPersonalInformationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come first, because later steps read mSharedPreferences and mGson.
        ObdeVexApp.mAppComponent.inject(this)

        mPageViewGuid = MpUtil.genPageViewGuid()

        binding = ActivityClaimedProfilesBinding.inflate(layoutInflater)
        itemClaimedProfilesNoDataBinding = ItemClaimedProfiesNoDataBinding.bind(binding.root)
        setContentView(binding.root)

        // Both view models are scoped to this activity, so their LiveData outlives configuration
        // changes.
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[ProfileViewModel::class.java]
        editPersonalInformationViewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[EditPersonalInformationViewModel::class.java]

        init()
    }

    private fun init() {
        // initUi creates the adapter before observeViewModel registers observers that call
        // notifyDataSetChanged on it.
        initUi()
        setOnClickListeners()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()

        // Hides the empty state before each reload, so it reappears only when a response shows no
        // profiles. The list container keeps its last visibility.
        itemClaimedProfilesNoDataBinding?.noClaimedProfilesContainer?.visibility = View.GONE

        // Runs on every resume, not only on create, so profiles claimed on another screen appear
        // when the user returns.
        viewModel.getUserContactProfiles()
    }

    private fun initUi() {
        setContactUs()

        claimedProfilesAdapter = ClaimedProfilesAdapter(children)
        binding.recyclerView.adapter = claimedProfilesAdapter
    }

    private fun setOnClickListeners() {
        binding.close.setOnClickListener { finish() }
        binding.add.setOnClickListener { showSelectRoleDialog() }
        // The empty-state button reuses the add button's click, so both paths open the same role
        // dialog.
        itemClaimedProfilesNoDataBinding?.claimAProfile?.setOnClickListener { binding.add.performClick() }
    }

    private fun setContactUs() {

        val firstPart = getString(R.string.claim_profile_contact_us_1)
        val secondPart = getString(R.string.claim_profile_contact_us_2)

        // The single space joins the two parts, and that is why the span below starts at
        // firstPart.length + 1.
        val spannableString = SpannableString("$firstPart $secondPart")

        // Only recolours the second part; the click is handled by the whole text view
        val secondPartClickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(this@ClaimedProfilesActivity, R.color.obdevex_black)
            }

            override fun onClick(widget: View) {

            }
        }
        // If firstPart is 10 characters, the span covers index 11 to the end, which is exactly
        // secondPart.
        spannableString.setSpan(secondPartClickableSpan, firstPart.length + 1, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.contactUs.text = spannableString

        // The whole text view opens the support page in WebViewActivity, titled with the support
        // string.
        binding.contactUs.setOnClickListener {
            WebViewActivity.start(this, WebViewModel(getString(R.string.support), "https://helpdesk.example", "", "", true))
        }
    }

    private fun observeViewModel() {
        viewModel.userContactProfileResponse.observe(this) {
            if (it != null) {
                children.clear()
                // The career athlete, when present, goes first and the children follow. One career
                // athlete plus two children gives three rows and shows the list.
                it.careerAthlete?.let { ath -> children.add(ath) }
                children.addAll(it.childrenAthletes)
                claimedProfilesAdapter?.notifyDataSetChanged()

                if (children.isEmpty()) {
                    binding.recyclerViewContainer.visibility = View.GONE
                    itemClaimedProfilesNoDataBinding?.noClaimedProfilesContainer?.visibility = View.VISIBLE
                } else {
                    binding.recyclerViewContainer.visibility = View.VISIBLE
                    itemClaimedProfilesNoDataBinding?.noClaimedProfilesContainer?.visibility = View.GONE
                }
            } else {
                // A null response shows the empty state and hides the list container.
                binding.recyclerViewContainer.visibility = View.GONE
                itemClaimedProfilesNoDataBinding?.noClaimedProfilesContainer?.visibility = View.VISIBLE
            }
        }

        editPersonalInformationViewModel.updateUserDetailsResponse.observe(this) {
            // Called on every emission, null included, so the caller gets RESULT_OK once any
            // update response arrives.
            setResult(Activity.RESULT_OK)

            it?.let { response ->
                MpSharedPrefs.setUserType(mSharedPreferences, response.type)
                MpSharedPrefs.setUserRoles(mSharedPreferences, mGson, response.roles)

                ClaimingProfileActivity.start(this,"", getUserType(this, getUserRoles(mSharedPreferences, mGson)))
            }
        }
    }


    private fun showSelectRoleDialog() {
        // This local binding shadows the activity's binding field for the rest of the method.
        val dialog = BottomSheetDialog(this, R.style.BottomAlertDialog)
        val binding = DialogSelectRoleBinding.inflate(layoutInflater)

        dialog.setContentView(binding.root)

        // Users with no claimed profiles see a different prompt than those adding another one.
        if (children.isEmpty()) {
            binding.claimProfileMessage.text = getString(R.string.no_child_select_role_msg)
        } else {
            binding.claimProfileMessage.text = getString(R.string.to_claim_another_profile_please_select_a_new_role_from_the_following_options)
        }

        // The roles are read and parsed from preferences again for each of these four checks.
        val hasParentRole = hasParentRole(getUserRoles(mSharedPreferences, mGson))
        val hasAthleteRole = hasAthleteRole(getUserRoles(mSharedPreferences, mGson))
        val hasAdRole = hasADRole(getUserRoles(mSharedPreferences, mGson))
        val hasCoachRole = hasCoachRole(this, getUserRoles(mSharedPreferences, mGson))

        // The checks apply in priority order. An AD role always hides the athlete row. Otherwise a
        // coach role shows it, even alongside a parent role. Otherwise a parent or athlete role
        // hides it, and with none of these it is shown.
        if (hasAdRole) {
            binding.athlete.visibility = View.GONE
            binding.athleteDivider.visibility = View.GONE
        } else if (hasCoachRole){
            binding.athlete.visibility = View.VISIBLE
            binding.athleteDivider.visibility = View.VISIBLE
        } else {
            if (hasParentRole || hasAthleteRole) {
                binding.athlete.visibility = View.GONE
                binding.athleteDivider.visibility = View.GONE
            } else {
                binding.athlete.visibility = View.VISIBLE
                binding.athleteDivider.visibility = View.VISIBLE
            }
        }

        binding.close.setOnClickListener { dialog.dismiss() }

        binding.athlete.setOnClickListener { toggleRoleCheckMark(ATHLETE, binding) }
        binding.parent.setOnClickListener { toggleRoleCheckMark(PARENT, binding) }
        binding.highSchoolCoach.setOnClickListener { toggleRoleCheckMark(HIGH_SCHOOL_COACH, binding) }
        binding.athleticDirector.setOnClickListener { toggleRoleCheckMark(ATHLETIC_DIRECTOR, binding) }
        binding.statistician.setOnClickListener { toggleRoleCheckMark(STATISTICIAN, binding) }
        binding.collegeCoach.setOnClickListener { toggleRoleCheckMark(COLLEGE_COACH, binding) }
        binding.media.setOnClickListener { toggleRoleCheckMark(MEDIA, binding) }
        binding.schoolAdministrator.setOnClickListener { toggleRoleCheckMark(SCHOOL_ADMINISTRATOR, binding) }

        // The order of roles_2 must be athlete, parent, high school coach, athletic director,
        // statistician, college coach, media, school administrator. getSelectedRole relies on the
        // same order.
        val rolesArray = resources.getStringArray(R.array.roles_2)

        // The check below compares the stored user type with each roles_2 entry, ignoring case.
        val userType = MpSharedPrefs.getUserType(mSharedPreferences)

        // Preselect the role matching the stored user type
        if (binding.athlete.visibility == View.VISIBLE) {
            // A stored type that matches no entry falls back to athlete. For example, a blank type
            // preselects athlete.
            when {
                userType.equals(rolesArray[0], true) -> {
                    toggleRoleCheckMark(ATHLETE, binding)
                }

                userType.equals(rolesArray[1], true) -> {
                    toggleRoleCheckMark(PARENT, binding)
                }

                userType.equals(rolesArray[2], true) -> {
                    toggleRoleCheckMark(HIGH_SCHOOL_COACH, binding)
                }

                userType.equals(rolesArray[3], true) -> {
                    toggleRoleCheckMark(ATHLETIC_DIRECTOR, binding)
                }

                userType.equals(rolesArray[4], true) -> {
                    toggleRoleCheckMark(STATISTICIAN, binding)
                }

                userType.equals(rolesArray[5], true) -> {
                    toggleRoleCheckMark(COLLEGE_COACH, binding)
                }

                userType.equals(rolesArray[6], true) -> {
                    toggleRoleCheckMark(MEDIA, binding)
                }

                userType.equals(rolesArray[7], true) -> {
                    toggleRoleCheckMark(SCHOOL_ADMINISTRATOR, binding)
                }

                else -> {
                    toggleRoleCheckMark(ATHLETE, binding)
                }
            }
        } else {
            // When the athlete row is hidden, parent is preselected whatever the stored type is.
            toggleRoleCheckMark(PARENT, binding)
        }

        binding.saveContinue.setOnClickListener {
            val list = ArrayList<UpdateItems>()
            // Sends a single update that sets the user's Type to the role string of the visible
            // check mark.
            list.add(UpdateItems(path = "/Type", value = getSelectedRole(binding)))

            editPersonalInformationViewModel.updateUserDetails(MpSharedPrefs.getUserId(mSharedPreferences), list)

            // The dialog closes without waiting for the response, which reaches the
            // updateUserDetailsResponse observer instead.
            dialog.dismiss()
        }

        // The sheet opens fully expanded, and peekHeight 0 with dragging disabled keeps it from
        // being pulled into a collapsed state.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        dialog.behavior.peekHeight = 0
        dialog.behavior.isDraggable = false

        dialog.show()
    }

    /**
     * All eight marks are hidden first and then one is shown, so at most one is ever visible. A
     * code outside the constants leaves none visible.
     */
    private fun toggleRoleCheckMark(selection: Int, binding: DialogSelectRoleBinding) {
        binding.athleteCheck.visibility = View.GONE
        binding.parentCheck.visibility = View.GONE
        binding.highSchoolCoachCheck.visibility = View.GONE
        binding.athleticDirectorCheck.visibility = View.GONE
        binding.statisticianCheck.visibility = View.GONE
        binding.collegeCoachCheck.visibility = View.GONE
        binding.mediaCheck.visibility = View.GONE
        binding.schoolAdministratorCheck.visibility = View.GONE

        when (selection) {
            PARENT -> binding.parentCheck.visibility = View.VISIBLE
            HIGH_SCHOOL_COACH -> binding.highSchoolCoachCheck.visibility = View.VISIBLE
            ATHLETIC_DIRECTOR -> binding.athleticDirectorCheck.visibility = View.VISIBLE
            STATISTICIAN -> binding.statisticianCheck.visibility = View.VISIBLE
            COLLEGE_COACH -> binding.collegeCoachCheck.visibility = View.VISIBLE
            MEDIA -> binding.mediaCheck.visibility = View.VISIBLE
            SCHOOL_ADMINISTRATOR -> binding.schoolAdministratorCheck.visibility = View.VISIBLE
            ATHLETE -> binding.athleteCheck.visibility = View.VISIBLE
        }
    }

    /**
     * Returns the roles_2 entry for the first visible check mark, checked in array order. It
     * returns an empty string only when no mark is visible.
     */
    private fun getSelectedRole(binding: DialogSelectRoleBinding): String {
        val roleArr = resources.getStringArray(R.array.roles_2)
        return when {
            binding.athleteCheck.isVisible -> roleArr[0]
            binding.parentCheck.isVisible -> roleArr[1]
            binding.highSchoolCoachCheck.isVisible -> roleArr[2]
            binding.athleticDirectorCheck.isVisible -> roleArr[3]
            binding.statisticianCheck.isVisible -> roleArr[4]
            binding.collegeCoachCheck.isVisible -> roleArr[5]
            binding.mediaCheck.isVisible -> roleArr[6]
            binding.schoolAdministratorCheck.isVisible -> roleArr[7]
            else -> ""
        }
    }
}
