/*
 * Shows the signed-in user's followed teams and athletes, and lets them unfollow either kind from
 * an edit bottom sheet. onViewCreated builds the toolbar, adapters and empty-state text, asks
 * FollowingViewModel for favorites, then subscribes to its responses. Team emissions feed three
 * adapters and pick which team list shape the main RecyclerView shows. Unfollows made in the sheet
 * only set followingListChanged; the refresh runs when the sheet is dismissed. Shared preferences
 * decide guest versus member behaviour and which one-time tooltips appear, and a page-view id is
 * kept across recreation for analytics and the banner ad.
 */
package com.obdevex.mpscoreboard.ui.following

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.DialogEditFavoritesBinding
import com.obdevex.mpscoreboard.databinding.DialogPostVideoTooltipBinding
import com.obdevex.mpscoreboard.databinding.FragmentFollowingBinding
import com.obdevex.mpscoreboard.databinding.ItemNoDataFollowingBinding
import com.obdevex.mpscoreboard.model.favorites.AthleteModel
import com.obdevex.mpscoreboard.model.favorites.Team
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.MainActivity
import com.obdevex.mpscoreboard.ui.gettingstarted.coachaccess.JoinTeamActivity
import com.obdevex.mpscoreboard.ui.gettingstarted.registrationloginchooser.RegistrationLoginChooserActivity
import com.obdevex.mpscoreboard.ui.profiles.GuestProfileActivity
import com.obdevex.mpscoreboard.ui.profiles.ProfileActivity
import com.obdevex.mpscoreboard.ui.search.SearchActivity
import com.obdevex.mpscoreboard.utils.MpConstants
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import com.obdevex.mpscoreboard.utils.MpUtil
import javax.inject.Inject

class FollowingFragment : Fragment() {

    private lateinit var binding: FragmentFollowingBinding
    private lateinit var viewModel: FollowingViewModel
    /**
     * Binds the empty-state views that are part of the same root layout, so both bindings reach
     * one view tree.
     */
    private var noDataFollowingBinding: ItemNoDataFollowingBinding? = null
    /**
     * Created by initAd during view setup; started on each resume and cancelled on pause.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Replaced each time showEditDialog builds a sheet, so these refer to the most recent edit
     * sheet only.
     */
    private var bindingBottomSheet: DialogEditFavoritesBinding? = null
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var editFollowingAthleteAdapter: EditFollowingAthleteAdapter? = null
    private var editFollowingTeamAdapter: EditFollowingTeamAdapter? = null
    private var followingAthleteAdapter: FollowingAthleteAdapter? = null
    private var followingTeamAdapter: FollowingTeamAdapter? = null
    private var followingTeamWithDetailAdapter: FollowingTeamWithDetailAdapter? = null
    /**
     * Set when an unfollow succeeds and cleared after a refresh is triggered; it tells the sheet's
     * dismiss listener whether the list must be reloaded.
     */
    private var followingListChanged = false
    /**
     * Set in initUi before any analytics or ad call reads it, and written to saved state so a
     * recreated fragment keeps the same id.
     */
    private lateinit var mPageViewGuid: String

