// Stand-in for the Umeng share SDK's WeChat callback, which no registry serves: WeChat starts
// it with its result code (0 shared, -2 cancelled, else failed) for the pending share's listener.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class WXCallbackActivity extends Activity {

    private static SHARE_MEDIA platform;
    private static UMShareListener listener;

    public static void awaitResult(SHARE_MEDIA platform, UMShareListener listener) {
        WXCallbackActivity.platform = platform;
        WXCallbackActivity.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UMShareListener pending = listener;
        listener = null;
        if (pending != null) {
            int code = getIntent().getIntExtra("_wxapi_baseresp_errcode", -1);
            if (code == 0) {
                pending.onResult(platform);
            } else if (code == -2) {
                pending.onCancel(platform);
            } else {
                pending.onError(platform, new Throwable("WeChat error " + code));
            }
        }
        finish();
    }
}
