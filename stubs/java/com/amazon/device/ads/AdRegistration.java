// Stand-in for the Amazon Publisher Services (APS) SDK (not served): stores the app key, context and geo-location flag; no network.
package com.amazon.device.ads;

import android.content.Context;

public class AdRegistration {
    private static AdRegistration instance;
    private static boolean geoLocationEnabled;

    private final String appKey;
    private final Context context;

    private AdRegistration(String appKey, Context context) {
        this.appKey = appKey;
        this.context = context.getApplicationContext();
    }

    public static synchronized AdRegistration getInstance(String appKey, Context context) {
        if (instance == null) {
            instance = new AdRegistration(appKey, context);
        }
        return instance;
    }

    public static void useGeoLocation(boolean enabled) {
        geoLocationEnabled = enabled;
    }
}
