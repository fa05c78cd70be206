// Stand-in for the Mux Data core SDK (not served): the "rebufferend" playback event.
package com.mux.stats.sdk.core.events.playback;

import com.mux.stats.sdk.core.model.PlayerData;

public class RebufferEndEvent extends PlaybackEvent {
    public RebufferEndEvent(PlayerData playerData) {
        super("rebufferend", playerData);
    }
}
