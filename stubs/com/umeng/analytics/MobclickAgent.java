// Small replacement for Umeng analytics' session reports: each start and end of an activity's session
// goes to the Android log under the tag "MobclickAgent", the end with its length.
package com.umeng.analytics;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

public class MobclickAgent {
    private static long sessionStart;

    public static void onResume(Context context) {
        // Umeng's agent reports the session to its service; this one only records the start time
        // and logs.
        sessionStart = SystemClock.elapsedRealtime();
        Log.i("MobclickAgent", "session start " + context.getClass().getSimpleName()
                + " appkey=" + AnalyticsConfig.appkey + " channel=" + AnalyticsConfig.channel + " encrypt=" + AnalyticsConfig.encrypt);
    }

    public static void onPause(Context context) {
        Log.i("MobclickAgent", "session end " + context.getClass().getSimpleName()
                + " after " + (SystemClock.elapsedRealtime() - sessionStart) + " ms");
    }
}
