package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the Cocos2d-x engine's script bridge: there is no script engine here, so each script
 * is written to the Android log under this class's tag.
 */
public class Cocos2dxJavascriptJavaBridge {
    static final String logTag = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String value) {
        Log.v(logTag, value);
    }
}
