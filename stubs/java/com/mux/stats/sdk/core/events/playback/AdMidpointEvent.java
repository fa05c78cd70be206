// Stand-in for the Mux Data core SDK (not served): the "admidpoint" playback event.
package com.mux.stats.sdk.core.events.playback;

import com.mux.stats.sdk.core.model.PlayerData;

public class AdMidpointEvent extends AdEvent {
    public AdMidpointEvent(PlayerData playerData) {
        super("admidpoint", playerData);
    }
}
