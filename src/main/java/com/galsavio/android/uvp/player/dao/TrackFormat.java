/*
 * Describes one media track: its type, id, MIME type, codecs, picture and sound properties,
 * language, label, a role bitmask and several flags. Every setter takes an internalMethodKey and
 * changes its field only when that key equals Util.getInternalMethodKeyTag(); any other key is a
 * silent no-op, while the getters are open to all callers. setMimeType also classifies the track
 * into one of the TYPE_ constants. The role and Dolby helpers derive their answers from the stored
 * roles and MIME type, and toString gives a one-line summary.
 */
package com.galsavio.android.uvp.player.dao;

import com.galsavio.android.uvp.player.core.util.Util;

/**
 * The Track Format object which provides various information relative to a track.
 *
 */
public final class TrackFormat {

    /** The id value representing an unknown track type. */
    public static final int TYPE_UNKNOWN = -1;
    /** The id value representing the default track type. */
    public static final int TYPE_DEFAULT = 0;
    /** The id value representing an Audio track type. */
    public static final int TYPE_AUDIO = 1;
    /** The id value representing a Video track type. */
    public static final int TYPE_VIDEO = 2;
    /** The id value representing a Caption track type. */
    public static final int TYPE_CC = 3;

    /** The id value representing a Main role. */
    public static final int ROLE_MAIN = 0x1;
    /** The id value representing an Alternate role. */
    public static final int ROLE_ALTERNATE = 0x2;
    /** The id value representing a Supplementary role. */
    public static final int ROLE_SUPPLEMENTARY = 0x4;
    /** The id value representing a Commentary role. */
    public static final int ROLE_COMMENTARY = 0x8;
    /** The id value representing a Dub role. */
    public static final int ROLE_DUB = 0x10;
    /** The id value representing a Emergency role. */
    public static final int ROLE_EMERGENCY = 0x20;
    /** The id value representing an Caption role. */
    public static final int ROLE_CAPTION = 0x40;
    /** The id value representing an Subtitle role. */
    public static final int ROLE_SUBTITLE = 0x80;
    /** The id value representing an Sign role. */
    public static final int ROLE_SIGN = 0x100;
    /** The id value representing an descriptions of video role. */
    public static final int ROLE_DESCRIBES_VIDEO = 0x200;
    /** The id value representing an descriptions of audio role. */
    public static final int ROLE_DESCRIBES_AUDIO = 0x400;
    /** The id value representing an enhanced dialogue role. */
    public static final int ROLE_ENHANCED_DIALOG = 0x800;
    /** The id value representing an dialogue transcription role. */
    public static final int ROLE_TRANSCRIBES_DIALOG = 0x1000;
    /** The id value representing an easy-to-read role. */
    public static final int ROLE_EASY_TO_READ = 0x2000;

    /**
     * Stays TYPE_DEFAULT until an accepted setMimeType call classifies the track.
     */
    private int trackType = TYPE_DEFAULT;
    private String trackId = null;
    private String mimeType = null;
    private String codecs = null;
    /**
     * The numeric properties stay 0 until they are set, and toString prints that 0 as it is.
     */
    private int bitrate;
    private int height;
    private int width;
    private int sampleRate;
    /**
     * Kept as a float so that fractional rates such as 29.97 are preserved.
     */
    private float frameRate;
    private int channels;
    private String language = null;
    private String label = null;
    private int stereoMode;

    /**
     * Stored and returned exactly as given; this class gives the value no meaning.
     */
    private int accessibility;
    /**
     * The boolean flags start false and change only through their keyed setters.
     */
    private boolean embeddedCaptionsFlag = false;
    private boolean defaultFlag = false;
    private boolean adaptiveFlag = false;
    private boolean autoSelectFlag = false;
    private boolean forcedFlag = false;
    /**
     * Bitmask of ROLE_ constants; a main dubbed track would hold ROLE_MAIN | ROLE_DUB = 0x11.
     */
    private int roles;

    public TrackFormat() {
        //Nothing to do
    }

    /**
     * The key check calls equals on the argument, so a null key throws NullPointerException
     * instead of being ignored. Every other keyed setter behaves the same way.
     */
    public void setDefault(String internalMethodKey, boolean flag) {
        if (internalMethodKey.equals(Util.getInternalMethodKeyTag()))
            defaultFlag = flag;
    }

    public boolean isDefault() {
        return defaultFlag;
    }

    public void setAdaptive(String internalMethodKey, boolean flag) {
        if (internalMethodKey.equals(Util.getInternalMethodKeyTag()))
            adaptiveFlag = flag;
    }

    public boolean isAdaptive() {
        return adaptiveFlag;
    }

    public void setAutoSelect(String internalMethodKey, boolean flag) {
        if (internalMethodKey.equals(Util.getInternalMethodKeyTag()))
            autoSelectFlag = flag;
    }

