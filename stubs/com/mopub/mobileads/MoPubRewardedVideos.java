package com.mopub.mobileads;

import com.mopub.common.MoPubReward;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the MoPub ad SDK's rewarded videos, from an ad network that always fills: a load
 * makes the video ready, and showing it plays it through to its reward.
 */
public class MoPubRewardedVideos {
    private static final Set<String> readyAdUnitIds = new HashSet<String>();
    private static MoPubRewardedVideoListener rewardedVideoListener;

    public static void setRewardedVideoListener(MoPubRewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static boolean hasRewardedVideo(String adUnitId) {
        return readyAdUnitIds.contains(adUnitId);
    }

    /**
     * Unlike MoPub, which loads asynchronously, this reports success at once.
     */
    public static void loadRewardedVideo(String adUnitId) {
        readyAdUnitIds.add(adUnitId);
        rewardedVideoListener.onRewardedVideoLoadSuccess(adUnitId);
    }

    /**
     * Unlike MoPub, these callbacks fire at once, without any video playing.
     */
    public static void showRewardedVideo(String adUnitId) {
        if (readyAdUnitIds.remove(adUnitId)) {
            rewardedVideoListener.onRewardedVideoStarted(adUnitId);
            rewardedVideoListener.onRewardedVideoCompleted(Collections.singleton(adUnitId), new MoPubReward());
            rewardedVideoListener.onRewardedVideoClosed(adUnitId);
        }
    }
}
