// Stand-in for the Umeng share SDK's share action, which no registry serves: it hands the page to
// the platform's app. WeChat answers through WXCallbackActivity; the others succeed once opened.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class ShareAction {

    private Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        String text = web.title + "\n" + web.description + "\n" + web.url;
        Intent intent = platform == SHARE_MEDIA.SMS
                ? new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")).putExtra("sms_body", text)
                : new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(platform.appPackage)
                        .putExtra(Intent.EXTRA_TEXT, text);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            listener.onError(platform, e);
            return;
        }
        if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
            WXCallbackActivity.awaitResult(platform, listener);
        } else {
            // Success is reported as soon as the app opens, whereas the Umeng SDK reports the
            // result that the platform sends back.
            listener.onResult(platform);
        }
    }
}
