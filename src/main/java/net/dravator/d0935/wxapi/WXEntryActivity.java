/*
 * Receives WeChat callbacks, with all behaviour inherited from Umeng's WXCallbackActivity.
 */
package net.dravator.d0935.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
    //微信分享
}
