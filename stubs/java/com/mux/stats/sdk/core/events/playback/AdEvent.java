// Stand-in for the Mux Data core SDK (not served): a playback event about an ad, with its ad data.
package com.mux.stats.sdk.core.events.playback;

import com.mux.stats.sdk.core.model.AdData;
import com.mux.stats.sdk.core.model.PlayerData;

public abstract class AdEvent extends PlaybackEvent {
    private AdData adData;

    protected AdEvent(String type, PlayerData playerData) {
        super(type, playerData);
    }

    public AdData getAdData() {
        return adData;
    }

    public void setAdData(AdData adData) {
        this.adData = adData;
    }
}
