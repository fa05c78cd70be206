/*
 * Screen that shows an athlete's stat leader rankings: a header with photo, year, sport and
 * athlete info, then one row per stat with its nested context rankings. It reads career, team, ss
 * and school color ids from the launching intent, asks AthleteStatsViewModel for the data, and
 * redraws from the LiveData it observes. The adapter holds the same statLeaders list that the
 * observer clears and refills, so a response only has to mutate the list and notify. A banner ad
 * timer runs only between onResume and onPause, and page-view tracking fires on each resume with
 * the guid made in onCreate.
 */
package com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.stats.statleader

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ActivityAthleteStatLeadersBinding
import com.obdevex.mpscoreboard.model.athletedetail.stat.statleaders.StatLeader
import com.obdevex.mpscoreboard.model.athletedetail.stat.statleaders.StatLeaderData
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.stats.AthleteStatsViewModel
import com.obdevex.mpscoreboard.utils.MpUtil
import javax.inject.Inject

class AthleteStatLeadersActivity : AppCompatActivity() {

    private lateinit var viewModel: AthleteStatsViewModel
    private lateinit var binding: ActivityAthleteStatLeadersBinding
    private lateinit var athleteStatRankingsAdapter: AthleteStatRankingsAdapter
    private var careerId = ""
    private var teamId = ""
    private var ssId = ""
    private var schoolColor = ""
    private var countDownTimer: CountDownTimer? = null
    private lateinit var mPageViewGuid: String
    /**
     * The adapter keeps a reference to this same list, so it must be changed in place and never
     * reassigned.
     */
    private val statLeaders = ArrayList<StatLeader>()

    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    /**
     * start writes the intent extras under these keys and init reads them back, so both must use
     * the same constants.
     */
    companion object {
        const val CAREER_ID = "0"
        const val TEAM_ID = "1"
        const val SS_ID = "2"
        const val SCHOOL_COLOR = "3"

        fun start(context: Context, careerId: String, teamId: String, ssId: String, schoolColor: String) = with(context) {
            Intent(this, AthleteStatLeadersActivity::class.java).apply {
                putExtra(CAREER_ID, careerId)
                putExtra(TEAM_ID, teamId)
                putExtra(SS_ID, ssId)
                putExtra(SCHOOL_COLOR, schoolColor)
            }.also {
                startActivity(it)
            }
        }
    }

    /**
     * onResume always runs after onCreate, so mPageViewGuid and countDownTimer are already set
     * when they are used here.
     */
    override fun onResume() {
        super.onResume()
        callOmniture()
        countDownTimer?.start()
    }

    override fun onPause() {
        // Cancelling the timer on pause stops the ad timer from running while the screen is not
        // shown, and onResume restarts it.
        countDownTimer?.cancel()
        super.onPause()
    }

    private fun callOmniture() {
        OmnitureUtils.callOmniture(
            "stat-leader-rankings",
            "career_stat-leader-rankings",
            mPageViewGuid,
            "career|stat-leader-rankings|stat-leader-rankings|",
            "stat-leader-rankings",
            "", "", "", "", "", "", "", "",
            teamId,
            careerId,
            "", "", "", "",
            mSharedPreferences
        )
    }

