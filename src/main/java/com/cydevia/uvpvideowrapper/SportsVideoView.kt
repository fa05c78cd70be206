package com.cydevia.uvpvideowrapper

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.AudioManager.OnAudioFocusChangeListener
import android.os.Build
import android.os.Build.VERSION
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.MediaController
import android.widget.Toast

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import cydevia.com.uvpvideowrapper.R
import cydevia.com.uvpvideowrapper.databinding.VideoFrameBinding

import com.cydevia.uvpvideowrapper.AdContainer.OnAdContainerClickListener
import com.google.android.exoplayer2.text.CueGroup

import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

import kotlin.math.max

/**
 * Responsible for playing a mp4 or streamed hls video
 */
class SportsVideoView : FrameLayout, MediaController.MediaPlayerControl, LifecycleObserver {

    companion object {
        /**
         * A value of 0 in appBackgroundSessionDurationMinutes means the player is destroyed as
         * soon as the app stops.
         */
        const val APP_BACKGROUND_DURATION_DISABLED = -1

        /**
         * Set this to "-1" in order to disable the feature destroying the player when the app running in background
         */
        var appBackgroundSessionDurationMinutes = 15

        private const val STATE_CLOSED_CAPTION = "closedCaptioning"
        private const val STATE_MUTE = "mute"
        private const val TAG = "SportsVideoView"

        fun isConfigured(): Boolean {
            return UVPVideoPlayer.isUvpConfigConfigured()
        }
    }

    /**
     * The callbacks are declared in [SportsVideoViewStateListener], in Java, so that each
     * implementer may choose the nullability of its parameters and results.
     */
    interface StateListener : SportsVideoViewStateListener

    // - Members

