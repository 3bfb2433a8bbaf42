package com.mopub.common;

/**
 * Stand-in for the MoPub ad SDK's settings of one mediated ad network.
 */
public interface MediationSettings {
}