    /**
     * Injection comes first because initAd and callOmniture read mSharedPreferences. init must run
     * before the request so that careerId, teamId and ssId hold the intent values rather than
     * empty strings.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ObdeVexApp.mAppComponent.inject(this)
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[AthleteStatsViewModel::class.java]
        mPageViewGuid = MpUtil.genPageViewGuid()
        binding = ActivityAthleteStatLeadersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        initAd()
        // Observers are attached before the fetch is started, so the loading state and the
        // response reach the UI.
        observeViewModel()
        viewModel.getStatLeaders(careerId, teamId, ssId)
    }

    private fun init() {
        // A missing extra becomes an empty string instead of null, so later calls always get a
        // non-null String.
        careerId = intent.getStringExtra(CAREER_ID) ?: ""
        teamId = intent.getStringExtra(TEAM_ID) ?: ""
        ssId = intent.getStringExtra(SS_ID) ?: ""
        schoolColor = intent.getStringExtra(SCHOOL_COLOR) ?: ""
        setToolbar()
        // setToolbar runs after schoolColor is read, so getSchoolColor sees the intent value.
        setAdapters()
    }

    private fun setAdapters() {
        athleteStatRankingsAdapter = AthleteStatRankingsAdapter(statLeaders, schoolColor)
        binding.apply {
            recyclerViewStatLeaders.adapter = athleteStatRankingsAdapter
        }
    }

    private fun initAd() {
        countDownTimer = MpUtil.initAd(
            binding.bannerAd.adContainer,
            getString(R.string.ad_id_following),
            "following",
            mPageViewGuid,
            mSharedPreferences,
            this
        )
    }

    private fun setToolbar() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.apply {
            setBackgroundColor(getSchoolColor())
            setNavigationOnClickListener {
                finish()
            }
        }
        setStatusColor()
    }

    private fun setStatusColor() {
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = getSchoolColor()
        }
    }

    @ColorInt
    private fun getSchoolColor(): Int {
        return MpUtil.getSchoolColor(this@AthleteStatLeadersActivity, schoolColor)
    }

    private fun observeViewModel() {

        viewModel.loading.observe(this) { loading ->
            binding.apply {
                progressBar.visibility = if (loading) View.VISIBLE else View.GONE
                // The profile header is hidden on every loading update, true or false, and only
                // setAthleteDetail makes it visible again once a response arrives.
                athleteProfileContainer.visibility = View.GONE
            }
        }

        viewModel.statLeaderResponse.observe(this) { response ->
            statLeaders.clear()
            response?.statLeaders?.let { statLeaders.addAll(it) }
            // A full refresh is used because the whole list has been replaced.
            athleteStatRankingsAdapter.notifyDataSetChanged()
            // The header is filled even when the response is null, showing the placeholder photo
            // and empty text.
            setAthleteDetail(response)
        }
    }

    private fun setAthleteDetail(data: StatLeaderData?) {
        // A null photoUrl falls back to the placeholder, and with both caches off the photo is
        // fetched again on every load.
        Glide.with(this)
            .load(data?.photoUrl)
            .placeholder(R.drawable.ic_profile_placeholder)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .circleCrop()
            .into(binding.athleteImage)
        binding.apply {
            // The year is stored with two digits, so "24" is shown as "2024", and a null year
            // gives an empty field.
            year.text = data?.year?.let { "20$it" } ?: ""
            sportImage.setImageDrawable(
                MpUtil.getSportImage(
                    sportImage.context,
                    data?.sport ?: ""
                )
            )
            // If both level and sport are null, this gives a single space.
            sportName.text = "${data?.level ?: ""} ${data?.sport ?: ""}"

            // Grade • #jersey • positions
            val athleteInfoBuilder = StringBuilder()
            // For example, jersey 12 and positions [QB, S] give "<grade short form> • #12 • QB,
            // S". The grade part is whatever MpUtil.getGradesShortForm returns.
            athleteInfoBuilder.append(MpUtil.getGradesShortForm(data?.grade ?: ""))
                .append(" \u2022 #").append(data?.jersey ?: "")

            data?.positions?.apply {
                if (isNotEmpty()) {
                    athleteInfoBuilder.append(" \u2022 ")
                    (0 until size).forEach {
                        athleteInfoBuilder.append(this[it])
                        // A comma goes after every entry except the last: for size 2, index 0 gets
                        // ", " and index 1 gets none.
                        if (size - 1 > it) athleteInfoBuilder.append(", ")
                    }
                }
            }
            athleteInfo.text = athleteInfoBuilder.toString()
            athleteProfileContainer.visibility = View.VISIBLE
        }
    }
}
