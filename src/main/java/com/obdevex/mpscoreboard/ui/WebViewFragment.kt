/*
 * Shows a web page in a WebView and runs a rotating video banner, or a plain banner ad, under it.
 * onViewCreated reads the arguments, appends app query parameters to the page URL and loads it,
 * then calls initAds. initAds asks FollowingViewModel for the user's favorites. Those go to
 * VideoViewModel, whose banner list feeds playRandomVideo. The SportsVideoView callbacks on this
 * fragment pick the next random video after completion or error, and swap the layout between a
 * small banner and a full-screen player by orientation. When there is no playable video,
 * hideVideoAndStartBannerAd replaces the player with a banner ad driven by the CountDownTimer that
 * MpUtil.initAd returns.
 */
package com.obdevex.mpscoreboard.ui

import android.app.Application
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.MediaController

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider

import com.adobe.mobile.Visitor
import com.cydevia.uvpvideowrapper.IPlayVideoConfig
import com.cydevia.uvpvideowrapper.IVideoPlayer
import com.cydevia.uvpvideowrapper.SportsVideoView
import com.google.android.exoplayer2.text.CueGroup
import com.google.gson.Gson
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.FragmentWebviewBinding
import com.obdevex.mpscoreboard.model.WebViewModel
import com.obdevex.mpscoreboard.model.nativecontest.Team
import com.obdevex.mpscoreboard.model.video.VideoDetail
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.following.FollowingViewModel
import com.obdevex.mpscoreboard.ui.video.FullScreenVideoActivity
import com.obdevex.mpscoreboard.ui.video.PlayVideoConfigImpl
import com.obdevex.mpscoreboard.ui.video.TealiumTrackerHelper
import com.obdevex.mpscoreboard.ui.video.VideoViewModel
import com.obdevex.mpscoreboard.utils.MpUtil
import com.orhanobut.logger.Logger

import javax.inject.Inject
import javax.inject.Named

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Fragment that hosts the page and also acts as the state listener of its own SportsVideoView, so
 * the player's callbacks land in this class.
 */
