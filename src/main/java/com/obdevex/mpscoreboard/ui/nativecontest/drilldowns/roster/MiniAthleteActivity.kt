/*
 * Shows one athlete's career drill-down: it is opened with a career id in its extras, asks
 * NativeContestViewModel for that athlete's detail, and redraws the header, bio, player info,
 * social buttons and athlete list each time the response LiveData emits. The loading LiveData
 * switches a shimmer placeholder on and off, and the end of loading also tints the status bar from
 * the school colour. The latest response is kept in athleteDrillDown, so listeners set once before
 * any data arrive read it at click time. A page-view guid survives recreation through the saved
 * state and is sent with the analytics call on each resume.
 */
package com.obdevex.mpscoreboard.ui.nativecontest.drilldowns.roster

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ActivityMiniAthleteBinding
import com.obdevex.mpscoreboard.model.WebViewModel
import com.obdevex.mpscoreboard.model.nativecontest.AthleteDrillDown
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.FullScreenImageActivity
import com.obdevex.mpscoreboard.ui.WebViewActivity
import com.obdevex.mpscoreboard.ui.nativecontest.NativeContestViewModel
import com.obdevex.mpscoreboard.utils.CustomTypefaceSpan
import com.obdevex.mpscoreboard.utils.MpUtil
import javax.inject.Inject

class MiniAthleteActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMiniAthleteBinding
    /**
     * Null until the first non-null response. Click listeners and hideShimmer read it directly, so
     * before then they get an empty URL or a null school colour.
     */
    private var athleteDrillDown: AthleteDrillDown? = null

    companion object {
        /**
         * This is the extras key, not a default id: start writes the career id under it and initUi
         * reads it back with the same key.
         */
        const val CAREER_ID = "0"

        /**
         * Builds an explicit intent for this screen, puts the career id in an extras bundle under
         * CAREER_ID and starts it from the given context.
         */
        fun start(context: Context, careerId: String) = with(context) {
            val intent = Intent(this, MiniAthleteActivity::class.java).apply {
                Bundle().also {
                    it.putString(CAREER_ID, careerId)
                    putExtras(it)
                }
            }

            startActivity(intent)
        }
    }

    /**
     * Filled by the app component in onCreate and used only by the analytics call in onResume.
     */
    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    /**
     * A new guid on a fresh launch; restored from the saved state on recreation, so a rotation
     * keeps reporting the same page view.
     */
    private var mPageViewGuid = ""
    var viewModel: NativeContestViewModel? = null
    private var careerId = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes first so mSharedPreferences is set before onResume hands it to the
        // analytics call.
        ObdeVexApp.mAppComponent.inject(this)
        binding = ActivityMiniAthleteBinding.inflate(layoutInflater)

        // get the viewmodel
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)
            .get(NativeContestViewModel::class.java)
        // Observers are attached before initUi starts the request. Because they are bound to this
        // lifecycle owner, they only deliver values while the activity is started.
        observeViewModel()
        initUi(savedInstanceState)
    }

    private fun initUi(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            mPageViewGuid = MpUtil.genPageViewGuid()
        } else {
            // If the saved bundle has no guid, the field keeps its initial value.
            savedInstanceState.getString("state_page_view_guid")?.let { mPageViewGuid = it }
        }
        // The layout must be set before the listeners below are wired and before any observer
        // touches the views.
        setContentView(binding.root)
        // A missing extra turns into an empty careerId, and that empty id is still passed to
        // getAthleteDetail.
        careerId = intent.getStringExtra(CAREER_ID) ?: ""
        setOnClickListener()
        // Not guarded by savedInstanceState, so every onCreate, including one after a rotation,
        // issues a new detail request.
        callApis()
    }

    private fun callApis() {
        viewModel?.getAthleteDetail(careerId)
    }

    private fun setStatusColor(schoolColor: String?) {
        // set status bar color
        val window = window
        // This flag must be set for statusBarColor to be drawn by the window. parseTeamColor falls
        // back to obdevex_red when the school colour is missing or unusable.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = MpUtil.parseTeamColor(this, schoolColor, R.color.obdevex_red)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under the same key that initUi reads on recreation.
        outState.putString("state_page_view_guid", mPageViewGuid)
    }

    /**
     * All seven social listeners open WebViewActivity with the same shape: a title string, the
     * athlete's full URL for that network (empty if no data yet), an empty third argument, the
     * athlete ad id and true. Each URL is read when the button is clicked, not when the listener
     * is set.
     */
    private fun setOnClickListener() {
        binding.backButton.setOnClickListener {
            finish()
        }
        binding.facebook.setOnClickListener {
            WebViewActivity.start(
                it.context, WebViewModel(
                    getString(R.string.facebook),
                    athleteDrillDown?.facebookFullUrl ?: "",
                    "",
                    it.context.getString(
                        R.string.ad_id_athlete
                    ),
                    true
                )
            )
        }
        binding.twitter.setOnClickListener {
            WebViewActivity.start(
                it.context, WebViewModel(
                    getString(R.string.twitter),
                    athleteDrillDown?.twitterFullUrl ?: "",
                    "",
                    it.context.getString(
                        R.string.ad_id_athlete
                    ),
                    true
                )
            )
        }
        binding.instagram.setOnClickListener {
            WebViewActivity.start(
                it.context, WebViewModel(
                    getString(R.string.instagram),
                    athleteDrillDown?.instagramFullUrl ?: "",
                    "",
                    it.context.getString(
                        R.string.ad_id_athlete
                    ),
                    true
                )
            )
        }

        binding.snapchat.setOnClickListener {
            WebViewActivity.start(
                it.context, WebViewModel(
                    getString(R.string.snapchat),
                    athleteDrillDown?.snapchatFullUrl ?: "",
                    "",
                    it.context.getString(
                        R.string.ad_id_athlete
                    ),
                    true
                )
            )
        }

        binding.tiktok.setOnClickListener {
            WebViewActivity.start(
                it.context, WebViewModel(
                    getString(R.string.tiktok),
                    athleteDrillDown?.tikTokFullUrl ?: "",
                    "",
                    it.context.getString(
                        R.string.ad_id_athlete
                    ),
                    true
                )
            )
        }

        binding.hudl.setOnClickListener {
            WebViewActivity.start(
                it.context, WebViewModel(
                    getString(R.string.hudl),
                    athleteDrillDown?.hudlFullUrl ?: "",
                    "",
                    it.context.getString(
                        R.string.ad_id_athlete
                    ),
                    true
                )
            )
        }

        binding.gameChanger.setOnClickListener {
            WebViewActivity.start(
                it.context, WebViewModel(
                    getString(R.string.gamechanger),
                    athleteDrillDown?.gameChangerFullUrl ?: "",
                    "",
                    it.context.getString(
                        R.string.ad_id_athlete
                    ),
                    true
                )
            )
        }
    }

    private fun observeViewModel() {
        // true shows the shimmer and progress container; false hides them and applies the status
        // bar colour.
        viewModel?.loadingContainer?.observe(this) {
            if (it) {
                showShimmer()
            } else {
                hideShimmer()
            }
        }

        // Null emissions are ignored, so the screen keeps showing the previous athlete's data.
        viewModel?.athleteDetailResponse?.observe(this) {
            it?.let { athleteDrillDown ->
                this.athleteDrillDown = athleteDrillDown
                // The field is assigned first because setAthleteData, setBio and setPlayerInfo
                // read the field rather than taking a parameter.
                setAthleteData()
                setBio()
                setPlayerInfo()
                // A new adapter is created for each emission, built from the athletes list of the
                // response.
                binding.recyclerView.adapter = AthleteDrillDownAdapter(athleteDrillDown.athletes)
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
        // The status bar colour is applied when loading ends. If that happens before a response
        // arrives, the school colour is null and obdevex_red is passed as the fallback.
        setStatusColor(athleteDrillDown?.schoolColor)
    }

    /**
     * Fills the header: colour strip, full name, school and mascot line, city and state, photo and
     * follower count.
     */
    private fun setAthleteData() {
        binding.schoolColor.setBackgroundColor(
            MpUtil.getSchoolColor(
                this, athleteDrillDown?.schoolColor
            )
        )
        binding.athleteName.text =
            "${athleteDrillDown?.firstName} ${athleteDrillDown?.lastName}"
        setSchoolMascotName(
            athleteDrillDown?.schoolName,
            athleteDrillDown?.schoolNameAcronym,
            athleteDrillDown?.schoolMascot
        )
        binding.city.text =
            MpUtil.getCityState(athleteDrillDown?.schoolCity, athleteDrillDown?.schoolState)
        // SIZE_ORIGINAL loads the photo at its full size before the circle crop. The placeholder
        // shows while loading and when photoUrl is null.
        Glide.with(binding.athleteImage.context)
            .load(athleteDrillDown?.photoUrl)
            .circleCrop()
            .placeholder(R.drawable.ic_profile_placeholder)
            .override(Target.SIZE_ORIGINAL)
            .into(binding.athleteImage)

        // Re-registered on each response. It opens the full-screen viewer only when photoUrl is
        // non-blank, so tapping the placeholder does nothing.
        binding.athleteImage.setOnClickListener {
            if (athleteDrillDown?.photoUrl.isNullOrBlank() == false) {
                FullScreenImageActivity.start(it.context, athleteDrillDown?.photoUrl)
            }
        }
        binding.followerNumbers.text = (getFollowerSpan(athleteDrillDown?.favoriteCount))
    }

    private fun setBio() {
        // A null or blank bio hides the whole bio block instead of showing an empty value.
        if (athleteDrillDown?.bio.isNullOrBlank()) {
            binding.bioContainer.visibility = View.GONE
        } else {
            binding.bioValue.text = athleteDrillDown?.bio
            binding.bioContainer.visibility = View.VISIBLE
        }
    }

    private fun setPlayerInfo() {
        // Blank or missing sports and class show as "--". Social button visibility is keyed on the
        // handle fields, while the click targets use the separate full-URL fields.
        binding.playsValue.text =
            if (athleteDrillDown?.sportsPlayedString.isNullOrBlank()) "--" else athleteDrillDown?.sportsPlayedString
        binding.classValue.text =
            if (athleteDrillDown?.gradeClass.isNullOrBlank()) "--" else athleteDrillDown?.gradeClass
        binding.twitter.visibility =
            if (athleteDrillDown?.twitterHandle.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.instagram.visibility =
            if (athleteDrillDown?.instagram.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.snapchat.visibility =
            if (athleteDrillDown?.snapchat.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.tiktok.visibility =
            if (athleteDrillDown?.tikTok.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.facebook.visibility =
            if (athleteDrillDown?.facebookProfile.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.hudl.visibility =
            if (athleteDrillDown?.hudl.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.gameChanger.visibility =
            if (athleteDrillDown?.gameChanger.isNullOrBlank()) View.GONE else View.VISIBLE

        // If any social button is visible, the label is shown and the dashes are hidden. Otherwise
        // only the dashes are made visible, and the label keeps whatever visibility it already
        // had.
        if (binding.facebook.visibility == View.VISIBLE ||
            binding.twitter.visibility == View.VISIBLE ||
            binding.instagram.visibility == View.VISIBLE ||
            binding.snapchat.visibility == View.VISIBLE ||
            binding.tiktok.visibility == View.VISIBLE ||
            binding.gameChanger.visibility == View.VISIBLE ||
            binding.hudl.visibility == View.VISIBLE
        ) {
            binding.socialLabel.visibility = View.VISIBLE
            binding.socialDashDash.visibility = View.GONE
        } else {
            binding.socialDashDash.visibility = View.VISIBLE
        }
    }

    private fun setSchoolMascotName(
        schoolName: String?,
        schoolNameAcronym: String?,
        mascotName: String?
    ) {
        // Tries the full school name first, for example "Central High School · Eagles".
        val stringBuilder = StringBuilder()
        stringBuilder.append(schoolName).append(" ").append(getString(R.string.dot)).append(" ")
            .append(mascotName)
        binding.schoolName.text = stringBuilder.toString()
        // Ellipsizing is only known after layout, so the check is posted. If the text was cut, it
        // is rebuilt with the acronym, giving for example "CHS · Eagles".
        binding.schoolName.post {
            // Check if TextView is ellipsized after it has been laid out
            if (MpUtil.isTextViewEllipsized(binding.schoolName)) {
                stringBuilder.clear()
                stringBuilder.append(schoolNameAcronym).append(" ").append(getString(R.string.dot))
                    .append(" ").append(mascotName)
                binding.schoolName.text = stringBuilder.toString()
            }
        }
    }

    /**
     * A count of 0 gives an empty string. Null gives "-- " followed by the plural label. For any
     * other count, the pretty-printed count is shown in the bold font at 1.2x size, followed by a
     * space and the label.
     */
    private fun getFollowerSpan(followersCount: Int?): SpannableString {
        return if (followersCount == 0) {
            SpannableString("")
        } else {
            var followers = getString(R.string.followers)
            if (followersCount != null) {
                // Counts below 2, including 1 and any negative value, remove every lowercase "s"
                // from the label, not only a trailing one.
                if (followersCount < 2) {
                    followers = followers.replace("s", "")
                }
            }

            val spacePlaceholder = " "
            if (followersCount == null) {
                SpannableString("-- $followers")
            } else {
                val prettyCount = MpUtil.prettyCount(followersCount)
                val completeString = "$prettyCount$spacePlaceholder$followers"
                val span = SpannableString(completeString)
                val typeface = ResourcesCompat.getFont(this, R.font.siro_bold)
                val start = 0
                // The styled range covers only the count. For example, if prettyCount returns
                // "1.5K", end is 4 and the space and label stay plain. If it returns null, end
                // uses the raw count plus the space: 42 gives "42 ", so end is 3.
                val end = if (prettyCount != null) {
                    prettyCount.length
                } else {
                    "$followersCount$spacePlaceholder".length
                }
                val flag = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                span.setSpan(
                    typeface?.let { CustomTypefaceSpan("", it) },
                    start,
                    end,
                    flag
                )
                span.setSpan(
                    RelativeSizeSpan(1.2f),
                    start,
                    end,
                    flag
                )
                span
            }
        }
    }

    override fun onResume() {
        // Reported on every resume, not only on creation. Returning from a web view therefore logs
        // another view, with the same page-view guid.
        super.onResume()
        // Omniture call
        OmnitureUtils.callOmniture(
            "contest",
            "contest_career-drilldown",
            mPageViewGuid,
            "contest|career-drilldown|career-drilldown|",
            "career-drilldown",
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
            "",
            "",
            "",
            mSharedPreferences
        )
    }
}
