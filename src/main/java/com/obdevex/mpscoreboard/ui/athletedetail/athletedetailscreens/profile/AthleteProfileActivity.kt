/*
 * Renders an athlete's profile in six cards from one AthleteDetailProfile fetched through
 * AthleteDetailsViewModel: academics, measurements, achievements and awards, extracurriculars,
 * college interests and areas of study. Callers launch the screen with start(), and getData()
 * reads those intent extras back into plain fields. onCreate then injects dependencies, binds
 * every card onto the same root view, registers observers and requests the profile for careerId.
 * Each time the profile LiveData emits, every set* method rewrites its card's texts, visibility
 * and click listeners, based on the latest profile and on whether the stored user roles claim this
 * career. Edit and add buttons open bottom-sheet fragments whose callbacks fetch the profile
 * again, which runs the same rendering path. A banner-ad timer is paused and restarted with the
 * lifecycle, and an analytics page view is sent on every resume.
 */
package com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.profile

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ActivityAthleteProfileBinding
import com.obdevex.mpscoreboard.databinding.DialogAchievementAwardsBinding
import com.obdevex.mpscoreboard.databinding.DialogApClassesBinding
import com.obdevex.mpscoreboard.databinding.ItemAthleteDetailProfileAcademicsBinding
import com.obdevex.mpscoreboard.databinding.ItemAthleteDetailProfileAchievementAwardsBinding
import com.obdevex.mpscoreboard.databinding.ItemAthleteDetailProfileAreaOfStudyBinding
import com.obdevex.mpscoreboard.databinding.ItemAthleteDetailProfileCollegeInterestsBinding
import com.obdevex.mpscoreboard.databinding.ItemAthleteDetailProfileExtracurricularBinding
import com.obdevex.mpscoreboard.databinding.ItemAthleteDetailProfileMeasurementsBinding
import com.obdevex.mpscoreboard.model.athletedetail.AchievementsAward
import com.obdevex.mpscoreboard.model.athletedetail.AthleteDetailProfile
import com.obdevex.mpscoreboard.model.athletedetail.Classes
import com.obdevex.mpscoreboard.model.athletedetail.Extracurricular
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.athletedetail.AthleteDetailsViewModel
import com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.home.EditMeasurementFragment
import com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.profile.academics.AcademicsFragment
import com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.profile.achievement_awards.AchievementAwardsAdapter
import com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.profile.achievement_awards.AchievementsAwardsFragment
import com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.profile.area_of_study.AreaOfStudyAdapter
import com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.profile.area_of_study.AreaOfStudyFragment
import com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.profile.college_interests.CollegeInterestAdapter
import com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.profile.college_interests.YourPreferredCollegeFragment
import com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.profile.extracurriculars.ExtracurricularsAdapter
import com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.profile.extracurriculars.ExtracurricularsFragment
import com.obdevex.mpscoreboard.utils.MpConstants
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import com.obdevex.mpscoreboard.utils.MpUtil
import java.util.Date
import javax.inject.Inject

/**
 * Keeps no profile data of its own. The profile lives in the view model, and the fields below hold
 * only launch extras, view bindings and per-screen tracking ids.
 */
class AthleteProfileActivity : AppCompatActivity() {

    /**
     * Inflated in onCreate and set as the content view; every card binding below is bound onto its
     * root.
     */
    private lateinit var binding: ActivityAthleteProfileBinding

    /**
     * Obtained from ViewModelProvider with the activity as owner, so the same instance survives a
     * configuration change while the observers are registered again in each onCreate.
     */
    private lateinit var viewModel: AthleteDetailsViewModel

    /**
     * Injected by ObdeVexApp.mAppComponent.inject in onCreate and read for user roles, ad setup
     * and analytics, so nothing may use it before that call.
     */
    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    /**
     * Injected as well; used only to decode the user roles stored in mSharedPreferences.
     */
    @Inject
    lateinit var mGson: Gson

    /**
     * Launch extras copied by getData(). Each falls back to an empty string when its extra is
     * missing, so later code never sees null here.
     */
    private var careerId = ""
    private var schoolColor = ""
    private var schoolName: String = ""
    private var schoolId: String = ""
    private var athleteName: String = ""
    private var schoolCity: String = ""
    private var schoolState: String = ""

    /**
     * Page-view id handed to the banner ad. It is saved in onSaveInstanceState and restored in
     * initUi, so a recreated screen reuses the same id.
     */
    private var mPageViewGuid = ""

    /**
     * Card bindings, all bound to the same root in onCreate. They are nullable only by declaration
     * and are non-null once onCreate has run, so the observer's let blocks always render.
     */
    private var bindingAthleteProfileAcademics: ItemAthleteDetailProfileAcademicsBinding? = null
    private var bindingAthleteProfileMeasurements: ItemAthleteDetailProfileMeasurementsBinding? = null
    private var bindingAthleteProfileAchievementsAwards: ItemAthleteDetailProfileAchievementAwardsBinding? =
        null
    private var bindingAthleteProfileExtracurriculars: ItemAthleteDetailProfileExtracurricularBinding? =
        null
    private var bindingAthleteProfileCollegeInterests: ItemAthleteDetailProfileCollegeInterestsBinding? =
        null
    private var bindingAthleteProfileAreaOfStudy: ItemAthleteDetailProfileAreaOfStudyBinding? = null

    /**
     * Returned by MpUtil.initAd; cancelled in onPause and started again in onResume. If initAd
     * returns null, both safe calls do nothing.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * A separate id generated anew in every onCreate and sent with analytics. Unlike mPageViewGuid
     * it is not saved, so a recreated activity reports a new id.
     */
    private var pageViewGuid: String = ""

