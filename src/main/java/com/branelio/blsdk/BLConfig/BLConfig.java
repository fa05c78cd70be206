package com.branelio.blsdk.BLConfig;

import android.util.Log;

import com.branelio.blsdk.BLAnalytics.BLAnalyticNames;
import com.branelio.blsdk.BLAnalytics.BLNotification;
import com.branelio.blsdk.BLAnalytics.BLNotificationCenter;
import com.branelio.blsdk.BLCore.BLCore;
import com.branelio.blsdk.BLMacros.BLMacroNames;
import com.branelio.blsdk.BLMacros.BLMacros;
import com.branelio.blsdk.BLNetworking.BLNetworking;
import com.branelio.blsdk.BLNetworking.BLNetworkingEventListener;
import com.branelio.blsdk.BLUtil.BLUtil;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Singleton holding the parsed manifest; fields keep their defaults until a response parses.
 */
public class BLConfig implements BLNetworkingEventListener {

    private static BLConfig sharedManager = new BLConfig();

    String version;
    JSONObject developer;
    JSONObject location;

    /**
     * -1 means no value; it is kept when globalParams or its earlyTeardown key is absent.
     */
    int earlyTeardown = -1;
    JSONArray trackers;

    String manifestURL;

    /**
     Variable for storing Configuration Response
     */
    String configurationResponse = null;
    /**
     * Set true only after the whole response parsed and listeners were notified.
     */
    boolean isConfigurationAvailable = false;

    // Private constructor with no implementation
    private BLConfig() {
    }

    public static BLConfig sharedManager() {
        return BLConfig.sharedManager;
    }

