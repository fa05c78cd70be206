// Stand-in for the Mux Data core SDK (not served): the player state Mux reads from the host app.
package com.mux.stats.sdk.muxstats;

public interface IPlayerListener {
    long getCurrentPosition();

    String getMimeType();

    Integer getSourceWidth();

    Integer getSourceHeight();

    Long getSourceDuration();

    boolean isPaused();

    boolean isBuffering();

    int getPlayerViewWidth();

    int getPlayerViewHeight();

    Integer getSourceAdvertisedBitrate();

    Float getSourceAdvertisedFramerate();

    Long getPlayerProgramTime();

    Long getPlayerManifestNewestTime();

    Long getVideoHoldback();

    Long getVideoPartHoldback();

    Long getVideoPartTargetDuration();

    Long getVideoTargetDuration();
}
