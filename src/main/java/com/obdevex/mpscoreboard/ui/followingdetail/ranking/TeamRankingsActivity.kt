/*
 * Shows one team's rankings as a paged list, with a dropdown to pick which ranking list to show
 * and an info popup. init reads the launch extras. The ranking menu is then either fetched through
 * StandingRankingsViewModel or taken from the extras, and updateRankingMenu leads to
 * updateDropDownMenu, which resets paging and asks for page 1. The scroll listener asks for
 * further pages of 25, gated by endlessScrollLoading; the rankingsResponse observer appends each
 * page to rankingDataList, notifies the adapter and reopens the gate. Tapping a row asks
 * FollowingTeamDetailViewModel for that team's info, and its observer opens
 * FollowingTeamDetailActivity.
 */
package com.obdevex.mpscoreboard.ui.followingdetail.ranking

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
import android.util.Log
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ActivityTeamRankingsBinding
import com.obdevex.mpscoreboard.databinding.ItemAlertdialogSelectorRecyclerviewBinding
import com.obdevex.mpscoreboard.databinding.ItemTeamRankingsInfoPopupBinding
import com.obdevex.mpscoreboard.model.WebViewModel
import com.obdevex.mpscoreboard.model.favorites.FollowingTeamDetail
import com.obdevex.mpscoreboard.model.ranking.RankingData
import com.obdevex.mpscoreboard.model.ranking.RankingMenu
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.SelectorAlertDialogAdapter
import com.obdevex.mpscoreboard.ui.WebViewActivity
import com.obdevex.mpscoreboard.ui.followingdetail.FollowingTeamDetailActivity
import com.obdevex.mpscoreboard.ui.followingdetail.FollowingTeamDetailViewModel
import com.obdevex.mpscoreboard.ui.followingdetail.StandingRankingsViewModel
import com.obdevex.mpscoreboard.utils.BranchShareLinkHelper
import com.obdevex.mpscoreboard.utils.MpConstants
import com.obdevex.mpscoreboard.utils.MpUtil
import com.obdevex.mpscoreboard.utils.MpUtil.Companion.initAd
import com.obdevex.mpscoreboard.utils.MpUtil.Companion.shareLink
import java.util.Date
import javax.inject.Inject

class TeamRankingsActivity : AppCompatActivity() {

    /**
     * Extra keys shared by start (which writes them) and init (which reads them); each key must
     * stay distinct or one value overwrites another in the Bundle.
     */
    companion object {
        const val TEAM_ID = "0"
        const val SS_ID = "1"
        const val SCHOOL_COLOR = "2"
        const val YEAR = "3"
        const val RANKING_MENU = "4"
        const val SELECTED_MENU_ITEM = "5"

        /**
         * rankingMenu may be null, in which case onCreate fetches it; selectedMenuItem is an index
         * into rankingMenu.items.
         */
        fun start(
            context: Context,
            teamId: String,
            ssId: String,
            schoolColor: String,
            year: String,
            rankingMenu: RankingMenu?,
            selectedMenuItem: Int
        ) = with(context) {
            val intent = Intent(this, TeamRankingsActivity::class.java)

            val extras = Bundle()
            extras.putString(TEAM_ID, teamId)
            extras.putString(SS_ID, ssId)
            extras.putString(SCHOOL_COLOR, schoolColor)
            extras.putString(YEAR, year)
            extras.putParcelable(RANKING_MENU, rankingMenu)
            extras.putInt(SELECTED_MENU_ITEM, selectedMenuItem)
            intent.putExtras(extras)

            startActivity(intent)
        }
    }

    private lateinit var binding: ActivityTeamRankingsBinding
    private lateinit var viewModel: StandingRankingsViewModel
    private lateinit var followingTeamDetailViewModel: FollowingTeamDetailViewModel

    /**
     * Filled from the extras in init; a missing string extra becomes "".
     */
    private var teamId = ""
    private var ssId = ""
    private var schoolColor = ""
    private var year = ""
    private var rankingMenu: RankingMenu? = null
    private var selectedMenu = 0

