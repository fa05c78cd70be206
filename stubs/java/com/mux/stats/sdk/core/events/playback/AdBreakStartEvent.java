// Stand-in for the Mux Data core SDK (not served): the "adbreakstart" playback event.
package com.mux.stats.sdk.core.events.playback;

import com.mux.stats.sdk.core.model.PlayerData;

public class AdBreakStartEvent extends AdEvent {
    public AdBreakStartEvent(PlayerData playerData) {
        super("adbreakstart", playerData);
    }
}
