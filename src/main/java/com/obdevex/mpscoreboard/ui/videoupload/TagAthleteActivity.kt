/*
 * Lets the user build the list of athletes tagged on a video. It starts from the athlete passed in
 * by the caller and adds people picked on a search screen or a roster screen. Incoming extras fill
 * the career and school fields and any previously tagged list, which is split back into roster and
 * search sublists. Each return from a picker replaces its sublist, then setAthleteListFromSearch
 * rebuilds athleteFinalList and hands that same list to TagAthleteAdapter. Untagging removes an
 * entry from the shared list and its sublist, and leaving the screen returns athleteFinalList as
 * the result under key "0".
 */
package com.obdevex.mpscoreboard.ui.videoupload

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ActivityTagAthleteBinding
import com.obdevex.mpscoreboard.model.roster.athlete.AthleteRoster
import com.obdevex.mpscoreboard.model.search.athletesearch.AthleteSearchModel
import com.obdevex.mpscoreboard.ui.videoupload.athletesearch.VideoUploadAthleteSearchActivity
import com.obdevex.mpscoreboard.ui.videoupload.athletesearch.VideoUploadRosterActivity
import com.obdevex.mpscoreboard.utils.MpUtil

class TagAthleteActivity : AppCompatActivity() {

    /**
     * Set in onCreate before init runs, so every later access finds it already inflated.
     */
    var binding: ActivityTagAthleteBinding? = null

    // athlete lists
    private val athletesFromSearch = arrayListOf<AthleteSearchModel>()
    /**
     * Roster picks stay in their roster model type so they can be sent back to
     * VideoUploadRosterActivity as they are; they become AthleteSearchModel only when the final
     * list is built.
     */
    private val athletesFromRoster = arrayListOf<AthleteRoster>()
    /**
     * Combined list shown on screen and returned to the caller; the adapter holds this same
     * instance, so a removal made through the adapter changes this list too.
     */
    private val athleteFinalList = arrayListOf<AthleteSearchModel>()

