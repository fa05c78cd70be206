/*
 * Shows a coach's profile: the header is filled straight from the launch extras, then the view
 * model is asked for the full detail, and its LiveData fills admin teams, quick stats, bio and
 * social links. Collapsing the app bar drives fades and the switch to the compact toolbar through
 * updateViews, which caches a state pair so the animations run only on a transition. The banner ad
 * timer is made in initAd, cancelled in onPause and started again in onResume. The page view guid
 * survives recreation through the saved state. onCreate must inject first, then bind and read
 * extras, then attach observers before it requests data.
 */
package com.obdevex.mpscoreboard.ui.coachdetail

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ActivityCoachDetailsBinding
import com.obdevex.mpscoreboard.model.WebViewModel
import com.obdevex.mpscoreboard.model.athletedetail.QuickStat
import com.obdevex.mpscoreboard.model.athletedetail.StatsDeepLinkModel
import com.obdevex.mpscoreboard.model.coachdetail.CoachDetail
import com.obdevex.mpscoreboard.model.profile.AdminTeam
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.WebViewActivity
import com.obdevex.mpscoreboard.ui.athletedetail.AthleteDetailsActivity
import com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.home.QuickStatsAdapter
import com.obdevex.mpscoreboard.ui.profiles.ProfileAdminTeamsAdapter
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import com.obdevex.mpscoreboard.utils.MpUtil
import javax.inject.Inject
import kotlin.math.abs

class CoachDetailActivity : AppCompatActivity() {
    private var userId: String? = null
    private var fullName: String? = null
    private var schoolColor: String? = null
    private var position: String? = null
    private var photoUrl: String? = null

    private lateinit var binding: ActivityCoachDetailsBinding

    private lateinit var viewModel: CoachDetailViewModel

    /**
     * The first slot is 0 while expanded and 1 once collapsed past the threshold. It stays null
     * until the first offset callback, so that callback only records the state and does not
     * animate.
     */
    private var cachedCollapseState: Pair<Int, Int>? = null

    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    private var coachDetail: CoachDetail? = null

    private var profileAdminTeamsAdapter: ProfileAdminTeamsAdapter? = null
    private val adminTeams: MutableList<AdminTeam> = mutableListOf()

    private var quickStatsAdapter: QuickStatsAdapter? = null
    private val quickStats: MutableList<QuickStat> = mutableListOf()

    /**
     * Holds the timer returned by MpUtil.initAd and is null until initAd runs, so the lifecycle
     * calls below use safe calls.
     */
    private var countDownTimer: CountDownTimer? = null

    // Facebook page of the career
    private var facebookPage: String? = null

    // Twitter page of the career
    private var twitterPage: String? = null

