/*
 * Lets an athlete or a parent find an athlete profile by sport, name and optional state, then
 * claim or link it to their account. Search input goes to SearchAthleteViewModel, whose LiveData
 * results refill a list shown by SearchAthleteAdapter. Tapping a row opens a confirmation dialog
 * that records the athlete's name and asks the view model for claim eligibility. The eligibility
 * response leads either to a claim request built here or to an error dialog picked by an
 * ineligibility code, and any claim response opens the success screen. The user type stored in
 * shared preferences decides the wording and which claim path is taken, and prompts, clicks and
 * errors are sent to analytics under one page-view id.
 */
package com.obdevex.mpscoreboard.ui.gettingstarted.onboarding.claim

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ActivityClaimProfileBinding
import com.obdevex.mpscoreboard.databinding.DialogClaimProfileBinding
import com.obdevex.mpscoreboard.databinding.DialogClaimProfileErrorBinding
import com.obdevex.mpscoreboard.databinding.DialogSearchAthleteSelectSportBinding
import com.obdevex.mpscoreboard.model.WebViewModel
import com.obdevex.mpscoreboard.model.search.athletesearch.AthleteClaimEligibility
import com.obdevex.mpscoreboard.model.search.athletesearch.AthleteClaimRequest
import com.obdevex.mpscoreboard.model.search.athletesearch.AthleteSearchModel
import com.obdevex.mpscoreboard.model.search.athletesearch.Permission
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.MainActivity
import com.obdevex.mpscoreboard.ui.WebViewActivity
import com.obdevex.mpscoreboard.ui.search.searchathlete.SearchAthleteAdapter
import com.obdevex.mpscoreboard.ui.search.searchathlete.SearchAthleteViewModel
import com.obdevex.mpscoreboard.ui.search.searchathlete.SelectSportAdapter
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import com.obdevex.mpscoreboard.utils.MpUtil

import javax.inject.Inject

class ClaimProfileActivity : AppCompatActivity() {

    private lateinit var binding: ActivityClaimProfileBinding

    /**
     * Filled by the app component in onCreate; init and the dialogs read the user type from it, so
     * injection has to happen before init runs.
     */
    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    private lateinit var searchAthleteAdapter: SearchAthleteAdapter
    lateinit var viewModel: SearchAthleteViewModel
    /**
     * The same list instance is handed to the adapter, and the search observer clears and refills
     * it in place before notifying the adapter.
     */
    private val athleteSearchList = mutableListOf<AthleteSearchModel>()
    /**
     * Generated once per onCreate and passed to every analytics call, so the prompt, click and
     * error events share one page-view id.
     */
    private var mPageViewGuid = ""
    /**
     * Set when the user confirms the claim prompt and read later by the eligibility error dialogs
     * and the success screen; it stays empty until the first confirmation.
     */
    private var mClaimedAthleteName = ""

