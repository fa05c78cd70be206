// Stand-in for the Mux Data core SDK (not served): a plain data holder for video details given by the app.
package com.mux.stats.sdk.core.model;

public class CustomerVideoData {
    private String videoTitle;
    private String videoId;
    private String videoLanguageCode;
    private String videoSourceUrl;
    private String videoStreamType;
    private String videoCdn;
    private Boolean videoIsLive;
    private Long videoDuration;

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoLanguageCode() {
        return videoLanguageCode;
    }

    public void setVideoLanguageCode(String videoLanguageCode) {
        this.videoLanguageCode = videoLanguageCode;
    }

    public String getVideoSourceUrl() {
        return videoSourceUrl;
    }

    public void setVideoSourceUrl(String videoSourceUrl) {
        this.videoSourceUrl = videoSourceUrl;
    }

    public String getVideoStreamType() {
        return videoStreamType;
    }

    public void setVideoStreamType(String videoStreamType) {
        this.videoStreamType = videoStreamType;
    }

    public String getVideoCdn() {
        return videoCdn;
    }

    public void setVideoCdn(String videoCdn) {
        this.videoCdn = videoCdn;
    }

    public Boolean getVideoIsLive() {
        return videoIsLive;
    }

    public void setVideoIsLive(Boolean videoIsLive) {
        this.videoIsLive = videoIsLive;
    }

    public Long getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(Long videoDuration) {
        this.videoDuration = videoDuration;
    }
}
