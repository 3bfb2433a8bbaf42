package com.mopub.common;

import android.content.Context;

/**
 * Stand-in for the MoPub ad SDK, which cannot run here: its set-up always finishes.
 */
public class MoPub {
    /**
     * Ignores its arguments and calls back at once, unlike MoPub, which sets up asynchronously.
     */
    public static void initializeSdk(Context context, SdkConfiguration sdkConfiguration,
                                     SdkInitializationListener sdkInitializationListener) {
        sdkInitializationListener.onInitializationFinished();
    }
}
