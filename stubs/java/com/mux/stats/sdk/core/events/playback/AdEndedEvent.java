// Stand-in for the Mux Data core SDK (not served): the "adended" playback event.
package com.mux.stats.sdk.core.events.playback;

import com.mux.stats.sdk.core.model.PlayerData;

public class AdEndedEvent extends AdEvent {
    public AdEndedEvent(PlayerData playerData) {
        super("adended", playerData);
    }
}
