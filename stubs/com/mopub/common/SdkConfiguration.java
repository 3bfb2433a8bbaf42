package com.mopub.common;

import java.util.List;

/**
 * Stand-in for the MoPub ad SDK's set-up settings; the stand-in SDK needs none of them.
 */
public class SdkConfiguration {
    public static class Builder {
        /**
         * Drops the ad unit id and every later setting, which MoPub's builder keeps for set-up.
         */
        public Builder(String adUnitId) {
        }

        public Builder withMediationSettings(MediationSettings... mediationSettings) {
            return this;
        }

        public Builder withNetworksToInit(List<String> networksToInit) {
            return this;
        }

        public SdkConfiguration build() {
            return new SdkConfiguration();
        }
    }
}