    /**
     * Fetches off the calling thread; exceptions are logged, not rethrown to the caller.
     */
    public void initManifestProcess() {
        // Start a new thread for manifest processing
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    retrieveManifest();
                } catch (Exception e) {
                    // Log the exception
                    Log.e("BLConfig", "Error in initManifestProcess: " + e.getMessage(), e);
                }
            }
        }).start();
    }

    /**
     Retrieve the manifest configuration file (makes async configuration request call)
     */
    public void retrieveManifest() {
        //Reset fallback flag when starting a new manifest retrieval
        fallbackAttempted = false;

        //Get the config ID from the URL tail
        int configId = BLUtil.sharedManager().extractConfigNumber(manifestURL);

        //Create the CDN URL with the ID
        if (configId >= 0) {
            String  CDN_BASE_URL = "https://cdn-media.branelio.tv/config/v3/";
            // For example, an id of 42 yields the base followed by "42.json".
            String cdnUrl = CDN_BASE_URL + configId + ".json";

            //Log the initial request
            if(!BLCore.sharedManager().isDisableAnalytics()) {
                BLNotificationCenter.defaultCenter()
                        .postNotification(new BLNotification(BLAnalyticNames.BLOnManifestRequestedNotification, null));
            }

            // The request is made only when a core event listener is attached; without one nothing
            // is fetched, although the requested notification may already have been posted.
            if (BLCore.sharedManager().coreEventListener.get() != null) {
                BLCore.sharedManager().coreEventListener.get().BLManfiestRequested();

                //Start the request to the CDN
                BLNetworking.sharedManager().makeRequest(cdnUrl, null, this, 0);
            }
        }
    }

    /**
     * Allows one fallback request per retrieveManifest call; only retrieveManifest resets it.
     */
    private boolean fallbackAttempted = false;

    /**
     Function for handling the response of the configuration request made to the configuration service
     */
    @Override
    public void BLNetworkingDidFinishResponse(String response) {
        try {
            // A null or empty response changes nothing and triggers no fallback.
            if( response != null && response.length() > 0 ){
                // Stored before parsing, so a response that later fails to parse stays here while
                // isConfigurationAvailable remains false.
                configurationResponse = response;
                //Parse Trackers Configuration
                JSONObject jsonResponseData = new JSONObject(response);
                this.version = jsonResponseData.getString("version");
                this.developer = jsonResponseData.getJSONObject("developer");
                this.location = jsonResponseData.getJSONObject("location");
                // version, developer, location and analytics are required; a missing one throws,
                // and the catch below skips the remaining steps, leaving fields assigned so far in
                // place.
                this.trackers = jsonResponseData.getJSONArray("analytics");

                // Read earlyTeardown from globalParams
                JSONObject globalParams = jsonResponseData.optJSONObject("globalParams");
                if (globalParams != null) {
                    this.earlyTeardown = globalParams.optInt("earlyTeardown", -1);

                }

                // Both coordinates must be present and numeric, or parsing stops here.
                double longitude = location.getDouble("longitude");
                double latitude = location.getDouble("latitude");

                BLMacros.sharedManager().setMacroItem(BLMacroNames.BL_LONGITUDE, longitude);
                BLMacros.sharedManager().setMacroItem(BLMacroNames.BL_LATITUDE, latitude);
                BLMacros.sharedManager().setMacroItem(BLMacroNames.BL_APP_ID, this.developer.getString("id"));

                // The loaded notification is always posted, but the init notification only when a
                // core listener is attached.
                BLNotificationCenter.defaultCenter()
                        .postNotification(new BLNotification(BLAnalyticNames.BLOnManifestLoadedNotification, null));

                ///Send application the event of manifest load is coompleted.
                if (BLCore.sharedManager().coreEventListener.get() != null) {
                    BLCore.sharedManager().coreEventListener.get()
                            .BLManifestLoaded();

                    ///Starts the analytics initialization process.
                    BLNotificationCenter.defaultCenter()
                            .postNotification(new BLNotification(BLAnalyticNames.BLOnInitNotification, null));
                }

                if (BLCore.sharedManager().coreEventListener.get() != null) {
                    BLCore.sharedManager().coreEventListener.get()
                            .BLInitialize(BLUtil.sharedManager().libraryVersion());
                }
                // Reached only if nothing above threw.
                isConfigurationAvailable = true;
            }
        } catch (Throwable ex) {
            // Treat malformed configuration responses like a failed request
            Log.e("BLConfig", "Malformed configuration response: " + ex.getMessage(), ex);
            BLNetworkingDidFailWithError(ex.getMessage());
        }
    }

    /**
     Function for receiving error responses from configuration request made to the configuration service
     */
    @Override
    public void BLNetworkingDidFailWithError(String error) {
        // On the first failure, retry once with the default configuration
        if (!fallbackAttempted) {
            // The fallback response arrives in the same handlers; a second failure reports the
            // service unavailable.
            fallbackAttempted = true;
            String fallbackUrl = "https://cdn-media.branelio.tv/config/v3/1018.json";
            BLNetworking.sharedManager().makeRequest(fallbackUrl, null, this, 0);
            return;
            //If both the requests fails, control from here
        } else {
            configurationServiceUnAvailable();
        }
    }

    /**
     Function for determining the availability of the BraneLio Services
     */
    public boolean configurationAvailability() {
        return (isConfigurationAvailable);
    }

    /**
     Function for handling the unavailability of the BraneLio
     */
    public void configurationServiceUnAvailable() {
        // Each unavailability report carries a fresh id.
        HashMap<String ,Object> eventData = new HashMap<>();
        eventData.put("type", "app");
        eventData.put("app_event_type", "manifest_unavailable");
        eventData.put("id", BLUtil.sharedManager().uuidString());

        ///Send the manifest unavailable notification
        BLNotificationCenter.defaultCenter()
                .postNotification(new BLNotification(BLAnalyticNames.BLOnManifestUnavailableNotification, eventData));

        ///Send application the event of manifest is unavailable.
        if (BLCore.sharedManager().coreEventListener.get() != null) {
            BLCore.sharedManager().coreEventListener.get()
                    .BLManifestUnavailable();
        }
    }


    /**
     Function for getting the configuration response string
     */
    public String getConfigurationResponse() {
        return (configurationResponse);
    }

    /**
     Function for getting the version of the configuration
     */
    public String getVersion() {
        return (version);
    }

    /**
     Function for getting the trackers configuration objects
     */
    public JSONArray getTrackers() {
        return (trackers);
    }

    public int getEarlyTeardown() {
        return earlyTeardown;
    }

    /**
     Function for setting the manifest url passed in by the plugin
     */
    public void setManifestURL(String _manifestURL) {
        this.manifestURL = _manifestURL;
    }

    /**
     Function for getting the manifest url passed in by the plugin
     */
    public String getManifestURL() {
        return (this.manifestURL);
    }
}
