/*
 * Shows the signed-in user's profile screen, adapting sections, image handling and profile loading
 * to a user type worked out from the roles stored in shared preferences. onCreate injects
 * dependencies and builds the view model, then init loads roles, fills views from cached
 * preferences, wires clicks and observers, and requests the profile. getUserType both classifies
 * the user and stores the matching Role in the role field, and later calls read that field for
 * ids. View model results update the UI and preferences, while the static
 * MpConstants.LOCAL_PHOTO_URI carries a freshly uploaded photo across screens. Sign-out clears
 * local data and third-party session state and returns to the login chooser.
 */
package com.obdevex.mpscoreboard.ui.profiles

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.obdevex.mpscoreboard.BuildConfig
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ActivityProfileBinding
import com.obdevex.mpscoreboard.model.WebViewModel
import com.obdevex.mpscoreboard.model.login.loginv2.Role
import com.obdevex.mpscoreboard.model.profile.Profile
import com.obdevex.mpscoreboard.model.profile.ProfileTeam
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.ImagePickerActivity
import com.obdevex.mpscoreboard.ui.WebViewActivity
import com.obdevex.mpscoreboard.ui.athletedetail.AthleteDetailsActivity
import com.obdevex.mpscoreboard.ui.coachdetail.CoachDetailActivity
import com.obdevex.mpscoreboard.ui.contribution.ContributionActivity
import com.obdevex.mpscoreboard.ui.gettingstarted.registrationloginchooser.RegistrationLoginChooserActivity
import com.obdevex.mpscoreboard.ui.notification.NotificationTeamListActivity
import com.obdevex.mpscoreboard.ui.profiles.athleticdirector.AthleticDirectorTeamsActivity
import com.obdevex.mpscoreboard.ui.profiles.claimedprofiles.ClaimedProfilesActivity
import com.obdevex.mpscoreboard.ui.profiles.manageprofiles.ManageTeamsActivity
import com.obdevex.mpscoreboard.ui.profiles.personalinformation.EditPersonalInformationActivity
import com.obdevex.mpscoreboard.ui.setting.SettingActivity
import com.obdevex.mpscoreboard.ui.specialoffers.SpecialOffersActivity
import com.obdevex.mpscoreboard.utils.MpConstants
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import com.obdevex.mpscoreboard.utils.MpUtil
import com.urbanairship.UAirship
import io.branch.referral.Branch
import java.util.ArrayList
import java.util.Calendar
import javax.inject.Inject

/**
 * Single activity class; its state is the loaded Profile, the cached role list and the Role chosen
 * by getUserType.
 */
class ProfileActivity : AppCompatActivity() {

    companion object {
        /**
         * Builds a plain explicit intent with no extras; everything the screen shows is read from
         * injected preferences and the view model.
         */
        fun getProfileIntent(context: Context): Intent {
            return Intent(context, ProfileActivity::class.java)
        }
    }

