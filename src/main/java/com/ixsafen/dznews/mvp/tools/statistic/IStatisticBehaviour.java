/*
 * The five user actions reported to statistics: entering and leaving a news item, commenting,
 * sharing and liking, each with a Context and identifying strings.
 */
package com.ixsafen.dznews.mvp.tools.statistic;

import android.content.Context;

public interface IStatisticBehaviour {

    void comeIn(Context context, String channelId, String newsId);

    void leave(Context context, String channelId, String newsId);

    void comment(Context context, String contentType, String newsId, String title);

    void share(Context context, String oper, String content);

    void like(Context context, String oper, String id);
}
