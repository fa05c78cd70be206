/*
 * Lets the user pick athletes from a team roster and hands the picked list back to the calling
 * screen as the activity result. It reads its starting state from intent extras. With a career id
 * it loads that career's teams, and without one it loads the seasons of a single school. Either
 * response fills its list and calls setSchoolDetail, which requests the roster for the entry at
 * selectedSchoolIndex. The roster response refreshes the adapter, taps on rows toggle entries in
 * selectedRosters, and the team dialog changes selectedSchoolIndex and reloads. Done returns
 * selectedRosters under the same "0" key that init reads.
 */
package com.obdevex.mpscoreboard.ui.videoupload.athletesearch

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ActivityVideoUploadRosterBinding
import com.obdevex.mpscoreboard.databinding.DialogVideoUploadSelectTeamBinding
import com.obdevex.mpscoreboard.model.favorites.FavoriteTeamSeason
import com.obdevex.mpscoreboard.model.roster.athlete.AthleteRoster
import com.obdevex.mpscoreboard.model.videoupload.VideoUploadTeam
import com.obdevex.mpscoreboard.ui.videoupload.VideoUploadViewModel
import com.obdevex.mpscoreboard.utils.MpUtil

class VideoUploadRosterActivity : AppCompatActivity() {

    private lateinit var viewModel: VideoUploadViewModel
    private var videoUploadRosterAdapter: VideoUploadRosterAdapter? = null
    var binding: ActivityVideoUploadRosterBinding? = null
    private var dialogSelectSchoolBinding: DialogVideoUploadSelectTeamBinding? = null
    private var selectSchoolDialog: Dialog? = null
    /**
     * These are filled from intent extras in init, and a missing extra leaves an empty string; a
     * blank careerId switches loading to the school-seasons path.
     */
    private var careerId = ""
    private var schoolId = ""
    private var schoolName = ""
    private var allSeasonId = ""
    private var season = ""
    /**
     * Indexes into mSeasonsList when it has items and into teamList otherwise; it starts at 0, so
     * the first entry is shown once a load arrives.
     */
    private var selectedSchoolIndex = 0

    private val teamList = ArrayList<VideoUploadTeam>()
    private var mSeasonsList: MutableList<FavoriteTeamSeason> = mutableListOf()
    private val rosterList = ArrayList<AthleteRoster>()
    /**
     * Pre-filled from the incoming "0" extra so earlier picks stay selected, and handed to the
     * adapter so it can mark selected rows.
     */
    private var selectedRosters = ArrayList<AthleteRoster>()
    private var schoolFormattedName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dependency injection runs before anything else in the activity touches injected members.
        ObdeVexApp.mAppComponent.inject(this)

