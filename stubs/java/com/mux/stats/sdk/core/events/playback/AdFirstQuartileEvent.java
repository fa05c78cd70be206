// Stand-in for the Mux Data core SDK (not served): the "adfirstquartile" playback event.
package com.mux.stats.sdk.core.events.playback;

import com.mux.stats.sdk.core.model.PlayerData;

public class AdFirstQuartileEvent extends AdEvent {
    public AdFirstQuartileEvent(PlayerData playerData) {
        super("adfirstquartile", playerData);
    }
}
