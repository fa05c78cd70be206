/*
 * Lets a user find an athlete and claim that athlete's career profile, either as the athlete or as
 * a parent. The user picks a gender-sport from a bottom sheet, types a query and starts the search
 * from the keyboard. Results arrive through SearchAthleteViewModel LiveData into a list shared
 * with SearchAthleteAdapter, and a state picker reruns the same search. Tapping a result opens a
 * confirmation dialog, and the choice asks the view model for claim eligibility. The eligibility
 * observer either sends a claim request or shows a refusal, and a successful claim ends in a
 * dialog that closes or restarts the app depending on the role extra.
 */
package com.obdevex.mpscoreboard.ui.profiles.claimedprofiles

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ActivityClaimingProfileBinding
import com.obdevex.mpscoreboard.databinding.DialogClaimAthleteBinding
import com.obdevex.mpscoreboard.databinding.DialogClaimAthleteSuccessfullBinding
import com.obdevex.mpscoreboard.databinding.DialogSearchAthleteSelectSportBinding
import com.obdevex.mpscoreboard.model.WebViewModel
import com.obdevex.mpscoreboard.model.search.athletesearch.AthleteClaimEligibility
import com.obdevex.mpscoreboard.model.search.athletesearch.AthleteClaimRequest
import com.obdevex.mpscoreboard.model.search.athletesearch.AthleteSearchModel
import com.obdevex.mpscoreboard.model.search.athletesearch.Permission
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.WebViewActivity
import com.obdevex.mpscoreboard.ui.gettingstarted.splash.SplashActivity
import com.obdevex.mpscoreboard.ui.profiles.personalinformation.EditPersonalInformationViewModel
import com.obdevex.mpscoreboard.ui.search.searchathlete.SearchAthleteAdapter
import com.obdevex.mpscoreboard.ui.search.searchathlete.SearchAthleteViewModel
import com.obdevex.mpscoreboard.ui.search.searchathlete.SelectSportAdapter
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import com.obdevex.mpscoreboard.utils.MpUtil
import javax.inject.Inject

class ClaimingProfileActivity : AppCompatActivity() {

