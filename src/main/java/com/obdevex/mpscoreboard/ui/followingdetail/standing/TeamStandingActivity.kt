/*
 * Shows a season standings table for one team. The team and season ids come from the launch
 * extras. The activity asks StandingRankingsViewModel for a menu of standing contexts, then loads
 * standings for the chosen entry and builds column headers and two adapters from the result. The
 * team column and the value columns are separate RecyclerViews. Shared touch and scroll listeners,
 * keyed by each list's tag, keep them vertically in step, and two horizontal scroll views mirror
 * each other. Tapping a team asks FollowingTeamDetailViewModel for that team's details and opens
 * FollowingTeamDetailActivity when they arrive.
 */
package com.obdevex.mpscoreboard.ui.followingdetail.standing

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ActivityTeamStandingBinding
import com.obdevex.mpscoreboard.databinding.ItemAlertdialogSelectorRecyclerviewBinding
import com.obdevex.mpscoreboard.databinding.ItemTeamStandingsInfoPopupBinding
import com.obdevex.mpscoreboard.model.WebViewModel
import com.obdevex.mpscoreboard.model.favorites.FollowingTeamDetail
import com.obdevex.mpscoreboard.model.standing.StandingMenu
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.SelectorAlertDialogAdapter
import com.obdevex.mpscoreboard.ui.WebViewActivity
import com.obdevex.mpscoreboard.ui.followingdetail.FollowingTeamDetailActivity
import com.obdevex.mpscoreboard.ui.followingdetail.FollowingTeamDetailViewModel
import com.obdevex.mpscoreboard.ui.followingdetail.StandingRankingsViewModel
import com.obdevex.mpscoreboard.utils.BranchShareLinkHelper
import com.obdevex.mpscoreboard.utils.MpConstants
import com.obdevex.mpscoreboard.utils.MpUtil
import java.util.Date
import javax.inject.Inject

class TeamStandingActivity : AppCompatActivity() {
    private lateinit var binding: ActivityTeamStandingBinding
    private lateinit var viewModel: StandingRankingsViewModel
    private lateinit var followingTeamDetailViewModel: FollowingTeamDetailViewModel

    private var standingMenu: StandingMenu? = null
    /**
     * Index into standingMenu.items; 0 is the first entry, and any other value narrows the team
     * column and is passed to TeamAdapter as a flag.
     */
    private var selectedMenu = 0
    /**
     * Each of these stays an empty string when the matching extra is absent, and init fills them
     * before any request uses them.
     */
    private var teamId = ""
    private var ssId = ""
    private var schoolColor = ""
    private var year = ""
    private var allSeason = ""

    //for omniture
    private lateinit var mPageViewGuid: String
    /**
     * Runs after onCreate, so mPageViewGuid and mCountDownTimer are already set; the analytics
     * call repeats on every resume, and the ad timer restarts each time.
     */
    override fun onResume() {
        super.onResume()
        callOmniture()
        mCountDownTimer?.start()
    }

    override fun onPause() {
        // The ad timer is cancelled here and restarted in onResume, so it only ticks while the
        // screen is in the foreground.
        mCountDownTimer?.cancel()
        super.onPause()
    }

