// Stand-in for the Mux Data core SDK (not served): the "adplaying" playback event.
package com.mux.stats.sdk.core.events.playback;

import com.mux.stats.sdk.core.model.PlayerData;

public class AdPlayingEvent extends AdEvent {
    public AdPlayingEvent(PlayerData playerData) {
        super("adplaying", playerData);
    }
}
