/*
 * Shows a school's teams on varsity, JV and freshman pages, each listing boys' sports and then
 * girls' sports under header rows. The screen is launched through start with string extras, which
 * onCreate reads back before asking SchoolSearchViewModel for the school detail. When the detail
 * arrives, the observer builds the toolbar, status bar colour, tab strip and pager from it. The
 * sport, level and gender extras decide which team is left out of the lists and whether the pager
 * is told it came from the home screen. One page-view id made at creation is reused for every
 * analytics call in onResume.
 */
package com.obdevex.mpscoreboard.ui.search.searchschool.selectteam

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ActivitySelectTeamBinding
import com.obdevex.mpscoreboard.databinding.ToolbarSelectTeamBinding
import com.obdevex.mpscoreboard.model.search.schoolsearch.AllSeasonSport
import com.obdevex.mpscoreboard.model.search.schoolsearch.SchoolDetail
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.search.searchschool.SchoolSearchViewModel
import com.obdevex.mpscoreboard.utils.MpUtil
import javax.inject.Inject

class SelectTeamActivity : AppCompatActivity() {
    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    private lateinit var binding:ActivitySelectTeamBinding
    private lateinit var toolbarBinding:ToolbarSelectTeamBinding
    private lateinit var viewModel: SchoolSearchViewModel

    /**
     * These stay blank until getData fills them from the launch intent, and a missing extra also
     * leaves them empty.
     */
    private var schoolId=""
    private var schoolName=""
    private var sport=""
    private var level=""
    private var gender=""
    /**
     * This is set once in onCreate, so each later onResume reports the same id.
     */
    private lateinit var mPageViewGuid: String