    /**
     * Filled by mAppComponent.inject(this) in onCreate, which must run before initAd or
     * callOmniture reads it.
     */
    @Inject
    lateinit var mSharedPreferences: SharedPreferences
    /**
     * Null until initAd assigns it, hence the safe calls in onResume and onPause.
     */
    private var mCountDownTimer: CountDownTimer? = null
    private fun callOmniture() {
        OmnitureUtils.callOmniture(
            "rankings-home",
            "team_rankings",
            mPageViewGuid,
            "team|rankings|rankings-home|",
            "rankings-home",
            "", "", "", "", "",
            year, "", "", teamId, "", "",
            "", "", "", mSharedPreferences
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes first because initAd and the later analytics call both read
        // mSharedPreferences.
        ObdeVexApp.mAppComponent.inject(this)
        viewModel =
            ViewModelProvider(this, defaultViewModelProviderFactory).get(StandingRankingsViewModel::class.java)
        followingTeamDetailViewModel =
            ViewModelProvider(this, defaultViewModelProviderFactory).get(FollowingTeamDetailViewModel::class.java)
        // One id per activity instance, shared by the analytics call and the ad setup.
        mPageViewGuid = MpUtil.genPageViewGuid()

        binding = ActivityTeamStandingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // init must run before getStandingMenu, because that request uses the teamId and ssId read
        // from the intent.
        init()
        initAd()
        viewModel.getStandingMenu(teamId, ssId)
        observeViewModels()
    }

    private fun init() {
        teamId = intent.getStringExtra(TEAM_ID) ?: ""
        ssId = intent.getStringExtra(SS_ID) ?: ""
        schoolColor = intent.getStringExtra(SCHOOL_COLOR) ?: ""
        year = intent.getStringExtra(YEAR) ?: ""
        allSeason = intent.getStringExtra(ALL_SEASON) ?: ""

        setToolbar()

        // The order here fixes each list's index, so the team list is 0 and the standings list is
        // 1; setOnClickListeners then copies these indices into the tags.
        rvs.add(binding.teamRecyclerView)
        rvs.add(binding.standingsRecyclerView)
        setOnClickListeners()
    }

    private fun initAd() {
        val adId = getString(R.string.ad_id_following)
        mCountDownTimer = MpUtil.initAd(binding.bannerAd.adContainer, adId, "team", mPageViewGuid, mSharedPreferences, this)
    }

    private fun setToolbar() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setBackgroundColor(getSchoolColor())
        // Expects a two-digit year, so "24" becomes "2024 Standings".
        supportActionBar?.title = "20${year} Standings"

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        setStatusColor()
    }

    private fun setStatusColor() {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // The status bar colour only takes effect because of the flag added just above.
        window.statusBarColor = getSchoolColor()
    }

    private fun getSchoolColor(): Int {
        return MpUtil.getSchoolColor(this, schoolColor)
    }

    private fun setOnClickListeners() {
        binding.share.setOnClickListener {
            MpUtil.shareLink(
                this,
                BranchShareLinkHelper.createTeamShareBranchLink(this, "team/standings", teamId, ssId, "")
            )
        }

        binding.dropdownMenu.setOnClickListener {
            showStandingMenuOptions()
        }

        binding.info.setOnClickListener {
            showInfoPopup()
        }

        binding.teamCounts.setOnClickListener {
            // Tapping the counts line behaves exactly like tapping the info icon.
            binding.info.performClick()
        }

        // Each scroll view copies its offset to the other. The echoed scrollTo lands on the same
        // position, so the pair settles instead of bouncing.
        binding.horizontalScroll1.setOnScrollChangeListener { _, scrollX, scrollY, _, _ ->
            binding.horizontalScroll2.scrollTo(scrollX, scrollY)
        }

        binding.horizontalScroll2.setOnScrollChangeListener { _, scrollX, scrollY, _, _ ->
            binding.horizontalScroll1.scrollTo(scrollX, scrollY)
        }

        // Tags equal list indices, so the listeners can look up rvs[tag] and compare against
        // touchedRVTag.
        for (i in rvs.indices) {
            rvs[i].tag = i
        }

        for (i in rvs.indices) {
            rvs[i].addOnItemTouchListener(itemTouchListener)
        }

        for (i in rvs.indices) {
            rvs[i].addOnScrollListener(scrollListener)
        }
    }

