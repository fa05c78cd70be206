package com.cydevia.uvpvideowrapper

import android.view.View

import com.google.android.exoplayer2.text.CueGroup

interface VideoPlayerListener {
    /**
     * Called when a Preroll Ad is requested
     *
     * @param adUrlToAvia ad URL for Avia
     */
    fun onPrerollAdRequested(adUrlToAvia: String)

    /**
     * Called when a DAI ad stream is requested
     */
    fun onDaiAdRequested(paramMap: Map<String,String>)

    /**
     * Called when video error occurs that would otherwise be fatal
     *
     * @param message message
     */
    fun onError(message: String)

    /**
     * Called when video playback warning occurs
     * The video may still be in a somewhat workable state
     *
     * @param message message
     */
    fun onWarning(message: String)

    /**
     * Called when the video is buffering
     *
     * @param isBuffering True if buffer, false if not
     */
    fun onBuffer(isBuffering: Boolean)

    /**
     * Called when the playback position is updated
     *
     */
    fun contentProgress(currentPositionSeconds: Int, durationSeconds: Long)

    /**
     * Called when video has started _playing_ content
    */
    fun onContentStarted()
    fun adStateChanged(isAdPlaying: Boolean)
    /**
     * Both lengths are in milliseconds. formattedTimeRemaining is a ready-made string, separate
     * from the numeric values.
     */
    fun adTimeUpdated(adLengthInMilli: Long, adCurrentTimeInMilli: Long, formattedTimeRemaining: String)
    fun onPlaybackComplete()
    fun playerReady()
    fun getTrackingParams(config: IPlayVideoConfig): Map<String, Any>
    /**
     * userRequested carries the same meaning as the argument to IVideoPlayer.pauseVideo.
     */
    fun onPauseVideo(userRequested: Boolean)
    fun onResumeVideo(userRequested: Boolean)
    /**
     * cue may be null.
     */
    fun onClosedCaptionCues(cue: CueGroup?)
    val adObstructions: List<View>?
}
