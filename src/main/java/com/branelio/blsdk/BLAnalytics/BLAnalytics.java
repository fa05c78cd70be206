package com.branelio.blsdk.BLAnalytics;

import android.util.Log;

import com.branelio.blsdk.BLConfig.BLConfig;
import com.branelio.blsdk.BLCore.BLCore;
import com.branelio.blsdk.BLMacros.BLMacroNames;
import com.branelio.blsdk.BLMacros.BLMacros;
import com.branelio.blsdk.BLNetworking.BLNetworking;
import com.branelio.blsdk.BLNetworking.BLNetworkingEventListener;
import com.branelio.blsdk.BLUtil.BLUtil;
import com.branelio.blsdk.BLUtil.Connectivity;

import java.util.Collections;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * BLAnalytics - Analytics Module
 * Receive every analytics event notification, and fire a call to the proper receipient.
 */
public class BLAnalytics implements BLNetworkingEventListener {

    //Singleton Instance of BLAnalytics
    private static BLAnalytics sharedManager = new BLAnalytics();

    /**
     * Null until setAnalyticsURL is called; used only when no trackers are configured.
     */
    private String mAnalyticsURL;

    private BLAnalytics() {
    }

    /**
     * Retrieves an instance of BLAnalytics.
     * Singleton Pattern
     * @return BLAnalytics Instance
     */
    public static BLAnalytics sharedManager() {
        return BLAnalytics.sharedManager;
    }

    /**
     * empty implementation, It will be used by Analytics Call
     * @param response String
     */
    @Override
    public void BLNetworkingDidFinishResponse(String response) {
    }

    /**
     * empty implementation, It will be used by Analytics call
     * @param error String
     */
    @Override
    public void BLNetworkingDidFailWithError(String error) {
    }

    /**
     * Parse the event points for notifications.
     * @param eventPointArray JSONArray
     * @param eventPoint String
     * @return eventPointObject JSONObject
     */
    JSONObject getEventObjectForItem(JSONArray eventPointArray, String eventPoint) {
        // Returns the first element whose "eventPoint" equals the given name, or null if none
        // match or the array is empty. Elements that are not objects or lack the key are logged
        // and skipped.
        JSONObject eventPointObject = null;

        for (int i = 0; i < eventPointArray.length(); i++) {
            try {
                eventPointObject = eventPointArray.getJSONObject(i);
                if (eventPointObject.getString("eventPoint").equals(eventPoint)) {
                    return eventPointObject;
                }
            } catch (Exception e) {
                Log.e("BLSDK", "Error = " + e.getLocalizedMessage());
            }
        }
        eventPointObject = null;
        return eventPointObject;
    }

