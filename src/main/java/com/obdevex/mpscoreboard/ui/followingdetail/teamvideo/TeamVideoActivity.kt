/*
 * Shows a playable video list for either a team season or one athlete career, chosen by whether a
 * sport season id arrived in the launch extras. The list from TeamVideoViewModel fills an adapter;
 * picking an item, the first list load or the end of playback requests a video detail from
 * VideoViewModel, whose result builds a player config and drives SportsVideoView. Player events
 * arrive through the StateListener callbacks, which advance the playlist, toggle ad and buffering
 * overlays and resize the player. Side dialogs show tagged athletes, an athlete mini-profile with
 * follow controls, and share or report options, pausing and resuming playback around them.
 */
package com.obdevex.mpscoreboard.ui.followingdetail.teamvideo

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.BatteryManager
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.URLUtil
import android.widget.LinearLayout
import android.widget.MediaController
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.cydevia.uvpvideowrapper.IPlayVideoConfig
import com.cydevia.uvpvideowrapper.IVideoPlayer
import com.cydevia.uvpvideowrapper.SportsVideoView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ActivityTeamVideoBinding
import com.obdevex.mpscoreboard.databinding.DialogAthleteInfoBinding
import com.obdevex.mpscoreboard.databinding.DialogVideoCenterInfoBinding
import com.obdevex.mpscoreboard.databinding.DialogVideoShareReportBinding
import com.obdevex.mpscoreboard.databinding.ItemTeamVideoViewBinding
import com.obdevex.mpscoreboard.databinding.ItemVideoEmptyStateBinding
import com.obdevex.mpscoreboard.model.WebViewModel
import com.obdevex.mpscoreboard.model.athletedetail.Athlete
import com.obdevex.mpscoreboard.model.athletedetail.Video
import com.obdevex.mpscoreboard.model.login.loginv2.Role
import com.obdevex.mpscoreboard.model.video.Career
import com.obdevex.mpscoreboard.model.video.VideoDetail
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.GuestLoginDialog
import com.obdevex.mpscoreboard.ui.WebViewActivity
import com.obdevex.mpscoreboard.ui.athletedetail.AthleteDetailsActivity
import com.obdevex.mpscoreboard.ui.athletedetail.AthleteDetailsViewModel
import com.obdevex.mpscoreboard.ui.profiles.ProfileViewModel
import com.obdevex.mpscoreboard.ui.video.PlayVideoConfigImpl
import com.obdevex.mpscoreboard.ui.video.TealiumTrackerHelper
import com.obdevex.mpscoreboard.ui.video.VideoViewModel
import com.obdevex.mpscoreboard.ui.videoadmin.ReportVideoBottomSheetDialog
import com.obdevex.mpscoreboard.ui.videoupload.VideoUploadActivity
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import com.obdevex.mpscoreboard.utils.MpUtil
import com.obdevex.mpscoreboard.utils.VideoAutoplayEnum
import com.obdevex.mpscoreboard.utils.hideSystemUI
import com.obdevex.mpscoreboard.utils.showSystemUI
import javax.inject.Inject
import javax.inject.Named
import kotlin.math.roundToInt

/**
 * Acts as its own player StateListener, so every playback, ad and buffering event from
 * sportsVideoView lands in the override methods below and changes the same view bindings and
 * fields that the list and dialog code use.
 */
class TeamVideoActivity: AppCompatActivity(), SportsVideoView.StateListener {

    private lateinit var binding: ActivityTeamVideoBinding
    /**
     * Bound to the same root view as binding, because the player widgets come from an included
     * layout; the layout must contain those ids or bind throws.
     */
    private lateinit var contentVideoViewBinding: ItemTeamVideoViewBinding
    private lateinit var viewModel: TeamVideoViewModel
    private lateinit var videoViewModel: VideoViewModel
    private lateinit var athleteDetailsViewModel: AthleteDetailsViewModel
    private lateinit var profileViewModel: ProfileViewModel
    private var videoDetail: VideoDetail? = null
    /**
     * The adapter receives this same list instance, so the code refills it in place with clear and
     * addAll and then notifies the adapter instead of replacing the reference.
     */
    private val videos = mutableListOf<Video>()
    private var videoCenterAdapter: TeamVideoCenterAdapter? = null
    private var schoolId = ""
    /**
     * A blank value switches the whole screen into career mode: career videos are requested,
     * athlete tracking and Omniture names are used, and tapping a tagged athlete opens the
     * mini-profile instead of the athlete detail screen.
     */
    private var ssid = ""
    private var schoolColor = ""
    private var schoolCity = ""
    private var careerId = ""
    private var athleteName = ""
    private var athletePhotoUrl = ""
    private var athleteSchoolFormat = ""
    private var allSeasonId = ""
    private var season = ""
    private var schoolName = ""
    private var level = ""
    private var gender = ""
    private var sport = ""
    private var state = ""
    /**
     * Index into videos of the item being played; the adapter click, sorting, list loads and
     * playback completion all move it, and loadVideo reads it to pick the metadata row and scroll
     * position.
     */
    private var mCurrentPlayingVideo = 0
    private var viewsBottomDialog: BottomSheetDialog? = null
    private var athleteMiniProfileDialog: Dialog? = null
    /**
     * Non-null only after a mini-profile dialog has been built; showProgressBar and the favourite
     * observer update it through safe calls, so they do nothing before then.
     */
    private var dialogAthleteInfoBinding: DialogAthleteInfoBinding? = null
    /**
     * Position chosen in the sort dialog, sent unchanged to both list requests; it starts at 0,
     * which is the first entry of the sort options array.
     */
    private var sortOption = 0
    private var isFavorite = false
    /**
     * Number of followed athletes from the ViewModel, compared against 15 before a follow is
     * offered.
     */
    private var athleteCount = 0
    private var video: Video? = null
    /**
     * Career id of the athlete whose mini-profile was last requested, reused whenever the
     * favourite state is re-queried.
     */
    private var popupCareerId = ""
    private var mMediaController: MediaController? = null
    /**
     * True only until the first loadVideo call; that first call alone checks battery and autoplay
     * settings before starting playback.
     */
    private var firstLaunch = true
    /**
     * Playback starts muted; this flag feeds the volume icon, silent autoplay in the config and
     * the tracking map.
     */
    private var volumeOff = true
    /**
     * True when playback began from loadVideo rather than from the play button; only passed to the
     * tracking map.
     */
    private var autoPlayVideo = false
    /**
     * Only ever set to true in this class; enableVideoUploadFunctionality copies it to the upload
     * button and empty-state visibility.
     */
    private var showVideoUploadFunctionality = false
    /**
     * Aspect type of the current video; onContentStarted treats 1 as portrait and anything else,
     * including null, as landscape.
     */
    private var videoOrientation: Int? = 0
    /**
     * Page-view id shared by the Omniture calls in onResume and by the tracking map built for each
     * playback.
     */
    private lateinit var mPageViewGuid: String

    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    @Inject
    @Named("fmsSharedPrefs")
    lateinit var mFmsSharedPreferences: SharedPreferences

    @Inject
    lateinit var mGson: Gson

