// Stand-in for the Airship (Urban Airship) push SDK (not served): a push payload (its extras) with its alert text.
package com.urbanairship.push;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessage {
    /** The payload key holding the alert text. */
    public static final String EXTRA_ALERT = "com.urbanairship.push.ALERT";

    private final Bundle extras;

    public PushMessage(Bundle extras) {
        this.extras = new Bundle(extras);
    }

    public String getAlert() {
        return extras.getString(EXTRA_ALERT);
    }

    /** The payload as a JSON object of its extras; an empty payload prints as "{}". */
    public JSONObject toJsonValue() {
        JSONObject json = new JSONObject();
        for (String key : extras.keySet()) {
            try {
                json.put(key, JSONObject.wrap(extras.get(key)));
            } catch (JSONException e) {
                // A key that cannot be written is left out.
            }
        }
        return json;
    }
}