    private fun observeViewModels() {
        viewModel.run {
            // isInvisible keeps the header controls' space during loading, so the layout does not
            // jump, while isGone collapses the header and divider.
            loading.observe(this@TeamStandingActivity) {
                binding.progressBar.isVisible = it
                binding.header.isGone = it
                binding.topDivider.isGone = it
                binding.nestedScrollView.isVisible = !it
                binding.teamCounts.isInvisible = it
                binding.sync.isInvisible = it
                binding.info.isInvisible = it
                binding.dropdownMenu.isInvisible = it
                binding.downArrow.isInvisible = it
            }

            standingMenuResponse.observe(this@TeamStandingActivity) {
                it?.let { menu ->
                    standingMenu = menu
                    // An empty or missing item list means there is nothing to show, so the spinner
                    // is hidden and the dialog's OK button closes the screen.
                    if (!menu.items.isNullOrEmpty()) {
                        updateDropDownMenu()
                        binding.container.isVisible = true
                    } else {
                        binding.progressBar.isGone = true
                        MaterialAlertDialogBuilder(this@TeamStandingActivity, R.style.ObdeVex_AlertDialog)
                            .setTitle(getString(R.string.we_re_sorry))
                            .setMessage(getString(R.string.no_standing_error_msg))
                            .setPositiveButton(R.string.ok) { _, _ ->
                                finish()
                            }
                            .show()
                    }
                }
            }

            // Base widths are read once, before any response arrives, so each reload subtracts
            // manipulateWidth from the original. For example, a base of 200 and a manipulation of
            // 40 give 160 on every non-first entry and 200 again on the first, never 120.
            val manipulateWidth = resources.getDimension(R.dimen.standing_team_width_manipulation).toInt()
            val headerContFixedWidth = binding.teamHeaderContainer.layoutParams.width
            val teamRVFixedWidth = binding.teamRecyclerView.layoutParams.width
            standingsResponse.observe(this@TeamStandingActivity) {
                // Each menu change delivers a new response, so both header rows are cleared first
                // to avoid stacking the old columns.
                binding.horizontalLinearLayoutContainer.removeAllViews()
                binding.horizontalLinearLayoutTitleContainer.removeAllViews()
                it?.run {
                    // Only the first standings entry defines the column groups; a missing entry
                    // leaves both header rows empty.
                    it.standings.getOrNull(0)?.standingGroups?.forEach { sg ->
                        AsyncLayoutInflater(this@TeamStandingActivity).inflate(
                            R.layout.item_team_standing_text_view_siro_semibold,
                            binding.horizontalLinearLayoutTitleContainer
                        ) { view, _, _ ->
                            val textView = view as TextView
                            // AsyncLayoutInflater uses the passed parent only for layout params
                            // and does not attach the view, so the callback adds it. That is also
                            // why layoutParams.width is non-null and can be scaled.
                            textView.text = sg.groupName
                            // The group title spans the width of all its columns
                            textView.layoutParams.width = textView.layoutParams.width * sg.items.size
                            binding.horizontalLinearLayoutTitleContainer.addView(view)
                        }

                        sg.items.forEach { si ->
                            AsyncLayoutInflater(this@TeamStandingActivity).inflate(
                                R.layout.item_team_standing_text_view_siro_semibold,
                                binding.horizontalLinearLayoutContainer
                            ) { view, _, _ ->
                                val textView = view as TextView
                                textView.text = si.name
                                binding.horizontalLinearLayoutContainer.addView(view)
                            }
                        }

                        // A divider closes each group in the column row, and the matching divider
                        // below does the same in the title row, so the two rows stay aligned.
                        AsyncLayoutInflater(this@TeamStandingActivity).inflate(
                            R.layout.item_standing_divider,
                            binding.horizontalLinearLayoutContainer
                        ) { view, _, _ ->
                            binding.horizontalLinearLayoutContainer.addView(view)
                        }

                        AsyncLayoutInflater(this@TeamStandingActivity).inflate(
                            R.layout.item_standing_divider,
                            binding.horizontalLinearLayoutTitleContainer
                        ) { view, _, _ ->
                            binding.horizontalLinearLayoutTitleContainer.addView(view)
                        }
                    }

                    // The lambda's teamId and ssId belong to the tapped row and shadow the
                    // activity fields; null ids become empty strings.
                    binding.teamRecyclerView.adapter = TeamAdapter(it.standings, teamId, selectedMenu != 0) { teamId, ssId ->
                        followingTeamDetailViewModel.getTeamInfoDeepLinking(teamId.orEmpty(), ssId.orEmpty())
                    }
                    binding.standingsRecyclerView.adapter = StandingsValueAdapter(it.standings, teamId)

                    if (it.standings.isNotEmpty()) {
                        // A null lastUpdatedOn leaves the date blank, and the counts line is left
                        // unchanged when there are no standings.
                        binding.teamCounts.text = getSpannedStringForLive(it.lastUpdatedOn ?: "", "${it.teamCount}")
                    }

                    // Non-first menu entries get the narrower team column and the second padding
                    // value; the first entry restores the base widths.
                    if (selectedMenu != 0) {
                        binding.teamHeaderContainer.layoutParams.width = headerContFixedWidth - manipulateWidth
                        binding.teamRecyclerView.layoutParams.width = teamRVFixedWidth - manipulateWidth
                        binding.teamLabel.setPadding(resources.getDimension(R.dimen.standing_team_padding2).toInt(), 0, 0, 0)
                    } else {
                        binding.teamHeaderContainer.layoutParams.width = headerContFixedWidth
                        binding.teamRecyclerView.layoutParams.width = teamRVFixedWidth
                        binding.teamLabel.setPadding(resources.getDimension(R.dimen.standing_team_padding1).toInt(), 0, 0, 0)
                    }
                }
            }
        }

        followingTeamDetailViewModel.run {
            teamInfoDeepLinkingResponse.observe(this@TeamStandingActivity) {
                it?.let {
                    // Runs once the deep-link lookup for a tapped team returns, and opens its
                    // detail screen with the ad unit id taken from resources.
                    FollowingTeamDetailActivity.start(
                        this@TeamStandingActivity,
                        FollowingTeamDetail(
                            it.allSeasonId,
                            it.teamId,
                            it.schoolName,
                            it.sport,
                            it.schoolColor,
                            it.level,
                            it.schoolMascotUrl,
                            it.season,
                            it.gender,
                            "",
                            it.schoolCity,
                            it.schoolState,
                            getString(R.string.ad_id_latest),
                            it.year
                        ),
                        ""
                    )
                }
            }
        }
    }

