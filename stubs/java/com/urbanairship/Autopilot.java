// Stand-in for the Airship (Urban Airship) push SDK (not served): the app's take-off hook, named in the manifest meta-data "com.urbanairship.autopilot".
package com.urbanairship;

import android.content.Context;

public abstract class Autopilot {
    public AirshipConfigOptions createAirshipConfigOptions(Context context) {
        return null;
    }

    public void onAirshipReady(UAirship airship) {}
}
