/*
 * A row with an icon, a title and a value text, inflated from one layout. It is filled from ittv_*
 * XML attributes or later through the public setters. Every constructor ends in init, which
 * inflates and looks up the views before reading attributes, because applying the attributes
 * writes into those views. The first inflated child gets a 30 dp left margin. The row's background
 * is a ripple on Lollipop and newer and a selector below that.
 */
package com.wo.zhuan.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wo.zhuan.R;
import com.wo.zhuan.util.DensityUtil;
import com.wo.zhuan.util.LogUtil;

public class ImageTextTextViewItem extends RelativeLayout {

    private ImageView iconView;
    private TextView titleView;
    private TextView valueView;

    public ImageTextTextViewItem(Context context) {
        this(context, null, 0);
    }

    public ImageTextTextViewItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageTextTextViewItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
        // Attaches the inflated content to this layout, so child 0 exists for the margin change
        // below.
        View.inflate(getContext(), R.layout.widget_image_text_text, this);
        //改变他的布局参数
        RelativeLayout.LayoutParams lp = (LayoutParams) getChildAt(0).getLayoutParams();
        // The float that dp2pxFloat returns is truncated by the int cast.
        int margin = (int) DensityUtil.dp2pxFloat(getContext(), 30.0F);
        // Only the left margin is set, so top, right and bottom become 0 and replace any values
        // from the layout XML. The params object is changed in place before the first layout pass.
        lp.setMargins(margin, 0, 0, 0);

        // Ripple drawables need API 21, so older devices get a selector for touch feedback
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setBackgroundResource(R.drawable.ripple_bg);
        } else {
            setBackgroundResource(R.drawable.lin_selector);
        }
        // These lookups must follow the inflate, or they return null and the setters fail.
        valueView = findViewById(R.id.tv_value);
        titleView = findViewById(R.id.tv_title);
        iconView = findViewById(R.id.img_icon);
    }

    /**
     * 初始化属性值
     *
     * @param attrs
     */
    private void readAttributes(AttributeSet attrs) {
        // Without an AttributeSet, as when built from code, nothing is applied and the views keep
        // the layout's defaults until a setter runs.
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ImageTextTextViewItem);
            // A missing string is null, and a missing icon gives resource id 0.
            String value = ta.getString(R.styleable.ImageTextTextViewItem_ittv_value);
            String title = ta.getString(R.styleable.ImageTextTextViewItem_ittv_title);
            int picId = ta.getResourceId(R.styleable.ImageTextTextViewItem_ittv_icon, 0);
            // All values were copied into locals first, because the TypedArray must not be read
            // after recycle.
            ta.recycle();
            LogUtil.log(ta + " LL " + value + " : " + title);
            applyAttributes(value, title, picId);
        }
    }

    /**
     * The parameter order is value, title, icon, which differs from ImageTextViewItem's icon-first
     * order.
     */
    private void applyAttributes(String value,String title, int picId) {
        setValue(value);
        setTitle(title);
        setImage(picId);
    }

    /**
     * A null title shows as empty text.
     */
    public void setTitle(String title) {
        this.titleView.setText(title);
    }

    /**
     * Takes a string resource id, and an id that does not exist throws
     * Resources.NotFoundException.
     */
    public void setTitle(int titleId) {
        this.titleView.setText(titleId);
    }

    public void setValue(String value) {
        this.valueView.setText(value);
    }

    public void setValue(int valueId) {
        this.valueView.setText(valueId);
    }

    /**
     * An id of 0, as from a missing icon attribute, leaves the icon empty.
     */
    public void setImage(int picId) {
        iconView.setImageResource(picId);
    }
}