    companion object{
        /**
         * The extra keys are short digit strings, and start and getData must use these same
         * constants for the values to round-trip.
         */
        private const val ARG_SCHOOL_ID="0"
        private const val ARG_SCHOOL_NAME="1"
        private const val ARG_SPORTS="2"
        private const val ARG_LEVEL="3"
        private const val ARG_GENDER="4"

        fun start(context: Context, schoolId: String,
                          schoolName: String,
                          sports: String,
                          level: String,
                          gender: String) = with(context) {
            val intent = Intent(this, SelectTeamActivity::class.java)
            intent.putExtra(ARG_SCHOOL_ID, schoolId)
            intent.putExtra(ARG_SCHOOL_NAME, schoolName)
            intent.putExtra(ARG_SPORTS, sports)
            intent.putExtra(ARG_LEVEL, level)
            intent.putExtra(ARG_GENDER, gender)
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen before onResume, because callOmniture reads mSharedPreferences
        // there.
        ObdeVexApp.mAppComponent.inject(this)
        mPageViewGuid = MpUtil.genPageViewGuid()
        binding= ActivitySelectTeamBinding.inflate(layoutInflater)
        viewModel=ViewModelProvider(this, defaultViewModelProviderFactory).get(SchoolSearchViewModel::class.java)
        // bind looks up the toolbar views inside the activity layout that is already inflated,
        // instead of inflating a second copy.
        toolbarBinding=ToolbarSelectTeamBinding.bind(binding.root)
        setContentView(binding.root)
        // getData must run before getSchoolDetail, otherwise schoolId would still be blank when
        // the request is made.
        getData()
        observeViewModel()
        viewModel.getSchoolDetail(schoolId)

    }

    private fun getData(){
        schoolId=intent.getStringExtra(ARG_SCHOOL_ID)?:""
        schoolName=intent.getStringExtra(ARG_SCHOOL_NAME)?:""
        sport=intent.getStringExtra(ARG_SPORTS)?:""
        level=intent.getStringExtra(ARG_LEVEL)?:""
        gender=intent.getStringExtra(ARG_GENDER)?:""
    }

    private fun observeViewModel(){
        viewModel.loadingResponse.observe(this){isLoading->
            if (isLoading == true)
                binding.progressBar.visibility=View.VISIBLE
            else
                binding.progressBar.visibility=View.GONE

        }

        viewModel.schoolDetailResponse.observe(this){
            // The !! throws if the view model ever posts a null detail.
            initUi(it!!)
        }
    }

    private fun initUi(schoolDetail: SchoolDetail){
        setToolbar(schoolDetail)
        setStatusColor(schoolDetail)
        val varsityList = getLevelSports(R.string.varsity, schoolDetail)
        val jvList = getLevelSports(R.string.jv, schoolDetail)
        val freshmanList = getLevelSports(R.string.freshman, schoolDetail)

        var isFromHomeScreen = false
        // A non-blank sport extra is the only signal used to decide that the screen came from the
        // home screen.
        if (sport.isNotBlank()) {
            isFromHomeScreen = true
        }

        val adapter=TeamSectionsPagerAdapter(this,varsityList,jvList,freshmanList,isFromHomeScreen,
        schoolDetail.city,schoolDetail.stateCode,supportFragmentManager)
        // The tabs are wired before the adapter is assigned, and TabLayout then fills its tabs
        // when the pager's adapter changes.
        binding.tabs.setupWithViewPager(binding.viewPager)
        binding.tabs.setBackgroundColor(getSchoolColor(schoolDetail))
        binding.tabs.visibility=View.VISIBLE
        binding.viewPager.adapter=adapter
    }

    private fun setToolbar(schoolDetail: SchoolDetail) {
        setSupportActionBar(binding.toolbar)
        setSchoolMascotImage(schoolDetail)
        binding.toolbar.setBackgroundColor(getSchoolColor(schoolDetail))
        toolbarBinding.title.text = schoolDetail.name
        toolbarBinding.subtitle.text = schoolDetail.stateCode
        toolbarBinding.back.setOnClickListener { finish() }
        binding.toolbar.visibility = View.VISIBLE
    }

    private fun setSchoolMascotImage(schoolDetail: SchoolDetail) {
        val schoolName = schoolDetail.name
        // When no mascot image is available the first letter of the name is shown, or nothing if
        // the name is null or empty.
        toolbarBinding.schoolMascotText.text = schoolName?.firstOrNull()?.toString() ?: ""
        toolbarBinding.schoolMascotText.setTextColor(MpUtil.parseTeamColor(toolbarBinding.schoolMascotText.context, schoolDetail.color1, R.color.obdevex_red))

        if (!schoolDetail.mascotUrl.isNullOrBlank()) {
            toolbarBinding.schoolMascot.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the letter's space, so the toolbar layout does not
            // shift.
            toolbarBinding.schoolMascotText.visibility = View.INVISIBLE

            // SIZE_ORIGINAL loads the image at its source size rather than the view's size.
            Glide.with(toolbarBinding.schoolMascot.context)
                    .load(schoolDetail.mascotUrl)
                    .override(Target.SIZE_ORIGINAL)
                    .into(toolbarBinding.schoolMascot)
        } else {
            toolbarBinding.schoolMascot.visibility = View.INVISIBLE
            toolbarBinding.schoolMascotText.visibility = View.VISIBLE
        }
    }

    private fun setStatusColor(schoolDetail: SchoolDetail) {
        // statusBarColor only takes effect while this flag is set on the window.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = getSchoolColor(schoolDetail)
    }

    /**
     * obdevex_red is passed as the fallback when color1 cannot be used.
     */
    private fun getSchoolColor(schoolDetail: SchoolDetail): Int {
        return MpUtil.parseTeamColor(this, schoolDetail.color1, R.color.obdevex_red)
    }

    /**
     * For example, suppose the Varsity team has Boys Football, Girls Soccer and Boys Basketball,
     * and the screen was opened for Boys Football at Varsity. The result is then the Boys header,
     * Basketball, the Girls header and Soccer.
     */
    private fun getLevelSports(sportLevelRes: Int, schoolDetail: SchoolDetail): ArrayList<AllSeasonSport> {
        val boys = getString(R.string.boys)
        val girls = getString(R.string.girls)

        val boysListMain = ArrayList<AllSeasonSport>()
        boysListMain.add(getHeaderSeason(boys))
        val girlsListMain = ArrayList<AllSeasonSport>()
        girlsListMain.add(getHeaderSeason(girls))

        val levels = schoolDetail.teams
        // Levels are compared with the localized resource text, ignoring case. Only the first
        // matching team is used, and if none matches only the headers remain, so the result is
        // empty.
        val teams = levels?.firstOrNull { it ->
            it.level.equals(getString(sportLevelRes), true)
        }

        var isSelectedSport: Boolean

        if (teams != null) {
            if (teams.allSeasonSports != null) {
                for (sport in teams.allSeasonSports!!) {
                    // The sport this screen was opened for is left out of the list
                    if (sport.sport.equals(this.sport, true) && teams.level.equals(level, true)
                            && sport.gender.equals(gender, true)) {
                        isSelectedSport = true
                    } else {
                        isSelectedSport = false
                    }

                    if (!isSelectedSport) {
                        // Any gender other than the boys string, null included, goes to the girls
                        // section.
                        if (sport.gender.equals(boys, true)) {
                            boysListMain.add(addSchoolItems(sport, schoolDetail))
                        } else {
                            girlsListMain.add(addSchoolItems(sport, schoolDetail))
                        }
                    }
                }
            }
        }

        val returnList = ArrayList<AllSeasonSport>()
        // A size above 1 means at least one sport follows the header, so sections with no sports
        // are left out entirely.
        if (boysListMain.size > 1) {
            returnList.addAll(boysListMain)

        }
        if (girlsListMain.size > 1) {
            returnList.addAll(girlsListMain)
        }
        return returnList
    }

    /**
     * This changes the passed sport in place and returns the same object, so the items in
     * schoolDetail's own list carry these school fields afterwards.
     */
    private fun addSchoolItems(sport: AllSeasonSport, schoolDetail: SchoolDetail): AllSeasonSport {
        sport.schoolId = schoolDetail.schoolId
        sport.schoolName = schoolDetail.name
        sport.schoolColor1 = schoolDetail.color1
        sport.mascotUrl = schoolDetail.mascotUrl
        return sport
    }

    private fun getHeaderSeason(gender: String): AllSeasonSport {
        // Only the gender label and the HEADER marker are set, as the last two arguments, and
        // every other field is null.
        return AllSeasonSport(null, null, null, null, null, null, null, null, gender, AllSeasonSport.HEADER)
    }

    override fun onResume() {
        super.onResume()
        // Analytics are sent on every resume, including when the user returns to this screen from
        // another one.
        callOmniture()
    }

    private fun callOmniture() {

        // Arguments are matched by position, so empty strings hold the slots this page does not
        // fill.
        OmnitureUtils.callOmniture("school-home", "school_home", mPageViewGuid, "school|school-home|school-home|", "school-home", gender, level, sport, schoolName, "", "", "", "", schoolId, "", "", "", "", "", mSharedPreferences)
    }
}
