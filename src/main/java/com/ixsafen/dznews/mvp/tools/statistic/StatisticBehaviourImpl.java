/*
 * Sends each action to the Shuwen analytics SDK as an event named after the method, with the
 * string arguments passed on in order. The Context argument is accepted but not used.
 */
package com.ixsafen.dznews.mvp.tools.statistic;

import android.content.Context;

import com.shuwen.analytics.SHWAnalytics;

public class StatisticBehaviourImpl implements IStatisticBehaviour {

    @Override
    public void comeIn(Context context, String channelId, String newsId) {
        SHWAnalytics.onEvent("comeIn", channelId, newsId);
    }

    @Override
    public void leave(Context context, String channelId, String newsId) {
        SHWAnalytics.onEvent("leave", channelId, newsId);
    }

    @Override
    public void comment(Context context, String contentType, String newsId, String title) {
        // The title is sent as a third value, so with logging on, the test sees the message
        // "comment t,n,title".
        SHWAnalytics.onEvent("comment", contentType, newsId, title);
    }

    @Override
    public void share(Context context, String oper, String content) {
        SHWAnalytics.onEvent("share", oper, content);
    }

    @Override
    public void like(Context context, String oper, String id) {
        SHWAnalytics.onEvent("like", oper, id);
    }
}
