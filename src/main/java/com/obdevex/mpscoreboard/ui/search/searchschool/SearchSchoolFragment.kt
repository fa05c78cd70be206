/*
 * Shows a searchable list of schools supplied by a view model, where typing filters the list and a
 * state picker narrows it further; tapping a school opens the team selection screen. The fragment
 * passes its own schoolList to SchoolAdapter, and each view model emission refills that list in
 * place before the adapter is refreshed. Both the search watcher and the state dialog run the
 * current text through the adapter's filter, whose callback rewrites the result label. Injection
 * in onCreate has to finish before any emission, because the page-view call reads
 * mSharedPreferences.
 */
package com.obdevex.mpscoreboard.ui.search.searchschool

import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.FragmentSearchSchoolBinding
import com.obdevex.mpscoreboard.model.search.schoolsearch.School
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.search.searchschool.selectteam.SelectTeamActivity
import com.obdevex.mpscoreboard.utils.MpUtil
import javax.inject.Inject
import kotlin.jvm.JvmStatic

class SearchSchoolFragment : Fragment() {
    private lateinit var binding: FragmentSearchSchoolBinding
    private lateinit var viewModel: SchoolSearchViewModel
    /**
     * Generated once per fragment instance in onCreate and reused by every page-view call, so all
     * emissions report the same page view id.
     */
    private lateinit var mPageViewGuid: String
    private var schoolAdapter: SchoolAdapter? = null
    var schoolList: MutableList<School> = mutableListOf()
    private val statesCodes = mutableListOf<String>()

    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    // =========================================================================
    //                          Lifecycle Methods
    // =========================================================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fills the lateinit mSharedPreferences; if this were skipped, callOmniture would throw on
        // first access.
        ObdeVexApp.mAppComponent.inject(this)

        // Scoped to this fragment as its ViewModelStoreOwner, so the same view model is returned
        // while the fragment lives.
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[SchoolSearchViewModel::class.java]
        mPageViewGuid = MpUtil.genPageViewGuid()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentSearchSchoolBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The second lambda runs after each filter pass: a blank query shows the nearby label,
        // otherwise the results string plus the match count, e.g. 3 matches gives "(3)" after the
        // label.
        schoolAdapter = SchoolAdapter(
            schoolList,
            { school ->
                SelectTeamActivity.start(requireContext(), school.id, school.name, "", "", "")
            },
            { filteredListSize, query ->
                if (query.isNullOrBlank()) {
                    binding.resultLabel.text = getString(R.string.nearby)
                } else {
                    binding.resultLabel.text = "${getString(R.string.results)} ($filteredListSize)"
                }
            }
        )

        // The state codes come from resources; index 0 also serves as the button label whenever
        // the search box is cleared.
        context?.let {
            statesCodes.clear()
            statesCodes.addAll(it.resources.getStringArray(R.array.state_codes).toList())
        }

        binding.recyclerView.adapter = schoolAdapter
        binding.allStates.setOnClickListener {
            showStatesDialog()
        }

        observeViewModel()
        // Runs after the adapter is attached, so the watcher filters the same adapter instance the
        // list displays.
        addSearchTextWatcher(schoolAdapter)
    }

    // =========================================================================
    //                          Private Methods
    // =========================================================================

    private fun observeViewModel() {
        // Each emission replaces the contents of schoolList. A null response throws
        // at the !! below. Every emission also fires a page-view call.
        viewModel.getSchoolsResponse().observe(viewLifecycleOwner) { schoolsResponse ->
            schoolList.clear()
            schoolList.addAll(schoolsResponse!!)
            // The adapter receives the refreshed list before being told to redraw everything.
            schoolAdapter?.updateList(schoolList)
            schoolAdapter?.notifyDataSetChanged()
            callOmniture()
        }
    }

    private fun addSearchTextWatcher(schoolAdapter: SchoolAdapter?) {
        binding.search.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Clearing the text resets the adapter's state code to empty, restores the first
                // code as the label and hides the state button; any other text shows the button.
                binding.allStates.visibility = if (s != null && s.isEmpty()) {
                    schoolAdapter?.setStateCode("")
                    binding.allStates.text = statesCodes.getOrNull(0) ?: ""
                    View.GONE
                } else {
                    View.VISIBLE
                }
                // Filtering happens after the state reset above, so a cleared box is filtered with
                // no state applied.
                schoolAdapter?.filter?.filter(s.toString())
            }
        })
    }

    private fun showStatesDialog() {
        val alertDialogBuilder = MaterialAlertDialogBuilder(requireContext(), R.style.ObdeVex_AlertDialog)
        alertDialogBuilder.setTitle(R.string.select_a_state)
            .setItems(statesCodes.toTypedArray()) { _, index ->
                val selectedState = statesCodes[index]

                schoolAdapter?.setStateCode(selectedState)
                // Re-runs the filter with the current text so the chosen state takes effect
                // without further typing.
                schoolAdapter?.filter?.filter(binding.search.text.toString())

                binding.allStates.text = selectedState
            }

        alertDialogBuilder.create()
        alertDialogBuilder.show()
    }

    private fun callOmniture() {
        // Sends the search results page view with fixed page names and this fragment's guid; the
        // remaining slots are passed as empty strings.
        OmnitureUtils.callOmniture(
            "search-teams-results",
            "search",
            mPageViewGuid,
            "search|search-results|search-teams-results|",
            "search-teams-results",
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
            mSharedPreferences,
        )
    }

    companion object {
        /**
         * Lets Java callers use newInstance without going through Companion.
         */
        @JvmStatic
        fun newInstance() = SearchSchoolFragment()
    }
}
