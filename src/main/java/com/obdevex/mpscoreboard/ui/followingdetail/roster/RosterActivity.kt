/*
 * Shows one team's season roster: athletes, staff and a team photo, with admin-only tools for
 * adding or editing people, copying a roster and managing the photo. Launch arguments arrive as
 * intent extras written by the companion's start and read once in getData. RosterViewModel fetches
 * and changes data; observeViewModel copies each roster result into lists shared by reference with
 * AthleteAdapter and StaffAdapter, then toggles the empty-state cards. Bottom sheets, the
 * deleted-athletes screen and the image picker all lead back to viewModel.getRosters, so every
 * edit ends in a full reload. A banner ad timer and analytics calls follow the activity's pause
 * and resume cycle.
 */
package com.obdevex.mpscoreboard.ui.followingdetail.roster

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.OvershootInterpolator
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorInt
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ActivityRosterBinding
import com.obdevex.mpscoreboard.databinding.ItemCopyRosterBinding
import com.obdevex.mpscoreboard.databinding.ItemInnerInviteHeadCoachInnerBinding
import com.obdevex.mpscoreboard.databinding.ItemInviteHeadCoachBinding
import com.obdevex.mpscoreboard.databinding.ItemNoAthleteBinding
import com.obdevex.mpscoreboard.model.WebViewModel
import com.obdevex.mpscoreboard.model.roster.athlete.AthleteRoster
import com.obdevex.mpscoreboard.model.roster.coach.StaffRoster
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.GuestLoginDialog
import com.obdevex.mpscoreboard.ui.ImagePickerActivity
import com.obdevex.mpscoreboard.ui.WebViewActivity
import com.obdevex.mpscoreboard.ui.coachdetail.CoachDetailActivity
import com.obdevex.mpscoreboard.ui.followingdetail.roster.addathlete.AddAthleteBottomSheetDialog
import com.obdevex.mpscoreboard.ui.followingdetail.roster.deletedathletes.DeletedAthleteActivity
import com.obdevex.mpscoreboard.ui.followingdetail.roster.staff.AddStaffBottomSheetDialog
import com.obdevex.mpscoreboard.utils.MpUtil
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Screen state is held in nullable fields filled from the intent, so every use has to handle null;
 * role decides admin-only controls by exact comparison with "Admin".
 */
class RosterActivity : AppCompatActivity() {
    private lateinit var binding: ActivityRosterBinding
    /**
     * The four item bindings are bound to binding.root in onCreate, so they point at included
     * layouts inside the same view tree, not at separate inflations.
     */
    private lateinit var itemNoAthleteBinding: ItemNoAthleteBinding
    private lateinit var copyRosterBinding: ItemCopyRosterBinding
    private lateinit var inviteHeadCoachBinding: ItemInviteHeadCoachBinding
    private lateinit var innerInviteHeadCoachBinding: ItemInnerInviteHeadCoachInnerBinding
    private lateinit var viewModel: RosterViewModel
    private var schoolId: String? = null
    private var sportSeasonId: String? = null
    private var role: String? = null
    private var schoolName: String? = null
    private var schoolColor: String? = null
    private var year: String? = null
    private var teamLevel: String? = null
    private var gender: String? = null
    private var sport: String? = null
    /**
     * Page-view id shared by every analytics call and the ad setup; it is saved in
     * onSaveInstanceState so a configuration change keeps the same id.
     */
    private var mPageViewGuid: String = ""
    private var schoolCity: String? = null
    private var schoolState: String? = null


    /**
     * Getter, so MpUtil.getSchoolColor runs again on each read rather than caching one value.
     */
    private val schoolColorInt get() = MpUtil.getSchoolColor(this, schoolColor)
    private var athleteAdapter: AthleteAdapter? = null
    /**
     * The adapter gets this same list object, so it is only ever cleared and refilled in place,
     * never reassigned, followed by notifyDataSetChanged.
     */
    private val athleteRosters = mutableListOf<AthleteRoster>()
    private var staffAdapter: StaffAdapter? = null
    private val staffRoster = mutableListOf<StaffRoster>()
    /**
     * Filled with the isDeleted entries of the last roster result and handed to
     * DeletedAthleteActivity.
     */
    private var deletedAthletes = arrayListOf<AthleteRoster>()
    private var isCurrentSeason = false
    private var allSeasonId: String? = null
    /**
     * Returned by MpUtil.initAd; cancelled in onPause and started again in onResume.
     */
    private var countDownTimer: CountDownTimer? = null

