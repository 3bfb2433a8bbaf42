package com.mopub.mobileads;

import android.app.Activity;

/**
 * Stand-in for the MoPub ad SDK's interstitial, from an ad network that always fills: a load makes
 * it ready, and showing it is the player seeing it and closing it.
 */
public class MoPubInterstitial {
    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        void onInterstitialClicked(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }

    private InterstitialAdListener interstitialAdListener;
    private boolean ready;

    public MoPubInterstitial(Activity activity, String adUnitId) {
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        interstitialAdListener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Unlike MoPub, the callback comes at once and a missing listener throws.
     */
    public void load() {
        ready = true;
        interstitialAdListener.onInterstitialLoaded(this);
    }

    /**
     * MoPub's show returns whether it showed; this one returns nothing.
     */
    public void show() {
        if (ready) {
            ready = false;
            interstitialAdListener.onInterstitialShown(this);
            interstitialAdListener.onInterstitialDismissed(this);
        }
    }
}
