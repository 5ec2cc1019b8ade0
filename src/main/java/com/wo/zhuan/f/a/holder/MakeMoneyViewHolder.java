/*
 * Shows a horizontal strip of image tiles built from MakeMoneyBean.getSomeItems, each wired to a
 * TileClickListener that either shares or starts the tile's intent. The constructor sizes every
 * tile once from the screen width, and bindData fills the container only while it is nearly empty.
 * Sharing requires user info in UserManager, then checks storage write permission on API 23 and up
 * before handing the share URL to ShareUtils; the holder's context must be an Activity on that
 * path.
 */
package com.wo.zhuan.f.a.holder;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.wo.zhuan.R;
import com.wo.zhuan.base.UserManager;
import com.wo.zhuan.lifecycle.BooleanCallback;
import com.wo.zhuan.ui.adapter.bean.MakeMoneyBean;
import com.wo.zhuan.util.DensityUtil;
import com.wo.zhuan.util.LogUtil;
import com.wo.zhuan.util.ShareUtils;
import com.wo.zhuan.util.ToastUtils;
import com.wo.zhuan.image.ImageLoader;
import com.wo.zhuan.widget.RefreshLinerLayout;

public class MakeMoneyViewHolder extends BaseHolder<MakeMoneyBean> {
    private final HorizontalScrollView scrollView;
    private final RefreshLinerLayout containerView;
    private final LinearLayout.LayoutParams itemLayoutParams;

    public MakeMoneyViewHolder(View itemView) {
        super(itemView);
        scrollView = findView(R.id.hs);
        containerView = findView(R.id.ll_container);
        // Two fifths of the screen width minus 10dp, with a 2:3 height; e.g. 1080px wide where
        // 10dp is 30px gives (1080 − 30) × 2 / 5 = 420 wide and 420 × 2 / 3 = 280 high.
        int itemWidth = (context.getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(context, 10))*2 / 5;
        int itemHeight = (itemWidth ) * 2 / 3 ;
        itemLayoutParams = new LinearLayout.LayoutParams(itemWidth, itemHeight);
        int margin = DensityUtil.dip2px(context, 10);
        itemLayoutParams.setMargins(margin, 0, margin, 0);
    }

    @Override
    public void bindData(MakeMoneyBean makeMoneyBean) {
        // Once more than one child is in the container, rebinds add nothing, so tiles are not
        // added twice; the bean argument is not read.
        if (containerView.getChildCount() > 1) {
            return;
        }
        for (MakeMoneyBean.Item item : MakeMoneyBean.getSomeItems(context)) {
            addItem(item);
        }
    }

    private void addItem(MakeMoneyBean.Item item) {
        ImageView imageView = new ImageView(context);

        imageView.setOnClickListener(new TileClickListener(this, item));

        ImageLoader.loadUrl(context, item.getImgUrl(), imageView);

        // All tiles share one params object, so they have the same size and margins.
        imageView.setLayoutParams(itemLayoutParams);

        containerView.addView(imageView);
    }

    public void setDownListener(BooleanCallback down) {
        containerView.setUpDown(down);
    }

    final void share() {
        if (UserManager.getInstance().getUserInfo() != null) {
            requestSharePermission();
        } else {
            ToastUtils.showShort("请登录再试");
        }
    }

    private void requestSharePermission() {
        String shareStr = ShareUtils.getShareUrl();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CALL_PHONE,
                    Manifest.permission.READ_LOGS,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.SET_DEBUG_APP,
                    Manifest.permission.SYSTEM_ALERT_WINDOW,
                    Manifest.permission.GET_ACCOUNTS,
                    Manifest.permission.WRITE_APN_SETTINGS
            };
            // Only the first permission, external storage write, is checked; if it is missing, the
            // whole list is requested and nothing is shared in this call.
            boolean hasPermission = PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, permissions[0]);
            if (hasPermission) {
                ShareUtils.share((Activity) context, shareStr);
            } else {
                ActivityCompat.requestPermissions((Activity) context, permissions, 123);
            }
        } else {
            ShareUtils.share((Activity) context, shareStr);
        }
        LogUtil.log(shareStr);
    }


}