    private fun updateDropDownMenu() {
        // Plain let runs even when selectedMenu has no item. In that case the label is cleared and
        // standings are requested with context 0 and an empty contextId.
        standingMenu?.items?.getOrNull(selectedMenu).let {
            binding.dropdownMenu.text = it?.contextName

            viewModel.getStandings(it?.context ?: 0, it?.contextId ?: "", ssId)
        }
    }

    private fun showStandingMenuOptions() {
        val popupBinding = ItemAlertdialogSelectorRecyclerviewBinding.inflate(layoutInflater)
        val dialog = Dialog(this, R.style.ThemeOverlay_Material3_MaterialAlertDialog)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(popupBinding.root)
        // The names keep the order of items, so the position the adapter reports is a valid
        // selectedMenu index.
        val menuList = standingMenu?.items?.map {
            it.contextName
        } ?: emptyList()
        // Choosing an entry stores it, relabels the button and requests that entry's standings
        // before closing the dialog.
        val adapter = SelectorAlertDialogAdapter(menuList, selectedMenu) {
            selectedMenu = it
            updateDropDownMenu()
            dialog.dismiss()
        }
        popupBinding.root.adapter = adapter
        val displayMetrics = resources.displayMetrics

        // 85% of the screen width, so a 1080 px display gives a 918 px dialog.
        val popupWidth = (displayMetrics.widthPixels * 0.85).toInt()
        dialog.window?.setLayout(popupWidth, FrameLayout.LayoutParams.WRAP_CONTENT)
        dialog.create()

        dialog.show()
    }