    /**
     * Stays empty until initUi sets it, and is shared by the ad request, the Omniture call and the
     * saved state.
     */
    private var mPageViewGuid = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before initUi, because initAd reads mSharedPreferences.
        ObdeVexApp.mAppComponent.inject(this)
        init()
        initUi(savedInstanceState)
        setOnClickListener()
        observeViewModel()
        // A missing user id extra becomes an empty string. The observers are already attached, so
        // the response is delivered to them.
        viewModel.getCoachDetail(userId.orEmpty())
    }

    private fun init() {
        binding = ActivityCoachDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The provider ties the view model to this activity, so it and its LiveData outlive
        // configuration changes.
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[CoachDetailViewModel::class.java]
        userId = intent.getStringExtra(ARG_USER_ID)
        fullName = intent.getStringExtra(ARG_FULL_NAME)
        schoolColor = intent.getStringExtra(ARG_SCHOOL_COLOR)
        position = intent.getStringExtra(ARG_POSITION)
        photoUrl = intent.getStringExtra(ARG_PHOTO_URL)
    }

    private fun initUi(savedInstanceState: Bundle?) {
        setStatusColor()
        binding.apply {
            toolbarCoachName.text = fullName
            toolbarCoachInfo.text = position
            // The expanded labels copy the toolbar labels, so both header variants always show the
            // same name and position.
            coachName.text = toolbarCoachName.text
            coachInfo.text = toolbarCoachInfo.text
            collapsingToolbar.setBackgroundColor(MpUtil.getSchoolColor(this@CoachDetailActivity, schoolColor))
            setCoachPicture()
            appBarLayout.addOnOffsetChangedListener { layout, verticalOffset ->
                val appBarOffset = abs(verticalOffset.toFloat() / layout.totalScrollRange)
                updateViews(appBarOffset)
            }
            back.setOnClickListener {
                onBackPressed()
            }
            profileAdminTeamsAdapter = ProfileAdminTeamsAdapter(adminTeams)
            recyclerViewAdminTeams.adapter = profileAdminTeamsAdapter
            // A click opens the athlete screen with the career id and name from coachDetail. The
            // list is only filled in the observer that also sets coachDetail. The second callback
            // does nothing.
            quickStatsAdapter = QuickStatsAdapter(this@CoachDetailActivity.quickStats, true,
                    { quickStat ->
                        AthleteDetailsActivity.start(
                                this@CoachDetailActivity,
                                coachDetail?.careerInfo?.careerId.orEmpty(),
                                coachDetail?.careerInfo?.fullName.orEmpty(),
                                quickStat.photoUrl.orEmpty(),
                                quickStat.schoolId.orEmpty(),
                                quickStat.schoolName.orEmpty(),
                                quickStat.schoolColor.orEmpty(),
                                quickStat.schoolCity,
                                quickStat.schoolState,
                                null,
                                false,
                                null,
                                StatsDeepLinkModel(quickStat.sport, false, quickStat.level, quickStat.year)
                        )
                    }, {
                // no op
            })
            recyclerViewQuickStats.adapter = quickStatsAdapter
            // Page view guid
            if (savedInstanceState == null){
                mPageViewGuid = MpUtil.genPageViewGuid()
            }else{
                // onSaveInstanceState always writes this key, so a recreated activity keeps the
                // same page view id instead of generating a new one.
                mPageViewGuid = savedInstanceState.getString(STATE_PAGE_VIEW_GUID)!!
            }
            // This must run after mPageViewGuid is set, because the guid is passed into the ad
            // request.
            initAd()
        }
    }

    private fun setOnClickListener() {
        binding.apply {
            facebook.setOnClickListener {
                // The stored Facebook value is used as a full URL as it stands. The button stays
                // hidden unless handleSocialUi found a non-blank value.
                WebViewActivity.start(
                        it.context,
                        WebViewModel(
                                getString(R.string.facebook),
                                facebookPage.orEmpty(),
                                "",
                                it.context.getString(R.string.ad_id_following),
                                true
                        )
                )
            }

            twitter.setOnClickListener {
                WebViewActivity.start(
                        it.context,
                        WebViewModel(
                                getString(R.string.twitter),
                                "https://twitter.com/$twitterPage",
                                "",
                                it.context.getString(R.string.ad_id_following),
                                true
                        )
                )
            }
        }
    }

    /**
     * The same photo is loaded twice, once for the large header image and once for the small
     * toolbar image. The placeholder shows while loading or when photoUrl is null.
     */
    private fun setCoachPicture() {
        Glide.with(this)
                .load(photoUrl)
                .placeholder(R.drawable.ic_profile_placeholder)
                .circleCrop()
                .into(binding.coachImage)

        Glide.with(this)
                .load(photoUrl)
                .placeholder(R.drawable.ic_profile_placeholder)
                .circleCrop()
                .into(binding.toolbarCoachImage)
    }

    @Suppress("DEPRECATION")
    private fun setStatusColor() {
        // statusBarColor only takes effect while the window draws the system bar backgrounds, so
        // the flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = MpUtil.getSchoolColor(this, schoolColor)
    }

    private fun updateViews(appBarOffset: Float) {
        // name and info
        if (appBarOffset in 0.15f..1.0f) {
            binding.coachNameContainer.apply {
                if (visibility != View.VISIBLE) visibility = View.VISIBLE
                alpha = 0.35f * (1 - appBarOffset)
            }
            binding.coachInfo.apply {
                if (visibility != View.VISIBLE) visibility = View.VISIBLE
                alpha = 0.35f * (1 - appBarOffset)
            }
        } else if (appBarOffset in 0.00f..0.15f) {
            binding.coachNameContainer.alpha = 1f
            binding.coachInfo.alpha = 1f
            binding.coachImage.alpha = 1f
        }

        // transition
        var state = 0
        // Past 80% collapse the screen counts as collapsed (state 1). Below that it counts as
        // expanded (state 0).
        if (appBarOffset < 0.80f)
            state = 0
        else
            state = 1

        // The second slot is copied from the previous pair, so newState differs from
        // cachedCollapseState only when the first slot, the collapse state, has changed. It is 1
        // right after an animated switch and 0 otherwise.
        val newState = Pair(state, cachedCollapseState?.second ?: 0)
        // A null cache skips the animations on the first callback. Equal pairs mean no transition,
        // so repeated offsets in one state do nothing.
        if (cachedCollapseState != null && cachedCollapseState != newState) {
            when (newState.first) {
                // Back to expanded: the image offset is reset, the background goes transparent and
                // the compact toolbar is hidden, with no animation.
                0 -> {
                    binding.coachImage.translationX = 0f
                    binding.flBackground.setBackgroundColor(ContextCompat.getColor(this, R.color.color_transparent))
                    binding.toolbarCoachdetails.visibility = View.INVISIBLE
                }

                // Collapsed: the school colour background fades in over 250 ms and the compact
                // toolbar over 500 ms, both starting from alpha 0.
                1 -> {
                    binding.flBackground.apply {
                        alpha = 0f
                        setBackgroundColor(MpUtil.getSchoolColor(this@CoachDetailActivity, schoolColor))
                        animate().setDuration(250).alpha(1f)
                    }
                    binding.toolbarCoachdetails.apply {
                        visibility = View.VISIBLE
                        alpha = 0f
                        animate().setDuration(500).alpha(1f)
                    }
                }
            }
            cachedCollapseState = Pair(newState.first, 1)
            return
        }
        cachedCollapseState = Pair(newState.first, 0)
    }

    private fun observeViewModel() {
        viewModel.loading.observe(this) {
            // The progress bar and the content are shown in turn, never both together.
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
            binding.scrollView.visibility = if (it) View.GONE else View.VISIBLE
        }

        viewModel.coachDetailResponse.observe(this) {
            // A null response is ignored, so anything already shown stays in place.
            if (it != null) {
                // Save the result
                coachDetail = it

                // Show edit
                if (it.userId == MpSharedPrefs.getUserId(mSharedPreferences)) {
                    binding.coachEditContainer.visibility = View.VISIBLE
                } else {
                    binding.coachEditContainer.visibility = View.GONE
                }

                // Admin Teams
                adminTeams.clear()
                it.adminTeams?.let { adminTeams ->
                    this.adminTeams.addAll(adminTeams)
                }
                // The admin teams list is only made visible here. When the list is empty it keeps
                // whatever visibility the layout gives it.
                if (adminTeams.isNotEmpty()) {
                    profileAdminTeamsAdapter?.notifyDataSetChanged()
                    binding.recyclerViewAdminTeams.visibility = View.VISIBLE
                }

                // Stats
                quickStats.clear()
                it.quickStats?.let { quickStatsList ->
                    quickStats.addAll(quickStatsList)
                }
                // All four quick stats views are shown or hidden together, so the header and image
                // never appear without the list.
                if (quickStats.isNotEmpty()) {
                    quickStatsAdapter?.notifyDataSetChanged()
                    binding.quickStatsContainer.visibility = View.VISIBLE
                    binding.recyclerViewQuickStats.visibility = View.VISIBLE
                    binding.quickStats.visibility = View.VISIBLE
                    binding.quickStatsImage.visibility = View.VISIBLE
                } else {
                    binding.quickStatsContainer.visibility = View.GONE
                    binding.recyclerViewQuickStats.visibility = View.GONE
                    binding.quickStats.visibility = View.GONE
                    binding.quickStatsImage.visibility = View.GONE
                }

                // Social info
                handleSocialUi(it)
            }
        }
    }

    private fun handleSocialUi(coachDetail: CoachDetail) {
        // Bio
        if (coachDetail.bio.isNullOrBlank()) {
            binding.bioContainer.visibility = View.GONE
        } else {
            binding.bioContainer.visibility = View.VISIBLE
            binding.bio.text = coachDetail.bio
        }
        // Twitter page
        if (coachDetail.twitterHandle.isNullOrBlank()) {
            binding.twitter.visibility = View.GONE
        } else {
            binding.twitter.visibility = View.VISIBLE
            // The handle is stored only when present. Otherwise the earlier value remains, but the
            // button is hidden, so it cannot be used.
            this.twitterPage = coachDetail.twitterHandle
        }

        // Facebook page
        if (coachDetail.facebookUrl.isNullOrBlank()) {
            binding.facebook.visibility = View.GONE
        } else {
            binding.facebook.visibility = View.VISIBLE
            this.facebookPage = coachDetail.facebookUrl
        }

        // Hide the whole container if both twitter and facebook is empty
        if (binding.facebook.isVisible || binding.twitter.isVisible) {
            binding.socialMediaOverallContainer.visibility = View.VISIBLE
        } else {
            binding.socialMediaOverallContainer.visibility = View.GONE
        }
    }

    private fun initAd(){
        // The returned timer is kept so that onPause and onResume can control it. The page view
        // guid ties the ad request to this screen view.
        countDownTimer = MpUtil.initAd(
                binding.bannerAd.adContainer,
                getString(R.string.ad_id_athlete),
                "career",
                mPageViewGuid,
                mSharedPreferences,
                this
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STATE_PAGE_VIEW_GUID, mPageViewGuid)
    }

    override fun onPause() {
        super.onPause()
        // Cancelling stops the countdown while the screen is not in the foreground.
        countDownTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs after onCreate, so this is where the timer first starts.
        // CountDownTimer.start begins the countdown again from its full length.
        countDownTimer?.start()
        // A page view is reported on every resume, with the same guid, the launch name and the
        // user id.
        callOmniture()
    }

    private fun callOmniture(){
        OmnitureUtils.callOmniture(
                "profile-home",
                "membership ",
                mPageViewGuid,
                "membership|membership-home|profile-home|",
                "profile-home",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                fullName.orEmpty(),
                "",
                userId.orEmpty(),
                "",
                "",
                "",
                "",
                mSharedPreferences
        )
    }

    companion object {
        /**
         * These keys must match between start and init. A missing extra reads back as null.
         */
        private const val ARG_USER_ID = "0"
        private const val ARG_FULL_NAME = "1"
        private const val ARG_SCHOOL_COLOR = "2"
        private const val ARG_POSITION = "3"
        private const val ARG_PHOTO_URL = "4"
        private const val STATE_PAGE_VIEW_GUID = "state_page_view_guid"

        /**
         * Every argument is optional. Omitted values are stored as null extras and become null
         * fields in init.
         */
        fun start(
            context: Context,
            userId: String? = null,
            fullName: String? = null,
            schoolColor: String? = null,
            position: String? = null,
            photoUrl: String? = null
        ) = with(context) {
            val intent = Intent(this, CoachDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putString(ARG_USER_ID, userId)
            bundle.putString(ARG_FULL_NAME, fullName)
            bundle.putString(ARG_SCHOOL_COLOR, schoolColor)
            bundle.putString(ARG_POSITION, position)
            bundle.putString(ARG_PHOTO_URL, photoUrl)
            // The bundle's extras are added to the intent, and the target activity reads them back
            // in init.
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }
}
