/*
 * Turns player track formats into user-facing labels and builds the lists a track-selection UI
 * shows. camelCase and getLanguageName produce readable language names, and buildTrackLabel turns
 * one AviaFormat into a label per track type. Each of the three create*Selection methods stores a
 * fresh label-to-format map in trackMap under its type, appends labels not already present to the
 * shared trackList, and returns the label that matches the player's current selection, or null.
 * Because labels are the map keys and are deduplicated against trackList, two formats with the
 * same label keep only the first one seen.
 */
package com.zalravio.android.avia.player.ui;

import com.zalravio.android.avia.player.dao.AviaDeviceCapabilities;
import com.zalravio.android.avia.player.dao.AviaFormat;
import com.zalravio.android.avia.player.dao.AviaTrackSelection;
import com.zalravio.android.avia.player.player.core.AviaPlayer;
import com.zalravio.android.avia.player.player.util.AviaUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("WeakerAccess")
public class AviaDecorUtil {
    /**
     * Appended after the bitrate in kbps; createVideoSelection's fallback match depends on this
     * exact suffix.
     */
    public static final String VIDEO_TRACK_UNIT = "k";

    // ==================================================================
    public static String camelCase(String s) {
        StringBuilder ret = new StringBuilder();
        boolean upcase = true;
        for (int i = 0; i < s.length(); i++) {
            String c = String.valueOf(s.charAt(i));
            if (upcase) {
                upcase = false;
                // Locale.US keeps the case mapping independent of the device locale.
                ret.append(c.toUpperCase(Locale.US));
            } else {
                ret.append(c);
            }
            if (!Character.isAlphabetic(s.charAt(i)) && !Character.isDigit(s.charAt(i))) {
                upcase = true;
            }
        }
        return ret.toString();
    }

    // ==================================================================
    public static String getLanguageName(AviaPlayer aviaPlayer, String languageCode)  {
        if (languageCode == null) {
            languageCode = aviaPlayer.getDefaultLanguage();
        }
        if (languageCode != null) {
            String country = AviaUtil.getIsoCountryOnly(languageCode);
            String language = AviaUtil.getIsoLanguageOnly(languageCode);
            if (country != null) {
                return camelCase(new Locale(language, country).getDisplayName());
            } else {
                return camelCase(new Locale(language).getDisplayName());
            }
        } else {
            return "Unknown";
        }
    }