    private fun showInfoPopup() {
        val popupBinding = ItemTeamStandingsInfoPopupBinding.inflate(layoutInflater)
        val dialog = Dialog(this, R.style.ThemeOverlay_Material3_MaterialAlertDialog)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(popupBinding.root)
        popupBinding.close.setOnClickListener {
            dialog.dismiss()
        }

        // The popup is dismissed before the web page opens, so it is not left behind when the user
        // returns.
        popupBinding.faq.setOnClickListener {
            dialog.dismiss()
            val webModel = WebViewModel(
                title = "FAQ",
                url = "https://support.example/hc/en-us/articles/standings-faq",
                schoolColor = "",
                adUnitId = ""
            )
            WebViewActivity.start(this, webModel, "")
        }

        popupBinding.suggestEdit.setOnClickListener {
            dialog.dismiss()
            val webModel = WebViewModel(
                title = "Support",
                url = "https://support.example/hc/en-us/articles/incorrect-standings",
                schoolColor = "",
                adUnitId = ""
            )
            WebViewActivity.start(this, webModel, "")
        }

        val displayMetrics = resources.displayMetrics
        // 90% of the screen width, so a 1080 px display gives a 972 px dialog.
        val popupWidth = (displayMetrics.widthPixels * 0.90).toInt()
        dialog.window?.setLayout(popupWidth, FrameLayout.LayoutParams.WRAP_CONTENT)
        dialog.create()
        dialog.show()
    }
    /**
     * Builds "Last Update: <date>  |  Total Teams: <n>" with the date and the count in bold black.
     * With a blank date, the first spans start and end at 13, so they are empty.
     */
    private fun getSpannedStringForLive(dateString: String, teamTotal: String): SpannableString {
        val lastDate = "Last Update: "
        val totalTeam = "Total Teams: "

        // A blank input skips parsing, and a null parse result falls back to the current date.
        val date = if (dateString.isBlank()) "" else
            MpConstants.MMDDYYYY_DATE_FORMAT.format(MpConstants.CONTEST_DATE_FORMAT.parse(dateString) ?: Date())

        val seperator = "  |  "

        val entireString =
            "$lastDate$date$seperator$totalTeam$teamTotal"

        val spannableString = SpannableString(entireString)
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.obdevex_black)),
            lastDate.length,
            lastDate.length + date.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            lastDate.length,
            lastDate.length + date.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The count starts after both labels, the date and the separator. A 10-character date
        // gives 13 + 10 + 5 + 13 = 41, and the span runs from 41 to the end.
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.obdevex_black)),
            lastDate.length + date.length + seperator.length + totalTeam.length,
            entireString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            lastDate.length + date.length + seperator.length + totalTeam.length,
            entireString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }

    companion object {
        /**
         * These short keys name the intent extras; init reads them back under the same names.
         */
        const val TEAM_ID = "0"
        const val SS_ID = "1"
        const val SCHOOL_COLOR = "2"
        const val YEAR = "3"
        const val ALL_SEASON = "4"
        /**
         * Packs all five values as string extras and starts the activity from the given context.
         */
        fun start(context: Context, teamId: String, ssId: String, schoolColor: String, year: String, allSeason: String) = with(context) {
            Intent(this, TeamStandingActivity::class.java).apply {
                putExtras(bundleOf(
                    TEAM_ID to teamId,
                    SS_ID to ssId,
                    SCHOOL_COLOR to schoolColor,
                    YEAR to year,
                    ALL_SEASON to allSeason
                ))
                startActivity(this)
            }
        }
    }

    /**
     * Holds the synced lists in tag order; it is filled in init and cleared of listeners in
     * onDestroy.
     */
    val rvs: ArrayList<RecyclerView> = ArrayList()
    /**
     * -1 means no list has been touched yet, so there is nothing to stop.
     */
    var touchedRVTag: Int = -1

    // Stops the previously touched list so only the one being touched drives the synced scrolling
    val itemTouchListener: RecyclerView.OnItemTouchListener =
        object : RecyclerView.OnItemTouchListener {
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            }

            // Only records which list the finger is on and always returns false, so the list still
            // handles its own touches normally.
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                val tag = rv.tag as Int
                if(touchedRVTag != -1 && touchedRVTag != tag) {
                    // Stops a fling still running on the previously touched list; otherwise that
                    // list would keep scrolling on its own while the new one drives the others.
                    rvs[touchedRVTag].stopScroll()
                }
                touchedRVTag = tag
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            }
        }

    // Mirrors the touched list's scroll onto the other lists
    val scrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val tag = recyclerView.tag as Int
                // Only the touched list propagates scrolling. The scrollBy calls on the other
                // lists fire their own onScrolled, but their tags differ, so there is no echo
                // loop.
                if(tag == touchedRVTag) {
                    for(i in rvs.indices) {
                        if(i != tag) rvs[i].scrollBy(dx,dy)
                    }
                }
            }
        }

    override fun onDestroy() {
        // Both listeners are removed from every list before the activity is torn down.
        rvs.forEach { it -> it.removeOnItemTouchListener(itemTouchListener)
        it.removeOnScrollListener(scrollListener)}
        super.onDestroy()
    }
}