    /**
     * Order matters here. Injection comes first because initAd and the observers read the injected
     * fields. initUi must run before the fetch because getData() inside it fills careerId;
     * fetching earlier would request an empty id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ObdeVexApp.mAppComponent.inject(this)
        binding = ActivityAthleteProfileBinding.inflate(layoutInflater)
        pageViewGuid = MpUtil.genPageViewGuid()
        // Each item binding looks up its views inside the one inflated layout instead of inflating
        // its own, so all six cards write to views on this same screen.
        bindingAthleteProfileAcademics =
            ItemAthleteDetailProfileAcademicsBinding.bind(binding.root)
        bindingAthleteProfileMeasurements =
            ItemAthleteDetailProfileMeasurementsBinding.bind(binding.root)
        bindingAthleteProfileAchievementsAwards =
            ItemAthleteDetailProfileAchievementAwardsBinding.bind(binding.root)
        bindingAthleteProfileExtracurriculars =
            ItemAthleteDetailProfileExtracurricularBinding.bind(binding.root)
        bindingAthleteProfileCollegeInterests =
            ItemAthleteDetailProfileCollegeInterestsBinding.bind(binding.root)
        bindingAthleteProfileAreaOfStudy =
            ItemAthleteDetailProfileAreaOfStudyBinding.bind(binding.root)
        setContentView(binding.root)

        // After a configuration change this returns the existing view model, and the observers
        // below then receive its latest values again.
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory).get(
            AthleteDetailsViewModel::class.java
        )

        initUi(savedInstanceState)
        // Observers are attached before the request, so both the loading flag and the response are
        // rendered from their first emission.
        observeViewModel()
        // The result arrives through athleteDetailProfileResponse, which observeViewModel turns
        // into the card renderings.
        viewModel.getAthleteDetailProfile(careerId)
    }

    /**
     * Reads the extras written by start() using the same companion keys. A missing extra yields an
     * empty string rather than a failure.
     */
    private fun getData() {
        careerId = intent.getStringExtra(CAREER_ID) ?: ""
        schoolColor = intent.getStringExtra(SCHOOL_COLOR) ?: ""
        schoolName = intent.getStringExtra(SCHOOL_NAME) ?: ""
        schoolId = intent.getStringExtra(SCHOOL_ID) ?: ""
        athleteName = intent.getStringExtra(ATHLETE_NAME) ?: ""
        schoolCity = intent.getStringExtra(SCHOOL_CITY) ?: ""
        schoolState = intent.getStringExtra(SCHOOL_STATE) ?: ""
    }

    /**
     * Calls getData() first because the toolbar colour, the ad and the later fetch all depend on
     * the extras.
     */
    private fun initUi(savedInstanceState: Bundle?) {
        getData()
        // Generates a new id on first creation. On recreation it takes the value stored by
        // onSaveInstanceState, and the !! makes a bundle without that key throw.
        mPageViewGuid = if (savedInstanceState == null) {
            MpUtil.genPageViewGuid()
        } else {
            savedInstanceState.getString("state_page_view_guid")!!
        }
        setToolbar()
        initAd()
    }

