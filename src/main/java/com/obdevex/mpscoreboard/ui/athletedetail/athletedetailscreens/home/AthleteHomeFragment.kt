/*
 * Shows the home tab of an athlete's detail screen: player info with bio and social links,
 * academics, measurements, and quick and career stat lists. Athlete and school values come in the
 * argument bundle built by newInstance and are read in onCreate. onViewCreated fills every section
 * through setData and wires the buttons. Edit sheets ask AthleteDetailsViewModel to reload the
 * athlete on success, and the observer feeds the new athlete back into setData, which redraws
 * everything. Stat rows either switch the host to its stats tab or fetch team info that opens a
 * team screen.
 */
package com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.home

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.FragmentAthleteHomeBinding
import com.obdevex.mpscoreboard.databinding.ItemAthleteDetailProfileAcademicsBinding
import com.obdevex.mpscoreboard.databinding.ItemAthleteDetailProfileMeasurementsBinding
import com.obdevex.mpscoreboard.databinding.ItemAthleteDetailProfilePlayerInfoBinding
import com.obdevex.mpscoreboard.model.WebViewModel
import com.obdevex.mpscoreboard.model.athletedetail.Athlete
import com.obdevex.mpscoreboard.model.athletedetail.CareerStat
import com.obdevex.mpscoreboard.model.athletedetail.QuickStat
import com.obdevex.mpscoreboard.model.athletedetail.StatsDeepLinkModel
import com.obdevex.mpscoreboard.model.favorites.FollowingTeamDetail
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.BaseFragment
import com.obdevex.mpscoreboard.ui.WebViewActivity
import com.obdevex.mpscoreboard.ui.athletedetail.AthleteDetailFragmentCommunicateViewModel
import com.obdevex.mpscoreboard.ui.athletedetail.AthleteDetailsActivity
import com.obdevex.mpscoreboard.ui.athletedetail.AthleteDetailsViewModel
import com.obdevex.mpscoreboard.ui.followingdetail.FollowingTeamDetailActivity
import com.obdevex.mpscoreboard.ui.followingdetail.FollowingTeamDetailViewModel
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import com.obdevex.mpscoreboard.utils.MpUtil
import javax.inject.Inject

class AthleteHomeFragment : BaseFragment() {
    /**
     * Sends the career-home page through OmnitureUtils.callOmniture, using the pageViewGuid that
     * onViewCreated generates. Callers pass empty strings for a missing athlete, so the call
     * always gets non-null ids and names. schoolState and schoolCity may be null and are passed on
     * unchanged.
     */
    override fun callOmnitureAthleteDetail(
        careerId: String,
        athleteName: String,
        schoolId: String,
        schoolName: String,
        mSharedPreferences: SharedPreferences,
        fTag: String,
        schoolState: String?,
        schoolCity: String?
    ) {
        // Page name, eVar and channel string are fixed for this tab; sport, level, season and
        // school year are sent blank.
        val strch14 = "career|career-home|career-home|utility**"
        // page and eVar are the same value in two spellings, one hyphenated and one with an
        // underscore.
        val page = "career-home"
        val eVar = "career_home"
        // The argument order matters up to pageViewGuid. The remaining values are named, so their
        // order does not.
        OmnitureUtils.callOmniture(
            page, eVar, pageViewGuid, strch14, "career-home", playerId = careerId,
            careerName = athleteName, teamId = schoolId, schoolName = schoolName, schoolState = schoolState,
            schoolYear = "", sportName = "", sportGender = "", sportLevel = "", season = "",
            articleId = "", articleTitle = "", articleType = "", filtersApplied = "",
            sharedPrefs = mSharedPreferences, ftag = fTag, city = schoolCity
        )

    }

