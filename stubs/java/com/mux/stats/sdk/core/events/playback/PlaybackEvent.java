// Stand-in for the Mux Data core SDK (not served): a playback event with the player, video and bandwidth data it carries.
package com.mux.stats.sdk.core.events.playback;

import com.mux.stats.sdk.core.events.IEvent;
import com.mux.stats.sdk.core.model.BandwidthMetricData;
import com.mux.stats.sdk.core.model.PlayerData;
import com.mux.stats.sdk.core.model.VideoData;

public abstract class PlaybackEvent implements IEvent {
    private final String type;
    private final PlayerData playerData;
    private VideoData videoData;
    private BandwidthMetricData bandwidthMetricData;

    protected PlaybackEvent(String type, PlayerData playerData) {
        this.type = type;
        this.playerData = playerData;
    }

    @Override
    public String getType() {
        return type;
    }

    public PlayerData getPlayerData() {
        return playerData;
    }

    public VideoData getVideoData() {
        return videoData;
    }

    public void setVideoData(VideoData videoData) {
        this.videoData = videoData;
    }

    public BandwidthMetricData getBandwidthMetricData() {
        return bandwidthMetricData;
    }

    public void setBandwidthMetricData(BandwidthMetricData bandwidthMetricData) {
        this.bandwidthMetricData = bandwidthMetricData;
    }

    @Override
    public String toString() {
        return type;
    }
}
