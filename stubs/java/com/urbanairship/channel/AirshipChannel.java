// Stand-in for the Airship (Urban Airship) push SDK (not served): a local channel id and the tags the app sets, kept in SharedPreferences.
package com.urbanairship.channel;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class AirshipChannel {
    private static final String PREFS = "com.urbanairship.standin.channel";
    private static final String KEY_ID = "channel_id";
    private static final String KEY_TAGS = "tags";

    private final SharedPreferences prefs;

    public AirshipChannel(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Made on first use and kept across runs. */
    public synchronized String getId() {
        String id = prefs.getString(KEY_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_ID, id).apply();
        }
        return id;
    }

    public synchronized Set<String> getTags() {
        return Collections.unmodifiableSet(new HashSet<>(prefs.getStringSet(KEY_TAGS, Collections.emptySet())));
    }

    public TagEditor editTags() {
        return new TagEditor(this);
    }

    synchronized void saveTags(Set<String> tags) {
        prefs.edit().putStringSet(KEY_TAGS, new HashSet<>(tags)).apply();
    }
}
