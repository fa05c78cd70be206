/*
 * Shows the deleted athletes handed in through the launching intent and lets the user pick one to
 * restore. Callers build the intent with the companion factory, which packs the school, season,
 * sport and athlete list into extras under the keys below. onCreate reads those extras into the
 * fields before initUi wires the toolbar, status bar and list, so that order matters. Tapping a
 * row opens a bottom sheet with the stored ids, and when that sheet calls back, the activity
 * returns RESULT_OK and closes.
 */
package com.obdevex.mpscoreboard.ui.followingdetail.roster.deletedathletes

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.obdevex.mpscoreboard.databinding.ActivityDeletedAthleteBinding
import com.obdevex.mpscoreboard.model.roster.athlete.AthleteRoster
import com.obdevex.mpscoreboard.utils.MpUtil

class DeletedAthleteActivity : AppCompatActivity() {

    private var schoolId: String? = null
    private var sportSeasonId: String? = null
    private var schoolName: String? = null
    private var schoolColor: String? = null
    private var sport: String? = null

    /**
     * Backing list for the adapter, which receives this same reference rather than a copy.
     */
    private val deletedAthletes: ArrayList<AthleteRoster> = arrayListOf()

    private lateinit var binding: ActivityDeletedAthleteBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeletedAthleteBinding.inflate(layoutInflater)
        setContentView(binding.root)

        schoolId = intent.getStringExtra(ARG_SCHOOL_ID)
        sportSeasonId = intent.getStringExtra(ARG_SPORT_SEASON_ID)
        schoolName = intent.getStringExtra(ARG_SCHOOL_NAME)
        schoolColor = intent.getStringExtra(ARG_SCHOOL_COLOR)
        sport = intent.getStringExtra(ARG_SPORT)

        // Clearing first makes the list hold exactly the athletes carried by this intent.
        deletedAthletes.clear()
        // A missing extra yields null, leaving the list empty so the screen shows no rows.
        val athletes = intent.getParcelableArrayListExtra<AthleteRoster>(ARG_DELETED_ATHLETES)
        athletes?.let { deletedAthletes.addAll(it) }

        initUi()
    }

    private fun initUi() {
        setSupportActionBar(binding.toolbar)
        // The school color string is resolved through MpUtil, and setStatusColor uses the same
        // call so the toolbar and status bar match.
        binding.toolbar.setBackgroundColor(MpUtil.getSchoolColor(this, schoolColor))
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        setStatusColor()

        // Row taps arrive here with the tapped athlete and are forwarded to the restore sheet.
        binding.recyclerViewAthletes.adapter = DeletedAthleteAdapter((deletedAthletes)) { athlete ->
            // On restore athlete
            showRestoreAthlete(athlete)
        }
    }

    private fun showRestoreAthlete(athlete: AthleteRoster) {
        // The sheet gets the stored school, season and sport values, which are null if the intent
        // lacked them.
        DeletedAthleteBottomSheetDialog(
            schoolColor,
            schoolId,
            sportSeasonId,
            sport,
            athlete
        ) {
            // This runs only when the sheet invokes its callback, and RESULT_OK tells the
            // launching screen that it should reload.
            setResult(Activity.RESULT_OK)
            finish()
        }.also { dialog ->
            dialog.show(supportFragmentManager, "DeletedAthleteBottomSheetDialog")
        }
    }

    /**
     * With no argument, the color falls back to the school color, which is how initUi calls it.
     */
    private fun setStatusColor(color: Int? = null) {
        // Setting this flag is required for the statusBarColor assignment below to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        if (color == null) {
            window.statusBarColor = MpUtil.getSchoolColor(this, schoolColor)
        } else {
            window.statusBarColor = color
        }
    }

    companion object {
        /**
         * These keys must stay distinct and identical between the factory's puts and the reads in
         * onCreate.
         */
        private const val ARG_SCHOOL_ID = "0"
        private const val ARG_SPORT_SEASON_ID = "1"
        private const val ARG_SCHOOL_NAME = "2"
        private const val ARG_SCHOOL_COLOR = "3"
        private const val ARG_DELETED_ATHLETES = "4"
        private const val ARG_SPORT = "5"

        fun getDeletedAthleteActivityIntent(
            context: Context,
            schoolId: String? = null, sportSeasonId: String? = null, schoolName: String? = null, schoolColor: String? = null, deletedAthletes: ArrayList<AthleteRoster>, sport: String? = null
        ): Intent = Intent(context, DeletedAthleteActivity::class.java).apply {
            // The bundle replaces any extras already on the intent, and null arguments are stored
            // as null and read back as null.
            bundleOf().apply {
                putString(ARG_SCHOOL_ID, schoolId)
                putString(ARG_SPORT_SEASON_ID, sportSeasonId)
                putString(ARG_SCHOOL_NAME, schoolName)
                putString(ARG_SCHOOL_COLOR, schoolColor)
                putParcelableArrayList(ARG_DELETED_ATHLETES, deletedAthletes)
                putString(ARG_SPORT, sport)
            }.also { replaceExtras(it) }
        }
    }
}
