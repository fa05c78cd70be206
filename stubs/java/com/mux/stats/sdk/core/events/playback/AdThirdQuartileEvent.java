// Stand-in for the Mux Data core SDK (not served): the "adthirdquartile" playback event.
package com.mux.stats.sdk.core.events.playback;

import com.mux.stats.sdk.core.model.PlayerData;

public class AdThirdQuartileEvent extends AdEvent {
    public AdThirdQuartileEvent(PlayerData playerData) {
        super("adthirdquartile", playerData);
    }
}
