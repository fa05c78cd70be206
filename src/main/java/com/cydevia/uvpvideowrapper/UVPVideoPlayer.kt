/*
 * Wraps an AviaPlayer behind the IVideoPlayer interface, turning a play request into an Avia
 * resource configuration and Avia events into VideoPlayerListener callbacks. The companion keeps
 * process-wide state shared by every instance: the loaded UVPConfig and the Freewheel ad-tag
 * overrides read from it. play() can re-enter itself up to twice, first after the UVP config loads
 * and then after the Tealium tracking config loads, before it picks a DAI, IMA or plain URI
 * configuration and starts the player. Until the player's InitEvent arrives, pause, suspend and
 * resume requests are held in flags and replayed by onPlayerInitialized. After destroy, play and
 * DoneEvent handling are ignored for good.
 */
package com.cydevia.uvpvideowrapper

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.view.SurfaceView
import android.widget.FrameLayout
import com.cydevia.uvpvideowrapper.config.UVPConfigLoader
import com.cydevia.uvpvideowrapper.config.model.UVPConfig
import com.zalravio.android.avia.common.ContentType
import com.zalravio.android.avia.common.DrmType
import com.zalravio.android.avia.common.event.EventListener
import com.zalravio.android.avia.player.dao.AviaBaseResourceConfiguration
import com.zalravio.android.avia.player.dao.AviaTrackSelection
import com.zalravio.android.avia.player.dao.AviaTrackSelection.TrackSelectionTypeEnum
import com.zalravio.android.avia.player.dao.DAIResourceConfiguration
import com.zalravio.android.avia.player.dao.IMAResourceConfiguration
import com.zalravio.android.avia.player.dao.UriResourceConfiguration
import com.zalravio.android.avia.player.event.AdEndEvent
import com.zalravio.android.avia.player.event.AdPodEndEvent
import com.zalravio.android.avia.player.event.AdStartEvent
import com.zalravio.android.avia.player.event.AviaEvent
import com.zalravio.android.avia.player.event.CaptionDataEvent
import com.zalravio.android.avia.player.event.ContentStartEvent
import com.zalravio.android.avia.player.event.DoneEvent
import com.zalravio.android.avia.player.event.ErrorCriticalEvent
import com.zalravio.android.avia.player.event.ErrorNonCriticalEvent
import com.zalravio.android.avia.player.event.InitEvent
import com.zalravio.android.avia.player.event.LoadEndEvent
import com.zalravio.android.avia.player.event.LoadStartEvent
import com.zalravio.android.avia.player.event.ProgressEvent
import com.zalravio.android.avia.player.event.TracksReadyEvent
import com.zalravio.android.avia.player.player.core.AviaPlayer
import com.zalravio.android.avia.player.tracking.AviaTrackerManager
import com.zalravio.android.avia.tracking.AppInfo
import com.zalravio.android.avia.tracking.AviaTracking
import com.zalravio.android.avia.tracking.adobe.AdobeTracker
import com.zalravio.android.avia.tracking.config.Config
import com.zalravio.avia.tracking.data.MapDataSource
import java.io.UnsupportedEncodingException
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * aviaConfig defaults to the companion's getAviaConfig; the AviaPlayer built from it is created
 * once per wrapper and reused by every play call until destroy stops it.
 */
