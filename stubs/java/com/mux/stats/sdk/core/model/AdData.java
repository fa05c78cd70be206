// Stand-in for the Mux Data core SDK (not served): a plain data holder for the ad being played.
package com.mux.stats.sdk.core.model;

public class AdData {
    private String adAssetUrl;
    private String adId;

    public String getAdAssetUrl() {
        return adAssetUrl;
    }

    public void setAdAssetUrl(String adAssetUrl) {
        this.adAssetUrl = adAssetUrl;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }
}
