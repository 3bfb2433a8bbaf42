package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Facebook's Audience Network ad SDK, which cannot run here.
 */
public class AudienceNetworkAds {
    /**
     * Empty body, unlike the real SDK, which starts Audience Network here.
     */
    public static void initialize(Context context) {
    }
}