    // ==================================================================
    public static String buildTrackLabel(AviaPlayer aviaPlayer, AviaTrackSelection.TrackSelectionTypeEnum trackSelectionType, AviaFormat aviaFormat) {
        // Any track type not handled by the switch gets an empty label.
        String label = "";
        switch (trackSelectionType) {
            case VIDEO:
                // A video format without a known bitrate gets no label, and callers skip null
                // labels.
                if (aviaFormat.getBitrate() > -1) {
                    // Known MIME types get a readable name, others are shown as is
                    String hdr = aviaFormat.getMimeType();
                    if (hdr != null) {
                        if (hdr.equalsIgnoreCase("video/dolby-vision")) {
                            hdr = "Dolby Vision";
                        } else if (hdr.equalsIgnoreCase("video/hevc")) {
                            hdr = "HDR10";
                        } else if (hdr.equalsIgnoreCase("video/avc")) {
                            hdr = "SDR";
                        }
                    }

                    String resolution = null;
                    if ((aviaFormat.getHeight() > -1) &&
                            (aviaFormat.getWidth() > -1)) {
                        // Width comes first, for example 1920x1080.
                        resolution = aviaFormat.getWidth()+ "x" +aviaFormat.getHeight();
                    }

                    String extra = "";
                    if ((hdr != null) || (resolution != null)) {
                        extra = " (" + ((hdr != null) ? (hdr + " ") : "") + ((resolution != null) ? resolution : "") + ")";
                    }

                    // For example, bitrate 4500000 with video/hevc at 1920x1080 gives "4500k
                    // (HDR10 1920x1080)"; the integer division drops any sub-kbps remainder.
                    return (aviaFormat.getBitrate() / 1000) + VIDEO_TRACK_UNIT + extra;
                }
                return null;
            case AUDIO:
                // An explicit label wins; otherwise the language name is used, which never returns
                // null, so audio labels are never null.
                label = aviaFormat.getLabel();
                if (label == null) {
                    label = AviaDecorUtil.getLanguageName(aviaPlayer, aviaFormat.getLanguage());
                }

                // The commentary-like roles take priority, and only the first role matched in the
                // chain adds a suffix.
                if (aviaFormat.isRoleCommentary() ||
                        aviaFormat.isRoleDescribesVideo() ||
                        aviaFormat.isRoleDescribesMusicAndSound()) {
                    label += " Commentary";
                } else {
                    if (aviaFormat.isRoleAlternate()) {
                        label += " Alternate";
                    } else if (aviaFormat.isRoleDub()) {
                        label += " Dub";
                    } else if (aviaFormat.isRoleCaption()) {
                        label += " Caption";
                    } else if (aviaFormat.isRoleEasyToRead()) {
                        label += " Easy";
                    } else if (aviaFormat.isRoleEmergency()) {
                        label += " Emergency";
                    } else if (aviaFormat.isRoleEnhancedDialogIntelligibility()) {
                        label += " Enhanced";
                    } else if (aviaFormat.isRoleSign()) {
                        label += " Sign";
                    } else if (aviaFormat.isRoleSubtitle()) {
                        label += " Subtitle";
                    } else if (aviaFormat.isRoleSupplementary()) {
                        label += " Supplementary";
                    } else if (aviaFormat.isRoleTranscribesDialog()) {
                        label += " Transcribe";
                    } else if (aviaFormat.isRoleTrickPlay()) {
                        label += " TrickPlay";
                    } else if (aviaFormat.isRoleMain()) {
                        // Main tracks keep the bare name.
                        label += "";
                    }
                }

                // A codec suffix follows the role suffix, so a format labelled "English" with the
                // dub role and Dolby Digital Plus gives "English Dub-DD+".
                if (aviaFormat.isDolbyDigital()) {
                    label += "-DD";
                } else if (aviaFormat.isDolbyDigitalPlus()) {
                    label += "-DD+";
                } else if (aviaFormat.isAtmos()) {
                    label += "-Atmos";
                }
                break;
            case CAPTION:
                label = aviaFormat.getLabel();
                if (label == null) {
                    // Unlike audio, a caption with no language does not fall back to the player's
                    // default language.
                    if ((aviaFormat.getLanguage() == null) || aviaFormat.getLanguage().isEmpty()) {
                        label = "Unknown";
                    } else {
                        label = AviaDecorUtil.getLanguageName(aviaPlayer, aviaFormat.getLanguage());
                    }
                }
                break;
        }

        return label;
    }

