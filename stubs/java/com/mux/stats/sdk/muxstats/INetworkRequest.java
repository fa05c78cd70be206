// Stand-in for the Mux Data core SDK (not served): the HTTP client supplied by the host app.
package com.mux.stats.sdk.muxstats;

import org.json.JSONObject;

import java.net.URL;
import java.util.Hashtable;

public interface INetworkRequest {
    void get(URL url);

    void post(URL url, JSONObject body, Hashtable<String, String> headers);

    void postWithCompletion(String urlSuffix, String envKey, String body, Hashtable<String, String> headers,
            IMuxNetworkRequestsCompletion callback);

    interface IMuxNetworkRequestsCompletion {
        void onComplete(boolean result);
    }
}
