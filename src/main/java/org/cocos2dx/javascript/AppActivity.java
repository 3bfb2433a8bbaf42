/*
 * Runs the engine's own set-up, records the activity in app, adds a full-width banner view pinned
 * to the bottom edge, and then hands the activity and that view to MoPubHelper.init.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.mopub.mobileads.MoPubView;

import io.draladex.masterfish.MoPubHelper;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity: it puts the banner along the bottom of the screen and starts the ads.
 */
public class AppActivity extends Cocos2dxActivity {
    /**
     * Static, so it keeps the most recently created activity even after that activity finishes.
     */
    public static AppActivity app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = this;

        MoPubView moPubView = new MoPubView(this);
        addContentView(moPubView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        MoPubHelper.init(this, moPubView);
    }
}