    // ===============================================================================
    public static String createVideoSelection(AviaPlayer aviaPlayer, Map<AviaTrackSelection.TrackSelectionTypeEnum, Map<String, AviaFormat>> trackMap, List<String> trackList) {
        // Build video track list (and save user selection)
        String savedVideoSelection = null;
        {
            String videoSelection = null;
            // The selection map's value is cast; a non-AviaTrackSelection entry would throw
            // ClassCastException.
            AviaTrackSelection aviaTrackSelection = (AviaTrackSelection) aviaPlayer.getTrackSelections().get(AviaTrackSelection.TrackSelectionTypeEnum.VIDEO);
            if ((aviaTrackSelection != null) && (aviaTrackSelection.getVideoFormat() != null)) {
                videoSelection = buildTrackLabel(aviaPlayer, AviaTrackSelection.TrackSelectionTypeEnum.VIDEO, aviaTrackSelection.getVideoFormat());
            }

            // Create video formats first
            AviaDeviceCapabilities deviceCapabilities = aviaPlayer.getDeviceCapabilities();
            Map videoTracks = aviaPlayer.getPlayerInfo().getVideoTracks();
            // Replaces any earlier VIDEO map, so each call rebuilds the video entries from
            // scratch.
            trackMap.put(AviaTrackSelection.TrackSelectionTypeEnum.VIDEO, new HashMap<>());
            if (videoTracks != null) {
                // Build track list
                Set<AviaFormat> set = videoTracks.keySet();
                for (AviaFormat aviaFormat : set) {
                    if (AviaUtil.isSupportedTrack(deviceCapabilities, videoTracks, aviaFormat)) {
                        String formatLabel = buildTrackLabel(aviaPlayer, AviaTrackSelection.TrackSelectionTypeEnum.VIDEO, aviaFormat);

                        // The match ignores case; a null formatLabel never matches.
                        if ((videoSelection != null) && videoSelection.equalsIgnoreCase(formatLabel)) {
                            savedVideoSelection = formatLabel;
                        }

                        if (formatLabel != null) {
                            // Labels already in trackList are not re-added, so the first format
                            // with a given label is the one stored in the map.
                            if (!trackList.contains(formatLabel)) {
                                trackList.add(formatLabel);
                                Map<String, AviaFormat> elementMap = trackMap.get(AviaTrackSelection.TrackSelectionTypeEnum.VIDEO);
                                if (elementMap != null) {
                                    elementMap.put(formatLabel, aviaFormat);
                                }
                            }
                        }
                    }
                }
            }

            // No luck?
            if ((savedVideoSelection == null) && (videoSelection != null)) {
                // User selection still hasn't been found yet, check based
                // just on video bitrate.
                if (videoTracks != null) {
                    Set<AviaFormat> set = videoTracks.keySet();
                    for (AviaFormat aviaFormat : set) {
                        if (AviaUtil.isSupportedTrack(deviceCapabilities, videoTracks, aviaFormat)) {
                            String aLabel = buildTrackLabel(aviaPlayer, AviaTrackSelection.TrackSelectionTypeEnum.VIDEO, aviaFormat);
                            // Because the prefix ends with the unit letter, "450k" cannot match
                            // "4500k". For example, a saved "4500k (SDR 1280x720)" matches a track
                            // now labelled "4500k (HDR10 1920x1080)". If several tracks match, the
                            // last one iterated wins.
                            if ((aLabel != null) && videoSelection.startsWith((aviaFormat.getBitrate() / 1000) + VIDEO_TRACK_UNIT)) {
                                savedVideoSelection = aLabel;
                            }

                            if ((aLabel != null) && !trackList.contains(aLabel)) {
                                trackList.add(aLabel);
                                Map<String, AviaFormat> elementMap = trackMap.get(AviaTrackSelection.TrackSelectionTypeEnum.VIDEO);
                                if (elementMap != null) {
                                    elementMap.put(aLabel, aviaFormat);
                                }
                            }
                        }
                    }
                }
            }
        }

        return savedVideoSelection;
    }

