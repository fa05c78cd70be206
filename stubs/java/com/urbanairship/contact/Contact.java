// Stand-in for the Airship (Urban Airship) push SDK (not served): the named user the app identifies, kept in SharedPreferences.
package com.urbanairship.contact;

import android.content.Context;
import android.content.SharedPreferences;

public class Contact {
    private static final String PREFS = "com.urbanairship.standin.contact";
    private static final String KEY_NAMED_USER = "named_user_id";

    private final SharedPreferences prefs;

    public Contact(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void identify(String namedUserId) {
        prefs.edit().putString(KEY_NAMED_USER, namedUserId).apply();
    }
}
