/*
 * Drives MoPubHelper's static entry points under Robolectric and reads the results back from the
 * Android log. The analytics logger writes event names, the script bridge writes scripts, and
 * MoPubHelper writes under its own tag. MoPubHelper's state and the ready rewarded-video set are
 * static and outlive a test, so start resets both before it launches the activity. The stub SDK
 * runs loads and shows before returning, so each assertion can follow its call directly.
 */
package io.draladex.masterfish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideos;
import com.mopub.mobileads.MoPubView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the game's activity and plays the game script's part. Each test starts it anew, with no
 * ad loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private AppActivity activity;
    private MoPubView banner;

    @Before
    public void start() throws Exception {
        // Echoes captured log lines to standard output so a failing run shows them; the capture
        // itself does not depend on this.
        ShadowLog.stream = System.out;
        // bannerShow is static, so a value left by an earlier test in the same JVM would carry
        // into this one.
        MoPubHelper.bannerShow = false;
        // readyAdUnitIds is a private static set, reached by reflection and emptied so that no
        // rewarded video stays ready from an earlier test; get(null) works because the field is
        // static.
        Field ready = MoPubRewardedVideos.class.getDeclaredField("readyAdUnitIds");
        ready.setAccessible(true);
        ((Set<?>) ready.get(null)).clear();

        activity = Robolectric.setupActivity(AppActivity.class);
        // The banner is the content frame's first child because AppActivity adds it with
        // addContentView and the engine activity sets no other content.
        banner = (MoPubView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Collects only the message text of each line logged under tag, in logging order.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Event names that the AppEventsLogger stub writes under its class name.
     */
    private static List<String> events() {
        return logs("AppEventsLogger");
    }

    @Test
    public void startShowsBannerAndSetsUpSdk() {
        assertSame(activity, AppActivity.app);
        assertTrue(banner.isShown());
        // This message is already present right after start because the stub's initializeSdk calls
        // its listener before returning.
        assertTrue(logs(MoPubHelper.logTag).contains("onInitializationFinished:"));
    }

    @Test
    public void rewardedVideoLoadsThenRewardsScriptAndLoadsNext() {
        // With the set emptied in start, nothing is ready here; the test expects the miss to be
        // logged and exactly one rewarded load-success event by this point.
        MoPubHelper.ShowRewarded();
        assertTrue(logs(MoPubHelper.logTag).contains("no rewarded:"));
        assertEquals(Arrays.asList("REWARDEDVEDIO_LOAD_SUCCESS"), events());

        MoPubHelper.LoadRewardedVedio();
        assertTrue(MoPubHelper.HasRewardedVedio());
        // The stub's show fires started, completed and closed in turn, so the reward script
        // reaches the bridge before this call returns.
        MoPubHelper.ShowRewarded();
        assertEquals(Arrays.asList("adHelper.onReward();"), logs("Cocos2dxJavascriptJavaBridge"));
        assertTrue(events().contains("REWARDEDVEDIO_ON_REWARDED"));
        // The stub's show removed the ready id, so true here means that a new load followed the
        // reward.
        assertTrue(MoPubHelper.HasRewardedVedio());
    }

    @Test
    public void interstitialShowsOnlyWhenLoadedAndLoadsNextAfterDismissal() {
        // Nothing is loaded yet, and the stub's show does nothing unless ready, so no shown
        // callback is logged.
        MoPubHelper.ShowInterstitial();
        assertFalse(logs(MoPubHelper.logTag).contains("onInterstitialShown"));

        // The test expects this call to make the interstitial ready as well.
        MoPubHelper.LoadRewardedVedio();
        MoPubHelper.ShowInterstitial();
        List<String> logs = logs(MoPubHelper.logTag);
        // If onInterstitialShown were missing, indexOf would give -1 and subList would throw,
        // failing the test; the trailing onInterstitialLoaded shows that a new load follows the
        // dismissal.
        List<String> afterShown = logs.subList(logs.indexOf("onInterstitialShown"), logs.size());
        assertEquals(Arrays.asList("onInterstitialShown", "onInterstitialDismissed", "onInterstitialLoaded"),
                afterShown);
    }

    @Test
    public void bannerLoadsOnceUntilLoadBannerAndCloseBannerTakesItAway() {
        MoPubHelper.ShowBanner();
        // The second call must not load again, since only one load-success event is expected.
        MoPubHelper.ShowBanner();
        assertEquals(Arrays.asList("BANNER_LOAD_SUCCESS"), events());

        MoPubHelper.closeBanner();
        assertNull(banner.getParent());
        MoPubHelper.loadBanner();
        assertEquals(2, events().size());

        // Once DestroyBanner has run, ShowBanner must load nothing, even with bannerShow cleared.
        MoPubHelper.bannerShow = false;
        MoPubHelper.DestroyBanner();
        MoPubHelper.ShowBanner();
        assertEquals(2, events().size());
    }

    @Test
    public void destroyBannerFromGlThreadTearsDownOnUiThread() throws Exception {
        // A one-element array lets the anonymous Runnable hand back a Throwable, because captured
        // locals must be final; an exception on another thread would not fail the test by itself.
        final Throwable[] thrown = new Throwable[1];
        Thread glThread = new Thread(new Runnable() {
            public void run() {
                try {
                    MoPubHelper.DestroyBanner();
                    MoPubHelper.closeBanner();
                } catch (Throwable t) {
                    thrown[0] = t;
                }
            }
        });
        glThread.start();
        // join lets both calls finish first; idle then runs whatever they posted to the main
        // looper, so the detached banner can be checked.
        glThread.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(thrown[0]);
        assertNull(banner.getParent());
    }

    @Test
    public void failuresLoadRewardedAgainAndLetBannerRetry() {
        // The failure callback is called directly, because the stub never fails a load.
        MoPubHelper.rewardedVideoAdListener.onRewardedVideoLoadFailure(MoPubHelper.rewardedID, MoPubErrorCode.NO_FILL);
        // Expected true because a new load follows the failure and the stub's loads always
        // succeed.
        assertTrue(MoPubHelper.HasRewardedVedio());

        MoPubHelper.bannerAdListener.onBannerFailed(banner, MoPubErrorCode.NO_FILL);
        // Unlike the repeated ShowBanner in the banner test, this one loads, so a banner failure
        // allows a fresh load.
        MoPubHelper.ShowBanner();
        assertEquals(Arrays.asList("REWARDEDVEDIO_LOAD_SUCCESS", "REWARDEDVEDIO_LOAD_FAILED",
                "BANNER_LOAD_FAILED", "BANNER_LOAD_SUCCESS"), events());
    }
}
