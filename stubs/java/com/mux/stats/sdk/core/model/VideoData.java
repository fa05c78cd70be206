// Stand-in for the Mux Data core SDK (not served): a plain data holder for the video being played.
package com.mux.stats.sdk.core.model;

public class VideoData {
    private String videoSourceUrl;

    public String getVideoSourceUrl() {
        return videoSourceUrl;
    }

    public void setVideoSourceUrl(String videoSourceUrl) {
        this.videoSourceUrl = videoSourceUrl;
    }
}