    private lateinit var viewModel: SearchAthleteViewModel
    private lateinit var editPersonalInformationViewModel: EditPersonalInformationViewModel
    private lateinit var binding: ActivityClaimingProfileBinding
    /**
     * The adapter is given this same list instance, so observers refill it in place and then
     * notify the adapter rather than replacing it.
     */
    private val athleteSearchList = mutableListOf<AthleteSearchModel>()
    private lateinit var searchAthleteAdapter: SearchAthleteAdapter
    /**
     * Read from the ROLE extra in initUi and empty when the extra is missing; it decides whether
     * the success dialog restarts the app or just closes this screen.
     */
    private var role = ""

    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    @Inject
    lateinit var mGson: Gson
    /**
     * Generated once in onCreate and passed to every tracking call, so they all report the same
     * page view id.
     */
    private lateinit var mPageViewGuid: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs first so the preferences and Gson fields are set before any observer or
        // dialog reads them.
        ObdeVexApp.mAppComponent.inject(this)
        mPageViewGuid = MpUtil.genPageViewGuid()
        binding = ActivityClaimingProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[SearchAthleteViewModel::class.java]
        editPersonalInformationViewModel =
            ViewModelProvider(this, defaultViewModelProviderFactory)[EditPersonalInformationViewModel::class.java]
        // init runs only after both view models exist, because each of its steps uses one of them.
        init()
    }

    private fun init() {
        // The adapter is built before the observers are attached, since the favorites and search
        // observers call into it.
        initUi()
        setOnClickListeners()
        viewModel.getUserFavoritesAthletes()
        observeViewModel()
    }

    private fun initUi() {
        role = intent.getStringExtra(ROLE).orEmpty()
        searchAthleteAdapter =
            SearchAthleteAdapter(athleteSearchList) { athlete ->
                showClaimAthleteDialog(athlete)
            }
        binding.recyclerView.adapter = searchAthleteAdapter
    }

    private fun setOnClickListeners() {
        binding.apply {
            close.setOnClickListener {
                finish()
            }
            allStates.setOnClickListener {
                showStatesDialog()
            }
            // Opens a support page in WebViewActivity under the support title.
            cantFindAthlete.setOnClickListener {
                val data = WebViewModel(
                    getString(R.string.support),
                    "https://support.example",
                    "",
                    "",
                    true
                )
                WebViewActivity.start(this@ClaimingProfileActivity, data)
            }
            selectSport.setOnClickListener {
                showSelectSportDialog()
            }
            search.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The first word of the sport text is taken as gender and removed from the
                    // text to give the sport, e.g. "Boys Basketball" gives "Boys" and "
                    // Basketball" with its leading space kept.
                    val gender =
                        selectSport.text.toString().split("\\s".toRegex())[0]
                    val sport = binding.selectSport.text.toString()
                        .replace(gender, "")
                    MpUtil.hideKeyboard(this@ClaimingProfileActivity)
                    // A new query starts without a state filter: the state button is hidden and
                    // reset to all states, and the count label is hidden; the search observer
                    // shows both again when results come back.
                    binding.allStates.visibility = View.GONE
                    binding.allStates.text = getString(R.string.all_states)
                    binding.resultLabel.visibility = View.GONE
                    viewModel.searchAthlete(search.text.toString(), gender, sport)
                    callOmniture()
                    // Returning true consumes the search action; any other editor action returns
                    // false and gets the default handling.
                    return@setOnEditorActionListener true
                }
                false
            }
        }
    }

    /**
     * Reports a search-results page view, using MpUtil to split the selected gender-sport text
     * into gender and sport; the unused slots are passed as empty strings.
     */
    private fun callOmniture() {
        OmnitureUtils.callOmniture(
            "search-athletes-results",
            "search",
            mPageViewGuid,
            "search|search-results|search-athletes-results|",
            "search-athletes-results",
            MpUtil.getGenderFromGenderSport(binding.selectSport.text.toString()),
            "",
            MpUtil.getSportFromGenderSport(binding.selectSport.text.toString()),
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

    private fun observeViewModel() {
        viewModel.let { viewModel ->
            viewModel.loading.observe(this) {
                // While loading, the progress bar replaces the list, and the list comes back when
                // loading ends.
                if (it) {
                    binding.apply {
                        progressBar.visibility = View.VISIBLE
                        recyclerView.visibility = View.GONE
                    }
                } else {
                    binding.apply {
                        progressBar.visibility = View.GONE
                        recyclerView.visibility = View.VISIBLE
                    }
                }
            }
            // Sets the activity result to OK on every emission; only a non-null response has its
            // user type and roles saved to shared preferences.
            editPersonalInformationViewModel.updateUserDetailsResponse.observe(this) {
                setResult(RESULT_OK)
                it?.let {
                    MpSharedPrefs.setUserType(mSharedPreferences, it.type)
                    MpSharedPrefs.setUserRoles(mSharedPreferences, mGson, it.roles)
                }
            }
            viewModel.userFavoritesAthletesResponse.observe(this) { athletesList ->
                searchAthleteAdapter.updateFollowingAthletes(athletesList)
            }
            viewModel.searchAthleteResponse.observe(this) { athletesList ->
                athleteSearchList.clear()
                athleteSearchList.addAll(athletesList)
                // The count always appears in the text, e.g. three athletes give "Results (3)",
                // but visibility changes only for a non-empty list, so an empty result leaves the
                // label and state button as they were.
                binding.resultLabel.text = getString(R.string.results) + " (${athleteSearchList.size})"
                if (athleteSearchList.isNotEmpty()) {
                    binding.resultLabel.visibility = View.VISIBLE
                    binding.allStates.visibility = View.VISIBLE
                }
                // The list scrolls back to the top so a new result set is not shown from the old
                // scroll position.
                binding.recyclerView.scrollToPosition(0)
                searchAthleteAdapter.notifyDataSetChanged()
            }
            viewModel.careerClaimEligibilityResponse.observe(this) {
                // Null eligibility responses are ignored.
                it?.let { athleteClaimEligibility ->
                    handleAthleteClaimEligibilityResponse(athleteClaimEligibility)
                }
            }
            viewModel.claimAthleteResponse.observe(this) {
                showClaimAthleteSuccessfulDialog()
            }
        }
    }

    private fun handleAthleteClaimEligibilityResponse(athleteClaimEligibility: AthleteClaimEligibility) {
        when {
            // An eligible athlete claim ("Yes this is me") sends the athlete request; the early
            // return keeps the alerts below from running.
            athleteClaimEligibility.isEligibleForAthleteClaim && athleteClaimEligibility.isForAthlete -> {
                viewModel.claimAthlete(getAthleteClaimRequest(athleteClaimEligibility), false)
                return
            }

            // An eligible parent claim ("This is my child") sends the parent request and also
            // returns early.
            athleteClaimEligibility.isEligibleForParentClaim && !athleteClaimEligibility.isForAthlete -> {
                viewModel.claimAthlete(getParentClaimRequest(athleteClaimEligibility), false)
                return
            }

            // An ineligible athlete claim shows the athlete reason here; the parent check below is
            // skipped for athlete claims, so this is its only alert.
            athleteClaimEligibility.isForAthlete -> {
                showClaimAthleteNotPossibleAlert(getString(R.string.we_re_sorry), athleteClaimEligibility.ineligibleForAthleteClaimReason)
            }
        }
        // Only ineligible parent claims get here; ineligibility type 3 shows the update-your-role
        // message instead of the parent reason.
        if (!athleteClaimEligibility.isForAthlete) {
            if (athleteClaimEligibility.parentClaimIneligibilityType == 3) {
                showClaimAthleteNotPossibleAlert(
                    getString(R.string.update_your_role),
                    getString(R.string.update_your_role_msg)
                )
            } else {
                showClaimAthleteNotPossibleAlert(
                    getString(R.string.we_re_sorry),
                    athleteClaimEligibility.ineligibleForParentClaimReason
                )
            }
        }
    }

    /**
     * Builds an athlete claim for the eligibility response's user and career, with a single fixed
     * permission.
     */
    private fun getAthleteClaimRequest(athleteClaimEligibility: AthleteClaimEligibility): AthleteClaimRequest {
        val permission1 = Permission("D400AB66-AF4D-40B8-AA2B-F3C8BE736446")
        val permissions = mutableListOf<Permission>()
        permissions.add(permission1)
        // Athlete and parent requests share the same roleId and differ only in position and
        // permission.
        return AthleteClaimRequest(
            userId = athleteClaimEligibility.userId,
            accessId1 = athleteClaimEligibility.careerId,
            position = "Athlete",
            roleId = "35D1CA54-4CA9-4C17-81A5-70FDE642D3A1",
            permissions = permissions
        )
    }

    /**
     * Builds the parent version of the claim for the same user and career, with its own single
     * permission.
     */
    private fun getParentClaimRequest(athleteClaimEligibility: AthleteClaimEligibility): AthleteClaimRequest {
        val permission = Permission("D2495E20-0C41-4409-8811-C85B360AD96E")
        val permissions = mutableListOf<Permission>()
        permissions.add(permission)
        return AthleteClaimRequest(
            userId = athleteClaimEligibility.userId,
            accessId1 = athleteClaimEligibility.careerId,
            position = "Parent",
            roleId = "35D1CA54-4CA9-4C17-81A5-70FDE642D3A1",
            permissions = permissions
        )
    }

    /**
     * A plain alert whose OK button only dismisses it.
     */
    private fun showClaimAthleteNotPossibleAlert(title: String, msg: String) {
        val dialog = MaterialAlertDialogBuilder(this@ClaimingProfileActivity, R.style.ObdeVex_AlertDialog)
            .setTitle(title)
            .setMessage(msg)
            .setPositiveButton(R.string.ok, null)
        dialog.show()
    }

    /**
     * Boys and girls sports are shown in two lists; positions in the girls list are shifted by the
     * number of boys sports so that both lists index one combined sport_list.
     */
    private fun showSelectSportDialog() {
        val sports = resources.getStringArray(R.array.boys_sports)
        val girlsSports = resources.getStringArray(R.array.girls_sports)
        val dialog = BottomSheetDialog(this, R.style.BottomAlertDialog)
        val binding = DialogSearchAthleteSelectSportBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        binding.apply {
            close.setOnClickListener { dialog.dismiss() }
            val boysSportsAdapter =
                SelectSportAdapter(sports) { position -> selectSport(position, dialog) }
            val girlsSportsAdapter =
                SelectSportAdapter(girlsSports) { position ->
                    selectSport(
                        sports.size + position,
                        dialog
                    )
                }
            recyclerViewBoys.adapter = boysSportsAdapter
            recyclerViewGirls.adapter = girlsSportsAdapter
        }
        dialog.show()
    }

    /**
     * Expects sport_list to hold the boys entries followed by the girls entries in the same order;
     * e.g. with 20 boys sports, girls position 2 selects index 22.
     */
    private fun selectSport(selectedIndex: Int, bottomSheetDialog: BottomSheetDialog?) {
        val sportList = resources.getStringArray(R.array.sport_list)
        val sport = sportList[selectedIndex].orEmpty()
        binding.selectSport.text = sport
        binding.sportImage.setImageDrawable(
            MpUtil.getSportImage(
                this,
                sportList[selectedIndex].orEmpty()
            )
        )
        binding.sportImage.visibility = View.VISIBLE
        // Choosing a sport sets the label and icon, makes the search field visible and closes the
        // sheet if one was passed.
        binding.search.visibility = View.VISIBLE
        bottomSheetDialog?.dismiss()
    }

    /**
     * Logs the popup impression, then asks how the user relates to the athlete; either button
     * dismisses the dialog and requests eligibility for the athlete's career, with true for the
     * athlete path and false for the parent path.
     */
    private fun showClaimAthleteDialog(athlete: AthleteSearchModel) {
        callOmnitureClaimThisProfilePopup(athlete)
        val displayRectangle = Rect()
        window?.decorView?.getWindowVisibleDisplayFrame(displayRectangle)
        val dialog = Dialog(this)
        val binding = DialogClaimAthleteBinding.inflate(layoutInflater)
        dialog.setContentView(binding.container)
        // Each role check reads and parses the stored roles from preferences again.
        val isParentUserType = MpUtil.hasParentRole(
            MpSharedPrefs.getUserRoles(
                mSharedPreferences,
                mGson
            )
        )
        val isAthleteUserType = MpUtil.hasAthleteRole(
            MpSharedPrefs.getUserRoles(
                mSharedPreferences,
                mGson
            )
        )
        val isADUserType = MpUtil.hasADRole(
            MpSharedPrefs.getUserRoles(
                mSharedPreferences,
                mGson
            )
        )
        val isCoachUserType = MpUtil.hasCoachRole(
            this,
            MpSharedPrefs.getUserRoles(mSharedPreferences, mGson)
        )
        // The expression reduces to isAD || (!isCoach && (isParent || isAthlete)); e.g. a user
        // with only the parent role gets true, and a coach without the AD role gets false.
        val isParentTypeOnly = !(!isADUserType && (isCoachUserType || (!isParentUserType && !isAthleteUserType)))
        if (isParentTypeOnly) {
            binding.confirmationMsg.text =
                getString(R.string.only_parent_confirmation_msg).replace(
                    "athleteName",
                    athlete.fullName
                )
        } else {
            binding.confirmationMsg.text =
                getString(R.string.confirmation_msg).replace("athleteName", athlete.fullName)
        }
        binding.apply {
            close.setOnClickListener { dialog.dismiss() }
            // Each button dismisses first, logs the click with its own label, then starts the
            // eligibility check whose observer continues the claim.
            yesThisIsMe.setOnClickListener {
                dialog.dismiss()
                callOmnitureForClaim(athlete, "Yes this is me")
                viewModel.careerClaimEligibility(athlete.careerId, true)
            }
            thisIsMyChild.setOnClickListener {
                dialog.dismiss()
                callOmnitureForClaim(athlete, "This is my child")
                viewModel.careerClaimEligibility(athlete.careerId, false)
            }
        }
        // The dialog is 80% of the visible frame width, e.g. a 1080-pixel frame gives 864 pixels,
        // with height wrapping its content.
        val width = (0.80f * displayRectangle.width()).toInt()
        dialog.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        // When the flag is set, only "This is my child" stays available.
        if (isParentTypeOnly) {
            binding.yesThisIsMe.visibility = View.GONE
        }
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog.show()
    }

    /**
     * Shown once the claim response arrives; it cannot be cancelled, so its close button is the
     * only way out.
     */
    private fun showClaimAthleteSuccessfulDialog() {
        val displayRectangle = Rect()
        window?.decorView?.getWindowVisibleDisplayFrame(displayRectangle)
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        val binding = DialogClaimAthleteSuccessfullBinding.inflate(layoutInflater)
        dialog.setContentView(binding.container)
        // The confirmation message is shown only for the two CAREERADMIN roles.
        if (role != "CAREERADMIN_FAN"
            && role != "CAREERADMIN_ATHLETE"
        ) {
            binding.apply {
                confirmationMsg.visibility = View.GONE
            }
        }
        binding.apply {
            close.setOnClickListener {
                dialog.dismiss()
                if (role == "CAREERADMIN_FAN"
                    || role == "CAREERADMIN_ATHLETE"
                ) {
                    // For those roles the app restarts at the splash screen and finishAffinity
                    // clears this task; other roles just return to the caller, which gets
                    // RESULT_OK only if the user-details observer above has fired.
                    startActivity(Intent(this@ClaimingProfileActivity, SplashActivity::class.java))
                    finishAffinity()
                } else {
                    finish()
                }
            }
        }
        val width = (0.80f * displayRectangle.width()).toInt()
        dialog.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog.show()
    }

    /**
     * Logs an impression of the claim popup with the selected sport and the athlete's school and
     * career details.
     */
    private fun callOmnitureClaimThisProfilePopup(athlete: AthleteSearchModel) {
        OmnitureUtils.callOmnitureForClickTracking(
            "claim athlete",
            "user preferences",
            "claim athlete prompt",
            "impression",
            "",
            "claim-pop-up",
            "membership_claim",
            mPageViewGuid,
            "membership|claim|claim-pop-up|",
            "claim-pop-up",
            binding.selectSport.text.toString(),
            "", "",
            athlete.schoolName,
            athlete.schoolState, "",
            "", athlete.fullName,
            athlete.schoolId, athlete.careerId,
            "", "",
            "", "",
            mSharedPreferences
        )
    }

    /**
     * Same payload as the impression call, logged as a click with the pressed button's label.
     */
    private fun callOmnitureForClaim(athlete: AthleteSearchModel, buttonName: String) {
        OmnitureUtils.callOmnitureForClickTracking(
            "claim athlete",
            "user preferences",
            "claim athlete prompt",
            "click",
            buttonName,
            "claim-pop-up",
            "membership_claim",
            mPageViewGuid,
            "membership|claim|claim-pop-up|",
            "claim-pop-up",
            binding.selectSport.text.toString(),
            "", "",
            athlete.schoolName,
            athlete.schoolState, "",
            "", athlete.fullName,
            athlete.schoolId, athlete.careerId,
            "", "",
            "", "",
            mSharedPreferences
        )
    }

    /**
     * Reruns the current query filtered to the chosen state code and shows that code on the state
     * button; gender and sport are parsed from the sport text as in the search action.
     */
    private fun showStatesDialog() {
        val items = resources?.getStringArray(R.array.state_codes)
        val dialog = MaterialAlertDialogBuilder(this, R.style.ObdeVex_AlertDialog)
            .setTitle(R.string.select_a_state)
            .setItems(items) { _, position ->
                val gender =
                    binding.selectSport.text.toString().split("\\s".toRegex())[0]
                val sport = binding.selectSport.text.toString()
                    .replace(gender, "")
                val state = items?.get(position)
                viewModel.searchAthlete(binding.search.text.toString(), gender, sport, state)
                binding.allStates.text = state
            }
        dialog.create()
        dialog.show()
    }

    companion object {
        // Intent extra keys
        private const val CAREER_ID = "0"
        private const val ROLE = "1"

        /**
         * Puts the career id and role into the intent and starts this activity from the given
         * context.
         */
        fun start(context: Context, careerId: String?, role: String) = with(context) {
            val intent = Intent(this, ClaimingProfileActivity::class.java)
            intent.putExtra(CAREER_ID, careerId)
            intent.putExtra(ROLE, role)
            startActivity(intent)
        }
    }
}
