// Stand-in for the Mux Data core SDK (not served): the "adbreakend" playback event.
package com.mux.stats.sdk.core.events.playback;

import com.mux.stats.sdk.core.model.PlayerData;

public class AdBreakEndEvent extends AdEvent {
    public AdBreakEndEvent(PlayerData playerData) {
        super("adbreakend", playerData);
    }
}