    // ===============================================================================
    public static String createAudioSelection(AviaPlayer aviaPlayer, Map<AviaTrackSelection.TrackSelectionTypeEnum, Map<String, AviaFormat>> trackMap, List<String> trackList) {
        String savedAudioSelection = null;
        {
            // Build audio track list (and save user selection)
            String audioSelection = null;
            AviaTrackSelection aviaTrackSelection = (AviaTrackSelection) aviaPlayer.getTrackSelections().get(AviaTrackSelection.TrackSelectionTypeEnum.AUDIO);
            if ((aviaTrackSelection != null) && (aviaTrackSelection.getAudioFormat() != null)) {
                audioSelection = buildTrackLabel(aviaPlayer, AviaTrackSelection.TrackSelectionTypeEnum.AUDIO, aviaTrackSelection.getAudioFormat());
            }

            // Create audio formats next
            Map audioTracks = aviaPlayer.getPlayerInfo().getAudioTracks();
            // Replaces any earlier AUDIO map for this rebuild.
            trackMap.put(AviaTrackSelection.TrackSelectionTypeEnum.AUDIO, new HashMap<>());
            if (audioTracks != null) {
                // Build track list
                Set<AviaFormat> set = audioTracks.keySet();
                for (AviaFormat aviaFormat : set) {
                    String formatLabel = buildTrackLabel(aviaPlayer, AviaTrackSelection.TrackSelectionTypeEnum.AUDIO, aviaFormat);

                    // Compares the full labels, including role and codec suffixes.
                    if ((audioSelection != null) && audioSelection.equalsIgnoreCase(formatLabel)) {
                        savedAudioSelection = formatLabel;
                    }

                    if (!trackList.contains(formatLabel)) {
                        trackList.add(formatLabel);
                        Map<String, AviaFormat> aMap = trackMap.get(AviaTrackSelection.TrackSelectionTypeEnum.AUDIO);
                        if (aMap != null) {
                            aMap.put(formatLabel, aviaFormat);
                        }
                    }
                }
            }

            // Still no luck?
            if ((savedAudioSelection == null) && (audioSelection != null)) {
                // User selection still hasn't been found yet, check based just on language in case
                // there was a user language selection
                if (audioTracks != null) {
                    Set<AviaFormat> set = audioTracks.keySet();
                    for (AviaFormat aviaFormat : set) {
                        String aLabel = buildTrackLabel(aviaPlayer, AviaTrackSelection.TrackSelectionTypeEnum.AUDIO, aviaFormat);
                        if (aviaFormat.getLanguage() != null) {
                            // The saved label is compared with a track's bare language name, so
                            // this only matches when the saved label had no role or codec suffix,
                            // for example "English". The last matching track wins.
                            if (audioSelection.equalsIgnoreCase(AviaDecorUtil.getLanguageName(aviaPlayer, aviaFormat.getLanguage()))) {
                                savedAudioSelection = aLabel;
                            }
                        }

                        if (!trackList.contains(aLabel)) {
                            trackList.add(aLabel);
                            Map<String, AviaFormat> aMap = trackMap.get(AviaTrackSelection.TrackSelectionTypeEnum.AUDIO);
                            if (aMap != null) {
                                aMap.put(aLabel, aviaFormat);
                            }
                        }
                    }
                }
            }
        }

        return savedAudioSelection;
    }


