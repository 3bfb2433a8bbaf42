package com.mopub.mobileads;

import android.os.Bundle;

import com.mopub.common.MediationSettings;

/**
 * Stand-in for the MoPub ad SDK's Google rewarded video adapter: only its settings.
 */
public class GooglePlayServicesRewardedVideo {
    public static class GooglePlayServicesMediationSettings implements MediationSettings {
        /**
         * Drops the bundle, unlike the real settings, which keep it for ad requests.
         */
        public GooglePlayServicesMediationSettings(Bundle bundle) {
        }
    }
}
