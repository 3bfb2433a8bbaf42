package com.mopub.mobileads;

/**
 * Stand-in for the MoPub ad SDK's reasons that an ad failed.
 */
public enum MoPubErrorCode {
    /**
     * Only NO_FILL exists here; MoPub's enum has many more codes.
     */
    NO_FILL
}
