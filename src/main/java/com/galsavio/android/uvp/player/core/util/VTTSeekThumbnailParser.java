/*
 * Turns WebVTT-style text into a list of VTTEntry objects, each holding a start time, an end time
 * and the one value line that follows a timing line. parse runs a small line-by-line state
 * machine: a WEBVTT header line switches parsing on, a line containing "-->" opens an entry, and
 * the next non-empty line fills in its value and adds it to the list. Values that are not network
 * URLs are passed with urlPrefix to Util.concatenate when a prefix is given. getInstance hands out
 * one lazily created shared parser.
 */
package com.galsavio.android.uvp.player.core.util;

import android.webkit.URLUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The parser class for processing seek thumbnail VTT files.
 */
public class VTTSeekThumbnailParser {
    public static VTTSeekThumbnailParser thisInstance;

    /**
     * Creates the shared parser on the first call and returns that same object on every later
     * call.
     */
    public static VTTSeekThumbnailParser getInstance() {
        if (thisInstance == null) {
            thisInstance = new VTTSeekThumbnailParser();
        }
        return thisInstance;
    }

    public boolean isVTT(String content) {
        return content.trim().startsWith("WEBVTT");
    }

    public List<VTTEntry> parse(String vttContent, String urlPrefix) {
        List<VTTEntry> vttList = new ArrayList<VTTEntry>();

        boolean validVTT = false;
        boolean timeFound = false;
        VTTEntry vttEntry = null;

        String[] vttSplits = vttContent.split("\n");
        for (String vttSplit: vttSplits) {
            // Trimming also drops a trailing carriage return, so CRLF input splits as cleanly as
            // LF input.
            String vttLine = vttSplit.trim();
            if (vttLine.length() == 0) {
                //Ignore
            } else if (vttLine.equals("WEBVTT")) {
                validVTT = true;
                // A repeated header drops any timing line that is still waiting for its value.
                timeFound = false;

            } else if (validVTT) {
                // Has to have the -->
                int sepIdx = vttLine.indexOf("-->");
                // For a line such as 00:01.000 --> 00:05.000, the text before the arrow becomes
                // the start time and the text after it becomes the end time, each converted by
                // Util.getTimeValue.
                if ( sepIdx > -1) {
                    vttEntry = new VTTEntry();
                    String sTime = vttLine.substring(0, sepIdx);
                    String eTime = vttLine.substring(sepIdx + 3);
                    vttEntry.setStartTime(Util.getTimeValue(sTime.trim()));
                    vttEntry.setEndTime(Util.getTimeValue(eTime.trim()));
                    timeFound = true;

                } else if (timeFound) {
                    // Set the value
                    if (!URLUtil.isNetworkUrl(vttLine) && urlPrefix != null) {
                        vttLine = Util.concatenate(urlPrefix, "/", vttLine);
                    }
                    vttEntry.setValue(vttLine);
                    vttList.add(vttEntry);
                    // Clearing the state means any further text lines before the next timing line
                    // are ignored, so only the first value line of a cue is kept.
                    timeFound = false;
                    vttEntry = null;
                // Else - ignore
                }
            }
        }

        // Null tells callers that no WEBVTT header line was found, while an empty list means there
        // was a header but no complete cue.
        return (validVTT ? vttList : null);
    }

    public static final class VTTEntry {
        private long startTime = -1;
        private long endTime = -1;
        private String value = null;

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
