// Stand-in for the Nielsen App SDK (not served): keeps the configuration, metadata, play info and playhead it is given; sends nothing.
package com.nielsen.app.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class AppSdk {
    public static final int EVENT_INITIATE = 2000;
    public static final int EVENT_STARTUP = 2001;
    public static final int EVENT_SHUTDOWN = 2002;

    private final Context context;
    private final JSONObject config;
    private final IAppNotifier notifier;
    private final boolean valid;
    private JSONObject playInfo;
    private JSONObject metadata;
    private long playheadPosition = -1;
    private String lastId3;
    private boolean playing;
    private boolean inForeground = true;
    private boolean optedOut;

    /** Valid when the configuration names an "appid"; an invalid instance ignores every call. */
    public AppSdk(Context context, JSONObject config, IAppNotifier notifier) {
        this.context = context.getApplicationContext();
        this.config = config;
        this.notifier = notifier;
        this.valid = config != null && config.optString("appid").length() > 0;
        if (valid) {
            notify(EVENT_INITIATE, "App SDK initiated");
            notify(EVENT_STARTUP, "App SDK started");
        }
    }

    private void notify(int code, String description) {
        if (notifier != null) {
            long now = System.currentTimeMillis() / 1000;
            new Handler(Looper.getMainLooper()).post(() -> notifier.onAppSdkEvent(now, code, description));
        }
    }

    public boolean isValid() {
        return valid;
    }

    /** Nothing is fetched, so there is no opt-out page. */
    public String userOptOutURLString() {
        return null;
    }

    /**
     * Takes the answer of the opt-out page: a string ending in "1" opts out, one ending in "0"
     * opts back in; anything else is refused (false).
     */
    public synchronized boolean userOptOut(String optOutString) {
        if (optOutString == null) return false;
        if (optOutString.endsWith("1")) {
            optedOut = true;
            return true;
        }
        if (optOutString.endsWith("0")) {
            optedOut = false;
            return true;
        }
        return false;
    }

    public synchronized void play(JSONObject playInfo) {
        if (!valid) return;
        this.playInfo = playInfo;
        playing = true;
    }

    public synchronized void loadMetadata(JSONObject metadata) {
        if (!valid) return;
        this.metadata = metadata;
    }

    public synchronized void setPlayheadPosition(long position) {
        if (!valid) return;
        playheadPosition = position;
    }

    public synchronized void sendID3(String id3) {
        if (!valid) return;
        lastId3 = id3;
    }

    public synchronized void stop() {
        playing = false;
    }

    public synchronized void end() {
        playing = false;
        metadata = null;
        playInfo = null;
        playheadPosition = -1;
    }

    public synchronized void appInForeground(Context context) {
        inForeground = true;
    }

    public synchronized void appInBackground(Context context) {
        inForeground = false;
    }
}
