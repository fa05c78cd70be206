package com.cydevia.uvpvideowrapper;

import android.view.View;

import com.google.android.exoplayer2.text.CueGroup;

import java.util.List;
import java.util.Map;

/**
 * The callbacks of {@link SportsVideoView.StateListener}. They are declared in Java so that each
 * implementer may choose the nullability of its parameters and results.
 */
public interface SportsVideoViewStateListener {
    /**
     * This is to allow inheriting class to provide their own tracking information,
     * unless it is desired to populate each individual call to {@link IVideoPlayer#play}
     */
    Map<String, Object> getTrackingContextMap(IPlayVideoConfig config);

    /**
     * There is an ad requested so the owner of the player can request the obstructions to pass to the ima ad view.
     */
    List<View> getObstructions(SportsVideoView view);

    /**
     * Called when pauseVideo is executed
     */
    void onPauseVideo(boolean userRequested);

    /**
     * Called when resumeVideo is executed
     */
    void onResumeVideo(boolean userRequested);

    /**
     * called when the player is correctly initialized and ready for playing.
     */
    void onPlayerReady();

    /**
     * Called when the player takes focus and sound
     */
    void onContentStarted();

    /**
     * Called when a video ad state changed
     */
    void onVideoAdStateChanged(boolean isAdPlaying);

    /**
     * Called as an ad is playing and updates with the length of the ad and current position of the ad
     */
    void onAdTimeUpdated(long adLengthInMilli, long adCurrentTimeInMilli, String formattedTimeRemaining);

    /**
     * Called when the playback finishes
     */
    void onPlaybackComplete();

    /**
     * Called when SportsVideoView cannot play further content.
     * It could be a fatal error as the video/player will not recover or play anymore.
     */
    void onError(String errorMsg);

    /**
     * Called when the player has not enough data to keep playing the content
     */
    void onBuffer(boolean isBuffering);

    /**
     * Called when the player has been recreated after it was destroyed while the app was in the background
     */
    void onPlayerRecreated(IVideoPlayer player);

    /**
     * Called when the player is being destroyed so listeners to this callback can un/refresh their references if needed.
     */
    void onPlayerDestroyed();

    /**
     * Called when we lose focus of the audio
     */
    void onAudioFocusLost();

    /**
     * Any observers of this listener can be the first to handle a caption cue if they desire.
     *
     * @param cue A list of cues to override or do something with before the SportsVideoView displays the captions.
     * @return - True if the cue has been handled by the observer; this prevents the captions from being displayed by this View.
     */
    default boolean onHandleCaptionCue(CueGroup cue) {
        return false;
    }

    /**
     * Called when clients should update content position.
     *
     * @param currentPositionMs The current playback position in milliseconds.
     * @param durationMs The duration of the [MediaItem] in milliseconds.
     *
     */
    default void onContentProgress(int currentPositionMs, long durationMs) {}

    /** Called when a preroll ad tag has been requested. */
    default void onPrerollAdRequested(String adUrlToAvia) {}

    /** Called when a DAI ad request has been made. */
    default void onDaiAdRequested(Map<String, String> paramMap) {}
}
