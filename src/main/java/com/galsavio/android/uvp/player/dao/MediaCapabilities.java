/*
 * Collects the device's video, HDR, audio and DRM features into static fields and exposes them
 * through instance getters. getInstance reads a map from Util.getMediaCapabilities whose keys
 * (VIDEO, HDR, AUDIO, DRM, DRMINFO, UHD) name lists of tokens, and it sets a flag for each token
 * it recognises. It then asks Util whether audio/ac3, audio/eac3 and audio/eac3-joc decoders
 * exist. Because the fields are static, each returned object is an empty handle: every instance
 * reports whatever the latest getInstance call stored, and the getters only mean something after
 * at least one call.
 */
package com.galsavio.android.uvp.player.dao;

import android.content.Context;

import com.galsavio.android.uvp.player.core.util.Util;

import java.util.List;
import java.util.Map;

/**
 * The Media Capabilities object which provides a method of testing for the various media/video/drm features
 * available on the device.
 */
public final class MediaCapabilities {

    private static final String TAG = MediaCapabilities.class.getName();
    private static boolean supportsUHD;
    private static boolean supportsAVC;
    private static boolean supports3GPP;
    private static boolean supportsVP8;
    private static boolean supportsVP9;
    private static boolean supportsHEVC;
    private static boolean supportsPlayready;
    private static boolean supportsClearkey;
    private static boolean supportsWidevine;
    private static boolean supportsDolbyVision;
    private static boolean supportsHdr10;
    private static boolean supportsHdr10Plus;
    private static boolean supportsHlg;
    private static boolean supportsDolbyDigital;
    private static boolean supportsDolbyDigitalPlus;
    private static boolean supportsDolbyAtmos;
    /**
     * Stays -1 when the AUDIO list has no CH_ token or when the map is missing.
     */
    private static int maxAudioChannels;
    /**
     * Holds the text after the colon of a DRMINFO LEVEL: item and is null when there is none. The
     * HDCP field below works the same way for HDCP: items.
     */
    private static String widevineSecurityLevel;
    private static String widevineHdcpLevel;
    
    /**
     * Each call queries Util again and overwrites the shared fields, so objects obtained earlier
     * change their answers as well.
     */
    public static MediaCapabilities getInstance(Context context) {
        supportsUHD = false;
        supportsAVC = false;
        supports3GPP = false;
        supportsVP8 = false;
        supportsVP9 = false;
        supportsHEVC = false;
        supportsPlayready = false;
        supportsClearkey = false;
        supportsWidevine = false;
        supportsDolbyVision = false;
        supportsHdr10 = false;
        supportsHdr10Plus = false;
        supportsHlg = false;
        supportsDolbyAtmos = false;
        maxAudioChannels = -1;
        widevineSecurityLevel = null;
        widevineHdcpLevel = null;

        MediaCapabilities mediaCapabilities = new MediaCapabilities();

        // With a null map every map-derived field keeps its reset value, but the decoder checks
        // after this block still run.
        Map<String, List<String>> valuesMap = Util.getMediaCapabilities(context);
        if (valuesMap != null) {
            List<String> videoValues = valuesMap.get("VIDEO");
            if (videoValues != null) {
                if (videoValues.contains("AVC")) {
                    supportsAVC = true;
                }
                if (videoValues.contains("3GPP")) {
                    supports3GPP = true;
                }
                if (videoValues.contains("VP8")) {
                    supportsVP8 = true;
                }
                if (videoValues.contains("VP9")) {
                    supportsVP9 = true;
                }
                if (videoValues.contains("HEVC")) {
                    supportsHEVC = true;
                }
            }
            List<String> hdrValues = valuesMap.get("HDR");
            if (hdrValues != null) {
                if (hdrValues.contains("DOLBYVISION")) {
                    supportsDolbyVision = true;
                }
                if (hdrValues.contains("HDR10")) {
                    supportsHdr10 = true;
                }
                if (hdrValues.contains("HDR10+")) {
                    supportsHdr10Plus = true;
                }
                if (hdrValues.contains("HLG")) {
                    supportsHlg = true;
                }
            }
            List<String> audioValues = valuesMap.get("AUDIO");
            // 3GPP counts as supported if it appears in either the VIDEO list or the AUDIO list.
            if (audioValues != null && audioValues.contains("3GPP")) {
                supports3GPP = true;
            }
            
            if (audioValues != null && audioValues.contains("ATMOS")) {
                supportsDolbyAtmos = true;
            }
            
            // Atmos is tried three ways, in order: an ATMOS token in AUDIO, this Util check
            // (reached only when the map exists), and the audio/eac3-joc decoder probe at the end.
            if (!supportsDolbyAtmos) {
                supportsDolbyAtmos = Util.checkAmazonAtmos(context);
            }
            
            if(audioValues != null) {
                for(String audioValue : audioValues) {
                    // Only the first CH_ token counts. For CH_6, the substring after the
                    // three-character prefix gives 6. A non-numeric suffix makes Integer.parseInt
                    // throw NumberFormatException out of getInstance.
                    if(audioValue.startsWith("CH_")) {
                        maxAudioChannels = Integer.parseInt(audioValue.substring(3));
                        break;
                    }                    
                }
            }

            List<String> drmValues = valuesMap.get("DRM");
            if (drmValues != null) {
                if (drmValues.contains("PLAYREADY")) {
                    supportsPlayready = true;
                }
                if (drmValues.contains("CLEARKEY")) {
                    supportsClearkey = true;
                }
                if (drmValues.contains("WIDEVINE")) {
                    supportsWidevine = true;
                }
            }

            List<String> drmLevelHdcp = valuesMap.get("DRMINFO");
            if (drmLevelHdcp != null) {
                // Unlike the channel loop, this loop does not stop early, so a later LEVEL: or
                // HDCP: item overwrites an earlier one. For example, LEVEL:L1 yields L1.
                for (String item : drmLevelHdcp) {
                    if (item.startsWith("LEVEL:")) {
                        widevineSecurityLevel = item.substring(item.indexOf(":") + 1);
                    } else {
                        if (item.startsWith("HDCP:")) {
                            widevineHdcpLevel = item.substring(item.indexOf(":") + 1);
                        }
                    }
                }
            }
            List<String> hiResValues = valuesMap.get("UHD");
            if (hiResValues != null) {
                // UHD is reported only when the UHD list contains the exact token Y.
                if (hiResValues.contains("Y")) {
                    supportsUHD = true;
                }
            }
        }
        
        // These probes run whether or not the map was available, and each one is skipped once its
        // flag is already true.
        if(! supportsDolbyDigital) supportsDolbyDigital = Util.isDecoderAvailableOnDevice(context, "audio/ac3");
        if(! supportsDolbyDigitalPlus) supportsDolbyDigitalPlus = Util.isDecoderAvailableOnDevice(context, "audio/eac3");
        if(! supportsDolbyAtmos) supportsDolbyAtmos = Util.isDecoderAvailableOnDevice(context, "audio/eac3-joc");
        // The returned object carries no fields of its own; its getters read the statics set
        // above.
        return mediaCapabilities;
    }

