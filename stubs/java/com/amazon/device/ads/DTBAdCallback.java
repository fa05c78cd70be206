// Stand-in for the Amazon Publisher Services (APS) SDK (not served): the answer to DTBAdRequest.loadAd.
package com.amazon.device.ads;

public interface DTBAdCallback {
    void onFailure(AdError error);

    void onSuccess(DTBAdResponse response);
}
