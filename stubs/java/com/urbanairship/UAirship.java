// Stand-in for the Airship (Urban Airship) push SDK (not served): takes off the Autopilot named in the manifest, keeps tags, channel and contact locally; no network.
package com.urbanairship;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.urbanairship.channel.AirshipChannel;
import com.urbanairship.contact.Contact;
import com.urbanairship.push.PushManager;

public class UAirship {
    /** Manifest meta-data naming the app's Autopilot class. */
    public static final String AUTOPILOT_META_DATA = "com.urbanairship.autopilot";

    private static Application application;
    private static volatile UAirship sharedAirship;

    private final AirshipConfigOptions configOptions;
    private final PushManager pushManager;
    private final AirshipChannel channel;
    private final Contact contact;

    private UAirship(Application app, AirshipConfigOptions configOptions) {
        this.configOptions = configOptions;
        this.pushManager = new PushManager();
        this.channel = new AirshipChannel(app);
        this.contact = new Contact(app);
    }

    /**
     * Takes off once: the Autopilot named in the manifest meta-data supplies the config options
     * and is told when the instance is ready.
     */
    public static synchronized void takeOff(Application app) {
        // Once a process: a host that runs one application after another in the same VM (Robolectric,
        // a test each) gets a new instance for the new application
        if (sharedAirship != null && application == app) {
            return;
        }
        application = app;
        Autopilot autopilot = null;
        try {
            ApplicationInfo info = app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            String className = metaData != null ? metaData.getString(AUTOPILOT_META_DATA) : null;
            if (className != null) {
                autopilot = (Autopilot) Class.forName(className).getDeclaredConstructor().newInstance();
            }
        } catch (Exception e) {
            Log.e("UAirship", "Unable to create the autopilot; taking off without it", e);
        }
        AirshipConfigOptions options = autopilot != null ? autopilot.createAirshipConfigOptions(app) : null;
        sharedAirship = new UAirship(app, options != null ? options : new AirshipConfigOptions.Builder().build());
        if (autopilot != null) {
            autopilot.onAirshipReady(sharedAirship);
        }
    }

    /** The instance, taking off first (with the running application) if no one has yet. */
    public static UAirship shared() {
        Application running = runningApplication();
        if (sharedAirship == null || (running != null && running != application)) {
            takeOff(running != null ? running : currentApplication());
        }
        return sharedAirship;
    }

    private static Application runningApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    public static Context getApplicationContext() {
        return currentApplication();
    }

    private static synchronized Application currentApplication() {
        if (application == null) {
            try {
                application = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                throw new IllegalStateException("Airship needs the application: call UAirship.takeOff first", e);
            }
            if (application == null) {
                throw new IllegalStateException("Airship needs the application: call UAirship.takeOff first");
            }
        }
        return application;
    }


    public PushManager getPushManager() {
        return pushManager;
    }

    public AirshipChannel getChannel() {
        return channel;
    }

    public Contact getContact() {
        return contact;
    }
}
