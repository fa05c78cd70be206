/*
 * Lets the user pick a gender and sport, search athletes by name and optionally by state through
 * SearchAthleteViewModel, tag results, and hand the tagged list back to the host activity.
 * newInstance seeds selectedAthletes from the arguments under key "0". onViewCreated wires the
 * listeners, asks for favorites and starts observing the view model. Search responses are copied
 * into athleteSearchList, which the adapter holds by reference. Done returns selectedAthletes
 * under the same "0" key and finishes the activity.
 */
package com.obdevex.mpscoreboard.ui.videoupload.athletesearch

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.DialogSearchAthleteSelectSportBinding
import com.obdevex.mpscoreboard.databinding.FragmentVideoUploadSearchAthleteBinding
import com.obdevex.mpscoreboard.model.search.athletesearch.AthleteSearchModel
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.search.searchathlete.SearchAthleteAdapter
import com.obdevex.mpscoreboard.ui.search.searchathlete.SearchAthleteViewModel
import com.obdevex.mpscoreboard.ui.search.searchathlete.SelectSportAdapter
import com.obdevex.mpscoreboard.utils.MpUtil
import com.obdevex.mpscoreboard.utils.MpUtil.Companion.setIcon
import javax.inject.Inject

class VideoUploadAthleteSearchFragment : Fragment() {

    /**
     * Filled by ObdeVexApp.mAppComponent.inject in onCreate, so it must not be read before then;
     * only callOmniture uses it.
     */
    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    /**
     * Generated once per fragment instance in onCreate, so every search reported from this screen
     * carries the same value.
     */
    private lateinit var mPageViewGuid: String
    private lateinit var binding : FragmentVideoUploadSearchAthleteBinding
    private lateinit var viewModel: SearchAthleteViewModel
    private lateinit var searchAthleteAdapter: SearchAthleteAdapter
    /**
     * Handed to SearchAthleteAdapter by reference; the results observer replaces its contents in
     * place and then notifies the adapter, so this list object must never be reassigned.
     */
    private val athleteSearchList = ArrayList<AthleteSearchModel>()
    /**
     * Tagged athletes, seeded from the arguments and returned on Done; entries are only added
     * here, and an athlete whose careerId is already present is rejected.
     */
    private val selectedAthletes = ArrayList<AthleteSearchModel>()

    companion object {
        @JvmStatic
        fun newInstance(athletes: ArrayList<AthleteSearchModel>): VideoUploadAthleteSearchFragment =
            VideoUploadAthleteSearchFragment().apply {
                arguments = Bundle().apply {
                    // The same "0" key names the extra written to the result Intent in the Done
                    // handler.
                    putParcelableArrayList("0", athletes)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ObdeVexApp.mAppComponent.inject(this)
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[SearchAthleteViewModel::class.java]
        // Missing arguments leave the selection empty; otherwise the passed list is copied into
        // selectedAthletes, so later tags change only this fragment's list.
        arguments?.getParcelableArrayList<AthleteSearchModel>("0")?.let {
            selectedAthletes.clear()
            selectedAthletes.addAll(it)
        }
        mPageViewGuid = MpUtil.genPageViewGuid()

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentVideoUploadSearchAthleteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.selectSport.setOnClickListener { showSelectSportDialog() }
        // Tap callback: if the careerId is already among selectedAthletes, an alert is shown and
        // nothing is added; otherwise the athlete is appended and a confirmation snackbar is
        // shown.
        searchAthleteAdapter = SearchAthleteAdapter(athleteSearchList) {
            val isDuplicateAthlete = selectedAthletes.any { athlete -> athlete.careerId == it.careerId }
            if (isDuplicateAthlete){
                MaterialAlertDialogBuilder(requireContext(), R.style.ObdeVex_AlertDialog)
                    .setTitle(R.string.duplicate_athlete)
                    .setMessage(R.string.duplicate_athlete_msg)
                    .setPositiveButton(R.string.ok, null)
                    .show()
                return@SearchAthleteAdapter
            }
            selectedAthletes.add(it)
            showSnackBar(getString(R.string.athlete_tagged))
        }
        binding.recyclerView.adapter = searchAthleteAdapter
        addSearchClickListener()
        binding.allStates.setOnClickListener { showStatesDialog() }
        // Favorites are fetched each time the view is created; their response only updates the
        // adapter's following state, not the result list.
        viewModel.getUserFavoritesAthletes()
        observeViewModel()
    }

    private fun observeViewModel(){
        // The progress bar and the list are never visible together: while loading the list is
        // GONE, otherwise the progress bar is.
        viewModel.loading.observe(viewLifecycleOwner) {loading ->
            if (loading) {
                binding.progressBar.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            } else {
                binding.progressBar.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
            }
        }
        viewModel.userFavoritesAthletesResponse.observe(viewLifecycleOwner){ athletes ->
            searchAthleteAdapter.updateFollowingAthletes(athletes)
        }

        viewModel.searchAthleteResponse.observe(viewLifecycleOwner){ athletes ->
            athleteSearchList.clear()
            athleteSearchList.addAll(athletes)
            binding.resultLabel.text = getString(R.string.results) + " (" + athleteSearchList.size + ")"
            // The label and state filter are only revealed for a non-empty result; an empty one
            // leaves them as they were, which is hidden right after a keyboard search.
            if (athleteSearchList.isNotEmpty()) {
                binding.resultLabel.visibility = View.VISIBLE
                binding.allStates.visibility = View.VISIBLE
            }
            // Jump to the top before redrawing, so a new result set does not appear at the old
            // scroll offset.
            binding.recyclerView.scrollToPosition(0)
            searchAthleteAdapter.notifyDataSetChanged()
        }
    }

    private fun showStatesDialog(){
        // A null context yields null states here, but the builder below calls requireContext.
        val states : Array<String>? = context?.resources?.getStringArray(R.array.state_codes)
        val builder =
            MaterialAlertDialogBuilder(requireContext(), R.style.ObdeVex_AlertDialog)
        builder.setTitle(R.string.select_a_state)
            .setItems(states) { dialog, which ->
                // The selected sport text starts with the gender word, followed by the sport name
                val gender = binding.selectSport.text.toString().split("\\s".toRegex()).toTypedArray()[0]
                // Every occurrence of the gender word is removed from the label, e.g. "Girls
                // Soccer" gives gender "Girls" and sport " Soccer", the remainder with its space.
                val sport =
                    binding.selectSport.text.toString().replace(gender, "")

                val selectedState = states?.get(which)
                // Reruns the search with the current name, gender and sport, narrowed to the
                // chosen state.
                viewModel.searchAthlete(
                    binding.search.text.toString(),
                    gender,
                    sport,
                    selectedState
                )
                // The button keeps showing the chosen state until a keyboard search resets it to
                // the all-states text.
                binding.allStates.text = selectedState
            }
        builder.create()
        builder.show()

    }

    private fun addSearchClickListener() {
        // Only the IME search action is consumed by returning true; other actions return false and
        // fall through to the editor's default handling.
        binding.search.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val gender = binding.selectSport.text.toString().split("\\s".toRegex()).toTypedArray()[0]
                val sport =
                    binding.selectSport.text.toString().replace(gender, "")
                MpUtil.hideKeyboard(requireActivity())
                // A keyboard search hides the state filter and result label and resets the filter
                // text; the results observer shows them again, and this call passes no state.
                binding.allStates.visibility = View.GONE
                binding.allStates.text = getString(R.string.all_states)
                binding.resultLabel.visibility = View.GONE
                viewModel.searchAthlete(binding.search.text.toString(), gender, sport)
                callOmniture()
                return@setOnEditorActionListener true
            }
            false
        }

        // Returns every tagged athlete, including those passed in, with RESULT_OK and closes the
        // host activity.
        binding.done.setOnClickListener {
            val returnIntent = Intent()
            returnIntent.putParcelableArrayListExtra(
                "0",
                selectedAthletes
            )
            requireActivity().setResult(Activity.RESULT_OK, returnIntent)
            requireActivity().finish()
        }
    }