    private lateinit var binding: VideoFrameBinding
    /**
     * Class that does the UVP initialization and creation of a player instance.
     */
    var player: IVideoPlayer? = null
        private set
    /**
     * Held weakly, so the listener can be collected at any time. Every callback goes through
     * realStateListener and is skipped when it returns null.
     */
    private var stateListener: WeakReference<StateListener>? = null
    private var lifecycleContainer: IVideoPlayerLifecycleContainer? = null
    private var lifeCycleOwnerWeakRef: WeakReference<LifecycleOwner>? = null
    /**
     * The hash suffix tells instances apart in the logs when more than one view is alive.
     */
    private val lifecycleTag = "SportsVideoView-lc:@" + Integer.toHexString(hashCode())
    private var mShowFirstFrameTimeToast = false
    private var screenHeightPixels = 0
    private var mediaController: MediaController? = null
    private var onAdContainerClickedListener: OnAdContainerClickListener? = null
    internal var configFromAppBackground : IPlayVideoConfig? = null
    internal var wasPlayerPausedOnAppStop = false
    var centerCrop = false
    private var startPlayTime : Long = 0
    private var paddingForOnScreenDetection = 0
    internal var destroyTimerTask: TimerTask? = null
    private var eventToPause: Event = Event.ON_PAUSE
    private var eventToResume: Event = Event.ON_RESUME
    private var audioManager: AudioManager? = null
    private var focusRequest: AudioFocusRequest? = null
    private var afChangeListener: OnAudioFocusChangeListener

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Only transient and permanent focus loss are handled. A duck-only loss is ignored here.
        // The listener is told before focus is given up, so it can react while the state is
        // unchanged.
        afChangeListener = OnAudioFocusChangeListener { focusChange ->
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                Logger.v(TAG, "Audio focus loss")
                realStateListener?.onAudioFocusLost()
                abandonAudioFocus()
            }
        }
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes)  {
        afChangeListener = OnAudioFocusChangeListener { focusChange ->
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                Logger.v(TAG, "Audio focus loss")
                realStateListener?.onAudioFocusLost()
                abandonAudioFocus()
            }
        }
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        afChangeListener = OnAudioFocusChangeListener { focusChange ->
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                Logger.v(TAG, "Audio focus loss")
                realStateListener?.onAudioFocusLost()
                abandonAudioFocus()
            }
        }
        init(context, attrs)
    }

    constructor(context: Context) : super(context) {
        afChangeListener = OnAudioFocusChangeListener { focusChange ->
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                Logger.v(TAG, "Audio focus loss")
                realStateListener?.onAudioFocusLost()
                abandonAudioFocus()
            }
        }
        init(context, null)
    }

    // - Initialization

    private fun init(context: Context, attrs: AttributeSet?) {
        Logger.v(lifecycleTag, "init/inflate version:VideoWrapper_4.3.2")

        LayoutInflater.from(context).inflate(R.layout.video_frame, this, true)

        binding = VideoFrameBinding.bind(this)

        // default to some value.
        screenHeightPixels = Resources.getSystem().displayMetrics.heightPixels

        // set up the ad container listener to intercept ad clicks
        binding.adContainer.setOnAdContainerClickedListener(object : AdContainer.OnAdContainerClickListener {
            override fun onAdContainerClicked() {
                // Clicks are handled only while an ad is playing. A parent listener takes
                // precedence over this view's performClick.
                if (isAdPlaying) {
                    // Fire the click if an ad is playing, if the parent has set an OnAdContainerClickedListener
                    val listener = onAdContainerClickedListener
                    if (listener != null) {
                        listener.onAdContainerClicked()
                    } else {
                        this@SportsVideoView.performClick()
                    }
                }
            }
        })

        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.SportsVideoView)
            if (typedArray.hasValue(R.styleable.SportsVideoView_displayFirstFrameTime)) {
                mShowFirstFrameTimeToast = typedArray.getBoolean(R.styleable.SportsVideoView_displayFirstFrameTime, false)
            }
            if (typedArray.hasValue(R.styleable.SportsVideoView_centerCrop)) {
                centerCrop = typedArray.getBoolean(R.styleable.SportsVideoView_centerCrop, false)
            }
            typedArray.recycle()
        }
    }

    // - Listener setters

    /**
     * If an [OnAdContainerClickListener] is set, then that listener will fire instead of the
     * class's [View.performClick] method.
     */
    fun setOnAdContainerClickedListener(onAdContainerClickedListener: OnAdContainerClickListener) {
        this.onAdContainerClickedListener = onAdContainerClickedListener
    }

    /**
     * Can be set at any point in time. Typically AFTER `SportsVideoView.configure` but BEFORE `play`.
     */
    fun setLifecycleOwner(owner: LifecycleOwner?) {
        // A null owner is ignored. Each call adds a new observer to the given owner's lifecycle.
        owner ?: return

        lifeCycleOwnerWeakRef = WeakReference(owner)
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Event) {
                when (event) {
                    // Every event is forwarded, but each *Event method acts only when its event
                    // matches eventToPause or eventToResume.
                    Event.ON_START -> {
                        lifeCycleStartEvent()
                    }
                    Event.ON_PAUSE -> {
                        lifeCyclePauseEvent()
                    }
                    Event.ON_RESUME -> {
                        lifeCycleResumeEvent()
                    }
                    Event.ON_STOP -> {
                        lifeCycleStopEvent()
                    }
                    Event.ON_DESTROY -> {
                        lifeCycleDestroy()
                    }
                    else -> {
                    }
                }
            }
        })
    }

    /**
     * Returns the config that this player is playing, if any, otherwise NULL
     */
    fun getCurrentConfig(): IPlayVideoConfig? {
        return player?.config
    }

    /**
     * This method adds a padding for the out of screen detection.
     * Sample scenario that would use it:
     * Imagine that there is a toolbar at the top of the screen and when scrolling down, it hides itself.
     * Then, the screen position of the playing view is moved up, for instance, 100px when scrolling, so that
     * it will be partially (100pxs) off screen according to what the library would detect on default. But
     * we will want the library to consider it "fully on screen". The below method is used for that.
     */
    fun setPaddingForOnScreenDetection(paddingForOnScreenDetectionInPixels: Int) {
        paddingForOnScreenDetection = paddingForOnScreenDetectionInPixels
    }

    /**
     * When the lifecycle owner is destroyed, and only at that point, then we are safe to destroy the player
     */
    fun lifeCycleDestroy() {
        // The player is destroyed first, then any pending background timer is cancelled, so the
        // timer cannot fire against a view whose owner is gone.
        destroy(true)
        destroyTimerTask?.cancel()
        destroyTimerTask = null
    }

    /**
     * Destroys the player (releases the interplayer).
     *
     * @param endSession should always be set to TRUE unless relinquishing a player to another view.
     */
    fun destroy(endSession: Boolean) {
        Logger.v(lifecycleTag, "destroy $endSession")

        binding.adContainer.visibility = View.GONE
        if (player != null) {
            // The observer is removed only when the feature is enabled, which matches where play
            // adds it.
            val removeAppObserver = Runnable {
                // Make sure to remove observer on main thread.
                if (appBackgroundSessionDurationMinutes != APP_BACKGROUND_DURATION_DISABLED) {
                    ProcessLifecycleOwner.get().lifecycle.removeObserver(applicationLifeCycleObserver)
                }
            }
            if (Looper.myLooper() == Looper.getMainLooper()) {
                removeAppObserver.run()
            } else {
                Handler(Looper.getMainLooper()).post(removeAppObserver)
            }

            // endSession false hands the player on without ending its session. The local reference
            // is dropped in both cases, and the lifecycle container is cleared before the listener
            // is told.
            player?.destroy(endSession)
            player = null

            lifecycleContainer?.clearVideoView()

            realStateListener?.onPlayerDestroyed()
        }
        // The screen keep-on flag and audio focus are released even when no player was bound.
        onPlayStop()
    }

    /**
     * @return the registered [StateListener], or null if none is set or it was released
     */
    private val realStateListener: StateListener?
        get() = stateListener?.get()

    /**
     * Creates an instance of VideoPlayerInterface. This is typically called internally by SportsVideoView,
     * but when there is a need to keep some disconnect between player creation and layout, this becomes necessary.
     *
     *
     * We are using this in master detail together with a explicit call to [.bindToPlayer]
     */
    fun createPlayerInstance(): IVideoPlayer {
        val applicationContext = context.applicationContext
        // The player gets the application context rather than this view's context.
        val player: IVideoPlayer = UVPVideoPlayer(applicationContext)
        bindToPlayer(player)
        return player
    }

    /**
     * In order to break the connection between when a `SportsVideoView` is created versus when we want to
     * bind with the player instance, we allow external clients to create the player instance themselves and
     * bind here.
     *
     * NOTE: when combined with the `SportsVideoView.play` method, this method MUST be called BEFORE
     * telling the player to play.
     * @param videoPlayer
     */
    fun bindToPlayer(videoPlayer: IVideoPlayer) {
        Logger.v(lifecycleTag, "bindToPlayer $videoPlayer")
        player = initPlayer(videoPlayer)
        player?.isCrop = centerCrop

        // Normally with the SportsVideoView, when the play method is called, we use
        // the surfaceview passed in to us. But if someone creates a player instance and binds it
        // here, then effectively they're doing something different from the normal workflow
        // if the player already has a config, then it means that the play method
        // was called prior to calling this bindToPlayer method, meaning that the surface view
        // was already prior bound to the player. Due to this, we need to make sure that
        // the player is using OUR surface view.
        if (isAttached()) {
            if (player?.config != null) {
                player?.resumePlayer(binding.surfaceView)

                if (player?.isUserPaused == true) {
                    player?.pauseVideo(false)
                } else {
                    player?.resumeVideo(false)
                    onPlayStart()
                }

                if (lifecycleContainer != null && this !== lifecycleContainer?.playingView) {
                    lifecycleContainer?.setVideoView(this)
                }
            }
        }
    }

    /**
     * Initializes the [player] with listeners and other requirement items.
     * This is typically called when creating a new player instance.
     */
    private fun initPlayer(videoPlayer: IVideoPlayer): IVideoPlayer {
        videoPlayer.init(object : VideoPlayerListener {
            override fun onWarning(message: String) {
                if (Logger.enabled) {
                    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                }
            }

            override fun onError(message: String) {
                Logger.w(TAG, "onError:$message")
                post {
                    realStateListener?.onError(message)
                }
            }

            override fun playerReady() {
                // Display time to first frame info if we were told to do so.
                if (startPlayTime != 0L) {
                    if (mShowFirstFrameTimeToast) {
                        Toast.makeText(
                            context,
                            "Time to first frame: " + (System.currentTimeMillis() - startPlayTime),
                            Toast.LENGTH_LONG
                        ).show()
                    }

                    startPlayTime = 0
                }
                realStateListener?.onPlayerReady()
            }

            override fun onClosedCaptionCues(cue: CueGroup?) {
                post {
                    // Any observers of this listener can be the first to handle a caption cue if they desire.
                    val handled = realStateListener?.onHandleCaptionCue(cue) ?: false

                    // If not handled by the above listener, then the SportsVideoView will display the subtitles.
                    if (!handled) cue?.cues?.let { binding.subtitles.setCues(it) }
                }
            }

            override fun contentProgress(currentPositionSeconds: Int, durationSeconds: Long) {
                realStateListener?.onContentProgress(currentPositionSeconds, durationSeconds)
            }

            override fun onContentStarted() {
                post { realStateListener?.onContentStarted() }
            }

            @SuppressLint("VisibleForTests")
            override fun onPauseVideo(userRequested: Boolean) {
                realStateListener?.onPauseVideo(userRequested)
            }

            @SuppressLint("VisibleForTests")
            override fun onResumeVideo(userRequested: Boolean) {
                realStateListener?.onResumeVideo(userRequested)
            }

            override fun getTrackingParams(config: IPlayVideoConfig): Map<String, Any> {
                // When there is no listener, or it returns null, an empty map is passed to the
                // player.
                return realStateListener?.getTrackingContextMap(config)?.let { it as Map<String, Any> }
                    ?: emptyMap()
            }

            override fun onPrerollAdRequested(adUrlToAvia: String) {
                realStateListener?.onPrerollAdRequested(adUrlToAvia)
            }

            override fun onDaiAdRequested(paramMap: Map<String, String>) {
                realStateListener?.onDaiAdRequested(paramMap)
            }

            override fun onBuffer(isBuffering: Boolean) {
                post { realStateListener?.onBuffer(isBuffering) }
            }

            override fun onPlaybackComplete() {
                // The player is destroyed before the listener hears about completion, so during
                // onPlaybackComplete the player is already null.
                destroy(true)
                realStateListener?.onPlaybackComplete()
            }

            override fun adStateChanged(isAdPlaying: Boolean) {
                // The ad container, the listener and the subtitles are updated inside one post, so
                // visibility and cue clearing follow the same order as the ad state events.
                post {
                    binding.adContainer.visibility = if (isAdPlaying) View.VISIBLE else View.GONE
                    realStateListener?.onVideoAdStateChanged(isAdPlaying)

                    // Hide any current subtitles when ad is playing
                    if (isAdPlaying) binding.subtitles.setCues(ArrayList())
                }
            }

            override fun adTimeUpdated(
                adLengthInMilli: Long,
                adCurrentTimeInMilli: Long,
                formattedTimeRemaining: String
            ) {
                realStateListener?.onAdTimeUpdated(
                    adLengthInMilli,
                    adCurrentTimeInMilli,
                    formattedTimeRemaining
                )
            }

            override val adObstructions: List<View>?
                get() = realStateListener?.getObstructions(this@SportsVideoView)
        })

        return videoPlayer
    }

    /**
     * Play a given uuid.  SportsVideoView is a pretty dumb player.  You tell it exactly what it should play.
     *
     * @param config if user doesn't configure the player configureUVPPlayer() should be called first
     */
    @SuppressWarnings("unused")
    fun play(
        config: IPlayVideoConfig?,
        iVideoPlayer: IVideoPlayer? = null,
        existingAviaTracking: RetainedTracking? = null
    ) {
        if (config == null) {
            return
        }
        Logger.v(lifecycleTag, "play (" + config.mpxRefId + ")")

        // Turn-on or off the behavior to destroy the player after the app has been backgrounded for a configurable amount of time and now restored
        if (appBackgroundSessionDurationMinutes != APP_BACKGROUND_DURATION_DISABLED) {
            // The app-background observer is registered on every play, and destroy removes it.
            ProcessLifecycleOwner.get().lifecycle.addObserver(applicationLifeCycleObserver)
        }

        // If no player was passed in, and we still don't have one, then create a default.
        if (this.player == null) {
            // A passed-in player is used only when none is bound yet. Otherwise the existing
            // player and its config are kept.
            this.player = iVideoPlayer?.let { initPlayer(it).apply { isCrop = centerCrop } } ?: createPlayerInstance()
        }

        // Must call this here, as Ad playback could directly follows instead of an onContentStarted event.
        lifecycleContainer?.setVideoView(this)

        startPlayTime = System.currentTimeMillis()

        // We call play on the player when:
        //  1: A player instance doesnt currently exist
        //  2: player does exist, but there is NO config on it yet.
        if (this.player?.config == null) {
            player?.play(binding.surfaceView, config, binding.adContainer, existingAviaTracking)
        }

        // Simply operations necessary when we've successfully started playing
        onPlayStart()
    }

    /**
     * Gets a value that is true only if the caller is in a running state.  Used during lifecycle state checks.
     */
    private fun isRunning(): Boolean {
        // NOTE: Technically this should not really happen unless the caller misconfigured the object
        // preventing us from register a lifecycle owner for them.  The safest route to go is to let them
        // keep playing since it cannot be inferred that they should not be playing.
        if (lifeCycleOwnerWeakRef == null) {
            Logger.v(
                lifecycleTag,
                "Caller did not provide a lifecycleowners, so assuming he is still running!"
            )
            return true
        }
        val lifecycleOwner = lifeCycleOwnerWeakRef!!.get()
        if (lifecycleOwner == null) {
            Logger.v(lifecycleTag, "Lifecycle owner is null!")
            return false
        }
        // Only the RESUMED state counts as running. With no owner set, playback is allowed to go
        // on; with an owner that has been garbage collected, playback is treated as stopped.
        return lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
    }

    /**
     * Checks the view's top edge, in window coordinates, against the height of the whole display.
     * The padding is added to the top before the check. Example: top 50 with padding 100 gives
     * 150, which is on screen for a 1920 px display. A padded top of 0 or less, or above 1920,
     * counts as off screen.
     */
    fun isOffScreen(): Boolean {
        val locationOnScreen = IntArray(2)
        this.getLocationInWindow(locationOnScreen)
        val topLocation = if (locationOnScreen[1] + paddingForOnScreenDetection > 0) {
            locationOnScreen[1] + paddingForOnScreenDetection
        } else {
            0
        }

        locationOnScreen[1] = topLocation

        // detect going off screen (top) or below the screen
        return !(topLocation > 0 && topLocation <= screenHeightPixels)
    }

    // - Audio functionality

    private fun onPlayStart() {
        // A muted player keeps the screen on but does not take audio focus. Unmuting through
        // setIsMuted requests focus at that point.
        val player = this.player

        if (player != null) {
            setKeepScreenOn(true)

            // If the player is already muted (which is its default state) do not request audio focus
            if (!player.isMuted) getAudioFocus()
        }
    }

    private fun onPlayStop() {
        setKeepScreenOn(false)
        abandonAudioFocus()
    }

    private fun getAudioFocus() {
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        if (VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Request audio focus through AudioFocusRequest on API 26 and above
            val playbackAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                .build()

            // On API 26 and above the request is kept in focusRequest so that abandonAudioFocus
            // can release the same object. Delayed gain is accepted, and the app is set to pause
            // rather than be ducked.
            focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(playbackAttributes)
                .setAcceptsDelayedFocusGain(true)
                .setWillPauseWhenDucked(true)
                .setOnAudioFocusChangeListener(afChangeListener).build()

            focusRequest?.let { audioManager?.requestAudioFocus(it) }
        } else {
            if (audioManager != null) {
                val success = audioManager!!.requestAudioFocus(
                    afChangeListener,
                    AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN
                )

                if (success == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    return
                } else {
                    Logger.w(TAG, "Failure to request focus listener")
                }
            }
        }
    }

    /**
     * Safe to call repeatedly: with no stored request or manager it only clears fields.
     * audioManager is reset, so the next getAudioFocus fetches it again.
     */
    private fun abandonAudioFocus() {
        if (VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            focusRequest?.let { audioManager?.abandonAudioFocusRequest(it) }
            focusRequest = null
        } else {
            audioManager?.abandonAudioFocus(afChangeListener)
        }
        audioManager = null
    }

    // - Lifecycle handler

    @SuppressWarnings("unused")
    fun setControllingLifeCycleEvents(eventToPause: Event, eventToResume: Event) {
        // Pausing may only follow ON_PAUSE or ON_STOP, and resuming only ON_RESUME or ON_START.
        // Any other pair throws, and the stored events leave the current ones unchanged.
        if ((eventToPause != Event.ON_PAUSE && eventToPause != Event.ON_STOP) ||
            (eventToResume != Event.ON_RESUME && eventToResume != Event.ON_START)) {
            throw RuntimeException("SportsVideoView - setControllingLifeCycleEvents, received invalid params.")
        }
        this.eventToPause = eventToPause
        this.eventToResume = eventToResume
    }

    private fun lifeCyclePauseEvent() {
        Logger.v(lifecycleTag, "lifeCyclePauseEvent")
        if (Event.ON_PAUSE == eventToPause) {
            lifeCyclePause()
        }
    }

    private fun lifeCycleResumeEvent() {
        Logger.v(lifecycleTag, "lifeCycleResumeEvent")
        if (Event.ON_RESUME == eventToResume) {
            lifeCycleResume()
        }
    }

    private fun lifeCycleStartEvent() {
        Logger.v(lifecycleTag, "lifeCycleStartEvent")
        if (Event.ON_START == eventToResume) {
            lifeCycleResume()
        }
    }

    private fun lifeCycleStopEvent() {
        Logger.v(lifecycleTag, "lifeCycleStopEvent")
        if (Event.ON_STOP == eventToPause) {
            lifeCyclePause()
        }
    }

    /**
     * This method is only needed in the VERY rare case where we want the player's current play state to change when put into a fragment.
     * For instance, you have 2 tabs with two different playing views. 1 is playing and the other is paused.
     * With the fragment manager, only the first view (and corresponding fragment) is being "Paused", not the one lifecycle events (onPause, onStop, etc...) but here so we want it to "freeze".
     */
    fun onContainerPaused() {
        Logger.v(lifecycleTag, "onContainerPaused")
        lifeCyclePause()
    }

    fun seekToLive(){
        player?.seekToLive()
    }

    private fun lifeCyclePause() {
        // Pauses with userRequested false, then suspends, then releases the screen and audio
        // focus. This leaves the user pause flag to decide what happens on resume.
        val player = player ?: return
        player.pauseVideo(false)
        player.suspendPlayer()
        onPlayStop()
    }

    /**
     * This method is only needed in the VERY rare case where we want the player's current play state to change when put into a fragment.
     * For instance, you have 2 tabs with two different playing views. 1 is paused and the other is playing.
     * With the fragment manager, only the first view (and corresponding fragment) is being "Resume", not the one lifecycle events (onResume, onStart, etc...) but here so we want it to "unfreeze".
     */
    fun onContainerResumed() {
        Logger.v(lifecycleTag, "onContainerResumed")
        lifeCycleResume()
    }

    private fun lifeCycleResume() {
        // Nothing is resumed until the surface has a window token, because resumePlayer needs the
        // surface from the binding.
        if (!isAttached()) {
            return
        }

        val player = player
        if (player != null) {
            if (player.config != null) {
                player.resumePlayer(binding.surfaceView)
                // Reattaching the surface does not override a pause made by the user. Only a
                // player that was not user-paused restarts and takes audio focus again.
                if (player.isUserPaused) {
                    player.pauseVideo(false)
                } else {
                    player.resumeVideo(false)
                    onPlayStart()
                }
            }
        } else {
            // We destroyed the player when the app was backgrounded. Try to recreate the player from the last player and config.
            configFromAppBackground?.let { config ->
                play(config)
                this@SportsVideoView.player?.let {
                    realStateListener?.onPlayerRecreated(it)
                }
                configFromAppBackground = null
                if (wasPlayerPausedOnAppStop) {
                    this@SportsVideoView.player?.pauseVideo(false)
                }
            }
        }
    }

    // - Caption handling

    fun hasClosedCaption(): Boolean {
        return player != null && player!!.hasClosedCaption()
    }

    /**
     * The caption size will be according to the one from the CaptioningManager or
     * the specified sizes by the application if it uses this method. The sizes are specified considering the whole screen.
     *
     * @param unit
     * @param size
     */
    fun setCaptionSize(unit: Int, size: Float) {
        binding.subtitles.setFixedTextSize(unit, size)
    }

    fun setClosedCaptionsEnabled(enabled: Boolean) {
        // Without a player this logs and returns, and the subtitle visibility is left as it was.
        if (player == null) {
            Logger.e(TAG, "setClosedCaptionsEnabled BEFORE a player is ready, captions won't be enabled")
            return
        }
        binding.subtitles.visibility = if (enabled) VISIBLE else GONE
        player?.setClosedCaptionsEnabled(enabled)
        player?.sendStateChange(STATE_CLOSED_CAPTION, enabled)
    }

    // - Lifecycle events

    override fun onAttachedToWindow() {
        Logger.v(lifecycleTag, "onAttachedToWindow")
        super.onAttachedToWindow()
        // Since SportsVideoView is now attached, check if there is a config
        if (getCurrentConfig() != null) {
            // If there is a player, make sure to resume and play
            player?.let {
                it.resumePlayer(binding.surfaceView)
                if (it.isUserPaused) {
                    it.pauseVideo(false)
                } else {
                    it.resumeVideo(false)
                    onPlayStart()
                }
            }

            // Recall since this view is now attached, re set the lifecycle container with this
            if (lifecycleContainer != null && this !== lifecycleContainer?.playingView) {
                lifecycleContainer?.setVideoView(this)
            }
        }
    }

    override fun onDetachedFromWindow() {
        Logger.v(lifecycleTag, "onDetachedFromWindow")

        viewTreeObserver.removeOnScrollChangedListener(globalScrollListener)

        // A configured player is only suspended, so that reattaching can resume it on the new
        // surface. Without a config the player is destroyed.
        if (player != null && isConfiguredToPlay()) {
            player?.pauseVideo(false)
            player?.suspendPlayer()
            onPlayStop()

            // Clear the lifecycle container that this playing view was set to.
            if (lifecycleContainer?.playingView === this)
                lifecycleContainer?.clearVideoView()
        } else {
            destroy(true)
        }
        super.onDetachedFromWindow()
    }

    // - Touch and media controls

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Controls are toggled only after content has started, so taps during an ad or before
        // playback do not show them.
        if (mediaController != null && this.isContentStarted()) {
            toggleMediaControlsVisiblity()
        }

        return super.onTouchEvent(ev)
    }

    private fun toggleMediaControlsVisiblity() {
        mediaController?.let {
            if (it.isShowing) it.hide() else it.show()
        }
    }

    @SuppressWarnings("unused")
    fun setMediaController(controller: MediaController) {
        mediaController = controller
        mediaController?.hide()
        mediaController?.setMediaPlayer(this)

        // The controller anchors to the parent when there is one, and to this view otherwise.
        val anchor = (parent as? View) ?: this
        mediaController?.setAnchorView(anchor)
    }

    // - State listener setters

    @Deprecated("Prefer to set the LifeCycleOwner")
    @SuppressWarnings("unused")
    fun setLifecycleContainer(container: IVideoPlayerLifecycleContainer?) {
        lifecycleContainer = container
    }

    /**
     *
     * @param listener ideally this is a weak reference as we do not want to hold onto the object beyond its life.
     */
    fun setStateListener(listener: StateListener) {
        stateListener = WeakReference(listener)
    }

    // - Public playback API

    @SuppressWarnings("unused")
    fun isMuted(): Boolean {
        return player != null && player!!.isMuted
    }

    /**
     * if true the video playing won't gets audio focus
     *
     * @param isMuted
     * @param isUserInitiated
     */
    @SuppressWarnings("unused")
    fun setIsMuted(isMuted: Boolean, isUserInitiated: Boolean = true) {
        // Without a player this does nothing, including no change to audio focus.
        player?.let {
            if (isMuted) abandonAudioFocus() else getAudioFocus()

            it.setMute(isMuted)
            it.sendStateChange(STATE_MUTE, isMuted)
        }
    }

    @SuppressWarnings("unused")
    fun isUserPaused(): Boolean {
        return player != null && player!!.isUserPaused
    }

    @SuppressWarnings("unused")
    fun isAttached(): Boolean {
        // We'll consider us attached only IF we have a surface that is attached
        return binding.surfaceView.windowToken != null
    }

    @SuppressWarnings("unused")
    fun isConfiguredToPlay(): Boolean {
        return getCurrentConfig() != null
    }

    override fun start() {
        player?.let {
            it.resumeVideo(true)
            onPlayStart()
        }
    }

    override fun pause() {
        player?.pauseVideo(true)
        onPlayStop()
    }

    override fun getDuration(): Int {
        return player?.duration?.toInt() ?: 0
    }

    override fun getCurrentPosition(): Int {
        // -1 means there is no player, which differs from 0, a real position at the start.
        return player?.currentPosition ?: -1
    }

    override fun seekTo(pos: Int) {
        Logger.v(
            lifecycleTag,
            "seekTo - pos: " + pos.toString() + " hasPlayer: " + (player != null)
        )

        // Never seek before the start of the video.
        player?.seekTo(max(0, pos))
    }

    override fun isPlaying(): Boolean {
        // Counts ad playback as playing, so the media controller sees an ad as active.
        return player?.isPlaying == true || player?.isAdPlaying == true
    }

    fun sendStateChange(state: String, enabled: Boolean) {
        player?.sendStateChange(state, enabled)
    }

    val isAdPlaying: Boolean
        get() = player != null && player!!.isAdPlaying

    @SuppressWarnings("unused")
    fun isInAd(): Boolean {
        return player != null && player!!.isInAd
    }

    @SuppressWarnings("WeakerAccess")
    fun isContentStarted(): Boolean {
        return player != null && player!!.isContentStarted
    }

    // - Helper methods for the MediaController

    override fun canPause(): Boolean {
        return isPlaybackControllable
    }

    override fun canSeekBackward(): Boolean {
        return isPlaybackSeekable
    }

    override fun canSeekForward(): Boolean {
        return isPlaybackSeekable
    }

    override fun getAudioSessionId(): Int {
        // Applications could call back to var SportsVideoView cross process but abstracting that away from
        // external clients and exposing what is useful.
        return 0
    }

    override fun getBufferPercentage(): Int {
        // Applications could call back to var SportsVideoView cross process but abstracting that away from
        // external clients and exposing what is useful.
        return 0
    }

    // - Helpers

    private val isPlaybackControllable: Boolean
        get() = isConfiguredToPlay() && !isAdPlaying

    /**
     * Seeking is allowed only when a config is set, no ad is playing and the stream is not live.
     */
    private val isPlaybackSeekable: Boolean
        get() = isPlaybackControllable && getCurrentConfig()?.isLive != true

    /**
     * Returns a list of views inside of this view which should not be obstructed for various reasons.
     * As Video ads and Industry Icons may show over the same area. Having a "safe zone view" with
     * the base View item and the subtitle View item that others can add their view to.
     */
    val coreAdObstructionList: MutableList<View>
        get() {
        // Create a list that will contain the base's view's subtitles
        // and the surface view.
        val list  = mutableListOf<View>()
        list.add(binding.surfaceView)
        list.add(binding.subtitles)
        return list
    }

    // - Global scroll listener

    /**
     * Global listener that executes on scroll events that occur
     * on ANY view in the hierarchy tree.
     */
    private var globalScrollListener: ViewTreeObserver.OnScrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
        // The listener removes itself when nothing is configured or the config is not silent
        // autoplay. It also removes itself once playback has resumed on screen, so it keeps
        // listening only while the view is off screen or its owner is not resumed.
        if (!isConfiguredToPlay() || getCurrentConfig()?.isSilentAutoPlay != true) {
            viewTreeObserver.removeOnScrollChangedListener(globalScrollListener)
            return@OnScrollChangedListener
        }

        // Off screen, the player is suspended before it is paused. Back on screen, the surface is
        // reattached before the video resumes.
        if (isOffScreen() || !this.isRunning()) {
            Logger.v(lifecycleTag, "detected off screen - suspend")
            player?.suspendPlayer()
            player?.pauseVideo(false)
        } else {
            Logger.v(lifecycleTag, "detected on screen - resume")
            player?.resumePlayer(binding.surfaceView)
            player?.resumeVideo(false)
            onPlayStart()
            viewTreeObserver.removeOnScrollChangedListener(globalScrollListener)
        }
    }

    // - Application lifecycle observer

    /**
     * Global listener that executes when the whole application is backgrounded
     */
    private val applicationLifeCycleObserver = object : LifecycleEventObserver {

        override fun onStateChanged(source: LifecycleOwner, event: Event) {
            when (event) {
                Event.ON_STOP -> onStop()
                Event.ON_RESUME -> onResume()
                else -> {}
            }
        }

        // APP_BACKGROUND_DURATION_DISABLED only logs, 0 destroys the player at once, and any other
        // value schedules destruction. With the default of 15, the delay is
        // TimeUnit.MINUTES.toMillis(15) = 900000 ms.
        private fun onStop() {
            Logger.w(lifecycleTag, "application stopped! destroy delay $appBackgroundSessionDurationMinutes minutes")
            when (appBackgroundSessionDurationMinutes) {
                APP_BACKGROUND_DURATION_DISABLED -> Logger.w(lifecycleTag, "player destruction not enabled")
                0 -> { destroyAfterStop() }
                else -> {
                    // If the timer is not null (another app stop as occurred for instance!), then it needs to be cancelled.
                    destroyTimerTask?.cancel()
                    destroyTimerTask = null

                    val timer = Timer()
                    val timerTaskToSet = object: TimerTask() {
                        override fun run() {
                            timer.cancel()
                            // The TimerTask runs on the Timer's own thread, so the destruction is
                            // posted back to this view's thread, where the player and the views
                            // are touched.
                            post {
                                destroyAfterStop()
                            }
                        }

                        override fun cancel(): Boolean {
                            timer.cancel()
                            return super.cancel()
                        }
                    }

                    // Each scheduling creates a new Timer. Only the task reference is kept, and
                    // cancelling the task through destroyTimerTask also cancels its Timer.
                    timer.schedule(timerTaskToSet, TimeUnit.MINUTES.toMillis(appBackgroundSessionDurationMinutes.toLong()))
                    destroyTimerTask = timerTaskToSet
                }
            }
        }

        // Coming back before the delay ends cancels the pending task and keeps the player alive.
        // If the task has already run, the player is null and lifeCycleResume rebuilds it from
        // configFromAppBackground.
        private fun onResume() {
            destroyTimerTask?.let {
                Logger.w(lifecycleTag, "application resumed after destroy task set, cancelling")
                it.cancel()
            }
            destroyTimerTask = null
        }

        // Runs once the background delay has passed. It unregisters itself first, so a later app
        // stop cannot schedule another destruction for this view. It saves the config, the
        // user-paused flag and, if content had started, the playback position. It then destroys
        // the player and sets it to null, which is the state lifeCycleResume looks for to rebuild
        // it.
        fun destroyAfterStop() {
            ProcessLifecycleOwner.get().lifecycle.removeObserver(this)

            if (isConfiguredToPlay()) {
                player?.let {
                    configFromAppBackground = it.config
                    wasPlayerPausedOnAppStop = it.isUserPaused

                    // The position is stored only after content has started, so a player stopped
                    // during a preroll ad starts again from the config's own start point.
                    if (it.isContentStarted) configFromAppBackground?.seekToPosition = it.currentPosition

                    it.destroy(true)
                    player = null
                }
            }
        }
    }
}