    @Inject lateinit var mGson: Gson
    @Inject lateinit var mSharedPreferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dependency injection must run before anything reads mGson or mSharedPreferences.
        ObdeVexApp.mAppComponent.inject(this)
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[FollowingViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFollowingBinding.inflate(layoutInflater)
        noDataFollowingBinding = ItemNoDataFollowingBinding.bind(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initUi runs first because it creates the adapters that the observers below submit lists
        // to.
        initUi(savedInstanceState)
        viewModel.getUserFavorites()
        viewModel.getUserFavoritesAthletes()
        observeViewModels()
    }

    override fun onResume() {
        // CountDownTimer.start restarts the countdown from its full length, so each resume begins
        // a new countdown.
        countDownTimer?.start()
        super.onResume()

        // Reports a page view on every resume, tagged with the page-view id kept across
        // recreation.
        OmnitureUtils.callOmniture(
            "following-home",
            "following_home",
            mPageViewGuid,
            "following|following-home|following-home|",
            "following-home", "", "", "",
            "", "", "", "", "",
            "", "", "", "", "",
            "", mSharedPreferences
        )
    }

    override fun onPause() {
        countDownTimer?.cancel()
        super.onPause()
    }

    private fun initUi(savedInstanceState: Bundle?) {

        //inflate menu at runtime
        val isGuestUser = MpUtil.isGuestUser(mSharedPreferences)
        // Guests get a different toolbar menu than members; both are handled by
        // onOptionsItemSelected.
        if (isGuestUser) {
            binding.toolbar.inflateMenu(R.menu.menu_latest)
        } else {
            binding.toolbar.inflateMenu(R.menu.menu_following)
        }
        binding.toolbar.setOnMenuItemClickListener(::onOptionsItemSelected)
        // A new id is made only on a fresh start; a restored fragment reuses the saved one, or an
        // empty string if the key is absent.
        mPageViewGuid = if (savedInstanceState == null) {
            MpUtil.genPageViewGuid()
        } else {
            savedInstanceState.getString("state_page_view_guid") ?: ""
        }

        setUserImage()
        setAdapters()
        setToolbarNavigation()

        // A pull-to-refresh only reloads teams; the spinner is cleared by the loadingResponse
        // observer.
        binding.swiperefresh.setOnRefreshListener {
            viewModel.refreshFollowingTeams()
        }
        if (MpUtil.isGuestUser(mSharedPreferences)) {
            noDataFollowingBinding?.title?.text = getString(R.string.become_a_member)
            noDataFollowingBinding?.subTitle?.text = getString(R.string.members_can_customize_the_app)
            noDataFollowingBinding?.getStarted?.text = getString(R.string.sign_up)
        } else {
            noDataFollowingBinding?.title?.text = getString(R.string.follow_teams_and_players)
            noDataFollowingBinding?.subTitle?.text = getString(R.string.follow_teams_and_players_msg)
            noDataFollowingBinding?.getStarted?.text = getString(R.string.get_started)
        }
        noDataFollowingBinding?.getStarted?.setOnClickListener {
            // Guest status is read again at click time rather than reusing the value read during
            // setup.
            if (MpUtil.isGuestUser(mSharedPreferences)) {
                startRegistrationLoginActivity()
            } else {
                startSearchActivity()
            }
        }

        // The upload sheet appears only while its preference flag is on, the launch counter
        // exceeds 4, and the user has no claimed athlete; all three must hold.
        if (MpSharedPrefs.showLatestTabVideoUploadToolTip(mSharedPreferences) && MpSharedPrefs.getAppLaunchCounter(
                mSharedPreferences
            ) > 4 && !MpUtil.hasClaimedAthlete(MpSharedPrefs.getUserRoles(mSharedPreferences, mGson))
        ) {
            showPostVideoUploadBottomSheetDialog()
        }

        initAd()
    }

    private fun setToolbarNavigation() {
        binding.toolbar.setNavigationOnClickListener {
            if (MpUtil.isGuestUser(mSharedPreferences)) {
                startGuestProfileActivity()
            } else {
                startProfileActivity()
            }
        }
    }

    private fun setAdapters() {
        followingAthleteAdapter = FollowingAthleteAdapter()
        binding.recyclerViewAthletes.adapter = followingAthleteAdapter

        //***Normal Adapter***
        followingTeamAdapter = FollowingTeamAdapter(MpSharedPrefs.getUserType(mSharedPreferences))
        //***With Detail Adapter***
        followingTeamWithDetailAdapter = FollowingTeamWithDetailAdapter(MpSharedPrefs.getUserType(mSharedPreferences))

        // Edit adapters are created once and reused by every edit sheet, so they keep receiving
        // lists even while no sheet is open.
        createEditFollowingAdapter()
    }

    private fun setRecyclerViewBackgroundColor(colorRes: Int) {
        binding.recyclerViewTeams.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                colorRes
            )
        )
    }

    private fun createEditFollowingAdapter() {
        editFollowingTeamAdapter = EditFollowingTeamAdapter(
            MpSharedPrefs.getUserType(mSharedPreferences),
            onJoinClick = {
                startJoinTeamActivity(it)
            },
            onDeleteClick = { teamModel, position ->
                MaterialAlertDialogBuilder(requireContext(), R.style.ObdeVex_AlertDialog)
                    .setTitle("${getString(R.string.unfollow)} ${teamModel.schoolName}?")
                    .setMessage(getString(R.string.unfollow_team_message))
                    .setPositiveButton(R.string.unfollow) { _, _ ->
                        viewModel.unfollowFavoriteTeam(
                            MpSharedPrefs.getUserId(mSharedPreferences),
                            teamModel.userFavoriteTeamId,
                            position
                        )
                    }
                    .setNegativeButton(R.string.cancel, null).show()
            }
        )

        editFollowingAthleteAdapter = EditFollowingAthleteAdapter(
            onDeleteItem = { athleteModel, position ->
                MaterialAlertDialogBuilder(requireContext(), R.style.ObdeVex_AlertDialog)
                    .setTitle("${getString(R.string.unfollow)} ${athleteModel.fullName}?")
                    .setMessage(getString(R.string.unfollow_athlete_message))
                    .setPositiveButton(R.string.unfollow) { _, _ ->
                        viewModel.unfollowFavoriteAthlete(
                            MpSharedPrefs.getUserId(mSharedPreferences),
                            athleteModel.careerProfileId,
                            position
                        )
                    }
                    .setNegativeButton(R.string.cancel, null).show()
            }
        )
    }

    private fun startJoinTeamActivity(team: Team) {
        // The edit sheet is dismissed first so it is not left open behind the join screen.
        bottomSheetDialog?.dismiss()

        joinTeamActivityStartForResult.launch(
            JoinTeamActivity.getIntent(requireContext(), team)
        )
    }

    private fun setUserImage() {
        val toolBarNavigationSize = MpUtil.getToolbarNavigationDimensions(resources)

        // Users whose only role is athlete show their career photo; everyone else shows the
        // account photo.
        val url = if (MpUtil.hasOnlyAthleteRole(
                requireContext(),
                MpSharedPrefs.getUserRoles(mSharedPreferences, mGson)
            )
        ) MpSharedPrefs.getCareerPhotoUrl(mSharedPreferences) else MpSharedPrefs.getUserPhotoUrl(mSharedPreferences)
        // For the fixed user id compared here, no photo is loaded and the placeholder icon is set
        // directly.
        if (MpSharedPrefs.getUserId(mSharedPreferences) != "01234567-89AB-CDEF-FEDC-BA9876543210") {
            Glide.with(requireContext())
                .load(
                    MpConstants.LOCAL_PHOTO_URI ?: url
                )
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .apply(RequestOptions().override(toolBarNavigationSize, toolBarNavigationSize))
                .circleCrop()
                .placeholder(R.drawable.ic_profile_placeholder_24dp)
                .error(R.drawable.ic_profile_placeholder_24dp)
                .into(object : CustomTarget<Drawable>() {
                    // Nothing is reset on clear, so the last icon stays in place.
                    override fun onLoadCleared(placeholder: Drawable?) {}

                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        binding.toolbar.navigationIcon = resource
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        binding.toolbar.navigationIcon = errorDrawable
                    }

                    override fun onLoadStarted(placeholder: Drawable?) {
                        binding.toolbar.navigationIcon = placeholder
                    }
                })
        } else {
            binding.toolbar.setNavigationIcon(R.drawable.ic_profile_placeholder_24dp)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_edit) {
            showEditDialog()
        }
        if (item.itemId == R.id.action_search) {
            startSearchActivity()
        }
        // Both toolbar menus route here; the base Fragment implementation supplies the return
        // value.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Registered in a field initializer because activity-result launchers must be registered
     * before the fragment is created. It refreshes whatever result code the join screen returns.
     */
    private var joinTeamActivityStartForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val looper = Looper.getMainLooper()
            if (looper != null) {
                // The refresh starts 500 ms after the result arrives; it also turns on the spinner
                // and clears followingListChanged, since this reload covers any pending unfollows.
                Handler(looper).postDelayed({
                    viewModel.refreshFollowingTeams()
                    binding.swiperefresh.isRefreshing = true
                    followingListChanged = false
                }, 500)
            }
        }

    private fun startSearchActivity() {
        val context = requireContext()
        SearchActivity.start(context)
    }

    private fun startRegistrationLoginActivity() {
        val intent = Intent(requireContext(), RegistrationLoginChooserActivity::class.java)
        startActivity(intent)
        // finishAffinity closes this task's activities so Back cannot return to the guest screens.
        requireActivity().finishAffinity()
    }

    private fun observeViewModels() {
        with(viewModel) {
            with(this@FollowingFragment) {
                userFavoritesTeamsResponse.observe(
                    viewLifecycleOwner,
                    { teams ->
                        for (team in teams) {
                            // For site admins every team's role is overwritten with "Admin". The
                            // same objects go to all three adapters, and createTooltip then never
                            // shows the coach tooltip to them.
                            if (MpSharedPrefs.isSiteAdmin(mSharedPreferences)) {
                                team.role = "Admin"
                            }
                        }
                        editFollowingTeamAdapter?.submitList(teams)
                        followingTeamAdapter?.submitList(teams)
                        followingTeamWithDetailAdapter?.submitList(teams)
                        // The adapter is not swapped while the edit sheet is showing; the refresh
                        // after dismissal delivers a new list that applies the choice.
                        if (bottomSheetDialog == null || !bottomSheetDialog!!.isShowing) {
                            // Lists of one to three teams whose first team has detail data use the
                            // detail layout. For example, three teams with detail use it, while
                            // five teams, or any list whose first team lacks detail, use the plain
                            // layout.
                            if (teams.size < 4 && teams.isNotEmpty() && teams[0].teamDetail != null) {
                                binding.recyclerViewTeams.adapter = followingTeamWithDetailAdapter
                                setRecyclerViewBackgroundColor(R.color.background_and_modals)
                            } else {
                                binding.recyclerViewTeams.adapter = followingTeamAdapter
                                setRecyclerViewBackgroundColor(R.color.obdevex_white)
                            }
                        }
                        if (teams.isEmpty()) {
                            noDataFollowingBinding?.noFollowingData?.visibility = View.VISIBLE
                        } else {
                            noDataFollowingBinding?.noFollowingData?.visibility = View.GONE
                        }

                        // An empty team list closes an open edit sheet.
                        if (bottomSheetDialog?.isShowing == true && followingTeamAdapter?.currentList?.isEmpty() == true) {
                            bottomSheetDialog?.dismiss()
                        }
                        // With the following-tab tooltip already seen, the team list is passed so
                        // the coach tooltip can be considered; the athletes observer handles the
                        // case where the flag is still on.
                        if (!MpSharedPrefs.showFollowingTabTooltip(mSharedPreferences)) {
                            createTooltip(teams)
                        }
                    }
                )
                userFavoritesAthletesResponse.observe(
                    viewLifecycleOwner,
                    { athletes ->
                        val athletesList = ArrayList<AthleteModel>()
                        athletesList.addAll(athletes)
                        // The blank model is appended only to the display list; the edit list gets
                        // the real athletes alone, so unfollow never receives the extra entry.
                        athletesList.add(AthleteModel.blankAthleteModel)
                        followingAthleteAdapter?.submitList(athletesList)

                        editFollowingAthleteAdapter?.submitList(athletes)
                        if (MpSharedPrefs.showFollowingTabTooltip(mSharedPreferences)) {
                            createTooltip(null)
                        }
                    }
                )
                unfollowFavoriteTeamResponse.observe(
                    viewLifecycleOwner,
                    { position ->
                        if (position == null || position != -1) {
                            // When both edit lists report no items, the sheet is closed through
                            // its close button, which dismisses it and so runs the dismiss
                            // listener.
                            if ((editFollowingTeamAdapter?.itemCount ?: 0) < 1) {
                                if ((editFollowingAthleteAdapter?.itemCount ?: 0) < 1) {
                                    bindingBottomSheet?.close?.performClick()
                                }
                            }
                            // Marks that the sheet's dismiss listener must reload the lists.
                            followingListChanged = true
                        }
                    }
                )
                unfollowFavoriteAthleteResponse.observe(
                    viewLifecycleOwner,
                    { position ->
                        if (position == null || position != -1) {
                            // Same handling as team unfollows: the sheet closes once both edit
                            // lists report no items.
                            if ((editFollowingTeamAdapter?.itemCount ?: 0) < 1) {
                                if ((editFollowingAthleteAdapter?.itemCount ?: 0) < 1) {
                                    bindingBottomSheet?.close?.performClick()
                                }
                            }
                            followingListChanged = true
                        }
                    }
                )
                loadingResponse.observe(
                    viewLifecycleOwner,
                    { isLoading ->
                        if (!isLoading) {
                            binding.swiperefresh.isRefreshing = false
                        }
                    }
                )
            }
        }
    }

    private fun showEditDialog() {
        // The analytics event for the manage screen is sent before the sheet is built.
        callOmnitureForEdit()
        bottomSheetDialog =
            BottomSheetDialog(requireContext(), R.style.BottomAlertDialog)
        bindingBottomSheet =
            DialogEditFavoritesBinding.inflate(layoutInflater)
        // The fields are overwritten each time, so earlier sheets lose their link to this
        // fragment.
        bottomSheetDialog?.setContentView(bindingBottomSheet!!.root)
        bindingBottomSheet?.close?.setOnClickListener {
            bottomSheetDialog?.dismiss()
        }
        bindingBottomSheet?.recyclerViewTeams?.adapter = editFollowingTeamAdapter
        bindingBottomSheet?.recyclerViewAthletes?.adapter = editFollowingAthleteAdapter

        // Reloads only if an unfollow succeeded while the sheet was open; a sheet closed with no
        // changes causes no network call.
        bottomSheetDialog?.setOnDismissListener {
            if (followingListChanged) {
                viewModel.refreshFollowingTeams()
                binding.swiperefresh.isRefreshing = true
                followingListChanged = false
            }
        }
        bottomSheetDialog?.show()
    }

    /**
     * Registered as a field for the same reason as the join launcher; only RESULT_OK reloads the
     * toolbar photo.
     */
    private var profileActivityStartForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                setUserImage()
            }
        }

    private fun startProfileActivity() {
        profileActivityStartForResult.launch(ProfileActivity.getProfileIntent(requireContext()))
    }

    private fun startGuestProfileActivity() {
        val intent = Intent(requireContext(), GuestProfileActivity::class.java)
        startActivity(intent)
    }

    private fun initAd() {
        // The timer returned by MpUtil.initAd is kept so onResume and onPause can start and cancel
        // it.
        countDownTimer =
            MpUtil.initAd(binding.bannerAd.adContainer, getString(R.string.ad_id_following),
            "following", mPageViewGuid, mSharedPreferences, requireActivity())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Saved under the same key that initUi reads on restore.
        outState.putString("state_page_view_guid", mPageViewGuid)
    }

    /**
     * Chooses one of three states: the following-tab tooltip, the coach tooltip, or none, hiding
     * every tooltip view in the last case.
     */
    private fun createTooltip(teams:List<Team>?){
        var isCoachAdmin = false
        val coachRoles: Array<String> =
            resources.getStringArray(R.array.coach_tooltip_roles)
        if (teams != null) {
            // For a user whose type is in coach_tooltip_roles, any team with role "Admin" forces
            // false and stops the loop; otherwise one non-Admin team makes it true. For example,
            // roles [null, "Admin"] give true and then false. For any other user type the flag
            // stays false.
            for (team in teams) {
                if (coachRoles.contains(MpSharedPrefs.getUserType(mSharedPreferences))) {
                    val admin = team.role == "Admin"
                    if (!admin) {
                        isCoachAdmin = true
                    } else {
                        isCoachAdmin = false
                        break
                    }
                }
            }
        }
        // Each branch also shows the shadow view on the host, so this fragment must be hosted by
        // MainActivity or the cast throws.
        if (MpSharedPrefs.showFollowingTabTooltip(mSharedPreferences)) {
            binding.filterBgForShadow.visibility = View.VISIBLE
            binding.tooltip.visibility = View.VISIBLE
            binding.gotItClick.visibility = View.VISIBLE
            binding.shadowView.visibility = View.VISIBLE
            binding.fakeSearchIcon.visibility = View.VISIBLE
            (activity as MainActivity).binding?.shadowView?.visibility = View.VISIBLE
            binding.gotItClick.setOnClickListener {
                // The flag is cleared before calling itself again, so the second call skips this
                // branch and falls through to the coach tooltip or to hiding everything.
                MpSharedPrefs.setFollowingTabTooltip(mSharedPreferences, false)
                createTooltip(teams)
            }
        } else if (MpSharedPrefs.getAppLaunchCounter(mSharedPreferences) > 2 && MpSharedPrefs.showFollowingTabCoachToolTip(
                mSharedPreferences
            ) && isCoachAdmin
        ) {
            binding.editBgForShadow.visibility = View.VISIBLE
            binding.coachTooltip.visibility = View.VISIBLE
            binding.shadowView.visibility = View.VISIBLE
            binding.fakeEdit.visibility = View.VISIBLE
            (activity as MainActivity).binding?.shadowView?.visibility = View.VISIBLE
            binding.coachTooltip.setOnClickListener {
                // Clearing the coach flag and calling again leads to the final branch, since the
                // following-tab flag is already off here.
                MpSharedPrefs.setFollowingTabCoachToolTip(mSharedPreferences, false)
                createTooltip(teams)
            }
        } else {
            // Hides the views used by both tooltips, including the shadow on the host activity.
            binding.filterBgForShadow.visibility = View.GONE
            binding.editBgForShadow.visibility = View.GONE
            binding.tooltip.visibility = View.GONE
            binding.coachTooltip.visibility = View.GONE
            binding.gotItClick.visibility = View.GONE
            binding.fakeSearchIcon.visibility = View.GONE
            binding.fakeEdit.visibility = View.GONE
            binding.shadowView.visibility = View.GONE
            (activity as MainActivity).binding?.shadowView?.visibility = View.GONE
        }
    }

    private fun callOmnitureForEdit(){
        OmnitureUtils.callOmniture(
            "following-manage",
            "following_home",
            mPageViewGuid,
            "following|following-home|following-manage|utility",
            "following-manage", "", "", "",
            "", "", "", "", "",
            "", "", "", "", "",
            "", mSharedPreferences
        )
    }

    /**
     * The local dialog and binding are kept apart from the edit-sheet fields, so this sheet does
     * not affect the unfollow flow.
     */
    private fun showPostVideoUploadBottomSheetDialog() {
        val bottomSheetDialog =
            BottomSheetDialog(requireContext(), R.style.BottomAlertDialog)
        val binding =
            DialogPostVideoTooltipBinding.inflate(layoutInflater)
        bottomSheetDialog.setContentView(binding.root)
        binding.close.setOnClickListener {
            // Only the close button clears the flag; dismissing the sheet another way leaves it
            // on, so the sheet can appear again on a later view setup.
            MpSharedPrefs.setLatestTabVideoUploadToolTip(mSharedPreferences, false)
            bottomSheetDialog.dismiss()
        }
        binding.gotIt.setOnClickListener {
            // Got-it reuses the close handler, so it clears the flag and dismisses the sheet.
            binding.close.performClick()
        }
        bottomSheetDialog.show()
    }
}
