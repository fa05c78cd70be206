// Stand-in for the Mux Data core SDK (not served): a plain data holder for view details given by the app.
package com.mux.stats.sdk.core.model;

public class CustomerViewData {
    private String viewDrmType;
    private String viewSessionId;

    public String getViewDrmType() {
        return viewDrmType;
    }

    public void setViewDrmType(String viewDrmType) {
        this.viewDrmType = viewDrmType;
    }

    public String getViewSessionId() {
        return viewSessionId;
    }

    public void setViewSessionId(String viewSessionId) {
        this.viewSessionId = viewSessionId;
    }
}
