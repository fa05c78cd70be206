// Stand-in for the Mux Data core SDK (not served): the "playing" playback event.
package com.mux.stats.sdk.core.events.playback;

import com.mux.stats.sdk.core.model.PlayerData;

public class PlayingEvent extends PlaybackEvent {
    public PlayingEvent(PlayerData playerData) {
        super("playing", playerData);
    }
}