class UVPVideoPlayer(
    context: Context,
    aviaConfig: AviaPlayer.Config = getAviaConfig()
) : IVideoPlayer {

    private val lifecycleTag = "$TAG-lc:@" + Integer.toHexString(hashCode())

    private val aviaPlayer: AviaPlayer = AviaPlayer(context, aviaConfig)

    /**
     * Set at the start of every play that gets past the destroyed check and cleared by destroy;
     * destroy's cleanup block runs only while this is non-null.
     */
    override var config: IPlayVideoConfig? = null
        private set

    /**
     * Either handed over by a previous player or created by initTrackingBeforePlayback; once
     * non-null, play no longer takes the tracking-initialization detour.
     */
    private var tracking: RetainedTracking? = null
    /**
     * Becomes true only through a user-requested pause, and false through a user-requested resume
     * or a play call that starts without throwing.
     */
    override var isUserPaused: Boolean = false
        private set
    /**
     * True between suspendPlayer and resumePlayer; while true, isPlaying and isAdPlaying report
     * false whatever the player says.
     */
    private var playerSuspended: Boolean = false
    /**
     * Reset on every play and retried on TracksReadyEvent and ProgressEvent until setupCaptions
     * manages to select a track.
     */
    private var captionLanguageSet: Boolean = false
    private var cropVideo: Boolean = false
    private var enableCaptions: Boolean = false
    /**
     * Never reset: once set, play returns at once and DoneEvent no longer reports completion.
     */
    private var isDestroyed: Boolean = false
    /**
     * Set by the first InitEvent; cleared by destroy and by a DoneEvent that finds the playlist
     * empty, after which pause and suspend requests are deferred again.
     */
    private var isPlayerInstanceInitialized: Boolean = false
    /**
     * Deferred-request flags; each is read and cleared in onPlayerInitialized, which replays the
     * matching call once the player is ready.
     */
    private var playerSuspendWaitingForInitialization: Boolean = false
    /**
     * Only read and cleared in onPlayerInitialized, where a true value triggers
     * resumeVideo(false).
     */
    private var playerResumeAutoPlayWaitingForInitialization: Boolean = false
    private var playerPauseWaitingForInitialization: Boolean = false
    private var listener: VideoPlayerListener? = null
    private var hasReportedPlayerReady: Boolean = false
    /**
     * ProgressEvent also reports the buffer end when no LoadEndEvent has done so since the last
     * LoadStartEvent.
     */
    private var hasReportedBufferEnd: Boolean = true // avoid reporting a buffer end before any buffer start
    /**
     * -1 means no seek is in flight; seekTo sets it and the next ProgressEvent clears it, and
     * meanwhile currentPosition returns it instead of the player's content position.
     */
    private var pendingSeekPosition: Int = -1
    /**
     * Reset to zero by both LoadStartEvent and ProgressEvent.
     */
    private var reloadCount: Int = 0
    /**
     * Limits play to a single UVP config load per instance; a later play that still finds no
     * config goes to the warning branch instead.
     */
    private var hasTriedOneTimeConfig: Boolean = false

    /**
     * Everything here is shared by all player instances in the process, so the UVP config and the
     * Freewheel overrides load once and every player reads the same values.
     */
    companion object {
        private const val TAG = "UVPVideoPlayer"
        /**
         * Settable by the host app; while it is null, getOrCreateAScope builds a new scope on each
         * call without storing it.
         */
        var coroutineScope: CoroutineScope? = null
        private const val UVP_CONFIG_MODULE_FREEWHEEL_MODULE_NAME = "Freewheel"
        private const val UVP_CONFIG_MODULE_FREEWHEEL_MUTED_MODULE_NAME = "FreewheelMuted"
        private const val FREEWHEEL_AD_TAG_PARAM = "adCallOverride"
        private const val GLOBAL_PARAMS_TEMPLATE = "[GLOBAL_PARAMS]"
        private const val CUST_PARAMS_TEMPLATE = "[CUST_PARAMS]"
        private const val DAI_PARAMS_APTO = "dai-apto"
        private const val DAI_PARAMS_OT = "dai_ot"
        private const val DAI_PARAMS_OV = "dai_ov"

        /**
         * Null until a config is loaded or an empty placeholder is stored; isUvpConfigConfigured
         * reports only whether this is set.
         */
        private var uvpConfig: UVPConfig? = null
        private var isFreewheelModuleEnabled: Boolean = false
        /**
         * Written only when a module carries a non-null adCallOverride string, so values from an
         * earlier config stay in place if a later config lacks the parameter.
         */
        private var fwAdTagOverride: String? = null
        private var fwAdTagOverrideMuted: String? = null

        private const val TRACKING_CONTEXT_PREFIX = "context"

        fun isUvpConfigConfigured(): Boolean = uvpConfig != null

        private const val EN_LANG_CAPTIONS = "en"
        private const val ENG_LANG_CAPTIONS = "eng"

        /**
         * Default configuration for each new AviaPlayer; with audio-focus handling turned off, the
         * player does not request or react to audio focus itself.
         */
        private fun getAviaConfig(): AviaPlayer.Config {
            return AviaPlayer.Config().apply {
                setBitrateSwitchingStrategy(AviaPlayer.Config.BitrateSwitchingStrategy.DEFAULT)
                setHandleAudioFocus(false)
            }
        }

        /**
         * Builds the AppInfo used by AviaTracking, substituting placeholder text for a null app
         * name or version; the width and height come from the system display metrics, not from the
         * view that plays the video.
         */
        private fun buildAppInfo(
            appName: String?,
            appVersion: String?
        ): AppInfo {
            val aName = appName ?: "app name not provided"
            val aVersion = appVersion ?: "app version not provided"
            val pName: String = AviaPlayer.getPlayerName()
            val pVersion: String = AviaPlayer.getPlayerVersion()
            val displayWidth = Resources.getSystem().displayMetrics.widthPixels
            val displayHeight = Resources.getSystem().displayMetrics.heightPixels
            return AppInfo(aName, aVersion, pName, pVersion, displayWidth, displayHeight)
        }

        /**
         * Returns the host-supplied scope when present; otherwise a new IO scope with a
         * SupervisorJob, so a failing child coroutine does not cancel its siblings.
         */
        private fun getOrCreateAScope(): CoroutineScope {
            return if (coroutineScope != null) {
                coroutineScope!!
            } else {
                CoroutineScope(Dispatchers.IO + SupervisorJob())
            }
        }

        /**
         * Early-start entry point that loads the UVP config with no follow-up action; once a
         * config is present, later calls re-run postUVPConfigInit on it.
         */
        fun initUVPPlayer(
            context: Context,
            uvpConfigUrl: String
        ) {
            loadUvpConfig(
                context,
                uvpConfigUrl,
                null
            )
        }

        /**
         * Reads the main and muted Freewheel modules, each in its own try block, so a
         * NullPointerException while reading one does not stop the other from being read.
         */
        private fun initFreewheelModule(uvpConfig: UVPConfig) {
            // first the main freewheel module
            try {
                val freewheelModule = uvpConfig.getModuleByName(UVP_CONFIG_MODULE_FREEWHEEL_MODULE_NAME)
                // A null enabled value counts as disabled, so isFreewheelModuleEnabled ends up
                // true only for an explicit true.
                freewheelModule?.also { module ->
                    isFreewheelModuleEnabled = module.enabled ?: false
                    (module.getParam(FREEWHEEL_AD_TAG_PARAM) as? String).also {
                        if (it != null) {
                            fwAdTagOverride = it
                        }
                    }
                    if (Logger.enabled) {
                        Logger.v(TAG, "Freewheel module enabled: $isFreewheelModuleEnabled")
                    }
                } ?: run {
                    if (Logger.enabled) {
                        Logger.e(TAG, "Freewheel module wasn't found!")
                    }
                }
            } catch (ex: NullPointerException) {
                if (Logger.enabled) {
                    Logger.e(TAG, "Freewheel module wasn't found!")
                    Logger.w(TAG, ex)
                }
            }

            // now to the muted module
            try {
                val muteModule = uvpConfig.getModuleByName(UVP_CONFIG_MODULE_FREEWHEEL_MUTED_MODULE_NAME)

                // The muted override is read only from a module whose enabled flag is explicitly
                // true; a disabled muted module leaves fwAdTagOverrideMuted unchanged.
                muteModule?.also { module ->
                    if (module.enabled == true) {
                        (module.getParam(FREEWHEEL_AD_TAG_PARAM) as? String).also {
                            if (it != null) {
                                fwAdTagOverrideMuted = it
                            }
                        }
                        if (Logger.enabled) {
                            Logger.v(TAG, "Freewheel Muted override: $fwAdTagOverrideMuted")
                        }
                    }
                }
            } catch (ex: NullPointerException) {
                if (Logger.enabled) {
                    Logger.e(TAG, "Freewheel Muted module wasn't found!")
                    Logger.w(TAG, ex)
                }
            }
        }

        /**
         * stores the UVP Config and initializes the Freewheel modules from it
         * */
        private fun postUVPConfigInit(uvpConfig: UVPConfig) {
            UVPVideoPlayer.uvpConfig = uvpConfig
            initFreewheelModule(uvpConfig)
        }

        /**
         * Handles three cases. A null URL stores an empty config only if none is loaded, so a
         * later play doesn't retry, and runs the action synchronously. An unloaded config starts a
         * collection on the IO scope, where the action can run off the main thread. An
         * already-loaded config is re-initialized and the action runs synchronously.
         */
        private fun loadUvpConfig(
            context: Context,
            uvpConfigUrl: String?,
            action: (() -> Unit)?
        ) {
            if (uvpConfigUrl == null) {
                Logger.w(TAG, "UVP Config URL missing, not initializing ad url!")
                if (uvpConfig == null) {
                    uvpConfig = UVPConfig(emptyList())
                }
                action?.invoke()
            } else if (uvpConfig == null) {
                Logger.d(TAG, "Loading UVP Config url now - $uvpConfigUrl")
                getOrCreateAScope().launch {
                    // The action runs once for each emitted value, null included; a null emission
                    // leaves uvpConfig null, so the resumed play falls to the warning branch.
                    UVPConfigLoader.loadConfigs(context, uvpConfigUrl).collect { loadedConfig ->
                        loadedConfig?.also { postUVPConfigInit(it) }
                        action?.invoke()
                    }
                }
            } else {
                Logger.d(TAG, "UVP Config modules already loaded and available!")
                postUVPConfigInit(uvpConfig ?: UVPConfig(emptyList()))
                action?.invoke()
            }
        }
    }

    /**
     * Must be called before playback starts, since the LoadEndEvent handler dereferences the
     * listener with !!.
     */
    override fun init(listener: VideoPlayerListener) {
        this.listener = listener
    }

    /**
     * this takes care of loading tealium and URL for UVP config if needed
     * */
    override fun play(
        view: SurfaceView,
        config: IPlayVideoConfig,
        adContainer: FrameLayout?,
        previousPlayerTracking: RetainedTracking?
    ) {
        // don't allow play when we're destroyed
        if (isDestroyed) {
            return
        }

        // Stored before any early return, so isMuted and destroy can see the request while the
        // config or tracking loads are still pending.
        this.config = config

        // fail safe/catch for not loading UVP config early enough
        if (uvpConfig == null && !hasTriedOneTimeConfig) {
            Logger.v(lifecycleTag, "play loading uvp config: ${config.urlToLoadUvpConfigJson}")
            // Set before the load starts, so the play that the callback re-enters skips this
            // branch even when loading produced no config.
            hasTriedOneTimeConfig = true
            loadUvpConfig(view.context, config.urlToLoadUvpConfigJson) {
                // once we are loaded re-call play on the view's thread
                view.post { play(view, config, adContainer) }
            }
            return
        } else if (uvpConfig == null) {
            // Reached on a re-entered play when loading yielded no config: it warns, throws when
            // Logger.enabled, and otherwise plays on with no Freewheel settings.
            listener?.onWarning("Not able to configure")
            Logger.e(TAG, "Not able to configure")
            if (Logger.enabled) {
                throw RuntimeException("Not able to configure")
            }
        }

        // A handed-over tracking object has its tracker manager registered on this player, so the
        // earlier tracking session carries on here.
        if (previousPlayerTracking != null) {
            tracking = previousPlayerTracking
            aviaPlayer.addEventListener(previousPlayerTracking.trackerManager)
        } else if (tracking == null && !config.isAllTrackingDisabled) {
            // initTrackingBeforePlayback assigns tracking before returning, so the play it
            // triggers from the Tealium callback takes neither tracking branch.
            initTrackingBeforePlayback(view, config, adContainer)
            return // call play method again with tracking initted
        }

        // Reset on each play, so playerReady is reported once per play, by whichever comes first
        // of the first ad start or the content start.
        hasReportedPlayerReady = false
        this.captionLanguageSet = false

        try {
            // Crop scaling is applied only when requested; a false isCrop does not reset a scaling
            // mode set by an earlier play.
            if (cropVideo) {
                aviaPlayer.setScalingMode(AviaPlayer.Config.VideoScalingMode.CROP)
            }

            if (config.isSilentAutoPlay) {
                aviaPlayer.mute(true)
            }

            // Removing first keeps the listener registered only once when play runs again on the
            // same instance.
            aviaPlayer.removeEventListener(eventListener)
            aviaPlayer.addEventListener(eventListener)

            // DAI params take priority, then a pre-roll-allowed config uses IMA, and anything else
            // plays the bare URI; for example, daiParams set with isPreRollAdAllowed true gives a
            // two-entry list, an IMA pre-roll entry with a blank uri followed by the DAI entry.
            this.config?.also { currentConfig ->
                if (config.daiParams != null) {
                    val daiRc = buildDaiResourceConfiguration(currentConfig, adContainer)
                    if (Logger.enabled) {
                        Logger.d(lifecycleTag, "play $daiRc")
                    }
                    aviaPlayer.start(view, daiRc)
                } else if (config.isPreRollAdAllowed) {
                    val imaRc = buildImaResourceConfiguration(currentConfig, adContainer)
                    if (Logger.enabled) {
                        Logger.d(lifecycleTag, "play $imaRc")
                    }
                    aviaPlayer.start(view, imaRc)
                } else {
                    val noAdsRc = buildNoAdResourceConfiguration(currentConfig)
                    if (Logger.enabled) {
                        Logger.d(lifecycleTag, "play $noAdsRc")
                    }
                    aviaPlayer.start(view, noAdsRc)
                }
            }

            // Cleared only once start returned without throwing; on failure the previous pause
            // state is kept.
            isUserPaused = false
        } catch (ex: Exception) {
            // Any exception from the builders or from start, including the IllegalStateExceptions
            // they throw when Logger.enabled, is reported through onError instead of reaching the
            // caller.
            Logger.e(ex)
            listener?.onError(ex.message ?: ex.toString())
        }
    }

    /**
     * Set by ContentStartEvent and cleared by the first InitEvent of a cycle and by a DoneEvent
     * that finds an empty playlist.
     */
    override var isContentStarted: Boolean = false
        private set

    override val aviaTracking: RetainedTracking?
        get() = tracking
    /**
     * Builds AviaTracking on the application context, adds the listener's tracking params as a
     * data source under the "context" prefix, registers the tracker manager, then loads the
     * Tealium config; success and failure both call play again, so playback never waits on
     * tracking succeeding.
     */
    private fun initTrackingBeforePlayback(
        videoContainer: SurfaceView,
        playConfig: IPlayVideoConfig,
        adContainer: FrameLayout?
    ) {
        Logger.v(lifecycleTag, "loading tracking config: ${playConfig.tealiumTrackingConfigUrl}")
        val appContext = videoContainer.context.applicationContext
        val appInfo = buildAppInfo(playConfig.appName, playConfig.appVersion)
        val aviaTracking = AviaTracking(appContext, appInfo)
        val trackerManager = AviaTrackerManager(videoContainer.context.applicationContext, aviaTracking)

        listener?.getTrackingParams(playConfig)?.also {
            aviaTracking.addDataSource(TRACKING_CONTEXT_PREFIX, MapDataSource(it))
        }

        // Registered before the Tealium config loads, so the tracker manager is already attached
        // when the re-entered play starts the player.
        aviaPlayer.addEventListener(trackerManager)
        aviaTracking.loadTealiumFromUrl(playConfig.tealiumTrackingConfigUrl, object : Config.ConfigLoadListener {
            override fun onAviaConfigLoadSuccess(enabledConfigs: List<String>) {
                Logger.d(lifecycleTag, "tealium config loaded")
                // load player with newly configured tracker
                play(videoContainer, playConfig, adContainer)
            }

            override fun onAviaConfigLoadError(error: Throwable) {
                Logger.w(lifecycleTag, "tealium load error: ${error.message}")
                // play even if tealium failed to load
                play(videoContainer, playConfig, adContainer)
            }
        })

        // retain tracking so a later player can reuse it
        tracking = RetainedTracking(aviaTracking, trackerManager)
    }

    /**
     * The listener hears about every pause right away; the player itself pauses only once
     * initialized, otherwise onPlayerInitialized replays the pause later.
     */
    override fun pauseVideo(userRequested: Boolean) {
        if (userRequested) {
            isUserPaused = true
        }

        listener?.onPauseVideo(userRequested)

        if (isPlayerInstanceInitialized) {
            Logger.v(lifecycleTag, "pauseVideo(${config?.title}) ")
            aviaPlayer.pause(true)
        } else {
            // manually delay pausing until initialized
            playerPauseWaitingForInitialization = true
        }
    }

    /**
     * Cancels a deferred pause, and asks the player to play whenever it reports it is not playing,
     * whether or not it has initialized.
     */
    override fun resumeVideo(userRequested: Boolean) {
        Logger.v(lifecycleTag, "resumeVideo (${config?.title}) ")
        if (userRequested) {
            isUserPaused = false
        }

        listener?.onResumeVideo(userRequested)
        playerPauseWaitingForInitialization = false

        if (!aviaPlayer.isPlaying()) {
            aviaPlayer.play(true)
        }
    }

    /**
     * Does nothing if already suspended; before initialization it records the request so
     * onPlayerInitialized can replay it.
     */
    override fun suspendPlayer() {
        if (!playerSuspended) {
            if (isPlayerInstanceInitialized) {
                Logger.v(lifecycleTag, "suspendPlayer (${config?.title})")
                playerSuspended = true
                aviaPlayer.setBackground(true)
            } else {
                // manually delay suspend until initialized
                playerSuspendWaitingForInitialization = true
            }
        }
    }

    /**
     * Cancels a deferred suspend in every case, but brings the player to the foreground only when
     * a suspend was actually applied.
     */
    override fun resumePlayer(surfaceView: SurfaceView) {
        // make sure we cancel a pending suspend request if we get the resume so fast
        playerSuspendWaitingForInitialization = false
        if (playerSuspended) {
            Logger.v(lifecycleTag, "resumePlayer (${config?.title})")
            playerSuspended = false
            aviaPlayer.setForeground(false)
        }
    }

    override fun seekToLive() {
        aviaPlayer.seekToLive()
    }

    /**
     * isPlayerInstanceInitialized is set first so that the replayed pauseVideo and suspendPlayer
     * calls take their direct path rather than deferring themselves again; captions are applied
     * next, then pause, suspend and resume in that order.
     */
    private fun onPlayerInitialized() {
        isPlayerInstanceInitialized = true

        setupCaptions()

        if (playerPauseWaitingForInitialization) {
            // The pause is replayed with the current isUserPaused as userRequested, so the
            // listener sees again whether the user asked for it.
            isUserPaused?.also {
                pauseVideo(it)
            }
            playerPauseWaitingForInitialization = false
        }

        if (playerSuspendWaitingForInitialization) {
            suspendPlayer()
            playerSuspendWaitingForInitialization = false
        }

        if (playerResumeAutoPlayWaitingForInitialization) {
            resumeVideo(false)
            playerResumeAutoPlayWaitingForInitialization = false
        }
    }

    /**
     * Before initialization this reports the silent-autoplay intent from the config, which play
     * applies with mute(true); once initialized it asks the player.
     */
    override val isMuted: Boolean
        get() = if (isPlayerInstanceInitialized) {
            aviaPlayer.isMuted()
        } else {
            // if we're trying to mute this, we should also return that
            config?.isSilentAutoPlay ?: false
        }

    override fun sendStateChange(state: String, enabled: Boolean) {
        aviaPlayer.postStateChange(state, enabled)
    }

    override fun setMute(muted: Boolean) {
        aviaPlayer.mute(muted)
    }

    /**
     * Cleanup runs only while a config is held, so a second destroy just sets isDestroyed. With
     * endSession false, the Adobe session is kept open and the tracker manager is detached from
     * this player; with endSession true it stays registered until the player is stopped.
     */
    override fun destroy(endSession: Boolean) {
        config?.also {
            Logger.v(lifecycleTag, "destroy endSession=$endSession")
            if (!endSession) {
                // keep session open for subsequent VOD playback
                (aviaTracking?.aviaTracking?.getTracker("Adobe") as? AdobeTracker)?.retainSession = true
                tracking?.trackerManager?.also {
                    aviaPlayer.removeEventListener(it)
                }
            }

            tracking = null
            config = null
            aviaPlayer.removeEventListener(eventListener)
            aviaPlayer.stop()
            aviaPlayer.clearAviaPlaylist()
            playerSuspended = false
            isPlayerInstanceInitialized = false
        }

        isDestroyed = true
    }

    /**
     * True when the player reports at least one caption track; a null or empty map gives false.
     */
    override fun hasClosedCaption(): Boolean {
        val captionsMap = aviaPlayer.getPlayerInfo().captionTracks
        return !captionsMap.isNullOrEmpty()
    }

    /**
     * Stores the preference; it is applied now if the player is initialized, otherwise by
     * onPlayerInitialized.
     */
    override fun setClosedCaptionsEnabled(enabled: Boolean) {
        enableCaptions = enabled
        if (isPlayerInstanceInitialized) {
            setupCaptions()
        }
    }

    /**
     * When enabled, it first selects an English track ("en" or "eng", any case), then falls back
     * to the first track in the map, and only logs if neither is found; when disabled, it clears
     * the caption selection and captionLanguageSet.
     */
    private fun setupCaptions() {
        if (enableCaptions) {
            // find an English set of captions to display, if available

            val captionTracks = aviaPlayer.getPlayerInfo().captionTracks

            if (captionTracks != null) {
                // Destructuring takes each entry's key, the caption format; every English match is
                // applied in turn with no break, so the last English match in map order is the one
                // left selected.
                for ((format) in captionTracks) {
                    if (EN_LANG_CAPTIONS.equals(format.language, ignoreCase = true) || ENG_LANG_CAPTIONS.equals(
                            format.language,
                            ignoreCase = true
                        )
                    ) {
                        val trackSelection = AviaTrackSelection()
                        trackSelection.setCaptionLanguage(format.language, format.mimeType)
                        aviaPlayer.setTrackSelections(
                            mapOf(
                                TrackSelectionTypeEnum.CAPTION to trackSelection
                            )
                        )
                        Logger.v(TAG, "captions set `$format`")
                        captionLanguageSet = true
                    }
                }
            }

            // Fallback used only when no English track matched; it picks the first key of the
            // caption map, whose order is decided by the player.
            if (!captionLanguageSet) {
                // try to set to first available caption track, if available
                val firstCaptionTracks = aviaPlayer.getPlayerInfo().captionTracks
                if (!firstCaptionTracks.isNullOrEmpty()) {
                    aviaPlayer.getPlayerInfo().captionTracks?.let { captionTracks ->
                        captionTracks.keys.firstOrNull()?.let { captionFormat ->
                            Logger.v(TAG, "caption set to first available `$captionFormat`")
                            val trackSelection = AviaTrackSelection()
                            trackSelection.setCaptionLanguage(captionFormat.language, captionFormat.mimeType)
                            aviaPlayer.setTrackSelections(
                                mapOf(
                                    TrackSelectionTypeEnum.CAPTION to trackSelection
                                )
                            )
                            captionLanguageSet = true
                        }
                    }
                }
            }

            if (!captionLanguageSet) {
                Logger.v(TAG, "unable to set captions, captionTracks available ${aviaPlayer.getPlayerInfo().captionTracks?.size ?: 0}")
            }
        } else {
            // to turn off captions you can just pass a null value for language and mimeType:
            val trackSelection = AviaTrackSelection()
            trackSelection.setCaptionLanguage(null, null)
            aviaPlayer.setTrackSelections(
                mapOf(
                    TrackSelectionTypeEnum.CAPTION to trackSelection
                )
            )
            // Cleared so that re-enabling captions, or the next TracksReadyEvent or ProgressEvent,
            // runs the selection again.
            captionLanguageSet = false
        }
    }

    override val duration: Long
        get() = aviaPlayer.getPlayerInfo().absoluteDuration

    /**
     * Returns 0 before initialization, the requested position while a seek awaits its next
     * ProgressEvent, and otherwise the player's content position narrowed to Int.
     */
    override val currentPosition: Int
        get() = if (isPlayerInstanceInitialized) {
            if (pendingSeekPosition != -1) {
                pendingSeekPosition
            } else {
                aviaPlayer.getPlayerInfo().contentPosition.toInt()
            }
        } else {
            0
        }

    /**
     * Ignored before initialization, so a seek requested that early is dropped rather than
     * deferred.
     */
    override fun seekTo(pos: Int) {
        if (isPlayerInstanceInitialized) {
            pendingSeekPosition = pos
            aviaPlayer.seek(pos.toLong(), true)
        }
    }

    /**
     * False while suspended even if an ad is loaded; isInAd tells only whether the player holds an
     * ad.
     */
    override val isAdPlaying: Boolean
        get() = !playerSuspended && isInAd

    override val isInAd: Boolean
        get() = (aviaPlayer.getAd() != null)

    override val isPlaying: Boolean
        get() = !playerSuspended && aviaPlayer.isPlaying()

    /**
     * Only stores the flag; play reads it, so a change takes effect on the next play.
     */
    override var isCrop: Boolean
        get() = cropVideo
        set(cropToFit) {
            cropVideo = cropToFit
        }

    /**
     * Fills the fields shared by every resource type. A seekToPosition of 0 becomes -1 and any
     * other value is passed on as is, e.g. 30000 becomes 30000L. A non-empty Widevine URL needs a
     * JWT, sent as a Bearer header to the license server; otherwise a non-empty JWT alone goes on
     * the content requests.
     */
    private fun setCommonResourceConfigItems(
        playConfig: IPlayVideoConfig,
        resourceConfiguration: AviaBaseResourceConfiguration
    ) {
        resourceConfiguration.startPosition =
            if (playConfig.seekToPosition == 0) -1 else playConfig.seekToPosition.toLong()

        playConfig.wideVineLicenseUrl
            ?.ifEmpty { null }
            ?.run {
                if (playConfig.jwtToken != null) {
                    Logger.d(TAG, "Widevine license: ${playConfig.wideVineLicenseUrl}")
                    resourceConfiguration.drmLicenseUri = playConfig.wideVineLicenseUrl
                    resourceConfiguration.drmType = DrmType.WIDEVINE
                    resourceConfiguration.drmHeaders = buildJwtHeaderMap(playConfig.jwtToken!!)
                } else {
                    // The error is reported but the configuration continues without DRM settings.
                    listener?.onError("Widevine DRM requires JWT token set")
                }
            } ?: run {
            playConfig.jwtToken
                ?.ifEmpty { null }
                ?.run {
                    Logger.d(TAG, "HLS Encrypted content : setting jwt token")
                    resourceConfiguration.contentHeaders = buildJwtHeaderMap(playConfig.jwtToken!!)
                }
        }

        resourceConfiguration.apply {
            title = playConfig.title
            uri = playConfig.videoUrl
            advertisingId = playConfig.advertisingId
            isLimitAdTracking = playConfig.isLimitAdTrackingEnabled
            contentType = if (playConfig.isLive) ContentType.LIVE else ContentType.VOD
        }
    }

    /**
     * Returns an optional IMA pre-roll entry whose uri is blanked, followed by the DAI entry. The
     * ad-parameter map is filled in a fixed order, so a later write replaces an earlier one on the
     * same key.
     */
    @Throws(UnsupportedEncodingException::class)
    private fun buildDaiResourceConfiguration(
        playConfig: IPlayVideoConfig,
        adContainer: FrameLayout?
    ): List<AviaBaseResourceConfiguration> {
        val daiConfigurations = mutableListOf<AviaBaseResourceConfiguration>()

        if (playConfig.isPreRollAdAllowed) {
            val preRollImaConfig = buildImaResourceConfiguration(playConfig, adContainer)

            // DAI URI to "" as it sits before the regular DAI config
            val emptyUri = ""
            preRollImaConfig.uri = emptyUri

            daiConfigurations.add(preRollImaConfig)
        }

        val daiConfiguration = DAIResourceConfiguration()

        setCommonResourceConfigItems(
            playConfig,
            daiConfiguration
        )

        daiConfiguration.adContainer = adContainer
        daiConfiguration.friendlyViews = listener?.adObstructions?.filterNotNull() ?: emptyList()

        playConfig.daiParams?.let { params ->
            daiConfiguration.daiApiKey = "X"
            daiConfiguration.daiId = params.daiAssetKey

            // dai_ot, dai_ov and dai-apto go in under their own names; every Freewheel-derived key
            // added later is given the imafw_ prefix.
            val daiParams: MutableMap<String, String> = HashMap()
            daiParams[DAI_PARAMS_OT] = params.daiOT
            daiParams[DAI_PARAMS_OV] = params.daiOV
            params.daiApto?.let { daiApto ->
                daiParams[DAI_PARAMS_APTO] = daiApto
            }

            // break out logic for global params as we don't pass `vdur` for DAI content
            playConfig.freewheelParams?.let { fwParams ->
                fwParams.globalParams?.let { paramsMap ->
                    paramsMap.filterKeys { key ->
                        "vdur" != key
                    }.also { globalNoVdur ->
                        addParamsWithDaiFreewheelPrefixIfNeeded(globalNoVdur, daiParams)
                    }
                }
            }

            // Stored under the bare key "rdp", which no prefixed Freewheel entry can overwrite.
            playConfig.apply {
                if (isLimitAdTrackingEnabled) {
                    daiParams["rdp"] = "1"
                }
            }

            // add key-values and custom ad params to the map for DAI configuration
            playConfig.freewheelParams?.let { fwParams ->
                fwParams.keyValuesAndCustomParams?.let {
                    addParamsWithDaiFreewheelPrefixIfNeeded(it, daiParams)
                }
            }

            playConfig.adTagPartnerValue?.let {
                daiParams["imafw_partner"] = it
            }

            // Only live streams carry the asset key again as imafw_live_asset_id.
            if (playConfig.isLive) {
                daiParams["imafw_live_asset_id"] = params.daiAssetKey
            }

            // Custom ad params are added after the Freewheel key-values, so on a clashing key the
            // custom value wins; imafw_sz is written after all of these and so always comes from
            // getSizeParam.
            playConfig.customAdParams.apply {
                if (isNotEmpty()) {
                    addParamsWithDaiFreewheelPrefixIfNeeded(this, daiParams)
                }
            }

            // always add the size, using the sz value from the freewheel module specific ad tag overrides if present
            daiParams["imafw_sz"] =
                getSizeParam(if (playConfig.isSilentAutoPlay) fwAdTagOverrideMuted else fwAdTagOverride)

            if (Logger.enabled) {
                Logger.v(TAG, "DAI FW params set for play: $daiParams")
            }

            // The listener sees the complete parameter map just before it is attached to the DAI
            // configuration.
            listener?.onDaiAdRequested(daiParams)

            daiConfiguration.adParameters = daiParams
            daiConfiguration.isEnableNonce = true
            daiConfigurations.add(daiConfiguration)
        }
            ?: run {
                // Without DAI params this throws when Logger.enabled; otherwise the returned list
                // holds at most the pre-roll entry.
                if (Logger.enabled) {
                    throw IllegalStateException("Missing DAI params")
                }
            }

        return daiConfigurations
    }

    /**
     * Used when neither DAI nor a pre-roll is requested: only the common fields are set.
     */
    private fun buildNoAdResourceConfiguration(playConfig: IPlayVideoConfig): UriResourceConfiguration {
        val resourceConfiguration = UriResourceConfiguration()

        setCommonResourceConfigItems(
            playConfig,
            resourceConfiguration
        )

        return resourceConfiguration
    }

    /**
     * Picks the ad tag in this order: the config's own adTagUrl, then the muted override under
     * silent autoplay when it is non-empty, then the regular override. The tag becomes adUri only
     * when the Freewheel module is enabled, pre-roll is allowed, the start position is zero or
     * less and the chosen tag is non-empty; e.g. seekToPosition 12000 yields no ad call.
     */
    @Throws(UnsupportedEncodingException::class)
    private fun buildImaResourceConfiguration(
        playConfig: IPlayVideoConfig,
        adContainer: FrameLayout?
    ): IMAResourceConfiguration {
        val resourceConfiguration = IMAResourceConfiguration()

        setCommonResourceConfigItems(
            playConfig,
            resourceConfiguration
        )

        // Without a container this throws when Logger.enabled; otherwise adContainer is left
        // unset.
        if (adContainer != null) {
            resourceConfiguration.adContainer = adContainer
        } else if (Logger.enabled) {
            throw IllegalStateException("Null ad container!")
        }

        // if config has an adTag url hit it

        val adOverrideUrlForMuteMode: String?
        adOverrideUrlForMuteMode = if (playConfig.hasAdTagUrl()) {
            playConfig.adTagUrl
        } else if (playConfig.isSilentAutoPlay) {
            if (!fwAdTagOverrideMuted.isNullOrEmpty()) {
                fwAdTagOverrideMuted // mute mode specific ad tag url
            } else {
                fwAdTagOverride // use regular mode ad tag url if mute mode doesn't have one set
            }
        } else {
            fwAdTagOverride // regular mode ad tag url
        }

        // build adUrl from parts
        if (isFreewheelModuleEnabled && playConfig.isPreRollAdAllowed && playConfig.seekToPosition <= 0) {
            // be sure to leave off any ad call if we're in the middle of the video
            if (!adOverrideUrlForMuteMode.isNullOrEmpty()) {
                val adOverrideUrl: String = adOverrideUrlForMuteMode
                val adTagUrl = buildAdTagUrlFw(playConfig, adOverrideUrl)
                listener?.onPrerollAdRequested(adTagUrl)
                resourceConfiguration.adUri = adTagUrl
            }
        }

        // pass obstructions to IMA
        resourceConfiguration.friendlyViews = listener?.adObstructions?.filterNotNull() ?: emptyList()

        return resourceConfiguration
    }

    /**
     * Copies each entry, adding the imafw_ prefix unless the key already has it, e.g. "ptype"
     * becomes "imafw_ptype" while "imafw_csid" is kept as is.
     */
    private fun addParamsWithDaiFreewheelPrefixIfNeeded(
        sourceMap: Map<String, String>,
        targetParamMap: MutableMap<String, String>
    ) {
        for ((key, value) in sourceMap) {
            value?.let {
                val keyName: String = if (key.startsWith("imafw_")) key else "imafw_$key"
                targetParamMap[keyName] = it
            }
        }
    }

    /**
     * Builds the single Authorization header, e.g. token "abc" gives "Bearer abc".
     */
    private fun buildJwtHeaderMap(
        jwtTokenForHlsStream: String
    ): Map<String, String> = HashMap<String, String>().apply { // build jwt HLS params
        put("Authorization", "Bearer $jwtTokenForHlsStream")
    }

    /**
     * Reads the sz query parameter of the ad call, defaulting to 640x480.
     * @param adUrlTemplate `String?`: Full or partial ad call URL
     * @return `String`
     */
    private fun getSizeParam(adUrlTemplate: String?): String {
        // check to see if adUrlTemplate passed is not null
        return adUrlTemplate?.let {
            val adUri = Uri.parse(it)
            // if it is not null check for the sz queryParameter
            adUri.getQueryParameter("sz")
        }
            ?: "640x480" // use default if null returned
    }

    /**
     * Fills the ad tag template in steps: global params, then mediaReferenceId, then CUST_PARAMS,
     * then an appended nonce macro. E.g. limit-ad-tracking with customAdParams {a: "b"} gives
     * "rdp=1&a=" plus the encoded "b", followed by "&" and the formatted key-values. A template
     * with no [CUST_PARAMS] placeholder drops these.
     */
    @Throws(UnsupportedEncodingException::class)
    private fun buildAdTagUrlFw(
        config: IPlayVideoConfig,
        adOverrideUrl: String
    ): String {
        val globalParamsFormatted = config.freewheelParams?.formattedGlobalParams
        var adTagUrl = globalParamsFormatted?.let {
            adOverrideUrl.replace(GLOBAL_PARAMS_TEMPLATE, it)
        }
            ?: adOverrideUrl // default to no modified adOverrideUrl if no globalParams

        // build the CUST_PARAMS
        // need to flatten params so it is in `k=v&k=v` format
        val custParams = mutableListOf<Pair<String, String>>()
        if (config.isLimitAdTrackingEnabled) custParams.add(Pair("rdp", "1"))
        // The live asset id is taken from the DAI params even on this IMA path, and only for live
        // content.
        if (config.isLive) config.daiParams?.daiAssetKey?.let { custParams.add(Pair("live_asset_id", it)) }
        for ((key, value) in config.customAdParams) {
            value?.also {
                custParams.add(Pair(key, it))
            }
        }

        val clearKeyValues = getPairsFormattedAsQueryString(custParams)
        // build key-values part of URL
        val keyValues = config.freewheelParams?.let {
            "&${it.formattedKeyValueAndCustomParams}"
        } ?: ""

        // Replaced before CUST_PARAMS is filled, so a {mediaReferenceId} inside custom param
        // values is not substituted.
        config.mpxRefId?.also { adTagUrl = adTagUrl.replace("{mediaReferenceId}", superUrlEncodeString(it)) }

        adTagUrl = adTagUrl
            .replace(CUST_PARAMS_TEMPLATE, "$clearKeyValues$keyValues")

        // append the IMA nonce macro
        adTagUrl = "$adTagUrl&givn=[GOOGLE_INSTREAM_VIDEO_NONCE];"
        Logger.v(TAG, "freewheel adTagUrl: $adTagUrl")
        return adTagUrl
    }

    /**
     * Subscribes to the topics listed and dispatches on the event's type, each branch returning on
     * its own; any other event throws when Logger.enabled and is otherwise ignored.
     */
    private val eventListener: EventListener<AviaEvent<*>> =
        object : EventListener<AviaEvent<*>> {
        override fun topics(): List<String> {
            return listOf(
                "InitEvent",
                "TracksReadyEvent",
                "CaptionDataEvent",
                "ErrorNonCriticalEvent",
                "ErrorCriticalEvent",
                "LoadStartEvent",
                "LoadEndEvent",
                "AdStartEvent",
                "AdEndEvent",
                "AdPodEndEvent",
                "ContentStartEvent",
                "ProgressEvent",
                "DoneEvent"
            )
        }

        override fun onEvent(event: AviaEvent<*>) {
            if (event is InitEvent) {
                // Handled once per initialization cycle; a repeated InitEvent is ignored until
                // destroy or completion clears the flag.
                if (!isPlayerInstanceInitialized) {
                    onPlayerInitialized()
                    isContentStarted = false
                }
                return
            }

            if (event is TracksReadyEvent) {
                // Tracks becoming ready is the first point where caption selection can succeed, so
                // a pending selection is retried here.
                if (!captionLanguageSet && enableCaptions) {
                    setupCaptions()
                }

                return
            }

            if (event is CaptionDataEvent) {
                if (enableCaptions) {
                    listener?.onClosedCaptionCues(event.data)
                }

                return
            }

            // Forwarded only when the event carries an error object; an empty warning is dropped.
            if (event is ErrorNonCriticalEvent) {
                event.error?.also { error ->
                    Logger.w(lifecycleTag, "Avia warning: ${event.error}")
                    listener?.onWarning(error.description)
                }

                return
            }

            if (event is ErrorCriticalEvent) {
                onPlayerError(event)
                return
            }

            // Reports buffering and arms hasReportedBufferEnd, so the next LoadEndEvent or
            // ProgressEvent reports its end.
            if (event is LoadStartEvent) {
                reloadCount = 0
                listener?.onBuffer(true)
                hasReportedBufferEnd = false
                return
            }

            if (event is LoadEndEvent) {
                // Uses !!, so a LoadEndEvent arriving before init stored a listener throws.
                listener!!.onBuffer(false)
                hasReportedBufferEnd = true
                return
            }

            // An ad with disableUI set does not switch the UI into ad mode, but still counts as
            // the point where the player is ready.
            if (event is AdStartEvent) {
                if (event.data?.disableUI != true) {
                    listener?.adStateChanged(true)
                }
                if (!hasReportedPlayerReady) {
                    hasReportedPlayerReady = true
                    listener?.playerReady()
                }
                return
            }

            // A finished pod always reports the ad state as ended.
            if (event is AdPodEndEvent) {
                listener?.adStateChanged(false)
                return
            }

            if (event is AdEndEvent) {
                // Reports ad end only once no pod remains, so the state doesn't flip off between
                // ads of one pod.
                if ((event.data?.disableUI != true) && aviaPlayer.getPlayerInfo().adPod == null) {
                    listener?.adStateChanged(false)
                }
                return
            }

            if (event is ContentStartEvent) {
                isContentStarted = true
                // isContentStarted was just set, so this depends only on whether an ad start
                // already reported readiness.
                if (!hasReportedPlayerReady && isContentStarted) {
                    hasReportedPlayerReady = true
                    listener?.playerReady()
                }

                listener?.onContentStarted()

                return
            }

            if (event is ProgressEvent) {
                // Each tick clears the pending seek, so currentPosition goes back to the player's
                // own position.
                reloadCount = 0 // assume we downloaded enough to reset reloadCount

                // clear pendingSeekPosition if we now have positions that caught up
                pendingSeekPosition = -1

                val ad = aviaPlayer.getAd()
                // Inside this branch duration is the ad's own; e.g. duration 95000 and position
                // 30000 leave 65000 ms, which is 1 minute and 5 seconds, shown as "1:05"; a
                // position at or past the end shows "-".
                if (ad != null && aviaPlayer.getPlayerInfo().adPosition > 0) {
                    if (!ad.disableUI) {
                        val position = aviaPlayer.getPlayerInfo().adPosition
                        val duration = ad.duration
                        val maxRemaining = Math.max(0L, duration - position)
                        val minutesRemaining =
                            TimeUnit.MILLISECONDS.toMinutes(maxRemaining)
                        val seconds =
                            TimeUnit.MILLISECONDS.toSeconds(maxRemaining) -
                                TimeUnit.MINUTES.toSeconds(minutesRemaining)
                        val timeRemaining =
                            if (maxRemaining == 0L) "-" else String.format(
                                Locale.US,
                                "%d:%02d",
                                minutesRemaining,
                                seconds
                            )
                        listener?.adTimeUpdated(duration, position, timeRemaining)
                    }
                } else if (duration != 0L) {
                    // Here duration is the wrapper's property, the player's absolute duration,
                    // since the local one lives only in the ad branch; progress is reported only
                    // once that duration is non-zero.
                    listener?.contentProgress(currentPosition, duration)
                }
                // else do nothing here

                // retry setting captions until caption tracks are available
                if (enableCaptions && !captionLanguageSet && hasClosedCaption()) {
                    setupCaptions()
                }
                // Covers a load that ends without a LoadEndEvent, so the listener is not left in a
                // buffering state.
                if (!hasReportedBufferEnd) {
                    listener?.onBuffer(false)
                    hasReportedBufferEnd = true
                }
                return
            }

            // Ignored after destroy; completion is reported only when the playlist size is known
            // and zero, and it resets both flags so later requests are deferred until the next
            // InitEvent.
            if (event is DoneEvent) {
                if (isDestroyed) {
                    return
                }

                val playlistSize = aviaPlayer.getAviaPlaylistSize()
                if (playlistSize != null && playlistSize == 0) {
                    isContentStarted = false
                    isPlayerInstanceInitialized = false
                    listener?.onPlaybackComplete()
                }
                return
            }

            if (Logger.enabled) {
                throw IllegalStateException("unhandled event! $event")
            }
        }
    }

    /**
     * Reports the error as "code/description" and only when both a listener and an error object
     * are present; nothing is logged otherwise.
     */
    private fun onPlayerError(error: ErrorCriticalEvent) {
        listener?.also {
            error.error?.also { aviaError ->
                Logger.e(lifecycleTag, "Avia error: $aviaError")
                it.onError("${aviaError.code}/${aviaError.description}")
            }
        }
    }

    /**
     * Joins pairs with '&', encoding only the values, e.g. [("rdp","1"), ("k","v w")] becomes
     * "rdp=1&k=" followed by superUrlEncodeString("v w"); an empty list gives an empty string.
     */
    @Throws(UnsupportedEncodingException::class)
    private fun getPairsFormattedAsQueryString(pairsList: List<Pair<String, String>>): String {
        val sb = StringBuilder()
        for (pair in pairsList) {
            if (sb.isNotEmpty()) {
                sb.append('&')
            }

            sb.append(pair.first)
                .append('=')
                .append(superUrlEncodeString(pair.second))
        }

        return sb.toString()
    }
}