    /**
     * Colours the toolbar and the status bar with the school colour. The navigation icon closes
     * the screen with finish().
     */
    private fun setToolbar() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setBackgroundColor(getSchoolColor())

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        setStatusColor()
    }

    /**
     * Converts the schoolColor extra into a colour int through MpUtil.getSchoolColor; called once
     * for the toolbar and once for the status bar.
     */
    private fun getSchoolColor(): Int {
        return MpUtil.getSchoolColor(this, schoolColor)
    }

    /**
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint the system bar backgrounds, so
     * statusBarColor takes effect.
     */
    private fun setStatusColor() {
        window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = getSchoolColor()
        }
    }

    /**
     * Starts the banner ad with the restored page-view id; the returned timer is what onPause and
     * onResume control.
     */
    private fun initAd() {
        countDownTimer = MpUtil.initAd(
            binding.bannerAd.adContainer,
            getString(R.string.ad_id_athlete),
            "career",
            mPageViewGuid,
            mSharedPreferences,
            this
        )
    }

    /**
     * Stops the ad timer while the screen is not in the foreground.
     */
    override fun onPause() {
        super.onPause()
        countDownTimer?.cancel()
    }

    /**
     * CountDownTimer.start() begins from its full duration, so each resume restarts the ad timer
     * rather than continuing it. The analytics call also fires on every resume, including the
     * first.
     */
    override fun onResume() {
        super.onResume()
        countDownTimer?.start()
        callOmniture()
    }

    /**
     * Sends the profile-home page view with the school, athlete and city from the extras. The
     * sport, season, article and filter fields are sent as empty strings.
     */
    private fun callOmniture() {
        OmnitureUtils.callOmniture(
            screenNameOrH3InDoc = "profile-home",
            pageType = "career_profile",
            pageViewGuid = pageViewGuid,
            siteHier = "career|profile|profile-home|",
            pageName = "profile-home",
            sportGender = "",
            sportLevel = "",
            sportName = "",
            schoolName = schoolName,
            schoolState = schoolState,
            schoolYear = "",
            season = "",
            careerName = athleteName,
            teamId = schoolId,
            playerId = careerId,
            articleId = "",
            articleTitle = "",
            articleType = "",
            filtersApplied = "",
            sharedPrefs = mSharedPreferences,
            city = schoolCity
        )
    }

    /**
     * Both observers are tied to this activity's lifecycle, so they stop delivering once it is
     * destroyed.
     */
    private fun observeViewModel() {
        // The progress bar is shown while loading is true and removed from the layout otherwise.
        viewModel.loading.observe(this, Observer { isLoading ->
            binding.progressBar.visibility = if (isLoading)
                View.VISIBLE
            else
                View.GONE
        })

        // A null response is ignored, which leaves the previous rendering in place. Each non-null
        // profile re-renders all six cards in the order below.
        viewModel.athleteDetailProfileResponse.observe(this, Observer {
            it?.let { athleteProfile ->
                bindingAthleteProfileAcademics?.let { itemBinding ->
                    setAcademics(itemBinding, athleteProfile)
                }
                bindingAthleteProfileMeasurements?.let { itemBinding ->
                    setMeasurements(itemBinding, athleteProfile)
                }
                bindingAthleteProfileAchievementsAwards?.let { itemBinding ->
                    setAchievementsAwards(itemBinding, athleteProfile)
                }
                bindingAthleteProfileExtracurriculars?.let { itemBinding ->
                    setExtracurriculars(itemBinding, athleteProfile)
                }
                bindingAthleteProfileCollegeInterests?.let { itemBinding ->
                    setCollegeInterests(itemBinding, athleteProfile)
                }
                bindingAthleteProfileAreaOfStudy?.let { itemBinding ->
                    setAreaOfStudy(itemBinding, athleteProfile)
                }
            }
        })
    }

    /**
     * Renders the academics card: score rows, class rows, the empty state and the edit entry
     * points. The edit button is decided first because the empty-state logic below reads its
     * visibility.
     */
    private fun setAcademics(
        academicsBinding: ItemAthleteDetailProfileAcademicsBinding,
        athlete: AthleteDetailProfile
    ) {
        // Edit is shown only when the user roles stored in preferences claim this athlete's
        // career.
        if (
            MpUtil.isUserClaimedAthlete(
                MpSharedPrefs.getUserRoles(mSharedPreferences, mGson),
                athlete.careerId
            )
        ) {
            academicsBinding.academicsEdit.visibility = View.VISIBLE
        } else {
            academicsBinding.academicsEdit.visibility = View.GONE
        }

        // The GPA row shows the GPA text, but its visibility depends on highSchoolGpa. When
        // highSchoolGpa is null, the text is cleared and both the label and the value are hidden.
        academicsBinding.gpaValues.text = athlete.academics.GPA
        if (athlete.academics.highSchoolGpa != null) {
            academicsBinding.gpaLabel.visibility = View.VISIBLE
            academicsBinding.gpaValues.visibility = View.VISIBLE
        } else {
            academicsBinding.gpaValues.text = ""
            academicsBinding.gpaLabel.visibility = View.GONE
            academicsBinding.gpaValues.visibility = View.GONE
        }

        // The SAT row follows the same split: the text comes from SAT and the visibility from
        // satScore being non-null.
        academicsBinding.satValues.text = athlete.academics.SAT
        if (athlete.academics.satScore != null) {
            academicsBinding.satLabel.visibility = View.VISIBLE
            academicsBinding.satValues.visibility = View.VISIBLE
        } else {
            academicsBinding.satValues.text = ""
            academicsBinding.satLabel.visibility = View.GONE
            academicsBinding.satValues.visibility = View.GONE
        }

        // The ACT row shows ACT, and its visibility depends on actScore being non-null.
        academicsBinding.actValues.text = athlete.academics.ACT
        if (athlete.academics.actScore != null) {
            academicsBinding.actLabel.visibility = View.VISIBLE
            academicsBinding.actValues.visibility = View.VISIBLE
        } else {
            academicsBinding.actValues.text = ""
            academicsBinding.actLabel.visibility = View.GONE
            academicsBinding.actValues.visibility = View.GONE
        }

        academicsBinding.apClassesValues.text = athlete.academics.apClassesText
        // Visibility follows the text actually displayed. A null or whitespace-only apClassesText
        // hides the row.
        if (!academicsBinding.apClassesValues.text.toString().trim().isBlank()) {
            academicsBinding.apClassesValues.visibility = View.VISIBLE
            academicsBinding.apClassesLabel.visibility = View.VISIBLE
        } else {
            academicsBinding.apClassesValues.visibility = View.GONE
            academicsBinding.apClassesLabel.visibility = View.GONE
        }

        // Same rule as the AP row: the row is shown only when the displayed honors text is not
        // blank.
        academicsBinding.honorsClassesValues.text = athlete.academics.honorClassesText
        if (!academicsBinding.honorsClassesValues.text.toString().trim().isBlank()) {
            academicsBinding.honorsClassesValues.visibility = View.VISIBLE
            academicsBinding.honorsClassesLabel.visibility = View.VISIBLE
        } else {
            academicsBinding.honorsClassesValues.visibility = View.GONE
            academicsBinding.honorsClassesLabel.visibility = View.GONE
        }

        // Tapping a class summary opens the full list in a sheet. Each new profile replaces this
        // listener, so it always refers to the latest data.
        academicsBinding.apClassesValues.setOnClickListener {
            showClassesDialog(
                getString(R.string.ap_classes),
                athlete.academics.apClasses
            )
        }
        academicsBinding.honorsClassesValues.setOnClickListener {
            showClassesDialog(
                getString(R.string.honors_classes),
                athlete.academics.honorClasses
            )
        }

        // The empty state is derived from the label visibilities just set, so it must run after
        // every row is decided. Example: no scores and blank class texts give the add button when
        // the user owns the career; a visitor sees the no-academics message instead.
        if (
            academicsBinding.gpaLabel.visibility != View.VISIBLE &&
            academicsBinding.actLabel.visibility != View.VISIBLE &&
            academicsBinding.satLabel.visibility != View.VISIBLE &&
            academicsBinding.apClassesLabel.visibility != View.VISIBLE &&
            academicsBinding.honorsClassesLabel.visibility != View.VISIBLE
        ) {
            //Nothing to show: offer to add if editable, otherwise show the empty state
            if (academicsBinding.academicsEdit.visibility == View.VISIBLE) {
                academicsBinding.addAcademics.visibility = View.VISIBLE
                academicsBinding.noAcademics.visibility = View.GONE
            } else {
                academicsBinding.addAcademics.visibility = View.GONE
                academicsBinding.noAcademics.visibility = View.VISIBLE
            }
        } else {
            academicsBinding.addAcademics.visibility = View.GONE
            academicsBinding.noAcademics.visibility = View.GONE
        }

        // When add is offered, the edit icon is hidden so only one entry point appears. Add still
        // reaches the editor, because performClick invokes edit's listener even while edit is
        // gone.
        if (academicsBinding.addAcademics.visibility == View.VISIBLE) {
            academicsBinding.academicsEdit.visibility = View.GONE
        }

        // Opens AcademicsFragment with the current academics. Its callback refetches using the
        // careerId extra, and the new response runs this method again.
        academicsBinding.academicsEdit.setOnClickListener {
            AcademicsFragment(
                athlete.careerId,
                athlete.academics
            ) {
                viewModel.getAthleteDetailProfile(careerId)
            }.show(supportFragmentManager, "AddAthleteBottomSheet")
        }
        // Add delegates to edit, so both paths share a single editor setup.
        academicsBinding.addAcademics.setOnClickListener {
            academicsBinding.academicsEdit.performClick()
        }
        // The card is revealed only after all of its content has been set.
        academicsBinding.academicsContainer.visibility = View.VISIBLE
    }

    /**
     * Uses the academics pattern for the measurements card. Numeric rows show when their value is
     * non-null and text rows show when not blank; the empty state and the edit entry points follow
     * from those rows.
     */
    private fun setMeasurements(
        measurementsBinding: ItemAthleteDetailProfileMeasurementsBinding,
        athleteProfile: AthleteDetailProfile
    ) {
        if (
            MpUtil.isUserClaimedAthlete(
                MpSharedPrefs.getUserRoles(mSharedPreferences, mGson),
                athleteProfile.careerId
            )
        ) {
            measurementsBinding.measurementsEdit.visibility = View.VISIBLE
        } else {
            measurementsBinding.measurementsEdit.visibility = View.GONE
        }

        // Height shows when heightFeet is non-null. Feet is printed through toInt() and inches as
        // stored, so 6 and 2 render as 6'2".
        athleteProfile.measurements.heightFeet?.toInt()?.let {
            measurementsBinding.heightValues.text =
                "$it'${athleteProfile.measurements.heightInches}\""
            measurementsBinding.heightLabel.visibility = View.VISIBLE
            measurementsBinding.heightValues.visibility = View.VISIBLE
        } ?: run {
            measurementsBinding.heightValues.text = ""
            measurementsBinding.heightLabel.visibility = View.GONE
            measurementsBinding.heightValues.visibility = View.GONE
        }

        // A weight of 185 renders as "185 lbs"; a null weight clears and hides the row.
        athleteProfile.measurements.weight?.toInt()?.let {
            measurementsBinding.weightValues.text = "$it lbs"
            measurementsBinding.weightLabel.visibility = View.VISIBLE
            measurementsBinding.weightValues.visibility = View.VISIBLE
        } ?: run {
            measurementsBinding.weightValues.text = ""
            measurementsBinding.weightLabel.visibility = View.GONE
            measurementsBinding.weightValues.visibility = View.GONE
        }

        // Wingspan uses the height format and is keyed only on its feet value.
        athleteProfile.measurements.wingspanFeet?.toInt()?.let {
            measurementsBinding.wingspanValues.text =
                "$it'${athleteProfile.measurements.wingspanInches}\""
            measurementsBinding.wingspanLabel.visibility = View.VISIBLE
            measurementsBinding.wingspanValues.visibility = View.VISIBLE
        } ?: run {
            measurementsBinding.wingspanValues.text = ""
            measurementsBinding.wingspanLabel.visibility = View.GONE
            measurementsBinding.wingspanValues.visibility = View.GONE
        }

        // Standing reach uses the same feet-and-inches format, keyed only on standingReachFeet.
        athleteProfile.measurements.standingReachFeet?.toInt()?.let {
            measurementsBinding.standingReachValues.text =
                "$it'${athleteProfile.measurements.standingReachInches}\""
            measurementsBinding.standingReachLabel.visibility = View.VISIBLE
            measurementsBinding.standingReachValues.visibility = View.VISIBLE
        } ?: run {
            measurementsBinding.standingReachValues.text = ""
            measurementsBinding.standingReachLabel.visibility = View.GONE
            measurementsBinding.standingReachValues.visibility = View.GONE
        }

        // dHand is a non-null string, since isNotBlank is called on it directly. A blank value is
        // still written to the text view, but the row is hidden.
        athleteProfile.measurements.dHand.let {
            if (it.isNotBlank()) {
                measurementsBinding.dominantHandValues.text = it
                measurementsBinding.dominantHandLabel.visibility = View.VISIBLE
                measurementsBinding.dominantHandValues.visibility = View.VISIBLE
            } else {
                measurementsBinding.dominantHandValues.text = it
                measurementsBinding.dominantHandLabel.visibility = View.GONE
                measurementsBinding.dominantHandValues.visibility = View.GONE
            }
        }

        // Dominant foot follows the dominant-hand rule: blank text hides the row.
        athleteProfile.measurements.dFoot.let {
            if (it.isNotBlank()) {
                measurementsBinding.dominantFootValues.text = it
                measurementsBinding.dominantFootLabel.visibility = View.VISIBLE
                measurementsBinding.dominantFootValues.visibility = View.VISIBLE
            } else {
                measurementsBinding.dominantFootValues.text = it
                measurementsBinding.dominantFootLabel.visibility = View.GONE
                measurementsBinding.dominantFootValues.visibility = View.GONE
            }
        }

        // Bench, squat and deadlift share the whole-number pounds format, e.g. 225 renders as "225
        // lbs".
        athleteProfile.measurements.benchPress?.toInt()?.let {
            measurementsBinding.benchValues.text = "$it lbs"
            measurementsBinding.benchLabel.visibility = View.VISIBLE
            measurementsBinding.benchValues.visibility = View.VISIBLE
        } ?: run {
            measurementsBinding.benchValues.text = ""
            measurementsBinding.benchLabel.visibility = View.GONE
            measurementsBinding.benchValues.visibility = View.GONE
        }

        athleteProfile.measurements.squat?.toInt()?.let {
            measurementsBinding.squatValues.text = "$it lbs"
            measurementsBinding.squatLabel.visibility = View.VISIBLE
            measurementsBinding.squatValues.visibility = View.VISIBLE
        } ?: run {
            measurementsBinding.squatValues.text = ""
            measurementsBinding.squatLabel.visibility = View.GONE
            measurementsBinding.squatValues.visibility = View.GONE
        }

        athleteProfile.measurements.deadlift?.toInt()?.let {
            measurementsBinding.deadliftValues.text = "$it lbs"
            measurementsBinding.deadliftLabel.visibility = View.VISIBLE
            measurementsBinding.deadliftValues.visibility = View.VISIBLE
        } ?: run {
            measurementsBinding.deadliftValues.text = ""
            measurementsBinding.deadliftLabel.visibility = View.GONE
            measurementsBinding.deadliftValues.visibility = View.GONE
        }

        athleteProfile.measurements.fortyYardDashTime?.toDouble()?.let {
            measurementsBinding.fortyYardDashValues.text = "$it secs"
            measurementsBinding.fortyYardDashLabel.visibility = View.VISIBLE
            measurementsBinding.fortyYardDashValues.visibility = View.VISIBLE
        } ?: run {
            measurementsBinding.fortyYardDashValues.text = ""
            measurementsBinding.fortyYardDashLabel.visibility = View.GONE
            measurementsBinding.fortyYardDashValues.visibility = View.GONE
        }

        // Vertical jump has no feet part: 30 renders as 30".
        athleteProfile.measurements.verticalJump?.toInt()?.let {
            measurementsBinding.verticalJumpValues.text = "$it\""
            measurementsBinding.verticalJumpLabel.visibility = View.VISIBLE
            measurementsBinding.verticalJumpValues.visibility = View.VISIBLE
        } ?: run {
            measurementsBinding.verticalJumpValues.text = ""
            measurementsBinding.verticalJumpLabel.visibility = View.GONE
            measurementsBinding.verticalJumpValues.visibility = View.GONE
        }

        // Broad jump uses the feet-and-inches format, so 9 and 4 give 9'4".
        athleteProfile.measurements.broadJumpFeet?.toInt()?.let {
            measurementsBinding.broadValues.text = "$it'${athleteProfile.measurements?.broadJumpInches}\""
            measurementsBinding.broadLabel.visibility = View.VISIBLE
            measurementsBinding.broadValues.visibility = View.VISIBLE
        } ?: run {
            measurementsBinding.broadValues.text = ""
            measurementsBinding.broadLabel.visibility = View.GONE
            measurementsBinding.broadValues.visibility = View.GONE
        }

        // Shuttle run uses the same seconds format as the forty-yard dash.
        athleteProfile.measurements.shuttleRunTime?.toDouble()?.let {
            measurementsBinding.shuttleValues.text = "$it secs"
            measurementsBinding.shuttleLabel.visibility = View.VISIBLE
            measurementsBinding.shuttleValues.visibility = View.VISIBLE
        } ?: run {
            measurementsBinding.shuttleValues.text = ""
            measurementsBinding.shuttleLabel.visibility = View.GONE
            measurementsBinding.shuttleValues.visibility = View.GONE
        }

        // The card counts as empty only when every row label is hidden, so this check must follow
        // all the row updates above.
        if (
            measurementsBinding.heightLabel.visibility != View.VISIBLE &&
            measurementsBinding.weightLabel.visibility != View.VISIBLE &&
            measurementsBinding.wingspanLabel.visibility != View.VISIBLE &&
            measurementsBinding.standingReachLabel.visibility != View.VISIBLE &&

            measurementsBinding.dominantHandLabel.visibility != View.VISIBLE &&
            measurementsBinding.dominantFootLabel.visibility != View.VISIBLE &&

            measurementsBinding.benchLabel.visibility != View.VISIBLE &&
            measurementsBinding.squatLabel.visibility != View.VISIBLE &&
            measurementsBinding.deadliftLabel.visibility != View.VISIBLE &&

            measurementsBinding.deadliftLabel.visibility != View.VISIBLE &&
            measurementsBinding.fortyYardDashLabel.visibility != View.VISIBLE &&
            measurementsBinding.fortyYardDashLabel.visibility != View.VISIBLE &&
            measurementsBinding.verticalJumpLabel.visibility != View.VISIBLE &&
            measurementsBinding.broadLabel.visibility != View.VISIBLE &&
            measurementsBinding.shuttleLabel.visibility != View.VISIBLE
        ) {
            //Nothing to show: offer to add if editable, otherwise show the empty state
            if (measurementsBinding.measurementsEdit.visibility == View.VISIBLE) {
                measurementsBinding.addMeasurements.visibility = View.VISIBLE
                measurementsBinding.noMeasurements.visibility = View.GONE
            } else {
                measurementsBinding.addMeasurements.visibility = View.GONE
                measurementsBinding.noMeasurements.visibility = View.VISIBLE
            }
        } else {
            measurementsBinding.noMeasurements.visibility = View.GONE
            measurementsBinding.addMeasurements.visibility = View.GONE
        }

        // Hides edit whenever add is shown, as in the academics card.
        if (measurementsBinding.addMeasurements.visibility == View.VISIBLE) {
            measurementsBinding.measurementsEdit.visibility = View.GONE
        }

        // Opens EditMeasurementFragment with the school colour and the current measurements. On
        // completion it shows a snackbar and refetches the profile by the profile's own careerId.
        measurementsBinding.measurementsEdit.setOnClickListener {
            EditMeasurementFragment(
                athleteProfile.careerId, schoolColor, athleteProfile.measurements
            ) {
                MpUtil.showSnackBar(
                    binding.root,
                    getString(R.string.success_30_mins_time)
                )
                viewModel.getAthleteDetailProfile(athleteProfile.careerId)
            }.show(supportFragmentManager, "AddAthleteBottomSheet")
        }
        measurementsBinding.addMeasurements.setOnClickListener {
            measurementsBinding.measurementsEdit.performClick()
        }
        // Reveals the card after rendering.
        measurementsBinding.measurementsContainer.visibility = View.VISIBLE
    }

    /**
     * Renders the achievements list. Unlike the two cards above, emptiness comes from the list
     * itself rather than from row visibility, and the recycler is hidden when the list is empty.
     */
    private fun setAchievementsAwards(
        achievementsBinding: ItemAthleteDetailProfileAchievementAwardsBinding,
        athleteProfile: AthleteDetailProfile
    ) {
        if (
            MpUtil.isUserClaimedAthlete(
                MpSharedPrefs.getUserRoles(mSharedPreferences, mGson),
                athleteProfile.careerId
            )
        ) {
            achievementsBinding.achievementsAwardsEdit.visibility = View.VISIBLE
        } else {
            achievementsBinding.achievementsAwardsEdit.visibility = View.GONE
        }

        // For an empty list, an owner sees add and everyone else sees the no-achievements message.
        if (athleteProfile.achievementsAwards.isEmpty()) {
            if (achievementsBinding.achievementsAwardsEdit.visibility == View.VISIBLE) {
                achievementsBinding.addAchievementsAwards.visibility = View.VISIBLE
                achievementsBinding.noAchievementsAwards.visibility = View.GONE
            } else {
                achievementsBinding.addAchievementsAwards.visibility = View.GONE
                achievementsBinding.noAchievementsAwards.visibility = View.VISIBLE
            }
            achievementsBinding.recyclerView.visibility = View.GONE
        } else {
            achievementsBinding.noAchievementsAwards.visibility = View.GONE
            achievementsBinding.addAchievementsAwards.visibility = View.GONE
            achievementsBinding.recyclerView.visibility = View.VISIBLE
        }

        // A new adapter is built on every emission, even for an empty list, and replaces the
        // previous one. Tapping an item opens its detail sheet.
        val adapter =
            AchievementAwardsAdapter(athleteProfile.achievementsAwards) {
                showAchievementAwardsDialog(it)
            }
        achievementsBinding.recyclerView.adapter = adapter

        if (achievementsBinding.addAchievementsAwards.visibility == View.VISIBLE) {
            achievementsBinding.achievementsAwardsEdit.visibility = View.GONE
        }

        // The editor receives the current list; its callback refetches so this card re-renders.
        achievementsBinding.achievementsAwardsEdit.setOnClickListener {
            AchievementsAwardsFragment(
                athleteProfile.careerId, athleteProfile.achievementsAwards
            ) {
                viewModel.getAthleteDetailProfile(athleteProfile.careerId)
            }.show(supportFragmentManager, "AddAthleteBottomSheet")
        }
        achievementsBinding.addAchievementsAwards.setOnClickListener {
            achievementsBinding.achievementsAwardsEdit.performClick()
        }
        achievementsBinding.achievementsAwardsContainer.visibility = View.VISIBLE
    }

    /**
     * Follows the achievements structure for extracurriculars; here the entry points are the views
     * named edit and add.
     */
    private fun setExtracurriculars(
        extracurricularBinding: ItemAthleteDetailProfileExtracurricularBinding,
        athleteProfile: AthleteDetailProfile
    ) {
        if (
            MpUtil.isUserClaimedAthlete(
                MpSharedPrefs.getUserRoles(mSharedPreferences, mGson),
                athleteProfile.careerId
            )
        ) {
            extracurricularBinding.edit.visibility = View.VISIBLE
        } else {
            extracurricularBinding.edit.visibility = View.GONE
        }

        if (athleteProfile.extracurriculars.isEmpty()) {
            if (extracurricularBinding.edit.visibility == View.VISIBLE) {
                extracurricularBinding.add.visibility = View.VISIBLE
                extracurricularBinding.noExtracurricular.visibility = View.GONE
            } else {
                extracurricularBinding.add.visibility = View.GONE
                extracurricularBinding.noExtracurricular.visibility = View.VISIBLE
            }
            extracurricularBinding.extracurricularsRecyclerView.visibility = View.GONE
        } else {
            extracurricularBinding.noExtracurricular.visibility = View.GONE
            extracurricularBinding.add.visibility = View.GONE
            extracurricularBinding.extracurricularsRecyclerView.visibility = View.VISIBLE
        }

        // Item taps open the extracurricular detail sheet.
        val extracurricularsAdapter = ExtracurricularsAdapter(athleteProfile.extracurriculars) {
            showExtracurricularsDialog(it)
        }
        extracurricularBinding.extracurricularsRecyclerView.adapter = extracurricularsAdapter

        if (extracurricularBinding.add.visibility == View.VISIBLE) {
            extracurricularBinding.edit.visibility = View.GONE
        }

        extracurricularBinding.edit.setOnClickListener {
            ExtracurricularsFragment(
                athleteProfile.careerId, athleteProfile.extracurriculars
            ) {
                viewModel.getAthleteDetailProfile(athleteProfile.careerId)
            }.show(supportFragmentManager, "AddAthleteBottomSheet")
        }
        extracurricularBinding.add.setOnClickListener {
            extracurricularBinding.edit.performClick()
        }
        extracurricularBinding.extracurricularContainer.visibility = View.VISIBLE
    }

    /**
     * Follows the achievements structure for college interests; editing goes through
     * YourPreferredCollegeFragment.
     */
    private fun setCollegeInterests(
        collegeBinding: ItemAthleteDetailProfileCollegeInterestsBinding,
        athleteProfile: AthleteDetailProfile
    ) {
        if (
            MpUtil.isUserClaimedAthlete(
                MpSharedPrefs.getUserRoles(mSharedPreferences, mGson),
                athleteProfile.careerId
            )
        ) {
            collegeBinding.collegeInterestEdit.visibility = View.VISIBLE
        } else {
            collegeBinding.collegeInterestEdit.visibility = View.GONE
        }

        if (athleteProfile.collegeInterests.isEmpty()) {
            if (collegeBinding.collegeInterestEdit.visibility == View.VISIBLE) {
                collegeBinding.addCollegeInterest.visibility = View.VISIBLE
                collegeBinding.noCollegeInterest.visibility = View.GONE
            } else {
                collegeBinding.addCollegeInterest.visibility = View.GONE
                collegeBinding.noCollegeInterest.visibility = View.VISIBLE
            }
            collegeBinding.collegeInterestRecyclerView.visibility = View.GONE
        } else {
            collegeBinding.noCollegeInterest.visibility = View.GONE
            collegeBinding.addCollegeInterest.visibility = View.GONE
            collegeBinding.collegeInterestRecyclerView.visibility = View.VISIBLE
        }

        // The item callback has an empty body, so tapping an interest does nothing on this screen.
        val adapter = CollegeInterestAdapter(athleteProfile.collegeInterests) {

        }
        collegeBinding.collegeInterestRecyclerView.adapter = adapter

        if (collegeBinding.addCollegeInterest.visibility == View.VISIBLE) {
            collegeBinding.collegeInterestEdit.visibility = View.GONE
        }

        collegeBinding.collegeInterestEdit.setOnClickListener {
            YourPreferredCollegeFragment(
                athleteProfile.careerId, athleteProfile.collegeInterests
            ) {
                viewModel.getAthleteDetailProfile(athleteProfile.careerId)
            }.show(supportFragmentManager, "AddAthleteBottomSheet")
        }
        collegeBinding.addCollegeInterest.setOnClickListener {
            collegeBinding.collegeInterestEdit.performClick()
        }
        collegeBinding.collegeInterestContainer.visibility = View.VISIBLE
    }

    /**
     * Follows the same structure for areas of study, keyed on collegeStudyAreas and edited through
     * AreaOfStudyFragment.
     */
    private fun setAreaOfStudy(
        areaBinding: ItemAthleteDetailProfileAreaOfStudyBinding,
        athleteProfile: AthleteDetailProfile
    ) {
        if (
            MpUtil.isUserClaimedAthlete(
                MpSharedPrefs.getUserRoles(mSharedPreferences, mGson),
                athleteProfile.careerId
            )
        ) {
            areaBinding.areaOfStudyEdit.visibility = View.VISIBLE
        } else {
            areaBinding.areaOfStudyEdit.visibility = View.GONE
        }

        if (athleteProfile.collegeStudyAreas.isEmpty()) {
            if (areaBinding.areaOfStudyEdit.visibility == View.VISIBLE) {
                areaBinding.addAreaOfStudy.visibility = View.VISIBLE
                areaBinding.noAreaOfStudy.visibility = View.GONE
            } else {
                areaBinding.addAreaOfStudy.visibility = View.GONE
                areaBinding.noAreaOfStudy.visibility = View.VISIBLE
            }
            areaBinding.areaOfStudyRecyclerView.visibility = View.GONE
        } else {
            areaBinding.noAreaOfStudy.visibility = View.GONE
            areaBinding.addAreaOfStudy.visibility = View.GONE
            areaBinding.areaOfStudyRecyclerView.visibility = View.VISIBLE
        }

        // As with college interests, the item callback has an empty body.
        val adapter = AreaOfStudyAdapter(athleteProfile.collegeStudyAreas) {

        }
        areaBinding.areaOfStudyRecyclerView.adapter = adapter

        if (areaBinding.addAreaOfStudy.visibility == View.VISIBLE) {
            areaBinding.areaOfStudyEdit.visibility = View.GONE
        }

        areaBinding.areaOfStudyEdit.setOnClickListener {
            AreaOfStudyFragment(
                athleteProfile.careerId, athleteProfile.collegeStudyAreas
            ) {
                viewModel.getAthleteDetailProfile(athleteProfile.careerId)
            }.show(supportFragmentManager, "AddAthleteBottomSheet")
        }
        areaBinding.addAreaOfStudy.setOnClickListener {
            areaBinding.areaOfStudyEdit.performClick()
        }
        areaBinding.areaOfStudyContainer.visibility = View.VISIBLE
    }

    /**
     * Shows a list of classes in a bottom sheet under the given title. A null list is shown as an
     * empty one, so the sheet still opens.
     */
    private fun showClassesDialog(
        title: String, classes: List<Classes>?
    ) {
        val bottomSheetDialog =
            BottomSheetDialog(this, R.style.BottomAlertDialog)
        val dialogBinding = DialogApClassesBinding.inflate(layoutInflater)

        // Touching outside the sheet does not dismiss it; the close button does.
        bottomSheetDialog.setCanceledOnTouchOutside(false)
        bottomSheetDialog.setContentView(dialogBinding.root)

        dialogBinding.title.text = title
        dialogBinding.close.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        val classesAdapter = ClassesAdapter(classes ?: ArrayList())
        dialogBinding.recyclerView.adapter = classesAdapter

        bottomSheetDialog.show()
    }

    /**
     * Shows one award's title, formatted date and description in a bottom sheet.
     */
    private fun showAchievementAwardsDialog(
        achievementsAward: AchievementsAward
    ) {
        val bottomSheetDialog =
            BottomSheetDialog(this, R.style.BottomAlertDialog)
        val dialogBinding = DialogAchievementAwardsBinding.inflate(layoutInflater)

        bottomSheetDialog.setCanceledOnTouchOutside(false)
        bottomSheetDialog.setContentView(dialogBinding.root)

        dialogBinding.name.text = achievementsAward.title
        dialogBinding.title.text = getString(R.string.achievements_amp_awards)
        // achievedOn is parsed with CONTEST_DATE_FORMAT and reformatted with
        // MMM_D_YYYY_DATE_FORMAT. A null parse result falls back to the current date, and any
        // exception blanks the date instead of propagating.
        try {
            val date = MpConstants.CONTEST_DATE_FORMAT.parse(
                achievementsAward.achievedOn
            )
            dialogBinding.date.text = MpConstants.MMM_D_YYYY_DATE_FORMAT.format(
                date ?: Date()
            )
        } catch (e: Exception) {
            dialogBinding.date.text = ""
        }
        dialogBinding.description.text = achievementsAward.description
        dialogBinding.close.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        bottomSheetDialog.show()
    }

    /**
     * Reuses the achievements dialog layout: the activity fills the name slot and the role fills
     * the date slot.
     */
    private fun showExtracurricularsDialog(
        extracurricular: Extracurricular
    ) {
        val bottomSheetDialog =
            BottomSheetDialog(this, R.style.BottomAlertDialog)
        val dialogBinding = DialogAchievementAwardsBinding.inflate(layoutInflater)

        bottomSheetDialog.setCanceledOnTouchOutside(false)
        bottomSheetDialog.setContentView(dialogBinding.root)

        dialogBinding.title.text = getString(R.string.extracurriculars)
        dialogBinding.name.text = extracurricular.activity
        dialogBinding.date.text = extracurricular.role
        dialogBinding.description.text = extracurricular.description
        dialogBinding.close.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        bottomSheetDialog.show()
    }

    /**
     * Stores the ad page-view id so initUi can restore it on recreation; this key must match the
     * one read there.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("state_page_view_guid", mPageViewGuid)
    }

    companion object {
        /**
         * These keys are shared by start() and getData(). Each must be unique, or one extra would
         * overwrite another.
         */
        private const val CAREER_ID = "0"
        private const val SCHOOL_COLOR = "1"
        private const val SCHOOL_NAME = "2"
        private const val SCHOOL_ID = "3"
        private const val ATHLETE_NAME = "4"
        /**
         * The city and state keys are not in numeric order; what matters is only that all seven
         * values differ.
         */
        private const val SCHOOL_CITY = "6"
        private const val SCHOOL_STATE = "5"

        /**
         * Launches the profile screen from any Context with seven String extras, which getData()
         * reads back using the same keys.
         */
        fun start(
            context: Context,
            careerId: String,
            schoolColor: String,
            schoolName: String,
            schoolId: String,
            athleteName: String,
            schoolCity: String,
            schoolState: String
        ) = with(context) {
            // An explicit intent targeting this activity. Because of with(), startActivity is
            // called on the given context.
            val intent = Intent(this, AthleteProfileActivity::class.java)
            intent.putExtra(CAREER_ID, careerId)
            intent.putExtra(SCHOOL_COLOR, schoolColor)
            intent.putExtra(SCHOOL_NAME, schoolName)
            intent.putExtra(SCHOOL_ID, schoolId)
            intent.putExtra(ATHLETE_NAME, athleteName)
            intent.putExtra(SCHOOL_CITY, schoolCity)
            intent.putExtra(SCHOOL_STATE, schoolState)
            startActivity(intent)
        }
    }
}
