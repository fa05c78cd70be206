// Stand-in for the OneTrust-style headless consent SDK (not served): cross-device profile sync settings (none are used here).
package com.lansano.otpublishers.headless.Public.DataModel;

public class OTProfileSyncParams {
    private OTProfileSyncParams() {}

    public static class OTProfileSyncParamsBuilder {
        private OTProfileSyncParamsBuilder() {}

        public static OTProfileSyncParamsBuilder newInstance() {
            return new OTProfileSyncParamsBuilder();
        }

        public OTProfileSyncParams build() {
            return new OTProfileSyncParams();
        }
    }
}