    /**
     * This same list instance is given to RankingTeamAdapter and then changed here in place, so
     * every change to it is followed by a notify call on the adapter.
     */
    private val rankingDataList = mutableListOf<RankingData>()
    private var rankingAdapter: RankingTeamAdapter? = null
    /**
     * False while a page request is in flight, so further scrolling can't start another; every
     * rankingsResponse emission sets it back to true.
     */
    private var endlessScrollLoading = true
    /**
     * One-based page number; updateDropDownMenu resets it to 1, and the scroll listener raises it
     * before each request.
     */
    private var currentPage = 1
    /**
     * Starting context type for the adapter; the real one comes from each response through
     * updateContextType.
     */
    private var contextType = 0

    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    /**
     * Created by MpUtil.initAd in onCreate, started in onResume and cancelled in onPause, so it
     * runs only while the screen is in the foreground.
     */
    private var countDownTimer: CountDownTimer? = null
    private lateinit var mPageViewGuid : String

    override fun onResume() {
        super.onResume()
        callOmniture()
        countDownTimer?.start()
    }

    override fun onPause() {
        countDownTimer?.cancel()
        super.onPause()
    }

    /**
     * Reads mPageViewGuid and mSharedPreferences, which onCreate sets before the first onResume,
     * so the lateinit values are ready here.
     */
    private fun callOmniture() {
        OmnitureUtils.callOmniture(
            "rankings-list",
            "team_rankings-list",
            mPageViewGuid,
            "team|rankings-list|rankings-list| ",
            "rankings-list",
            "", "", "", "", "",
            year,
            "", "",
            teamId,
            "", "", "", "", "",
            mSharedPreferences
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come before anything that reads mSharedPreferences, such as initAd below
        // and callOmniture in onResume.
        ObdeVexApp.mAppComponent.inject(this)

        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)
            .get(StandingRankingsViewModel::class.java)
        followingTeamDetailViewModel = ViewModelProvider(this, defaultViewModelProviderFactory)
            .get(FollowingTeamDetailViewModel::class.java)
        mPageViewGuid = MpUtil.genPageViewGuid()
        binding = ActivityTeamRankingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // init must run before the branch below, because it loads rankingMenu from the extras.
        init()
        initAd()
        // Observers are attached before any request is made, so the first emissions of the ranking
        // menu and the rankings are not missed.
        observeViewModels()
        if (rankingMenu == null) {
            viewModel.getRankingMenu(teamId, ssId)
        } else {
            updateRankingMenu()
        }
    }

    private fun init() {
        teamId = intent.getStringExtra(TEAM_ID).orEmpty()
        ssId = intent.getStringExtra(SS_ID).orEmpty()
        schoolColor = intent.getStringExtra(SCHOOL_COLOR).orEmpty()
        year = intent.getStringExtra(YEAR).orEmpty()
        selectedMenu = intent.getIntExtra(SELECTED_MENU_ITEM, 0)
        rankingMenu = intent.getParcelableExtra(RANKING_MENU)

        setToolbar()

        // The row callback only starts a team-info request; navigation happens later, in the
        // teamInfoDeepLinkingResponse observer.
        rankingAdapter =
            RankingTeamAdapter(rankingDataList, teamId, contextType, false) { rankingTeamId ->
                followingTeamDetailViewModel.getTeamInfoDeepLinking(rankingTeamId, ssId)
            }
        binding.recyclerView.adapter = rankingAdapter

        setOnClickListeners()
    }

    private fun initAd() {
        countDownTimer = MpUtil.initAd(
            binding.bannerAd.adContainer, getString(R.string.ad_id_following),
            "team", mPageViewGuid, mSharedPreferences, this
        )
    }