    public boolean isAutoSelect() {
        return autoSelectFlag;
    }

    public void setForced(String internalMethodKey, boolean flag) {
        if (internalMethodKey.equals(Util.getInternalMethodKeyTag()))
            forcedFlag = flag;
    }

    public boolean isForced() {
        return forcedFlag;
    }

    public int getRoles() {
        return roles;
    }

    /**
     * Replaces the whole mask rather than adding bits, so callers must pass every role at once.
     */
    public void setRoles(String internalMethodKey, int roles) {
        if (internalMethodKey.equals(Util.getInternalMethodKeyTag()))
            this.roles = roles;
    }

    /**
     * With roles 0x11, this method and isDubRole return true, while isCaptionRole returns false.
     */
    public boolean isMainRole() {
        return (roles & ROLE_MAIN) != 0;
    }

    /**
     * True when either description bit is set: 0x200 for video or 0x400 for audio.
     */
    public boolean isDescriptionRole() {
        return ((roles & ROLE_DESCRIBES_VIDEO) != 0) || ((roles & ROLE_DESCRIBES_AUDIO) != 0);
    }

    public boolean isAlternateRole() {
        return (roles & ROLE_ALTERNATE) != 0;
    }

    public boolean isCaptionRole() {
        return (roles & ROLE_CAPTION) != 0;
    }

    public boolean isCommentaryRole() {
        return (roles & ROLE_COMMENTARY) != 0;
    }

    public boolean isDubRole() {
        return (roles & ROLE_DUB) != 0;
    }

    public boolean isEmergencyRole() {
        return (roles & ROLE_EMERGENCY) != 0;
    }

    public boolean isEasyToReadRole() {
        return (roles & ROLE_EASY_TO_READ) != 0;
    }

    public boolean isEnhancedDialogRole() {
        return (roles & ROLE_ENHANCED_DIALOG) != 0;
    }

    public boolean isSignRole() {
        return (roles & ROLE_SIGN) != 0;
    }

    public boolean isSubtitleRole() {
        return (roles & ROLE_SUBTITLE) != 0;
    }

    public boolean isSupplementaryRole() {
        return (roles & ROLE_SUPPLEMENTARY) != 0;
    }

    /**
     * Tests bit 0x1000, ROLE_TRANSCRIBES_DIALOG.
     */
    public boolean isTranscribesDialog() {
        return (roles & ROLE_TRANSCRIBES_DIALOG) != 0;
    }

    public int getAccessibility() {
        return accessibility;
    }

    public void setAccessibility(String internalMethodKey, int accessibility) {
        if (internalMethodKey.equals(Util.getInternalMethodKeyTag()))
            this.accessibility = accessibility;
    }

    public void setEmbeddedCaptions(String internalMethodKey, boolean flag) {
        if (internalMethodKey.equals(Util.getInternalMethodKeyTag()))
            embeddedCaptionsFlag = flag;
    }

    public boolean isEmbeddedCaptions() {
        return embeddedCaptionsFlag;
    }

    public String getMimeType() {
        return mimeType;
    }

    /**
     * appCaptionTypes feeds only the caption test. With a wrong key, neither mimeType nor
     * trackType changes, so the two always stay in step.
     */
    public void setMimeType(String appCaptionTypes, String internalMethodKey, String mimeType) {
        if (internalMethodKey.equals(Util.getInternalMethodKeyTag())) {
            this.mimeType = mimeType;
            // The tests run in order and the first match wins, so an application MIME type becomes
            // TYPE_DEFAULT before the embedded-caption test is ever reached. Reordering the tests
            // changes how a type is classified, and anything that matches none of them becomes
            // TYPE_UNKNOWN.
            if (Util.isVideoMimeType(mimeType))
                trackType = TYPE_VIDEO;
            else if (Util.isAudioMimeType(mimeType))
                trackType = TYPE_AUDIO;
            else if (Util.isCaptionMimeType(appCaptionTypes, mimeType))
                trackType = TYPE_CC;
            else if (Util.isApplicationMimeType(mimeType))
                trackType = TYPE_DEFAULT;
            else if (Util.isEmbeddedCaption(mimeType))
                trackType = TYPE_CC;
            else
                trackType = TYPE_UNKNOWN;
        }
    }

    /**
     * Always one of the five TYPE_ values, and TYPE_DEFAULT if setMimeType was never accepted.
     */
    public int getTrackType() {
        return trackType;
    }

    public String getCodecs() {
        return codecs;
    }

