/*
 * Runs the MoPub banner, interstitial and rewarded video ads for the Cocos2d-x game through static
 * state, so init must run before any other method. init builds the listeners, the analytics
 * helper, the interstitial and the banner view, and then starts the SDK. The public Show and Load
 * methods post their work to the UI thread through AppActivity.app. The listeners report events to
 * AnalyzeHelper and request new ads after an ad closes or fails. When a reward is earned, the
 * rewarded listener calls adHelper.onReward() in JavaScript on the GL thread.
 */
package io.draladex.masterfish;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;

import com.facebook.ads.AudienceNetworkAds;
import com.mopub.common.MoPub;
import com.mopub.common.MoPubReward;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.GooglePlayServicesBanner;
import com.mopub.mobileads.GooglePlayServicesRewardedVideo;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.mopub.mobileads.MoPubRewardedVideos;
import com.mopub.mobileads.MoPubView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class MoPubHelper {
    static final String bannerID = "";
    static final String interstitialID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    static final String rewardedID = "YOUR_REWARDED_AD_UNIT_ID";


    static final String logTag = "MoPubHelper";

    /**
     * These listener fields stay null until initListeners fills them, and init passes them on to
     * the interstitial, the banner view and the rewarded videos.
     */
    static MoPubRewardedVideoListener rewardedVideoAdListener;
    static MoPubView.BannerAdListener bannerAdListener;
    static MoPubInterstitial.InterstitialAdListener interstitialAdListener;

    private static MoPubInterstitial mInterstitial;
    private static MoPubView moPubView;
    private static AnalyzeHelper analyzeHelper;

    /**
     * Becomes true once a banner loads or DestroyBanner runs, and no code sets it back to false.
     * While it is true, ShowBanner does not request a banner.
     */
    static boolean bannerShow = false;

    public static void init(Activity activity, MoPubView adview) {
        // This call must come before the listeners are passed on below. The listeners only read
        // analyzeHelper when a callback fires, so it can be assigned afterwards.
        initListeners();
        analyzeHelper = new AnalyzeHelper(activity);

        mInterstitial = new MoPubInterstitial(activity, interstitialID);
        mInterstitial.setInterstitialAdListener(interstitialAdListener);

        moPubView = adview;
        moPubView.setAdUnitId(bannerID);
        moPubView.setBannerAdListener(bannerAdListener);

        Log.v(logTag, "MoPubHelper: init");


        // The same extras bundle goes to both the Google Play Services banner and rewarded
        // mediation settings.
        Bundle extras = new Bundle();
        extras.putString("npa", "1"); // Non-Personalized Advertising
        // Fully qualified adapter class names for the networks the SDK sets up during
        // initialization.
        List<String> networksToInit= new ArrayList<String>();
        networksToInit.add("com.mopub.mobileads.AppLovinRewardedVideo");
        networksToInit.add("com.mopub.mobileads.FacebookRewardedVideo");
        networksToInit.add("com.mopub.mobileads.UnityRewardedVideo");
        networksToInit.add("com.mopub.mobileads.GooglePlayServicesRewardedVideo");

        // The SDK configuration is keyed by the rewarded ad unit ID.
        SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(rewardedID)
                .withMediationSettings(new GooglePlayServicesBanner.GooglePlayServicesMediationSettings(extras),
                        new GooglePlayServicesRewardedVideo.GooglePlayServicesMediationSettings(extras))
                .withNetworksToInit(networksToInit)
                .build();

        MoPub.initializeSdk(activity, sdkConfiguration, new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {
                Log.v(logTag, "onInitializationFinished:");
            }
        });

        // The rewarded listener is registered statically on MoPubRewardedVideos, not on an ad
        // object, so it receives callbacks for every rewarded ad unit.
        MoPubRewardedVideos.setRewardedVideoListener(rewardedVideoAdListener);
        AudienceNetworkAds.initialize(activity);
    }

    private static void initListeners() {


        // A successful load sets bannerShow, so later ShowBanner calls do nothing. A failed load
        // only logs an event and does not retry.
        bannerAdListener = new MoPubView.BannerAdListener() {

            @Override
            public void onBannerLoaded(MoPubView banner) {

                Log.v(logTag, "onBannerLoaded");
                bannerShow= true;
                analyzeHelper.sendEvent(GameEventType.BANNER_LOAD_SUCCESS);
            }

            @Override
            public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {


                Log.v(logTag, "onBannerFailed");
                analyzeHelper.sendEvent(GameEventType.BANNER_LOAD_FAILED);
            }

            @Override
            public void onBannerClicked(MoPubView banner) {
                Log.v(logTag, "onBannerClicked");
                analyzeHelper.sendEvent(GameEventType.BANNER_CLICKED);
            }

            @Override
            public void onBannerExpanded(MoPubView banner) {
                Log.v(logTag, "onBannerExpanded");
            }

            @Override
            public void onBannerCollapsed(MoPubView banner) {
                Log.v(logTag, "onBannerCollapsed");
            }
        };

        // Whenever a video closes, completes or fails to load, this listener requests the next
        // rewardedID video right away, so ShowRewarded usually finds one ready.
        rewardedVideoAdListener = new MoPubRewardedVideoListener() {

            @Override
            public void onRewardedVideoLoadSuccess(@NonNull String adUnitId) {
                Log.v(logTag, "onRewardedVideoLoadSuccess");
                analyzeHelper.sendEvent(GameEventType.REWARDEDVEDIO_LOAD_SUCCESS);
                // Checks whether the ad unit now reports a video as available.
                Log.v(logTag,"load ok : has:" + MoPubRewardedVideos.hasRewardedVideo(rewardedID));
            }

            @Override
            public void onRewardedVideoLoadFailure(@NonNull String adUnitId, @NonNull MoPubErrorCode errorCode) {
                Log.v(logTag, "onRewardedVideoLoadFailure :"+ errorCode  );
                // A failed load starts another load immediately, without any delay or retry limit.
                MoPubRewardedVideos.loadRewardedVideo(rewardedID);
                analyzeHelper.sendEvent(GameEventType.REWARDEDVEDIO_LOAD_FAILED);
            }

            @Override
            public void onRewardedVideoStarted(@NonNull String adUnitId) {
                Log.v(logTag, "onRewardedVideoStarted");
                analyzeHelper.sendEvent(GameEventType.REWARDEDVEDIO_PLAY_START);
            }

            @Override
            public void onRewardedVideoPlaybackError(@NonNull String adUnitId, @NonNull MoPubErrorCode errorCode) {
                Log.v(logTag, "onRewardedVideoPlaybackError");
            }

            @Override
            public void onRewardedVideoClicked(@NonNull String adUnitId) {
                Log.v(logTag, "onRewardedVideoClicked");
                analyzeHelper.sendEvent(GameEventType.REWARDEDVEDIO_CLICKED);
            }

            @Override
            public void onRewardedVideoClosed(@NonNull String adUnitId) {
                Log.v(logTag, "onRewardedVideoClosed");
                // Loads the next video so that a later ShowRewarded finds one ready.
                MoPubRewardedVideos.loadRewardedVideo(rewardedID);
                analyzeHelper.sendEvent(GameEventType.REWARDEDVEDIO_PLAY_CANCEL);
            }

            @Override
            public void onRewardedVideoCompleted(@NonNull Set<String> adUnitIds, @NonNull MoPubReward reward) {
                Log.v(logTag, "onRewardedVideoCompleted");
                analyzeHelper.sendEvent(GameEventType.REWARDEDVEDIO_ON_REWARDED);
                MoPubRewardedVideos.loadRewardedVideo(rewardedID);
                // The reward is delivered to the script side through evalString. That call is
                // posted with runOnGLThread rather than run from this callback's thread.
                AppActivity.app.runOnGLThread(new Runnable() {
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("adHelper.onReward();");
                    }
                });
            }
        };


        // Only the dismissal callback does anything beyond logging: it loads the next
        // interstitial. None of these callbacks send analytics events.
        interstitialAdListener = new MoPubInterstitial.InterstitialAdListener() {
            @Override
            public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                Log.v(logTag, "onInterstitialLoaded");
            }

            @Override
            public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                Log.v(logTag, "onInterstitialFailed");
            }

            @Override
            public void onInterstitialShown(MoPubInterstitial interstitial) {
                Log.v(logTag, "onInterstitialShown");
            }

            @Override
            public void onInterstitialClicked(MoPubInterstitial interstitial) {
                Log.v(logTag, "onInterstitialClicked");
            }

            @Override
            public void onInterstitialDismissed(MoPubInterstitial interstitial) {
                Log.v(logTag, "onInterstitialDismissed");
                mInterstitial.load();
            }
        };
    }

    /**
     * Checks isReady on the UI thread and shows the ad only when it is true. If no ad is ready,
     * nothing is shown and no load is requested here; LoadRewardedVedio and the dismissal callback
     * are where the interstitial gets loaded.
     */
    public static void ShowInterstitial() {
        AppActivity.app.runOnUiThread(new Runnable() {
            public void run() {
                Log.v(logTag, "has Interstitial:" + mInterstitial.isReady());

                if (mInterstitial.isReady()) {
                    mInterstitial.show();
                }
            }
        });
    }

    /**
     * When no video is available, this starts a load through LoadRewardedVedio instead of showing
     * anything, so no onReward call results from this request.
     */
    public static void ShowRewarded() {
        AppActivity.app.runOnUiThread(new Runnable() {
            public void run() {
               if (MoPubRewardedVideos.hasRewardedVideo(rewardedID) ) {
                    Log.v(logTag, "start rewarded:");
                    MoPubRewardedVideos.showRewardedVideo(rewardedID);
               } else {
                   Log.v(logTag, "no rewarded:");
                   LoadRewardedVedio();
               }
            }
        });
    }

    /**
     * Reads bannerShow on the UI thread, so a load that finishes or a DestroyBanner call made
     * before the posted task runs still prevents this load.
     */
    public static void ShowBanner() {
        AppActivity.app.runOnUiThread(new Runnable() {
            public void run() {
                if(!bannerShow){
                    moPubView.loadAd();
                }
            }
        });
    }

    /**
     * Like ShowBanner, the view is destroyed on the UI thread, through closeBanner. Setting
     * bannerShow keeps ShowBanner from loading into the destroyed view.
     */
    public static void DestroyBanner() {
        bannerShow = true;
        closeBanner();
    }

    /**
     * Unlike ShowBanner, this calls loadAd directly on the calling thread and ignores bannerShow.
     */
    public static void loadBanner(){
        moPubView.loadAd();
    }

    /**
     * Destroys the view but leaves bannerShow unchanged.
     */
    public static void closeBanner(){
        AppActivity.app.runOnUiThread(new Runnable() {
            public void run() {
                moPubView.destroy();
            }
        });
    }

    /**
     * The availability check is logged on the calling thread. The loads then run on the UI thread:
     * a rewarded video always, and an interstitial only if one is not already ready.
     */
    public static void LoadRewardedVedio() {
        Log.v(logTag, "HasRewardedVedio:" + MoPubRewardedVideos.hasRewardedVideo(rewardedID));

        AppActivity.app.runOnUiThread(new Runnable() {
            public void run() {
                MoPubRewardedVideos.loadRewardedVideo(rewardedID);

                if (!mInterstitial.isReady()) {
                    mInterstitial.load();
                }
            }
        });
    }

    /**
     * Answers at once on the calling thread and does not start a load.
     */
    public static boolean HasRewardedVedio() {
        return  MoPubRewardedVideos.hasRewardedVideo(rewardedID);
    }
}