    public boolean supportsAVC() {
        return supportsAVC;
    }

    public boolean supports3GPP() {
        return supports3GPP;
    }

    public boolean supportsVP8() {
        return supportsVP8;
    }

    public boolean supportsVP9() {
        return supportsVP9;
    }

    public boolean supportsHEVC() {
        return supportsHEVC;
    }

    public boolean supportsPlayready() {
        return supportsPlayready;
    }

    public boolean supportsClearkey() {
        return supportsClearkey;
    }

    public boolean supportsWidevine() {
        return supportsWidevine;
    }

    public boolean supportsDolbyVision() {
        return supportsDolbyVision;
    }

    public boolean supportsHdr10() {
        return supportsHdr10;
    }

    public boolean supportsHdr10Plus() {
        return supportsHdr10Plus;
    }

    public boolean supportsHlg() {
        return supportsHlg;
    }

    public boolean supportsUHD() {
        return supportsUHD;
    }

    public boolean supportsDolbyAtmos() {
        return supportsDolbyAtmos;
    }
    
    public boolean supportsDolbyDigital() {
        return supportsDolbyDigital;
    }
    
    public boolean supportsDolbyDigitalPlus() {
        return supportsDolbyDigitalPlus;
    }

    /**
     * A value of -1 means no channel count was reported.
     */
    public int maxAudioChannels() {
        return maxAudioChannels;
    }

    public String getWidevineSecurityLevel() {
        return widevineSecurityLevel;
    }

    public String getWidevineHdcpLevel() {
        return widevineHdcpLevel;
    }

    /**
     * Produces a one-line summary. Widevine appears as flag/level/HDCP, with null for any unknown
     * part, and the Dolby items are appended only when true, e.g. ...,CH:6,ATMOS.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("UHD:").append(supportsUHD).
                append(",AVC:").append(supportsAVC()).
                append(",3GPP:").append(supports3GPP()).
                append(",VP8:").append(supportsVP8()).
                append(",VP9:").append(supportsVP9()).
                append(",HEVC:").append(supportsHEVC()).
                append(",PR:").append(supportsPlayready()).
                append(",WV:").append(supportsWidevine()).append("/").
                append(getWidevineSecurityLevel()).append("/").
                append(getWidevineHdcpLevel()).
                append(",CK:").append(supportsClearkey()).
                append(",DV:").append(supportsDolbyVision()).
                append(",HDR10:").append(supportsHdr10()).
                append(",HDR10+:").append(supportsHdr10Plus()).
                append(",HLG:").append(supportsHlg()).
                append(",CH:").append(maxAudioChannels()).
                append(supportsDolbyAtmos() ? ",ATMOS" : "").
                append((supportsDolbyDigital() ? ",DOLBY" : "")).
                append((supportsDolbyDigitalPlus() ? ",DOLBY+" : ""));
        return builder.toString();

    }
}
