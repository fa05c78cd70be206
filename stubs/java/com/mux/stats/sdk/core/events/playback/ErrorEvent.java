// Stand-in for the Mux Data core SDK (not served): the "error" playback event.
package com.mux.stats.sdk.core.events.playback;

import com.mux.stats.sdk.core.model.PlayerData;

public class ErrorEvent extends PlaybackEvent {
    public ErrorEvent(PlayerData playerData) {
        super("error", playerData);
    }
}
