/*
 * Shows a paged list of team rankings for one context, whose parameters arrive as intent extras,
 * under a toolbar tinted with the sport's color, with a banner ad, an info popup and taps that
 * open a team's detail screen. start() packs the parameters; onCreate reads them in init(), builds
 * the adapter over the shared rankingDataList, wires the LiveData observers and requests page 1.
 * The scroll listener and the rankings observer share currentPage and endlessScrollLoading. The
 * listener clears the flag and asks for the next page. The observer appends the rows, notifies
 * only the new range and sets the flag again.
 */
package com.obdevex.mpscoreboard.ui.latest.latestdetail.rankings

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ActivityLatestDetailFullRankingBinding
import com.obdevex.mpscoreboard.databinding.ItemTeamRankingsInfoPopupBinding
import com.obdevex.mpscoreboard.model.WebViewModel
import com.obdevex.mpscoreboard.model.favorites.FollowingTeamDetail
import com.obdevex.mpscoreboard.model.ranking.RankingData
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.WebViewActivity
import com.obdevex.mpscoreboard.ui.followingdetail.FollowingTeamDetailActivity
import com.obdevex.mpscoreboard.ui.followingdetail.FollowingTeamDetailViewModel
import com.obdevex.mpscoreboard.ui.followingdetail.StandingRankingsViewModel
import com.obdevex.mpscoreboard.ui.followingdetail.ranking.RankingTeamAdapter
import com.obdevex.mpscoreboard.utils.MpConstants
import com.obdevex.mpscoreboard.utils.MpUtil
import java.util.Date
import javax.inject.Inject

class LatestDetailFullRankingActivity : AppCompatActivity() {
    /**
     * Keys for the intent extras. start() writes them and init() reads them, so each value must
     * use the same key on both sides; the values only need to be distinct.
     */
    companion object {
        const val CONTEXT = "0"
        const val CONTEXT_ID = "1"
        const val YEAR = "2"
        const val GENDER_SPORT = "3"
        const val TEAM_SIZE = "4"
        const val CONTEXT_NAME = "5"
        const val SSID = "6"
        const val SEASON = "7"

        /**
         * `with` makes the caller's context the receiver, so the explicit intent and startActivity
         * both use it; context and teamSize travel as Ints and the other six values as Strings.
         */
        fun start(
            activityContext: Context,
            context: Int, contextId: String, year: String, genderSport: String, teamSize: Int,
            contextName: String, ssID: String, season: String
        ) = with(activityContext) {
            val intent = Intent(this, LatestDetailFullRankingActivity::class.java).apply {
                val bundle = Bundle().apply {
                    putInt(CONTEXT, context)
                    putString(CONTEXT_ID, contextId)
                    putString(YEAR, year)
                    putString(GENDER_SPORT, genderSport)
                    putInt(TEAM_SIZE, teamSize)
                    putString(CONTEXT_NAME, contextName)
                    putString(SSID, ssID)
                    putString(SEASON, season)
                }
                putExtras(bundle)
            }
            startActivity(intent)
        }
    }

    @Inject
    lateinit var mSharedPreferences: SharedPreferences
    /**
     * Supplies the ranking pages through getRankings and exposes the loading and rankingsResponse
     * LiveData observed below.
     */
    private lateinit var viewModel: StandingRankingsViewModel
    /**
     * Turns a tapped team into team info; its teamInfoDeepLinkingResponse opens the detail screen.
     */
    private lateinit var followingTeamDetailViewModel: FollowingTeamDetailViewModel
    private lateinit var binding: ActivityLatestDetailFullRankingBinding
    private var rankingAdapter: RankingTeamAdapter? = null

    // params
    private var context = 0
    private var contextId = ""
    private var contextName = ""
    private var year = ""
    private var genderSport = ""
    /**
     * Matches the fallback init() uses when the TEAM_SIZE extra is absent.
     */
    private var teamSize = 11
    /**
     * Passed to the adapter when it is built; each response's own contextType is applied later
     * through updateContextType.
     */
    private var contextType = 0
    private var ssId = ""
    private var season = ""

