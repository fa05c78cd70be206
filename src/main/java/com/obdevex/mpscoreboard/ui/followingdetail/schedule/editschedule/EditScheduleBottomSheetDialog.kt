/*
 * Shows a full-height bottom sheet for editing one scheduled contest: the user can change its
 * date, time, home/away side, game type, opponent and location, manage players of the game, open
 * score and stats entry, or delete the contest. getInstance packs the arguments, onCreate unpacks
 * them with getData and obtains the view models, and onResume asks EditScheduleViewModel for the
 * contest and its players of the game. The LiveData observers then fill the form through setData.
 * The pickers write the chosen values into the shared calendar field and the text views, and
 * editSchedule reads those back into a list of path/value UpdateItems. A successful save or
 * delete, or an OK result from the box score screen, raises a refresh flag on the activity-scoped
 * ScheduleFragmentCommunicateViewModel so the schedule list that owns this sheet can reload.
 */
package com.obdevex.mpscoreboard.ui.followingdetail.schedule.editschedule

import android.app.Activity
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.FragmentEditScheduleBinding
import com.obdevex.mpscoreboard.model.UpdateItems
import com.obdevex.mpscoreboard.model.WebViewModel
import com.obdevex.mpscoreboard.model.schedule.Contest
import com.obdevex.mpscoreboard.model.schedule.ContestX
import com.obdevex.mpscoreboard.model.schedule.PlayerOfGame
import com.obdevex.mpscoreboard.model.schedule.Team
import com.obdevex.mpscoreboard.model.search.schoolsearch.School
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.WebViewActivity
import com.obdevex.mpscoreboard.ui.followingdetail.schedule.CalendarDatePickerBottomSheetDialog
import com.obdevex.mpscoreboard.ui.followingdetail.schedule.ScheduleFragmentCommunicateViewModel
import com.obdevex.mpscoreboard.ui.followingdetail.schedule.SearchSchoolBottomSheetDialog
import com.obdevex.mpscoreboard.ui.followingdetail.schedule.boxscore.BoxScoreActivity
import com.obdevex.mpscoreboard.ui.followingdetail.schedule.playerofthegame.PlayerOfTheGameBottomSheetDialog
import com.obdevex.mpscoreboard.utils.MpConstants
import com.obdevex.mpscoreboard.utils.MpUtil
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Holds its inputs in plain fields filled from the arguments Bundle, so a recreated fragment gets
 * them back from the same Bundle.
 */
class EditScheduleBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * Season contests taken from the arguments and handed unchanged to the date picker.
     */
    private val contests = ArrayList<Contest>()
    /**
     * Contest type labels whose list position is the numeric contestType: setData reads the label
     * at myTeam.contestType, and getContestType turns the chosen label back into its index.
     */
    private val contestTypeAliases = ArrayList<String>()
    /**
     * When true, a successful edit response clears the form instead of dismissing, and the
     * observer then resets the flag to false.
     */
    private var saveAndAddAnother = false
    private var schoolColor = ""
    private var schoolId = ""
    private var sportSeasonId = ""
    private var contestId = ""
    private var sport = ""
    private var teamLevel = ""
    private var canEnterStats = false
    /**
     * Opponent picked in the search sheet; editSchedule uses it only when it is non-null, so an
     * untouched opponent keeps its existing teamId.
     */
    private var school: School? = null
    /**
     * Latest contest from scheduleResponse; it stays null until the first load, which is why every
     * read goes through safe calls.
     */
    private var contest: ContestX? = null
    /**
     * Filled by setData from contest.teams: the team whose teamId equals schoolId becomes myTeam,
     * and every other team is assigned to opponentTeam, so the last one wins if there are more
     * than two.
     */
    private var myTeam: Team? = null
    private var opponentTeam: Team? = null
    private lateinit var binding: FragmentEditScheduleBinding
    private lateinit var viewModel: EditScheduleViewModel
    private val playerOfTheGames = ArrayList<PlayerOfGame>()
    /**
     * Generated once in onCreate and passed to every analytics call from this sheet, so all of its
     * events share one page view id.
     */
    private var mPageViewGuid: String = ""
    @Inject
    lateinit var mSharedPreferences: SharedPreferences
    private lateinit var fragmentCommunicateViewModel: ScheduleFragmentCommunicateViewModel

    /**
     * Registered in a property initializer because the Activity Result API needs the launcher
     * registered before the fragment reaches STARTED; any result other than RESULT_OK leaves the
     * schedule as it is.
     */
    private val boxScoreActivityStartForResult: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            fragmentCommunicateViewModel.setRefreshSchedule(true)
        }
    }

    companion object {
        /**
         * Tag used when the sheet is shown.
         */
        const val TAG = "EditScheduleBottomSheet"
        /**
         * Bundle keys for the arguments; getInstance and getData must use the same key for each
         * value.
         */
        const val CONTESTS = "0"
        const val CONTEST_TYPE_ALIAS = "1"
        const val SCHOOL_COLOR = "2"
        const val SCHOOL_ID = "3"
        const val SS_ID = "4"
        const val CONTEST_ID = "5"
        const val SPORT = "6"
        const val TEAM_LEVEL = "7"
        const val CAN_ENTER_STATS = "8"

        /**
         * Stores every argument in a Bundle instead of a constructor, so the system can rebuild
         * the fragment with the same values after recreation.
         */
        fun getInstance(
            contests: ArrayList<Contest>,
            contestTypeAliases: ArrayList<String>,
            schoolColor: String?,
            schoolId: String?,
            sportSeasonId: String?,
            contestId: String,
            sport: String?,
            teamLevel: String?,
            canEnterStats: Boolean
        ): EditScheduleBottomSheetDialog {
            // Builds the sheet with all of its arguments attached before it is shown.
            val editScheduleBottomSheetDialog = EditScheduleBottomSheetDialog()
            val bundle = Bundle()
            bundle.putParcelableArrayList(CONTESTS, contests)
            bundle.putStringArrayList(CONTEST_TYPE_ALIAS, contestTypeAliases)
            bundle.putString(SCHOOL_COLOR, schoolColor)
            bundle.putString(SCHOOL_ID, schoolId)
            bundle.putString(SS_ID, sportSeasonId)
            bundle.putString(CONTEST_ID, contestId)
            bundle.putString(SPORT, sport)
            bundle.putString(TEAM_LEVEL, teamLevel)
            bundle.putBoolean(CAN_ENTER_STATS, canEnterStats)
            editScheduleBottomSheetDialog.arguments = bundle
            return editScheduleBottomSheetDialog
        }
    }

    /**
     * Injection comes first so mSharedPreferences is set before any analytics call, and setStyle
     * runs here because it must be applied before the dialog is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ObdeVexApp.mAppComponent.inject(this)
        mPageViewGuid = MpUtil.genPageViewGuid()
        getData()
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogFragment)
        // The edit view model is scoped to this sheet, while the communicate view model is scoped
        // to the activity so the schedule screen observes the same instance.
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory).get(EditScheduleViewModel::class.java)
        fragmentCommunicateViewModel = ViewModelProvider(requireActivity(), defaultViewModelProviderFactory).get(ScheduleFragmentCommunicateViewModel::class.java)
    }

    /**
     * Copies the arguments into fields. If there are no arguments, the fields keep their defaults
     * of empty strings, empty lists and false.
     */
    private fun getData() {
        arguments?.let {
            it.getParcelableArrayList<Contest>(CONTESTS)?.let { list ->
                contests.addAll(list)
            }
            it.getStringArrayList(CONTEST_TYPE_ALIAS)?.let { list ->
                contestTypeAliases.addAll(list)
            }
            // Bundle.getString with a default also returns that default when the stored value is
            // null, so the nullable arguments from getInstance become "" here.
            schoolColor = it.getString(SCHOOL_COLOR, "")
            schoolId = it.getString(SCHOOL_ID, "")
            contestId = it.getString(CONTEST_ID, "")
            sportSeasonId = it.getString(SS_ID, "")
            sport = it.getString(SPORT, "")
            teamLevel = it.getString(TEAM_LEVEL, "")
            canEnterStats = it.getBoolean(CAN_ENTER_STATS, false)
        }
    }

    /**
     * Stretches the sheet container to match its parent, then sets the peek height to the measured
     * content height so the sheet opens with all of its content showing.
     */
    override fun onStart() {
        super.onStart()
        dialog?.let {
            val bottomSheet = it.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            // Posted so the code runs after layout, when view.height holds a measured value
            // instead of 0.
            view?.post {
                val parent = view?.parent as View
                val params = parent.layoutParams as CoordinatorLayout.LayoutParams
                val behavior = params.behavior
                val bottomSheetBehavior = behavior as BottomSheetBehavior<*>
                view?.let { view ->
                    bottomSheetBehavior.peekHeight = view.height
                    // Clears the container background so only the fragment's own layout is drawn.
                    bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
                }
            }
        }
    }

    /**
     * The binding is lateinit, so no view-touching method may run before this.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEditScheduleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The calendar must exist before the observers start, because setDateTime and both pickers
        // write into it.
        calendar = Calendar.getInstance()
        setTintSchoolColor()
        handleClickListeners()
        addGameDetailsTextWatcher()
        observeViewModels()
    }

    /**
     * Reloads on every resume, so coming back from the box score or stats screens picks up fresh
     * contest and player data.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getSchedule(schoolId, sportSeasonId, contestId)
        viewModel.getPlayerOfTheGame(schoolId, sportSeasonId, contestId)
    }

    /**
     * Tints the save and delete buttons and the delete text with the school colour resolved by
     * MpUtil.
     */
    private fun setTintSchoolColor() {
        binding.save.background.setTint(getSchoolColor())
        binding.delete.background.setTint(getSchoolColor())
        binding.delete.setTextColor(getSchoolColor())
    }

    /**
     * Rebuilds the whole form from contest each time scheduleResponse emits; setDateTime runs
     * first so the calendar holds the stored date before anything else is shown.
     */
    private fun setData() {
        setDateTime()

        contest?.teams?.forEach {
            if (it.teamId == schoolId) myTeam = it else opponentTeam = it
        }

        binding.homeAway.text = MpUtil.getHomeAwayType(requireContext(), myTeam?.homeAwayType)
        // Guards the lookup: a null contestType reads index 0, and an index past the end shows an
        // empty type. For example, with 3 aliases and contestType 5 the label is "". An exhibition
        // label is also shown as empty.
        binding.type.text = getContestTypeString(requireContext(), if(contestTypeAliases.size > (myTeam?.contestType ?: 0)) contestTypeAliases[myTeam?.contestType ?: 0] else "")
        // A TBA opponent shows the TBA string in place of its name, which may be null.
        binding.opponent.text = if(opponentTeam?.isTeamTBA == true) requireContext().getString(R.string.tba) else opponentTeam?.name

        if (contest?.location != null) binding.gameDetails.setText(contest?.location)

        if (myTeam?.result != null) {
            // Builds the result label. For example, result "W" with scores 21 and 14 and no
            // forfeit gives "W 21-14"; if both teams forfeited it gives "W (" plus the dff string
            // plus ")"; if only one forfeited it uses the ff string.
            val finalResult = "${myTeam?.result} ${if (myTeam?.isForfeit == true && opponentTeam?.isForfeit == true) "(${requireContext().getString(R.string.dff)})" else if (myTeam?.isForfeit == true || opponentTeam?.isForfeit == true) "(${requireContext().getString(R.string.ff)})" else "${myTeam?.score}-${opponentTeam?.score}"}"
            binding.finalScore.text = getSpannedStringForScore(requireContext(), finalResult)
        }

        // Only changes the label when stats exist; otherwise the stats text stays as the layout
        // sets it.
        if(myTeam?.hasStats == true) binding.stats.text = requireContext().getString(R.string.stats_entered)

        handlePlayerOfGameVisibility()
    }

    /**
     * Hides every player slot first, then shows only what the result and sport allow.
     * setFootballPOGVisibility always sets the overall hint, so the select-player hint must be set
     * after the hiding call and is replaced again only for football.
     */
    private fun handlePlayerOfGameVisibility() {
        setPOGVisibility(false)
        setFootballPOGVisibility(false)
        binding.overall.hint = requireContext().getString(R.string.select_player)
        if (contest?.hasResult == true){
            setPOGVisibility(true)
            if (isSportFootball()) {
                setFootballPOGVisibility(true)
            }
        }
    }

    /**
     * Compares the sport argument with the football string, ignoring case.
     */
    private fun isSportFootball() = sport.equals(requireContext().getString(R.string.football), true)

    /**
     * Shows or hides the container and the overall slot; these are used for every sport.
     */
    private fun setPOGVisibility(isVisible: Boolean) {
        binding.playerOfGameContainer.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.overall.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.overallImage.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Shows or hides the three football-only slots, and also sets the overall hint even when
     * hiding.
     */
    private fun setFootballPOGVisibility(isVisible: Boolean) {
        binding.offensive.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.offensiveImage.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.defensive.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.defensiveImage.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.specialTeams.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.specialTeamsImage.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.overall.hint = requireContext().getString(R.string.select_overall)
    }

    /**
     * Single source of the date and time that editSchedule sends; setDateTime, showCalendar and
     * showTimePicker write to it.
     */
    private lateinit var calendar: Calendar

    /**
     * Parses the stored date into the calendar and both labels. If parsing yields null, the labels
     * fall back to the current date and time while the calendar keeps its previous value. The TBA
     * checks run afterwards so they override the formatted text.
     */
    private fun setDateTime() {
        contest?.date?.let {
            val date: Date? = MpConstants.CONTEST_DATE_FORMAT.parse(it)
            date?.let { time ->
                calendar.time = time
            }

            binding.date.text = MpConstants.EEEE_MMM_D_DATE_FORMAT.format(date ?: Date())
            binding.time.text = MpConstants.TIME_FORMAT.format(date ?: Date())
        }

        if (MpUtil.isDateTBA(contest?.dateCode)) binding.date.text = requireContext().getString(R.string.tba)
        if (MpUtil.isTimeTBA(contest?.dateCode)) binding.time.text = requireContext().getString(R.string.tba)
    }

    /**
     * Exhibition (any letter case) is shown as an empty type, and every other label passes through
     * unchanged.
     */
    private fun getContestTypeString(context: Context, contestType: String) = if (contestType.equals(context.getString(R.string.exhibition), ignoreCase = true)) "" else contestType

    /**
     * Converts the schoolColor argument to a colour through MpUtil.
     */
    private fun getSchoolColor() = MpUtil.getSchoolColor(requireContext(), schoolColor)

    /**
     * Wires every control. Save runs editSchedule only after validateForm passes, and each remove
     * button names the slot whose stored id will be deleted.
     */
    private fun handleClickListeners() {
        binding.close.setOnClickListener { dismiss() }
        binding.date.setOnClickListener { showCalendar() }
        binding.time.setOnClickListener { showTimePicker() }
        binding.homeAway.setOnClickListener { showHomeAwayTypePopup() }
        binding.type.setOnClickListener { showGameTypePopup() }
        binding.opponent.setOnClickListener { startSearchActivity() }
        binding.save.setOnClickListener {
            if (validateForm()) {
                editSchedule()
            }
        }
        binding.delete.setOnClickListener { showDeleteScheduleAlert() }
        binding.stats.setOnClickListener { validateEnterStatsWebView() }
        binding.finalScore.setOnClickListener { enterScore() }
        binding.removeOverall.setOnClickListener { showRemovePlayerOfGameAlert(requireContext().getString(R.string.overall)) }
        binding.removeDefensive.setOnClickListener { showRemovePlayerOfGameAlert(requireContext().getString(R.string.defensive)) }
        binding.removeOffensive.setOnClickListener { showRemovePlayerOfGameAlert(requireContext().getString(R.string.offensive)) }
        binding.removeSpecialTeams.setOnClickListener { showRemovePlayerOfGameAlert(requireContext().getString(R.string.special_teams)) }
        // The overall slot is labelled Overall for football and Player otherwise; the observer
        // fills this same slot for both of those types.
        binding.overall.setOnClickListener { showChoosePlayerOfGameBottomSheet(if (isSportFootball()) requireContext().getString(R.string.overall) else requireContext().getString(R.string.player), binding.overall.idForApiUse) }
        binding.offensive.setOnClickListener { showChoosePlayerOfGameBottomSheet(requireContext().getString(R.string.offensive), binding.offensive.idForApiUse) }
        binding.defensive.setOnClickListener { showChoosePlayerOfGameBottomSheet(requireContext().getString(R.string.defensive), binding.defensive.idForApiUse) }
        binding.specialTeams.setOnClickListener { showChoosePlayerOfGameBottomSheet(requireContext().getString(R.string.special_teams), binding.specialTeams.idForApiUse) }
    }

    /**
     * Finds the existing player of the game by the id stored on the slot, so the sheet can edit
     * it; a null id or no match opens it with null. When the child sheet finishes, its callback
     * reloads the list.
     */
    private fun showChoosePlayerOfGameBottomSheet(type: String, playerOfGameId: String?) {
       val playerOfGame = playerOfTheGames.firstOrNull { it.playerOfTheGameId == playerOfGameId }
        PlayerOfTheGameBottomSheetDialog(playerOfGame, schoolColor, schoolId, sportSeasonId, type, contestId) {
            viewModel.getPlayerOfTheGame(schoolId, sportSeasonId, contestId)
        }.show(childFragmentManager, "AddScheduleBottomSheet")
    }

    /**
     * Asks for confirmation before removal. The positive button is labelled cancel and just
     * closes, and the negative button performs the delete.
     */
    private fun showRemovePlayerOfGameAlert(type: String) {
        MaterialAlertDialogBuilder(requireContext(), R.style.ObdeVex_AlertDialog)
            .setTitle(getString(R.string.delete_player))
            .setMessage("Are you sure you want to delete the ${type.lowercase()} player of the game?")
            .setPositiveButton(R.string.cancel, null)
            .setNegativeButton(R.string.delete) { _: DialogInterface, _: Int ->
                val playerOfGameId = if (type.equals(requireContext().getString(R.string.overall), ignoreCase = true)) {
                    binding.overall.idForApiUse
                } else if (type.equals(requireContext().getString(R.string.defensive), ignoreCase = true)) {
                    binding.defensive.idForApiUse
                } else if (type.equals(requireContext().getString(R.string.offensive), ignoreCase = true)) {
                    binding.offensive.idForApiUse
                } else if (type.equals(requireContext().getString(R.string.special_teams), ignoreCase = true)) {
                    binding.specialTeams.idForApiUse
                } else ""
                viewModel.removePlayerOfTheGame(schoolId, sportSeasonId, playerOfGameId)
            }
            .show()
    }

    /**
     * Updates the counter on every change; for example, 12 typed characters give "12 / 50 "
     * followed by the characters string.
     */
    private fun addGameDetailsTextWatcher() {
        binding.gameDetails.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.gameDetailsCount.text = StringBuilder().append(s?.length).append(" / 50 ").append(requireContext().getString(R.string.characters)).toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Wires every LiveData from the edit view model. Except for loading, which follows the
     * fragment lifecycle, the observers follow the view lifecycle so they stop when the view is
     * destroyed.
     */
    private fun observeViewModels() {
        // While loading, only the progress bar shows; the form and bottom overlay come back when
        // loading ends.
        viewModel.loading.observe(this) {
            binding.progressBar.isVisible = it
            binding.dataContainer.isVisible = !it
            binding.bottomOverlay.isVisible = !it
        }
        // Edit and delete report through the same LiveData; a value equal to isScheduleUpdated
        // means an update, and any other non-null value is treated as a delete. Both cases request
        // a schedule refresh.
        viewModel.editScheduleResponse.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it == viewModel.isScheduleUpdated) MpUtil.showLongToast(requireContext(), getString(R.string.game_updated))
                else MpUtil.showLongToast(requireContext(), getString(R.string.game_deleted))
                if (saveAndAddAnother) {
                    clearUI()
                    saveAndAddAnother = false
                } else dismiss()
                fragmentCommunicateViewModel.setRefreshSchedule(true)
            }
        }
        viewModel.errorResponse.observe(viewLifecycleOwner) {
            if (it != null) MpUtil.showAlertDialog(requireActivity(), it)
        }

        // Every new contest replaces the current one and redraws the form, overwriting any unsaved
        // edits.
        viewModel.scheduleResponse.observe(viewLifecycleOwner) {
            contest = it
            setData()
        }
        // Replaces the cached list and resets all four slots before refilling them, so a slot
        // whose player was removed goes back to empty with a placeholder image.
        viewModel.playerOfTheGameResponse.observe(viewLifecycleOwner) {
            if(it != null) {
                playerOfTheGames.clear()
                playerOfTheGames.addAll(it)

                clearUiPOTG()
                binding.overall.text = ""
                binding.defensive.text = ""
                binding.offensive.text = ""
                binding.specialTeams.text = ""

                it.forEach { player ->
                    if (player.type.equals(requireContext().getString(R.string.player), ignoreCase = true)) {
                        binding.overall.text = player.fullName
                        binding.overall.idForApiUse = player.playerOfTheGameId
                        binding.removeOverall.visibility = View.VISIBLE
                        Glide.with(requireContext())
                            .load(player.athletePhotoUrl)
                            .apply(RequestOptions.circleCropTransform())
                            .placeholder(R.drawable.ic_profile_placeholder)
                            .into(binding.overallImage)
                    } else if (player.type.equals(requireContext().getString(R.string.overall), ignoreCase = true)) {
                        binding.overall.text = player.fullName
                        binding.overall.idForApiUse = player.playerOfTheGameId
                        binding.removeOverall.visibility = View.VISIBLE
                        Glide.with(requireContext())
                            .load(player.athletePhotoUrl)
                            .apply(RequestOptions.circleCropTransform())
                            .placeholder(R.drawable.ic_profile_placeholder)
                            .into(binding.overallImage)
                    } else if (player.type.equals(requireContext().getString(R.string.defensive), ignoreCase = true)) {
                        binding.defensive.text = player.fullName
                        binding.defensive.idForApiUse = player.playerOfTheGameId
                        if (isSportFootball()) binding.removeDefensive.visibility = View.VISIBLE
                        Glide.with(requireContext())
                            .load(player.athletePhotoUrl)
                            .apply(RequestOptions.circleCropTransform())
                            .placeholder(R.drawable.ic_profile_placeholder)
                            .into(binding.defensiveImage)
                    } else if (player.type.equals(requireContext().getString(R.string.offensive), ignoreCase = true)) {
                        binding.offensive.text = player.fullName
                        binding.offensive.idForApiUse = player.playerOfTheGameId
                        if (isSportFootball())binding.removeOffensive.visibility = View.VISIBLE
                        Glide.with(requireContext())
                            .load(player.athletePhotoUrl)
                            .apply(RequestOptions.circleCropTransform())
                            .placeholder(R.drawable.ic_profile_placeholder)
                            .into(binding.offensiveImage)
                    } else if (player.type.equals(requireContext().getString(R.string.special_teams), ignoreCase = true)) {
                        binding.specialTeams.text = player.fullName
                        binding.specialTeams.idForApiUse = player.playerOfTheGameId
                        if (isSportFootball())binding.removeSpecialTeams.visibility = View.VISIBLE
                        Glide.with(requireContext())
                            .load(player.athletePhotoUrl)
                            .apply(RequestOptions.circleCropTransform())
                            .placeholder(R.drawable.ic_profile_placeholder)
                            .into(binding.specialTeamsImage)
                    }
                }
            }
        }
        // Any removal response, whatever its value, triggers a reload, which then redraws the
        // slots through playerOfTheGameResponse.
        viewModel.removePlayerOfTheGameResponse.observe(viewLifecycleOwner) {
            viewModel.getPlayerOfTheGame(schoolId, sportSeasonId, contestId)
        }
    }

    /**
     * Hides the remove buttons and resets the images to the placeholder; names and ids are handled
     * by the caller.
     */
    private fun clearUiPOTG() {
        binding.removeOverall.visibility = View.GONE
        binding.removeDefensive.visibility = View.GONE
        binding.removeOffensive.visibility = View.GONE
        binding.removeSpecialTeams.visibility = View.GONE
        binding.overallImage.setImageResource(R.drawable.ic_profile_placeholder)
        binding.defensiveImage.setImageResource(R.drawable.ic_profile_placeholder)
        binding.offensiveImage.setImageResource(R.drawable.ic_profile_placeholder)
        binding.specialTeamsImage.setImageResource(R.drawable.ic_profile_placeholder)
    }

    /**
     * Empties the visible fields only; the calendar, contest and selected school keep their values
     * for the next save.
     */
    private fun clearUI() {
        binding.date.text = ""
        binding.time.text = ""
        binding.homeAway.text = ""
        binding.type.text = ""
        binding.opponent.text = ""
        binding.gameDetails.setText("")
    }

    /**
     * Checks the fields in display order and reports only the first empty one. A field showing TBA
     * counts as filled.
     */
    private fun validateForm(): Boolean {
        if (binding.date.length() == 0) {
            MpUtil.showLongToast(requireContext(), getString(R.string.please_select_date))
            return false
        } else if (binding.time.length() == 0) {
            MpUtil.showLongToast(requireContext(), getString(R.string.please_select_time))
            return false
        } else if (binding.homeAway.length() == 0) {
            MpUtil.showLongToast(requireContext(), getString(R.string.please_select_home_away))
            return false
        } else if (binding.type.length() == 0) {
            MpUtil.showLongToast(requireContext(), getString(R.string.please_select_game_type))
            return false
        } else if (binding.opponent.length() == 0) {
            MpUtil.showLongToast(requireContext(), getString(R.string.please_select_opponent))
            return false
        }
        return true
    }

    /**
     * Starts the picker at the stored time, or at the current time when the time is TBA or no date
     * has loaded. The picker uses 12-hour mode.
     */
    private fun showTimePicker() {
        val calendar = Calendar.getInstance()
        if (!MpUtil.isTimeTBA(contest?.dateCode)) {
            contest?.date?.let {
                val date: Date? = MpConstants.CONTEST_DATE_FORMAT.parse(it)
                date?.let { temp ->
                    calendar.time = temp
                }
            }
        }
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        // The selection writes only hour and minute into the shared calendar, so the chosen date
        // is kept.
        val timePickerDialog = TimePickerDialog(requireContext(), R.style.timePicker, { _, hour, minute ->
            this.calendar[Calendar.HOUR_OF_DAY] = hour
            this.calendar[Calendar.MINUTE] = minute
            binding.time.setText(MpConstants.TIME_FORMAT.format(this.calendar.time))
        }, hour, minute, false)
        // The neutral button shows TBA as the time instead of changing the calendar; getDateCode
        // later reads that text.
        timePickerDialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.tba)) { _: DialogInterface?, _: Int ->
            binding.time.setText(requireContext().getString(R.string.tba))
            timePickerDialog.dismiss()
        }
        timePickerDialog.show()
    }

    /**
     * Passes the stored date, or today when the date is TBA or unknown, to the picker through its
     * Bundle keys.
     */
    private fun showCalendar() {
        val calendar = Calendar.getInstance()
        if (!MpUtil.isDateTBA(contest?.dateCode)) {
            contest?.date?.let {
                val date: Date? = MpConstants.CONTEST_DATE_FORMAT.parse(it)
                date?.let { temp ->
                    calendar.time = temp
                }
            }
        }
        val bundle = Bundle()
        bundle.putInt(CalendarDatePickerBottomSheetDialog.YEAR, calendar[Calendar.YEAR])
        bundle.putInt(CalendarDatePickerBottomSheetDialog.MONTH, calendar[Calendar.MONTH])
        bundle.putInt(CalendarDatePickerBottomSheetDialog.DAY, calendar[Calendar.DATE])
        // The first lambda marks the date as TBA. The second receives the picked date, parses it
        // with the local calendar (which shadows the field), and copies only year, month and day
        // into the shared calendar so the chosen time is kept.
        val bottomSheet = CalendarDatePickerBottomSheetDialog(contests, { binding.date.text = requireContext().getString(R.string.tba) }) {
            calendar.time = it
            this.calendar[Calendar.YEAR] = calendar[Calendar.YEAR]
            this.calendar[Calendar.MONTH] = calendar[Calendar.MONTH]
            this.calendar[Calendar.DATE] = calendar[Calendar.DATE]

            binding.date.text = MpConstants.EEEE_MMM_D_DATE_FORMAT.format(it)
        }
        bottomSheet.arguments = bundle
        bottomSheet.show(childFragmentManager, "CalendarBottomSheet")
    }

    /**
     * Keeps the chosen school so that editSchedule can rewrite the opponent's teamId, and shows
     * either the TBA string or the school's name.
     */
    private fun startSearchActivity() {
        val bottomSheet = SearchSchoolBottomSheetDialog(schoolId, teamLevel) {
            school = it
            // An all-zero id stands for a TBA opponent
            if (it.id == "00000000-0000-0000-0000-000000000000") binding.opponent.text = requireContext().getString(R.string.tba) else binding.opponent.text = it.name
        }
        bottomSheet.show(childFragmentManager, "SearchSchoolBottomSheet")
    }

    /**
     * The order of the home_away array matters: editSchedule turns the shown label back into its
     * index in this same array.
     */
    private fun showHomeAwayTypePopup() {
        val homeAwayArray = requireContext().resources.getStringArray(R.array.home_away).asList().toTypedArray<CharSequence>()
        val builder: AlertDialog.Builder = MaterialAlertDialogBuilder(requireContext(), R.style.ObdeVex_AlertDialog)
        builder.setTitle(R.string.choose)
            .setItems(homeAwayArray) { _, which -> binding.homeAway.setText(homeAwayArray[which]) }
        builder.create()
        builder.show()
    }

    /**
     * Offers the aliases without the exhibition entry; remove drops only the first entry that
     * matches exactly, including case.
     */
    private fun showGameTypePopup() {
        val contestTypes = ArrayList<String>()
        contestTypes.addAll(contestTypeAliases)
        contestTypes.remove(requireContext().getString(R.string.exhibition))
        val gameTypeArray = contestTypes.toTypedArray<CharSequence>()
        val builder: AlertDialog.Builder = MaterialAlertDialogBuilder(requireContext(), R.style.ObdeVex_AlertDialog)
        builder.setTitle(R.string.choose).setItems(gameTypeArray) { _, which ->
            binding.type.setText(gameTypeArray[which])
        }
        builder.create()
        builder.show()
    }

    /**
     * Rebuilds the teams from contest and updates those Team objects in place, then sends one
     * update per field. Values always go to teams/0 for myTeam and teams/1 for opponentTeam,
     * whatever their order in contest.teams.
     */
    private fun editSchedule() {
        val gameDetails = binding.gameDetails.text.toString()
        val homeAwayType = requireContext().resources.getStringArray(R.array.home_away).asList().toTypedArray<CharSequence>()
        // The opponent gets the mirrored home/away type
        var setOpponentHomeAwayType: Int = if (homeAwayType.indexOf(binding.homeAway.text) == 0) 1 else if (homeAwayType.indexOf(binding.homeAway.text) == 1) 0 else 2

        // These locals shadow the myTeam and opponentTeam fields, so the fields keep the values
        // set by setData.
        var myTeam: Team? = null
        var opponentTeam: Team? = null
        val teams = contest?.teams

        if (contest != null && teams != null) {
            contest!!.teams?.forEach {
                if (it.teamId == schoolId) myTeam = it else opponentTeam = it
            }
        }

        myTeam?.homeAwayType = homeAwayType.indexOf(binding.homeAway.text)
        myTeam?.contestType = getContestType()
        opponentTeam?.homeAwayType = setOpponentHomeAwayType
        opponentTeam?.contestType = getContestType()
        if (school != null) {
            opponentTeam?.teamId = school?.id
            opponentTeam?.isTeamTBA = school?.id == "00000000-0000-0000-0000-000000000000"
        }

        val updateItems = ArrayList<UpdateItems>()
        // The date always comes from the shared calendar, even when TBA is shown; the dateCode
        // update records the TBA state.
        updateItems.add(UpdateItems(path = "date", value = MpConstants.CONTEST_DATE_FORMAT.format(calendar.time)))
        updateItems.add(UpdateItems(path = "dateCode", value = getDateCode()))
        // hasResult, isDeleted and isMultiTeam are sent back unchanged, and false is used when no
        // contest has loaded.
        updateItems.add(UpdateItems(path = "hasResult", value = contest?.hasResult ?: false))
        updateItems.add(UpdateItems(path = "isDeleted", value = contest?.isDeleted ?: false))
        updateItems.add(UpdateItems(path = "isMultiTeam", value = contest?.isMultiTeam ?: false))
        updateItems.add(UpdateItems(path = "location", value = gameDetails))
        updateItems.add(UpdateItems(path = "teams/0/homeAwayType", value = myTeam?.homeAwayType))
        updateItems.add(UpdateItems(path = "teams/0/teamId", value = myTeam?.teamId))
        updateItems.add(UpdateItems(path = "teams/0/contestType", value = myTeam?.contestType))
        updateItems.add(UpdateItems(path = "teams/0/isTeamTBA", value = myTeam?.isTeamTBA))
        updateItems.add(UpdateItems(path = "teams/1/homeAwayType", value = opponentTeam?.homeAwayType))
        updateItems.add(UpdateItems(path = "teams/1/teamId", value = opponentTeam?.teamId))
        updateItems.add(UpdateItems(path = "teams/1/contestType", value = opponentTeam?.contestType))
        updateItems.add(UpdateItems(path = "teams/1/isTeamTBA", value = opponentTeam?.isTeamTBA))

        // The result arrives through editScheduleResponse, which shows the toast and then
        // dismisses the sheet or clears the form.
        viewModel.editSchedule(schoolId, sportSeasonId, contest?.contestId, updateItems)

        MpUtil.hideKeyboard(binding.save)
    }

    // 4: date and time TBA, 1: date TBA, 2: time TBA, 0: neither
    private fun getDateCode(): Int {
        // Compares the label text with the TBA string exactly, so TBA can be set either by
        // setDateTime or by the pickers.
        return if (binding.date.text == requireContext().getString(R.string.tba) && binding.time.text == requireContext().getString(R.string.tba)) 4
        else if (binding.date.text == requireContext().getString(R.string.tba)) 1
        else if (binding.time.text == requireContext().getString(R.string.tba)) 2
        else 0
    }

    /**
     * Looks the label up in the full alias list, not the filtered popup list, so the index matches
     * stored positions. For example, with aliases [A, Exhibition, B], choosing B gives 2; an
     * unmatched label gives -1.
     */
    private fun getContestType() = contestTypeAliases.toTypedArray<CharSequence>().indexOf(binding.type.text)

    /**
     * Sends the analytics event first, then deletes; the response comes through the same
     * editScheduleResponse observer as a save.
     */
    private fun showDeleteScheduleAlert() {
        MaterialAlertDialogBuilder(requireContext(), R.style.ObdeVex_AlertDialog)
            .setTitle(getString(R.string.delete_game))
            .setMessage(getString(R.string.delete_game_msg))
            .setPositiveButton(R.string.cancel, null)
            .setNegativeButton(R.string.delete) { _: DialogInterface, _: Int ->
                callOmnitureForDelete()
                viewModel.deleteSchedule(schoolId, sportSeasonId, contest?.contestId)
            }
            .show()
    }

    /**
     * Colours only the first character. The colour is chosen by the first of W, L or T found
     * anywhere in the string (case-sensitive), or gray if none is found. For example, "L 7-21"
     * gets the lose colour on its L. The caller's string always has at least two characters, so
     * the span range 0..1 is valid.
     */
    private fun getSpannedStringForScore(context: Context, resultString: String) : SpannableString {
        val string = SpannableString(resultString)
        val color = when {
            resultString.contains("W", ignoreCase = false) -> ContextCompat.getColor(context, R.color.game_win_color)
            resultString.contains("L", ignoreCase = false) -> ContextCompat.getColor(context, R.color.game_lose_color)
            resultString.contains("T", ignoreCase = false) -> ContextCompat.getColor(context, R.color.game_tie_color)
            else -> Color.GRAY
        }
        string.setSpan(ForegroundColorSpan(color), 0,1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return string
    }

    /**
     * Stats entry is blocked first for a TBA opponent, then for a game that has not started yet,
     * then when canEnterStats is false; only when all three checks pass does the web view open.
     */
    private fun validateEnterStatsWebView() {
        if (binding.opponent.text == requireContext().getString(R.string.tba)) {
            MaterialAlertDialogBuilder(requireContext(), R.style.ObdeVex_AlertDialog)
                .setTitle(getString(R.string.we_re_sorry))
                .setMessage(getString(R.string.enter_stats_not_allowed_msg))
                .setPositiveButton(R.string.ok, null)
                .show()
        } else {
            val gameLocalStartDate: Date? = MpConstants.CONTEST_DATE_FORMAT.parse(contest?.date ?: "")
            // A date that cannot be parsed is not treated as a future game, so it falls through to
            // the canEnterStats check.
            if (gameLocalStartDate != null && gameLocalStartDate.time > System.currentTimeMillis()) {
                MaterialAlertDialogBuilder(requireContext(), R.style.ObdeVex_AlertDialog)
                    .setTitle(getString(R.string.we_re_sorry))
                    .setMessage(getString(R.string.enter_stats_because_game_not_started_not_allowed_msg))
                    .setPositiveButton(R.string.ok, null)
                    .show()
            } else if (canEnterStats) {
                enterStatsWebView()
            } else {
                MaterialAlertDialogBuilder(requireContext(), R.style.ObdeVex_AlertDialog)
                    .setTitle(getString(R.string.we_re_sorry))
                    .setMessage(getString(R.string.enter_stats_not_allowed_because_no_roster))
                    .setPositiveButton(R.string.ok, null)
                    .show()
            }
        }
    }

    /**
     * Chooses one of three stats page addresses through MpUtil.getUrl, adds the school, season and
     * contest ids as query parameters, and opens the result in WebViewActivity after logging the
     * stats click.
     */
    private fun enterStatsWebView() {
        val builder = getHttpUrl(
            MpUtil.getUrl(
                "https://admin-dev.scores.example/admin/m/apps/stats/view_team_stats.aspx",
                "https://admin-staging.scores.example/admin/m/apps/stats/view_team_stats.aspx",
                "https://admin.scores.example/admin/m/apps/stats/view_team_stats.aspx"
            ), schoolId, sportSeasonId, contestId
        )
        val webViewModel = WebViewModel(getString(R.string.stats), builder.toString(), "", requireContext().getString(R.string.ad_id_following))
        callOmnitureForClickStats()
        WebViewActivity.start(requireContext(), webViewModel)
    }

    /**
     * Returns null when the base address cannot be parsed; otherwise the three ids are appended as
     * query parameters.
     */
    private fun getHttpUrl(url : String, schoolId:String, ssId:String, contestId:String): HttpUrl? {
        return url.toHttpUrlOrNull()
            ?.newBuilder()
            ?.addQueryParameter("schoolid", schoolId)
            ?.addQueryParameter("ssid", ssId)
            ?.addQueryParameter("contestid", contestId)
            ?.build()
    }

    /**
     * Score entry needs a real date, a real time and a known opponent, checked in that order from
     * the visible labels, and a start time that is not in the future.
     */
    private fun enterScore() {
        if (binding.date.text == requireContext().getString(R.string.tba)) {
            MaterialAlertDialogBuilder(requireContext(), R.style.ObdeVex_AlertDialog)
                .setTitle(getString(R.string.we_re_sorry))
                .setMessage(getString(R.string.enter_score_because_of_date_not_allowed_msg))
                .setPositiveButton(R.string.ok, null)
                .show()
        } else if (binding.time.text == requireContext().getString(R.string.tba)) {
            MaterialAlertDialogBuilder(requireContext(), R.style.ObdeVex_AlertDialog)
                .setTitle(getString(R.string.we_re_sorry))
                .setMessage(getString(R.string.enter_score_because_of_time_not_allowed_msg))
                .setPositiveButton(R.string.ok, null)
                .show()
        } else if (binding.opponent.text == requireContext().getString(R.string.tba)) {
            MaterialAlertDialogBuilder(requireContext(), R.style.ObdeVex_AlertDialog)
                    .setTitle(getString(R.string.we_re_sorry))
                    .setMessage(getString(R.string.enter_score_because_of_team_not_allowed_msg))
                    .setPositiveButton(R.string.ok, null)
                    .show()
        } else {
            val gameLocalStartDate: Date? = MpConstants.CONTEST_DATE_FORMAT.parse(contest?.date ?: "")
            if (gameLocalStartDate != null && gameLocalStartDate.time > System.currentTimeMillis()) {
                MaterialAlertDialogBuilder(requireContext(), R.style.ObdeVex_AlertDialog)
                    .setTitle(getString(R.string.we_re_sorry))
                    .setMessage(getString(R.string.enter_score_because_game_not_started_not_allowed_msg))
                    .setPositiveButton(R.string.ok, null)
                    .show()
            } else {
                callOmnitureForClickScore()
                startBoxScoreActivity()
            }
        }
    }

    /**
     * Passes the teams found by setData along with the contest details; dateCode defaults to 0
     * when no contest has loaded.
     */
    private fun startBoxScoreActivity() {
        val intent = BoxScoreActivity.getBoxScoreIntent(requireContext(), schoolId, sportSeasonId, schoolColor, contest?.contestId, myTeam, opponentTeam, contest?.date, contest?.dateCode ?: 0, sport)
        boxScoreActivityStartForResult.launch(intent)
    }

    /**
     * Each analytics call uses the shared page view id and the team name from myTeam, which is
     * empty until setData has found the team.
     */
    private fun callOmnitureForDelete() {
        val teamName = myTeam?.name ?: ""
        OmnitureUtils.callOmniture("roster-deleted", "team_roster", mPageViewGuid,
            "team|roster|roster-deleted|utility", "roster-deleted", "", "", sport, teamName, "", "", "", "",
            schoolId, "", "", "", "", "", mSharedPreferences)
    }

    /**
     * Logs the score-manage event right before the box score screen opens.
     */
    private fun callOmnitureForClickScore() {
        val teamName = myTeam?.name ?: ""
        OmnitureUtils.callOmniture("score-manage", "team_schedule", mPageViewGuid,
            "team|schedule|score-manage|utility**", "score-manage", "", "", sport, teamName, "", "", "", "",
            schoolId, "", "", "", "", "", mSharedPreferences)
    }

    /**
     * Logs the stats-manage event right before the stats web view opens.
     */
    private fun callOmnitureForClickStats() {
        val teamName = myTeam?.name ?: ""
        OmnitureUtils.callOmniture("stats-manage", "team_stats", mPageViewGuid,
            "team|stats|stats-manage|utility", "stats-manage", "", "", sport, teamName, "", "", "", "",
            schoolId, "", "", "", "", "", mSharedPreferences)
    }
}