    private fun showSelectSportDialog() {
        val boys = requireContext().resources.getStringArray(R.array.boys_sports)
        val girls = requireContext().resources.getStringArray(R.array.girls_sports)

        val bottomDialog = BottomSheetDialog(requireContext(), R.style.BottomAlertDialog)
        val layoutBinding = DialogSearchAthleteSelectSportBinding.inflate(layoutInflater)
        bottomDialog.setContentView(layoutBinding.root)
        layoutBinding.close.setOnClickListener { bottomDialog.dismiss() }
        with(layoutBinding){
            // Boys' positions index sport_list directly.
            recyclerViewBoys.adapter = SelectSportAdapter(boys){
                selectSport(it, bottomDialog)
            }
            // Girls' sports follow the boys' sports in the combined sport list
            recyclerViewGirls.adapter = SelectSportAdapter(girls){
                // The girls' index is offset by the boys' count, e.g. with 10 boys' sports the
                // third girls' item (index 2) maps to sport_list[12], so sport_list must list all
                // boys' sports first.
                selectSport(boys.size + it, bottomDialog)
            }
        }
        bottomDialog.show()
    }

    private fun selectSport(selectedIndex : Int, bottomSheetDialog: BottomSheetDialog?){
        // The label set here is what both search paths split into gender and sport, and what
        // callOmniture reads.
        val sportsList = requireContext().resources.getStringArray(R.array.sport_list)
        binding.selectSport.text = sportsList[selectedIndex] ?: ""
        binding.sportImage.setImageDrawable(MpUtil.getSportImage(requireContext(), sportsList[selectedIndex] ?: ""))
        binding.sportImage.visibility = View.VISIBLE
        // The search field is shown once a sport has been chosen.
        binding.search.visibility = View.VISIBLE
        // A null dialog is allowed; the views are still updated.
        bottomSheetDialog?.dismiss()
    }

    private fun callOmniture(){
        // Gender and sport are taken from the same label text through MpUtil, together with the
        // page-view GUID and the injected preferences.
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

    private fun showSnackBar(message : String){
        AppCompatResources.getDrawable(requireContext(), R.drawable.ic_check_circle_white)?.let {
            // If the check icon cannot be loaded, no snackbar is shown at all; otherwise the icon
            // is tinted white through MpUtil.setIcon before the text colour is set and the bar
            // shown.
            Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT)
                .setBackgroundTint(Color.parseColor("#E10500"))
                .let { bar -> MpUtil.setIcon(
                    bar, it, ContextCompat.getColor(
                        requireContext(),
                        R.color.obdevex_white
                    )
                ) }
                .setTextColor(Color.WHITE)
                .show()
        }
    }
}