    /**
     * Generated once in onCreate and shared by the analytics call and the ad setup, so it must be
     * set before onResume runs.
     */
    private lateinit var mPageViewGuid: String

    // for ad
    private var countDownTimer: CountDownTimer? = null

    // pagination
    private var currentPage = 1
    /**
     * The same list instance is handed to the adapter, so responses must append to it rather than
     * replace it.
     */
    private val rankingDataList = mutableListOf<RankingData>()
    /**
     * True while another page may be requested; the scroll listener clears it before a request and
     * the rankings observer sets it again.
     */
    private var endlessScrollLoading = true

    /**
     * Sends a page-view event on every resume, not only the first, and restarts the ad timer.
     */
    override fun onResume() {
        super.onResume()
        //Calling Omniture for Standings
        callOmniture()
        countDownTimer?.start()
    }

    override fun onPause() {
        countDownTimer?.cancel()
        super.onPause()
    }

    /**
     * Fixed page and section names, with sport and gender split out of genderSport plus the year;
     * the empty strings fill the unused slots of the call.
     */
    private fun callOmniture() {
        OmnitureUtils.callOmniture(
            "standings-home",
            "team_standings",
            mPageViewGuid,
            "team|standings|standings-home|",
            "standings-home",
            MpUtil.getSportFromCommaGenderSport(genderSport),
            "",
            MpUtil.getGenderFromCommaGenderSport(genderSport),
            "",
            "",
            year,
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
     * Order matters: injection supplies mSharedPreferences; the binding must exist before init()
     * touches views; init() fills the parameters that callApi() sends; initAd() needs both the
     * binding and mPageViewGuid.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ObdeVexApp.mAppComponent.inject(this)
        viewModel = ViewModelProvider(
            this, defaultViewModelProviderFactory
        )[StandingRankingsViewModel::class.java]
        followingTeamDetailViewModel = ViewModelProvider(
            this, defaultViewModelProviderFactory
        )[FollowingTeamDetailViewModel::class.java]
        mPageViewGuid = MpUtil.genPageViewGuid()
        binding = ActivityLatestDetailFullRankingBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        init()
        initAd()
        observeViewModels()
        callApi()
    }

    /**
     * Requests the page held in currentPage using the parameters read in init().
     */
    private fun callApi() {
        viewModel.getRankings(
            context, contextId, genderSport, year, currentPage, teamSize, season
        )
    }

    /**
     * Missing string extras become "" and a missing team size becomes 11. setToolbar() runs after
     * the extras because the title and colors use year and genderSport.
     */
    private fun init() {
        context = intent.getIntExtra(CONTEXT, 0)
        contextId = intent.getStringExtra(CONTEXT_ID) ?: ""
        year = intent.getStringExtra(YEAR) ?: ""
        genderSport = intent.getStringExtra(GENDER_SPORT) ?: ""
        teamSize = intent.getIntExtra(TEAM_SIZE, 11)
        contextName = intent.getStringExtra(CONTEXT_NAME) ?: ""
        ssId = intent.getStringExtra(SSID) ?: ""
        season = intent.getStringExtra(SEASON) ?: ""
        setToolbar()

        rankingAdapter = RankingTeamAdapter(rankingDataList, "", contextType, true) {
            // The adapter's click callback passes the tapped team value, together with ssId, to
            // the deep-link lookup.
            followingTeamDetailViewModel.getTeamInfoDeepLinking(it, ssId)
        }

        binding.recyclerView.adapter = rankingAdapter
        setOnClickListeners()
    }

    private fun initAd() {
        countDownTimer = MpUtil.initAd(
            adContainer = binding.bannerAd.adContainer,
            adUnitId = getString(R.string.ad_id_following),
            nimbusAdName = "team",
            mPageViewGuid = mPageViewGuid,
            mSharedPreferences = mSharedPreferences,
            activity = this@LatestDetailFullRankingActivity,
        )
    }

    /**
     * The title prefixes "20" to year, so a year of "24" gives "2024 <sport name>". The subtitle
     * is contextName followed by " Rankings", and the navigation button closes the screen.
     */
    private fun setToolbar() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setBackgroundColor(getSchoolColor())
        supportActionBar?.title =
            "20${year} ${
                MpUtil.getSportName(
                    MpUtil.getSportFromCommaGenderSport(genderSport),
                    MpUtil.getGenderFromCommaGenderSport(genderSport)
                )
            }"
        supportActionBar?.subtitle = "$contextName Rankings"
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        setStatusColor()
    }

    /**
     * Gives the status bar the same sport color as the toolbar.
     */
    private fun setStatusColor() {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = getSchoolColor()
    }

    /**
     * The color comes from the sport part of genderSport through MpUtil.getSportFromGenderSport.
     */
    private fun getSchoolColor(): Int {
        return MpUtil.getSportsColor(
            this,
            MpUtil.getSportFromGenderSport(genderSport)
        )
    }

    private fun setOnClickListeners() {
        binding.info.setOnClickListener {
            showInfoPopup()
        }
        // Tapping the counts line behaves like tapping the info icon.
        binding.teamCounts.setOnClickListener {
            binding.info.performClick()
        }

        // pagination
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Only downward scrolls can trigger a load. The end is reached when the visible count
            // plus the first visible position covers the total. For example, 25 items with 8
            // visible starting at position 17 gives 25 ≥ 25, so page 2 is requested. A total of 37
            // is not a multiple of 25, so no request follows.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) {
                    val visibleItemCount = recyclerView.layoutManager?.childCount ?: 0
                    val totalItemCount = recyclerView.layoutManager?.itemCount ?: 0
                    val pastVisibleItem =
                        (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    if (endlessScrollLoading) {
                        Log.d("totalItemCount", "totalItemCount: $totalItemCount")

                        if ((visibleItemCount + pastVisibleItem) >= totalItemCount) {
                            // load the next page only when the last page was full
                            if (totalItemCount % 25 == 0) {
                                // Cleared before the request so that further scroll events during
                                // the load do not ask for the same page again.
                                endlessScrollLoading = false
                                currentPage++
                                callApi()
                            }
                        }
                    }
                }
            }
        })
    }

    private fun observeViewModels() {
        // While the list is still empty, the center spinner replaces the header, the columns and
        // the list. Once rows exist, only the bottom spinner reflects loading.
        viewModel.loading.observe(this) {
            if (rankingDataList.isEmpty()) {
                binding.progressBar.isVisible = it
                binding.progressBar.isVisible = it
                binding.teamTag.isVisible = !it
                binding.teamDivider.isVisible = !it
                binding.teamBottomDivider.isVisible = !it
                binding.horizontalLinearLayoutContainer.isVisible = !it
                binding.teamCounts.isInvisible = it
                binding.sync.isInvisible = it
                binding.info.isInvisible = it
                binding.recyclerView.isInvisible = it
            } else {
                // bottom progress bar
                binding.bottomProgressBar.isVisible = it
            }
        }
        // A null response appends nothing but still falls through to the insert count and
        // re-enables paging.
        viewModel.rankingsResponse.observe(this) { rankings ->
            rankings?.let {
                binding.container.isVisible = true
                binding.rating.isVisible = false
                binding.str.isVisible = false
                binding.movement.isVisible = false

                // The movement column is shown only for NATIONAL or STATE contexts.
                if (rankings.contextType == RankingTeamAdapter.NATIONAL) {
                    binding.movement.isVisible = true
                } else if (rankings.contextType == RankingTeamAdapter.STATE) {
                    binding.movement.isVisible = true
                }
                // The rating and strength columns appear only when the first row carries those
                // values.
                val firstRankingData = rankings.rankingData.getOrNull(0)
                firstRankingData?.rating?.let {
                    binding.rating.isVisible = true
                }
                firstRankingData?.strength?.let {
                    binding.str.isVisible = true
                }
                // The counts line is rewritten only when the page has rows, so an empty later page
                // keeps the earlier text.
                if (rankings.rankingData.isNotEmpty()) {
                    binding.teamCounts.text = getSpannedStringForLive(
                        rankings.updatedOn,
                        rankings.minimumGamesPlayed
                    )
                }
                rankingDataList.addAll(rankings.rankingData)
                rankingAdapter?.updateContextType(rankings.contextType)
            }
            // Counts the rows beyond the earlier pages. On page 2 with 40 rows, 40 - 25 = 15, so
            // positions 25 to 39 are notified. On page 1 with 25 rows, all 25 are inserted at
            // position 0.
            val insertSize = rankingDataList.size - ((currentPage - 1) * 25)
            if (insertSize > 0) {
                rankingAdapter?.notifyItemRangeInserted(rankingDataList.size - insertSize, insertSize)
            }
            // Re-enabled after every response, whether null or not.
            endlessScrollLoading = true
        }
        // Opens the team detail screen from the fields of the looked-up team, using the
        // latest-section ad id.
        followingTeamDetailViewModel.teamInfoDeepLinkingResponse.observe(this) {
            it?.let {
                FollowingTeamDetailActivity.start(
                    this,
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
                        it.year,
                    ), ""
                )
            }
        }
    }

    /**
     * The window background is made transparent so that only the popup layout shows. Each link
     * dismisses the dialog before opening its page in WebViewActivity.
     */
    private fun showInfoPopup() {
        val binding = ItemTeamRankingsInfoPopupBinding.inflate(layoutInflater)
        val dialog =
            Dialog(
                this,
                com.google.android.material.R.style.ThemeOverlay_Material3_MaterialAlertDialog
            )
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(binding.root)
        binding.close.setOnClickListener {
            dialog.dismiss()
        }
        binding.faq.setOnClickListener {
            dialog.dismiss()
            WebViewActivity.start(
                this,
                WebViewModel(
                    "FAQ",
                    "https://support.scoresapp.example/hc/en-us/articles/rankings-faq",
                    "",
                    ""
                ), ""
            )
        }
        binding.suggestEdit.setOnClickListener {
            dialog.dismiss()
            WebViewActivity.start(
                this,
                WebViewModel(
                    "Support",
                    "https://support.scoresapp.example/hc/en-us/articles/incorrect-team-rankings",
                    "",
                    ""
                ),
                ""
            )
        }
        // The dialog is sized to 90% of the screen width, so a 1080 px screen gives 972 px, with
        // the height wrapping its content.
        val targetSize = (resources.displayMetrics.widthPixels * 0.9).toInt()
        dialog.window?.setLayout(
            targetSize,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.create()
        dialog.show()
    }

    /**
     * A non-blank dateString is parsed with CONTEST_DATE_FORMAT and reformatted as MMDDYYYY, and
     * the current date is used if the parse returns null; a blank dateString leaves the date
     * empty. The date is bold black starting at offset 13, the length of "Last Update: ", so a
     * 10-character date spans 13 to 23.
     */
    private fun getSpannedStringForLive(dateString: String, teamTotal: String): SpannableString {
        val dateValue = if (!dateString.isBlank()) {
            val date = MpConstants.CONTEST_DATE_FORMAT.parse(dateString)
            MpConstants.MMDDYYYY_DATE_FORMAT.format(date ?: Date())
        } else ""
        val tag = "Last Update: "
        val string = if (!teamTotal.isBlank()) {
            "$tag$dateValue  |  Min. Games Played: $teamTotal"
        } else {
            "$tag$dateValue"
        }
        val spannableString = SpannableString(string)
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.obdevex_black)),
            tag.length,
            tag.length + dateValue.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            StyleSpan(android.graphics.Typeface.BOLD),
            tag.length,
            tag.length + dateValue.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // These offsets must match the literal text built above. For example, with a 10-character
        // date the count starts at 13 + 10 + 5 + 19 = 47 and runs to the end, so changing the
        // separator or label text means updating tag2 and tag3 too.
        if (!teamTotal.isBlank()) {
            val tag2 = "  |  "
            val tag3 = "Min. Games Played: "
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.obdevex_black)),
                tag.length + dateValue.length + tag2.length + tag3.length,
                string.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                StyleSpan(android.graphics.Typeface.BOLD),
                tag.length + dateValue.length + tag2.length + tag3.length,
                string.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }
}
