// Stand-in for the Mux Data core SDK (not served): the "adplay" playback event.
package com.mux.stats.sdk.core.events.playback;

import com.mux.stats.sdk.core.model.PlayerData;

public class AdPlayEvent extends AdEvent {
    public AdPlayEvent(PlayerData playerData) {
        super("adplay", playerData);
    }
}
