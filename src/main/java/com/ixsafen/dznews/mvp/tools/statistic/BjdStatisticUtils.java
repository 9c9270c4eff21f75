/*
 * Forwards user-behaviour analytics events (entering and leaving a news item, commenting, sharing,
 * liking) to a StatisticBehaviourImpl delegate, reached through a lazily created process-wide
 * singleton. init configures and starts the SHWAnalytics SDK when its guard passes. Each event
 * method forwards only when the delegate exists, that same guard passes and the app key read from
 * the context matches a fixed value; otherwise it does nothing.
 */
package com.ixsafen.dznews.mvp.tools.statistic;

import android.content.Context;
import android.text.TextUtils;

import com.shuwen.analytics.SHWAnalytics;
import com.shuwen.analytics.SHWAnalyticsConfig;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.DZApp;

public class BjdStatisticUtils implements IStatisticBehaviour {
    /**
     * Holds the one instance made by build; it has package visibility, so it is reachable without
     * going through build.
     */
    static BjdStatisticUtils mInstance;
    private IStatisticBehaviour mUserBehaviour;

    private BjdStatisticUtils() {
        mUserBehaviour = new StatisticBehaviourImpl();
    }

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from each creating an instance.
     */
    public static BjdStatisticUtils build() {
        if (mInstance == null) {
            synchronized (BjdStatisticUtils.class) {
                if (mInstance == null) {
                    mInstance = new BjdStatisticUtils();
                }
            }
        }
        return mInstance;
    }

    /**
     * Builds a config with log printing on and starts the SDK with the application singleton
     * rather than a caller's context; if the guard fails, nothing is configured.
     */
    public static void init() {
        if (!TextUtils.isEmpty("")) {
            SHWAnalyticsConfig config = new SHWAnalyticsConfig.Builder()
                    .logServer("dot.wts.xinwen.cn")
                    .printLog(true)
                    .build();
            SHWAnalytics.init(DZApp.getInstance(), config);
        }
    }

    @Override
    public void comeIn(Context context, String channelId, String newsId) {
        // The literal sits on the left of equals, so a null app key simply fails the match instead
        // of throwing.
        if (mUserBehaviour != null && !TextUtils.isEmpty("") && "d0935".equals(DUtils.getAppKey(context))) {
            mUserBehaviour.comeIn(context, channelId, newsId);
        }
    }

    @Override
    public void leave(Context context, String channelId, String newsId) {
        if (mUserBehaviour != null && !TextUtils.isEmpty("") && "d0935".equals(DUtils.getAppKey(context))) {
            mUserBehaviour.leave(context, channelId, newsId);
        }
    }

    @Override
    public void comment(Context context, String contentType, String newsId, String title) {
        if (mUserBehaviour != null && !TextUtils.isEmpty("") && "d0935".equals(DUtils.getAppKey(context))) {
            mUserBehaviour.comment(context, contentType, newsId, title);
        }
    }

    @Override
    public void share(Context context, String oper, String content) {
        if (mUserBehaviour != null && !TextUtils.isEmpty("") && "d0935".equals(DUtils.getAppKey(context))) {
            mUserBehaviour.share(context, oper, content);
        }
    }

    @Override
    public void like(Context context, String oper, String id) {
        if (mUserBehaviour != null && !TextUtils.isEmpty("") && "d0935".equals(DUtils.getAppKey(context))) {
            mUserBehaviour.like(context, oper, id);
        }
    }


}