        viewModel = ViewModelProvider(
            this, defaultViewModelProviderFactory
        )[VideoUploadViewModel::class.java]
        binding = ActivityVideoUploadRosterBinding.inflate(
            layoutInflater
        )
        // Only the binding's root becomes the content view, and the rest of the class reaches
        // views through this binding.
        setContentView(binding!!.root)
        init()
    }

    private fun init() {
        careerId = intent.getStringExtra("1") ?: ""
        schoolId = intent.getStringExtra("6") ?: ""
        allSeasonId = intent.getStringExtra("8") ?: ""
        season = intent.getStringExtra("9") ?: ""
        schoolName = intent.getStringExtra("10") ?: ""
        intent.getParcelableArrayListExtra<AthleteRoster>("0")?.let {
            selectedRosters.addAll(it)
        }
        // The adapter is built before the observers and loads start, so roster responses have an
        // adapter to refresh.
        setRosterDetail()
        observeViewModels()
        if (careerId.isNotBlank()) {
            viewModel.getCareerTeams(careerId)
        } else {
            viewModel.getSchoolSeasons(schoolId, allSeasonId, season)
        }
        setOnClickListeners()
        addSearchTextWatcher()
    }

    private fun observeViewModels() {
        viewModel.loadingResponse.observe(this) {
            binding?.progressBar?.visibility = if (it) View.VISIBLE else View.GONE
        }

        // A null response leaves teamList empty and skips setSchoolDetail, so no roster is
        // requested.
        viewModel.careerTeamsResponse.observe(this) {
            teamList.clear()
            it?.let { teams ->
                teamList.addAll(teams)
                setSchoolDetail()
            }
        }

        viewModel.rostersResponse.observe(this) {
            rosterList.clear()
            if (it != null) {
                // Athletes flagged as deleted are dropped; a null response shows the no-roster
                // alert and leaves the list empty.
                rosterList.addAll(it.filter { item -> !item.isDeleted })
            } else {
                showAlertDialog(
                    R.string.we_re_sorry, R.string.video_upload_no_roster_message
                )
            }
            // Once rosterList is refilled, the adapter rebuilds its filtered view, so an active
            // search still applies, and then redraws.
            videoUploadRosterAdapter?.updateFilteredList()
            videoUploadRosterAdapter?.notifyDataSetChanged()
        }

        viewModel.schoolSeasonsResponse.observe(this) {
            mSeasonsList.clear()
            // The season list is replaced wholesale, then the season at the current index is shown
            // and its roster loaded.
            mSeasonsList.addAll(it!!)
            setSchoolDetail()
        }
    }

    private fun showAlertDialog(title: Int, message: Int) {
        MaterialAlertDialogBuilder(this, R.style.ObdeVex_AlertDialog).setTitle(title)
            .setMessage(message).setPositiveButton(R.string.ok, null).show()
    }

    private fun setSchoolDetail() {
        // Seasons take precedence over teams. With three seasons and selectedSchoolIndex 2, the
        // third is shown; an index of 3 makes getOrNull return null, so nothing changes and no
        // roster loads.
        if (mSeasonsList.isNotEmpty()) {
            mSeasonsList.getOrNull(selectedSchoolIndex)?.let { season ->
                binding?.schoolName?.text = schoolName
                // The plain-text form is kept so it can be stamped onto the athletes picked while
                // this team is shown.
                schoolFormattedName = getSchoolDetail(season).toString()
                binding?.schoolDetail?.text = getSchoolDetail(season)

                // On this path the roster is keyed by the schoolId from the intent plus the chosen
                // season's sportSeasonId.
                viewModel.getRosters(
                    schoolId, season.sportSeasonId
                )
            }
        } else {
            // On this path each team carries its own teamId and preformatted name.
            teamList.getOrNull(selectedSchoolIndex)?.let { team ->
                binding?.schoolName?.text = team.schoolName
                schoolFormattedName = team.schoolFormattedName
                binding?.schoolDetail?.text = getSchoolDetail(team)

                viewModel.getRosters(
                    team.teamId, team.sportSeasonId
                )
            }

        }
    }

    private fun setRosterDetail() {
        videoUploadRosterAdapter = VideoUploadRosterAdapter(
            rosterList,
            selectedRosters,
            careerId
        ) { item, index ->
            // Toggle the athlete's selection by career profile id
            if (selectedRosters.any { it.careerProfileId == item.careerProfileId }) {
                selectedRosters.removeIf { it.careerProfileId == item.careerProfileId }
            } else {
                // Only newly added athletes are stamped; removing one needs no stamp.
                item.schoolFormattedName = schoolFormattedName
                selectedRosters.add(item)
            }
            (binding?.rosterList?.adapter as VideoUploadRosterAdapter).updateRosterIndex(index)
        }
        binding?.rosterList?.adapter = videoUploadRosterAdapter
    }

    private fun addSearchTextWatcher() {
        binding?.search?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Every text change re-filters the adapter with the whole current query.
                videoUploadRosterAdapter?.filter?.filter(s.toString())
            }
        })
    }

    private fun setOnClickListeners() {
        binding?.teamContainer?.setOnClickListener {
            showSelectTeamDialog()
        }
        binding?.done?.setOnClickListener {
            val list = ArrayList<AthleteRoster>()
            // Athletes keep the team name stamped when they were picked; only those without one
            // get the currently shown team's name.
            selectedRosters.forEach {
                if (it.schoolFormattedName.isNullOrBlank()) {
                    it.schoolFormattedName = schoolFormattedName
                }
            }
            list.addAll(selectedRosters)
            val intent = Intent()
            // The result list is a fresh ArrayList holding the same athlete objects, with their
            // stamped names.
            intent.putParcelableArrayListExtra("0", list)
            this.setResult(RESULT_OK, intent)
            finish()
        }
    }

    private fun showSelectTeamDialog() {
        selectSchoolDialog?.setCancelable(true)
        // A new binding is inflated each time the dialog opens, so no earlier adapter or
        // visibility state carries over.
        dialogSelectSchoolBinding = DialogVideoUploadSelectTeamBinding.inflate(
            layoutInflater
        )
        // A non-empty teamList means the career path, so the dialog lists teams. Otherwise it
        // lists seasons under a header built from the first season's sport.
        if (teamList.isNotEmpty()) {
            selectSchoolDialog = Dialog(this, R.style.ObdeVex_AlertDialog)
            selectSchoolDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            selectSchoolDialog?.setContentView(dialogSelectSchoolBinding?.root!!)

            dialogSelectSchoolBinding?.recyclerView?.adapter = VideoUploadSelectTeamAdapter(teamList, selectedSchoolIndex
            ) { index ->
                (dialogSelectSchoolBinding?.recyclerView?.adapter as VideoUploadSelectTeamAdapter).updateSchoolIndex(
                    index
                )
                selectedSchoolIndex = index
                setSchoolDetail()
                selectSchoolDialog?.dismiss()
            }
            // The sport header only applies to the single-school case and is hidden for team
            // lists.
            dialogSelectSchoolBinding?.sportImage?.visibility = View.GONE
            dialogSelectSchoolBinding?.schoolDetail?.visibility = View.GONE
        } else {
            selectSchoolDialog = Dialog(this, R.style.Dialog_with_title)
            selectSchoolDialog?.setContentView(dialogSelectSchoolBinding?.root!!)
            selectSchoolDialog?.setTitle(schoolName)

            // When no seasons are loaded this is null, so the image lookup gets an empty sport and
            // getSportName gets nulls.
            val seasonItem = mSeasonsList.getOrNull(0)
            dialogSelectSchoolBinding?.sportImage?.setImageDrawable(
                MpUtil.getSportImage(dialogSelectSchoolBinding?.sportImage!!.context, seasonItem?.sport ?: "")
            )
            dialogSelectSchoolBinding?.schoolDetail?.text =
                MpUtil.getSportName(seasonItem?.sport, seasonItem?.level, seasonItem?.gender)

            dialogSelectSchoolBinding?.sportImage?.visibility = View.VISIBLE
            dialogSelectSchoolBinding?.schoolDetail?.visibility = View.VISIBLE
            dialogSelectSchoolBinding?.container?.radius = 0f

            // Both adapters are given the current index so the chosen row starts highlighted, and
            // picking a row reloads the roster and closes the dialog.
            dialogSelectSchoolBinding?.recyclerView?.adapter = VideoUploadRosterSeasonAdapter(schoolName, mSeasonsList, selectedSchoolIndex
            ) { index ->
                (dialogSelectSchoolBinding?.recyclerView?.adapter as VideoUploadRosterSeasonAdapter).updateSchoolIndex(
                    index
                )
                selectedSchoolIndex = index
                setSchoolDetail()
                selectSchoolDialog?.dismiss()
            }
        }
        // Scrolls so the current selection is visible when the dialog opens.
        dialogSelectSchoolBinding?.recyclerView?.smoothScrollToPosition(selectedSchoolIndex)

        val displayMetrics = resources.displayMetrics
        // The dialog takes 90% of the screen width and 75% of its height; on a 1080 by 2340 pixel
        // screen that is 972 by 1755.
        val width = (displayMetrics.widthPixels * 0.9).toInt()
        val height = (displayMetrics.heightPixels * 0.75).toInt()
        selectSchoolDialog?.window?.setLayout(width, height)
        // The arrow flips while the dialog is open, and the dismiss listener below turns it back.
        binding?.schoolDownArrow?.rotation = 180f
        selectSchoolDialog?.show()

        selectSchoolDialog?.setOnDismissListener {
            binding?.schoolDownArrow?.rotation = 0f
        }
    }

    /**
     * Builds the sport name from sport, level and gender, followed by a space and the team's year
     * in parentheses; its string form is also what gets stamped onto picked athletes.
     */
    private fun getSchoolDetail(videoUploadTeam: VideoUploadTeam): StringBuilder {
        return StringBuilder().append(
            MpUtil.getSportName(
                videoUploadTeam.sport, videoUploadTeam.level, videoUploadTeam.gender
            )
        ).append(" (").append(videoUploadTeam.year).append(")")
    }

    /**
     * Same format as the team version, fed from a season entry.
     */
    private fun getSchoolDetail(favoriteTeamSeason: FavoriteTeamSeason): StringBuilder {
        return StringBuilder().append(
            MpUtil.getSportName(
                favoriteTeamSeason.sport, favoriteTeamSeason.level, favoriteTeamSeason.gender
            )
        ).append(" (").append(favoriteTeamSeason.year).append(")")
    }
}
