/*
 * Lists the deleted contests of one team's schedule and lets the user restore one. The intent
 * builder stores five strings as extras, and getData reads them back. onCreate then builds the
 * toolbar and adapter, attaches observers and asks ScheduleViewModel for the schedule. Each
 * schedule response refills two lists in place: the deleted contests and the contest type aliases.
 * The adapter and the restore dialog share these lists by reference. When a restore succeeds, the
 * activity returns RESULT_OK to its caller and closes.
 */
package com.obdevex.mpscoreboard.ui.followingdetail.schedule.deletedschedules

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.databinding.ActivityDeletedSchedulesBinding
import com.obdevex.mpscoreboard.model.schedule.Contest
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.followingdetail.schedule.ScheduleViewModel
import com.obdevex.mpscoreboard.utils.MpUtil
import javax.inject.Inject

class DeletedSchedulesActivity : AppCompatActivity() {
    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    private lateinit var binding: ActivityDeletedSchedulesBinding
    /**
     * The adapter receives this list by reference, so observeViewModel refills it in place rather
     * than replacing it.
     */
    private val deletedGames: ArrayList<Contest> = ArrayList()
    private var deletedScheduleAdapter: DeletedSchedulesAdapter? = null
    private lateinit var viewModel: ScheduleViewModel
    private var schoolId: String? = null
    private var sportSeasonId: String? = null
    private var schoolName: String? = null
    private var sport: String? = null
    private var schoolColor: String? = null
    private lateinit var mPageViewGuid: String

    /**
     * Shared by reference with the adapter and with each restore dialog; it is cleared and
     * refilled on every schedule response.
     */
    private val contestTypeAliases = ArrayList<String>()

    companion object {
        // The extras keys are short strings, so getData must read with the same constants that the
        // intent builder writes.
        private const val ARG_SCHOOL_ID = "0"
        private const val ARG_SPORT_SEASON_ID = "1"
        private const val ARG_SCHOOL_NAME = "2"
        private const val ARG_SCHOOL_COLOR = "3"
        private const val ARG_SPORT = "4"

        // Any argument left null is stored as a null extra, and getData reads it back as null.
        fun getDeletedScheduleActivityIntent(
            context: Context,
            schoolId: String? = null,
            sportSeasonId: String? = null,
            schoolName: String? = null,
            schoolColor: String? = null,
            sport: String? = null
        ): Intent {
            return Intent(
                context,
                DeletedSchedulesActivity::class.java
            ).also {
                val bundle = Bundle()
                bundle.putString(ARG_SCHOOL_ID, schoolId)
                bundle.putString(ARG_SPORT_SEASON_ID, sportSeasonId)
                bundle.putString(ARG_SCHOOL_NAME, schoolName)
                bundle.putString(ARG_SCHOOL_COLOR, schoolColor)
                bundle.putString(ARG_SPORT, sport)
                it.putExtras(bundle)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills mSharedPreferences, which callOmniture later reads in onResume.
        ObdeVexApp.mAppComponent.inject(this)
        // One GUID per activity instance, reused by every analytics call made on resume.
        mPageViewGuid = MpUtil.genPageViewGuid()
        binding = ActivityDeletedSchedulesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel =
            ViewModelProvider(
                this,
                defaultViewModelProviderFactory
            )[ScheduleViewModel::class.java]
        // getData must run before initUi, because the toolbar color, status bar color and adapter
        // read the fields it fills.
        getData()
        initUi()
        observeViewModel()
        getSchedule()
    }

    private fun getSchedule() {
        viewModel.getSchedule(
            schoolId,
            sportSeasonId,
        )
    }

    private fun getData() {
        schoolId = intent.getStringExtra(ARG_SCHOOL_ID)
        sportSeasonId = intent.getStringExtra(ARG_SPORT_SEASON_ID)
        schoolName = intent.getStringExtra(ARG_SCHOOL_NAME)
        schoolColor = intent.getStringExtra(ARG_SCHOOL_COLOR)
        sport = intent.getStringExtra(ARG_SPORT)
    }

    private fun initUi() {
        setSupportActionBar(binding.toolbar)
        // getSchoolColor turns the school color string into a color int; setStatusColor uses the
        // same call for the status bar.
        binding.toolbar.setBackgroundColor(MpUtil.getSchoolColor(this, schoolColor))
        binding.toolbar.setNavigationOnClickListener { finish() }
        setStatusColor()
        setAdapters()
    }

    private fun setAdapters() {
        deletedScheduleAdapter =
            DeletedSchedulesAdapter(deletedGames, schoolId, contestTypeAliases) {
                showRestoreSchedule(it)
            }
        binding.recyclerView.adapter = deletedScheduleAdapter
    }

    private fun setStatusColor(color: Int? = null) {
        // This flag must be set for the statusBarColor assignment to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // With no color argument, as in the call from initUi, the school color is used.
        if (color == null) window.statusBarColor = MpUtil.getSchoolColor(this, schoolColor)
        else window.statusBarColor = color
    }

    private fun showRestoreSchedule(contest: Contest) {
        val restoreScheduleBottomDialog = RestoreScheduleBottomDialog(
            schoolColor,
            schoolId,
            sportSeasonId,
            contest,
            contestTypeAliases
        ) {
            // Callback from the dialog: returns RESULT_OK to the launching screen and closes this
            // one.
            setResult(RESULT_OK)
            finish()
        }
        restoreScheduleBottomDialog.show(supportFragmentManager, "RestoreScheduleBottomDialog")
    }

    private fun observeViewModel() {
        viewModel.loading.observe(this) {
            // The spinner and the list swap visibility, so the list stays hidden while loading.
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
            binding.recyclerView.visibility = if (it) View.GONE else View.VISIBLE
        }
        viewModel.scheduleResponse.observe(this) {
            it?.let {
                // A response without a contests list leaves both lists, and so the screen,
                // unchanged.
                it.contests?.let { contests ->
                    contestTypeAliases.clear()
                    contestTypeAliases.addAll(it.contestTypeAliases ?: ArrayList())
                    deletedGames.clear()
                    // Keeps only contests whose nested contest has isDeleted set to true; false or
                    // null means the contest is active, and it is dropped.
                    deletedGames.addAll(contests.filter { contest -> contest.contest?.isDeleted == true })
                    // The whole list is redrawn because its contents were replaced wholesale.
                    deletedScheduleAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Analytics are sent on every resume, not only on first creation.
        callOmniture()
    }

    private fun callOmniture() {
        // Fields this screen has no value for are sent as empty strings, and a null sport, school
        // name or school id also becomes empty.
        OmnitureUtils.callOmniture(
            screenNameOrH3InDoc = "schedule-deleted",
            pageType = "team_schedule",
            pageViewGuid = mPageViewGuid,
            siteHier = "team|schedule|schedule-deleted|utility",
            pageName = "schedule-deleted",
            sportGender = "",
            sportLevel = "",
            sportName = sport.orEmpty(),
            schoolName = schoolName.orEmpty(),
            schoolState = "",
            schoolYear = "",
            season = "",
            careerName = "",
            teamId = schoolId.orEmpty(),
            playerId = "",
            articleId = "",
            articleTitle = "",
            articleType = "",
            filtersApplied = "",
            sharedPrefs = mSharedPreferences
        )
    }
}
