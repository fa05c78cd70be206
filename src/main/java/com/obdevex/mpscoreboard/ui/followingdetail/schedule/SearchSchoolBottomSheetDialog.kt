package com.obdevex.mpscoreboard.ui.followingdetail.schedule

import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.FragmentSearchSchoolBinding
import com.obdevex.mpscoreboard.model.search.schoolsearch.School
import com.obdevex.mpscoreboard.ui.search.searchschool.SchoolSearchViewModel
import javax.inject.Inject

/**
 * Picks an opponent: the stored schools, filtered by name as the user types, followed by the
 * special teams for teamLevel. The team's own school (schoolId) is left out. The picked school is
 * handed to onSchoolSelected before the sheet closes; an all-zero id stands for a TBA opponent.
 */
class SearchSchoolBottomSheetDialog(
    private val schoolId: String?,
    private val teamLevel: String?,
    private val onSchoolSelected: (School) -> Unit
) : BottomSheetDialogFragment() {
    // The system re-creates a shown sheet through this constructor on rotation or process restore;
    // its data and callbacks are gone then, so onCreate closes it.
    constructor() : this(null, null, {})

    private lateinit var binding: FragmentSearchSchoolBinding
    private lateinit var viewModel: SchoolSearchViewModel
    private var searchSchoolDialogAdapter: SearchSchoolDialogAdapter? = null
    private val schoolList: MutableList<School> = mutableListOf()

    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        ObdeVexApp.mAppComponent.inject(this)
        // The keyboard style lets the sheet resize above the keyboard while the user types.
        setStyle(STYLE_NORMAL, R.style.KeyboardBottomSheetDialogFragment)
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[SchoolSearchViewModel::class.java]
    }

    override fun onStart() {
        super.onStart()
        dialog?.also {
            val bottomSheet = it.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            // Posted so the content has been measured; a peekHeight equal to its height opens the
            // sheet fully.
            view?.post {
                val parentView = view?.parent as View
                val params = parentView.layoutParams as CoordinatorLayout.LayoutParams
                val behavior = params.behavior as BottomSheetBehavior<*>
                view?.height?.let { height ->
                    behavior.peekHeight = height
                    bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchSchoolBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The state filter belongs to the school search screen that shares this layout.
        binding.allStates.visibility = View.GONE
        searchSchoolDialogAdapter = SearchSchoolDialogAdapter(
            schoolList,
            teamLevel,
            { school ->
                onSchoolSelected(school)
                dismiss()
            },
            { filteredListSize, query ->
                binding.resultLabel.text = if (query.isBlank()) {
                    getString(R.string.nearby)
                } else {
                    "${getString(R.string.results)} ($filteredListSize)"
                }
            }
        )
        binding.recyclerView.adapter = searchSchoolDialogAdapter

        viewModel.getSchoolsResponse().observe(viewLifecycleOwner) { schoolsResponse ->
            schoolList.clear()
            schoolList.addAll(schoolsResponse.filter { it.id != schoolId })
            searchSchoolDialogAdapter?.filter?.filter(binding.search.text.toString())
        }

        binding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                searchSchoolDialogAdapter?.filter?.filter(s.toString())
            }
        })
    }
}