    // intent payload values
    private var careerId: String = ""
    private var athleteName: String = ""
    private var athletePhotoUrl: String = ""
    private var athleteSchoolFormat: String = ""
    private var schoolId: String = ""
    private var allSeasonId: String = ""
    private var season: String = ""
    private var schoolName: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTagAthleteBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        init()
    }

    private fun init() {
        // Extras use numeric string keys, and a missing extra becomes an empty string; a blank
        // careerId means no original athlete is pinned at the top of the list.
        careerId = intent.getStringExtra("1") ?: ""
        athleteName = intent.getStringExtra("2") ?: ""
        athletePhotoUrl = intent.getStringExtra("3") ?: ""
        athleteSchoolFormat = intent.getStringExtra("4") ?: ""
        schoolId = intent.getStringExtra("6") ?: ""
        allSeasonId = intent.getStringExtra("8") ?: ""
        season = intent.getStringExtra("9") ?: ""
        schoolName = intent.getStringExtra("10") ?: ""
        // Key "5" carries a previously returned tagged list; it goes into athleteFinalList only so
        // convertAthleteSearchToAthleteRoster can split it, and setAthleteListFromSearch then
        // clears and rebuilds the list.
        intent.getParcelableArrayListExtra<AthleteSearchModel>("5")
            ?.apply {
                athleteFinalList.addAll(this)
                convertAthleteSearchToAthleteRoster()
            }
        // Must run after the sublists are filled above, since the rebuild reads only the sublists
        // and the original athlete fields.
        setAthleteListFromSearch()
        refreshTaggedCount()
        setOnClickListener()
    }

    private fun setOnClickListener() {
        binding?.tapToTagContainer?.setOnClickListener {
            startAthleteSearchActivity()
        }
        binding?.addFromRosterContainer?.setOnClickListener {
            startRosterActivity()
        }
        binding?.close?.setOnClickListener { onBackPressed() }
    }

    private fun startAthleteSearchActivity() {
        // Sends the current search picks under key "0" so the search screen can start from them;
        // its result replaces athletesFromSearch.
        Intent(
            this@TagAthleteActivity,
            VideoUploadAthleteSearchActivity::class.java
        ).putParcelableArrayListExtra(
            "0",
            athletesFromSearch
        ).apply {
            athleteSearchActivityStartForResult.launch(this)
        }
    }

    private fun startRosterActivity() {
        // Forwards the career and school values this screen received, under the same keys, plus
        // the current roster picks under "0".
        Intent(
            this@TagAthleteActivity,
            VideoUploadRosterActivity::class.java
        ).putExtra("1", careerId)
            .putExtra("6", schoolId)
            .putExtra("8", allSeasonId)
            .putExtra("9", season)
            .putExtra("10", schoolName)
            .putParcelableArrayListExtra("0", athletesFromRoster)
            .apply {
                rosterActivityStartForResult.launch(this)
            }
    }

    private fun refreshTaggedCount() {
        // Shows the tagged label followed by the count in parentheses, so three entries read as
        // the label plus " (3)".
        binding?.taggedCounter?.text =
            getString(R.string.tagged) + " (${athleteFinalList.size})"
    }

    private fun setAthleteListFromSearch() {
        // Rebuilds from scratch each time, in a fixed order: the original athlete first when
        // careerId is not blank, then roster picks, then search picks.
        athleteFinalList.clear()
        // if the original player is not added yet, add them to the final list
        if (careerId.isNotBlank() && athleteFinalList.none { it.careerId == careerId }) {
            athleteFinalList.add(
                getAthleteSearchModel(
                    careerId,
                    athleteName,
                    athleteSchoolFormat,
                    athletePhotoUrl
                )
            )
        }
        athleteFinalList.addAll(convertAthleteRosterToAthleteSearch())
        athleteFinalList.addAll(athletesFromSearch)
        // A new adapter is made on every rebuild; its callback asks for confirmation before
        // untagging the clicked athlete.
        binding?.athleteList?.adapter = TagAthleteAdapter(
            careerId,
            athleteFinalList
        ) {

            // The resource text holds an ATHLETE_NAME placeholder that is replaced with the
            // athlete's full name below.
            val message = getString(R.string.untag_athlete_msg)

            MaterialAlertDialogBuilder(this@TagAthleteActivity, R.style.ObdeVex_AlertDialog)
                .setTitle(R.string.untag_athlete)
                .setMessage(message.replace("ATHLETE_NAME", it.fullName))
                .setPositiveButton(R.string.yes) { _, _ ->
                    (binding?.athleteList?.adapter as TagAthleteAdapter).removeAthlete(it)
                    //remove same or duplicate model from other lists as well
                    athletesFromRoster.removeIf { roster -> roster.careerProfileId == it.careerId }
                    // Matching by career id takes the entry out of whichever sublist it came from,
                    // so the next rebuild will not bring it back.
                    athletesFromSearch.removeIf { search -> search.careerId == it.careerId }
                    refreshTaggedCount()
                }
                .setNegativeButton(R.string.cancel, null)
                .show()
        }
    }

    private fun getAthleteSearchModel(
        careerId: String,
        athleteName: String,
        athleteSchoolFormat: String,
        athletePhotoUrl: String
    ): AthleteSearchModel {
        // Only careerId, first and last name split from the full name by MpUtil, school text and
        // photo URL are filled; every other field is an empty string or null.
        return AthleteSearchModel(
            "",
            careerId,
            MpUtil.getFirstName(athleteName),
            MpUtil.getLastName(athleteName),
            "",
            "",
            "",
            "",
            "",
            athleteSchoolFormat,
            "",
            "",
            "",
            "",
            null,
            "",
            athletePhotoUrl
        )
    }

    /**
     * Converts each roster pick in order; an empty roster gives an empty list.
     */
    private fun convertAthleteRosterToAthleteSearch(): MutableList<AthleteSearchModel> {
        val modelList: MutableList<AthleteSearchModel> = arrayListOf()
        athletesFromRoster.forEach {
            modelList.add(
                AthleteSearchModel.getAthleteSearchModelFromAthleteRoster(
                    it
                )
            )
        }
        return modelList
    }

    /**
     * Splits an incoming tagged list by fromSearchOrRoster: entries from the roster are turned
     * back into AthleteRoster, and the rest go to the search sublist. The original athlete is
     * skipped because setAthleteListFromSearch adds it separately, which would otherwise list it
     * twice.
     */
    private fun convertAthleteSearchToAthleteRoster() {
        athleteFinalList.forEach {
            if (it.fromSearchOrRoster == AthleteSearchModel.FROM_ROSTER) {
                athletesFromRoster.add(AthleteRoster.getAthleteRosterModelFromAthleteSearch(it))
            } else {
                if (careerId != it.careerId) athletesFromSearch.add(it)
            }

        }
    }

    /**
     * Registered as a property initializer so it exists before the activity starts. On RESULT_OK
     * the returned list replaces athletesFromSearch, with duplicates by careerId dropped and the
     * first kept; any other result code leaves the picks unchanged.
     */
    private val athleteSearchActivityStartForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            athletesFromSearch.clear()
            result.data?.getParcelableArrayListExtra<AthleteSearchModel>("0")
                ?.let {
                    athletesFromSearch.addAll(it.distinctBy { model -> model.careerId })
                }
            setAthleteListFromSearch()
            refreshTaggedCount()
        }
    }

    private val rosterActivityStartForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Roster picks are replaced the same way, de-duplicated by careerProfileId; returned
            // ids A, B, A become A, B.
            athletesFromRoster.clear()
            result.data?.getParcelableArrayListExtra<AthleteRoster>("0")
                ?.let {
                    athletesFromRoster.addAll(it.distinctBy { it.careerProfileId })
                }

            arrayListOf<AthleteSearchModel>().apply {
                addAll(convertAthleteRosterToAthleteSearch())
            }

            setAthleteListFromSearch()
            refreshTaggedCount()
        }
    }

    /**
     * Every exit by back or the close button returns the combined list, including the original
     * athlete, with RESULT_OK; setResult comes before finish so the caller receives it.
     */
    override fun onBackPressed() {
        Intent().apply {
            putParcelableArrayListExtra(
                "0",
                athleteFinalList
            )
        }.let {
            setResult(Activity.RESULT_OK, it)
        }
        finish()
        super.onBackPressed()
    }
}