class WebViewFragment :
    Fragment(),
    SportsVideoView.StateListener {

    /**
     * Preferences injected under the "fmsSharedPrefs" qualifier; used only when building the video
     * play config.
     */
    @Inject
    @Named("fmsSharedPrefs")
    lateinit var mFmsSharedPreferences: SharedPreferences

    /**
     * Default preferences, passed to team filtering, the play config, the privacy string,
     * tracking, click events and banner ad setup.
     */
    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    @Inject
    lateinit var mGson: Gson

    /**
     * Created in onCreateView, attached to the player on each load and hidden on every
     * configuration change.
     */
    private lateinit var mMediaController: MediaController
    private var isPaused: Boolean = false
    /**
     * Index of the last random pick in videoList, from 0 to size minus 1.
     */
    private var mCurrentVideoPosition: Int = 0
    private lateinit var binding: FragmentWebviewBinding
    private var webViewModel: WebViewModel? = null
    private var allSeasonId: String = ""
    /**
     * Timer returned by MpUtil.initAd; stays null until a banner ad is shown. It is cancelled in
     * onPause and initAds and started in onResume and hideVideoAndStartBannerAd.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Page view id for analytics and ads. It is generated on first creation and restored from the
     * saved state afterwards, so it stays the same across recreation.
     */
    private var mPageViewGuid: String = ""
    /**
     * Value of the ftag query parameter of the initial URL, forwarded to every full-screen video
     * launch; empty when absent.
     */
    private var fTag: String = ""
    /**
     * Id of the banner video that was picked last, so playRandomVideo can avoid repeating it.
     */
    private var videoId = ""
    private lateinit var videoViewModel: VideoViewModel
    private lateinit var followingViewModel: FollowingViewModel
    /**
     * Starts true, so the first banner plays with silent autoplay; setVolume and
     * updateVideoAspectRatio change it.
     */
    private var volumeOff = true
    /**
     * Replaced as a whole on each non-null banners response; a null response keeps the previous
     * list.
     */
    private val videoList: MutableList<VideoDetail> = mutableListOf()
    private var videoDetail: VideoDetail? = null
    /**
     * Last URL that loaded or was requested; swipe-to-refresh reloads it.
     */
    private var globalUrl: String = ""
    /**
     * aspectRatioType of the current video. The value 1 selects the portrait-sized layouts; null
     * or any other value selects the landscape ones.
     */
    private var videoOrientation: Int? = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before any lateinit field is read; reading one earlier throws
        // UninitializedPropertyAccessException.
        ObdeVexApp.mAppComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWebviewBinding.inflate(inflater, container, false)
        // Both ViewModels are scoped to this fragment, not to the activity, so their data is not
        // shared with other screens.
        videoViewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[VideoViewModel::class.java]
        followingViewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[FollowingViewModel::class.java]

        // Initialize SportsVideoView
        binding.videoAd.sportsVideoView.setLifecycleOwner(this)
        // Owner and listener are set before any play call, so the player's callbacks reach this
        // fragment from the first video.
        binding.videoAd.sportsVideoView.setStateListener(this)
        mMediaController = MediaController(requireContext())

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are read first because setUpWebViews builds the URL from webViewModel and
        // allSeasonId.
        arguments?.getParcelable<WebViewModel>(WEB_VIEW_MODEL)?.let {
            webViewModel = it
        }
        arguments?.getString(ALL_SEASON_ID)?.let {
            allSeasonId = it
        }
        setUpWebViews()
        // A saved state means the fragment is being recreated, so the guid saved in
        // onSaveInstanceState is reused instead of creating a new one.
        mPageViewGuid = if (savedInstanceState == null) {
            MpUtil.genPageViewGuid()
        } else {
            savedInstanceState.getString("state_page_view_guid")!!
        }
        setOnClickListeners()
        setKeyboardVisibilityListener()
        handleBackPress()
        initAds()
    }

    private fun setOnClickListeners() {
        // Flips the requested orientation to the opposite of the current one; the resulting
        // configuration change relayouts the player through onConfigurationChanged.
        binding.videoAd.fullScreen.setOnClickListener {
            requireActivity().requestedOrientation =
                if (this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
            callOmnitureClickEvent(
                "web_home-video-banner-expanded",
                "web_home-video-banner-expanded",
                "web|video-banner|web-video-banner-expanded|",
                "web_home-video-banner-expanded",
                null
            )
        }

        // Expand triggers the same toggle and analytics event as the full-screen button.
        binding.videoAd.expand.setOnClickListener {
            binding.videoAd.fullScreen.performClick()
        }

        binding.videoAd.volume.setOnClickListener {
            setVolume()
        }

        binding.videoAd.close.setOnClickListener {
            hideVideoAndStartBannerAd()
        }
    }

    /**
     * Cancels any earlier banner timer first, so a repeat call does not leave two running.
     */
    private fun initAds() {
        countDownTimer?.cancel()
        countDownTimer = null
        // Ads run only for a present model that is not social and whose URL lacks the team stats
        // path. A null URL makes contains return null, and null == false is false, so a model
        // without a URL gets no ads at all.
        if ((webViewModel != null) && (webViewModel?.url?.contains("admin/m/apps/stats/view_team_stats.aspx") == false) && (webViewModel?.isSocial == false)) {
            followingViewModel.getUserFavorites()
            observeViewModels()
        }
    }

    /**
     * Favorites response leads to a banner request, and the banner response leads to playback.
     * Both are bound to the view lifecycle, so they stop when the view is destroyed.
     */
    private fun observeViewModels() {
        // Favorites are narrowed by MpUtil.getFilteredTeams before banners are requested for them.
        followingViewModel.userFavoritesTeamsResponse.observe(viewLifecycleOwner) { following ->
            val list = MpUtil.getFilteredTeams(requireContext(), following, mSharedPreferences, true)
            videoViewModel.getVideoBannersByFilters(list)
        }
        videoViewModel.videoBannersResponse.observe(viewLifecycleOwner) {
            it?.let {
                videoList.clear()
                videoList.addAll(it)
            }
            // Runs even for a null response; with an empty list this falls through to the banner
            // ad.
            playRandomVideo()
        }
    }

    /**
     * Configures the WebView and its link routing, builds the start URL, loads it, and wires
     * swipe-to-refresh.
     */
    private fun setUpWebViews() {
        with(binding.webView) {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.builtInZoomControls = true
            settings.displayZoomControls = false
            // Exposes WebAppInterface to page scripts under the name android, so page JavaScript
            // can call android.openVideo(json).
            addJavascriptInterface(WebAppInterface(), "android")
            webChromeClient = WebChromeClient()
            webViewClient = object : WebViewClient() {
                // Returning true stops the WebView from loading the request; returning false lets
                // it load inside the WebView.
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    // Game pages close the screen, Facebook links load only as m.facebook, video links open the player.
                    Log.e(TAG, "overrideUrl: ${request.url}")
                    // Any URL containing the games path closes the hosting activity instead of
                    // navigating.
                    if (request.url.toString().contains("https://www.obdevex.com/m/games/")) {
                        requireActivity().finish()
                        return true
                    } else if (request.url?.host?.endsWith("facebook.com") == true ||
                        request.url.toString().contains("fb://")
                    ) {
                        return !request.url.toString().contains("m.facebook")
                    } else if (request.url.toString().contains("snapchat")) {
                        return true
                    }
                    // The opaque check comes first because Uri.getQueryParameter throws on opaque
                    // URIs such as mailto:x. A non-blank videoid parameter opens the full-screen
                    // player with whatever article parameters are present.
                    if (!request.url.isOpaque) {
                        val videoId = request.url.getQueryParameter("videoid")
                        if (!videoId.isNullOrBlank()) {
                            // try to open as much data as you can, if they are not null.
                            val articleId = request.url.getQueryParameter("articleid")
                            val articleTitle = request.url.getQueryParameter("articletitle")
                            val articleType = request.url.getQueryParameter("articletype")
                            val articleAuthors = request.url.getQueryParameter("articleauthors")
                            FullScreenVideoActivity.start(
                                requireActivity(),
                                videoId,
                                fTag,
                                articleId,
                                articleTitle,
                                articleType,
                                articleAuthors
                            )
                            return true
                        }
                    }
                    // Same handling for a v parameter. For example, ...?v=123&articleid=9 launches
                    // the video 123 with article id 9 and null for the other article fields.
                    if (!request.url.isOpaque) {
                        val videoId = request.url.getQueryParameter("v")
                        if (!videoId.isNullOrBlank()) {
                            // try to open as much data as you can, if they are not null.
                            val articleId = request.url.getQueryParameter("articleid")
                            val articleTitle = request.url.getQueryParameter("articletitle")
                            val articleType = request.url.getQueryParameter("articletype")
                            val articleAuthors = request.url.getQueryParameter("articleauthors")
                            FullScreenVideoActivity.start(
                                requireActivity(),
                                videoId,
                                fTag,
                                articleId,
                                articleTitle,
                                articleType,
                                articleAuthors
                            )
                            return true
                        }
                    }
                    // Any URL not matched above gets the default WebViewClient decision.
                    return super.shouldOverrideUrlLoading(view, request)
                }

                override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    showProgressBar(true)
                }

                // Stops the spinner or progress bar and records the finished URL, so a refresh
                // reloads the page the user reached, not the first one.
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    showProgressBar(false)
                    url?.let {
                        globalUrl = it
                    }
                    // Adds 60px of bottom padding to the page body by JavaScript after every
                    // finished load.
                    view?.loadUrl("javascript:(function(){ document.body.style.paddingBottom = '60px'})();")
                }
            }
            // Parameters are appended only when isSocial is exactly false and the title differs
            // from the playoffs string. A null isSocial, or a URL that is not HTTP(S) so
            // toHttpUrlOrNull gives null, loads the URL unchanged.
            var domain = webViewModel?.url.orEmpty()
            if (webViewModel?.isSocial == false && webViewModel?.title != requireContext().getString(R.string.playoffs)) {
                val mapUrl = domain.toHttpUrlOrNull()
                mapUrl?.let { url ->
                    domain =
                        url
                            .newBuilder()
                            .addQueryParameter("allSeasonId", this@WebViewFragment.allSeasonId)
                            .addQueryParameter("brandplatformid", "obdevex_app_android")
                            .addQueryParameter("apptype", "1")
                            .addQueryParameter("appplatform", "android")
                            .build()
                            .toString()
                    // Visitor.appendToURL runs last, on the URL that already carries the app
                    // parameters.
                    domain = Visitor.appendToURL(domain)
                    fTag = url.queryParameter("ftag").orEmpty()
                }
            }
            Log.d(TAG, "Loading Url: $domain")
            // Set before loading, so a refresh before the first onPageFinished still has a target.
            globalUrl = domain
            this@WebViewFragment.loadUrl(domain)
        }
        // A refresh reloads the page and tears down the current video banner without starting
        // another.
        binding.swiperefresh.setOnRefreshListener {
            loadUrl(globalUrl)
            binding.videoAd.sportsVideoView.destroy(true)
        }
    }

    /**
     * Any exception from loadUrl is turned into a long toast instead of a crash.
     */
    private fun loadUrl(url: String) {
        try {
            binding.webView.loadUrl(url)
        } catch (e: Exception) {
            MpUtil.showLongToast(requireContext().applicationContext as Application, getString(R.string.webpage_not_available))
        }
    }

    /**
     * While a pull-to-refresh is active its spinner shows progress and show=false stops it;
     * otherwise the separate progress bar is shown or hidden.
     */
    private fun showProgressBar(show: Boolean) {
        if (binding.swiperefresh.isRefreshing) {
            binding.swiperefresh.isRefreshing = show
        } else {
            binding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    /**
     * Persists the page view guid that onViewCreated restores.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("state_page_view_guid", mPageViewGuid)
    }

    /**
     * Banner timer pauses with the fragment. It is restarted with start() in onResume, and
     * CountDownTimer.start() begins the full countdown again.
     */
    override fun onPause() {
        super.onPause()
        countDownTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        countDownTimer?.start()
    }

    /**
     * Hides the banner ad while the soft keyboard is visible and brings it back afterwards.
     */
    private fun setKeyboardVisibilityListener() {
        val containerView = requireActivity().findViewById<ViewGroup>(android.R.id.content)
        val layoutView = containerView.getChildAt(0)
        // Runs on every global layout of the first child of the activity's content view, and
        // checks the IME insets of this fragment's root.
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val keyboardIsVisible = getKeyboardIsVisible(binding.root)

            if (keyboardIsVisible) {
                binding.bannerAd.adMainContainer.visibility = View.GONE
            } else {
                // The banner comes back only when the video banner is hidden. It is posted 500 ms
                // later and checked again, in case the video appeared meanwhile; with no looper on
                // the thread, nothing is posted.
                if (binding.videoAd.adMainContainer.visibility == View.GONE) {
                    if (Looper.myLooper() != null) {
                        Handler(Looper.myLooper()!!).postDelayed(
                            {
                                if (binding.videoAd.adMainContainer.visibility == View.GONE) {
                                    binding.bannerAd.adMainContainer.visibility = View.VISIBLE
                                }
                            },
                            500
                        )
                    }
                }
            }
        }
        // The listener is on an activity-level view, so it must be removed at the view's
        // ON_DESTROY, or it would outlive binding.
        layoutView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        viewLifecycleOwner.lifecycle.addObserver(
            LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    layoutView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
                }
            }
        )
    }

    /**
     * Enabled callback tied to the view lifecycle, so it takes every back press while the view
     * exists.
     */
    private fun handleBackPress() {
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackPress()
                }
            }
        )
    }

    /**
     * Back goes through the WebView history first and only closes the activity when there is none.
     * An IllegalStateException from a detached fragment is caught and printed.
     */
    private fun onBackPress() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            try {
                requireActivity().finish()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns false when the view has no root window insets yet, such as before it is attached.
     */
    private fun getKeyboardIsVisible(view: View): Boolean {
        return ViewCompat.getRootWindowInsets(view)?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
    }

    /**
     * Picks a stream URL and hands it to the player, or falls back to the banner ad when none
     * exists.
     */
    private fun loadVideo(video: VideoDetail) {
        videoDetail = video
        // A non-blank, valid external URL wins; otherwise the best rendition's streaming URL is
        // used; otherwise the result is "".
        val streamingUrl = if (!video.externalVideoURL.isNullOrBlank() && URLUtil.isValidUrl(video.externalVideoURL)) {
            video.externalVideoURL.orEmpty()
        } else {
            MpUtil.getBestRendition(video.renditions)?.streamingUrl.orEmpty()
        }
        // videoOrientation is set before playback, so onContentStarted and the tracking map see
        // the new video's value.
        if (streamingUrl.isNotEmpty()) {
            try {
                videoOrientation = video.aspectRatioType
                loadVideo(video.videoId, video.title, streamingUrl, video.mpxId, video.duration, video.externalPartner)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            hideVideoAndStartBannerAd()
        }
    }

    /**
     * Starts playback of one banner video; adTag is the video's mpxId from the caller above.
     */
    private fun loadVideo(id: String, title: String, url: String, adTag: String?, duration: Long, partner: String?) {
        binding.videoAd.blackLoadingView.visibility = View.VISIBLE
        // The black loading view covers the player until onPlayerReady hides it, and the previous
        // playback is destroyed before the new config is played.
        binding.videoAd.sportsVideoView.destroy(true)
        val playVideoConfig =
            PlayVideoConfigImpl.createPlayVideoConfigImpl(
                requireContext(),
                mSharedPreferences,
                mFmsSharedPreferences,
                mGson,
                title,
                url,
                adTag,
                id,
                duration,
                partner,
                MpUtil.getUsPrivacyString(mSharedPreferences, context)
            )
        // Silent autoplay is requested only while volumeOff is true; otherwise the config keeps
        // its own default.
        if (volumeOff) {
            playVideoConfig.isSilentAutoPlay = true
        }
        binding.videoAd.sportsVideoView.setMediaController(mMediaController)
        binding.videoAd.sportsVideoView.play(playVideoConfig)
        videoViewModel.videoId = videoId
        videoViewModel.incrementVideoCount()
    }

    /**
     * Toggles mute on the player and keeps volumeOff and the icon in step with it.
     */
    private fun setVolume() {
        if (volumeOff) {
            binding.videoAd.sportsVideoView.setIsMuted(false, true)
            volumeOff = false
        } else {
            binding.videoAd.sportsVideoView.setIsMuted(true, true)
            volumeOff = true
        }
        setVolumeIcon()
    }

    private fun setVolumeIcon() {
        if (volumeOff) {
            binding.videoAd.volume.setImageResource(R.drawable.ic_baseline_volume_off_24)
        } else {
            binding.videoAd.volume.setImageResource(R.drawable.ic_baseline_volume_up_24)
        }
    }

    /**
     * Returns null when the view or its core obstruction list is null; otherwise the progress bar
     * followed by the non-null core obstructions.
     */
    override fun getObstructions(view: SportsVideoView?): List<View>? {
        val obstructions = view?.coreAdObstructionList?.filterNotNull() ?: return null
        val updatedObstructions = mutableListOf<View>()
        updatedObstructions.add(binding.videoAd.videoProgress)
        updatedObstructions.addAll(obstructions)
        return updatedObstructions.toList()
    }

    /**
     * Builds the tracking map for the current video from the page view guid, mute state and
     * orientation. The web page title is preferred, and config.title is used when that is null or
     * empty.
     */
    override fun getTrackingContextMap(config: IPlayVideoConfig): Map<String, Any?> {
        val sportsVideoTracker = TealiumTrackerHelper()
        return sportsVideoTracker.loadTrackers(
            requireContext(),
            config,
            mPageViewGuid,
            "",
            true,
            volumeOff,
            if (!webViewModel?.title.isNullOrEmpty()) webViewModel?.title else config.title,
            "web_home-video-banner",
            "",
            "",
            "",
            "web|video-banner|web-video-banner|",
            "web|video-banner|web-video-banner|",
            "",
            "",
            "",
            1,
            videoOrientation,
            mSharedPreferences,
            "",
            "",
            "",
            "",
            ""
        )
    }

    /**
     * Sends a click event; pageSection also fills several other slots, and a null team sends empty
     * name and id.
     */
    private fun callOmnitureClickEvent(
        pageSection: String,
        pageSubSection: String,
        siteHierarchy: String,
        pageType: String,
        team: Team?
    ) {
        OmnitureUtils.callOmnitureForClickTracking(
            pageSection,
            pageSection,
            "web",
            "click",
            pageSection,
            pageSubSection,
            pageType,
            mPageViewGuid,
            siteHierarchy,
            pageSection,
            "",
            "",
            "",
            team?.name.orEmpty(),
            "",
            "",
            "",
            "",
            team?.teamId.orEmpty(),
            "",
            "",
            "",
            "",
            "",
            mSharedPreferences
        )
    }

    override fun onDaiAdRequested(adTagUrl: MutableMap<String, String>) {
        super<SportsVideoView.StateListener>.onDaiAdRequested(adTagUrl)
    }

    /**
     * Percent of the ad played; for example, 5000 ms of a 20000 ms ad gives 25.
     */
    override fun onAdTimeUpdated(adLengthInMilli: Long, adCurrentTimeInMilli: Long, formattedTimeRemaining: String?) {
        val progress = ((adCurrentTimeInMilli * 100) / adLengthInMilli).toInt()
        binding.videoAd.videoProgress.setProgress(progress, true)
    }

    override fun onAudioFocusLost() {
        // No-op
    }

    override fun onBuffer(isBuffering: Boolean) {
        // No-op
    }

    /**
     * Percent of content played; for example, 30000 of 120000 gives 25. The Int position times 100
     * is divided by the Long duration before conversion.
     */
    override fun onContentProgress(currentPosition: Int, contentDuration: Long) {
        super<SportsVideoView.StateListener>.onContentProgress(currentPosition, contentDuration)
        binding.videoAd.videoProgress.setProgress(((currentPosition * 100) / contentDuration).toInt(), true)
    }

    /**
     * Treats the video as landscape unless videoOrientation is exactly 1.
     */
    override fun onContentStarted() {
        updateVideoAspectRatio(videoOrientation == null || videoOrientation != 1)
    }

    /**
     * An error moves on to another random video, the same path as completion.
     */
    override fun onError(errorMsg: String?) {
        playRandomVideo()
    }

    override fun onHandleCaptionCue(cue: CueGroup): Boolean {
        return super<SportsVideoView.StateListener>.onHandleCaptionCue(cue)
    }

    /**
     * isPaused only mirrors the player's pause and resume callbacks.
     */
    override fun onPauseVideo(userInitiated: Boolean) {
        isPaused = true
    }

    override fun onPlaybackComplete() {
        playRandomVideo()
    }

    override fun onPlayerDestroyed() {
        // No-op
    }

    /**
     * Reveals the player once it is ready.
     */
    override fun onPlayerReady() {
        if (Looper.myLooper() != null) {
            // Loading cover goes away 500 ms after the player is ready; close and expand appear
            // only after 5000 ms. Without a looper on the calling thread, neither delay is
            // scheduled.
            Handler(Looper.myLooper()!!).postDelayed(
                {
                    binding.videoAd.blackLoadingView.visibility = View.GONE
                },
                500
            )
            Handler(Looper.myLooper()!!).postDelayed(
                {
                    binding.videoAd.close.visibility = View.VISIBLE
                    binding.videoAd.expand.visibility = View.VISIBLE
                },
                5000
            )
        }
        binding.videoAd.adMainContainer.visibility = View.VISIBLE

        try {
            // Progress bar shows in portrait or during an ad. A detached fragment makes
            // requireContext throw IllegalStateException, which is caught here.
            if (requireContext().resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT || binding.videoAd.sportsVideoView.isAdPlaying) {
                binding.videoAd.videoProgress.visibility = View.VISIBLE
            } else {
                binding.videoAd.videoProgress.visibility = View.GONE
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    override fun onPlayerRecreated(player: IVideoPlayer) {
        // No-op
    }

    override fun onPrerollAdRequested(adTagUrl: String) {
        super<SportsVideoView.StateListener>.onPrerollAdRequested(adTagUrl)
    }

    override fun onResumeVideo(userInitiated: Boolean) {
        isPaused = false
    }

    /**
     * Same visibility rule as onPlayerReady. An ad start forces the landscape-style layout.
     */
    override fun onVideoAdStateChanged(isAdPlaying: Boolean) {
        binding.videoAd.videoProgress.visibility = if (requireContext().resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT || isAdPlaying) View.VISIBLE else View.GONE
        if (isAdPlaying) {
            updateVideoAspectRatio(true)
        }
    }

    /**
     * Uses isAdPlaying as the landscape flag, so an ad always gets the full-width layouts, while
     * content falls back to the videoOrientation check inside updateVideoAspectRatio.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mMediaController.hide()
        updateVideoAspectRatio(binding.videoAd.sportsVideoView.isAdPlaying)
    }

    /**
     * Portrait banner size from the v2 dimensions on a white background; the progress bar is
     * always shown.
     */
    private fun setVideoWithToCustomNumber() {
        binding.videoAd.adContainer.layoutParams.apply {
            width = binding.videoAd.adContainer.context.resources.getDimension(R.dimen.banner_video_width_v2).toInt()
            height = binding.videoAd.adContainer.context.resources.getDimension(R.dimen.banner_video_height_v2).toInt()
            binding.videoAd.adContainer.layoutParams = this
        }
        binding.videoAd.adMainContainer.setBackgroundColor(binding.videoAd.adContainer.context.getColor(R.color.obdevex_white))
        binding.videoAd.videoProgress.visibility = View.VISIBLE
    }

    /**
     * Portrait banner size for portrait videos, with the progress bar always shown.
     */
    private fun setVideoWidthToPortraitMode() {
        binding.videoAd.adContainer.layoutParams.apply {
            height = binding.videoAd.adContainer.context.resources.getDimension(R.dimen.banner_video_height_for_portrait_v2).toInt()
            width = binding.videoAd.adContainer.context.resources.getDimension(R.dimen.banner_video_width_for_portrait_v2).toInt()
            binding.videoAd.adContainer.layoutParams = this
        }
        binding.videoAd.adMainContainer.setBackgroundColor(binding.videoAd.adContainer.context.getColor(R.color.obdevex_white))
        binding.videoAd.videoProgress.visibility = View.VISIBLE
    }

    /**
     * Full-screen size on black; the progress bar is shown only during an ad.
     */
    private fun setVideoWithToMatchParent() {
        binding.videoAd.adContainer.layoutParams.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            binding.videoAd.adContainer.layoutParams = this
        }
        binding.videoAd.adMainContainer.setBackgroundColor(binding.videoAd.adContainer.context.getColor(R.color.obdevex_black))

        if (binding.videoAd.sportsVideoView.isAdPlaying) {
            binding.videoAd.videoProgress.visibility = View.VISIBLE
        } else {
            binding.videoAd.videoProgress.visibility = View.GONE
        }
    }

    /**
     * Full height with the width derived from it; for example, a height of 1920 px gives 1920 /
     * 1.77 = 1084 px.
     */
    private fun setVideoWithToMatchParentInPortraitMode() {
        binding.videoAd.adContainer.layoutParams.apply {
            height = Resources.getSystem().displayMetrics.heightPixels
            width = (height / 1.77f).toInt()
            binding.videoAd.adContainer.layoutParams = this
        }
        binding.videoAd.adMainContainer.setBackgroundColor(binding.videoAd.adContainer.context.getColor(R.color.obdevex_black))
        if (binding.videoAd.sportsVideoView.isAdPlaying) {
            binding.videoAd.videoProgress.visibility = View.VISIBLE
        } else {
            binding.videoAd.videoProgress.visibility = View.GONE
        }
    }

    /**
     * Sets the title and progress color for ad or content, then lays out the screen for the
     * current orientation and picks a player size.
     */
    private fun updateVideoAspectRatio(isLandscapeVideo: Boolean) {
        if (binding.videoAd.sportsVideoView.isAdPlaying) {
            binding.videoAd.title.text = getString(R.string.video_will_play_after_ad)
            binding.videoAd.videoProgress.setIndicatorColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color
                        .video_ad_progress_color
                )
            )
        } else {
            binding.videoAd.title.text = videoDetail?.title
            binding.videoAd.videoProgress.setIndicatorColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color
                        .obdevex_red
                )
            )
        }
        // Landscape hides the page and refresh container, shows the volume and full-screen
        // buttons, fills the banner container and sets the window fullscreen flag. Any other
        // orientation undoes these and restores the v2 banner size.
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                binding.swiperefresh.visibility = View.GONE
                binding.webView.visibility = View.GONE
                binding.videoAd.volume.visibility = View.VISIBLE
                binding.videoAd.fullScreen.visibility = View.VISIBLE
                binding.videoAd.videoBannerContainer.layoutParams.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                    binding.videoAd.videoBannerContainer.layoutParams = this
                }
                requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                // volumeOff is preset and then flipped by setVolume at the end. Landscape
                // therefore ends unmuted with volumeOff false, and portrait ends muted with
                // volumeOff true.
                volumeOff = true
                if (isLandscapeVideo) {
                    setVideoWithToMatchParent()
                } else {
                    // Reached only when isLandscapeVideo is false; the portrait-sized layout is
                    // used only when videoOrientation is exactly 1.
                    if (videoOrientation == null || videoOrientation != 1) {
                        setVideoWithToMatchParent()
                    } else {
                        setVideoWithToMatchParentInPortraitMode()
                    }
                }
            }
            else -> {
                binding.swiperefresh.visibility = View.VISIBLE
                binding.webView.visibility = View.VISIBLE
                binding.videoAd.volume.visibility = View.GONE
                binding.videoAd.fullScreen.visibility = View.GONE
                binding.videoAd.videoBannerContainer.layoutParams.apply {
                    width = binding.videoAd.adContainer.context.resources.getDimension(R.dimen.banner_video_width_v2).toInt()
                    height = binding.videoAd.adContainer.context.resources.getDimension(R.dimen.banner_video_height_v2).toInt()
                    binding.videoAd.videoBannerContainer.layoutParams = this
                }
                requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                volumeOff = false

                if (isLandscapeVideo) {
                    setVideoWithToCustomNumber()
                } else {
                    if (videoOrientation == null || videoOrientation != 1) {
                        setVideoWithToCustomNumber()
                    } else {
                        setVideoWidthToPortraitMode()
                    }
                }
            }
        }
        // Flips the mute state preset above and updates the icon.
        setVolume()
    }

    /**
     * Destroys the current playback and plays a random entry of videoList, or shows the banner ad
     * when the list is empty.
     */
    private fun playRandomVideo() {
        binding.videoAd.sportsVideoView.destroy(true)
        binding.videoAd.videoProgress.visibility = View.GONE
        if (videoList.isEmpty()) {
            hideVideoAndStartBannerAd()
            return
        }
        // Draws uniformly from 0 until size. When the pick repeats the last video and a different
        // id exists, the function calls itself and draws again. For example, with three videos and
        // the last one at index 1, drawing 1 draws again; if every entry has that id, it is
        // replayed.
        mCurrentVideoPosition = (0 until videoList.size).random()
        val data = videoList[mCurrentVideoPosition]
        // Pick another video only if a different one exists
        if (data.videoId == videoId && videoList.any { it.videoId != videoId }) {
            playRandomVideo()
            return
        }
        Log.e("mCurrentVideoPosition", "mCurrentVideoPosition: $mCurrentVideoPosition")
        // Stored before loading, so the next call can tell a repeat.
        videoId = data.videoId
        loadVideo(data)
    }

    /**
     * Hides and destroys the video banner, shows a freshly created banner ad with its timer
     * started, and locks the activity to portrait.
     */
    private fun hideVideoAndStartBannerAd() {
        binding.videoAd.adMainContainer.visibility = View.GONE
        binding.videoAd.sportsVideoView.destroy(true)
        initBannerAd()
        countDownTimer?.start()
        binding.bannerAd.adMainContainer.visibility = View.VISIBLE
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Replaces the timer reference with the one MpUtil.initAd returns for the new banner.
     */
    private fun initBannerAd() {
        countDownTimer =
            MpUtil.initAd(
                binding.bannerAd.adContainer,
                getString(R.string.ad_id_latest),
                "web",
                mPageViewGuid,
                mSharedPreferences,
                requireActivity()
            )
    }

    companion object {
        /**
         * Bundle keys for the arguments that newInstance writes and onViewCreated reads.
         */
        const val WEB_VIEW_MODEL = "0"
        const val ALL_SEASON_ID = "1"
        const val TAG = "WebViewFragment"

        /**
         * Builds the fragment with the page model and season id in its arguments, so both survive
         * recreation.
         */
        fun newInstance(webViewModel: WebViewModel, allSeasonId: String) =
            WebViewFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(WEB_VIEW_MODEL, webViewModel)
                    putString(ALL_SEASON_ID, allSeasonId)
                }
            }
    }

    /**
     * Bridge called by page JavaScript. It parses the JSON, for example {"videoid":"42"}, and
     * opens that video full screen with the current fTag. Nothing happens when the fragment has no
     * context or the JSON has no videoid.
     */
    inner class WebAppInterface {
        @JavascriptInterface
        fun openVideo(jsonString: String) {
            Logger.d("openVideo: $jsonString")
            context?.let { context ->
                val video = mGson.fromJson(jsonString, Video::class.java)
                video?.videoid?.let { videoId ->
                    FullScreenVideoActivity.start(context, videoId, fTag)
                }
            }
        }
    }

    /**
     * Gson target for openVideo; the property name must match the JSON key videoid.
     */
    inner class Video {
        var videoid: String? = null
    }
}
