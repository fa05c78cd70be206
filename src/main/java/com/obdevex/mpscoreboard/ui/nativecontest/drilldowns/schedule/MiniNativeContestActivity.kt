/*
 * Shows a compact drilldown for one contest, loaded through two view models: its header details, a
 * box score, a team summary and a report-final-score action. The contest id arrives as an intent
 * extra; initUi shows the shimmer and requests the header. The header observer assigns team1 and
 * team2, builds the toolbar, then requests the game tracker and recap data. The recap observer
 * fills the box score and team summary and hides the shimmer, while a live box score from the
 * tracker rewrites the same views whenever it arrives. Tapping the home site opens a directions
 * dialog whose choice loads the school from the database and opens a map at its coordinates.
 */
package com.obdevex.mpscoreboard.ui.nativecontest.drilldowns.schedule

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ActivityMiniNativeContestBinding
import com.obdevex.mpscoreboard.databinding.ItemRecapBoxScoreResultsBinding
import com.obdevex.mpscoreboard.model.WebViewModel
import com.obdevex.mpscoreboard.model.nativecontest.BoxScore
import com.obdevex.mpscoreboard.model.nativecontest.Score
import com.obdevex.mpscoreboard.model.nativecontest.Team
import com.obdevex.mpscoreboard.model.nativecontest.TeamHeader
import com.obdevex.mpscoreboard.model.nativecontest.TeamSummaryStat
import com.obdevex.mpscoreboard.model.scores.Weather
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.GuestLoginDialog
import com.obdevex.mpscoreboard.ui.WebViewActivity
import com.obdevex.mpscoreboard.ui.followingdetail.teamhome.TeamHomeViewModel
import com.obdevex.mpscoreboard.ui.nativecontest.NativeContestViewModel
import com.obdevex.mpscoreboard.ui.nativecontest.gametracker.GameTrackerBoxScoreAdapter
import com.obdevex.mpscoreboard.ui.nativecontest.recap.RecapTeamSummaryAdapter
import com.obdevex.mpscoreboard.utils.HomeAwayNeutralType
import com.obdevex.mpscoreboard.utils.MpConstants
import com.obdevex.mpscoreboard.utils.MpUtil
import java.util.Date
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * Screen state lives in team1, team2, contestId and the page-view GUID. Every view update is
 * driven by LiveData observers registered once in onCreate.
 */
class MiniNativeContestActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMiniNativeContestBinding

    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    /**
     * Set only by setGameDetails. It holds whichever team is not chosen as team2, and it is the
     * team that box-score rows and tracking are keyed on.
     */
    private var team1: Team? = null
    /**
     * Set only by setGameDetails. It is the first listed team if that team is Home, otherwise the
     * second listed team. Its name is shown as the game location.
     */
    private var team2: Team? = null
    /**
     * Used only for the directions flow: it loads a school record whose coordinates feed openMaps.
     */
    private var teamHomeViewModel: TeamHomeViewModel? = null
    private var viewModel: NativeContestViewModel? = null
    /**
     * Identifies this page view in tracking calls. It is kept across recreation through
     * onSaveInstanceState, so a rotation does not start a new page view.
     */
    private var mPageViewGuid = ""

    /**
     * Read from the intent in initUi, with null mapped to an empty string. Every contest request
     * and the report-score URL use it.
     */
    private var contestId = ""

    companion object {
        /**
         * Bundle key under which start stores the contest id and initUi reads it back.
         */
        const val CONTEST_ID = "0"

        /**
         * The id may be null. initUi then falls back to an empty contestId instead of failing.
         */
        fun start(context: Context, contestId: String?) = with(context) {
            val intent = Intent(this, MiniNativeContestActivity::class.java)
            val bundle = Bundle()
            bundle.putString(CONTEST_ID, contestId)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before anything reads mSharedPreferences, such as the click
        // listener or onResume tracking.
        ObdeVexApp.mAppComponent.inject(this)
        binding = ActivityMiniNativeContestBinding.inflate(layoutInflater)

        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[NativeContestViewModel::class.java]
        teamHomeViewModel =
            ViewModelProvider(this, defaultViewModelProviderFactory)[TeamHomeViewModel::class.java]

        // Observers are attached before initUi issues the first request, so no header response is
        // emitted before anything listens.
        observeViewModel()
        initUi(savedInstanceState)
    }

    private fun initUi(savedInstanceState: Bundle?) {

        // A fresh launch gets a new GUID. A recreated activity reuses the saved one, and if the
        // key is absent the GUID stays empty.
        if (savedInstanceState == null) {
            mPageViewGuid = MpUtil.genPageViewGuid()
        } else {
            savedInstanceState.getString("state_page_view_guid")?.let {
                mPageViewGuid = it
            }
        }
        // The binding was inflated in onCreate. The content view is set here, before listeners are
        // bound and loading begins.
        setContentView(binding.root)

        contestId = intent.getStringExtra(CONTEST_ID).orEmpty()


        setOnClickListener()

        // Starts the chain: header first, then tracker and recap from the header observer.
        callApis()
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        // Runs after setGameDetails has assigned the teams, so the title reads "team1 acronym,
        // connector, team2 acronym".
        supportActionBar?.title =
            "${team1?.schoolNameAcronym} ${getHomeAwayType()} ${team2?.schoolNameAcronym}"

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    /**
     * Returns the at_the_rate string when team2 is marked Home, otherwise the vs string. When
     * team2 is null or has no type, the result is vs.
     */
    private fun getHomeAwayType(): String {
        var homeAwayText = getString(R.string.vs)
        team2?.homeAwayType?.let {
            if (it == HomeAwayNeutralType.Home.value) {
                homeAwayText = getString(R.string.at_the_rate)
            }
        }
        return homeAwayText
    }

    private fun callApis() {
        // Shimmer stays visible until the recap observer hides it. A header response with no
        // teamHeader never triggers the recap request, so nothing hides it in that case.
        showShimmer()
        viewModel?.getContestHeader(contestId)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Pairs with the restore branch in initUi, under the same key.
        outState.putString("state_page_view_guid", mPageViewGuid)
    }

    private fun setOnClickListener() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        binding.provideFinalScoreContainer.setOnClickListener {
            // Guests get a login prompt instead of the report flow. Neither the tracking event nor
            // the web view runs for them.
            if (MpUtil.isGuestUser(mSharedPreferences)) {
                val dialog = GuestLoginDialog(this)
                dialog.show()
            } else {
                callOmnitureClickEvent(
                    "contest_contest-drilldown-provide-final-score",
                    "contest_contest-drilldown-provide-final-score",
                    "contest|contest-drilldown-provide-final-score|contest-drilldown-provide-final-score-button|",
                    "contest_contest-drilldown-provide-final-score"
                )
                val url = MpUtil.getUrl(
                    "/utility/reportscore/report_final_score.aspx",
                )
                // Uses team1's sportSeasonId. Before the header has loaded, team1 is null and an
                // empty season id is passed.
                val reportScoreUrl = MpUtil.httpUrlForContest(url, contestId, team1?.sportSeasonId.orEmpty())
                // Launched for a result so that returning from the report page triggers a reload.
                openWebViewActivityForResult(
                    WebViewModel(
                        it.context.getString(R.string.report_score),
                        reportScoreUrl.toString(),
                        "",
                        "",
                    )
                )
            }
        }
    }

    private fun openWebViewActivityForResult(webViewModel: WebViewModel) {
        // Flags the model so WebViewActivity can tell the page was opened from a native contest
        // screen.
        webViewModel.isFromNativeContest = true
        val intent = WebViewActivity.getIntent(this, webViewModel, "")
        startWebViewActivityForResult.launch(intent)
    }

    // Reload the contest once the web view returns
    private val startWebViewActivityForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // The result code and data are ignored. Any return, including back, shows the shimmer and
        // re-requests the header, which in turn re-requests the tracker and recap.
        callApis()
    }

    private fun observeViewModel() {
        viewModel?.contestHeaderResponse?.observe(this) { response ->
            response?.teamHeader?.let { teamHeader ->
                setGameDetails(teamHeader)
                // Called after setGameDetails because the title reads team1, team2 and team2's
                // home/away type.
                initToolbar()

                // The update-score container is shown only when contestState equals 5. Every other
                // state hides it, so the container follows each fresh header.
                if (teamHeader.contestState == 5) {
                    binding.updateScoreContainer.visibility = View.VISIBLE
                } else {
                    binding.updateScoreContainer.visibility = View.GONE
                }
                // Tracker and recap are requested only after a header with teams has been
                // received. Box-score side assignment compares team ids against team1, which this
                // ordering guarantees is set.
                viewModel?.getGameTracker(contestId, true, false)
                viewModel?.getRecapData(contestId)
            }
        }

        viewModel?.recapResponse?.observe(this) { response ->
            response?.let {
                // A recap without a box score leaves the box-score views as they were. A box score
                // from the tracker may already be shown.
                if (it.boxScore != null) {
                    setBoxScore(it.boxScore)
                }
                // setTeamSummary does nothing until both teams are known.
                setTeamSummary(it.teamSummaryStats)
            }
            // The shimmer is hidden on every recap emission, including a null response.
            hideShimmer()
        }
        // A live box score is converted for this contest and rendered by the same setBoxScore.
        // Whichever of the recap and tracker responses arrives last determines what is shown.
        viewModel?.gameTrackerResponse?.observe(this) { response ->
            response?.liveBoxScore?.let {
                val liveBoxScore = BoxScore.getBoxScore(it, contestId)
                setBoxScore(liveBoxScore)
            }
        }

        teamHomeViewModel?.schoolFromDbResponse?.observe(this) { response ->
            response?.let {
                // A null or blank latitude or longitude becomes 0.0, so the map still opens, at
                // coordinates 0,0.
                val latitude = it.latitude?.takeIf {latitude->
                    latitude.isNotBlank()
                }?.toDouble() ?: 0.0
                val longitude = it.longitude?.takeIf {longitude->
                    longitude.isNotBlank()
                }?.toDouble() ?: 0.0
                // Only reached after the user picks the first item in the directions dialog, which
                // triggers getSchoolFromDb.
                openMaps(latitude, longitude)
            }
        }
    }

    private fun showShimmer() {
        binding.progressBarContainer.visibility = View.VISIBLE
        binding.shimmerViewContainer.visibility = View.VISIBLE
        binding.shimmerViewContainer.startShimmer()
    }

    private fun hideShimmer() {
        binding.progressBarContainer.visibility = View.GONE
        binding.shimmerViewContainer.visibility = View.GONE
        binding.shimmerViewContainer.stopShimmer()
    }

    private fun openMaps(lat: Double, lng: Double) {
        // Builds a map search URL whose query is "lat,lng". For example, 40.1 and -75.2 give
        // query=40.1,-75.2.
        var uri = Uri.parse("https://www.google.com/maps/search/?api=1&query=$lat,$lng");
        val mapIntent = Intent(Intent.ACTION_VIEW, uri)
        mapIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // When the maps app is installed, the intent targets its activity directly. Otherwise any
        // app that handles the URL may open it.
        if (isPackageExisted("com.google.android.apps.maps")) {
            mapIntent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
            mapIntent.setPackage("com.google.android.apps.maps")
        }
        startActivity(mapIntent)
    }

    private fun isPackageExisted(targetPackage: String): Boolean {
        val pm = packageManager
        // getPackageInfo throws NameNotFoundException for a package the package manager cannot
        // see. That exception is turned into false.
        try {
            pm.getPackageInfo(targetPackage, PackageManager.GET_META_DATA)
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }
        return true
    }

    /**
     * Fills the details card from the header. It also assigns team1 and team2, which the toolbar,
     * box score, summary and tracking code all depend on.
     */
    private fun setGameDetails(teamHeader: TeamHeader?) {
        binding.gameDetails.text = "${teamHeader?.contestAlias} ${getString(R.string.details)}"

        // Date and time are parsed once from the same string. Each is replaced by the TBA text
        // independently according to dateCode. A null parse result is formatted as the current
        // date and time.
        teamHeader?.date?.let { stringDate ->
            val date = MpConstants.CONTEST_DATE_FORMAT.parse(stringDate)
            binding.gameDetailsDate.text =
                if (MpUtil.isDateTBA(teamHeader.dateCode)) getString(R.string.tba)
                else MpConstants.EEE_MMM_D_YYYY_DATE_FORMAT.format(date ?: Date())

            binding.gameDetailsTime.text =
                if (MpUtil.isTimeTBA(teamHeader.dateCode)) getString(R.string.tba)
                else MpConstants.TIME_FORMAT.format(date ?: Date())
        }

        binding.gameDetailsStadium.text = "${
            MpUtil.getSportName(
                teamHeader?.sport,
                teamHeader?.level,
                teamHeader?.gender
            )
        } ${getString(R.string.dot)} ${teamHeader?.contestTypeAlias}"

        // With fewer than two teams, team1 and team2 keep their previous values. Location,
        // weather, venue and team lines are also left unchanged.
        teamHeader?.teams?.let {
            if (it.size > 1) {
                // If the first team is Home it becomes team2, otherwise the second team does. With
                // teams [Away A, Home B], team1 = A and team2 = B.
                if (it[0].homeAwayType == HomeAwayNeutralType.Home.value) {
                    team2 = it[0]
                    team1 = it[1]
                } else {
                    team2 = it[1]
                    team1 = it[0]
                }
                // A neutral team2 shows the neutral-site text and hides the info icon. Any other
                // type shows team2's underlined name as a link to directions.
                team2?.takeIf {
                    it.homeAwayType == HomeAwayNeutralType.Neutral.value
                }?.let {
                    binding.gameDetailsLocation.text = getString(R.string.neutral_site)
                    binding.gameDetailsLocationInfo.visibility = View.GONE
                } ?: run {
                    // The underline covers the whole name, from 0 to its length.
                    val teamName = SpannableString(team2?.name.orEmpty())
                    teamName.setSpan(UnderlineSpan(), 0, teamName.length, 0)
                    binding.gameDetailsLocation.text = teamName
                    binding.gameDetailsLocation.setTextAppearance(R.style.SiroSemiBold)
                    binding.gameDetailsLocation.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.dark_mode_text_color
                        )
                    )
                    binding.gameDetailsLocation.setOnClickListener {
                        // Passes team2's teamId as the school id for the database lookup behind
                        // the directions flow.
                        showGoogleMapsPopup(team2?.teamId)
                    }

                    binding.gameDetailsLocationInfo.setOnClickListener {
                        showLocationWarningAlert(it.context)
                    }
                }

                val weather = teamHeader.weather
                // Weather is rendered only inside the two-team branch, together with the rest of
                // the location block.
                setWeather(weather, binding.gameDetailsWeather, binding.gameDetailsWeatherIcon)

                // A null or blank location is shown as the dash_dash string.
                binding.gameDetailsText.text = if (teamHeader.location.isNullOrBlank()) {
                    getString(R.string.dash_dash)
                } else {
                    teamHeader.location
                }

                // Label prefixes are added only while the location info icon is visible. The
                // neutral-site branch hides it, so neutral games show bare team names.
                val awayTopSpacing =
                    if (binding.gameDetailsLocationInfo.visibility == View.VISIBLE) getString(R.string.away_semicolon) + " " else ""
                binding.gameDetailsAway.text =
                    getSpannedStringForTeam(awayTopSpacing, team1?.formattedName)
                val homeTopSpacing =
                    if (binding.gameDetailsLocationInfo.visibility == View.VISIBLE) getString(R.string.home_semicolon) + " " else ""
                binding.gameDetailsHome.text =
                    getSpannedStringForTeam(homeTopSpacing, team2?.formattedName)
            }
        }
    }

    /**
     * Colors only the part after the prefix white. With the prefix "Away: " (length 6), the span
     * runs from index 6 to the end, and the prefix keeps the view's own color.
     */
    private fun getSpannedStringForTeam(string: String, teamName: String?): SpannableString{
        val textColor = Color.WHITE
        val spannableString = SpannableString(string + teamName)
        try{
            // With an empty prefix the span starts at 0 and covers the whole text. Any exception
            // from setSpan is printed and the uncolored text is still returned.
            spannableString.setSpan(
                ForegroundColorSpan(textColor),
                string.length,
                spannableString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }catch (e:Exception){
            e.printStackTrace()
        }
        return spannableString
    }

    /**
     * The items come from R.array.google_map. Only index 0 starts a lookup; choosing any other
     * item just closes the dialog.
     */
    private fun showGoogleMapsPopup(schoolId: String?) {
        val mapsDialogBuilder =
            MaterialAlertDialogBuilder(this, R.style.Dark_ObdeVex_AlertDialog)
                .setTitle(R.string.get_directions)
                .setItems(R.array.google_map) { _, i ->
                    when (i) {
                        // The result arrives through schoolFromDbResponse, whose observer opens
                        // the map.
                        0 -> teamHomeViewModel?.getSchoolFromDb(schoolId.orEmpty())
                    }
                }
        mapsDialogBuilder.create()
        mapsDialogBuilder.show()
    }

    private fun showLocationWarningAlert(context: Context) {
        // Informational only: the OK button has no listener, so it simply dismisses the dialog.
        MaterialAlertDialogBuilder(context, R.style.Dark_ObdeVex_AlertDialog)
            .setTitle(getString(R.string.game_location_may_vary))
            .setMessage(getString(R.string.game_location_may_vary_message))
            .setNegativeButton(R.string.ok, null).show()
    }

     /**
      * A non-null weather object sets the temperature text and loads a condition icon. A null one
      * hides the icon and shows the dash_dash string, with padding added to the text view.
      */
     private fun setWeather(weather: Weather?, textView: TextView?, imageView: ImageView?) {
        weather?.let {
            // The temperature is rounded to the nearest whole degree before the degree-F suffix is
            // appended.
            textView?.text =
                "${weather.temperatureFahrenheit?.roundToInt()}\u00b0F"
            // Icon for the weather condition code
            val drawable = when (weather.weatherCondition) {
                // Several code groups pick a day or night icon from isDaylight. Codes outside
                // every listed group fall through to the sun icon.
                1, 10, 11, 33, 34 -> R.drawable.ic_wind

                2, 20, 22 -> {
                    if (weather.isDaylight) R.drawable.ic_sun
                    else R.drawable.ic_moon_filled
                }

                3, 7 -> {
                    if (weather.isDaylight) R.drawable.ic_cloud
                    else R.drawable.ic_cloud_filled_moon
                }

                4, 5, 9 -> R.drawable.ic_fog

                6, 8 -> {
                    if (weather.isDaylight) R.drawable.ic_cloud_sun
                    else R.drawable.ic_cloud_filled_moon
                }

                12, 13, 15, 16, 18, 21, 30, 31 -> R.drawable.ic_rain

                14, 17, 19 -> R.drawable.ic_cloud_thunder

                23, 24, 25, 26, 27, 28, 29, 32 -> R.drawable.ic_snow

                else -> R.drawable.ic_sun
            }

            // The icon's own visibility is not changed here, so an icon hidden by an earlier
            // null-weather call stays hidden.
            imageView?.let { icon ->
                Glide.with(icon.context)
                    .load(drawable)
                    .into(icon)
            }
        } ?: run {
            imageView?.visibility = View.GONE
            textView?.text = getString(R.string.dash_dash)
            textView?.compoundDrawablePadding =
                resources.getDimension(R.dimen.padding_8).toInt()
        }
    }

    /**
     * Splits both sides' scores into summary columns and period rows. It assigns each side to
     * team1 or team2 by team id, then renders headers, adapters and mascots. A null box score
     * hides the whole box-score container.
     */
    private fun setBoxScore(boxScore: BoxScore?) {
        boxScore?.let { boxscore ->
            val team1TopStats = ArrayList<Score>()
            val team2TopStats = ArrayList<Score>()
            val team1Stats = ArrayList<Score>()
            val team2Stats = ArrayList<Score>()
            // Any side whose teamId differs from team1's is treated as team2, including when team1
            // is still null.
            boxscore.homeTeamBoxScore?.scores?.forEach {
                if (boxscore.homeTeamBoxScore?.teamId == team1?.teamId) {
                    // The headers r, h, wins, final, e and total, compared case-insensitively, go
                    // to the summary columns. Every other header becomes a row in the box-score
                    // adapter.
                    if ("r".equals(it.header, true) || "h".equals(
                            it.header,
                            true
                        ) || "wins".equals(it.header, true) || "final".equals(
                            it.header,
                            true
                        ) || "e".equals(it.header, true) || "total".equals(it.header, true)
                    ) {
                        team1TopStats.add(it)
                    } else team1Stats.add(it)
                } else {
                    if ("r".equals(it.header, true) || "h".equals(
                            it.header,
                            true
                        ) || "wins".equals(it.header, true) || "final".equals(
                            it.header,
                            true
                        ) || "e".equals(it.header, true) || "total".equals(it.header, true)
                    ) {
                        team2TopStats.add(it)
                    } else team2Stats.add(it)
                }
            }
            boxscore.awayTeamBoxScore?.scores?.forEach {
                if (boxscore.awayTeamBoxScore?.teamId == team1?.teamId) {
                    if ("r".equals(it.header, true) || "h".equals(
                            it.header,
                            true
                        ) || "wins".equals(it.header, true) || "final".equals(
                            it.header,
                            true
                        ) || "e".equals(it.header, true) || "total".equals(it.header, true)
                    ) {
                        team1TopStats.add(it)
                    } else team1Stats.add(it)
                } else {
                    if ("r".equals(it.header, true) || "h".equals(
                            it.header,
                            true
                        ) || "wins".equals(it.header, true) || "final".equals(
                            it.header,
                            true
                        ) || "e".equals(it.header, true) || "total".equals(it.header, true)
                    ) {
                        team2TopStats.add(it)
                    } else team2Stats.add(it)
                }
            }
            // Sorting ascending and then reversing gives descending header order. For example, R,
            // H and E sort to E, H, R and are shown as R, H, E.
            team1TopStats.sortBy { it.header }
            team1TopStats.reverse()
            team2TopStats.sortBy { it.header }
            team2TopStats.reverse()
            // Cleared first, so re-rendering after a tracker update does not duplicate the summary
            // columns.
            binding.linearLayoutScoringAveragesScoreHeaderContainer.removeAllViews()
            team1TopStats.forEachIndexed { index, stats ->
                val view = ItemRecapBoxScoreResultsBinding.inflate(
                                    LayoutInflater.from(
                                        binding.linearLayoutScoringAveragesScoreHeaderContainer.context
                                    )
                                )
                // Columns are driven by team1's list and paired by index with team2's. A missing
                // team2 entry shows "--", and team2 entries beyond team1's count get no column.
                val stats2 = team2TopStats.getOrNull(index)
                view.header.text = stats.header
                // Null or blank values are shown as "--".
                view.stat1.text = stats.value.takeIf { it.isNullOrBlank().not() } ?: "--"
                view.stat2.text = stats2?.value.takeIf { it.isNullOrBlank().not() } ?: "--"
                binding.linearLayoutScoringAveragesScoreHeaderContainer.addView(view.container)
            }
            // A new adapter is built on every call from the non-summary scores.
            val adapter = GameTrackerBoxScoreAdapter(team1Stats, team2Stats)
            binding.recyclerViewBoxScore.adapter = adapter

            // The fallback avatar is the first character of the team name, tinted with the
            // school's color1.
            binding.team1MascotTextScoringAverages.text = team1?.name?.firstOrNull()?.toString()
            binding.team1MascotTextScoringAverages.setTextColor(MpUtil.getSchoolColor(binding.team1MascotTextScoringAverages.context, team1?.color1))
            binding.team1NameScoringAverages.text = team1?.schoolNameAcronym
            binding.team2NameScoringAverages.text = team2?.schoolNameAcronym
            // A mascot URL shows the circle-cropped image and makes the letter INVISIBLE, which
            // keeps its layout space. Without a URL the letter shows instead.
            if (!team1?.mascotUrl.isNullOrBlank()) {
                binding.team1MascotImageScoringAverages.visibility = View.VISIBLE
                binding.team1MascotTextScoringAverages.visibility = View.INVISIBLE
                Glide.with(binding.team1MascotImageScoringAverages.context)
                    .load(team1?.mascotUrl).circleCrop().override(Target.SIZE_ORIGINAL)
                    .into(binding.team1MascotImageScoringAverages)
            } else {
                binding.team1MascotImageScoringAverages.visibility = View.INVISIBLE
                binding.team1MascotTextScoringAverages.visibility = View.VISIBLE
            }

            binding.team2MascotTextScoringAverages.text = team2?.name?.firstOrNull()?.toString()
            binding.team2MascotTextScoringAverages.setTextColor(MpUtil.getSchoolColor(binding.team2MascotTextScoringAverages.context, team2?.color1))

            if (!team2?.mascotUrl.isNullOrBlank()) {
                binding.team2MascotImageScoringAverages.visibility = View.VISIBLE
                binding.team2MascotTextScoringAverages.visibility = View.INVISIBLE

                Glide.with(binding.team1MascotImageScoringAverages.context)
                    .load(team2?.mascotUrl).circleCrop().override(Target.SIZE_ORIGINAL)
                    .into(binding.team2MascotImageScoringAverages)
            } else {
                binding.team2MascotImageScoringAverages.visibility = View.INVISIBLE
                binding.team2MascotTextScoringAverages.visibility = View.VISIBLE
            }
            // The container becomes visible only after all of its content has been filled.
            binding.boxScoreContainer.visibility = View.VISIBLE
        } ?: run {
            binding.boxScoreContainer.visibility = View.GONE
        }
    }

    /**
     * Does nothing unless both teams are known, and in that case the container keeps its current
     * visibility. Otherwise a non-empty list fills the summary and shows it, and a null or empty
     * list hides it.
     */
    private fun setTeamSummary(teamSummaries: List<TeamSummaryStat>?) {
        if(team1 != null && team2 != null){
            if (!teamSummaries.isNullOrEmpty()) {
                // The adapter receives team1 so that it can orient each stat row by team.
                val adapter = RecapTeamSummaryAdapter(teamSummaries, team1)
                binding.recyclerViewTeamSummary.adapter = adapter

                // Uses the same letter-or-mascot rule as the box-score header, applied to the
                // summary's own views.
                binding.team1MascotTextTeamSummary.text = team1?.name?.firstOrNull()?.toString()
                binding.team1MascotTextTeamSummary.setTextColor(MpUtil.getSchoolColor(binding.team1MascotTextTeamSummary.context, team1?.color1))
                if (!team1?.mascotUrl.isNullOrBlank()) {
                    binding.team1MascotImageTeamSummary.visibility = View.VISIBLE
                    binding.team1MascotTextTeamSummary.visibility = View.INVISIBLE
                    Glide.with(binding.team1MascotImageTeamSummary.context)
                        .load(team1?.mascotUrl).circleCrop().override(Target.SIZE_ORIGINAL)
                        .into(binding.team1MascotImageTeamSummary)
                } else {
                    binding.team1MascotImageTeamSummary.visibility = View.INVISIBLE
                    binding.team1MascotTextTeamSummary.visibility = View.VISIBLE
                }

                binding.team2MascotTextTeamSummary.text = team2?.name?.firstOrNull()?.toString()
                binding.team2MascotTextTeamSummary.setTextColor(MpUtil.getSchoolColor(binding.team2MascotTextTeamSummary.context, team2?.color1))
                if (!team2?.mascotUrl.isNullOrBlank()) {
                    binding.team2MascotImageTeamSummary.visibility = View.VISIBLE
                    binding.team2MascotTextTeamSummary.visibility = View.INVISIBLE

                    Glide.with(binding.team1MascotImageTeamSummary.context)
                        .load(team2?.mascotUrl).circleCrop().override(Target.SIZE_ORIGINAL)
                        .into(binding.team2MascotImageTeamSummary)
                } else {
                    binding.team2MascotImageTeamSummary.visibility = View.INVISIBLE
                    binding.team2MascotTextTeamSummary.visibility = View.VISIBLE
                }
                binding.teamSummaryContainer.visibility = View.VISIBLE
            } else {
                binding.teamSummaryContainer.visibility = View.GONE
            }
        }
    }

    /**
     * Sends a page-view event on every resume, always with the same mPageViewGuid for this screen
     * instance.
     */
    override fun onResume() {
        super.onResume()
        OmnitureUtils.callOmniture(
            "contest",
            "contest_contest-drilldown",
            mPageViewGuid,
            "contest|contest-drilldown|contest-drilldown|",
            "contest-drilldown",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            mSharedPreferences
        )
    }

    /**
     * Wraps the click-tracking helper for this screen.
     */
    private fun callOmnitureClickEvent(action: String, h3: String, siteHier: String, pageType: String) {
        // action fills several positional slots. team1's name and id are filled in, and are empty
        // while team1 is null; every remaining slot is empty.
        OmnitureUtils.callOmnitureForClickTracking(
            action,
            action,
            "contest",
            "click",
            action,
            h3,
            pageType,
            mPageViewGuid,
            siteHier,
            action,
            "", "", "",
            team1?.name.orEmpty(),
            "", "", "", "",
            team1?.teamId.orEmpty(),
            "", "", "", "", "",
            mSharedPreferences
        )
    }
}