    @Inject
    lateinit var mSharedPreferences: SharedPreferences
    /**
     * Registered as a property initializer so registration happens before the activity is started,
     * as the Activity Result API requires; a RESULT_OK return reloads the rosters.
     */
    private val deletedAthleteActivityStartForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                viewModel.getRosters(schoolId, sportSeasonId, role)
            }
        }

    /**
     * On RESULT_OK the chosen image's path extra goes to uploadTeamImage; uploadImageResponse then
     * drives the refresh.
     */
    private val imagePickerActivityStartForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                val file = it.data?.getStringExtra(ImagePickerActivity.RESULT_URI)
                val imagePath = it.data?.getStringExtra(ImagePickerActivity.RESULT_PATH)
                viewModel.uploadTeamImage(schoolId, sportSeasonId, imagePath)
            }
        }

    /**
     * Order matters: injection must run before mSharedPreferences is read, getData before initUi
     * because the adapters and labels take the intent values, and observers are attached before
     * the first getRosters so its result is not missed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ObdeVexApp.mAppComponent.inject((this))
        binding = ActivityRosterBinding.inflate(layoutInflater)
        itemNoAthleteBinding = ItemNoAthleteBinding.bind(binding.root)
        copyRosterBinding = ItemCopyRosterBinding.bind(binding.root)
        inviteHeadCoachBinding = ItemInviteHeadCoachBinding.bind(binding.root)
        innerInviteHeadCoachBinding = ItemInnerInviteHeadCoachInnerBinding.bind(binding.root)
        setContentView(binding.root)
        getData()
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory).get(RosterViewModel::class.java)
        initUi(savedInstanceState)
        observeViewModel()
        viewModel.getRosters(schoolId, sportSeasonId, role)
    }

    /**
     * Keys must match the ones written in start; an absent string extra stays null and an absent
     * isCurrentSeason falls back to false.
     */
    private fun getData() {
        schoolId = intent.getStringExtra(ARG_SCHOOL_ID)
        sportSeasonId = intent.getStringExtra(ARG_SPORT_SEASON_ID)
        schoolName = intent.getStringExtra(ARG_SCHOOL_NAME)
        schoolColor = intent.getStringExtra(ARG_SCHOOL_COLOR)
        year = intent.getStringExtra(ARG_YEAR)
        teamLevel = intent.getStringExtra(ARG_TEAM_LEVEL)
        role = intent.getStringExtra(ARG_ROLE)
        isCurrentSeason = intent.getBooleanExtra(ARG_IS_CURRENT_SEASON, false)
        allSeasonId = intent.getStringExtra(ARG_ALL_SEASON_ID)
        sport = intent.getStringExtra(ARG_SPORT)
        gender = intent.getStringExtra(ARG_GENDER)
        schoolCity = intent.getStringExtra(ARG_SCHOOL_CITY)
        schoolState = intent.getStringExtra(ARG_SCHOOL_STATE)
    }

    /**
     * deletedAthletes holds whatever the most recent roster result set, so it can be empty before
     * the first load returns.
     */
    private fun startDeletedAthleteActivity() {
        deletedAthleteActivityStartForResult.launch(
            DeletedAthleteActivity.getDeletedAthleteActivityIntent(
                this,
                schoolId,
                sportSeasonId,
                schoolName,
                schoolColor,
                deletedAthletes,
                sport
            )
        )
    }

    /**
     * Builds adapters, toolbar, labels, click handlers and the invite-coach texts; the page-view
     * id is set here too, just before initAd, which uses it.
     */
    private fun initUi(savedInstanceState: Bundle?) {
        // The trailing lambda runs when an athlete row asks to edit, opening the same sheet used
        // for adding but with that athlete passed in.
        athleteAdapter = AthleteAdapter(
            athleteRosters,
            schoolName,
            schoolColor,
            schoolCity,
            schoolState,
            role
        ) {
            showAddEditAthlete(it)
        }
        binding.recyclerViewAthletes.adapter = athleteAdapter
        // The first lambda opens the coach detail screen for a staff row, the second opens the
        // edit sheet for it.
        staffAdapter = StaffAdapter(staffRoster, role, {
            CoachDetailActivity.start(
                this,
                it.userId,
                it.fullName,
                schoolColor,
                it.position,
                it.photoUrl
            )
        }, {
            showAddEditStaff(it)
        })
        binding.recyclerViewStaff.adapter = staffAdapter
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setBackgroundColor(MpUtil.getSchoolColor(this, schoolColor))
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        setStatusColor()

        // The year extra is a two-digit suffix; year "24" gives "2024 " followed by the staff
        // string, and the real count is appended once staff load.
        binding.staffLabel.text = "20$year ${getString(R.string.staff)}"
        binding.athleteLabel.text = "20$year $teamLevel ${getString(R.string.team)}"
        binding.suggestEdit.text = getSpannedStringForSuggestEdit()
        binding.suggestEdit.setOnClickListener {
            WebViewActivity.start(
                this,
                WebViewModel(
                    "Submit Corrections",
                    "https://support.obdevex.com/hc/en-us/requests/new",
                    "",
                    getString(R.string.ad_id_following),
                ),
                allSeasonId.orEmpty()
            )
        }
        // Built from two string resources around the year, e.g. the first message, " 24 ", then
        // the season string.
        itemNoAthleteBinding.noAthleteText.text =
            getString(R.string.no_athlete_msg_1) + " " + year + " " + getString(R.string.season)
        binding.noTeamImage.text = getSpannedStringForNoTeamImage()
        // Guest users get the login dialog instead of the image chooser; the edit-photo button
        // below has no such check because it is only shown to admins.
        binding.noTeamImage.setOnClickListener {
            if (MpUtil.isGuestUser(mSharedPreferences)) {
                GuestLoginDialog(this).show()
                return@setOnClickListener
            }
            showImageSelectorDialog()
        }
        binding.editPhoto.setOnClickListener {
            showImageSelectorDialog()
        }
        binding.editPhoto.setShadowLayer(20f, 0f, 0f, Color.BLACK)
        binding.deletedAthletes.setOnClickListener { startDeletedAthleteActivity() }
        // Copy only runs after the user confirms; the result is not handled here, the view model
        // is expected to update its LiveData.
        copyRosterBinding.copyRoster.setOnClickListener {
            MaterialAlertDialogBuilder(this, R.style.ObdeVex_AlertDialog)
                .setTitle(getString(R.string.copy_roster_title))
                .setMessage(getString(R.string.copy_roster_msg))
                .setPositiveButton(getString(R.string.copy)) { _, _ ->
                    viewModel.copyRoster(schoolId, sportSeasonId)
                }
                .setNegativeButton(R.string.cancel, null)
                .show()
        }
        binding.sort.setOnClickListener {
            showFilter()
        }
        setFloatingButtons()
        copyRosterBinding.copyRoster.background.setTint(schoolColorInt)
        inviteHeadCoachBinding.inviteHeadCoach.background.setTint(schoolColorInt)
        innerInviteHeadCoachBinding.inviteHeadCoach2.background.setTint(schoolColorInt)
        // The current season asks users to invite a head coach; a past season asks them to submit
        // or add one. Both cards get their own texts.
        if (isCurrentSeason) {
            inviteHeadCoachBinding.helpTheTeamGetStartedTitle.text =
                getString(R.string.help_the_team_get_started)
            inviteHeadCoachBinding.helpTheTeamGetStartedMsg.text =
                getString(R.string.invite_head_coach_msg)
            inviteHeadCoachBinding.inviteHeadCoach.text =
                getString(R.string.invite_head_coach)
            innerInviteHeadCoachBinding.helpTheTeamGetStartedTitle2.text =
                getString(R.string.help_the_team_get_started)
            innerInviteHeadCoachBinding.helpTheTeamGetStartedMsg2.text =
                getString(R.string.invite_head_coach_msg)
            innerInviteHeadCoachBinding.inviteHeadCoach2.text =
                getString(R.string.invite_head_coach)
        } else {
            inviteHeadCoachBinding.helpTheTeamGetStartedTitle.text =
                getString(R.string.who_was_the_head_coach)
            inviteHeadCoachBinding.helpTheTeamGetStartedMsg.text =
                getString(R.string.submit_head_coach_msg)
            inviteHeadCoachBinding.inviteHeadCoach.text =
                getString(R.string.submit_head_coach)
            innerInviteHeadCoachBinding.helpTheTeamGetStartedTitle2.text =
                getString(R.string.add_head_coach)
            innerInviteHeadCoachBinding.helpTheTeamGetStartedMsg2.text =
                getString(R.string.add_head_coach_msg)
            innerInviteHeadCoachBinding.inviteHeadCoach2.text =
                getString(R.string.add_head_coach_name)
        }
        inviteHeadCoachBinding.inviteHeadCoach.setOnClickListener {
            inviteCoach()
        }
        innerInviteHeadCoachBinding.inviteHeadCoach2.setOnClickListener {
            inviteCoach()
        }
        // Admins do not get the suggest-edit link; the spacer is shown in exactly the opposite
        // cases.
        binding.suggestEdit.visibility = if (role == "Admin") View.GONE else View.VISIBLE
        binding.suggestEditSpace.visibility = if (role != "Admin") View.VISIBLE else View.GONE
        // A fresh id on first creation; on recreation the saved one is reused so analytics and ads
        // stay tied to one page view.
        mPageViewGuid = if (savedInstanceState == null) {
            MpUtil.genPageViewGuid()
        } else {
            savedInstanceState.getString("state_page_view_guid")!!
        }
        initAd()
    }

    /**
     * Builds a support form URL carrying the sport season, school and all-season ids as query
     * parameters and opens it in WebViewActivity.
     */
    private fun inviteCoach() {
        val urlBuilder =
            "https://support.obdevex.com/hc/en-us/requests/new?ticket_form_id=1260804029810".toHttpUrlOrNull()
                ?.newBuilder()
        urlBuilder?.addQueryParameter("ssid", sportSeasonId)?.addQueryParameter("schoolid", schoolId)
            ?.addQueryParameter("allseasonid", allSeasonId)
        // Title choice: current season gives invite_coach; otherwise an empty athlete list gives
        // submit_coach, and any athletes give add_coach.
        WebViewActivity.start(
            this, WebViewModel(
                if (isCurrentSeason) getString(R.string.invite_coach) else if (athleteRosters.isEmpty()) getString(
                    R.string.submit_coach
                ) else getString(R.string.add_coach),
                urlBuilder?.build().toString(),
                schoolColor ?: "",
                getString(R.string.ad_id_following)
            ),
            allSeasonId.orEmpty()
        )
    }

    /**
     * Tapping an entry reloads the roster with the entry's position as the fourth argument, so the
     * order of R.array.roster_filter decides which sort is asked for.
     */
    private fun showFilter() {
        val stringArray: Array<out String> = resources.getStringArray(R.array.roster_filter)
        val alertDialogBuilder = MaterialAlertDialogBuilder(this, R.style.ObdeVex_AlertDialog)
        alertDialogBuilder
            .setTitle(R.string.sort_athletes_by)
            .setItems(stringArray) { _, pos ->
                viewModel.getRosters(schoolId, sportSeasonId, role, pos)
            }
        alertDialogBuilder.create()
        alertDialogBuilder.show()
    }

    /**
     * The expanding add menu is admin-only; the athlete and staff mini buttons start hidden and
     * the main button collapsed to its icon.
     */
    private fun setFloatingButtons() {
        if (role == "Admin") {
            binding.addFab.visibility = View.VISIBLE
        } else {
            binding.addFab.visibility = View.GONE
        }
        binding.addFab.setBackgroundColor(schoolColorInt)
        binding.addStaff.setColorFilter(schoolColorInt)
        binding.addAthlete.setColorFilter(schoolColorInt)
        binding.addAthlete.visibility = View.GONE
        binding.addAthleteLabel.visibility = View.GONE
        binding.addStaff.visibility = View.GONE
        binding.addStaffLabel.visibility = View.GONE
        binding.addFab.shrink()
        binding.addFab.setOnClickListener {
            performFabClick()
        }
        // After opening a sheet, performClick on the main button runs performFabClick again, which
        // closes the menu.
        binding.addAthlete.setOnClickListener {
            showAddEditAthlete()
            binding.addFab.performClick()
        }
        binding.addStaff.setOnClickListener {
            showAddEditStaff()
            binding.addFab.performClick()
        }
    }

    /**
     * Whether addAthlete is GONE is the only record of the menu state; opening reveals the
     * buttons, dims with the shadow view and darkens the system bars, closing plays the reverse.
     */
    private fun performFabClick() {
        if (binding.addAthlete.visibility == View.GONE) {
            binding.shadowView.visibility = View.VISIBLE
            binding.addAthlete.visibility = View.VISIBLE
            binding.addStaff.visibility = View.VISIBLE
            binding.addStaffLabel.visibility = View.VISIBLE
            binding.addAthleteLabel.visibility = View.VISIBLE
            val jumpFromDown = AnimationUtils.loadAnimation(this, R.anim.jump_from_down)
            binding.addAthlete.startAnimation(jumpFromDown)
            binding.addStaff.startAnimation(jumpFromDown)
            binding.addAthleteLabel.startAnimation(jumpFromDown)
            binding.addStaffLabel.startAnimation(jumpFromDown)
            rotateFabForward()
            window.navigationBarColor = ContextCompat.getColor(this, R.color.color_analyst_timeline_comment)
            setStatusColor(MpUtil.getDarkenColor(this, schoolColor))
        } else {
            // The mini buttons stay visible until the jump-down animation ends, and the listener
            // then hides them; hiding them right away would cut the animation off.
            binding.shadowView.visibility = View.GONE
            val jumpToDown = AnimationUtils.loadAnimation(this, R.anim.jump_to_down)
            binding.addStaff.startAnimation((jumpToDown))
            binding.addAthlete.startAnimation((jumpToDown))
            binding.addStaffLabel.startAnimation(jumpToDown)
            binding.addAthleteLabel.startAnimation(jumpToDown)
            rotateFabBackward()
            jumpToDown.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    binding.addStaff.visibility = View.GONE
                    binding.addAthlete.visibility = View.GONE
                    binding.addStaffLabel.visibility = View.GONE
                    binding.addAthleteLabel.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }

            })
            // Restores the plain school color on the status bar and the card background on the
            // navigation bar.
            setStatusColor(schoolColorInt)
            window.navigationBarColor = ContextCompat.getColor(this, R.color.color_card_bg_2)
        }

    }

    /**
     * Turns the main button 135 degrees in 300 ms, with the overshoot interpolator swinging it
     * past the target before it settles.
     */
    private fun rotateFabForward() {
        ViewCompat.animate(binding.addFab)
            .rotation(135.0F)
            .withLayer()
            .setDuration(300)
            .setInterpolator(OvershootInterpolator(10F))
            .start()
    }

    /**
     * Same timing and overshoot as rotateFabForward, going back to 0 degrees.
     */
    private fun rotateFabBackward() {
        ViewCompat.animate(binding.addFab)
            .rotation(0.0F)
            .withLayer()
            .setDuration(300)
            .setInterpolator(OvershootInterpolator(10F))
            .start()
    }

    /**
     * A null athlete means adding a new one; a row's athlete means editing it. The sheet's
     * callback reloads the roster after a save.
     */
    private fun showAddEditAthlete(athleteRoster: AthleteRoster? = null) {
        callOmnitureForAthleteManage(athleteRoster)
        AddAthleteBottomSheetDialog(
            schoolColor,
            schoolId,
            sportSeasonId,
            sport,
            gender,
            athleteRoster
        ) {
            viewModel.getRosters(
                schoolId, sportSeasonId, role
            )
        }.show(
            supportFragmentManager,
            "AddAthleteBottomSheet"
        )
    }

    /**
     * A null staff entry means adding; the callback reloads the roster and shows the
     * success_30_mins_time snackbar.
     */
    private fun showAddEditStaff(staffRoster: StaffRoster? = null) {
        callOmnitureForStaffManage(staffRoster)
        AddStaffBottomSheetDialog(schoolColor, schoolId, sportSeasonId, staffRoster) {
            viewModel.getRosters(
                schoolId, sportSeasonId, role
            )
            MpUtil.showSnackBar(binding.root, getString(R.string.success_30_mins_time))
        }.show(
            supportFragmentManager,
            "AddStaffBottomSheet"
        )
    }

    /**
     * Custom list dialog: the click listener needs the created AlertDialog so it can dismiss it,
     * which is why create runs before the listener is attached.
     */
    private fun showImageSelectorDialog() {
        callOmnitureUploadPhotoHere()
        val alertDialogBuilder = AlertDialog.Builder(
            this, R.style.ObdeVex_AlertDialog

        )
        alertDialogBuilder.setTitle(R.string.choose)

        val dataList = mutableListOf<String>()
        dataList.addAll(resources.getStringArray(R.array.image_dialog_actions))
        alertDialogBuilder.setCancelable(true)
        val adapter = ArrayAdapter(
            this, R.layout.textview, dataList.toTypedArray()
        )
        val view = layoutInflater.inflate(R.layout.list_msg_dialog, null)
        val text = view.findViewById<TextView>(R.id.tv_msg)
        text.text = getString(R.string.photo_requirement_message_for_team)
        val listView = view.findViewById<ListView>(R.id.lv_items)
        listView.adapter = adapter
        alertDialogBuilder.setView(view)
        val alert = alertDialogBuilder.create()
        listView.setOnItemClickListener { _, _, i, _ ->
            alert.dismiss()
            // Position 0 opens the image picker, 1 deletes the team photo; other positions do
            // nothing, so the order of R.array.image_dialog_actions must match.
            when (i) {
                0 -> imagePickerActivityStartForResult.launch(
                    Intent(
                        this,
                        ImagePickerActivity::class.java
                    )
                )

                1 -> viewModel.deleteTeamImage(schoolId, sportSeasonId)
            }
        }
        alert.show()
    }

    /**
     * Offsets come from the lengths of the phrase pieces: 11 + 18 + 34 + 1 = 64, so "Suggest an
     * edit." (64 to 80) is colored, and characters 11 to 29, " publicly sourced.", are bold.
     */
    private fun getSpannedStringForSuggestEdit(): SpannableString {
        val msg =
            "Our data is publicly sourced. Something look off or incomplete? Suggest an edit."
        val spannableString = SpannableString(msg)
        val color = ContextCompat.getColor(this, R.color.filter_color)
        // The +1 skips the space in front of "Suggest"; the pieces have to match msg exactly or
        // the spans land on the wrong characters.
        val start =
            "Our data is".length + " publicly sourced.".length + " Something look off or incomplete?".length + 1
        val stop = spannableString.length
        spannableString.setSpan(
            ForegroundColorSpan(color),
            start,
            stop,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            "Our data is".length,
            "Our data is".length + " publicly sourced.".length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * "Do you have a team photo?" is 25 characters and " Upload it" is 10, so characters 35 to 41,
     * " here.", take the color and 0 to 25 are bold.
     */
    private fun getSpannedStringForNoTeamImage(): SpannableString {
        val msg = "Do you have a team photo? Upload it here."
        val spannableString = SpannableString(msg)
        val color = ContextCompat.getColor(this, R.color.filter_color)
        spannableString.setSpan(
            ForegroundColorSpan(color),
            "Do you have a team photo?".length + " Upload it".length,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            "Do you have a team photo?".length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * With no argument the status bar gets the school color; performFabClick passes a darker shade
     * while the add menu is open.
     */
    private fun setStatusColor(
        @ColorInt color: Int? = null
    ) {
        // Without this flag the window does not draw the status bar background, so statusBarColor
        // would not show.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        if (color == null) {
            window.statusBarColor = MpUtil.getSchoolColor(this, schoolColor)
        } else {
            window.statusBarColor = color
        }


    }

    private fun observeViewModel() {
        // The scroll view is hidden during a roster load so stale content is not shown next to the
        // spinner.
        viewModel.loading.observe(this) {
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
            binding.nestedScrollView.visibility = if (it) View.GONE else View.VISIBLE
        }
        // One non-cancelable loading dialog is built up front and shown or dismissed by each
        // uploadImageLoading value.
        val builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
        builder.setView(R.layout.layout_loading_dialog)
        val dialog = builder.create()
        viewModel.uploadImageLoading.observe(this) {
            if (it) {
                dialog.show()
            } else {
                dialog.dismiss()
            }
        }

        viewModel.uploadImageResponse.observe(this) {
            // Every value except noPreviousSeason, null included, reloads the roster; only
            // photoUploaded also shows the saved dialog.
            if (it == null || it != viewModel.noPreviousSeason) {
                viewModel.getRosters(schoolId, sportSeasonId, role)
                if (it != null && it == viewModel.photoUploaded) {
                    showAlertDialog(R.string.team_image_upload_msg)
                }
            }
        }
        viewModel.rostersResponse.observe(this) { rosterModel ->
            if (rosterModel != null) {
                // A non-blank photo URL shows the image, with the edit button for admins only; a
                // blank one shows the upload prompt.
                if (rosterModel.teamPhotoUrl.isNotBlank()) {
                    Glide.with(binding.teamImage.context)
                        .load(rosterModel.teamPhotoUrl)
                        .placeholder(R.drawable.background_placeholder_color_flat)
                        .centerCrop()
                        .into(binding.teamImage)
                    binding.teamImage.visibility = View.VISIBLE
                    if (role == "Admin") {
                        binding.editPhoto.visibility = View.VISIBLE
                    } else {
                        binding.editPhoto.visibility = View.GONE
                    }
                    binding.noTeamImage.visibility = View.GONE
                } else {
                    binding.teamImage.visibility = View.GONE
                    binding.editPhoto.visibility = View.GONE
                    binding.noTeamImage.visibility = View.VISIBLE
                }
                // Deleted athletes are split off the same response: active ones feed the adapter,
                // deleted ones the deleted-athletes screen, whose link admins see only when the
                // list is non-empty.
                athleteRosters.clear()
                athleteRosters.addAll(rosterModel.athleteRoster.filter { !it.isDeleted })
                deletedAthletes.clear()
                deletedAthletes.addAll(rosterModel.athleteRoster.filter { it.isDeleted })
                if (deletedAthletes.isNotEmpty() && role == "Admin") {
                    binding.deletedAthletes.visibility = View.VISIBLE
                } else {
                    binding.deletedAthletes.visibility = View.GONE
                }
                athleteAdapter?.notifyDataSetChanged()
                // With no active athletes, admins see the copy-roster card and others the
                // no-athlete message, and sorting is hidden.
                if (athleteRosters.isEmpty()) {
                    binding.sort.visibility = View.GONE
                    if (role == "Admin") {
                        copyRosterBinding.copyRosterContainer.visibility = View.VISIBLE
                        itemNoAthleteBinding.noAthleteContainer.visibility = View.GONE
                    } else {
                        itemNoAthleteBinding.noAthleteContainer.visibility = View.VISIBLE
                        copyRosterBinding.copyRosterContainer.visibility = View.GONE
                    }
                    binding.recyclerViewAthletes.visibility = View.GONE
                } else {
                    binding.sort.visibility = View.VISIBLE
                    itemNoAthleteBinding.noAthleteContainer.visibility = View.GONE
                    copyRosterBinding.copyRosterContainer.visibility = View.GONE
                    binding.recyclerViewAthletes.visibility = View.VISIBLE
                    // Adds the count, e.g. year "24" with three athletes gives "2024 ", the team
                    // level, the team string and " (3)".
                    binding.athleteLabel.text =
                        "20$year $teamLevel ${getString(R.string.team)} (${athleteRosters.size})"
                }
                staffRoster.clear()
                staffRoster.addAll(rosterModel.staffRoster)
                // No staff and no athletes shows the large invite card; no staff alone shows the
                // smaller inner card; both cards are hidden only when staff exist.
                if (staffRoster.isEmpty() && athleteRosters.isEmpty()) {
                    inviteHeadCoachBinding.inviteHeadCoachContainer.visibility = View.VISIBLE
                } else if (staffRoster.isEmpty()) {
                    innerInviteHeadCoachBinding.innerInviteCoachContainer.visibility = View.VISIBLE
                } else {
                    inviteHeadCoachBinding.inviteHeadCoachContainer.visibility = View.GONE
                    innerInviteHeadCoachBinding.innerInviteCoachContainer.visibility = View.GONE
                }
                // The staff label only gets a count when staff exist; otherwise it keeps the text
                // set in initUi.
                if (staffRoster.isNotEmpty()) {
                    binding.staffLabel.text =
                        "20$year ${getString(R.string.staff)} (${staffRoster.size})"
                }
                staffAdapter?.notifyDataSetChanged()
            }
        }
    }

    private fun showAlertDialog(messageId: Int) {
        MaterialAlertDialogBuilder(this, R.style.ObdeVex_AlertDialog)
            .setTitle(R.string.saved)
            .setMessage(messageId)
            .setPositiveButton(R.string.ok, null).show()
    }

    /**
     * While the add menu is open, back closes it by running the main button's click instead of
     * leaving the screen.
     */
    override fun onBackPressed() {
        if (binding.addAthlete.visibility == View.VISIBLE) {
            binding.addFab.performClick()
            return
        }
        super.onBackPressed()
    }

    /**
     * The timer MpUtil.initAd returns is kept so the lifecycle callbacks can pause and resume ad
     * loading; the page-view id must be set before this runs.
     */
    private fun initAd() {
        countDownTimer = MpUtil.initAd(
            binding.bannerAd.adContainer,
            getString(R.string.ad_id_following),
            "team",
            mPageViewGuid,
            mSharedPreferences,
            this
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("state_page_view_guid", mPageViewGuid)
    }

    override fun onPause() {
        super.onPause()
        countDownTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Restarts the ad timer each time the screen resumes after onPause cancelled it; the
        // page-view analytics call also fires on every resume.
        countDownTimer?.start()
        callOmniture()
    }

    /**
     * Page-view analytics for the roster home, filled with the team context; null strings become
     * empty, while state and city are passed through as they are.
     */
    private fun callOmniture() {
        OmnitureUtils.callOmniture(
            "roster-home",
            "team_roster",
            mPageViewGuid,
            "team|roster|roster-home|utility**",
            "roster-home",
            gender ?: "",
            teamLevel ?: "",
            sport ?: "",
            schoolName ?: "",
            schoolState,
            "",
            "",
            "",
            schoolId ?: "",
            "",
            "",
            "",
            "",
            "",
            mSharedPreferences,
            city = schoolCity
        )
    }

    /**
     * Click-tracking event sent every time the image chooser opens, from either the upload prompt
     * or the edit-photo button.
     */
    private fun callOmnitureUploadPhotoHere() {
        OmnitureUtils.callOmnitureForClickTracking(
            "team-photo",
            "roster",
            "team",
            "click",
            "Upload here",
            "team-photo",
            "team_roster",
            mPageViewGuid,
            "team|roster|team-photo|utility",
            "team-photo",
            gender ?: "",
            teamLevel ?: "",
            sport ?: "",
            schoolName ?: "",
            schoolState ?: "",
            "",
            "",
            "",
            schoolId ?: "",
            "",
            "",
            "",
            "",
            "",
            mSharedPreferences,
            city = schoolCity
        )
    }

    /**
     * For a new athlete the name and id slots are empty strings; for an edit they carry the
     * athlete's fullName and athleteId.
     */
    private fun callOmnitureForAthleteManage(athleteRoster: AthleteRoster?) {
        OmnitureUtils.callOmniture(
            "athlete-manage",
            "team_roster",
            mPageViewGuid,
            "team|roster|athlete-manage|utility",
            "athlete-manage",
            gender ?: "",
            teamLevel ?: "",
            sport ?: "",
            schoolName ?: "",
            schoolState,
            "",
            "",
            athleteRoster?.fullName ?: "",
            schoolId ?: "",
            athleteRoster?.athleteId ?: "",
            "",
            "",
            "",
            "",
            mSharedPreferences,
            city = schoolCity
        )
    }

    /**
     * Same event shape as the athlete one, with only the staff member's full name filled in.
     */
    private fun callOmnitureForStaffManage(staffRoster: StaffRoster?) {
        OmnitureUtils.callOmniture(
            "staff-manage",
            "team_roster",
            mPageViewGuid,
            "team|roster|staff-manage|utility",
            "staff-manage",
            gender ?: "",
            teamLevel ?: "",
            sport ?: "",
            schoolName ?: "",
            schoolState,
            "",
            "",
            staffRoster?.fullName ?: "",
            schoolId ?: "",
            "",
            "",
            "",
            "",
            "",
            mSharedPreferences,
            city = schoolCity
        )
    }

    /**
     * Extra keys are short strings used only between start and getData; changing one means
     * changing both sides.
     */
    companion object {
        private const val ARG_SCHOOL_ID = "0"
        private const val ARG_SPORT_SEASON_ID = "1"
        private const val ARG_SCHOOL_NAME = "2"
        private const val ARG_SCHOOL_COLOR = "3"
        private const val ARG_YEAR = "4"
        private const val ARG_TEAM_LEVEL = "5"
        private const val ARG_ROLE = "6"
        private const val ARG_IS_CURRENT_SEASON = "7"
        private const val ARG_ALL_SEASON_ID = "8"
        private const val ARG_SPORT = "9"
        private const val ARG_GENDER = "10"

        private const val ARG_SCHOOL_CITY = "11"
        private const val ARG_SCHOOL_STATE = "12"

        /**
         * Launches the roster screen; every value is optional except isCurrentSeason, and city and
         * state default to empty strings rather than null.
         */
        fun start(
            context: Context,
            schoolId: String? = null,
            sportSeasonId: String? = null,
            schoolName: String? = null,
            schoolColor: String? = null,
            year: String? = null,
            teamLevel: String? = null,
            role: String? = null,
            isCurrentSeason: Boolean,
            allSeasonId: String? = null,
            sport: String? = null,
            gender: String? = null,
            city: String? = "",
            state: String? = ""
        ) = with(context) {
            // with(context) makes this refer to the given context, so the intent and startActivity
            // use it and not the activity.
            val intent = Intent(this, RosterActivity::class.java)
            val bundle = Bundle()
            bundle.putString(ARG_SCHOOL_ID, schoolId)
            bundle.putString(ARG_SPORT_SEASON_ID, sportSeasonId)
            bundle.putString(ARG_SCHOOL_NAME, schoolName)
            bundle.putString(ARG_SCHOOL_COLOR, schoolColor)
            bundle.putString(ARG_YEAR, year)
            bundle.putString(ARG_TEAM_LEVEL, teamLevel)
            bundle.putString(ARG_ROLE, role)
            bundle.putBoolean(ARG_IS_CURRENT_SEASON, isCurrentSeason)
            bundle.putString(ARG_ALL_SEASON_ID, allSeasonId)
            bundle.putString(ARG_SPORT, sport)
            bundle.putString(ARG_GENDER, gender)
            bundle.putString(ARG_SCHOOL_CITY, city)
            bundle.putString(ARG_SCHOOL_STATE, state)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }
}
