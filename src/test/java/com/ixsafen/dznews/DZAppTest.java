/*
 * Robolectric tests that drive the share dialog and the statistics path from end to end. The test
 * class is itself the share callback: each outcome is appended to heard as "outcome PLATFORM ", so
 * a single string comparison checks both the order and the platforms. Before each test, the dialog
 * receives fixed share data and is shown, the main looper is drained, and grid is pointed at the
 * dialog's RecyclerView. Tiles 0 to 4 are WeChat, Moments, Weibo, SMS and copy link.
 */
package com.ixsafen.dznews;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.DZApp;
import com.ixsafen.dznews.app.util.share.BaseShareUtil;
import com.ixsafen.dznews.mvp.ui.widget.dialog.ShareDialog;
import com.ixsafen.dznews.mvp.tools.statistic.BjdStatisticUtils;
import com.ixsafen.dznews.mvp.tools.statistic.StatisticBehaviourImpl;
import com.shuwen.analytics.SHWAnalytics;
import com.shuwen.analytics.SHWAnalyticsConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import net.dravator.d0935.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DZAppTest implements BaseShareUtil.IShareCallBack {

    /**
     * The activity is created, started and resumed before the dialog is built on it. JUnit makes a
     * new instance for each test method, so each test gets a fresh activity, dialog and empty
     * heard.
     */
    private Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private ShareDialog dialog = new ShareDialog(activity);
    private RecyclerView grid;
    private String heard = "";

    public void onSuccess(SHARE_MEDIA platform) {
        heard += "success " + platform + " ";
    }

    public void onError(SHARE_MEDIA platform, Throwable t) {
        heard += "error " + platform + " ";
    }

    public void onCancel(SHARE_MEDIA platform) {
        heard += "cancel " + platform + " ";
    }

    @Before
    public void show() {
        dialog.initData(this, "42", "Topic", "Memo", "http://share", "http://img", "http://link");
        dialog.show();
        // Idling runs the dialog's queued main-thread work, including layout, so grid already
        // holds its tiles when the tests read or click them.
        shadowOf(Looper.getMainLooper()).idle();
        grid = dialog.findViewById(R.id.recyclerView);
    }

    /**
     * Starts WXEntryActivity the way WeChat would, with the result code in the extra, and checks
     * that it finishes at once after handing the code to the pending share.
     */
    private void weChatAnswers(int code) {
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class,
                new Intent().putExtra("_wxapi_baseresp_errcode", code)).setup().get().isFinishing());
    }

    @Test
    public void androidStartsDZApp() {
        // DZApp.onCreate stores itself, so the getter returns the very application Robolectric
        // created.
        assertSame(RuntimeEnvironment.getApplication(), DZApp.getInstance());
    }

    @Test
    public void sheetShowsFiveTilesFourToARowAndCancelCloses() {
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        String titles = "";
        // Only laid-out children are counted, so this loop needs all five tiles to have been laid
        // out.
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView tile = (TextView) grid.getChildAt(i);
            titles += tile.getText() + " ";
            // Index 1 of getCompoundDrawables is the top drawable, so each tile must show an icon
            // above its text.
            assertNotNull(tile.getCompoundDrawables()[1]);
        }
        assertEquals("微信 朋友圈 微博 短信 复制链接 ", titles);
        dialog.findViewById(R.id.btnCancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void tileHandsThePageToItsAppOrHearsItIsMissing() {
        // The Weibo tile joins title, description and link with newlines and sends them with
        // ACTION_SEND to the Weibo package.
        grid.getChildAt(2).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.sina.weibo", sent.getPackage());
        assertEquals("Topic\nMemo\nhttp://share", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(dialog.isShowing());
        // From here on, an intent that no activity can handle throws ActivityNotFoundException, so
        // the SMS share below fails.
        shadowOf(activity.getApplication()).checkActivities(true);
        grid.getChildAt(3).performClick();
        // Weibo was reported as a success as soon as its intent started; SMS then failed to
        // resolve, which gives "success SINA error SMS ".
        assertEquals("success SINA error SMS ", heard);
    }

    @Test
    public void copyPutsShareUrlOnTheClipboard() {
        grid.getChildAt(4).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Activity.CLIPBOARD_SERVICE);
        assertEquals("http://share", clipboard.getText());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void weChatAnswersThroughWXEntryActivity() {
        grid.getChildAt(0).performClick();
        assertEquals("com.tencent.mm", shadowOf(activity).getNextStartedActivity().getPackage());
        // Nothing is heard yet, because a WeChat share waits for WeChat's answer instead of
        // reporting when it starts.
        assertEquals("", heard);
        // Code 0 makes the first WEIXIN share succeed, -2 cancels the Moments share, and -1 fails
        // the second WEIXIN share. Each answer clears the pending listener, so every click needs
        // its own answer.
        weChatAnswers(0);
        grid.getChildAt(1).performClick();
        weChatAnswers(-2);
        grid.getChildAt(0).performClick();
        weChatAnswers(-1);
        assertEquals("success WEIXIN cancel WEIXIN_CIRCLE error WEIXIN ", heard);
    }

    @Test
    public void statisticsStayOffWhileTheAnalyticsKeyIsEmpty() {
        // With printLog on, every event is logged under the tag SHWAnalytics, so an empty log
        // below means no event reached the SDK.
        SHWAnalytics.init(activity, new SHWAnalyticsConfig.Builder().printLog(true).build());
        assertEquals("d0935", DUtils.getAppKey(activity));
        BjdStatisticUtils statistics = BjdStatisticUtils.build();
        statistics.comeIn(activity, "c", "n");
        statistics.leave(activity, "c", "n");
        statistics.comment(activity, "t", "n", "title");
        statistics.share(activity, "n", "link");
        statistics.like(activity, "o", "id");
        // None of the five calls made through BjdStatisticUtils may leave a log line.
        assertTrue(ShadowLog.getLogsForTag("SHWAnalytics").isEmpty());
        // Calling the implementation directly does log, which shows that logging works and that
        // the silence above comes from BjdStatisticUtils.
        new StatisticBehaviourImpl().comment(activity, "t", "n", "title");
        assertEquals("comment t,n,title", ShadowLog.getLogsForTag("SHWAnalytics").get(0).msg);
    }
}
