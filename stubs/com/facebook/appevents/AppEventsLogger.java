package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Facebook's App Events analytics, which cannot be reached here: each event's name is
 * written to the Android log under this class's tag.
 */
public class AppEventsLogger {
    static final String logTag = "AppEventsLogger";

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
        Log.v(logTag, eventName);
    }
}
