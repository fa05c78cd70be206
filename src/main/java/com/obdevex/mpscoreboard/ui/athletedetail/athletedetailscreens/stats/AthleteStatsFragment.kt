/*
 * Shows an athlete's stats by sport: a sports list, a season spinner, and a stats table with row
 * labels in a fixed column and stat values in a horizontally scrolling column. The view model
 * first loads the career's sports list. Picking a sport fills the spinner with that sport's items,
 * and picking a spinner item requests either career stats or season stats. The resulting stats
 * groups feed a group list and the table, and both table columns are rebuilt together, row by row,
 * so they stay aligned. Deep-link targets from the activity-scoped communicate view model are held
 * in fields and applied once the sports and stats data are present.
 */
package com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.stats

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.FragmentAthleteStatsBinding
import com.obdevex.mpscoreboard.model.WebViewModel
import com.obdevex.mpscoreboard.model.athletedetail.AthleteDetailCareerStatsRollUp
import com.obdevex.mpscoreboard.model.athletedetail.CareerSeasonStat
import com.obdevex.mpscoreboard.model.athletedetail.Item
import com.obdevex.mpscoreboard.model.athletedetail.Stat
import com.obdevex.mpscoreboard.model.athletedetail.StatsSports
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.BaseFragment
import com.obdevex.mpscoreboard.ui.WebViewActivity
import com.obdevex.mpscoreboard.ui.athletedetail.AthleteDetailFragmentCommunicateViewModel
import com.obdevex.mpscoreboard.utils.MpUtil

class AthleteStatsFragment : BaseFragment() {

    private lateinit var viewModel: AthleteStatsViewModel
    private lateinit var binding: FragmentAthleteStatsBinding
    private lateinit var fragmentCommunicateViewModel: AthleteDetailFragmentCommunicateViewModel
    private lateinit var adapter: AthleteStatsSportsAdapter
    private lateinit var athleteStatsGroupAdapter: AthleteStatsGroupAdapter
    private lateinit var spinnerArrayAdapter: ArrayAdapter<String>
    /**
     * Backing list shared with the sports adapter. It is cleared and refilled in place, so the
     * adapter sees new data after notifyDataSetChanged.
     */
    private val sports = mutableListOf<StatsSports>()
    /**
     * Backing list shared with the stats group adapter, cleared and refilled in place on each
     * stats response.
     */
    private val groups = mutableListOf<AthleteDetailCareerStatsRollUp>()
    private var careerId: String? = null
    private var schoolColor: String? = null
    /**
     * Pending deep-link targets, where an empty string means nothing is pending. Each target is
     * cleared once applied, so later data loads do not apply it again.
     */
    private var deepLinkIsCareer: Boolean = false
    private var deepLinkSport: String = ""
    private var deepLinkTeamLevel: String = ""
    private var deepLinkYear: String = ""
    /**
     * Set in onViewCreated and passed to analytics, so it is still empty if
     * callOmnitureAthleteDetail runs before the view is created.
     */
    private var pageViewGuid = ""

