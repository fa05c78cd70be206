/*
 * Lets the user search athletes by sport, gender, name and optionally state, then either opens an
 * athlete's detail screen or, in claim mode, runs a claim flow for the chosen athlete. newInstance
 * stores two mode flags in the arguments, and onViewCreated reads them before wiring the sport
 * picker, search field, state picker and result list. Searches and claims go through
 * SearchAthleteViewModel, whose LiveData the fragment observes to update the list, followed
 * athletes and progress bar, and to react to eligibility and claim results. A claim runs as
 * confirmation dialog, then eligibility request, then either a claim request or an explanatory
 * alert; a successful claim ends with RESULT_OK and a delayed back press. All analytics calls
 * share one page-view id made in onCreate.
 */
package com.obdevex.mpscoreboard.ui.search.searchathlete

import android.app.Activity
import android.app.Dialog
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.DialogClaimAthleteBinding
import com.obdevex.mpscoreboard.databinding.DialogSearchAthleteSelectSportCoEdBinding
import com.obdevex.mpscoreboard.databinding.FragmentSearchAthleteBinding
import com.obdevex.mpscoreboard.model.search.athletesearch.AthleteClaimEligibility
import com.obdevex.mpscoreboard.model.search.athletesearch.AthleteClaimRequest
import com.obdevex.mpscoreboard.model.search.athletesearch.AthleteSearchModel
import com.obdevex.mpscoreboard.model.search.athletesearch.Permission
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.athletedetail.AthleteDetailsActivity
import com.obdevex.mpscoreboard.utils.MpUtil
import javax.inject.Inject

class SearchAthleteFragment : Fragment() {

    /**
     * Scoped to this fragment and created in onCreate; every search, favorites load, eligibility
     * check and claim goes through it.
     */
    private lateinit var viewModel: SearchAthleteViewModel

    /**
     * Filled by the app component in onCreate and used only as the last argument of the analytics
     * calls.
     */
    @Inject
    lateinit var mSharedPreferences: SharedPreferences
    private lateinit var binding: FragmentSearchAthleteBinding
    /**
     * The search observer clears and refills this same list and then calls notifyDataSetChanged,
     * rather than giving the adapter a new list.
     */
    private val athleteSearchList: MutableList<AthleteSearchModel> = mutableListOf()
    private lateinit var searchAthleteAdapter: SearchAthleteAdapter
    /**
     * When true, tapping a result opens the claim dialog instead of the athlete details screen;
     * read from the arguments in onViewCreated.
     */
    private var claimAthlete = false
    /**
     * When true, the claim dialog shows the parent-only message and hides the "yes this is me"
     * button.
     */
    private var claimOnlyParent = false
    /**
     * Made once per fragment instance and sent with every analytics call, so those events share
     * one page view.
     */
    private lateinit var mPageViewGuid: String

    companion object {
        /**
         * Bundle keys for the two mode flags written by newInstance and read in onViewCreated.
         */
        private const val CLAIM_ATHLETE = "0"
        private const val ONLY_PARENT = "1"

        /**
         * Both flags default to false, which gives plain search mode where a tap opens athlete
         * details.
         */
        @JvmStatic
        fun newInstance(
            claimAthlete: Boolean = false,
            onlyParent: Boolean = false
        ): SearchAthleteFragment {
            return SearchAthleteFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(CLAIM_ATHLETE, claimAthlete)
                    putBoolean(ONLY_PARENT, onlyParent)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before anything reads mSharedPreferences, which every analytics call
        // passes along.
        ObdeVexApp.mAppComponent.inject(this)
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory).get(SearchAthleteViewModel::class.java)
        mPageViewGuid = MpUtil.genPageViewGuid()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding =
            FragmentSearchAthleteBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments fall back to false, so a fragment built without newInstance behaves as
        // plain search.
        claimAthlete = arguments?.getBoolean(CLAIM_ATHLETE, false) ?: false
        claimOnlyParent = arguments?.getBoolean(ONLY_PARENT, false) ?: false

        binding.selectSport.setOnClickListener {
            showSelectSportDialog()
        }
        // The lambda reads claimAthlete at tap time; in plain mode it opens details with the name
        // built as first name, a space and last name, and an empty string as the fourth argument.
        searchAthleteAdapter = SearchAthleteAdapter(athleteSearchList) { athleteSearchModel: AthleteSearchModel ->
            run {
                if (claimAthlete) {
                    showClaimAthleteDialog(athleteSearchModel)
                } else {
                    AthleteDetailsActivity.start(
                        requireContext(),
                        athleteSearchModel.careerId,
                        athleteSearchModel.firstName + " " + athleteSearchModel.lastName,
                        "",
                        athleteSearchModel.schoolId,
                        athleteSearchModel.schoolName,
                        athleteSearchModel.schoolColor1,
                        athleteSearchModel.schoolCity,
                        athleteSearchModel.schoolState
                    )
                }
            }
        }
        binding.recyclerView.adapter = searchAthleteAdapter

        addSearchClickListener()

        binding.allStates.setOnClickListener {
            showStatesDialog()
        }

        // Followed athletes arrive later through userFavoritesAthletesResponse, where the adapter
        // receives them to mark rows.
        viewModel.getUserFavoritesAthletes()

        observeViewModel()
    }