    // ===============================================================================
    public static String createCaptionSelection(AviaPlayer aviaPlayer, Map<AviaTrackSelection.TrackSelectionTypeEnum, Map<String, AviaFormat>> trackMap, List<String> trackList) {
        String savedCaptionSelection = null;

        // Create caption tracks last
        {
            // Build caption track list (and save user selection)
            String iso3CaptionLanguage = null;
            String imaLanguageMimeType = null;
            AviaTrackSelection aviaTrackSelection = (AviaTrackSelection) aviaPlayer.getTrackSelections().get(AviaTrackSelection.TrackSelectionTypeEnum.CAPTION);
            if (aviaTrackSelection != null) {
                iso3CaptionLanguage = aviaTrackSelection.getCaptionLanguage();
                imaLanguageMimeType = aviaTrackSelection.getCaptionMimeType();
            }

            // Capture languages of existing caption tracks; used below
            // to look for a close match when the user selection has no
            // exact track.
            Map captionTracks = aviaPlayer.getPlayerInfo().getCaptionTracks();
            // Collects languages from every caption track, forced ones included, so the
            // close-match step runs only when no track at all has the selected language.
            List<String> liveLanguages = new ArrayList<>();
            {
                if (captionTracks != null) {
                    // Build track list
                    Set<AviaFormat> set = captionTracks.keySet();
                    for (AviaFormat aviaFormat : set) {
                        if (aviaFormat.getLanguage() != null) {
                            liveLanguages.add(aviaFormat.getLanguage());
                        }
                    }
                }
            }

            String autoSelectTrack = null;
            // Replaces any earlier CAPTION map for this rebuild.
            trackMap.put(AviaTrackSelection.TrackSelectionTypeEnum.CAPTION, new HashMap<>());
            if (captionTracks != null) {
                // Build track list
                Set<AviaFormat> set = captionTracks.keySet();
                for (AviaFormat aviaFormat : set) {
                    // Forced tracks are skipped entirely: they are never labelled, listed, matched
                    // or auto-selected.
                    if (!aviaFormat.isSelectionForced()) {
                        String aLabel = buildTrackLabel(aviaPlayer, AviaTrackSelection.TrackSelectionTypeEnum.CAPTION, aviaFormat);
                        if (iso3CaptionLanguage != null) {
                            // The exact language match ignores case and wins whenever a track
                            // carries the selected language.
                            if (iso3CaptionLanguage.equalsIgnoreCase(aviaFormat.getLanguage())) {
                                savedCaptionSelection = aLabel;
                            } else {
                                // A user selection might not be in our list, find the closest
                                if (!liveLanguages.contains(iso3CaptionLanguage)) {
                                    // For a country specific selection (en-US), try the language only
                                    String aCountry = AviaUtil.getIsoCountryOnly(iso3CaptionLanguage);
                                    // Only a selection with a country part is retried; the name of
                                    // its language part is compared with each track's label, so
                                    // the selection can match a track labelled with the plain
                                    // language name.
                                    if (aCountry != null) {
                                        // We have a country specific language
                                        String tmpLanguage = getLanguageName(aviaPlayer, AviaUtil.getIsoLanguageOnly(iso3CaptionLanguage));
                                        tmpLanguage = camelCase(tmpLanguage);
                                        if (tmpLanguage.equalsIgnoreCase(aLabel)) {
                                            savedCaptionSelection = aLabel;
                                        }
                                    }
                                }
                            }
                        } else if (imaLanguageMimeType != null) {
                            // If we don't have a language, we could also just have a MIME type
                            if (imaLanguageMimeType.equalsIgnoreCase(aviaFormat.getMimeType())) {
                                savedCaptionSelection = aLabel;
                            }
                        }
                        // Add the track regardless of selection (so the user can select it next time)
                        if (!trackList.contains(aLabel)) {
                            trackList.add(aLabel);
                            Map<String, AviaFormat> aMap = trackMap.get(AviaTrackSelection.TrackSelectionTypeEnum.CAPTION);
                            if (aMap != null) {
                                aMap.put(aLabel, aviaFormat);
                            }
                        }

                        // While looping over all caption tracks, remember
                        // the last one with a default or auto-select flag.
                        if (aviaFormat.isSelectionDefault() || aviaFormat.isSelectionAutoSelect()) {
                            // If several tracks carry these flags, the last one iterated is used.
                            autoSelectTrack = aLabel;
                        }
                    }
                }
            }

            // Still no luck?
            // If the user set a caption selection that could not be
            // matched, fall back to the default/auto-select track found
            // in the above caption loop (may be null).
            {
                // The fallback applies only when a language or MIME type was selected but nothing
                // matched; with no selection at all the method returns null.
                if (savedCaptionSelection == null) {
                    if (aviaPlayer.getTrackSelections() != null) {
                        AviaTrackSelection aviaTrackSelection2 = (AviaTrackSelection) aviaPlayer.getTrackSelections().get(AviaTrackSelection.TrackSelectionTypeEnum.CAPTION);
                        if ((aviaTrackSelection2 != null) &&
                                ((aviaTrackSelection2.getCaptionLanguage() != null) ||
                                        (aviaTrackSelection2.getCaptionMimeType() != null))) {
                            savedCaptionSelection = autoSelectTrack;
                        }
                    }
                }
            }
        }

        return savedCaptionSelection;
    }
}
