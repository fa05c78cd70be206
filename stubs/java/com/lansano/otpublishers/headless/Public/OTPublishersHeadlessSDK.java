// Stand-in for the OneTrust-style headless consent SDK (not served): keeps the consent recorded per group in SharedPreferences and answers status queries from it; no network.
package com.lansano.otpublishers.headless.Public;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.lansano.otpublishers.headless.Public.Response.OTResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Consent status per group id: 1 = given, 0 = refused, -1 = unknown (never recorded). Every group
 * id asked about is remembered, so the preference center can offer it. All instances share the
 * same stored consent.
 */
public class OTPublishersHeadlessSDK {
    public static final int CONSENT_GIVEN = 1;
    public static final int CONSENT_NOT_GIVEN = 0;
    public static final int CONSENT_UNKNOWN = -1;

    private static final String PREFS = "com.lansano.otpublishers.headless.standin";
    private static final String KEY_GROUPS = "groups";
    private static final String KEY_STATUS_PREFIX = "status_";
    private static final String KEY_DOMAIN = "domain";
    private static final String KEY_DOMAIN_ID = "domain_id";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_COUNTRY = "country";

    private final SharedPreferences prefs;

    public OTPublishersHeadlessSDK(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Stores the set-up it is given and reports success on the main looper (nothing is downloaded). */
    public void startSDK(String domainUrl, String domainIdentifier, String languageCode, OTSdkParams sdkParams,
            boolean loadOffline, OTCallback callback) {
        prefs.edit()
                .putString(KEY_DOMAIN, domainUrl)
                .putString(KEY_DOMAIN_ID, domainIdentifier)
                .putString(KEY_LANGUAGE, languageCode)
                .putString(KEY_COUNTRY, sdkParams != null ? sdkParams.getOTCountryCode() : null)
                .apply();
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    callback.onSuccess(new OTResponse("OneTrust", 101, "Stored locally (stand-in)", "")));
        }
    }

    public int getConsentStatusForGroupId(String groupId) {
        rememberGroup(groupId);
        return prefs.getInt(KEY_STATUS_PREFIX + groupId, CONSENT_UNKNOWN);
    }

    /** Records the user's choice for a group: CONSENT_GIVEN or CONSENT_NOT_GIVEN. */
    public void updatePurposeConsent(String groupId, boolean consented) {
        rememberGroup(groupId);
        prefs.edit().putInt(KEY_STATUS_PREFIX + groupId, consented ? CONSENT_GIVEN : CONSENT_NOT_GIVEN).apply();
    }

    /** A dialog with one switch per known group; OK records every group's choice. */
    public void showPreferenceCenterUI(Activity activity) {
        List<String> groups = new ArrayList<>(prefs.getStringSet(KEY_GROUPS, Collections.emptySet()));
        Collections.sort(groups);
        String[] labels = groups.toArray(new String[0]);
        boolean[] checked = new boolean[labels.length];
        for (int i = 0; i < labels.length; i++) {
            checked[i] = prefs.getInt(KEY_STATUS_PREFIX + labels[i], CONSENT_UNKNOWN) == CONSENT_GIVEN;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("Privacy preferences");
        if (labels.length == 0) {
            builder.setMessage("No consent groups yet.").setPositiveButton(android.R.string.ok, null);
        } else {
            builder.setMultiChoiceItems(labels, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        for (int i = 0; i < labels.length; i++) {
                            updatePurposeConsent(labels[i], checked[i]);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null);
        }
        builder.show();
    }

    private synchronized void rememberGroup(String groupId) {
        Set<String> groups = prefs.getStringSet(KEY_GROUPS, Collections.emptySet());
        if (groupId != null && !groups.contains(groupId)) {
            Set<String> updated = new HashSet<>(groups);
            updated.add(groupId);
            prefs.edit().putStringSet(KEY_GROUPS, updated).apply();
        }
    }
}
