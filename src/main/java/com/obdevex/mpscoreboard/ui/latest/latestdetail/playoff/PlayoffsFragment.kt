/*
 * Shows playoff brackets for a chosen state and season, for the gender and sport in the Filter
 * passed to getInstance. Once the view exists, the fragment asks LatestDetailRankingViewModel for
 * seasons grouped by state. When they arrive, it preselects the user's saved state, takes that
 * state's first season and requests its brackets. Picking a state or a season in a dialog repeats
 * the request. The states, seasons and seasonNames lists stay index-aligned with the dialog rows.
 * playOffBracketsItems is the same list the bracket adapter holds, so it is changed in place.
 */
package com.obdevex.mpscoreboard.ui.latest.latestdetail.playoff

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.FragmentPlayoffsBinding
import com.obdevex.mpscoreboard.model.latest.Filter
import com.obdevex.mpscoreboard.model.latestdetail.PlayOffBracketsItem
import com.obdevex.mpscoreboard.model.latestdetail.Season
import com.obdevex.mpscoreboard.model.latestdetail.State
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.latest.latestdetail.rankings.LatestDetailRankingViewModel
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import com.obdevex.mpscoreboard.utils.MpUtil
import javax.inject.Inject

class PlayoffsFragment : Fragment() {

    companion object {

        /**
         * getData reads the filter back from the "1" key. A null filter makes the request
         * parameters read "null,null", because Kotlin string templates print null as text.
         */
        fun getInstance(filter: Filter?): PlayoffsFragment {
            val playoffsFragment = PlayoffsFragment()
            val bundle = Bundle()
            bundle.putBoolean("0", true)
            bundle.putParcelable("1", filter)
            playoffsFragment.arguments = bundle
            return playoffsFragment
        }

    }

    private lateinit var binding: FragmentPlayoffsBinding
    private lateinit var viewModel: LatestDetailRankingViewModel
    private var filter: Filter? = null

    @Inject
    lateinit var mSharedPreferences: SharedPreferences
    private var playOffBracketsListAdapter: PlayOffBracketsListAdapter? = null
    private var states: MutableList<State> = mutableListOf()
    private var seasonNames: MutableList<String> = mutableListOf()
    private val seasons: MutableList<Season> = mutableListOf()
    private val playOffBracketsItems: MutableList<PlayOffBracketsItem> = mutableListOf()
    /**
     * This is an index into states. It starts at 0 and keeps its last value when no state matches
     * the user's saved state code.
     */
    private var selectedStatePosition = 0
    private var selectedSeason: Season? = null
    private var pageViewGuid: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before any view work, so mSharedPreferences is set by the time
        // callOmniture uses it.
        ObdeVexApp.mAppComponent.inject(this)
        // The view model is scoped to this fragment, so its LiveData survives view recreation. The
        // observers use viewLifecycleOwner so that each new view registers only its own observers.
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[LatestDetailRankingViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPlayoffsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pageViewGuid = MpUtil.genPageViewGuid()
        initUi()
        observeViewModels()
        // This runs after initUi, because getData must set filter first. The parameter joins
        // gender and sport, for example "girls,soccer".
        viewModel.getPlayOffSeasons("${filter?.gender},${filter?.sport}")
    }

    /**
     * setAdapter runs before observeViewModels, so the response observers find the adapter when
     * they call notifyDataSetChanged.
     */
    private fun initUi() {
        getData()
        setOnClickListener()
        setAdapter()
    }

    private fun getData() {
        arguments?.run {
            filter = getParcelable("1")
        }
    }

    private fun setAdapter() {
        playOffBracketsListAdapter = PlayOffBracketsListAdapter(playOffBracketsItems)
        binding.recyclerView.adapter = playOffBracketsListAdapter
    }

    private fun setOnClickListener() {
        binding.state.setOnClickListener {
            showStatesDialog()
        }

        binding.season.setOnClickListener {
            showSeasonDialog()
        }
    }