    private lateinit var emptyStateBinding: ItemVideoEmptyStateBinding
    private var dialogShareReport: Dialog? = null
    private var iVideoPlayer: IVideoPlayer? = null
    /**
     * Config of the most recently loaded video; the play button replays from it, and it stays null
     * until a detail with a usable URL arrives.
     */
    private var mConfig: PlayVideoConfigImpl? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before init, which reads the injected SharedPreferences and Gson.
        ObdeVexApp.mAppComponent.inject(this)
        binding = ActivityTeamVideoBinding.inflate(layoutInflater)
        // Init Video view binding from included layout
        contentVideoViewBinding = ItemTeamVideoViewBinding.bind(binding.root)
        // Init Empty State view binding from included layout
        emptyStateBinding = ItemVideoEmptyStateBinding.bind(binding.root)
        setContentView(binding.root)
        // The container is forced visible here regardless of its layout default.
        contentVideoViewBinding.videoContainer.visibility = View.VISIBLE
        // Register the lifecycle owner of the player view
        contentVideoViewBinding.sportsVideoView.setLifecycleOwner(this)
        // Registering this activity as listener routes all player callbacks, including
        // getObstructions and getTrackingContextMap, to the overrides below.
        contentVideoViewBinding.sportsVideoView.setStateListener(this)
        // The four ViewModels are scoped to this activity, so they outlive configuration changes
        // that recreate it, while the fields here do not.
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[TeamVideoViewModel::class.java]
        videoViewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[VideoViewModel::class.java]
        athleteDetailsViewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[AthleteDetailsViewModel::class.java]
        profileViewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[ProfileViewModel::class.java]
        init()
    }

    private fun init() {
        // A new id per launch groups this screen's analytics events.
        mPageViewGuid = MpUtil.genPageViewGuid()
        // Every extra falls back to an empty string, so later isBlank checks decide the mode;
        // start never supplies a career id and startWithCareer never supplies a sport season id or
        // level.
        schoolId = intent.getStringExtra(ARG_SCHOOL_ID) ?: ""
        ssid = intent.getStringExtra(ARG_SPORT_SEASON_ID) ?: ""
        schoolColor = intent.getStringExtra(ARG_SCHOOL_COLOR) ?: ""
        schoolCity = intent.getStringExtra(ARG_SCHOOL_CITY) ?: ""
        careerId = intent.getStringExtra(ARG_CAREER_ID) ?: ""
        athleteName = intent.getStringExtra(ARG_ATHLETE_NAME) ?: ""
        athletePhotoUrl = intent.getStringExtra(ARG_ATHLETE_PHOTO) ?: ""
        athleteSchoolFormat = intent.getStringExtra(ARG_ATHLETE_SCHOOL_FORMAT) ?: ""
        allSeasonId = intent.getStringExtra(ARG_ALL_SEASON_ID) ?: ""
        season = intent.getStringExtra(ARG_SEASON) ?: ""
        schoolName = intent.getStringExtra(ARG_SCHOOL_NAME) ?: ""
        level = intent.getStringExtra(ARG_LEVEL) ?: ""
        gender = intent.getStringExtra(ARG_GENDER) ?: ""
        sport = intent.getStringExtra(ARG_SPORT) ?: ""
        state = intent.getStringExtra(ARG_STATE) ?: ""
        // UI, adapter and player setup run before any request, so the adapter and listeners exist
        // when results come in.
        initUi()
        // Team mode fetches by school and all-season id, career mode by career id, both with the
        // current sort position.
        if (ssid.isBlank()) {
            viewModel.getCareerVideos(careerId, sortOption)
        } else {
            viewModel.getTeamVideos(schoolId, allSeasonId, sortOption)
        }
        athleteDetailsViewModel.getAthleteCount()
        // observeViewModels is called once per activity instance, when videos is still empty, so
        // the list observer is always registered here.
        observeViewModels()
        contentVideoViewBinding.videoProgressBar.setDotColor(Color.WHITE)

        // When the caller asked to post a video, the upload button is clicked programmatically,
        // which opens the picker or, for guests, the login dialog.
        if (intent.getBooleanExtra(ARG_POST_VIDEO, false)) {
            binding.videoUpload.performClick()
        }
    }

    private fun initUi() {
        setAdapters()
        setToolbarNavigation()
        setStatusColor()
        setOnClickListener()
        setEmptyVideoViewText()
        initVideoPlayer()
    }

    @SuppressLint("StringFormatMatches")
    private fun setEmptyVideoViewText() {
        // Level is only passed by start, so a non-blank level means team mode and selects the team
        // message; startWithCareer launches always get the athlete-name message.
        if (level.isNotBlank()) {
            val text = getString(R.string.empty_state_msg)
            val levelGenderSport = MpUtil.getSportName(sport, level, gender)
            // The string resource holds placeholder tokens that are swapped for the school name
            // and the combined level, gender and sport text from MpUtil.getSportName.
            val prettyText = text.replace("SCHOOL_NAME", schoolName).replace("LEVEL_GENDER_SPORT", levelGenderSport)
            emptyStateBinding.subtitle.text = prettyText
        } else {
            val text = getString(R.string.empty_state_athlete_msg).replace("ATHLETE_NAME", athleteName)
            emptyStateBinding.subtitle.text = text
        }
    }

    private fun setToolbarNavigation() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setBackgroundColor(getSchoolColor())
        // Routed through onBackPressed so the landscape rule there also applies to the toolbar
        // arrow.
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    private fun setStatusColor() {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = getSchoolColor()
    }

    private fun getSchoolColor(): Int {
        // An empty or unparsable schoolColor is handled by parseTeamColor with the default color
        // resource as fallback.
        return MpUtil.parseTeamColor(this, schoolColor, R.color.obdevex_red)
    }

    private fun setAdapters() {
        // Tapping an item records its position and video, then only requests the detail; playback
        // itself starts later from the videoDetailResponse observer through loadVideo.
        videoCenterAdapter = TeamVideoCenterAdapter(videos) { video, position ->
            mCurrentPlayingVideo = position
            this.video = video
            videoViewModel.getVideoDetail(video.videoId)
        }
        binding.recyclerView.adapter = videoCenterAdapter
    }

    private fun setOnClickListener() {
        contentVideoViewBinding.videoPlayButton.setOnClickListener {
            // Marks this playback as user-started for the tracking map, which is built when play
            // is called.
            autoPlayVideo = false
            // Destroy the current player instance before playing again
            contentVideoViewBinding.sportsVideoView.destroy(true)
            if (mConfig != null) {
                iVideoPlayer = contentVideoViewBinding.sportsVideoView.createPlayerInstance()
                contentVideoViewBinding.sportsVideoView.play(mConfig!!)
                videoViewModel.incrementVideoCount()
                // Hides the thumbnail, duration, gradient and play button, since playback is
                // starting.
                showVideoTitleAndPlayButton(false)
            } else {
                // mConfig is null when no video detail with a usable stream has yet produced a
                // config.
                MpUtil.showLongToast(this, getString(R.string.unable_to_playback_video_no_video_stream_found))
            }
            setVolumeIcon()
        }

        contentVideoViewBinding.fullScreen.setOnClickListener {
            // Picks the opposite of the current orientation and pins it; onConfigurationChanged
            // then swaps toolbar, fullscreen flags, icon and system UI.
            requestedOrientation = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }

        binding.imgInfo.setOnClickListener {
            // An empty id is sent when no video is selected yet; a result with careers opens the
            // tagged-athletes bottom sheet.
            videoViewModel.getVideoCareerReferences(video?.videoId ?: "")
        }

        binding.imgMoreOptions.setOnClickListener {
            showVideoShareReportOptions()
        }

        binding.sortBy.setOnClickListener {
            showFilter()
        }

        binding.videoUpload.setOnClickListener {
            startPickVideoActivity()
        }

        emptyStateBinding.postVideo.setOnClickListener {
            binding.videoUpload.performClick()
        }

        binding.videoTooltip.setOnClickListener {
            // Dismissing the tooltip also clears the stored preference, so
            // enableVideoUploadFunctionality will not show it again.
            MpSharedPrefs.setVideoUploadToolTip(mSharedPreferences, false)
            binding.tooltipShadow.visibility = View.GONE
            binding.videoTooltip.visibility = View.GONE
        }
    }

    private fun startPickVideoActivity() {
        // Guests get the login dialog instead of the picker.
        if (MpUtil.isGuestUser(mSharedPreferences)) {
            GuestLoginDialog(this).show()
        } else {
            openVideoPicker()
        }
    }

    private fun openVideoPicker() {
        openVideo2Picker()
    }

    private fun openVideo2Picker() {
        // Uses the system photo picker restricted to videos; the result arrives in
        // pickVideo2ActivityStartForResult.
        pickVideo2ActivityStartForResult.launch(PickVisualMediaRequest(PickVisualMedia.VideoOnly))
    }

    /**
     * Result handler for a generic activity launch; it forwards a returned data Uri to the upload
     * screen when the result code is RESULT_OK.
     */
    private val pickVideoActivityStartForResult = registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            Log.d("videoPickUp", "videoPickUp: " + intent?.data)
            VideoUploadActivity.start(
                this,
                intent?.data.toString(), careerId, athleteName,
                athletePhotoUrl, athleteSchoolFormat, schoolId,
                ssid, allSeasonId, season, schoolName
            )
        }
    }

    /**
     * Registered as a property so it is created before the activity starts, which
     * registerForActivityResult requires.
     */
    private val pickVideo2ActivityStartForResult = registerForActivityResult(PickVisualMedia()) { uri: Uri? ->
        // Handle the returned Uri
        uri?.let {
            Log.d("videoPickUp", "videoPickUp: $it")
            // The picked Uri string and all career, school and season fields are handed to
            // VideoUploadActivity; fields not set by the launching method arrive as empty strings.
            VideoUploadActivity.start(this, uri.toString(), careerId, athleteName, athletePhotoUrl, athleteSchoolFormat, schoolId, ssid, allSeasonId, season, schoolName)
        } ?: run {
            // A null Uri, which the picker returns when nothing was chosen, finishes this
            // activity.
            finish()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only a denial of the first permission for this request code shows the alert; any other
        // outcome or request code opens the picker directly.
        if (requestCode == RC_CAMERA_AND_LOCATION && grantResults[0] == PackageManager.PERMISSION_DENIED) {
            MaterialAlertDialogBuilder(this, R.style.Warning_AlertDialog)
                .setTitle(R.string.we_re_sorry)
                .setMessage(R.string.permission_video_required)
                .setPositiveButton(R.string.ok) { _, _ -> openVideoPicker() }
                .setNegativeButton(R.string.cancel, null)
                .show()
        } else {
            openVideoPicker()
        }
    }

    private fun observeViewModels() {
        if (videos.isEmpty()) {
            // Each list emission replaces the list contents, reloads the detail of the video at
            // the current index and refreshes the adapter.
            viewModel.teamVideosResponse.observe(this) {
                if (it != null) {
                    videos.clear()
                    videos.addAll(it)
                    // Guards the index against an empty or shorter list; after sorting, the index
                    // is 0, so the first item of the new list loads.
                    if (mCurrentPlayingVideo > -1 && mCurrentPlayingVideo < videos.size) {
                        video = videos[mCurrentPlayingVideo]
                        videoViewModel.getVideoDetail(video?.videoId ?: "")
                    }
                    videoCenterAdapter?.notifyDataSetChanged()
                }

                // Upload checks run on every list emission: team mode always allows upload, career
                // mode allows it for standard admins and otherwise asks the profile endpoints.
                if (careerId.isBlank()) {
                    showVideoUploadFunctionality = true
                    enableVideoUploadFunctionality()
                } else {
                    // Check user Role is Athlete or Parent to control video upload functionality
                    val roles = MpSharedPrefs.getUserRoles(mSharedPreferences, mGson)
                    if (MpUtil.isStandardAdmin(roles)) {
                        showVideoUploadFunctionality = true
                        enableVideoUploadFunctionality()
                    } else {
                        getUserProfile(roles)
                    }
                }
            }
        }

        // All three loading sources drive the same progress bar, so whichever emitted last decides
        // its visibility.
        viewModel.loading.observe(this) { isLoading ->
            if (isLoading) showProgressBar(true) else showProgressBar(false)
        }
        videoViewModel.loading.observe(this) { isLoading ->
            if (isLoading) showProgressBar(true) else showProgressBar(false)
        }
        athleteDetailsViewModel.loading.observe(this) { isLoading ->
            if (isLoading) showProgressBar(true) else showProgressBar(false)
            // After each loading emission the favourite state for popupCareerId is re-queried,
            // which keeps isFavorite and the star icon in step with the server.
            athleteDetailsViewModel.isFavoriteAthleteForOnce(popupCareerId)
        }
        videoViewModel.videoDetailResponse.observe(this) {
            if (it != null) {
                videoDetail = it
                // Every new detail is remembered for the tagged-athletes sheet and immediately
                // loaded into the player.
                loadVideo(it)
            }
        }
        videoViewModel.videoCareerReferencesResponse.observe(this) {
            if (it != null) {
                // A null careers list opens nothing; an empty list still opens the sheet with the
                // tagged section hidden.
                it.careers?.let { careers ->
                    showViewsDialog(careers)
                }
            }
        }
        athleteDetailsViewModel.athleteDetailProfileWithCareerResponse.observe(this) {
            // The mini-profile opens only when both the athlete profile and career arrived; first
            // is passed as the Athlete and second as the Career.
            if (it.first != null && it.second != null) {
                showAthleteInfoDialog(it.second!!, it.first!!)
            }
        }
        athleteDetailsViewModel.isFavoritesForOnceResponse.observe(this) {
            // Any count above 0 means followed; null counts as 0, so unknown state shows the empty
            // star.
            isFavorite = if ((it ?: 0) > 0) {
                dialogAthleteInfoBinding?.follow?.setImageResource(R.drawable.ic_star_24)
                true
            } else {
                dialogAthleteInfoBinding?.follow?.setImageResource(R.drawable.ic_star_border_24)
                false
            }
        }
        athleteDetailsViewModel.athleteCountResponse.observe(this) {
            athleteCount = it ?: 0
        }
        profileViewModel.profileResponse.observe(this) {
            it?.let {
                // Upload is allowed when any team of the user has a careerProfileId equal to this
                // careerId, or any child athlete has this careerId; it is never turned off here.
                it.sportTeams?.forEach {
                    it.teams.forEach {
                        if (it.careerProfileId == careerId) {
                            showVideoUploadFunctionality = true
                        }
                    }
                }
                it.childrenAthletes?.forEach {
                    if (it.careerId == careerId) {
                        showVideoUploadFunctionality = true
                    }
                }
            }
            // Enable video upload functionality now
            enableVideoUploadFunctionality()
        }
        videoViewModel.untagAthleteResponse.observe(this) {
            val message = getString(R.string.athlete_untagged)
            showSnackBar(message)
            // Reloading the references reopens the tagged-athletes sheet through its observer, now
            // without the untagged athlete.
            videoViewModel.getVideoCareerReferences(video?.videoId ?: "")
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initVideoPlayer() {
        // The second argument enables fast-forward and rewind buttons; the controller's attach and
        // detach events drive the custom overlay controls.
        mMediaController = MediaController(this, true)
        mPageViewGuid = MpUtil.genPageViewGuid()
        contentVideoViewBinding.volume.setOnClickListener { setVolume() }
        mMediaController?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                contentVideoViewBinding.fullScreen.visibility = View.VISIBLE
                contentVideoViewBinding.volume.visibility = View.VISIBLE
                contentVideoViewBinding.videoOverlay.visibility = View.VISIBLE
                // Bottom padding equal to the controller height keeps the overlay content above
                // the controller bar.
                contentVideoViewBinding.videoOverlay.setPadding(0, 0, 0, v.measuredHeight)
            }

            override fun onViewDetachedFromWindow(v: View) {
                contentVideoViewBinding.videoOverlay.visibility = View.GONE
                contentVideoViewBinding.fullScreen.visibility = View.GONE
                contentVideoViewBinding.volume.visibility = View.GONE
            }
        })
    }

    private fun setVolume() {
        if (volumeOff) {
            volumeOff = false
            // The second argument is passed unchanged to the player for both states.
            contentVideoViewBinding.sportsVideoView.setIsMuted(false, true)
        } else {
            volumeOff = true
            contentVideoViewBinding.sportsVideoView.setIsMuted(true, true)
        }
        setVolumeIcon()
    }

    private fun setVolumeIcon() {
        if (volumeOff) {
            contentVideoViewBinding.volume.setImageResource(R.drawable.ic_baseline_volume_off_24)
        } else {
            contentVideoViewBinding.volume.setImageResource(R.drawable.ic_baseline_volume_up_24)
        }
    }

    private fun loadVideo(video: VideoDetail) {
        var url = ""
        // A valid external URL wins; otherwise the best rendition's streaming URL is used, and a
        // missing rendition yields an empty string.
        if (!video.externalVideoURL.isNullOrBlank() && URLUtil.isValidUrl(video.externalVideoURL)) {
            url = video.externalVideoURL
        } else {
            url = MpUtil.getBestRendition(video.renditions)?.streamingUrl.orEmpty()
        }
        // With no URL, only a toast is shown and mConfig keeps the previous video's config.
        if (url.isEmpty()) {
            MpUtil.showLongToast(this, getString(R.string.unable_to_playback_video_no_video_stream_found))
        } else {
            // Stored before building the config so onContentStarted and the tracking map see this
            // video's orientation.
            videoOrientation = video.aspectRatioType
            loadVideo(video.videoId, video.title, url, video.mpxId, video.duration, video.externalPartner)
        }
    }

    /**
     * Inside this method, video without a qualifier is the selected list item field, not a
     * parameter, so duration text and thumbnail come from the list item while title and URL come
     * from the detail.
     */
    private fun loadVideo(guid: String?, title: String?, videoUrl: String?, mpxId: String?, duration: Long, externalPartner: String?) {
        hidePlaybackIndicators()
        // The running player is destroyed before a new config is built, so no two streams overlap.
        contentVideoViewBinding.sportsVideoView.destroy(true)

        mConfig = PlayVideoConfigImpl.createPlayVideoConfigImpl(
            this,
            mSharedPreferences,
            mFmsSharedPreferences,
            mGson,
            title.orEmpty(),
            videoUrl.orEmpty(),
            mpxId,
            guid.orEmpty(),
            duration,
            externalPartner,
            MpUtil.getUsPrivacyString(this.mSharedPreferences, this))
        mConfig?.run {
            // While muted, the config is told to autoplay silently, matching the volume icon
            // state.
            if (volumeOff) {
                setSilentAutoPlay(true)
            }
        }
        mMediaController?.run { contentVideoViewBinding.sportsVideoView.setMediaController(this) }
        binding.videoTitle.text = title
        contentVideoViewBinding.duration.text = video?.durationString

        Glide.with(contentVideoViewBinding.thumbnail)
            .load(video?.thumbnailUrl)
            .placeholder(R.drawable.background_placeholder_color_flat)
            .into(contentVideoViewBinding.thumbnail)

        binding.imgInfo.visibility = View.VISIBLE
        binding.imgMoreOptions.visibility = View.VISIBLE
        binding.sortBy.visibility = View.VISIBLE

        // getOrNull yields null when the index is outside the list, so the labels below fall back
        // to null values rather than throwing.
        val videoMetaData = videos.getOrNull(mCurrentPlayingVideo)

        // Builds the published date, a separator, the compact view count and the views label into
        // one line.
        binding.date.text = "${videoMetaData?.formattedPublishedOn} ${getString(R.string.dot)} ${videoMetaData?.let { MpUtil.prettyCount(it.viewCount) }} ${getString(R.string.views)}"
        binding.videoDescription.text = videoMetaData?.description
        videoCenterAdapter?.updatePlayingVideoPosition(mCurrentPlayingVideo)
        (binding.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(mCurrentPlayingVideo, 0)
        if (firstLaunch) {
            firstLaunch = false
            // Example: at 29 percent battery the first video shows only its thumbnail and play
            // button; at 30 percent the autoplay mode decides.
            if (getBatteryPercentage() < 30) {
                showVideoTitleAndPlayButton(true)
                return
            } else if (MpSharedPrefs.getVideoAutoPlayMode(mSharedPreferences) == VideoAutoplayEnum.NeverAutoPlay.value) {
                showVideoTitleAndPlayButton(true)
                return
            } else if (MpSharedPrefs.getVideoAutoPlayMode(mSharedPreferences) == VideoAutoplayEnum.Wifi.value && !MpUtil.isWifiConnected(this)) {
                showVideoTitleAndPlayButton(true)
                return
            }
        }
        showVideoTitleAndPlayButton(false)
        // Reaching here means autoplay: a new player instance plays the fresh config and the view
        // count is incremented.
        iVideoPlayer = contentVideoViewBinding.sportsVideoView.createPlayerInstance()
        autoPlayVideo = true
        contentVideoViewBinding.sportsVideoView.play(mConfig!!)
        videoViewModel.incrementVideoCount()
    }

    private fun getBatteryPercentage(): Int {
        val bm = getSystemService(BATTERY_SERVICE) as BatteryManager
        // The capacity property gives the remaining charge as a percentage from 0 to 100.
        return bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
    }

    private fun showVideoTitleAndPlayButton(show: Boolean) {
        contentVideoViewBinding.videoPlayButton.isVisible = show
        contentVideoViewBinding.duration.isVisible = show
        contentVideoViewBinding.bgGradient.isVisible = show
        contentVideoViewBinding.thumbnail.isVisible = show
    }

    override fun getObstructions(view: SportsVideoView?): List<View>? {
        // Returns null when the view or its obstruction list is missing; otherwise the ad timer
        // and ad progress views are reported ahead of the player's own obstructions.
        val list = view?.coreAdObstructionList?.filterNotNull() ?: return null
        return mutableListOf<View>().apply {
            add(contentVideoViewBinding.teamAdTimeRemaining)
            add(contentVideoViewBinding.teamVideoProgress)
            addAll(list)
        }
    }

    override fun getTrackingContextMap(config: IPlayVideoConfig): Map<String, Any?> {
        val tealiumTrackerHelper = TealiumTrackerHelper()
        // The sport season id again decides team versus career page names, sections and hierarchy
        // strings for every tracker value.
        val isTeamVideo = ssid.isNotBlank()
        return tealiumTrackerHelper.loadTrackers(
            this,
            config,
            mPageViewGuid,
            schoolId,
            autoPlayVideo,
            volumeOff,
            if (isTeamVideo) "team-video-watch" else "career-video-watch",
            if (isTeamVideo) "team_video" else "career_video",
            schoolName,
            state,
            season,
            if (isTeamVideo) "team|video|team-video-watch" else "career|video|career-video-watch",
            if (isTeamVideo) "team|video|||team-video-watch" else "career|video|||career-video-watch",
            gender,
            level,
            sport,
            1,
            videoOrientation,
            mSharedPreferences,
            "", "", "", "",
            careerId,
        )
    }

    override fun onAdTimeUpdated(adTotalTimeMs: Long, adCurrentTimeMs: Long, adRemainingTimeString: String) {
        contentVideoViewBinding.teamAdTimeRemaining.text = getString(R.string.ad_time_remaining, adRemainingTimeString)
        // Ad progress in percent, e.g. 7500 ms of a 30000 ms ad gives 100 * 7500 / 30000 = 25.
        contentVideoViewBinding.teamVideoProgress.setProgress((100 * adCurrentTimeMs / adTotalTimeMs).toInt())
        // Removing the black foreground reveals the ad once it is ticking.
        contentVideoViewBinding.sportsVideoView.foreground = null
    }

    override fun onBuffer(buffering: Boolean) {
        showProgressBar(buffering)
    }

    override fun onContentStarted() {
        showAdTimer(false)
        showPlaybackIndicators()
        // Example: aspect type 1 gives the 9:16 portrait layout; 0, 2 or null give 16:9.
        updateVideoAspectRatio(videoOrientation == null || videoOrientation != 1)
    }

    override fun onError(errorString: String) {
        hidePlaybackIndicators()
        MpUtil.showLongToast(this, errorString)
    }

    override fun onPlaybackComplete() {
        hidePlaybackIndicators()
        // Advances to the next video and wraps: with 3 videos, finishing index 2 moves to 3, which
        // resets to 0.
        mCurrentPlayingVideo++
        athleteMiniProfileDialog?.dismiss()
        viewsBottomDialog?.dismiss()
        dialogShareReport?.dismiss()
        if (mCurrentPlayingVideo >= videos.size) mCurrentPlayingVideo = 0
        if (mCurrentPlayingVideo > -1 && mCurrentPlayingVideo < videos.size) {
            video = videos[mCurrentPlayingVideo]
            videoViewModel.getVideoDetail(video?.videoId ?: "")
        }
    }

    override fun onPlayerReady() = Unit

    override fun onPauseVideo(userRequested: Boolean) = Unit

    override fun onResumeVideo(userRequested: Boolean) = Unit

    override fun onPlayerDestroyed() = Unit

    override fun onAudioFocusLost() = Unit

    override fun onPlayerRecreated(player: IVideoPlayer) {
        // Keeps the reference current so the share and report dialogs pause and resume the live
        // player.
        iVideoPlayer = player
    }

    override fun onContentProgress(currentPosition: Int, duration: Long) {
        super.onContentProgress(currentPosition, duration)
        // Clears the black cover once content progress is reported, so the video frame becomes
        // visible.
        contentVideoViewBinding.sportsVideoView.foreground = null
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, so returning from another screen sends another page-view with
        // the same page-view id.
        if (ssid.isBlank()) {
            callOmnitureForAthlete()
        } else {
            callOmnitureForTeam()
        }
    }

    override fun onVideoAdStateChanged(isShowAd: Boolean) {
        // Covers the player with a black drawable at each ad state change; onAdTimeUpdated and
        // onContentProgress remove it.
        contentVideoViewBinding.sportsVideoView.foreground = ContextCompat.getDrawable(this, R.drawable.black_rect)
        if (isShowAd) {
            contentVideoViewBinding.fullScreen.visibility = View.VISIBLE
            contentVideoViewBinding.volume.visibility = View.VISIBLE
            // Ads always use the 16:9 layout; onContentStarted may switch to portrait afterwards.
            updateVideoAspectRatio(true)
        }
        // The ad timer toggle waits 500 ms after the ad state change.
        contentVideoViewBinding.videoContainer.postDelayed(object : Runnable {
            override fun run() {
                showAdTimer(isShowAd)
            }
        }, 500)
    }

    private fun showPlaybackIndicators() {
        showProgressBar(false)
    }

    private fun hidePlaybackIndicators() {
        // The black cover hides the last frame while a new video loads, after an error or at
        // completion.
        contentVideoViewBinding.sportsVideoView.foreground = ContextCompat.getDrawable(this, R.drawable.black_rect)
        showProgressBar(false)
    }

    private fun showProgressBar(show: Boolean) {
        contentVideoViewBinding.videoProgressBar.isVisible = show
        // The mini-profile dialog, if built, mirrors the same loading state.
        dialogAthleteInfoBinding?.progressBar?.isVisible = show
    }

    private fun showAdTimer(isShowAd: Boolean) {
        if (isShowAd) {
            contentVideoViewBinding.teamAdTimeRemaining.visibility = View.VISIBLE
            contentVideoViewBinding.teamVideoProgress.visibility = View.VISIBLE
        } else {
            contentVideoViewBinding.teamAdTimeRemaining.visibility = View.GONE
            contentVideoViewBinding.teamVideoProgress.visibility = View.GONE
            // Resetting progress to 0 keeps the next ad from briefly showing the old value.
            contentVideoViewBinding.teamVideoProgress.setProgress(0)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.toolbar.visibility = View.GONE
            // Landscape hides the toolbar and system bars and swaps the fullscreen icon to its
            // exit form; portrait reverses each step.
            window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            contentVideoViewBinding.fullScreen.setImageResource(R.drawable.ic_white_fullscreen_exit_24)
            hideSystemUI()
        } else {
            binding.toolbar.visibility = View.VISIBLE
            window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            contentVideoViewBinding.fullScreen.setImageResource(R.drawable.ic_white_fullscreen_24)
            showSystemUI()
        }
    }

    override fun onBackPressed() {
        // In landscape, back only returns to portrait; a second press leaves the screen.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        else
            super.onBackPressed()
    }

    private fun showViewsDialog(careerReferences: List<Career>) {
        viewsBottomDialog = BottomSheetDialog(this, R.style.BottomAlertDialog)
        val binding = DialogVideoCenterInfoBinding.inflate(layoutInflater)
        viewsBottomDialog?.setContentView(binding.root)
        binding.imgClose.setOnClickListener { viewsBottomDialog?.dismiss() }
        binding.title.text = videoDetail?.title
        binding.viewDescription.text = videoDetail?.description
        binding.date.text = video?.formattedPublishedOn
        videoDetail?.viewCount?.let { views -> binding.views.text = MpUtil.prettyCount(views) }
        val userRoles = MpSharedPrefs.getUserRoles(mSharedPreferences, mGson)
        // The adapter also gets user roles, the uploader's user id and the current user's id; the
        // first callback handles a tap on an athlete, the second an untag request.
        binding.recyclerView.adapter = TaggedAthletesAdapter(careerReferences, userRoles, video?.userId, MpSharedPrefs.getUserId(mSharedPreferences), {
            // Career mode loads the favourite state and athlete detail, which later opens the
            // mini-profile; team mode goes straight to the athlete detail screen.
            if (ssid.isBlank()) {
                popupCareerId = it.careerId
                athleteDetailsViewModel.isFavoriteAthleteForOnce(popupCareerId)
                athleteDetailsViewModel.getAthleteDetail(it)
            } else {
                startAthleteDetail(it)
            }
        }, {
            showUntagPopup(it.careerId)
        })

        if (careerReferences.isEmpty()) {
            // Hide tagged text title
            binding.tagged.visibility = View.INVISIBLE
            // Hide recycler view
            binding.recyclerView.visibility = View.INVISIBLE
        } else {
            binding.tagged.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.VISIBLE
        }
        val height = contentVideoViewBinding.videoContainer.height
        // The top edge of the sheet is kept below the player container and video title.
        val y = height + this.binding.videoTitle.y.roundToInt()
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val heightPixels = displayMetrics.heightPixels
        Log.d("Dimensions", "height: $heightPixels y: $y")
        // Example: 2000 px screen, 600 px container and title at y 50 give y 650 and a max height
        // of 2000 - 650 - 12 = 1338.
        viewsBottomDialog?.behavior?.maxHeight = heightPixels - y - 12
        // Without dimming, the player above the sheet stays fully visible.
        viewsBottomDialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        viewsBottomDialog?.show()
    }

    private fun showFilter() {
        val options = resources.getStringArray(R.array.video_filter)
        val builder = MaterialAlertDialogBuilder(this, R.style.ObdeVex_AlertDialog)
        builder.setTitle(R.string.sort_videos_by)
            .setItems(options) { _: DialogInterface?, sortOption: Int ->
                binding.sortBy.text = getString(R.string.sort_by_with_small_b) + " " + options[sortOption]
                // Emptying the list at once clears the screen until the re-sorted list arrives.
                videos.clear()
                videoCenterAdapter?.notifyDataSetChanged()
                this.sortOption = sortOption
                mCurrentPlayingVideo = 0
                if (ssid.isBlank()) {
                    viewModel.getCareerVideos(careerId, this.sortOption)
                } else {
                    viewModel.getTeamVideos(schoolId, allSeasonId, this.sortOption)
                }
            }
        builder.create()
        builder.show()
    }

    private fun showUntagPopup(careerId: String?) {
        MaterialAlertDialogBuilder(this, R.style.Warning_AlertDialog)
            .setTitle(R.string.video_detail_untag_athlete)
            .setMessage(R.string.video_detail_untag_athlete_msg)
            .setPositiveButton(R.string.untag) { _, _ ->
                viewsBottomDialog?.dismiss()
                videoViewModel.untagAthlete(video?.videoId ?: "", careerId ?: "")
            }
            .setNegativeButton(R.string.cancel, null).show()
    }

    private fun startAthleteDetail(career: Career) {
        AthleteDetailsActivity.start(
            this,
            career.careerId,
            career.fullName, career.photoUrl,
            career.schoolId, career.schoolName,
            career.schoolColor, career.schoolCity, career.schoolState)
    }

    /**
     * Builds the athlete mini-profile from the career and profile data and sizes it to 90 percent
     * of screen width and 75 percent of height.
     */
    @SuppressLint("SetTextI18n")
    private fun showAthleteInfoDialog(career: Career, athleteDetailProfile: Athlete) {
        athleteMiniProfileDialog = Dialog(this, R.style.ObdeVex_AlertDialog)
        athleteMiniProfileDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        athleteMiniProfileDialog?.setCancelable(true)
        dialogAthleteInfoBinding = DialogAthleteInfoBinding.inflate(layoutInflater)
        dialogAthleteInfoBinding?.let { binding ->
            athleteMiniProfileDialog?.setContentView(binding.root)
            athleteMiniProfileDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            // The header is tinted with the athlete's school color, falling back to the default
            // color resource.
            binding.background.backgroundTintList = ColorStateList.valueOf(MpUtil.parseTeamColor(binding.background.context, career.schoolColor, R.color.obdevex_red))
            Glide.with(binding.athleteImage.context)
                .load(career.photoUrl)
                .apply(RequestOptions.circleCropTransform())
                .placeholder(R.drawable.ic_profile_placeholder)
                .into(binding.athleteImage)
            binding.athleteName.text = career.fullName
            binding.athleteInfo.text = career.schoolFormattedName
            binding.close.setOnClickListener { athleteMiniProfileDialog?.dismiss() }
            binding.biography.text = career.bio
            binding.playsValues.text = career.sportsPlayedString
            binding.classValues.text = career.gradeClass

            if (career.bio.isNotBlank()) {
                binding.biography.text = career.bio
                binding.biography.visibility = View.VISIBLE
                binding.bioDivider.visibility = View.VISIBLE
            } else {
                binding.biography.visibility = View.GONE
                binding.bioDivider.visibility = View.GONE
            }


            // Each social icon is made visible only when its full URL is non-blank.
            athleteDetailProfile.playerInfo.run {
                if (!facebookFullUrl.isNullOrBlank())
                    binding.facebook.visibility = View.VISIBLE
                if (!twitterFullUrl.isNullOrBlank())
                    binding.twitter.visibility = View.VISIBLE
                if (!instagramFullUrl.isNullOrBlank())
                    binding.instagram.visibility = View.VISIBLE
                if (!snapchatFullUrl.isNullOrBlank())
                    binding.snapchat.visibility = View.VISIBLE
                if (!tikTokFullUrl.isNullOrBlank())
                    binding.tiktok.visibility = View.VISIBLE
                if (!gameChangerFullUrl.isNullOrBlank())
                    binding.gameChanger.visibility = View.VISIBLE
                if (!hudlFullUrl.isNullOrBlank())
                    binding.hudl.visibility = View.VISIBLE
            }

            // The divider and social row show only when at least one social icon is visible.
            if (binding.facebook.isVisible || binding.twitter.isVisible || binding.instagram.isVisible || binding.snapchat.isVisible || binding.tiktok.isVisible || binding.gameChanger.isVisible || binding.hudl.isVisible) {
                binding.classDivider.visibility = View.VISIBLE
                binding.socialMedia.visibility = View.VISIBLE
            } else {
                binding.classDivider.visibility = View.GONE
                binding.socialMedia.visibility = View.GONE
            }
            binding.recyclerView.adapter = AthleteInfoSportsTeamAdapter(athleteDetailProfile.quickStats)
            // Matches the star to isFavorite now; the favourite observer updates it later when a
            // new result arrives.
            if (isFavorite) dialogAthleteInfoBinding?.follow?.setImageResource(R.drawable.ic_star_24)
            else dialogAthleteInfoBinding?.follow?.setImageResource(R.drawable.ic_star_border_24)

            if (MpUtil.isGuestUser(mSharedPreferences))
                dialogAthleteInfoBinding?.follow?.visibility = View.GONE
            else
                dialogAthleteInfoBinding?.follow?.visibility = View.VISIBLE

            binding.follow.setOnClickListener {
                if (isFavorite) {
                    val title = getString(R.string.unfollow_athlete)
                    showFollowUnfollowAthlete(title, R.string.unfollow_athlete_msg, career.careerId)
                } else {
                    // Example: with 15 followed athletes a follow is offered; with 16 the limit
                    // alert appears instead.
                    if (athleteCount > 15) {
                        show16AthleteLimitAlert()
                    } else {
                        val title = getString(R.string.follow_athlete)
                        showFollowUnfollowAthlete(title, R.string.follow_athlete_msg, career.careerId)
                    }
                }
            }

            binding.facebook.setOnClickListener { v: View ->
                val webViewModel = WebViewModel(getString(R.string.facebook), athleteDetailProfile.playerInfo.facebookFullUrl ?: "", "", v.context.getString(R.string.ad_id_athlete), true)
                WebViewActivity.start(v.context, webViewModel)
            }
            binding.twitter.setOnClickListener { v: View ->
                val webViewModel = WebViewModel(getString(R.string.twitter), "${athleteDetailProfile.playerInfo.twitterFullUrl}", "", v.context.getString(R.string.ad_id_athlete), true)
                WebViewActivity.start(v.context, webViewModel)
            }
            binding.instagram.setOnClickListener { v: View ->
                val webViewModel = WebViewModel(getString(R.string.instagram), "${athleteDetailProfile.playerInfo.instagramFullUrl}", "", v.context.getString(R.string.ad_id_athlete), true)
                WebViewActivity.start(v.context, webViewModel)
            }
            binding.snapchat.setOnClickListener { v: View ->
                val webViewModel = WebViewModel(getString(R.string.snapchat), athleteDetailProfile.playerInfo.snapchatFullUrl ?: "", "", v.context.getString(R.string.ad_id_athlete), true)
                WebViewActivity.start(v.context, webViewModel)
            }
            binding.tiktok.setOnClickListener { v: View ->
                val webViewModel = WebViewModel(getString(R.string.tiktok), athleteDetailProfile.playerInfo.tikTokFullUrl ?: "", "", v.context.getString(R.string.ad_id_athlete), true)
                WebViewActivity.start(v.context, webViewModel)
            }
            binding.hudl.setOnClickListener { v: View ->
                val webViewModel = WebViewModel(getString(R.string.hudl), athleteDetailProfile.playerInfo.hudlFullUrl ?: "", "", v.context.getString(R.string.ad_id_athlete), true)
                WebViewActivity.start(v.context, webViewModel)
            }
            binding.gameChanger.setOnClickListener { v: View ->
                val webViewModel = WebViewModel(getString(R.string.gamechanger), athleteDetailProfile.playerInfo.gameChangerFullUrl ?: "", "", v.context.getString(R.string.ad_id_athlete), true)
                WebViewActivity.start(v.context, webViewModel)
            }


            // Example: on a 1080 by 2000 px screen the dialog is 972 by 1500 px.
            val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
            val height = (resources.displayMetrics.heightPixels * 0.75).toInt()
            athleteMiniProfileDialog?.window?.setLayout(width, height)
            athleteMiniProfileDialog?.show()
        }
    }

    private fun showFollowUnfollowAthlete(title: String, message: Int, careerId: String?) {
        val builder = MaterialAlertDialogBuilder(this, R.style.ObdeVex_AlertDialog)
            .setTitle(title)
            .setMessage(message)
        // Both the button label and the action read isFavorite when the dialog is built and when
        // tapped; a null careerId does nothing.
        builder.setPositiveButton(if (isFavorite) R.string.unfollow else R.string.follow) { _, _ ->
            if (isFavorite)
                careerId?.let { athleteDetailsViewModel.unfollowFavoriteAthlete(it) }
            else
                careerId?.let { athleteDetailsViewModel.followFavoriteAthlete(it) }
        }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun show16AthleteLimitAlert() {
        MaterialAlertDialogBuilder(this, R.style.ObdeVex_AlertDialog)
            .setTitle(R.string.athlete_limit_title)
            .setMessage(R.string.athlete_limit_msg)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    private fun getUserProfile(roles: List<Role>) {
        // User type 0 makes no profile request, so upload access stays unchanged until a later
        // result.
        when (getUserType(roles)) {
            1 -> {
                profileViewModel.getParentProfilesForVideoUpload(careerId)
            }
            2 -> {
                profileViewModel.getAthleteProfilesForVideoUpload(careerId)
            }
            3 -> {
                // Users who are both athlete and parent trigger both requests, and either matching
                // result enables upload.
                profileViewModel.getAthleteProfilesForVideoUpload(careerId)
                profileViewModel.getParentProfilesForVideoUpload(careerId)
            }
        }
    }

    /**
     * Returns 1 for a parent, 2 for an athlete, 3 for both and 0 otherwise.
     * "Team Community" roles are ignored.
     */
    private fun getUserType(roles: List<Role>): Int {
        // Example: roles parent and athlete give 1 after the first pass and 3 after the second;
        // only athlete roles give 2.
        var userType = 0
        roles.forEach {
            if (it.adminRoleTitle.equals("parent", ignoreCase = true)) {
                if (it.roleName != "Team Community") {
                    userType = 1
                    Log.d("roles", "roles: ${it.adminRoleTitle}")
                }
            }
        }

        roles.forEach {
            if (it.adminRoleTitle.equals("athlete", ignoreCase = true)) {
                if (it.roleName != "Team Community") {
                    Log.d("roles", "roles: ${it.adminRoleTitle}")
                    userType = if (userType == 1 || userType == 3) 3 else 2
                }
            }
        }
        return userType
    }

    private fun enableVideoUploadFunctionality() {
        binding.videoUpload.isVisible = showVideoUploadFunctionality
        // The empty-state container is touched only when the list is empty, so a filled list never
        // shows it.
        if (videos.isEmpty()) {
            emptyStateBinding.emptyViewContainer.isVisible = showVideoUploadFunctionality
        }
        // The tooltip needs both a visible upload button and the stored preference still set.
        if (binding.videoUpload.isVisible && MpSharedPrefs.showVideoUploadToolTip(mSharedPreferences)) {
            binding.videoTooltip.visibility = View.VISIBLE
            binding.tooltipShadow.visibility = View.VISIBLE
        }
    }

    private fun callOmnitureForAthlete() {
        // Athlete page-view call; it uses the same page-view id as the tracking map and combines
        // sport and gender into one field.
        OmnitureUtils.callOmniture(
            "career-video-watch",
            "career_video",
            mPageViewGuid,
            "career|video|career-video-watch",
            "career-video-watch",
            "$sport,$gender",
            level,
            sport,
            schoolName,
            state,
            "", "", athleteName, schoolId, careerId, "", "", "", "", mSharedPreferences, city = schoolCity)
    }

    private fun callOmnitureForTeam() {
        // Team page-view call with the same argument layout as the athlete call but team page
        // names.
        OmnitureUtils.callOmniture(
            "team-video-watch",
            "team_video",
            mPageViewGuid,
            "team|video|team-video-watch",
            "team-video-watch",
            "$sport,$gender",
            level,
            sport,
            schoolName,
            state,
            "", "", athleteName, schoolId, careerId, "", "", "", "", mSharedPreferences, city = schoolCity)
    }

    private fun showSnackBar(message: String) {
        val icon = AppCompatResources.getDrawable(this, R.drawable.ic_check_circle_white)
        // Without the check icon the snackbar is not shown.
        if (icon != null) {
            MpUtil.setIcon(
                Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).setBackgroundTint(Color.parseColor("#E10500")),
                icon, ContextCompat.getColor(this, R.color.obdevex_white))
                .setTextColor(Color.WHITE)
                .show()
        }
    }

    private fun showVideoShareReportOptions() {
        // Local to each dialog, so a report tap only keeps that dialog's dismiss handler from
        // resuming playback.
        var reportClicked = false
        val binding = DialogVideoShareReportBinding.inflate(layoutInflater)
        dialogShareReport = Dialog(this, R.style.ThemeOverlay_Material3_MaterialAlertDialog)
        dialogShareReport?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialogShareReport?.setContentView(binding.root)
        binding.shareVideo.setOnClickListener {
            dialogShareReport?.dismiss()
            // Sharing needs a canonical URL on the selected video; without one the dialog just
            // closes.
            video?.canonicalUrl?.let { url ->
                it.context?.let { context -> MpUtil.shareLink(context, url) }
            }
        }
        binding.reportVideo.setOnClickListener {
            reportClicked = true
            // Dismiss share options dialog
            dialogShareReport?.dismiss()
            showReportVideo()
        }
        val width = (resources.displayMetrics.widthPixels * 0.85).toInt()
        dialogShareReport?.window?.setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT)
        dialogShareReport?.create()
        // Playback pauses while the dialog is open and resumes on close, unless the report path
        // took over.
        dialogShareReport?.setOnShowListener { iVideoPlayer?.pauseVideo(true) }
        dialogShareReport?.setOnDismissListener {
            // Report option has dismissed this dialog
            if (!reportClicked) {
                iVideoPlayer?.resumeVideo(true)
            }
        }
        dialogShareReport?.show()
    }

    private fun showReportVideo() {
      // Videos from this one external partner use the in-app report sheet; its callback resumes
      // playback on true and pauses on false.
      if (video?.externalPartner?.lowercase() == "matrix") {
            ReportVideoBottomSheetDialog(
                video?.videoId, onDismiss = {
                    if (it) {
                        iVideoPlayer?.resumeVideo(true)
                    } else {
                        iVideoPlayer?.pauseVideo(true)
                    }
                }
            ).show(supportFragmentManager, "AddStaffBottomSheet")
        } else {
            // Other videos get a non-cancelable alert whose support button opens a web page; every
            // dismissal resumes playback.
            MaterialAlertDialogBuilder(this, R.style.ObdeVex_Dark_AlertDialog)
                .setTitle(getString(R.string.report_video))
                .setMessage(R.string.report_video_msg)
                .setPositiveButton(R.string.support) { _, _ ->
                    WebViewActivity.start(this, WebViewModel(getString(R.string.support), "https://support.example/hc/en-us/requests/new?ticket_form_id=360003897614", "", ""))
                }
                .setNegativeButton(R.string.cancel, null)
                .setOnDismissListener { iVideoPlayer?.resumeVideo(true) }
                .setCancelable(false)
                .show()
        }
    }

    /**
     * Update container video AspectRatio
     *
     * @param isLandscapeVideo whether or not  video is landscape
     */
    private fun updateVideoAspectRatio(isLandscapeVideo: Boolean) {
        val constraintSet = ConstraintSet()
        // The current constraints are cloned so only the video layout's ratio and horizontal
        // anchors change.
        constraintSet.clone(contentVideoViewBinding.videoContainer)
        if (isLandscapeVideo) {
            constraintSet.setDimensionRatio(R.id.video_layout, "H,16:9")
            constraintSet.connect(R.id.video_layout, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            constraintSet.connect(R.id.video_layout, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        } else {
            constraintSet.setDimensionRatio(R.id.video_layout, "H,9:16")
            // Portrait videos are anchored to the start and end guides instead of the parent
            // edges, narrowing the player.
            constraintSet.connect(R.id.video_layout, ConstraintSet.START, R.id.start_guide, ConstraintSet.START)
            constraintSet.connect(R.id.video_layout, ConstraintSet.END, R.id.end_guide, ConstraintSet.END)
        }
        contentVideoViewBinding.videoContainer.setConstraintSet(constraintSet)
    }

    companion object {
        /**
         * Extras keys are short strings; ARG_SCHOOL_CITY uses a word and ARG_POST_VIDEO holds a
         * boolean rather than a string.
         */
        private const val ARG_SCHOOL_ID = "0"
        private const val ARG_SPORT_SEASON_ID = "1"
        private const val ARG_SCHOOL_COLOR = "2"
        private const val ARG_SCHOOL_CITY = "city"
        private const val ARG_CAREER_ID = "3"
        private const val ARG_ATHLETE_NAME = "4"
        private const val ARG_ATHLETE_PHOTO = "5"
        private const val ARG_ATHLETE_SCHOOL_FORMAT = "6"
        private const val ARG_POST_VIDEO = "7"
        private const val ARG_ALL_SEASON_ID = "8"
        private const val ARG_SEASON = "9"
        private const val ARG_SCHOOL_NAME = "10"
        private const val ARG_LEVEL = "11"
        private const val ARG_GENDER = "12"
        private const val ARG_SPORT = "13"
        private const val ARG_STATE = "15"
        private const val RC_CAMERA_AND_LOCATION = 1

        /**
         * Team entry point: supplies a sport season id and never a career id, so init requests
         * team videos.
         */
        fun start(context: Context, schoolId: String? = null, sportSeasonId: String? = null, schoolColor: String? = null,
                           allSeasonId: String? = null, season: String? = null, schoolName: String? = null,
                           level: String? = null, gender: String? = null, sport: String? = null,
                           state: String? = null, city: String? = null) = with(context) {
            val intent = Intent(this, TeamVideoActivity::class.java).also {
                it.putExtras(Bundle().also {bundle ->
                    bundle.putString(ARG_SCHOOL_ID, schoolId)
                    bundle.putString(ARG_SPORT_SEASON_ID, sportSeasonId)
                    bundle.putString(ARG_SCHOOL_COLOR, schoolColor)
                    bundle.putString(ARG_ALL_SEASON_ID, allSeasonId)
                    bundle.putString(ARG_SEASON, season)
                    bundle.putString(ARG_SCHOOL_NAME, schoolName)
                    bundle.putString(ARG_LEVEL, level)
                    bundle.putString(ARG_GENDER, gender)
                    bundle.putString(ARG_SPORT, sport)
                    bundle.putString(ARG_STATE, state)
                    bundle.putString(ARG_SCHOOL_CITY, city)
                })
            }
            startActivity(intent)
        }

        /**
         * Career entry point: no sport season id is set, so init requests career videos; postVideo
         * opens the picker right away.
         */
        fun startWithCareer(context: Context, schoolId: String? = null, careerId: String? = null, schoolColor: String? = null,
                           athleteName: String? = null, athletePhoto: String? = null,
                           athleteSchoolFormat: String? = null,
                           postVideo: Boolean = false,
                           state: String? = null, city: String? = null, schoolName: String? = null
        ) = with(context) {
            val intent = Intent(this, TeamVideoActivity::class.java).also {
                it.putExtras(Bundle().also {bundle ->
                    bundle.putString(ARG_SCHOOL_ID, schoolId)
                    bundle.putString(ARG_CAREER_ID, careerId)
                    bundle.putString(ARG_SCHOOL_COLOR, schoolColor)
                    bundle.putString(ARG_ATHLETE_NAME, athleteName)
                    bundle.putString(ARG_ATHLETE_PHOTO, athletePhoto)
                    bundle.putString(ARG_ATHLETE_SCHOOL_FORMAT, athleteSchoolFormat)
                    bundle.putBoolean(ARG_POST_VIDEO, postVideo)
                    bundle.putString(ARG_STATE, state)
                    bundle.putString(ARG_SCHOOL_CITY, city)
                    bundle.putString(ARG_SCHOOL_NAME, schoolName)
                })
            }
            startActivity(intent)
        }
    }
}
