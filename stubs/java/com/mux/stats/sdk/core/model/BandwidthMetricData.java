// Stand-in for the Mux Data core SDK (not served): a plain data holder for bandwidth figures of a rendition or request.
package com.mux.stats.sdk.core.model;

public class BandwidthMetricData {
    private Integer requestLabeledBitrate;

    public Integer getRequestLabeledBitrate() {
        return requestLabeledBitrate;
    }

    public void setRequestLabeledBitrate(Integer requestLabeledBitrate) {
        this.requestLabeledBitrate = requestLabeledBitrate;
    }
}
