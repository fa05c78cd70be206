package com.cydevia.uvpvideowrapper

import android.view.SurfaceView
import android.widget.FrameLayout

/**
 * In play, adContainer and previousPlayerTracking default to null. These interface defaults apply
 * to Kotlin callers only; Java callers must pass all four arguments.
 */
interface IVideoPlayer {
    /**
     *  Public Method to play a video.
     *
     *  @param view Surface View to render Video to
     *  @param config This configuration contains all the details for playing the video
     *  @param adContainer used to add a clickable region and hold advertising view if needed
     *  @param previousPlayerTracking is used to persist the Avia tracker
     */
    fun play(view: SurfaceView, config: IPlayVideoConfig, adContainer: FrameLayout? = null, previousPlayerTracking: RetainedTracking? = null)

    /**
     *  Resumes the player on the given surface.
     *
     *  @param surfaceView Surface View to render Video to
     */
    fun resumePlayer(surfaceView: SurfaceView)

    /**
     * Suspends the player
     */
    fun suspendPlayer()

    /**
     *  Destroys any resources associated with a video.
     */
    fun destroy(endSession: Boolean)

    /**
     *  Sets up unique resources to a VideoPlayer Implementation.
     *
     *  @param listener Listener to be called for Video Callback Events
     */
    fun init(listener: VideoPlayerListener)

    /**
     * Sets the Video Player to Mute
     * @param muted Boolean should be mute?
     */
    fun setMute(muted: Boolean)

    /**
     *  Returns the player config
     */

    val config: IPlayVideoConfig?

    /**
     * Pauses the Video
     *
     */
    fun pauseVideo(userRequested: Boolean)

    /**
     * Resumes the Video after it was paused
     *
     */
    fun resumeVideo(userRequested: Boolean)

    /**
     * Returns the retained Avia tracking
     */
    val aviaTracking: RetainedTracking?

    /**
     * Returns an assessment if the user has intentionally paused the video
     */
    val isUserPaused: Boolean

    /**
     *  Notifies the player of a possible state change
     */
    fun sendStateChange(state: String, enabled: Boolean)

    /**
     * Returns an assessment if there is perceived ad playing
     */
    val isAdPlaying: Boolean

    /**
     * Returns the stream duration
     */
    val duration: Long

    /**
     * Returns the stream current position
     */
    val currentPosition: Int

    val isMuted: Boolean

    val isPlaying: Boolean

    val isContentStarted: Boolean

    val isInAd: Boolean

    /**
     * pos is an Int, the same type currentPosition has, while duration is a Long.
     */
    fun seekTo(pos: Int)

    fun seekToLive()
    var isCrop: Boolean
    /**
     * Returns whether closed captions are available, separately from setClosedCaptionsEnabled,
     * which only switches them on or off.
     */
    fun hasClosedCaption(): Boolean
    fun setClosedCaptionsEnabled(enabled: Boolean)
}
