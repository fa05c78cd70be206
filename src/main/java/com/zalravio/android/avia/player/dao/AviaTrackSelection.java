/*
 * Holds a single track choice, either a video format, an audio format or a caption language with
 * its MIME type, tagged by a type field. Each setter switches the type, and each typed getter
 * returns its value only while the type matches, otherwise null.
 */
package com.zalravio.android.avia.player.dao;

public class AviaTrackSelection {
    private TrackSelectionTypeEnum type;
    private AviaFormat videoValue;
    private String captionValue;
    private AviaFormat audioValue;
    private String captionMimeType;

    public TrackSelectionTypeEnum getType() { return type; }

    /**
     * Changing the type directly neither clears nor sets any value, so a getter may expose a value
     * stored by an earlier setter.
     */
    public void setType(TrackSelectionTypeEnum type) { this.type = type; }

    public void setCaptionLanguage(String captionLanguage, String captionMimeType) {
        this.type = TrackSelectionTypeEnum.CAPTION;
        this.captionValue = captionLanguage;
        this.captionMimeType = captionMimeType;
    }

    public String getCaptionLanguage() {
        if (this.type == TrackSelectionTypeEnum.CAPTION) {
            return captionValue;
        }

        return null;
    }

    /**
     * Unlike the other getters, this one is not gated on the type, so it keeps returning the last
     * caption MIME type after an audio or video selection.
     */
    public String getCaptionMimeType() {
        return captionMimeType;
    }

    public AviaFormat getAudioFormat() {
        if (this.type == TrackSelectionTypeEnum.AUDIO) {
            return audioValue;
        }

        return null;
    }

    public void setAudioFormat(AviaFormat audioFormat) {
        this.type = TrackSelectionTypeEnum.AUDIO;
        this.audioValue = audioFormat;
    }

    public void setVideoFormat(AviaFormat videoFormat) {
        this.type = TrackSelectionTypeEnum.VIDEO;
        this.videoValue = videoFormat;
    }

    public AviaFormat getVideoFormat() {
        if (this.type == TrackSelectionTypeEnum.VIDEO) {
            return videoValue;
        }

        return null;
    }

    @Override
    public String toString() {
        return ("AviaTrackSelection{" +
                "type=" + type +
                ", videoBitrate=" + videoValue +
                ", captionValue='" + captionValue + '\'' +
                ", audioValue=" + audioValue +
                '}');
    }

    /**
     * Track selection types for which various tracks selections can be applied
     */
    public enum TrackSelectionTypeEnum {
        VIDEO,
        AUDIO,
        CAPTION
    }
}