    /**
     * receiving every notification and process the data to proper receipient.
     *
     * @param _notification BLNotification
     */
    public void receiveNotification(BLNotification _notification) {
        // The client time macro is updated on every notification, even when offline; everything
        // after it runs only with a connection.
        BLUtil util = BLUtil.sharedManager();
        BLNotification localNotification = _notification;

        //Set the timestamp of the client device to the macros.
        String timeStamp = String.valueOf(util.timestamp());
        BLMacros.sharedManager().setMacroItem(BLMacroNames.BL_CLIENT_TIME, timeStamp);

        //Validated whether the client Device have active internet connection or not.
        if (Connectivity.isConnected(BLCore.sharedManager().retrieveApplicationContext())) {
            //Create New UUID, and assign to the macros.

            String uuidString = util.uuidString();
            BLMacros.sharedManager().setMacroItem(BLMacroNames.BL_ID, uuidString);

            // Stays null until a manifest response has parsed, so before that every event goes to
            // the analytics URL.
            JSONArray trackersConfigurations = BLConfig.sharedManager().getTrackers();

            //If no trackers are configured, send the macros and event data to the analytics URL.
            if(trackersConfigurations == null) {
                HashMap<String,Object> macros = BLMacros.sharedManager().macros;

                HashMap<String,Object> omittedEventFdata = new HashMap<String,Object>();

                // Keys lose every '%' and are lowercased, e.g. "%Foo_Bar%" becomes "foo_bar".
                for (HashMap.Entry<String,Object> entry : macros.entrySet()) {
                    String key = entry.getKey().replaceAll("%","").toLowerCase();
                    Object value = entry.getValue();
                    omittedEventFdata.put(key, value);
                }

                // Event data is added after the macros, so an event key replaces a macro with the
                // same lowercased key.
                HashMap<String,Object> eventData = localNotification.getEventData();
                if(eventData != null) {
                    for (HashMap.Entry<String,Object> entry : localNotification.getEventData().entrySet()) {
                        omittedEventFdata.put(entry.getKey(), entry.getValue());
                    }
                }

                // Removing through the values view deletes every entry whose value is null.
                omittedEventFdata.values().removeAll(Collections.singleton(null));

                BLNetworking.sharedManager().makeRequest(mAnalyticsURL, omittedEventFdata, this, 1);
                return;
            }
            //Parsing the trackers to send the data for framework and  bfw trackers.
            for (int i = 0; i < trackersConfigurations.length(); i++) {
                try {
                    JSONObject eachTrackerConfigurations = trackersConfigurations.getJSONObject(i);
                    String eachTrackerAnalyticType = eachTrackerConfigurations.getString("analytic_type");
                    String eachTrackerCallUri = eachTrackerConfigurations.getString("call_uri");
                    JSONObject eachTrackerBaseArgs = eachTrackerConfigurations.getJSONObject("call_request_base_args");

                    JSONArray eachTrackerEventPoints = eachTrackerConfigurations.getJSONArray("eventPoints");
                    JSONObject eachTrackerEventPointObject = getEventObjectForItem(eachTrackerEventPoints, localNotification.getEventName());
                    // When the event is not listed for this tracker, the lookup returns null, this
                    // call throws, and the catch below skips the tracker.
                    boolean eachTrackerEventPointOmitEnabled = eachTrackerEventPointObject.getBoolean("omit_request_base_args");

                    //Only if the call omit base attributes true  and  analytic type is not branelio- framework, not sending the payload.
                    if (!eachTrackerEventPointOmitEnabled && eachTrackerAnalyticType.equals("branelio-framework")) {
                        JSONObject eventData = util.replaceMacros(eachTrackerBaseArgs.getJSONObject("data"), eachTrackerEventPointObject, localNotification.getEventName());
                        HashMap<String, Object> eventDataFromConfigurations = new HashMap<String, Object>();
                        // An empty data object has no names, which throws here and skips the
                        // tracker.
                        for (int j = 0; j < eventData.names().length(); j++) {
                            eventDataFromConfigurations.put(eventData.names().getString(j), eventData.get(eventData.names().getString(j)));
                        }
                        // Drops null-valued entries, as in the no-tracker branch.
                        eventDataFromConfigurations.values().removeAll(Collections.singleton(null));
                        BLNetworking.sharedManager().makeRequest(eachTrackerCallUri, eventDataFromConfigurations, this, 1);
                    }

                } catch (Exception e) {
                    Log.e("BLSDK", "Error =" + e.getLocalizedMessage());
                }
            }
        }
    }

    /**
     * Event receiver list.
     */
    BLEventRunnable eventReceiver = new BLEventRunnable();

    /**
     * Event list to send the data to FW or BFW.
     */
    String[] eventReceiverNames = {
            BLAnalyticNames.BLOnInitNotification,
            BLAnalyticNames.BLOnForegroundNotification,
            BLAnalyticNames.BLOnBackgroundNotification,
            BLAnalyticNames.BLOnDestroyNotification,
            BLAnalyticNames.BLOnAdRequestedNotification,
            BLAnalyticNames.BLOnManifestLoadedNotification,
            BLAnalyticNames.BLOnManifestRequestedNotification,
            BLAnalyticNames.BLOnManifestUnavailableNotification,
            BLAnalyticNames.BLOnAdUnavailableNotification,
    };

    /**
     * Setup Receiver for every notification.
     */
    public void setupNotificationReceivers() {

        // Earlier registrations are removed before adding, so setup can be called again.
        removeNotificationReceivers();

        // The listener is re-read from BLCore on every setup, so a later setup picks up a changed
        // application listener.
        eventReceiver.setListener(BLCore.sharedManager().getApplicationListener());

        for (String eventName : eventReceiverNames)
            BLNotificationCenter.defaultCenter().addFucntionForNotification(eventName, eventReceiver);
    }

    /**
     * Remove receiver for every notification.
     */
    public void removeNotificationReceivers() {

        for (String eventName : eventReceiverNames)
            BLNotificationCenter.defaultCenter().removeFunctionForNotification(eventName, eventReceiver);
    }

    /**
     * Setting the analytics url for sending the data to analytics server
     * @param analyticsURL String
     */
    public void setAnalyticsURL(String analyticsURL)
    {
        mAnalyticsURL = analyticsURL;
    }
}
