/*
 * A vertical, centered, clickable tile with an icon above a title. It is filled from itv_* XML
 * attributes or through the setters. init inflates and looks up the views before reading
 * attributes, since applying the attributes writes into those views. The background is a ripple
 * from Lollipop up and a selector below that.
 */
package com.wo.zhuan.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wo.zhuan.R;

public class ImageTextViewItem extends LinearLayout {

    private ImageView iconView;
    private TextView titleView;

    public ImageTextViewItem(Context context) {
        this(context, null, 0);
    }

    public ImageTextViewItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageTextViewItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * 初始化
     *
     * @param attrs
     */
    private void init(AttributeSet attrs) {
        // init views
        initViews();
        // read attributes
        readAttributes(attrs);
    }

    /**
     * 初始化布局
     */
    private void initViews() {
        // Set in code, so the inflated children stack vertically and centered whatever the XML
        // says. Clickable lets the background show pressed feedback even without a click listener.
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
        View.inflate(getContext(), R.layout.widget_image_text, this);

        // Ripple drawables need API 21, so older devices fall back to a selector.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setBackgroundResource(R.drawable.ripple_bg);
        } else {
            setBackgroundResource(R.drawable.lin_selector);
        }
        // These lookups depend on the inflate above having attached the layout to this view.
        iconView = findViewById(R.id.img_icon);
        titleView = findViewById(R.id.tv_title);
    }

    /**
     * 初始化属性值
     *
     * @param attrs
     */
    private void readAttributes(AttributeSet attrs) {
        // Without an AttributeSet, as when built from code, nothing is applied until a setter is
        // called.
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ImageTextViewItem);
            // A missing icon gives id 0, and a missing title gives null.
            int picId = ta.getResourceId(R.styleable.ImageTextViewItem_itv_icon, 0);
            String title = ta.getString(R.styleable.ImageTextViewItem_itv_title);
            // The icon id and the title are copied out before recycle, since the TypedArray must
            // not be read afterwards.
            ta.recycle();
            applyAttributes(picId, title);
        }
    }

    private void applyAttributes(int picId, String title) {
        setImg(picId);
        setTitle(title);
    }

    /**
     * An id of 0, as from a missing itv_icon attribute, leaves the icon empty.
     */
    public void setImg(int imgId) {
        iconView.setImageResource(imgId);
    }

    /**
     * A null title, as from a missing itv_title attribute, shows as empty text.
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitle(int titleId) {
        titleView.setText(titleId);
    }
}