    private fun setToolbar() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setBackgroundColor(getSchoolColor())
        // Prefixes "20" to the year extra, so a year of "24" gives the title "2024 Rankings".
        supportActionBar?.title = "20" + year + " Rankings"
        binding.toolbar.setNavigationOnClickListener { finish() }
        setStatusColor()
    }

    private fun setStatusColor() {
        window.run {
            // Without this flag the window does not draw the status bar background, and the
            // statusBarColor set next would have no effect.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = getSchoolColor()
        }
    }

    private fun getSchoolColor() = MpUtil.getSchoolColor(this, schoolColor)

    private fun setOnClickListeners() {
        binding.share.setOnClickListener {
            MpUtil.shareLink(
                this, link = BranchShareLinkHelper.createTeamShareBranchLink(
                    this,
                    "team/rankings",
                    teamId,
                    ssId,
                    "",
                )
            )
        }

        binding.dropdownMenu.setOnClickListener { showRankingMenuOptions() }

        binding.info.setOnClickListener { showInfoPopup() }

        // Tapping the counts line opens the same info popup as the info button.
        binding.teamCounts.setOnClickListener { binding.info.performClick() }

        //load more on endless scrolling
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Runs only on downward scrolls. Example: 25 items loaded, 8 children attached, first
            // visible position 17; then 8 + 17 >= 25 and 25 % 25 == 0, so page 2 is requested. If
            // a later page brings the total to 38, then 38 % 25 != 0 and no more pages are asked
            // for.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) {
                    val visibleItemCount = recyclerView.layoutManager?.childCount ?: 0
                    val totalItemCount = recyclerView.layoutManager?.itemCount ?: 0
                    // The cast needs the RecyclerView to use a LinearLayoutManager.
                    val pastVisibleItem =
                        (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

                    if (endlessScrollLoading) {
                        Log.d("totalItemCount", "totalItemCount: $totalItemCount")
                        if ((visibleItemCount + pastVisibleItem) >= totalItemCount &&
                            totalItemCount % 25 == 0
                        ) {
                            // Closed before the request so that the many onScrolled calls during
                            // one fling can't queue duplicate pages.
                            endlessScrollLoading = false

                            // Raised before the request; the observer lowers it again if the
                            // response is null.
                            currentPage += 1
                            val rankingData =
                                rankingMenu?.items?.getOrNull(selectedMenu)
                            viewModel.getRankings(
                                rankingData?.rankingType ?: 0,
                                rankingData?.contextId.orEmpty(),
                                rankingMenu?.genderSport.orEmpty(),
                                rankingMenu?.year.orEmpty(),
                                currentPage,
                                rankingMenu?.teamSize ?: 0,
                                ""
                            )
                        }
                    }
                }
            }
        })
    }

    private fun observeViewModels() {
        // On the first load the whole content area waits behind the centre spinner; once rows
        // exist, only the bottom spinner shows for later pages.
        viewModel.loading.observe(this) { isLoading ->
            if (rankingDataList.isEmpty()) {
                binding.run {
                    progressBar.isVisible = isLoading
                    progressBar.isVisible = isLoading

                    //do not show Team Menu, Counts, and Recycler... only show them when the data loaded
                    teamTag.isVisible = !isLoading
                    teamDivider.isVisible = !isLoading
                    teamBottomDivider.isVisible = !isLoading
                    horizontalLinearLayoutContainer.isVisible = !isLoading
                    teamCounts.isInvisible = isLoading
                    sync.isInvisible = isLoading
                    info.isInvisible = isLoading
                    dropdownMenu.isInvisible = isLoading
                    downArrow.isInvisible = isLoading
                    recyclerView.isInvisible = isLoading
                }
            } else {
                binding.bottomProgressBar.isVisible = isLoading
            }
        }

        // A null menu is ignored, so the activity keeps waiting rather than showing the error
        // dialog.
        viewModel.rankingMenuResponse.observe(this) {
            if (it != null) {
                rankingMenu = it
                updateRankingMenu()
            }
        }

        viewModel.rankingsResponse.observe(this) {
            it?.let { rankings ->
                binding.rating.isVisible = false
                binding.str.isVisible = false
                binding.movement.isVisible = false

                // The movement column is shown for NATIONAL and for STATE context types.
                if (rankings.contextType == RankingTeamAdapter.NATIONAL) {
                    binding.movement.isVisible = true
                } else if (rankings.contextType == RankingTeamAdapter.STATE) {
                    binding.movement.isVisible = true
                }

                // Whether the rating and strength columns show depends only on the first row of
                // the response.
                if(rankings.rankingData.getOrNull(0)?.rating != null) {
                    binding.rating.isVisible = true
                }
                if(rankings.rankingData.getOrNull(0)?.strength != null) {
                    binding.str.isVisible = true
                }

                if (rankings.rankingData.isNotEmpty()) {
                    binding.teamCounts.text =
                        getSpannedStringForLive(rankings.updatedOn, rankings.minimumGamesPlayed)
                }

                rankingDataList.addAll(rankings.rankingData)
                rankingAdapter?.updateContextType(rankings.contextType)
            }

            // Counts the rows added beyond the earlier full pages. Example: currentPage 2 and a
            // list of 38 gives 38 - 25 = 13, so rows 25..37 are inserted. On page 1 with 25 rows
            // it gives 25, inserted from 0. A null response leaves the list as it was, giving 0
            // after a full page, so nothing is notified.
            val itemRemaining = rankingDataList.size - ((currentPage - 1) * 25)

            if (itemRemaining > 0) {
                rankingAdapter?.notifyItemRangeInserted(rankingDataList.size - itemRemaining, itemRemaining)
            }

            // Rolls the page back so the next scroll asks for the same page again.
            if (it == null && currentPage > 1) {
                currentPage -= 1
            }

            // Reopened whatever the outcome, including a null response, so paging can be tried
            // again.
            endlessScrollLoading = true
        }

        // A null team-info result does nothing, so the user stays on this screen.
        followingTeamDetailViewModel.teamInfoDeepLinkingResponse.observe(this) {
            it?.let { following ->
                val followingTeamDetail = following.run {
                    FollowingTeamDetail(
                        allSeasonId = allSeasonId,
                        schoolId = teamId,
                        schoolName = schoolName,
                        sport = sport,
                        schoolColor1 = schoolColor,
                        level = level,
                        schoolMascotUrl = schoolMascotUrl,
                        season = season,
                        gender = gender,
                        role = "",
                        schoolCity = schoolCity,
                        schoolState = schoolState,
                        adUnitId = getString(R.string.ad_id_latest),
                        year = year
                    )
                }

                FollowingTeamDetailActivity.start(
                    this@TeamRankingsActivity,
                    followingTeamDetail,
                    ""
                )
            }
        }
    }

    /**
     * With an empty or missing menu nothing is requested; a dialog explains this, and its OK
     * button closes the activity.
     */
    private fun updateRankingMenu() {
        if (rankingMenu?.items?.isNotEmpty() == true) {
            updateDropDownMenu()
            binding.container.isVisible = true
        } else {
            // Hidden here because no rankings request will follow to turn the spinner off through
            // the loading observer.
            binding.progressBar.isVisible = false
            MaterialAlertDialogBuilder(this, R.style.ObdeVex_AlertDialog)
                .setTitle(getString(R.string.we_re_sorry))
                .setMessage(getString(R.string.no_ranking_error_msg))
                .setPositiveButton(R.string.ok) { _, _ ->
                    finish()
                }
                .show()
        }
    }

    private fun updateDropDownMenu() {
        // An out-of-range selectedMenu gives null here, and the request then goes out with ranking
        // type 0 and an empty context id.
        val rankingData = rankingMenu?.items?.getOrNull(selectedMenu)

        binding.run {
            dropdownMenu.text = rankingData?.contextName
        }

        // Paging restarts and the list is emptied before page 1 is requested, so the observer's
        // itemRemaining arithmetic starts from zero.
        currentPage = 1
        rankingDataList.clear()
        rankingAdapter?.notifyDataSetChanged()

        viewModel.getRankings(
            rankingData?.rankingType ?: 0,
            rankingData?.contextId.orEmpty(),
            rankingMenu?.genderSport.orEmpty(),
            rankingMenu?.year.orEmpty(),
            currentPage,
            rankingMenu?.teamSize ?: 0,
            ""
        )
    }

    private fun showRankingMenuOptions() {
        // This local binding shadows the activity's binding inside this method.
        val binding = ItemAlertdialogSelectorRecyclerviewBinding.inflate(layoutInflater)

        val alertDialog = Dialog(this, R.style.ThemeOverlay_Material3_MaterialAlertDialog)
        alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        alertDialog.setContentView(binding.root)

        val adapter =
            SelectorAlertDialogAdapter(
                rankingMenu?.items?.map { it.contextName } ?: emptyList(),
                selectedMenu
            ) {
                // Choosing an entry stores the index and reloads from page 1 before the dialog
                // closes.
                selectedMenu = it
                updateDropDownMenu()
                alertDialog.dismiss()
            }
        binding.root.adapter = adapter

        // Adjust the window width and height
        val width = (resources.displayMetrics.widthPixels * 0.85).toInt()
        val height = WindowManager.LayoutParams.WRAP_CONTENT
        alertDialog.window?.setLayout(width, height)

        alertDialog.create()
        alertDialog.show()
    }

    private fun showInfoPopup() {
        val binding = ItemTeamRankingsInfoPopupBinding.inflate(layoutInflater)

        val alertDialog = Dialog(this, R.style.ThemeOverlay_Material3_MaterialAlertDialog)
        alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        alertDialog.setContentView(binding.root)

        binding.close.setOnClickListener {
            alertDialog.dismiss()
        }
        binding.faq.setOnClickListener {
            // Each link closes the popup before opening WebViewActivity with a fixed help page.
            alertDialog.dismiss()
            WebViewActivity.start(
                this,
                webViewModel = WebViewModel(
                    "FAQ",
                    "https://help.example/hc/en-us/articles/rankings-faq",
                    "",
                    ""
                ),
                ""
            )
        }
        binding.suggestEdit.setOnClickListener {
            alertDialog.dismiss()
            WebViewActivity.start(
                this,
                webViewModel = WebViewModel(
                    "Support",
                    "https://help.example/hc/en-us/articles/incorrect-team-rankings",
                    "",
                    ""
                ),
                ""
            )
        }

        // Adjust the window width and height
        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        val height = WindowManager.LayoutParams.WRAP_CONTENT
        alertDialog.window?.setLayout(width, height)

        alertDialog.create()
        alertDialog.show()
    }

    private fun getSpannedStringForLive(
        dateString: String,
        minGamesPlayed: String
    ): SpannableString {
        // A blank date string leaves updatedDate empty, so the bold date span below has zero
        // length. If parse returns null, the current date is shown instead.
        val updatedDate = if (dateString.isNotBlank()) {
            val date = MpConstants.CONTEST_DATE_FORMAT.parse(dateString) ?: Date()
            MpConstants.MMDDYYYY_DATE_FORMAT.format(date)
        } else {
            ""
        }

        val text = if (minGamesPlayed.isNotBlank()) {
            "Last Update: $updatedDate  |  Min. Games Played: $minGamesPlayed"
        } else {
            "Last Update: $updatedDate"
        }

        // "Last Update: " is 13 characters, so a 10-character date is coloured and bolded over
        // 13..23. The games value starts after a further 5 for "  |  " and 19 for "Min. Games
        // Played: ", at 47, and runs to the end.
        val span = SpannableString(text)
        span.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    R.color.obdevex_black
                )
            ), "Last Update: ".length, "Last Update: ".length + updatedDate.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        span.setSpan(
            StyleSpan(Typeface.BOLD), "Last Update: ".length,
            "Last Update: ".length + updatedDate.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The games-played span is added only when that text was appended; otherwise its start
        // would lie past the end of the string.
        if (minGamesPlayed.isNotBlank()) {
            span.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        this,
                        R.color.obdevex_black
                    )
                ),
                "Last Update: ".length + updatedDate.length + "  |  ".length + "Min. Games Played: ".length,
                span.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            span.setSpan(
                StyleSpan(Typeface.BOLD),
                "Last Update: ".length + updatedDate.length + "  |  ".length + "Min. Games Played: ".length,
                span.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return span
    }
}
