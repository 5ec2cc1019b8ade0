/*
 * Shows a message, an image or both in a popup centred over a parent view, then closes it after a
 * set time. Each show method stores what to show, picks a padding, and calls display, which fills
 * the views, shows the popup, optionally dims an attached activity and posts a timer message to
 * the handler. When the timer fires, DismissHandler closes the shared static popupWindow. Every
 * dismissal then runs onDismiss, which restores the activity's alpha and resets the stored
 * message, image and duration to their defaults.
 */
package com.wo.zhuan.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wo.zhuan.R;
import com.wo.zhuan.util.DensityUtil;

/**
 * A toast-like popup singleton. init(Context) must run before any attach or show, because show uses
 * context and both use popupWindow. Each show replaces the popup currently on screen.
 */
public class CustomPopupWindow implements PopupWindow.OnDismissListener {

    private ImageView imageView;
    private TextView textView;
    private LinearLayout outLayout;
    protected String tag = "CustomPopupWindow";
    /**
     * Static so that DismissHandler can close it without a reference to the instance; initView
     * creates it, and each call to init replaces it.
     */
    static PopupWindow popupWindow;
    /**
     * The default is 3000 ms. onDismiss sets it back to 3000, so a time passed to show lasts for
     * that one show only.
     */
    private int showTime = 3000; //单位ms
    private String message;
    private int imageId;
    private int padding;
    private Activity activity;
    private float alpha;
    private Context context;
    /**
     * Message 0 is the auto-close timer. dismiss removes any pending message 0 first, so a timer
     * left from an earlier show cannot close a later popup early.
     */
    private final Handler handler = new DismissHandler(this);

    private CustomPopupWindow() {
    }

    private static class SingletonHolder {
        private static final CustomPopupWindow INSTANCE = new CustomPopupWindow();
    }

    public static CustomPopupWindow getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * dismiss runs before the fields are set. If a popup is showing, its onDismiss reset therefore
     * clears the old values instead of wiping the new ones. The text-only padding is 8 dp,
     * converted through DensityUtil.dip2px.
     */
    public void show(int showTime, View parent, String text) {
        dismiss();
        this.showTime = showTime;
        message = text;
        padding = DensityUtil.dip2px(context, 8);
        display(parent);
    }

    /**
     * Keeps the current showTime, which is 3000 ms unless another show has changed it since the
     * last dismissal.
     */
    public void show(View parent, String text) {
        dismiss();
        message = text;
        padding = DensityUtil.dip2px(context, 8);
        display(parent);
    }

    /**
     * Image-only shows use 15 dp of padding. The message is not set here, so it stays null after a
     * reset and updateContent hides the text.
     */
    public void show(int showTime, View parent, int imageRes) {
        dismiss();
        this.showTime = showTime;
        this.imageId = imageRes;
        padding = DensityUtil.dip2px(context, 15);
        display(parent);
    }

    public void show(View parent, int imageRes) {
        dismiss();
        this.imageId = imageRes;
        padding = DensityUtil.dip2px(context, 15);
        display(parent);
    }

    /**
     * When both text and an image are shown, the padding is 30 dp.
     */
    public void show(int showTime, View parent, String text, int imageRes) {
        dismiss();
        this.showTime = showTime;
        message = text;
        imageId = imageRes;
        padding = DensityUtil.dip2px(context, 30);
        display(parent);
    }

    public void show(View parent, String text, int imageRes) {
        dismiss();
        message = text;
        imageId = imageRes;
        padding = DensityUtil.dip2px(context, 30);
        display(parent);
    }


    /**
     * Any exception is printed and swallowed, and the steps after it are skipped. For example, if
     * showAtLocation throws, no dimming happens and no timer is posted.
     */
    private void display(View parent) {

        try {
            updateContent();
            popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
            if (activity != null) {
                setWindowAlpha(activity, alpha);
            }
            handler.sendEmptyMessageDelayed(0, showTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Whitespace-only input counts as empty: "  " trims to "", so noInfoStr is shown and false is
     * returned. Any text that is not blank returns true and shows nothing.
     */
    public boolean checkInfo(View v, String info, String noInfoStr) {

        if (info == null || info.trim().equals("")) {

            show(v, noInfoStr);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Resolves the string resource through the context stored by init, so init must have run
     * first.
     */
    public boolean checkInfo(View v, String info, int noInfoStrId) {

        if (info == null || info.trim().equals("")) {

            show(v, context.getString(noInfoStrId));
            return false;
        } else {
            return true;
        }
    }

    /**
     * The activity window is dimmed to alpha only for the next show, because onDismiss drops the
     * activity. A popup still on screen is closed first, so that the dismiss in show does not drop
     * it. Returns this so show can be chained.
     */
    public CustomPopupWindow attach(Activity activity, float alpha) {
        dismiss();
        this.activity = activity;
        this.alpha = alpha;
        return this;
    }

    /**
     * Each call inflates a new layout and creates a new popup, which replaces the static
     * popupWindow used by dismiss and DismissHandler.
     */
    public void init(Context ctx) {
        context = ctx;
        initView();
    }

    /**
     * Runs on every dismissal, whether it comes from the timer, an outside touch, the back key or
     * dismiss. It restores full opacity and releases the activity, so a later show dims nothing
     * unless attach is called again. It also puts the text size back to 20 sp, because a text-only
     * show sets it to 15 sp.
     */
    public void onDismiss() {
        if (activity != null) {
            setWindowAlpha(activity, 1f);
            this.activity = null;
        }
        message = null;
        imageId = 0;
        showTime = 3000;
        textView.setTextSize(20);

    }


    /**
     * There are three layouts. Text only: the text is shown at 15 sp with the padding on the text.
     * Image only: the text is GONE and the padding goes on the image. Both: both views are shown
     * with only the outer padding.
     */
    private void updateContent() {
        if (message != null) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(message);
        } else {

            textView.setVisibility(View.GONE);
            imageView.setPadding(padding, padding, padding, padding);
        }
        if (imageId != 0) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(imageId);
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            textView.setPadding(padding, padding, padding, padding);
            imageView.setVisibility(View.GONE);
        }
        outLayout.setPadding(padding, padding, padding, padding);
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_window, null);
        imageView = (ImageView) view.findViewById(R.id.image);
        textView = (TextView) view.findViewById(R.id.text);
        outLayout = (LinearLayout) view.findViewById(R.id.out_layout);
        // The final true makes the popup focusable, which back-key dismissal depends on.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 点击外外消失
        popupWindow.setOutsideTouchable(true);
        // 点击返回键消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置弹出窗体动画效果
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        // Registering this instance is what routes every dismissal into onDismiss.
        popupWindow.setOnDismissListener(this);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    private void setWindowAlpha(Activity activity, float bgAlpha) {
        // The alpha applies to the whole activity window: a value below 1 makes it translucent,
        // and 1f restores it to opaque.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }


    public void dismiss() {
        handler.removeMessages(0);
        popupWindow.dismiss();
    }
}
