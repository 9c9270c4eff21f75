/*
 * Shows a bottom-anchored share sheet whose grid of targets is rebuilt by each initData call, and
 * turns a tap into a Umeng share or a clipboard copy. The constructor sets up the window and the
 * cancel button. initData then stores the content fields, creates the BaseShareUtil helper, fills
 * the target list and attaches a four-column grid adapter. Each tap on a grid cell first reports a
 * share event to BjdStatisticUtils, then performs its action and dismisses the dialog. initData
 * must run before show, or the grid is empty and share has no helper.
 */
package com.ixsafen.dznews.mvp.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.share.BaseShareUtil;
import com.ixsafen.dznews.mvp.tools.statistic.BjdStatisticUtils;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends Dialog implements View.OnClickListener {

    /**
     * Type codes tagged on each OperationBean and matched in the cell click handler; they only
     * need to be distinct.
     */
    private static final int WEIXIN_SHARE = 1;
    private static final int WEIXIN_CIRCLE_SHARE = 2;
    private static final int TENCENT_QQ = 3;
    private static final int TENCENT_QZON = 4;

    private static final int MSN = 5;
    private static final int COPY = 6;

    private static final int SINA = 7;

    private RecyclerView recyclerView;
    private Button btnCancel;
    /**
     * Reused across initData calls and cleared before each rebuild, so targets are not listed
     * twice.
     */
    private List<OperationBean> operationBeanList = new ArrayList<>();

    /**
     * share() throws NullPointerException if initData has never run.
     */
    public BaseShareUtil baseShareUtil;
    /**
     * Content captured by initData: topic, memo, shareUrl and imgUrl go to the share helper,
     * shareUrl alone goes to the clipboard, and newsId and linkUrl go only to the statistic event.
     */
    private String topic;
    private String memo;
    private String shareUrl;
    private String imgUrl;
    private String newsId;
    private String linkUrl;

    /**
     * Used for strings, drawables, the clipboard service and the Activity cast in initData.
     */
    private Context context;

    public ShareDialog(Context context) {
        this(context, R.style.user_default_dialog);
    }

    /**
     * initView runs here, so recyclerView is already found when initData later sets its adapter.
     */
    public ShareDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;

        initView();
    }

    private void initView() {
        Window window = getWindow();
        //底部显示
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_anim);
        // Zero decor padding plus a MATCH_PARENT width lets the sheet span the full screen width;
        // the attributes are applied before the content view is set.
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setContentView(R.layout.share_dialog_layout);
        recyclerView = this.findViewById(R.id.recyclerView);
        btnCancel = window.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(this);
    }

    public void initData(BaseShareUtil.IShareCallBack iShareCallBack,
                         String id, String topic, String memo, String shareUrl, String imgUrl, String linkUrl) {
        this.topic = topic;
        this.memo = memo;
        this.shareUrl = shareUrl;
        this.imgUrl = imgUrl;
        this.newsId = id;
        this.linkUrl = linkUrl;

        // A ClassCastException follows if the dialog was built with a context that is not an
        // Activity.
        baseShareUtil = new BaseShareUtil((Activity) context, iShareCallBack);
        operationBeanList.clear();

        // Targets are appended in display order; the first groups depend on checks of constant
        // strings.
        if (!TextUtils.isEmpty("YOUR_WECHAT_APP_ID")) {
            operationBeanList.add(new OperationBean(context.getString(R.string.weixin), R.mipmap.share_weixin, WEIXIN_SHARE));
            operationBeanList.add(new OperationBean(context.getString(R.string.weixin_cricle), R.mipmap.share_circle, WEIXIN_CIRCLE_SHARE));
        }

        if (!TextUtils.isEmpty("")) {
            operationBeanList.add(new OperationBean(context.getString(R.string.tencent_qq), R.mipmap.share_jw_qq, TENCENT_QQ));
            operationBeanList.add(new OperationBean(context.getString(R.string.tencent_qzone), R.mipmap.share_qzone, TENCENT_QZON));
        }

        if (!TextUtils.isEmpty("YOUR_SINA_APP_KEY")) {

            operationBeanList.add(new OperationBean(context.getString(R.string.sina), R.mipmap.share_sina, SINA));
        }
        // SMS and copy are appended unconditionally, so they always fill the last cells.
        operationBeanList.add(new OperationBean(context.getString(R.string.msn), R.mipmap.share_msn, MSN));
        operationBeanList.add(new OperationBean(context.getString(R.string.copy), R.mipmap.share_copy, COPY));

        // A fresh layout manager and adapter replace the previous ones on each call. The grid
        // wraps after four cells; for example, six entries give a row of four and a row of two.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        GridViewAdapter adapter = new GridViewAdapter(operationBeanList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        // Only the cancel button uses this listener; grid cells get their own listeners in
        // convert.
        switch (view.getId()) {
            case R.id.btnCancel:
                dismiss();
                break;
        }
    }


    /**
     * One grid cell: label text, an icon drawn above the label, and the type code that picks the
     * click action.
     */
    class OperationBean {
        String title;
        int iconResId;
        int type;

        public OperationBean(String title, int iconResId, int type) {
            this.title = title;
            this.iconResId = iconResId;
            this.type = type;
        }
    }

    public class GridViewAdapter extends BaseQuickAdapter<OperationBean, BaseViewHolder> {

        public GridViewAdapter(@Nullable List<OperationBean> data) {
            super(R.layout.item_grid_live_operation, data);
        }

        /**
         * The icon gets bounds equal to its minimum size because setCompoundDrawables, unlike the
         * WithIntrinsicBounds variant, relies on bounds already set on the drawable.
         */
        @Override
        protected void convert(BaseViewHolder helper, final OperationBean item) {
            TextView textView = helper.getView(R.id.textView);
            // A null item leaves the recycled view unchanged, with its old label and listener.
            if (item != null) {
                textView.setText(item.title);

                Drawable drawable = context.getResources().getDrawable(item.iconResId);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(null, drawable, null, null);

                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Sent before the action, so each tap is counted whatever the target;
                        // newsId and linkUrl fill the oper and content arguments of share.
                        BjdStatisticUtils.build().share(mContext, newsId, linkUrl);

                        // Maps the type code to a SHARE_MEDIA value; the MSN code sends by SMS,
                        // while COPY places shareUrl on the clipboard and shows a toast instead.
                        if (item.type == WEIXIN_SHARE) {
                            share(SHARE_MEDIA.WEIXIN);
                        } else if (item.type == SINA) {
                            share(SHARE_MEDIA.SINA);
                        } else if (item.type == WEIXIN_CIRCLE_SHARE) {
                            share(SHARE_MEDIA.WEIXIN_CIRCLE);

                        } else if (item.type == TENCENT_QQ) {
                            share(SHARE_MEDIA.QQ);

                        } else if (item.type == TENCENT_QZON) {
                            share(SHARE_MEDIA.QZONE);
                        } else if (item.type == MSN) {
                            share(SHARE_MEDIA.SMS);
                        } else if (item.type == COPY) {
                            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                            cmb.setText(shareUrl);
                            DZToastUtil.showShort("复制成功");
                        }

                        // Runs for every type, after the share or copy call returns.
                        dismiss();
                    }
                });
            }
        }

    }

    /**
     * Sends the stored topic, memo, shareUrl and imgUrl through the helper to the chosen platform.
     */
    public void share(SHARE_MEDIA type) {
        baseShareUtil.shareCustom(topic, memo, shareUrl, imgUrl, type);
    }
}