    companion object {
        @JvmStatic
        fun newInstance(careerId: String?, schoolColor: String?) =
            AthleteStatsFragment().apply {
                // These bundle keys must match the keys read back in onCreate. A null careerId or
                // schoolColor is stored as null.
                val args = Bundle()
                args.putString("0", careerId)
                args.putString("5", schoolColor)
                arguments = args
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            careerId = it.getString("0")
            schoolColor = it.getString("5")
        }

        viewModel =
            ViewModelProvider(this, defaultViewModelProviderFactory)[AthleteStatsViewModel::class.java]

        // Scoped to the activity rather than to this fragment, so this fragment shares it with
        // other users of the same activity, and deep-link stats arrive through it.
        fragmentCommunicateViewModel =
            ViewModelProvider(requireActivity(), defaultViewModelProviderFactory)[AthleteDetailFragmentCommunicateViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAthleteStatsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pageViewGuid = MpUtil.genPageViewGuid()
        // Sport selection callback. It replaces the spinner entries with the chosen sport's items
        // and makes sure stats for the first item get requested.
        adapter = AthleteStatsSportsAdapter(sports, schoolColor) { sportsInfo ->
            val sportsItems = sportsInfo.items
            val selectedItem: Item?

            if (!sportsItems.isNullOrEmpty()) {
                selectedItem = sportsItems.first()
                // spinnerArrayAdapter is assigned further down in onViewCreated. This lambda only
                // runs on a later selection, by which time the adapter exists.
                spinnerArrayAdapter.clear()

                for (item in sportsItems) {
                    spinnerArrayAdapter.add(item.text)
                }


                // setSelection(0) does not report a new selection when the spinner is already at
                // 0, so in that case the first item's stats are requested here directly.
                // Otherwise, moving the spinner to 0 fires onItemSelected, which loads those
                // stats.
                if (binding.spinnerSelectSeason.selectedItemPosition == 0) {
                    // An all-zero athlete id marks the career totals entry
                    if (selectedItem.athleteId == "00000000-0000-0000-0000-000000000000") {
                        viewModel.getCareerStats(selectedItem.careerId, selectedItem.genderSportId)
                        binding.totalTextLabel.visibility = View.VISIBLE
                    } else {
                        viewModel.getSeasonStats(
                            selectedItem.athleteId,
                            selectedItem.schoolId,
                            selectedItem.sportSeasonId
                        )
                        binding.totalTextLabel.visibility = View.GONE
                    }
                    binding.spinnerText.text = selectedItem.text
                }

                binding.spinnerSelectSeason.setSelection(0)

            }
        }
        binding.recyclerViewSports.adapter = adapter

        // Tapping a stats group redraws the table from that group; a null group is ignored.
        athleteStatsGroupAdapter = AthleteStatsGroupAdapter(groups, schoolColor) { statsGroup ->
            if (statsGroup != null)
                addAllViews(statsGroup)
        }
        binding.recyclerViewStatsGroup.adapter = athleteStatsGroupAdapter

        spinnerArrayAdapter =
            ArrayAdapter(requireContext(), R.layout.simple_spinner_item)
        spinnerArrayAdapter.setDropDownViewResource(R.layout.simple_spinner_item)

        binding.spinnerSelectSeason.adapter = spinnerArrayAdapter

        // Taps anywhere on the container open the spinner's dropdown.
        binding.spinnerContainer.setOnClickListener {
            binding.spinnerSelectSeason.performClick()
        }
        binding.totalTextLabel.text =  getSpannedStringForVarsityTotals()

        binding.viewStatDefinitions.setOnClickListener {
            // The selected position comes from the sports adapter and may exceed the list, for
            // example after a new load clears sports. So it is bounds-checked before indexing, and
            // a toast is shown when out of range.
            if (sports.size > adapter.getSelectedPosition()) {
                val url: String = sports[adapter.getSelectedPosition()].statDefinitionsUrl
                val model = WebViewModel(
                    getString(R.string.stat_definitions), url, "",
                    it.context.getString(R.string.ad_id_athlete)
                )

                WebViewActivity.start(requireContext(), model)
            } else {
                MpUtil.showLongToast(requireContext(), getString(R.string.temporary_glitch))
            }
        }

        binding.spinnerSelectSeason.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    selectedView: View?,
                    position: Int,
                    id: Long
                ) {
                    // Spinner entries were added in the same order as the selected sport's items,
                    // so the position indexes straight into items. The chosen item then decides
                    // between career and season stats, as in the sport callback.
                    binding.spinnerText.text = spinnerArrayAdapter.getItem(position)
                    if (sports.size > adapter.getSelectedPosition()) {
                        val selectedSports: StatsSports = sports[adapter.getSelectedPosition()]
                        if (selectedSports.items != null) {
                            if (selectedSports.items!!.size > position) {
                                val selectedItem = selectedSports.items!![position]
                                if (selectedItem.athleteId == "00000000-0000-0000-0000-000000000000") {
                                    viewModel.getCareerStats(
                                        selectedItem.careerId,
                                        selectedItem.genderSportId
                                    )
                                    binding.totalTextLabel.visibility = View.VISIBLE
                                } else {
                                    viewModel.getSeasonStats(
                                        selectedItem.athleteId,
                                        selectedItem.schoolId,
                                        selectedItem.sportSeasonId
                                    )
                                    binding.totalTextLabel.visibility = View.GONE
                                }
                            }
                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        // The observers use adapter, athleteStatsGroupAdapter and spinnerArrayAdapter, so they are
        // registered only after all three are assigned above. The initial stats request comes
        // last.
        observeViewModel()
        viewModel.getStats(careerId ?: "")
    }

    private fun observeViewModel() {
        // The progress bar and the stats container are shown alternately, never together.
        viewModel.loading.observe(viewLifecycleOwner) {
            binding.let { b ->
                b.progressBar.visibility = if (it) View.VISIBLE else View.GONE
                b.statsContainer.visibility = if (it) View.GONE else View.VISIBLE
            }
        }
        viewModel.athleteDetailStatsResponse.observe(viewLifecycleOwner) {
            // Both lists are cleared even on a null response, which leaves an empty sports list
            // and an empty spinner.
            sports.clear()
            spinnerArrayAdapter.clear()
            it?.let {
                sports.addAll(it)
                if (it.isNotEmpty()) {
                    if (!it.firstOrNull()?.items.isNullOrEmpty()) {
                        // Only the first sport's items fill the spinner here; other sports refill
                        // it through the sport selection callback.
                        for (item in it.first().items.orEmpty()) {
                            spinnerArrayAdapter.add(item.text)
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged()
            // Retries a pending deep-link sport now that the list may contain it.
            handleDeepLinkForSport()
        }

        viewModel.statsResponse.observe(viewLifecycleOwner) {
            groups.clear()
            if (it != null) {
                groups.addAll(it)
            }
            // The first group is drawn by default. An empty or null result clears both table
            // columns and shows an alert instead.
            if (!it.isNullOrEmpty()) {
                addAllViews(it.first())
            } else {
                binding.fixedLinearLayout.removeAllViews()
                binding.scrollableLinearLayout.removeAllViews()
                showAlert("No Stats", "There are no stats available for this sport.")
            }
            athleteStatsGroupAdapter.updateSelectedPosition()
            athleteStatsGroupAdapter.notifyDataSetChanged()
            // Year matching needs the selected sport's items, so it is retried after each stats
            // load.
            handleDeepLinkingForStats()
        }

        // Deep-link data may arrive before or after the lists load. Both handlers run here and
        // again from the list observers, so whichever event comes later applies the target.
        fragmentCommunicateViewModel.deepLinkStats.observe(viewLifecycleOwner) {
            deepLinkIsCareer = it.isCareer
            deepLinkSport = it.sport
            deepLinkTeamLevel = it.teamLevel ?: ""
            deepLinkYear = it.year ?: ""
            handleDeepLinkForSport()
            handleDeepLinkingForStats()
        }
    }

    override fun callOmnitureAthleteDetail(
        careerId: String,
        athleteName: String,
        schoolId: String,
        schoolName: String,
        mSharedPreferences: SharedPreferences,
        fTag: String
    ) {
        OmnitureUtils.callOmniture(
            "stats-home", "career_stats", pageViewGuid, "career|stats|stats-home|", "stats-home",
            "", "", "", schoolName, "", "", "", athleteName, schoolId, careerId,
            "", "", "", "", mSharedPreferences
        )
    }

    /**
     * Selects the first sport whose sport field equals the pending target, triggers its selection
     * in the adapter, then clears the target so it applies only once. If nothing matches, the
     * target stays pending unless handleDeepLinkingForStats clears it.
     */
    private fun handleDeepLinkForSport() {
        if (deepLinkSport != "") {
            if (sports.isNotEmpty()) {
                for ((i, sport) in sports.withIndex()) {
                    if (sport.sport == deepLinkSport) {
                        adapter.changeSelectedPosition(i)
                        adapter.onItemSelect(i)
                        deepLinkSport = ""
                        return
                    }
                }
            }
        }
    }

    private fun showAlert(title: String, message: String) {
        MaterialAlertDialogBuilder(requireContext(), R.style.ObdeVex_AlertDialog).setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.ok, null).show()
    }

    /**
     * Looks in the current sport's items for the first entry whose text contains both the
     * deep-link year and the short team level from MpUtil.getShortTeamLevel.
     */
    private fun handleDeepLinkingForStats() {
        if (deepLinkYear.isNotBlank()) {
            if (sports.size > adapter.getSelectedPosition()) {
                val spinnerItems = sports[adapter.getSelectedPosition()].items
                if (!spinnerItems.isNullOrEmpty()) {
                    for ((i, item) in spinnerItems.withIndex()) {
                        if (item.text.contains(deepLinkYear) && item.text.contains(
                                MpUtil.getShortTeamLevel(
                                    requireContext(),
                                    deepLinkTeamLevel
                                )
                            )
                        ) {
                            // Moving the spinner fires onItemSelected, which requests that entry's
                            // stats. Clearing the year keeps later stats loads from selecting it
                            // again.
                            binding.spinnerSelectSeason.setSelection(i)
                            deepLinkYear = ""
                            return
                        }
                    }
                }
            }
        }
        // Reached when the year was never set, or when no item matched and the year is still
        // pending. A deep link with no year clears these fields here; the sport is kept until the
        // sports list has loaded so handleDeepLinkForSport can still match it.
        if (deepLinkYear.isBlank()) {
            deepLinkYear = ""
            deepLinkTeamLevel = ""
            if (sports.isNotEmpty()) deepLinkSport = ""
        }
    }

    /**
     * Clears and rebuilds both columns. Every step adds the same number of rows to the fixed and
     * the scrollable column: a divider, headers, one row per season, then totals.
     */
    private fun addAllViews(statsRollUp: AthleteDetailCareerStatsRollUp) {
        binding.fixedLinearLayout.removeAllViews()
        binding.scrollableLinearLayout.removeAllViews()

        addDivider()
        statsRollUp.careerSeasonStats?.forEachIndexed { index, careerSeasonStat ->
            if (index == 0) {
                addHeaders(careerSeasonStat)
                addDivider()
            }
            val linearLayout = layoutInflater.inflate(
                R.layout.item_athlete_detail_fixed_stats_linear_layout,
                binding.fixedLinearLayout, false
            ) as LinearLayout

            val textView1 = layoutInflater.inflate(
                R.layout.item_athlete_detail_fixed_stats_text_view,
                linearLayout, false
            ) as TextView
            // The first column falls back from year to date, then to a dash.
            textView1.text = if (!careerSeasonStat.year.isNullOrBlank()) {
                careerSeasonStat.year
            } else if (!careerSeasonStat.date.isNullOrBlank()) {
                careerSeasonStat.date
            } else {
                getString(R.string.dash_dash)
            }
            linearLayout.addView(textView1)

            val textView2 = layoutInflater.inflate(
                R.layout.item_athlete_detail_fixed_stats_text_view,
                linearLayout, false
            ) as TextView
            // The second column shows the grade. Without a grade it shows result and score, for
            // example result W and score 21-14 give "W 21-14" with the W colored; tapping it opens
            // contestUrl in a web view.
            if (!careerSeasonStat.grade.isNullOrBlank()) {
                textView2.text = careerSeasonStat.grade
            } else {
                if (!careerSeasonStat.result.isNullOrBlank()) {
                    textView2.text = getSpannedStringForResult(
                        requireContext(),
                        "${careerSeasonStat.result} ${careerSeasonStat.score}"
                    )
                    textView2.setOnClickListener {
                        val model =
                            WebViewModel(
                                getString(R.string.box_score),
                                careerSeasonStat.contestUrl ?: "",
                                "",
                                requireContext().getString(R.string.ad_id_athlete)
                            )
                        WebViewActivity.start(requireContext(), model)
                    }
                } else {
                    textView2.text = getString(R.string.dash_dash)
                }
            }
            linearLayout.addView(textView2)

            val textView3 = layoutInflater.inflate(
                R.layout.item_athlete_detail_fixed_stats_text_view,
                linearLayout, false
            ) as TextView
            // The third column shows the team. Without one it shows the opponent in filter_color,
            // which opens opponentUrl in a web view when tapped.
            if (!careerSeasonStat.team.isNullOrBlank()) {
                textView3.text = careerSeasonStat.team
            } else {
                if (!careerSeasonStat.opponent.isNullOrBlank()) {
                    textView3.text = careerSeasonStat.opponent
                    textView3.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.filter_color
                        )
                    )
                    textView3.setOnClickListener {
                        val model =
                            WebViewModel(
                                getString(R.string.schedule),
                                careerSeasonStat.opponentUrl ?: "",
                                "",
                                requireContext().getString(R.string.ad_id_athlete)
                            )
                        WebViewActivity.start(requireContext(), model)
                    }
                } else {
                    textView3.text = getString(R.string.dash_dash)
                }
            }
            linearLayout.addView(textView3)
            // Rows alternate backgrounds by index: 0 white, 1 card background, 2 white.
            // addStatsScrollableView gets the same index, so both halves of a row match.
            if (index % 2 != 0) {
                linearLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        linearLayout.context,
                        R.color.color_card_bg
                    )
                )
            } else {
                linearLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        linearLayout.context,
                        R.color.obdevex_white
                    )
                )
            }
            binding.fixedLinearLayout.addView(linearLayout)
            // The season's stat values go into the scrollable column as the row matching the one
            // just added to the fixed column.
            addStatsScrollableView(careerSeasonStat.stats, index, false)
        }

        // A totals row follows the seasons only when careerTotalStats is present.
        statsRollUp.careerTotalStats?.let {
            addTotalStatsView(it.totalText, it.stats)
        }
        // Resets the horizontal scroll so a newly drawn table starts at its first stat column.
        binding.horizontalScrollview.scrollTo(0,0)
    }

