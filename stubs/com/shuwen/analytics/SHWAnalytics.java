// Stand-in for the Shuwen analytics SDK, which no registry serves. It contacts no server: it
// logs each event when its config asks for logging.
package com.shuwen.analytics;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

public class SHWAnalytics {

    private static SHWAnalyticsConfig config;

    public static void init(Context context, SHWAnalyticsConfig config) {
        SHWAnalytics.config = config;
    }

    public static void onEvent(String event, String... values) {
        if (config != null && config.printLog) {
            Log.i("SHWAnalytics", event + " " + TextUtils.join(",", values));
        }
    }
}
