/*
 * Sends game events to the Facebook app-events logger, using each event's enum constant name as
 * the event name.
 */
package io.draladex.masterfish;

import android.app.Activity;
import android.content.Context;

import com.facebook.appevents.AppEventsLogger;

public class AnalyzeHelper {
    static final String umengAppId = "YOUR_UMENG_APP_ID";
    static final String appsFlyerKey ="YOUR_APPSFLYER_DEV_KEY";

    private AppEventsLogger faceBookLogger;
    private Context appContext;

    public AnalyzeHelper(Activity activity) {
        // The logger is built from the application context, not from the activity passed in.
        appContext = activity.getApplicationContext();
        faceBookLogger = AppEventsLogger.newLogger(appContext);
    }

    public void sendEvent(GameEventType eventType) {
        faceBookLogger.logEvent(eventType.name());
    }
}