    private fun addHeaders(careerSeasonStat: CareerSeasonStat) {
        val linearLayout = layoutInflater.inflate(
            R.layout.item_athlete_detail_fixed_stats_linear_layout,
            binding.fixedLinearLayout, false
        ) as LinearLayout
        val textView1 = layoutInflater.inflate(
            R.layout.item_athlete_detail_fixed_stats_text_view,
            linearLayout, false
        ) as TextView
        // The label follows the same fallback as the data rows: YEAR when a year exists, else
        // DATE; likewise GD or RESULT, and TEAM or OPP.
        textView1.text = if (!careerSeasonStat.year.isNullOrBlank()) {
            "YEAR"
        } else {
            "DATE"
        }
        textView1.setTypeface(null, Typeface.BOLD)
        linearLayout.addView(textView1)

        val textView2 = layoutInflater.inflate(
            R.layout.item_athlete_detail_fixed_stats_text_view,
            linearLayout, false
        ) as TextView
        textView2.text = if (!careerSeasonStat.grade.isNullOrBlank()) {
            "GD"
        } else {
            "RESULT"
        }
        textView2.setTypeface(null, Typeface.BOLD)
        linearLayout.addView(textView2)

        val textView3 = layoutInflater.inflate(
            R.layout.item_athlete_detail_fixed_stats_text_view,
            linearLayout, false
        ) as TextView
        textView3.text = if (!careerSeasonStat.team.isNullOrBlank()) {
            "TEAM"
        } else {
            "OPP"
        }
        textView3.setTypeface(null, Typeface.BOLD)
        linearLayout.addView(textView3)

        binding.fixedLinearLayout.addView(linearLayout)
        // The header row passes index 0, so its stat headers get the white background and bold
        // text.
        addStatsScrollableView(careerSeasonStat.stats, 0, true)
    }