    public void setCodecs(String internalMethodKey, String codecs) {
        if (internalMethodKey.equals(Util.getInternalMethodKeyTag()))
            this.codecs = codecs;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(String internalMethodKey, int height) {
        if (internalMethodKey.equals(Util.getInternalMethodKeyTag()))
            this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(String internalMethodKey, int width) {
        if (internalMethodKey.equals(Util.getInternalMethodKeyTag()))
            this.width = width;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public void setSampleRate(String internalMethodKey, int sampleRate) {
        if (internalMethodKey.equals(Util.getInternalMethodKeyTag()))
            this.sampleRate = sampleRate;
    }

    public float getFrameRate() {
        return frameRate;
    }

    public void setFrameRate(String internalMethodKey, float frameRate) {
        if (internalMethodKey.equals(Util.getInternalMethodKeyTag()))
            this.frameRate = frameRate;
    }

    public int getChannels() {
        return channels;
    }

    public void setChannels(String internalMethodKey, int channels) {
        if (internalMethodKey.equals(Util.getInternalMethodKeyTag()))
            this.channels = channels;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String internalMethodKey, String language) {
        if (internalMethodKey.equals(Util.getInternalMethodKeyTag()))
            this.language = language;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String internalMethodKey, String label) {
        if (internalMethodKey.equals(Util.getInternalMethodKeyTag()))
            this.label = label;
    }

    public int getBitrate() {
        return bitrate;
    }

    public void setBitrate(String internalMethodKey, int bitrate) {
        if (internalMethodKey.equals(Util.getInternalMethodKeyTag()))
            this.bitrate = bitrate;
    }

    public String getTrackId() {
        return trackId;
    }

    public void setTrackId(String internalMethodKey, String trackId) {
        if (internalMethodKey.equals(Util.getInternalMethodKeyTag()))
            this.trackId = trackId;
    }

    public int getStereoMode() {
        return stereoMode;
    }

    public void setStereoMode(String internalMethodKey, int stereoMode) {
        if (internalMethodKey.equals(Util.getInternalMethodKeyTag()))
            this.stereoMode = stereoMode;
    }

    /**
     * Counts both audio/ac3 and audio/ac4, case-insensitively. Because of the &&, equalsIgnoreCase
     * runs only after Util.isAudioMimeType accepts the type.
     */
    public boolean isDolbyDigital() {
        String mimeType = getMimeType();
        return (Util.isAudioMimeType(mimeType) &&
                (mimeType.equalsIgnoreCase("audio/ac3") || mimeType.equalsIgnoreCase("audio/ac4")));
    }

    /**
     * Exact match only, so audio/eac3-joc is not counted here; isDolbyAtmos reports it instead.
     */
    public boolean isDolbyDigitalPlus() {
        String mimeType = getMimeType();
        if (Util.isAudioMimeType(mimeType)) {
            return mimeType.equalsIgnoreCase("audio/eac3");
        } else {
            return false;
        }
    }

    /**
     * Matches audio/eac3-joc case-insensitively, so a track can satisfy this method while
     * isDolbyDigitalPlus returns false.
     */
    public boolean isDolbyAtmos() {
        String mimeType = getMimeType();
        if (Util.isAudioMimeType(mimeType)) {
            return mimeType.equalsIgnoreCase("audio/eac3-joc");
        } else {
            return false;
        }
    }


    /**
     * Begins with the type prefix, e.g.
     * AUDIO:Id=a1,MimeType=audio/eac3,Resolution=0x0,SampleRate=48000,Channels=6,...
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        switch(trackType) {
            case TYPE_AUDIO:
                builder.append("AUDIO:");
                break;
            case TYPE_CC:
                builder.append("CC:");
                break;
            case TYPE_DEFAULT:
                builder.append("DEFAULT:");
                break;
            case TYPE_VIDEO:
                builder.append("VIDEO:");
                break;
            case TYPE_UNKNOWN:
                builder.append("UNKNOWN:");
                break;
        }
        // A null id, MIME type, language, label or codecs value prints as an empty string rather
        // than as null.
        builder.append("Id=").append((trackId != null ? trackId : ""));
        builder.append(",MimeType=").append((mimeType != null ? mimeType : ""));
        // Width is printed first, e.g. 1920x1080, and unset dimensions show as 0x0.
        builder.append(",Resolution=").append(width).append("x").append(height);
        builder.append(",SampleRate=").append(sampleRate);
        builder.append(",Channels=").append(channels);
        builder.append(",Language=").append((language != null ? language : ""));
        builder.append(",Label=").append((label != null ? label : ""));
        builder.append(",Bitrate=").append(bitrate);
        builder.append(",StereoMode=").append(stereoMode);
        builder.append(",Framerate=").append(frameRate);
        builder.append(",Codecs=").append((codecs != null ? codecs : ""));
        // Only caption tracks report the embedded-captions flag, shown as Y or N.
        if(trackType == TYPE_CC)
            builder.append(",EmbeddedCC=").append((embeddedCaptionsFlag ? "Y" : "N"));

        return builder.toString();
    }


}
