/*
 * Builds a Umeng web page from a title, description, link and thumbnail URL, and starts the share
 * on one platform with this object as the SDK listener. Each of the SDK's three outcomes is
 * forwarded unchanged to the IShareCallBack given at construction. The activity is kept for the
 * object's whole life because both the thumbnail image and the share action need it.
 */
package com.ixsafen.dznews.app.util.share;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares web pages through the Umeng share SDK and tells the caller how each share ended.
 */
public class BaseShareUtil implements UMShareListener {

    private Activity activity;
    private IShareCallBack iShareCallBack;

    public BaseShareUtil(Activity activity, IShareCallBack iShareCallBack) {
        this.activity = activity;
        this.iShareCallBack = iShareCallBack;
    }

    public void shareCustom(String title, String desc, String url, String imgUrl, SHARE_MEDIA type) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(desc);
        web.setThumb(new UMImage(activity, imgUrl));
        // Passing this as the callback sends the result to onResult, onError or onCancel below;
        // for WeChat it arrives later, once WeChat answers.
        new ShareAction(activity).setPlatform(type).withMedia(web).setCallback(this).share();
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        // The constructor's callback must not be null, because every outcome calls it directly.
        iShareCallBack.onSuccess(platform);
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        iShareCallBack.onError(platform, t);
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        iShareCallBack.onCancel(platform);
    }

    /**
     * Mirrors the three listener outcomes, so callers such as the test receive results without
     * implementing UMShareListener.
     */
    public interface IShareCallBack {
        void onSuccess(SHARE_MEDIA platform);

        void onError(SHARE_MEDIA platform, Throwable t);

        void onCancel(SHARE_MEDIA platform);
    }
}
