/*
 * Shows a list of a school's contests and, when one is tapped, opens a web form for reporting that
 * contest's final score. Callers build the launch Intent with getScoreCorrectionActivityIntent,
 * which packs the school, season, contests and contest type aliases into extras. onCreate reads
 * them back in getData, and only then builds the toolbar, status bar color and list adapter, all
 * of which read those fields. A row tap flows from ScoreCorrectionAdapter back into
 * submitScoreCorrection, which adds the contest and season ids to a URL chosen by MpUtil.getUrl
 * from three variants and hands it to WebViewActivity.
 */
package com.obdevex.mpscoreboard.ui.followingdetail.schedule.scorecorrection

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ActivityScoreCorrectionBinding
import com.obdevex.mpscoreboard.model.WebViewModel
import com.obdevex.mpscoreboard.model.schedule.Contest
import com.obdevex.mpscoreboard.ui.WebViewActivity
import com.obdevex.mpscoreboard.utils.MpUtil

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class ScoreCorrectionActivity : AppCompatActivity() {

    /**
     * Extra keys are short numeric strings. Each key written in getScoreCorrectionActivityIntent
     * must match the one read in getData, and two keys sharing a value would overwrite each other
     * in the Bundle.
     */
    companion object {
        private const val ARG_SCHOOL_ID = "0"
        private const val ARG_SPORT_SEASON_ID = "1"
        private const val ARG_SCHOOL_NAME = "2"
        private const val ARG_SCHOOL_COLOR = "3"
        private const val ARG_CONTESTS = "4"
        private const val ARG_SPORT = "5"
        private const val ARG_CONTEST_TYPE_ALIAS = "6"

        fun getScoreCorrectionActivityIntent(
            context: Context,
            schoolId: String? = null,
            sportSeasonId: String? = null,
            schoolName: String? = null,
            schoolColor: String? = null,
            contests: ArrayList<Contest>,
            sport: String? = null,
            contestTypeAliases: ArrayList<String>
        ): Intent = Intent(context, ScoreCorrectionActivity::class.java).apply {
            // Null optional arguments are still stored as null extras, so getData reads them back
            // as null rather than failing.
            putExtras(Bundle().apply {
                putString(ARG_SCHOOL_ID, schoolId)
                putString(ARG_SPORT_SEASON_ID, sportSeasonId)
                putString(ARG_SCHOOL_NAME, schoolName)
                putString(ARG_SCHOOL_COLOR, schoolColor)
                putParcelableArrayList(ARG_CONTESTS, contests)
                putString(ARG_SPORT, sport)
                putStringArrayList(ARG_CONTEST_TYPE_ALIAS, contestTypeAliases)
            })
        }
    }

    private var schoolId: String? = null
    private var sportSeasonId: String? = null
    private var schoolName: String? = null
    private var schoolColor: String? = null
    private var contests: ArrayList<Contest> = ArrayList()
    private var sport: String? = null
    private var contestTypeAliases = ArrayList<String>()

    private lateinit var binding: ActivityScoreCorrectionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScoreCorrectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // getData must run before initUi because the toolbar color, the adapter rows and the click
        // handler all read the fields it fills.
        getData()
        initUi()
    }

    private fun getData() {
        schoolId = intent.getStringExtra(ARG_SCHOOL_ID)
        sportSeasonId = intent.getStringExtra(ARG_SPORT_SEASON_ID)
        schoolName = intent.getStringExtra(ARG_SCHOOL_NAME)
        schoolColor = intent.getStringExtra(ARG_SCHOOL_COLOR)
        sport = intent.getStringExtra(ARG_SPORT)
        intent.getStringArrayListExtra(ARG_CONTEST_TYPE_ALIAS)?.apply {
            contestTypeAliases.addAll(this)
        }
        // The list is cleared before filling so it holds only the Intent's contests. A missing
        // extra leaves it empty, and the list then shows no rows.
        contests.clear()
        intent.getParcelableArrayListExtra<Contest>(ARG_CONTESTS)?.apply {
            contests.addAll(this)
        }
    }

    private var scoreCorrectionAdapter: ScoreCorrectionAdapter? = null

    private fun initUi() {
        setSupportActionBar(binding.toolbar)
        // The same schoolColor string drives both the toolbar and, through setStatusColor with no
        // argument, the status bar, so the two match.
        binding.toolbar.setBackgroundColor(MpUtil.getSchoolColor(this, schoolColor))
        binding.toolbar.setNavigationOnClickListener { finish() }
        setStatusColor()
        setAdapters()
    }

    private fun setAdapters() {
        // The adapter keeps a reference to the contests list filled in getData rather than a
        // snapshot of it.
        scoreCorrectionAdapter = ScoreCorrectionAdapter(
            contests = contests,
            selectedSchoolId = schoolId,
            contestTypeAliases = contestTypeAliases,
            onClick = {
                submitScoreCorrection(it.contest?.contestId, sportSeasonId)
            }
        )
        binding.recyclerView.adapter = scoreCorrectionAdapter
    }

    // Change status bar color
    private fun setStatusColor(color: Int? = null) {
        // The flag is needed for window.statusBarColor to take effect. With no argument the school
        // color is used; otherwise the given color int is applied.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        if (color == null) {
            window.statusBarColor = MpUtil.getSchoolColor(this, schoolColor)
        } else {
            window.statusBarColor = color
        }
    }

    /**
     * Opens the score correction page of the selected game in a web view
     */
    private fun submitScoreCorrection(contestId: String?, ssid: String?) {
        // Null ids become empty strings, so the query parameters are still added, just with empty
        // values, e.g. contestid=&ssid= when neither id is known.
        val link = httpUrl(
            MpUtil.getUrl(
                "https://dev.scores.example/utility/reportscore/report_final_score.aspx",
                "https://staging.scores.example/utility/reportscore/report_final_score.aspx",
                "https://www.scores.example/utility/reportscore/report_final_score.aspx"
            ),
            contestId ?: "",
            ssid ?: ""
        )

        // The page opens titled with the submit_correction string and carries the ad_id_following
        // string resource.
        WebViewActivity.start(
            this,
            WebViewModel(
                getString(R.string.submit_correction),
                link.toString(),
                "",
                getString(R.string.ad_id_following)
            )
        )
    }

    // Appends the contest and sport season ids as query parameters; null if the url can't be parsed
    private fun httpUrl(url: String, contestId: String, ssid: String): HttpUrl? {
        // addQueryParameter percent-encodes each value and appends it after any query the base URL
        // already has.
        return url.toHttpUrlOrNull()
            ?.newBuilder()
            ?.addQueryParameter("contestid", contestId)
            ?.addQueryParameter("ssid", ssid)
            ?.build()
    }

}
