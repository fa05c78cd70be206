// Stand-in for the Mux Data core SDK (not served): the "ended" playback event.
package com.mux.stats.sdk.core.events.playback;

import com.mux.stats.sdk.core.model.PlayerData;

public class EndedEvent extends PlaybackEvent {
    public EndedEvent(PlayerData playerData) {
        super("ended", playerData);
    }
}
