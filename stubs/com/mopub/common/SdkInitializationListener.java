package com.mopub.common;

/**
 * Stand-in for the MoPub ad SDK's listener of its set-up.
 */
public interface SdkInitializationListener {
    void onInitializationFinished();
}
