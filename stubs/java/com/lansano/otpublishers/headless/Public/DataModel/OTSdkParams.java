// Stand-in for the OneTrust-style headless consent SDK (not served): the start-up parameters given to startSDK.
package com.lansano.otpublishers.headless.Public.DataModel;

public class OTSdkParams {
    private final String countryCode;
    private final OTProfileSyncParams profileSyncParams;
    private final String createProfile;

    private OTSdkParams(SdkParamsBuilder builder) {
        countryCode = builder.countryCode;
        profileSyncParams = builder.profileSyncParams;
        createProfile = builder.createProfile;
    }

    public String getOTCountryCode() {
        return countryCode;
    }

    public static class SdkParamsBuilder {
        private String countryCode;
        private OTProfileSyncParams profileSyncParams;
        private String createProfile;

        private SdkParamsBuilder() {}

        public static SdkParamsBuilder newInstance() {
            return new SdkParamsBuilder();
        }

        public SdkParamsBuilder setOTCountryCode(String countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        public SdkParamsBuilder setProfileSyncParams(OTProfileSyncParams params) {
            profileSyncParams = params;
            return this;
        }

        public SdkParamsBuilder shouldCreateProfile(String createProfile) {
            this.createProfile = createProfile;
            return this;
        }

        public OTSdkParams build() {
            return new OTSdkParams(this);
        }
    }
}