    private fun showStatesDialog() {
        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.ObdeVex_AlertDialog)
        builder.setTitle(R.string.select_a_state_with_colon)
            .setItems(states.map { it.name }.toTypedArray()) { _, which ->
                run {
                    // which is the tapped row, and it indexes states directly because the dialog
                    // items were mapped from states in the same order. selectSeason then resets
                    // the season to the new state's first one.
                    val state = states[which]
                    binding.state.text = state.name
                    selectedStatePosition = which
                    selectSeason()
                }
            }
        builder.create()
        builder.show()
    }

    private fun showSeasonDialog() {
        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.ObdeVex_AlertDialog)
        builder.setTitle(R.string.select_a_season_with_colon)
            .setItems(seasonNames.toTypedArray()) { _, which ->
                run {
                    // seasons and seasonNames are rebuilt together in selectSeason, so the tapped
                    // row's index points to the same season in both lists.
                    val season = seasons[which]
                    binding.season.text = season.name
                    selectedSeason = season
                    getBracketsFromApi()
                }
            }
        builder.create()
        builder.show()
    }

    private fun observeViewModels() {

        viewModel.loading.observe(viewLifecycleOwner) {
            // INVISIBLE keeps the list's layout space while loading, so the progress bar appears
            // without the screen shifting.
            binding.recyclerView.visibility = if (it) View.INVISIBLE else View.VISIBLE
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
        }

        viewModel.playOffSeasonsResponse.observe(viewLifecycleOwner) {
            if (it != null) {
                states.clear()
                states.addAll(it.states)

                // Preselect the user's own state if it is in the list
                for (i: Int in states.indices) {
                    // This is a case-insensitive match. With states CA, TX and NY and a saved code
                    // of "tx", the loop sets position 1 and stops.
                    if (states[i].stateCode.equals(MpSharedPrefs.getUserStateCode(viewModel.mSharedPreferences), ignoreCase = true)) {
                        selectedStatePosition = i
                        break
                    }
                }
                // This needs a non-empty states list. An empty response would make the index
                // lookup throw.
                binding.state.text = states[selectedStatePosition].name
                selectSeason()
            }
        }

        viewModel.playOffBracketsResponse.observe(viewLifecycleOwner) {
            // The list is cleared before the null check, so a null response empties the bracket
            // list on screen.
            playOffBracketsItems.clear()
            if (it != null) {
                // Deleted groups are dropped here, so positions in the adapter count only the
                // groups that are kept.
                playOffBracketsItems.addAll(it.filter { !it.isDeleted })
                playOffBracketsListAdapter?.notifyDataSetChanged()
                binding.recyclerView.scrollToPosition(0)
            } else {
                playOffBracketsListAdapter?.notifyDataSetChanged()
            }
        }
    }

    private fun selectSeason() {
        // The state's seasons must not be empty, because seasons[0] is read without a check.
        val state: State = states[selectedStatePosition]
        seasons.clear()
        seasons.addAll(state.seasons)
        seasonNames.clear()
        seasonNames.addAll(seasons.map { it.name })
        // The first season is the default whenever the state changes, so an earlier season choice
        // is discarded.
        selectedSeason = seasons[0]
        binding.season.text = selectedSeason?.name
        getBracketsFromApi()
    }

    private fun getBracketsFromApi() {
        // The request always uses the currently selected state and selectedSeason, whichever
        // dialog triggered it.
        val state = states[selectedStatePosition].stateCode

        viewModel.getPlayOffBrackets(state, "${filter?.gender},${filter?.sport}", selectedSeason)
    }

    /**
     * Sends a page-view tracking call with the GUID created in onViewCreated and the filter's
     * gender, level and sport. Any missing filter field is sent as an empty value.
     */
    fun callOmniture() {
        OmnitureUtils.callOmniture(
            "sport-playoffs",
            "playoffs_home",
            pageViewGuid,
            "sport|sport-playoffs|sport-playoffs| ",
            "sport-playoffs",
            filter?.gender ?: "",
            filter?.level ?: "",
            filter?.sport ?: "",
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
}