    private fun observeViewModel() {
        // Progress bar and list swap visibility so that only one of them shows at a time.
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) {
                binding.progressBar.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            } else {
                binding.progressBar.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
            }
        }

        viewModel.userFavoritesAthletesResponse.observe(viewLifecycleOwner) {
            searchAthleteAdapter.updateFollowingAthletes(it)
        }

        // For example, 12 results set the label to the results string plus " (12)". Label and
        // state button are made visible only when the list is non-empty; an empty result leaves
        // them hidden as the search listener set them, while the list still scrolls to the top and
        // refreshes.
        viewModel.searchAthleteResponse.observe(viewLifecycleOwner) {
            athleteSearchList.clear()
            athleteSearchList.addAll(it)
            binding.resultLabel.text = getString(R.string.results) + " (${athleteSearchList.size})"
            if(athleteSearchList.isNotEmpty()) {
                binding.resultLabel.visibility = View.VISIBLE
                binding.allStates.visibility = View.VISIBLE
            }
            binding.recyclerView.scrollToPosition(0)
            searchAthleteAdapter.notifyDataSetChanged()
        }

        // Null values are skipped, so only a real eligibility result can trigger a claim or an
        // alert.
        viewModel.careerClaimEligibilityResponse.observe(viewLifecycleOwner) {
            if(it != null) {
                handleAthleteClaimEligibilityResponse(it)
            }
        }

        // Any emission is treated as success: RESULT_OK is set, then the back press runs one
        // second later on the main looper, and activity?. skips it if the fragment has been
        // detached by then.
        viewModel.claimAthleteResponse.observe(viewLifecycleOwner) {
            requireActivity().setResult(Activity.RESULT_OK)
            Handler(Looper.getMainLooper()).postDelayed({
                activity?.onBackPressed()
            }, 1000)
        }


    }

    /**
     * The OK button has no listener, so tapping it only dismisses the alert.
     */
    private fun showClaimAthleteNotPossibleAlert(title: String, msg: String) {
        val materialAlertDialogBuilder = MaterialAlertDialogBuilder(requireContext(), R.style.ObdeVex_AlertDialog)
        materialAlertDialogBuilder.setTitle(title)
            .setMessage(msg)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    /**
     * Checks run in order: eligible athlete claim, eligible parent claim, then an alert. For
     * example, isForAthlete false with parentClaimIneligibilityType 3 gives the update-your-role
     * alert; any other type shows ineligibleForParentClaimReason. Eligible cases send the claim at
     * once without another prompt.
     */
    private fun handleAthleteClaimEligibilityResponse(athleteClaimEligibility: AthleteClaimEligibility) {
        if(athleteClaimEligibility.isEligibleForAthleteClaim && athleteClaimEligibility.isForAthlete) {
            viewModel.claimAthlete(getAthleteClaimRequest(athleteClaimEligibility), true)
        } else if(athleteClaimEligibility.isEligibleForParentClaim && !athleteClaimEligibility.isForAthlete) {
            viewModel.claimAthlete(getParentClaimRequest(athleteClaimEligibility), true)
        } else if(athleteClaimEligibility.isForAthlete) {
            val title = getString(R.string.we_re_sorry)
            showClaimAthleteNotPossibleAlert(title, athleteClaimEligibility.ineligibleForAthleteClaimReason)
        } else if(!athleteClaimEligibility.isForAthlete) {
            if(athleteClaimEligibility.parentClaimIneligibilityType == 3){
                val title = getString(R.string.update_your_role)
                val msg = getString(R.string.update_your_role_msg)
                showClaimAthleteNotPossibleAlert(title, msg)
            } else {
                val title = getString(R.string.we_re_sorry)
                showClaimAthleteNotPossibleAlert(title, athleteClaimEligibility.ineligibleForParentClaimReason)
            }
        }
    }


    /**
     * Both request builders put exactly one permission in the list and share the same fourth
     * argument; they differ only in the permission id and the role label sent.
     */
    private fun getAthleteClaimRequest(athleteClaimEligibility: AthleteClaimEligibility): AthleteClaimRequest {
        val permission = Permission("D400AB66-AF4D-40B8-AA2B-F3C8BE736446") // ATHLETE
        val permissionList = mutableListOf<Permission>()
        permissionList.add(permission)
        return AthleteClaimRequest(athleteClaimEligibility.careerId, permissionList,"Athlete", "35D1CA54-4CA9-4C17-81A5-70FDE642D3A1", athleteClaimEligibility.userId)
    }

    private fun getParentClaimRequest(athleteClaimEligibility: AthleteClaimEligibility): AthleteClaimRequest {
        val permission = Permission("D2495E20-0C41-4409-8811-C85B360AD96E") // Parent
        val permissionList = mutableListOf<Permission>()
        permissionList.add(permission)
        return AthleteClaimRequest(athleteClaimEligibility.careerId, permissionList,"Parent", "35D1CA54-4CA9-4C17-81A5-70FDE642D3A1", athleteClaimEligibility.userId)
    }

    private fun showStatesDialog() {

        val stateCodes = this.context?.resources?.getStringArray(R.array.state_codes)
        val materialAlertDialogBuilder = MaterialAlertDialogBuilder(requireContext(), R.style.ObdeVex_AlertDialog)
        materialAlertDialogBuilder.setTitle(R.string.select_a_state)
            .setItems(stateCodes) { _, i ->

                val gender =
                    binding.selectSport.text.toString().split("\\s".toRegex())
                        .toTypedArray()[0]
                // For example "Boys Soccer" splits on whitespace to gender "Boys", and removing
                // that leaves sportName " Soccer" with its leading space.
                val sportName =
                    binding.selectSport.text.toString().replace(gender, "")

                // A state pick reruns the search with the current query text and sport plus the
                // chosen code, and the button then shows that code.
                val stateCode = stateCodes?.get(i)
                viewModel.searchAthlete(binding.search.text.toString(), gender, sportName, stateCode)

                binding.allStates.text = stateCode

            }.create()
        materialAlertDialogBuilder.show()
    }

    /**
     * Only the IME search action starts a search; returning true consumes it, and any other action
     * returns false so default handling runs.
     */
    private fun addSearchClickListener() {
        binding.search.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val gender =
                    binding.selectSport.text.toString().split("\\s".toRegex())
                        .toTypedArray()[0]
                val sportName =
                    binding.selectSport.text.toString().replace(gender, "")


                MpUtil.hideKeyboard(requireActivity())

                // Hide AllStates button and result label
                binding.allStates.visibility = View.GONE
                // The new search below is sent without a state code, so the state button text goes
                // back to all states.
                binding.allStates.text = getString(R.string.all_states)
                binding.resultLabel.visibility = View.GONE

                viewModel.searchAthlete(binding.search.text.toString(), gender, sportName)

                // Logged after the search request is sent, using the sport text as it stands at
                // that moment.
                callOmniture()
                return@setOnEditorActionListener true
            }
            false
        }
    }

    /**
     * Each of the three lists passes a fixed gender label with the tapped sport, and selectSport
     * combines them into the text that later searches split apart.
     */
    private fun showSelectSportDialog() {

        val boysSportList = resources.getStringArray(R.array.search_boys_sports)
        val girlsSportList = resources.getStringArray(R.array.search_girls_sports)
        val coEdSportList = resources.getStringArray(R.array.search_co_ed_sports)

        val bottomSheetDialog =
            BottomSheetDialog(requireContext(), R.style.BottomAlertDialog)
        // This local binding shadows the fragment's field, so inside this method binding refers to
        // the bottom sheet layout.
        val binding = DialogSearchAthleteSelectSportCoEdBinding.inflate(layoutInflater)
        bottomSheetDialog.setContentView(binding.root)

        binding.close.setOnClickListener { bottomSheetDialog.dismiss() }

        binding.recyclerViewBoys.adapter = SearchSportsWithCoEdAdapter(boysSportList) {
            selectSport("Boys", it, bottomSheetDialog)
        }

        binding.recyclerViewGirls.adapter = SearchSportsWithCoEdAdapter(girlsSportList) {
            selectSport("Girls", it, bottomSheetDialog)
        }

        binding.recyclerViewCoEd.adapter = SearchSportsWithCoEdAdapter(coEdSportList) {
            selectSport("Co-ed", it, bottomSheetDialog)
        }

        bottomSheetDialog.show()
    }

    private fun selectSport(
        gender: String,
        sportName: String?,
        bottomSheetDialog: BottomSheetDialog?
    ) {
        // The "<gender> <sport>" format is what the search code splits on its first whitespace;
        // the sport image lookup gets an empty string when sportName is null.
        binding.selectSport.text = "$gender $sportName"
        val sportImg = MpUtil.getSportImage(requireContext(), sportName ?: "")
        binding.sportImage.setImageDrawable(sportImg)
        binding.sportImage.visibility = View.VISIBLE
        // The search field is made visible here, once a sport has been chosen.
        binding.search.visibility = View.VISIBLE
        bottomSheetDialog?.dismiss()
    }

    /**
     * The impression is logged before the dialog is built. The dialog width is 80 percent of the
     * visible display frame; for a 1080 px wide frame that is 864 px.
     */
    private fun showClaimAthleteDialog(athlete: AthleteSearchModel) {
        callOmnitureClaimThisProfilePopup(athlete)
        val displayRectangle = Rect()

        activity?.window?.decorView?.getWindowVisibleDisplayFrame(displayRectangle)

        val dialog =
            Dialog(requireContext())

        val dialogBinding = DialogClaimAthleteBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.container)


        if(claimOnlyParent) {
            // The literal placeholder "athleteName" in the string resource is replaced by the
            // athlete's full name.
            dialogBinding.confirmationMsg.text =
                getString(R.string.only_parent_confirmation_msg).replace("athleteName", athlete.fullName)
        } else {
            dialogBinding.confirmationMsg.text =
                getString(R.string.confirmation_msg).replace("athleteName", athlete.fullName)
        }
        dialogBinding.close.setOnClickListener { dialog.dismiss() }
        // Both buttons dismiss the dialog, log a click with their label, then ask for eligibility:
        // true for a self claim, false for a parent claim. The result comes back through
        // careerClaimEligibilityResponse.
        dialogBinding.yesThisIsMe.setOnClickListener {
            dialog.dismiss()
            callOmnitureForClaim(athlete, "Yes this is me")
            viewModel.careerClaimEligibility(athlete.careerId, true)
        }
        dialogBinding.thisIsMyChild.setOnClickListener {
            dialog.dismiss()
            callOmnitureForClaim(athlete, "This is my child")
            viewModel.careerClaimEligibility(athlete.careerId, false)
        }
        // Both branches set the same layout; they differ only in hiding the self-claim button in
        // parent-only mode.
        if(claimOnlyParent){
            dialog.window?.setLayout(
                (displayRectangle.width() * 0.8f).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            dialogBinding.yesThisIsMe.visibility = View.GONE
        } else {
            dialog.window?.setLayout(
                (displayRectangle.width() * 0.8f).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        // A transparent window background leaves only the inflated layout visible, and the custom
        // animation style applies when the dialog appears and goes away.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog.show()
    }

    /**
     * Gender and sport for analytics come from MpUtil helpers on the sport text, not from the
     * whitespace split that the search uses.
     */
    private fun callOmniture() {
        val gender = MpUtil.getGenderFromGenderSport(binding.selectSport.text.toString())
        val sport = MpUtil.getSportFromGenderSport(binding.selectSport.text.toString())
        val pageName = "search-athletes-results"
        val channel = "search"
        val prop1 = "search|search-results|search-athletes-results|"
        val prop2 = "search-athletes-results"
        OmnitureUtils.callOmniture(
            pageName,
            channel,
            mPageViewGuid,
            prop1,
            prop2,
            gender,
            "",
            sport,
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

    /**
     * Impression event for the claim pop-up, with the athlete's school, name and ids and the
     * current sport text.
     */
    private fun callOmnitureClaimThisProfilePopup(athlete: AthleteSearchModel) {
        val pageName = "claim athlete"
        val channel = "membership_claim"
        val prop1 = "membership|claim|claim-pop-up|"
        val prop2 = "claim-pop-up"
        OmnitureUtils.callOmnitureForClickTracking(
            pageName,
            "user preferences",
            "claim athlete prompt",
            "impression",
            "",
            "claim-pop-up",
            channel,
            mPageViewGuid,
            prop1,
            prop2,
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
     * Sends the same fields as the impression call, but as a click event whose link name is the
     * label of the tapped button.
     */
    private fun callOmnitureForClaim(athlete: AthleteSearchModel, linkName: String) {
        val pageName = "claim athlete"
        val channel = "membership_claim"
        val prop1 = "membership|claim|claim-pop-up|"
        val prop2 = "claim-pop-up"
        OmnitureUtils.callOmnitureForClickTracking(
            pageName,
            "user preferences",
            "claim athlete prompt",
            "click",
            linkName,
            "claim-pop-up",
            channel,
            mPageViewGuid,
            prop1,
            prop2,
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


    private fun callOmnitureClaimErrorPopup(athlete: AthleteSearchModel) {
        val pageName = "claim-pop-up-error"
        val channel = "membership_claim"
        val prop1 = "membership|claim|claim-pop-up-error|"
        val prop2 = "claim-pop-up-error"
        OmnitureUtils.callOmnitureForClickTracking(
            "claim-pop-up-error",
            "claim",
            "membership",
            "impression",
            "Claim Error",
            pageName,
            channel,
            mPageViewGuid,
            prop1,
            prop2,
            "",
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
}