    /**
     * Handles the result of ImagePickerActivity; nothing happens when the picker is cancelled.
     */
    private val imagePickerActivityStartForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode === RESULT_OK) {
                val filePath = result.data?.getStringExtra(ImagePickerActivity.RESULT_URI)
                val imagePath = result.data?.getStringExtra(ImagePickerActivity.RESULT_PATH)
                // Athletes upload against their role's accessId1, while every other user type uses
                // the overload without an id; getUserType also refreshes the role field here.
                if (getUserType() == "CAREERADMIN_ATHLETE") {
                    viewModel.uploadImage(
                        role?.accessId1,
                        imagePath,
                        filePath?.let { Uri.parse(it) }
                    )
                } else {
                    viewModel.uploadImage(imagePath, filePath?.let { Uri.parse(it) })
                }
                // Shows the picked file at once, before the upload finishes; caching is off so a
                // previous image for the same source is not reused.
                Glide.with(binding.athleteImage)
                    .load(filePath)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .circleCrop()
                    .into(binding.athleteImage)
            }
        }
    /**
     * View binding, assigned in onCreate before any view is touched.
     */
    private lateinit var binding: ActivityProfileBinding

    /**
     * gson object used to parse the stored user roles
     */
    @Inject
    lateinit var mGson: Gson

    /**
     * A tracker for a page view unique identifier.
     */
    private lateinit var mPageViewGuid: String

    /**
     * Default Shared preferences to used app related setting like: user object, preferences object or user details.
     */
    @Inject
    lateinit var mSharedPreferences: SharedPreferences


    /**
     * Launcher for the personal information editor, registered at construction as the Activity
     * Result API requires.
     */
    private val editPersonalInformationActivity = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A successful edit may have changed the stored name, so it is re-read from
            // preferences and the profile is fetched again.
            binding.athleteName.text = MpSharedPrefs.getUserName(mSharedPreferences)
            getUserProfile()
        }
    }

    /**
     * Last non-null profile from the view model; stays null until the first response arrives,
     * which disables the full profile button.
     */
    private var profile: Profile? = null
    /**
     * Set only as a side effect of getUserType and left null when no role matches, as for fans;
     * getCareerId and getSchoolId then return null.
     */
    private var role:Role?= null
    /**
     * Obtained in onCreate from the default factory, so it survives configuration changes.
     */
    private lateinit var viewModel: ProfileViewModel
    /**
     * Local copy of the stored roles, filled by getData; getUserType scans it on every call.
     */
    private val roles: MutableList<Role> = ArrayList()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before init, because mGson and mSharedPreferences are used right
        // away.
        ObdeVexApp.mAppComponent.inject(this)
        // One identifier per activity instance, shared by every tracking call made from this
        // screen.
        mPageViewGuid = MpUtil.genPageViewGuid()
        binding = ActivityProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel =
            ViewModelProvider(this, defaultViewModelProviderFactory)[ProfileViewModel::class.java]
        // Runs after the view model exists, since init both observes it and asks it for the
        // profile.
        init()
    }

    /**
     * init function loads the roles, sets up the views, click listeners and observers, then requests the profile.
     */
    private fun init() {
        // Roles must be loaded first: getUserType, called from the later steps, reads this list.
        getData()
        initUi()
        setOnClickListener()
        observeViewModel()
        getUserProfile()
    }

    /**
     * getData this method loads the user roles stored in the shared preferences.
     */
    private fun getData() {
        // Clearing first keeps a repeated call from duplicating entries.
        roles.clear()
        roles.addAll(MpSharedPrefs.getUserRoles(mSharedPreferences, mGson))
    }

    /**
     * initUi method used to init the value of the views.
     */
    private fun initUi() {
        // Name and email come from cached preferences so the header shows before the network
        // profile arrives; setData later replaces the name.
        binding.athleteName.text = MpSharedPrefs.getUserName(mSharedPreferences)
        binding.emailAddress.text = MpSharedPrefs.getUserEmail(mSharedPreferences)
        // Version label is the app_version string followed by a space and the build's version
        // name.
        binding.versionName.text = getString(R.string.app_version) + " ${BuildConfig.VERSION_NAME}"
        binding.copyRightText.text=getString(R.string.copyright_message).replace("YEAR",""+Calendar.getInstance().get(Calendar.YEAR))
        loadImage()

        // The caller receives RESULT_OK unless sign-out later overrides it with RESULT_CANCELED.
        setResult(Activity.RESULT_OK)

        val userRoles = MpSharedPrefs.getUserRoles(mSharedPreferences, mGson)
        // Classification here uses MpUtil.getUserType, not this class's getUserType, and it does
        // not change the role field.
        val userType = MpUtil.getUserType(this, userRoles)

        // Both optional sections start hidden and are only turned back on by the role checks
        // below.
        hideManageTeams()
        hideMyTeams()

        // For any of the three admin types, each section depends on its own role check, so a user
        // who holds several roles can see several sections at once.
        when (userType) {
            "CAREERADMIN_ATHLETE", "CAREERADMIN_ATHLETIC_DIRECTOR", "CAREERADMIN_COACH" -> {
                binding.obdevexProfile.text = getString(R.string.obdevex_profile)
                if(MpUtil.hasAthleteRole(userRoles)){
                    showMyTeams()
                }else{
                    hideMyTeams()
                }
                if (MpUtil.hasCoachRole(this@ProfileActivity, userRoles)) {
                    showManageTeams()
                }else{
                    hideManageTeams()
                }
                if(MpUtil.hasADRole(userRoles)){
                    showAD()
                }else{
                    hideAD()
                }
            }

            else -> {
                // All other types get the generic title and no team sections; the athletic
                // director section keeps its layout visibility.
                binding.obdevexProfile.text = getString(R.string.profiles)
                hideMyTeams()
            }
        }

    }

    /**
     * These show and hide pairs switch every view of a section together, so a label never appears
     * without its icon and click area.
     */
    private fun showManageTeams() {
        binding.manageTeams.visibility= View.VISIBLE
        binding.manageTeamsSubtitle.visibility= View.VISIBLE
        binding.manageTeamsIcon.visibility= View.VISIBLE
        binding.manageTeamsClick.visibility= View.VISIBLE
    }

    private fun hideManageTeams() {
        binding.manageTeams.visibility= View.GONE
        binding.manageTeamsSubtitle.visibility= View.GONE
        binding.manageTeamsIcon.visibility= View.GONE
        binding.manageTeamsClick.visibility= View.GONE
    }

    private fun showMyTeams() {
        binding.myTeams.visibility= View.VISIBLE
        binding.myTeamsIcon.visibility= View.VISIBLE
        binding.myTeamsClick.visibility= View.VISIBLE
    }

    private fun hideMyTeams() {
        binding.myTeams.visibility= View.GONE
        binding.myTeamsIcon.visibility= View.GONE
        binding.myTeamsClick.visibility= View.GONE
    }

    private fun showAD() {
        binding.athleticDirector.visibility= View.VISIBLE
        binding.athleticDirectorIcon.visibility= View.VISIBLE
        binding.athleticDirectorClick.visibility= View.VISIBLE
    }

    private fun hideAD() {
        binding.athleticDirector.visibility= View.GONE
        binding.athleticDirectorIcon.visibility= View.GONE
        binding.athleticDirectorClick.visibility= View.GONE
    }

    /**
     * setOnClickListener method used to specify click events for the views.
     */
    private fun setOnClickListener() {
        // Click wiring; the handlers read profile and role when clicked, so they use whatever has
        // loaded by then.
        binding.back.setOnClickListener { view -> finish() }
        binding.appSettings.setOnClickListener { view: View ->
            startActivity(
                Intent(
                    view.context, SettingActivity::class.java
                )
            )
        }
        binding.specialOffers.setOnClickListener { view: View ->
            startActivity(
                Intent(
                    view.context, SpecialOffersActivity::class.java
                )
            )
        }
        binding.notifications.setOnClickListener { view ->
            NotificationTeamListActivity.start(
                this@ProfileActivity
            )
        }
        binding.viewFullProfile.setOnClickListener {
            // first team of the last sport team that has any
            var profileTeam: ProfileTeam? = null
            // sportTeams is read into a local once so the null check and the loop use the same
            // list.
            val sportTeams = profile?.sportTeams
            if (profile != null && sportTeams != null) {
                for (sportTeam in sportTeams) {
                    for (team in sportTeam.teams) {
                        profileTeam = team
                        break
                    }
                }
            }
            // Nothing opens before a profile has loaded.
            if (profile != null) {
                // Parent and fan types match no branch, so the click does nothing for them.
                when (getUserType()) {
                    "CAREERADMIN_ATHLETIC_DIRECTOR", "CAREERADMIN_COACH" -> {
                        // Coaches and athletic directors open the coach detail screen using the
                        // first admin team's color and title; every value may be null.
                        val adminTeam = profile?.adminTeams?.firstOrNull()
                        CoachDetailActivity.start(
                            this,
                            profile?.userId,
                            profile?.fullName,
                            adminTeam?.schoolColor1,
                            adminTeam?.adminRoleTitle,
                            profile?.photoUrl
                        )
                    }

                    "CAREERADMIN_ATHLETE" -> {
                        // The athlete screen takes non-null strings, so missing values become
                        // empty strings; with no team found, all school fields are empty.
                        AthleteDetailsActivity.start(
                            this,
                            profile?.careerId ?: "",
                            profile?.fullName ?: "",
                            profile?.photoUrl ?: "",
                            profileTeam?.schoolId ?: "",
                            profileTeam?.schoolName ?: "",
                            profileTeam?.schoolColor1 ?: ""
                        )
                    }
                }
            }
        }

        // Tracks the tap and then offers to pick or delete a photo.
        binding.athleteImage.setOnClickListener {
            callOmnitureForUpdateImage()
            this.showImageSelectorDialog()
        }
        binding.accountInfoContainer.setOnClickListener {
            startEditPersonalInformationActivity()
            callOmnitureForAccountInfo()
        }
        binding.myContributionsContainer.setOnClickListener {
            callOmnitureForContribution()
            ContributionActivity.start(
                this,
                profile?.acceptedScoreCount,
                profile?.qualityGames
            )
        }
        // Feedback and support open fixed help pages in the in-app web view; the two trailing
        // strings are left empty.
        binding.sendFeedback.setOnClickListener { view: View ->
            val model = WebViewModel(
                getString(R.string.send_feedback),
                "https://support.sampleapp.example/hc/en-us/requests/new?ticket_form_id=14520918612635",
                "",
                ""
            )
            WebViewActivity.start(view.context, model)
        }
        binding.support.setOnClickListener { view: View ->
            val model = WebViewModel(
                getString(R.string.support), "https://support.sampleapp.example/hc/en-us", "", ""
            )
            WebViewActivity.start(view.context, model)
        }
        // The social links pass isSocial = true to WebViewModel, unlike the feedback and support
        // pages.
        binding.twitter.setOnClickListener { view: View ->
            val model = WebViewModel(
                getString(R.string.twitter),
                "https://twitter.com/sampleapp",
                "",
                "",
                isSocial = true
            )
            WebViewActivity.start(view.context, model)
        }
        binding.facebook.setOnClickListener { view: View ->
            val model = WebViewModel(
                getString(R.string.facebook),
                "https://www.facebook.com/sampleapp/",
                "",
                "",
                isSocial = true
            )
            WebViewActivity.start(view.context, model)
        }
        binding.youtube.setOnClickListener { view: View ->
            val model = WebViewModel(
                getString(R.string.youtube),
                "https://m.youtube.com/sampleapp",
                "",
                "",
                isSocial = true
            )
            WebViewActivity.start(view.context, model)
        }
        binding.instagram.setOnClickListener { view: View ->
            val model = WebViewModel(
                getString(R.string.instagram),
                "https://www.instagram.com/sampleapp/?hl=en",
                "",
                "",
                isSocial = true
            )
            WebViewActivity.start(view.context, model)
        }
        binding.tiktok.setOnClickListener { view: View ->
            val model = WebViewModel(
                getString(R.string.tiktok),
                "https://www.tiktok.com/@sampleapp?lang=en",
                "",
                "",
                isSocial = true
            )
            WebViewActivity.start(view.context, model)
        }
        // Sign-out goes through a confirmation dialog first.
        binding.signOut.setOnClickListener { showLogOutAlert() }

        // Ids come from the role chosen by the latest getUserType call and are null if none
        // matched.
        binding.myTeamsClick.setOnClickListener {view->
            MyTeamsActivity.start(
                view.context,
                getCareerId(),
                role?.schoolId,
                role?.sportSeasonId
            )
        }

        binding.claimMyProfileClick.setOnClickListener {view->
            ClaimedProfilesActivity.start(
                view.context,
                getCareerId()
            )
        }

        binding.manageTeamsClick.setOnClickListener {view->
            ManageTeamsActivity.start( view.context )
        }

        // Passes the chosen role's school id, or null when no role was chosen.
        binding.athleticDirectorClick.setOnClickListener {view->
            AthleticDirectorTeamsActivity.start( view.context , getSchoolId())
        }
    }

    /**
     * Shown only after the view model reports a successful upload.
     */
    private fun showPhotoSavedAlert() {
        MaterialAlertDialogBuilder(this,R.style.ObdeVex_AlertDialog).setTitle(R.string.photo_saved)
            .setMessage(R.string.photo_saved_msg).setPositiveButton(R.string.ok, null).show()
    }

    /**
     * Picks the view model request from the user type; the same call sets role, which supplies the
     * ids passed here.
     */
    private fun getUserProfile() {
        when (getUserType()) {
            "CAREERADMIN_ATHLETE" -> {
                // Athletes and parents are looked up by accessId1, which may be null.
                viewModel.getAthleteProfiles(role?.accessId1)
                binding.viewFullProfile.visibility = View.VISIBLE
            }

            "CAREERADMIN_PARENT" -> {
                viewModel.getParentProfiles(role?.accessId1)
                // The button is hidden for parents, athletic directors and fans, but setData shows
                // it again when the loaded profile has admin teams.
                binding.viewFullProfile.visibility = View.GONE
            }

            "CAREERADMIN_ATHLETIC_DIRECTOR" -> {
                // Missing school or season ids are passed as empty strings rather than null.
                viewModel.getAdProfiles(role?.schoolId ?: "")
                binding.viewFullProfile.visibility = View.GONE
            }

            "CAREERADMIN_COACH" -> {
                viewModel.getCoachProfiles(
                    role?.schoolId ?: "",
                    role?.sportSeasonId ?: ""
                )
                binding.viewFullProfile.visibility = View.VISIBLE
            }

            else -> {
                binding.viewFullProfile.visibility = View.GONE
                viewModel.getFanProfiles()
            }
        }
    }

    /**
     * Click tracking for the contributions entry; the empty strings fill positional slots of
     * OmnitureUtils.
     */
    private fun callOmnitureForContribution() {
        OmnitureUtils.callOmnitureForClickTracking(
            "contributions",
            "membership-home",
            "membership",
            "click",
            "Contributions",
            "contributions",
            "membership ",
            mPageViewGuid,
            "membership|membership-home|contributions|",
            "contributions",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            MpSharedPrefs.getUserName(mSharedPreferences),
            "",
            "",
            "",
            "",
            "",
            "",
            mSharedPreferences
        )
    }

    /**
     * A page view is reported on every resume, so returning from any screen opened here counts
     * again.
     */
    public override fun onResume() {
        super.onResume()
        callOmniture()
    }

    /**
     * Returns accessId1 of the chosen role, or null when getUserType found no matching role.
     */
    private fun getCareerId(): String? {
        role?.let {
            return it.accessId1
        }
        return null
    }
    fun getSchoolId(): String? {
        role?.let {
            return it.schoolId
        }
        return null
    }

    /**
     * Observers are bound to this activity's lifecycle, so they stop when it is destroyed.
     */
    private fun observeViewModel() {
        // The progress bar and the scroll view are switched opposite to each other, so exactly one
        // of them is visible.
        viewModel.loading.observe(this@ProfileActivity) { isLoading: Boolean ->
            binding.progressBar.visibility =
                if (isLoading) View.VISIBLE else View.GONE
            binding.scrollView.visibility =
                if (isLoading) View.GONE else View.VISIBLE
        }
        // The counter is reset on every emission, null included, while a null profile leaves the
        // screen showing its previous data.
        viewModel.profileResponse.observe(this) { profile: Profile? ->
            viewModel.apiCounter = 0
            if (profile != null) {
                this.profile = profile
                setData()
            }
        }
        // A false result is ignored, and the current photo stays on screen.
        viewModel.deleteAthleteImageResponse.observe(this) { isImageDeleted: Boolean ->
            if (isImageDeleted) {
                // Athletes keep their photo under the career key and others under the user key,
                // matching what loadImage reads.
                if (getUserType() == "CAREERADMIN_ATHLETE") {
                    MpSharedPrefs.setCareerPhotoUrl(mSharedPreferences, "")
                } else {
                    MpSharedPrefs.setUserPhotoUrl(mSharedPreferences, "")
                }
                // Clearing the shared local URI stops loadImage from bringing back the deleted
                // picture.
                MpConstants.LOCAL_PHOTO_URI = null
                binding.athleteImage.setImageResource(R.drawable.ic_profile_placeholder)
                MpUtil.showSnackBar(binding.root, getString(R.string.photo_deleted))
            }
        }
        viewModel.uploadImageResponse.observe(
            this
        ) { uploadImageResponse: Pair<Boolean, Uri?> ->
            if (uploadImageResponse.first) {
                // Stores the uploaded file's URI globally so later loadImage calls prefer it over
                // the possibly stale stored URL.
                MpConstants.LOCAL_PHOTO_URI = uploadImageResponse.second
                showPhotoSavedAlert()
            }
        }
    }

    /**
     * Applies a loaded profile to the header and saves its photo URL for later loads.
     */
    private fun setData() {
        binding.athleteName.text = profile?.fullName
        if (profile != null) {
            // The career key is written for every user type; a missing URL is saved as an empty
            // string.
            MpSharedPrefs.setCareerPhotoUrl(
                mSharedPreferences, profile?.photoUrl ?: ""
            )
            loadImage()
            // Any profile with at least one admin team shows the full profile button, whatever
            // getUserProfile chose.
            if (profile?.adminTeams != null && profile?.adminTeams?.isNotEmpty() == true) {
                binding.viewFullProfile.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Picks the photo source by user type; with no local URI and no stored URL, the placeholder
     * stays.
     */
    private fun loadImage() {
        val photoUrl: String? =
            if (getUserType() == "CAREERADMIN_ATHLETE") MpSharedPrefs.getCareerPhotoUrl(
                mSharedPreferences
            ) else MpSharedPrefs.getUserPhotoUrl(mSharedPreferences)
        // a locally picked photo takes precedence over the stored url
        Glide.with(this)
            .load(MpConstants.LOCAL_PHOTO_URI ?: photoUrl)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .placeholder(R.drawable.ic_profile_placeholder)
            .circleCrop()
            .into(binding.athleteImage)
    }

    /**
     * Returns the user type by checking roles in fixed priority: athletic director, coach, parent,
     * athlete, and otherwise fan. The first match is also stored in role. Example: with both an
     * athlete role and a role titled Athletic Director, it returns the director type and role
     * becomes that director role.
     */
    private fun getUserType(): String {
        // Coach titles come from a string array resource; a title must match one of them exactly.
        val coachRoles = resources.getStringArray(R.array.coach_roles)

        // The director check is the only one that does not skip roles whose roleName is Team
        // Community.
        for (role in roles) {
            if ("Athletic Director" == role.adminRoleTitle) {
                this.role = role
                return "CAREERADMIN_ATHLETIC_DIRECTOR"
            }
        }

        for (role in roles) {
            // Team Community roles are skipped here, so a coach title under that role name does
            // not make the user a coach.
            if (coachRoles.contains(role.adminRoleTitle) && role.roleName != "Team Community") {
                Log.d("roles", "roles: ${role.adminRoleTitle}")
                this.role = role
                return "CAREERADMIN_COACH"
            }
        }

        for (role in roles) {
            // Parent and athlete titles are compared ignoring case, unlike the exact director and
            // coach matches.
            if (role.adminRoleTitle.equals("parent", ignoreCase = true) && role.roleName != "Team Community") {
                Log.d("roles", "roles: ${role.adminRoleTitle}")
                this.role = role
                return "CAREERADMIN_PARENT"
            }
        }

        for (role in roles) {
            if (role.adminRoleTitle.equals("athlete", ignoreCase = true) && role.roleName != "Team Community") {
                Log.d("roles", "roles: ${role.adminRoleTitle}")
                this.role = role
                return "CAREERADMIN_ATHLETE"
            }
        }

        // No match leaves role unchanged, so it keeps any role chosen by an earlier call.
        return "CAREERADMIN_FAN"
    }

    /**
     * Builds a list dialog whose first entry picks a photo and whose second deletes it.
     */
    private fun showImageSelectorDialog() {
        val builder =
            AlertDialog.Builder(this@ProfileActivity,R.style.ObdeVex_AlertDialog)
        builder.setTitle(R.string.choose)
        val beanArrayList: MutableList<String> =
            ArrayList()

        // The item order in image_dialog_actions must match the positions handled in the click
        // listener below.
        beanArrayList.addAll(resources.getStringArray(R.array.image_dialog_actions))
        builder.setCancelable(true)

        val adapter = ArrayAdapter(this, R.layout.textview, beanArrayList.toTypedArray())
        val view = layoutInflater.inflate(R.layout.list_msg_dialog, null)

        val listView = view.findViewById<ListView>(R.id.lv_items)
        listView.adapter = adapter
        builder.setView(view)

        // The dialog is created before the listener is set so the listener can dismiss it; it is
        // only shown at the end.
        val dialog = builder.create()
        listView.onItemClickListener =
            AdapterView.OnItemClickListener { adapterView: AdapterView<*>?, view1: View?, pos: Int, l: Long ->
                dialog.dismiss()
                // Any position other than 0 or 1 only dismisses the dialog.
                when (pos) {
                    0 -> {
                        callOmnitureForSelectImage()
                        imagePickerActivityStartForResult.launch(
                            Intent(
                                this@ProfileActivity,
                                ImagePickerActivity::class.java
                            )
                        )
                    }

                    1 -> {
                        callOmnitureForDeleteImage()
                        // Deletion follows the same athlete versus other split as upload; the
                        // result arrives through deleteAthleteImageResponse.
                        val isAthlete = getUserType() == "CAREERADMIN_ATHLETE"
                        if (isAthlete) {
                            viewModel.deleteAthleteImage(role?.accessId1)
                        } else {
                            viewModel.deleteUserImage()
                        }
                    }
                }
            }

        dialog.show()
    }

    /**
     * Opens the editor through its launcher so the result callback can refresh the name and
     * profile.
     */
    private fun startEditPersonalInformationActivity() {
        editPersonalInformationActivity.launch(
            Intent(
                this,
                EditPersonalInformationActivity::class.java
            )
        )
    }

    /**
     * Page view tracking for this screen, using the user name stored in preferences.
     */
    private fun callOmniture() {
        OmnitureUtils.callOmniture(
            "membership-home",
            "membership",
            mPageViewGuid,
            "membership|membership-home|membership-home|",
            "membership-home",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            MpSharedPrefs.getUserName(mSharedPreferences),
            "",
            "",
            "",
            "",
            "",
            "",
            mSharedPreferences
        )
    }

    /**
     * Page view tracking for the personal info screen, sent from here when its entry is tapped.
     */
    private fun callOmnitureForAccountInfo() {
        OmnitureUtils.callOmniture(
            "personal-info-home",
            "membership",
            mPageViewGuid,
            "membership|personal-info|personal-info-home|",
            "personal-info-home",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            MpSharedPrefs.getUserName(mSharedPreferences),
            "",
            "",
            "",
            "",
            "",
            "",
            mSharedPreferences
        )
    }

    /**
     * Records an impression, not a click, when the profile image is tapped.
     */
    private fun callOmnitureForUpdateImage() {
        OmnitureUtils.callOmnitureForClickTracking(
            "update-image",
            "membership-home",
            "membership",
            "impression",
            "Update Image",
            "update-image",
            "membership",
            mPageViewGuid,
            "membership|membership-home|update-image|",
            "update-image",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            MpSharedPrefs.getUserName(mSharedPreferences),
            "",
            "",
            "",
            "",
            "",
            "",
            mSharedPreferences
        )
    }

    /**
     * Click tracking for the pick photo choice, sent before the picker opens.
     */
    private fun callOmnitureForSelectImage() {
        OmnitureUtils.callOmnitureForClickTracking(
            "update-image",
            "membership-home",
            "membership",
            "click",
            "add",
            "update-image",
            "membership",
            mPageViewGuid,
            "membership|membership-home|update-image|",
            "update-image",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            MpSharedPrefs.getUserName(mSharedPreferences),
            "",
            "",
            "",
            "",
            "",
            "",
            mSharedPreferences
        )
    }

    /**
     * Click tracking for the delete photo choice, sent before the delete request.
     */
    private fun callOmnitureForDeleteImage() {
        OmnitureUtils.callOmnitureForClickTracking(
            "update-image",
            "membership-home",
            "membership",
            "click",
            "Delete",
            "update-image",
            "membership",
            mPageViewGuid,
            "membership|membership-home|update-image|",
            "update-image",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            MpSharedPrefs.getUserName(mSharedPreferences),
            "",
            "",
            "",
            "",
            "",
            "",
            mSharedPreferences
        )
    }

    /**
     * Tracking is sent when the dialog opens, before the user confirms or cancels.
     */
    private fun showLogOutAlert() {
        callOmnitureForLogOut()
        MaterialAlertDialogBuilder(this,R.style.Warning_AlertDialog).setTitle(R.string.sign_out)
            .setMessage(R.string.sign_out_mgs)
            .setPositiveButton(R.string.sign_out) { dialogInterface: DialogInterface?, i: Int -> performLogOutAction() }
            .setNegativeButton(R.string.cancel, null).show()
    }

    /**
     * performLogOutAction used to perform log out.
     */
    private fun performLogOutAction() {
        // Local preferences go through MpSharedPrefs.createPrefs and the local database is dropped
        // before leaving the screen.
        MpSharedPrefs.createPrefs(mSharedPreferences)
        viewModel.deleteDatabase()
        startActivity(
            Intent(
                this,
                RegistrationLoginChooserActivity::class.java
            )
        )
        // Clears the push channel's tags through UAirship and ends the Branch session for this
        // user.
        UAirship.shared().channel.editTags().clear().apply()
        Branch.getInstance().logout()
        // RESULT_CANCELED replaces the RESULT_OK set in initUi, so a caller can tell that the user
        // signed out.
        setResult(Activity.RESULT_CANCELED)
        // The login chooser is started first, then this activity and those beneath it in the task
        // are closed.
        finishAffinity()
    }

    /**
     * Click tracking for the sign-out button, sent from showLogOutAlert.
     */
    private fun callOmnitureForLogOut() {
        OmnitureUtils.callOmnitureForClickTracking(
            "sign-out",
            "membership-home",
            "membership",
            "click",
            "Sign out",
            "sign-out",
            "membership",
            mPageViewGuid,
            "membership|membership-home|sign-out|",
            "sign-out",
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
