// Stand-in for the Mux Data core SDK (not served): the "seeking" playback event.
package com.mux.stats.sdk.core.events.playback;

import com.mux.stats.sdk.core.model.PlayerData;

public class SeekingEvent extends PlaybackEvent {
    public SeekingEvent(PlayerData playerData) {
        super("seeking", playerData);
    }
}