    companion object {
        /**
         * Any screen can open this one with `ClaimProfileActivity.start(context)`; no extras are
         * passed.
         */
        fun start(context: Context) = with(context) {
            val intent = Intent(this, ClaimProfileActivity::class.java)
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before init(), which reads mSharedPreferences.
        ObdeVexApp.mAppComponent.inject(this)
        mPageViewGuid = MpUtil.genPageViewGuid()
        binding = ActivityClaimProfileBinding.inflate(layoutInflater)
        // The view model has to exist before init() calls observeViewModel().
        viewModel = ViewModelProvider(this)[SearchAthleteViewModel::class.java]
        setContentView(binding.root)
        init()
    }

    private fun init() {
        // The comparison ignores case, and any user type other than the athlete string is handled
        // as a parent.
        val isParent = !MpSharedPrefs.getUserType(mSharedPreferences).equals(getString(R.string.athlete), true)
        if (isParent) {
            binding.title.text = getString(R.string.link_your_profile)
            binding.donTSeeYourself.text = getString(R.string.don_t_see_your_child)
        } else {
            binding.title.text = getString(R.string.claim_my_profile)
            binding.donTSeeYourself.text = getString(R.string.don_t_see_yourself)
        }
        // The adapter's click callback receives the tapped athlete and opens the confirmation
        // prompt for that row.
        searchAthleteAdapter = SearchAthleteAdapter(athleteSearchList) {
            showClaimAthleteDialog(it)
        }
        binding.recyclerView.adapter = searchAthleteAdapter
        setOnClickListeners()
        addSearchClickListener()
        observeViewModel()
    }

    private fun showClaimAthleteDialog(athlete: AthleteSearchModel) {
        callOmnitureClaimThisProfilePopup(athlete)
        val display = Rect()
        // Fills the rect with the area of the window that is currently visible, and the dialog
        // width is derived from it further down.
        window?.decorView?.getWindowVisibleDisplayFrame(display)
        val alertDialog = Dialog(this)
        val dialogBinding = DialogClaimProfileBinding.inflate(layoutInflater)
        alertDialog.setContentView(dialogBinding.container)
        val isParent = !MpSharedPrefs.getUserType(mSharedPreferences).equals(getString(R.string.athlete), true)
        if (isParent) {
            // Replaces the literal placeholder text athleteName in the resource string with the
            // athlete's fullName.
            dialogBinding.confirmationMsg.text = getString(R.string.parent_claim_msg).replace("athleteName", athlete.fullName)
            dialogBinding.callToAction.text = getString(R.string.this_is_my_child)
        } else {
            dialogBinding.confirmationMsg.text = getString(R.string.athlete_claim_msg).replace("athleteName", athlete.fullName)
            dialogBinding.callToAction.text = getString(R.string.yes_this_is_me)
        }
        dialogBinding.cancel.setOnClickListener {
            alertDialog.dismiss()
        }
        // The name is stored before the eligibility call because the response observer and the
        // success screen read it later. The second argument is true only for athlete users.
        dialogBinding.callToAction.setOnClickListener {
            alertDialog.dismiss()
            mClaimedAthleteName = athlete.fullName
            if (!isParent) {
                callOmnitureForClaim(athlete, "Yes this is me")
            } else {
                callOmnitureForClaim(athlete, "This is my child")
            }
            viewModel.careerClaimEligibility(athlete.careerId, !isParent)
        }
        // The dialog takes 80 percent of the visible width; for example, a 1080 px frame gives 864
        // px. Its height wraps the content.
        val width = display.width() * 0.8f
        alertDialog.window?.setLayout(width.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        // A transparent window background means only the inflated layout is drawn.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        alertDialog.show()
    }

    private fun setOnClickListeners() {
        binding.done.setOnClickListener {
            startMainActivity()
        }
        binding.selectSport.setOnClickListener {
            showSelectSportDialog()
        }
        binding.allStates.setOnClickListener {
            showStatesDialog()
        }
        binding.donTSeeYourself.setOnClickListener {
            startSupportWebViewActivity(it)
        }
    }

    private fun startSupportWebViewActivity(it: View) {
        val model = WebViewModel(it.context.getString(R.string.support), "https://support.example", "", "")
        WebViewActivity.start(it.context, model)
    }

    private fun showSelectSportDialog() {
        val boysSportArray = resources.getStringArray(R.array.boys_sports)
        val girlsSportArray = resources.getStringArray(R.array.girls_sports)
        val bottomSheetDialog = BottomSheetDialog(this, R.style.BottomAlertDialog)
        val dialogBinding = DialogSearchAthleteSelectSportBinding.inflate(layoutInflater)
        bottomSheetDialog.setContentView(dialogBinding.root)
        dialogBinding.close.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        val boysSportAdapter = SelectSportAdapter(boysSportArray) { position ->
            selectSport(position, bottomSheetDialog)
        }
        // Boys' positions map straight to the same index in the combined sport list.
        dialogBinding.recyclerViewBoys.adapter = boysSportAdapter
        // Girls' sports follow the boys' sports in the combined sport list
        val girlsSportAdapter = SelectSportAdapter(girlsSportArray) { position ->
            selectSport(boysSportArray.size + position, bottomSheetDialog)
        }
        dialogBinding.recyclerViewGirls.adapter = girlsSportAdapter
        bottomSheetDialog.show()
    }

    /**
     * selectedIndex points into sport_list, so that array must list the boys' sports and then the
     * girls' sports in the same order as the two arrays in the picker. For example, with 10 boys'
     * sports, girls' row 2 maps to index 12.
     */
    private fun selectSport(selectedIndex: Int, bottomSheetDialog: BottomSheetDialog?) {
        val sportArray = resources.getStringArray(R.array.sport_list)
        binding.selectSport.text = sportArray[selectedIndex] ?: ""
        binding.sportImage.setImageDrawable(MpUtil.getSportImage(this, sportArray[selectedIndex] ?: ""))
        binding.sportImage.visibility = View.VISIBLE
        // The search field only appears once a sport has been chosen, so a search action always
        // has sport text to send.
        binding.search.visibility = View.VISIBLE
        bottomSheetDialog?.dismiss()
    }

    private fun addSearchClickListener() {
        binding.search.setOnEditorActionListener { _, i, _ ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                // The first whitespace-separated word is sent as the sport, and the rest of the
                // text is sent as additional sports. For example, "Soccer Indoor" gives "Soccer"
                // and " Indoor". replace removes every occurrence of that first word, not only the
                // leading one.
                val sport = binding.selectSport.text.toString().split(Regex("\\s"))
                val selectedSport = sport[0]
                val additionalSports = binding.selectSport.text.toString().replace(selectedSport, "")
                MpUtil.hideKeyboard(this)
                // A new text search clears any state filter: the state picker is reset to all
                // states and hidden, and the result label is hidden until results arrive.
                binding.allStates.visibility = View.GONE
                binding.allStates.text = getString(R.string.all_states)
                binding.resultLabel.visibility = View.GONE
                viewModel.searchAthlete(binding.search.text.toString(), selectedSport, additionalSports)
                // Returning true consumes the search action; any other IME action returns false
                // and is left to default handling.
                true
            } else {
                false
            }
        }
    }

    private fun showStatesDialog() {
        // The index passed to the item click listener is looked up in this same array to get the
        // chosen state code.
        val stateCodes = if (resources != null) resources.getStringArray(R.array.state_codes) else null
        val alertDialog = MaterialAlertDialogBuilder(this, R.style.ObdeVex_AlertDialog)
        alertDialog.setTitle(R.string.select_a_state)
            .setItems(
                stateCodes
            ) { _, selectedState ->
                val sport = binding.selectSport.text.toString().split(Regex("\\s"))
                val selectedSport = sport[0]
                val additionalSports = binding.selectSport.text.toString().replace(selectedSport, "")
                val state = stateCodes?.get(selectedState)
                // Repeats the current name and sport search with the chosen state, and the picker
                // label then shows that state code.
                viewModel.searchAthlete(binding.search.text.toString(), selectedSport, additionalSports, state)
                binding.allStates.text = state
            }
        alertDialog.create()
        alertDialog.show()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeViewModel() {
        // Only one of the progress bar and the result list is visible at a time.
        viewModel.loading.observe(this) { loading ->
            if (loading) {
                binding.progressBar.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            } else {
                binding.progressBar.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
            }
        }
        viewModel.searchAthleteResponse.observe(this) {
            athleteSearchList.clear()
            athleteSearchList.addAll(it)
            // The label shows the count, for example "Results (3)". The label and the state picker
            // are made visible only for non-empty results; on empty results they keep the hidden
            // state set by the search listener.
            binding.resultLabel.text = getString(R.string.results) + " (${athleteSearchList.size})"
            if (athleteSearchList.isNotEmpty()) {
                binding.resultLabel.visibility = View.VISIBLE
                binding.allStates.visibility = View.VISIBLE
            }
            // Returns to the top so a new result set is not shown partway down the list.
            binding.recyclerView.scrollToPosition(0)
            searchAthleteAdapter.notifyDataSetChanged()
        }
        viewModel.careerClaimEligibilityResponse.observe(this) {
            // Null emissions are ignored.
            it?.let {
                handleAthleteClaimEligibilityResponse(it)
            }
        }
        // Any emission opens the success screen. Its name comes from the athlete last confirmed in
        // the claim prompt.
        viewModel.claimAthleteResponse.observe(this) {
            startClaimSuccessActivity()
        }
    }

    private fun handleAthleteClaimEligibilityResponse(athleteClaimEligibility: AthleteClaimEligibility) {
        when {
            // An eligible athlete check sends an athlete claim, and an eligible parent check sends
            // a parent claim. Any other combination falls through to the error handling below.
            athleteClaimEligibility.isEligibleForAthleteClaim && athleteClaimEligibility.isForAthlete -> {
                viewModel.claimAthlete(getAthleteClaimRequest(athleteClaimEligibility), false)
            }

            athleteClaimEligibility.isEligibleForParentClaim && !athleteClaimEligibility.isForAthlete -> {
                viewModel.claimAthlete(getParentClaimRequest(athleteClaimEligibility), false)
            }

            else -> {
                // The name shown in error dialogs is the selected athlete's fullName.
                val athleteName: String = mClaimedAthleteName
                // isForAthlete decides which code table applies: athlete codes 1 to 5 and parent
                // codes 1 to 4 each get their own dialog, and any other code shows the generic
                // alert.
                if (athleteClaimEligibility.isForAthlete) {
                    when (athleteClaimEligibility.athleteClaimIneligibilityType) {
                        1 -> {
                            showClaimAthleteError(
                                athleteName,
                                getString(R.string.you_cant_claim_yourself_twice),
                                getString(R.string.you_cant_claim_yourself_twice_msg),
                                athleteClaimEligibility.athleteClaimIneligibilityType,
                                athleteClaimEligibility.careerId
                            )
                        }

                        2 -> {
                            showClaimAthleteError(
                                athleteName,
                                getString(R.string.you_have_already_claimed_a_different_athlete),
                                getString(R.string.you_have_already_claimed_a_different_athlete_msg),
                                athleteClaimEligibility.athleteClaimIneligibilityType,
                                athleteClaimEligibility.careerId
                            )
                        }

                        3 -> {
                            showClaimAthleteError(
                                athleteName,
                                getString(R.string.athlete_already_claimed),
                                getString(R.string.athlete_already_claimed_msg),
                                athleteClaimEligibility.athleteClaimIneligibilityType,
                                athleteClaimEligibility.careerId
                            )
                        }

                        4 -> {
                            showClaimAthleteError(
                                athleteName,
                                getString(R.string.wrong_user_type),
                                getString(R.string.you_must_be_an_athlete_to_claim_yourself),
                                athleteClaimEligibility.athleteClaimIneligibilityType,
                                athleteClaimEligibility.careerId
                            )
                        }

                        5 -> {
                            showClaimAthleteError(
                                athleteName,
                                getString(R.string.unable_to_claim_profile),
                                getString(R.string.your_name_does_not_match_this_athlete),
                                athleteClaimEligibility.athleteClaimIneligibilityType,
                                athleteClaimEligibility.careerId
                            )
                        }

                        else -> {
                            showClaimAthleteNotPossibleAlert(
                                getString(R.string.we_re_sorry),
                                getString(R.string.something_went_wrong_when_checking_eligibility)
                            )
                        }
                    }
                } else {
                    when (athleteClaimEligibility.parentClaimIneligibilityType) {
                        1 -> {
                            showClaimAthleteError(
                                athleteName,
                                getString(R.string.you_have_already_claimed_this_profile),
                                getString(R.string.you_have_already_claimed_this_profile_msg),
                                athleteClaimEligibility.parentClaimIneligibilityType,
                                athleteClaimEligibility.careerId
                            )
                        }

                        2 -> {
                            showClaimAthleteError(
                                athleteName,
                                getString(R.string.unable_to_claim_profile),
                                getString(R.string.parents_athlete_limit_reached_error),
                                athleteClaimEligibility.parentClaimIneligibilityType,
                                athleteClaimEligibility.careerId
                            )
                        }

                        3 -> {
                            showClaimAthleteError(
                                athleteName,
                                getString(R.string.wrong_user_type),
                                getString(R.string.you_must_not_be_an_athlete_to_claim_a_child),
                                athleteClaimEligibility.parentClaimIneligibilityType,
                                athleteClaimEligibility.careerId
                            )
                        }

                        4 -> {
                            showClaimAthleteError(
                                athleteName,
                                getString(R.string.unable_to_claim_profile),
                                getString(R.string.parents_max_athlete_linked_error),
                                athleteClaimEligibility.parentClaimIneligibilityType,
                                athleteClaimEligibility.careerId
                            )
                        }

                        else -> {
                            showClaimAthleteNotPossibleAlert(
                                getString(R.string.we_re_sorry),
                                getString(R.string.something_went_wrong_when_checking_eligibility)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Logs the error impression, then shows a custom dialog whose message gets the athleteName
     * placeholder replaced. Its second button is relabelled as get help and opens the support
     * page.
     */
    private fun showClaimAthleteError(athleteName: String, title: String, msg: String, errorType: Int, careerId: String) {
        callOmnitureClaimErrorPopup(athleteName, careerId)
        val display = Rect()
        window?.decorView?.getWindowVisibleDisplayFrame(display)
        val alertDialog = Dialog(this)
        val dialogBinding = DialogClaimProfileErrorBinding.inflate(layoutInflater)
        alertDialog.setContentView(dialogBinding.container)
        dialogBinding.title.text = title
        dialogBinding.subtitle.text = msg.replace("athleteName", athleteName)
        dialogBinding.cancel.text = getString(R.string.get_help)
        // Whether the help button is shown depends on the user type read from preferences, not on
        // the response. Non-athletes see it for codes 2 to 4, and athletes see it for codes 2 to
        // 5.
        if (!MpSharedPrefs.getUserType(mSharedPreferences).equals(getString(R.string.athlete), true)) {
            when (errorType) {
                2, 3, 4 -> {
                    dialogBinding.cancel.visibility = View.VISIBLE
                }

                else -> {
                    dialogBinding.cancel.visibility = View.GONE
                }
            }
        } else {
            when (errorType) {
                2, 3, 4, 5 -> {
                    dialogBinding.cancel.visibility = View.VISIBLE
                }

                else -> {
                    dialogBinding.cancel.visibility = View.GONE
                }
            }
        }
        // Okay only closes the dialog.
        dialogBinding.okay.setOnClickListener {
            alertDialog.dismiss()
        }
        dialogBinding.cancel.setOnClickListener {
            startSupportWebViewActivity(it)
            alertDialog.dismiss()
        }
        // Sized the same way as the claim prompt: 80 percent of the visible frame width.
        val width = display.width() * 0.8f
        alertDialog.window?.setLayout(width.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        alertDialog.show()
    }

    private fun showClaimAthleteNotPossibleAlert(title: String, msg: String) {
        // A plain dialog with an OK button and no action, used when the ineligibility code is not
        // one handled above.
        val alertDialog = MaterialAlertDialogBuilder(this, R.style.ObdeVex_AlertDialog)
        alertDialog.setTitle(title)
            .setMessage(msg)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    private fun getAthleteClaimRequest(athleteClaimEligibility: AthleteClaimEligibility): AthleteClaimRequest {
        // The athlete and parent requests differ only in the permission string and the role label.
        // Both share the second fixed string and take the career id and user id from the
        // eligibility response.
        val permission = Permission("D400AB66-AF4D-40B8-AA2B-F3C8BE736446")
        val permissionList = mutableListOf(permission)
        val userId = athleteClaimEligibility.userId
        val careerId = athleteClaimEligibility.careerId
        return AthleteClaimRequest(
            careerId,
            permissionList,
            "Athlete",
            "35D1CA54-4CA9-4C17-81A5-70FDE642D3A1",
            userId
        )
    }

    private fun getParentClaimRequest(athleteClaimEligibility: AthleteClaimEligibility): AthleteClaimRequest {
        // The parent variant of the request has the same shape as getAthleteClaimRequest.
        val permission = Permission("D2495E20-0C41-4409-8811-C85B360AD96E")
        val permissionList = mutableListOf(permission)
        val userId = athleteClaimEligibility.userId
        val careerId = athleteClaimEligibility.careerId
        return AthleteClaimRequest(
            careerId,
            permissionList,
            "Parent",
            "35D1CA54-4CA9-4C17-81A5-70FDE642D3A1",
            userId
        )
    }

    private fun startMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        // finishAffinity closes this activity and the ones below it in the task, so MainActivity
        // becomes the root screen.
        finishAffinity()
    }

    private fun startClaimSuccessActivity() {
        // Passes the name saved when the claim prompt was confirmed.
        ClaimSuccessActivity.start(this, mClaimedAthleteName)
    }

    /**
     * Back navigation goes to the main screen the same way the done button does.
     */
    override fun onBackPressed() {
        startMainActivity()
        super.onBackPressed()
    }

    /**
     * Reports an impression when the claim prompt opens, with the selected sport text and the
     * athlete's school and career ids.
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
            "",
            "",
            athlete.schoolName,
            athlete.schoolState,
            "",
            "",
            athlete.fullName,
            athlete.schoolId,
            athlete.careerId,
            "",
            "",
            "",
            "",
            mSharedPreferences
        )
    }

    /**
     * Reports a click on the prompt's confirm button, using the same fields as the impression plus
     * buttonName.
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
            "",
            "",
            athlete.schoolName,
            athlete.schoolState,
            "",
            "",
            athlete.fullName,
            athlete.schoolId,
            athlete.careerId,
            "",
            "",
            "",
            "",
            mSharedPreferences
        )
    }

    /**
     * Reports an impression of the error dialog, with only the athlete name, career id and
     * selected sport text filled in.
     */
    private fun callOmnitureClaimErrorPopup(athleteName: String, careerId: String) {
        OmnitureUtils.callOmnitureForClickTracking(
            "claim-pop-up-error",
            "claim",
            "membership",
            "impression",
            "Claim Error",
            "claim-pop-up-error",
            "membership_claim",
            mPageViewGuid,
            "membership|claim|claim-pop-up-error|",
            "claim-pop-up-error",
            binding.selectSport.text.toString(),
            "",
            "",
            "",
            "",
            "",
            "",
            athleteName,
            "",
            careerId,
            "",
            "",
            "",
            "",
            mSharedPreferences
        )
    }
}