    /**
     * The argument keys written here must match the keys read in onCreate. A key changed on only
     * one side makes the read return null, and the field then falls back to an empty string.
     */
    companion object {
        /**
         * Key under which the Parcelable athlete is stored. The literal keys below are used the
         * same way for the school values.
         */
        private const val ARG_ATHLETE_DETAIL = "0"
        /**
         * A null athlete is allowed. The screen then shows no athlete data until
         * AthleteDetailsViewModel posts one.
         */
        fun newInstance(
            athlete: Athlete?,
            schoolColor: String,
            schoolId: String,
            schoolCity: String,
            schoolState: String,
        ): AthleteHomeFragment {
            // The bundle becomes the fragment's arguments. The values therefore survive
            // re-creation of the fragment, and onCreate reads them back each time.
            val bundle = Bundle().apply {
                putParcelable(ARG_ATHLETE_DETAIL, athlete)
                putString("5", schoolColor)
                putString("3", schoolId)
                putString("6", schoolCity)
                putString("7", schoolState)
            }
            return AthleteHomeFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Gson and SharedPreferences are filled by the inject call in onCreate. They must not be read
     * before onCreate runs. Both are used to load the user's roles, which decide whether the edit
     * buttons show.
     */
    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mSharedPreferences: SharedPreferences
    private lateinit var viewModel: AthleteDetailsViewModel
    /**
     * This view model is scoped to the activity, not to this fragment, so other screens of the
     * same activity can read the stats deep link this fragment sets.
     */
    private lateinit var fragmentCommunicateViewModel: AthleteDetailFragmentCommunicateViewModel
    /**
     * The athlete shown on screen. It starts from the arguments and is replaced by each
     * athleteDetailResponse. Click listeners read this field when clicked, so they always use the
     * latest athlete.
     */
    private var athlete: Athlete? = null
    /**
     * binding is null until onCreateView runs. The three item bindings wrap the same root view, so
     * all four see one view tree.
     */
    var binding: FragmentAthleteHomeBinding? = null
    private var bindingAthleteProfile: ItemAthleteDetailProfilePlayerInfoBinding? = null
    private var bindingAthleteProfileAcademics: ItemAthleteDetailProfileAcademicsBinding? = null
    private var bindingAthleteProfileMeasurements: ItemAthleteDetailProfileMeasurementsBinding? = null
    /**
     * These lists are owned by this fragment and handed to the adapters. setData clears and
     * refills them, so they must not be swapped for new list objects.
     */
    private val quickStats = arrayListOf<QuickStat>()
    private val careerStats = arrayListOf<CareerStat>()
    private lateinit var followingTeamDetailViewModel: FollowingTeamDetailViewModel
    private var schoolColor = ""
    private var schoolId = ""
    private var schoolCity = ""
    private var schoolState = ""
    /**
     * A new value is made in every onViewCreated. Each onResume report reuses it until the view is
     * created again.
     */
    private var pageViewGuid = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before any read of mGson or mSharedPreferences, which happens in
        // setData.
        ObdeVexApp.mAppComponent.inject(this)
        fragmentCommunicateViewModel = ViewModelProvider(
            requireActivity(), defaultViewModelProviderFactory
        )[AthleteDetailFragmentCommunicateViewModel::class.java]
        // AthleteDetailsViewModel and FollowingTeamDetailViewModel are scoped to this fragment.
        // Their responses only reach this fragment's observers.
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[AthleteDetailsViewModel::class.java]
        followingTeamDetailViewModel =
            ViewModelProvider(this, defaultViewModelProviderFactory)[FollowingTeamDetailViewModel::class.java]
        // With no arguments, athlete stays null and the school strings stay empty.
        arguments?.let {
            athlete = it.getParcelable(ARG_ATHLETE_DETAIL)
            schoolColor = it.getString("5") ?: ""
            schoolId = it.getString("3") ?: ""
            schoolCity = it.getString("6") ?: ""
            schoolState = it.getString("7") ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAthleteHomeBinding.inflate(layoutInflater, container, false)
        // Each item binding looks up its views by id under the whole fragment root. A view id in
        // an item layout must therefore exist exactly where bind expects it, or bind throws.
        bindingAthleteProfile = ItemAthleteDetailProfilePlayerInfoBinding.bind(binding!!.root)
        bindingAthleteProfileAcademics = ItemAthleteDetailProfileAcademicsBinding.bind(binding!!.root)
        bindingAthleteProfileMeasurements = ItemAthleteDetailProfileMeasurementsBinding.bind(binding!!.root)
        // Observers are attached to viewLifecycleOwner. They stop when the view is destroyed, and
        // a re-created view registers them again without duplicates.
        observeViewModel()
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Made here rather than in onCreate, so every new view gets its own page view id before
        // the onResume that follows.
        pageViewGuid = MpUtil.genPageViewGuid()
        bindingAthleteProfile?.apply {
            // Draws the athlete from the arguments right away. Later reloads arrive through
            // observeViewModel.
            setData()
            // Each social button opens its full URL from the current athlete in WebViewActivity,
            // with the athlete ad id and the service's label as title. A missing URL becomes an
            // empty string for most services.
            facebook.setOnClickListener {
                WebViewActivity.start(
                    it.context, WebViewModel(
                        getString(R.string.facebook), athlete?.playerInfo?.facebookFullUrl ?: "", "",
                        it.context.getString(R.string.ad_id_athlete), true
                    )
                )
            }
            twitter.setOnClickListener {
                WebViewActivity.start(
                    it.context, WebViewModel(
                        getString(R.string.twitter), "" + athlete?.playerInfo?.twitterFullUrl, "",
                        it.context.getString(R.string.ad_id_athlete), true
                    )
                )
            }
            instagram.setOnClickListener {
                WebViewActivity.start(
                    it.context, WebViewModel(
                        getString(R.string.instagram), "" + athlete?.playerInfo?.instagramFullUrl, "",
                        it.context.getString(R.string.ad_id_athlete), true
                    )
                )
            }
            snapchat.setOnClickListener {
                WebViewActivity.start(
                    it.context, WebViewModel(
                        getString(R.string.snapchat), athlete?.playerInfo?.snapchatFullUrl ?: "", "",
                        it.context.getString(R.string.ad_id_athlete), true
                    )
                )
            }
            tiktok.setOnClickListener {
                WebViewActivity.start(
                    it.context, WebViewModel(
                        getString(R.string.tiktok), athlete?.playerInfo?.tikTokFullUrl ?: "", "",
                        it.context.getString(R.string.ad_id_athlete), true
                    )
                )
            }
            hudl.setOnClickListener {
                WebViewActivity.start(
                    it.context, WebViewModel(
                        getString(R.string.hudl), athlete?.playerInfo?.hudlFullUrl ?: "", "",
                        it.context.getString(R.string.ad_id_athlete), true
                    )
                )
            }
            gameChanger.setOnClickListener {
                WebViewActivity.start(
                    it.context, WebViewModel(
                        getString(R.string.gamechanger), athlete?.playerInfo?.gameChangerFullUrl ?: "", "",
                        it.context.getString(R.string.ad_id_athlete), true
                    )
                )
            }
            // The sheet's callback ignores isSuccess. It always shows the snackbar and requests
            // the athlete again by careerId, and the response redraws the screen through the
            // observer. A missing careerId is sent as an empty string.
            profileInfoEdit.setOnClickListener {
                EditAthleteProfileFragment(athlete?.careerId ?: "",
                    athlete, { isSuccess ->
                        MpUtil.showSnackBar(binding?.root, getString(R.string.success_30_mins_time))
                        viewModel.getAthleteDetail(athlete?.careerId ?: "")
                    }).show(childFragmentManager, "AddAthleteBottomSheet")
            }
            // addBio and addSocialProfiles forward to profileInfoEdit. All three prompts open the
            // same edit sheet.
            addBio.setOnClickListener {
                profileInfoEdit.performClick()
            }
            addSocialProfiles.setOnClickListener {
                profileInfoEdit.performClick()
            }
        }
    }

    /**
     * If athlete is null, only setAdapters runs, over whatever the stat lists already hold. Each
     * call otherwise refills the three cards and both lists, then builds new adapters over the
     * refilled lists.
     */
    private fun setData() {
        athlete?.let {
            bindingAthleteProfile?.let { athleteProfileBinding ->
                setPlayerInfo(athleteProfileBinding, it)
            }
            bindingAthleteProfileAcademics?.let { academicsBinding ->
                setAcademics(academicsBinding, it)
            }
            bindingAthleteProfileMeasurements?.let { measurementsBinding ->
                setMeasurements(measurementsBinding, it)
            }
            val quickStatsResponse = it.quickStats
            // Clearing before adding keeps the list from growing on repeat calls. A reload with 3
            // quick stats leaves exactly 3 items, not 3 plus the earlier ones.
            quickStats.clear()
            quickStats.addAll(quickStatsResponse)
            // Stat sections are only switched to VISIBLE here, when the list has items. This
            // method never sets them to GONE.
            if (quickStats.isNotEmpty()) {
                binding?.quickStatsImage?.visibility = View.VISIBLE
                binding?.quickStats?.visibility = View.VISIBLE
                binding?.recyclerViewQuickStats?.visibility = View.VISIBLE
            }
            val careerStatsResponse = it.careerStats
            careerStats.clear()
            careerStats.addAll(careerStatsResponse)
            if (careerStats.isNotEmpty()) {
                binding?.careerStats?.visibility = View.VISIBLE
                binding?.careerStatsImage?.visibility = View.VISIBLE
                binding?.recyclerViewCareerStats?.visibility = View.VISIBLE
            }
        }
        setAdapters()
    }

    /**
     * profileInfoEdit's visibility must be set before the bio and social checks, because both read
     * profileInfoEdit.isVisible to pick their empty-state prompt.
     */
    private fun setPlayerInfo(
        profileBinding: ItemAthleteDetailProfilePlayerInfoBinding,
        athlete: Athlete,
    ) {
        // Setting Player Profile
        profileBinding.apply {
            playsValues.text = athlete.playerInfo.sportsPlayedString
            classValues.text = athlete.playerInfo.gradeClass
            // The edit button shows only when the user roles stored in shared preferences claim
            // this athlete's careerId.
            profileInfoEdit.visibility = if (MpUtil.isUserClaimedAthlete
                    (MpSharedPrefs.getUserRoles(mSharedPreferences, mGson), athlete.careerId)
            ) View.VISIBLE else View.GONE
            // Three outcomes. A non-blank bio is shown. A blank bio for an owner shows the add-bio
            // prompt. For anyone else, the whole bio container is hidden.
            if (!athlete.playerInfo.bio.isNullOrBlank()) {
                bioContainer.visibility = View.VISIBLE
                bio.visibility = View.VISIBLE
                addBio.visibility = View.GONE
                bio.text = athlete.playerInfo.bio
            } else if (profileInfoEdit.isVisible) {
                bioContainer.visibility = View.VISIBLE
                addBio.visibility = View.VISIBLE
                bio.visibility = View.GONE
            } else {
                bioContainer.visibility = View.GONE
            }
            // Each icon's visibility depends on the handle field being non-blank. The click
            // listeners open the matching full-URL field instead.
            twitter.isVisible = !athlete.playerInfo.twitterHandle.isNullOrBlank()
            instagram.isVisible = !athlete.playerInfo.instagram.isNullOrBlank()
            snapchat.isVisible = !athlete.playerInfo.snapchat.isNullOrBlank()
            tiktok.isVisible = !athlete.playerInfo.tikTok.isNullOrBlank()
            facebook.isVisible = !athlete.playerInfo.facebookProfile.isNullOrBlank()
            hudl.isVisible = !athlete.playerInfo.hudl.isNullOrBlank()
            gameChanger.isVisible = !athlete.playerInfo.gameChanger.isNullOrBlank()
            // Any visible icon shows the icon row. With no icons, an owner sees the add-social
            // prompt, and others see no social section. For example, only a Hudl handle shows the
            // row with one icon.
            if (facebook.isVisible || twitter.isVisible || instagram.isVisible || snapchat.isVisible ||
                tiktok.isVisible || gameChanger.isVisible || hudl.isVisible
            ) {
                socialMediaOverallContainer.visibility = View.VISIBLE
                socialMediaContainer.visibility = View.VISIBLE
                addSocialProfiles.visibility = View.GONE
            } else {
                if (profileInfoEdit.isVisible) {
                    socialMediaOverallContainer.visibility = View.VISIBLE
                    addSocialProfiles.visibility = View.VISIBLE
                    socialMediaContainer.visibility = View.GONE
                } else {
                    socialMediaOverallContainer.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The edit button uses the same owner rule as the profile card and must be set first, because
     * the empty-state choice below reads academicsEdit.isVisible.
     */
    private fun setAcademics(
        academicsBinding: ItemAthleteDetailProfileAcademicsBinding,
        athlete: Athlete,
    ) {
        academicsBinding.apply {
            academicsEdit.visibility = if (MpUtil.isUserClaimedAthlete(
                    MpSharedPrefs.getUserRoles(mSharedPreferences, mGson), athlete.careerId
                )
            ) View.VISIBLE else View.GONE
            // The display text comes from GPA, but visibility depends on highSchoolGpa being
            // non-null. SAT and ACT below follow the same pairing with satScore and actScore.
            gpaValues.text = athlete.academics.GPA
            if (athlete.academics.highSchoolGpa != null) {
                gpaLabel.visibility = View.VISIBLE
                gpaValues.visibility = View.VISIBLE
            } else {
                gpaValues.text = ""
                gpaLabel.visibility = View.GONE
                gpaValues.visibility = View.GONE
            }
            satValues.text = athlete.academics.SAT
            if (athlete.academics.satScore != null) {
                satLabel.visibility = View.VISIBLE
                satValues.visibility = View.VISIBLE
            } else {
                satValues.text = ""
                satLabel.visibility = View.GONE
                satValues.visibility = View.GONE
            }
            actValues.text = athlete.academics.ACT
            if (athlete.academics.actScore != null) {
                actLabel.visibility = View.VISIBLE
                actValues.visibility = View.VISIBLE
            } else {
                actValues.text = ""
                actLabel.visibility = View.GONE
                actValues.visibility = View.GONE
            }
            // The label visibility set just above decides the empty state. With no scores, an
            // owner sees addAcademics, and anyone else sees noAcademics. The two prompts are never
            // shown together.
            if (gpaLabel.isVisible || actLabel.isVisible || satLabel.isVisible) {
                addAcademics.visibility = View.GONE
                noAcademics.visibility = View.GONE
            } else {
                if (academicsEdit.isVisible) {
                    addAcademics.visibility = View.VISIBLE
                    noAcademics.visibility = View.GONE

                } else {
                    addAcademics.visibility = View.GONE
                    noAcademics.visibility = View.VISIBLE

                }
            }
            academicsEdit.setOnClickListener {
                // this@AthleteHomeFragment is needed here: inside this function, athlete means the
                // parameter, while the click must read the fragment's current athlete. On success
                // the callback shows the snackbar and reloads the athlete.
                EditAcademicsFragment(
                    this@AthleteHomeFragment.athlete?.careerId ?: "",
                    this@AthleteHomeFragment.athlete?.academics
                ) { isSuccess ->
                    MpUtil.showSnackBar(binding?.root, getString(R.string.success_30_mins_time))
                    viewModel.getAthleteDetail(this@AthleteHomeFragment.athlete?.careerId ?: "")
                }.show(childFragmentManager, "AddAthleteBottomSheet")
            }
            // addAcademics forwards to academicsEdit, so both open the same sheet.
            addAcademics.setOnClickListener {
                academicsEdit.performClick()
            }
        }
    }

    /**
     * The parameter is named athleteProfile, so athlete in the click listener below refers to the
     * fragment field read at click time.
     */
    private fun setMeasurements(
        measurementsBinding: ItemAthleteDetailProfileMeasurementsBinding,
        athleteProfile: Athlete,
    ) {
        measurementsBinding.apply {
            measurementsEdit.visibility = if (MpUtil.isUserClaimedAthlete(
                    MpSharedPrefs.getUserRoles(mSharedPreferences, mGson), athleteProfile.careerId
                )
            ) View.VISIBLE else View.GONE
            // Only the feet value is checked for null. For example, heightFeet 5 with heightInches
            // 11 shows 5'11". Wingspan, standing reach and broad jump use the same feet'inches"
            // form.
            if (athleteProfile.measurements.heightFeet != null) {
                heightValues.text =
                    "${athleteProfile.measurements.heightFeet}'${athleteProfile.measurements.heightInches}\""
                heightLabel.visibility = View.VISIBLE
                heightValues.visibility = View.VISIBLE
            } else {
                heightValues.text = ""
                heightLabel.visibility = View.GONE
                heightValues.visibility = View.GONE
            }
            // Weight, bench, squat and deadlift get a " lbs" suffix. For example, 185 shows "185
            // lbs". The dash and shuttle times get " secs", and vertical jump gets an inch mark.
            if (athleteProfile.measurements.weight != null) {
                weightValues.text = "${athleteProfile.measurements.weight} lbs"
                weightLabel.visibility = View.VISIBLE
                weightValues.visibility = View.VISIBLE
            } else {
                weightValues.text = ""
                weightLabel.visibility = View.GONE
                weightValues.visibility = View.GONE
            }
            if (athleteProfile.measurements.wingspanFeet != null) {
                wingspanValues.text =
                    "${athleteProfile.measurements.wingspanFeet}'${athleteProfile.measurements.wingspanInches}\""
                wingspanLabel.visibility = View.VISIBLE
                wingspanValues.visibility = View.VISIBLE
            } else {
                wingspanValues.text = ""
                wingspanLabel.visibility = View.GONE
                wingspanValues.visibility = View.GONE
            }
            if (athleteProfile.measurements.standingReachFeet != null) {
                standingReachValues.text =
                    "${athleteProfile.measurements.standingReachFeet}'${athleteProfile.measurements.standingReachInches}\""
                standingReachLabel.visibility = View.VISIBLE
                standingReachValues.visibility = View.VISIBLE
            } else {
                standingReachValues.text = ""
                standingReachLabel.visibility = View.GONE
                standingReachValues.visibility = View.GONE
            }
            // dHand and dFoot are checked for blank rather than null. A blank value hides the
            // label and the value, and the text is still set to that blank value.
            if (athleteProfile.measurements.dHand.isNotBlank()) {
                dominantHandValues.text = athleteProfile.measurements.dHand
                dominantHandLabel.visibility = View.VISIBLE
                dominantHandValues.visibility = View.VISIBLE
            } else {
                dominantHandValues.text = athleteProfile.measurements.dHand
                dominantHandLabel.visibility = View.GONE
                dominantHandValues.visibility = View.GONE
            }
            if (athleteProfile.measurements.dFoot.isNotBlank()) {
                dominantFootValues.text = athleteProfile.measurements.dFoot
                dominantFootLabel.visibility = View.VISIBLE
                dominantFootValues.visibility = View.VISIBLE
            } else {
                dominantFootValues.text = athleteProfile.measurements.dFoot
                dominantFootLabel.visibility = View.GONE
                dominantFootValues.visibility = View.GONE
            }
            if (athleteProfile.measurements.benchPress != null) {
                benchValues.text = "${athleteProfile.measurements.benchPress} lbs"
                benchLabel.visibility = View.VISIBLE
                benchValues.visibility = View.VISIBLE
            } else {
                benchValues.text = ""
                benchLabel.visibility = View.GONE
                benchValues.visibility = View.GONE
            }
            if (athleteProfile.measurements.squat != null) {
                squatValues.text = "${athleteProfile.measurements.squat} lbs"
                squatLabel.visibility = View.VISIBLE
                squatValues.visibility = View.VISIBLE
            } else {
                squatValues.text = ""
                squatLabel.visibility = View.GONE
                squatValues.visibility = View.GONE
            }
            if (athleteProfile.measurements.deadlift != null) {
                deadliftValues.text = "${athleteProfile.measurements.deadlift} lbs"
                deadliftLabel.visibility = View.VISIBLE
                deadliftValues.visibility = View.VISIBLE
            } else {
                deadliftValues.text = ""
                deadliftLabel.visibility = View.GONE
                deadliftValues.visibility = View.GONE
            }
            if (athleteProfile.measurements.fortyYardDashTime != null) {
                fortyYardDashValues.text = "${athleteProfile.measurements.fortyYardDashTime} secs"
                fortyYardDashLabel.visibility = View.VISIBLE
                fortyYardDashValues.visibility = View.VISIBLE
            } else {
                fortyYardDashValues.text = ""
                fortyYardDashLabel.visibility = View.GONE
                fortyYardDashValues.visibility = View.GONE
            }
            if (athleteProfile.measurements.verticalJump != null) {
                verticalJumpValues.text = "${athleteProfile.measurements.verticalJump}\""
                verticalJumpLabel.visibility = View.VISIBLE
                verticalJumpValues.visibility = View.VISIBLE
            } else {
                verticalJumpValues.text = ""
                verticalJumpLabel.visibility = View.GONE
                verticalJumpValues.visibility = View.GONE
            }
            if (athleteProfile.measurements.broadJumpFeet != null) {
                broadValues.text = "${athleteProfile.measurements.broadJumpFeet}'" +
                        "${athleteProfile.measurements.broadJumpInches}\""
                broadLabel.visibility = View.VISIBLE
                broadValues.visibility = View.VISIBLE
            } else {
                broadValues.text = ""
                broadLabel.visibility = View.GONE
                broadValues.visibility = View.GONE
            }
            if (athleteProfile.measurements.shuttleRunTime != null) {
                shuttleValues.text = "${athleteProfile.measurements.shuttleRunTime} secs"
                shuttleLabel.visibility = View.VISIBLE
                shuttleValues.visibility = View.VISIBLE
            } else {
                shuttleValues.text = ""
                shuttleLabel.visibility = View.GONE
                shuttleValues.visibility = View.GONE
            }
            // If any measurement label is visible, both empty-state views are hidden. Otherwise an
            // owner sees addMeasurements and others see noMeasurements.
            if (heightLabel.isVisible || weightLabel.isVisible || wingspanLabel.isVisible || standingReachLabel.isVisible ||
                dominantHandLabel.isVisible || dominantFootLabel.isVisible || benchLabel.isVisible ||
                squatLabel.isVisible || deadliftLabel.isVisible || deadliftLabel.isVisible ||
                fortyYardDashLabel.isVisible || fortyYardDashLabel.isVisible || verticalJumpLabel.isVisible ||
                broadLabel.isVisible || shuttleLabel.isVisible
            ) {
                noMeasurements.visibility = View.GONE
                addMeasurements.visibility = View.GONE
            } else {
                if (measurementsEdit.isVisible) {
                    addMeasurements.visibility = View.VISIBLE
                    noMeasurements.visibility = View.GONE

                } else {
                    addMeasurements.visibility = View.GONE
                    noMeasurements.visibility = View.VISIBLE

                }
            }

            measurementsEdit.setOnClickListener {
                // The sheet also gets schoolColor from the arguments. Its callback shows the
                // snackbar and reloads the athlete by careerId.
                EditMeasurementFragment(
                    athlete?.careerId ?: "", schoolColor,
                    athlete?.measurements
                ) { isSuccess ->
                    MpUtil.showSnackBar(binding?.root, getString(R.string.success_30_mins_time))
                    viewModel.getAthleteDetail(athlete?.careerId ?: "")

                }.show(childFragmentManager, "AddAthleteBottomSheet")
            }
            // addMeasurements forwards to measurementsEdit, so both open the same sheet.
            addMeasurements.setOnClickListener {
                measurementsEdit.performClick()
            }
        }
    }

    /**
     * Does nothing before onCreateView. Each call builds new adapters over the shared stat lists.
     */
    private fun setAdapters() {
        binding?.let {
            // QuickStatsAdapter gets two callbacks. The first opens the stats tab filtered to the
            // row's sport, level and year, with the flag false. The second asks for team info by
            // school and sport-season id, and a missing id is sent as an empty string.
            it.recyclerViewQuickStats.adapter = QuickStatsAdapter(quickStats, false, { quickStatsValue ->
                val statsDeepLinkModel =
                    StatsDeepLinkModel(quickStatsValue.sport, false, quickStatsValue.level, quickStatsValue.year)
                // The deep link goes to the activity-scoped view model before the tab switch, so
                // the stats screen can read it. The cast requires the host to be
                // AthleteDetailsActivity, and it throws otherwise.
                fragmentCommunicateViewModel.setDeepLinkStats(statsDeepLinkModel)
                (activity as AthleteDetailsActivity).switchTabByTimelineClick(
                    AthleteDetailsActivity.TAB_STATS, statsDeepLinkModel
                )
            }, { quickStatsValue ->
                followingTeamDetailViewModel.getTeamInfoDeepLinking(
                    quickStatsValue.schoolId ?: "", quickStatsValue.sportSeasonId ?: ""
                )
            })
            // A career stat row opens the stats tab for its sport only, with the flag true and no
            // level or year.
            it.recyclerViewCareerStats.adapter = CareerStatsAdapter(careerStats) { careerStatsValue ->
                val statsDeepLinkModel = StatsDeepLinkModel(careerStatsValue.sport, true)
                fragmentCommunicateViewModel.setDeepLinkStats(statsDeepLinkModel)
                (activity as AthleteDetailsActivity).switchTabByTimelineClick(
                    AthleteDetailsActivity.TAB_STATS, statsDeepLinkModel
                )
            }
        }
    }

    /**for omniture**/
    override fun onResume() {
        // Runs on every resume, including a return from a web view or team screen. Each return
        // therefore reports the page again, with the current athlete or empty strings while
        // athlete is null.
        super.onResume()
        callOmnitureAthleteDetail(
            athlete?.careerId ?: "", athlete?.fullName ?: "",
            schoolId, athlete?.schoolName ?: "", mSharedPreferences, "", schoolState,
            schoolCity
        )
    }

    /**
     * Called from onCreateView, so both observers are bound to the view's lifecycle.
     */
    private fun observeViewModel() {
        // Every detail response replaces the fragment's athlete and redraws the screen. This is
        // how an edit sheet's reload reaches the UI.
        viewModel.athleteDetailResponse.observe(viewLifecycleOwner) {
            athlete = it
            setData()
        }
        // A null team response opens nothing. Otherwise the team detail screen opens with the
        // response's team and school fields and the latest-feed ad id.
        followingTeamDetailViewModel.teamInfoDeepLinkingResponse.observe(viewLifecycleOwner) {
            it?.let {
                FollowingTeamDetailActivity.start(
                    requireActivity(),
                    FollowingTeamDetail(
                        it.allSeasonId, it.teamId, it.schoolName, it.sport, it.schoolColor, it.level,
                        it.schoolMascotUrl, it.season, it.gender, "", it.schoolCity,
                        it.schoolState, this@AthleteHomeFragment.getString(R.string.ad_id_latest),
                        it.year
                    ), fTag = ""
                )
            }
        }
    }
}
