package com.mopub.common;

/**
 * Stand-in for the MoPub ad SDK's reward that a player earns by watching a rewarded video.
 */
public class MoPubReward {
}