    /**
     * Adds one full-width label of fixed height to the fixed column and one stat row to the
     * scrollable column, with dividers before and after. A blank label becomes a dash.
     */
    private fun addTotalStatsView(totalText: String, stats: List<Stat>) {
        addDivider()
        val textView1 = layoutInflater.inflate(
            R.layout.item_athlete_detail_fixed_stats_text_view,
            binding.fixedLinearLayout, false
        ) as TextView
        textView1.text = totalText.ifBlank { getString(R.string.dash_dash) }
        textView1.setTextColor(
            ContextCompat.getColor(
                binding.fixedLinearLayout.context,
                R.color.text_gray
            )
        )
        textView1.isAllCaps = true
        textView1.setTypeface(null, Typeface.BOLD)
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            resources.getDimensionPixelOffset(R.dimen.athlete_stats_text_view)
        )
        textView1.layoutParams = params

        binding.fixedLinearLayout.addView(textView1)
        addStatsScrollableView(stats, 0, false)
        addDivider()
    }

    /**
     * Adds one divider to each column, so the two keep equal row counts.
     */
    private fun addDivider() {
        binding.fixedLinearLayout.addView(
            layoutInflater.inflate(
                R.layout.item_athlete_detail_stats_divider,
                binding.fixedLinearLayout,
                false
            )
        )

        binding.scrollableLinearLayout.addView(
            layoutInflater.inflate(
                R.layout.item_athlete_detail_stats_divider,
                binding.fixedLinearLayout,
                false
            )
        )
    }


    /**
     * Adds one text view per stat, in list order. Header rows show stat.header in bold; other rows
     * show the value, or a dash when it is blank.
     */
    private fun addStatsScrollableView(stats: List<Stat>, index: Int, isHeader: Boolean) {
        val linearLayout = layoutInflater.inflate(
            R.layout.item_athlete_detail_scrollable_stats_linear_layout,
            binding.scrollableLinearLayout, false
        )
        stats.forEach { stat ->
            val textView1 = layoutInflater.inflate(
                R.layout.item_athlete_detail_scrollable_stats_text_view,
                linearLayout as LinearLayout, false
            ) as TextView
            textView1.text = if (isHeader) {
                stat.header
            } else if (stat.value.isNotBlank()) {
                stat.value
            } else {
                getString(R.string.dash_dash)
            }
            if (isHeader)
                textView1.setTypeface(null, Typeface.BOLD)
            else
                textView1.setTypeface(null, Typeface.NORMAL)
            linearLayout.addView(textView1)
        }
        // Uses the same odd/even background rule as the fixed column rows, so a row's halves share
        // a color.
        if (index % 2 != 0) {
            linearLayout.setBackgroundColor(
                ContextCompat.getColor(
                    linearLayout.context,
                    R.color.color_card_bg
                )
            )
        } else {
            linearLayout.setBackgroundColor(
                ContextCompat.getColor(
                    linearLayout.context,
                    R.color.obdevex_white
                )
            )
        }
        binding.scrollableLinearLayout.addView(linearLayout)
    }


    /**
     * The span range is fixed rather than found in the text, so total_msg must be at least 23
     * characters long or setSpan throws.
     */
    private fun getSpannedStringForVarsityTotals(): SpannableString {
        var boldStartPos: Int
        var boldEndPos: Int

        val totalMessage = getString(R.string.total_msg)
        val resultString = SpannableString(totalMessage)
        // Fixed character range of the totals message shown in bold
        boldStartPos = 16
        boldEndPos = 23
        resultString.setSpan(StyleSpan(Typeface.BOLD), boldStartPos, boldEndPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return resultString
    }

    /**
     * Chooses the color by searching the whole string: W is checked first, then L, then T, and
     * text with none of them is gray. For example, "L 3-7" gets game_lose_color. Callers pass
     * result plus score, which is always longer than the one character the spans cover.
     */
    private fun getSpannedStringForResult(context: Context, resultString: String): SpannableString {
        val stringToReturn = SpannableString(resultString)
        val textColor = if (resultString.contains("W")) {
            ContextCompat.getColor(context, R.color.game_win_color)
        } else if (resultString.contains("L")) {
            ContextCompat.getColor(context, R.color.game_lose_color)
        } else if (resultString.contains("T")) {
            ContextCompat.getColor(context, R.color.game_tie_color)
        } else {
            Color.GRAY
        }
        // Only the leading result letter is colored and bold
        stringToReturn.setSpan(
            ForegroundColorSpan(textColor), 0, 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        stringToReturn.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return stringToReturn
    }

}
