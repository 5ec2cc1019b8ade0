/*
 * A list row for one order. initView inflates item_my_order into the row and caches its child
 * views, bind fills them from an OrderItemBean, and the share button passes clicks to
 * OrderShareClickListener. bind sets a title that starts with a platform icon, then the price, the
 * order number or a red-packet marker, the picture, the count, the status and the time.
 * setTvOderState also shows or hides the delete button. Only the one-argument constructor stores
 * the Activity that share passes on; the other constructors leave activity null.
 */
package com.wo.zhuan.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wo.zhuan.R;
import com.wo.zhuan.model.beans.res.OrderItemBean;
import com.wo.zhuan.util.LogUtil;
import com.wo.zhuan.util.ShareUtils;
import com.wo.zhuan.image.ImageLoader;

public class OderItemView extends RelativeLayout {

    private TextView orderNumberView;

    private TextView timeView;
    private TextView orderStateView;

    private TextView titleView;
    private TextView priceView;
    private ImageView goodsIconView;
    private TextView countView;
    private ImageView iconView;
    private Drawable tbIcon;
    private Drawable jdIcon;
    /**
     * Set only by the one-argument constructor by casting its context; a context that is not an
     * Activity throws ClassCastException there.
     */
    private Activity activity;
    private ImageView hongbaoView;
    private TextView deleteView;

    public OderItemView(Context context) {
        this(context, null);
        // Runs after the three-argument constructor has already inflated and wired the layout.
        activity = (Activity) context;
    }

    public OderItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OderItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // The layout is inflated with this row as its root, so its views become children of this
        // RelativeLayout and the findViewById calls below find them.
        inflate(context, R.layout.item_my_order, OderItemView.this);


        orderNumberView = (TextView) findViewById(R.id.order_number);
        orderStateView = (TextView) findViewById(R.id.order_state);
        timeView = (TextView) findViewById(R.id.oder_time);
        titleView = (TextView) findViewById(R.id.tv_title);
        priceView = (TextView) findViewById(R.id.tv_price);
        countView = (TextView) findViewById(R.id.tv_count);
        goodsIconView = (ImageView) findViewById(R.id.img_goods_icon);
        hongbaoView = (ImageView) findViewById(R.id.img_hongbao);

        findViewById(R.id.share).setOnClickListener(new OrderShareClickListener(OderItemView.this));


        jdIcon = this.getResources().getDrawable(R.drawable.icon_jd);
        tbIcon = this.getResources().getDrawable(R.drawable.icon_tb);


        // Each drawable gets bounds at its minimum width and height; a Drawable without bounds
        // draws at zero size.
        jdIcon.setBounds(0, 0, jdIcon.getMinimumWidth(), jdIcon.getMinimumHeight());
        tbIcon.setBounds(0, 0, tbIcon.getMinimumWidth(), tbIcon.getMinimumHeight());

        deleteView = (TextView) findViewById(R.id.tv_delete);
    }

    /**
     * 分享订单
     */
    final void share() {
        // The URL is fetched before the version branch, so it is logged on every path.
        String shareStr = ShareUtils.getShareUrl();

        //申请分享权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final String[] permissions = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS,
                    Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.SET_DEBUG_APP, Manifest.permission.SYSTEM_ALERT_WINDOW,
                    Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS
            };

            // Only permissions[0], WRITE_EXTERNAL_STORAGE, decides the branch; if it is already
            // granted, sharing starts at once and the other nine are not requested.
            if (ContextCompat.checkSelfPermission(getContext(), permissions[0]) == PackageManager.PERMISSION_GRANTED) {//有分享权限
                ShareUtils.share(activity, shareStr);
            } else {//申请权限:分享
                // Asks for all ten permissions with request code 123 and does not share in this
                // call; what happens after the user answers depends on the activity's
                // permission-result handling.
                ActivityCompat.requestPermissions(activity, permissions, 123);
            }
        } else {//没权限 分享
            // Below API 23, permissions are granted at install time, so sharing runs directly.
            ShareUtils.share(activity, shareStr);
        }
        LogUtil.log(shareStr);
    }

    /*订单号*/
    public void setTvOderNumber(String oderNumber) {
        orderNumberView.setText(oderNumber);
    }

    /*订单状态  1：待存入（默认）；2：已存入；3：已存入；4：无效*/
    public void setTvOderState(int oderState) {

        // The default branch covers 1 and any unlisted code such as 0 or 5, all shown as 待存入; 2
        // and 3 share one label, and only 4 makes the delete button visible.
        switch (oderState) {
            default:
                deleteView.setVisibility(GONE);
                orderStateView.setText("待存入");
                orderStateView.setBackground(getResources().getDrawable(R.drawable.oder_state_daicunru));
                break;
            case 2:
            case 3:
                deleteView.setVisibility(GONE);
                orderStateView.setText("已存入");
                orderStateView.setBackground(getResources().getDrawable(R.drawable.oder_state_yicunru));
                break;
            case 4:
                deleteView.setVisibility(VISIBLE);
                orderStateView.setText("无效");
                orderStateView.setBackground(getResources().getDrawable(R.drawable.oder_state_shixiao));
                break;
        }
    }

    /*标题*/
    public void setTvTile(String tile) {
        titleView.setText(tile);
    }

    public void setTvPrice(String price) {
        priceView.setText(price);
    }

    /*订单图片*/
    public void setImgGoodsIcon(String goodsIconUrl) {
        ImageLoader.loadRoundedWithRadius(getContext(), goodsIconUrl, goodsIconView, 2);
    }

    public void setTvCount(String count) {
        countView.setText(count);
    }


    public void bind(OrderItemBean oderItem) {
        /*设置相应图标*/
        SpannableString spanStr = new SpannableString("图 " + oderItem.getName());

        // The first character of "图 " is covered by an ImageSpan over range 0 to 1. Platform "3"
        // gets icon_jd, and any other value, including null, gets icon_tb. A null name makes the
        // text end in "null".
        if ("3".equals(oderItem.getPlatform())) {
            ImageSpan imageSpan = new ImageSpan(getContext(), R.drawable.icon_jd);
            spanStr.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            titleView.setText(spanStr);
        } else {
            ImageSpan imageSpan = new ImageSpan(getContext(), R.drawable.icon_tb);
            spanStr.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            titleView.setText(spanStr);
        }

        // The yen/yuan sign is prefixed, so a price of 9.9 shows as ¥9.9.
        setTvPrice("\u00a5" + oderItem.getOrderPrice());
        // An id of "0", empty or null counts as a new-user red packet: the hongbao icon shows and
        // the number reads 单号:新人红包. An id such as "12345" gives 单号:12345 and hides the icon. Both
        // branches set the visibility, so binding the row again leaves no stale icon.
        if ("0".equals(oderItem.getOrderId()) || TextUtils.isEmpty(oderItem.getOrderId())) {
            hongbaoView.setVisibility(VISIBLE);
            setTvOderNumber("单号:" + ("新人红包"));
        } else {
            hongbaoView.setVisibility(GONE);
            setTvOderNumber("单号:" + oderItem.getOrderId());
        }
        setImgGoodsIcon(oderItem.getPic());
        // A buy number of 2 shows as "x2".
        setTvCount("x" + oderItem.getBuyNumber());
        setTvOderState(oderItem.getOrderStatus());
        timeView.setText(oderItem.getOrderTime());
    }
}
