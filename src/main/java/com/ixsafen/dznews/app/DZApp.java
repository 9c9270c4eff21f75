/*
 * Application subclass that publishes itself through a static getter and then starts statistics.
 */
package com.ixsafen.dznews.app;

import android.app.Application;

import com.ixsafen.dznews.mvp.tools.statistic.BjdStatisticUtils;

public class DZApp extends Application {

    private static DZApp instance;

    /**
     * Null until onCreate has run.
     */
    public static DZApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        BjdStatisticUtils.init();
    }
}
